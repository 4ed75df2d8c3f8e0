/*
 * Carries one permission request from an activity to the system and turns the answer into
 * PermissionResult entries. The fragment must be attached to an activity before requestPermissions
 * is called, because the system answer comes back to it. Answers are delivered only through the
 * posted event, never as a return value.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks the system for runtime permissions on behalf of PermissionRequester
 * and posts the answers as the AUTH_SYSTEM_PERMISSION event.
 */
public class PermissionsFragment extends Fragment {

    public static final String TAG = "PermissionsFragment";
    public static final int REQUEST_CODE = 42;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so a rotation while the system
        // dialog is open does not lose the instance that expects the answer.
        setRetainInstance(true);
    }

    public void requestPermissions(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes belong to other callers and are ignored.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<PermissionResult> results = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            log("onRequestPermissionsResult  " + permissions[i]);
            // When the grantResults array is shorter, as after an interrupted request, the missing
            // entries count as denied instead of causing an exception.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // denied without a rationale to show: the system will not ask again
            boolean neverAskAgain = !granted && !shouldShowRequestPermissionRationale(permissions[i]);
            results.add(new PermissionResult(permissions[i], granted, neverAskAgain));
        }
        // The event is posted even when the lists are empty.
        PermissionResult.postResults(results);
    }

    public boolean isGranted(String permission) {
        Activity activity = getActivity();
        return activity != null
                && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Refused by the device policy: the user cannot grant it. */
    public boolean isRevoked(String permission) {
        Activity activity = getActivity();
        return activity != null && activity.getPackageManager()
                .isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    public void log(String message) {
        LogUtil.debug(TAG, message);
    }
}
