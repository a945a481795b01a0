/** Stand-in for a counter accessor over a tracked object. */
package app.core;

public interface Counting {
    boolean isPresent(Object obj);

    int getCount(Object obj);
}
