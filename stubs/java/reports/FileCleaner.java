/** Stand-in for Crashlytics' file deletion helper. */
package reports;

import java.util.List;

public class FileCleaner {
    /**
     * Deletes nothing here; Crashlytics deletes each listed file.
     */
    public static void deleteAll(List files) {
    }
}
