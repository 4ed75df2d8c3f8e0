/*
 * Decides on each start whether to show a non-cancelable privacy dialog or go straight to the main
 * screen. The choice depends on a resource flag read in onCreate and on PrivacyStore's stored
 * "required" flag. Each of the dialog's two inline links first runs an init request through
 * runAfterAuth and only then opens its page. Agreeing clears the stored flag and continues to
 * navigateToMain, and declining finishes the activity.
 */
package com.quaroza.security.ui

import android.content.DialogInterface
import android.os.Bundle
import com.quaroza.security.R
import com.quaroza.security.model.AuthModel
import unnamed.DialogUtils
import unnamed.IntentLauncher
import unnamed.LoadingHelper
import unnamed.PrivacyStore
import unnamed.ResUtil
import unnamed.TextViewHelper
import unnamed.ToastUtil
import unnamed.WindowStyler

class StartupActivity : BaseSecurityActivity() {

    /**
     * Set once in onCreate from a boolean resource, and onStart relies on it having been read
     * first.
     */
    private var showPrivacySetting: Boolean = false

    /**
     * Forwards this activity's own intent to the main screen, then finishes this activity after a
     * 500 ms delay rather than immediately.
     */
    fun navigateToMain() {
        IntentLauncher.openMainWithOtpVerify(this, intent)
        hideSystemUi()
        handler.postDelayed({ finish() }, 500)
    }

    /**
     * Shows a loading indicator, waits for the init request and runs block only on success. On
     * failure the result's message is toasted and block is skipped, and the indicator is dismissed
     * in both cases.
     */
    fun runAfterAuth(block: () -> Unit) {
        LoadingHelper.show(this)
        AuthModel.requestInit().whenComplete { res, _ ->
            LoadingHelper.dismiss()
            if (res.isSuccess) {
                block.invoke()
            } else {
                ToastUtil.show(res.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window styling and turning off window animations both happen before super.onCreate runs.
        WindowStyler.setup(this)
        window.setWindowAnimations(0)
        super.onCreate(savedInstanceState)
        showPrivacySetting = ResUtil.getBoolean(R.bool.security_show_privacy_setting)
    }

    override fun onStart() {
        super.onStart()
        if (showPrivacySetting && PrivacyStore.isPrivacyDialogRequired()) {

            var content: CharSequence
            content = TextViewHelper.makeClickable(
                ResUtil.formatString(R.string.dialog_content_privacy_policy, ResUtil.getString(R.string.app_name)),
                ResUtil.getString(R.string.dialog_link_privacy_policy),
                R.color.link_text_color_selector,
                false
            ) { _, _ ->
                runAfterAuth {
                    IntentLauncher.openPrivacyStatement(this)
                }
            }
            // Applied to the text already linked by the previous call, so the final message
            // carries both the privacy link and the agreement link.
            content = TextViewHelper.makeClickable(
                content,
                ResUtil.getString(R.string.dialog_link_user_agreement),
                R.color.link_text_color_selector,
                false
            ) { _, _ ->
                runAfterAuth {
                    IntentLauncher.openAgreement(this)
                }
            }
            DialogUtils.showDialog(
                context = this,
                cancelable = false,
                title = ResUtil.getString(R.string.dialog_title_privacy_policy),
                message = content,
                positiveButtonText = ResUtil.getString(R.string.agree),
                negativeButtonText = ResUtil.getString(R.string.disagree_and_quit),
                positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                    PrivacyStore.setPrivacyDialogRequired(false)
                    navigateToMain()
                },
                negativeClickListener = DialogInterface.OnClickListener { _, _ ->
                    finish()
                }
            )
        } else {
            navigateToMain()
        }
    }
}
