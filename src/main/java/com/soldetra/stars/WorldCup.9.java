package com.soldetra.stars;

import java.util.Locale;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	private int quitarInfo = 0;
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	int turno = 1;
	Club clubLocal;
	Club clubLocal2;
	Club clubFuera;
	Club clubFuera2;
	Text textoInfo;
	boolean alLadoCompy = false;

	// Checks whether the selected piece of the team on turn is close to a teammate
	// and, if so, shows a team support message in that team's color.
	private void alLadoDeCompy() {
		// Cleared first so a true result from an earlier call does not carry over.
		alLadoCompy = false;
		Color coloricito = new Color(Color.WHITE);
		float cat1, cat2, hip;
		float xBright;
		float yBright;
		// Only turno values 1 to 5 are checked; any other value leaves the flag false and only
		// recolors the text.
		if (turno == 1) {
			xBright = casa[chapaSelectCasa].getX();
			yBright = casa[chapaSelectCasa].getY();

			// This skips the selected piece itself and pieces whose Acabo flag is set. Each array
			// must hold at least numChapas entries.
			for (int p = 0; p < numChapas; p++)
				if (p != chapaSelectCasa && !casaAcabo[p]) {
					cat1 = Math.abs(xBright - casa[p].getX());
					cat2 = Math.abs(yBright - casa[p].getY());
					hip = (float) Math.sqrt(cat1 * cat1 + cat2 * cat2);

					// A teammate counts as near when the straight-line distance between sprite
					// positions is under 90. For example, offsets of 30 and 40 give 50, which is
					// near, while 60 and 80 give 100, which is not.
					if (hip < 90) {
						alLadoCompy = true;
						coloricito = clubLocal.getColor1();
					}
				}
		}
		if (turno == 2) {
			xBright = fuera[chapaSelectFuera].getX();
			yBright = fuera[chapaSelectFuera].getY();

			for (int p = 0; p < numChapas; p++)
				if (p != chapaSelectFuera && !fueraAcabo[p]) {
					cat1 = Math.abs(xBright - fuera[p].getX());
					cat2 = Math.abs(yBright - fuera[p].getY());
					hip = (float) Math.sqrt(cat1 * cat1 + cat2 * cat2);

					if (hip < 90) {
						alLadoCompy = true;
						coloricito = clubFuera.getColor1();
					}
				}
		}
		if (turno == 3) {
			xBright = casa2[chapaSelectCasa2].getX();
			yBright = casa2[chapaSelectCasa2].getY();

			for (int p = 0; p < numChapas; p++)
				if (p != chapaSelectCasa2 && !casaAcabo2[p]) {
					cat1 = Math.abs(xBright - casa2[p].getX());
					cat2 = Math.abs(yBright - casa2[p].getY());
					hip = (float) Math.sqrt(cat1 * cat1 + cat2 * cat2);

					if (hip < 90) {
						alLadoCompy = true;
						coloricito = clubLocal2.getColor1();
					}
				}
		}
		if (turno == 4) {
			xBright = fuera2[chapaSelectFuera2].getX();
			yBright = fuera2[chapaSelectFuera2].getY();

			for (int p = 0; p < numChapas; p++)
				if (p != chapaSelectFuera2 && !fueraAcabo2[p]) {
					cat1 = Math.abs(xBright - fuera2[p].getX());
					cat2 = Math.abs(yBright - fuera2[p].getY());
					hip = (float) Math.sqrt(cat1 * cat1 + cat2 * cat2);

					if (hip < 90) {
						alLadoCompy = true;
						coloricito = clubFuera2.getColor1();
					}
				}
		}
		if (turno == 5) {
			xBright = fuera3[chapaSelectFuera3].getX();
			yBright = fuera3[chapaSelectFuera3].getY();

			for (int p = 0; p < numChapas; p++)
				if (p != chapaSelectFuera3 && !fueraAcabo3[p]) {
					cat1 = Math.abs(xBright - fuera3[p].getX());
					cat2 = Math.abs(yBright - fuera3[p].getY());
					hip = (float) Math.sqrt(cat1 * cat1 + cat2 * cat2);

					if (hip < 90) {
						alLadoCompy = true;
						coloricito = clubFuera2.getColor1();
					}
				}
		}
		if (alLadoCompy) {
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("APOYO DE EQUIPO ");
			else
				textoInfo.setText("TEAM EXTRA POWER ");
			// Restarts the quitarInfo count each time the message is shown.
			quitarInfo = 0;
			textoInfo.setPosition(30f, 40f);
			textoInfo.setColor(coloricito);
			textoInfo.setVisible(true);
		} else {
			// Without a nearby teammate, only the color goes back to white; visibility is left as
			// it was.
			textoInfo.setColor(coloricito);
		}
	}

}
