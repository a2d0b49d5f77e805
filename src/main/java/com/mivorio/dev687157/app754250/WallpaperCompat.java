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
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setType("image/*");
        return intent.resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    /**
     * Whether an app takes ACTION_SET_WALLPAPER, the system's wallpaper chooser.
     */
    static boolean isChooserAvailable() {
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
        return intent.resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    static void openChooser(Context context) {
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                context.getString(R.string.set_as_chooser_title)));
    }
}
