/*
 * Glide decoder that reads a SerializablePalette with Java object deserialization and returns the
 * palette it rebuilt; width and height are ignored. Any failure, such as a bad cast or a corrupt
 * stream, is rethrown as an IOException with the cause attached.
 */
package com.mivorio.dev687157.app754250;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements com.bumptech.glide.load.ResourceDecoder {

    private static com.bumptech.glide.load.engine.Resource<androidx.palette.graphics.Palette> decodeSerializedPalette(InputStream inputStream) throws IOException {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            SerializablePalette palette = (SerializablePalette) objectInputStream.readObject();
            return new SimpleResource<>(palette.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.engine.Resource decode(Object o, int width, int height) throws IOException {
        InputStream inputStream = (InputStream) o;
        return decodeSerializedPalette(inputStream);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
