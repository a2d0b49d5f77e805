package com.mivorio.dev687157.app754250;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Decodes either a palette cached with a leading zero marker byte, or raw image data from which a
 * palette is built.
 */
public class PaletteResourceDecoder implements com.bumptech.glide.load.e {

    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;

    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteResourceDecoder(com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder,
                                  com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder) {

        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;

    }

    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(InputStream inputStream, int width, int height) throws IOException {
        // Wrapping provides mark/reset so the first byte can be peeked.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }

        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }

        // A leading zero byte marks a cached palette; anything else is image data.
        inputStream.mark(1);
        boolean isPalette = (inputStream.read() == 0x00);
        // Rewinds so the image decoder still sees the first byte when no marker is present.
        inputStream.reset();

        com.bumptech.glide.load.b.l<android.support.v7.d.b> retval;
        if (isPalette) {
            // Consumes the marker before handing the rest of the stream to the palette decoder.
            if (inputStream.read() != 0x00) {
                throw new IOException("Cannot read palette magic.");
            }
            retval = paletteDecoder.a(inputStream, width, height);

        } else {
            com.bumptech.glide.load.b.l<Bitmap> bitmapResource = bitmapDecoder.a(inputStream, width, height);
            try {
                // Builds a palette over all eight custom targets.
                android.support.v7.d.b palette = new android.support.v7.d.b.a(bitmapResource.a()).a().a(PaletteTargets.FIRST_TARGET).a(PaletteTargets.SECOND_TARGET).a(PaletteTargets.THIRD_TARGET).a(PaletteTargets.FOURTH_TARGET).a(PaletteTargets.FIFTH_TARGET).a(PaletteTargets.SIXTH_TARGET).a(PaletteTargets.SEVENTH_TARGET).a(PaletteTargets.EIGHTH_TARGET).b();
                // If no swatches result, the builder's list is cleared and the palette is built
                // again.
                if (Collections.unmodifiableList(palette.a).isEmpty()) {
                    android.support.v7.d.b.a builder = new android.support.v7.d.b.a(bitmapResource.a()).a().a(PaletteTargets.FIRST_TARGET).a(PaletteTargets.SECOND_TARGET).a(PaletteTargets.THIRD_TARGET).a(PaletteTargets.FOURTH_TARGET).a(PaletteTargets.FIFTH_TARGET).a(PaletteTargets.SIXTH_TARGET).a(PaletteTargets.SEVENTH_TARGET).a(PaletteTargets.EIGHTH_TARGET);
                    builder.a.clear();
                    palette = builder.b();
                }

                retval = new c_2<>(palette);
            } finally {
                // The bitmap is released even if palette building throws; only the palette is
                // returned.
                bitmapResource.c();
            }

        }

        return retval;
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object o, int width, int height) throws IOException {
        InputStream inputStream = (InputStream) o;
        return decodePalette(inputStream, width, height);
    }

    @Override
    public String a() {
        return PaletteResourceDecoder.class.getSimpleName();
    }
}
