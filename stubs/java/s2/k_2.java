package s2;

import java.io.IOException;

/** Stand-in for Glide's end-of-file exception. */
public class k_2 extends IOException {
}
