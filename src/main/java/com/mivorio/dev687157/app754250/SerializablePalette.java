/*
 * Supports Java serialization of a palette. writeObject stores each swatch's color and population,
 * then one string key per target. readObject builds a new palette from those swatches, maps each
 * key back to a target through the static table, and generates the palette again. A key is built
 * from every setting of a target, so a target comes back only if the table holds one with
 * identical settings: the six built-in targets or the eight from PaletteTargets.
 */
package com.mivorio.dev687157.app754250;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder for a palette. A palette is not Serializable itself, so its swatches and the
 * keys of its targets are written, and the palette is generated again from them when read. Its
 * static map looks up the built-in and custom targets by a string key.
 */
final class SerializablePalette implements Serializable {
    /**
     * Filled once in the static block; if two targets had equal settings they would share a key,
     * and the later put would win.
     */
    private static final Map<String, androidx.palette.graphics.Target> targetByKey = new HashMap<>();

    static {
        targetByKey.put(targetKey(androidx.palette.graphics.Target.VIBRANT), androidx.palette.graphics.Target.VIBRANT);
        targetByKey.put(targetKey(androidx.palette.graphics.Target.LIGHT_VIBRANT), androidx.palette.graphics.Target.LIGHT_VIBRANT);
        targetByKey.put(targetKey(androidx.palette.graphics.Target.DARK_VIBRANT), androidx.palette.graphics.Target.DARK_VIBRANT);
        targetByKey.put(targetKey(androidx.palette.graphics.Target.MUTED), androidx.palette.graphics.Target.MUTED);
        targetByKey.put(targetKey(androidx.palette.graphics.Target.DARK_MUTED), androidx.palette.graphics.Target.DARK_MUTED);
        targetByKey.put(targetKey(androidx.palette.graphics.Target.LIGHT_MUTED), androidx.palette.graphics.Target.LIGHT_MUTED);
        targetByKey.put(targetKey(PaletteTargets.FIRST_TARGET), PaletteTargets.FIRST_TARGET);
        targetByKey.put(targetKey(PaletteTargets.SECOND_TARGET), PaletteTargets.SECOND_TARGET);
        targetByKey.put(targetKey(PaletteTargets.THIRD_TARGET), PaletteTargets.THIRD_TARGET);
        targetByKey.put(targetKey(PaletteTargets.FOURTH_TARGET), PaletteTargets.FOURTH_TARGET);
        targetByKey.put(targetKey(PaletteTargets.FIFTH_TARGET), PaletteTargets.FIFTH_TARGET);
        targetByKey.put(targetKey(PaletteTargets.SIXTH_TARGET), PaletteTargets.SIXTH_TARGET);
        targetByKey.put(targetKey(PaletteTargets.SEVENTH_TARGET), PaletteTargets.SEVENTH_TARGET);
        targetByKey.put(targetKey(PaletteTargets.EIGHTH_TARGET), PaletteTargets.EIGHTH_TARGET);
    }

    /**
     * Transient because writeObject stores the palette by hand; readObject assigns a newly
     * generated one.
     */
    transient androidx.palette.graphics.Palette palette;

    public SerializablePalette(androidx.palette.graphics.Palette palette) {
        this.palette = palette;
    }

    /**
     * Joins the exclusivity flag and nine weight, lightness and saturation values with
     * underscores, so equal settings always give equal keys whatever the object identity.
     */
    private static String targetKey(androidx.palette.graphics.Target target) {
        StringBuilder b = new StringBuilder();
        b.append(target.isExclusive());
        b.append('_').append(target.getPopulationWeight());
        b.append('_').append(target.getLightnessWeight());
        b.append('_').append(target.getMinimumLightness());
        b.append('_').append(target.getTargetLightness());
        b.append('_').append(target.getMaximumLightness());
        b.append('_').append(target.getSaturationWeight());
        b.append('_').append(target.getMinimumSaturation());
        b.append('_').append(target.getTargetSaturation());
        b.append('_').append(target.getMaximumSaturation());
        return b.toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        List<androidx.palette.graphics.Palette.Swatch> swatches = palette.getSwatches();
        // Each list is preceded by its count so readObject knows how many entries to read; the
        // field order must match readObject exactly.
        out.writeInt(swatches.size());
        for (androidx.palette.graphics.Palette.Swatch swatch : swatches) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        List<androidx.palette.graphics.Target> targets = palette.getTargets();
        out.writeInt(targets.size());
        for (androidx.palette.graphics.Target target : targets) {
            out.writeUTF(targetKey(target));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        List<androidx.palette.graphics.Palette.Swatch> swatches = new ArrayList<>();
        // Each swatch reads two ints in the order they were written: color, then population.
        for (int count = in.readInt(); count > 0; count--) {
            int rgb = in.readInt();
            swatches.add(new androidx.palette.graphics.Palette.Swatch(rgb, in.readInt()));
        }
        // Builds from the stored swatches rather than a bitmap, and clears the default targets so
        // only the stored targets are used.
        androidx.palette.graphics.Palette.Builder builder = new androidx.palette.graphics.Palette.Builder(swatches).clearTargets();
        for (int count = in.readInt(); count > 0; count--) {
            // Only targets whose settings match an entry in targetByKey can be looked up again
            // here.
            builder.addTarget(targetByKey.get(in.readUTF()));
        }
        // generate matches the restored targets against the swatches, so the swatch chosen for
        // each target is worked out again rather than stored.
        palette = builder.generate();
    }
}
