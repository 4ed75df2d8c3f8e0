/*
 * Checks that SingleColorButton instances showing the same drawable resource each render their own
 * tint. Each button's drawable is drawn into a bitmap, and the centre pixel is read back and
 * compared. An untinted reading taken before and after the red and blue buttons exist shows
 * whether tinting one button changed the image for the others.
 */
package com.quaroza.base.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The action bar's icon buttons: each keeps its own tint, even where two show the same image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleColorButtonTest {

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and returns the centre
     * pixel. For a 48 by 48 icon it reads (24, 24). The exact-colour assertions depend on that
     * pixel being fully painted by the icon.
     */
    private static int centreColour(SingleColorButton button) {
        Drawable d = button.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // A drawable draws into its bounds, so without this step nothing would reach the bitmap.
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static SingleColorButton button(int tint) {
        Context context = RuntimeEnvironment.getApplication();
        SingleColorButton button = new SingleColorButton(context, null);
        // A tint of 0 is what the tests use as the untinted baseline.
        button.setTint(tint);
        button.setImageResource(R.drawable.ab_close_icon);
        return button;
    }

    @Test
    public void tintsOfOneImageStayApart() {
        // The baseline is read before any tinted button exists.
        int original = centreColour(button(0));

        SingleColorButton red = button(Color.RED);
        SingleColorButton blue = button(Color.BLUE);

        assertEquals(Color.RED, centreColour(red));
        assertEquals(Color.BLUE, centreColour(blue));
        // A new untinted button must still match the baseline after red and blue were applied to
        // the same resource.
        assertEquals(original, centreColour(button(0)));
    }
}
