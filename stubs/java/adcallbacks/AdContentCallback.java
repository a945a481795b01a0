package adcallbacks;

/** Stand-in for AdMob's FullScreenContentCallback: told when a full-screen ad is shown and closed. */
public abstract class AdContentCallback {
    public void onAdShown() {
    }

    public void onDone() {
    }
}
