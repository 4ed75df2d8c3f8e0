/*
 * Decodes a QR code from a bitmap with zxing. The pixels are copied into a luminance source,
 * binarized, and read with the QR reader; a second binarizer is tried when the first finds
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** Finds a QR code in a picture with zxing; null when there is none. */
public class QrCodeDecoder {

    /**
     * Hints used for every decode: QR only, the slower thorough search, and UTF-8 for the text.
     * The map is public and shared by all calls.
     */
    public final Map<DecodeHintType, Object> hints;

    public QrCodeDecoder() {
        hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    public QrCodeResult decode(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; a 4000 by 3000 photo needs 12 million ints, about 48 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            // photos with uneven light decode better with the global threshold
            result = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        return result == null ? null : new QrCodeResult(result.getText(), result.getBarcodeFormat());
    }

    private Result decode(BinaryBitmap binaryBitmap) {
        try {
            // Any read failure, whether no code, a bad checksum or a format error, becomes null so
            // that the fallback can run.
            return new QRCodeReader().decode(binaryBitmap, hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
