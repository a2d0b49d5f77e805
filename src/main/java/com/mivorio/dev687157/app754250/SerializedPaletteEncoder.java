/*
 * Glide encoder that wraps the palette in a SerializablePalette and writes it with Java object
 * serialization, the form SerializedPaletteDecoder reads. It returns true only after both the
 * write and the flush succeed, and false if either throws an IOException.
 */
package com.mivorio.dev687157.app754250;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private static boolean writeSerializedPalette(com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> resource, OutputStream outputStream) {
        SerializablePalette palette = new SerializablePalette(resource.get());
        boolean result = false;
        try {
            ObjectOutputStream out = new ObjectOutputStream(outputStream);
            out.writeObject(palette);
            // Flushing pushes the object stream's buffered bytes to the underlying stream before
            // success is reported.
            out.flush();
            result = true;
        } catch (IOException ignored) {
        }
        return result;
    }

    @Override
    public boolean encode(Object o, OutputStream outputStream) {
        com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> resource = (com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette>) o;
        return writeSerializedPalette(resource, outputStream);
    }

    @Override
    public String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }
}
