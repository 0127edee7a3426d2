/*
 * Base binding for a message row with header, date and body texts. The subclass implements
 * setMessage, and the protected mMessage field gives it a place to hold the Message being shown.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.Message;

public abstract class MessageItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTextBody;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTextDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTextHeader;
    protected Message mMessage;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView messageTextBody
        , androidx.appcompat.widget.AppCompatTextView messageTextDate
        , androidx.appcompat.widget.AppCompatTextView messageTextHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTextBody = messageTextBody;
        this.messageTextDate = messageTextDate;
        this.messageTextHeader = messageTextHeader;
    }

    /**
     * Implemented by the subclass; null is accepted as the argument.
     */
    public abstract void setMessage(@Nullable Message message);

}
