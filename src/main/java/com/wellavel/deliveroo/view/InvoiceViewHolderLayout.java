package com.wellavel.deliveroo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Square tile of the invoice photo grid: its height follows its width.
 */
public class InvoiceViewHolderLayout extends ConstraintLayout {

    public InvoiceViewHolderLayout(Context context) {
        super(context);
    }

    public InvoiceViewHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
