/*
 * Declares the text view and four bindable variables of a header layout, and leaves it to
 * subclasses to implement the setters that fill the protected fields.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView textView;
    // variables
    protected Boolean mVisible;
    protected String mText;
    /**
     * The icon is held two ways, as a resource id in mIconRes and as a Drawable in mIcon, and each
     * has its own setter.
     */
    protected Integer mIconRes;
    protected android.graphics.drawable.Drawable mIcon;

    protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setVisible(Boolean Visible);
    public abstract void setIconRes(Integer IconRes);
    public abstract void setText(String Text);
    public abstract void setIcon(android.graphics.drawable.Drawable Icon);
}
