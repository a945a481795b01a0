/** Stand-in for Material's Snackbar: a Toast; LENGTH_LONG shows it long, any other duration short. */
package snackbar;

import android.view.View;
import android.widget.Toast;

public final class SnackbarHelper {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final View anchor;
    public final CharSequence text;
    public final int duration;
    public Toast toast;

    public SnackbarHelper(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.text = text;
        this.duration = duration;
    }

    public static SnackbarHelper make(View anchor, CharSequence text, int duration) {
        return new SnackbarHelper(anchor, text, duration);
    }

    /** Builds the message. */
    public void prepare() {
        toast = Toast.makeText(anchor.getContext(), text, duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Needs prepare() first, or toast is still null and this throws; Material's Snackbar.show()
     * needs no such step.
     */
    public void show() {
        toast.show();
    }
}
