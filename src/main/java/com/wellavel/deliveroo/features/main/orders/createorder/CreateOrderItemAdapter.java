/*
 * Shows a list of orderable supplier items, plus a loading row kept as a null entry, and lets the
 * user set a decimal quantity for each row. An item row shows either an add control (quantity
 * zero) or a quantity field with two step buttons. The step buttons and the Done action rewrite
 * the field through setTrimmedText, and the text watcher reports each resulting change to
 * OnQuantityChangedListener for the row's SupplierItem. Tapping add sets the field to 1, installs
 * the two-decimal input filter and calls OnAddItemListener. The add listener is null-checked, but
 * the quantity and edit-done listeners are called without a check, so callers pass non-null ones.
 */
package com.wellavel.deliveroo.features.main.orders.createorder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.wellavel.deliveroo.binding.AbstractProgressBinding;
import com.wellavel.deliveroo.binding.ProductSelectItemBinding;
import com.wellavel.deliveroo.data.model.OrderItemWithSupplierItem;
import com.wellavel.deliveroo.data.model.SupplierItem;
import com.wellavel.deliveroo.util.KeyboardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, where a null entry is the loading row; positions in this list are the
     * adapter positions every holder uses for lookups.
     */
    private final List<OrderItemWithSupplierItem> items = new ArrayList();
    private OnAddItemListener addListener;
    private OnQuantityChangedListener quantityListener;
    private OnEditDoneListener editDoneListener;
    /**
     * Id of the row drawn as selected, compared with OrderItemWithSupplierItem.getId() in bind;
     * null selects nothing.
     */
    private String selectedItemId;

    public interface OnAddItemListener {
        void onAddItem(SupplierItem supplierItem);
    }

    public interface OnEditDoneListener {
        void onEditDone();
    }

    public interface OnQuantityChangedListener {
        /**
         * Called with the parsed field value whenever the field changes to non-empty text while
         * the holder is attached to a row.
         */
        void onQuantityChanged(SupplierItem supplierItem, float quantity);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(AbstractProgressBinding binding) {
            super(binding.getRoot());
        }
    }

    class OrderItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last accepted quantity text; it is put back when the user confirms an empty field with
         * Done.
         */
        private String lastQuantity;
        /**
         * Kept so the watcher from the previous bind can be removed before a new one is added;
         * without that, a recycled holder would report one edit several times.
         */
        private TextWatcher quantityWatcher;
        private ProductSelectItemBinding binding;

        /**
         * Picks the row's mode from the quantity: above zero shows the field with the trimmed
         * value, otherwise it shows the add control. Listeners are rebound on every bind because
         * the holder is reused for other rows.
         */
        private void bindQuantity(ProductSelectItemBinding binding, OrderItemWithSupplierItem item) {
            if (item.getQuantity() > 0.0f) {
                binding.itemLayout.setVisibility(View.VISIBLE);
                binding.decrementIcon.setVisibility(View.GONE);
                setTrimmedText(binding.nameInput, String.valueOf(item.getQuantity()));
                // Read back from the field so lastQuantity holds the trimmed form; for example,
                // 2.0f becomes "2.0" and is stored as "2".
                this.lastQuantity = binding.nameInput.getText().toString();
            } else {
                binding.itemLayout.setVisibility(View.GONE);
                binding.decrementIcon.setVisibility(View.VISIBLE);
            }
            bindDecrementClick(this);
            bindIncrementClick(this);
            bindTextListeners(this);
        }

        private void bindTextListeners(final OrderItemViewHolder holder) {
            if (holder.quantityWatcher != null) {
                holder.binding.nameInput.removeTextChangedListener(holder.quantityWatcher);
            }
            holder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    float quantity;
                    String txt = holder.binding.nameInput.getText().toString();
                    if (!TextUtils.isEmpty(txt)) {
                        // A leading point gets a zero in front, so ".5" is parsed as 0.5.
                        if (txt.charAt(0) == '.') {
                            txt = "0" + txt;
                        }
                        quantity = Float.parseFloat(txt);
                        // NO_POSITION means the holder is not tied to a row, so there is no
                        // item to report against.
                        if (OrderItemViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            CreateOrderItemAdapter.this.quantityListener.onQuantityChanged(CreateOrderItemAdapter.this.items.get(OrderItemViewHolder.this.getAdapterPosition()).getSupplierItem(), quantity);
                        }
                    }
                }
            };
            holder.binding.nameInput.addTextChangedListener(holder.quantityWatcher);
            holder.binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Only the Done action is handled; returning false lets other actions keep
                    // their default behaviour.
                    if (actionId != EditorInfo.IME_ACTION_DONE) {
                        return false;
                    }
                    textView.clearFocus();
                    CreateOrderItemAdapter.this.editDoneListener.onEditDone();
                    KeyboardUtils.hideKeyboard(textView);
                    String text = textView.getText().toString();
                    OrderItemViewHolder.this.setTrimmedText(holder.binding.nameInput, text);
                    // These checks use the raw text, not the trimmed field. Empty text restores
                    // the last accepted value, exactly "0" sends the row back to the add control,
                    // and anything else becomes the new last value.
                    if (TextUtils.isEmpty(text)) {
                        holder.binding.nameInput.setText(holder.lastQuantity);
                    } else if ("0".equals(text)) {
                        OrderItemViewHolder.this.resetToZero(OrderItemViewHolder.this.binding);
                    } else {
                        holder.lastQuantity = text;
                    }
                    return true;
                }
            });
        }

        OrderItemViewHolder(ProductSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The control named decrementIcon acts as the add button for a row at zero.
            binding.decrementIcon.setOnClickListener(view -> onAddClicked(view));
        }

        /**
         * Does nothing when no add listener was given. Otherwise it shows the field with 1, which
         * the text watcher reports as quantity 1, then applies the two-decimal filter and passes
         * the row's SupplierItem to the add listener.
         */
        private void onAddClicked(View view) {
            if (CreateOrderItemAdapter.this.addListener != null) {
                this.binding.decrementIcon.setVisibility(View.GONE);
                this.binding.itemLayout.setVisibility(View.VISIBLE);
                this.binding.nameInput.setText("1");
                this.lastQuantity = "1";
                CreateOrderItemAdapter.this.applyDecimalFilter(this.binding.nameInput);
                CreateOrderItemAdapter.this.addListener.onAddItem(CreateOrderItemAdapter.this.items.get(getAdapterPosition()).getSupplierItem());
            }
        }

        /**
         * Writing "0" reports quantity 0 through the text watcher before the row switches back to
         * the add control.
         */
        private void resetToZero(ProductSelectItemBinding binding) {
            binding.nameInput.setText("0");
            binding.decrementIcon.setVisibility(View.VISIBLE);
            binding.itemLayout.setVisibility(View.GONE);
        }

        void bind(OrderItemWithSupplierItem item) {
            this.binding.setName(item == null ? "" : item.getSupplierItem().getLabel());
            boolean selected = CreateOrderItemAdapter.this.selectedItemId != null && item != null && CreateOrderItemAdapter.this.selectedItemId.equals(item.getId());
            this.binding.setSelected(selected);
            // The description is the name of the item's first unit, so each supplier item needs at
            // least one unit.
            this.binding.setDescription(item.getSupplierItem().getUnits().get(0).getName());
            bindQuantity(this.binding, item);
            // Applies the binding values now rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            this.binding.executePendingBindings();
        }

        private void bindIncrementClick(final OrderItemViewHolder holder) {
            // The control named checkIcon adds one, so "2.5" becomes "3.5". Empty text or a lone
            // point is skipped because BigDecimal cannot parse it.
            holder.binding.checkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = holder.binding.nameInput.getText().toString();
                    if (!TextUtils.isEmpty(text) && !".".equals(text)) {
                        OrderItemViewHolder.this.lastQuantity = String.valueOf(new BigDecimal(text).add(BigDecimal.ONE));
                        OrderItemViewHolder.this.setTrimmedText(holder.binding.nameInput, OrderItemViewHolder.this.lastQuantity);
                    }
                }
            });
        }

        private void bindDecrementClick(final OrderItemViewHolder holder) {
            // The control named incrementIcon subtracts one, so "2.5" becomes "1.5". A value of 1
            // or less, such as "1" or "0.75", returns the row to zero instead of going negative.
            holder.binding.incrementIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = holder.binding.nameInput.getText().toString();
                    if (!TextUtils.isEmpty(text) && !".".equals(text)) {
                        BigDecimal quantity = new BigDecimal(text);
                        if (quantity.floatValue() <= 1.0f) {
                            OrderItemViewHolder.this.resetToZero(holder.binding);
                            return;
                        }
                        OrderItemViewHolder.this.lastQuantity = String.valueOf(quantity.subtract(BigDecimal.ONE));
                        OrderItemViewHolder.this.setTrimmedText(holder.binding.nameInput, OrderItemViewHolder.this.lastQuantity);
                    }
                }
            });
        }

        // Cuts the fraction when it is empty or all zeros, otherwise keeps at most two decimals.
        private void setTrimmedText(TextInputEditText input, String txt) {
            int index = txt.lastIndexOf('.');
            if (index == -1) {
                input.setText(txt);
                return;
            }
            // For example, "2.567" becomes "2.56" (truncated, not rounded), "2.5" and "2.05" stay,
            // and "2.0" and "2." become "2".
            if (txt.length() - 1 != index && !txt.substring(index + 1).matches("0+")) {
                // With one or two digits after the point the whole text is kept; with more, the
                // cut lands two digits past the point.
                if (index + 2 >= txt.length()) {
                    index = txt.length();
                } else {
                    index += 3;
                }
            }
            input.setText(txt.substring(0, index));
        }
    }

    public CreateOrderItemAdapter(OnAddItemListener addListener, OnQuantityChangedListener quantityListener, OnEditDoneListener editDoneListener) {
        this.addListener = addListener;
        this.quantityListener = quantityListener;
        this.editDoneListener = editDoneListener;
    }

    // Limits the part after the decimal point to two digits.
    private void applyDecimalFilter(TextInputEditText input) {
        // Returning null accepts the edit and "" drops the inserted text. An edit before the last
        // point is always accepted. After the point, typing is refused once two fraction digits
        // exist: with "3.25", typing at the end is refused while typing before the point still
        // works. A deletion inserts nothing, so it still goes through.
        input.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String destStr = dest.toString();
            if (destStr.contains(".")) {
                if (destStr.lastIndexOf(".") > dstart) {
                    return null;
                }
                if (destStr.substring(destStr.lastIndexOf(".") + 1).length() >= 2) {
                    return "";
                }
            }
            return null;
        }});
    }

    /**
     * Does not notify the RecyclerView; the change shows only after a later notify call.
     */
    public void clearItems() {
        this.items.clear();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the loading row (a null entry) and type 0 an item row; onCreateViewHolder and
        // onBindViewHolder rely on these values.
        return this.items.get(position) == null ? 1 : 0;
    }

    /**
     * Returns the live list, so changes made through it alter the rows without notifying the view.
     */
    public List<OrderItemWithSupplierItem> getItems() {
        return this.items;
    }

    /**
     * Compares each row's supplier item id with the given item's id, skipping the loading row, and
     * returns the first match or -1.
     */
    public int indexOfItem(OrderItemWithSupplierItem orderItem) {
        if (orderItem == null) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            SupplierItem item = this.items.get(i) == null ? null : this.items.get(i).getSupplierItem();
            if (item != null && item.getId().equals(orderItem.getId())) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasLoadingItem() {
        return this.items.contains(null);
    }

    public void refreshItem(SupplierItem item) {
        if (item == null) {
            return;
        }
        // Wraps the supplier item so it can go through indexOfItem; only the matching row is
        // rebound.
        int index = indexOfItem(new OrderItemWithSupplierItem(item));
        if (index >= 0 && index < getItemCount()) {
            notifyItemChanged(index);
        }
    }

    // A null entry stands for the loading row.
    public void setLoading(boolean load) {
        // Adds at most one loading row, at the end; no notify is sent in either branch.
        if (load) {
            if (!this.items.contains(null)) {
                this.items.add(null);
            }
            return;
        }
        this.items.remove(null);
    }

    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((OrderItemViewHolder) holder).bind(this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new OrderItemViewHolder(ProductSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Every view type other than 0 gets the loading layout.
        return new LoadingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading, parent, false));
    }

    /**
     * Replaces all rows, including any loading row, then redraws the whole list.
     */
    public void setItems(List<OrderItemWithSupplierItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
