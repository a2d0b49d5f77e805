package com.mivorio.dev687157.app754250;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable holder for a palette. Its static map looks up the built-in and custom targets by a
 * string key.
 */
final class SerializablePalette implements Serializable {
    private static final Map<String, android.support.v7.d.c> paletteByKey = new HashMap<>();

    static {
        paletteByKey.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        paletteByKey.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        paletteByKey.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        paletteByKey.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        paletteByKey.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        paletteByKey.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        paletteByKey.put(swatchKey(PaletteTargets.FIRST_TARGET), PaletteTargets.FIRST_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.SECOND_TARGET), PaletteTargets.SECOND_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.THIRD_TARGET), PaletteTargets.THIRD_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.FOURTH_TARGET), PaletteTargets.FOURTH_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.FIFTH_TARGET), PaletteTargets.FIFTH_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.SIXTH_TARGET), PaletteTargets.SIXTH_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.SEVENTH_TARGET), PaletteTargets.SEVENTH_TARGET);
        paletteByKey.put(swatchKey(PaletteTargets.EIGHTH_TARGET), PaletteTargets.EIGHTH_TARGET);
    }

    android.support.v7.d.b palette;

    public SerializablePalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    /**
     * The key is built from the target's fields. Two targets with equal values share a key, and
     * the later put wins.
     */
    private static String swatchKey(android.support.v7.d.c swatch) {
        StringBuilder b = new StringBuilder();
        b.append(swatch.j);
        b.append('_').append(swatch.i[2]);
        b.append('_').append(swatch.i[1]);
        b.append('_').append(swatch.h[0]);
        b.append('_').append(swatch.h[1]);
        b.append('_').append(swatch.h[2]);
        b.append('_').append(swatch.i[0]);
        b.append('_').append(swatch.g[0]);
        b.append('_').append(swatch.g[1]);
        b.append('_').append(swatch.g[2]);
        return b.toString();
    }

}
