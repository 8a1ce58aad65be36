package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzbbg;

/**
 * Rebuilds an AdOverlayInfoParcel from a parcel made of a header and then a run of fields. Each
 * field starts with an int whose low 16 bits are its id.
 */
public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops. The loop reads fields until
        // it reaches it.
        int end = Checks.readHeaderEnd(parcel);
        zzd field2Value = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        IBinder iBinder4 = null;
        String str = null;
        String str2 = null;
        IBinder iBinder5 = null;
        String str3 = null;
        zzbbg field14Value = null;
        String str4 = null;
        zzi field17Value = null;
        IBinder iBinder6 = null;
        // Fields absent from the parcel keep these defaults: null, false or 0.
        boolean z = false;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the field. The full int is passed on to the reader.
            switch (65535 & readInt) {
                case 2:
                    field2Value = Checks.readParcelable(parcel, readInt, zzd.CREATOR);
                    break;
                case 3:
                    iBinder = Checks.readBinder(parcel, readInt);
                    break;
                case 4:
                    iBinder2 = Checks.readBinder(parcel, readInt);
                    break;
                case 5:
                    iBinder3 = Checks.readBinder(parcel, readInt);
                    break;
                case 6:
                    iBinder4 = Checks.readBinder(parcel, readInt);
                    break;
                case 7:
                    str = Checks.readString(parcel, readInt);
                    break;
                case 8:
                    z = Checks.readBoolean(parcel, readInt);
                    break;
                case 9:
                    str2 = Checks.readString(parcel, readInt);
                    break;
                case 10:
                    iBinder5 = Checks.readBinder(parcel, readInt);
                    break;
                case 11:
                    i = Checks.readInt(parcel, readInt);
                    break;
                case 12:
                    i2 = Checks.readInt(parcel, readInt);
                    break;
                case 13:
                    str3 = Checks.readString(parcel, readInt);
                    break;
                case 14:
                    field14Value = Checks.readParcelable(parcel, readInt, zzbbg.CREATOR);
                    break;
                case 16:
                    str4 = Checks.readString(parcel, readInt);
                    break;
                case 17:
                    field17Value = Checks.readParcelable(parcel, readInt, zzi.CREATOR);
                    break;
                case 18:
                    iBinder6 = Checks.readBinder(parcel, readInt);
                    break;
                // Ids with no case, including 15, are skipped, so extra fields from other writers
                // do not stop the read.
                default:
                    Checks.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        Checks.finishHeader(parcel, end);
        // The argument order must match the AdOverlayInfoParcel constructor, not the order of the
        // field ids.
        return new AdOverlayInfoParcel(field2Value, iBinder, iBinder2, iBinder3, iBinder4, str, z, str2, iBinder5, i, i2, str3, field14Value, str4, field17Value, iBinder6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdOverlayInfoParcel[i];
    }
}
