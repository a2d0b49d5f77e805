/*
 * Sends analytics events that each carry this app's package name, doing any work only when
 * com.flurry.android.a.a() returns true. isFlurryEnabled returns that same result, and endSession
 * calls b() under the same check.
 */
package com.mivorio.dev687157.app754250;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper
{
	public static void trackPageView( final String activityName )
	{
		if( com.flurry.android.a.a() )
		{
			Map<String,String> parameters = new HashMap<>();

			parameters.put( "package_name", "com.mivorio.dev687157.app754250" );

			// A null or empty name leaves activity_type out instead of sending a blank value.
			if( activityName != null && !activityName.equals( "" ) )
			{
				parameters.put( "activity_type", activityName );
			}

			com.flurry.android.a.a( "page_view", parameters );
		}
	}

	public static boolean isFlurryEnabled()
	{
		return com.flurry.android.a.a();
	}

	public static void endSession()
	{
		if( com.flurry.android.a.a() )
		{
			com.flurry.android.a.b();
		}
	}

	public static void trackBannerAd()
	{
		if( com.flurry.android.a.a() )
		{
			Map<String,String> parameters = new HashMap<>();

			parameters.put( "package_name", "com.mivorio.dev687157.app754250" );

			com.flurry.android.a.a( "banner_ad", parameters );
		}
	}
}
