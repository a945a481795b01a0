package c5;

import android.os.Parcelable;

/** Stand-in for a Play services request parcel. */
public interface n_2 extends Parcelable {
}
