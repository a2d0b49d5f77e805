package com.mivorio.dev687157.app754250;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Wraps the palette in a serializable holder and writes it. Returns false on an I/O error.
 */
public class SerializedPaletteEncoder implements com.bumptech.glide.load.f {
    private static boolean writeSerializedPalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, OutputStream outputStream) {
        SerializablePalette palette = new SerializablePalette(resource.a());
        boolean result = false;
        try {
            ObjectOutputStream out = new ObjectOutputStream(outputStream);
            out.writeObject(palette);
            // Flushes so buffered object data reaches the stream before returning.
            out.flush();
            result = true;
        } catch (IOException ignored) {
        }
        return result;
    }

    @Override
    public boolean a(Object o, OutputStream outputStream) {
        com.bumptech.glide.load.b.l<android.support.v7.d.b> resource = (com.bumptech.glide.load.b.l<android.support.v7.d.b>) o;
        return writeSerializedPalette(resource, outputStream);
    }

    @Override
    public String a() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }
}
