/*
 * Contract for supplying an array of class name strings for a Context.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;

public interface ClassNamesProvider {
    public String[] getClassNamesArray(Context context);
}
