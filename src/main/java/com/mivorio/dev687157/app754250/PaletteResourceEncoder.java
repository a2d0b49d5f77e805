package com.mivorio.dev687157.app754250;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the zero marker byte and then the encoded palette, matching what the decoder expects.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {
    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, OutputStream outputStream) {
        boolean retval = false;
        try {
            // Marker byte telling the decoder that a palette follows.
            outputStream.write(new byte[] {(byte) 0x00});
            retval = paletteEncoder.a(resource, outputStream);
        } catch (IOException ignored) {
        }
        return retval;
    }

    @Override
    public boolean a(Object o, OutputStream outputStream) {
        com.bumptech.glide.load.b.l<android.support.v7.d.b> resource = (com.bumptech.glide.load.b.l<android.support.v7.d.b>) o;
        return encodePalette(resource, outputStream);
    }

    @Override
    public String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }
}
