package ads;

/** Stand-in for AdMob's AdRequest. */
public class AdLoadRequest {
    public AdLoadRequest(Object builder) {
    }
}
