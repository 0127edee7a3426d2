/*
 * Abstract binding for a received-message row. It exposes the root layout and the sender, time and
 * message text views as public final fields, and holds a Message in mMessage. setMessage is left
 * to subclasses, and mMessage is protected so their bind code can read it.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.Message;

public abstract class MessageReceivedBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView senderText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView messageText;

    protected Message mMessage;

    protected MessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatTextView senderText, AppCompatTextView timeText,
        AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.senderText = senderText;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public abstract void setMessage(Message message);
}
