package app.consent;

public final class ConsentRef { // Reference to ConsentManager

    /**
     * Passed as the form's dismiss listener in ConsentFormCallback.
     */
    public final ConsentManager manager;

    public ConsentRef(ConsentManager manager) {
        this.manager = manager;
    }
}
