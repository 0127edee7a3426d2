/*
 * Abstract data-binding holder for an order review screen: a toolbar, text views for the delivery
 * address, date and instructions, a list of order items, the place-order button row and a loading
 * overlay. Six list separators are exposed as nested DividerBinding objects rather than plain
 * views, so each one keeps its own binding state. OrderReviewBindingImpl is a subclass that maps
 * the inflated views into this constructor.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class OrderReviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonPlaceOrder;

    @NonNull
    public final LinearLayoutCompat linearLayoutOrder;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerViewOrderItems;

    /**
     * The ordinal names do not follow include order: OrderReviewBindingImpl fills separatorFourth,
     * First, Fifth, Second and Sixth from include slots 2 to 6, and separatorThird from slot 8.
     */
    @NonNull
    public final DividerBinding separatorFirst;

    @NonNull
    public final DividerBinding separatorSecond;

    @NonNull
    public final DividerBinding separatorThird;

    @NonNull
    public final AppCompatTextView textViewAddress;

    @NonNull
    public final AppCompatTextView textViewDeliveryDate;

    @NonNull
    public final AppCompatTextView textViewDeliveryInstruction;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final DividerBinding separatorFourth;

    @NonNull
    public final DividerBinding separatorFifth;

    @NonNull
    public final DividerBinding separatorSixth;

    /**
     * Separators arrive as First, Second and Third in the middle of the list and Fourth to Sixth
     * at the end. All of them share the DividerBinding type, so passing them in another order
     * still compiles but assigns the wrong included layout to a field.
     */
    protected OrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonPlaceOrder, LinearLayoutCompat linearLayoutOrder, LoadingView loadingView,
        NestedScrollView nestedScrollView, RecyclerView recyclerViewOrderItems,
        DividerBinding separatorFirst, DividerBinding separatorSecond, DividerBinding separatorThird,
        AppCompatTextView textViewAddress, AppCompatTextView textViewDeliveryDate,
        AppCompatTextView textViewDeliveryInstruction, AppCompatTextView titleDeliveryInstruction,
        AppCompatTextView titleReviewOrder, Toolbar toolbar, AppBarLayout toolbarLayout,
        DividerBinding separatorFourth, DividerBinding separatorFifth, DividerBinding separatorSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlaceOrder = buttonPlaceOrder;
        this.linearLayoutOrder = linearLayoutOrder;
        this.loadingView = loadingView;
        this.recyclerViewOrderItems = recyclerViewOrderItems;
        this.separatorFirst = separatorFirst;
        this.separatorSecond = separatorSecond;
        this.separatorThird = separatorThird;
        this.textViewAddress = textViewAddress;
        this.textViewDeliveryDate = textViewDeliveryDate;
        this.textViewDeliveryInstruction = textViewDeliveryInstruction;
        this.toolbar = toolbar;
        this.separatorFourth = separatorFourth;
        this.separatorFifth = separatorFifth;
        this.separatorSixth = separatorSixth;
    }

}
