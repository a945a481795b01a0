/*
 * Keeps the rate dialog's root, buttons, inner card and star images, and gathers the five stars
 * into one array.
 */
package viewbinding;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of dialog_rate.
 */
public final class RateBinding {
    public final MaterialCardView root;
    public final MaterialButton noButton;
    public final MaterialButton okButton;
    public final MaterialCardView container;
    public final ImageView[] stars;

    public RateBinding(MaterialCardView root, MaterialButton noButton, MaterialButton okButton,
            MaterialCardView container, ImageView star1, ImageView star2, ImageView star3,
            ImageView star4, ImageView star5) {
        this.root = root;
        this.noButton = noButton;
        this.okButton = okButton;
        this.container = container;
        // Array order follows the parameters, so stars[0] is star1, and the index plus one is the
        // star's number.
        this.stars = new ImageView[] {star1, star2, star3, star4, star5};
    }
}
