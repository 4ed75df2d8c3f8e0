/*
 * Sends a digit string to a GestureLock as one touch gesture: a down on the first digit's dot, a
 * move over every dot in order, and an up on the last dot. All events share one down time. The
 * main looper is idled before the gesture so the dots are placed, and after it so any posted
 * result runs.
 */
package com.quaroza.security.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

/** Draws a pattern on a GestureLock with touch events, as a finger would. */
final class PatternInput {
    private PatternInput() {
    }

    static void draw(GestureLock lock, String digits) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Each character minus '0' indexes board.dots. The string must therefore be non-empty, and
        // every digit must fall inside the list.
        GestureLock.Dot first = lock.board.dots.get(digits.charAt(0) - '0');
        send(lock, t, MotionEvent.ACTION_DOWN, first.centerX, first.centerY);
        GestureLock.Dot last = first;
        for (char c : digits.toCharArray()) {
            last = lock.board.dots.get(c - '0');
            send(lock, t, MotionEvent.ACTION_MOVE, last.centerX, last.centerY);
        }
        send(lock, t, MotionEvent.ACTION_UP, last.centerX, last.centerY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(GestureLock lock, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        lock.dispatchTouchEvent(event);
        event.recycle();
    }
}
