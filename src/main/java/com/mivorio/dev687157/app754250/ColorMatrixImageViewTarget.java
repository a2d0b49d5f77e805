/*
 * Glide target that puts loaded drawables into an ImageView, tinting each loaded resource and each
 * placeholder with an optional ColorMatrix. A static image is wrapped in a SquaringDrawable sized
 * to the view width when both the view and the image are close to square. The last resource is
 * kept in drawable, so onStart and onStop can start and stop it and setColorMatrix can re-tint it
 * after loading.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ColorMatrixImageViewTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget
{
	private ColorMatrix colorMatrix;
	private com.bumptech.glide.load.resource.drawable.GlideDrawable drawable;
    private int repeatCount = com.bumptech.glide.load.resource.drawable.GlideDrawable.LOOP_FOREVER;

    public ColorMatrixImageViewTarget( final ImageView view, final ColorMatrix matrix )
	{
        super( view );

        colorMatrix = matrix;
    }

    @Override
    public void setDrawable( final Drawable drawable )
    {
        super.setDrawable( drawable );
    }

    public void onResourceReady( com.bumptech.glide.load.resource.drawable.GlideDrawable resource, final com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition )
    {
        if( !resource.isAnimated() )
        {
            float viewWidth = view.getWidth();
            float viewHeight = view.getHeight();
            float viewRatio = viewWidth / viewHeight;

            float intrinsicWidth = resource.getIntrinsicWidth();
            float intrinsicHeight = resource.getIntrinsicHeight();
            float intrinsicRatio = intrinsicWidth / intrinsicHeight;

            // Both ratios must lie within 0.05 of 1. For example, a 100x104 view (0.96) with a
            // 200x200 image (1.0) qualifies, while a 100x120 view (0.83) does not. A zero-height
            // view gives an infinite or NaN ratio and fails the test.
            if( Math.abs( viewRatio - 1.0f ) <= 0.05f && Math.abs( intrinsicRatio - 1.0f ) <= 0.05f )
            {
                resource = new com.bumptech.glide.request.target.SquaringDrawable( resource, view.getWidth() );
            }
        }

        if( resource != null )
        {
			if( colorMatrix != null )
			{
				ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( colorMatrix );

				// mutate() gives this drawable its own state, so the filter does not spread to
				// other drawables that share the same constant state.
				resource.mutate();
				resource.setColorFilter( colorFilter );
			}
        }

        super.onResourceReady( resource, transition );

        // The resource is kept so the lifecycle callbacks onStart() and onStop() can start and stop it.
        drawable = resource;

        // repeatCount, LOOP_FOREVER, is passed to setLoopCount() on the resource just before it is
        // started.
        resource.setLoopCount( repeatCount );
        resource.start();
    }

    @Override
    public void onLoadFailed( final Exception e, final Drawable errorDrawable )
    {
        super.onLoadFailed( e, errorDrawable );
    }

	/**
	 * Routes to the private GlideDrawable overload, which sets the image on the view directly
	 * instead of going through the public setDrawable(Drawable).
	 */
	@Override
	protected final void setResource( final com.bumptech.glide.load.resource.drawable.GlideDrawable resource )
	{
		setDrawable( resource );
	}

	private void setDrawable( final com.bumptech.glide.load.resource.drawable.GlideDrawable resource )
	{
		view.setImageDrawable( resource );
	}

	@Override
	public final void onStart()
	{
		// Until the first resource is ready, drawable is null and nothing happens.
		if( drawable != null )
		{
			drawable.start();
		}
	}

	@Override
	public final void onStop()
	{
		if( drawable != null )
		{
			drawable.stop();
		}
	}

	public final void setColorMatrix( final ColorMatrix matrix )
	{
		// A null matrix only stops the tinting of later loads and placeholders; the filter already
		// on drawable is left as it is.
		colorMatrix = matrix;

		if( ( drawable != null ) && ( matrix != null ) )
		{
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( matrix );

			drawable.mutate();
			drawable.setColorFilter( colorFilter );

			drawable.setLoopCount( repeatCount );
			setDrawable( drawable );
		}
	}

	@Override
	public final void onLoadCleared( final Drawable errorDrawable )
	{
		super.onLoadCleared( errorDrawable );
	}

	@Override
	public final void onLoadStarted( final Drawable placeholder )
	{
		// Without a matrix, or without a placeholder, the placeholder is shown unchanged.
		if( ( colorMatrix != null ) && ( placeholder != null ) )
		{
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( colorMatrix );

			placeholder.mutate();
			placeholder.setColorFilter( colorFilter );
		}

		view.setImageDrawable( placeholder );
	}
}
