/*
 * Shows the gallery's bundled asset photos in a swipeable pager with one fragment per entry of the
 * photo file array, and lets the user share the current photo or set it as wallpaper from the
 * options or context menu. The pager adapter builds each page from the parallel file, title and
 * caption arrays. It keeps weak references to live fragments so that a caption toggle can reach
 * every loaded page. A wallpaper request first passes a storage-permission check; once granted,
 * the asset is copied into a Pictures subfolder, found or registered in the media store, and
 * offered through an attach-data chooser, with a direct WallpaperManager stream as the fallback. A
 * receiver registered in onCreate and unregistered in onDestroy shows a success toast when the
 * system reports a wallpaper change while a direct set is pending.
 */
package com.mivorio.dev687157.app754250;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen photo pager for the Gallery130916 assets, with options to share an image or set it
 * as wallpaper. Because this activity is itself the pager listener, the onPageScrollStateChanged,
 * onPageScrolled and onPageSelected overrides below are the page callbacks.
 */
public class Gallery130916_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {

	PhotoViewPager viewPager;
    PhotoPagerAdapter pagerAdapter;
    int currentIndex = -1;
	/**
	 * When true, onCreate moves the pager to the position given by the launching intent's
	 * "index_position" extra.
	 */
	private boolean useIntentIndex = true;
	/**
	 * Set to 2 by requestStoragePermission and used by the rationale dialog's request;
	 * onRequestPermissionsResult only acts on code 2.
	 */
	private int permissionRequestCode;
    /**
     * This starts as the negation of WallpaperSupport.isDisabled(), so the wallpaper menu entries
     * appear only when that check returns false.
     */
    private boolean wallpaperEnabled = !WallpaperSupport.isDisabled();
    /**
     * Gates the share menu entries and makes createShareIntent return null when false.
     */
    private boolean shareEnabled = true;
    /**
     * Initial caption state for a fresh launch; when false, onCreateOptionsMenu also removes the
     * captions toggle.
     */
    private boolean captionsByDefault = true;
    /**
     * Registered for ACTION_WALLPAPER_CHANGED in onCreate; it must be unregistered in onDestroy to
     * match.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * Set just before a direct WallpaperManager.setStream call and cleared on failure or by the
     * receiver, so only changes started here produce the success toast.
     */
    private boolean wallpaperPending = false;
    /**
     * Caption visibility shared by every page: saved under "CaptionState", passed to each fragment
     * built by getItem, and flipped by the captions menu item.
     */
    private boolean captionsVisible = captionsByDefault;
    /**
     * Static, so one configuration is shared by all instances of this screen.
     */
    private static MivorioActivity.AdsConfig adsConfig = new MivorioActivity.AdsConfig();
	/**
	 * Assigned in onCreate before the adapter is created and attached, so pages built by getItem
	 * receive this loader.
	 */
	private ImageLoader imageLoader = null;
    /**
     * Export this asset to device so that it is retrievable via normal means.
     * @param position the pager position to be exported
     * @param isWallpaper Will be true if this image is to be set as wallpaper
     * @return a Uri which points to the file on device.
     */
    private Uri exportImage(int position, boolean isWallpaper) {
        File dest = null;
        // getPhotoPath leaves the result empty for an out-of-range position or a blank entry, and
        // the method then returns null.
        String asset = getPhotoPath(position);
        if (asset != "") {
            Uri uri = Uri.parse(asset);
            String ext = null;
            String fileName = null;
            Uri retUri = null;
            if (uri != null) {
                String urlFileName = uri.getLastPathSegment();
                // The extension keeps its leading dot, so a segment "sunset.png" gives ".png".
                String urlExtension = urlFileName.substring(urlFileName.lastIndexOf("."));

                // A wallpaper export uses the base name "wallpaper" plus the asset's own
                // extension, so repeated exports become wallpaper.png, wallpaper1.png and so on
                // through uniqueFilePath.
                if (isWallpaper) {
                    if (urlFileName != null && !"".equals(urlFileName)) {
                        ext = urlFileName.substring(urlFileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        ext = ".jpg";
                    }
                } else {
                    if (urlFileName != null && !"".equals(urlFileName)) {
                        fileName = urlFileName;
                        ext = urlExtension;
                    } else {
                        fileName = "image";
                        ext = ".jpg";
                    }
                }

                File file;
                // On FROYO and later the public Pictures directory comes from the platform API;
                // earlier releases build the same Pictures path by hand under the external storage
                // root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Kimi No Na Wa wallpaper");
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Kimi No Na Wa wallpaper");
                }


                // Creates the folder and any missing parents on the first export.
                if (!file.exists()) {
                    file.mkdirs();
                }
                String path = file.getAbsolutePath();
                if (path != null) {
                    path = uniqueFilePath(path, fileName, ext);
                }
                if (path != null) {
                    retUri = Uri.parse(path);
                    if (retUri != null) {
                        dest = new File(retUri.getPath());
                    }
                }

                if (dest != null) {
                    try {
                        // openFd needs the asset to be stored uncompressed in the package;
                        // otherwise it throws IOException, which lands in the catch below.
                        AssetFileDescriptor afd = getResources().getAssets().openFd(asset);
                        copyAsset(afd, dest);
                        // Broadcasting the file URI asks the media scanner to index the new file,
                        // so gallery apps and the media store query in setAsWallpaper can find it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(retUri);
                        this.sendBroadcast(mediaScanIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so the caller finds no file to offer.
                        dest.delete();
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
                // The URI is returned even after a failed copy has deleted the file, so callers
                // such as setAsWallpaper check the media store or the file's existence before
                // using it.
                return retUri;
            }
        }
        // Reached only when the position maps to no asset.
        return null;
    }

    private static String uniqueFilePath(String dirPath, String fileName, String ext) {
        File file;
        String fileNameNumbered = fileName + ext;
        file = new File(dirPath, fileNameNumbered);
        for (int i = 1; file.exists(); i++) {
            fileNameNumbered = fileName + i + ext;
            file = new File(dirPath, fileNameNumbered);
        }
        return "file://" + dirPath + File.separator + fileNameNumbered ;
    }
    /**
     * Applies caption visibility to the page at index and ignores indices outside the adapter
     * range, such as position + 1 on the last page. instantiateItem returns the fragment already
     * held for that position or builds one through getItem, and it refreshes that position's entry
     * in fragmentRefs.
     */
    private void setFragmentCaptions(int index, boolean captionsVisible, boolean animate){
        if (index < 0 || index >= pagerAdapter.getCount()) {
            return;
        }
        PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(viewPager, index);
        if (fragment != null) {
            fragment.setCaptionsVisible(captionsVisible, animate);
        }
    }
	@Override
	protected final boolean isLoadingEnabled()
	{
		return true;
	}

    /**
     * Streams the asset into dest in 8 KB chunks until read returns -1. Any IOException from
     * copying or closing is printed and rethrown, so exportImage can delete the partial file and
     * show the failure toast.
     */
    private static void copyAsset(AssetFileDescriptor afd, File dest) throws IOException {
        byte[] buffer = new byte[8192];
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(afd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(dest));
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Returns a chooser wrapping ACTION_SEND for the photo at position, or null when sharing is
     * off or the position has no asset. The stream URI is the app's asset content provider with
     * the asset path appended, so unlike the wallpaper path nothing is exported to storage. The
     * MIME type is always image/jpeg.
     */
    private Intent createShareIntent(int position) {
        Intent intent = null;
        if (shareEnabled) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            String asset = getPhotoPath(position);
            if (asset != "") {
                Uri uri = Uri.parse("content://com.mivorio.dev687157.app754250.provider.FileAssetProvider/" + asset);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                intent = null;
            }
            if (intent != null) {
                intent = Intent.createChooser(intent, getString(R.string.share_using));
            }
        }
        return intent;
    }

    /**
     * Maps a pager position to an asset path under the gallery folder. For example, entry "a.jpg"
     * at position 0 gives "Gallery130916/gallery_754250_687157_130916/a.jpg". The file array is
     * re-read from resources on each call.
     */
    private String getPhotoPath(int pos) {
        String asset = "";
        String[] files = getResources().getStringArray(R.array.Gallery130916_photo_files);
        if (pos >= 0 && pos < files.length) {
            if (files[pos] != "") {
                asset = "Gallery130916/gallery_754250_687157_130916/" + files[pos];
            }
        }
        return asset;
    }

    /**
     * Uses one of two strategies. Before GINGERBREAD, when WallpaperCompat reports that
     * attach-data is unsupported, the asset stream goes straight to WallpaperManager. Otherwise
     * the asset is exported, matched to or inserted into the media store, and handed to an
     * ACTION_ATTACH_DATA chooser, so another app performs the actual wallpaper change. Nothing
     * happens when wallpaperEnabled is false.
     */
    private void setAsWallpaper(int position) {
        Uri uri = null;
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.canAttachData()) {
                String asset = getPhotoPath(position);
                if (asset != "") {
                    try {
                        // The flag is raised before setStream so that the WALLPAPER_CHANGED
                        // broadcast this triggers shows the success toast; the catch lowers it so
                        // no toast follows a failure.
                        wallpaperPending = true;
                        InputStream is = getResources().getAssets().open(asset);
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        try {
                            wallpaperManager.setStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                String asset = getPhotoPath(position);
                if (asset != "") {
                    // wallpaperEnabled is true inside this branch, so the export takes the
                    // "wallpaper" file name.
                    Uri exportedUri = exportImage(position, wallpaperEnabled);
                    File dstFile = new File(exportedUri.getPath());
                    String dstPath = dstFile.getAbsolutePath();
                    // Looks the exported file up by its DATA path, so a row the media scanner has
                    // already created is reused instead of duplicated.
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[] { MediaStore.Images.Media._ID },
                            MediaStore.Images.Media.DATA + "=? ",
                            new String[] { dstPath }, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                    } else if (dstFile.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, dstPath);
                        uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    if (uri != null) {
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        // The grant flags let the app picked in the chooser open the media store
                        // URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        // NEW_TASK is added to the chooser intent after wrapping, so it applies to
                        // the chooser activity itself.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            if (WallpaperCompat.isChooserAvailable()) {
                                WallpaperCompat.openChooser(this);
                            } else {
                                try {
                                    if (asset != "") {
                                        try {
                                            wallpaperPending = true;
                                            InputStream is = getResources().getAssets().open(asset);
                                            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                            try {
                                                wallpaperManager.setStream(is);
                                            } finally {
                                                is.close();
                                            }
                                        } catch (IOException ioEx) {
                                            wallpaperPending = false;
                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (NullPointerException npe) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Gates wallpaper setting on WRITE_EXTERNAL_STORAGE, which the export into public storage
     * needs. If the permission is already granted, the current page is set at once. Otherwise the
     * code shows a rationale dialog whose OK button requests the permission, or it requests the
     * permission directly. onRequestPermissionsResult continues with setAsWallpaper when the
     * permission is granted. Both request paths use code 2.
     */
    private void requestStoragePermission(){
        permissionRequestCode = 2;
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED){
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                String message = getString(R.string.file_save_permission_request);
                android.content.DialogInterface.OnClickListener dlg = new android.content.DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which){
                        switch(which){
                            case android.content.DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Gallery130916_Content.this, new String[] { permission }, permissionRequestCode);
                                break;
                            case android.content.DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                // Cancel dismisses the dialog without requesting the permission, so no wallpaper
                // is set.
                new android.support.v7.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, dlg).setNegativeButton(android.R.string.cancel, dlg).create().show();
            } else{
                ActivityCompat.requestPermissions(this,new String[]{permission}, 2);
            }
        }else{
            setAsWallpaper(viewPager.getCurrentItem());
        }
    }
	@Override
	protected final void setMainLayout()	{
		setContentView(R.layout.photo_main);
	}

	@Override
	protected final boolean checkAdsEnabled(){
		// Ads on this screen follow the shared static configuration queried with the key "none".
		return adsConfig.isEnabled(this, "none");
	}

    @Override
    public final String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityType() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery130916_activity_title);
    }

    // Photo screens use the pinned variant of the detail theme.
    @Override
    protected final int getThemeStyle() {
        // Only the two unpinned detail styles are swapped for their pinned counterparts; any other
        // style from the base class passes through unchanged.
        int style = super.getThemeStyle();
        if (style == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            style = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (style == R.style.DetailOverrides_UnpinnedNoImage) {
            style = R.style.DetailOverrides_PinnedNoImage;
        }
        return style;
    }

    /**
     * Dispatches on the group id assigned in onCreateContextMenu: group 1 is wallpaper and group 3
     * is share. Group 2 is consumed without action, and any other group goes to the base class.
     * Handled groups return true even when their feature is switched off.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean ret;
        int position = viewPager.getCurrentItem();
        if (position != -1) {
            switch (item.getGroupId()) {
                case 1:
                    if (wallpaperEnabled) {
                        requestStoragePermission();
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (shareEnabled) {
                        Intent intent = createShareIntent(position);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                    break;
                default:
                    return super.onContextItemSelected(item);
            }
            ret = true;
        } else {
            ret = super.onContextItemSelected(item);
        }
        return ret;
    }

    /**
     * Order matters here. captionsVisible and imageLoader are set before the adapter is created
     * and attached, so the first pages built by getItem get the restored caption state and a
     * loader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		initViews();

        if (savedInstanceState != null) {
            // A saved bundle without the key falls back to visible captions rather than to
            // captionsByDefault.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsVisible = captionsByDefault;
        }
		imageLoader = ImageLoader.create(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        registerReceiver(wallpaperReceiver, filter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);
        // Converts 16 dp to pixels for the gap between pages; at a density of 2.0 this gives 32
        // px.
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        viewPager.setPageMargin(margin);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        if (useIntentIndex) {
            int position = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                position = extras.getInt("index_position", -1);
            }
            // -1 means the extra is absent; otherwise the pager jumps there without a scroll
            // animation.
            if (position != -1) {
                viewPager.setCurrentItem(position, false);
            }
        }
		AdManager.showBanner(this, findViewById(R.id.contentAdLayout), AdType.Slot.BANNER);
    }

    /**
     * Items are added only for enabled features, and their group ids 1 and 3 are what
     * onContextItemSelected dispatches on.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);

        if (wallpaperEnabled) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        MenuItem item;
        if (menu != null) {
            // The inflated menu is trimmed: the captions toggle goes when captions start hidden by
            // default, and the wallpaper item goes when wallpaper is disabled.
            if (!captionsByDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (shareEnabled) {
            // The share item is added in code rather than inflated, and it is always shown as an
            // action with its icon.
            item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (item != null) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(R.drawable.ic_share_black_24dp);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; skipping this would leak the receiver after the
        // activity is destroyed.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.captions:
                // Flips the shared flag, animates the change on the visible page, and then applies
                // it without animation to every other page still referenced in fragmentRefs.
                // Cleared references yield null and are skipped, and pages built later pick up
                // captionsVisible through getItem.
                captionsVisible = !captionsVisible;
                int pos = viewPager.getCurrentItem();
                setFragmentCaptions(pos,captionsVisible,true);
                for(int i = 0; i < pagerAdapter.getCount(); ++i){
                    WeakReference<Fragment> fragmentWeakRef = pagerAdapter.fragmentRefs.get(i);
                    PhotoViewerFragment fragment = null;
                    if (fragmentWeakRef != null) {
                        fragment = (PhotoViewerFragment)(fragmentWeakRef.get());
                    }
                    if(i != pos && fragment != null ) {
                        fragment.setCaptionsVisible(captionsVisible,false);
                    }
                }
                break;
            case R.id.set_as_wallpaper:
                requestStoragePermission();
                break;
            case R.id.share:{
                Intent i = createShareIntent(viewPager.getCurrentItem());
                startActivity(i);
                break;
            }
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, both the page at position and the neighbour coming in on the right get
        // the current caption state; setFragmentCaptions ignores position + 1 past the last page.
        setFragmentCaptions(position, captionsVisible, false);
        setFragmentCaptions(position+1, captionsVisible, false);
    }

    @Override
    public final void onPageSelected(int position) {
        viewPager.currentPageView = null;
        setFragmentCaptions(position, captionsVisible, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults){
        switch(requestCode){
            case 2:
                // Only the first result is checked because a single permission was requested; on
                // denial nothing further happens.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    setAsWallpaper(viewPager.getCurrentItem());
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Re-reads the caption state that onCreate already restored, using the same key and
            // the same default of true.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Stored under "CaptionState", the key read back in onCreate and
            // onRestoreInstanceState.
            savedInstanceState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
	
	/**
	 * Builds one PhotoViewerFragment per photo file entry and tracks the live fragments in
	 * fragmentRefs by position, so the activity can update captions on pages that are already
	 * loaded.
	 */
	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Weak references let the state adapter release fragments normally; an entry may therefore
         * return null from get, and callers must check for it.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container,position,object);
            // Clears the stored reference for a destroyed page so caption updates skip it.
            WeakReference<Fragment> fragmentWeakRef = fragmentRefs.get(position);
            if (fragmentWeakRef != null) {
                fragmentWeakRef.clear();
            }
        }

        @Override
        public int getCount() {
            // The page count equals the length of the file array, which is read from resources on
            // each call.
            return getResources().getStringArray(R.array.Gallery130916_photo_files).length;
        }

        @Override
        public Fragment getItem(int position) {
            Resources r = getResources();
            Fragment f = null;
            if (r != null) {
                // The titles and captions arrays are indexed by the same position, so each must be
                // at least as long as the file array.
                String[] files = r.getStringArray(R.array.Gallery130916_photo_files);
                String[] titles = r.getStringArray(R.array.Gallery130916_photo_titles);
                String[] captions = r.getStringArray(R.array.Gallery130916_photo_captions);
                if (files != null && titles != null && captions != null) {
                    f = PhotoViewerFragment.newInstance("Gallery130916/gallery_754250_687157_130916/" + files[position], 
                            titles[position], 
                            captions[position], 
                            captionsVisible, 
							imageLoader);
                }
            }
            return f;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Whether the fragment is new or reused, its weak reference is replaced so
            // fragmentRefs points at the instance the pager actually shows.
            Object object = super.instantiateItem(container,position);
            if(object != null){
                PhotoViewerFragment fragment = (PhotoViewerFragment)object;
                WeakReference<Fragment> fragmentWeakRef = fragmentRefs.get(position);
                if(fragmentWeakRef != null){
                    fragmentWeakRef.clear();
                }
                fragmentRefs.put(position,new WeakReference<Fragment>(fragment));
            }
            return object;
        }
    }

    /**
     * Reacts to ACTION_WALLPAPER_CHANGED. The toast appears only when this activity started a
     * direct set, and clearing the flag keeps later wallpaper changes made elsewhere silent.
     */
    private final class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }
}
