/*
 * In this stub the class extends Object, unlike Material's, which extends
 * CoordinatorLayout.Behavior.
 */
package com.google.android.material.sidesheet;

import drag.DragHelper;

/** Stand-in for Material's SideSheetBehavior. */
public class SideSheetBehavior {
    public int h;
    public DragHelper i;

    public void r(int state) {
    }
}
