package com.zenrovik.neymarwallpaperhd.constant;

public interface IWallpaperConstant {

    enum Action {
        SHARE, DOWNLOAD, SET_AS_HOME_SCREEN, SET_AS_LOCK_SCREEN, SET_AS_LOCK_AND_HOME_SCREEN
    }
}
