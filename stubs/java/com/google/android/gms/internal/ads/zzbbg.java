// Stand-in for the Google Mobile Ads SDK's zzbbg (the SDK version info parcel). Written and read
// as one plain string.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzbbg implements Parcelable {
    public static final Parcelable.Creator<zzbbg> CREATOR = new Parcelable.Creator<zzbbg>() {
        @Override
        public zzbbg createFromParcel(Parcel parcel) {
            return new zzbbg(parcel.readString());
        }

        @Override
        public zzbbg[] newArray(int size) {
            return new zzbbg[size];
        }
    };

    public final String version;

    public zzbbg(String version) {
        this.version = version;
    }

    /** The version info of this SDK build. */
    public static zzbbg a() {
        return new zzbbg("stand-in");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(version);
    }
}
