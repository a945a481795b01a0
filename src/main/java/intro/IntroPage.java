/*
 * Holds the intro's card and the image inside it, both fixed at construction, so other code can
 * size the card and set its picture together.
 */
package intro;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * The intro's picture card, squared and filled by androidx.activity.b_2 kind 12.
 */
public final class IntroPage {
    public final MaterialCardView card;
    public final ImageView image;

    public IntroPage(MaterialCardView card, ImageView image) {
        this.card = card;
        this.image = image;
    }
}
