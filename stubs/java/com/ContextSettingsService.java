// Stand-in for the bundled ads SDK's service built from a Context and settings.
package com;

import android.content.Context;

public class ContextSettingsService {
    public ContextSettingsService(Context context, ServiceSettings settings) {
    }
}
