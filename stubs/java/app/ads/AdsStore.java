/** Stand-in for an ads SDK component. */
package app.ads;

public class AdsStore {
}
