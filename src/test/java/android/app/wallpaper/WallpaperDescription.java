package android.app.wallpaper;

/**
 * An Android 36 class that Robolectric 4.18.1's wallpaper shadow names in its signatures; SDK 35
 * lacks it, so this empty one lets the shadow load. The app does not use it.
 */
public final class WallpaperDescription {
}
