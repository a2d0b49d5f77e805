/*
 * Glide target that hands a decoded palette to a PaletteListener instead of showing it in a view.
 * The public constructor asks for the original size, and getSize checks the stored size before
 * reporting it. onResourceReady casts the result to a palette and passes it on when a listener is
 * set. Load start and load failure are passed to BaseTarget unchanged.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.request.target.BaseTarget {
    /**
     * Package-visible and may be null; onResourceReady checks it on every delivery.
     */
    PaletteListener callback;
    private final int targetWidth;
    private final int targetHeight;

    public PaletteTarget(PaletteListener callback) {
        // SIZE_ORIGINAL is passed for both sides, and the check in the size callback must accept
        // that pair or it throws.
        this(callback, SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    private PaletteTarget(PaletteListener callback, int width, int height) {
        super();
        this.callback = callback;
        targetWidth = width;
        targetHeight = height;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
        // Throws before Glide is given a size if either side is neither positive nor
        // SIZE_ORIGINAL.
        if (!com.bumptech.glide.util.Util.isValidDimensions(targetWidth, targetHeight))
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + targetWidth + " and height: " + targetHeight + ", either provide dimensions in the constructor or call override()");
        cb.onSizeReady(targetWidth, targetHeight);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable drawable) {
        super.onLoadFailed(e, drawable);
    }

    @Override
    public final void onResourceReady(Object o, com.bumptech.glide.request.animation.GlideAnimation transition) {
        // The request must produce a palette; any other resource type throws ClassCastException
        // here.
        androidx.palette.graphics.Palette palette = (androidx.palette.graphics.Palette) o;
        if (this.callback != null) {
            callback.onPaletteGenerated(palette);
        }
    }
}
