package com.wellavel.deliveroo.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.chip.Chip;

public class ChipFactory {

    /**
     * Creates an instance of an Input Chip with a defined style and layout.
     * @param context context used to create the component
     * @param labelResId text of the label to be used
     * @return configured instance of a Chip
     */
    public static Chip createChip(Context context, String labelResId) {

        Chip chip = new Chip(context);

        chip.setText(labelResId);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.WHITE);
        chip.setChipBackgroundColorResource(R.color.colorAccent);
        chip.setChipCornerRadiusResource(R.dimen.small_4);
        chip.setChipIconTintResource(android.R.color.white);
        chip.setChipIconVisible(true);
        chip.setCloseIconResource(R.drawable.ic_close);
        chip.setCloseIconSizeResource(R.dimen.medium_14);
        chip.setCloseIconStartPaddingResource(R.dimen.small_8);
        chip.setCloseIconTintResource(android.R.color.white);
        chip.setCloseIconVisible(true);

        // The height is fixed to large_36 in pixels while the width wraps the content.
        int height = context.getResources().getDimensionPixelSize(R.dimen.large_36);
        chip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));

        return chip;
    }
}
