package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for Material's MaterialButton: a plain framework Button. */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the icon at the start of the text; null removes it. */
    public void setIcon(Drawable icon) {
        // No tint, icon size or gravity here, unlike Material's setIcon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
