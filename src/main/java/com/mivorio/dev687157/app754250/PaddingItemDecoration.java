/*
 * Item decoration that gives each RecyclerView item 2dp of spacing on every side and gives the
 * RecyclerView itself the same padding.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;

    public PaddingItemDecoration(Context context) {
        super();
        padding = UnitConverter.dpToPixels(context, 2.0F);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The parent's padding is set only when its left padding differs, so repeated offset calls
        // skip it; turning off clipping lets items draw into that padding.
        if (parent.getPaddingLeft() != padding)
        {
            parent.setPadding(padding, padding, padding, padding);
            parent.setClipToPadding(false);
        }

        outRect.top = padding;
        outRect.bottom = padding;
        outRect.left = padding;
        outRect.right = padding;
    }

}
