package messagingimpl;

import errors.ConsentError;

/** Stand-in for UMP's internal form failure. */
public class FormFailure {
    public FormFailure(int code, String message) {
    }

    public ConsentError toError() {
        return new ConsentError();
    }
}
