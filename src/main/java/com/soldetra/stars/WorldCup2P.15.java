package com.soldetra.stars;

import android.content.SharedPreferences;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Race mode with five clubs (two local, three away), each fielding numChapas racers. Every
 * per-team array below is indexed by racer and sized to numChapas when a race is set up.
 */
public class WorldCup2P extends SimpleBaseGameActivity
implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

int[] bananasFuera;
int[] bananasFuera2;
int[] bananasFuera3;
int[] bananasLocal;
int[] bananasLocal2;

AnimatedSprite banderaMenu;
AnimatedSprite banderaMenu2P;

private AnimatedSprite casa[];
private AnimatedSprite casa2[];
boolean casaAcabo[];
boolean casaAcabo2[];
private Body casaBody[];
private Body casaBody2[];

AnimatedSprite casaMenu;
AnimatedSprite casaMenu2P;

Club clubFuera;
Club clubFuera2;
Club clubFuera3;
Club clubLocal;
Club clubLocal2;

Etapas etapa;

Sprite flechaDer1;
Sprite flechaDer2P;
Sprite flechaIzq1;
Sprite flechaIzq2P;
Sprite flechaRacersDer;
Sprite flechaRacersIzq;

private AnimatedSprite fuera[];
private AnimatedSprite fuera2[];
private AnimatedSprite fuera3[];
boolean fueraAcabo[];
boolean fueraAcabo2[];
boolean fueraAcabo3[];
private Body fueraBody[];
private Body fueraBody2[];
private Body fueraBody3[];

Jugador locales[];
Jugador locales2[];

private Scene mScene;
private ZoomCamera mSmoothCamera;

private Sprite menu;
private ITextureRegion menuTextureRegion;

Text nombrePais;
Text nombrePais2P;
Rectangle play;

SharedPreferences prefs;

Text racersTeamText;
private Sprite sel3;
private Rectangle selSound;
private AnimatedSprite uve[];

Jugador visitantes[];
Jugador visitantes2[];
Jugador visitantes3[];

Text winnerText;

/**
 * These defaults give the five slots the distinct clubs 0 to 4, matching the Club objects built at
 * the end of initMenu.
 */
int paisSelectCasa=0;
int paisSelectCasa2=2;
int paisSelectFuera=1;
int paisSelectFuera2=3;
int paisSelectFuera3=4;
int paisSelectFuera5=6;

/**
 * Racers per club. It sizes every per-racer array and is replaced by the stored value when a race
 * is resumed.
 */
private int numChapas=2;

boolean jugando=false;

int numLaps=2;

