/*
 * Runnable that starts an animation on a view held only weakly, so a pending post does not keep
 * the view alive.
 */
package com.mivorio.dev687157.app754250;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable
{
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public AnimationStarter( final View view, final Animation animation )
	{
		viewRef = new WeakReference<>( view );
		this.animation = animation;
	}

	@Override
	public final void run()
	{
		View view = viewRef.get();

		if( view != null && animation != null )
		{
			// GONE views are skipped, while INVISIBLE views still get the animation.
			if( view.getVisibility() != View.GONE )
			{
				view.startAnimation( animation );
			}
		}
	}
}
