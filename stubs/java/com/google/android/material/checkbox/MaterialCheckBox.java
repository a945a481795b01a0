package com.google.android.material.checkbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** Stand-in for Material's MaterialCheckBox: a plain framework CheckBox. */
public class MaterialCheckBox extends CheckBox {
    public Drawable o;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
