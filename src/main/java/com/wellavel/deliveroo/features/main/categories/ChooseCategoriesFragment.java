/*
 * Lets the user tick supplier categories and hands the ticked list to the host. onCreateView
 * injects dependencies, reads the arguments, sets up the toolbar and the list, observes the view
 * model's categories and then asks for them to be fetched. When a list arrives, the adapter's
 * contents are replaced and the preselected categories from the arguments are checked. The Done
 * button passes the adapter's checked categories to the listener, which onAttach takes from the
 * host context and onDetach clears.
 */
package com.wellavel.deliveroo.features.main.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.CategoriesBinding;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoriesFragment extends BaseFragment<ChooseCategoriesViewModel> {

  private CategoriesBinding binding;

  /**
   * Preselection taken from the arguments. It is reapplied on every load, and clicks never change
   * it.
   */
  private List<SupplierCategory> selectedCategories;
  private OnCategoriesChosenListener listener;
  private boolean showToolbar = true;
  private boolean isFilter = false;

  private CategoriesAdapter categoriesAdapter;

  /**
   * With no arguments the defaults stay: no preselection, toolbar shown and not a filter. The keys
   * match the ones newInstance writes.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      selectedCategories = args.getParcelableArrayList("arg_selected_categories");
      showToolbar = args.getBoolean("ARG_SHOULD_SHOW_TOOLBAR", true);
      isFilter = args.getBoolean("arg_is_filter", false);
    }
  }

  private void bindClickListeners() {
    binding.doneButton.setOnClickListener(this::onDoneClicked);
    binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
  }

  private void observeCategories() {
    viewModel.getCategories().observe(getViewLifecycleOwner(), this::onCategoriesLoaded);
  }

  private void setupRecyclerView() {
    binding.categoriesRecycler.setHasFixedSize(true);
    Context ctx = getContext();
    if (ctx != null) {
      binding.categoriesRecycler.addItemDecoration(new DividerDecoration(ctx, RecyclerView.VERTICAL));
    }
    categoriesAdapter = new CategoriesAdapter(new ArrayList<>());
    binding.categoriesRecycler.setAdapter(categoriesAdapter);
  }

  /**
   * Hiding the toolbar removes the whole app bar and leaves the hint text as it is. In filter mode
   * the hint is hidden. The toolbar becomes the support action bar only when the host is an
   * AppCompatActivity.
   */
  private void setupToolbar() {
    if (!showToolbar) {
      binding.appBarLayout.setVisibility(View.GONE);
      return;
    }

    binding.toolbar.setTitle(R.string.title_select_categories);
    binding.selectCategoriesText.setVisibility(isFilter ? View.GONE : View.VISIBLE);
    Activity hostActivity = getActivity();
    if (hostActivity instanceof AppCompatActivity) {
      ((AppCompatActivity) hostActivity).setSupportActionBar(binding.toolbar);
    }
  }

  /**
   * With no attached listener the click does nothing.
   */
  private void onDoneClicked(View view) {
    if (listener != null) {
      List<SupplierCategory> categories = categoriesAdapter.getSelectedCategories();
      listener.onCategoriesChosen(categories);
    }
  }

  private void onNavigateUpClicked(View view) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  public static ChooseCategoriesFragment newInstance(List<SupplierCategory> categories,
      boolean shouldShowToolbar, boolean isFilter) {
    ChooseCategoriesFragment frag = new ChooseCategoriesFragment();
    Bundle args = new Bundle();
    if (categories != null) {
      args.putParcelableArrayList("arg_selected_categories", new ArrayList<>(categories));
    }
    args.putBoolean("ARG_SHOULD_SHOW_TOOLBAR", shouldShowToolbar);
    args.putBoolean("arg_is_filter", isFilter);
    frag.setArguments(args);
    return frag;
  }

  /**
   * The contents must be replaced before selecting, because selectCategories matches ids only
   * against the adapter's current items. For example, loading A, B, C with preselection B checks
   * only B. Each new emission replaces the list and applies the preselection again.
   */
  private void onCategoriesLoaded(List<SupplierCategory> categories) {
    binding.loadingView.setVisibility(View.GONE);
    categoriesAdapter.replaceCategories(categories);
    if (selectedCategories != null) {
      categoriesAdapter.selectCategories(selectedCategories);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host context must implement OnCategoriesChosenListener. Any other host makes attaching
    // throw a RuntimeException.
    if (context instanceof OnCategoriesChosenListener) {
      listener = (OnCategoriesChosenListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_categories, container, false);

    // Injection and view-model setup must come before observeCategories and fetchCategories, which
    // both use viewModel.
    getAppComponent().inject(this);
    initViewModel(ChooseCategoriesViewModel.class, false);

    readArguments();
    setupToolbar();
    // categoriesAdapter must exist before any categories arrive, because onCategoriesLoaded uses
    // it.
    setupRecyclerView();
    observeCategories();
    bindClickListeners();

    // The result is posted later from the executor and reaches the observer registered above.
    viewModel.fetchCategories();

    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  public interface OnCategoriesChosenListener {
    void onCategoriesChosen(List<SupplierCategory> categories);
  }
}
