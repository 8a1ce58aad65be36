// Stand-in for the bundled ads SDK's settings service.
package com;

import android.content.Context;

public class SettingsService {
    public SettingsService(Context context, Settings settings) {
    }
}