private void initMenu()
{
	// Mode 0 is Context.MODE_PRIVATE. All keys for this mode start with "F1WorldCup2P".
	prefs = getSharedPreferences("ParamsFormulaMachine", 0);
	boolean vueltaJugando = prefs.getBoolean("F1WorldCup2PJugando", false);
	int numRacers = prefs.getInt("F1WorldCup2PRacersTeam", 2);
	int numLapsTX = prefs.getInt("F1WorldCup2PLaps", 2);
	numLaps=numLapsTX;

	// Resume a race that was left in progress
	if(vueltaJugando)
	{
		numChapas=numRacers;
		numChapas=numChapas;
		numChapas=numChapas;
		numChapas=numChapas;
		numChapas=numChapas;

		int stage = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
		// Stored stages 0 to 8 each map to Etapas(stage, 5, 2). Any other value leaves etapa as it
		// was before this call.
		switch(stage)
		{
			case 0:
				etapa = new Etapas(0, 5, 2);
				break;
			case 1:
				etapa = new Etapas(1, 5, 2);
				break;
			case 2:
				etapa = new Etapas(2, 5, 2);
				break;
			case 3:
				etapa = new Etapas(3, 5, 2);
				break;
			case 4:
				etapa = new Etapas(4, 5, 2);
				break;
			case 5:
				etapa = new Etapas(5, 5, 2);
				break;
			case 6:
				etapa = new Etapas(6, 5, 2);
				break;
			case 7:
				etapa = new Etapas(7, 5, 2);
				break;
			case 8:
				etapa = new Etapas(8, 5, 2);
				break;
			default:
				break;
		}

		paisSelectCasa = prefs.getInt("F1WorldCup2PClubCasa", 0);
		paisSelectFuera = prefs.getInt("F1WorldCup2PClubFuera", 1);
		paisSelectCasa2 = prefs.getInt("F1WorldCup2PClubCasa2", 2);
		paisSelectFuera2 = prefs.getInt("F1WorldCup2PClubFuera2", 3);
		paisSelectFuera3 = prefs.getInt("F1WorldCup2PClubFuera3", 4);

		clubLocal = new Club(paisSelectCasa);
		clubFuera = new Club(paisSelectFuera);
		clubLocal2 = new Club(paisSelectCasa2);
		clubFuera2 = new Club(paisSelectFuera2);
		clubFuera3 = new Club(paisSelectFuera3);

		cargaNombresEditor();

		SharedPreferences.Editor editor = prefs.edit();
		// commit() writes synchronously, so the flag is cleared before the race rebuilds.
		editor.putBoolean("F1WorldCup2PAcabaDeJugar", false);
		editor.commit();

		// Arrays are sized from the stored racer count, which may differ from the default of 2.
		casa = new AnimatedSprite[numChapas];
		fuera = new AnimatedSprite[numChapas];
		casaBody = new Body[numChapas];
		fueraBody = new Body[numChapas];
		locales = new Jugador[numChapas];
		visitantes = new Jugador[numChapas];
		locales2 = new Jugador[numChapas];
		visitantes2 = new Jugador[numChapas];
		visitantes3 = new Jugador[numChapas];
		casaAcabo = new boolean[numChapas];
		fueraAcabo = new boolean[numChapas];
		casa2 = new AnimatedSprite[numChapas];
		fuera2 = new AnimatedSprite[numChapas];
		fuera3 = new AnimatedSprite[numChapas];
		casaBody2 = new Body[numChapas];
		fueraBody2 = new Body[numChapas];
		fueraBody3 = new Body[numChapas];
		casaAcabo2 = new boolean[numChapas];
		fueraAcabo2 = new boolean[numChapas];
		fueraAcabo3 = new boolean[numChapas];

		int i;
		for(i=0;i<numChapas;i++)
		{
			casa[i]=null;
			casaBody[i]=null;
			// The third Jugador argument gives each club its own block of four: 0, 4, 8, 12 and
			// 16. With numChapas = 2 the locales get 0 and 1, visitantes 4 and 5, and so on. The
			// blocks stay disjoint only while numChapas is at most 4.
			locales[i]=new Jugador(false, 0, i);
			casaAcabo[i]=false;
		}
		for(i=0;i<numChapas;i++)
		{
			fuera[i]=null;
			fueraBody[i]=null;
			visitantes[i]=new Jugador(false, 0, i+4);
			fueraAcabo[i]=false;
		}
		for(i=0;i<numChapas;i++)
		{
			casa2[i]=null;
			casaBody2[i]=null;
			casaAcabo2[i]=false;
			locales2[i]=new Jugador(false, 0, i+8);
		}
		for(i=0;i<numChapas;i++)
		{
			fuera2[i]=null;
			fueraBody2[i]=null;
			fueraAcabo2[i]=false;
			visitantes2[i]=new Jugador(false, 0, i+12);
		}
		for(i=0;i<numChapas;i++)
		{
			fuera3[i]=null;
			fueraBody3[i]=null;
			fueraAcabo3[i]=false;
			visitantes3[i]=new Jugador(false, 0, i+16);
		}

		bananasLocal = new int[numChapas];
		bananasFuera = new int[numChapas];
		bananasLocal2 = new int[numChapas];
		bananasFuera2 = new int[numChapas];
		bananasFuera3 = new int[numChapas];

		// On resume the count depends on racer type: 0 gives 12, 1 gives 8, and 2 or more gives 4.
		// A negative type matches no branch and keeps the array default of 0.
		for(i=0;i<numChapas;i++)
		{
			if(clubLocal.getTipo(i)==0)
			{
				bananasLocal[i]=12;
			}
			if(clubLocal.getTipo(i)==1)
			{
				bananasLocal[i]=8;
			}
			if(clubLocal.getTipo(i)>=2)
			{
				bananasLocal[i]=4;
			}
		}
		for(i=0;i<numChapas;i++)
		{
			if(clubLocal2.getTipo(i)==0)
			{
				bananasLocal2[i]=12;
			}
			if(clubLocal2.getTipo(i)==1)
			{
				bananasLocal2[i]=8;
			}
			if(clubLocal2.getTipo(i)>=2)
			{
				bananasLocal2[i]=4;
			}
		}
		for(i=0;i<numChapas;i++)
		{
			if(clubFuera.getTipo(i)==0)
			{
				bananasFuera[i]=12;
			}
			if(clubFuera.getTipo(i)==1)
			{
				bananasFuera[i]=8;
			}
			if(clubFuera.getTipo(i)>=2)
			{
				bananasFuera[i]=4;
			}
		}
		for(i=0;i<numChapas;i++)
		{
			if(clubFuera2.getTipo(i)==0)
			{
				bananasFuera2[i]=12;
			}
			if(clubFuera2.getTipo(i)==1)
			{
				bananasFuera2[i]=8;
			}
			if(clubFuera2.getTipo(i)>=2)
			{
				bananasFuera2[i]=4;
			}
		}
		for(i=0;i<numChapas;i++)
		{
			if(clubFuera3.getTipo(i)==0)
			{
				bananasFuera3[i]=12;
			}
			if(clubFuera3.getTipo(i)==1)
			{
				bananasFuera3[i]=8;
			}
			if(clubFuera3.getTipo(i)>=2)
			{
				bananasFuera3[i]=4;
			}
		}

		// Restores saved race progress, then goes straight to the race and skips the menu
		// entirely.
		cargaDatosVuelta();
		initMenu2();
		return;
	}

	// New game: always starts at stage 0.
	etapa = new Etapas(0, 5, 2);
	// 400, 240 is the centre of the 800 x 480 menu sprite.
	mSmoothCamera.setZoomFactor(1.2f);
	mSmoothCamera.setCenter(400f, 240f);
	jugando=false;

	menu = new Sprite(0f, 0f, 800f, 480f, menuTextureRegion, getVertexBufferObjectManager());

	// An invisible hit area over the play button in the menu art. Pressing dims it to 0.8 alpha,
	// and releasing starts the race.
	play = new Rectangle(537f, 372f, 220f, 79f, getVertexBufferObjectManager())
	{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown())
			{
				WorldCup2P.this.play.setAlpha(0.8f);
			}
			if (pSceneTouchEvent.isActionUp())
			{
				// Pick the remaining teams at random, each different from the ones already chosen
				Random r = new Random();
				// nextInt(5) yields 0 to 4, one value per club slot. Each draw rejects the values
				// already taken, so the five slots end up as a permutation of 0 to 4. The loops
				// always end, because at most four values are ever excluded.
				int elegido = r.nextInt(5);
				// If both chosen clubs are equal, the away club is redrawn so it differs from the
				// home club.
				if(WorldCup2P.this.paisSelectCasa==WorldCup2P.this.paisSelectFuera)
				{
					for(; elegido==WorldCup2P.this.paisSelectCasa; elegido=r.nextInt(5)) {}
					WorldCup2P.this.paisSelectFuera=elegido;
				}
				for(elegido=r.nextInt(5); elegido==WorldCup2P.this.paisSelectCasa
						|| elegido==WorldCup2P.this.paisSelectFuera; elegido=r.nextInt(5)) {}
				WorldCup2P.this.paisSelectCasa2=elegido;
				for(elegido=r.nextInt(5); elegido==WorldCup2P.this.paisSelectCasa
						|| elegido==WorldCup2P.this.paisSelectFuera || elegido==WorldCup2P.this.paisSelectCasa2; elegido=r.nextInt(5)) {}
				WorldCup2P.this.paisSelectFuera2=elegido;
				for(elegido=r.nextInt(5); elegido==WorldCup2P.this.paisSelectCasa
						|| elegido==WorldCup2P.this.paisSelectFuera || elegido==WorldCup2P.this.paisSelectCasa2
						|| elegido==WorldCup2P.this.paisSelectFuera2; elegido=r.nextInt(5)) {}
				WorldCup2P.this.paisSelectFuera3=elegido;
				// paisSelectFuera5 is drawn with no exclusions, so it may equal any other slot.
				elegido=r.nextInt(5);
				WorldCup2P.this.paisSelectFuera5=elegido;

				// clubLocal is not rebuilt here and keeps its current object.
				WorldCup2P.this.clubFuera=new Club(WorldCup2P.this.paisSelectFuera);
				WorldCup2P.this.clubLocal2=new Club(WorldCup2P.this.paisSelectCasa2);
				WorldCup2P.this.clubFuera2=new Club(WorldCup2P.this.paisSelectFuera2);
				WorldCup2P.this.clubFuera3=new Club(WorldCup2P.this.paisSelectFuera3);

				WorldCup2P.this.casa=new AnimatedSprite[WorldCup2P.this.numChapas];
				WorldCup2P.this.fuera=new AnimatedSprite[WorldCup2P.this.numChapas];
				WorldCup2P.this.casaBody=new Body[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraBody=new Body[WorldCup2P.this.numChapas];
				WorldCup2P.this.locales=new Jugador[WorldCup2P.this.numChapas];
				WorldCup2P.this.visitantes=new Jugador[WorldCup2P.this.numChapas];
				WorldCup2P.this.locales2=new Jugador[WorldCup2P.this.numChapas];
				WorldCup2P.this.visitantes2=new Jugador[WorldCup2P.this.numChapas];
				WorldCup2P.this.visitantes3=new Jugador[WorldCup2P.this.numChapas];
				WorldCup2P.this.casaAcabo=new boolean[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraAcabo=new boolean[WorldCup2P.this.numChapas];
				WorldCup2P.this.casa2=new AnimatedSprite[WorldCup2P.this.numChapas];
				WorldCup2P.this.fuera2=new AnimatedSprite[WorldCup2P.this.numChapas];
				WorldCup2P.this.fuera3=new AnimatedSprite[WorldCup2P.this.numChapas];
				WorldCup2P.this.casaBody2=new Body[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraBody2=new Body[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraBody3=new Body[WorldCup2P.this.numChapas];
				WorldCup2P.this.casaAcabo2=new boolean[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraAcabo2=new boolean[WorldCup2P.this.numChapas];
				WorldCup2P.this.fueraAcabo3=new boolean[WorldCup2P.this.numChapas];

				int i;
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					WorldCup2P.this.casa[i]=null;
					WorldCup2P.this.casaBody[i]=null;
					WorldCup2P.this.locales[i]=new Jugador(false, 0, i);
					WorldCup2P.this.casaAcabo[i]=false;
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					WorldCup2P.this.fuera[i]=null;
					WorldCup2P.this.fueraBody[i]=null;
					WorldCup2P.this.visitantes[i]=new Jugador(false, 0, i+4);
					WorldCup2P.this.fueraAcabo[i]=false;
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					WorldCup2P.this.casa2[i]=null;
					WorldCup2P.this.casaBody2[i]=null;
					WorldCup2P.this.casaAcabo2[i]=false;
					WorldCup2P.this.locales2[i]=new Jugador(false, 0, i+8);
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					WorldCup2P.this.fuera2[i]=null;
					WorldCup2P.this.fueraBody2[i]=null;
					WorldCup2P.this.fueraAcabo2[i]=false;
					WorldCup2P.this.visitantes2[i]=new Jugador(false, 0, i+12);
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					WorldCup2P.this.fuera3[i]=null;
					WorldCup2P.this.fueraBody3[i]=null;
					WorldCup2P.this.fueraAcabo3[i]=false;
					WorldCup2P.this.visitantes3[i]=new Jugador(false, 0, i+16);
				}

				WorldCup2P.this.bananasLocal=new int[WorldCup2P.this.numChapas];
				WorldCup2P.this.bananasFuera=new int[WorldCup2P.this.numChapas];
				WorldCup2P.this.bananasLocal2=new int[WorldCup2P.this.numChapas];
				WorldCup2P.this.bananasFuera2=new int[WorldCup2P.this.numChapas];
				WorldCup2P.this.bananasFuera3=new int[WorldCup2P.this.numChapas];

				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					if(WorldCup2P.this.clubLocal.getTipo(i)==0)
					{
						// On a new game every racer type gets the same count, numLaps * 15; for
						// example, 2 laps give 30. The resume path uses 12, 8 or 4 by type
						// instead.
						WorldCup2P.this.bananasLocal[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubLocal.getTipo(i)==1)
					{
						WorldCup2P.this.bananasLocal[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubLocal.getTipo(i)>=2)
					{
						WorldCup2P.this.bananasLocal[i]=WorldCup2P.this.numLaps*3*5;
					}
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					if(WorldCup2P.this.clubLocal2.getTipo(i)==0)
					{
						WorldCup2P.this.bananasLocal2[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubLocal2.getTipo(i)==1)
					{
						WorldCup2P.this.bananasLocal2[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubLocal2.getTipo(i)>=2)
					{
						WorldCup2P.this.bananasLocal2[i]=WorldCup2P.this.numLaps*3*5;
					}
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					if(WorldCup2P.this.clubFuera.getTipo(i)==0)
					{
						WorldCup2P.this.bananasFuera[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera.getTipo(i)==1)
					{
						WorldCup2P.this.bananasFuera[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera.getTipo(i)>=2)
					{
						WorldCup2P.this.bananasFuera[i]=WorldCup2P.this.numLaps*3*5;
					}
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					if(WorldCup2P.this.clubFuera2.getTipo(i)==0)
					{
						WorldCup2P.this.bananasFuera2[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera2.getTipo(i)==1)
					{
						WorldCup2P.this.bananasFuera2[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera2.getTipo(i)>=2)
					{
						WorldCup2P.this.bananasFuera2[i]=WorldCup2P.this.numLaps*3*5;
					}
				}
				for(i=0;i<WorldCup2P.this.numChapas;i++)
				{
					if(WorldCup2P.this.clubFuera3.getTipo(i)==0)
					{
						WorldCup2P.this.bananasFuera3[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera3.getTipo(i)==1)
					{
						WorldCup2P.this.bananasFuera3[i]=WorldCup2P.this.numLaps*3*5;
					}
					if(WorldCup2P.this.clubFuera3.getTipo(i)>=2)
					{
						WorldCup2P.this.bananasFuera3[i]=WorldCup2P.this.numLaps*3*5;
					}
				}

				// These keys are what the resume branch above reads back. The racer count is
				// written as 2 and the stage as 0, whatever numChapas holds.
				SharedPreferences.Editor editor = WorldCup2P.this.prefs.edit();
				editor.putInt("F1WorldCup2PClubCasa", WorldCup2P.this.paisSelectCasa);
				editor.putInt("F1WorldCup2PClubCasa2", WorldCup2P.this.paisSelectCasa2);
				editor.putInt("F1WorldCup2PClubFuera", WorldCup2P.this.paisSelectFuera);
				editor.putInt("F1WorldCup2PClubFuera2", WorldCup2P.this.paisSelectFuera2);
				editor.putInt("F1WorldCup2PClubFuera3", WorldCup2P.this.paisSelectFuera3);
				editor.putInt("F1WorldCup2PRacersTeam", 2);
				editor.putInt("F1WorldCup2PLaps", WorldCup2P.this.numLaps);
				editor.putInt("F1WorldCup2PEtapaJugando", 0);
				// Saved before the menu is torn down, so a later resume sees this race's clubs.
				editor.commit();

				// Tear down the menu before starting the race
				WorldCup2P.this.menu.setVisible(false);
				WorldCup2P.this.play.setVisible(false);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.menu);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.play);
				// Undoes the press dimming so the button is at full alpha if the menu is shown
				// again.
				WorldCup2P.this.play.setAlpha(1f);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.play);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaIzq1);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaIzq1);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaDer1);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaDer1);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaIzq2P);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaIzq2P);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaDer2P);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaDer2P);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaRacersIzq);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaRacersIzq);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.flechaRacersDer);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.flechaRacersDer);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.nombrePais);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.nombrePais2P);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.casaMenu);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.banderaMenu);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.casaMenu2P);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.banderaMenu2P);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.racersTeamText);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.winnerText);
				WorldCup2P.this.mScene.unregisterTouchArea(WorldCup2P.this.selSound);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.sel3);
				// Assumes uve holds at least two sprites.
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.uve[0]);
				WorldCup2P.this.mScene.detachChild(WorldCup2P.this.uve[1]);

				WorldCup2P.this.cargaNombresEditor();
				WorldCup2P.this.initMenu2();
				return true;
			}
			return true;
		}
	};

	// Attached before menu, so the menu art is drawn over it. Its own look never shows.
	play.setColor(0f, 0f, 0f);
	play.setAlpha(0.1f);
	play.setVisible(false);
	mScene.registerTouchArea(play);
	mScene.attachChild(play);
	mScene.attachChild(menu);

	// Clubs matching the default paisSelect values. They are rebuilt from the current selections
	// when play is released.
	clubLocal = new Club(0);
	clubFuera = new Club(1);
	clubLocal2 = new Club(2);
	clubFuera2 = new Club(3);
	clubFuera3 = new Club(4);

	initMenuRectangles();
}

}
