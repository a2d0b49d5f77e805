/*
 * Forwards activity start, resume and stop events to each adapter held in a static field, in one
 * fixed order shared by all three methods and skipping those that are null. As a FallbackListener
 * it keeps a static fallbackIndex: resetFallbackIndex sets it to 0, and loadNextFallbackNetwork
 * advances it and scans later indices for a network to pick. A picked network gets this manager as
 * its fallbackListener and is marked as a fallback. It is then asked to show an ad in a view found
 * inside the given view. All state is static, so every instance shares the same adapters and
 * index.
 */
package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdFallbackManager implements FallbackListener
{
	/**
	 * Compile-time constant; while it is false, the logging branches and the test network branch
	 * in loadNextFallbackNetwork are skipped.
	 */
	private static final boolean debugEnabled = false;
	private static final boolean testMode = false;

	/**
	 * Each lifecycle method calls only the adapter fields that are non-null.
	 */
	private static ActivityLifecycleHandler primaryAdapter;

	private static SplashAdAdapter bannerAdapter;

    private static NoOpClickHandler nativeAdAdapter;

    private static NoOpScrollHandler videoAdAdapter;

    private static NoOpTouchHandler splashAdapter;

    private static NoOpDragHandler testFallbackNetwork;

    private static AdNetwork rewardAdapter;

    private static NoOpSwipeHandler offerwallAdapter;

    private static RewardAdAdapter popupAdapter;

    private static PopupAdAdapter exitAdapter;

    private static NoOpHoverHandler pushAdapter;


	/**
	 * Position reached by the last loadNextFallbackNetwork call; it starts at 0 and
	 * resetFallbackIndex sets it back to 0.
	 */
	private static int fallbackIndex;

	/**
	 * With debugEnabled false this is max(0, 9) = 9, the highest index the fallback scan tries.
	 */
	private static final int maxFallbackCount = Math.max( debugEnabled ? 1 : 0, 9 );


	private static int adapterSlotC = -1;

	private static int adapterSlotD3 = -1;

	private static int adapterSlotE = -1;

	private static int adapterSlotF = -1;

	private static int adapterSlotG = -1;

	private static int adapterSlotH = 0;

	private static int adapterSlotI = -1;

	private static int adapterSlotJ = -1;

	private static int adapterSlotK = -1;

	private static int adapterSlotL = -1;

	private static int adapterSlotM = -1;

	private static int adapterSlotN = -1;

	private static int adapterSlotO = -1;

	private static int adapterSlotP = -1;

	private static int adapterSlotQ = -1;

	private static int adapterSlotR = -1;

	private static int adapterSlotS = -1;

	private static int adapterSlotT = -1;

	private static int adapterSlotU = -1;

	private static int adapterSlotV = -1;

	private static int adapterSlotW = -1;

	private static int adapterSlotX = -1;

	private static boolean loadFailed;


	static void onActivityStart( final Activity activity )
	{
		if( primaryAdapter != null )
		{
			primaryAdapter.onActivityStart( activity );
		}

		if( bannerAdapter != null )
		{
			bannerAdapter.onActivityStart( activity );
		}

		if( nativeAdAdapter != null )
		{
			nativeAdAdapter.onActivityStart( activity );
		}

		if( videoAdAdapter != null )
		{
			videoAdAdapter.onActivityStart( activity );
		}

		if( splashAdapter != null )
		{
			splashAdapter.onActivityStart( activity );
		}

		if( testFallbackNetwork != null )
		{
			testFallbackNetwork.onActivityStart( activity );
		}

		if( rewardAdapter != null )
		{
			rewardAdapter.onActivityStart( activity );
		}

		if( offerwallAdapter != null )
		{
			offerwallAdapter.onActivityStart( activity );
		}

		if( popupAdapter != null )
		{
			popupAdapter.onActivityStart( activity );
		}

		if( exitAdapter != null )
		{
			exitAdapter.onActivityStart( activity );
		}

		if( pushAdapter != null )
		{
			pushAdapter.onActivityStart( activity );
		}
	}

	static void onResumeIdle()
	{
	}

	static void onActivityResume( final Activity activity )
	{
		if( primaryAdapter != null )
		{
			primaryAdapter.onActivityResume( activity );
		}

		if( bannerAdapter != null )
		{
			bannerAdapter.onActivityResume( activity );
		}

		if( nativeAdAdapter != null )
		{
			nativeAdAdapter.onActivityResume( activity );
		}

		if( videoAdAdapter != null )
		{
			videoAdAdapter.onActivityResume( activity );
		}

		if( splashAdapter != null )
		{
			splashAdapter.onActivityResume( activity );
		}

		if( testFallbackNetwork != null )
		{
			testFallbackNetwork.onActivityResume( activity );
		}

		if( rewardAdapter != null )
		{
			rewardAdapter.onActivityResume( activity );
		}

		if( offerwallAdapter != null )
		{
			offerwallAdapter.onActivityResume( activity );
		}

		if( popupAdapter != null )
		{
			popupAdapter.onActivityResume( activity );
		}

		if( exitAdapter != null )
		{
			exitAdapter.onActivityResume( activity );
		}

		if( pushAdapter != null )
		{
			pushAdapter.onActivityResume( activity );
		}
	}

	static void onStopIdle()
	{
	}

	static void onActivityStop( final Activity activity )
	{
		if( primaryAdapter != null )
		{
			primaryAdapter.onActivityStop( activity );
		}

		if( bannerAdapter != null )
		{
			bannerAdapter.onActivityStop( activity );
		}

		if( nativeAdAdapter != null )
		{
			nativeAdAdapter.onActivityStop( activity );
		}

		if( videoAdAdapter != null )
		{
			videoAdAdapter.onActivityStop( activity );
		}

		if( splashAdapter != null )
		{
			splashAdapter.onActivityStop( activity );
		}

		if( testFallbackNetwork != null )
		{
			testFallbackNetwork.onActivityStop( activity );
		}

		if( rewardAdapter != null )
		{
			rewardAdapter.onActivityStop( activity );
		}

		if( offerwallAdapter != null )
		{
			offerwallAdapter.onActivityStop( activity );
		}

		if( popupAdapter != null )
		{
			popupAdapter.onActivityStop( activity );
		}

		if( exitAdapter != null )
		{
			exitAdapter.onActivityStop( activity );
		}

		if( pushAdapter != null )
		{
			pushAdapter.onActivityStop( activity );
		}
	}

	static void onDestroyIdle()
	{
	}

	/**
	 * Resetting to 0 makes the next loadNextFallbackNetwork scan again from index 1.
	 */
	@Override
	public final void resetFallbackIndex()
	{
		if( debugEnabled )
		{
			Log.v( "CodeGen", "resetting mCurrentFallbackIndex from " + fallbackIndex + " to 0" );
		}

		fallbackIndex = 0;
	}

	@Override
	public final void loadNextFallbackNetwork( final Activity activity, final View view )
	{
		FallbackNetworkBase fallbackNetwork = null;

		// Without a host view there is nothing to search for the ad view in, so the call returns
		// before fallbackIndex is touched.
		if( view == null )
		{
			return;
		}

		if( debugEnabled )
		{
			Log.v( "CodeGen", "getNextFallbackNetwork - mCurrentFallbackIndex is: " + fallbackIndex );
		}

		if( debugEnabled )
		{
			Log.v( "CodeGen", "getNextFallbackNetwork starting from: " + ( fallbackIndex + 1 ) );
		}

		// The index is pre-incremented and stored, so each call moves fallbackIndex on by one even
		// when nothing is picked; for example, from 0 the scan covers 1 to 9 and leaves
		// fallbackIndex at 1.
		int fallbackAdapterIndex = ++fallbackIndex;

		// With debugEnabled false the only branch that can pick a network is skipped, so the loop
		// just counts past maxFallbackCount and fallbackNetwork stays null.
		while( fallbackAdapterIndex <= maxFallbackCount )
		{
			// only the test mode fallback network can be picked here
			if( debugEnabled && fallbackAdapterIndex == -1 )
			{
				// Storing the picked index lets the next call continue after it.
				fallbackIndex = fallbackAdapterIndex;

				if( testFallbackNetwork == null )
				{
					// The test network is created on its first pick and reused after that.
					testFallbackNetwork = new NoOpDragHandler();
				}

				fallbackNetwork = testFallbackNetwork;

				break;
			}

			fallbackAdapterIndex++;
		}

		if( fallbackNetwork != null )
		{
			// The listener lets the network reach resetFallbackIndex and loadNextFallbackNetwork
			// on this manager through FallbackListener.
			fallbackNetwork.fallbackListener = this;
			fallbackNetwork.isFallback = true;
		}

		if( fallbackNetwork != null )
		{
			final View fallbackAdView;

			// The ad view is looked up inside the host view by the network's own view id; if none
			// is found, no ad is shown and the index stays advanced.
			fallbackAdView = AdType.findAdView( view, fallbackNetwork.getAdViewId() );

			if( fallbackAdView != null )
			{
				fallbackNetwork.showAd( activity, fallbackAdView );
			}
		}
	}
}
