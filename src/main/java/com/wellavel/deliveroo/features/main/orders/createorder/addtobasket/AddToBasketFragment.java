/*
 * Lets the user choose a quantity and unit for a supplier item and returns the outcome to the
 * launching activity through setResult: a new basket line, an edited line or a removal. Arguments
 * are read in onCreate, which decides between new and edit mode, and onCreateView then builds the
 * views in a fixed order and wires the buttons, the unit dialog and the my-items switch. The
 * switch calls the view model, whose add and remove results are observed here. All outcomes go
 * into one shared result intent that save, remove and back hand to the activity.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addtobasket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wellavel.deliveroo.application.BackPressHandler;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.SupplierItemBinding2;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.features.main.orders.createorder.UnitListDialogFragment;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher2;

import java.util.List;

public class AddToBasketFragment extends BaseFragment<AddToBasketViewModel> implements UnitListDialogFragment.UnitSelectionListener, BackPressHandler {

    /**
     * Argument keys are shared with AddToBasketActivity, which uses them as intent extra keys too;
     * the order item key is also the result extra key for saved and removed lines.
     */
    public static final String ARG_SUPPLIER_ITEM = "arg_supplier_item";
    public static final String ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM = "arg_order_item_with_supplier_item";
    public static final String ARG_LOCATION_SUPPLIER = "arg_location_supplier";

    private SupplierItemBinding2 binding;

    private SupplierItem supplierItem;
    /**
     * The line being edited, or a fresh one built from supplierItem in new mode; saveBasket writes
     * quantity and unit into it before returning it.
     */
    private OrderItemWithSupplierItem orderItem;
    private LocationSupplier locationSupplier;
    /**
     * The unit picked by the user or preset from the order item; it stays null until one is chosen
     * when the item has several units.
     */
    private Unit selectedUnit;
    /**
     * True when no order item was passed in; it decides the button set and the toolbar title.
     */
    private boolean isNewItem;

    /**
     * One result intent collects every outcome of this screen, so a my-items change made earlier
     * is still delivered when the screen later saves, removes or finishes.
     */
    private Intent resultIntent = new Intent();

    private void onUnitLayoutClick(View view) {
        showUnitDialog();
    }

    private void onUnitInputClick(View view) {
        showUnitDialog();
    }

    public static AddToBasketFragment newInstanceForOrderItem(OrderItemWithSupplierItem orderItem,
                                                              LocationSupplier locationSupplier) {
        Bundle args = new Bundle();
        AddToBasketFragment fragment = new AddToBasketFragment();
        args.putParcelable(AddToBasketFragment.ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM, orderItem);
        // The supplier item is stored separately too, so readArguments finds it in both modes and
        // its non-null check passes.
        args.putParcelable(AddToBasketFragment.ARG_SUPPLIER_ITEM, orderItem.getSupplierItem());
        args.putParcelable(AddToBasketFragment.ARG_LOCATION_SUPPLIER, locationSupplier);
        fragment.setArguments(args);

        return fragment;
    }

    public static AddToBasketFragment newInstanceForSupplierItem(SupplierItem supplierItem,
                                                                 LocationSupplier locationSupplier) {
        Bundle args = new Bundle();
        AddToBasketFragment fragment = new AddToBasketFragment();
        args.putParcelable(AddToBasketFragment.ARG_SUPPLIER_ITEM, supplierItem);
        args.putParcelable(AddToBasketFragment.ARG_LOCATION_SUPPLIER, locationSupplier);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns the unchanged order item with an item-removed flag set to true; the fragment changes
     * nothing in the basket itself, and the caller acts on the flag.
     */
    private void removeItemAndFinish() {
        resultIntent.putExtra(AddToBasketFragment.ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM, orderItem);
        resultIntent.putExtra("arg_item_removed", true);
        Activity activity = getActivity();
        if(activity != null) {
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    /**
     * Limits the quantity to two digits after the last dot: returning null accepts the edit as
     * typed, returning an empty string drops it. Example: with 3.25 and the cursor at the end
     * (dstart 4), the dot at index 1 is not past the cursor and "25" already has two digits, so a
     * new digit is rejected; typing at index 0, before the dot, is accepted.
     */
    private void setDecimalFilter(TextInputEditText input) {
        input.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.toString();

                // if there is a dot
                if(text.contains(".")) {

                    // if the dot position is further than the edit position
                    if(text.lastIndexOf(".") > dstart) {
                        return null;
                    }
                    //do not allow more than 2 digits
                    else if(text.substring(text.lastIndexOf(".") + 1).length() >= 2) {
                        return "";
                    }
                }

                return null;
            }
        }});
    }

    /**
     * A single unit is preselected; with several units or none, null is passed, which clears the
     * unit text so the user must pick one. In edit mode setupQuantityInput runs afterwards and
     * replaces this with the line's saved unit.
     */
    private void setupUnitViews() {
        List<Unit> units = supplierItem.getUnits();
        onUnitSelected(units.size() == 1 ? units.get(0) : null);

        binding.descriptionLayout.setOnClickListener(view -> onUnitLayoutClick(view));
        binding.descriptionInput.setOnClickListener(view -> onUnitInputClick(view));
    }

    private void showUnitDialog() {
        // Passes -1 when nothing is selected, and also when indexOf does not find the unit in the
        // list.
        int selectedUnitIndex = selectedUnit == null ? -1 : supplierItem.getUnits().indexOf(selectedUnit);
        UnitListDialogFragment.newInstanceWithSelectedIndex(supplierItem.getUnits(), selectedUnitIndex)
                .show(getChildFragmentManager(), UnitListDialogFragment.class.getName());

    }

    /**
     * Validates the quantity and unit fields and, when both are valid, writes them into orderItem
     * and finishes with RESULT_OK. The unit check looks only at the field's text, while the value
     * stored is selectedUnit.
     */
    private void saveBasket() {

        String quantityText = binding.titleInput.getText() != null ?
                binding.titleInput.getText().toString() : null;

        String unitText = binding.descriptionInput.getText() != null ?
                binding.descriptionInput.getText().toString() : null;

        // The quantity must parse as a float: 2.5 passes, while an empty field or a lone dot
        // fails.
        boolean isValidQuantity = quantityText != null && !TextUtils.isEmpty(quantityText) && isParsableQuantity(quantityText);
        boolean isValidUnit = unitText != null && !TextUtils.isEmpty(unitText);

        // If valid quantity and units
        if(isValidQuantity && isValidUnit) {
            orderItem.setQuantity(Float.parseFloat(quantityText));
            orderItem.setSelectedUnit(selectedUnit);

            resultIntent.putExtra(ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM, orderItem);

            Activity activity = getActivity();
            if(activity != null) {
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            }
        }
        // show validation error
        else {
            // Both errors can show at once; focus moves to the quantity field only when it is the
            // one failing.
            if(!isValidQuantity) {
                binding.titleLayout.setError(getString(R.string.text_error_quantity_empty));
                binding.titleInput.requestFocus();
            }

            if(!isValidUnit) {
                binding.descriptionLayout.setError(getString(R.string.text_error_unit_empty));
            }
        }
    }

    private boolean isParsableQuantity(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void setupMyItemsToggle() {
        // Any earlier listener is removed and the checked state is set before the listener is
        // attached, so restoring the stored flag does not trigger an add or remove call.
        binding.accountNumberSection.toggleSwitch.setOnCheckedChangeListener(null);
        binding.accountNumberSection.toggleSwitch.setChecked(supplierItem.isMyItem());
        binding.accountNumberSection.toggleSwitch.setOnCheckedChangeListener((button, isChecked) -> onMyItemsToggled(button, isChecked));
    }

    /**
     * Runs from onCreate, before any view exists, so every setup step in onCreateView can rely on
     * supplierItem, locationSupplier, orderItem and isNewItem being set. Missing arguments, a
     * missing supplier item or a missing location supplier throw rather than leave those fields
     * null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if(args == null) {
            throw new IllegalArgumentException("args cant be null");
        }

        this.supplierItem = args.getParcelable(ARG_SUPPLIER_ITEM);
        OrderItemWithSupplierItem orderItem = args.getParcelable(ARG_ORDER_ITEM_WITH_SUPPLIER_ITEM);
        this.locationSupplier = args.getParcelable(ARG_LOCATION_SUPPLIER);

        if(supplierItem == null) {
            throw new IllegalArgumentException("SupplierItem cant be null");
        }

        if(locationSupplier == null) {
            throw new IllegalArgumentException("LocationSupplier cant be null");
        }

        if(orderItem != null) {
            isNewItem = false;
            this.orderItem = orderItem;
        } else {
            isNewItem = true;
            this.orderItem = new OrderItemWithSupplierItem(supplierItem);
        }
    }

    /**
     * Edit mode hides the add button, shows the options layout and fills both fields from the
     * order item; new mode does the reverse and leaves the fields as set by setupUnitViews.
     */
    private void setupQuantityInput() {
        if (!isNewItem) {
            binding.primaryButton.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.VISIBLE);

            // Whole quantities show without a decimal part: 2.0 gives "2", while 2.5 stays "2.5".
            int quantityInt = (int) orderItem.getQuantity();
            String quantityString = quantityInt == orderItem.getQuantity() ? String.valueOf(quantityInt) : String.valueOf(orderItem.getQuantity());
            binding.titleInput.setText(quantityString);
            binding.descriptionInput.setText(orderItem.getSelectedUnit().getName());
            // Set here, after setupUnitViews has run, so the saved unit replaces any single-unit
            // preset.
            selectedUnit = orderItem.getSelectedUnit();
        }
        else {
            binding.primaryButton.setVisibility(View.VISIBLE);
            binding.optionsLayout.setVisibility(View.GONE);
        }

        binding.primaryButton.setOnClickListener(view -> onAddButtonClick(view));
        binding.tertiaryButton.setOnClickListener(view -> onRemoveButtonClick(view));
        binding.secondaryButton.setOnClickListener(view -> onSaveButtonClick(view));

        // Typing in either field clears that field's validation error once one has been shown.
        binding.titleInput.addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.titleLayout.getError() != null) {
                    binding.titleLayout.setErrorEnabled(false);
                }
            }
        });

        setDecimalFilter(binding.titleInput);

        binding.descriptionInput.addTextChangedListener(new SimpleTextWatcher2() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(binding.descriptionLayout.getError() != null) {
                    binding.descriptionLayout.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * The observers are bound to the view lifecycle, so they are dropped with the view and
     * attached again when it is rebuilt.
     */
    private void observeResults() {
        viewModel.getAddResult().observe(getViewLifecycleOwner(), result -> onAddResult(result));
        viewModel.getRemoveResult().observe(getViewLifecycleOwner(), result -> onRemoveResult(result));
    }

    /**
     * The activity is captured once here and reused by the navigation click.
     */
    private void setupToolbar() {
        if (!isNewItem) {
            binding.toolbar.setTitle(R.string.text_edit_basket);
        }

        Activity activity = getActivity();
        if(activity instanceof AppCompatActivity) {
            ((AppCompatActivity)activity).setSupportActionBar(binding.toolbar);
        }

        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
    }

    /**
     * Sends the add or remove request for the supplier of the current location; the result comes
     * back through onAddResult or onRemoveResult.
     */
    private void onMyItemsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            viewModel.addItem(locationSupplier.getSupplier().getId(), supplierItem);
        } else {
            viewModel.removeItem(locationSupplier.getSupplier().getId(), supplierItem);
        }
    }

    private void onAddButtonClick(View view) {
        saveBasket();
    }

    private void onRemoveButtonClick(View view) {
        removeItemAndFinish();
    }

    private void onSaveButtonClick(View view) {
        saveBasket();
    }

    /**
     * On success, marks the item as a my item and replaces any earlier removed extra with an added
     * one, so the result carries only the latest change; the screen stays open. Any status other
     * than LOADING or SUCCESS shows an error and calls setupMyItemsToggle, which puts the switch
     * back to the item's stored flag.
     */
    private void onAddResult(Resource<SupplierItem> result) {
        switch (result.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);
                supplierItem.setMyItem(true);
                resultIntent.removeExtra("arg_supplier_item_removed_from_my_items");
                resultIntent.putExtra("arg_supplier_item_added_to_my_items", supplierItem);
                Activity activity = getActivity();
                if(activity != null) {
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                }
                break;
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
                setupMyItemsToggle();
        }
    }

    /**
     * Mirrors onAddResult for removals: success clears the my-item flag and drops the added extra.
     */
    private void onRemoveResult(Resource<SupplierItem> result) {
        switch (result.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);
                supplierItem.setMyItem(false);
                resultIntent.removeExtra("arg_supplier_item_added_to_my_items");
                resultIntent.putExtra("arg_supplier_item_removed_from_my_items", supplierItem);
                Activity activity = getActivity();
                if(activity != null) {
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                }
                break;
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), result.getCode(), R.string.dialog_title_error, result.getMessage());
                setupMyItemsToggle();
        }
    }

    /**
     * Hides the keyboard before handing the press to the activity's own back handling.
     */
    private void onNavigationClick(Activity activity, View view) {
        if(activity != null) {
            KeyboardUtils.hideKeyboard(getView());
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_to_basket, container, false);
        getAppComponent().inject(this);

        initViewModel(AddToBasketViewModel.class, false);

        // setupUnitViews must run before setupQuantityInput, so that in edit mode the saved unit
        // is the one that stays.
        binding.setSupplierItem(supplierItem);
        setupUnitViews();
        setupQuantityInput();
        observeResults();
        setupMyItemsToggle();
        setupToolbar();

        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    /**
     * Finishes directly without saving any quantity or unit edits, though a result already set by
     * a my-items change is still delivered; it always returns true.
     */
    @Override
    public boolean handlesBackPress() {
        Activity activity = getActivity();
        if(activity != null) {
            activity.finish();
        }

        return true;
    }

    @Override
    public void onUnitSelected(Unit unit) {
        selectedUnit = unit;
        String name = unit != null ? unit.getName() : null;

        binding.descriptionInput.setText(name);
    }
}
