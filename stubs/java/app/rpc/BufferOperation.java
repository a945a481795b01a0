/** Stand-in for gRPC's CompositeReadableBuffer.ReadOperation. */
package app.rpc;

import java.io.IOException;

public interface BufferOperation {
    int read(ReadBuffer buffer, int length, Object target, int offset) throws IOException;
}
