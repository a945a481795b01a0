package common;

/** Stand-in for a Firebase writer type. */
public interface Writer {
}
