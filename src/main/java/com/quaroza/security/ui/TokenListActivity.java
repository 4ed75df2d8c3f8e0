/*
 * Screen that keeps a token list behind a gesture lock and imports a token key passed in an intent
 * extra. currentState tracks the page: -1 before the first call, 0 for the lock panel, 1 for the
 * token list fragment, 2 for the alias entry shown after an import. onResume shows the lock in
 * check mode, or in setting mode when no password exists, and skips it when the page was left less
 * than two minutes ago. A successful unlock goes through onSuccess, which imports securityKey and
 * moves to state 2, or otherwise reveals the list. The key is read in onCreate and onNewIntent and
 * cleared on entering state 1, so it is imported only once.
 */
package com.quaroza.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.activeandroid.query.Delete;
import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import java.util.regex.Matcher;

import unnamed.Hasher;
import unnamed.IntentLauncher;
import unnamed.LogUtil;
import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.SecretUtil;
import unnamed.TextViewHelper;
import unnamed.ToastUtil;

public class TokenListActivity extends BaseSecurityActivity implements GestureLockPanel.LockCompleteListener, View.OnClickListener {

    public GestureLockPanel lockPanel;
    public TokenListFragment tokenListFragment;
    public View successLayout;
    public EditText aliasEdit;

    /**
     * Key string taken from the intent; null or empty means there is nothing to import.
     */
    public String securityKey;
    /**
     * Token created by the last successful addSecurityKey; the confirm button writes the typed
     * alias onto it.
     */
    public TokenItem tokenItem;
    /**
     * Stays 0 until the first pause, so a first resume always takes the lock path.
     */
    public long lastPauseTime = 0;
    /**
     * Starts at -1 so that the first setPageState call always acts, since that method ignores a
     * repeat of the current state.
     */
    public int currentState = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentKey();
        setContentView(R.layout.activity_token_list);
        setIconRight(R.drawable.abSettingIcon);
        getIconRight().setOnClickListener(this);
        setHomeAsUp(true);
        TextViewHelper.setVisible(getIconLeft(), false);

        lockPanel = (GestureLockPanel) findViewById(R.id.gesture_panel);
        lockPanel.setOnLockCompleteListener(this);

        tokenListFragment = (TokenListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_token_list);

        successLayout = findViewById(R.id.layout_success);
        successLayout.findViewById(R.id.confirm).setOnClickListener(this);

