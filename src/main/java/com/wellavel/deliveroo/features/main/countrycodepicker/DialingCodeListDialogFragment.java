/*
 * Bottom sheet that lists dialing codes from the repository and reports the one the user taps. The
 * preselected code arrives as an argument and is found in the list with indexOf, which depends on
 * DialingCode equality. The fragment and its adapter share one list, which each non-empty
 * repository emission refills. A tap passes the code to the listener, taken from the parent
 * fragment or else the host context, and then closes the sheet.
 */
package com.wellavel.deliveroo.features.main.countrycodepicker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.binding.RecyclerBaseBinding;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.di.AppInjector;
import com.wellavel.deliveroo.repository.DialingCodeRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DialingCodeListDialogFragment extends BottomSheetDialogFragment {

  private RecyclerBaseBinding binding;

  /**
   * Set in onAttach and cleared in onDetach. While it is null, clicks are ignored.
   */
  private DialingCodeSelectionListener listener;

  /**
   * Taken from the arguments. A null code, or one not in the list, gives index -1, so no row is
   * marked.
   */
  private DialingCode selectedCode;
  private DialingCodeAdapter adapter;

  @Inject DialingCodeRepository dialingCodeRepository;

  /**
   * The same instance the adapter holds. Refill it in place rather than assigning a new list, or
   * the adapter keeps showing the old one.
   */
  private List<DialingCode> dialingCodes = new ArrayList<>();

  /**
   * Only succeeds when the activity hosting this fragment, directly or through a parent, has a
   * Deliveroo Application. Otherwise it throws.
   */
  private AppInjector getAppComponent() {
    Activity act = getActivity();
    if (act != null) {
      Application app = act.getApplication();
      if (app instanceof Deliveroo) {
        return ((Deliveroo) app).getAppInjector();
      }
    }
    throw new RuntimeException("Could not locate AppComponent..");
  }

  private void observeDialingCodes() {
    // Bound to the view lifecycle, and registered only when the binding is first created.
    dialingCodeRepository.observeDialingCodes().observe(getViewLifecycleOwner(), this::onDialingCodesLoaded);
  }

  private void setupList(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // If the list is still empty here, the index is -1. onDialingCodesLoaded works it out again
    // after filling the list.
    recyclerView.setAdapter(adapter = new DialingCodeAdapter(dialingCodes, dialingCodes.indexOf(selectedCode)));
    recyclerView.setHasFixedSize(true);
    Context ctx = getContext();
    if (ctx != null) {
      recyclerView.addItemDecoration(new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL));
    }
    adapter.setOnItemClickListener(this::onDialingCodeClicked);
  }

  private void onDialingCodesLoaded(List<DialingCode> dialingCodes) {
    // Empty emissions are ignored, so the rows shown earlier stay on screen.
    if (!dialingCodes.isEmpty()) {
      // the adapter holds the same list instance, so this also empties this.dialingCodes
      adapter.clearDialingCodes();
      this.dialingCodes.addAll(dialingCodes);
      // Worked out again against the refilled list, because the code's position may have changed.
      adapter.setSelectedPosition(this.dialingCodes.indexOf(selectedCode));
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * With no listener attached, nothing is reported and the sheet stays open.
   */
  private void onDialingCodeClicked(int position, DialingCode dialingCode) {
    if (listener != null) {
      listener.onDialingCodeChosen(dialingCode);
      dismiss();
    }
  }

  public static DialingCodeListDialogFragment newInstance(DialingCode dialingCode) {
    DialingCodeListDialogFragment fragment = new DialingCodeListDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("arg_selected_dialing_code", dialingCode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A parent fragment, when present, must implement DialingCodeSelectionListener, otherwise the
    // cast throws ClassCastException. Without a parent fragment the host context must implement
    // it.
    Fragment parent = getParentFragment();
    if (parent != null) {
      listener = (DialingCodeSelectionListener) parent;
    } else {
      listener = (DialingCodeSelectionListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      selectedCode = getArguments().getParcelable("arg_selected_dialing_code");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Runs on every view creation, before observeDialingCodes needs the repository.
    getAppComponent().inject(this);

    // The binding is kept across view creations, so the list is set up and observed only the first
    // time.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialingcode_list_dialog, container, false);

      observeDialingCodes();
      setupList(binding.recyclerView);
    }

    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  public interface DialingCodeSelectionListener {
    void onDialingCodeChosen(DialingCode dialingCode);
  }
}
