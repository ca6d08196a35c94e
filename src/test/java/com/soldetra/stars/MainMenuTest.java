/*
 * Robolectric tests of the main menu activity. Each click on a menu view is checked by the
 * activity it starts, the dialog or toast it shows, or the preferences it rewrites. The tour
 * buttons read the finished and playing flags from the shared preferences store. When a tour is
 * finished, a confirm dialog appears, and only its positive button resets the stage and the flags
 * and then starts the mode.
 */
package com.soldetra.stars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Held per test instance so the locale set by a test is undone in restoreLocale.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static FullscreenActivity menu() {
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
    }

    /**
     * Clicks the view and returns the class name of the next started activity; each call consumes
     * that intent, so later calls see only newer starts.
     */
    private static String opens(FullscreenActivity m, int button) {
        m.findViewById(button).performClick();
        return shadowOf(m).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirModes() {
        FullscreenActivity m = menu();
        assertEquals(WorldCup.class.getName(), opens(m, R.id.tour));
        assertEquals(WorldCup2P.class.getName(), opens(m, R.id.tour2p));
        assertEquals(OneDayRace.class.getName(), opens(m, R.id.machine));
        // The second machine button opens the two-player tour activity too.
        assertEquals(WorldCup2P.class.getName(), opens(m, R.id.machine2));
        assertEquals(EditorAct.class.getName(), opens(m, R.id.editor));
    }

    @Test
    public void finishedTourAsksAndYesStartsOver() {
        FullscreenActivity m = menu();
        // commit writes synchronously, so the menu sees these flags on the very next click.
        prefs(m).edit().putBoolean("F1WorldCupAcabada", true).putBoolean("F1WorldCupJugando", true)
                .putInt("F1WorldCupEtapaJugando", 9).commit();
        m.findViewById(R.id.tour).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New World Champ", shadowOf(d).getTitle().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs any work the dialog handler posted before the preferences are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, prefs(m).getInt("F1WorldCupEtapaJugando", -1));
        assertFalse(prefs(m).getBoolean("F1WorldCupAcabada", true));
        assertFalse(prefs(m).getBoolean("F1WorldCupJugando", true));
        assertEquals(WorldCup.class.getName(),
                shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishedTwoPlayerTourAsksYesStartsOverNoKeeps() {
        FullscreenActivity m = menu();
        prefs(m).edit().putBoolean("F1WorldCup2PAcabada", true).putBoolean("F1WorldCup2PJugando", true)
                .putInt("F1WorldCup2PEtapaJugando", 9).commit();
        m.findViewById(R.id.tour2p).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New WC 2P", shadowOf(d).getTitle().toString());
        // The negative button keeps the finished tour: no activity starts and the finished flag
        // stays true.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(m).getNextStartedActivity());
        assertTrue(prefs(m).getBoolean("F1WorldCup2PAcabada", false));

        // A second click shows the dialog again, which shows that the negative answer left the
        // state in place.
        m.findViewById(R.id.tour2p).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, prefs(m).getInt("F1WorldCup2PEtapaJugando", -1));
        assertFalse(prefs(m).getBoolean("F1WorldCup2PAcabada", true));
        assertFalse(prefs(m).getBoolean("F1WorldCup2PJugando", true));
        assertEquals(WorldCup2P.class.getName(),
                shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorNeedsTheNetwork() {
        FullscreenActivity m = menu();
        ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the editor button refuse to open and show the connection
        // toast instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        m.findViewById(R.id.editor).performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("It's necessary to be connected"));
    }

    @Test
    public void helpToastsFollowTheLocaleAndExitFinishes() {
        // The locale is switched after the menu is built, so each toast's language is chosen at
        // click time, not at creation.
        Locale.setDefault(new Locale("es", "ES"));
        FullscreenActivity m = menu();
        m.findViewById(R.id.how).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SI QUIERES GANAR"));
        Locale.setDefault(Locale.ENGLISH);
        m.findViewById(R.id.soon).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Soon new tour mode"));
        // The exit button finishes the menu activity itself.
        m.findViewById(R.id.salir).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void signInFailsWithoutTheService() {
        FullscreenActivity m = menu();
        // With an achievement flag stored but no sign-in service reachable, the sign-in buttons
        // keep their states and the achievements button starts nothing.
        prefs(m).edit().putBoolean("F1WorldCupStats1Lider", true).commit();
        m.findViewById(R.id.sign_in_button).performClick();
        assertEquals(View.VISIBLE, m.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.sign_out_button).getVisibility());
        m.findViewById(R.id.logros).performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