        aliasEdit = (EditText) findViewById(R.id.edit_alias);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that readIntentKey and the clearing done in state 1 work
        // on the new intent, not on the one that started the activity.
        setIntent(intent);
        readIntentKey();
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PrivacyStore.hasLockPassword()) {
            long now = System.currentTimeMillis();
            // skip the lock when the page was left less than two minutes ago
            if (lastPauseTime != 0 && now - lastPauseTime < 1000 * 60 * 2) {
                // Within the grace period a lock screen still waiting stays up. From any other
                // state onSuccess runs, which imports a key that arrived through onNewIntent.
                if (currentState != 0) {
                    onSuccess();
                }
                return;
            }
            // Reached on the first resume or after the grace period has expired, so the user must
            // draw the gesture again.
            setPageState(0);
            lockPanel.setMode(GestureLockPanel.MODE_CHECK);
        } else {
            setPageState(0);
            // No password is stored yet, so the panel asks for a new gesture instead of checking
            // one.
            lockPanel.setMode(GestureLockPanel.MODE_SETTING);
        }
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void onStageChanged(boolean isConfirming) {
        TextViewHelper.setVisible(getIconLeft(), isConfirming);
    }

    @Override
    public void onSuccess() {
        // A pending key takes priority over plain unlocking. It is imported, and the alias page
        // follows.
        if (!TextUtils.isEmpty(securityKey)) {
            addSecurityKey(securityKey);
            // A key that fails to parse finishes the activity instead.
            if (!isFinishing()) {
                setPageState(2);
            }
        } else if (currentState == 0) {
            setPageState(1);
        }
    }

    @Override
    public void onBackPressed() {
        // The panel gets the back press first; the activity's default back handling runs only when
        // the panel does not consume it.
        if (!lockPanel.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm: {
                String alias = aliasEdit.getText().toString();
                if (tokenItem != null) {
                    tokenItem.alias = alias;
                    tokenItem.save();
                }
                // Reloads so that the new alias shows. State 1 then clears the key that was just
                // used.
                tokenListFragment.reloadTokens();
                setPageState(1);
                TextViewHelper.hideKeyboard(aliasEdit);
                break;
            }
            case R.id.fab_image_btn_right:
                IntentLauncher.openSettings(this);
                break;
        }
    }

    public final void switchFragment(Fragment fragment, boolean show) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (show) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /**
     * Rebuilds tokenItem from the key's three groups: type, secret and uuid. Any exception or
     * empty group leaves it null and takes the failure path below.
     */
    public final void addSecurityKey(String securityKey) {
        tokenItem = null;
        try {
            Matcher matcher = Hasher.parseTokenUrl(securityKey);
            if (matcher.groupCount() == 3) {
                String type = matcher.group(1);
                String secret = SecretUtil.normalize(matcher.group(2));
                String uuid = matcher.group(3);
                if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(uuid)) {
                    // Deletes any row with the same uuid first, so importing the same key again
                    // replaces the old token instead of adding a duplicate.
                    new Delete().from(TokenItem.class)
                        .where("uuid=?", uuid)
                        .execute();
                    tokenItem = new TokenItem(secret, type, uuid, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the activity shows a toast, opens the main task and finishes. onSuccess then
        // checks isFinishing and does not switch to state 2.
        if (tokenItem == null) {
            ToastUtil.showToast(R.string.security_invalid_argument);
            IntentLauncher.openMainTask(this);
            finish();
            LogUtil.debug(TokenListActivity.class.getSimpleName(), "addSecurityKey param error");
            return;
        }
        // A source marker in the key selects the tip. "from=recovery" gives 3, which
        // showAddTokenTip treats as its default and so hides the panel. "from=tigerApp" gives 1,
        // and anything else gives 2.
        if (securityKey.contains("from=recovery")) {
            tokenListFragment.showAddTokenTip(3);
        } else if (securityKey.contains("from=tigerApp")) {
            tokenListFragment.showAddTokenTip(1);
        } else {
            tokenListFragment.showAddTokenTip(2);
        }
        tokenItem.save();
        TextView account = (TextView) successLayout.findViewById(R.id.account);
        account.setText(tokenItem.phoneNumber);
    }

    public final boolean readIntentKey() {
        if (getIntent() == null) return false;
        Bundle extras = getIntent().getExtras();
        if (extras == null) return false;
        // A missing extra becomes "", which TextUtils.isEmpty treats as no key. The method returns
        // true whenever extras exist, even when the key is empty.
        securityKey = extras.getString("extra_security_key", "");
        return true;
    }

    /**
     * Writes the same extra that readIntentKey reads, so callers can build an intent this screen
     * will import from.
     */
    public static void putSecurityKey(Intent intent, String securityKey) {
        intent.putExtra("extra_security_key", securityKey);
    }

    public final void setPageState(int state) {
        // A repeat of the current state is a no-op, so the views and the title are not reset
        // twice.
        if (currentState == state) return;
        currentState = state;
        String title = null;
        switch (state) {
            case 0:
                // When the lock is disabled by resource, currentState is already 0, so onSuccess
                // imports the key or moves on to state 1 through a nested setPageState call.
                if (!ResUtil.getBoolean(R.bool.security_lock_enable)) {
                    onSuccess();
                    return;
                }
                TextViewHelper.setVisible(lockPanel, true);
                TextViewHelper.setVisible(successLayout, false);
                switchFragment(tokenListFragment, false);
                title = !TextUtils.isEmpty(securityKey) ? ResUtil.getString(R.string.security_attach_tiger, ResUtil.getString(R.string.app_name)) : ResUtil.getString(R.string.app_name);
                break;
            case 1:
                if (!TextUtils.isEmpty(securityKey)) {
                    // Clears both the field and the intent extra, so a later resume or onCreate
                    // does not import the same key again.
                    securityKey = null;
                    if (getIntent() != null) {
                        getIntent().putExtra("extra_security_key", "");
                    }
                }
                TextViewHelper.setVisible(lockPanel, false);
                TextViewHelper.setVisible(successLayout, false);
                switchFragment(tokenListFragment, true);
                title = ResUtil.getString(R.string.app_name);
                break;
            case 2:
                TextViewHelper.setVisible(lockPanel, false);
                TextViewHelper.setVisible(successLayout, true);
                switchFragment(tokenListFragment, false);
                TextViewHelper.showKeyboard(aliasEdit);
                title = ResUtil.getString(R.string.security_attach_tiger, ResUtil.getString(R.string.app_name));
                break;
            // currentState already holds the unknown value here, but the screen and the title stay
            // unchanged.
            default:
                return;
        }
        setTitle(title);
    }
}
