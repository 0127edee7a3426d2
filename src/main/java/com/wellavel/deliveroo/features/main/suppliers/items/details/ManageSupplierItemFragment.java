/*
 * Form for adding or updating a supplier item, or for viewing a pending item read-only.
 * onCreateView binds the view model, then reads the arguments, which decide the mode, and only
 * then configures the toolbar, watchers, listeners and submit button for that mode. hasChanges
 * gates the confirm button: the form must be valid and must differ from the original item. The
 * category and unit pickers return through onActivityResult, keyed by request code. A successful
 * save hands the item back to the host activity and finishes it.
 */
package com.wellavel.deliveroo.features.main.suppliers.items.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SupplierItemDetailsBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.features.main.orders.createorder.UnitListDialogFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.ItemCategorySelectionActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit.AddItemUnitActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.util.collection.CollectionUtils;

import java.util.List;

public class ManageSupplierItemFragment extends BaseFragment<ManageSupplierItemViewModel> {
  /**
   * Request codes that let onActivityResult tell category-picker results from unit-picker results.
   */
  private static final int REQUEST_CATEGORY = 1022;
  private static final int REQUEST_UNIT = 1011;

  private SupplierItemDetailsBinding binding;

  private void onBackClicked(View view) {
    requireActivity().onBackPressed();
  }

  private void onSelectUnitsClicked(View v) {
    openUnitSelection();
  }

  private void onUnitsFieldClicked(View v) {
    openUnitSelection();
  }

  /**
   * ERROR and any unlisted status share one recovery: re-enable confirm, hide loading and show a
   * dialog with the code and message. SUCCESS with data navigates, returns the item as a RESULT_OK
   * extra under arg_supplier_item and finishes the activity. SUCCESS with null data is treated
   * like an error.
   */
  private void handleItemResult(Resource<SupplierItem> resource) {
    switch (resource.getStatus()) {
      case ERROR:
      default:
        binding.confirmButton.setEnabled(true);
        binding.loadingView.setVisibility(View.GONE);
        DialogHelper.showErrorForStatus(
            getContext(),
            resource.getCode(),
            R.string.dialog_title_error,
            resource.getMessage()
        );
        break;
      case LOADING:
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.confirmButton.setEnabled(false);
        break;
      case SUCCESS:
        SupplierItem data = resource.getData();

        if (data != null) {
          viewModel.navigateTo(getContext(), data.getLabel());
          Activity activity = requireActivity();
          Intent intent = new Intent();
          intent.putExtra("arg_supplier_item", data);
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        } else {
          binding.confirmButton.setEnabled(true);
          binding.loadingView.setVisibility(View.GONE);
          DialogHelper.showErrorDialog(getContext());
        }
        break;
    }
  }

  private void openCategorySelection() {
    if (getContext() != null) {
      Intent intent = ItemCategorySelectionActivity.createIntent(
          getContext(),
          viewModel.getCategories(),
          viewModel.getCategory()
      );

      startActivityForResult(intent, REQUEST_CATEGORY);
    }
  }

  /**
   * In pending mode, the current units are shown in a dialog with selection disabled. Otherwise,
   * AddItemUnitActivity opens seeded with the current units, and its result arrives under
   * REQUEST_UNIT.
   */
  private void openUnitSelection() {
    Context context = getContext();

    if (context == null) {
      return;
    }

    if (viewModel.isPending()) {
      UnitListDialogFragment dialog =
          UnitListDialogFragment.newInstanceWithDisabledSelection(viewModel.getUnits(), true);

      dialog.show(getChildFragmentManager(), UnitListDialogFragment.class.getName());
    } else {
      Intent intent = AddItemUnitActivity.createIntentFromUnits(context, viewModel.getUnits());
      startActivityForResult(intent, REQUEST_UNIT);
    }
  }

  /**
   * For example, a new item with a category, a non-empty name and one unit returns true. An
   * existing item whose rebuilt copy equals the original returns false, which keeps confirm
   * disabled.
   */
  private boolean hasChanges() {
    // Disable button if form is invalid
    if (!isFormValid()) {
      return false;
    }

    SupplierItem oldItem = viewModel.getItem();

    if (oldItem == null) { // Item is new and has no default value
      return true;
    }

    SupplierItem newItem = viewModel.buildSupplierItem();
    // Otherwise compare with the old one
    return !CollectionUtils.areEqual(oldItem, newItem);
  }

  public static ManageSupplierItemFragment newInstanceForSupplier(
      LocationSupplier supplier, String note, String name) {
    ManageSupplierItemFragment fragment = new ManageSupplierItemFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("arg_contact_supplier", supplier);
    bundle.putString("arg_location_id", note);
    bundle.putString("arg_search_query", name);
    fragment.setArguments(bundle);

    return fragment;
  }

