/*
 * Plain holder of the dialog's six views, each final and set once by the constructor in argument
 * order. root and container are both MaterialCardView, and noButton and okButton both
 * MaterialButton, so swapping same-typed arguments still compiles.
 */
package binding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of dialog_discount.
 */
public final class DiscountBinding {
    public final MaterialCardView root;
    public final MaterialButton noButton;
    public final MaterialButton okButton;
    public final MaterialCardView container;
    public final TextView hurryText;
    public final TextView timerText;

    public DiscountBinding(MaterialCardView root, MaterialButton noButton, MaterialButton okButton,
            MaterialCardView container, TextView hurryText, TextView timerText) {
        this.root = root;
        this.noButton = noButton;
        this.okButton = okButton;
        this.container = container;
        this.hurryText = hurryText;
        this.timerText = timerText;
    }
}
