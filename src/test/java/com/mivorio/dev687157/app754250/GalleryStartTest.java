/*
 * Launches the grid screen under Robolectric and waits until every thumbnail cell has a drawable.
 * It then checks that there is one thumbnail per photo and that the grid has four columns. Each
 * shown bitmap must match its asset in width and in one sampled pixel.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryStartTest {

    @Test
    public void gridShowsEveryPhotoLoadedFromItsAsset() throws Exception {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        RecyclerView recycler = (RecyclerView) grid.findViewById(R.id.recycler);
        String[] thumbnails = grid.getResources().getStringArray(R.array.Gallery130916_photo_index_files);

        // The wait holds back while any laid-out cell still lacks a drawable. It also holds back
        // until the number of cells equals the number of thumbnail names, so all cells must be
        // present.
        TestScreens.waitFor(() -> {
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (((ImageView) recycler.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                    return false;
                }
            }
            return recycler.getChildCount() == thumbnails.length;
        });

        // The two resource arrays must be the same length, one thumbnail for each photo.
        assertEquals(grid.getResources().getStringArray(R.array.Gallery130916_photo_files).length, thumbnails.length);
        assertEquals(4, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        for (int i = 0; i < thumbnails.length; i++) {
            // Child i is taken as the cell for thumbnail i, which relies on all cells being laid
            // out in order.
            ImageView thumbnail = (ImageView) recycler.getChildAt(i).findViewById(R.id.thumbnail);
            Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            try (InputStream asset = grid.getAssets().open(TestScreens.PHOTO_DIR + thumbnails[i])) {
                Bitmap expected = BitmapFactory.decodeStream(asset);
                assertEquals(expected.getWidth(), shown.getWidth());
                // The pixel at (80, 80) must exist, so each thumbnail has to be more than 80
                // pixels wide and tall.
                assertEquals(expected.getPixel(80, 80), shown.getPixel(80, 80));
            }
        }
    }
}
