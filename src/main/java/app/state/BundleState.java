/*
 * Saved view state that carries an extra Bundle alongside the parent state through a Parcel.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.s3_2;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries an extra bundle.
 **/
public final class BundleState extends AbsSavedState {
    public Bundle extras;

    public BundleState(Parcel src, ClassLoader ldr) {
        super(src, ldr);
        // Must come after super's read, matching writeToParcel, which writes the parent state
        // before extras.
        extras = src.readBundle(ldr);
    }

    /**
     * Leaves extras null until it is assigned.
     */
    public BundleState(Parcelable ref) {
        super(ref);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        out.writeBundle(extras);
    }

    public static final Parcelable.Creator<BundleState> CREATOR = new s3_2(12);
}
