/** Stand-in for Crashlytics' CrashlyticsController and the parts of it the code reaches. */
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import config.CollectionSettings;
import reports.DiscountBinding;

public class ReportController {
    public static ReportFilter reportFileFilter;
    public Directories directories;
    public Reporter reporter;
    public Worker worker;
    public CollectionSettings collectionSettings;
    public final TaskCompletionSource unsentReportsResult = new TaskCompletionSource();

    public static void processSession(ReportController controller, String sessionId) {
    }

    public static class Directories {
        public Object reportsRoot;
    }

    public static class Reporter {
        public Persistence persistence;
    }

    public static class Persistence {
        public DiscountBinding fileStore;
    }

    public static class Worker {
        public Object executor;
    }
}
