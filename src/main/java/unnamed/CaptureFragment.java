/*
 * Hosts the barcode camera preview and ties the camera to the fragment's lifecycle. onResume opens
 * the camera at once if the surface already exists; otherwise it registers for surface callbacks
 * so that surfaceCreated opens it. onPause stops the decode handler and closes the driver.
 * CaptureActivityHandler delivers decoded frames to handleDecode, which reports to the
 * CaptureCallback and, on empty text, asks the handler to restart the preview. hasSurface is the
 * shared flag that tells the resume path and the surface callbacks which one must start the
 * camera.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quaroza.security.R;
import com.quaroza.security.qrcode.CaptureActivityHandler;
import com.quaroza.security.qrcode.QRFinderView;

import java.util.Vector;

/**
 * Camera preview with the finder frame. The layout comes from the "layout_id" argument (default
 * fragment_qr_scan) and must hold a SurfaceView @id/preview_view and a QRFinderView
 * @id/viewfinder_view. The camera opens once the surface exists; decoded text goes to the
 * CaptureCallback.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    public static final String TAG = CaptureFragment.class.getSimpleName();
    public static final String LAYOUT_ID = "layout_id";

    public CaptureActivityHandler handler;
    public QRFinderView viewfinderView;
    public SurfaceView surfaceView;
    public boolean hasSurface;
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public CaptureCallback captureCallback;

    public void setCaptureCallback(CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CameraManager must be initialized before initCamera calls CameraManager.get(). onCreate
        // runs this once per fragment instance.
        CameraManager.init(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(LAYOUT_ID, R.layout.fragment_qr_scan) : R.layout.fragment_qr_scan;
        // A missing argument and an explicit 0 both fall back to the default layout. getInt covers
        // the missing key, and this check covers a stored 0.
        View view = inflater.inflate(layoutId != 0 ? layoutId : R.layout.fragment_qr_scan, container, false);
        viewfinderView = view.findViewById(R.id.viewfinder_view);
        surfaceView = view.findViewById(R.id.preview_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        // The surface outlives a pause when it was not destroyed, so this resume can open the
        // camera directly; otherwise surfaceCreated does it later.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // The handler is dropped so that the next initCamera builds a fresh one.
            handler.quitSynchronously();
            handler = null;
        }
        // The camera is released on every pause and reopened by the next initCamera.
        CameraManager.get().closeDriver();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    public void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (Exception e) {
            // no camera, or it is in use: the scan cannot start
            Log.w(TAG, "Cannot open camera", e);
            // The driver is closed even though opening failed. The callback then hears of the
            // failure, and no decode handler is created.
            CameraManager.get().closeDriver();
            if (captureCallback != null) {
                captureCallback.onScanFailed();
            }
            return;
        }
        // A handler that already exists is kept rather than replaced.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet, viewfinderView);
        }
        viewfinderView.invalidate();
    }

    public Handler getHandler() {
        return handler;
    }

    /** A decoded frame: text to the callback; an empty decode counts as a failure and scanning goes on. */
    public void handleDecode(Result result, Bitmap barcode) {
        // A null result is treated like empty text.
        String text = result == null ? null : result.getText();
        if (captureCallback == null) {
            // Without a callback the result is dropped and the preview is not restarted either.
            return;
        }
        if (TextUtils.isEmpty(text)) {
            captureCallback.onScanFailed();
            if (handler != null) {
                // Scanning resumes only while a handler exists; after onPause it is null and
                // nothing restarts.
                handler.sendEmptyMessage(R.id.restart_preview);
            }
        } else {
            captureCallback.onScanSuccess(barcode, text);
        }
    }

    /** The decode loop runs again: the finder goes back to scanning. */
    public void onPreviewRestarted() {
        if (viewfinderView != null) {
            viewfinderView.clearResultBitmap();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A repeated surfaceCreated while the flag is set does nothing. The camera opens here only
        // when the fragment is resumed, otherwise onResume opens it.
        if (!hasSurface) {
            hasSurface = true;
            if (isResumed()) {
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a destroyed surface.
        hasSurface = false;
    }
}
