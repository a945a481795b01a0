package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Messaging's service starter. */
public class Notifier {
    public static Task dispatch(Context context, Intent intent) {
        return null;
    }
}
