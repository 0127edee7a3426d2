/*
 * Declares the views and bindable values of an editable form field. It holds the text input and
 * its layout, an icon, a counter, a toggle switch and four nested divider bindings. The eight
 * abstract setters cover the input type, length limits, hint, error icon, paddings and gravity.
 * The protected fields give a concrete subclass somewhere to keep those values for its rebind.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding extends ViewDataBinding {

    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    /**
     * The four sections are nested bindings, not plain views, so they carry their own rebind
     * cycle.
     */
    public final DividerBinding titleSection;
    public final DividerBinding subtitleSection;
    public final AppCompatImageView iconView;
    public final AppCompatTextView counterView;
    public final DividerBinding errorSection;
    public final SwitchCompat toggleSwitch;
    public final DividerBinding footerSection;
    /**
     * Boxed Integer rather than int, so an unset value can stay null.
     */
    protected Integer inputType;
    protected Integer minLength;
    protected String hintText;
    protected Integer maxLength;
    protected Integer errorIcon;
    protected Integer paddingStart;
    protected Integer paddingEnd;
    protected Integer gravity;

    /**
     * The divider bindings arrive as title, subtitle, error and footer. A subclass must keep this
     * order or the section fields swap.
     */
    protected EditFormBinding(Object obj, View view, int i, TextInputEditText
            textInputEditText, TextInputLayout textInputLayout, DividerBinding
                                      dividerBinding, DividerBinding dividerBinding2,
                              AppCompatImageView appCompatImageView, AppCompatTextView
                                      appCompatTextView,
                              DividerBinding dividerBinding3, SwitchCompat switchCompat,
                              DividerBinding dividerBinding4) {
        super(obj, view, i);
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.titleSection = dividerBinding;
        this.subtitleSection = dividerBinding2;
        this.iconView = appCompatImageView;
        this.counterView = appCompatTextView;
        this.errorSection = dividerBinding3;
        this.toggleSwitch = switchCompat;
        this.footerSection = dividerBinding4;
    }

    /**
     * Abstract: how a value reaches the views depends entirely on the subclass's setter and rebind
     * code.
     */
    public abstract void setInputType(Integer num);

    public abstract void setMinLength(Integer num);

    public abstract void setMaxLength(Integer num);

    public abstract void setErrorIcon(Integer num);

    public abstract void setPaddingStart(Integer num);

    /**
     * Takes the only String value; the other setters take nullable Integers.
     */
    public abstract void setHintText(String str);

    public abstract void setPaddingEnd(Integer num);

    public abstract void setGravity(Integer num);
}
