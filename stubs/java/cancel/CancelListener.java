/** Stand-in for a merged library callback that removes a view. */
package cancel;

public interface CancelListener {
    void removeView();
}
