// Stand-in for the bundled ads SDK's client of the JavaScript engine, with its maker.
package com;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbbg;

public class FunctionClient {
    public JsEngine engine;

    public interface Creator {
        FunctionClient create(Context context, zzbbg versionInfo);
    }
}
