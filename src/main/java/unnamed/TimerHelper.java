/*
 * Runs a countdown by reposting one Runnable on a main-thread Handler; the static running field
 * holds the current one, and cancel or a new start clears it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * One countdown at a time on the main thread (the resend-code timer). Starting a new countdown
 * cancels the running one. The first tick comes at once with the whole time left, then one per
 * interval, then {@link TickListener#onFinish()}.
 */
public final class TimerHelper {

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable running;

    private TimerHelper() {
    }

    /**
     * @param seconds    length of the countdown in seconds
     * @param intervalMs time between ticks in milliseconds
     */
    public static void startCountdown(long seconds, final long intervalMs, final TickListener listener) {
        cancel();
        final long end = SystemClock.uptimeMillis() + seconds * 1000L;
        running = new Runnable() {
            @Override
            public void run() {
                // A runnable that is no longer current stops here, including one that reposted
                // itself after onTick started a new countdown.
                if (running != this) {
                    return;
                }
                long left = end - SystemClock.uptimeMillis();
                if (left <= 0) {
                    running = null;
                    listener.onFinish();
                    return;
                }
                listener.onTick(left);
                // Capping the delay at the time left makes the last wait end on the deadline: with
                // 2500 ms left and a 1000 ms interval, ticks come at 2500, 1500 and 500, then
                // onFinish.
                handler.postDelayed(this, Math.min(intervalMs, left));
            }
        };
        // The first tick runs on the caller's thread; with seconds of 0 or less, onFinish comes at
        // once.
        running.run();
    }

    /** Stops the running countdown without calling onFinish. */
    public static void cancel() {
        if (running != null) {
            handler.removeCallbacks(running);
            running = null;
        }
    }
}
