/*
 * Shows which of the photo and camera permissions the app currently holds, with one row for each
 * permission that is granted. Rows are refreshed in every onResume, so returning from the system
 * settings screen updates them. A clickable phrase in the tips text opens the app's system
 * settings page.
 */
package com.quaroza.security.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaroza.base.utils.ViewUtilKt;
import com.quaroza.base.widget.PrefItemView;
import com.quaroza.security.R;

import kotlin.Lazy;
import unnamed.VersionInfo;
import unnamed.TextViewHelper;
import unnamed.ResUtil;

public final class PermissionManagementActivity extends BaseSecurityActivity {

    /**
     * These lazies find their views on first use, so the getters must not be called before
     * setContentView in onCreate.
     */
    public final Lazy photoItem =
        ViewUtilKt.findViewLazily(this, R.id.permission_photo);

    public final Lazy cameraItem =
        ViewUtilKt.findViewLazily(this, R.id.permission_camera);

    public final Lazy settingsLinkText =
        ViewUtilKt.findViewLazily(this, R.id.text_goto_system_setting);

    public final PrefItemView getPhotoItem() {
        return (PrefItemView)this.photoItem.getValue();
    }

    public final PrefItemView getCameraItem() {
        return (PrefItemView)this.cameraItem.getValue();
    }

    public final TextView getSettingsLinkText() {
        return (TextView)this.settingsLinkText.getValue();
    }

    /**
     * The view and text passed in by the click are ignored; the click always opens the app
     * settings of the given activity.
     */
    public static final void onSettingsLinkClick(PermissionManagementActivity activity, View view, String text) {
        activity.openSystemSettings(activity.getActivityContext());
    }

    public final void openSystemSettings(Context context) {
        if (context != null) {
            VersionInfo.openAppSettings(context);
        }
    }

    public final void refreshPermissionItems() {
        // A row is visible only while its permission is granted. For example, with camera denied,
        // only the photo row shows.
        TextViewHelper.setVisible(getPhotoItem(), VersionInfo.hasPermission(this.getActivityContext(), "android.permission.WRITE_EXTERNAL_STORAGE"));
        TextViewHelper.setVisible(getCameraItem(), VersionInfo.hasPermission(this.getActivityContext(), "android.permission.CAMERA"));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.text_system_permission_management);
        this.setHomeAsUp(true);
        this.setContentView(R.layout.activity_permission_management);
        // Builds tips text in which the settings phrase is the clickable part. The next line turns
        // on link clicks so the span responds to taps.
        getSettingsLinkText().setText(TextViewHelper.buildClickableText(ResUtil.getString(R.string.text_goto_system_permission_setting_tips), ResUtil.getString(R.string.text_goto_system_permission_setting), (view, text) -> onSettingsLinkClick(this, view, text)));
        TextViewHelper.enableLinkClicks(getSettingsLinkText());
    }

    @Override public void onResume() {
        super.onResume();
        refreshPermissionItems();
    }
}
