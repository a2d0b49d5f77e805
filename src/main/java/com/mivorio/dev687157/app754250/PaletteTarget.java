package com.mivorio.dev687157.app754250;

import android.graphics.drawable.Drawable;

/**
 * Glide target that passes a finished palette to a listener.
 */
public final class PaletteTarget extends com.bumptech.glide.f.b.a {
    PaletteListener callback;
    private final int targetWidth;
    private final int targetHeight;

    public PaletteTarget(PaletteListener callback) {
        // Integer.MIN_VALUE is passed for both sides, and the check in the size callback must
        // accept that pair or it throws.
        this(callback, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    private PaletteTarget(PaletteListener callback, int width, int height) {
        super();
        this.callback = callback;
        targetWidth = width;
        targetHeight = height;
    }

    @Override
    public final void a(Drawable drawable) {
        super.a(drawable);
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g cb) {
        if (!com.bumptech.glide.h.h.a(targetWidth, targetHeight))
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + targetWidth + " and height: " + targetHeight + ", either provide dimensions in the constructor or call override()");
        cb.a(targetWidth, targetHeight);
    }

    @Override
    public final void a(Exception e, Drawable drawable) {
        super.a(e, drawable);
    }

    @Override
    public final void a(Object o, com.bumptech.glide.f.a.c transition) {
        android.support.v7.d.b palette = (android.support.v7.d.b) o;
        // The listener may be null. In that case the result is dropped.
        if (this.callback != null) {
            callback.onPaletteGenerated(palette);
        }
    }
}
