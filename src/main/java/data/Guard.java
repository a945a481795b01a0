package data;

/**
 * Placeholder object LanguageDialog keeps and its listener only null-checks.
 */
public final class Guard {
}
