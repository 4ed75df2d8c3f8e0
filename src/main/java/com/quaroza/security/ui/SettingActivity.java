/*
 * Holds the settings screen, where each item opens its own screen through one shared click
 * handler. The help center is the exception: it opens in the inner browser with an address built
 * from config. Resource flags decide whether the password-change and language items are shown, and
 * the test-options item appears only in test mode.
 */
package com.quaroza.security.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quaroza.base.widget.PrefItemView;
import com.quaroza.security.R;
import com.quaroza.security.utils.AppUtil;

import unnamed.HelpCenterConfig;
import unnamed.IntentLauncher;
import unnamed.PrivacyStore;
import unnamed.TextViewHelper;
import unnamed.ResUtil;
import unnamed.FeatureFlags;
import unnamed.ErrorHandlerRegistry;

public class SettingActivity extends BaseSecurityActivity implements View.OnClickListener {

    public PrefItemView languageItem;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
        case R.id.help_center:
            String url;
            // If useFixedUrl is off, everything up to and including the configured host is
            // replaced by the portal base for the current environment, keeping the rest. For
            // example, a host starting at index 8 with length 4 keeps the suffix from index 12,
            // which is the path and query.
            if (HelpCenterConfig.useFixedUrl) {
                url = HelpCenterConfig.helpCenterUrl;
            } else {
                String fixedUrl = HelpCenterConfig.helpCenterUrl;
                String oldHost = Uri.parse(fixedUrl).getAuthority();
                int index = fixedUrl.indexOf(oldHost);
                url = ErrorHandlerRegistry.instance.getPortal().getUrl(FeatureFlags.getEnvironment())
                        + fixedUrl.substring(index + oldHost.length());
            }
            IntentLauncher.openInnerBrowser(this,
                    url,
                    ResUtil.getString(R.string.security_help_center));
            // Returns instead of breaking because the inner browser is opened by IntentLauncher,
            // and there is no intent for the shared startActivity below.
            return;
        case R.id.modify_password:
            intent = new Intent(this, GestureLockActivity.class);
            GestureLockActivity.putMode(intent,
                    GestureLockPanel.MODE_MODIFY);
            break;
        case R.id.security_about:
            intent = new Intent(this, AboutActivity.class);
            break;
        case R.id.language_setting:
            intent = new Intent(this, SelectLanguageActivity.class);
            break;
        case R.id.test_option:
            intent = new Intent(this, TestOptionSettingActivity.class);
            break;
        case R.id.system_permission_management:
            intent = new Intent(this, PermissionManagementActivity.class);
            break;
        // Unknown view ids start nothing.
        default:
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.security_setting);
        setHomeAsUp(true);
        languageItem = findViewById(R.id.language_setting);
        languageItem.setOnClickListener(this);

        View modifyItem = findViewById(R.id.modify_password);
        boolean lockEnabled = ResUtil.getBoolean(R.bool.security_lock_enable);
        TextViewHelper.setVisible(modifyItem, lockEnabled);
        boolean languageChangeEnabled =
            ResUtil.getBoolean(R.bool.security_setting_language_change);
        TextViewHelper.setVisible(languageItem, languageChangeEnabled);
        modifyItem.setOnClickListener(this);
        // Shown according to the resource flag, but it can only be tapped while a lock password
        // exists.
        modifyItem.setEnabled(PrivacyStore.hasLockPassword());
        findViewById(R.id.help_center).setOnClickListener(this);
        PrefItemView aboutItem = findViewById(R.id.security_about);
        aboutItem.setOnClickListener(this);
        String appName = ResUtil.getString(R.string.app_name);
        String title = ResUtil.formatString(R.string.security_about_token, appName);
        aboutItem.setTitle(title);
        findViewById(R.id.system_permission_management).setOnClickListener(this);
        // Outside test mode, the test option is neither made visible nor given a click listener.
        if (AppUtil.isTestMode()) {
            PrefItemView testOptionItem = findViewById(R.id.test_option);

            TextViewHelper.setVisible(testOptionItem, true);
            testOptionItem.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
