package android.app.wallpaper;

/**
 * For the host only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its method
 * signatures, so that it can't load on SDK 35 unless the class can be found.
 */
public final class WallpaperDescription {
}
