/*
 * Abstract binding that holds a User for its layout; the field is protected, and subclasses set it
 * through setUser.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.data.model.User;

public abstract class ItemUserBinding extends ViewDataBinding {

    protected User user;

    protected ItemUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUser(User user);
}
