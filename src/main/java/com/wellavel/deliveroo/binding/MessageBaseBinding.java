/*
 * Abstract binding base for a message item with title and subtitle text views. A Message comes in
 * through the abstract setMessage and is held in the protected message field for a subclass's
 * bindings.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected com.wellavel.deliveroo.data.model.Message message;

    /**
     * The subTitle argument is stored as subtitleText and title as titleText.
     */
    protected MessageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView subTitle
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subTitle;
        this.titleText = title;
    }
    /**
     * A concrete subclass keeps the message and schedules a rebind so the texts can be refreshed.
     */
    public abstract void setMessage(com.wellavel.deliveroo.data.model.Message message);
}
