package com.quaroza.security.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import unnamed.IntentLauncher;
import unnamed.PrivacyStore;
import unnamed.ResUtil;

/**
 * Confirmation screen that deletes every stored token once the risk checkbox is ticked.
 */
public class DeleteAllTokenActivity extends BaseSecurityActivity implements View.OnClickListener {
    public CheckBox agreeCheck;
    public Button confirmButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_risk:
                // The confirm button follows the checkbox, so deletion needs an explicit opt-in.
                confirmButton.setEnabled(agreeCheck.isChecked());
                break;
            case R.id.confirm:
                // Deletes all TokenItem rows and the stored pattern with its fail count (saving
                // none clears both), so the user can link again and set a new pattern. Then opens
                // the main task, and finishes this screen so back does not return here.
                TokenItem.deleteAll();
                PrivacyStore.savePassword(null);
                IntentLauncher.openMainTask(DeleteAllTokenActivity.this);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy_all_token);
        setTitle(ResUtil.formatString(R.string.security_destory_token, ResUtil.getString(R.string.app_name)));
        setHomeAsUp(true);
        agreeCheck = findViewById(R.id.check_risk);
        agreeCheck.setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm);
        // The button starts disabled unless the box is already checked.
        confirmButton.setEnabled(agreeCheck.isChecked());
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