  public static ManageSupplierItemFragment newInstanceForItem(SupplierItem item) {
    ManageSupplierItemFragment fragment = new ManageSupplierItemFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("arg_supplier_item", item);
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Arguments holding only an item mean a pending, read-only view. Holding both an item and a
   * supplier gives an editable update.
   */
  private void readArguments() {
    Bundle args = getArguments();

    if (args == null) {
      throw new IllegalArgumentException("Args cant be null");
    }

    SupplierItem item = args.getParcelable("arg_supplier_item");
    LocationSupplier supplier = args.getParcelable("arg_contact_supplier");

    if (item == null && supplier == null) {
      throw new IllegalArgumentException("SupplierItem or LocationSupplier must not be null");
    }

    if (item != null && supplier == null) {
      viewModel.setPending(true);
    }

    viewModel.setItem(item);
    viewModel.setSupplier(supplier);
    viewModel.setLocationId(args.getString("arg_location_id"));
    // The search query names a new item; an item keeps its own name.
    if (item == null) {
      viewModel.setItemName(args.getString("arg_search_query"));
    }
  }

  /**
   * Pending mode hides the button. Otherwise its label depends on whether the view model holds an
   * existing item.
   */
  private void setupSubmitButton() {
    if (!viewModel.isPending()) {
      @StringRes int id =
          viewModel.hasItem() ? R.string.btn_update_item : R.string.button_add_product;
      binding.confirmButton.setText(id);
      binding.confirmButton.setOnClickListener(this::onSubmitClicked);
    } else {
      binding.confirmButton.setVisibility(View.GONE);
    }
  }

  /**
   * The name field and its layout open the category picker, but only outside pending mode.
   */
  private void setupClickListeners() {
    if (!viewModel.isPending()) {
      binding.nameInputLayout.setOnClickListener(this::onCategoryButtonClicked);
      binding.nameEditText.setOnClickListener(this::onCategoryFieldClicked);
    }
  }

  /**
   * One watcher on four fields recomputes the confirm button's enabled state after each edit. In
   * pending mode, quantity and price are also made non-focusable.
   */
  private void setupTextWatchers() {
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        binding.confirmButton.setEnabled(hasChanges());
      }
    };

    binding.nameEditText.addTextChangedListener(watcher);
    binding.quantityEditText.addTextChangedListener(watcher);
    binding.notesEditText.addTextChangedListener(watcher);
    binding.priceEditText.addTextChangedListener(watcher);

    if (viewModel.isPending()) {
      binding.quantityInputLayout.setFocusable(false);
      binding.quantityEditText.setFocusable(false);
      binding.priceInputLayout.setFocusable(false);
      binding.priceEditText.setFocusable(false);
    }
  }

  private void observeResults() {
    viewModel.getResult().observe(getViewLifecycleOwner(), this::handleItemResult);
  }

  private void setupToolbar(Toolbar toolbar) {
    toolbar.setNavigationOnClickListener(this::onBackClicked);
    toolbar.setTitle(viewModel.isPending()
                     ? R.string.text_supplier_item_details
                     : viewModel.hasItem() ? R.string.title_update_item : R.string.title_add_new_item
    );
  }

  /**
   * The notes field and its layout open unit selection in every mode; openUnitSelection then picks
   * the read-only dialog or the editor.
   */
  private void setupUnitButtons() {
    binding.notesInputLayout.setOnClickListener(this::onSelectUnitsClicked);
    binding.notesEditText.setOnClickListener(this::onUnitsFieldClicked);
  }

  /**
   * Injection and initViewModel run first because readArguments and every later setup step in
   * onCreateView use viewModel.
   */
  private void bindViewModel(SupplierItemDetailsBinding binding) {
    getAppComponent().inject(this);
    initViewModel(ManageSupplierItemViewModel.class, false);

    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setModel(viewModel);
  }

  /**
   * Valid means a category is chosen, the name passes ValidationUtils.isNotEmpty, and the unit
   * list is non-null and non-empty.
   */
  private boolean isFormValid() {
    ItemCategory category = viewModel.getCategory();
    String itemName = viewModel.getItemName();
    List<Unit> units = viewModel.getUnits();

    boolean isCategorySelected = (category != null);
    boolean isNameValid = ValidationUtils.isNotEmpty(itemName);
    boolean areUnitsValid = units != null && !units.isEmpty();

    return isCategorySelected && isNameValid && areUnitsValid;
  }

  /**
   * Validity is checked again at click time, and the item is rebuilt from the current view model
   * state before saving.
   */
  private void onSubmitClicked(View v) {
    if (!isFormValid()) {
      return;
    }

    SupplierItem item = viewModel.buildSupplierItem();
    viewModel.saveItemAsync(item);
  }

  private void onCategoryButtonClicked(View v) {
    openCategorySelection();
  }
  private void onCategoryFieldClicked(View v) {
    openCategorySelection();
  }

  /**
   * The keyboard is hidden for every result, including cancelled ones. A REQUEST_UNIT result with
   * no data sets the units to null.
   */
  @Override
  public void onActivityResult(int request, int result, Intent data) {
    KeyboardUtils.hideKeyboard(getView());

    if (result != Activity.RESULT_OK) {
      return;
    }

    switch (request) {
      case REQUEST_CATEGORY:
        ItemCategory category = data.getParcelableExtra("arg_item_category");
        viewModel.setCategory(category);

        break;
      case REQUEST_UNIT:
        List<Unit> units =
            data == null ? null : data.getParcelableArrayListExtra("ARG_SELECTED_ITEM_UNITS");
        viewModel.setUnits(units);

        break;
      default:
        break;
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_manage_supplier_item, container, false);
    bindViewModel(binding);
    readArguments();
    setupToolbar(binding.toolbar);
    setupTextWatchers();
    setupClickListeners();
    setupUnitButtons();
    setupSubmitButton();
    observeResults();

    // The initial enabled state is computed after the arguments are loaded, so an unchanged
    // existing item opens with confirm disabled.
    binding.confirmButton.setEnabled(hasChanges());

    return binding.getRoot();
  }
}
