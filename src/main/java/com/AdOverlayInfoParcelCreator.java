/*
 * Rebuilds an AdOverlayInfoParcel from a Parcel laid out as a header followed by tagged fields.
 * createFromParcel reads the end position from the header, then loops, reading one field header at
 * a time and storing the field's value in a local chosen by its id. Finally it hands all sixteen
 * values to the constructor. Fields that do not appear keep their starting value of null, false or
 * 0. newArray supplies typed arrays for the Parcelable machinery.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.zzbbg;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Marks where this object's data stops; the loop reads fields only while the parcel
        // position is before it, so data placed after this object is not consumed here.
        int end = Checks.readHeaderEnd(parcel);
        zzd launcherIntent = null;
        IBinder adClickListener = null;
        IBinder overlayListenerBinder = null;
        IBinder webViewBinder = null;
        IBinder appEventListener = null;
        String baseUrl = null;
        String html = null;
        IBinder leftApplicationListener = null;
        String url = null;
        zzbbg versionInfo = null;
        String debugSignals = null;
        zzi interstitialOptions = null;
        IBinder adMetadataListener = null;
        boolean customClose = false;
        int orientation = 0;
        int overlayType = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits of the header give the field id, while the whole header is still
            // passed to each read helper. Ids 0, 1, 15 and anything above 18 have no case and go
            // to skipUnknownField.
            switch (65535 & fieldHeader) {
                case 2:
                    launcherIntent = Checks.readParcelable(parcel, fieldHeader, zzd.CREATOR);
                    break;
                case 3:
                    adClickListener = Checks.readBinder(parcel, fieldHeader);
                    break;
                case 4:
                    overlayListenerBinder = Checks.readBinder(parcel, fieldHeader);
                    break;
                case 5:
                    webViewBinder = Checks.readBinder(parcel, fieldHeader);
                    break;
                case 6:
                    appEventListener = Checks.readBinder(parcel, fieldHeader);
                    break;
                case 7:
                    baseUrl = Checks.readString(parcel, fieldHeader);
                    break;
                case 8:
                    customClose = Checks.readBoolean(parcel, fieldHeader);
                    break;
                case 9:
                    html = Checks.readString(parcel, fieldHeader);
                    break;
                case 10:
                    leftApplicationListener = Checks.readBinder(parcel, fieldHeader);
                    break;
                case 11:
                    orientation = Checks.readInt(parcel, fieldHeader);
                    break;
                case 12:
                    overlayType = Checks.readInt(parcel, fieldHeader);
                    break;
                case 13:
                    url = Checks.readString(parcel, fieldHeader);
                    break;
                case 14:
                    versionInfo = Checks.readParcelable(parcel, fieldHeader, zzbbg.CREATOR);
                    break;
                case 16:
                    debugSignals = Checks.readString(parcel, fieldHeader);
                    break;
                case 17:
                    interstitialOptions = Checks.readParcelable(parcel, fieldHeader, zzi.CREATOR);
                    break;
                case 18:
                    adMetadataListener = Checks.readBinder(parcel, fieldHeader);
                    break;
                default:
                    Checks.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Runs only after the loop has reached the end position, and before the object is built.
        Checks.finishHeader(parcel, end);
        // The constructor order differs from the id order. customClose (id 8) sits between baseUrl
        // (7) and html (9), and orientation (11) and overlayType (12) sit between
        // leftApplicationListener (10) and url (13), so a change to either list needs the other
        // checked.
        return new AdOverlayInfoParcel(launcherIntent, adClickListener, overlayListenerBinder, webViewBinder, appEventListener, baseUrl, customClose, html, leftApplicationListener, orientation, overlayType, url, versionInfo, debugSignals, interstitialOptions, adMetadataListener);
    }

    @Override
    public final Object[] newArray(int i) {
        // Entries start as null; the length i comes from the caller.
        return new AdOverlayInfoParcel[i];
    }
}
