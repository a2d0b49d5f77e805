package com.mivorio.dev687157.app754250;

import android.view.View;

final class AdType {

    enum Slot {
        BANNER
    }

    /**
     * The container's view with the network's ad view id, or null when it has none.
     */
    static View findAdView(View container, int adViewId) {
        // findViewById also matches the container itself when it carries that id.
        return container.findViewById(adViewId);
    }
}
