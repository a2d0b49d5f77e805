package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.content.Intent;

/**
 * The other ways to a wallpaper, for devices where the "set as" chooser is missing.
 */
final class WallpaperCompat {

    /**
     * Whether an app takes ACTION_ATTACH_DATA for an image.
     */
    static boolean canAttachData() {
        return isTaken(new Intent(Intent.ACTION_ATTACH_DATA).setType("image/*"));
    }

    /**
     * Whether an app takes ACTION_SET_WALLPAPER, the system's wallpaper chooser.
     */
    static boolean isChooserAvailable() {
        return isTaken(new Intent(Intent.ACTION_SET_WALLPAPER));
    }

    static void openChooser(Context context) {
        // Wrapped in a chooser, so the user can pick among several wallpaper apps.
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                context.getString(R.string.set_as_chooser_title)));
    }

    private static boolean isTaken(Intent intent) {
        // Uses the Application, so no context needs passing in, but MivorioApplication.onCreate
        // must have run.
        return intent.resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }
}
