/*
 * Abstract binding holding references to the views of a list screen: a status chip, an add-order
 * frame and image, a loading view and a no-result view. It also holds a pull-to-refresh container
 * around the order recycler, a search mask view and a toolbar. The location picker is an included
 * layout, so it is kept as a nested TextItemBinding rather than as a view. All fields are final
 * and are set once by the constructor from arguments the subclass resolves in the inflated layout.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellavel.deliveroo.view.loading.LoadingView;
import com.wellavel.deliveroo.view.nodataview.NoDataView;

public abstract class OrdersBinding2 extends ViewDataBinding {

    public final FrameLayout addOrderFrame;
    public final AppCompatImageView addOrderImage;
    public final Chip statusChip;
    public final LoadingView loadingView;
    public final TextItemBinding locationPicker;
    public final NoDataView noResultView;
    public final RecyclerView ordersRecycler;
    public final View searchMask;
    public final SwipeRefreshLayout ordersRefresh;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Fourteen views follow the three standard arguments, in a fixed order that OrdersBindingImpl2
     * mirrors slot by slot, so any change here needs the same change there.
     */
    protected OrdersBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ChipGroup chipGroup
            , Chip statusChip, FrameLayout addOrderFrame, FrameLayout frameLayoutAddOrder, AppCompatImageView addOrderImage, LoadingView loadingView
            , TextItemBinding locationPicker, NoDataView noResultView, RecyclerView ordersRecycler
            , SearchView searchView, View searchMask, SwipeRefreshLayout ordersRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.statusChip = statusChip;
        this.addOrderFrame = addOrderFrame;
        this.addOrderImage = addOrderImage;
        this.loadingView = loadingView;
        TextItemBinding locationPicker1 = locationPicker;
        this.locationPicker = locationPicker1;
        this.noResultView = noResultView;
        this.ordersRecycler = ordersRecycler;
        this.searchMask = searchMask;
        this.ordersRefresh = ordersRefresh;
        this.toolbar = toolbar;
    }

}
