package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Version-dependent wrappers for permission requests, activity results and recreation, with an
 * optional global interceptor.
 */
public class PermissionHelper extends ContextSupport {
    public static PermissionInterceptor interceptor;

    public interface PermissionInterceptor {
        boolean interceptActivityResult(Activity activity, int i, int i2, Intent intent);

        boolean interceptPermissionRequest(Activity activity, String[] strArr, int i);
    }

    public interface PermissionRequestingActivity {
        void requestPermissionsWithCode(int i);
    }

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);
    }

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }

    public static PermissionInterceptor getInterceptor() {
        return interceptor;
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final int i) {
        PermissionInterceptor permissionInterceptor = interceptor;
        // An interceptor returning true consumes the request and nothing else runs.
        if (permissionInterceptor == null || !permissionInterceptor.interceptPermissionRequest(activity, permissions, i)) {
            if (Build.VERSION.SDK_INT >= 23) {
                // The activity is told the request code before the system request is made.
                if (activity instanceof PermissionRequestingActivity) {
                    ((PermissionRequestingActivity) activity).requestPermissionsWithCode(i);
                }
                activity.requestPermissions(permissions, i);
            } else if (activity instanceof PermissionResultCallback) {
                // Before API 23 permissions are granted at install time, so report their current state
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        int[] iArr = new int[permissions.length];
                        PackageManager packageManager = activity.getPackageManager();
                        String packageName = activity.getPackageName();
                        int length = permissions.length;
                        for (int i = 0; i < length; i++) {
                            // Each entry is PackageManager.PERMISSION_GRANTED or
                            // PERMISSION_DENIED.
                            iArr[i] = packageManager.checkPermission(permissions[i], packageName);
                        }
                        ((PermissionResultCallback) activity).onRequestPermissionsResult(i, permissions, iArr);
                    }
                });
            }
        }
    }

    public static boolean shouldShowRationale(Activity activity, String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
        // There is no rationale concept before API 23.
        return false;
    }

    public static void startActivityForResultCompat(Activity activity, Intent intent, int i, Bundle bundle) {
        activity.startActivityForResult(intent, i, bundle);
    }

    public static void startIntentSenderForResultCompat(Activity activity, IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }

    public static void recreateActivity(final Activity activity) {
        // API 28+ recreates directly. Up to API 23, recreation is posted to the main looper and
        // skipped if the activity is finishing. API 24–27 try ActivityRecreation first.
        if (Build.VERSION.SDK_INT >= 28) {
            activity.recreate();
        } else if (Build.VERSION.SDK_INT <= 23) {
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A true result from ActivityRecreation.recreate means recreation is handled,
                    // so recreate is not called again.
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
