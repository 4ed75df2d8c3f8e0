/*
 * Runs on the UI thread and relays message codes between the camera, a background DecodeThread and
 * the capture fragment. Construction starts the decode thread and the preview, then requests the
 * first frame. A failed decode asks for another frame at once. A success hands the result and
 * bitmap to the fragment and stops frame requests until restartPreviewAndDecode runs again.
 * quitSynchronously stops the preview, tells the decode thread to quit, waits for it, and drops
 * pending decode results.
 */
package com.quaroza.security.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.quaroza.security.R;

import java.util.Vector;

import unnamed.CameraManager;
import unnamed.CaptureFragment;
import unnamed.DecodeThread;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 */
public final class CaptureActivityHandler
    extends Handler
{

    public static final String logTag = CaptureActivityHandler.class.getSimpleName();

    public final CaptureFragment captureFragment;
    public final DecodeThread    decodeThread;
    /**
     * PREVIEW while frames are requested and decoded, SUCCESS after a result, DONE once
     * quitSynchronously has begun.
     */
    public State                 state;

    public enum State
    {
        PREVIEW, SUCCESS, DONE;
    }

    public CaptureActivityHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats,
            String characterSet, QRFinderView viewfinderView)
    {
        this.captureFragment = fragment;
        decodeThread = new DecodeThread(fragment, decodeFormats, characterSet,
                        new FinderResultPointCallback(viewfinderView));
        decodeThread.start();
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass the first frame and
        // autofocus request.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    public static final class FinderResultPointCallback
        implements
            ResultPointCallback
    {

        public final QRFinderView finderView;

        public FinderResultPointCallback(QRFinderView viewfinderView)
        {
            this.finderView = viewfinderView;
        }

        @Override
        public void foundPossibleResultPoint(ResultPoint point)
        {
            finderView.addResultPoint(point);
        }
    };

    @Override
    public void handleMessage(Message message)
    {
        if (message.what == R.id.auto_focus)
        {

            // Autofocus is requested again after each cycle only while decoding, so the focus loop
            // stops by itself once a result arrives or shutdown starts.
            if (state == State.PREVIEW)
            {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        }
        else if (message.what == R.id.restart_preview)
        {
            Log.d(logTag, "Got restart preview message");
            restartPreviewAndDecode();
        }
        else if (message.what == R.id.decode_succeeded)
        {
            Log.d(logTag, "Got decode succeeded message");
            // Leaving PREVIEW here ends the autofocus loop; scanning resumes only through a
            // restart_preview message or a direct restartPreviewAndDecode call.
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle
                    .getParcelable("barcode_bitmap");
            captureFragment.handleDecode((Result) message.obj, barcode);
        }
        else if (message.what == R.id.decode_failed)
        {
            // We're decoding as fast as possible, so when one decode fails,
            // start another.
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
        else if (message.what == R.id.return_scan_result)
        {
            Log.d(logTag, "Got return scan result message");
            captureFragment.getActivity().setResult(Activity.RESULT_OK, (Intent) message.obj);
            captureFragment.getActivity().finish();
        }
        else if (message.what == R.id.launch_product_query)
        {
            Log.d(logTag, "Got product query message");
            String url = (String) message.obj;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            captureFragment.getActivity().startActivity(intent);
        }
    }

    public void quitSynchronously()
    {
        // DONE is set first so that a late auto_focus message does not re-arm focus and
        // restartPreviewAndDecode does nothing.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try
        {
            // Once the join completes, the decode thread can post no further result messages after
            // the removals below; an interrupt just skips the wait.
            decodeThread.join();
        }
        catch (InterruptedException e)
        {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    public final void restartPreviewAndDecode()
    {
        // The guard stops repeated restart messages from queuing duplicate frame and focus
        // requests while already previewing.
        if (state == State.SUCCESS)
        {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            captureFragment.onPreviewRestarted();
        }
    }

}
