/** Stand-in for Crashlytics' DataTransportCrashlyticsReportSender. */
package crash;

import com.google.android.gms.tasks.Task;

import bindings.RateBinding;

public class ReportSender {
    public static Task send(ReportSender sender, RateBinding report) {
        // Returns null where Crashlytics' sender returns a Task.
        return null;
    }
}
