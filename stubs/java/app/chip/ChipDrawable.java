package app.chip;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for Material's ChipDrawable: a plain framework drawable. */
public class ChipDrawable extends ColorDrawable {
    public CharSequence G;
    public boolean a1;

    public void y() {
    }
}
