package ads;

/** Stand-in for AdMob's AdListener. */
public abstract class AdStateListener {
    public void onAdLoaded() {
    }
}
