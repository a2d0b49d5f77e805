package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network that AdFallbackManager can ask for a banner; it shows the ad in the container's
 * view that carries its ad view id, and follows the activity's lifecycle.
 */
public abstract class FallbackNetworkBase {
    FallbackListener fallbackListener;
    boolean isFallback;

    protected abstract int getTypeId();

    protected abstract boolean isAvailable();

    protected abstract boolean setUpView(Activity context, View rootView);

    public abstract boolean addToContainer(Activity context, ViewGroup rootView, int action);

    /**
     * The view id is the type id, so each network type needs its own view id in the container.
     */
    int getAdViewId() {
        return getTypeId();
    }

    /**
     * The result of setUpView is not used; an unavailable network leaves the view untouched.
     */
    void showAd(Activity activity, View adView) {
        if (isAvailable()) {
            setUpView(activity, adView);
        }
    }

    /**
     * The lifecycle hooks do nothing by default; a network overrides only those it needs.
     */
    void onActivityStart(Activity activity) {
    }

    void onActivityResume(Activity activity) {
    }

    void onActivityStop(Activity activity) {
    }
}
