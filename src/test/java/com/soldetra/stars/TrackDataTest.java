/*
 * Checks the track data that Etapas builds for all nine stages with two, three and five teams, and
 * the order in which ComparaLider sorts Jugador objects. Both tests build these objects directly,
 * with no activity or engine.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class TrackDataTest {

    @Test
    public void everyStageBuildsForTwoThreeAndFivePlayers() {
        for (int stage = 0; stage < 9; stage++) {
            // With two teams the arrays of the third team onward stay null, and with three teams
            // those of the fourth onward; only the five-team build fills every team's start data.
            Etapas two = new Etapas(stage, 2, 3);
            assertNull(two.getCasa2());
            Etapas three = new Etapas(stage, 3, 3);
            assertNotNull(three.getCasa2()[2]);
            assertNull(three.getFuera2());
            Etapas five = new Etapas(stage, 5, 2);
            assertNotNull(five.getFuera3()[1]);
            assertEquals(stage, five.getEtapa());
            // Each zone links a pair of consecutive targets, so five targets give four zones.
            assertEquals(five.getNumObjetivos() - 1, five.getNumZonas());
            // Ten start positions are looked up, two for each of the five teams.
            for (int i = 0; i < 10; i++) {
                assertNotNull(five.getPosicionSalida(i));
            }
            // Each zone joins punto1 of the target before it to punto2 of its own target.
            Objetivo[] o = five.getObjetivos();
            Linea z = five.getZonas()[0];
            assertEquals(o[0].getPunto1X(), z.getX1());
            assertEquals(o[1].getPunto2Y(), z.getY2());
            assertNotNull(five.getZonas()[five.getNumZonas() - 1]);
        }
    }

    @Test
    public void trackCoordinatesAreScaledOnce() {
        Etapas e = new Etapas(0, 5, 2);
        assertEquals(1271f, e.getPosicionSalida(0).getX(), 0f);
        assertEquals(1235f, e.getPosicionSalida(0).getY(), 0f);
        assertEquals(1266, e.getObjetivos()[0].getPunto1X());
        assertEquals(1360, e.getObjetivos()[0].getPunto1Y());
        // The finish line's end is expected at the raw 107 times 1.25, rounded: 133.75 becomes
        // 134, where scaling twice would give 107 × 1.5625 = 167.19, so 167.
        assertEquals(Math.round(107 * 1.25f), e.getMeta().getY2());
        assertEquals(2000, e.getLargo());
    }

    @Test
    public void leaderComparatorOrdersByPaddedPoints() {
        Jugador[] j = new Jugador[3];
        int[] points = {100, 7, 42};
        for (int i = 0; i < 3; i++) {
            j[i] = new Jugador(false, 0, i);
            j[i].setPuntosLider(points[i]);
        }
        // 100, 7 and 42 must come out as 7, 42, 100. Compared as plain text they would sort as
        // "100", "42", "7", so the expected order shows a numeric comparison.
        Arrays.sort(j, new ComparaLider());
        assertEquals(7, j[0].getPuntosLider());
        assertEquals(42, j[1].getPuntosLider());
        assertEquals(100, j[2].getPuntosLider());
    }
}
