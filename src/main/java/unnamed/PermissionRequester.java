/*
 * Asks for Android runtime permissions through a headless fragment, found by the tag
 * "PermissionsAuth" or added to the activity during construction. Each request first registers a
 * one-shot receiver for Event.AUTH_SYSTEM_PERMISSION. It then sorts each permission into granted,
 * needing rationale or still to ask. Only the last group goes to the fragment, and when that group
 * is empty the collected results are posted at once. The receiver decodes the JSON result list,
 * then either notifies the listener or shows a denied tip, and finally unregisters itself.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quaroza.security.utils.Event;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    /**
     * Read only when a result broadcast arrives; if it is still null then, the result is dropped.
     */
    public PermissionListener listener;
    /**
     * Null when the activity was finishing at construction or when adding the fragment threw;
     * requestPermissions then does nothing.
     */
    public PermissionsFragment authFragment;

    public PermissionRequester(Activity activity) {
        if (!activity.isFinishing())
            this.authFragment = getOrAddAuthFragment(activity);
    }

    public interface PermissionListener {

        void onResult(boolean permissionGranted, List<PermissionResult> permissions);
    }

    public final PermissionsFragment findAuthFragment(Activity activity) {
        return (PermissionsFragment) activity.getFragmentManager()
                .findFragmentByTag("PermissionsAuth");
    }

    /**
     * Reusing the fragment found by tag keeps a single fragment per activity across several
     * requesters.
     */
    public final PermissionsFragment getOrAddAuthFragment(Activity activity){
        PermissionsFragment fragment = findAuthFragment(activity);
        boolean isFirstStart = fragment == null;

        if(isFirstStart){
            try {
                fragment = new PermissionsFragment();
                FragmentManager fm = activity.getFragmentManager();
                fm.beginTransaction().add(fragment, "PermissionsAuth")
                        .commit();
                // Performs the add now rather than later, so the fragment is attached before it is
                // returned and used.
                fm.executePendingTransactions();
            } catch (Exception e) {
                // Any failure yields null, which callers treat as having no fragment.
                fragment = null;
                ErrorLog.log(e);
            }

        }

        return fragment;
    }

    public final boolean isRuntimePermissionSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isPermissionGranted(String permission){
        //Always return true for SDK < M, let the system deal with the permissions..

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, the two storage permissions count as granted without asking the
            // fragment.
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                return true;
            }
        }
        // Below API 23 every permission is reported granted; otherwise a missing fragment means
        // not granted.
        return !isRuntimePermissionSupported() || (authFragment != null && authFragment.isGranted(permission));
    }
    public boolean shouldShowRationale(String permission){
        return isRuntimePermissionSupported() && authFragment != null && authFragment.isRevoked(permission);
    }


    public final void registerResultReceiver() {
        BroadcastHelper.registerReceiver(Event.AUTH_SYSTEM_PERMISSION, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            boolean granted = ResultHelper.isSuccess(intent);
                            String resultJson = ResultHelper.getMessage(intent);

                            Type listType = new TypeToken<List<PermissionResult>>() {
                            }
                                    .getType();
                            List<PermissionResult> permissions = JsonUtil.fromJson(resultJson, listType);
                            // Example: a denied result still reaches the listener, with false,
                            // when PermissionResult.isFinalResult accepts the list; otherwise only
                            // the denied tip is shown and the listener is not called.
                            if (granted || PermissionResult.isFinalResult(permissions)) {
                                if (listener != null) {
                                    listener.onResult(granted, permissions);
                                }
                            }else{
                                if(authFragment!=null)
                                    PermissionResult.showDeniedTip(authFragment
                                            .getActivity(), permissions);
                            }
                        }catch (Exception e){
                            //do nothing
                        }

                        // Runs after success and after a swallowed exception alike, so each
                        // registration handles one broadcast, and every request registers a fresh
                        // receiver.
                        BroadcastHelper.unregisterReceiver(this);
                    }
                });
    }


    public PermissionRequester requestPermissions(String ... permissions){
        // without fragment can not work
        if (authFragment == null) return this;
        requestPermissionsNow(permissions);

        return this;
    }

    @TargetApi(23)
    public final void requestPermissionsNow(String ... permissions){
        // Registered before anything is asked or posted, so the receiver is in place when the
        // result is sent.
        registerResultReceiver();

        List<String> ungrantedStatusPermissions = new ArrayList<>();
        List<PermissionResult> results = new ArrayList<>();
        for (String permission : permissions) {
            if (authFragment!=null)
                authFragment.log("Requesting permission " + permission);
            if (isPermissionGranted(permission)) {
                PermissionResult result = new PermissionResult(permission, true, false);
                results.add(result);
            } else if (shouldShowRationale(permission)) {
                PermissionResult result = new PermissionResult(permission, false, false);
                results.add(result);
            } else {
                // Duplicates are asked once: passing CAMERA twice, ungranted and without
                // rationale, adds it here a single time. The granted and rationale branches add an
                // entry for each occurrence.
                if(!ungrantedStatusPermissions.contains(permission))
                    ungrantedStatusPermissions.add(permission);
            }
        }

        if(!ungrantedStatusPermissions.isEmpty()){
            requestFromFragment(ungrantedStatusPermissions.toArray(
                    new String[ungrantedStatusPermissions.size()]));
        }else{
            // Results for granted or rationale permissions are posted only when nothing needs
            // asking; if any permission goes to the fragment, this list is discarded.
            PermissionResult.postResults(results);
        }
    }

    @TargetApi(23)
    public final void requestFromFragment(String[] ungrantedStatusPermissions) {
        if(authFragment!=null) {
            authFragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", ungrantedStatusPermissions));
            this.authFragment.requestPermissions(ungrantedStatusPermissions);
        }

    }

    public PermissionRequester setListener(PermissionListener listener) {
        this.listener = listener;
        // Without a fragment, the listener is called at once with false and a null list.
        if (authFragment == null &&
                PermissionRequester.this.listener != null) {
            PermissionRequester.this.listener.onResult(false, null);
        }
        return this;
    }

}
