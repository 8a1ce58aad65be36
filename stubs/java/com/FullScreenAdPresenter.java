// Stand-in for the bundled ads SDK's full-screen ad presenter; the SDK's one method has three names
// among its implementers, so each is a default that does nothing.
package com;

import android.content.Context;

public interface FullScreenAdPresenter {
    default void show(boolean immersive, Context context) throws ShowException {
    }

    default void launch(boolean immersive, Context context) {
    }

    default void configureWithContext(boolean immersive, Context context) {
    }
}
