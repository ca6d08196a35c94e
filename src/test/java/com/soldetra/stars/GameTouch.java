/*
 * Test helper that feeds synthetic time and touch input to an AndEngine game activity under
 * Robolectric. Touches are built as MotionEvents and dispatched to the render surface view, so
 * they pass through the game's own touch handling. Scene coordinates are mapped to view pixels
 * through the current ZoomCamera bounds and zoom. field reads private game state by reflection so
 * that tests can check it.
 */
package com.soldetra.stars;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.ui.activity.BaseGameActivity;

/** Plays a game mode as a person would: time passes on the main looper, fingers touch the view. */
final class GameTouch {

    private GameTouch() {
    }

    static void idle(long ms) {
        // Runs everything posted to the main looper that falls due within ms milliseconds of
        // simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One finger per (x, y) pair of view pixels, numbered from 0. */
    static void touch(BaseGameActivity a, int action, float... xy) {
        // An odd trailing value is ignored; each pointer id equals its index, so ACTION_POINTER_*
        // actions shifted by an index address the matching finger.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime; precision is 1 by 1 and the source
        // is the touchscreen.
        MotionEvent e = MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        a.getRenderSurfaceView().dispatchTouchEvent(e);
        // The event is recycled right after dispatch, so handlers must not keep a reference to it.
        e.recycle();
    }

    static void tapView(BaseGameActivity a, float vx, float vy) {
        touch(a, MotionEvent.ACTION_DOWN, vx, vy);
        touch(a, MotionEvent.ACTION_UP, vx, vy);
    }

    /** Taps a point given in scene coordinates. */
    static void tapScene(BaseGameActivity a, float sx, float sy) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        // View pixel = (scene - camera min) x zoom; for example, scene x 300 with xMin 100 and
        // zoom 2 gives view x 400.
        tapView(a, (sx - cam.getXMin()) * cam.getZoomFactor(), (sy - cam.getYMin()) * cam.getZoomFactor());
    }

    /** Reads a private field of the game, to check its state. */
    @SuppressWarnings("unchecked")
    static <T> T field(BaseGameActivity a, String name) {
        try {
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(a);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of surfacing a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
