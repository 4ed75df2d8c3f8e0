/*
 * Hosts a CaptureFragment titled with the app name and returns the first successful scan to the
 * caller. The fragment gets the callback and its layout id before it is added. On success the
 * decoded text goes back under result_string, with result_type 1 and RESULT_OK, and the activity
 * finishes.
 */
package com.quaroza.security.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.quaroza.security.R;
import com.quaroza.security.ui.BaseSecurityActivity;

import unnamed.CaptureCallback;
import unnamed.CaptureFragment;
import unnamed.ResUtil;
import unnamed.WindowStyler;

public class QRSccanActivity
        extends BaseSecurityActivity {
    public CaptureCallback captureCallback = new CaptureCallback() {
        // A failure does nothing, so the activity stays open without setting a result.
        @Override
        public void onScanFailed() {
        }

        @Override
        public void onScanSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ResUtil.formatString(R.string.security_attach_tiger, ResUtil.getString(R.string.app_name)));
        setHomeAsUp(true);
        setContentView(R.layout.activity_qrsccan);
        CaptureFragment fragment = new CaptureFragment();
        fragment.setCaptureCallback(captureCallback);
        Bundle args = new Bundle();

        // The fragment's layout resource is passed under the key layout_id.
        args.putInt("layout_id", R.layout.fragment_qr_scan);
        fragment.setArguments(args);

        WindowStyler.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }
}
