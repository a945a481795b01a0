/** Stand-in for gRPC's ReadableBuffer. */
package app.rpc;

import java.io.OutputStream;

public class ReadBuffer {
    public int readUnsignedByte() {
        // Returns 0 and consumes nothing, unlike gRPC's ReadableBuffer.
        return 0;
    }

    public void readInto(byte[] dest, int offset, int length) {
    }

    public void copyTo(OutputStream dest, int length) {
    }
}
