package customview;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AndroidX's AbsSavedState. */
public abstract class AbsSavedState implements Parcelable {
    public final Parcelable mSuperState;

    public AbsSavedState(Parcel source, ClassLoader loader) {
        mSuperState = source.readParcelable(loader);
    }

    public AbsSavedState(Parcelable superState) {
        mSuperState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
