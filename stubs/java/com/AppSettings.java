// Stand-in for the bundled ads SDK's process-wide flags.
package com;

import java.util.EnumMap;
import java.util.Map;

public final class AppSettings {
    public static final AppSettings instance = new AppSettings();

    public final Map<AdOptions, Boolean> options = new EnumMap<>(AdOptions.class);

    public AppSettings() {
        options.put(AdOptions.SUPPRESS_SHOWN_CALLBACK, false);
    }
}
