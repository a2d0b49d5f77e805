package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen starts go through here so that an interstitial can come before the new screen.
 */
final class ActivityLauncher {

    /**
     * Starts the screen through the interstitial helper, which runs the start once no ad is in
     * the way.
     */
    static void start(Activity activity, Intent intent) {
        AdManager.interstitial.showAd(new StartActivityRunnable(activity, intent));
    }
}
