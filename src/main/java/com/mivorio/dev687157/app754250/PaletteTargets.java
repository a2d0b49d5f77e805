/*
 * Builds eight Palette targets from one helper. Each target's lightness band reaches 0.15 either
 * side of its centre. Vibrant targets ask for saturation of at least 0.35, aiming at 1. Muted
 * targets ask for at most 0.4, aiming at 0.3.
 */
package com.mivorio.dev687157.app754250;

import androidx.palette.graphics.Target;

/**
 * Eight palette targets: four lightness bands, each once vibrant and once muted.
 */
final class PaletteTargets {
    static final Target FIRST_TARGET = target(0.15f, true);
    static final Target SECOND_TARGET = target(0.15f, false);
    static final Target THIRD_TARGET = target(0.35f, true);
    static final Target FOURTH_TARGET = target(0.35f, false);
    static final Target FIFTH_TARGET = target(0.65f, true);
    static final Target SIXTH_TARGET = target(0.65f, false);
    static final Target SEVENTH_TARGET = target(0.85f, true);
    static final Target EIGHTH_TARGET = target(0.85f, false);

    private static Target target(float lightness, boolean vibrant) {
        // The bands overlap: 0.15 spans 0 to 0.3, 0.35 spans 0.2 to 0.5, and 0.85 spans 0.7 to 1.
        Target.Builder builder = new Target.Builder()
                .setMinimumLightness(lightness - 0.15f)
                .setTargetLightness(lightness)
                .setMaximumLightness(lightness + 0.15f);
        if (vibrant) {
            builder.setMinimumSaturation(0.35f).setTargetSaturation(1f);
        } else {
            // The muted branch leaves the minimum saturation as the builder has it.
            builder.setTargetSaturation(0.3f).setMaximumSaturation(0.4f);
        }
        return builder.build();
    }
}
