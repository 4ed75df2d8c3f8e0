/*
 * Acts as the entry screen for linking a token, and skips straight to the token list when a lock
 * password or stored tokens already exist, unless add-token mode is requested. A token can be
 * linked by opening the main app, by scanning a QR code with the camera, by decoding a QR image
 * picked from the gallery, or through the key-entry panel. Scan and gallery results come back
 * through onActivityResult. A gallery image is decoded off the main thread by RecoveryQrTask. A
 * valid token string is passed on to TokenListActivity and this screen finishes.
 */
package com.quaroza.security.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;
import com.quaroza.security.qrcode.QRSccanActivity;
import com.quaroza.security.utils.AppUtil;

import java.util.List;

import unnamed.DialogUtils;
import unnamed.BlurHelper;
import unnamed.IntentLauncher;
import unnamed.PermissionRequester;
import unnamed.PrivacyStore;
import unnamed.VersionInfo;
import unnamed.TextViewHelper;
import unnamed.ResUtil;
import unnamed.Hasher;
import unnamed.ToastUtil;
import unnamed.ScreenMetricsUtils;

/**
 * 二维码扫描成功, 跳转到Token列表页面。
 */
public class MainActivity extends BaseSecurityActivity
        implements View.OnClickListener {

    /**
     * Marks the intent so readAddTokenExtra turns on add-token mode, which shows this screen even
     * when tokens exist and enables slide and home-as-up.
     */
    public static void putAddTokenExtra(Intent intent) {
        intent.putExtra("add_token", true);
    }

    /**
     * Read from the intent before super.onCreate; it decides the redirect, the slide gesture,
     * home-as-up and the entry transition.
     */
    public boolean addTokenMode = false;
    public View qrPanel = null;
    public ImageView blurImage;
    public View keyAttachView;

    @Override
    public boolean isSlideEnabled() {
        return addTokenMode;
    }

    public void handleOtpVerify() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        boolean isOtpIntent = intent.getBooleanExtra("OTP_Verify", false);
        if (isOtpIntent) {
            // Writes false back into the current intent, so a later call on the same intent does
            // not show the dialog again.
            intent.putExtra("OTP_Verify", false);
            String appName = ResUtil.getString(R.string.app_name);
            // Only this main-app type gets a relink button that opens the reassociation link.
            // Other types see the same message with no action button.
            if (AppUtil.getMainAppType() ==
                    AppUtil.MainAppType.tigerTrade) {
                DialogUtils.showDialog(this, true,
                        ResUtil.getString(R.string.security_no_link_account), ResUtil.formatString(
                            R.string.security_no_link_message_tigertrade,
                            appName, appName), ResUtil.getString(R.string.security_relink_token),
                        null,
                        (dialog, which) -> openReassociateTiger(
                            dialog, which), null);
            } else {
                DialogUtils.showDialog(this, true,
                        ResUtil.getString(R.string.security_no_link_account),
                        ResUtil.formatString(R.string.security_no_link_message,
                                appName, appName), null, null, null,
                        null);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void readAddTokenExtra() {
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        addTokenMode = bundle.getBoolean("add_token", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readAddTokenExtra();
        super.onCreate(savedInstanceState);
        setTitle(ResUtil.formatString(R.string.security_attach_tiger, ResUtil.getString(R.string.app_name)));

        // With no stored tokens, any saved linked-account value is cleared to empty.
        if (TokenItem.getRecordCount() <= 0) {
            PrivacyStore.setLinkedAccount("");
        }
        // Redirects before setContentView and returns, so none of the views below exist when the
        // screen has already been set up.
        if ((PrivacyStore.hasLockPassword()
            || TokenItem.getRecordCount() > 0)
            && !addTokenMode) {
            openTokenList();
            return;
        }
        setHomeAsUp(addTokenMode);
        if (!addTokenMode) {
            // With no animation, the normal launch looks like it lands directly on whichever
            // screen results.
            overridePendingTransition(0, 0);
        }
        setContentView(R.layout.activity_main);

        setIconRight(R.drawable.abSettingIcon);
        getIconRight().setOnClickListener(this);

        findViewById(R.id.attach_tiger).setOnClickListener(this);
        findViewById(R.id.attach_qr_code).setOnClickListener(this);
        findViewById(R.id.attach_key).setOnClickListener(this);
        findViewById(R.id.attach_qr_image).setOnClickListener(this);
        qrPanel = findViewById(R.id.attach_qr_panel);
        blurImage = findViewById(R.id.blur_image);
        keyAttachView = findViewById(R.id.attach_key);
        handleOtpVerify();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleOtpVerify();
    }

    public void openTokenList() {
        startActivity(new Intent(this, TokenListActivity.class));
        finish();
    }

    /**
     * The scanned or decoded string goes to the token list under TokenListActivity's own extra
     * key, and this screen finishes so back does not return here.
     */
    public void openTokenListWithResult(String qrCode) {
        Intent tokenList = new Intent(this, TokenListActivity.class);
        TokenListActivity.putSecurityKey(tokenList, qrCode);
        startActivity(tokenList);
        finish();
    }

    public final void onAttachTigerClick() {
        // A result of zero or less is treated as not installed. For example, with a minimum of
        // 500, an installed 600 opens the main app, while 420 shows the update dialog.
        int versionCode = VersionInfo.getVersionCode(AppUtil.getMainAppPackage());
        boolean newInstall = true;
        if (versionCode <= 0) {
            newInstall = true;
        } else if (versionCode >= PrivacyStore.getMinimumVersion()) {
            IntentLauncher.openMainApp(this);
            return;
        } else {
            newInstall = false;
        }
        showInstallDialog(newInstall);
    }

    private void openReassociateTiger(DialogInterface dialog,
            int which) {
        openUrlSafely(this,
                "samplecorpusstock://com.samplecorp.usstock/main?param=%7B%22method%22%3A%22startReassociateTigerKey%22%7D"
        );
    }

    /**
     * Any failure to start the activity is swallowed, including when no app handles the scheme.
     */
    public final void openUrlSafely(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // ignored: no activity can open the link
        }
    }

    public void requestCameraPermission() {
        // From Android M on, camera access is requested at run time and the scan starts only from
        // the grant callback. Older versions grant it at install, so the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester permissionRequester = new PermissionRequester(this);
            permissionRequester.requestPermissions(Manifest.permission.CAMERA);
            permissionRequester.setListener(
                (granted, permissions) -> onCameraPermissionResult(
                    granted, permissions));
        } else {
            startQrScan();
        }
    }

    public void pickQrImage() {
        // This request code is the one onActivityResult matches to treat the returned data as a
        // picked image.
        AppUtil.pickImageFromGallery(this,
                112
        );
    }

    private void onInstallButtonClick(androidx.appcompat.app.AlertDialog dialog, View v) {
        // When downloads are turned off, the button only dismisses the dialog; its label is also
        // cancel in that case, as set in showInstallDialog.
        if (ResUtil.getBoolean(R.bool.security_main_app_download_enable)) {
            VersionInfo.openInBrowser(this,
                    "http://android.myapp.com/myapp/detail.htm?apkName=com.samplecorp.stock");
        }
        dialog.dismiss();
    }

    public final void showInstallDialog(boolean newInstall) {
        androidx.appcompat.app.AlertDialog.Builder
                builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        String message;
        String install;
        // The message tells apart a missing main app and one that is too old, and the button label
        // depends on the download flag as well.
        if (newInstall) {
            message = getString(R.string.security_dialog_msg_install);
            install = getString(
                ResUtil.getBoolean(R.bool.security_main_app_download_enable)
                        ? R.string.security_dialog_install
                        : R.string.cancel);
        } else {
            message = getString(R.string.security_dialog_msg_update);
            install = getString(
                ResUtil.getBoolean(R.bool.security_main_app_download_enable)
                        ? R.string.security_dialog_update
                        : R.string.cancel);
        }
        View view = TextViewHelper.inflate(this,
                R.layout.dialog_install_tiger_app
        );
        ((TextView) view.findViewById(R.id.tiger_message)).setText(message);
        Button positive = view.findViewById(R.id.tiger_confirm);
        positive.setText(install);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The click handler is attached after create() so the lambda can capture the dialog it
        // must dismiss.
        positive.setOnClickListener(v -> onInstallButtonClick(dialog, v));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.fab_image_btn_right:
            IntentLauncher.openSettings(this);
            break;
        case R.id.attach_tiger:
            onAttachTigerClick();
            break;
        case R.id.attach_qr_code:
            // The tip dialog comes first while its flag is set; confirming it then continues into
            // the permission request.
            if (PrivacyStore.shouldShowQrTip()) {
                showQrTipDialog(this);
            } else {
                requestCameraPermission();
            }
            break;
        case R.id.attach_key:
            setKeyAttachVisible(true);
            break;
        case R.id.attach_qr_image:
            pickQrImage();
            break;
        }
    }

    /**
     * Showing the panel captures a blurred, translucent white-tinted copy of the key view as its
     * backdrop and hides the key view. Hiding it clears the blur image and restores the key view.
     */
    public final void setKeyAttachVisible(boolean visible) {
        TextViewHelper.setVisible(qrPanel, visible);
        if (visible) {
            BlurHelper.with(this).radius(10)
                    .sampling(15).color(Color.argb(125, 255, 255, 255))
                    .capture(keyAttachView).into(blurImage);
            keyAttachView.setVisibility(View.GONE);
        } else {
            blurImage.setImageDrawable(null);
            keyAttachView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A denial does nothing, so the user stays on this screen without any message.
     */
    private void onCameraPermissionResult(boolean granted, List permissions) {
        if (granted) {
            startQrScan();
        }
    }

    public void showQrTipDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = TextViewHelper.inflate(context, R.layout.dialog_qr_tip);
        builder.setView(view);
        final Dialog dialog = builder.create();
        view.findViewById(R.id.confirm).setOnClickListener(v -> onQrTipConfirm(view, dialog, v));
        dialog.show();
    }

    private void onQrTipConfirm(View view, Dialog dialog, View v) {
        // Stores the inverse of the checkbox, so ticking the remind box stops the tip from
        // appearing on later scans.
        PrivacyStore.setShowQrTip(
                !((CheckBox) view.findViewById(R.id.check_remind)).isChecked());
        dialog.dismiss();
        requestCameraPermission();
    }

    public final void startQrScan() {
        ScreenMetricsUtils.updateScreenMetrics(this);
        // Started with the request code that onActivityResult checks for scan results.
        startActivityForResult(new Intent(getApplication(), QRSccanActivity.class),
                111
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Result type 1 carries the scanned token string, type 2 means the code was not valid,
            // and any other type is ignored.
            if (extras.getInt("result_type") == 1) {
                openTokenListWithResult(extras.getString("result_string"));
            } else if (extras.getInt("result_type") == 2) {
                ToastUtil.showToast(R.string.security_invalid_qrcode);
            }
        }
        if (requestCode == 112) {
            if (data == null) {
                return;
            }
            Uri imgUri = data.getData();
            if (imgUri == null || TextUtils.isEmpty(imgUri.toString())) {
                return;
            }
            // A new pick is ignored while a decode is still running; onPostExecute resets the
            // field so a later pick works again.
            if (recoveryTask == null) {
                recoveryTask = new RecoveryQrTask(getApplicationContext());
                recoveryTask.execute(imgUri.toString());
            }
        }
    }

    /**
     * Holds the running decode task, or null when none is in progress.
     */
    public AsyncTask<String, Void, String> recoveryTask = null;

    // 异步任务，解析二维码字串
    public class RecoveryQrTask
            extends AsyncTask<String, Void, String> {
        public Context appContext;

        public RecoveryQrTask(Context context) {
            this.appContext = context;
        }

        @Override
        public String doInBackground(String... params) {
            String qrString;
            if (params.length < 1) {
                return null;
            }
            String uriOrPath = params[0];
            // Content URIs are decoded through the context's content access, and anything else is
            // treated as a file path.
            if (uriOrPath.startsWith("content")) {
                qrString = AppUtil.decodeQrCodeFromUri(appContext, uriOrPath);
            } else {
                qrString = AppUtil.decodeQrCodeFromPath(uriOrPath);
            }
            return qrString;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            recoveryTask = null;
            // Only a string accepted by isValidTokenUri is passed on, tagged with a recovery
            // marker parameter appended to it. Anything else shows the invalid-code toast.
            if (Hasher.isValidTokenUri(result)) {
                openTokenListWithResult(result + "&from=recovery");
            } else {
                ToastUtil.showToast(R.string.security_invalid_qrcode);
            }

        }
    }
}
