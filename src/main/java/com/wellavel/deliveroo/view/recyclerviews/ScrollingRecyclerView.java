/*
 * RecyclerView subclass whose two constructors only pass the context and XML attributes up, adding
 * no behaviour of its own.
 */
package com.wellavel.deliveroo.view.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the invoice photos.
 */
public class ScrollingRecyclerView extends RecyclerView {

    public ScrollingRecyclerView(Context context) {
        super(context);
    }

    public ScrollingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
