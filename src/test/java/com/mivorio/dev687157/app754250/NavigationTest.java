/*
 * Drives the app's two screens under Robolectric. The grid has no Up, while the viewer has one.
 * Pressing Up starts the grid with CLEAR_TOP and finishes the viewer. About shows the name and
 * version in a dialog. events gathers the analytics lines logged under the Analytics tag. With ads
 * off, the banner containers stay hidden and empty.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void upFromTheViewerReturnsToTheGrid() {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        assertEquals("Photo Gallery", grid.getSupportActionBar().getTitle());
        // The grid is the first screen, so its Up option must be off.
        assertEquals(0, grid.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // The viewer is not the first screen in the class list, so its Up option must be on.
        Gallery130916_Content viewer = Robolectric.buildActivity(Gallery130916_Content.class,
                new Intent().putExtra("index_position", 2)).setup().get();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, viewer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Clicking android.R.id.home is how the test presses Up.
        shadowOf(viewer).clickMenuItem(android.R.id.home);

        // The intent must name the grid's full class name, built from the package name and the
        // first class name.
        Intent up = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Gallery130916.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        RoboMenu menu = new RoboMenu(grid);
        // The test builds the menu itself by calling onCreateOptionsMenu on a RoboMenu.
        grid.onCreateOptionsMenu(menu);
        assertEquals("About", menu.findItem(R.id.about).getTitle());

        shadowOf(grid).clickMenuItem(R.id.about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is about_version filled in with the installed version name.
        assertEquals("Version 1.0", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Photo Gallery", ((TextView) about.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void analyticsSendsTheLaunchAndEachPageViewWhileASessionRuns() {
        Robolectric.buildActivity(Gallery130916.class).setup();
        Robolectric.buildActivity(Gallery130916_Content.class).setup();
        // One launch event comes first, then one page view for each screen start, each carrying
        // the package name.
        assertEquals(List.of(
                "event app_launch {package_name=com.mivorio.dev687157.app754250}",
                "event page_view {activity_type=Photo Index, package_name=com.mivorio.dev687157.app754250}",
                "event page_view {activity_type=Photo, package_name=com.mivorio.dev687157.app754250}"), events());

        // Once the session has ended, a further screen start logs nothing, so the count stays at
        // three.
        AnalyticsHelper.endSession();
        Robolectric.buildActivity(Gallery130916.class).setup();
        assertEquals(3, events().size());
    }

    @Test
    public void withAdsOffTheBannerContainerStaysHiddenAndEmpty() {
        LinearLayout gridAds = (LinearLayout) Robolectric.buildActivity(Gallery130916.class).setup().get()
                .findViewById(R.id.contentAdLayout);
        LinearLayout viewerAds = (LinearLayout) Robolectric.buildActivity(Gallery130916_Content.class).setup().get()
                .findViewById(R.id.contentAdLayout);
        for (LinearLayout ads : new LinearLayout[]{gridAds, viewerAds}) {
            assertEquals(View.GONE, ads.getVisibility());
            assertEquals(0, ads.getChildCount());
        }

        MivorioActivity.AdsConfig config = new MivorioActivity.AdsConfig();
        // A network of "none" or empty turns ads off, and any other name turns them on.
        assertFalse(config.isEnabled(RuntimeEnvironment.getApplication(), "none"));
        assertFalse(config.isEnabled(RuntimeEnvironment.getApplication(), ""));
        assertTrue(config.isEnabled(RuntimeEnvironment.getApplication(), "network"));
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Only messages starting with "event " are kept, leaving out other lines logged under
            // the tag.
            if (item.msg.startsWith("event ")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
