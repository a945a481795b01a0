package ads;

/** Stand-in for AdMob's LoadAdError. */
public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
