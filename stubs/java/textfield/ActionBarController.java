package textfield;

/** Stand-in for Material's TextInputLayout end icon delegate (clear text). */
public class ActionBarController {
    public void setIconState(boolean visible) {
    }

    public void handleClick() {
    }
}
