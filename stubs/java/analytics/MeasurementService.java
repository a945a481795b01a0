/** Stand-in for the measurement service and the parts of it the code reaches. */
package analytics;

public class MeasurementService {
    public MeasurementStore store;

    public void ensureWorkerThread() {
    }

    public static void checkInitialized(MeasurementStore store) {
    }

    public ConsentSettings getConsentSettings(String packageName) {
        return null;
    }

    public AppInfo getAppInfo(AppMetadata metadata) {
        return null;
    }

    public Logger getLogger() {
        return null;
    }

    public static class AppInfo {
        public String getAppInstanceId() {
            return null;
        }
    }

    public static class Logger {
        public Logger warning;

        public void log(String message) {
        }
    }
}
