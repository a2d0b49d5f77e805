package com.mivorio.dev687157.app754250;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Applies the optional color matrix as a filter to both the loaded drawable and the placeholder.
 */
public class ColorMatrixImageViewTarget extends com.bumptech.glide.f.b.c
{
	private ColorMatrix colorMatrix;
	private com.bumptech.glide.load.resource.a.b drawable;
    private int repeatCount = -1;

    public ColorMatrixImageViewTarget( final ImageView view, final ColorMatrix matrix )
	{
        super( view );

        colorMatrix = matrix;
    }

    @Override
    public void a( final Drawable drawable )
    {
        super.a( drawable );
    }

    public void a( com.bumptech.glide.load.resource.a.b resource, final com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition )
    {
        if( !resource.a() )
        {
            float viewWidth = (float) h.getWidth();
            float viewHeight = (float) h.getHeight();
            float viewRatio = viewWidth / viewHeight;

            float intrinsicWidth = (float) resource.getIntrinsicWidth();
            float intrinsicHeight = (float) resource.getIntrinsicHeight();
            float intrinsicRatio = intrinsicWidth / intrinsicHeight;

            // When the view and the image are both within 5% of square, for example 100x103, the
            // resource is wrapped with the view's width.
            if( Math.abs( viewRatio - 1.0f ) <= 0.05f && Math.abs( intrinsicRatio - 1.0f ) <= 0.05f )
            {
                resource = new com.bumptech.glide.f.b.h( resource, h.getWidth() );
            }
        }

        if( resource != null )
        {
			if( colorMatrix != null )
			{
				ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( colorMatrix );

				// mutate() is called before setting the filter so that other users of the same
				// drawable state keep their colors.
				resource.mutate();
				resource.setColorFilter( colorFilter );
			}
        }

        super.a( resource, transition );

        // The resource is kept so the lifecycle callbacks a() and b() can start and stop it.
        drawable = resource;

        // repeatCount -1 is passed to a() on the resource just before it is started.
        resource.a( repeatCount );
        resource.start();
    }

    @Override
    public void a( final Exception e, final Drawable errorDrawable )
    {
        super.a( e, errorDrawable );
    }

	@Override
	public void a( final Object resource, final com.bumptech.glide.f.a.c transition )
	{
		a( ( com.bumptech.glide.load.resource.a.b ) resource, transition );
	}

	@Override
	protected final void a( final Object resource )
	{
		setDrawable( ( com.bumptech.glide.load.resource.a.b ) resource );
	}

	private void setDrawable( final com.bumptech.glide.load.resource.a.b resource )
	{
		ImageView imageView = (ImageView) h;

		imageView.setImageDrawable( resource );
	}

	@Override
	public final void a()
	{
		if( drawable != null )
		{
			drawable.start();
		}
	}

	@Override
	public final void b()
	{
		if( drawable != null )
		{
			drawable.stop();
		}
	}

	public final void setColorMatrix( final ColorMatrix matrix )
	{
		colorMatrix = matrix;

		// A new matrix is applied at once to a drawable that is already loaded; a null matrix only
		// clears the field and leaves the current filter on the drawable.
		if( ( drawable != null ) && ( matrix != null ) )
		{
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( matrix );

			drawable.mutate();
			drawable.setColorFilter( colorFilter );

			drawable.a( repeatCount );
			setDrawable( drawable );
		}
	}

	@Override
	public final void b( final Drawable errorDrawable )
	{
		super.b( errorDrawable );
	}

	@Override
	public final void c( final Drawable placeholder )
	{
		// Without a matrix the placeholder is shown unchanged.
		if( colorMatrix != null )
		{
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter( colorMatrix );

			placeholder.mutate();
			placeholder.setColorFilter( colorFilter );
		}

		( (ImageView) h ).setImageDrawable( placeholder );
	}
}
