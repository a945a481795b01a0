package app.config;

/**
 * Placeholder object that RequestManager keeps as its api configuration; it has no members.
 */
public final class Guard {
}
