/*
 * Routes named events inside the process through a static map from each receiver to the single
 * action it listens for, guarded by the class lock. sendBroadcast collects the matching receivers
 * under the lock and posts one main-thread task. That task checks each receiver again before
 * calling onReceive, so delivery is asynchronous even when sent from the main thread. The map is
 * emptied whenever BaseApp.getInstance returns a different object. The methods for other receivers
 * use the platform's registration on the application object instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quaroza.base.app.BaseApp;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process events between screens and background work. An event is an Intent whose action is
 * the event name, carrying a success flag (extra {@link #EXTRA_FLAG}, boolean) and a message or
 * payload (extra {@link #EXTRA_DATA}, String). Delivery is posted to the main thread, and a
 * receiver unregistered before delivery does not get it. "Other" receivers are system broadcast
 * receivers on the application context.
 */
public final class BroadcastHelper {

    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_DATA = "data";

    /** receiver -> action; identity, since receivers may not define equals. */
    private static final Map<BroadcastReceiver, String> receivers = new IdentityHashMap<>();
    /**
     * The handler is bound to the main looper when the class loads, so every delivery runs on the
     * main thread whichever thread sends.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the application object the map was last checked against, compared by reference.
     */
    private static Object owner;

    private BroadcastHelper() {
    }

    /**
     * Receivers belong to the running application; a new application starts with none.
     */
    private static void checkOwner() {
        Object app = BaseApp.getInstance();
        // On the first call owner moves from null to the application. A later, different instance
        // drops every receiver registered under the earlier one.
        if (owner != app) {
            owner = app;
            receivers.clear();
        }
    }

    /**
     * A receiver listens to one action; registering it again moves it to the new one.
     */
    public static synchronized void registerReceiver(String action, BroadcastReceiver receiver) {
        checkOwner();
        // A null action or receiver is skipped without notice, though checkOwner has already run.
        if (action != null && receiver != null) {
            receivers.put(receiver, action);
        }
    }

    /**
     * The action is the enum constant's name, the same name sendEvent puts in the Intent.
     */
    public static void registerReceiver(Enum<?> event, BroadcastReceiver receiver) {
        registerReceiver(event.name(), receiver);
    }

    public static synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        // Removing a receiver that is not in the map does nothing.
        receivers.remove(receiver);
    }

    /**
     * Sends event with a success flag and a message (or JSON payload).
     */
    public static void sendEvent(Enum<?> event, boolean success, String data) {
        // Only receivers registered under this constant, or under its exact name as a string, will
        // match.
        Intent intent = new Intent(event.name());
        intent.putExtra(EXTRA_FLAG, success);
        intent.putExtra(EXTRA_DATA, data);
        sendBroadcast(intent);
    }

    public static void sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (BroadcastHelper.class) {
            checkOwner();
            for (Map.Entry<BroadcastReceiver, String> entry : receivers.entrySet()) {
                // Stored actions are never null because registerReceiver refuses them. An Intent
                // with no action therefore matches nothing and the posted task has no targets.
                if (entry.getValue().equals(intent.getAction())) {
                    targets.add(entry.getKey());
                }
            }
        }
        // The context is read at send time and passed to every onReceive call.
        final Context context = BaseApp.getInstance();
        mainHandler.post(() -> {
            for (BroadcastReceiver receiver : targets) {
                boolean still;
                synchronized (BroadcastHelper.class) {
                    // Checked again at delivery time: a receiver that was unregistered, or moved
                    // to another action after the send, is skipped.
                    still = intent.getAction().equals(receivers.get(receiver));
                }
                if (still) {
                    receiver.onReceive(context, intent);
                }
            }
        });
    }

    /**
     * A broadcast from the system or another app, on the application context.
     */
    public static void registerOtherReceiver(String action, BroadcastReceiver receiver) {
        Context context = BaseApp.getInstance();
        IntentFilter filter = new IntentFilter(action);
        // From TIRAMISU the registration takes an export flag. RECEIVER_EXPORTED lets broadcasts
        // from the system and other apps reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * A receiver that was never registered is ignored.
     */
    public static void unregisterOtherReceiver(BroadcastReceiver receiver) {
        // The platform throws IllegalArgumentException for a receiver that is not registered.
        // Catching it makes a repeated call harmless.
        try {
            BaseApp.getInstance().unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // nothing to undo
        }
    }
}
