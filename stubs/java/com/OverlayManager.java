// Stand-in for the bundled ads SDK's opener of the ad overlay activity; there is no overlay
// activity here, so nothing opens.
package com;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayManager {
    public static void open(Context context, AdOverlayInfoParcel info, boolean newTask) {
    }
}
