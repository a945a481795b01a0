/*
 * Builds a vertical layout in code, with no layout resource and 48-pixel padding on each side,
 * that shows a larger title above the message body; both texts come straight from the launching
 * intent's extras.
 */
package com.quavotro.ai.imagegenerator.firebase.fcm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a push message opened from its notification: the {@code title} and {@code message} extras.
 */
public class NotificationMessagesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setTextSize(22);
        // When an extra is absent, getStringExtra returns null and the view is left empty.
        title.setText(getIntent().getStringExtra("title"));
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("message"));
        layout.addView(title);
        layout.addView(message);
        setContentView(layout);
    }
}
