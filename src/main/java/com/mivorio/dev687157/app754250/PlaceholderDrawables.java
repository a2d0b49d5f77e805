/*
 * Builds and caches a rectangle drawable with a vertical gradient of the start color's RGB. The
 * gradient is transparent at the top and reaches the start color's alpha at the bottom, with alpha
 * following a cubic curve over twelve color stops. A ShaderFactory rebuilds the gradient for each
 * size, and because only one key is ever stored, later calls return the cached instance.
 */
package com.mivorio.dev687157.app754250;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class PlaceholderDrawables {
    private static final LruCache<Integer, Drawable> drawableCache;

    static {
        drawableCache = new LruCache<>(10);
    }

    public static Drawable getPlaceholderDrawable() {
        int startColor = 0xe5000000;
        int power = 3;
        // Cache key for this gradient.
        int hashValue = -1526726204;
        Drawable result = drawableCache.get(hashValue);
        if (result == null) {
            final float startXScale = 0;
            final float startYScale = 0;
            final float endXScale = 0;
            final float endYScale = 1;
            final float alphaPower = power;
            final int[] colors;
            int actualSteps = 12;
            // A LinearGradient needs at least two stops; the max keeps that true if the step count
            // is lowered.
            actualSteps = Math.max(actualSteps, 2);
            colors = new int[actualSteps];
            int red = Color.red(startColor);
            int green = Color.green(startColor);
            int blue = Color.blue(startColor);
            int alpha = Color.alpha(startColor);
            for (int i = 0; i < actualSteps; i++) {
                // Stop i sits at i/11, and its alpha fraction is that value cubed; for example i =
                // 6 gives 0.545, which cubed is about 0.162 of the start alpha.
                float x = 1f * i / (actualSteps - 1);
                x = Math.max(0, Math.min(1, (float) Math.pow(x, alphaPower)));
                int iAlpha = (int) (x * alpha);
                // Puts the scaled alpha in the top byte above the start color's unchanged RGB.
                colors[i] = (iAlpha << 24) | (red << 16) | (green << 8) | blue;
            }
            PaintDrawable end = new PaintDrawable();
            end.setShape(new RectShape());
            ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // The line runs from (0,0) to (0,height), so the gradient is vertical; null
                    // positions spread the stops evenly, and CLAMP holds the end colors outside
                    // the line.
                    return new LinearGradient(
                            width * startXScale,
                            height * startYScale,
                            width * endXScale,
                            height * endYScale,
                            colors,
                            null,
                            Shader.TileMode.CLAMP);
                }
            };
            end.setShaderFactory(sf);
            drawableCache.put(hashValue, end);
            result = end;
        }

        return result;
    }
}
