package com.soldetra.stars;
import android.content.Context;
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

/**
 * Two-player setup menu: each player picks a club (index 0..4), the lap count is set (1..3) and
 * music is toggled; arrows fade to 0.2 alpha at the end of their range.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener
{
	// Scene
	private Scene mScene;

	/**
	 * Home and away start on different clubs, 0 and 1.
	 */
	int paisSelectCasa = 0;
	int paisSelectFuera = 1;
	InterstitialAd interstitial;

	boolean musica = true;
	
	private Rectangle selSound;
	private Sprite sel3;
	private ITextureRegion sel3TextureRegion;
	AnimatedSprite casaMenu;
	AnimatedSprite casaMenu2P;
	Text nombrePais;
	Text nombrePais2P;
	Sprite flechaIzq1;
	Sprite flechaDer1;
	Sprite flechaIzq2P;
	Sprite flechaDer2P;
	private ITextureRegion flechaIzqTextureRegion;
	private ITextureRegion flechaDerTextureRegion;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2P;
	Sprite flechaRacersIzq;
	Sprite flechaRacersDer;
	int tipoEtapa = 0;
	
	Text racersTeamText;
	Text winnerText;
	private StrokeFont mStrokeFontPais;
	private AnimatedSprite[] uve;
	private TiledTextureRegion uveTextureRegion;
	Club clubLocal;
	Club clubFuera;
	SharedPreferences prefs;
	boolean shirtLocal = true;
	/**
	 * Lap count shown in racersTeamText; the arrows keep it within 1..3.
	 */
	int numLaps = 2;

	private void initMenuRectangles()
	{
		// UVE
		uve = new AnimatedSprite[2];
		// Two markers 168 pixels apart: x = 171 and x = 339.
		int xuv = 171;
		for (int i = 0; i <= 1; i++)
		{
			uve[i] = new AnimatedSprite(xuv, 314, this.uveTextureRegion,
					this.getVertexBufferObjectManager());
			xuv = xuv + 168;
			uve[i].setScale(0.3f);
			mScene.attachChild(uve[i]);
		}

		// NOMBRES PAISES
		nombrePais = new Text(126, 166, this.mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), getVertexBufferObjectManager());
		// The long initial string only sets how many characters this Text can hold; setText with a
		// longer name later would not fit, so the placeholder must stay at least as long as any
		// team name.
		nombrePais2P = new Text(126, 166, this.mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), getVertexBufferObjectManager());
		
		racersTeamText = new Text(600, 315, this.mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), getVertexBufferObjectManager());
		winnerText = new Text(180, 399, this.mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), getVertexBufferObjectManager());
		winnerText.setText("-");
		mScene.attachChild(winnerText);
		
		racersTeamText.setText("2");
		mScene.attachChild(racersTeamText);
		
		clubLocal = new Club(paisSelectCasa);
		clubFuera = new Club(paisSelectFuera);

		prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		// Key is "equipo" plus the club index; without a stored name the Club's own name is shown.
		String txEquipo = prefs.getString("equipo" + paisSelectCasa, clubLocal.getNombre());
		nombrePais.setText(txEquipo);
		// Centres the name on x = 210 using its width after setText; a 100-pixel name lands at x =
		// 160.
		nombrePais.setPosition(210 - (nombrePais.getWidth() / 2), 145);
		mScene.attachChild(nombrePais);

		String txEquipo2 = prefs.getString(	"equipo" + paisSelectFuera, clubFuera.getNombre());
		nombrePais2P.setText(txEquipo2);
		nombrePais2P.setPosition(210 - (nombrePais2P.getWidth() / 2), 145);
		mScene.attachChild(nombrePais2P);
		
		cargaVueltaStats();

		actualizaLocal();
		actualizaLocal2P();
		
		

		//
		// FLECHASSS
		//

		// 1 Players
		flechaIzq1 = new Sprite(405, 100, 124, 124, flechaIzqTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN moves the selection; returning true consumes the tap, false
				// lets other touch areas see it.
				if (pSceneTouchEvent.isActionDown()) {
					// Stepping left leaves room to step right again, so the opposite arrow is
					// restored to full alpha first.
					flechaDer1.setAlpha(1f);
					// Lower bound of the home club index; at 0 the tap does nothing and is not
					// consumed.
					if (paisSelectCasa > 0) {
						// Touch handlers run off the UI thread, so the interstitial is checked and
						// shown through runOnUiThread; nextInt(35) gives 0..34, so roughly one tap
						// in 35 shows a loaded ad.
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								int voleo = r.nextInt(35);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						paisSelectCasa--;
						clubLocal = new Club(paisSelectCasa);
						// The old sprites are detached before actualizaLocal runs with the new
						// club.
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);

						// Any club change resets the shirt choice to the home shirt.
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);

					} else {
						// ALpha izda
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
						}
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		};

		if (paisSelectCasa == 0) {
			flechaIzq1.setAlpha(0.2f);
		}
		flechaIzq1.setScale(0.5f);
		mScene.attachChild(flechaIzq1);
		mScene.registerTouchArea(flechaIzq1);

		
		
		// Flecha Derecha
		flechaDer1 = new Sprite(644, 100, 124, 124, flechaDerTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq1.setAlpha(1f);
					// Upper bound of the home club index is 4.
					if (paisSelectCasa < 4) {
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								int voleo = r.nextInt(35);
								if (interstitial.isLoaded() && voleo == 1) {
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
						if (paisSelectCasa == 4) {
							this.setAlpha(0.2f);
						} 
						reproducirSonido(11, 0.1f);

					} else {
						if (paisSelectCasa == 4) {
							this.setAlpha(0.2f);
						}
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		};
		if (paisSelectCasa == 5) {
			flechaDer1.setAlpha(0.2f);
		}
		flechaDer1.setScale(0.5f);
		mScene.attachChild(flechaDer1);
		mScene.registerTouchArea(flechaDer1);

		// 2P
		// Flecha Izquierda
		flechaIzq2P = new Sprite(405, 160, 124, 124, flechaIzqTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDer2P.setAlpha(1f);
					// Same rules as the home arrows, applied to the away club and its sprites.
					if (paisSelectFuera > 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								int voleo = r.nextInt(35);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						paisSelectFuera--;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(casaMenu2P);
						mScene.detachChild(banderaMenu2P);
						shirtLocal = true;
						actualizaLocal2P();
						if (paisSelectFuera == 0) {
							flechaIzq2P.setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);

					} else {
						// ALpha izda
						if (paisSelectFuera == 0) {
							flechaIzq2P.setAlpha(0.2f);
						}
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		};

		if (paisSelectFuera == 0) {
			flechaIzq2P.setAlpha(0.2f);
		}
		flechaIzq2P.setScale(0.5f);
		mScene.attachChild(flechaIzq2P);
		mScene.registerTouchArea(flechaIzq2P);

		// Flecha Derecha
		flechaDer2P = new Sprite(644, 160, 124, 124, flechaDerTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq2P.setAlpha(1f);
					if (paisSelectFuera < 4) {
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								int voleo = r.nextInt(35);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						paisSelectFuera++;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(casaMenu2P);
						mScene.detachChild(banderaMenu2P);
						shirtLocal = true;
						actualizaLocal2P();
						if (paisSelectFuera == 4) {
							this.setAlpha(0.2f);
						} 
						reproducirSonido(11, 0.1f);

					} else {
						if (paisSelectFuera == 4) {
							this.setAlpha(0.2f);
						}
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		};

		if (paisSelectFuera == 5) {
			flechaDer2P.setAlpha(0.2f);
		}
		flechaDer2P.setScale(0.5f);
		mScene.attachChild(flechaDer2P);
		mScene.registerTouchArea(flechaDer2P);

		// LAPS
		// Flecha Izquierda
		flechaRacersIzq = new Sprite(455, 258, 124, 124, flechaIzqTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaRacersDer.setAlpha(1f);
					// Lap count never drops below 1.
					if (numLaps > 1) {
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								// Lap arrows use their own odds: one in 50 here, one in 40 on the
								// right arrow.
								int voleo = r.nextInt(50);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						numLaps--;
						if (numLaps == 1) {
							if (Locale.getDefault().getLanguage().equals("es")){
								racersTeamText.setText("1");
							} else {
								racersTeamText.setText("1");
							}
							
						} if (numLaps == 2) {
							if (Locale.getDefault().getLanguage().equals("es")){
								racersTeamText.setText("2");
							} else {
								racersTeamText.setText("2");
							}
							// Moving to 2 laps, from either side, resets tipoEtapa to 0.
							tipoEtapa = 0;
						} if (numLaps == 3) {
							if (Locale.getDefault().getLanguage().equals("es")){
								racersTeamText.setText("3");
							} else {
								racersTeamText.setText("3");
							}
						}
						// Lap-dependent stats are reloaded after every change of numLaps.
						cargaVueltaStats();
						if (numLaps == 1) {
							flechaRacersIzq.setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);

					} else {
						// ALpha izda
						if (numLaps == 0) {
							flechaRacersIzq.setAlpha(0.2f);
						}
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		};

		if (numLaps == 0) {
			flechaRacersIzq.setAlpha(0.2f);
		}
		flechaRacersIzq.setScale(0.3f);
		mScene.attachChild(flechaRacersIzq);
		mScene.registerTouchArea(flechaRacersIzq);
		
		// Flecha Derecha
		flechaRacersDer = new Sprite(650, 258, 124, 124, flechaDerTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaRacersDer.setAlpha(1f);
					// Lap count never goes above 3; at the limit the tap is not consumed.
					if (numLaps < 3) {
						runOnUiThread(new Runnable() {
							public void run() {
								Random r = new Random();
								int voleo = r.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						numLaps++;
						if (numLaps == 2) {
							if (Locale.getDefault().getLanguage().equals("es")){
								racersTeamText.setText("2");
							} else {
								racersTeamText.setText("2");
							}
							tipoEtapa = 0;
						} if (numLaps == 3) {
							if (Locale.getDefault().getLanguage().equals("es")){
								racersTeamText.setText("3");
							} else {
								racersTeamText.setText("3");
							}
						}
						cargaVueltaStats();

						// After an increase the count is at least 2, so the left arrow is usable
						// again.
						flechaRacersIzq.setAlpha(1f);
						if (numLaps == 3) {
							this.setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (numLaps == 3) {
							flechaRacersDer.setAlpha(0.2f);
						}
					}
				
					
				} else {
					return false;
				}
				return false;
			}
		};

		if (numLaps == 3) {
			flechaRacersDer.setAlpha(0.2f);
		}
		flechaRacersDer.setScale(0.3f);
		mScene.attachChild(flechaRacersDer);
		mScene.registerTouchArea(flechaRacersDer);
		
		

		// SONIDOS MUSICA
		sel3 = new Sprite(655, 16, 82, 102, this.sel3TextureRegion,
				this.getVertexBufferObjectManager());
		mScene.attachChild(sel3);
		// Not attached to the scene, only registered below, so it acts as an invisible hit area
		// over the sound icon.
		selSound = new Rectangle(660, 56, 82, 102, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					// sel3 is visible exactly when music is off.
					if (musica) {
						sel3.setVisible(true);
						musica = false;
					} else {
						sel3.setVisible(false);
						musica = true;
					}
					// The new music state is applied before the click sound plays.
					ponerMusica(musica);
					reproducirSonido(11, 0.1f);

				} else {
					return false;
				}

				return true;
			}
		};
		mScene.registerTouchArea(selSound);
		// Syncs the icon with the starting music state, since no tap has happened yet.
		if (musica) { sel3.setVisible(false); } else { sel3.setVisible(true); }
		
		

	}

}
