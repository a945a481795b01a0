/** Stand-in for the ads SDK's cache. */
package app.ads;

public class Cache {
}
