/*
 * Static helpers for activities. One finds the running context's position in the activity class
 * list resource; the other routes the home and about menu items to MenuActions.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class NavigationHelper {

    /**
     * Entries are class names relative to the app package, so package a.b with entry Main matches
     * class a.b.Main. Returns -1 when no entry matches.
     */
    static int findActivityIndex(Context context) {
		int result = -1;
		
		String[] classNames = context.getResources().getStringArray(R.array.activity_000_classes);
		String packageName = context.getClass().getName();
		String packagePrefix = context.getPackageName() + ".";
		for (int i = 0, len = classNames.length; i < len; i++) {
			String className = classNames[i];
			if (packageName.equals(packagePrefix + className)) {
				result = i;
				break;
			}
		}
		
		return result;
	}

    /**
     * Any other item id returns false, so the caller can pass it on.
     */
    static boolean handleMenuItem(AppCompatActivity context, MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				handled = MenuActions.navigateHome(context);
				break;
			case R.id.about:
				handled = MenuActions.showAbout(context);
				break;
			default:
				break;
		}
		
		return handled;
	}
}
