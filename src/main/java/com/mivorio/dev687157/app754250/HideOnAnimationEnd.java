/*
 * Animation listener that sets a view to GONE when the animation ends. It holds the view only
 * weakly, so the listener does not keep a discarded view alive.
 */
package com.mivorio.dev687157.app754250;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int visibility;

    public HideOnAnimationEnd(View view) {
        super();
        viewRef = new WeakReference<>(view);
        visibility = View.GONE;
    }

    public final void onAnimationEnd(Animation animation) {
        View view = this.viewRef.get();
        // If the view was collected before the animation ended, nothing happens.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final void onAnimationRepeat(Animation animation) { }
    public final void onAnimationStart(Animation animation) { }
}
