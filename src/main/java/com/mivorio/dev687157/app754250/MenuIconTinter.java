/*
 * Tints a menu item's icon with one color; a null item or icon is skipped.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {
	public static void tintMenuIcon(MenuItem item, int color) {
		if (item != null) {
			Drawable itemIcon = item.getIcon();
			if (itemIcon != null) {
                itemIcon = android.support.v4.graphics.drawable.DrawableCompat.wrap(itemIcon);
				// mutate gives the icon its own state, so the tint does not reach other users of
				// the same drawable.
				android.support.v4.graphics.drawable.DrawableCompat.setTint(itemIcon.mutate(), color);
				item.setIcon(itemIcon);
			}
		}
	}
}
