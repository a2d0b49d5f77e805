/*
 * Load callback that sets a loaded drawable on a PhotoView only while the view's String tag still
 * matches the key given at construction, ignoring case. The view is held softly, so a view that
 * has been collected is skipped.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewTagCallback implements ImageLoader.LoadCallback {
    private final SoftReference<PhotoView> photoViewRef;
    private final String tagKey;

    public PhotoViewTagCallback(PhotoView pv, String tag) {
        super();
        photoViewRef = new SoftReference<>(pv);
        tagKey = tag;
    }

    public final void onBitmapLoaded(BitmapDrawable icon) {
        PhotoView pv = photoViewRef.get();
        if (pv != null) {
            Object tag = pv.getTag();
            if (tag != null && (tag instanceof String)) {
                String tagString = (String) tag;
                if (tagString == null || tagString.equalsIgnoreCase(tagKey)) {
                    pv.setImageDrawable(icon);
                    // Clearing the tag stops another callback with the same key from overwriting
                    // this image.
                    pv.setTag(null);
                }
            }
        }
    }
}
