// Stand-in for the Google Mobile Ads SDK's zzd (the launcher-intent info of an ad overlay).
// Written and read as one plain string.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class zzd implements Parcelable {
    public static final Parcelable.Creator<zzd> CREATOR = new Parcelable.Creator<zzd>() {
        @Override
        public zzd createFromParcel(Parcel parcel) {
            return new zzd(parcel.readString());
        }

        @Override
        public zzd[] newArray(int size) {
            return new zzd[size];
        }
    };

    public final String url;

    public zzd(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
    }
}
