/*
 * Follows a scan from the main screen's button to the token list. It grants the camera permission,
 * dismisses the first-time tip and checks that the scanner activity was started for a result. It
 * then creates the preview surface by hand and feeds the camera two NV21 frames: a blank one,
 * which must leave the scanner open, and one carrying a token QR code, which must finish it. The
 * scanner's result intent is handed back to MainActivity, which must open TokenListActivity with
 * the decoded text. A second test refuses the permission and expects only a toast.
 */
package com.quaroza.security.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaroza.security.R;
import com.quaroza.security.ui.MainActivity;
import com.quaroza.security.ui.TokenListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.CameraManager;
import unnamed.PrivacyStore;

/**
 * With the camera permission the scan button opens the scanner; a preview frame holding a
 * token QR code comes back as text, and the main screen opens the token list with it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanJobTest {

    /**
     * The otpauth URI the scanner must return unchanged, as the final extra check shows.
     */
    private static final String TOKEN = "otpauth://totp/13800000000?secret=JBFHX9CSUMMI2IFV&uuid=4f2a";

    /** An NV21 frame: the QR code drawn black on white in the middle of the Y plane (none for null). */
    private static byte[] frameWithQrCode(String text, int width, int height) throws Exception {
        // NV21 holds width * height luma bytes plus half as many interleaved chroma bytes. For 640
        // by 480 that is 307200 + 153600 = 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the image stays grey-scale.
        Arrays.fill(frame, (byte) 128);
        // The luma plane is set to 255, which is white.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        if (text == null) {
            return frame;
        }
        // The 180 by 180 matrix includes the quiet zone. Frames smaller than 180 in either
        // dimension would make left or top negative.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180);
        // Centres the code. For 640 by 480, left = (640 - 180) / 2 = 230 and top = (480 - 180) / 2
        // = 150.
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Dark modules are written as luma 0, row-major, offset by top and left.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /**
     * Builds MainActivity and presses the scan button. On a first press a tip dialog appears;
     * ticking its checkbox before confirming turns the tip off, as the assertion shows. Idling the
     * main looper runs the work the confirm posted, such as the permission request or the scanner
     * start.
     */
    private static MainActivity clickScan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.attach_qr_code).performClick();
        // first time: the tip, then the permission request
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.check_remind)).setChecked(true);
        tip.findViewById(R.id.confirm).performClick();
        assertFalse(PrivacyStore.shouldShowQrTip());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void scannedTokenOpensTheTokenListWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the click, so the confirm goes straight to starting the scanner instead
        // of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = clickScan();
        // Started for a result; scan.intent is later used to route the result back to this
        // request.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRSccanActivity.class.getName(), scan.intent.getComponent().getClassName());

        ActivityController<QRSccanActivity> controller =
                Robolectric.buildActivity(QRSccanActivity.class, scan.intent).setup();
        QRSccanActivity scanner = controller.get();
        SurfaceView surface = scanner.findViewById(R.id.preview_view);
        // Calls every callback registered on the preview surface with surfaceCreated. After this
        // the camera must be open and previewing.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = CameraManager.get().camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // Frames are built at the resolution CameraManager chose, so the buffer has the size the
        // decoder reads.
        Point size = CameraManager.get().cameraResolution;

        // a frame without a code: the scanner stays and asks for the next frame
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(null, size.x, size.y));
        // One 10 s deadline covers both waits below.
        long end = System.currentTimeMillis() + 10_000;
        // Waits until the preview callback holds a handler again, which the test treats as the
        // scanner asking for another frame after failing to decode. The main looper is idled each
        // round so its messages run.
        while (CameraManager.get().previewCallback.handler == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(scanner.isFinishing());

        // Same frame size, now with the token code drawn in the middle.
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(TOKEN, size.x, size.y));
        while (!scanner.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(scanner.isFinishing());
        // Pausing the scanner must release the camera.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());

        // Hands the scanner's result intent to MainActivity as the answer to its original request.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TokenListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TOKEN, next.getStringExtra("extra_security_key"));
    }

    @Test
    public void aRefusedPermissionOpensNothingAndTellsWhyItIsNeeded() {
        // The camera permission is never granted here, and a rationale is reported as needed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity main = clickScan();

        // The runtime permission request shows up as a started activity with the
        // REQUEST_PERMISSIONS action; the names extra lists what was asked for.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CAMERA, names[0]);
        // the user refuses; the system may ask again later
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED});
        // Delivering the denial as the result of that request runs the activity's permission
        // result handling; the idle lets any posted work finish.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();

        // Denial starts nothing. The toast text is the denied tip formatted with the camera
        // permission's name.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.security_permission_denied_tip,
                main.getString(R.string.text_permission_camera)), ShadowToast.getTextOfLatestToast());
    }
}
