// Stand-in for the bundled ads SDK's mediation adapter.
package com;

import android.os.RemoteException;

public interface AdapterInstance {
    boolean showInterstitial(DynamicWrapper<?> context) throws RemoteException;

    boolean showRewarded(DynamicWrapper<?> context) throws RemoteException;

    VideoControllerHandle getVideoController() throws RemoteException;
}
