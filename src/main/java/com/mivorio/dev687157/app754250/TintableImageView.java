/*
 * ImageView that colors its drawable with a tint ColorStateList, applied as a color filter in
 * SRC_IN mode. The constructors read the tint attribute and apply it once. A color state list
 * resource is preferred, and an inline value is used otherwise. After that, drawableStateChanged
 * applies the tint again when the list depends on state, so pressed or focused colors follow the
 * view.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {
	
	private ColorStateList tint;
	private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

	public TintableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadTintAttributes(context, attrs, 0);
	}

	public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        loadTintAttributes(context, attrs, defStyleAttr);
	}
	
	private void applyTint() {
		if (tint != null) {
			// A state the list has no color for falls back to transparent, which under SRC_IN
			// makes the drawable fully transparent.
			int color = tint.getColorForState(this.getDrawableState(), Color.TRANSPARENT);
			setColorFilter(color, tintMode);
		}
	}

    private void loadTintAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        try {
            if (context != null) {
                TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TintableImageView, defStyleAttr, 0);
                int tintResId = typedArray.getResourceId(R.styleable.TintableImageView_tint, 0);
                // A resource id is resolved through AppCompatResources; with no id, the attribute
                // is read directly as a color state list.
                if (tintResId != 0)
                    tint = android.support.v7.content.res.AppCompatResources.getColorStateList(context, tintResId);
                else
                    tint = typedArray.getColorStateList(R.styleable.TintableImageView_tint);
                typedArray.recycle();
                applyTint();
            }
        } catch (Resources.NotFoundException ignored) { }
    }
	
	@Override
	protected void drawableStateChanged() {
	    super.drawableStateChanged();
	    // A stateless list gives the same color in every state, so only a stateful list is applied
	    // again.
	    if (tint != null && tint.isStateful())
	    	applyTint();
	}
	
}
