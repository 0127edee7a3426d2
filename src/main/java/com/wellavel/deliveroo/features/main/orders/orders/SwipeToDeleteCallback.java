/*
 * Names the swipe-to-delete use of SwipeCallback and passes all four arguments through unchanged;
 * it stays abstract, so callers subclass it, as OrdersFragment does.
 */
package com.wellavel.deliveroo.features.main.orders.orders;

import com.wellavel.deliveroo.view.swipe.SwipeCallback;

public abstract class SwipeToDeleteCallback extends SwipeCallback {

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, int foregroundViewId, OnSwipeListener swipeListener) {
        super(dragDirs, swipeDirs, foregroundViewId, swipeListener);
    }
}
