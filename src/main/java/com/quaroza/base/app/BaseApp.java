/*
 * Keeps an app-wide foreground/background state that BasicActivity feeds from its lifecycle, and
 * mirrors it into ToastUtil. When the most recently created or resumed activity pauses, message 1
 * is queued on the shared AppHandler for two seconds later. A resume within that time removes it;
 * otherwise, once handleMessage receives it, the app is marked as backgrounded and onExitTimeout
 * runs. exitApp marks the app as backgrounded at once and sets exitPending, and the next activity
 * creation clears the flag and calls onForegroundRestored. The empty on* methods are hooks for
 * subclasses.
 */
package com.quaroza.base.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import unnamed.AppHandler;
import unnamed.ToastUtil;

public class BaseApp extends Application implements Handler.Callback {

    /**
     * Assigned in onCreate, so it is null until the platform has created the application.
     */
    public static BaseApp instance;

    public boolean exitPending;
    public boolean inBackground;
    public String lastActivityName;

    public static BaseApp getInstance() {
        return instance;
    }

    public final void enterBackground() {
        inBackground = true;
        ToastUtil.setInBackground(true);
    }

    public final void enterForeground() {
        inBackground = false;
        ToastUtil.setInBackground(false);
    }

    public void onActivityCreated(BasicActivity activity) {
        lastActivityName = activity.getClass().getName();
        // Either a pending exit or the background state counts as a restart, so this is the only
        // path that calls onForegroundRestored.
        if (inBackground || exitPending) {
            enterForeground();
            exitPending = false;
            onForegroundRestored();
        }
    }

    public void onActivityStarted(BasicActivity activity) {
        if (inBackground) {
            enterForeground();
        }
    }

    public void onActivityResumed(BasicActivity activity) {
        lastActivityName = activity.getClass().getName();

        AppHandler.getHandler().removeMessages(1);
        if (inBackground) {
            enterForeground();
            onAppResumed();
        }
    }

    public void onActivityPaused(BasicActivity activity) {
        if (activity.getClass().getName().equals(lastActivityName)
                && !exitPending) {
            // Message 1 fires when no activity has resumed within two seconds
            AppHandler.getHandler().sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void onActivityFinished() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                onTimeout();
                return true;

            case 2:
                return true;
        }
        return false;
    }

    public final void onTimeout() {
        enterBackground();
        onExitTimeout();
    }

    public void exitApp() {
        exitPending = true;
        enterBackground();
        onExit();
    }

    public void onExit() {
    }

    public void onForegroundRestored() {
    }

    public void onAppResumed() {
    }

    public void onExitTimeout() {
    }

    public void onAppCreated() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHandler.init(this, this);
        // Starting as backgrounded makes the first activity's onActivityCreated take the restore
        // path.
        inBackground = true;
        exitPending = false;
        onAppCreated();
    }

}
