package s2;

import java.io.IOException;

/** Stand-in for Glide's ImageHeaderParser reader. */
public interface l_2 {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(byte[] buffer, int length) throws IOException;

    long skip(long total) throws IOException;
}
