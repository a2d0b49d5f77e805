package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The screens' ad calls. No ad network is built into this app (its network is "none"), so the
 * interstitial is a stand-in that never has an ad, and the action handed to it runs at once.
 */
final class AdManager {

    /**
     * Every hook reports no ad and no place to show one, and loading does nothing, so getState
     * stays IDLE.
     */
    static final InterstitialHelperBase interstitial = new InterstitialHelperBase() {
        @Override
        protected boolean tryShow() {
            return false;
        }

        @Override
        protected boolean isLoaded() {
            return false;
        }

        @Override
        protected boolean canShowIn(Activity activity) {
            return false;
        }

        @Override
        protected void loadAd() {
        }

        @Override
        protected int getState() {
            return InterstitialState.IDLE;
        }
    };

    /**
     * While ads are off the container stays hidden and empty; while they are on, the fallback
     * networks are asked in turn to fill it.
     */
    static void showBanner(MivorioActivity activity, LinearLayout container, AdType.Slot slot) {
        // A screen without an ad container is allowed and simply gets no banner.
        if (container == null) {
            return;
        }
        // Old views are cleared first, even when ads are off, so repeated calls never stack
        // banners.
        container.removeAllViews();
        if (activity.checkAdsEnabled()) {
            container.setVisibility(View.VISIBLE);
            new AdFallbackManager().loadNextFallbackNetwork(activity, container);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next interstitial once the last one was shown or passed over.
     */
    static void refresh() {
        interstitial.loadAd();
    }
}
