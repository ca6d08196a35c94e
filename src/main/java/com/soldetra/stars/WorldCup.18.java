package com.soldetra.stars;

import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/*
 * Sets up the menu widgets (team arrows, laps selector and music toggle) and
 * saves and loads the per-stage statistics in shared preferences.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	// ===========================================================
	// Fields
	// ===========================================================
	InterstitialAd interstitial;
	/**
	 * Left and right arrow regions are shared by the home, laps and stats selectors.
	 */
	private ITextureRegion flechaIzqTextureRegion;
	private ITextureRegion flechaDerTextureRegion;
	private Scene mScene;
	private ITextureRegion sel3TextureRegion;
	private TiledTextureRegion uveTextureRegion;
	private StrokeFont mStrokeFontPais;
	Text nombrePais, nombrePais2;
	Text racersTeamText, winnerText;
	Sprite flechaIzqStats, flechaDerStats;
	Sprite flechaIzq1, flechaDer1;
	private Sprite sel3;
	Sprite flechaRacersIzq, flechaRacersDer;
	private Rectangle selSound;
	Club clubStats;
	Club clubLocal, clubFuera, clubFuera2, clubFuera3, clubLocal2;
	int paisSelectCasa = 0, paisSelectStats = 0;
	Jugador[] locales;
	SharedPreferences prefs;
	private int numChapas = 2;
	/**
	 * The stats arrows reset all five of these to 0 on every change.
	 */
	int chapaSelectCasa = 2, chapaSelectFuera = 2, chapaSelectCasa2 = 2, chapaSelectFuera2 = 2, chapaSelectFuera3 = 2;
	int turno = 1;
	boolean musica = true;
	int tipoEtapa = 0;
	boolean shirtLocal = true;
	/**
	 * A value of -1 means no result yet. guardaVueltaStats only records a leader when primero is 0
	 * to 3, and only records a team when primeroTeam equals the local club's team number.
	 */
	int primero = -1, primeroTeam = -1;
	/**
	 * Stays between 1 and 3. It is part of every stats key, so each lap count keeps its own
	 * record.
	 */
	int numLaps = 2;
	private AnimatedSprite[] uve;
	AnimatedSprite banderaMenu, banderaMenu2;
	AnimatedSprite casaMenu, casaMenu2;

	/**
	 * This must run after the textures, font and mScene exist. uve and winnerText are built before
	 * cargaVueltaStats because that call reads both.
	 */
	private void initMenuRectangles() {

		uve = new AnimatedSprite[2];
		float posx = 171;

		for (int i = 0; i <= 1; i++) {
			uve[i] = new AnimatedSprite(posx, 314, this.uveTextureRegion, this.getVertexBufferObjectManager());
			posx = posx + 168;
			uve[i].setScale(0.3f);
			this.mScene.attachChild(uve[i]);
		}

		// In AndEngine the length of the first string fixes how many characters the Text can hold.
		// The long placeholder leaves room for team and winner names, and later setText calls must
		// not be longer.
		nombrePais = new Text(126, 166, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		racersTeamText = new Text(600, 290, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		winnerText = new Text(180, 399, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		winnerText.setText("-");
		mScene.attachChild(winnerText);

		racersTeamText.setText("1");
		mScene.attachChild(racersTeamText);

		clubLocal = new Club(paisSelectCasa);
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		String txEquipo = prefs.getString("equipo" + paisSelectCasa, clubLocal.getNombre());
		nombrePais.setText(txEquipo);

		// This centres the name on x = 210, so it must come after setText, which sets the width.
		// For example, a width of 100 gives x = 160.
		nombrePais.setPosition(210 - (nombrePais.getWidth() / 2), 145);
		mScene.attachChild(nombrePais);
		cargaVueltaStats();
		this.actualizaLocal();

		this.flechaIzq1 = new Sprite(405, 116, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDer1.setAlpha(1.0f);
					if (paisSelectCasa > 0) {
						// AdMob interstitials must be shown on the UI thread, and touch callbacks
						// do not run there. nextInt(35) returns 0 to 34, so the ad shows on about
						// 1 tap in 35, and only once it is loaded.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Random rand = new Random();
								int voleo = rand.nextInt(35);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});
						// paisSelectCasa stays between 0 and 4. The old menu sprites are detached
						// before actualizaLocal runs for the new club.
						paisSelectCasa--;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 0)
							flechaIzq1.setAlpha(0.2f);

						// An arrow that is already at its limit returns false and plays no sound.
						reproducirSonido(11, 0.1f);
						return true;

					} else {
						if (paisSelectCasa == 0)
							flechaIzq1.setAlpha(0.2f);
					}
					return false;

				}
				return false;
			}
		};

		if (paisSelectCasa == 0)
			flechaIzq1.setAlpha(0.2f);
		flechaIzq1.setScale(0.5f);
		this.mScene.attachChild(flechaIzq1);
		this.mScene.registerTouchArea(flechaIzq1);

		this.flechaDer1 = new Sprite(644, 116, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq1.setAlpha(1.0f);

					// The upper limit 4 matches the dimming check below.
					if (paisSelectCasa < 4) {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Random rand = new Random();
								int voleo = rand.nextInt(35);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});

						paisSelectCasa++;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();

						if (paisSelectCasa == 4)
							this.setAlpha(0.2f);

						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectCasa == 4)
							this.setAlpha(0.2f);
						return false;

					}
				}
				return false;
			}
		};
		if (paisSelectCasa == 7)
			this.flechaDer1.setAlpha(0.2f);

		this.flechaDer1.setScale(0.5f);
		this.mScene.attachChild(flechaDer1);
		this.mScene.registerTouchArea(flechaDer1);

		this.flechaRacersIzq = new Sprite(455, 238, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaRacersDer.setAlpha(1.0f);
					if (numLaps > 1) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Random rand = new Random();
								// The laps arrows use odds of 1 in 50 (left) and 1 in 40 (right).
								// The stats arrows use 1 in 12.
								int voleo = rand.nextInt(50);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});

						numLaps--;

						if (numLaps == 1) {

							if (Locale.getDefault().getLanguage().equals("es"))
								racersTeamText.setText("1");
							else
								racersTeamText.setText("1");
						}

						if (numLaps == 2) {
							if (Locale.getDefault().getLanguage().equals("es"))
								racersTeamText.setText("2");
							else
								racersTeamText.setText("2");

							// Reaching 2 laps resets tipoEtapa to 0. The 1 and 3 cases leave it
							// unchanged.
							tipoEtapa = 0;
						}

						if (numLaps == 3) {

							if (Locale.getDefault().getLanguage().equals("es"))
								racersTeamText.setText("3");
							else
								racersTeamText.setText("3");
						}
						// The stats keys include numLaps, so the ticks and winner name are
						// reloaded after every change.
						cargaVueltaStats();

						if (numLaps == 1)
							flechaRacersIzq.setAlpha(0.2f);

						reproducirSonido(11, 0.1f);
						return true;
					} else {

						if (numLaps == 1)
							flechaRacersIzq.setAlpha(0.2f);
						return false;

					}
				}
				return false;
			}
		};
		if (numLaps == 1)
			flechaRacersIzq.setAlpha(0.2f);
		flechaRacersIzq.setScale(0.3f);
		this.mScene.attachChild(flechaRacersIzq);
		this.mScene.registerTouchArea(flechaRacersIzq);

		this.flechaRacersDer = new Sprite(650, 238, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaRacersDer.setAlpha(1.0f);
					if (numLaps < 3) {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Random rand = new Random();
								int voleo = rand.nextInt(40);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});

						numLaps++;

						if (numLaps == 2) {

							if (Locale.getDefault().getLanguage().equals("es"))
								racersTeamText.setText("2");
							else
								racersTeamText.setText("2");

							tipoEtapa = 0;
						}

						if (numLaps == 3) {

							if (Locale.getDefault().getLanguage().equals("es"))
								racersTeamText.setText("3");
							else
								racersTeamText.setText("3");
						}
						cargaVueltaStats();

						flechaRacersIzq.setAlpha(1.0f);
						if (numLaps == 3)
							this.setAlpha(0.2f);

						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (numLaps == 3)
							flechaRacersDer.setAlpha(0.2f);
						return false;

					}
				}
				return false;
			}
		};
		if (numLaps == 3)
			flechaRacersDer.setAlpha(0.2f);
		flechaRacersDer.setScale(0.3f);
		this.mScene.attachChild(flechaRacersDer);
		this.mScene.registerTouchArea(flechaRacersDer);

		this.sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion, this.getVertexBufferObjectManager());
		this.mScene.attachChild(sel3);

		// This rectangle is registered as a touch area but never attached, so it draws nothing and
		// only catches taps over the sel3 icon.
		this.selSound = new Rectangle(660, 56, 82, 102, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// sel3 is visible exactly when music is off. This toggle and the setup at the
					// end of the method both keep that rule.
					if (musica) {

						sel3.setVisible(true);
						musica = false;
					} else {
						sel3.setVisible(false);
						musica = true;
					}
					ponerMusica(musica);

					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};

		this.mScene.registerTouchArea(selSound);

		if (musica)
			sel3.setVisible(false);
		else
			sel3.setVisible(true);

	}

	/**
	 * This builds the stats selector, whose name is centred on x = 810.
	 */
	private void initMenuRectangles2() {

		nombrePais2 = new Text(126, 166, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		clubStats = new Club(paisSelectCasa);
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		String txEquipo = prefs.getString("equipo" + paisSelectStats, clubStats.getNombre());
		nombrePais2.setText(txEquipo);

		nombrePais2.setPosition(810 - (nombrePais2.getWidth() / 2), 220);
		mScene.attachChild(nombrePais2);
		this.actualizaLocal2();

		this.flechaIzqStats = new Sprite(640, 200, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDerStats.setAlpha(1.0f);
					if (paisSelectStats > 0) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Random rand = new Random();
								int voleo = rand.nextInt(12);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});
						// Indexes 0 to 4 map in order to clubLocal, clubFuera, clubLocal2,
						// clubFuera2 and clubFuera3, so all five must be set before these arrows
						// are used.
						paisSelectStats--;

						int equipo = clubLocal.getEquipo();

						if (paisSelectStats == 0)
							equipo = clubLocal.getEquipo();
						if (paisSelectStats == 1)
							equipo = clubFuera.getEquipo();
						if (paisSelectStats == 2)
							equipo = clubLocal2.getEquipo();
						if (paisSelectStats == 3)
							equipo = clubFuera2.getEquipo();
						if (paisSelectStats == 4)
							equipo = clubFuera3.getEquipo();

						// turno is 1-based, so index 2 gives turn 3. Every chapa selection is
						// cleared before the HUD is refilled.
						turno = paisSelectStats + 1;
						chapaSelectCasa = 0;
						chapaSelectFuera = 0;
						chapaSelectCasa2 = 0;
						chapaSelectFuera2 = 0;
						chapaSelectFuera3 = 0;

						rellenarHud();
						clubStats = new Club(equipo);

						mScene.detachChild(casaMenu2);
						mScene.detachChild(banderaMenu2);

						shirtLocal = true;
						actualizaLocal2();

						if (paisSelectStats == 0)
							flechaIzqStats.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						return true;

					} else {
						if (paisSelectStats == 0)
							flechaIzqStats.setAlpha(0.2f);
						return false;

					}

				}
				return false;
			}
		};
		if (paisSelectStats == 0)
			flechaIzqStats.setAlpha(0.2f);
		flechaIzqStats.setScale(0.5f);
		this.mScene.attachChild(flechaIzqStats);
		this.mScene.registerTouchArea(flechaIzqStats);

		this.flechaDerStats = new Sprite(880, 200, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqStats.setAlpha(1.0f);

					if (paisSelectStats < 4) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rand = new Random();
								int voleo = rand.nextInt(12);
								if (interstitial.isLoaded()) {
									if (voleo == 1)
										interstitial.show();
								}
							}
						});

						paisSelectStats++;

						int equipo = clubLocal.getEquipo();

						if (paisSelectStats == 0)
							equipo = clubLocal.getEquipo();
						if (paisSelectStats == 1)
							equipo = clubFuera.getEquipo();
						if (paisSelectStats == 2)
							equipo = clubLocal2.getEquipo();
						if (paisSelectStats == 3)
							equipo = clubFuera2.getEquipo();
						if (paisSelectStats == 4)
							equipo = clubFuera3.getEquipo();

						turno = paisSelectStats + 1;
						chapaSelectCasa = 0;
						chapaSelectFuera = 0;
						chapaSelectCasa2 = 0;
						chapaSelectFuera2 = 0;
						chapaSelectFuera3 = 0;
						clubStats = new Club(equipo);
						rellenarHud();
						mScene.detachChild(casaMenu2);
						mScene.detachChild(banderaMenu2);

						shirtLocal = true;
						actualizaLocal2();
						if (paisSelectStats == 4)
							this.setAlpha(0.2f);

						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectStats == 4)
							this.setAlpha(0.2f);
						return false;

					}
				}
				return false;
			}
		};
		if (paisSelectStats == 4)
			this.flechaDerStats.setAlpha(0.2f);

		this.flechaDerStats.setScale(0.5f);
		this.mScene.attachChild(flechaDerStats);
		this.mScene.registerTouchArea(flechaDerStats);

	}

	/**
	 * Saves the results for the current lap count in the same preferences file that
	 * cargaVueltaStats reads.
	 */
	public void guardaVueltaStats() {

		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);

		// The Lider flag is written through the same editor. It reaches storage only when one of
		// the commits in the loop below runs.
		if (primero >= 0 && primero <= 3) {

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCupStats" + Integer.toString(numLaps) + "Lider", true);

			// This reads locales[0] up to locales[numChapas - 1], so locales needs at least
			// numChapas entries. Each entry's name comes from clubLocal at the same index.
			for (int i = 0; i < numChapas; i++) {
				if (locales[i].getPosicionLider() == 1) {
					String nomb = clubLocal.getJugador(i);
					int toques = locales[i].getPuntosLider();
					int toquespalT = prefs.getInt("F1WorldCupStats" + Integer.toString(numLaps) + "Toques", 0);
					// A new score replaces the stored one when it is equal or higher, so ties go
					// to the newer racer. With 12 stored, a 12 overwrites it and an 11 does not.
					// With nothing stored the default is 0, so any score of 0 or more is saved.
					if (toquespalT <= toques) {
						editor.putString("F1WorldCupStats" + Integer.toString(numLaps) + "Winner", nomb);
						editor.putInt("F1WorldCupStats" + Integer.toString(numLaps) + "Toques", toques);
						editor.commit();
					}
				}
			}

		}

		// The team flag is set only when the winning team is the local club, and it is never
		// cleared here.
		if (primeroTeam == clubLocal.getEquipo()) {

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCupStats" + Integer.toString(numLaps) + "Equipos", true);
			editor.commit();

		}

	}

	/**
	 * This needs uve and winnerText to exist already. Missing keys show frame 0 on both ticks and
	 * "-" as the winner.
	 */
	public void cargaVueltaStats() {

		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		boolean etapaLider = prefs.getBoolean("F1WorldCupStats" + Integer.toString(numLaps) + "Lider", false);
		// stopAnimation shows a fixed frame: frame 1 for a stage already won, frame 0 otherwise.
		if (etapaLider)
			uve[0].stopAnimation(1);
		else
			uve[0].stopAnimation(0);

		boolean etapaEquipos = prefs.getBoolean("F1WorldCupStats" + Integer.toString(numLaps) + "Equipos", false);
		if (etapaEquipos)
			uve[1].stopAnimation(1);
		else
			uve[1].stopAnimation(0);

		String ganaor = prefs.getString("F1WorldCupStats" + Integer.toString(numLaps) + "Winner", "-");
		winnerText.setText(ganaor);

	}

}
