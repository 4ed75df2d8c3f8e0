/*
 * Shows a captcha dialog, then loads its image on a background thread while the dialog is already
 * on screen. The answered flag is shared by the OK handler and the dismiss listener, and it lets
 * only one of onSuccess or onFailure run. OK sets it before the dialog dismisses itself, so the
 * dismiss listener then does nothing. Any other close, such as Cancel or Back, reaches onFailure
 * with null.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Graphic captcha dialog: shows the image loaded from the server's url and an input for the
 * characters. OK hands the typed text to {@link Callback#onSuccess(Object)}; Cancel, or closing
 * the dialog, calls {@link Callback#onFailure(Object)}. Each callback runs at most once.
 */
public final class CaptchaHelper {

    public interface Callback {
        /** @param result the characters the user typed (String) */
        void onSuccess(Object result);

        /** @param reason null when the user cancelled */
        void onFailure(Object reason);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CaptchaHelper() {
    }

    public static AlertDialog showCaptcha(Activity activity, String url, final Callback callback) {
        // Inflated with a null parent because the dialog supplies the container.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_captcha, null);
        final ImageView imageView = view.findViewById(R.id.captcha_image);
        final TextView statusView = view.findViewById(R.id.captcha_status);
        final EditText input = view.findViewById(R.id.captcha_input);
        // A one-element array lets the lambdas change the flag while capturing only effectively
        // final locals.
        final boolean[] answered = {false};

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.captcha_title)
                .setView(view)
                .setPositiveButton(R.string.dialog_ok, (d, which) -> {
                    // Set before the callback, so the dismissal that follows OK does not also
                    // report failure.
                    answered[0] = true;
                    // The text is trimmed, and an empty answer still reaches onSuccess as an empty
                    // string.
                    callback.onSuccess(input.getText().toString().trim());
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
        dialog.setOnDismissListener((DialogInterface d) -> {
            if (!answered[0]) {
                answered[0] = true;
                callback.onFailure(null);
            }
        });
        // The dialog appears at once, and the image fills in later when the background load
        // finishes.
        dialog.show();
        loadImage(url, imageView, statusView);
        return dialog;
    }

    /** Fetches the image off the main thread and shows it, or a failure note. */
    private static void loadImage(final String url, final ImageView imageView, final TextView statusView) {
        // With no url, the failure note shows at once and no thread starts.
        if (TextUtils.isEmpty(url)) {
            statusView.setText(R.string.captcha_load_failed);
            return;
        }
        // The views are touched only in the task posted to the main thread.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response and its body on every path.
                try (Response response = ClientHolder.getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        byte[] bytes = body.bytes();
                        // Bytes that are not a decodable image give a null bitmap, which ends as
                        // the failure note.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                }
            } catch (Exception e) {
                // Any exception, from the network or from decoding, is logged at debug level and
                // leaves the bitmap null.
                LogUtil.debug("CaptchaHelper", "captcha image failed: " + e);
            }
            final Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                if (loaded != null) {
                    imageView.setImageBitmap(loaded);
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setText(R.string.captcha_load_failed);
                }
            });
        }, "captcha-image").start();
    }
}
