/*
 * Observes a lifecycle and keeps the receivers in the map registered through BroadcastHelper only
 * between resume and pause. The map, the lifecycle and a non-null resumeAction must be assigned
 * before events arrive; callback may stay null.
 */
package com.quaroza.base.utils;

import android.content.BroadcastReceiver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Map;

import unnamed.BroadcastHelper;

/**
 * Registers the receivers on resume and unregisters them on pause, notifying the optional callback.
 */
public class ViewBroadCastHelper implements LifecycleObserver {

    public Map<String, BroadcastReceiver> receivers;

    public Lifecycle lifecycle;

    public Action resumeAction;

    public Callback callback;

    public interface Action {
        void run();
    }

    public interface Callback {
        void onResume2();

        void onPause2();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes itself from this field's lifecycle, so the field must hold the lifecycle this
        // observer was added to.
        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        for (Map.Entry<String, BroadcastReceiver> item : this.receivers.entrySet()) {
            BroadcastHelper.unregisterReceiver(item.getValue());
        }
        // After this clear, the next resume registers nothing unless resumeAction, which runs
        // before the register loop, puts receivers back into the map.
        receivers.clear();
        if (callback != null) {
            callback.onPause2();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        resumeAction.run();
        for (Map.Entry<String, BroadcastReceiver> item : this.receivers.entrySet()) {
            BroadcastHelper.registerReceiver(item.getKey(), item.getValue());
        }
        if (callback != null) {
            callback.onResume2();
        }
    }
}
