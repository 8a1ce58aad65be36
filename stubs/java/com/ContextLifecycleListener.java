// Stand-in for the bundled ads SDK's listener of the lifecycle of the ad's Context.
package com;

import android.content.Context;

public interface ContextLifecycleListener {
    void onResumeWithContext(Context context);

    void onPauseWithContext(Context context);

    void onDestroyedWithContext(Context context);
}
