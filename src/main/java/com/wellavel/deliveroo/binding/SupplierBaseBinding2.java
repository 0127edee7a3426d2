/*
 * Abstract binding for a supplier card: two buttons, a count, a label and a description inside a
 * constraint layout, all exposed as public final fields. The bound values live in seven protected
 * variables, which are the Supplier, a name, and counts and labels for the secondary, tertiary and
 * quaternary slots. The concrete class decides which of these variables each of the six abstract
 * setters fills and how the views then update.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SupplierBaseBinding2 extends ViewDataBinding {


    /**
     * Every variable starts null. The counts are boxed Integers, so code that reads them must
     * check for null before unboxing them into an int, or it throws.
     */
    protected com.wellavel.deliveroo.data.model.Supplier supplier;protected String supplierName;protected Integer secondaryCount;protected String secondaryLabel;protected Integer tertiaryCount;protected String tertiaryLabel;protected Integer quaternaryCount;
    
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView primaryCount;
    public final androidx.appcompat.widget.AppCompatTextView primaryLabel;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;


    protected SupplierBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView primaryCount
        , androidx.appcompat.widget.AppCompatTextView primaryLabel
        , androidx.appcompat.widget.AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.primaryCount = primaryCount;
        this.primaryLabel = primaryLabel;
        this.descriptionText = descriptionText;
    }

    /**
     * All six setters take reference types, so null can be passed to any of them, and
     * implementations have to handle it.
     */
    public abstract void setName(
       java.lang.String  name);
    public abstract void setCount(
       java.lang.Integer  count);
    public abstract void setDescription(
       java.lang.String  description);
    public abstract void setSupplier(
       com.wellavel.deliveroo.data.model.Supplier  supplier);
    public abstract void setTitle(
       java.lang.String  title);
    public abstract void setRating(
       java.lang.Integer  rating);
}
