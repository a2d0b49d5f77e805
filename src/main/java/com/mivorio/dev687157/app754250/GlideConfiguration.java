package com.mivorio.dev687157.app754250;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide module that prefers ARGB_8888 decoding.
 */
public class GlideConfiguration implements com.bumptech.glide.d.a
{
    @Override
    public final void a(f_2 builder)
    {
        // The builder's decode format is set to ARGB_8888 for all Glide loads made with this
        // module.
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
