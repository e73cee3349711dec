package com.prireria.aidlutils;

import android.os.Parcel;
import android.os.Parcelable;

import app.tracing.Loggable;

/**
 * Ensures that all subclasses write a validity marker after their own fields, so that a
 * sanity check can determine whether objects were properly marshaled to and from a parcel.
 */

public abstract class ValidityCheckedParcelable implements Parcelable, Loggable {

    private static int validityMarker = Integer.MAX_VALUE;

    protected ValidityCheckedParcelable() {
    }

    protected class ParcelWrapper {
        Parcel parcel;

        protected ParcelWrapper(Parcel parcel) {
            this.parcel = parcel;
        }
    }

    protected abstract void writeFields(ParcelWrapper wrapper);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        trace();
        ParcelWrapper wrapper = new ParcelWrapper(dest);

        writeFields(wrapper);

        dest.writeInt(validityMarker);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
