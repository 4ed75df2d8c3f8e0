/*
 * Produces a blurred snapshot of a view for an ImageView. The settings sit on a mutable builder,
 * and capture ties them to a view. into draws the view with drawView, shrinks and tints it in
 * blur, smooths the pixel array with blurPixels and sets the result on the image view. All of this
 * runs synchronously on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurs a picture of a view into an ImageView:
 * {@code BlurHelper.with(ctx).radius(10).sampling(15).color(c).capture(view).into(imageView)}.
 * The view is drawn at 1/sampling of its size, blurred with a three-pass box blur of the given
 * radius, veiled with the colour and shown in the image view.
 */
public class BlurHelper {

    public final Context context;
    /**
     * The radius is measured in pixels of the shrunk bitmap, so on screen the blur spans about
     * radius times sampling.
     */
    public int radius = 25;
    /**
     * The default of 1 means the picture is not scaled down.
     */
    public int sampling = 1;
    /**
     * Zero means no veil. Any other ARGB value is drawn over the picture before blurring.
     */
    public int color = 0;

    public BlurHelper(Context context) {
        this.context = context;
    }

    public static BlurHelper with(Context context) {
        return new BlurHelper(context);
    }

    public BlurHelper radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurHelper sampling(int sampling) {
        // Values below 1 become 1, which keeps the divisions in blur from dividing by zero.
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public BlurHelper color(int color) {
        this.color = color;
        return this;
    }

    public Capture capture(View view) {
        return new Capture(this, view);
    }

    public static final class Capture {
        public final BlurHelper config;
        public final View view;

        Capture(BlurHelper config, View view) {
            this.config = config;
            this.view = view;
        }

        public void into(ImageView imageView) {
            Bitmap blurred = config.blur(drawView(view));
            imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), blurred));
        }
    }

    /** The view as drawn on screen; a view not laid out yet is measured to the screen width first. */
    public static Bitmap drawView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out reports size 0. Measuring it at exactly the screen
        // width with unbounded height gives its natural height, and layout gives it bounds at 0,0
        // so draw has something to fill.
        if (width <= 0 || height <= 0) {
            int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Math.max keeps createBitmap from getting a zero size, which it refuses.
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Bitmap blur(Bitmap source) {
        // For example, a 1080 x 1920 source with sampling 15 becomes 72 x 128. The 1/15 canvas
        // scale fits the whole source into that bitmap, and the filter flag smooths the reduction.
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        if (color != 0) {
            // a veil of the colour over the picture
            canvas.drawColor(color);
        }
        // The pixels are blurred in place in this array and then written back to the bitmap.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurPixels(pixels, width, height, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Box-approximated blur (three passes of a moving box, horizontal then vertical) over ARGB pixels. */
    public static void blurPixels(int[] pixels, int width, int height, int radius) {
        // A radius of 0 or less leaves the pixels unchanged.
        if (radius < 1) {
            return;
        }
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows into buffer and then columns back into pixels, so pixels holds the
        // result after every pass. Three repeated box passes approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each output value is the mean of window samples, so radius 2 averages 5 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The sums are long and alpha is unpacked with >>>, so a pixel with the top bit set
            // does not make alpha negative.
            long a = 0, r = 0, g = 0, b = 0;
            // This primes the sum for position 0. Positions before the start repeat the first
            // pixel through clamp, so the edges are not darkened.
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int pos = 0; pos < length; pos++) {
                // Integer division truncates each mean, which keeps every channel within 0..255 so
                // it fits its 8 bits.
                out[index(line, pos, width, horizontal)] = (int) ((a / window) << 24 | (r / window) << 16
                        | (g / window) << 8 | (b / window));
                // Slides the window by one: the pixel at pos-radius leaves and the one at
                // pos+radius+1 enters, both clamped to the line. Each step costs the same however
                // large the radius is.
                int leaving = in[index(line, clamp(pos - radius, length), width, horizontal)];
                int entering = in[index(line, clamp(pos + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Positions outside the line map to its nearest end.
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        // For horizontal passes a line is a row. For vertical passes a line is a column and steps
        // through memory by width.
        return horizontal ? line * width + pos : pos * width + line;
    }
}
