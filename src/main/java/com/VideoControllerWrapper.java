/*
 * Fetches the video controller from the AdapterInstance inside an AdapterWrapper, turning
 * RemoteException into AdException; the wrapped instance must be an AdapterInstance, or the cast
 * throws.
 */
package com;

import android.os.RemoteException;

public final class VideoControllerWrapper implements VideoControllable {
  public VideoControllerWrapper(AdapterWrapper adapterWrapper) {
    this.adapter = adapterWrapper;
  }

  @Override
  public final VideoControllerHandle getVideoController() throws AdException {
    try {
      return ((AdapterInstance)this.adapter.instance).getVideoController();
    } catch (RemoteException e) {
      throw new AdException(e);
    }
  }

  public final AdapterWrapper adapter;

}
