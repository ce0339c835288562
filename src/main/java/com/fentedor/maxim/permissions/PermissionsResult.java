package com.fentedor.maxim.permissions;

/**
 * Result of PermissionsManager.applyPermission: onGranted when every permission asked for is
 * granted, else onDenied.
 */
public abstract class PermissionsResult {

    public abstract void onGranted();

    public void onDenied() {
    }
}
