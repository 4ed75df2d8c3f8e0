/*
 * Works out which main trading app this build pairs with and picks a package name for it. It also
 * opens an image chooser, decodes QR code text from a file path or a URI, and builds agreement
 * page URLs. The main app type is read from a string resource. getMainAppPackage relies on that
 * type to decide whether to probe candidate packages through VersionInfo or return the default
 * stored in PrivacyStore. The two decode methods follow the same steps: load a Bitmap, run a new
 * QrCodeDecoder, and return the result text or null.
 */
package com.quaroza.security.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quaroza.security.R;

import unnamed.ToastUtil;
import unnamed.PrivacyStore;
import unnamed.VersionInfo;
import unnamed.ResUtil;
import unnamed.BaseUtil;
import unnamed.QrCodeResult;
import unnamed.FeatureFlags;
import unnamed.ErrorHandlerRegistry;
import unnamed.QrCodeDecoder;
import unnamed.BitmapUtil;

public class AppUtil extends BaseUtil {
    /**
     * Always returns false, so callers that branch on it take the non-test path.
     */
    public static boolean isTestMode() {
        return false;
    }

    /**
     * 存在证券应用类型
     */
    public enum MainAppType {
        tigerTrade,
        tradeUp,
        unknown
    }

    /**
     * Matches the resource string exactly and case-sensitively, so "TigerTrade", an empty string
     * or any other value maps to unknown.
     */
    public static MainAppType getMainAppType() {
        String type = ResUtil.getString(R.string.security_main_app_type);

        if ("tigerTrade".equals(type)) {
            return MainAppType.tigerTrade;
        } else if ("tradeUp".equals(type)) {
            return MainAppType.tradeUp;
        } else {
            return MainAppType.unknown;
        }
    }

    /**
     * For tigerTrade it tries the saved package, then the global package, then the plain package,
     * and returns the first whose version code is positive. If none qualifies, or for any other
     * app type, it returns the stored default.
     */
    public static String getMainAppPackage() {
        if (getMainAppType() == MainAppType.tigerTrade) {
            String mainAppSaved = PrivacyStore.getSavedMainAppPackage();

            // 如果本地保存过主APP，则取本地保存的主APP
            if (!TextUtils.isEmpty(mainAppSaved) && VersionInfo.getVersionCode(mainAppSaved) > 0) {
                return mainAppSaved;
            }

            // 其次尝试取国际版
            if (!"com.quaroza.stock.global".equals(mainAppSaved) && VersionInfo.getVersionCode("com.quaroza.stock.global") > 0) {
                return "com.quaroza.stock.global";
            }

            // 再尝试取 com.quaroza.stock
            if (!"com.quaroza.stock".equals(mainAppSaved) && VersionInfo.getVersionCode("com.quaroza.stock") > 0) {
                return "com.quaroza.stock";
            }

            // 最后取默认保存的主APP
            return PrivacyStore.getDefaultMainAppPackage();
        } else {
            return PrivacyStore.getDefaultMainAppPackage();
        }
    }

    public static void pickImageFromGallery(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent wrapperIntent = Intent.createChooser(intent, "选择二维码图片");
        // If the package manager resolves no activity for the chooser, a toast is shown and
        // nothing starts. Otherwise the picked image is delivered back to the activity under
        // requestCode.
        if (wrapperIntent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtil.show(R.string.msg_no_gallery_app_found);
            return;
        }
        activity.startActivityForResult(wrapperIntent, requestCode);
    }

    /**
     * An empty or null path gives null, as does a null decode result; otherwise the decoded text
     * is returned.
     */
    public static String decodeQrCodeFromPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bitmap = BitmapUtil.decodeFile(filePath);
        QrCodeDecoder reader = new QrCodeDecoder();
        QrCodeResult result = reader.decode(bitmap);
        return result != null ? result.getText() : null;
    }

    /**
     * Same steps as the path variant, but the bitmap is loaded from the URI string through the
     * given context.
     */
    public static String decodeQrCodeFromUri(Context context, String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Bitmap bitmap = BitmapUtil.decodeUri(context, uriString);
        QrCodeDecoder reader = new QrCodeDecoder();
        QrCodeResult result = reader.decode(bitmap);
        return result != null ? result.getText() : null;
    }

    public static String getAgreementUrl(String agreementName) {
        // Appends "/agreement/" and the raw name to the portal URL chosen by the feature-flag key;
        // "privacy" gives base + "/agreement/privacy", and the name is not encoded.
        return ErrorHandlerRegistry.instance.getPortal().getUrl(FeatureFlags.getPortalKey()) + "/agreement/" + agreementName;
    }
}
