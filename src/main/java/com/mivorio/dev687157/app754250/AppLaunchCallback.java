/*
 * Implements a() of com.flurry.android.b by passing the package name as a key and value pair, then
 * sending an app_launch event that carries the same package_name.
 */
package com.mivorio.dev687157.app754250;

import java.util.HashMap;
import java.util.Map;

final class AppLaunchCallback implements com.flurry.android.b
{
	@Override
	public final void a()
	{
		com.flurry.android.a.a( "package_name", "com.mivorio.dev687157.app754250" );

		Map<String,String> parameters = new HashMap<>();

		parameters.put( "package_name", "com.mivorio.dev687157.app754250" );
		com.flurry.android.a.a( "app_launch", parameters );
	}
}
