/*
 * Runs the multi-step flows for creating, resetting, checking and changing the gesture pattern on
 * top of a GestureLock view. setMode picks the first status. Each completed drag arrives in
 * onPasswordComplete, is passed through Hasher.hash, and onPasswordEntered moves to the next
 * status based on the current one, while setStatus updates the message, colors and listener. New
 * patterns are entered twice and saved only when both entries match; existing ones are checked
 * through PrivacyStore, whose fail count locks entry at 10 and leads to a token deletion dialog.
 */
package com.quaroza.security.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaroza.security.R;

import unnamed.Hasher;
import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.TextViewHelper;
import unnamed.ToastUtil;

public class GestureLockPanel extends LinearLayout implements GestureLock.PasswordChangeListener {
    public static final int MODE_SETTING = 0;
    public static final int MODE_RESET = 1;
    public static final int MODE_CHECK = 2;
    public static final int MODE_MODIFY = 3;
    /**
     * Statuses from STATUS_FLAG_ERROR upward are error states; setStatus shows them in red and
     * schedules hideAction to leave them.
     */
    private static final int STATUS_SETTING = 0;
    private static final int STATUS_SETTING_CONFIRMING = 1;
    private static final int STATUS_INPUT_NEW_PASSWORD = 2;
    private static final int STATUS_CONFIRMING = 3;
    private static final int STATUS_ENTER_PASSWORD = 4;
    private static final int STATUS_ENTER_CURRENT_PASSWORD = 5;
    private static final int STATUS_SUCCESS = 6;
    private static final int STATUS_FLAG_ERROR = 7;
    private static final int STATUS_MISMATCH = STATUS_FLAG_ERROR + 1;
    private static final int STATUS_ERROR = STATUS_MISMATCH + 1;
    public GestureLock lockView;
    public int status = STATUS_CONFIRMING;
    public TextView titleView;
    public TextView messageView;
    /**
     * Holds the hashed first entry of a new pattern, which is compared against the second entry in
     * the confirming statuses.
     */
    public String savedPassword;
    public LockCompleteListener listener;
    public int mode = MODE_RESET;

