/** Stand-in for gRPC's GrpcUtil thread factory helper. */
package app.rpc;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Threads {
    public static ThreadFactory newThreadFactory(String nameFormat) {
        // nameFormat is ignored; gRPC's helper names threads from it.
        return Executors.defaultThreadFactory();
    }
}
