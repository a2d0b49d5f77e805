/*
 * Serves files bundled in the app's assets through content URIs, taking the URI path without its
 * leading slash as the asset name and opening it with the AssetManager fetched in onCreate. Both
 * open methods return that asset's descriptor or throw FileNotFoundException with a localized
 * message that includes the URI. query answers with a single row of display name, an optional
 * size, a fixed JPEG type and a data column. insert returns null and delete and update report zero
 * rows, so nothing is ever written.
 */
package com.mivorio.dev687157.app754250;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

    /**
     * Set in onCreate; every open and query below reads it, so onCreate must have run first.
     */
    private AssetManager assetManager;

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        // Every URI reports JPEG, whatever the asset actually holds.
        return "image/jpeg";
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    public AssetFileDescriptor openAssetFile(Uri uri, String mode)
            throws FileNotFoundException {
        String filePath = uri.getPath();
        // Dropping the first character turns "/dir/a.jpg" into the asset name "dir/a.jpg"; a null
        // or empty path becomes null and ends in the FileNotFoundException below.
        filePath = filePath == null || filePath.isEmpty() ? null : filePath.substring(1);
        if(filePath != null) {
            try {
                // Any IOException from openFd is swallowed and falls through to the
                // FileNotFoundException, so callers see one failure type.
                return assetManager.openFd(filePath);
            } catch(IOException exception) {}
        }

        throw new FileNotFoundException(
                buildFileNotFoundMessage(uri));
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter,
                                                  Bundle opts) throws FileNotFoundException {
        String filePath = uri.getPath();
        filePath = filePath == null || filePath.isEmpty() ? null : filePath.substring(1);
        if(filePath != null) {
            try {
                return assetManager.openFd(filePath);
            } catch(IOException exception) {}
        }

        throw new FileNotFoundException(
                buildFileNotFoundMessage(uri));
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Zero stands for "size unknown": if the asset can't be opened or is empty, the _size
        // column is left out entirely.
        long fileLength = 0;

        String filePath = uri.getPath();
        filePath = filePath == null || filePath.isEmpty() ? null : filePath.substring(1);
        if(filePath != null) {
            try {
                AssetFileDescriptor fileDescriptor = assetManager.openFd(filePath);
                if(fileDescriptor != null) {
                    fileLength = fileDescriptor.getLength();
                    // Only the length is needed, so the descriptor is closed at once.
                    fileDescriptor.close();
                }
            } catch(IOException exception) { }
        }

        // For a 52000-byte asset the row is {name, 52000, "image/jpeg", name}; without a size it
        // is {name, "image/jpeg", name}, and in both cases _data holds only the last path segment.
        String [] columnNames = fileLength == 0 ?
                new String[]{"_display_name", "mime_type", "_data" } :
                new String[] { "_display_name", "_size", "mime_type", "_data" };

        MatrixCursor assetCursor = new MatrixCursor(columnNames);
        if(fileLength == 0)
            assetCursor.addRow(new Object[] { uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment() });
        else
            assetCursor.addRow(new Object[] { uri.getLastPathSegment(), fileLength, "image/jpeg", uri.getLastPathSegment() });

        return assetCursor;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static String buildFileNotFoundMessage(Uri uri) {
        // Resolves the message through the application singleton, so that instance must exist when
        // an open fails.
        return MivorioApplication.getInstance().getString(
                R.string.unable_to_open_file, uri);
    }
}
