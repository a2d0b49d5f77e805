/*
 * Tests the app's image and view helpers one by one under Robolectric. It covers palette decoding
 * and its cache round trip, the Glide targets that apply a colour matrix or hand on a palette, and
 * the colour and bit helpers. It also covers the sliding panel and other view helpers, and sampled
 * decoding held within a canvas's bitmap limits. decodePalette runs bytes through
 * PaletteResourceDecoder. drawn paints a drawable into a fresh bitmap, so single pixels can be
 * checked.
 */
package com.mivorio.dev687157.app754250;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.SquaringDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * The Robolectric application serves as context for views, resources and Glide.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void paletteCacheRoundTripAndRawImageDecode() throws Exception {
        // A photo asset is decoded from its image bytes. Eight targets and a swatch for
        // FIRST_TARGET show that the palette was built with PaletteTargets' targets.
        Palette palette = decodePalette(TestScreens.readAsset("photo_1.jpg"));
        assertEquals(8, palette.getTargets().size());
        assertNotNull(palette.getSwatchForTarget(PaletteTargets.FIRST_TARGET));

        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        // The cached bytes are later fed to the same decoder as the image bytes were, so that
        // decoder must handle both. The test expects the cached form to start with a 0 byte.
        assertTrue(new PaletteResourceEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<>(palette), cache));
        assertEquals(0, cache.toByteArray()[0]);
        Palette cached = decodePalette(cache.toByteArray());
        // Swatches, targets and each target's chosen swatch must all come through the round trip
        // unchanged.
        assertEquals(palette.getSwatches(), cached.getSwatches());
        assertEquals(palette.getTargets(), cached.getTargets());
        for (Target target : palette.getTargets()) {
            assertEquals(palette.getSwatchForTarget(target), cached.getSwatchForTarget(target));
        }

        // Black is dropped by the default filter; without swatches the filters are cleared.
        BufferedImage black = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The all-black image is written as a PNG with the JDK's ImageIO, since the test runs on
        // the host.
        ImageIO.write(black, "png", png);
        // The first swatch must still be pure black, so a single-colour black image does not end
        // up with an empty palette.
        assertEquals(Color.BLACK, decodePalette(png.toByteArray()).getSwatches().get(0).getRgb());
    }

    @Test
    public void glideTargetsShowThroughTheColourMatrixAndHandOnThePalette() throws Exception {
        ImageView view = new ImageView(context);
        // The view is given bounds of 100 by 100 before any drawable arrives.
        view.layout(0, 0, 100, 100);
        ColorMatrixImageViewTarget target = new ColorMatrixImageViewTarget(view, new ColorMatrix());
        Drawable placeholder = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // A placeholder is shown as the same object, with a colour-matrix filter set on it.
        target.onLoadStarted(placeholder);
        assertSame(placeholder, view.getDrawable());
        assertTrue(placeholder.getColorFilter() instanceof ColorMatrixColorFilter);
        // A null placeholder clears the view.
        target.onLoadStarted(null);
        assertNull(view.getDrawable());

        // The test expects a 102 by 100 bitmap to be wrapped in SquaringDrawable, while the 200 by
        // 100 one below is shown as it is.
        GlideBitmapDrawable square = new GlideBitmapDrawable(context.getResources(), Bitmap.createBitmap(102, 100, Bitmap.Config.ARGB_8888));
        target.onResourceReady(square, null);
        assertTrue(view.getDrawable() instanceof SquaringDrawable);
        AtomicReference<ColorFilter> filter = new AtomicReference<>();
        // The subclass records the filter passed to setColorFilter, so the test can read it back.
        GlideBitmapDrawable wide = new GlideBitmapDrawable(context.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                filter.set(colorFilter);
            }
        };
        target.onResourceReady(wide, null);
        assertSame(wide, view.getDrawable());
        assertTrue(filter.get() instanceof ColorMatrixColorFilter);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        // setColorMatrix must reapply the new matrix to the drawable already shown: the last
        // filter set must carry the greyscale matrix.
        target.setColorMatrix(grey);
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) filter.get()).getColorMatrix(applied);
        assertEquals(grey, applied);

        AtomicReference<Palette> handedOn = new AtomicReference<>();
        PaletteTarget paletteTarget = new PaletteTarget(handedOn::set);
        int[] size = new int[2];
        // The size callback must report SIZE_ORIGINAL as the width, so no scaled size is asked
        // for.
        paletteTarget.getSize((width, height) -> { size[0] = width; size[1] = height; });
        assertEquals(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, size[0]);
        Palette palette = Palette.from(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)).generate();
        paletteTarget.onResourceReady(palette, null);
        assertSame(palette, handedOn.get());

        // Glide's private getDecodeFormat is read through reflection. The app's Glide setup must
        // prefer ARGB_8888.
        Method decodeFormat = Glide.class.getDeclaredMethod("getDecodeFormat");
        decodeFormat.setAccessible(true);
        assertEquals(DecodeFormat.PREFER_ARGB_8888, decodeFormat.invoke(Glide.get(context)));
    }

    @Test
    public void colourHelpers() {
        // Sharma, Wu and Dalal's CIEDE2000 test data, pair 1.
        assertEquals(2.0425, ColorUtils.ciede2000Distance(new double[]{50, 2.6772, -79.7751}, new double[]{50, 0, -82.7485}), 1e-4);
        // Identical colours must give a distance of exactly zero.
        assertEquals(0, ColorUtils.ciede2000Distance(new double[]{60, 10, 10}, new double[]{60, 10, 10}), 0);
        // Darkening turns each channel of grey 128 into 102.
        assertEquals(Color.rgb(102, 102, 102), ColorUtils.darken(Color.rgb(128, 128, 128)));
        // A pure green of 130 counts as dark and one of 160 does not, so for green the limit lies
        // between them.
        assertTrue(ColorUtils.isDark(Color.rgb(0, 130, 0)));
        assertFalse(ColorUtils.isDark(Color.rgb(0, 160, 0)));
        // 12 holds the 8 and 4 bits, while 4 holds only the 4 bit, so the 8 bit decides the
        // result.
        assertTrue(BitFlags.isFlagSet(12));
        assertFalse(BitFlags.isFlagSet(4));
    }

    /**
     * NATIVE graphics mode draws real pixels, which the checks through drawn rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewHelpers() {
        RelativeLayout parent = new RelativeLayout(context);
        // A slideDuration of 120 is given through an attribute set, and the panel's animation must
        // then carry it.
        SlidingPanel panel = new SlidingPanel(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.slideDuration, "120").build());
        parent.addView(panel);
        panel.setVisibility(View.GONE);
        // Showing with animation from GONE must make the panel visible at once.
        panel.setPanelVisible(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel pins itself to its parent's bottom edge.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(120, panel.getAnimation().getDuration());
        // Hiding without animation sets GONE at once.
        panel.setPanelVisible(false, false);
        assertEquals(View.GONE, panel.getVisibility());

        View view = new View(context);
        Animation fade = new AlphaAnimation(1, 0);
        view.setVisibility(View.GONE);
        // AnimationStarter starts nothing on a GONE view, but it starts the animation once the
        // view is visible.
        new AnimationStarter(view, fade).run();
        assertNull(view.getAnimation());
        view.setVisibility(View.VISIBLE);
        new AnimationStarter(view, fade).run();
        assertSame(fade, view.getAnimation());
        // HideOnAnimationEnd sets the view to GONE when the animation ends.
        new HideOnAnimationEnd(view).onAnimationEnd(fade);
        assertEquals(View.GONE, view.getVisibility());

        TintableImageView tinted = new TintableImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tint, "#FF0000").build());
        // The tint attribute becomes an SRC_IN filter of that colour.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), tinted.getColorFilter());

        RoboMenuItem item = new RoboMenuItem();
        item.setIcon(new ColorDrawable(Color.WHITE));
        MenuIconTinter.tintMenuIcon(item, Color.BLUE);
        // After tinting, a white icon drawn at 4 by 4 must be blue at its centre.
        assertEquals(Color.BLUE, drawn(item.getIcon(), 4, 4).getPixel(2, 2));

        Drawable gradient = PlaceholderDrawables.getPlaceholderDrawable();
        // Each call returns the same shared placeholder.
        assertSame(gradient, PlaceholderDrawables.getPlaceholderDrawable());
        Bitmap shade = drawn(gradient, 10, 100);
        // Drawn at 10 by 100, the gradient is fully transparent at the top and has an alpha above
        // 200 at the bottom.
        assertEquals(0, Color.alpha(shade.getPixel(5, 0)));
        assertTrue(Color.alpha(shade.getPixel(5, 99)) > 200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void largePhotosAreDecodedWithinTheCanvasLimits() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", png);
        // With no canvas limits set yet, a 2000 by 1000 PNG decodes to 1000 wide.
        assertEquals(1000, BitmapDecoder.decodeSampled(new ByteArrayInputStream(png.toByteArray())).getWidth());

        MaxTextureSizeLinearLayout layout = new MaxTextureSizeLinearLayout(context, null);
        // A fake hardware-accelerated canvas reports a maximum of 512 by 4096. Drawing with it
        // must store those limits and turn the layout's own drawing off.
        layout.onDraw(new Canvas() {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }

            @Override
            public int getMaximumBitmapWidth() {
                return 512;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 4096;
            }
        });
        assertTrue(layout.willNotDraw());
        try {
            // 2000 must now fit within 512: halving gives 1000, which is too wide, while a quarter
            // gives 500.
            assertEquals(500, BitmapDecoder.decodeSampled(new ByteArrayInputStream(png.toByteArray())).getWidth());
        } finally {
            // The limits are static fields, so they are reset to keep the fake canvas's values out
            // of other tests.
            BitmapDecoder.maxWidth = 0;
            BitmapDecoder.maxHeight = 0;
        }
    }

    /**
     * The drawable is bounded to the whole new ARGB_8888 bitmap before drawing, so every pixel is
     * covered.
     */
    private static Bitmap drawn(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Palette decodePalette(byte[] bytes) throws Exception {
        PaletteResourceDecoder decoder = new PaletteResourceDecoder(new SerializedPaletteDecoder(), new StreamBitmapDecoder(context));
        // Asks for 100 by 100 and unwraps the resource with get. The cast assumes it holds a
        // Palette.
        return (Palette) decoder.decode(new ByteArrayInputStream(bytes), 100, 100).get();
    }
}
