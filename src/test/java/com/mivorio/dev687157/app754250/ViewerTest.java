/*
 * Checks the photo viewer. Tapping a grid cell starts it on that photo's page, with title, caption
 * and a loaded image. The captions menu item hides or shows the caption panel on every page the
 * pager holds, keeps that choice across recreation and applies it to pages created later. Pages
 * are reached through the pager adapter's fragment references via page(), after idling the main
 * looper.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Test
    public void openingAPhotoFromTheGridLandsOnItsPage() throws Exception {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) grid.findViewById(R.id.recycler)).getChildAt(2).performClick();

        // Under Robolectric the tap only records the started intent, so it is read back and used
        // to build the viewer, carrying the tapped position 2.
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(Gallery130916_Content.class.getName(), started.getComponent().getClassName());
        Gallery130916_Content viewer = Robolectric.buildActivity(Gallery130916_Content.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, viewer.viewPager.getCurrentItem());
        View page = page(viewer, 2);
        assertEquals("Blue Triangle", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals("A blue triangle on a pale grey ground.",
                ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.caption_panel).getVisibility());
        ImageView photo = (ImageView) page.findViewById(R.id.photo);
        // The image arrives through a background thread and a post back to the main looper, so
        // waitFor polls until the drawable is set.
        TestScreens.waitFor(() -> photo.getDrawable() != null);
        assertEquals(480, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void captionsToggleOnEveryLivePageAndSurviveRecreation() throws Exception {
        Intent intent = new Intent().putExtra("index_position", 1);
        ActivityController<Gallery130916_Content> controller =
                Robolectric.buildActivity(Gallery130916_Content.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(controller.get()).clickMenuItem(R.id.captions);
        // Idles the main looper with its clock moved a second forward, so work the toggle posts
        // with a delay has run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page(controller.get(), 1).findViewById(R.id.caption_panel).getVisibility());
        // Page 2, the neighbour the pager keeps alive beside page 1, is hidden too, not only the
        // current page.
        assertEquals(View.GONE, page(controller.get(), 2).findViewById(R.id.caption_panel).getVisibility());

        // Recreation rebuilds the activity and its fragments; both the current page and the hidden
        // captions must come back.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().viewPager.getCurrentItem());
        assertEquals(View.GONE, page(controller.get(), 1).findViewById(R.id.caption_panel).getVisibility());

        // Page 3 was not alive before, so this checks that a newly created page starts with
        // captions hidden.
        controller.get().viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(controller.get(), 3).findViewById(R.id.caption_panel).getVisibility());

        shadowOf(controller.get()).clickMenuItem(R.id.captions);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(controller.get(), 3).findViewById(R.id.caption_panel).getVisibility());
    }

    private static View page(Gallery130916_Content viewer, int position) {
        Fragment fragment = viewer.pagerAdapter.fragmentRefs.get(position).get();
        assertNotNull(fragment);
        return fragment.getView();
    }
}
