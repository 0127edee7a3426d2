package com.wellavel.deliveroo.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading overlay: a spinning progress indicator in the middle. Callers show and hide it with
 * setVisibility.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Every named animation is shown as the same progress indicator.
     */
    public void setAnimation(String name) {
    }

    /**
     * The indicator spins whenever it is shown, so there is nothing to start.
     */
    public void playAnimation() {
    }
}
