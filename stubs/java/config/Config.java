package config;

/** Stand-in for a library config type. */
public class Config {
}
