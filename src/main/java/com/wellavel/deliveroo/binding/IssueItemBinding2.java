/*
 * Declares the views of an issue row, a root ConstraintLayout with title, detail and quantity text
 * views, plus one bindable Message variable that subclasses set through setMessage.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IssueItemBinding2 extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView quantityText;
    // variables
    protected com.wellavel.deliveroo.data.model.Message mMessage;

    protected IssueItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView detailText
        , androidx.appcompat.widget.AppCompatTextView quantityText
    ) {
        // The superclass receives only the binding component, the root and the local field count;
        // the view references are kept here in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailText = detailText;
        this.quantityText = quantityText;
    }
    public abstract void setMessage(com.wellavel.deliveroo.data.model.Message Message);
}
