package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.view.View;

/**
 * Told when an ad network has no ad, so that the next one can be asked.
 */
interface FallbackListener {
    void resetFallbackIndex();

    /**
     * The activity and view given here are handed on to the next network asked.
     */
    void loadNextFallbackNetwork(Activity activity, View view);
}
