/** Stand-in for Firestore's OrderBy. */
package query;

public class DecoderConfig {
    public Object field;
    public int direction;
}
