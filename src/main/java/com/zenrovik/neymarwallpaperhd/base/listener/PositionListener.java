package com.zenrovik.neymarwallpaperhd.base.listener;

/**
 * Tap on a grid cell, by adapter position.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
