/*
 * Plays the tour activity end to end under Robolectric. Each test seeds the shared preferences,
 * opens the activity through the main menu's tour button, then taps, drags and flicks through
 * GameTouch while idling the engine, and reads the game's public fields and, by name, its private
 * ones. The driving helpers build a race at a chosen stage and turn order. The reading helpers map
 * team numbers 1 to 5 onto the activity's parallel per-team fields, and the geometry helpers at
 * the end find walls, clear paths and empty screen spots. Preference writes are committed before
 * open(), since the resume test shows the activity reading them when it is built.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.soldetra.stars.GameTouch.idle;
import static com.soldetra.stars.GameTouch.touch;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {

    /**
     * Captured when JUnit builds the test instance, which it does for each test method, so it
     * holds the default locale from before english() changes it.
     */
    private final Locale saved = Locale.getDefault();

    @Before
    public void english() {
        // Asserts on texts such as "PROBLEMS..." and "New World Champ" expect the English strings,
        // which follow the default locale.
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restoreLocale() {
        // Puts back the locale seen before this test, so later tests in the same JVM do not
        // inherit English.
        Locale.setDefault(saved);
    }

    // ---- driving the game ----

    private static SharedPreferences prefs() {
        // The preferences file the game keeps the tour in; tests write keys here before open() and
        // read the saved results after play.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
    }

    /** Main menu, tour button, then the activity it starts, with view pixels = camera pixels. */
    private static WorldCup open() {
        // setup() takes the main menu through its lifecycle up to resumed, so its tour button can
        // be clicked.
        FullscreenActivity m = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        m.findViewById(R.id.tour).performClick();
        // The intent the tour button fired, reused so the activity starts with whatever extras the
        // menu put on it.
        Intent i = shadowOf(m).getNextStartedActivity();
        WorldCup a = Robolectric.buildActivity(WorldCup.class, i).setup().get();
        // Under Robolectric a view has no size until it is laid out, so touches given in view
        // pixels would not land where the tests aim.
        a.getRenderSurfaceView().layout(0, 0, 1000, 600);
        return a;
    }

    /** A tour saved at the given stage, resumed through the menu, and its stage started; more
     *  than (stage + 1) * 23 leader points for team 1 make team 2 open the race. */
    private static WorldCup race(int stage, int homeLeaderPoints) {
        // These are the keys the tour button checks to resume a tour; commit() writes them at
        // once, so open() sees them.
        prefs().edit().putBoolean("F1WorldCupJugando", true).putInt("F1WorldCupEtapaJugando", stage)
                .putInt("F1WorldCupCasa0numPuntos", homeLeaderPoints).commit();
        WorldCup a = open();
        // The scene point that starts the saved stage from the between-stage menu, used the same
        // way by every test that plays.
        tap(a, 886, 399);
        assertTrue(a.jugando);
        return a;
    }

    private static void touch2(WorldCup a, int action, float x0, float x1, float y) {
        // Both pointers share the height y and differ only in x, which is what pinch() needs.
        touch(a, action, x0, y, x1, y);
    }

    /** Taps a point given in scene coordinates. */
    private static void tap(WorldCup a, float sx, float sy) {
        GameTouch.tapScene(a, sx, sy);
        // The 40 of idling lets the tap take effect before the caller asserts.
        idle(40);
    }

    /** Flicks team 1's selected cap towards (dx,dy) by dragging the stick the other way; power 0..1. */
    private static void shoot(WorldCup a, float dx, float dy, float power) {
        // During team 1's turn the stick is the scene's child scene, and the drag begins at the
        // centre of its base.
        float[] b = ((AnalogOnScreenControl) a.getEngine().getScene().getChildScene())
                .getControlBase().getSceneCenterCoordinates();
        // Dividing by len keeps only the direction of (dx, dy), so its length does not matter but
        // it must not be zero.
        float len = (float) Math.hypot(dx, dy);
        touch(a, MotionEvent.ACTION_DOWN, b[0], b[1]);
        // Two moves, the first capped at 20: at power 1 the knob goes to 20 and then 64 pixels
        // from the centre, at 0.1 both moves are 6.4, and at 0.3 both are 19.2.
        for (float d : new float[] {Math.min(20, 64 * power), 64 * power}) {
            touch(a, MotionEvent.ACTION_MOVE, b[0] - dx / len * d, b[1] - dy / len * d);
            idle(150);
        }
        // The release point equals the last move, so the final offset of 64 times power is what
        // the stick reports.
        touch(a, MotionEvent.ACTION_UP, b[0] - dx / len * 64 * power, b[1] - dy / len * 64 * power);
        // Waits at most five steps of 33 for the throw to register; it checks lanzando1 only, so
        // shoot() serves team 1's cap.
        for (int i = 0; i < 5 && !a.lanzando1; i++) {
            idle(33);
        }
    }

    /** Idles until it is team t's turn and nothing is moving. */
    private static void waitTurn(WorldCup a, int t) {
        // Up to 400 steps of 100: the turn must be t, the wait counter must be past timeEspera,
        // and the stage must not be over before the caller acts.
        for (int i = 0; i < 400 && !(a.turno == t && a.espera > a.timeEspera && !a.finMatch); i++) {
            idle(100);
        }
        // Fails here if the bound ran out during another team's turn.
        assertEquals(t, a.turno);
    }

    // ---- reading the game ----

    private static AnimatedSprite cap(WorldCup a, int team, int i) {
        // Team numbers 1 to 5 follow the order home, away, home 2, away 2, away 3; the sprite
        // arrays are private and are read by name.
        String[] names = {"casa", "fuera", "casa2", "fuera2", "fuera3"};
        return GameTouch.<AnimatedSprite[]>field(a, names[team - 1])[i];
    }

    private static Jugador[] team(WorldCup a, int t) {
        // The array is built on each call, so it always reads the fields' current arrays.
        return new Jugador[][] {a.locales, a.visitantes, a.locales2, a.visitantes2, a.visitantes3}[t - 1];
    }

    private static int selected(WorldCup a, int t) {
        return new int[] {a.chapaSelectCasa, a.chapaSelectFuera, a.chapaSelectCasa2, a.chapaSelectFuera2,
                a.chapaSelectFuera3}[t - 1];
    }

    private static boolean lanzando(WorldCup a, int t) {
        // Each team has its own throwing flag, which the tests poll to see a shot start and end.
        return new boolean[] {a.lanzando1, a.lanzando2, a.lanzando3, a.lanzando4, a.lanzando5}[t - 1];
    }

    /**
     * Counts by identity, so an area registered twice counts twice; the extra-stroke test relies
     * on an exact drop of one and a return to the old count.
     */
    private static int registrations(WorldCup a, Object area) {
        int n = 0;
        for (ITouchArea t : a.getEngine().getScene().getTouchAreas()) {
            if (t == area) {
                n++;
            }
        }
        return n;
    }

    // ---- jobs ----

    @Test
    public void startMenuPicksTeamLapsAndSoundThenPlayBuildsTheTour() {
        // Scene points: team arrows (467,178) and (706,178), lap arrows (517,300) and (712,300),
        // sound square (701,107), play (647,411); stats arrows (702,262) and (942,262).
        WorldCup a = open();
        // Before any tap, the name shown is club 0's.
        assertEquals(new Club(0).getNombre(), a.nombrePais.getText().toString());
        // The left arrow at index 0 leaves it at 0 and five right taps stop at 4, so the team
        // index is clamped to 0..4.
        tap(a, 467, 178);
        assertEquals(0, a.paisSelectCasa);
        for (int i = 0; i < 5; i++) {
            tap(a, 706, 178);
        }
        assertEquals(4, a.paisSelectCasa);
        tap(a, 467, 178);
        assertEquals(3, a.paisSelectCasa);
        assertEquals(new Club(3).getNombre(), a.nombrePais.getText().toString());

        // Laps start at 1 and are clamped the same way: the left arrow keeps 1, three right taps
        // from 1 stop at 3, and one left tap then shows 2.
        assertEquals(1, a.numLaps);
        tap(a, 517, 300);
        assertEquals(1, a.numLaps);
        for (int i = 0; i < 3; i++) {
            tap(a, 712, 300);
        }
        assertEquals(3, a.numLaps);
        tap(a, 517, 300);
        assertEquals("2", a.racersTeamText.getText().toString());

        // The sound square turns music off, saves that at once and shows the sel3 marker; a second
        // tap turns it back on.
        tap(a, 701, 107);
        assertFalse(a.musica);
        assertFalse(prefs().getBoolean("musica", true));
        assertTrue(GameTouch.<Sprite>field(a, "sel3").isVisible());
        tap(a, 701, 107);
        assertTrue(prefs().getBoolean("musica", false));

        // Play saves team 1's club, the laps and stage 0, and gives the five teams a permutation
        // of clubs 0 to 4.
        tap(a, 647, 411);
        SharedPreferences p = prefs();
        assertEquals(3, p.getInt("F1WorldCupClubCasa", -1));
        assertEquals(2, p.getInt("F1WorldCupLaps", -1));
        assertEquals(0, p.getInt("F1WorldCupEtapaJugando", -1));
        List<Integer> clubs = Arrays.asList(a.clubLocal.getEquipo(), a.clubFuera.getEquipo(),
                a.clubLocal2.getEquipo(), a.clubFuera2.getEquipo(), a.clubFuera3.getEquipo());
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)), new HashSet<>(clubs));
        assertEquals(p.getInt("F1WorldCupClubFuera3", -1), a.clubFuera3.getEquipo());
        for (int t = 1; t <= 5; t++) {
            // Every team fields two caps.
            assertEquals(2, team(a, t).length);
        }
        assertEquals(30, a.bananasFuera2[1]);

        // The between-stage menu: stage 0's profile, the standings and the stats selector.
        assertEquals(0, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        // The flag is set and play2 is registered, so the between-stage menu is up and its start
        // button responds.
        assertTrue(a.activadaClasificacion);
        assertTrue(a.getEngine().getScene().getTouchAreas().contains(a.play2));
        assertEquals(a.clubLocal.getNombre(), a.nombrePais2.getText().toString());
        // The stats index follows team order: two right taps reach 2, team 3's club, and one left
        // tap goes back to 1, team 2's club.
        tap(a, 942, 262);
        tap(a, 942, 262);
        assertEquals(2, a.paisSelectStats);
        assertEquals(a.clubLocal2.getNombre(), a.nombrePais2.getText().toString());
        tap(a, 702, 262);
        assertEquals(a.clubFuera.getNombre(), a.nombrePais2.getText().toString());
    }

    @Test
    public void raceTurnFlicksTheSelectedCapAgainstTheWallAndPassesTheTurn() {
        WorldCup a = open();
        tap(a, 647, 411);
        // Play starts the tour, and 886,399 then starts its first stage.
        tap(a, 886, 399);
        // The stage: track, walls, every cap on its grid slot, objects and HUD.
        assertTrue(a.jugando);
        // The track lines are attached directly to the scene.
        assertSame(a.getEngine().getScene(), a.lineas.getParent());
        assertNotNull(a.paredesIzq[a.etapa.getNumParedesIzq() - 2]);
        for (int t = 1; t <= 5; t++) {
            for (int i = 0; i < 2; i++) {
                // Pole positions count from 1 and grid slots from 0; each cap must sit within one
                // pixel of its slot.
                Chapa slot = a.etapa.getPosicionSalida(team(a, t)[i].getPole() - 1);
                assertEquals(slot.getX(), cap(a, t, i).getX(), 1);
                assertEquals(slot.getY(), cap(a, t, i).getY(), 1);
            }
        }
        assertTrue(a.numObjetos > 0);
        assertSame(a.getEngine().getCamera().getHUD(), a.textoInfo.getParent());

        waitTurn(a, 1);
        int sel = a.chapaSelectCasa;
        AnimatedSprite c = cap(a, 1, sel);
        // A tap at view point (30, 195) picks shot 1, which moves the shot marker to height 45.
        touch(a, MotionEvent.ACTION_DOWN, 30, 195);
        touch(a, MotionEvent.ACTION_UP, 30, 195);
        assertEquals(1, a.tiroSelect);
        assertEquals(45, GameTouch.<Sprite>field(a, "selShot").getY(), 0.01f);

        // Straight at the nearest wall with no cap on the way, at full power.
        float[] start = c.getSceneCenterCoordinates();
        Line wall = null;
        float[] target = null;
        // Only walls nearer than 250 are considered, and the loop keeps the closest of them.
        double best = 250;
        for (Line l : walls(a)) {
            float[] q = closest(l, start[0], start[1]);
            double d = Math.hypot(q[0] - start[0], q[1] - start[1]);
            // The path is checked only to 90% of the way, so the target wall, met at the very end,
            // does not count as a crossing.
            if (d < best && clearPath(a, c, start, new float[] {start[0] + 0.9f * (q[0] - start[0]), start[1] + 0.9f * (q[1] - start[1])})) {
                best = d;
                wall = l;
                target = q;
            }
        }
        assertNotNull(wall);
        a.numObjetos = 0; // no pick-up on the way (they have their own test)
        a.tocaMasUno = false; // nor a DRS that a cap still rolling before this turn took
        // Read before the throw so that the spin can be measured afterwards.
        float rotation = c.getRotation();
        shoot(a, target[0] - start[0], target[1] - start[1], 1);
        assertTrue(a.lanzando1);
        // The camera follows the thrown cap.
        assertSame(c, a.getEngine().getCamera().getChaseEntity());
        double nearest = 1e9;
        // 36 samples, 33 apart, track the cap's least distance to the chosen wall over the flight.
        for (int i = 0; i < 36; i++) {
            idle(33);
            float[] p = c.getSceneCenterCoordinates();
            nearest = Math.min(nearest, Line2D.ptSegDist(wall.getX1(), wall.getY1(), wall.getX2(), wall.getY2(), p[0], p[1]));
        }
        float[] end = c.getSceneCenterCoordinates();
        // Contact is at the cap's radius (12.8); a sample may come one step after the rebound.
        assertTrue("the cap reached the wall", nearest < 30);
        // The straight line from start to end crosses no wall, so the cap bounced back rather than
        // passing through.
        for (Line l : walls(a)) {
            assertFalse(Line2D.linesIntersect(start[0], start[1], end[0], end[1], l.getX1(), l.getY1(), l.getX2(), l.getY2()));
        }
        assertTrue("shot 1 spins the cap", Math.abs(c.getRotation() - rotation) > 5);

        // Allows up to two seconds for the turn to move on once the cap has stopped.
        for (int i = 0; i < 20 && a.turno == 1; i++) {
            idle(100);
        }
        assertEquals(2, a.turno);
        assertFalse(a.lanzando1);
        // The shot is credited to the cap that was thrown.
        assertEquals(1, a.locales[sel].getTiros());
    }

    @Test
    public void computerTeamsShootAfterTheirWaitAndHandBackToTeamOne() {
        // More than 23 leader points in stage 0 make team 2 open the race.
        WorldCup a = race(0, 30);
        List<Integer> order = new ArrayList<>();
        // Loops until the turn comes back to team 1, with 600 steps as the bound.
        for (int i = 0; i < 600 && a.turno != 1; i++) {
            int t = a.turno;
            // Records each turn change once; the 700 of idling that follows checks that the
            // computer has not thrown that early.
            if (order.isEmpty() || order.get(order.size() - 1) != t) {
                order.add(t);
                idle(700);
                assertFalse("team " + t + " thinks before it shoots", lanzando(a, t));
            }
            idle(100);
        }
        // Team 1's turn is appended after the loop to close the round.
        order.add(a.turno);
        // An extra stroke picked up on the way repeats a team, hence the turns without repeats.
        assertEquals(Arrays.asList(2, 3, 4, 5, 1), order);
        for (int t = 2; t <= 5; t++) {
            // Each computer team threw once, summed over both caps, since its selected cap may be
            // either one.
            assertEquals("team " + t, 1, team(a, t)[0].getTiros() + team(a, t)[1].getTiros());
        }
        // With the turn back at team 1, the stick is the child scene again.
        assertTrue(a.getEngine().getScene().getChildScene() instanceof AnalogOnScreenControl);
    }

    @Test
    public void computerWeighsThePickUpsOnTheTrackNotTheStagesPlannedCount() throws Exception {
        WorldCup a = race(0, 30);
        waitTurn(a, 1);
        // Two values from GameTouch for team 2's selected cap, one without and one with a -1 laid
        // in its way; the asserts split them at -250.
        int[] value = GameTouch.weighPastAMinusOne(a, cap(a, 2, a.chapaSelectFuera));
        assertTrue("a -1 not laid is not seen: " + value[0], value[0] > -250);
        assertTrue("a -1 laid blocks the shot: " + value[1], value[1] <= -250);
    }

    @Test
    public void pickUpsTakeTheirEffectAndLeavingTheTrackDamages() {
        WorldCup a = race(0, 30);
        waitTurn(a, 1);
        int sel = a.chapaSelectCasa;
        Jugador j = a.locales[sel];
        AnimatedSprite c = cap(a, 1, sel);
        // numObjetos is set to 1 so that slot 0, the object pickUp() lays, is counted.
        a.numObjetos = 1;

        pickUp(a, c, 5);
        // Effect 5 turns into one of 0, 1, 3 or 4 when it is taken.
        assertTrue(Arrays.asList(0, 1, 3, 4).contains(a.objetoTipo[0]));
        j.setDamage(0);
        // Effect 4 adds between 20 and 39 damage, starting from the zero set just before.
        pickUp(a, c, 4);
        assertEquals("PROBLEMS...", a.textoInfo.getText().toString());
        assertTrue(j.getDamage() >= 20 && j.getDamage() <= 39);
        j.setDamage(50);
        // Effect 0 repairs: from 50 it leaves between 20 and 30.
        pickUp(a, c, 0);
        assertEquals("SOME PARTS FIXED", a.textoInfo.getText().toString());
        assertTrue(j.getDamage() >= 20 && j.getDamage() <= 30);
        j.setDamage(0);
        // On an undamaged cap, effect 0 stays on the track.
        pickUp(a, c, 0);
        assertFalse("a repair waits for a damaged cap", a.objetoTocado[0]);
        j.setDamage(40);
        // Effect 2 clears all damage.
        pickUp(a, c, 2);
        assertEquals("BOXES!", a.textoInfo.getText().toString());
        assertEquals(0, j.getDamage());
        int before = a.bananasLocal[sel];
        pickUp(a, c, 1);
        int won = a.bananasLocal[sel] - before;
        // Maps the nitros won, 1 to 5, to the message shown; for example, a gain of 2 shows "TWO
        // NITROS!".
        String[] said = {"NITRO EXTRA!", "TWO NITROS!", "THREE NITROS!", "", "FIVE NITROS!"};
        assertEquals(said[won - 1], a.textoInfo.getText().toString());
        // Effect 3 grants the extra stroke used below.
        pickUp(a, c, 3);
        assertEquals("DRS EXTRA STROKE!", a.textoInfo.getText().toString());
        assertTrue(a.tocaMasUno);
        // Moves the object far off so that it is not taken again during the shot.
        a.objetos[0].setPosition(5000, 5000);

        // A line of the verge laid under the cap; a short nitro shot crosses it.
        Line verge = a.fuerasIzq[0];
        float[] p = c.getSceneCenterCoordinates();
        // setPosition moves the first end and keeps the line's extent, so subtracting half the
        // extent puts the line's midpoint on the cap centre.
        verge.setPosition(p[0] - (verge.getX2() - verge.getX1()) / 2, p[1] - (verge.getY2() - verge.getY1()) / 2);
        // View point (30, 395) picks the nitro shot, which sets tiroBanana.
        touch(a, MotionEvent.ACTION_DOWN, 30, 395);
        touch(a, MotionEvent.ACTION_UP, 30, 395);
        assertTrue(a.tiroBanana);
        int nitro = a.bananasLocal[sel];
        float[] away = freeWay(a, c);
        // At power 0.1 the stick goes 6.4 pixels, a short roll along a direction freeWay() found
        // clear for 80 pixels.
        shoot(a, away[0], away[1], 0.1f);
        // The nitro shot uses up one nitro.
        assertEquals(nitro - 1, a.bananasLocal[sel]);
        idle(300);
        // Crossing the verge marks the cap as off the track and adds one or two damage.
        assertTrue(a.tocaTierra);
        assertTrue(j.getDamage() >= 1 && j.getDamage() <= 2);

        // The extra stroke keeps the turn.
        for (int i = 0; i < 20 && a.lanzando1; i++) {
            idle(100);
        }
        assertEquals(1, a.turno);
        // After the extra stroke the cap is not marked as thrown and the flag is spent, so team 1
        // plays again.
        assertFalse(a.chapaLanzoL[sel]);
        assertFalse(a.tocaMasUno);
    }

    /** Lays the object of slot 0, with the given effect, over the cap for one engine step. */
    private static void pickUp(WorldCup a, AnimatedSprite c, int type) {
        // The centre is taken now, so the object is laid where the cap stands at this moment.
        float[] p = c.getSceneCenterCoordinates();
        a.objetoTipo[0] = type;
        // Clears the taken flag so the same slot can be used again with a new effect.
        a.objetoTocado[0] = false;
        a.objetos[0].setPosition(p[0] - 96, p[1] - 96);
        idle(40);
    }

    @Test
    public void teamFiveExtraStrokeRearmsTeamFivesCaps() {
        WorldCup a = race(0, 30);
        waitTurn(a, 5);
        int sel = a.chapaSelectFuera3;
        AnimatedSprite mine = cap(a, 5, sel);
        AnimatedSprite teamTwo = cap(a, 2, 0);
        // Counted before the pick-up, while team 5 is still waiting to throw.
        int mineBefore = registrations(a, mine);
        int teamTwoBefore = registrations(a, teamTwo);
        a.numObjetos = 1;
        pickUp(a, mine, 3);
        assertTrue(a.tocaMasUno);

        // The throw takes team 5's caps off the touch areas; the extra stroke puts them back.
        for (int i = 0; i < 30 && !a.lanzando5; i++) {
            idle(100);
        }
        // While the throw is under way, the thrown cap is registered once fewer.
        assertEquals(mineBefore - 1, registrations(a, mine));
        for (int i = 0; i < 30 && a.lanzando5; i++) {
            idle(100);
        }
        assertEquals(5, a.turno);
        // After the roll, team 5's cap and team 2's cap are back at their old counts, with no
        // double registration.
        assertEquals(mineBefore, registrations(a, mine));
        assertEquals(teamTwoBefore, registrations(a, teamTwo));
        waitTurn(a, 1);
        // sel and 1 - sel cover both caps, whichever one was thrown.
        assertEquals(1, a.visitantes3[sel].getTiros() + a.visitantes3[1 - sel].getTiros());
    }

    @Test
    public void stageEndScoresTheFinishersSavesAndOpensTheNextStage() {
        // Stage 3 (index 2), one lap; 70 leader points make team 2 open each round.
        prefs().edit().putInt("F1WorldCupLaps", 1).commit();
        // 70 exceeds (2 + 1) * 23 = 69, so team 2 opens.
        WorldCup a = race(2, 70);
        waitTurn(a, 1);
        // Sized 6 so that team numbers 1 to 5 index directly; slot 0 is unused.
        int[][] before = new int[6][];
        int[] finisher = new int[6];
        for (int t = 1; t <= 5; t++) {
            // The cap of team t that is not thrown sits on the finish line, on its last lap.
            waitTurn(a, t);
            before[t] = new int[] {team(a, t)[0].getPuntosLider(), team(a, t)[1].getPuntosLider()};
            // The unselected cap is the finisher, so the team's throw, made with the selected cap,
            // leaves it in place.
            int f = 1 - selected(a, t);
            finisher[t] = f;
            // The last lap index is numLaps - 1, here 0, and the intermediate mark is set so that
            // the finish counts.
            team(a, t)[f].setVuelta(a.numLaps - 1);
            team(a, t)[f].setTocoIntermedio(true);
            float[] p = cap(a, t, f).getSceneCenterCoordinates();
            // A 10 by 10 finish box around the finisher's centre takes the place of the stage's
            // finish line.
            a.meta = new Rectangle(p[0] - 5, p[1] - 5, 10, 10, a.getVertexBufferObjectManager());
            if (t == 1) {
                float[] q = cap(a, 1, 1 - f).getSceneCenterCoordinates();
                // The direction q - p points from the finisher to the selected cap, so team 1's
                // thrown cap rolls away from the finisher.
                shoot(a, q[0] - p[0], q[1] - p[1], 0.3f);
            }
            // Waits for the turn to move on, or for the stage to end after team 5's finisher.
            for (int i = 0; i < 60 && a.turno == t && !a.finMatch; i++) {
                idle(100);
            }
        }
        assertTrue(a.finMatch);
        // Indexed by team number, which is also the finishing place: team 1 finishes first for 25
        // points and team 5 fifth for 1.
        int[] points = {0, 25, 18, 12, 6, 1};
        String[] keys = {"", "Casa", "Fuera", "Casa2", "Fuera2", "Fuera3"};
        // Lets the end of the stage save and switch menus before anything is read.
        idle(2000);
        SharedPreferences p = prefs();
        for (int t = 1; t <= 5; t++) {
            int f = finisher[t];
            assertEquals("team " + t, before[t][f] + points[t], team(a, t)[f].getPuntosLider());
            assertEquals("team " + t, before[t][1 - f], team(a, t)[1 - f].getPuntosLider());
            // The key joins the team's key and the cap index; for example, team 3's cap 1 reads
            // "F1WorldCupCasa21numPuntos".
            assertEquals(before[t][f] + points[t], p.getInt("F1WorldCup" + keys[t] + f + "numPuntos", -1));
        }
        assertEquals(a.clubLocal.getJugador(finisher[1]), p.getString("F1WorldCupPrimeroEtapa", null));
        assertEquals(a.clubFuera.getJugador(finisher[2]), p.getString("F1WorldCupSegundoEtapa", null));
        assertEquals(a.clubLocal2.getJugador(finisher[3]), p.getString("F1WorldCupTerceroEtapa", null));
        // The saved stage moves on to 3 and the tour stays in progress.
        assertEquals(3, p.getInt("F1WorldCupEtapaJugando", -1));
        assertTrue(p.getBoolean("F1WorldCupJugando", false));

        // The between-stage menu: the next stage's profile, the podium and the new standings.
        assertFalse(a.jugando);
        assertEquals(3, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        assertEquals(a.clubLocal.getJugador(finisher[1]), a.primeroEtapa.getText().toString());
        // Here the standings line lists team 1's cap 0 first, as place, name, three spaces, points
        // and "P".
        assertEquals("1 " + a.clubLocal.getJugador(0) + "   " + a.locales[0].getPuntosLider() + " P",
                a.ciclista1Y.getText().toString());
        assertNull("the race's stick is gone from the menu", a.getEngine().getScene().getChildScene());

        // The next stage is played in the same session: team 2 opens and play comes back to team 1.
        tap(a, 886, 399);
        assertTrue(a.jugando);
        assertEquals(3, a.etapa.getEtapa());
        waitTurn(a, 1);
    }

    @Test
    public void teamThatEndedTheStageStillPlaysItsFirstTurnOfTheNextOne() {
        // More than 92 leader points make team 2 open both this stage and the next; the fifth
        // finisher, from team 3, ends the stage while it is team 3's turn.
        WorldCup a = race(2, 93);
        waitTurn(a, 3);
        // The unselected cap finishes while team 3 plays its other cap.
        int f = 1 - a.chapaSelectCasa2;
        // Four finishers are already counted, so this cap is the fifth and ends the stage.
        a.etapa.setEstadoMeta(4);
        a.locales2[f].setVuelta(a.numLaps - 1);
        a.locales2[f].setTocoIntermedio(true);
        float[] p = cap(a, 3, f).getSceneCenterCoordinates();
        a.meta = new Rectangle(p[0] - 5, p[1] - 5, 10, 10, a.getVertexBufferObjectManager());
        for (int i = 0; i < 60 && !a.finMatch; i++) {
            idle(100);
        }
        assertTrue(a.finMatch);
        idle(2000);
        // 93 exceeds both 69 and (3 + 1) * 23 = 92, so team 2 also opens stage index 3.
        tap(a, 886, 399);
        assertTrue(a.jugando);
        a.numObjetos = 0; // no extra stroke that would keep the turn with team 2

        // Team 2's first shot hands the turn to team 3, not past it.
        List<Integer> order = new ArrayList<>();
        // Records each new turn until team 1 comes up, for at most 600 steps.
        for (int i = 0; i < 600 && !order.contains(1); i++) {
            if (order.isEmpty() || order.get(order.size() - 1) != a.turno) {
                order.add(a.turno);
            }
            idle(100);
        }
        assertEquals(Arrays.asList(2, 3, 4, 5, 1), order);
    }

    @Test
    public void lastStageEndsTheTourAndTheMainMenuOffersANewOne() {
        // Stage index 8 is the ninth and last.
        WorldCup a = race(8, 0);
        waitTurn(a, 1);
        // Four caps are in; the selected cap of team 1 is on the finish line of its last lap.
        int sel = a.chapaSelectCasa;
        a.etapa.setEstadoMeta(4);
        a.locales[sel].setVuelta(a.numLaps - 1);
        a.locales[sel].setTocoIntermedio(true);
        float[] p = cap(a, 1, sel).getSceneCenterCoordinates();
        a.meta = new Rectangle(p[0] - 5, p[1] - 5, 10, 10, a.getVertexBufferObjectManager());
        // Here the thrown cap is itself the finisher; a weak flick along +x starts the move the
        // finish box catches.
        shoot(a, 1, 0, 0.2f);
        idle(4000);

        // As the fifth finisher with no earlier points, it gets 1 point.
        assertEquals(1, a.locales[sel].getPuntosLider());
        // The tour is marked finished, and the saved stage stays at 8.
        assertTrue(prefs().getBoolean("F1WorldCupAcabada", false));
        assertEquals(8, prefs().getInt("F1WorldCupEtapaJugando", -1));
        assertFalse(GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").isVisible());
        tap(a, 886, 399);
        // The start point no longer opens a stage.
        assertFalse("no stage after the ninth", a.jugando);

        FullscreenActivity m = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        m.findViewById(R.id.tour).performClick();
        // A fresh main menu finds the finished tour and asks about a new one in a dialog.
        assertEquals("New World Champ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void resumeShowsTheSavedPointsAndTheEditorsNames() {
        // Gives team 2 club 2 and team 3 club 1, 30 points to team 2's cap 1, and the names that
        // the standings and team label show below.
        prefs().edit().putInt("F1WorldCupClubFuera", 2).putInt("F1WorldCupClubCasa2", 1)
                .putInt("F1WorldCupFuera1numPuntos", 30)
                .putString("jug00", "ANA").putString("jug21", "BEA").putString("equipo0", "MY TEAM").commit();
        // A second edit sets the resume keys: stage 3 and 40 points for team 1's cap 0.
        prefs().edit().putBoolean("F1WorldCupJugando", true).putInt("F1WorldCupEtapaJugando", 3)
                .putInt("F1WorldCupCasa0numPuntos", 40).commit();
        WorldCup a = open();
        assertFalse(a.jugando);
        // Resuming skips the start menu and shows the between-stage menu for stage 3.
        assertNull(GameTouch.field(a, "menu"));
        assertEquals(3, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        assertEquals(40, a.locales[0].getPuntosLider());
        assertEquals("1 ANA   40 P", a.ciclista1Y.getText().toString());
        // BEA, with 30, ranks second below ANA's 40; the asserts tie jug21 to cap 1 of club 2,
        // which is team 2's.
        assertEquals("2 BEA   30 P", a.ciclista2Y.getText().toString());
        assertEquals("MY TEAM", a.nombrePais2.getText().toString());
        tap(a, 886, 399);
        assertTrue(a.jugando);
    }

    @Test
    public void menuKeyPausesTheRaceAndResumesIt() {
        WorldCup a = race(0, 0);
        // The team whose turn it is when the race starts.
        int t = a.turno;
        // Half a second in, so the pause falls before that team's shot.
        idle(500);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertSame(GameTouch.field(a, "mPauseScene"), a.getEngine().getScene().getChildScene());
        assertFalse(a.getEngine().isRunning());
        // The wait counter must not move while the game is paused.
        int espera = a.espera;
        idle(2000);
        assertEquals(espera, a.espera);
        assertFalse("the computer waits while paused", lanzando(a, t));

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(a.getEngine().isRunning());
        assertNull(a.getEngine().getScene().getChildScene());
        // After one more second the waiting team has thrown.
        idle(1000);
        assertTrue("the computer shoots after the pause", lanzando(a, t));
    }

    @Test
    public void dragScrollsPinchZoomsWithinLimitsAndFullScreenResets() {
        WorldCup a = race(0, 0);
        waitTurn(a, 1);
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        float[] from = {cam.getCenterX(), cam.getCenterY()};
        // A spot where the drag meets no touch area, so it scrolls instead of picking a cap.
        float[] spot = freeSpot(a);
        touch(a, MotionEvent.ACTION_DOWN, spot[0], spot[1]);
        touch(a, MotionEvent.ACTION_MOVE, spot[0] + 30, spot[1] + 20);
        touch(a, MotionEvent.ACTION_MOVE, spot[0] + 60, spot[1] + 40);
        touch(a, MotionEvent.ACTION_UP, spot[0] + 60, spot[1] + 40);
        // At zoom 1, a drag of (60, 40) view pixels moves the centre by the same amount the other
        // way.
        assertArrayEquals(new float[] {from[0] - 60, from[1] - 40}, new float[] {cam.getCenterX(), cam.getCenterY()}, 0.01f);

        pinch(a, freeSpot(a), 100, 300); // the drag moved the scene under the view
        // Spreading the fingers zooms in no further than 1.8, and the full-screen button appears.
        assertEquals(1.8f, cam.getZoomFactor(), 0.001f);
        assertTrue(GameTouch.<Sprite>field(a, "full").isVisible());
        // Closing them from 200 to 20 zooms out no further than 0.5.
        pinch(a, freeSpot(a), 200, 20);
        assertEquals(0.5f, cam.getZoomFactor(), 0.001f);

        // The full-screen button at view point (968, 118) resets the zoom and centres on the
        // selected cap's position.
        touch(a, MotionEvent.ACTION_DOWN, 968, 118);
        touch(a, MotionEvent.ACTION_UP, 968, 118);
        assertEquals(1f, cam.getZoomFactor(), 0.001f);
        AnimatedSprite c = cap(a, 1, a.chapaSelectCasa);
        assertEquals(c.getX(), cam.getCenterX(), 0.01f);
        assertEquals(c.getY(), cam.getCenterY(), 0.01f);
    }

    /** Two fingers from a spread of d0 view pixels to d1, around the spot. */
    private static void pinch(WorldCup a, float[] spot, float d0, float d1) {
        float x = spot[0];
        // Packs pointer index 1 into the action's index bits, the way Android encodes events of a
        // second pointer.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(a, MotionEvent.ACTION_DOWN, x, spot[1]);
        touch2(a, second, x, x + d0, spot[1]);
        // A single move carries both pointers at the new spread.
        touch2(a, MotionEvent.ACTION_MOVE, x, x + d1, spot[1]);
        touch2(a, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, x + d1, spot[1]);
        touch(a, MotionEvent.ACTION_UP, x, spot[1]);
    }

    /** A view point from which a drag 320 px right, or 60 right and 40 down, meets no touch area. */
    private static float[] freeSpot(WorldCup a) {
        // Scans view points on a 50-pixel grid and returns the first that fits.
        for (float y = 150; y <= 450; y += 50) {
            for (float x = 100; x <= 500; x += 50) {
                // 320 to the right covers the second finger, which pinch() places up to 300 away,
                // and (60, 40) covers the drag test.
                if (free(a, x, y, x + 320, y) && free(a, x, y, x + 60, y + 40)) {
                    return new float[] {x, y};
                }
            }
        }
        throw new AssertionError("no free spot");
    }

    /**
     * Whether a straight drag in view pixels from (x0, y0) to (x1, y1) touches neither the stick
     * base nor any touch area.
     */
    private static boolean free(WorldCup a, float x0, float y0, float x1, float y1) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        Scene s = a.getEngine().getScene();
        Sprite base = ((AnalogOnScreenControl) s.getChildScene()).getControlBase();
        // Samples the segment every 5% of its length; each sample is tested in view pixels against
        // the stick base and in scene coordinates against the touch areas.
        for (float k = 0; k <= 1; k += 0.05f) {
            float x = x0 + k * (x1 - x0);
            float y = y0 + k * (y1 - y0);
            if (base.contains(x, y)) {
                return false;
            }
            for (ITouchArea t : s.getTouchAreas()) {
                // Converts view to scene as xMin + x / zoom; for example, at zoom 2 with xMin 100,
                // a view x of 50 lands at scene x 125.
                if (t.contains(cam.getXMin() + x / cam.getZoomFactor(), cam.getYMin() + y / cam.getZoomFactor())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects the lines of both wall arrays, left then right.
     */
    private static List<Line> walls(WorldCup a) {
        List<Line> all = new ArrayList<>();
        for (Line l : a.paredesIzq) {
            // Skips the arrays' empty slots.
            if (l != null) {
                all.add(l);
            }
        }
        for (Line l : a.paredesDer) {
            if (l != null) {
                all.add(l);
            }
        }
        return all;
    }

    /** Whether the path from p to q crosses no wall and passes no other cap within 30 px. */
    private static boolean clearPath(WorldCup a, AnimatedSprite self, float[] p, float[] q) {
        for (Line l : walls(a)) {
            // Crossing any wall segment fails the path.
            if (Line2D.linesIntersect(p[0], p[1], q[0], q[1], l.getX1(), l.getY1(), l.getX2(), l.getY2())) {
                return false;
            }
        }
        for (int t = 1; t <= 5; t++) {
            for (int i = 0; i < 2; i++) {
                float[] o = cap(a, t, i).getSceneCenterCoordinates();
                // Keeps 30 pixels from the other caps; the cap's own centre lies on the path, so
                // it is skipped.
                if (cap(a, t, i) != self && Line2D.ptSegDist(p[0], p[1], q[0], q[1], o[0], o[1]) < 30) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A direction in which the cap can roll 80 px without meeting a wall or another cap. */
    private static float[] freeWay(WorldCup a, AnimatedSprite c) {
        float[] p = c.getSceneCenterCoordinates();
        // Tries twelve directions 30 degrees apart, starting along +x, and returns the first unit
        // vector with a clear 80-pixel path.
        for (int deg = 0; deg < 360; deg += 30) {
            float[] d = {(float) Math.cos(Math.toRadians(deg)), (float) Math.sin(Math.toRadians(deg))};
            if (clearPath(a, c, p, new float[] {p[0] + 80 * d[0], p[1] + 80 * d[1]})) {
                return d;
            }
        }
        throw new AssertionError("the cap is boxed in");
    }

    private static float[] closest(Line l, float x, float y) {
        float dx = l.getX2() - l.getX1();
        float dy = l.getY2() - l.getY1();
        // Projects the point onto the line and clamps it to the segment: for (0,0)-(10,0) and
        // point (15,5), t = 150 / 100 = 1.5 clamps to 1, giving (10,0).
        float t = Math.max(0, Math.min(1, ((x - l.getX1()) * dx + (y - l.getY1()) * dy) / (dx * dx + dy * dy)));
        return new float[] {l.getX1() + t * dx, l.getY1() + t * dy};
    }
}
