/*
 * Wraps one object with no type, so readers must cast it to the host's type.
 */
package util;

/**
 * Holds the activity an adapter's rows report to.
 */
public final class HostHolder {
    public final Object value;

    public HostHolder(Object value) {
        this.value = value;
    }
}
