/*
 * Verifies the user by a one-time code before letting them reset the gesture lock. Saved token
 * accounts load off the main thread into a spinner, and a spinner position indexes tokenItems, so
 * sends and submits do nothing until that list exists. Pressing the SMS or voice control requests
 * a code and starts a resend lockout. A captcha-request event fetches the captcha status, whose
 * reply either shows a captcha and resends with its answer or resends at once. Every server reply
 * comes back as a broadcast event registered in registerEventReceivers and hides the loading
 * indicator; a validated code opens the gesture lock panel in reset mode and closes this screen.
 */
package com.quaroza.security.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.quaroza.security.R;
import com.quaroza.security.api.AuthProcess;
import com.quaroza.security.data.TokenItem;
import com.quaroza.security.utils.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CaptchaHelper;
import unnamed.CollectionHelper;
import unnamed.ResUtil;
import unnamed.ResultHelper;
import unnamed.SecurityRequests;
import unnamed.TimerHelper;
import unnamed.ToastUtil;

public class ResetPasswordActivity extends BaseSecurityActivity implements View.OnClickListener {

    public TextView sendResultView;
    public TextView voiceAuthView;
    public Button smsButton;
    public EditText codeEdit;
    public Spinner accountSpinner;
    /**
     * Set by whichever send control was pressed last. It picks the channel for every later send,
     * including captcha-driven resends, and which control shows the countdown.
     */
    public boolean useVoice = false;
    /**
     * Null until LoadTokensTask finishes. Its order matches the spinner's entries one to one.
     */
    public List<TokenItem> tokenItems;
    public Button commitButton;

    /**
     * Sent with every code request. It is cleared when a captcha fails or when the status reply
     * needs no captcha.
     */
    public String captchaResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        setHomeAsUp(true);
        setTitle(R.string.security_check_user_info);

        accountSpinner = (Spinner) findViewById(R.id.spinner);

        smsButton = (Button) findViewById(R.id.sms_authentication);
        voiceAuthView = (TextView) findViewById(R.id.voice_authentication);
        voiceAuthView.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(this);

        codeEdit = (EditText) findViewById(R.id.code_edit);

        // Until onPostExecute runs, tokenItems is null, and sendVerificationCode and submitAuth
        // return early.
        addTask(new LoadTokensTask().execute());

