package l5;

import com.google.android.gms.tasks.Task;

/** Stand-in for Play services' app set id client. */
public class i_2 {
    public i_2 b;

    public Task getAppSetIdInfo() {
        // Returns null here; Play services' client returns a Task holding the id info.
        return null;
    }
}
