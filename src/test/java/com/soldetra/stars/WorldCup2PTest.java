/*
 * Plays the two-player tour end to end under Robolectric: a menu activity is built, its tour
 * button starts WorldCup2P, and the tests go through the start menu, shots, computer turns, stage
 * ends and saved tours. Teams 1 and 2 are human, so toTurn flicks for them whenever they are
 * ready, while teams 3 to 5 play themselves as the looper is advanced. Private arrays are reached
 * by name through GameTouch.field, with CAPS, BODIES and KEYS indexed by team minus one, and caps
 * are moved through their Box2D bodies so physics and sprites agree. The tour's state goes to the
 * shared preferences under "F1WorldCup2P" keys, which tests seed to start mid-tour or on the last
 * stage.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.soldetra.stars.GameTouch.idle;
import static com.soldetra.stars.GameTouch.touch;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorldCup2PTest {

    /**
     * Three tables in team order 1 to 5: the cap sprite fields, their body fields, and the
     * fragment used in saved points keys.
     */
    private static final String[] CAPS = {"casa", "fuera", "casa2", "fuera2", "fuera3"};
    private static final String[] BODIES = {"casaBody", "fueraBody", "casaBody2", "fueraBody2", "fueraBody3"};
    private static final String[] KEYS = {"Casa", "Fuera", "Casa2", "Fuera2", "Fuera3"};

    // ---- helpers ----

    private static SharedPreferences prefs(Context c) {
        // Called with the menu activity; the file is the one the game writes, so tests read its
        // results through the menu's context.
        return c.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
    }

    private static FullscreenActivity menu() {
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    /** The main menu's two-player tour button, then the game it starts. */
    private static WorldCup2P open(FullscreenActivity m) {
        // open takes the menu so a test can later read its preferences and started intents again.
        m.findViewById(R.id.tour2p).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        WorldCup2P a = Robolectric.buildActivity(WorldCup2P.class, i).setup().get();
        // The 1000x600 size the view-pixel constants in these tests assume.
        a.getRenderSurfaceView().layout(0, 0, 1000, 600);
        return a;
    }

    /** Taps the middle of an entity of the scene. */
    private static void tap(WorldCup2P a, IEntity e) {
        // Scene centre tapped through the camera, so it works at any zoom or scroll.
        float[] c = e.getSceneCenterCoordinates();
        GameTouch.tapScene(a, c[0], c[1]);
    }

    /** Whether the team in turn has launched its cap. */
    private static boolean launching(WorldCup2P a) {
        // Indexed by turno - 1; turno outside 1..5 throws.
        return new boolean[] {a.lanzando1, a.lanzando2, a.lanzando3, a.lanzando4, a.lanzando5}[a.turno - 1];
    }

    /** Flicks the stick of the team in turn by (dx, dy) view pixels and waits for the launch. */
    private static void shoot(WorldCup2P a, float dx, float dy) {
        // During a human turn the stick is the child scene; the cast fails when the pause screen
        // is shown.
        float[] b = ((AnalogOnScreenControl) a.getEngine().getScene().getChildScene())
                .getControlBase().getSceneCenterCoordinates();
        touch(a, MotionEvent.ACTION_DOWN, b[0], b[1]);
        // A single move straight to (dx, dy), then 150 ms before release; a pull of 25 px right
        // throws the cap left.
        touch(a, MotionEvent.ACTION_MOVE, b[0] + dx, b[1] + dy);
        idle(150);
        touch(a, MotionEvent.ACTION_UP, b[0] + dx, b[1] + dy);
        for (int k = 0; k < 10 && !launching(a); k++) {
            idle(33);
        }
        assertTrue(launching(a));
    }

    /** Plays on until team {@code turn} is to shoot; the players flick left when asked. */
    private static void toTurn(WorldCup2P a, int turn) {
        // Up to 600 steps of 100 ms. At a ready human turn other than the target it shoots 25 px
        // right; computer turns pass by idling. Fails if the target turn is never ready.
        for (int k = 0; k < 600; k++) {
            boolean ready = a.espera > a.timeEspera && !launching(a);
            if (ready && a.turno == turn) {
                return;
            }
            // Only teams 1 and 2 are shot for; a computer turn is left to the game.
            if (ready && a.turno <= 2) {
                shoot(a, 25, 0);
            }
            idle(100);
        }
        fail("turn " + turn + " never came");
    }

    private static AnimatedSprite cap(WorldCup2P a, int team, int i) {
        return GameTouch.<AnimatedSprite[]>field(a, CAPS[team - 1])[i];
    }

    private static int selected(WorldCup2P a, int team) {
        return new int[] {a.chapaSelectCasa, a.chapaSelectFuera, a.chapaSelectCasa2,
                a.chapaSelectFuera2, a.chapaSelectFuera3}[team - 1];
    }

    private static Jugador racer(WorldCup2P a, int team, int i) {
        return new Jugador[][] {a.locales, a.visitantes, a.locales2, a.visitantes2, a.visitantes3}[team - 1][i];
    }

    /** Puts a cap (its top-left corner) at a scene point, as if it had rolled there. */
    private static void place(WorldCup2P a, int team, int i, float x, float y) {
        // Box2D works in metres at 32 px each and places a body by its centre: a corner at x 700
        // gives a centre at 732 px, 22.875 m.
        Body b = GameTouch.<Body[]>field(a, BODIES[team - 1])[i];
        b.setTransform((x + 32) / 32, (y + 32) / 32, 0);
        // Zero velocity keeps the cap where it is put; 40 ms lets the sprite follow its body.
        b.setLinearVelocity(0, 0);
        idle(40);
    }

    private static WorldCup2P race(FullscreenActivity m) {
        WorldCup2P a = open(m);
        // The first play leads to the between-stage menu; play2 starts the stage.
        tap(a, a.play);
        tap(a, a.play2);
        assertTrue(a.jugando);
        return a;
    }

    /** Takes the random pick-ups off the track, so that only those a test lays are met. */
    private static void clearPickUps(WorldCup2P a) {
        for (int i = 0; i < a.numObjetos; i++) {
            // Pick-ups are marked taken rather than moved; pickUp clears the flag of a slot it
            // reuses.
            a.objetoTocado[i] = true;
        }
        a.tocaMasUno = false; // a cap still rolling at the turn change may have taken a DRS
    }

    /** Lays pick-up {@code i} of the given kind centred on a scene point. */
    private static void pickUp(WorldCup2P a, int i, int kind, float x, float y) {
        // Only existing slots can be laid; a stage with fewer pick-ups fails here.
        assertTrue(i < a.numObjetos);
        // 96 is half the 192 px pick-up sprite, so it is centred on the point.
        a.objetos[i].setPosition(x - 96, y - 96);
        a.objetoTipo[i] = kind;
        a.objetoTocado[i] = false;
    }

    private static float speed(WorldCup2P a, int team) {
        // Speed of the selected cap's body in Box2D units, taken from its velocity vector.
        return GameTouch.<Body[]>field(a, BODIES[team - 1])[selected(a, team)].getLinearVelocity().len();
    }

    /**
     * Plays the turn of the team in turn while its other racer, on its last lap, stands on the
     * finish line (moved behind the grid): that racer finishes. Returns it.
     */
    private static int teammateFinishes(WorldCup2P a, int slot) {
        // Waits until the team in turn is ready and has not launched, up to 10 s.
        for (int k = 0; k < 100 && !(a.espera > a.timeEspera && !launching(a)); k++) {
            idle(100);
        }
        int team = a.turno;
        int other = 1 - selected(a, team);
        racer(a, team, other).setVuelta(a.numLaps - 1);
        // 1800 + 40 * slot spreads successive finishers 40 px apart along the line, so a new one
        // does not land on an earlier one.
        place(a, team, other, 1800 + 40 * slot, 1260);
        // A pick-up met on the way may give the team another shot: it plays until the turn passes.
        for (int k = 0; k < 300 && a.turno == team && a.jugando; k++) {
            if (team <= 2 && a.espera > a.timeEspera && !launching(a)) {
                shoot(a, 25, 0);
            }
            idle(100);
        }
        return other;
    }

    private static void fingers(WorldCup2P a, int action, float[]... p) {
        // Flattens the finger pairs into the x, y list GameTouch.touch expects.
        float[] xy = new float[2 * p.length];
        for (int i = 0; i < p.length; i++) {
            xy[2 * i] = p[i][0];
            xy[2 * i + 1] = p[i][1];
        }
        touch(a, action, xy);
    }

    /** Two fingers, {@code from} apart then {@code to} apart, on a stretch of track with no cap. */
    private static void pinch(WorldCup2P a, float from, float to) {
        // The row must fit the wider of the two spreads.
        float[] q = freeRow(a, Math.max(from, to));
        float[] f0 = {q[0], q[1]};
        fingers(a, MotionEvent.ACTION_DOWN, f0);
        // Finger 1 lands from px right of finger 0, moves to `to` px, then lifts, then finger 0
        // lifts; the zoom is scaled by to / from.
        fingers(a, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), f0, new float[] {q[0] + from, q[1]});
        fingers(a, MotionEvent.ACTION_MOVE, f0, new float[] {q[0] + to, q[1]});
        fingers(a, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), f0, new float[] {q[0] + to, q[1]});
        fingers(a, MotionEvent.ACTION_UP, f0);
    }

    /** A view point from which a row {@code length} long to the right is clear of caps, stick and buttons. */
    private static float[] freeRow(WorldCup2P a, float length) {
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        // Busy points are kept in view pixels, so cap centres are converted with the current zoom
        // and corner.
        float z = cam.getZoomFactor();
        List<float[]> busy = new ArrayList<>();
        for (int team = 1; team <= 5; team++) {
            for (int i = 0; i < 2; i++) {
                float[] c = cap(a, team, i).getSceneCenterCoordinates();
                busy.add(new float[] {(c[0] - cam.getXMin()) * z, (c[1] - cam.getYMin()) * z});
            }
        }
        busy.add(((AnalogOnScreenControl) a.getEngine().getScene().getChildScene()).getControlBase().getSceneCenterCoordinates());
        for (float y = 150; y <= 420; y += 30) {
            for (float x = 100; x + length <= 880; x += 30) {
                boolean free = true;
                for (float[] b : busy) {
                    // A busy point blocks the row if it lies within 90 px vertically and within 90
                    // px of the row's horizontal span.
                    free &= Math.abs(b[1] - y) > 90 || b[0] < x - 90 || b[0] > x + length + 90;
                }
                if (free) {
                    return new float[] {x, y};
                }
            }
        }
        throw new AssertionError("no free row");
    }

    // ---- tests ----

    @Test
    public void startMenuChoosesTeamsLapsAndSoundThenSavesTheTour() {
        FullscreenActivity m = menu();
        WorldCup2P a = open(m);
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        // The start menu opens at zoom 1.2, centred at x 400.
        assertEquals(1.2f, cam.getZoomFactor(), 0.001f);
        assertEquals(400f, cam.getCenterX(), 0.01f);

        // The left arrow holds at 0; five taps right end at 4, the last team.
        tap(a, a.flechaIzq1);
        assertEquals(0, a.paisSelectCasa);
        for (int k = 0; k < 5; k++) {
            tap(a, a.flechaDer1);
        }
        assertEquals(4, a.paisSelectCasa);
        assertEquals(4, a.clubLocal.getEquipo());
        assertEquals(a.clubLocal.getNombre(), a.nombrePais.getText().toString());
        for (int k = 0; k < 5; k++) {
            tap(a, a.flechaDer2P);
        }
        assertEquals(4, a.paisSelectFuera);
        tap(a, a.flechaIzq2P);
        assertEquals(3, a.paisSelectFuera);
        assertEquals(a.clubFuera.getNombre(), a.nombrePais2P.getText().toString());
        // Back to 4: both players now hold team 4, the clash play resolves.
        tap(a, a.flechaDer2P);

        // Three taps left from the default end at 1; three right end at 3.
        for (int k = 0; k < 3; k++) {
            tap(a, a.flechaRacersIzq);
        }
        assertEquals(1, a.numLaps);
        assertEquals("1", a.racersTeamText.getText().toString());
        for (int k = 0; k < 3; k++) {
            tap(a, a.flechaRacersDer);
        }
        assertEquals(3, a.numLaps);
        assertEquals("3", a.racersTeamText.getText().toString());

        assertTrue(a.musica);
        // The sound control has no entity here, so its scene point (701, 107) is converted by hand
        // at zoom 1.2.
        GameTouch.tapView(a, (701 - cam.getXMin()) * 1.2f, (107 - cam.getYMin()) * 1.2f);
        assertFalse(a.musica);
        assertTrue(GameTouch.<Sprite>field(a, "sel3").isVisible());

        // Both players on team 4: play redraws player 2's and draws three other teams.
        tap(a, a.play);
        assertEquals(4, a.paisSelectCasa);
        assertNotEquals(4, a.paisSelectFuera);
        Set<Integer> teams = new HashSet<>();
        for (int t : new int[] {a.paisSelectCasa, a.paisSelectFuera, a.paisSelectCasa2, a.paisSelectFuera2, a.paisSelectFuera3}) {
            assertTrue(t >= 0 && t <= 4);
            teams.add(t);
        }
        // Five distinct values in 0..4 give each team exactly once.
        assertEquals(5, teams.size());
        assertEquals(a.paisSelectFuera3, a.clubFuera3.getEquipo());

        SharedPreferences p = prefs(m);
        // Play saves the five clubs, the laps and stage index 0.
        assertEquals(4, p.getInt("F1WorldCup2PClubCasa", -1));
        assertEquals(a.paisSelectFuera, p.getInt("F1WorldCup2PClubFuera", -1));
        assertEquals(a.paisSelectCasa2, p.getInt("F1WorldCup2PClubCasa2", -1));
        assertEquals(a.paisSelectFuera2, p.getInt("F1WorldCup2PClubFuera2", -1));
        assertEquals(a.paisSelectFuera3, p.getInt("F1WorldCup2PClubFuera3", -1));
        assertEquals(3, p.getInt("F1WorldCup2PLaps", -1));
        assertEquals(0, p.getInt("F1WorldCup2PEtapaJugando", -1));

        // The between-stage menu, on the first stage.
        Scene scene = a.getEngine().getScene();
        // The between-stage menu: play2 takes touches, play does not, the profile shows stage 0,
        // the zoom is 1 and no race runs yet.
        assertTrue(scene.getTouchAreas().contains(a.play2));
        assertFalse(scene.getTouchAreas().contains(a.play));
        assertEquals(0, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        assertEquals(1f, cam.getZoomFactor(), 0.001f);
        assertFalse(a.jugando);
    }

    @Test
    public void playersChooseAShotAndFlickThenTheComputerTeamsShootAndTurnOneComesBack() {
        WorldCup2P a = race(menu());
        toTurn(a, 1);
        AnimatedSprite p1 = cap(a, 1, a.chapaSelectCasa);
        float x1 = p1.getX();
        // The icon at view (30, 195) selects shot 1; the one at (30, 311) selects shot 3.
        GameTouch.tapView(a, 30, 195);
        assertEquals(1, a.tiroSelect);
        shoot(a, 25, 0);
        assertTrue(a.lanzando1);
        idle(600);
        // Within 600 ms the cap has gone more than 30 px left.
        assertTrue(p1.getX() < x1 - 30);

        toTurn(a, 2);
        AnimatedSprite p2 = cap(a, 2, a.chapaSelectFuera);
        float x2 = p2.getX();
        GameTouch.tapView(a, 30, 311);
        assertEquals(3, a.tiroSelect);
        shoot(a, 25, 0);
        assertTrue(a.lanzando2);
        idle(600);
        assertTrue(p2.getX() < x2 - 30);

        // Each computer team gets up to 4 s to launch itself, then must move its cap over 30 px in
        // any direction.
        for (int team = 3; team <= 5; team++) {
            toTurn(a, team);
            AnimatedSprite c = cap(a, team, selected(a, team));
            float x = c.getX(), y = c.getY();
            for (int k = 0; k < 40 && !launching(a); k++) {
                idle(100);
            }
            assertTrue(launching(a));
            idle(600);
            assertTrue(Math.hypot(c.getX() - x, c.getY() - y) > 30);
        }
        toTurn(a, 1);
        // Back at team 1, the stick is shown again.
        assertTrue(a.getEngine().getScene().getChildScene() instanceof AnalogOnScreenControl);
    }

    @Test
    public void trackRulesPickUpsOffTrackDamageAndNitro() {
        WorldCup2P a = race(menu());
        toTurn(a, 1);
        clearPickUps(a);
        int c = a.chapaSelectCasa;
        // The cap's centre is at (732, 1182); the nitro lies 50 px left of it and the edge 40 px
        // left and 58 below, on the leftward path of the shot.
        place(a, 1, c, 700, 1150);
        int bananas = a.bananasLocal[c];
        int damage = a.locales[c].getDamage();
        // A nitro on the way, and the edge of the track across it.
        pickUp(a, 0, 1, 732 - 50, 1182);
        float edgeX = a.fuerasIzq[0].getX(), edgeY = a.fuerasIzq[0].getY();
        a.fuerasIzq[0].setPosition(732 - 40, 1182 + 58);
        shoot(a, 25, 0);
        // Speed right after launch, the baseline the nitro shot is compared with.
        float plain = speed(a, 1);
        idle(1000);
        assertTrue(a.objetoTocado[0]);
        int got = a.bananasLocal[c] - bananas;
        // A nitro pick-up gives 1, 2, 3 or 5 nitros.
        assertTrue(got == 1 || got == 2 || got == 3 || got == 5);
        assertTrue(a.textoInfo.getText().toString().contains("NITRO"));
        int edge = a.locales[c].getDamage() - damage;
        // Crossing the edge adds 1 or 2 damage.
        assertTrue(edge == 1 || edge == 2);
        // The edge is put back so later play meets the track as it was.
        a.fuerasIzq[0].setPosition(edgeX, edgeY);

        // Player 2 fires a nitro and runs over a breakdown.
        toTurn(a, 2);
        clearPickUps(a);
        int f = a.chapaSelectFuera;
        // The centre is at (760, 1230); the breakdown lies 40 px left of it.
        place(a, 2, f, 728, 1198);
        bananas = a.bananasFuera[f];
        pickUp(a, 1, 4, 760 - 40, 1230);
        GameTouch.tapView(a, 30, 395);
        assertTrue(a.tiroBanana);
        assertTrue(GameTouch.<Sprite>field(a, "selShotBanana").isVisible());
        shoot(a, 25, 0);
        // The nitro is spent at launch, and the speed is more than 1.3 times the plain shot's.
        assertEquals(bananas - 1, a.bananasFuera[f]);
        assertTrue(speed(a, 2) > 1.3f * plain);
        idle(200);
        // A breakdown adds 20 to 39 damage and sets the message.
        assertTrue(a.visitantes[f].getDamage() >= 20 && a.visitantes[f].getDamage() < 40);
        assertEquals("PROBLEMS...", a.textoInfo.getText().toString());
    }

    @Test
    public void aCapThrownUpLeftDamagesItselfAndTheCapItHitsNotTheOtherTeamsSelectedOne() {
        WorldCup2P a = race(menu());
        toTurn(a, 1);
        clearPickUps(a);
        int c = a.chapaSelectCasa;
        // hit is team 2's rider that is not selected.
        int hit = 1 - a.chapaSelectFuera;
        for (int t = 1; t <= 5; t++) { // every cap out of the way, so that only these two meet
            // Each team's pair is parked 100 px apart, well away from the track.
            place(a, t, 0, 5000 + 100 * t, 5000);
            place(a, t, 1, 5000 + 100 * t, 5100);
        }
        place(a, 1, c, 760, 1200);
        place(a, 2, hit, 700, 1150);
        int damage = a.locales[c].getDamage();
        int hitDamage = a.visitantes[hit].getDamage();
        int selectedDamage = a.visitantes[a.chapaSelectFuera].getDamage();
        // The stick pulled down-right throws up-left, into team 2's other cap coming the other way.
        // It comes fast enough to be over speed 1 when even a slow rider meets it, so the hit counts.
        shoot(a, 18, 18);
        GameTouch.<Body[]>field(a, BODIES[1])[hit].setLinearVelocity(4, 4);
        idle(1000);
        int struck = a.visitantes[hit].getDamage() - hitDamage;
        assertTrue(struck > 0);
        // The shooter takes at least the damage it deals, and team 2's selected cap is untouched.
        assertTrue(a.locales[c].getDamage() - damage >= struck);
        assertEquals(selectedDamage, a.visitantes[a.chapaSelectFuera].getDamage());
    }

    @Test
    public void computerWeighsThePickUpsOnTheTrackNotTheStagesPlannedCount() throws Exception {
        WorldCup2P a = race(menu());
        toTurn(a, 3);
        toTurn(a, 1); // the computer teams have weighed their shots
        // Team 2's selected cap weighs the shot, as in the single race.
        int[] value = GameTouch.weighPastAMinusOne(a, cap(a, 2, a.chapaSelectFuera));
        assertTrue("a -1 not laid is not seen: " + value[0], value[0] > -250);
        assertTrue("a -1 laid blocks the shot: " + value[1], value[1] <= -250);
    }

    @Test
    public void stageEndPaysTheFinishersSavesAndOpensTheNextStage() {
        FullscreenActivity m = menu();
        WorldCup2P a = race(m);
        // Puts the finish line at the spot where teammateFinishes places caps.
        a.meta.setPosition(1820, 1240);
        // From team 4's turn on, one racer of each team finishes: 4, 5, 1, 2, then team 3 last.
        toTurn(a, 4);
        int[] order = {4, 5, 1, 2, 3};
        // Points in finishing order, matched to order.
        int[] points = {25, 18, 12, 6, 1};
        int[] finisher = new int[6];
        for (int n = 0; n < 5; n++) {
            assertEquals(order[n], a.turno);
            int sel = selected(a, order[n]);
            finisher[order[n]] = teammateFinishes(a, n);
            assertEquals(points[n], racer(a, order[n], finisher[order[n]]).getPuntosLider());
            // The shooter of each turn scores nothing.
            assertEquals(0, racer(a, order[n], sel).getPuntosLider());
        }
        assertFalse(a.jugando);
        // Team 4 finished first, so its finisher is the stage winner.
        String winner = a.clubFuera2.getJugador(finisher[4]);
        // Team 3, still in turn, plans no shot on the caps the finish has cleared.
        assertFalse(a.pensando);
        // Two seconds for the closing sequence to save and show the menu.
        idle(2000);

        SharedPreferences p = prefs(m);
        assertTrue(p.getBoolean("F1WorldCup2PJugando", false));
        // The stage index advances to 1.
        assertEquals(1, p.getInt("F1WorldCup2PEtapaJugando", -1));
        assertEquals(winner, p.getString("F1WorldCup2PPrimeroEtapa", null));
        for (int n = 0; n < 5; n++) {
            int t = order[n];
            // Key is prefix, team fragment, rider index and "numPuntos"; team 4 rider 1 gives
            // "F1WorldCup2PFuera21numPuntos".
            assertEquals(points[n], p.getInt("F1WorldCup2P" + KEYS[t - 1] + finisher[t] + "numPuntos", -1));
            assertEquals(0, p.getInt("F1WorldCup2P" + KEYS[t - 1] + (1 - finisher[t]) + "numPuntos", -1));
        }
        // The between-stage menu shows the winner and offers the second stage; the race's stick
        // no longer lies over it.
        assertNull(a.getEngine().getScene().getChildScene());
        assertTrue(a.getEngine().getScene().getTouchAreas().contains(a.play2));
        assertEquals(winner, a.primeroEtapa.getText().toString());
        // The profile frame follows the next stage index.
        assertEquals(1, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());

        tap(a, a.play2);
        assertTrue(a.jugando);
        assertEquals(1, a.etapa.getEtapa());
        // No team starts the new stage as if it had already shot.
        assertFalse(a.lanzando1 || a.lanzando2 || a.lanzando3 || a.lanzando4 || a.lanzando5);
        toTurn(a, 1);
    }

    @Test
    public void ninthStageEndsTheTourAndTheMainMenusNewOneShowsItsLaps() {
        FullscreenActivity m = menu();
        // Seeds a tour in progress on stage index 8 with 3 laps.
        prefs(m).edit().putBoolean("F1WorldCup2PJugando", true).putInt("F1WorldCup2PEtapaJugando", 8)
                .putInt("F1WorldCup2PLaps", 3).commit();
        WorldCup2P a = open(m);
        assertEquals(8, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        tap(a, a.play2);
        assertEquals(8, a.etapa.getEtapa());
        // Four racers are already in; the next one to cross the line ends the stage.
        a.etapa.setEstadoMeta(4);
        a.meta.setPosition(1820, 1240);
        teammateFinishes(a, 0);
        assertFalse(a.jugando);
        idle(2000);
        // The tour is marked finished, the stage index stays 8, the profile is hidden and play2 no
        // longer starts a race.
        assertTrue(prefs(m).getBoolean("F1WorldCup2PAcabada", false));
        assertEquals(8, prefs(m).getInt("F1WorldCup2PEtapaJugando", -1));
        assertFalse(GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").isVisible());
        tap(a, a.play2);
        assertFalse(a.jugando);

        FullscreenActivity m2 = menu();
        m2.findViewById(R.id.tour2p).performClick();
        // A finished tour makes the menu ask with a dialog instead of starting the game.
        assertEquals("New WC 2P", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(m2).getNextStartedActivity());

        // "Sí": the new tour's start menu shows the 3 laps it plays, and the left arrow takes one off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The positive button starts the game; its intent builds the new activity.
        WorldCup2P b = Robolectric.buildActivity(WorldCup2P.class, shadowOf(m2).getNextStartedActivity()).setup().get();
        b.getRenderSurfaceView().layout(0, 0, 1000, 600);
        assertEquals("3", b.racersTeamText.getText().toString());
        tap(b, b.flechaRacersIzq);
        assertEquals(2, b.numLaps);
        assertEquals("2", b.racersTeamText.getText().toString());
    }

    @Test
    public void reopeningAPlayedTourGoesToTheBetweenStageMenuWithTheSavedPoints() {
        FullscreenActivity m = menu();
        // Seeds a played tour: clubs, laps, some points and nitros, the last stage winner, and the
        // just-played flag.
        prefs(m).edit().putBoolean("F1WorldCup2PJugando", true).putBoolean("F1WorldCup2PAcabaDeJugar", true)
                .putInt("F1WorldCup2PEtapaJugando", 3).putInt("F1WorldCup2PLaps", 1)
                .putInt("F1WorldCup2PClubCasa", 2).putInt("F1WorldCup2PClubFuera", 0).putInt("F1WorldCup2PClubCasa2", 1)
                .putInt("F1WorldCup2PClubFuera2", 3).putInt("F1WorldCup2PClubFuera3", 4)
                .putInt("F1WorldCup2PCasa0numPuntos", 25).putInt("F1WorldCup2PFuera1numPuntos", 18)
                .putInt("F1WorldCup2PCasa0platanos", 7).putString("F1WorldCup2PPrimeroEtapa", "ANA").commit();
        WorldCup2P a = open(m);
        assertFalse(a.jugando);
        assertTrue(a.getEngine().getScene().getTouchAreas().contains(a.play2));
        assertEquals(3, GameTouch.<AnimatedSprite>field(a, "etapaPerfiles").getCurrentTileIndex());
        assertEquals("ANA", a.primeroEtapa.getText().toString());
        assertEquals(2, a.clubLocal.getEquipo());
        assertEquals(0, a.clubFuera.getEquipo());
        assertEquals(1, a.numLaps);
        assertEquals(25, a.locales[0].getPuntosLider());
        assertEquals(18, a.visitantes[1].getPuntosLider());
        assertEquals(7, a.bananasLocal[0]);
        assertTrue(a.ciclista1Y.isVisible());
        assertEquals("1 " + a.clubLocal.getJugador(0) + "   25 P", a.ciclista1Y.getText().toString());
        assertEquals("2 " + a.clubFuera.getJugador(1) + "   18 P", a.ciclista2Y.getText().toString());
        // Opening clears the just-played flag.
        assertFalse(prefs(m).getBoolean("F1WorldCup2PAcabaDeJugar", true));

        tap(a, a.play2);
        assertTrue(a.jugando);
        assertEquals(3, a.etapa.getEtapa());
    }

    @Test
    public void menuKeyPausesTheRaceAndResumesIt() {
        WorldCup2P a = race(menu());
        toTurn(a, 1);
        Scene scene = a.getEngine().getScene();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(a.getEngine().isRunning());
        // The pause screen is the mPauseScene field.
        assertSame(GameTouch.<Scene>field(a, "mPauseScene"), scene.getChildScene());
        int espera = a.espera;
        idle(2000);
        assertEquals(espera, a.espera);

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(a.getEngine().isRunning());
        assertNull(scene.getChildScene());
        idle(500);
        assertTrue(a.espera > espera);
        // The player taps the cap to get the stick back, and shoots.
        tap(a, cap(a, 1, a.chapaSelectCasa));
        assertTrue(scene.getChildScene() instanceof AnalogOnScreenControl);
        shoot(a, 25, 0);
        assertTrue(a.lanzando1);
    }

    @Test
    public void scrollPinchZoomAndTheFullScreenButton() {
        WorldCup2P a = race(menu());
        toTurn(a, 1);
        ZoomCamera cam = (ZoomCamera) a.getEngine().getCamera();
        float cx = cam.getCenterX(), cy = cam.getCenterY();
        // Dragging from the row's right end 120 px left moves the camera centre 120 px right.
        float[] q = freeRow(a, 120);
        touch(a, MotionEvent.ACTION_DOWN, q[0] + 120, q[1]);
        touch(a, MotionEvent.ACTION_MOVE, q[0] + 60, q[1]);
        touch(a, MotionEvent.ACTION_MOVE, q[0], q[1]);
        touch(a, MotionEvent.ACTION_UP, q[0], q[1]);
        assertEquals(cx + 120, cam.getCenterX(), 0.5f);
        assertEquals(cy, cam.getCenterY(), 0.5f);

        Sprite full = GameTouch.<Sprite>field(a, "full");
        // The full-screen sprite stays hidden at zoom 1.
        assertFalse(full.isVisible());
        pinch(a, 200, 300);
        // 200 apart, then 300: zoom 1 times 300 / 200 gives 1.5, and the full-screen sprite shows.
        assertEquals(1.5f, cam.getZoomFactor(), 0.01f);
        assertTrue(full.isVisible());
        // A pinch that starts away from zoom 1 scales the starting zoom by the pinch.
        pinch(a, 200, 100);
        // 1.5 times 100 / 200 gives 0.75.
        assertEquals(0.75f, cam.getZoomFactor(), 0.01f);
        pinch(a, 100, 400);
        // 0.75 times 400 / 100 would be 3, held at 1.8.
        assertEquals(1.8f, cam.getZoomFactor(), 0.01f);

        // The full-screen button at view (968, 118).
        GameTouch.tapView(a, 968, 118);
        assertEquals(1f, cam.getZoomFactor(), 0.001f);
        assertFalse(full.isVisible());
        AnimatedSprite c = cap(a, 1, a.chapaSelectCasa);
        assertEquals(c.getX(), cam.getCenterX(), 0.5f);
        assertEquals(c.getY(), cam.getCenterY(), 0.5f);
        // The player's caps answer touches again.
        assertTrue(a.getEngine().getScene().getTouchAreas().contains(c));
        shoot(a, 25, 0);
    }

    @Test
    public void teamFiveGetsItsOwnColourAndItsOwnCapsBackForAnExtraShot() {
        WorldCup2P a = race(menu());
        toTurn(a, 4);
        clearPickUps(a);
        // Waits until team 4 has launched and espera has reached 10.
        for (int k = 0; k < 60 && !(a.lanzando4 && a.espera >= 10); k++) {
            idle(100);
        }
        // Team 5's caps stand side by side in the first gate when team 4's shot is settled. With
        // no nitros left, its planning puts no "NITRO!" over the message.
        place(a, 5, 0, 1183, 1318);
        place(a, 5, 1, 1223, 1318);
        // No nitros for either team 5 rider.
        a.bananasFuera3[0] = 0;
        a.bananasFuera3[1] = 0;
        for (int k = 0; k < 30 && a.turno == 4; k++) {
            idle(33);
        }
        assertEquals(5, a.turno);
        assertEquals("TEAM EXTRA POWER ", a.textoInfo.getText().toString());
        // The message takes team 5's first club colour.
        assertEquals(a.clubFuera3.getColor1(), a.textoInfo.getColor());

        // A DRS pick-up under team 5's cap: after the shot team 5 plays again with its own caps.
        float[] c = cap(a, 5, a.chapaSelectFuera3).getSceneCenterCoordinates();
        // A DRS pick-up laid under the centre of team 5's selected cap.
        pickUp(a, 2, 3, c[0], c[1]);
        idle(100);
        assertTrue(a.tocaMasUno);
        assertEquals("DRS EXTRA STROKE!", a.textoInfo.getText().toString());
        // Waits for team 5 to launch, then for that shot to end.
        for (int k = 0; k < 60 && !a.lanzando5; k++) {
            idle(100);
        }
        for (int k = 0; k < 60 && a.lanzando5; k++) {
            idle(100);
        }
        assertEquals(5, a.turno);
        // The turn stays with team 5, the extra-stroke flag is cleared, and both its caps take
        // touches again.
        assertFalse(a.tocaMasUno);
        Scene scene = a.getEngine().getScene();
        assertTrue(scene.getTouchAreas().contains(cap(a, 5, 0)));
        assertTrue(scene.getTouchAreas().contains(cap(a, 5, 1)));
        toTurn(a, 1);
    }
}
