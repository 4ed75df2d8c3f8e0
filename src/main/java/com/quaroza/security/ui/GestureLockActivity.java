/*
 * Hosts a GestureLockPanel in the mode passed in the launching intent and swaps the panel for a
 * success layout when it finishes. The mode is read in setupPanel on create and again on each new
 * intent. onResume reapplies it while the panel is still visible, which restarts the flow at its
 * first step, and back presses go to the panel first.
 */
package com.quaroza.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaroza.security.R;

import unnamed.TextViewHelper;

public class GestureLockActivity extends BaseSecurityActivity implements GestureLockPanel.LockCompleteListener, View.OnClickListener {
    public GestureLockPanel panel;
    public int mode = GestureLockPanel.MODE_SETTING;

    /**
     * Writes the mode that readMode reads under the same extra key; without it the activity uses
     * MODE_SETTING.
     */
    public static void putMode(Intent intent, int mode) {
        intent.putExtra("extra_mode", mode);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_lock);
        setHomeAsUp(true);
        View ok = findViewById(R.id.ok_success);
        ok.setOnClickListener(this);
        setupPanel();
    }

    public final void setupPanel() {
        readMode();
        panel = findViewById(R.id.gesture_panel);
        panel.setMode(mode);
        panel.setOnLockCompleteListener(this);
        // Only reset and modify change the title and success text; setting and check keep the
        // layout's defaults.
        if (mode == GestureLockPanel.MODE_RESET) {
            setTitle(R.string.security_reset_password);
            ((TextView) findViewById(R.id.title_success)).setText(R.string.security_reset_success);
        } else if (mode == GestureLockPanel.MODE_MODIFY) {
            setTitle(R.string.security_modify_password);
            ((TextView) findViewById(R.id.title_success)).setText(R.string.security_modify_success);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextViewHelper.isVisible(panel)) {
            panel.setMode(mode);
        }
    }

    @Override
    public void onStageChanged(boolean isConfirming) {

    }

    @Override
    public void onSuccess() {
        // After success the panel is hidden, so onResume no longer resets it, and the success
        // layout stays until its OK button finishes the activity.
        TextViewHelper.setVisible(findViewById(R.id.layout_success), true);
        TextViewHelper.setVisible(panel, false);
    }

    public void readMode() {
        if (getIntent() != null && getIntent().getExtras() != null)
            mode = getIntent().getExtras().getInt("extra_mode", GestureLockPanel.MODE_SETTING);
    }

    @Override
    public void onBackPressed() {
        if (!panel.handleBack())
            super.onBackPressed();
    }
}
