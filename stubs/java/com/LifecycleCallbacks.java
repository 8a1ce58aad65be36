// Stand-in for the bundled ads SDK's fragment lifecycle callbacks.
package com;

import android.view.View;

public interface LifecycleCallbacks {
    void onAttach();

    void onDetach();

    void onViewBound(View view);
}
