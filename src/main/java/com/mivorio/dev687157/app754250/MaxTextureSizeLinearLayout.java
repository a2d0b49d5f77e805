/*
 * Layout that, on its first draw with hardware acceleration on ICE_CREAM_SANDWICH or later, copies
 * the canvas's maximum bitmap width and height into BitmapDecoder's static limits.
 * setWillNotDraw(false) in both constructors is what makes onDraw run at all.
 */
package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that grabs max bitmap size.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout
{
    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
            && canvas.isHardwareAccelerated())
        {
            BitmapDecoder.maxWidth = canvas.getMaximumBitmapWidth();
            BitmapDecoder.maxHeight = canvas.getMaximumBitmapHeight();
        }

        // Switching drawing back off after one pass means the limits are read only once per view
        // instance.
        setWillNotDraw(true);
    }
}
