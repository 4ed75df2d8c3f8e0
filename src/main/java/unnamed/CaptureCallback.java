/*
 * Callback a scanning screen implements to learn whether a scan produced text or failed.
 */
package unnamed;

import android.graphics.Bitmap;

/** Told by CaptureFragment how a scan ended. */
public interface CaptureCallback {

    void onScanSuccess(Bitmap bitmap, String result);

    void onScanFailed();
}
