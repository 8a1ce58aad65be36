// Stand-in for the Google Mobile Ads SDK's zzi (the interstitial options of an ad overlay): four
// flags, the blur flag d with its blurRadius, and iconCacheKey, the key of the icon in the bitmap
// cache.
// Written and read as plain ints and a float.
package com.google.android.gms.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzi implements Parcelable {
    public static final Parcelable.Creator<zzi> CREATOR = new Parcelable.Creator<zzi>() {
        @Override
        public zzi createFromParcel(Parcel parcel) {
            zzi info = new zzi(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            info.blurRadius = parcel.readFloat();
            info.iconCacheKey = parcel.readInt();
            return info;
        }

        @Override
        public zzi[] newArray(int size) {
            return new zzi[size];
        }
    };

    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public float blurRadius;
    public int iconCacheKey;

    public zzi(boolean a, boolean b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a ? 1 : 0);
        parcel.writeInt(b ? 1 : 0);
        parcel.writeInt(c ? 1 : 0);
        parcel.writeInt(d ? 1 : 0);
        parcel.writeFloat(blurRadius);
        parcel.writeInt(iconCacheKey);
    }
}
