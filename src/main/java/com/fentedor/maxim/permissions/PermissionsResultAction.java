package com.fentedor.maxim.permissions;

/**
 * Result of PermissionsManager.requestPermissionsIfNecessaryForResult: onGranted once every
 * permission is granted (with the first one asked for), else onDenied with the first refused one.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted(String permission);

    public abstract void onDenied(String permission);
}
