/*
 * FallbackNetworkBase variant that does nothing: type id 0, unavailable, and both view methods
 * return false without changing the given views.
 */
package com.mivorio.dev687157.app754250;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpScrollHandler extends FallbackNetworkBase
{
	@Override
	protected final int getTypeId()
	{
		return 0;
	}
	
	@Override
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override
	protected final boolean setUpView(Activity context, View rootView)
	{
		return false;
	}

	@Override
	public final boolean addToContainer(Activity context, ViewGroup rootView, int action)
	{
		return false;
	}
}
