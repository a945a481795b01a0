package textfield;

import android.widget.EditText;

/** Stand-in for Material's TextInputLayout end icon delegate (password toggle). */
public class PasswordFieldController {
    public EditText textView;

    public void updateState() {
    }
}
