package local;

import com.google.android.gms.internal.ads.k_2;

/** Stand-in for Firestore's LruGarbageCollector. */
public class GcArgs {
    public GcDelegate cache;
    public k_2 config;
}
