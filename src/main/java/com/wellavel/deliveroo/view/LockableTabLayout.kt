/*
 * Extends the Material TabLayout with a switch that locks or unlocks tab selection. It reaches
 * into the first child, disables clicks on each tab view and dims the whole strip to half opacity.
 */
package com.wellavel.deliveroo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

class LockableTabLayout(context: Context, attrs: AttributeSet): TabLayout(context, attrs) {

    fun setDisabled(disabled: Boolean){
        // The cast throws if child 0 is not a LinearLayout.
        val tabStrip = getChildAt(0) as LinearLayout
        tabStrip.isEnabled        = !disabled
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isClickable = !disabled
        }
        val alpha: Float = when(disabled) {
            true -> 0.5f
            false -> 1.0f
        }
        tabStrip.alpha = alpha
    }
}
