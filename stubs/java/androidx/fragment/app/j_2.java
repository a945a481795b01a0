/** Stand-in for a merged Fragment animation holder. */
package androidx.fragment.app;

public class j_2 {
}
