/*
 * One step of the hurry-text pulse in DiscountDialog: step 0 scales the text from its shrunken
 * size back to full over one second and queues step 1 as the end action, and any other step calls
 * animateTimer to shrink it again, so the two alternate endlessly.
 */
package ui.dialog;

public final class HurryAnimator implements Runnable {

    public final int step;
    public final DiscountDialog owner;

    public HurryAnimator(DiscountDialog owner, int step) {
        this.step  = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                owner.binding.hurryText.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(1000)
                        .withEndAction(new HurryAnimator(owner, 1)
                        );
                break;
            default:
                owner.animateTimer();
                break;
        }
    }
}
