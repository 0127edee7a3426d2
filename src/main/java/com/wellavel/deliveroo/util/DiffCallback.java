package com.wellavel.deliveroo.util;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * getNewListSize reports the new list size and getOldListSize the old one. Positions given to
 * areContentsTheSame and areItemsTheSame index the old list first, then the new list.
 */
public final class DiffCallback<T> extends DiffUtil.Callback {
    private List<? extends T> oldItems;
    private List<? extends T> newItems;

    public DiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        super();
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
