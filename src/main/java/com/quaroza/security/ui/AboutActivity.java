/*
 * Shows the about screen: a version label and a list of legal and privacy entries, with this
 * activity as the click listener for every entry it shows. onCreate decides which entries become
 * visible and clickable from a boolean resource and a feature flag. onClick maps the tapped view
 * id either to a dedicated launcher screen or to an agreement URL opened in the in-app browser
 * with a matching title.
 */
package com.quaroza.security.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaroza.security.R;
import com.quaroza.security.utils.AppUtil;

import unnamed.FeatureFlags;
import unnamed.IntentLauncher;
import unnamed.ResUtil;
import unnamed.TextViewHelper;
import unnamed.VersionInfo;

public class AboutActivity extends BaseSecurityActivity implements View.OnClickListener {

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Both are set only by the cases that break out to the shared browser call below; every
        // other case returns before that call.
        String url;
        int strId;
        switch (v.getId()) {
            case R.id.pref_item_agreement:
                IntentLauncher.openAgreement(this);
                return;
            case R.id.pref_item_collection_list:
                url = AppUtil.getAgreementUrl("101");
                strId = R.string.text_personal_info_collection_list;
                break;
            case R.id.pref_item_privacy_summary:
                url = AppUtil.getAgreementUrl("100");
                strId = R.string.text_privacy_summary;
                break;
            case R.id.pref_item_privacy:
                IntentLauncher.openPrivacyStatement(this);
                return;
            case R.id.pref_item_third_sdk:
                url = AppUtil.getAgreementUrl("102");
                strId = R.string.text_personal_info_third_sdk;
                break;
            default:
                return;
        }
        IntentLauncher.openInnerBrowser(this, url, ResUtil.getString(strId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.security_about);
        setHomeAsUp(true);
        TextView version = findViewById(R.id.version_text);
        // The label text and the version name are joined with no separator, so any spacing must
        // come from the string resource.
        version.setText(String.format("%s%s", getString(R.string.security_version_text),
                VersionInfo.getVersionName()));
        View agreement = findViewById(R.id.pref_item_agreement);
        agreement.setOnClickListener(this);
        // The privacy item is shown only when this boolean resource is true, and the three further
        // entries also need the feature flag. With the resource false, none of those four views
        // becomes visible or gets a listener.
        if (ResUtil.getBoolean(R.bool.security_show_privacy_setting)) {
            View privacyItem = findViewById(R.id.pref_item_privacy);
            TextViewHelper.setVisible(privacyItem, true);
            privacyItem.setOnClickListener(this);
            if (FeatureFlags.isEnabled()) {
                View privacySummaryItem = findViewById(R.id.pref_item_privacy_summary);
                TextViewHelper.setVisible(privacySummaryItem, true);
                privacySummaryItem.setOnClickListener(this);
                View collectionListItem = findViewById(R.id.pref_item_collection_list);
                TextViewHelper.setVisible(collectionListItem, true);
                collectionListItem.setOnClickListener(this);
                View thirdSdk = findViewById(R.id.pref_item_third_sdk);
                TextViewHelper.setVisible(thirdSdk, true);
                thirdSdk.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
