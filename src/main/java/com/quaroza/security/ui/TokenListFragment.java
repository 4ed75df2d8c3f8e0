/*
 * Shows stored tokens in a RecyclerView with live OTP codes from a shared OtpGenerator. Each
 * resume loads the tokens in an AsyncTask, newest first, and either creates a TokenListAdapter or
 * updates the existing one. While the fragment is resumed, a Timer aligned to whole seconds
 * rebinds the visible rows every second on the UI thread. The layout manager does the same when
 * scrolling stops. The timer is cancelled in onPause and recreated on the next resume. The
 * fragment also holds a dismissible header tip and a panel that the activity shows after a token
 * is imported.
 */
package com.quaroza.security.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.quaroza.security.R;
import com.quaroza.security.data.TokenItem;

import net.tushar.util.otp.OtpGenerator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BaseFragment;
import unnamed.IntentLauncher;
import unnamed.PrefsHelper;
import unnamed.PrivacyStore;
import unnamed.ResUtil;
import unnamed.TextViewHelper;
import unnamed.TimeConfig;
import unnamed.TokenListAdapter;

public class TokenListFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView tokenList;
    public View continueOpenLayout;
    public Button addTokenButton;
    public View headerTipLayout;

    /**
     * Built once per view from a clock offset by the stored "time_correction" value (0 by default)
     * and shared with the adapter, so every row uses the same corrected time.
     */
    public OtpGenerator otpGenerator;
    /**
     * Non-null only between onResume and onPause.
     */
    public Timer refreshTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_token_list, container, false);
        tokenList = (RecyclerView) root.findViewById(R.id.token_list);
        tokenList.setLayoutManager(new ScrollRefreshLayoutManager(getActivity()));

        headerTipLayout = root.findViewById(R.id.layout_header_tip);
        headerTipLayout.findViewById(R.id.header_tip_close).setOnClickListener(this);
        TextViewHelper.setVisible(headerTipLayout, PrivacyStore.isHeaderTipVisible());

        continueOpenLayout = root.findViewById(R.id.layout_continue_open_app);
        continueOpenLayout.findViewById(R.id.go_away).setOnClickListener(this);
        continueOpenLayout.findViewById(R.id.cancel).setOnClickListener(this);

        // The correction is read only when the view is created, so a changed value takes effect on
        // the next view creation.
        int correction = PrefsHelper.getInt("time_correction", 0);
        TimeConfig timeConfig = new TimeConfig();
        timeConfig.setCorrection(correction);
        otpGenerator = new OtpGenerator(timeConfig);

        addTokenButton = (Button) root.findViewById(R.id.add_new_token);
        addTokenButton.setOnClickListener(this);

        progressView = root.findViewById(R.id.progress_container_solid);

        TextView headerTipText = (TextView) root.findViewById(R.id.layout_header_tip_text);
        String appName = ResUtil.getString(R.string.app_name);
        headerTipText.setText(ResUtil.getString(R.string.security_delete_need_close_tip, appName));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress shows only while no adapter exists yet; later reloads keep the current list on
        // screen.
        if (tokenList.getAdapter() == null) {
            showProgress();
        }
        // Reloads on every resume, so tokens saved by the activity, such as a new import, appear.
        addTask(new LoadTokensTask().execute());
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            // The first tick waits for the time left to the next whole second, then repeats every
            // 1000 ms. For example, a clock of 12_345 ms gives a 655 ms delay.
            long delay = 1000 - otpGenerator.getClock().currentTimeMillis() % 1000;
            // A fixed rate keeps later ticks close to whole-second boundaries even when one tick
            // runs late.
            refreshTimer.scheduleAtFixedRate(new RefreshTimerTask(), delay, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and onResume
            // builds a new one.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_tip_close:
                TextViewHelper.setVisible(headerTipLayout, false);
                PrivacyStore.setHeaderTipVisible(false);
                break;
            case R.id.cancel:
                TextViewHelper.setVisible(continueOpenLayout, false);
                TextViewHelper.setVisible(addTokenButton, true);
                break;
            case R.id.go_away:
                TextViewHelper.setVisible(continueOpenLayout, false);
                TextViewHelper.setVisible(addTokenButton, true);
                IntentLauncher.openMainApp(v.getContext());
                break;
            case R.id.add_new_token:
                IntentLauncher.openMainClearTop(getContext());
                break;
        }
    }

    /**
     * Calls onBindViewHolder directly for each on-screen position, so codes update without
     * notifying the adapter. For example, first 2 and last 5 rebind positions 2 to 5. Positions
     * that have no holder yet return null and are skipped.
     */
    public final void rebindVisibleItems() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) tokenList.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Both positions are NO_POSITION when nothing is laid out, for example when the list is
        // empty.
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = tokenList.getAdapter();
        if (adapter == null) return;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            RecyclerView.ViewHolder holder = tokenList.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                adapter.onBindViewHolder(holder, i);
            }
        }
    }

    public void reloadTokens() {
        addTask(new LoadTokensTask().execute());
    }

    public void showAddTokenTip(int type) {
        // The panel takes the add button's place; cancel, go_away and the default case below
        // restore the button.
        TextViewHelper.setVisible(continueOpenLayout, true);
        TextViewHelper.setVisible(addTokenButton, false);
        // Type 1 shows the go_away button with a later-on label, and type 2 hides it with an
        // understood label. Any other value, such as 3, hides the panel again.
        switch (type) {
            case 1: {
                TextView openMsg = (TextView) continueOpenLayout.findViewById(R.id.open_msg);
                openMsg.setText(R.string.security_two_step_open_msg);
                TextViewHelper.setVisible(continueOpenLayout.findViewById(R.id.go_away), true);
                Button cancel = (Button) continueOpenLayout.findViewById(R.id.cancel);
                cancel.setText(R.string.security_later_on);
                break;
            }
            case 2: {
                TextView openMsg = (TextView) continueOpenLayout.findViewById(R.id.open_msg);
                openMsg.setText(R.string.security_two_step_web_msg);
                TextViewHelper.setVisible(continueOpenLayout.findViewById(R.id.go_away), false);
                Button cancel = (Button) continueOpenLayout.findViewById(R.id.cancel);
                cancel.setText(R.string.security_already_understood);
                break;
            }
            default:
                TextViewHelper.setVisible(continueOpenLayout, false);
                TextViewHelper.setVisible(addTokenButton, true);
        }
    }

    public class LoadTokensTask extends AsyncTask<Void, Void, List<TokenItem>> {

        @Override
        public List<TokenItem> doInBackground(Void... params) {
            // Ordered by id, descending, so the most recently saved token comes first.
            return new Select()
                .from(TokenItem.class)
                .orderBy(TokenItem.getIdName() + " DESC")
                .execute();
        }

        @Override
        public void onPostExecute(List<TokenItem> tokenItems) {
            // onPostExecute runs on the main thread, so the RecyclerView can be changed here.
            TokenListAdapter adapter = (TokenListAdapter) tokenList.getAdapter();
            if (adapter == null) {
                tokenList.setAdapter(new TokenListAdapter(otpGenerator, tokenItems));
            } else {
                adapter.updateTokens(tokenItems);
            }
            hideProgress();
        }
    }

    public class RefreshTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the rebind is posted to the UI thread
            // before any view is touched.
            getActivity().runOnUiThread(this::refreshRows);
        }

        private void refreshRows() {
            rebindVisibleItems();
        }
    }

    public class ScrollRefreshLayoutManager extends LinearLayoutManager {

        public ScrollRefreshLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onScrollStateChanged(int state) {
            // Rebinds once scrolling settles, so the rows in view show current codes.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                rebindVisibleItems();
            }
        }
    }
}
