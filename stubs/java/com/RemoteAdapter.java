// Stand-in for the bundled ads SDK's adapter talking to a mediation service.
package com;

import android.os.RemoteException;

public abstract class RemoteAdapter {
    public Service service;

    public abstract void setFlag(boolean flag);

    public interface Service {
        void setContext(WrappedObject<?> context) throws RemoteException;
    }
}
