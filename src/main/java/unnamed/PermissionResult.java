/*
 * Holds one permission's outcome and answers the questions callers ask about a list of them. It
 * tells whether everything was granted and whether asking is finished, shows a toast naming the
 * refused permissions, and posts the list as an event. A list built by PermissionsFragment reaches
 * listeners through postResults, and they may then call isFinalResult and showDeniedTip on it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.quaroza.security.R;
import com.quaroza.security.utils.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer for one permission. {@code neverAskAgain}: denied, and the system will not show its
 * request again (only the system settings can grant it), so asking is over for good.
 */
public class PermissionResult {
    public String name;
    public boolean granted;
    public boolean neverAskAgain;

    public PermissionResult(String name, boolean granted, boolean neverAskAgain) {
        this.name = name;
        this.granted = granted;
        this.neverAskAgain = neverAskAgain;
    }

    public static boolean isAllGranted(List<PermissionResult> results) {
        // An empty or null list counts as not granted, so a request that returned no answers never
        // reads as success.
        if (results == null || results.isEmpty()) {
            return false;
        }
        for (PermissionResult result : results) {
            if (!result.granted) {
                return false;
            }
        }
        return true;
    }

    /**
     * Final when nothing is left to ask: every permission is granted, or denied for good. A
     * permission the user may still allow when asked again leaves the result open.
     */
    public static boolean isFinalResult(List<PermissionResult> results) {
        // Unlike in isAllGranted, an empty list counts as final here, because no entry is left
        // open; a null list does not.
        if (results == null) {
            return false;
        }
        for (PermissionResult result : results) {
            if (!result.granted && !result.neverAskAgain) {
                return false;
            }
        }
        return true;
    }

    /** Tells the user which permissions were refused and that they are needed. */
    public static void showDeniedTip(Activity activity, List<PermissionResult> results) {
        if (activity == null || activity.isFinishing() || results == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (PermissionResult result : results) {
            if (!result.granted) {
                String label = getLabel(result.name);
                // Both storage permissions map to the same photo label, so duplicates are dropped
                // and the label is named only once.
                if (!labels.contains(label)) {
                    labels.add(label);
                }
            }
        }
        if (!labels.isEmpty()) {
            ToastUtil.show(activity.getString(R.string.security_permission_denied_tip,
                    TextUtils.join(", ", labels)));
        }
    }

    public static String getLabel(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            return ResUtil.getString(R.string.text_permission_camera);
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || "android.permission.READ_MEDIA_IMAGES".equals(permission)) {
            return ResUtil.getString(R.string.text_permission_photo);
        }
        // An unknown permission shows its last dotted part; for example,
        // "android.permission.RECORD_AUDIO" gives "RECORD_AUDIO". A name with no dot is shown
        // whole, and null becomes "null".
        int dot = permission == null ? -1 : permission.lastIndexOf('.');
        return dot >= 0 ? permission.substring(dot + 1) : String.valueOf(permission);
    }

    /** Posts the results as the AUTH_SYSTEM_PERMISSION event: flag = all granted, data = the list as JSON. */
    public static void postResults(List<PermissionResult> results) {
        // An empty list posts the flag false, as isAllGranted decides.
        BroadcastHelper.sendEvent(Event.AUTH_SYSTEM_PERMISSION, isAllGranted(results),
                JsonUtil.toJson(results));
    }
}
