// Stand-in for the bundled ads SDK's Dagger component of one ad request, with its builder.
package com;

import android.os.Bundle;

public abstract class AppComponent {
    public abstract PendingResult<LoadedAd> loadAd();

    public abstract static class Builder {
        public RequestInfo request;
        public Bundle args;
        public Bundle extras;

        public abstract AppComponent build();
    }
}
