package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Images are opened from assets by their url string, decoded on a single worker thread, and
 * delivered through the Handler created with this loader.
 */
public class ImageLoader
{
	private final static String TAG = ImageLoader.class.getName();

	final BitmapCache cache;

	private final ArrayList<LoadRequest> pendingRequests;
	private final Handler handler = new Handler();
	private final LoadWorker loaderTask = new LoadWorker();

	private WeakReference<Context> contextRef = null;

	private Thread loaderThread = new Thread( loaderTask );

	/**
	 * Set under the pendingRequests lock when the worker has found the queue empty and is about to
	 * finish, so that the next load starts a new worker.
	 */
	private boolean queueDrained = false;

	private ImageLoader( final BitmapCache cache, final Context context )
	{
		super();

		this.cache = cache;
		pendingRequests = new ArrayList<>();
		contextRef = new WeakReference<>( context );
	}

	public static ImageLoader create( final Context context )
	{
		return new ImageLoader( new MemoryBitmapCache(), context );
	}

	public final BitmapDrawable load( final String url, final LoadCallback callback )
	{
		BitmapDrawable result = null;

		// A key can exist while its soft reference has been cleared, so both the key and the
		// bitmap are checked.
		if( cache.contains( url ) )
		{
			Bitmap bitmap = cache.get( url );

			if( bitmap != null )
			{
				result = new BitmapDrawable( bitmap );
			}
		}

		if( result == null )
		{
			// queue background task for loading or decoding image from binary
			final LoadRequest request = new LoadRequest( url, callback );
			synchronized( pendingRequests )
			{
				pendingRequests.add( request );

				// A Thread can be started only once, so a worker that has finished, or has found the
				// queue empty and is about to finish, is replaced with a new Thread that runs the
				// same task.
				if( loaderThread.getState() == Thread.State.NEW )
				{
					loaderThread.start();
				}
				else if( loaderThread.getState() == Thread.State.TERMINATED || queueDrained )
				{
					queueDrained = false;
					loaderThread = new Thread( loaderTask );
					loaderThread.start();
				}
			}
		}

		// Returns null when the image is not cached yet; the callback then receives it later.
		return result;
	}

	public interface LoadCallback
	{
		void onBitmapLoaded( BitmapDrawable drawable );
	}

	final class LoadRequest
	{
		final String url;

		final LoadCallback callback;

		public LoadRequest( final String url, final LoadCallback callback )
		{
			super();
			this.url = url;
			this.callback = callback;
		}
	}

	final class LoadWorker implements Runnable
	{
		@Override
		public final void run()
		{
			synchronized( this )
			{
				// The queue is drained until it is found empty, which gives a null request and
				// stops the loop.
				while( true )
				{
					LoadRequest request;

					synchronized( pendingRequests )
					{
						queueDrained = pendingRequests.isEmpty();
						request = queueDrained ? null : pendingRequests.remove( 0 );
					}

					if( request != null )
					{
						if( cache.contains( request.url ) && cache.get( request.url ) != null )
						{
							handler.post( new DeliverCachedTask( ImageLoader.this, request ) );
						}
						else
						{
							Context context = null;

							if( contextRef != null )
							{
								context = contextRef.get();
							}

							if( context != null )
							{
								try
								{
									InputStream is = context.getResources().getAssets().open( request.url );

									try
									{
										final Bitmap bitmap = BitmapDecoder.decodeSampled( is );

										if( bitmap != null )
										{
											cache.put( request.url, bitmap );
											BitmapDrawable drawable = new BitmapDrawable( context.getResources(), bitmap );

											handler.post( new DeliverDrawableTask( request, drawable ) );
										}
									}
									finally
									{
										is.close();
									}
								}
								catch( IOException ignored )
								{
									// images that cannot be read are skipped
								}
							}
						}
					}
					else
					{
						// request should break if the next request is null
						break;
					}
				}
			}
		}
	}

	protected static final class MemoryBitmapCache implements BitmapCache
	{
		/**
		 * Soft references let the system reclaim bitmaps under memory pressure, so cached entries
		 * may later read back as null.
		 */
		private final HashMap<String, SoftReference<Bitmap>> cacheMap = new HashMap<>();

		public MemoryBitmapCache()
		{
			super();
		}

		/**
		 * Callers must check contains first, because a missing key makes cacheMap.get return null.
		 */
		@Override
		public final synchronized Bitmap get( final String key )
		{
			return cacheMap.get( key ).get();
		}

		@Override
		public final synchronized void put( final String key, final Bitmap bitmap )
		{
			cacheMap.put( key, new SoftReference<>( bitmap ) );
		}

		@Override
		public final synchronized boolean contains( final String key )
		{
			return cacheMap.containsKey( key );
		}
	}

	protected interface BitmapCache
	{
        Bitmap get( String key );

		void put( String key, Bitmap bitmap );

		boolean contains( String key );
	}
}
