/*
 * Builds a vertical, centred empty-state panel in code: a fixed icon, a bold title and a message;
 * every public method only swaps the two texts through one private helper, and the constructor
 * starts with the generic empty texts.
 */
package com.wellavel.deliveroo.view.nodataview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.deliveroo.sourcedapp.R;

/**
 * Empty-list message: an icon, a title and a message, centred. Each show/set method picks the
 * texts for one case; callers show and hide the view with setVisibility.
 */
public class NoDataView extends LinearLayout {

    private final TextView titleView;

    private final TextView messageView;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated: density 2.0 gives 32 px, density 2.625 gives 42 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_no_orders);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The single-argument setTextSize is in sp, so the title follows the user's font scale.
        titleView.setTextSize(18);
        // Full padding above the title and half below it, e.g. 32 px and 16 px at density 2.0.
        titleView.setPadding(0, padding, 0, padding / 2);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(iconView);
        addView(titleView);
        addView(messageView);
        // Without this call a new view would show an empty title and message until a caller picks
        // a case.
        showEmptyState();
    }

    /**
     * Both texts are replaced on each call, so no text from an earlier case is left behind.
     */
    private void show(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    public void showEmptyState() {
        show("Nothing here yet", "What you add will show here.");
    }

    public void clearSearchResult() {
        show("No items yet", "Items you add will show here.");
    }

    public void showNoFilterResults() {
        show("No results", "Nothing matches the selected filters.");
    }

    public void showNoSuppliers() {
        show("No suppliers yet", "Suppliers you add will show here.");
    }

    public void showNoOrders() {
        show("No orders yet", "Orders you place will show here.");
    }

    public void showNoFilteredOrders() {
        show("No orders", "No orders match the selected filters.");
    }

    public void showNoSupplierOrders() {
        show("No orders", "There are no orders from this supplier yet.");
    }

    public void showNoOrdersForStatus() {
        show("No orders", "There are no orders with this status.");
    }

    public void showNoSearchResultForStatus() {
        show("No results", "No orders with this status match your search.");
    }

    public void setNoSearchResult(String query) {
        // The query is quoted as given, e.g. kale gives Nothing found for "kale"; a null query
        // shows as null through string concatenation.
        show("No results", "Nothing found for \"" + query + "\".");
    }

    /**
     * Shows the same texts as setNoSearchResult.
     */
    public void setNoSearchResultForSupplier(String query) {
        show("No results", "Nothing found for \"" + query + "\".");
    }

    public void setNoSearchResultForCategories() {
        show("No results", "No suppliers in the selected categories.");
    }

    public void setAddItemSearchResult(String query) {
        show("No results for \"" + query + "\"", "Add it as a new item.");
    }
}
