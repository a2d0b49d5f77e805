/*
 * Checks setting a photo as wallpaper from the grid's context menu and from the viewer's menu.
 * With the storage write permission, the photo is copied into a folder under the public Pictures
 * directory, inserted as a media row and offered in a chooser around an attach-data intent.
 * Without the permission, a rationale dialog decides whether it is requested, and a grant resumes
 * the export. When no activity can take that intent, the wallpaper is set directly and a toast
 * follows the wallpaper-changed broadcast.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The test application, whose shadow grants permissions and whose content resolver records
     * inserts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withThePermissionThePhotoIsExportedAndOfferedToSetAs() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        Gallery130916 grid = startGrid();
        TestScreens.chooseFromContextMenu(((RecyclerView) grid.findViewById(R.id.recycler)).getChildAt(0), "Set as wallpaper");
        assertExportedAndOffered(grid, "wallpaper.jpg", "photo_1.jpg");

        Gallery130916_Content viewer = Robolectric.buildActivity(Gallery130916_Content.class,
                new Intent().putExtra("index_position", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(viewer).clickMenuItem(R.id.set_as_wallpaper);
        // The viewer's export is expected as wallpaper1.jpg, since wallpaper.jpg from the grid
        // already exists in this test.
        assertExportedAndOffered(viewer, "wallpaper1.jpg", "photo_2.jpg");
    }

    @Test
    public void withoutThePermissionTheRationaleAsksAndAGrantCarriesOn() throws Exception {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        Gallery130916 grid = startGrid();
        RecyclerView recycler = (RecyclerView) grid.findViewById(R.id.recycler);

        TestScreens.chooseFromContextMenu(recycler.getChildAt(2), "Set as wallpaper");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(grid).getLastRequestedPermission());

        TestScreens.chooseFromContextMenu(recycler.getChildAt(2), "Set as wallpaper");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting it requests only the write permission, with request code 2, the code the
        // result below is delivered with.
        assertEquals(2, shadowOf(grid).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{WRITE}, shadowOf(grid).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(WRITE);
        // Robolectric records the request but never answers it, so the grant is given and the
        // result handed to the activity by hand.
        grid.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertExportedAndOffered(grid, "wallpaper.jpg", "photo_3.jpg");
    }

    @Test
    public void withNoSetAsAppTheWallpaperIsSetAndAToastFollowsItsBroadcast() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        // With activity checks on, starting an intent that nothing resolves throws, and the app is
        // expected to fall back to setting the wallpaper itself.
        shadowOf(app).checkActivities(true);
        Gallery130916 grid = startGrid();

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // A wallpaper change before the app has set one shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        TestScreens.chooseFromContextMenu(((RecyclerView) grid.findViewById(R.id.recycler)).getChildAt(3), "Set as wallpaper");
        // Grid position 3 sets the system wallpaper bitmap directly; its width matches the
        // 480-pixel photo.
        assertEquals(480, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    private static Gallery130916 startGrid() {
        Gallery130916 grid = Robolectric.buildActivity(Gallery130916.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /**
     * Checks that fileName in the app's Pictures folder holds the photo's exact bytes. It also
     * checks that the next started intent is a chooser around an attach-data intent whose data is
     * a row under the external images URI, and that the latest recorded media insert holds the
     * exported file's path.
     */
    private void assertExportedAndOffered(Activity activity, String fileName, String photo) throws Exception {
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Kimi No Na Wa wallpaper/" + fileName);
        assertArrayEquals(TestScreens.readAsset(photo), Files.readAllBytes(exported.toPath()));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        Uri row = attach.getData();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), row.toString().substring(0, row.toString().lastIndexOf('/')));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(exported.getAbsolutePath(),
                inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
    }
}
