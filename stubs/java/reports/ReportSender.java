/** Stand-in for the transport's ForcedSender target: a Crashlytics report transport. */
package reports;

import transport.TransportHandle;

public class ReportSender {
    public TransportHandle transport;
}
