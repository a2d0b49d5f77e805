/*
 * Carries a drawable decoded by the ImageLoader worker to the handler's thread, where it goes to
 * the request's callback unless that callback is null.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable
{
	final ImageLoader.LoadRequest request;
	final BitmapDrawable drawable;

	DeliverDrawableTask( final ImageLoader.LoadRequest request, final BitmapDrawable drawable )
	{
		super();

		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run()
	{
		if( request.callback != null )
		{
			request.callback.onBitmapLoaded( drawable );
		}
	}
}
