// Stand-in for the bundled ads SDK's ad request handler.
package com;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbbg;
import java.util.concurrent.Executor;

public class AdsRequestHandler {
    public AdsRequestHandler(Context context, zzbbg versionInfo, AdsRequestConfig config, Executor executor) {
    }
}
