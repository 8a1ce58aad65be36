// Stand-in for the ads SDK's common utilities (null checks, logging, SafeParcel field readers);
// the parcel readers and checks hand on to the app's Checks.
package com;

import android.os.Parcel;
import android.util.Log;

public final class CommonUtils {
    public static <T> T checkNotNull(T value, String message) {
        return Checks.checkNotNull(value, message);
    }

    public static void logError(String message, Throwable error) {
        Checks.logError(message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return Checks.readHeaderEnd(parcel);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        Checks.finishHeader(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        return Checks.readInt(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return Checks.readString(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        Checks.skipUnknownField(parcel, header);
    }
}
