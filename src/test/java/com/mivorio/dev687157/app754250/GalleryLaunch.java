package com.mivorio.dev687157.app754250;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric: the app's own Application is made from the
 * manifest, then the launcher screen is launched and laid out. Run it with the README's start
 * command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryLaunch {

    @Test
    public void launch() {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        // The main looper is idled so posted work, such as filling the grid, runs before the grid
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView photos = (RecyclerView) grid.findViewById(R.id.recycler);
        System.out.println("Title: " + grid.getSupportActionBar().getTitle());
        // getChildCount counts only the laid-out cells, which can be fewer than the adapter's
        // items.
        System.out.println("Photos in the grid: " + photos.getAdapter().getItemCount()
                + " (" + photos.getChildCount() + " shown)");
    }
}
