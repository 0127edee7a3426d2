/*
 * Horizontal row of two text views built in code: a bold status label whose text and colour
 * setStatus picks from a status code, and a free text set by setText that sits after it.
 */
package com.wellavel.deliveroo.view.orderstatus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.deliveroo.sourcedapp.R;

/**
 * An order's status label in the status colour, followed by a text such as the order reference.
 */
public class OrderStatus extends LinearLayout {

    private final TextView statusView;

    private final TextView textView;

    public OrderStatus(Context context) {
        this(context, null);
    }

    public OrderStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        statusView = new TextView(context);
        statusView.setTypeface(Typeface.DEFAULT_BOLD);
        textView = new TextView(context);
        // 8 dp of start padding, truncated to pixels (16 px at density 2.0); start rather than
        // left keeps the gap next to the label in right-to-left layouts.
        textView.setPaddingRelative((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(statusView);
        addView(textView);
    }

    /**
     * 0 draft, 1 pending, 2 rejected, 3 accepted, 4 delivered, 5 modified; any other value shows
     * no label.
     */
    public void setStatus(int status) {
        // Both hold resource ids: a string for the label and a colour resolved against the view's
        // context.
        int label;
        int color;
        switch (status) {
            case 0:
                label = R.string.order_status_draft;
                color = R.color.colorAccent;
                break;
            case 1:
                label = R.string.order_status_pending;
                color = R.color.colorStatusPending;
                break;
            case 2:
                label = R.string.order_status_rejected;
                color = R.color.colorStatusRejected;
                break;
            case 3:
                label = R.string.order_status_accepted;
                color = R.color.colorStatusAccepted;
                break;
            case 4:
                label = R.string.order_status_delivered;
                color = R.color.colorStatusCompleted;
                break;
            case 5:
                label = R.string.order_status_modified;
                color = R.color.colorStatusModified;
                break;
            default:
                // Only the text is cleared; the colour of the last valid status stays, e.g. 3 then
                // 7 leaves an empty label in the accepted colour.
                statusView.setText(null);
                return;
        }
        statusView.setText(label);
        statusView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
