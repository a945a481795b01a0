/** Stand-in for Crashlytics' report file name filter. */
package crash;

import java.io.FilenameFilter;

public interface ReportFilter extends FilenameFilter {
}
