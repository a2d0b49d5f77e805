/*
 * Runs on the loader's handler for a URL that is already cached. It reads the bitmap again, since
 * it may be gone by then, and passes it to a non-null callback.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedTask implements Runnable
{
	final ImageLoader loader;

	final ImageLoader.LoadRequest request;

	DeliverCachedTask( final ImageLoader loader, final ImageLoader.LoadRequest request )
	{
		super();

		this.loader = loader;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if( request.callback != null )
		{
			Bitmap bitmap = loader.cache.get( request.url );

			if( bitmap != null )
			{
				request.callback.onBitmapLoaded( new BitmapDrawable( bitmap ) );
			}
		}
	}
}
