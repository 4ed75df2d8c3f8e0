/*
 * Wraps a single android.hardware.Camera for a scanning screen. init keeps one static manager tied
 * to the application context. openDriver opens the camera, attaches the surface and runs
 * configure, and startPreview must come after it. requestPreviewFrame and requestAutoFocus arm
 * one-shot callbacks that turn the next frame or focus result into a message for the caller's
 * handler, so each request has to be repeated to get another message. The framing-rect methods
 * compute the scan area on screen and in frame coordinates, buildLuminanceSource crops a frame to
 * it, and closeDriver releases the camera and clears the cached rects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The app's camera access on android.hardware.Camera: opens the back camera, runs the preview and
 * answers one-shot preview-frame and auto-focus requests to the handler given, with the given
 * message code. The framing rect is centred on the screen with the size set in frameWidth and
 * frameHeight (QRFinderView sets them from its attributes).
 */
public final class CameraManager {

    public static final String TAG = "CameraManager";

    /** Delay between an auto-focus answer and the next focus request. */
    public static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Used only when frameWidth is not positive, and -1 means unset.
     */
    public static int customFrameWidth = -1;
    /**
     * A value of 0 or less means unset, and getFramingRect then falls back to customFrameWidth or
     * to three quarters of the screen width. A new value takes effect only after closeDriver
     * clears the cached framingRect.
     */
    public static int frameWidth = -1;
    /**
     * When no height is set, the frame is a square at the chosen width.
     */
    public static int frameHeight = -1;

    public static CameraManager cameraManager;

