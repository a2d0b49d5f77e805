package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.util.TypedValue;

final class UnitConverter {

    /**
     * Converts density-independent pixels to whole pixels of this display.
     */
    static int dpToPixels(Context context, float dp) {
        // The cast truncates, so 10.5 pixels become 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
