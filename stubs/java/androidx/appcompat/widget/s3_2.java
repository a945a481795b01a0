package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AppCompat's saved state creators. */
public class s3_2 implements Parcelable.Creator {
    public s3_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        // Null here; AppCompat's creators return a new array of size elements.
        return null;
    }
}
