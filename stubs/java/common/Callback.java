package common;

/** Stand-in for a Firebase callback type. */
public interface Callback {
}
