package loading;

import app.consent.LoadListener;

/** Stand-in for AdMob's InterstitialAdLoadCallback. */
public abstract class LoadCallback implements LoadListener {
}
