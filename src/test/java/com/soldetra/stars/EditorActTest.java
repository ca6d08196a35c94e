/*
 * Robolectric tests drive the name editor activity by clicking its arrow buttons and typing into
 * its fields, then read back the shown texts, its public index fields and the shared preferences
 * store. They check three things. Names typed for a team and racer are stored under keys built
 * from those indices when an arrow moves away. The arrows clamp at their ends. Nation names follow
 * the default locale that is in force when the activity is built.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorActTest {

    /**
     * Captured when the test instance is built, before any test changes the default locale, so
     * restoreLocale can put it back after each test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static String text(EditorAct a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(EditorAct a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    @Test
    public void namesAreSavedPerTeamAndRacerAndShownAgain() {
        Locale.setDefault(Locale.ENGLISH);
        EditorAct a = Robolectric.buildActivity(EditorAct.class).setup().get();
        assertEquals("SILVER TEAM", text(a, R.id.TextoTeam));
        assertEquals("GREAT BRITAIN", text(a, R.id.textNation));

        ((EditText) a.findViewById(R.id.TextoTeam)).setText("MY TEAM");
        ((EditText) a.findViewById(R.id.textoRacer)).setText("ANA");
        // Moving to racer 1 must store ANA as jug00 before the same field is reused for EVA.
        click(a, R.id.derRacer, 1);
        ((EditText) a.findViewById(R.id.textoRacer)).setText("EVA");
        // Moving to the next team stores EVA as jug01 and shows that team's default name instead.
        click(a, R.id.derTeam, 1);
        assertEquals("F-TEAM", text(a, R.id.TextoTeam));

        SharedPreferences p = a.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
        assertEquals("MY TEAM", p.getString("equipo0", null));
        assertEquals("ANA", p.getString("jug00", null));
        assertEquals("EVA", p.getString("jug01", null));

        // Going back reloads the stored team name and racer 0's name rather than the defaults.
        click(a, R.id.izqTeam, 1);
        assertEquals("MY TEAM", text(a, R.id.TextoTeam));
        assertEquals("ANA", text(a, R.id.textoRacer));
        click(a, R.id.derRacer, 1);
        assertEquals("EVA", text(a, R.id.textoRacer));
    }

    @Test
    public void arrowsStopAtTheirEnds() {
        Locale.setDefault(Locale.ENGLISH);
        EditorAct a = Robolectric.buildActivity(EditorAct.class).setup().get();
        click(a, R.id.izqTeam, 1);
        assertEquals("SILVER TEAM", text(a, R.id.TextoTeam));
        // Nine clicks overshoot on purpose: the team index stops at 4, the racer index at 3, and
        // below the nation index stops at 15 and at 0.
        click(a, R.id.derTeam, 9);
        assertEquals(4, a.equipo);
        click(a, R.id.derRacer, 9);
        assertEquals(3, a.jug);
        click(a, R.id.izqRacer, 9);
        assertEquals(0, a.jug);

        click(a, R.id.derNacion, 20);
        assertEquals(15, a.nacion);
        assertEquals("FINLAND", text(a, R.id.textNation));
        click(a, R.id.izqNacion, 20);
        assertEquals(0, a.nacion);
        assertEquals("GERMANY", text(a, R.id.textNation));
        // The key is built from team 4 and racer 0, the indices left by the clicks above; the
        // default -1 proves that reaching 0 still writes the value.
        assertEquals(0, a.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE)
                .getInt("nacion40", -1));
    }

    @Test
    public void nationsAreSpanishOnASpanishLocale() {
        // The locale is set before the activity is built, because the nation text is chosen at
        // setup.
        Locale.setDefault(new Locale("es", "ES"));
        EditorAct a = Robolectric.buildActivity(EditorAct.class).setup().get();
        assertEquals("GRAN BRETAÑA", text(a, R.id.textNation));
    }
}
