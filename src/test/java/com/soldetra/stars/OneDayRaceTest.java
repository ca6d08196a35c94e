/*
 * Drives the single-race mode end to end under Robolectric: each test opens the main menu, clicks
 * its race button, builds the activity from the intent the menu fired, and plays by advancing the
 * main looper and sending touches through GameTouch. The tests read and set the activity's
 * package-visible fields (turno, espera, the lanzando flags, the pick-up arrays) both to check
 * results and to stage situations such as a rider on its last lap. The usual cycle is untilTurn1,
 * then flick, then settle, which waits for espera to reach timeEspera again. Records and the music
 * flag live in the app's shared preferences file, which tests seed before opening and read
 * afterwards.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.soldetra.stars.GameTouch.idle;
import static com.soldetra.stars.GameTouch.touch;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneDayRaceTest {

    private final Locale saved = Locale.getDefault();

    @Before
    public void english() {
        // The assertions compare literal English texts such as team and stage names, so each test
        // runs with an English default locale.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    // ---- Helpers: the program's start, time, touches ----

    private static SharedPreferences prefs() {
        // The same preference file the game reads at start and writes during play; the test seeds
        // records here before open and reads saved results after a race.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ParamsFormulaMachine",
                Context.MODE_PRIVATE);
    }

    /** The main menu's single-race button, then the activity it starts, laid out 1000x600. */
    private static OneDayRace open() {
        // setup() takes the menu through create, start and resume; the click makes it start the
        // race activity, whose intent getNextStartedActivity hands to the second builder.
        FullscreenActivity m = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        m.findViewById(R.id.machine).performClick();
        OneDayRace a = Robolectric.buildActivity(OneDayRace.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        // Fixes the render view at 1000x600, the size that the view-pixel constants in these tests
        // assume (the shot icons at x 30, the full-screen button at 968,118).
        a.getRenderSurfaceView().layout(0, 0, 1000, 600);
        return a;
    }

    /** Taps a point of the scene (the menu's coordinates). */
    private static void tap(OneDayRace a, float x, float y) {
        GameTouch.tapScene(a, x, y);
        // 40 ms of looper time lets the engine run its updates, so the next assertion sees the
        // effect of the tap.
        idle(40);
    }

    /**
     * Repeats single taps, each followed by its own 40 ms idle, so every press is handled before
     * the next arrives.
     */
    private static void tap(OneDayRace a, float x, float y, int times) {
        for (int i = 0; i < times; i++) {
            tap(a, x, y);
        }
    }

    // Menu controls, centres in scene coordinates.
    private static final float[] TEAM_LEFT = {95, 178}, TEAM_RIGHT = {332, 178};
    /**
     * Each pair is {x, y} in scene units; tap converts it through the camera, so these stay valid
     * whatever the camera's position or zoom.
     */
    private static final float[] STAGE_LEFT = {72, 302}, STAGE_RIGHT = {364, 302};
    private static final float[] LAPS_LEFT = {562, 162}, LAPS_RIGHT = {747, 162};
    private static final float[] SOUND = {701, 107}, PLAY = {674, 425};

    /** Plays the game until it is team 1's turn with the stick ready. */
    private static void untilTurn1(OneDayRace a) {
        // At most 400 steps of 100 ms, which is 40 s of game time; the loop ends as soon as team 1
        // is ready, and the assertion fails with the turn actually reached if it never came.
        for (int i = 0; i < 400 && !turn1Ready(a); i++) {
            idle(100);
        }
        assertEquals(1, a.turno);
    }

    private static boolean turn1Ready(OneDayRace a) {
        // Ready means team 1 is in turn, its cap is not launched, and espera has run past
        // timeEspera, the same counter settle waits on.
        return a.turno == 1 && !a.lanzando1 && a.espera > a.timeEspera;
    }

    /** Lets the shot run until it is settled (1.5 s after the shot). */
    private static void settle(OneDayRace a) {
        // The first five 33 ms steps always run, so the wait cannot end on a value espera held
        // before the shot took effect; after that it stops when espera reaches timeEspera, with 80
        // steps (about 2.6 s) as the limit.
        for (int i = 0; i < 80 && (i < 5 || a.espera < a.timeEspera); i++) {
            idle(33);
        }
    }

    /** Centre of the stick's base, in view pixels. */
    private static float[] stick(OneDayRace a) {
        // While a human turn waits for its shot, the stick is the scene's child scene; the type
        // check fails early if the pause screen or nothing is there instead.
        Scene child = a.getEngine().getScene().getChildScene();
        assertTrue(child instanceof AnalogOnScreenControl);
        // The control scene's coordinates are used by callers directly as view pixels, both for
        // touches and for capAt.
        return ((AnalogOnScreenControl) child).getControlBase().getSceneCenterCoordinates();
    }

    /**
     * Presses the stick, moves it 20 px (to arm it), then to (dx,dy) from its centre (64 px is full
     * power; the cap goes the other way) and lets go. Returns the launched cap, still at its start.
     */
    private static AnimatedSprite flick(OneDayRace a, float dx, float dy) {
        float[] c = stick(a);
        AnimatedSprite cap = capAt(a, c);
        // len scales the first move to exactly 20 px along (dx, dy): for (0, 64) it goes to (0,
        // 20), for (30, 0) to (20, 0); dx and dy must not both be 0, since len divides.
        double len = Math.hypot(dx, dy);
        touch(a, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(a, MotionEvent.ACTION_MOVE, c[0] + (float) (dx * 20 / len), c[1] + (float) (dy * 20 / len));
        // The 150 ms gaps give the engine frames to register the arming move, then the full-length
        // move, before the release.
        idle(150);
        touch(a, MotionEvent.ACTION_MOVE, c[0] + dx, c[1] + dy);
        idle(150);
        touch(a, MotionEvent.ACTION_UP, c[0] + dx, c[1] + dy);
        // The launch can follow the release by a few frames; up to ten 33 ms steps are allowed
        // before the assertion.
        for (int i = 0; i < 10 && !a.lanzando1; i++) {
            idle(33);
        }
        assertTrue("the stick launched no cap", a.lanzando1);
        // Captured before the launch moves it, so callers can compare its start position with
        // later ones.
        return cap;
    }

    /** The cap whose centre is under this point of the view. */
    private static AnimatedSprite capAt(OneDayRace a, float[] view) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        // Inverse of GameTouch.tapScene: view pixels divided by zoom, plus the camera's minimum
        // corner; at zoom 1 with xMin 200, view x 300 becomes scene x 500.
        float x = cam.getXMin() + view[0] / cam.getZoomFactor();
        float y = cam.getYMin() + view[1] / cam.getZoomFactor();
        Scene s = a.getEngine().getScene();
        for (int i = 0; i < s.getChildCount(); i++) {
            if (s.getChildByIndex(i) instanceof AnimatedSprite) {
                float[] p = s.getChildByIndex(i).getSceneCenterCoordinates();
                // The first AnimatedSprite whose centre lies within 2 scene units of the point is
                // taken; the tolerance absorbs rounding from the view-to-scene conversion.
                if (Math.hypot(p[0] - x, p[1] - y) < 2) {
                    return (AnimatedSprite) s.getChildByIndex(i);
                }
            }
        }
        throw new AssertionError("no cap under the stick");
    }

    private static Jugador[] team(OneDayRace a, int t) {
        // Teams 1 to 5 map to the arrays in this order; t outside 1..5 throws
        // ArrayIndexOutOfBoundsException.
        return new Jugador[][] {a.locales, a.visitantes, a.locales2, a.visitantes2, a.visitantes3}[t - 1];
    }

    private static Club club(OneDayRace a, int t) {
        return new Club[] {a.clubLocal, a.clubFuera, a.clubLocal2, a.clubFuera2, a.clubFuera3}[t - 1];
    }

    private static int selected(OneDayRace a, int t) {
        return new int[] {a.chapaSelectCasa, a.chapaSelectFuera, a.chapaSelectCasa2,
                a.chapaSelectFuera2, a.chapaSelectFuera3}[t - 1];
    }

    /** Frames of the two record marks of the menu (the two-frame sprites, in order). */
    private static List<Integer> marks(OneDayRace a) {
        Scene s = a.getEngine().getScene();
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < s.getChildCount(); i++) {
            IEntity e = s.getChildByIndex(i);
            // Two-frame animated sprites are taken to be the record marks; their order in the list
            // follows the scene's child order, so [1, 0] means only the first mark is lit.
            if (e instanceof AnimatedSprite && ((AnimatedSprite) e).getTileCount() == 2) {
                l.add(((AnimatedSprite) e).getCurrentTileIndex());
            }
        }
        return l;
    }

    /** The name of the rider with these points, from its club. */
    private static String riderWith(OneDayRace a, int points) {
        // Teams 1 to 5, riders 0 then 1, returns the first with exactly these lider points, or
        // null; since finishing points are 25, 18, 12, 6 and 1, any of those values matches at
        // most one rider.
        for (int t = 1; t <= 5; t++) {
            for (int i = 0; i < 2; i++) {
                if (team(a, t)[i].getPuntosLider() == points) {
                    return club(a, t).getJugador(i);
                }
            }
        }
        return null;
    }

    /** Moves the track's pick-ups out of the way (where the game puts some stars). */
    private static void clearPickUps(OneDayRace a) {
        for (int k = 0; k < a.numObjetos; k++) {
            // Pick-ups are parked far from the track rather than removed, so numObjetos and the
            // arrays keep their size and layPickUps can reuse the slots.
            a.objetos[k].setPosition(5000, 5000);
        }
        a.tocaMasUno = false; // a cap still rolling at the turn change may have taken a DRS
    }

    /** Clears the track's pick-ups away and lays some of them, of these types, on the selected cap. */
    private static void layPickUps(OneDayRace a, int... types) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        float[] c = stick(a);
        // Stick centre converted to scene coordinates as in capAt, so pick-ups land under the
        // selected cap.
        float x = cam.getXMin() + c[0] / cam.getZoomFactor();
        float y = cam.getYMin() + c[1] / cam.getZoomFactor();
        clearPickUps(a);
        int k = 0;
        for (int type : types) {
            // A slot whose pick-up was already taken is skipped; each requested type fills the
            // next slot not taken, in argument order.
            while (a.objetoTocado[k]) {
                k++;
            }
            a.objetos[k].setPosition(x - 96, y - 96); // a 192 px sprite, scaled about its centre
            a.objetoTipo[k++] = type;
        }
    }

    /** A view point where nothing takes a touch: no cap near it, away from the stick and the HUD. */
    private static float[] emptySpot(OneDayRace a, float reach) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        Scene s = a.getEngine().getScene();
        float[] st = stick(a);
        // Scans view points from 150 to 850 across and 150 to 450 down in 50 px steps and returns
        // the first that is more than 100 + reach from the stick and more than 50 + reach from
        // every animated sprite's centre; reach is how far the coming gesture will travel, so 120
        // asks for 220 px of room from the stick.
        for (float x = 150; x <= 850; x += 50) {
            for (float y = 150; y <= 450; y += 50) {
                boolean free = Math.hypot(x - st[0], y - st[1]) > 100 + reach;
                for (int i = 0; free && i < s.getChildCount(); i++) {
                    if (s.getChildByIndex(i) instanceof AnimatedSprite) {
                        float[] p = s.getChildByIndex(i).getSceneCenterCoordinates();
                        // Sprite centres are converted to view pixels through the camera, so the
                        // check stays right after the view has scrolled.
                        free = Math.hypot((p[0] - cam.getXMin()) * cam.getZoomFactor() - x,
                                (p[1] - cam.getYMin()) * cam.getZoomFactor() - y) > 50 + reach;
                    }
                }
                if (free) {
                    return new float[] {x, y};
                }
            }
        }
        throw new AssertionError("no free spot");
    }

    /** A two-finger event: fingers 0 and 1 at (x0,y0) and (x1,y1). */
    private static void touch2(OneDayRace a, int action, float x0, float y0, float x1, float y1) {
        // Finger 0 comes first in the pair list, so it gets pointer id 0 and finger 1 id 1.
        touch(a, action, x0, y0, x1, y1);
    }

    // ---- Jobs ----

    @Test
    public void menuPicksTeamStageLapsAndSoundShowsTheirRecordsAndPlayBuildsTheRace() {
        // Seeds one stored record set (a lider mark, a winner name, a teams mark); the menu shows
        // the lider mark and the name only once the matching stage and lap count are picked, which
        // the later assertions check.
        prefs().edit().putBoolean("F1OneDayRaceStats43Lider", true)
                .putString("F1OneDayRaceStats43Winner", "ZOE")
                .putBoolean("F1OneDayRaceStats81Equipos", true).commit();
        OneDayRace a = open();
        assertEquals("SILVER TEAM", a.nombrePais.getText().toString());
        assertEquals("1. AUSTRALIA", a.nombreEtapa.getText().toString());
        assertEquals("2", a.racersTeamText.getText().toString());
        // Before any matching record, both marks sit on frame 0 and the winner text is a dash.
        assertEquals(Arrays.asList(0, 0), marks(a));
        assertEquals("-", a.winnerText.getText().toString());

        tap(a, TEAM_LEFT[0], TEAM_LEFT[1]);
        assertEquals(0, a.paisSelectCasa);
        // Five taps right, with the expected team capped by Math.min at 4: the arrow stops on the
        // last team instead of wrapping.
        for (int t = 1; t <= 5; t++) {
            tap(a, TEAM_RIGHT[0], TEAM_RIGHT[1]);
            Club c = new Club(Math.min(t, 4));
            assertEquals(c.getNombre(), a.nombrePais.getText().toString());
            assertEquals(c.getPosicionIm(), a.casaMenu.getCurrentTileIndex());
            assertEquals(c.getPosicionImBandera(), a.banderaMenu.getCurrentTileIndex());
        }
        // Nine taps right with the expected stage capped at 8, so the stage arrow also stops at
        // the end; Etapas is built only to read the name it should show.
        for (int s = 1; s <= 9; s++) {
            tap(a, STAGE_RIGHT[0], STAGE_RIGHT[1]);
            assertEquals(new Etapas(Math.min(s, 8), 5, 2).getNombre(), a.nombreEtapa.getText().toString());
        }
        // From the default 2 laps, the first tap gives 1 and the second is held there; at one lap
        // the second record mark lights.
        tap(a, LAPS_LEFT[0], LAPS_LEFT[1], 2);
        assertEquals("1", a.racersTeamText.getText().toString());
        assertEquals(Arrays.asList(0, 1), marks(a));
        // Three taps right from 1 would reach 4; numLaps 3 shows where the upper limit holds.
        tap(a, LAPS_RIGHT[0], LAPS_RIGHT[1], 3);
        assertEquals(3, a.numLaps);
        assertEquals("3", a.racersTeamText.getText().toString());
        // Four taps left from the last stage index, 8, reach index 4, which is named "5. BELGIUM"
        // and is what etapa.getEtapa() reports once the race starts.
        tap(a, STAGE_LEFT[0], STAGE_LEFT[1], 4);
        assertEquals("5. BELGIUM", a.nombreEtapa.getText().toString());
        assertEquals(Arrays.asList(1, 0), marks(a));
        assertEquals("ZOE", a.winnerText.getText().toString());

        // Each tap flips musica and writes it to the preferences at once: false after the first,
        // true after the second.
        tap(a, SOUND[0], SOUND[1]);
        assertFalse(a.musica);
        assertFalse(prefs().getBoolean("musica", true));
        tap(a, SOUND[0], SOUND[1]);
        assertTrue(prefs().getBoolean("musica", false));

        // Play draws the computer teams: with the player on team 4, the other four selections are
        // a permutation of 0 to 3.
        tap(a, PLAY[0], PLAY[1]);
        assertTrue(a.jugando);
        assertEquals(4, a.paisSelectCasa);
        int[] others = {a.paisSelectFuera, a.paisSelectCasa2, a.paisSelectFuera2, a.paisSelectFuera3};
        Arrays.sort(others);
        assertTrue(Arrays.equals(new int[] {0, 1, 2, 3}, others));
        // Every club is built for its team: team 1 for index 4, teams 2 to 5 for the drawn indexes
        // in order.
        for (int t = 1; t <= 5; t++) {
            assertEquals(t == 1 ? 4 : new int[] {a.paisSelectFuera, a.paisSelectCasa2,
                    a.paisSelectFuera2, a.paisSelectFuera3}[t - 2], club(a, t).getEquipo());
        }
        assertEquals(4, a.etapa.getEtapa());
        // The race starts at zoom 1 with a computer team in turn, and the info text names that
        // team.
        assertEquals(1f, ((ZoomCamera) a.getEngine().getCamera()).getZoomFactor(), 0);
        assertTrue(a.turno >= 2 && a.turno <= 5);
        assertEquals("TEAM " + a.turno + " PLAY", a.textoInfo.getText().toString());
    }

    @Test
    public void raceTurnPlayerFlicksIntoTheWallThenTheComputersShootWithTheEditorNames() {
        // Editor names are stored under "jug" + club + rider index; the game is expected to show
        // "RIDER" + club + A or B for the rider in turn.
        SharedPreferences.Editor e = prefs().edit();
        for (int c = 0; c < 5; c++) {
            e.putString("jug" + c + "0", "RIDER" + c + "A").putString("jug" + c + "1", "RIDER" + c + "B");
        }
        e.commit();
        OneDayRace a = open();
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        // No team was picked in the menu, and the expected name assumes team 1 plays club 0 with
        // its selected rider.
        assertEquals("RIDER0" + "AB".charAt(a.chapaSelectCasa), a.ciclistaText.getText().toString());
        clearPickUps(a);

        GameTouch.tapView(a, 30, 311); // the third shot icon: spin to the right
        assertEquals(3, a.tiroSelect);
        AnimatedSprite cap = flick(a, 0, 64); // full power, up towards the inner wall of the straight
        float x = cap.getX(), y = cap.getY(), turn = cap.getRotation();
        float top = y;
        for (int i = 0; i < 80 && (i < 5 || a.espera < a.timeEspera); i++) { // as settle(a)
            idle(33);
            // Records the smallest y reached while the cap moves; a decrease means it travelled up
            // the screen.
            top = Math.min(top, cap.getY());
        }
        Punto w1 = a.etapa.getParedesDer()[14], w2 = a.etapa.getParedesDer()[15];
        // Linear interpolation of the right wall between its points 14 and 15, taken at the cap's
        // centre x (x + 32); with points (0, 100) and (200, 50) and a centre x of 100, wallY is
        // 75.
        float wallY = w1.getY() + (w2.getY() - w1.getY()) * (x + 32 - w1.getX()) / (w2.getX() - w1.getX());
        assertTrue("the cap did not go up", top < y - 20);
        // The point 16 above the cap's centre may not go more than 2 units past the wall line.
        assertTrue("the cap went through the wall", top + 32 - 16 > wallY - 2);
        // The spin to the right shows as rotation falling by more than 90 degrees.
        assertTrue("the cap did not spin", cap.getRotation() - turn < -90);
        assertEquals(2, a.turno);

        // During each computer turn the displayed name must be that team's editor name for its
        // club and selected rider.
        for (int i = 0; i < 400 && !turn1Ready(a); i++) {
            idle(100);
            if (a.turno > 1) {
                assertEquals("RIDER" + club(a, a.turno).getEquipo() + "AB".charAt(selected(a, a.turno)),
                        a.ciclistaText.getText().toString());
            }
        }
        assertEquals(1, a.turno);
        for (int t = 2; t <= 5; t++) {
            // By the time team 1 is back, each computer team has at least one shot counted in its
            // riders' getTiros.
            assertTrue("team " + t + " did not shoot", team(a, t)[0].getTiros() + team(a, t)[1].getTiros() > 0);
        }
    }

    @Test
    public void trackRulesOffTrackDamageNitroAndPickUps() {
        OneDayRace a = open();
        tap(a, STAGE_RIGHT[0], STAGE_RIGHT[1], 2); // 3. CHINA: a boundary line runs below the grid
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        clearPickUps(a);
        int first = a.chapaSelectCasa;
        flick(a, 0, -40); // down, over the boundary line
        settle(a);
        int damage = a.locales[first].getDamage();
        // Crossing the boundary once adds 1 or 2 damage.
        assertTrue("off-track damage " + damage, damage >= 1 && damage <= 2);

        untilTurn1(a);
        int second = a.chapaSelectCasa, nitros = a.bananasLocal[second];
        // The nitro counter shows bananasLocal for the rider now selected.
        assertEquals(Integer.toString(nitros), a.bananasText.getText().toString());
        GameTouch.tapView(a, 30, 395); // the nitro icon
        assertTrue(a.tiroBanana);
        AnimatedSprite cap = flick(a, 0, -32);
        float y = cap.getY();
        idle(33);
        // Half power moves a cap about 15 px in its first step (17 in heavy rain); nitro 1.4-1.5 times.
        assertTrue("no boost: " + (cap.getY() - y), cap.getY() - y > 19);
        settle(a);
        // One nitro is spent per boosted shot.
        assertEquals(nitros - 1, a.bananasLocal[second]);

        untilTurn1(a);
        // On team 1's third turn the first cap is selected again.
        assertEquals(first, a.chapaSelectCasa);
        a.locales[first].setDamage(0); // the computers' hits may have run it up near 100
        nitros = a.bananasLocal[first];
        layPickUps(a, 4, 1, 3); // the cap stands on a breakdown, a nitro and an extra stroke
        idle(33);
        int broken = a.locales[first].getDamage();
        // A breakdown adds 20 to 39 damage and a nitro pick-up adds exactly one nitro, both within
        // a single 33 ms step.
        assertTrue("breakdown " + broken, broken >= 20 && broken <= 39);
        assertEquals(nitros + 1, a.bananasLocal[first]);
        flick(a, 0, 10);
        settle(a);
        idle(200);
        // The extra stroke keeps the turn with team 1 and the same cap after the shot settles.
        assertTrue("no extra stroke", turn1Ready(a) && a.chapaSelectCasa == first);

        a.locales[first].setDamage(50); // a star spawned on the track may have repaired it meanwhile
        layPickUps(a, 0); // a repair
        idle(33);
        int repaired = 50 - a.locales[first].getDamage();
        // A repair takes 20 to 30 off a damage of 50.
        assertTrue("repaired " + repaired, repaired >= 20 && repaired <= 30);
        flick(a, 0, 10);
        settle(a);
        // Without an extra stroke, the turn passes to team 2 once the shot settles.
        assertEquals(2, a.turno);
    }

    @Test
    public void raceEndScoresTheFinishersShowsTheResultsAndKeepsTheRecordsForTheMenu() {
        OneDayRace a = open();
        tap(a, LAPS_LEFT[0], LAPS_LEFT[1]); // one lap
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        // Near the end: every rider still behind the line (the grid) is on its last lap.
        for (int t = 1; t <= 5; t++) {
            for (Jugador j : team(a, t)) {
                // Only riders with a negative lap count are moved to the last lap; any that
                // already crossed keep their count.
                if (j.getVuelta() < 0) {
                    j.setVuelta(a.numLaps - 1);
                }
            }
        }
        int first = a.chapaSelectCasa;
        flick(a, 30, 0); // over the line, just ahead on the left
        // Up to 600 steps of 100 ms, one minute of game time; team 1 flicks right whenever ready,
        // and the computers play their turns in between.
        for (int i = 0; i < 600 && !a.finMatch; i++) {
            idle(100);
            if (turn1Ready(a)) {
                flick(a, 30, 0);
            }
        }
        assertTrue(a.finMatch);
        idle(2000); // the closing sequence shows the results after 1.6 s

        // Riders on lap numLaps have finished and scored; all others must have 0 points.
        List<Integer> finishers = new ArrayList<>();
        for (int t = 1; t <= 5; t++) {
            for (Jugador j : team(a, t)) {
                if (j.getVuelta() == a.numLaps) {
                    finishers.add(j.getPuntosLider());
                } else {
                    assertEquals(0, j.getPuntosLider());
                }
            }
        }
        finishers.sort(null);
        // The five finishers take 25, 18, 12, 6 and 1, one value each, compared in sorted order.
        assertEquals(Arrays.asList(1, 6, 12, 18, 25), finishers);
        String winner = a.clubLocal.getJugador(first);
        // Team 1's first flick crossed first, so its rider holds the winner's 25.
        assertEquals(25, a.locales[first].getPuntosLider());
        // Result lines read place, name, three spaces, points and " P".
        assertEquals("1 " + winner + "   25 P", a.ciclista1Y.getText().toString());
        assertEquals("2 " + riderWith(a, 18) + "   18 P", a.ciclista2Y.getText().toString());
        assertEquals("3 " + riderWith(a, 12) + "   12 P", a.ciclista3Y.getText().toString());
        // Team 1's total is both riders' points, shown after two spaces.
        int localPoints = a.locales[0].getPuntosLider() + a.locales[1].getPuntosLider();
        assertEquals("  " + localPoints + "P", a.ciclista1V.getText().toString());
        assertTrue(a.ciclista1Y.isVisible() && a.ciclista3Y.isVisible() && a.ciclista1V.isVisible()
                && a.ciclista3V.isVisible() && a.logo1V.isVisible());
        assertEquals(a.clubLocal.getPosicionImBandera(), a.logo1V.getCurrentTileIndex());

        SharedPreferences p = prefs();
        // Records are stored under keys for this stage and lap count, alongside the stage's first
        // three names.
        assertTrue(p.getBoolean("F1OneDayRaceStats01Lider", false));
        assertEquals(winner, p.getString("F1OneDayRaceStats01Winner", null));
        assertTrue(p.getBoolean("F1OneDayRaceStats01Equipos", false));
        assertEquals(winner, p.getString("F1OneDayRacePrimeroEtapa", null));
        assertEquals(riderWith(a, 18), p.getString("F1OneDayRaceSegundoEtapa", null));
        assertEquals(riderWith(a, 12), p.getString("F1OneDayRaceTerceroEtapa", null));

        // A new activity at the default 2 laps shows no marks; one tap left to 1 lap lights both
        // and shows the stored winner.
        OneDayRace again = open();
        assertEquals(Arrays.asList(0, 0), marks(again)); // two laps: no records
        tap(again, LAPS_LEFT[0], LAPS_LEFT[1]);
        assertEquals(Arrays.asList(1, 1), marks(again));
        assertEquals(winner, again.winnerText.getText().toString());
    }

    @Test
    public void theFinishingPlaceScoresTheRiderThatCrossesNotTheOneShooting() {
        OneDayRace a = open();
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        // Riders are 0 and 1, so 1 - shooter is the team-mate.
        int shooter = a.chapaSelectCasa, mate = 1 - shooter;
        Jugador m = a.locales[mate];
        // The situation: the team-mate is on its last lap.
        m.setVuelta(a.numLaps - 1);
        m.setTocoIntermedio(true);
        AnimatedSprite cap = flick(a, 0, 64); // the shooter goes up, away from the line
        // Stops two counts before timeEspera, so the hit fields set below are in place before the
        // shot ends.
        for (int i = 0; i < 60 && (i < 5 || a.espera < a.timeEspera - 2); i++) {
            idle(33);
        }
        // The shooter is not on the finish line, so any points must go to the team-mate.
        assertFalse(cap.collidesWith(a.meta));
        // The shooter knocked its team-mate over the line, as the cap's update records it.
        a.tocoAlgo = true;
        a.queToco = 3;
        a.queEquipoToco = 1;
        a.cualToco = mate;
        settle(a);
        // The team-mate takes 25 and is marked finished in casaAcabo; the shooter scores nothing.
        assertEquals(25, m.getPuntosLider());
        assertEquals(0, a.locales[shooter].getPuntosLider());
        assertTrue(a.casaAcabo[mate]);
    }

    @Test
    public void computerWeighsThePickUpsOnTheTrackNotTheStagesPlannedCount() throws Exception {
        OneDayRace a = open();
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        flick(a, 30, 0);
        idle(500);
        untilTurn1(a);
        // Team 2's selected cap weighs the shot, after one shot by team 1 and a full round.
        AnimatedSprite shooter = GameTouch.<AnimatedSprite[]>field(a, "fuera")[a.chapaSelectFuera];
        int[] value = GameTouch.weighPastAMinusOne(a, shooter);
        // Uncounted, the -1 leaves the shot's value above -250; counted, it drags it to -250 or
        // below.
        assertTrue("a -1 not laid is not seen: " + value[0], value[0] > -250);
        assertTrue("a -1 laid blocks the shot: " + value[1], value[1] <= -250);
    }

    @Test
    public void noComputerShootsOnceTheRaceHasEnded() {
        OneDayRace a = open();
        tap(a, PLAY[0], PLAY[1]);
        // Up to 4000 steps of 33 ms, about 132 s of game time, with team 1 flicking right whenever
        // ready.
        for (int i = 0; i < 4000 && !a.finMatch; i++) {
            idle(33);
            if (turn1Ready(a)) {
                flick(a, 30, 0);
            }
            // mate stays -1 for team 1, which this loop never stages.
            int t = a.turno, mate = t > 1 ? 1 - selected(a, t) : -1;
            boolean shooting = new boolean[] {a.lanzando1, a.lanzando2, a.lanzando3, a.lanzando4,
                    a.lanzando5}[t - 1];
            // espera equal to timeEspera - 2 picks one moment near the end of each computer shot.
            if (t > 1 && shooting && a.espera == a.timeEspera - 2) {
                // Four riders are home; the computer knocks its team-mate, on its last lap, over
                // the line (unless its own shooter lies on the line: then it tries next time).
                a.etapa.setEstadoMeta(4);
                team(a, t)[mate].setVuelta(a.numLaps - 1);
                team(a, t)[mate].setTocoIntermedio(true);
                a.tocoAlgo = true;
                a.queToco = 3;
                a.queEquipoToco = t;
                a.cualToco = mate;
            }
        }
        // Three seconds after the end, yaLanzo must still be false.
        assertTrue(a.finMatch);
        idle(3000);
        assertFalse("a computer shot after the end", a.yaLanzo);
    }

    @Test
    public void menuKeyPausesAndResumesAndTheViewScrollsZoomsAndGoesBackToFull() {
        OneDayRace a = open();
        tap(a, PLAY[0], PLAY[1]);
        untilTurn1(a);
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        float[] c = stick(a);
        AnimatedSprite cap = capAt(a, c);

        // The menu key stops the engine and shows a pause child scene other than the stick.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(a.getEngine().isRunning());
        Scene pause = a.getEngine().getScene().getChildScene();
        assertTrue(pause instanceof CameraScene && !(pause instanceof AnalogOnScreenControl));
        int espera = a.espera;
        idle(1000);
        // espera does not move while the engine is stopped.
        assertEquals(espera, a.espera);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(a.getEngine().isRunning());
        // Resuming removes the child scene, the stick with it.
        assertNull(a.getEngine().getScene().getChildScene());
        idle(300);
        assertTrue(a.espera > espera);
        GameTouch.tapView(a, c[0], c[1]); // the stick went with the pause screen; touching the cap brings it back
        idle(40);
        assertTrue(a.getEngine().getScene().getChildScene() instanceof AnalogOnScreenControl);

        // The drag goes 100 left and 60 up, about 117 px, so 120 of room is asked for.
        float[] p = emptySpot(a, 120);
        float cx = cam.getCenterX(), cy = cam.getCenterY();
        touch(a, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(a, MotionEvent.ACTION_MOVE, p[0] - 50, p[1] - 30);
        touch(a, MotionEvent.ACTION_MOVE, p[0] - 100, p[1] - 60);
        touch(a, MotionEvent.ACTION_UP, p[0] - 100, p[1] - 60);
        idle(40);
        // At zoom 1 a drag of (-100, -60) moves the camera centre by (+100, +60): the scene
        // follows the finger.
        assertEquals(cx + 100, cam.getCenterX(), 0.5f);
        assertEquals(cy + 60, cam.getCenterY(), 0.5f);
        assertEquals(c[0] - 100, stick(a)[0], 0.5f); // the stick follows the cap on the screen

        GameTouch.tapView(a, 968, 118); // no full-screen button before a zoom
        assertEquals(1f, cam.getZoomFactor(), 0);
        // The fingers spread to 100 px either side of the point.
        p = emptySpot(a, 100);
        touch(a, MotionEvent.ACTION_DOWN, p[0] - 50, p[1]);
        // The second finger lands: POINTER_DOWN with pointer index 1 in the action's index bits.
        touch2(a, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                p[0] - 50, p[1], p[0] + 50, p[1]);
        touch2(a, MotionEvent.ACTION_MOVE, p[0] - 100, p[1], p[0] + 100, p[1]);
        // Fingers 100 apart, then 200 apart: zoom 1 times 200 / 100 gives 2.
        assertEquals(2f, cam.getZoomFactor(), 0.01f);
        touch2(a, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                p[0] - 100, p[1], p[0] + 100, p[1]);
        touch(a, MotionEvent.ACTION_UP, p[0] - 100, p[1]);
        idle(40);
        assertEquals(1.8f, cam.getZoomFactor(), 0.01f); // kept within 0.5..1.8 once the fingers lift

        GameTouch.tapView(a, 968, 118); // the full-screen button
        idle(40);
        // The full-screen button restores zoom 1 and centres the camera on the cap's getX and
        // getY.
        assertEquals(1f, cam.getZoomFactor(), 0);
        assertEquals(cap.getX(), cam.getCenterX(), 0.5f);
        assertEquals(cap.getY(), cam.getCenterY(), 0.5f);
        flick(a, 0, 10); // and the player shoots on
    }
}
