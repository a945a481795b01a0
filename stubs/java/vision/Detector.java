/** Stand-in for a vision detector. */
package vision;

public class Detector {
}
