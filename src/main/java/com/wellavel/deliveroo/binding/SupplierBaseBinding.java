/*
 * Abstract binding base for a supplier card. The constructor takes every view in the card and
 * keeps the root layout and the name, address, phone and rating texts as public final fields. A
 * Supplier comes in through the abstract setSupplier, and the protected supplier field holds it
 * for a subclass's bindings.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SupplierBaseBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    public final androidx.appcompat.widget.AppCompatTextView ratingText;
    protected com.wellavel.deliveroo.data.model.Supplier supplier;

    /**
     * The name, address, phone and rating arguments are stored as nameText, addressText, phoneText
     * and ratingText. The image, frame layout, selected and default supplier layouts, textView,
     * textView5 and view arguments are accepted but not kept.
     */
    protected SupplierBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout defaultSupplier
        , androidx.appcompat.widget.AppCompatImageView image
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout selectedSupplier
        , androidx.appcompat.widget.AppCompatTextView name
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatTextView address
        , androidx.appcompat.widget.AppCompatTextView phone
        , androidx.appcompat.widget.AppCompatTextView rating
        , androidx.appcompat.widget.AppCompatTextView textView5
        , android.view.View view
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = name;
        this.addressText = address;
        this.phoneText = phone;
        this.ratingText = rating;
    }
    /**
     * A concrete subclass keeps the supplier and schedules a rebind so the four text fields can be
     * filled.
     */
    public abstract void setSupplier(com.wellavel.deliveroo.data.model.Supplier supplier);
}