    public final Context context;
    public Camera camera;
    /**
     * Tracks whether the preview is running, so repeated start and stop calls do nothing and
     * requests are ignored while it is stopped.
     */
    public boolean previewing;
    public Point screenResolution;
    public Point cameraResolution;
    /**
     * Computed on first use and cleared only by closeDriver.
     */
    public Rect framingRect;
    public Rect framingRectInPreview;

    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    /** One manager per application; a new application (a restarted process) gets a fresh one. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        // The old manager's camera is released before the new manager is made, so the camera is
        // free for it to open.
        if (cameraManager == null || cameraManager.context != app) {
            if (cameraManager != null) {
                cameraManager.closeDriver();
            }
            cameraManager = new CameraManager(app);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /** Opens the camera and shows its preview on the given surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open returns the first back-facing camera, or null when the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            // configure runs only on a fresh open. A second call while the camera is open ignores
            // the new holder.
            configure();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // The fields are reset after release so that the next openDriver recomputes the rects
            // for the new resolution.
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    /** Picks the supported preview size closest to the screen (in landscape terms) and a portrait display. */
    public void configure() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        // For example, a 1080 x 2340 screen asks for a 2340 x 1080 preview in landscape terms.
        cameraResolution = findPreviewSize(parameters, screenResolution);
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        // A rejected parameter set is only logged, and the size is read back below so
        // cameraResolution matches what the camera reports.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera rejected parameters", e);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            cameraResolution = new Point(size.width, size.height);
        }
        // Only the on-screen display turns by 90 degrees for a portrait screen. Frames still
        // arrive landscape, which is why needsRotation exists.
        if (isPortrait()) {
            camera.setDisplayOrientation(90);
        }
    }

    public static Point findPreviewSize(Camera.Parameters parameters, Point screen) {
        // Sizes are compared long side first because camera preview sizes give the longer side as
        // the width.
        int wantLong = Math.max(screen.x, screen.y);
        int wantShort = Math.min(screen.x, screen.y);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Point best = null;
        long bestDiff = Long.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // The score is the sum of the differences on each side. For 2340 x 1080, the size
                // 1920 x 1080 scores 420 and 1280 x 720 scores 1420, so 1920 x 1080 wins. On a tie
                // the earlier entry stays.
                long diff = Math.abs(size.width - wantLong) + (long) Math.abs(size.height - wantShort);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = new Point(size.width, size.height);
                }
            }
        }
        // With no supported list, the method uses the current preview size, and failing that the
        // screen size itself.
        if (best == null) {
            Camera.Size size = parameters.getPreviewSize();
            best = size != null ? new Point(size.width, size.height) : new Point(wantLong, wantShort);
        }
        return best;
    }

    public boolean isPortrait() {
        // Returns false until configure has set screenResolution.
        return screenResolution != null && screenResolution.y > screenResolution.x;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Dropping the one-shot callback and both handlers stops a frame or focus result from
            // being sent after the preview ends.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message {@code what}: obj the bytes, arg1/arg2 the size. */
    public void requestPreviewFrame(Handler handler, int what) {
        // Ignored while the preview is not running, and then no message ever comes.
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** The focus answer goes to handler as message {@code what} after AUTO_FOCUS_INTERVAL_MS. */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            try {
                // Failures are only logged, and in that case no focus answer is sent.
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                Log.w(TAG, "autoFocus failed", e);
            }
        }
    }

    /** The frame on screen, centred, frameWidth x frameHeight clipped to the screen; null before the camera is set up. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            // The width comes from frameWidth first, then customFrameWidth, then 3/4 of the screen
            // width. On a 1080 x 2340 screen with neither set, this gives width 810, height 810,
            // left 135 and top 765.
            int width = frameWidth > 0 ? frameWidth : customFrameWidth > 0 ? customFrameWidth : screenResolution.x * 3 / 4;
            int height = frameHeight > 0 ? frameHeight : width;
            // Clipping to the screen keeps left and top from going negative.
            width = Math.min(width, screenResolution.x);
            height = Math.min(height, screenResolution.y);
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** The framing rect in the coordinates of a preview frame as DecodeThread sees it (turned upright). */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || cameraResolution == null) {
                return null;
            }
            // Each axis is scaled on its own. With a 1080 x 2340 screen and a 1920 x 1080 camera
            // on a portrait screen, the upright preview is 1080 x 1920. Left 135 stays 135, and
            // top 765 becomes 765*1920/2340 = 627.
            Point preview = getUprightPreviewSize();
            Rect rect = new Rect(frame);
            rect.left = rect.left * preview.x / screenResolution.x;
            rect.right = rect.right * preview.x / screenResolution.x;
            rect.top = rect.top * preview.y / screenResolution.y;
            rect.bottom = rect.bottom * preview.y / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /** The preview size after DecodeThread turns a landscape frame for a portrait screen. */
    public Point getUprightPreviewSize() {
        // cameraResolution must not be null here, and getFramingRectInPreview checks it before
        // calling.
        if (needsRotation(cameraResolution.x, cameraResolution.y)) {
            return new Point(cameraResolution.y, cameraResolution.x);
        }
        return new Point(cameraResolution.x, cameraResolution.y);
    }

    public boolean needsRotation(int width, int height) {
        // A portrait screen with a landscape frame needs turning, while a frame that is already
        // taller than wide does not.
        return isPortrait() && width > height;
    }

    /** A luminance source over the framing rect of an upright frame (Y plane of NV21). */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // A rect that does not fit inside the frame, such as one for an upright frame applied to a
        // landscape one, falls back to the whole frame. PlanarYUVLuminanceSource rejects a crop
        // that goes past its data.
        if (rect == null || rect.right > width || rect.bottom > height) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    public final class PreviewCallback implements Camera.PreviewCallback {
        public Handler handler;
        public int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler target = handler;
            if (target == null || cameraResolution == null) {
                return;
            }
            // arg1 and arg2 carry cameraResolution, the size as captured rather than turned
            // upright.
            Message message = target.obtainMessage(what, cameraResolution.x, cameraResolution.y, data);
            message.sendToTarget();
            // The handler is cleared after one send, so a further frame sends nothing until
            // requestPreviewFrame arms it again.
            handler = null;
        }
    }

    public final class AutoFocusCallback implements Camera.AutoFocusCallback {
        public Handler handler;
        public int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Handler target = handler;
            if (target != null) {
                // obj is the boolean focus result. Each answer arrives AUTO_FOCUS_INTERVAL_MS
                // late, which sets the pace of a loop that requests again on every answer.
                Message message = target.obtainMessage(what, success);
                target.sendMessageDelayed(message, AUTO_FOCUS_INTERVAL_MS);
                handler = null;
            }
        }
    }
}
