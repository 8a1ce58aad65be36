// Stand-in for the bundled ads SDK's Dagger module holding the Context and the SDK version.
package com;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbbg;

public class ModuleProvider {
    public Context context;
    public zzbbg versionInfo;
}
