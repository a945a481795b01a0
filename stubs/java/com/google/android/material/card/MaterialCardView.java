package com.google.android.material.card;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's MaterialCardView: a plain framework FrameLayout on a light surface. */
public class MaterialCardView extends FrameLayout {
    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setCardBackgroundColor(int color) {
        // A plain square fill here, without Material's rounded corners.
        setBackgroundColor(color);
    }
}
