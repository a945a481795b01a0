/*
 * One click listener shared by several screens and controllers. The type decides which class the
 * untyped target is cast to, so a wrong pair of type and target throws ClassCastException on the
 * click. Type 0 drafts a support email with the device model, 1 steps through the intro and leaves
 * it after page 2, 2 retries once a network is connected, 3 clears a search field, 4 forwards to
 * an action bar controller, and any other type toggles password masking while keeping the cursor
 * in place.
 */
package app.listeners;

import app.ads.ConnectivityTask;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.AboutActivity;
import com.quavotro.ai.imagegenerator.ui.activities.IntroActivity;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.NoInternetActivity;

import textfield.ActionBarController;
import textfield.PasswordFieldController;
import textfield.SearchFieldController;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
                // The address comes from the email string resource.
                intent.setData(Uri.parse("mailto:" + aboutActivity.getResources().getString(R.string.email)));
                intent.putExtra(Intent.EXTRA_SUBJECT, aboutActivity.getString(R.string.app_name) + " Support");
                StringBuilder builder = new StringBuilder("Model Number: ");
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // The brand is not repeated. If the model already starts with the manufacturer,
                // only the formatted model is used. For example, maker M with model "M 5" gives
                // the formatted "M 5", while model "5" gives the formatted "M" plus " 5".
                builder.append(model.startsWith(manufacturer) ? AboutActivity.formatDeviceName(model) : AboutActivity.formatDeviceName(manufacturer) + " " + model);
                intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                try {
                    aboutActivity.startActivity(Intent.createChooser(intent, "Send email..."));
                    return;
                } catch (Exception ignored) {
                    // Reached when the chooser cannot be started. The click then has no visible
                    // effect.
                    return;
                }
            case 1:
                IntroActivity introActivity = (IntroActivity) this.target;
                int page = introActivity.currentPage;
                // At page 2 or above, the tap ends the intro. Below that, each tap shows the next
                // page.
                if (page >= 2) {
                    introActivity.startActivity(new Intent(introActivity, MainActivity.class));
                    // A true flag is written to private preferences before the activity finishes.
                    // apply() saves it asynchronously, and the names are used as they stand.
                    introActivity.getSharedPreferences("i2vK0jS9mw", Context.MODE_PRIVATE).edit().putBoolean("WdOOgTerxG", true).apply();
                    introActivity.finish();
                    return;
                } else {
                    introActivity.currentPage = page + 1;
                    introActivity.showPage();
                    return;
                }
            case 2:
                NoInternetActivity noInternetActivity = (NoInternetActivity) this.target;
                ConnectivityTask connectivityTask = new ConnectivityTask(noInternetActivity, 16);
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) noInternetActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // With no active network, or one that is not connected, the click does nothing and
                // the screen stays as it is.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    return;
                }
                // ConnectivityTask 16 is handed to a new thread, so the follow-up work does not
                // run on the click's thread.
                new Thread(new androidx.activity.b_2(connectivityTask, 13)).start();
                return;
            case 3:
                SearchFieldController searchFieldController = (SearchFieldController) this.target;
                EditText editText = searchFieldController.editText;
                // A controller with no edit text ignores the click.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // updateState runs after the text is cleared, so it sees the empty field.
                    searchFieldController.updateState();
                    return;
                }
                return;
            case 4:
                ActionBarController actionBarController = (ActionBarController) this.target;
                actionBarController.handleClick();
                return;
            default:
                PasswordFieldController passwordFieldController = (PasswordFieldController) this.target;
                // Without a text view the click is ignored.
                if (passwordFieldController.textView != null) {
                    // The cursor position is read before the masking changes and is put back
                    // afterwards.
                    int selectionEnd = passwordFieldController.textView.getSelectionEnd();
                    TextView textView = passwordFieldController.textView;
                    boolean isHidden = false;
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        isHidden = true;
                    }
                    // Masked text is shown by removing the transformation. Visible text is masked
                    // again with the shared PasswordTransformationMethod instance.
                    if (isHidden) {
                        passwordFieldController.textView.setTransformationMethod(null);
                    } else {
                        passwordFieldController.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection. A negative value is
                    // not restored.
                    if (selectionEnd >= 0) {
                        passwordFieldController.textView.setSelection(selectionEnd);
                    }
                    // updateState runs last, so it sees the new masking state.
                    passwordFieldController.updateState();
                    return;
                }
                return;
        }
    }
}
