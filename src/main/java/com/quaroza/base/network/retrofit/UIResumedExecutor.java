/*
 * Runs tasks on the main thread only while a weakly held lifecycle is at least RESUMED, and
 * otherwise cancels the linked future. execute hands each task to runIfResumed, which checks the
 * state again at the moment it runs. The executor removes itself as observer after one task runs,
 * after a failed state check, or on pause. lifecycleRef, and future whenever a cancel happens, are
 * used without null checks, so they must be assigned first.
 */
package com.quaroza.base.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import java8.util.concurrent.CompletableFuture;

import unnamed.ThreadUtils;

public final class UIResumedExecutor<T> implements Executor, LifecycleObserver {

    public static final Companion Companion = new Companion();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final String TAG = "UIResumedExecutor";

    public static final Handler getMainHandler() {
        return mainHandler;
    }
    public WeakReference<Lifecycle> lifecycleRef;

    public CompletableFuture<T> future;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        cancelAndDetach$default(this, false, 1, null);
    }

    /**
     * Bit 0 of mask forces cancel to true, so every call that passes mask 1 cancels the future
     * whatever cancel was given.
     */
    public static void cancelAndDetach$default(UIResumedExecutor executor, boolean cancel, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            cancel = true;
        }
        executor.cancelAndDetach(cancel);
    }
    @Override
    public void execute(Runnable r) {
        Lifecycle lifecycle = this.lifecycleRef.get();
        Lifecycle.State state = lifecycle != null ? lifecycle.getCurrentState() : null;
        // The second argument asks for a handler post. It is false only when the lifecycle is
        // still reachable and resumed, and then the task can run inline.
        Companion.post(() -> runIfResumed(this, r),
                state == null || !state.isAtLeast(Lifecycle.State.RESUMED));
    }

    public final void cancelAndDetach(boolean cancel) {
        if (cancel) {
            this.future.cancel(false);
        }
        Lifecycle lifecycle = this.lifecycleRef.get();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }
    public static final class Companion {

        public final Handler getHandler() {
            return getMainHandler();
        }

        public final void post(Runnable runnable, boolean post) {
            // The runnable runs inline only on the main thread with post false. Every other case
            // is queued on the main handler and runs later.
            if (ThreadUtils.isMainThread() && !post) {
                runnable.run();
            } else {
                getHandler().post(runnable);
            }
        }

        public Companion() {
        }
    }

    public static final void runIfResumed(UIResumedExecutor executor, Runnable r) {
        Lifecycle lifecycle = (Lifecycle) executor.lifecycleRef.get();
        if(lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if(r != null) {
                r.run();
            }
            executor.cancelAndDetach(false);
        } else {
            cancelAndDetach$default(executor, false, 1, null);
        }

    }
}
