/*
 * Load callback that puts a loaded drawable into an ImageView only while the view's String tag
 * matches, ignoring case, the key given at construction. A view that has been reused for another
 * image therefore keeps its own image.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageTagCallback implements ImageLoader.LoadCallback {
    private final SoftReference<ImageView> imageRef;
    private final String tagKey;

    public ImageTagCallback(ImageView iv, String tag) {
        super();
        imageRef = new SoftReference<>(iv);
        tagKey = tag;
    }

    public final void onBitmapLoaded(BitmapDrawable icon) {
        ImageView iv = imageRef.get();
        if (iv != null) {
            Object tag = iv.getTag();
            if (tag != null && (tag instanceof String)) {
                String tagString = (String) tag;
                if (tagString == null || tagString.equalsIgnoreCase(tagKey)) {
                    iv.setImageDrawable(icon);
                    // Clearing the tag stops a later callback with the same key from replacing
                    // this image.
                    iv.setTag(null);
                }
            }
        }
    }
}
