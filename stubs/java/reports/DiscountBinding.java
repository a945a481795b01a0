/** Stand-in for Crashlytics' FileStore (not a view binding). */
package reports;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiscountBinding {
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    public static List toList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
