// Stand-in for the bundled ads SDK's Dagger component that loads an ad.
package com;

public interface Component {
    AdLoader adLoader();

    interface AdLoader {
        PendingResult<LoadedAd> load();
    }
}
