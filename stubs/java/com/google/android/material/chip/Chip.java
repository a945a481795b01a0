package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.chip.ChipDrawable;

/** Stand-in for Material's Chip: a plain framework CheckBox. */
public class Chip extends CheckBox {
    public ChipDrawable g;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
