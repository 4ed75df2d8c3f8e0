/*
 * Base activity that reports its lifecycle to BaseApp, installs a FakeActionBar as the support
 * action bar's custom view, and attaches an optional content fragment that receives the intent
 * extras. Broadcast receivers and AsyncTasks are scoped to the resumed period. Subclasses fill the
 * receiver map in registerEventReceivers on each onResume, and onPause unregisters and clears the
 * receivers and cancels the collected tasks. Back presses pop the fragment back stack first, then
 * go to handleRootBack at the task root or handleBack elsewhere. The empty methods are hooks for
 * subclasses.
 */
package com.quaroza.base.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import java8.util.stream.StreamSupport;

import unnamed.AppHandler;
import unnamed.AttrResIds;
import unnamed.BroadcastHelper;
import unnamed.LayoutResIds;
import unnamed.LoadingHelper;
import unnamed.LogUtil;
import unnamed.ResUtil;
import unnamed.StatusBarUtil;
import unnamed.StringResourceIds;
import unnamed.TextViewHelper;
import unnamed.ToastUtil;
import unnamed.TouchEventTracker;
import unnamed.WindowStyler;

public class BasicActivity extends AppCompatActivity implements
        FakeActionBar.ActionListener {

    /**
     * Static and shared by all instances; when true, each lifecycle callback logs through LogUtil.
     */
    public static boolean debugLog;

    /**
     * Static; holds the class name of the activity that resumed most recently, written in
     * onResume.
     */
    public static String currentActivityName;
    /**
     * Static, so one timestamp is shared by every instance; 0 until the first root back press in
     * handleExit.
     */
    public static long lastBackPressTime;

    /**
     * When true, a click on the left action-bar icon acts as a back press.
     */
    public boolean homeAsUp;

    /**
     * Exists only between onAttachedToWindow and onDetachedFromWindow; dispatchTouchEvent feeds it
     * only while it is non-null.
     */
    public TouchEventTracker viewMonitor;

    /**
     * Keyed by event name and registered in onResume, then unregistered and emptied in onPause.
     * The LinkedHashMap registers receivers in insertion order, and a second put under the same
     * name replaces the earlier receiver.
     */
    public Map<String, BroadcastReceiver> receivers = new LinkedHashMap<>();
    /**
     * Has the same lifecycle as receivers but goes through registerOtherReceiver and
     * unregisterOtherReceiver; nothing in this class adds to it.
     */
    public Map<String, BroadcastReceiver> otherReceivers = new LinkedHashMap<>();

    public FakeActionBar actionBar;
    /**
     * Cleared on the first onResume, so onFirstResume runs once per instance.
     */
    public boolean firstResume = true;
    /**
     * Filled by addTask, then cancelled and emptied by cancelPendingTasks during onPause.
     */
    public ArrayList<AsyncTask> pendingTasks = new ArrayList<>();
    /**
     * Set in onSaveInstanceState and cleared only in onRestoreInstanceState; while it is true,
     * handleBack uses finish() instead of the framework back path.
     */
    public boolean stateSaved;

    /**
     * Filter used by cancelPendingTasks so that null entries are skipped.
     */
    public static boolean isValidTask(AsyncTask task) {
        return task != null;
    }

    /**
     * Passes true, so a running task may be interrupted; the caller must not pass null.
     */
    public static void cancelTask(AsyncTask task) {
        task.cancel(true);
    }

    /**
     * At the task root, a press more than 3000 ms after the previous one only shows the double-tap
     * toast, and a quicker second press finishes and calls exitApp. Away from the root, the
     * activity simply finishes.
     */
    public void handleExit() {
        boolean isRoot = isTaskRoot();
        if (isRoot) {
            // Example: presses at 10000 and 11500 ms; the first gap is large because the stored
            // time starts at 0, so a toast appears, and the second gap of 1500 ms exits.
            long sinceLastPress = System.currentTimeMillis() - lastBackPressTime;
            // Updated before the check, so every toast starts a new three-second window.
            lastBackPressTime = System.currentTimeMillis();
            if (sinceLastPress > 3000) {
                ToastUtil.show(StringResourceIds.msg_double_tap_exit);
                return;
            }
        }
        finish();
        if (isRoot) {
            getBaseApp().exitApp();
        }
    }

    public BaseApp getBaseApp() {
        return BaseApp.getInstance();
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Subclasses return a fragment to fill android.R.id.content; null makes attachFragment do
     * nothing.
     */
    public Fragment getContentFragment() {
        return null;
    }

    public Handler getHandler() {
        return AppHandler.getHandler();
    }

    /**
     * Returns null until initActionBar has created the bar, or when the theme has no support
     * action bar.
     */
    public SingleColorButton getIconLeft() {
        if (actionBar != null) {
            return actionBar.getIconLeft();
        }
        return null;
    }

    public SingleColorButton getIconRight() {
        if (actionBar != null) {
            return actionBar.getIconRight();
        }
        return null;
    }

    public void hideProgress() {
        if (actionBar != null) {
            actionBar.hideProgress();
        }
    }

    /**
     * Replaces all current system UI visibility flags with the fullscreen flag alone.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Runs only when the theme supplies a support action bar. It hides the title, home and logo so
     * only the custom view shows, and it calls onActionBarCreated before the listener is attached.
     */
    public void initActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayUseLogoEnabled(false);

            // The cast requires the root of the inflated layout to be a FakeActionBar.
            actionBar = (FakeActionBar) TextViewHelper.inflate(this, LayoutResIds.action_bar_layout);
            onActionBarCreated(actionBar);
            actionBar.setOnActionListener(this);

            bar.setCustomView(actionBar);

            if (actionBar != null) {
                // Once setCustomView has run, the custom view's parent is the Toolbar; zero insets
                // stop it from keeping its default side insets.
                Toolbar parent = (Toolbar) actionBar.getParent();
                if (parent != null) {
                    parent.setContentInsetsAbsolute(0, 0);
                }
                // Layout params are available only after setCustomView has added the view;
                // MATCH_PARENT in both directions stretches the bar over the whole toolbar.
                ViewGroup.LayoutParams lps = actionBar.getLayoutParams();
                lps.width = ActionBar.LayoutParams.MATCH_PARENT;
                lps.height = ActionBar.LayoutParams.MATCH_PARENT;
                actionBar.setLayoutParams(lps);
            }
        }
    }

    /**
     * Called from each onCreate, including after recreation, so the content fragment is replaced
     * every time the activity is created.
     */
    public final void attachFragment() {
        Fragment f = getContentFragment();
        if (f != null) {
            Bundle extras = getIntent().getExtras();
            if (f.getArguments() != null) {
                // Empty extras are skipped; when keys are the same, the extra values overwrite the
                // fragment's own arguments.
                if (extras != null && extras.size() > 0) {
                    f.getArguments().putAll(extras);
                }
            } else {
                // extras may be null here, in which case the fragment is left without arguments.
                f.setArguments(extras);
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f)
                    .commit();
        }
    }

    public boolean hasFragmentsOnBackStack() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public void onIcon2LeftClick() {
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onIcon2RightClick() {
    }

    public void onFirstResume() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            TouchEventTracker tracker = viewMonitor;
            if (tracker != null) {
                tracker.track(event);
            }
        } catch (Exception e) {
            // tracking must never interfere with touch dispatch
        }
        return super.dispatchTouchEvent(event);
    }

    public void onAfterResume() {
    }

    public void onBeforeResume() {
    }

    /**
     * Tells BaseApp after every finish, including the ones issued by handleExit and handleBack.
     */
    @Override
    public void finish() {
        super.finish();
        getBaseApp().onActivityFinished();
    }

    @Override
    public void onIconLeftClick() {
        // Left-icon clicks do nothing here unless homeAsUp is set.
        if (homeAsUp) {
            onBackPressed();
        }
    }

    /**
     * Passing false only clears the flag; an icon already shown stays visible.
     */
    public void setHomeAsUp(boolean homeAsUp) {
        this.homeAsUp = homeAsUp;
        if (homeAsUp) {
            setHomeAsUpIndicator();
        }
    }

    @Override
    public void onActionTextRightClick() {
    }

    /**
     * onCreate calls this before super.onCreate, so the window feature is requested before any
     * content is set.
     */
    public void requestFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onActionTextLeftClick() {
    }

    /**
     * Resolves the theme's homeAsUpIndicator drawable, with 0 if it is absent; recycle hands the
     * TypedArray back for reuse.
     */
    public final void setHomeAsUpIndicator() {
        TypedArray a = obtainStyledAttributes(
                new int[]{android.R.attr.homeAsUpIndicator});
        setIconLeft(a.getResourceId(0, 0));
        a.recycle();
    }

    public void setActionBarProgress(int progress) {
        if (actionBar != null) {
            actionBar.setActionBarProgress(progress);
        }
    }

    public void setIconLeft(int iconRes) {
        if (actionBar != null) {
            actionBar.setIconLeft(iconRes);
        }
    }

    public void setIcon2Left(int iconRes) {
        if (actionBar != null) {
            actionBar.setIcon2Left(iconRes);
        }
    }

    @Override
    public void onIconRightClick() {
    }

    public void setIconRight(int iconRes) {
        if (actionBar != null) {
            actionBar.setIconRight(iconRes);
        }
    }

    /**
     * Light styling follows the theme's isLightTheme attribute, where any nonzero data counts as
     * light; onCreate passes false for the navigation bar.
     */
    public void setLightStatusBar(boolean lightNavigationBar) {
        StatusBarUtil.setStatusBarStyle(this, ResUtil.resolveAttribute(this, AttrResIds.isLightTheme).data != 0,
                isFullScreen(), lightNavigationBar);
    }

    public void showProgress() {
        if (actionBar != null) {
            actionBar.showProgress();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created here because the decor view exists once the window is attached; the subclass's
        // simple name labels what it tracks.
        viewMonitor = new TouchEventTracker(getWindow().getDecorView(),
                getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Fragment back-stack entries are popped before any activity-level back handling.
        if (hasFragmentsOnBackStack()) {
            getSupportFragmentManager().popBackStack();
        } else if (isTaskRoot()) {
            handleRootBack();
        } else {
            handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen hook has to be decided before super.onCreate so the window feature can
        // still be requested.
        if (isFullScreen()) {
            requestFullScreen();
        }
        super.onCreate(savedInstanceState);
        // BaseApp records this activity as the latest and updates the foreground state before the
        // action bar, the fragment or any hook is set up.
        getBaseApp().onActivityCreated(this);
        setLightStatusBar(false);
        initActionBar();
        attachFragment();

        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onCreate");
        }
    }

    @Override
    public void onDestroy() {
        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onDestroy");
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewMonitor = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // BaseApp is told first, which queues the two-second background message when this is the
        // activity it recorded last.
        getBaseApp().onActivityPaused(this);

        // Each receiver is unregistered and the map emptied, so registerEventReceivers must add
        // them all again on the next resume.
        for (Map.Entry<String, BroadcastReceiver> entry : receivers.entrySet()) {
            BroadcastHelper.unregisterReceiver(entry.getValue());
        }
        receivers.clear();

        for (Map.Entry<String, BroadcastReceiver> entry : otherReceivers.entrySet()) {
            BroadcastHelper.unregisterOtherReceiver(entry.getValue());
        }
        otherReceivers.clear();

        // Tasks do not outlive the paused state; addTask has to be called again after resuming.
        cancelPendingTasks();

        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onPause");
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore the activity can use the normal back path again.
        stateSaved = false;

        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onRestoreInstanceState");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivityName = getClass().getName();

        // onActivityResumed runs first. When coming back from the background it removes the timer,
        // returns to the foreground and calls onAppResumed, so onActivityStarted then finds
        // inBackground false and does nothing.
        getBaseApp().onActivityResumed(this);
        getBaseApp().onActivityStarted(this);
        // onBeforeResume runs before receivers are registered, and registerEventReceivers fills
        // the maps that the two loops below then register.
        onBeforeResume();
        registerEventReceivers();

        Iterator<Map.Entry<String, BroadcastReceiver>> iterator = receivers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BroadcastReceiver> next = iterator.next();
            BroadcastHelper.registerReceiver(next.getKey(), next.getValue());
        }

        iterator = otherReceivers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BroadcastReceiver> next = iterator.next();
            BroadcastHelper.registerOtherReceiver(next.getKey(), next.getValue());
        }

        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
        onAfterResume();

        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onResume");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onSaveInstanceState");
        }
        // Set before super saves the state; from now on handleBack finishes directly.
        stateSaved = true;

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onStart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (debugLog) {
            LogUtil.debug(WindowStyler.getTag(this), "Activity onStop");
        }
    }

    /**
     * Runs on every resume, before the receiver maps are registered; pause empties them, so
     * subclasses add their receivers here with registerEvent.
     */
    public void registerEventReceivers() {
    }

    /**
     * Listens to event (a BroadcastHelper event) while this activity is resumed.
     */
    public void registerEvent(Enum<?> event, BroadcastReceiver receiver) {
        // Keyed by the enum constant's name, so constants with the same name share one slot and
        // the later receiver replaces the earlier one.
        receivers.put(event.name(), receiver);
    }

    /**
     * The task is cancelled on the next pause.
     */
    public void addTask(AsyncTask task) {
        // Null tasks are accepted here and skipped when tasks are cancelled.
        pendingTasks.add(task);
    }

    public void showLoading(int messageRes) {
        // A resource id of 0 shows the loading UI with a null message instead of calling
        // getString.
        LoadingHelper.show(this, messageRes != 0 ? getString(messageRes) : null);
    }

    public void hideLoading() {
        LoadingHelper.dismiss();
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so the keyboard can still be
        // hidden.
        TextViewHelper.hideKeyboard(focus != null ? focus : getWindow().getDecorView());
    }

    /**
     * Hook for a back press at the task root; by default it takes the same path as any other back
     * press, and a subclass can route it to handleExit instead.
     */
    public void handleRootBack() {
        handleBack();
    }

    public void onActionBarCreated(FakeActionBar bar) {
    }

    /**
     * When state has been saved the activity only finishes; otherwise the framework's own back
     * handling runs.
     */
    public final void handleBack() {
        if (stateSaved) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls cancel on every non-null task, including finished ones where it has no effect, then
     * empties the list.
     */
    public final void cancelPendingTasks() {
        StreamSupport.stream(pendingTasks)
                .filter(BasicActivity::isValidTask)
                .forEach(BasicActivity::cancelTask);
        pendingTasks.clear();
    }

    @Override
    public void setTitle(int resId) {
        // A resource id of 0 is ignored rather than passed to getString, which has no resource to
        // resolve for it.
        if (resId != 0) {
            setTitle(getString(resId));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes only to the FakeActionBar; without the bar it is dropped, and the
        // framework title is never set.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

}
