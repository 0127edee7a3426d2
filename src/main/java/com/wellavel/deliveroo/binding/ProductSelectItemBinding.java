/*
 * Abstract binding for a selectable product row with a name field, price, name and quantity texts,
 * increment, decrement and check icons, a divider and the item container. Callers create it
 * through inflate, which inflates item_product_select_item with the default binding component.
 * They then set the selected flag, name and description through abstract setters that a subclass
 * implements.
 */
package com.wellavel.deliveroo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ProductSelectItemBinding extends ViewDataBinding {
    public final TextInputEditText nameInput;
    public final AppCompatImageView decrementIcon;
    public final AppCompatImageView incrementIcon;
    public final AppCompatImageView checkIcon;
    public final ConstraintLayout itemLayout;
    public final View divider;
    public final AppCompatTextView priceText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView quantityText;

    /**
     * These three fields are protected for subclasses; nothing in this class assigns them.
     */
    protected boolean selected;

    protected String name;
    protected String description;

    protected ProductSelectItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, TextInputEditText nameInput,
                             AppCompatImageView decrementIcon, AppCompatImageView incrementIcon, AppCompatImageView checkIcon,
                             FrameLayout quantityLayout, ConstraintLayout contentLayout, ConstraintLayout itemLayout, View divider,
                             AppCompatTextView priceText, AppCompatTextView nameText, AppCompatTextView quantityText, AppCompatTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.decrementIcon = decrementIcon;
        this.incrementIcon = incrementIcon;
        this.checkIcon = checkIcon;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.priceText = priceText;
        this.nameText = nameText;
        this.quantityText = quantityText;
    }

    public static ProductSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductSelectItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding for the layout's own binding class, and the cast
        // holds only if that class extends this one; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return (ProductSelectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_select_item, root, attachToRoot, component);
    }

    public abstract void setSelected(boolean selected);

    public abstract void setName(String name);

    public abstract void setDescription(String description);
}
