/*
 * Callback that receives a palette once it has been generated.
 */
package com.mivorio.dev687157.app754250;

public interface PaletteListener {
    void onPaletteGenerated(androidx.palette.graphics.Palette palette);
}
