package ads;

import java.util.List;

/** Stand-in for AdMob's RequestConfiguration: the age tags, content rating and test devices. */
public class AdRequestConfig {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxAdContentRating;
    public final List testDeviceIds;

    public AdRequestConfig(int childDirectedTag, int underAgeTag, String maxAdContentRating, List testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
