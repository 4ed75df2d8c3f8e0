/*
 * Starts activities by building one Intent per static method and passing it to the given Context.
 * The privacy and agreement pages open in InnerBrowserActivity, with a URL taken either from
 * UrlConfig or from AppUtil.getAgreementUrl using a region-dependent id. The two main-app
 * launchers build an explicit component from the package AppUtil returns and an activity class
 * name held in a string resource. They catch every exception, so a failed launch returns quietly.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quaroza.security.R;
import com.quaroza.security.ui.InnerBrowserActivity;
import com.quaroza.security.ui.MainActivity;
import com.quaroza.security.ui.SettingActivity;
import com.quaroza.security.utils.AppUtil;

public class IntentLauncher {


    public static void openUrl(Context context, String url) {
        // A null or empty URL starts nothing, since TextUtils.isEmpty treats both cases the same.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openInnerBrowser(Context context, String url, String title) {
        Intent intent = new Intent(context, InnerBrowserActivity.class);
        InnerBrowserActivity.putUrlExtra(intent, url);
        InnerBrowserActivity.putTitleExtra(intent, title);
        // setFlags replaces the whole flag set, so passing 0 leaves the intent with no launch
        // flags.
        intent.setFlags(0);
        context.startActivity(intent);
    }

    public static void openMainTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task MainActivity goes into before starting it, so
        // back does not return to earlier screens of that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openMainClearTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // No launch flags are set here; the only difference from a plain start is the extra that
        // MainActivity.putAddTokenExtra adds.
        MainActivity.putAddTokenExtra(intent);
        context.startActivity(intent);
    }

    public static void openMainWithOtpVerify(Context context, Intent intent){
        Intent mainIntent = new Intent(context, MainActivity.class);
        if( intent!=null){
            // Only the OTP_Verify flag is copied. A null source intent leaves the extra unset, and
            // a source that lacks it passes false.
            mainIntent.putExtra("OTP_Verify", intent.getBooleanExtra("OTP_Verify", false));
        }

        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
    }

    public static void openPrivacyStatement(Activity activity) {
        String url;

        if (UrlConfig.useCustomUrls) {
            url = UrlConfig.privacyStatementUrl;
        } else {
            String id;
            // Example: with custom URLs off and outside the China region, the id is "104", and
            // that id goes to AppUtil.getAgreementUrl.
            if (FeatureFlags.isChinaRegion()) {
                id = "CHN-TigerToken";
            } else {
                id = "104";
            }
            url = AppUtil.getAgreementUrl(id);
        }

        String title = ResUtil.getString(R.string.security_privacy_statement);
        openInnerBrowser(activity, url, title);
    }

    public static void openAgreement(Activity activity) {
        String url;

        if (UrlConfig.useCustomUrls) {
            url = UrlConfig.agreementUrl;
        } else {
            String id;
            if (FeatureFlags.isChinaRegion()) {
                id = "23";
            } else {
                id = "103";
            }
            url = AppUtil.getAgreementUrl(id);
        }

        String title = ResUtil.getString(R.string.security_agreement_and_privacy);
        openInnerBrowser(activity, url, title);
    }

    public static void openSettings(Context context){
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openMainAppSettings(Context context) {

        try {
            String packageName = AppUtil.getMainAppPackage();
            Intent intent = new Intent();
            String activityClassName = ResUtil.getString(R.string.security_main_app_setting_activity);
            ComponentName comp = new ComponentName(packageName, activityClassName);
            intent.setComponent(comp);
            // NEW_TASK lets this start from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fromTokenApp", true);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openMainApp(Context context) {
        // Delegates with false, so no reset extra is put on the intent.
        openMainAppResetOtp(context, false);
    }

    public static void openMainAppResetOtp(Context context, boolean needResetOtp) {
        try {
            String packageName = AppUtil.getMainAppPackage();
            Intent intent = new Intent();
            String activityClassName = ResUtil.getString(R.string.security_main_app_open_activity);
            // SINGLE_TOP reuses the target activity if it is already on top of its task instead of
            // creating a second instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(packageName, activityClassName);
            intent.setComponent(comp);
            // The extra is added only when true; when false it is absent rather than set to false.
            if (needResetOtp) {
                // Reset Otp Verify
                intent.putExtra("extraResetOptCode", true);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // launch failures are ignored
        }
    }

}
