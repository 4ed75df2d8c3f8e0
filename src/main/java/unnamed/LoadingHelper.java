/*
 * Shows and hides one app-wide loading dialog built in code: a white, padded row with a spinner
 * and an optional message. The single static field holds the dialog on screen. show always
 * dismisses the previous dialog first, and dismiss clears the field before hiding, so at most one
 * dialog is referenced at a time.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One modal, non-cancelable spinner at a time. show replaces an earlier one; dismiss hides
 * whatever is showing.
 */
public final class LoadingHelper {

    /**
     * The dialog last shown, or null after dismiss; it keeps a reference to the activity it was
     * built with.
     */
    private static Dialog dialog;

    private LoadingHelper() {
    }

    public static void show(Activity activity) {
        show(activity, null);
    }

    /**
     * A spinner with message beside it; null or empty message shows the spinner alone.
     */
    public static void show(Activity activity, CharSequence message) {
        // This runs before the finishing check, so a call with a gone activity still removes an
        // old spinner.
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels; at density 2.75 that is 44 px on every side.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            content.addView(text);
        }
        d.setContentView(content);
        // The window's own background is cleared so that only the white row shows.
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        // The field is cleared first, so a dialog whose window is already gone is never kept or
        // dismissed twice.
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException detached) {
                // its window is already gone with the activity
            }
        }
    }
}