    public GestureLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GestureLockPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.layout_gesture_panel, this);
        lockView = findViewById(R.id.gesture_lock);
        lockView.setOnPasswordChangeListener(this);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
    }

    public void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_SETTING:
                setStatus(STATUS_SETTING);
                break;
            case MODE_RESET:
                setStatus(STATUS_INPUT_NEW_PASSWORD);
                break;
            case MODE_CHECK:
                setStatus(STATUS_ENTER_PASSWORD);
                break;
            case MODE_MODIFY:
                setStatus(STATUS_ENTER_CURRENT_PASSWORD);
                break;
        }
    }

    public void setOnLockCompleteListener(LockCompleteListener listener) {
        this.listener = listener;
    }

    private void setStatus(int status) {
        Log.d("GestureLockPanel", "set status:"+status);
        this.status = status;
        if (listener != null)
            listener.onStageChanged(isConfirming());

        if (status == STATUS_SETTING) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(INVISIBLE);
        }

        // Error states end on their own after 3000 ms, when hideAction calls onPasswordStart, or
        // earlier when the user starts a new drag.
        if (status == STATUS_FLAG_ERROR || status == STATUS_ERROR || status == STATUS_MISMATCH) {
            postDelayed(hideAction, 3000);
            lockView.showError();
            messageView.setTextColor(getResources().getColor(R.color.security_red));

            if (status == STATUS_MISMATCH) {
                messageView.setText(R.string.security_inccorect_reenter);
            } else {
                // The remaining tries are 10 minus the stored fail count, floored at 0; after 7
                // failures the message shows 3.
                String errorMessage = String.format(getResources().getString(R.string.security_inccorect_password_retry), Math.max(10 - PrivacyStore.getFailCount(), 0), ResUtil.getString(R.string.app_name));
                messageView.setText(errorMessage);
            }
            if (status == STATUS_FLAG_ERROR) {
                showErrorDialog();
            }

        } else {
            // Non-error statuses start from an empty board with the prompt for that step;
            // STATUS_SUCCESS sets no prompt and only notifies the listener.
            lockView.clear();
            messageView.setTextColor(getResources().getColor(R.color.security_blue));
            switch (status) {
                case STATUS_SETTING:
                    messageView.setText(R.string.security_create_password_enter);
                    break;
                case STATUS_SETTING_CONFIRMING:
                    messageView.setText(R.string.security_create_password_reenter);
                    break;
                case STATUS_INPUT_NEW_PASSWORD:
                    messageView.setText(R.string.security_enter_new_password);
                    break;
                case STATUS_CONFIRMING:
                    messageView.setText(R.string.security_reenter_password);
                    break;
                case STATUS_ENTER_PASSWORD:
                    messageView.setText(R.string.security_enter_password);
                    break;
                case STATUS_ENTER_CURRENT_PASSWORD:
                    messageView.setText(R.string.security_enter_current_password);
                    break;
                case STATUS_SUCCESS:
                    if (listener != null)
                        listener.onSuccess();
                    break;
            }
        }
    }

    public final boolean isConfirming() {
        // STATUS_MISMATCH counts as confirming because the user is still on the second entry of a
        // new pattern.
        return status == STATUS_SETTING_CONFIRMING || status == STATUS_CONFIRMING || status == STATUS_MISMATCH;
    }

    public final void onPasswordEntered(String password) {
        switch (status) {
            case STATUS_SETTING:
                savedPassword = password;
                setStatus(STATUS_SETTING_CONFIRMING);
                break;
            case STATUS_SETTING_CONFIRMING:
            case STATUS_CONFIRMING:
                // The second drag must produce the same hashed value as the first, meaning the
                // same dots in the same order; only then is the pattern saved.
                if (password.equals(savedPassword)) {
                    PrivacyStore.savePassword(password);
                    setStatus(STATUS_SUCCESS);
                } else {
                    setStatus(STATUS_MISMATCH);
                }
                break;
            case STATUS_INPUT_NEW_PASSWORD:
                savedPassword = password;
                setStatus(STATUS_CONFIRMING);
                break;
            case STATUS_ENTER_PASSWORD:
            case STATUS_ENTER_CURRENT_PASSWORD:
                verifyPassword(password);
                break;
        }
    }

    public final void verifyPassword(String password) {
        // Once the stored count has reached 10, the pattern is not checked at all and the lockout
        // dialog shows again.
        if (PrivacyStore.getFailCount() >= 10) {
            setStatus(STATUS_FLAG_ERROR);
            return;
        }
        int failCount = PrivacyStore.checkPassword(password);
        // A result of 0 is taken as a match; in check mode that ends the flow, while in modify
        // mode it moves on to entering a new pattern.
        if (failCount == 0) {
            if (mode == MODE_CHECK) {
                setStatus(STATUS_SUCCESS);
            } else {
                setStatus(STATUS_INPUT_NEW_PASSWORD);
            }

        } else if (failCount < 10) {
            setStatus(STATUS_ERROR);
        } else {
            // The failure that brings the count to 10 goes straight to the lockout status and its
            // dialog.
            setStatus(STATUS_FLAG_ERROR);
        }
    }

    @Override
    public void onPasswordStart() {
        // Removing the pending hideAction keeps a delayed reset from firing in the middle of the
        // new drag.
        removeCallbacks(hideAction);
        if (status == STATUS_MISMATCH) {
            // A mismatch returns to the matching confirming step and keeps savedPassword, so only
            // the second entry is retried; any other error goes to STATUS_ENTER_PASSWORD, also in
            // modify mode.
            setStatus(mode == MODE_SETTING ? STATUS_SETTING_CONFIRMING : STATUS_CONFIRMING);
        } else if (status == STATUS_FLAG_ERROR || status == STATUS_ERROR) {
            setStatus(STATUS_ENTER_PASSWORD);
        }
    }

    @Override
    public void onPasswordComplete(String password) {
        // An empty string comes from a drag that hit no dot and is ignored; fewer than 4 dots
        // clears the board and shows a toast without changing status.
        if (TextUtils.isEmpty(password))
            return;
        if (password.length() < 4) {
            lockView.clear();
            ToastUtil.showToast(R.string.security_password_too_short);
            return;
        }
        // The digits go through Hasher.hash before any step sees them, so neither savedPassword
        // nor PrivacyStore receives the raw sequence.
        onPasswordEntered(Hasher.hash(password));
    }

    public Runnable hideAction = this::resetAfterDelay;

    private void resetAfterDelay() {
        onPasswordStart();
    }

    public final void showErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        View view = TextViewHelper.inflate(this, R.layout.dialog_password_error);
        TextView message = view.findViewById(R.id.msg);
        message.setText(ResUtil.formatString(R.string.security_inccorect_password_max, ResUtil.getString(R.string.app_name)));
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        TextView resetButton = view.findViewById(R.id.reset_token);
        resetButton.setText(ResUtil.formatString(R.string.security_destory_token, ResUtil.getString(R.string.app_name)));
        // The reset button closes the dialog and opens DeleteAllTokenActivity.
        resetButton.setOnClickListener(v -> onResetTokenClick(dialog, v));
        dialog.show();
    }

    private void onResetTokenClick(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        getContext().startActivity(new Intent(getContext(), DeleteAllTokenActivity.class));
    }

    public boolean handleBack() {
        switch (status) {
            // Back from a confirming or mismatch step returns to the first entry of the same flow
            // and is consumed; in any other status it returns false so the activity handles back.
            case STATUS_CONFIRMING:
            case STATUS_MISMATCH:
                setStatus(mode == MODE_SETTING ? STATUS_SETTING : STATUS_INPUT_NEW_PASSWORD);
                return true;
            case STATUS_SETTING_CONFIRMING:
                setStatus(STATUS_SETTING);
                return true;
        }
        return false;
    }

    /**
     * Implemented by GestureLockActivity; onStageChanged fires on every status change with the
     * current isConfirming() value.
     */
    public interface LockCompleteListener {
        void onStageChanged(boolean isConfirming);

        void onSuccess();
    }
}
