package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.view.model.OptionListAdapter;

/**
 * A checked list row with an included separator. listItem is stored by subclasses through
 * setListItem.
 */
public abstract class ItemCheckedBinding extends ViewDataBinding {

    public final AppCompatCheckedTextView checkedText;
    protected OptionListAdapter.OptionItem listItem;
    public final DividerBinding listSeparator;

    protected ItemCheckedBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatCheckedTextView checkedText, DividerBinding listSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.checkedText = checkedText;
        DividerBinding listSeparator1 = listSeparator;
        this.listSeparator = listSeparator1;
    }

    public abstract void setListItem(OptionListAdapter.OptionItem listItem);
}
