/*
 * Records the touches passed to track: it counts each first finger down and stores the latest raw
 * position and event time. When logEnabled is set, it logs the gesture as the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the touches a window receives: counts gestures and keeps the last one's position and
 * time, for the screen called name. Logs each finished gesture while enabled.
 */
public class TouchEventTracker {

    /**
     * Shared by every tracker, so one switch turns logging on or off for all screens.
     */
    public static boolean logEnabled;

    public final View rootView;
    public final String name;
    public int gestureCount;
    public float lastX;
    public float lastY;
    public long lastTouchTime;

    public TouchEventTracker(View rootView, String name) {
        this.rootView = rootView;
        this.name = name;
    }

    public void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first finger starts a gesture; extra fingers arrive as pointer actions
                // and fall through to default.
                gestureCount++;
                record(event);
                break;
            case MotionEvent.ACTION_UP:
                record(event);
                if (logEnabled) {
                    LogUtil.debug(name, "touch " + gestureCount + " at " + lastX + "," + lastY
                            + " in " + rootView.getWidth() + "x" + rootView.getHeight());
                }
                break;
            default:
                break;
        }
    }

    private void record(MotionEvent event) {
        // Raw coordinates are measured from the screen, not from rootView.
        lastX = event.getRawX();
        lastY = event.getRawY();
        lastTouchTime = event.getEventTime();
    }
}
