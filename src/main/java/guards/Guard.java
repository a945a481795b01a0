package guards;

/**
 * Placeholder object ProcessingListAdapter keeps and only null-checks.
 */
public final class Guard {
}
