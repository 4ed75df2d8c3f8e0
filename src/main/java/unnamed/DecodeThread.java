/*
 * Runs ZXing decoding on its own looper thread so that preview frames are decoded off the calling
 * thread. The constructor builds the hint map, defaulting to QR codes only. run() creates the
 * DecodeHandler on the new looper and opens the latch, and getHandler blocks callers until that
 * handler exists, so it is only usable after start(). Each decode posts at most one reply to the
 * fragment's handler: success with a thumbnail bitmap, or failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.quaroza.security.R;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames on its own thread. Each {@code R.id.decode} message (obj the NV21 bytes,
 * arg1/arg2 the frame size) is decoded inside the framing rect; the fragment's handler gets
 * {@code R.id.decode_succeeded} with the zxing Result (and the cropped frame as "barcode_bitmap"),
 * or {@code R.id.decode_failed}. {@code R.id.quit} ends the thread.
 */
public final class DecodeThread extends Thread {

    public static final String TAG = "DecodeThread";
    public static final String BARCODE_BITMAP = "barcode_bitmap";

    public final CaptureFragment fragment;
    public final Map<DecodeHintType, Object> hints;
    /**
     * Counted down once in run() after handler is assigned; getHandler waits on it.
     */
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public Handler handler;

    public DecodeThread(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats,
            String characterSet, ResultPointCallback resultPointCallback) {
        this.fragment = fragment;
        hints = new EnumMap<>(DecodeHintType.class);
        // An absent or empty format list means QR codes only. A new vector is created in that
        // case, so a caller's empty vector stays unchanged.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
        setName(TAG);
    }

    /** Waits until the thread has its looper. */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // The interrupt flag is restored, and the returned handler may still be null if run()
            // has not assigned it yet.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(hints);
        // Counted down only after handler is set, so waiting callers see it. It must come before
        // loop(), which does not return until the looper quits.
        handlerInitLatch.countDown();
        Looper.loop();
    }

    public final class DecodeHandler extends Handler {
        public final MultiFormatReader multiFormatReader = new MultiFormatReader();

        DecodeHandler(Map<DecodeHintType, Object> hints) {
            multiFormatReader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.quit) {
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    // Quitting the looper makes loop() return and ends run(), so the thread
                    // terminates; messages still queued are discarded.
                    looper.quit();
                }
            }
        }

        public void decode(byte[] data, int width, int height) {
            // The fragment's handler is read up front. After onPause it is null, so the frame is
            // still decoded but no reply is sent.
            Handler target = fragment.getHandler();
            // A buffer shorter than width*height cannot hold the luminance plane. For example,
            // 640x480 needs at least 307200 bytes.
            if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
                sendFailed(target);
                return;
            }
            CameraManager manager = CameraManager.get();
            // After rotation a 640x480 frame is 480x640, so width and height are swapped to
            // describe the rotated data.
            if (manager != null && manager.needsRotation(width, height)) {
                data = rotateClockwise(data, width, height);
                int tmp = width;
                width = height;
                height = tmp;
            }
            Result rawResult = null;
            // Without a manager the whole frame is the source, with no crop and no horizontal
            // mirroring.
            PlanarYUVLuminanceSource source = manager != null
                    ? manager.buildLuminanceSource(data, width, height)
                    : new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // reset clears the reader's state between frames, whether decoding returned or
                // threw.
                multiFormatReader.reset();
            }
            // With no target there is nowhere to report, but the reader is already reset for the
            // next frame.
            if (target == null) {
                return;
            }
            if (rawResult != null) {
                Log.d(TAG, "Found barcode");
                Message message = Message.obtain(target, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                // The bitmap is the source's thumbnail, so it shows only the cropped area. It is
                // null when the thumbnail has no size.
                bundle.putParcelable(BARCODE_BITMAP, toBitmap(source));
                message.setData(bundle);
                message.sendToTarget();
            } else {
                sendFailed(target);
            }
        }

        private void sendFailed(Handler target) {
            if (target != null) {
                Message.obtain(target, R.id.decode_failed).sendToTarget();
            }
        }
    }

    /** Turns the Y plane of a landscape frame 90 degrees clockwise (portrait preview). */
    public static byte[] rotateClockwise(byte[] data, int width, int height) {
        // Only width*height bytes are written, so any chroma data after the Y plane is dropped.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) goes to row x, column height-1-y. With width 4 and height 2,
                // pixel (0,0) lands at index 1 and pixel (3,1) at index 6 of the 2-wide, 4-tall
                // result.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    public static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        // A zero-sized thumbnail yields null, which the caller stores as the barcode bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
