/*
 * Static helpers for permission requests, activity results and activity recreation that branch on
 * the running API level. A single static interceptor, when set, gets first chance at each
 * permission request. If it is null or returns false, the request goes to the platform on API 23
 * and above. Below that, it is answered on the main thread from the package manager's current
 * grant state. Activities opt into extra callbacks by implementing the nested interfaces.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class PermissionHelper extends ContextCompat {
    /**
     * Static and shared by every caller. A non-null value that returns true from
     * interceptPermissionRequest fully replaces the default handling.
     */
    public static PermissionInterceptor interceptor;

    public interface PermissionInterceptor {
        boolean interceptActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        boolean interceptPermissionRequest(Activity activity, String[] permissions, int requestCode);
    }

    public interface PermissionRequestingActivity {
        void requestPermissionsWithCode(int requestCode);
    }

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }

    public static PermissionInterceptor getInterceptor() {
        return interceptor;
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        PermissionInterceptor permissionInterceptor = interceptor;
        if (permissionInterceptor == null || !permissionInterceptor.interceptPermissionRequest(activity, permissions, requestCode)) {
            // Below API 23, only activities implementing PermissionResultCallback get any
            // response; for other activities nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The activity is told the request code before the platform request starts.
                if (activity instanceof PermissionRequestingActivity) {
                    ((PermissionRequestingActivity) activity).requestPermissionsWithCode(requestCode);
                }
                activity.requestPermissions(permissions, requestCode);
            } else if (activity instanceof PermissionResultCallback) {
                // Before API 23 permissions are granted at install time, so report their current state
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Each entry is the package manager's answer for the permission at the
                        // same index, either PERMISSION_GRANTED or PERMISSION_DENIED. Because the
                        // work is posted, the callback arrives after requestPermissions has
                        // returned.
                        int[] grantResults = new int[permissions.length];
                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();
                        int length = permissions.length;
                        for (int i = 0; i < length; i++) {
                            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                        }
                        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
            }
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Below API 23 this always returns false, so no rationale is ever suggested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void startIntentSenderForResultCompat(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public static void recreateActivity(final Activity activity) {
        // Three API bands apply. From 28, the platform recreate runs directly. Up to 23, the work
        // is posted to the main looper and skipped for a finishing activity. In between,
        // ActivityRecreation.recreate is tried synchronously. In both older bands,
        // activity.recreate runs only when ActivityRecreation.recreate returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.recreate();
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing() || ActivityRecreation.recreate(activity)) {
                        return;
                    }
                    activity.recreate();
                }
            });
        } else if (!ActivityRecreation.recreate(activity)) {
            activity.recreate();
        }
    }
}
