/** Stand-in for a javax.inject-style provider. */
package inject;

public interface Provider {
    Object provide();
}
