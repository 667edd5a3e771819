package com.zenrovik.neymarwallpaperhd.base.listener;

/**
 * Result of a download: onQuery with the saved file's path, or onClose when it failed.
 */
public interface QueryListener {
    void onQuery(String path);

    void onClose();
}
