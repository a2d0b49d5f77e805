/*
 * Glide decoder that turns a stream into a palette, either reading a palette stored earlier or
 * generating one from an image. The first byte decides. A zero byte is consumed and the rest goes
 * to the palette decoder given at construction. Any other first byte sends the whole stream to the
 * image decoder; a palette with the eight PaletteTargets targets is generated from the resulting
 * bitmap, and the bitmap resource is then recycled. PaletteResourceEncoder writes the zero byte
 * that this decoder checks for.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaletteResourceDecoder implements com.bumptech.glide.load.ResourceDecoder {

    private final com.bumptech.glide.load.ResourceDecoder<InputStream, androidx.palette.graphics.Palette> paletteDecoder;

    private final com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteResourceDecoder(com.bumptech.glide.load.ResourceDecoder<InputStream, androidx.palette.graphics.Palette> paletteDecoder,
                                  com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {

        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;

    }

    private com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> decodePalette(InputStream inputStream, int width, int height) throws IOException {
        // A BufferedInputStream adds mark/reset, so the first byte can be peeked and then put
        // back.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }

        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }

        // A leading zero byte marks a cached palette; anything else is image data.
        inputStream.mark(1);
        boolean isPalette = (inputStream.read() == 0x00);
        inputStream.reset();

        com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> retval;
        if (isPalette) {
            // The marker byte is consumed here, so the palette decoder starts at the payload.
            if (inputStream.read() != 0x00) {
                throw new IOException("Cannot read palette magic.");
            }
            retval = paletteDecoder.decode(inputStream, width, height);

        } else {
            com.bumptech.glide.load.engine.Resource<Bitmap> bitmapResource = bitmapDecoder.decode(inputStream, width, height);
            try {
                androidx.palette.graphics.Palette palette = new androidx.palette.graphics.Palette.Builder(bitmapResource.get()).clearTargets().addTarget(PaletteTargets.FIRST_TARGET).addTarget(PaletteTargets.SECOND_TARGET).addTarget(PaletteTargets.THIRD_TARGET).addTarget(PaletteTargets.FOURTH_TARGET).addTarget(PaletteTargets.FIFTH_TARGET).addTarget(PaletteTargets.SIXTH_TARGET).addTarget(PaletteTargets.SEVENTH_TARGET).addTarget(PaletteTargets.EIGHTH_TARGET).generate();
                // When no swatch comes out, the palette is generated again with the builder's
                // filters cleared, so colors those filters would reject can still form swatches.
                if (palette.getSwatches().isEmpty()) {
                    androidx.palette.graphics.Palette.Builder builder = new androidx.palette.graphics.Palette.Builder(bitmapResource.get()).clearTargets().addTarget(PaletteTargets.FIRST_TARGET).addTarget(PaletteTargets.SECOND_TARGET).addTarget(PaletteTargets.THIRD_TARGET).addTarget(PaletteTargets.FOURTH_TARGET).addTarget(PaletteTargets.FIFTH_TARGET).addTarget(PaletteTargets.SIXTH_TARGET).addTarget(PaletteTargets.SEVENTH_TARGET).addTarget(PaletteTargets.EIGHTH_TARGET);
                    builder.clearFilters();
                    palette = builder.generate();
                }

                retval = new SimpleResource<>(palette);
            } finally {
                // Recycling happens in finally, so the bitmap is released even if palette
                // generation throws.
                bitmapResource.recycle();
            }

        }

        return retval;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource decode(Object o, int width, int height) throws IOException {
        InputStream inputStream = (InputStream) o;
        return decodePalette(inputStream, width, height);
    }

    @Override
    public String getId() {
        // The class's simple name identifies this decoder to Glide.
        return PaletteResourceDecoder.class.getSimpleName();
    }
}
