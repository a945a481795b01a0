package app.consent;

/**
 * The screen that CreationAdCallback updates when its full-screen ad loads (CreationActivity).
 */
public interface AdLoadHost {
}
