/*
 * Checks that sharing a photo starts a chooser around a send intent whose stream is the photo's
 * content URI. The share can come from a long press in the grid, from the viewer's menu or from a
 * long press on the viewer's photo. A second test checks that the content provider behind those
 * URIs answers queries, types and opens with the bundled asset. Both tests build activities with
 * Robolectric and idle the main looper before touching views.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Scheme and provider authority with a trailing slash; a photo's URI is this plus the asset
     * folder and the file name, e.g. ending in photo_1.jpg.
     */
    private static final String AUTHORITY = "content://com.mivorio.dev687157.app754250.provider.FileAssetProvider/";

    @Test
    public void shareFromTheGridAndTheViewerSendsTheProviderUriOfThePhoto() {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        // Runs what setup posted to the main looper, so the grid's children exist before
        // getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        // Grid position 1 is expected to share photo_2.jpg: positions count from zero, file
        // numbers from one.
        TestScreens.chooseFromContextMenu(((RecyclerView) grid.findViewById(R.id.recycler)).getChildAt(1), "Share");
        assertSharedUri(grid, "photo_2.jpg");

        Gallery130916_Content viewer = Robolectric.buildActivity(Gallery130916_Content.class,
                new Intent().putExtra("index_position", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(viewer).clickMenuItem(R.id.share);
        assertSharedUri(viewer, "photo_4.jpg");
        // A long press on page 3's photo, reached through the pager adapter's reference to that
        // page's fragment, must share the same photo as the menu item did.
        TestScreens.chooseFromContextMenu(viewer.pagerAdapter.fragmentRefs.get(3).get().getView().findViewById(R.id.photo), "Share");
        assertSharedUri(viewer, "photo_4.jpg");
    }

    @Test
    public void providerServesThePhotoAssetToOtherApps() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(AUTHORITY + TestScreens.PHOTO_DIR + "photo_1.jpg");
        byte[] asset = TestScreens.readAsset("photo_1.jpg");

        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("photo_1.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(asset.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
        }
        assertEquals("image/jpeg", resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(asset, in.readAllBytes());
        }
        try (AssetFileDescriptor typed = resolver.openTypedAssetFileDescriptor(uri, "image/*", null)) {
            assertEquals(asset.length, typed.getLength());
        }

        // The test expects no photo_9.jpg asset, so opening it must fail with a
        // FileNotFoundException whose message names the whole URI.
        Uri missing = Uri.parse(AUTHORITY + TestScreens.PHOTO_DIR + "photo_9.jpg");
        try {
            resolver.openAssetFileDescriptor(missing, "r");
            fail();
        } catch (FileNotFoundException expected) {
            assertEquals("Unable to open " + missing, expected.getMessage());
        }
    }

    /**
     * Takes the next intent the activity started, so each call consumes one share in order; it
     * must be a chooser wrapping a send of a JPEG whose stream URI points at the given photo.
     */
    private static void assertSharedUri(Activity activity, String photo) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.parse(AUTHORITY + TestScreens.PHOTO_DIR + photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
