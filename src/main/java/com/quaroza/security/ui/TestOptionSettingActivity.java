/*
 * Debug options screen with two toggles, each backed by a stored flag, and a row that opens a
 * dialog for editing a stored minimum version number. onCreate sets each toggle from its stored
 * value (the test-server flag from ErrorHandlerRegistry.instance, the associate flag from
 * PrivacyStore). onClick writes the toggle's checked state back, so the screen and the stored
 * flags stay in step.
 */
package com.quaroza.security.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.quaroza.base.widget.PrefItemView;
import com.quaroza.security.R;

import unnamed.ErrorHandlerRegistry;
import unnamed.PrivacyStore;

public class TestOptionSettingActivity extends BaseSecurityActivity implements View.OnClickListener {

    public PrefItemView testServerItem;
    public PrefItemView associateItem;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_option_setting);
        setTitle(R.string.security_test_option);
        setHomeAsUp(true);

        testServerItem = findViewById(R.id.pref_item_switch_test_server);
        testServerItem.setOnClickListener(this);
        // The switch starts from the registry's current value, so it shows the setting already in
        // effect.
        testServerItem.setChecked(ErrorHandlerRegistry.instance.isTestServerEnabled());

        associateItem = findViewById(R.id.pref_item_associate);
        associateItem.setOnClickListener(this);
        associateItem.setChecked(PrivacyStore.isAssociate());

        findViewById(R.id.minimum_version).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pref_item_switch_test_server:
                // Stores whatever isChecked reports when the click arrives, so this relies on the
                // item's state at that moment.
                ErrorHandlerRegistry.instance.setTestServerEnabled(testServerItem.isChecked());
                break;
            case R.id.pref_item_associate:
                PrivacyStore.setAssociate(associateItem.isChecked());
                break;
            case R.id.minimum_version:
                showMinimumVersionDialog();
                break;
        }
    }

    public final void showMinimumVersionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.security_tiger_trade_minimum_version);
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Prefills the field with the stored value, so pressing OK without editing writes the same
        // number back.
        editText.setText(String.valueOf(PrivacyStore.getMinimumVersion()));
        builder.setView(editText);
        builder.setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
            int version;
            try {
                // Text that is not a valid int, such as "12a", an empty field or a number too
                // large for an int, throws. The empty catch swallows it, the stored version stays
                // unchanged and the dialog still closes.
                version = Integer.parseInt(editText.getText().toString());
                PrivacyStore.setMinimumVersion(version);
            } catch (Exception ignored) {
            }
        });
        builder.show();
    }
}
