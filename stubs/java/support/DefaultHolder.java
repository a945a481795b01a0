/** Stand-in for a library default-value marker. */
package support;

public enum DefaultHolder {
    INSTANCE
}
