/*
 * Decodes an image stream into a Bitmap in two passes: the first reads only the bounds,
 * calculateSampleSize picks a power-of-two reduction from them, and the second pass decodes the
 * pixels at that reduction. The static maxWidth and maxHeight limits are shared by every call.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

    /**
     * Zero or negative means no limit and falls back to 1024; values above 1024 never raise the
     * request.
     */
    static int maxWidth;
    static int maxHeight;

    /**
     * Doubles the sample size until both scaled sides fit. Example: 4000x3000 against 1024x1024
     * goes 1, 2, then 4, because 4000/4 = 1000 and 3000/4 = 750 both fit.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int widthLimit = maxWidth > 0 ? maxWidth : 1024;
        int heightLimit = maxHeight > 0 ? maxHeight : 1024;

        // Configured limits only ever shrink the requested size below 1024.
        if (1024 > widthLimit)
            reqWidth = widthLimit;

        if (1024 > heightLimit)
            reqHeight = heightLimit;

        while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth)
            inSampleSize *= 2;

        return inSampleSize;
    }

    public static Bitmap decodeSampled(InputStream is) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // The bounds pass has read the stream, so it is rewound before the full decode; an
            // IOException from reset is ignored.
            is.reset();
        } catch (IOException ignored) { }
        return BitmapFactory.decodeStream(is, null, options);
    }
}
