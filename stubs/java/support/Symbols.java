/** Stand-in for a library marker symbol. */
package support;

public enum Symbols {
    MARKER
}
