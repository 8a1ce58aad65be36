/*
 * One method per outcome of a permission request: granted, denied, or denied with never-ask-again.
 */
package com;

/**
 * Result of PermissionRequestActivity.requestPermissions.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onNeverAskAgain();
}
