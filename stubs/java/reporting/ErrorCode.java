package reporting;

/** Stand-in for the transport log event drop reason. */
public enum ErrorCode {
    INVALID_PAYLOD
}
