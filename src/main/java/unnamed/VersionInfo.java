/*
 * Reads package data through the application context's PackageManager and starts system screens
 * with intents. When the context, the name or the package is missing, the lookups return null, ""
 * or 0 instead of throwing. The intent helpers add FLAG_ACTIVITY_NEW_TASK when the context is not
 * an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quaroza.base.app.BaseApp;

/**
 * Package versions, permissions and the system screens that go with them.
 */
public class VersionInfo {

    /**
     * Returns null when there is no application context, the name is empty, or the package is not
     * installed; flags 0 asks for no extra data.
     */
    private static PackageInfo getPackageInfo(String packageName) {
        Context context = BaseApp.getInstance();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This app's version name, or "" when it cannot be read. */
    public static String getVersionName() {
        Context context = BaseApp.getInstance();
        // Looks up this app's own package, so "" means the application context was missing or no
        // version name is set.
        PackageInfo info = context == null ? null : getPackageInfo(context.getPackageName());
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The installed version code of a package, 0 when the package is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        if (info == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getLongVersionCode holds versionCodeMajor in its upper 32 bits; the int cast keeps
            // only the lower versionCode part.
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /** The part the in-app browser adds to its user agent: device model and page language. */
    public static String getUserAgentSuffix() {
        // Yields the device model, then ";lang/" and the language code, with no leading separator.
        return Build.MODEL + ";lang/" + LanguageUtils.getLangCode(LocaleUtil.getLanguage());
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system settings page of this app, or the general settings if it has none. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            // The fallback keeps the same flags, including the new-task flag when it was added.
            fallback.setFlags(intent.getFlags());
            try {
                context.startActivity(fallback);
            } catch (ActivityNotFoundException ignored) {
                // no settings app at all
            }
        }
    }

    /**
     * Opens the url in an outside browser. Returns false when no app can open it.
     */
    public static boolean openInBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // BROWSABLE limits the match to apps that declare they can be opened from a link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
