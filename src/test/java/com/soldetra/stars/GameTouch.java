package com.soldetra.stars;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/** Plays a game mode as a person would: time passes on the main looper, fingers touch the view. */
final class GameTouch {

    private GameTouch() {
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One finger per (x, y) pair of view pixels, numbered from 0. */
    static void touch(BaseGameActivity a, int action, float... xy) {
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
        MotionEvent e = MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        a.getRenderSurfaceView().dispatchTouchEvent(e);
        e.recycle();
    }

    static void tapView(BaseGameActivity a, float vx, float vy) {
        touch(a, MotionEvent.ACTION_DOWN, vx, vy);
        touch(a, MotionEvent.ACTION_UP, vx, vy);
    }

    /** Taps a point given in scene coordinates. */
    static void tapScene(BaseGameActivity a, float sx, float sy) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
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
            throw new AssertionError(e);
        }
    }

    /**
     * How a computer team in turn weighs a shot of {@code shooter} 80 px to the right, with the
     * other caps and the track's pick-ups moved off it and a -1 in the slot after those: first
     * left there unlaid, as a rejected one is, then laid, as one dropped during the race is.
     */
    static int[] weighPastAMinusOne(BaseGameActivity a, AnimatedSprite shooter) throws ReflectiveOperationException {
        for (String team : new String[] {"casa", "fuera", "casa2", "fuera2", "fuera3"}) {
            AnimatedSprite[] caps = field(a, team);
            for (int i = 0; i < caps.length; i++) {
                if (caps[i] != shooter) {
                    caps[i].setPosition(5000, 5000);
                }
            }
        }
        Field count = a.getClass().getDeclaredField("numObjetos");
        Sprite[] objects = field(a, "objetos");
        int n = count.getInt(a);
        for (int k = 0; k < n; k++) {
            objects[k].setPosition(5000, 6000);
        }
        float x = shooter.getX() + 26;
        float y = shooter.getY() + 26;
        objects[n] = new Sprite(x + 40 - 96, y - 96, 192, 192,
                GameTouch.<ITextureRegion>field(a, "menosunoTextureRegion"), a.getVertexBufferObjectManager());
        objects[n].setScale(0.12f);
        GameTouch.<int[]>field(a, "objetoTipo")[n] = 4;
        Method weigh = a.getClass().getDeclaredMethod("cuentaLineaTiro", int.class, float.class, float.class,
                float.class, boolean.class);
        weigh.setAccessible(true);
        int[] valorTiro = field(a, "valorTiro");
        float[] targetX = field(a, "targetX");
        float[] targetY = field(a, "targetY");
        int[] value = new int[2];
        for (int laid = 0; laid < 2; laid++) {
            count.setInt(a, n + laid);
            valorTiro[0] = 0;
            targetX[0] = x + 80;
            targetY[0] = y;
            weigh.invoke(a, 0, x + 80, y, 0.1f, true);
            value[laid] = valorTiro[0];
        }
        return value;
    }
}
