// Stand-in for the bundled ads SDK's service built from its configuration.
package com;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbbg;
import java.util.concurrent.Executor;

public class ConfiguredService {
    public ConfiguredService(Context context, zzbbg versionInfo, ConfigData config, Executor executor, TaskScheduler scheduler, DataStorage storage) {
    }
}
