/*
 * Tells Glide to prefer ARGB_8888 decoding, four bytes per pixel with full alpha, and registers no
 * extra components.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide module that prefers ARGB_8888 decoding.
 */
public class GlideConfiguration implements com.bumptech.glide.module.GlideModule
{
    @Override
    public final void applyOptions(Context context, GlideBuilder builder)
    {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public final void registerComponents(Context context, Glide glide)
    {
    }
}
