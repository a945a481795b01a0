package messagingimpl;

import android.app.Activity;

/** Stand-in for UMP's UserMessagingPlatform component holder (one for the app). */
public class LayoutBinding {
    private static final LayoutBinding INSTANCE = new LayoutBinding();

    public final InformationProvider informationProvider = new InformationProvider();

    public static LayoutBinding from(Activity activity) {
        return INSTANCE;
    }
}
