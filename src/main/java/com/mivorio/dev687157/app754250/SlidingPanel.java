/*
 * LinearLayout panel that slides up into view at the bottom of its parent and slides back down out
 * of it. setPanelVisible compares the request with the stored shown flag. When showing, it makes
 * the panel visible at once and can add an upward slide. When hiding a panel that is on screen, it
 * adds a downward slide plus the fade resource, and hideListener sets GONE when the slide ends.
 * The duration comes from the slideDuration attribute, with 300 ms as the default.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

    private int duration = 300;
    /**
     * Holds the last requested state; it can differ from the actual visibility while a hide slide
     * is still running.
     */
    private boolean shown = false;
    private Animation fadeAnimation = null;

    /**
     * Sets GONE only once the hide slide has finished, so the panel stays drawn while it moves
     * out.
     */
    Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        public final void onAnimationStart(Animation animation) { }
        public final void onAnimationRepeat(Animation animation) { }

        public final void onAnimationEnd(Animation animation) {
            setVisibility(View.GONE);
        }
    };

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        duration = typedArray.getInt(R.styleable.SlidingPanel_slideDuration, 300);
        typedArray.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    public final void setPanelVisible(boolean visible, boolean animate) {
        Animation anim = null;

        // A call that repeats the current state returns early, so no animation restarts.
        if (visible == shown)
            return;

        Rect localRect = new Rect();
        // Is false when no part of the panel is on screen; hiding then skips the animation and
        // sets GONE straight away.
        boolean currentlyShown = getLocalVisibleRect(localRect);

        AnimationSet animSet = new AnimationSet(true);

        shown = visible;

        if (shown) {
            // Each show resets the layout to full width and wrapped height, aligned to the
            // parent's bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(params);

            setVisibility(View.VISIBLE);
            // Starts one panel height below its place and moves up; for example, a 120 px panel
            // starts 120 px lower.
            if (animate)
                anim = new TranslateAnimation(0, 0, getHeight(), 0);
        } else if (animate && currentlyShown) {
            anim = new TranslateAnimation(0, 0, 0, getHeight());
            anim.setAnimationListener(hideListener);
            animSet.addAnimation(fadeAnimation);
        } else {
            setVisibility(View.GONE);
        }

        // anim is null when animating was not requested or when hiding a panel that is off screen,
        // so no set is started in those cases.
        if (animate && anim != null) {
            animSet.addAnimation(anim);
            animSet.setDuration(duration);
            animSet.setInterpolator(new AccelerateInterpolator(1));
            startAnimation(animSet);
        }

    }

    /**
     * Parcelable state that adds one visibility int after the base view state; writeToParcel and
     * the parcel constructor must keep the same order.
     */
    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }
        };
        int visibility;

        private SavedState(Parcel in) {
            super(in);
            visibility = in.readInt();
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(visibility);
        }
    }
}
