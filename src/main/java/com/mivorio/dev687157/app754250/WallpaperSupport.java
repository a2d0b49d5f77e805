package com.mivorio.dev687157.app754250;

import android.app.WallpaperManager;
import android.os.Build;

final class WallpaperSupport {

    /**
     * True when this device has no wallpaper or its policy lets no app set one (both known from
     * API 24).
     */
    static boolean isDisabled() {
        // Before API 24 neither check exists, so the wallpaper counts as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        // The application context is used, so no activity is held.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MivorioApplication.getInstance());
        return !wallpaperManager.isWallpaperSupported() || !wallpaperManager.isSetWallpaperAllowed();
    }
}
