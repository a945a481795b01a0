/** Stand-in for a kind comparison helper. */
package solver;

public final class Kinds {
    public static boolean same(int first, int second) {
        return first == second;
    }
}
