/*
 * Shows a grid of photo thumbnails from a resource list, and lets the user open a photo, share it
 * or set it as wallpaper. onCreate sizes square thumbnails from the display and attaches
 * PhotoGridAdapter, whose view holders build a context menu with the action as group id and the
 * adapter position as item id; onContextItemSelected dispatches on those. The wallpaper action
 * first checks storage write permission, keeping the position in pendingItemPosition for
 * onRequestPermissionsResult. It then either streams the asset to WallpaperManager or copies it to
 * the public pictures directory, registers it with MediaStore and offers an ACTION_ATTACH_DATA
 * chooser. Sharing sends a content URI served by FileAssetProvider, and wallpaperSetPending ties
 * direct wallpaper writes to the receiver that shows the success toast.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery130916 extends MivorioActivity {
    //Gallery fields
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	PhotoGridAdapter photoAdapter;

    /**
     * -1 means not yet looked up; onCreate resolves it only while it is still -1.
     */
    int activityIndex = -1;
    private int selectedIndex = -1;

    /**
     * Static, so one config is shared by every instance of this activity.
     */
    private static MivorioActivity.AdsConfig adsConfig = new MivorioActivity.AdsConfig();

    /**
     * Gates the wallpaper menu item, its handler and applyWallpaper itself.
     */
    private boolean canSetWallpaper = !WallpaperSupport.isDisabled();
    private boolean canShare = true;
    /**
     * Set just before a direct WallpaperManager write and cleared on failure or when the change
     * broadcast arrives, so only writes made here show the success toast.
     */
    private boolean wallpaperSetPending = false;

    /**
     * Set to 2 before asking for storage access; onRequestPermissionsResult treats 2 as the
     * wallpaper request.
     */
    int permissionRequestCode;
    /**
     * Keeps the chosen position across the permission dialog so the wallpaper can be applied once
     * access is granted.
     */
    private int pendingItemPosition;
    /**
     * Side in pixels of each square thumbnail; it must be final before the adapter creates view
     * holders, which read it.
     */
    private int thumbnailSize = 0;
    private int columnCount = 0;
    /**
     * 0 picks a list, 1 a grid and anything else a list; only the grid gets the padding
     * decoration.
     */
    private int layoutType = 1;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
	 */
	private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperSetReceiver();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperChangeReceiver, filter);
        if (activityIndex == -1) {
            activityIndex = NavigationHelper.findActivityIndex(this);
        }
        initViews();
        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            // Size the thumbnails so that whole columns fill the screen width
            Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // On a 1080x1920 screen, min(360, 640) = 360, 1080 / 360 = 3 columns with no
            // remainder, and the size stays 360. On a 1000-pixel width the start is 333, 1000 /
            // 333 = 3 but 1000 / 333.0 is about 3.003, so the count rises to 4 and the size
            // becomes 250. Rounding the column count up means the columns times the size never
            // exceed the width.
            thumbnailSize = Math.min(defaultDisplay.getWidth() / 3, defaultDisplay.getHeight() / 3);
            columnCount = defaultDisplay.getWidth() / thumbnailSize;
            if (columnCount < (double) defaultDisplay.getWidth() / thumbnailSize) {
                columnCount++;
            }
            thumbnailSize = defaultDisplay.getWidth() / columnCount;
            recyclerView.setHasFixedSize(true);
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);
            // Created only after thumbnailSize is final, since each PhotoViewHolder sizes its
            // image from it.
            photoAdapter = new PhotoGridAdapter(this);
            if (layoutType == 1) {
                recyclerView.addItemDecoration(new PaddingItemDecoration(this));
            }
            recyclerView.setAdapter(photoAdapter);
        }
        AdManager.showBanner(this, findViewById(R.id.contentAdLayout), AdType.Slot.BANNER);
    }

    private Uri saveWallpaperImage(int imageIndex, boolean isWallpaper) {
        Uri assetFileUri = null;

        String assetUri = getPhotoAssetPath(imageIndex);
        if(assetUri != "" ) {
            Uri imgUri = Uri.parse(assetUri);
            if(imgUri != null) {
                File outputFile = null;

                // Generate a filename from the path of the source URI so we're not creating files
                // with the same name in the pictures directory

                String fileName = imgUri.getLastPathSegment();
                // The extension keeps its dot: "photos/beach.jpg" gives ".jpg".
                String extension = fileName.substring(fileName.lastIndexOf("."));

                if(isWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                        // For a wallpaper, the copy is always named "wallpaper", keeping
                        // only the source extension, so repeated saves number it wallpaper1,
                        // wallpaper2 and so on.
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        extension = ".jpg";
                    }
                } else if(fileName == null || "".equals(fileName)) {
                    fileName = "image";
                    extension = ".jpg";
                }

				// Build the external pictures directory to store the image in
				File outputDirectory;

				// From API 8 the platform supplies the public pictures directory; older versions
				// build the same layout under external storage by hand.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
					outputDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Kimi No Na Wa wallpaper");
				else
					outputDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Kimi No Na Wa wallpaper");

				if (!outputDirectory.exists()) {
					// The result of mkdirs isn't checked; if the directory is still missing, the
					// FileOutputStream in the copy throws and the catch below handles it.
					outputDirectory.mkdirs();
				}
                String filePath = outputDirectory.getAbsolutePath();
                if(filePath != null)
				    filePath = buildUniqueFilePath(filePath, fileName, extension);

				if (filePath != null) {
					assetFileUri = Uri.parse(filePath);
					if(assetFileUri != null)
						outputFile = new File(assetFileUri.getPath());
				}

				// Copy the asset file

                if (outputFile != null) {
					try {
						// The asset is opened by its path relative to the assets root, the same
						// string getPhotoAssetPath produced.
						AssetFileDescriptor assetDescriptor = getResources().getAssets().openFd(assetUri);
                        copyAssetToFile(assetDescriptor, outputFile);
						// Asks the media scanner to index the new file so galleries and the
						// MediaStore lookup in applyWallpaper can find it.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, assetFileUri));
					} catch(IOException exception) {
						exception.printStackTrace();
						// A partial copy is removed, so the caller finds no file to offer.
						outputFile.delete();
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
            }
        }

		return assetFileUri;
    }

    /**
     * Maps a grid position to an asset path by indexing the photo file array; an empty entry
     * yields "". The adapter counts a different array, so this one must have at least as many
     * entries or indexing throws ArrayIndexOutOfBoundsException.
     */
    private String getPhotoAssetPath(int index) {
        String[] photoFiles = getResources().getStringArray(R.array.Gallery130916_photo_files);
        String photoFile = photoFiles[index];
        return photoFile != "" ? "Gallery130916/gallery_754250_687157_130916/" + photoFile : "";
    }

    private static String buildUniqueFilePath(String basePath, String titleStr, String extension) {
        // Append a number to the name until no file with that name exists
        int fileNum = 0;
        String fileName = titleStr + extension;
        File testFile = new File(basePath, fileName);
        while(testFile.exists()) {
            ++fileNum;
            fileName = titleStr + fileNum + extension;
            testFile = new File(basePath, fileName);
        }
        return "file://" + basePath + File.separator + fileName;
    }

    /**
     * Streams the asset in 8 KB chunks until read returns -1. Any IOException is printed and
     * rethrown, and both streams are closed in finally; an exception thrown while closing replaces
     * the one that came before it.
     */
    private static void copyAssetToFile(AssetFileDescriptor fileDescriptor, File outFile) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            byte[] buffer = new byte[8192];
            input = new BufferedInputStream(fileDescriptor.createInputStream());
            output = new BufferedOutputStream(
                    new FileOutputStream(outFile));
            int bytesRead;

            while((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            throw exception;
        } finally {
            try {
                if(input != null)
                    input.close();

                if(output != null)
                    output.close();

            }catch(IOException exception) {
                exception.printStackTrace();
                throw exception;
            }
        }
    }

    /**
     * Does nothing unless canSetWallpaper is true. On API 9 and up, or when
     * WallpaperCompat.canAttachData() is true, the image is saved to a file and handed to a "set
     * as" chooser; otherwise its bytes go straight to WallpaperManager.
     */
    private void applyWallpaper(int imageIndex) {
        if(canSetWallpaper) {
            boolean supportsSaveAs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.canAttachData();

            if (!supportsSaveAs) {
                String assetPath = getPhotoAssetPath(imageIndex);
                if (assetPath != "") {
                    try {
                        // Flag the receiver to display a toast when the wallpaper is set.
                        this.wallpaperSetPending = true;
                        InputStream assetStream = getResources().getAssets().open(assetPath);
                        try {
                            // The stream is closed in finally whether or not setStream succeeds.
                            WallpaperManager.getInstance(this).setStream(assetStream);
                        } finally {
                            assetStream.close();
                        }
                    } catch (IOException exception) {
                        // Clearing the flag stops a later, unrelated wallpaper change from showing
                        // the success toast.
                        wallpaperSetPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Uri insertUri = null;

                String assetPath = getPhotoAssetPath(imageIndex);
                if(assetPath != "") {
                    // The wallpaper naming is used whenever this point is reached, since
                    // canSetWallpaper must already be true.
                    Uri imageUri = saveWallpaperImage(imageIndex, canSetWallpaper);

                    File file = new File(imageUri.getPath());
                    String filePath = file.getAbsolutePath();

                    // Reuses the MediaStore row whose DATA column equals the saved path if one is
                    // found; otherwise a new row is inserted, but only if the file exists.
                    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.ImageColumns.DATA + "=? ",
                            new String[]{filePath}, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        // The row id is appended to the images content URI, giving
                        // ".../images/media/<id>".
                        insertUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                String.valueOf(id));
                    } else if (file.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.ImageColumns.DATA, filePath);
                        insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    if (insertUri != null) {
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.setDataAndType(insertUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        // The app picked in the chooser needs these grants to open the MediaStore
                        // URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(chooserIntent);
                        } catch(ActivityNotFoundException exception) {
                            // When no activity handles the chooser, WallpaperCompat's own chooser
                            // is tried before writing the stream directly.
                            if (WallpaperCompat.isChooserAvailable()) {
                                WallpaperCompat.openChooser(this);
                            } else {
                                // Some devices may not support the ACTION_ATTACH_DATA intent. In this
                                // case, the WallpaperManager can be used as a fallback.
                                try {
                                    if (assetPath != "") {
                                        // Flag the receiver to display a toast when the wallpaper is set.
                                        this.wallpaperSetPending = true;
                                        InputStream assetStream = getResources().getAssets().open(assetPath);
                                        try {
                                            WallpaperManager.getInstance(this).setStream(assetStream);
                                        } finally {
                                            assetStream.close();
                                        }
                                    }
                                } catch (IOException ioException) {
                                    wallpaperSetPending = false;
                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                } catch(NullPointerException npe) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

	@Override
	public final String[] getActivityClassNames() {
		// The activity class names come from a string array resource.
		return this.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected final boolean checkAdsEnabled() {
		// The ads setting is looked up under the key "none".
		return adsConfig.isEnabled(this, "none");
	}

    @Override
    protected final void setMainLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    protected final String getActivityType() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return this.getString(R.string.Gallery130916_activity_title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	/*
	 * Android configuration control
	 */

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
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
	public void onDestroy() {
		super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(wallpaperChangeReceiver);
	}

	/**
	 * Binds one square thumbnail for each entry of the photo index array, loading each image
	 * through ImageLoader with its asset path as the key.
	 */
	public final class PhotoGridAdapter extends RecyclerView.Adapter {
		private ImageLoader imageLoader = null;
		private Context context;
		private final LayoutInflater inflater;
        int photoArrayId = R.array.Gallery130916_photo_index_files;
        Resources resources = getResources();
        /**
         * Read once when the adapter is built, so getItemCount stays the same for the adapter's
         * whole life.
         */
        String[] photoFiles = resources.getStringArray(photoArrayId);

		public PhotoGridAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			imageLoader = ImageLoader.create(context);
		}

		@Override
		public final int getItemCount() {
            return photoFiles.length;
		}

		@Override
		public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
				int position) {
			PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
			if (viewHolder != null) {
                if(viewHolder.thumbnail != null) {
                    // The asset path is both the loader key and the tag set on the view before
                    // loading starts.
                    String thumbnailTag = "Gallery130916/gallery_754250_687157_130916/" + photoFiles[position];

					ImageTagCallback callback = new ImageTagCallback(viewHolder.thumbnail, thumbnailTag);
					viewHolder.thumbnail.setTag(thumbnailTag);
					BitmapDrawable image = imageLoader.load(thumbnailTag,
							callback);

					// A drawable returned at once is applied right away; otherwise the view is
					// left for the callback to fill.
					if (image != null) {
						viewHolder.thumbnail.setImageDrawable(image);
						// clear the cached tag after applying it to the view
						// so
						// that we don't later attempt to apply irrelevant
						// image
						// data
						viewHolder.thumbnail.setTag(null);
					}
				}
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.index_grid_entry, parent, false);
			return new PhotoViewHolder(view);
		}

        public final class PhotoViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;

			public PhotoViewHolder(View itemView) {
				super(itemView);
				itemView.setOnClickListener(this);
                // The long-press menu is only registered when at least one of its actions is
                // enabled.
                if(canSetWallpaper || canShare) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if(thumbnail != null)
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            }

			@Override
			public final void onClick(View view) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1), and that value is
                // passed on as index_position unchanged.
                int position = getAdapterPosition();
                Class<?> contentActivity;
                try {
                    // The content activity is loaded by name; if the class can't be found, the
                    // click does nothing.
                    contentActivity = Class.forName("com.mivorio.dev687157.app754250.Gallery130916_Content");
                    Intent intent = new Intent(Gallery130916.this, contentActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index_position", position);
                    ActivityLauncher.start(Gallery130916.this, intent);
                }
                catch(ClassNotFoundException exception) { }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                int position = getAdapterPosition();
                contextMenu.setHeaderTitle(R.string.photo_context_menu_title);

                if(canSetWallpaper)
                    contextMenu.add(1, position, 0, R.string.photo_context_menu_wallpaper);

                if(canShare)
                    contextMenu.add(3, position, 0, R.string.photo_context_menu_share);
            }
		}
	}

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = item.getItemId();
        // -1 is RecyclerView.NO_POSITION, so such items go to the superclass.
        if(position != -1) {
            switch (item.getGroupId()) {
                case 1: {
                    if(canSetWallpaper) {
                        // The request code and position are stored before any branch, so a grant
                        // arriving later can still apply the right photo.
                        permissionRequestCode = 2;
                        pendingItemPosition = position;
                        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            applyWallpaper(position);
                        } else {
                            // When a rationale is due, a dialog explains it: OK requests the
                            // permission and Cancel does nothing.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch(which) {
                                            case DialogInterface.BUTTON_POSITIVE: {
                                                ActivityCompat.requestPermissions(Gallery130916.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                                                break;
                                            }
                                            default: {
                                                break;
                                            }
                                        }
                                    }
                                };

                                String requestMessage = getString(R.string.file_save_permission_request);
                                new android.support.v7.app.AlertDialog.Builder(this)
                                        .setMessage(requestMessage)
                                        .setPositiveButton(android.R.string.ok, onClickListener)
                                        .setNegativeButton(android.R.string.cancel, onClickListener)
                                        .create()
                                        .show();
                            } else {
                                // Uses 2 directly, the same value stored in permissionRequestCode
                                // above.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            }
                        }
                    }

                    return true;
                }
                // Group 2 is consumed without action; no menu item here uses it.
                case 2: {
                    return true;
                }
                case 3: {
                    if(canShare) {
                        Intent shareIntent = buildShareIntent(position);
                        if(shareIntent != null)
                            startActivity(shareIntent);
                    }

                    return true;
                }
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled; an empty grantResults, as when the request is cancelled,
        // leaves the wallpaper unset.
        switch(requestCode) {
            case 2: {
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper(pendingItemPosition);
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    private Intent buildShareIntent(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        String photoPath = getPhotoAssetPath(position);

        if(photoPath != "") {
            // For asset "dir/x.jpg" the URI path is "/dir/x.jpg", which FileAssetProvider turns
            // back into "dir/x.jpg" by removing the leading slash.
            Uri imageUri = Uri.parse("content://com.mivorio.dev687157.app754250.provider.FileAssetProvider/" + photoPath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
            return shareIntent;
        } else
            return null;
    }

    /**
     * Runs on every wallpaper change, but shows the toast only when a direct write from this
     * activity set the flag, then clears it so one write produces one toast.
     */
    private final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
			if (wallpaperSetPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				wallpaperSetPending = false;
			}
		}
	}
}
