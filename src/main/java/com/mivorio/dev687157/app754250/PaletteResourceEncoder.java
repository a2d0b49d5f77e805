/*
 * Glide encoder that writes a zero marker byte and then lets the wrapped palette encoder write the
 * palette, which is the layout PaletteResourceDecoder reads back.
 */
package com.mivorio.dev687157.app754250;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private final com.bumptech.glide.load.ResourceEncoder<androidx.palette.graphics.Palette> paletteEncoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.ResourceEncoder<androidx.palette.graphics.Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> resource, OutputStream outputStream) {
        // Stays false if writing the marker throws, so a failed write is reported as a failed
        // encode.
        boolean retval = false;
        try {
            // Marker byte telling the decoder that a palette follows.
            outputStream.write(new byte[] {(byte) 0x00});
            retval = paletteEncoder.encode(resource, outputStream);
        } catch (IOException ignored) {
        }
        return retval;
    }

    @Override
    public boolean encode(Object o, OutputStream outputStream) {
        com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> resource = (com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette>) o;
        return encodePalette(resource, outputStream);
    }

    @Override
    public String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }
}
