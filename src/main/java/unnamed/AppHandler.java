/*
 * Keeps the application context and a main-looper handler in static fields. init must run first,
 * or getContext returns null and messages never reach the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One main-thread handler for the whole app; its messages go to the callback given to init.
 */
public final class AppHandler {

    private static Handler handler;
    private static Context appContext;

    private AppHandler() {
    }

    public static void init(Context context, Handler.Callback callback) {
        // Storing the application context keeps an activity from being held through the static
        // field.
        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    /**
     * Before init, a plain main-thread handler without a callback.
     */
    public static synchronized Handler getHandler() {
        // init later replaces this field, but a handler taken from here before that keeps having
        // no callback.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Context getContext() {
        return appContext;
    }
}
