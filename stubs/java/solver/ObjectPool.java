/** Stand-in for ConstraintLayout's solver pool. */
package solver;

public class ObjectPool {
    public ObjectPool(int size, int unused) {
    }
}
