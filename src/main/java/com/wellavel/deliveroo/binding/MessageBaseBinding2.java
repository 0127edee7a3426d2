/*
 * Abstract binding for a message row: the title, subtitle and action text views and their
 * constraint layout root are exposed as public final fields, each set once in the constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding2 extends ViewDataBinding {


    /**
     * This field starts null, and the subclass's setMessage is the declared way to supply the
     * Message that these views show.
     */
    protected com.wellavel.deliveroo.data.model.Message message;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;


    protected MessageBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setMessage(
       com.wellavel.deliveroo.data.model.Message  message);
}
