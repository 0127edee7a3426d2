package com.wellavel.deliveroo.util;

import androidx.recyclerview.widget.h_2;

import f.t.d.j_2;

import java.util.List;

/**
 * d reports the new list size and e the old one. Positions given to a and b index the old list
 * first, then the new list.
 */
public final class DiffCallback<T> extends h_2.b {
    private List<? extends T> oldItems;
    private List<? extends T> newItems;

    public DiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        super();
        j_2.f(oldItems, "oldItems");
        j_2.f(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override public boolean a(int oldItemPosition, int newItemPosition) {
        return j_2.a(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return j_2.a(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int d() {
        return newItems.size();
    }

    @Override
    public int e() {
        return oldItems.size();
    }
}
