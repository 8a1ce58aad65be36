/*
 * Callback contract for destroy, pause, resume and stop lifecycle events.
 */
package com;

public interface LifecycleListener {
  void onDestroy();

  void onPause();

  void onResume();

  void onStop();
}