        sendResultView = (TextView) findViewById(R.id.send_result);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Submit stays enabled while the field holds any text; nothing here checks the
                // code's length or format.
                commitButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });

        // Showing the indicator after starting the task is still in order: onPostExecute runs on
        // the main thread only after onCreate returns, so its hideLoading comes later.
        showLoading(R.string.security_loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown started by startResendCountdown so its callbacks stop writing to
        // this screen's views.
        TimerHelper.cancel();
    }

    @Override
    public void registerEventReceivers() {
        super.registerEventReceivers();
        /* 获取图形验证 */
        registerEvent(Event.REGISTER_GET_GRAPHIC_CAPTCHA, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onGraphicCaptchaEvent(intent);
            }
        });

        registerEvent(Event.AUTH_SMS_PIN, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onSmsPinEvent(intent);
            }
        });

        registerEvent(Event.AUTH_VALIDATE_PIN, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onValidatePinEvent(intent);
            }
        });

        // The status reply to this fetch arrives as REGISTER_GET_GRAPHIC_CAPTCHA and is handled by
        // onGraphicCaptchaEvent.
        registerEvent(Event.REQUEST_GRAPHIC_CAPTCHA, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SecurityRequests.getGraphicCaptcha(Event.REGISTER_GET_GRAPHIC_CAPTCHA);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                submitAuth();
                break;

            case R.id.sms_authentication:
                // useVoice must be set before sending, because sendVerificationCode and the
                // countdown both read it.
                useVoice = false;
                sendVerificationCode();
                // The countdown starts even when sendVerificationCode returned early, for example
                // while tokens are still loading.
                startResendCountdown();
                break;
            case R.id.voice_authentication:
                useVoice = true;
                sendVerificationCode();
                startResendCountdown();
                break;
        }
    }

    /**
     * Checks the typed code against the selected account's uuid under TIGER_TOKEN. The reply
     * arrives as AUTH_VALIDATE_PIN and is handled by onValidatePinEvent.
     */
    public final void submitAuth() {
        if (CollectionHelper.isEmpty(tokenItems)) {
            return;
        }

        int selectedPosition = accountSpinner.getSelectedItemPosition();
        SecurityRequests.validateAuthPin(0, null, AuthProcess.TIGER_TOKEN,
                codeEdit.getText().toString(), tokenItems.get(selectedPosition).uuid);

        showLoading(R.string.security_loading);
    }

    /**
     * Locks both send controls and shows the remaining seconds on the control that was used. Ticks
     * report milliseconds left, divided by 1000, so 42000 shows as 42.
     */
    public final void startResendCountdown() {
        smsButton.setEnabled(false);
        voiceAuthView.setEnabled(false);
        // Clears the previous "sent to" message so it doesn't sit beside a new countdown.
        sendResultView.setText("");
        TimerHelper.startCountdown(60, 1000, new TimerHelper.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = ResUtil.getString(R.string.btn_resend_pin, millisUntilFinished / 1000L);
                if (useVoice) {
                    voiceAuthView.setText(text);
                } else {
                    smsButton.setText(text);
                }
            }

            @Override
            public void onFinish() {
                // The voice label always goes back to its default. The SMS button gets the resend
                // text only after an SMS countdown; otherwise it keeps its current text.
                if (!useVoice) {
                    smsButton.setText(R.string.security_resend);
                }
                voiceAuthView.setText(R.string.security_get_voice_authentication);
                smsButton.setEnabled(true);
                voiceAuthView.setEnabled(true);
            }
        });
    }

    /**
     * Reads the status JSON. For example, {"captcha":true,"url":"..."} shows the captcha, while
     * {"captcha":false} clears any old answer and sends the code request at once. Parse errors are
     * swallowed, and the indicator is already hidden.
     */
    public final void onGraphicCaptchaEvent(Intent intent) {
        hideLoading();

        if (ResultHelper.isSuccess(intent)) {
            try {
                String result = ResultHelper.getMessage(intent);
                // An empty success message sends nothing and shows no toast.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    String url = jsonObject.optString("url");
                    if (jsonObject.optBoolean("captcha") && !TextUtils.isEmpty(url)) {
                        hideSoftInput();
                        CaptchaHelper.showCaptcha(this, url, new CaptchaHelper.Callback() {
                            @Override
                            public void onFailure(Object reason) {
                                captchaResult = null;
                            }

                            @Override
                            public void onSuccess(Object captchaInput) {
                                // An empty answer is stored but triggers no send.
                                captchaResult = (String) captchaInput;
                                if (!TextUtils.isEmpty(captchaResult)) {
                                    sendVerificationCode();
                                }
                            }
                        });
                    } else {
                        captchaResult = null;
                        sendVerificationCode();
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        } else {
            ToastUtil.show(ResultHelper.getMessage(intent));
        }
    }

    /**
     * Reads the spinner at reply time, so if the selection changed after sending, the newer
     * account's phone number is shown.
     */
    public final void onSmsPinEvent(Intent intent) {
        hideLoading();

        if (ResultHelper.isSuccess(intent)) {
            int selectedPosition = accountSpinner.getSelectedItemPosition();
            sendResultView.setText(getString(R.string.security_sent_sms_authentication) +
                    tokenItems.get(selectedPosition).phoneNumber);
        } else {
            ToastUtil.show(ResultHelper.getMessage(intent));
        }
    }

    public void onValidatePinEvent(Intent intent) {
        hideLoading();

        if (ResultHelper.isSuccess(intent)) {
            startGestureLockActivity();
        } else {
            ToastUtil.show(ResultHelper.getMessage(intent));
        }
    }

    public void startGestureLockActivity() {
        Intent intent = new Intent(this, GestureLockActivity.class);
        GestureLockActivity.putMode(intent, GestureLockPanel.MODE_RESET);
        startActivity(intent);
        // Finishing after the start means Back does not return to this verification screen.
        finish();
    }

    /**
     * Requests a code for the selected account's uuid under TIGER_TOKEN. The reply arrives as
     * AUTH_SMS_PIN and is handled by onSmsPinEvent.
     */
    public final void sendVerificationCode() {
        if (CollectionHelper.isEmpty(tokenItems)) {
            return;
        }
        // 1 asks for a voice call and 0 for an SMS. captchaResult stays null unless a captcha was
        // solved.
        int voice = useVoice ? 1 : 0;
        int selectedPosition = accountSpinner.getSelectedItemPosition();
        SecurityRequests.sendAuthPin(null, 0, AuthProcess.TIGER_TOKEN,
                voice, captchaResult, tokenItems.get(selectedPosition).uuid);
        showLoading(R.string.security_loading);
    }

    public class LoadTokensTask extends AsyncTask<Void, Void, List<TokenItem>> {

        @Override
        public List<TokenItem> doInBackground(Void... params) {
            // Newest rows come first, ordered by id descending; ids 1, 3, 2 come back as 3, 2, 1.
            return new Select().from(TokenItem.class).orderBy(TokenItem.getIdName() + " DESC").execute();
        }

        @Override
        public void onPostExecute(List<TokenItem> tokenItems) {
            // An empty result leaves the spinner empty. The send and submit handlers then return
            // early because the list is empty.
            ResetPasswordActivity.this.tokenItems = tokenItems;
            List<String> displayNames = new ArrayList<>();
            for (TokenItem tokenItem : tokenItems) {
                // Falls back to the phone number when an account has no alias.
                displayNames.add(TextUtils.isEmpty(tokenItem.alias) ? tokenItem.phoneNumber : tokenItem.alias);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ResetPasswordActivity.this, android.R.layout
                    .simple_list_item_1, displayNames);
            accountSpinner.setAdapter(adapter);
            hideLoading();
        }
    }
}
