package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the photos' asset folder, a long press and a choice from the context menu
 * that it opens, and waiting for work that the app hands to a thread and back to the main looper.
 */
final class TestScreens {
    /**
     * Relative to the assets root; readAsset and the provider Uris in the tests both build on it.
     */
    static final String PHOTO_DIR = "Gallery130916/gallery_754250_687157_130916/";

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running main-looper work each time so
     * results posted back from a thread arrive. If the condition never holds, it fails with "timed
     * out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void chooseFromContextMenu(View view, String title) {
        // The view must consume the long press, or no menu opens.
        assertTrue(view.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no item's text equals title exactly.
        throw new AssertionError("no " + title + " in the context menu");
    }

    static byte[] readAsset(String photo) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(PHOTO_DIR + photo)) {
            return in.readAllBytes();
        }
    }
}
