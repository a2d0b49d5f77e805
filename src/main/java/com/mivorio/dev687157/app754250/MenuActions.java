/*
 * Handles the action bar's Up and About items. Up builds an explicit intent to the first class
 * name the screen lists, clears the screens above it and closes the current one. About reads the
 * installed version name and shows it in a dialog. Each returns true once it has acted.
 */
package com.mivorio.dev687157.app754250;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * The action bar's own items: Up and About.
 */
final class MenuActions {

    /**
     * Returns to the app's first screen, closing the screens above it.
     */
    static boolean navigateHome(AppCompatActivity activity) {
        // The cast needs the caller to be a MivorioActivity, and index 0 names the screen Up leads
        // to.
        String[] classNames = ((MivorioActivity) activity).getActivityClassNames();
        Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + "." + classNames[0]);
        // With CLEAR_TOP, a first screen already in the task is brought forward and the screens
        // above it are closed, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        return true;
    }

    /**
     * Shows the app's name and version.
     */
    static boolean showAbout(AppCompatActivity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            // When the package can't be found, no dialog is shown and false reports the item as
            // not handled.
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_version, version))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
        return true;
    }
}
