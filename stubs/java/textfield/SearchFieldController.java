package textfield;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** Stand-in for Material's TextInputLayout end icon delegate (dropdown menu). */
public class SearchFieldController {
    public EditText editText;
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void setIconState(boolean showing) {
    }

    public void updateState() {
    }
}
