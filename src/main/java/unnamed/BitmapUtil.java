/*
 * Decodes an image from a file path or a content URI in two passes. The first pass reads only the
 * bounds, sampleSize turns them into a power-of-two step, and the second pass decodes with that
 * step. Empty input, a stream that cannot be opened, or a decode error all give null rather than
 * an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Loads pictures scaled down so that neither side exceeds MAX_SIDE (enough to read a QR code). */
public class BitmapUtil {

    public static final int MAX_SIDE = 1024;

    public static Bitmap decodeFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. The stream is
        // opened twice because the first pass uses it up.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // When the bounds pass could not read a size, outWidth and outHeight are -1 and sampleSize
        // returns 1.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static Bitmap decodeUri(Context context, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A content resolver can return a null stream, and that is treated as failure.
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Power of two that brings the longer side to MAX_SIDE or below. */
    public static int sampleSize(int width, int height) {
        // For example, 4000 x 3000 gives a longest side of 4000. Halving runs 4000, 2000, 1000, so
        // the method returns 4 and the decoded image is 1000 x 750.
        int sample = 1;
        int longest = Math.max(width, height);
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
