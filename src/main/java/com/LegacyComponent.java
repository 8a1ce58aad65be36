/*
 * Deprecated holder of visibility, enabled flag, saved-state Bundle and owner binding; attachView
 * does nothing.
 */
package com;

import android.os.Bundle;
import android.view.View;

@Deprecated
public class LegacyComponent {
    public boolean isVisible = false;
    public boolean isEnabled = false;
    public Bundle savedState = new Bundle();
    public Binding owner = null;

    @Deprecated
    public void attachView(View view) {
    }
}
