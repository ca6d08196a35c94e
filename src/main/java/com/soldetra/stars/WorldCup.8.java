package com.soldetra.stars;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.InterstitialAd;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Activity for one cup race: five teams of numChapas pieces. Team 1 (locales) is driven by
 * on-screen controls and teams 2–5 by piensa(), taking turns 1→2→3→4→5→1.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	Etapas etapa;

	int etapaSelect=0;

	private ZoomCamera mSmoothCamera;
	InterstitialAd interstitial;
	
	

	private Sprite hudPendienteSubiendo,hudPendienteBajando;
	
	private Scene mScene;
	
	private Sprite sombra;
	private Text time;
	private PhysicsWorld mPhysicsWorld;
	ITextureRegion cespedTextureRegion,cesped1TextureRegion,cesped2TextureRegion,cesped3TextureRegion,	cesped4TextureRegion,cesped5TextureRegion,cesped6TextureRegion,cesped7TextureRegion,
	cesped8TextureRegion,cesped9TextureRegion;
	
	Club clubLocal,clubFuera;
	Club clubLocal2,clubFuera2;
	Club clubFuera3;
	Text textoInfo;
	Text textoInfo2;
	
	private StrokeFont mStrokeFontPeque;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontBig;
	
	Sprite lineas;
	
	

	Text pendienteText;
	
	private int quitarInfo=0;
	
	private boolean enMovimiento=false;
	

	boolean[] chapaLanzoL,chapaLanzoV;
	boolean[] chapaLanzoL2,chapaLanzoV2;
	boolean[] chapaLanzoV3;
	private int chapaTurnoL,chapaTurnoV,chapaTurnoL2,chapaTurnoV2,chapaTurnoV3;
	/**
	 * Grid setup and banana top-ups index pieces 0 and 1 directly.
	 */
	private int numChapas=2;
	int chapaSelectCasa=2;
	int chapaSelectFuera=2;
	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;
	
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	private AnimatedSprite[]	casa,fuera,casa2,fuera2,fuera3;
	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	
	int[] bananasLocal;
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;
	
	float posBolaX;
	float posBolaY;
	
	
	
	boolean jugando=false;
	
	/**
	 * The team whose turn it is, 1 to 5; team 1 is the one with on-screen controls.
	 */
	int turno=1;
	boolean lanzando1=false,lanzando2=false,lanzando3=false,lanzando4=false,lanzando5=false;
	boolean pulsoShot=false;
	
	boolean evento=false;
	boolean paseBueno=false;
	boolean bolaEnMovimiento=false;
	boolean tocoBola=false;
	boolean expulsado=false;
	boolean balonSelect=false;
	int tiroSelect;
	private int quitarClasificacion=0;
	int meteo=0;
	int ultimoEnTocar=0;
	boolean finMatch=false;
	HUD hud=new HUD();
	/**
	 * Measured in 0.1 s timer ticks, 13 is 1.3 s.
	 */
	int timeEspera=13;
	/**
	 * espera starts one past timeEspera so the equality check stays false until a shot resets
	 * espera to 0.
	 */
	int espera=timeEspera+1;
	int tipoEtapa=0;
	
	boolean seSalio=false;
	boolean salio=false;
	
	
	boolean seDirty=false;
	boolean dirty=false;
	
	boolean tocaMenosUno=false;
	boolean tocaMasUno=false;
	private Sprite selShotBanana;
	boolean tiroBanana=false;
	int ultimoTurno=0;
	boolean pensando=false;
	boolean haTirado=false;
	boolean tocaTierra=false;
	
	Rectangle reset;
	private StrokeFont mStrokeFont;
	
	/**
	 * -1 means nothing was touched; it is reset after every turn end.
	 */
	int queEquipoToco=-1;
	int cualToco=-1;
	TimerHandler relojJuego;
	int numMeta=0;
	String nomCiclistaMeta="";
	boolean yaLanzo=false;
	int primero=-1;
	int segundo=-1;
	int tercero=-1;
	
	boolean alLadoCompy=false;
	int numLaps=2;
	SharedPreferences prefs;
	
	int contadorPubli=14;
	boolean cargandoPubli=false;
	boolean cerroPubli=false;
	
	boolean tocoAlgo=false;
	int queToco=0;
	float vectorX,vectorY;//la fuerza que le das al tiro
	
	
	
	
	/**
	 * Resets every piece, picks the starting team and grid, builds the stage, HUD and physics,
	 * then registers the 0.1 s timer that runs the race. locales through visitantes3 and their
	 * finished-flag arrays must already hold numChapas entries.
	 */
	public void crearGame() {

		for (int i = 0; i < numChapas; i++) {
			
			locales[i].setPosObjetivo(-1);
			locales[i].setDamage(0);
			locales[i].setTocoIntermedio(true);
			locales[i].setVuelta(-1);
			casaAcabo[i]=false;

			locales2[i].setPosObjetivo(-1);
			locales2[i].setDamage(0);
			locales2[i].setTocoIntermedio(true);
			locales2[i].setVuelta(-1);
			casaAcabo2[i]=false;

			visitantes[i].setPosObjetivo(-1);
			visitantes[i].setDamage(0);
			visitantes[i].setTocoIntermedio(true);
			visitantes[i].setVuelta(-1);
			fueraAcabo[i]=false;

			visitantes2[i].setPosObjetivo(-1);
			visitantes2[i].setDamage(0);
			visitantes2[i].setTocoIntermedio(true);
			visitantes2[i].setVuelta(-1);
			fueraAcabo2[i]=false;

			visitantes3[i].setPosObjetivo(-1);
			visitantes3[i].setDamage(0);
			visitantes3[i].setTocoIntermedio(true);
			visitantes3[i].setVuelta(-1);
			fueraAcabo3[i]=false;

	}//for
		
		//METEO:0 SOL 1 LLUVIA 2 FUERTE 
		new Random();
		Random r=new Random();
		// saque is 2 to 5, so team 1 never opens the race. A turno of 2 puts team 1's pieces on
		// poles 5 and 10, the back of the grid.
		int saque=r.nextInt(4)+2;
		
		// the more leader points the player has, the sooner the player starts
		int stage=prefs.getInt("F1WorldCupEtapaJugando",0);
			// The thresholds grow with the stage. At stage 0, more than 17 leader points limits
			// saque to 2..4 and more than 23 forces 2; at stage 3 the limits are 68 and 92.
			if (locales[0].getPuntosLider()>(stage+1)*17)saque=r.nextInt(3)+2;
			// nextInt(1) always returns 0, so this sets saque to exactly 2.
			if (locales[0].getPuntosLider()>(stage+1)*23)saque=r.nextInt(1)+2;
		
		meteo=0;
		// The interstitial countdown, in team-1 turns, starts at 10..15.
		contadorPubli=r.nextInt(6)+10;
		if (tipoEtapa==0){
		
		chapaSelectCasa=0;chapaSelectFuera=0;chapaSelectCasa2=0;chapaSelectFuera2=0; chapaSelectFuera3=0;	
		
		turno=saque;
		// In turn order from the starting team (1→2→3→4→5→1), piece 0 of each team takes poles 1–5
		// and piece 1 takes poles 6–10. The starting team keeps piece 0 selected and every other
		// team selects piece numChapas-1. Index 1 is used directly, hence the numChapas>=2 guard.
		if (turno==1&&numChapas>=2) {chapaSelectFuera=numChapas-1;chapaSelectCasa2=numChapas-1;chapaSelectFuera2=numChapas-1;chapaSelectFuera3=numChapas-1;
		locales[0].setPole(1);locales[1].setPole(6);visitantes[0].setPole(2);visitantes[1].setPole(7);locales2[0].setPole(3);locales2[1].setPole(8);
		visitantes2[0].setPole(4);visitantes2[1].setPole(9);visitantes3[0].setPole(5);visitantes3[1].setPole(10);
	
		}
		if (turno==2&&numChapas>=2) {chapaSelectCasa=numChapas-1;chapaSelectCasa2=numChapas-1;chapaSelectFuera2=numChapas-1;chapaSelectFuera3=numChapas-1;
	
		visitantes[0].setPole(1);visitantes[1].setPole(6);locales2[0].setPole(2);locales2[1].setPole(7);visitantes2[0].setPole(3);visitantes2[1].setPole(8);
		visitantes3[0].setPole(4);visitantes3[1].setPole(9);locales[0].setPole(5);locales[1].setPole(10);
		
		}
		if (turno==3&&numChapas>=2) {chapaSelectFuera=numChapas-1;chapaSelectCasa=numChapas-1;chapaSelectFuera2=numChapas-1;chapaSelectFuera3=numChapas-1;
		locales2[0].setPole(1);locales2[1].setPole(6);visitantes2[0].setPole(2);visitantes2[1].setPole(7);visitantes3[0].setPole(3);visitantes3[1].setPole(8);
		locales[0].setPole(4);locales[1].setPole(9);visitantes[0].setPole(5);visitantes[1].setPole(10);
		
		}
		if (turno==4&&numChapas>=2) {chapaSelectCasa2=numChapas-1;chapaSelectCasa=numChapas-1;chapaSelectFuera=numChapas-1;chapaSelectFuera3=numChapas-1;
		
		visitantes2[0].setPole(1);visitantes2[1].setPole(6);visitantes3[0].setPole(2);visitantes3[1].setPole(7);locales[0].setPole(3);locales[1].setPole(8);
		visitantes[0].setPole(4);visitantes[1].setPole(9);locales2[0].setPole(5);locales2[1].setPole(10);
		}
	
		if (turno==5&&numChapas>=2) {chapaSelectCasa2=numChapas-1;chapaSelectCasa=numChapas-1;chapaSelectFuera=numChapas-1;chapaSelectFuera2=numChapas-1;
	
		visitantes3[0].setPole(1);visitantes3[1].setPole(6);locales[0].setPole(2);locales[1].setPole(7);visitantes[0].setPole(3);visitantes[1].setPole(8);
		locales2[0].setPole(4);locales2[1].setPole(9);visitantes2[0].setPole(5);visitantes2[1].setPole(10);
		
		}
		}//tipoetapa 0
	
			// Only stored values 0 to 8 build a stage; any other value leaves etapa as it was.
			switch (prefs.getInt("F1WorldCupEtapaJugando",0)){
			case 0:etapa=new Etapas(0,5,2);break;
			case 1:etapa=new Etapas(1,5,2);break;
			case 2:etapa=new Etapas(2,5,2);break;
			case 3:etapa=new Etapas(3,5,2);break;
			case 4:etapa=new Etapas(4,5,2);break;
			case 5:etapa=new Etapas(5,5,2);break;
			case 6:etapa=new Etapas(6,5,2);break;
			case 7:etapa=new Etapas(7,5,2);break;	
			case 8:etapa=new Etapas(8,5,2);break;		
			}
		
			 mSmoothCamera.setBounds(-150, -150, 3150, 1950);
			 mSmoothCamera.setBoundsEnabled(true);
			 mSmoothCamera.setZoomFactor(1.0f);
			
		mSmoothCamera.setCenter(etapa.getPosicionSalida(0).getX(),etapa.getPosicionSalida(0).getY());
	
		jugando=true;
		
		reproducirSonido(10,0.05f);
		
		chapaLanzoL = new boolean[numChapas];
		chapaLanzoV = new boolean[numChapas];
		
		chapaLanzoL2 = new boolean[numChapas];
		chapaLanzoV2 = new boolean[numChapas];
		chapaLanzoV3 = new boolean[numChapas];
		
		
		for (int i = 0; i < numChapas; i++) {
			chapaLanzoL[i] = false;
			chapaLanzoV[i] = false;
			
			chapaLanzoL2[i] = false;
			chapaLanzoV2[i] = false;
			chapaLanzoV3[i] = false;
			
		}
		// AndEngine sizes a Text's buffer from its first string. This long placeholder sets how
		// many characters the Text can hold, and later setText calls must stay within that length.
		textoInfo2 = new Text(228, 248, mStrokeFontBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		hud.attachChild(textoInfo2);
		textoInfo2.setColor(Color.YELLOW);
		textoInfo2.setVisible(false);
		
		 crearHudPendiente();
		  
	pendienteText = new Text(780, 470, mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
	pendienteText.setVisible(false);
	
	hud.attachChild(pendienteText);
		
		
		r.nextBoolean();
		balonSelect=r.nextBoolean();
		
		
		tiroSelect=2;
		
		Sprite bgSprite = new Sprite(0, 0, 1000, 600, cespedTextureRegion,getVertexBufferObjectManager());
		SpriteBackground background = new SpriteBackground(bgSprite);
		mScene.setBackground(background);
		if (etapa.getEtapa()==0){
			lineas = new Sprite(0, 0, 2000, 1200, cesped1TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==1){
			lineas = new Sprite(0, 0, 2000, 1200, cesped2TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==2){
			lineas = new Sprite(0, 0, 2000, 1200, cesped3TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==3){
			lineas = new Sprite(0, 0, 2000, 1200, cesped4TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==4){
			lineas = new Sprite(0, 0, 2000, 1200, cesped5TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==5){
			lineas = new Sprite(0, 0, 2000, 1200, cesped6TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==6){
			lineas = new Sprite(0, 0, 2000, 1200, cesped7TextureRegion,getVertexBufferObjectManager());
			// Stage 6 tints the background sprite black.
			bgSprite.setColor(Color.BLACK);
			}
			if (etapa.getEtapa()==7){
			lineas = new Sprite(0, 0, 2000, 1200, cesped8TextureRegion,getVertexBufferObjectManager()); 
			}
			if (etapa.getEtapa()==8){
			lineas = new Sprite(0, 0, 2000, 1200, cesped9TextureRegion,getVertexBufferObjectManager()); 
			}
		// Scaled 1.25 about its centre, the 2000x1200 sprite placed at 250,150 spans 0..2500 by
		// 0..1500 in world coordinates, inside the camera bounds of -150..3150 by -150..1950.
		lineas.setScale(1.25f);
		lineas.setPosition(250,150);
		mScene.attachChild(lineas);
		hud.setVisible(true);
		
		//textos informacion
		
		if (turno==1) {
			// This placeholder fixes textoInfo's capacity for the whole race, and the capacity
			// depends on the starting turno: the "VISITANT" strings are longer than the "LOCAL"
			// ones. Every later message, including a piece name plus score text, has to fit in it.
			textoInfo = new Text(228, 48, mStrokeFont, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		if (Locale.getDefault().getLanguage().equals("es"))
			textoInfo.setText("SALES");
		else textoInfo.setText("YOU PLAY");
		}
		if (turno==2) {
			textoInfo = new Text(228, 48, mStrokeFont, "VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		if (Locale.getDefault().getLanguage().equals("es"))
			textoInfo.setText("EQUIPO 2 SALE");
		else textoInfo.setText("TEAM 2 PLAY");
		}
		if (turno==3) {
			textoInfo = new Text(228, 48, mStrokeFont, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		if (Locale.getDefault().getLanguage().equals("es"))
			textoInfo.setText("EQUIPO 3 JUEGA");
		else textoInfo.setText("TEAM 3 PLAY");
		}
		if (turno==4) {
			textoInfo = new Text(228, 48, mStrokeFont, "VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		if (Locale.getDefault().getLanguage().equals("es"))
			textoInfo.setText("EQUIPO 4 JUEGA");
		else textoInfo.setText("TEAM 4 PLAY");
		}
		if (turno==5) {
			textoInfo = new Text(228, 48, mStrokeFont, "VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		if (Locale.getDefault().getLanguage().equals("es"))
			textoInfo.setText("EQUIPO 5 JUEGA");
		else textoInfo.setText("TEAM 5 PLAY");
		}
		// This centres the text on the 1000-wide HUD: x = 500 - width/2.
		textoInfo.setPosition(500 -textoInfo.getWidth()/2f, 50);
		hud.attachChild(textoInfo);
		quitarInfo=0;
		quitarClasificacion=0;
		
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ", new TextOptions(HorizontalAlign.CENTER),getVertexBufferObjectManager());
		GregorianCalendar ahora = new GregorianCalendar();
		ahora.set(1983, GregorianCalendar.JUNE, 8, 0, 0, 0);
	
		
		// A new world is built only when the previous race did not set F1WorldCupAcabaDeJugar;
		// otherwise mPhysicsWorld keeps what it already holds and is registered again below. The
		// world steps 30 times a second with zero gravity, no sleeping bodies, 8 velocity
		// iterations and 1 position iteration.
		boolean acabaDeJugar=prefs.getBoolean("F1WorldCupAcabaDeJugar", false);
		if (!acabaDeJugar)
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0,0), false,8,1);
		
		
		getVertexBufferObjectManager();
		chapaTurnoL=2;
		chapaTurnoV=2;
		chapaTurnoL2=2;
		chapaTurnoV2=2;
		chapaTurnoV3=2;
		if (tipoEtapa==1) {
			
			visitantes[0].setPosObjetivo(3);
			visitantes[0].setTiros(1);
			
			locales2[0].setPosObjetivo(7);
			locales2[0].setTiros(2);

			visitantes2[0].setPosObjetivo(10);
			visitantes2[0].setTiros(3);
		
			if (etapa.getEtapa()==0||etapa.getEtapa()==2||etapa.getEtapa()==3){
			
				// On stages 0, 2 and 3, the targets for locales2 and visitantes2 become objectives
				// 6 and 9 instead of 7 and 10.
				locales2[0].setPosObjetivo(6);
				locales2[0].setTiros(2);

				visitantes2[0].setPosObjetivo(9);
				visitantes2[0].setTiros(4);
				
			}
		
		int variar=r.nextInt(40)-20;
			
			// All three pieces share one random offset variar in -20..19, applied to both x and y
			// after 32 is subtracted from the objective centre. For example, a centre of (400,300)
			// with variar 5 places the piece at (373,273).
			etapa.setFuera(0,etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getX()-32+variar,etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getY()-32+variar);
			etapa.setCasa2(0,etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getX()-32+variar,etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getY()-32+variar);
			etapa.setFuera2(0,etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getX()-32+variar,etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getY()-32+variar);
			
			
		}//tipoEtapa==1
		
		//laterales
		initRacetrackBorders();
		initSombra();
		
		// fin laterales

		initChapas(false);
		
		
		posBolaX=0;
		posBolaY=0;
		initShotImaLocal();
		
		if (turno == 1)
		initChapasLocal();
		
		if (turno == 2)
		initChapasVisit();
		
		if (turno == 3)
			initChapasLocal2();
			
		if (turno == 4)
			initChapasVisit2();
		
		if (turno == 5)
			initChapasVisit3();
			
			rellenarHud();
		
		selShotBanana.setVisible(false);
		tiroBanana=false;
		// crear objetos
		initObjetos();
	
		crearZoom();
		initOnScreenControls();
		// sombra must already exist from initSombra before it is registered as a touch area.
		mScene.registerTouchArea(sombra);
		colocarStick();
		// The physics world is registered only after borders, pieces and objects have been
		// created.
		mScene.registerUpdateHandler(mPhysicsWorld);
		
		quitarClasificaciones();
		
		
		float xSeconds=0.1f;
		// This repeating 0.1 s tick drives the whole race: turn ends, scoring, AI moves and the
		// post-race sequence.
		relojJuego=new TimerHandler(xSeconds, true, new ITimerCallback() {
		// t counts ticks only after finMatch: cleanup at 0, physics reset at 8, text hidden at 10,
		// next stage stored at 15 and menu built at 16, about 1.6 s in all.
		int t=0;
		int canticos=0;
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				
			if (finMatch){
				if (t==0) {
					reproducirSonido(13, 0.2f);
					mPhysicsWorld.clearForces();
					 mScene.detachChild(sombra);
					 hud.detachChild(textoInfo);
					 canticos=59;
					 espera=timeEspera+1;
					 // 50 is already past 30, so the quitarInfo check does not hide the final
					 // message; t==10 hides it instead.
					 quitarInfo=50;
					 // -1 stops the standings counter. At t==10 it jumps to 1000, so it counts
					 // again but never reaches 1 or 80, and the standings on screen stay up.
					 quitarClasificacion=-1;
					 textoInfo.setVisible(true);
					 if (turno==1) {quitarChapasLocal();lanzando1=true;}
					 if (turno==2) {quitarChapasVisit();lanzando2=true;}
					 if (turno==3) {quitarChapasLocal2();lanzando3=true;}
					 if (turno==4) {quitarChapasVisit2();lanzando4=true;}
					 if (turno==5) {quitarChapasVisit3();lanzando5=true;}
					 quitarShotLocal();
				 }			 
				}//finmatch
				if (finMatch) t++;
				
				if (t==8){
					 mPhysicsWorld.reset();
				 		System.gc();
					Vector2 	l = Vector2Pool.obtain(6, 0);
						if (etapa.getEtapa()==0) l = Vector2Pool.obtain(-6, 0);
						
						Vector2Pool.recycle(l);
				 }
				if (t==10){
				 textoInfo.setVisible(false);
				 quitarClasificacion=1000;
				 }
				
				if (t==15) {
					quitarShotLocal();
					mSmoothCamera.setChaseEntity(null);
					mScene.unregisterUpdateHandler(mPhysicsWorld);
					int stage=prefs.getInt("F1WorldCupEtapaJugando",0);
					
					// Stage 8 is the last one: the cup is marked finished and the stored stage
					// stays 8. Otherwise the next stage index is stored. commit writes
					// synchronously, before the menu is built.
					if (stage==8) {guardaVueltaFinalStats();
					SharedPreferences.Editor editor = prefs.edit();
					   editor.putBoolean("F1WorldCupAcabada",true);
					   editor.commit();
					}
					else {stage++;	
					SharedPreferences.Editor editor = prefs.edit();
					   editor.putInt("F1WorldCupEtapaJugando",stage);
					   editor.commit();}
				
					switch (stage){
					case 0:etapa=new Etapas(0,5,2);break;
					case 1:etapa=new Etapas(1,5,2);break;
					case 2:etapa=new Etapas(2,5,2);break;
					case 3:etapa=new Etapas(3,5,2);break;
					case 4:etapa=new Etapas(4,5,2);break;
					case 5:etapa=new Etapas(5,5,2);break;
					case 6:etapa=new Etapas(6,5,2);break;
					case 7:etapa=new Etapas(7,5,2);break;	
					case 8:etapa=new Etapas(8,5,2);break;		
					}
				}
				if (t==16){ 
					cargaDatosVuelta();
					mScene.detachChild(lineas);
					 initMenu2();
				   }
				
				// espera is frozen while cargandoPubli is set, so no turn ends behind the ad.
				// cerroPubli restores the controls afterwards.
				if (!cargandoPubli) 
				espera++;
				
				if (cerroPubli) {
					cargandoPubli=false;
					cerroPubli=false;
					initOnScreenControls();
					colocarStick();
					sombra.setVisible(true);
				}
			    
			    if (quitarClasificacion>=0) quitarClasificacion++;
				quitarInfo++;
				canticos++;
				if (canticos==58) canticos=0;
				//quitarInfo
				if (quitarInfo==1) 
		 		 textoInfo.setVisible(true);
		 		if (quitarInfo==30) 
		 		 textoInfo.setVisible(false);
		 		// Standings appear when the counter reaches 1. During the race they are hidden at
		 		// 80 ticks (8 s).
		 		if (quitarClasificacion==1) 
		 		 mostrarClasificaciones();
		 		if (quitarClasificacion==80) 
		 		if (!finMatch) quitarClasificaciones();
		 		//fin quitarInfo
		 		
		 		
				
				if (!finMatch){
					
					//turno empieza en 1
					if (espera==timeEspera&&evento&&!seSalio&&!seDirty) espera=10;
					
					// When the selected piece has finished, a zero-force throw is recorded and
					// espera is set to timeEspera, so the turn-end block below runs in this same
					// tick and play passes on.
					if (turno==1&&casaAcabo[chapaSelectCasa]&&jugando){
						lanzando1=true;
						vectorX=0;
			    		  vectorY=0;
						jumpFace(2);
						espera=timeEspera;
					}
					if (turno==2&&fueraAcabo[chapaSelectFuera]&&jugando){
						lanzando2=true;
						vectorX=0;
			    		  vectorY=0;
						jumpFace(2);
						espera=timeEspera;
					}
					if (turno==3&&casaAcabo2[chapaSelectCasa2]&&jugando){
						lanzando3=true;
						vectorX=0;
			    		  vectorY=0;
						jumpFace(2);
						espera=timeEspera;
					}
					if (turno==4&&fueraAcabo2[chapaSelectFuera2]&&jugando){
						lanzando4=true;
						vectorX=0;
			    		  vectorY=0;
						jumpFace(2);
						espera=timeEspera;
					}
					if (turno==5&&fueraAcabo3[chapaSelectFuera3]&&jugando){
						lanzando5=true;
						vectorX=0;
			    		  vectorY=0;
						jumpFace(2);
						espera=timeEspera;
					}
					
					
					// The turn-end block runs once per throw, timeEspera ticks after a shot resets
					// espera to 0.
					if (espera==timeEspera&&!expulsado&&!seSalio&&!seDirty&&ultimoTurno<2)
					{
						
						mSmoothCamera.setChaseEntity(null);
						if (quitarInfo==1) 
			    		 textoInfo.setVisible(true);
			    		if (quitarInfo==30) 
			    		 textoInfo.setVisible(false);
						
						
					
				int sumamos=0;
					//1 mountain 2 volantes 3 intermedios 
					if (tocoAlgo&&tipoEtapa==0){
						if (queToco==1){
		
							if (etapa.estadoPuertos[numMeta]==0){
			    				reproducirSonido(10, 0.1f);

			    				textoInfo.setColor(Color.RED);
			    				if (Locale.getDefault().getLanguage().equals("es"))
			    					textoInfo.setText(nomCiclistaMeta+" CORONA, 25 PUNTOS");
			    				else textoInfo.setText(nomCiclistaMeta+" GET THE MOUNTAIN, 25 PTS");
			    				textoInfo.setPosition(30, 40);
			    				 
			    				quitarInfo=0;	
			    				quitarClasificacion=0;
			    			sumamos=sumamos+25;
			    				}//estadopuerto 0
			    				
							if (etapa.estadoPuertos[numMeta]==1){
							if (Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText(nomCiclistaMeta+" 18 PUNTOS");
							else textoInfo.setText(nomCiclistaMeta+" 18 POINTS");
							
			    				 textoInfo.setColor(Color.GREEN);
			    				textoInfo.setPosition(30, 40);
			    				quitarInfo=0;	
			    				sumamos=sumamos+18;
			    				}//estadopuerto 1
			    				
							if (etapa.estadoPuertos[numMeta]==2){
							if (Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText(nomCiclistaMeta+" 12 PUNTOS");
							else textoInfo.setText(nomCiclistaMeta+" 12 POINTS");
							   textoInfo.setColor(Color.YELLOW);
			    				textoInfo.setPosition(30, 40);
			    				quitarInfo=0;	
			    				quitarClasificacion=0;
			    			sumamos=sumamos+ 12;
			    				}//estadopuerto 2
							
							if (etapa.estadoPuertos[numMeta]==3){
							if (Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText(nomCiclistaMeta+" 6 PUNTOS");
							else textoInfo.setText(nomCiclistaMeta+" 6 POINTS");
				    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
				    				sumamos=sumamos+6;
				    				}//estadopuerto 3
							
							if (etapa.estadoPuertos[numMeta]==4){
				    		if (Locale.getDefault().getLanguage().equals("es"))
				    			textoInfo.setText(nomCiclistaMeta+" 1 PUNTO");
				    		else textoInfo.setText(nomCiclistaMeta+" 1 POINT");
				    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
				    				quitarClasificacion=0;
					    			sumamos++;
				    				}//estadopuerto 4
							etapa.setEstadoPuertos(numMeta,etapa.estadoPuertos[numMeta]+1);
							// queEquipoToco 1..5 selects locales, visitantes, locales2,
							// visitantes2 or visitantes3, and cualToco selects the piece within
							// that team.
							if (queEquipoToco==1)locales[cualToco].setPuntosMountain(locales[cualToco].getPuntosMountain()+sumamos);
							if (queEquipoToco==2)visitantes[cualToco].setPuntosMountain(visitantes[cualToco].getPuntosMountain()+sumamos);
							if (queEquipoToco==3)locales2[cualToco].setPuntosMountain(locales2[cualToco].getPuntosMountain()+sumamos);
							if (queEquipoToco==4)visitantes2[cualToco].setPuntosMountain(visitantes2[cualToco].getPuntosMountain()+sumamos);
							if (queEquipoToco==5)visitantes3[cualToco].setPuntosMountain(visitantes3[cualToco].getPuntosMountain()+sumamos);
							
							    int contadorAux=etapa.estadoPuertos[numMeta];
						}//toco=1
					
				
						if (queToco==2){
							if (etapa.estadoVolantes[numMeta]==0){
								reproducirSonido(10, 0.1f);
				    				if (Locale.getDefault().getLanguage().equals("es"))
				    					textoInfo.setText("SPRINT PARA "+nomCiclistaMeta+" , 25 PUNTOS");
				    				else textoInfo.setText(nomCiclistaMeta+" GET THE SPRINT, 25 PTS");
				    				
				    				 textoInfo.setColor(Color.GREEN);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
				    				quitarClasificacion=0;
					    	           sumamos=sumamos+25;
				    				}//estadovolante 0
				    				
								if (etapa.estadoVolantes[numMeta]==1){
								if (Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText(nomCiclistaMeta+" 18 PUNTOS");
								else textoInfo.setText(nomCiclistaMeta+" 18 POINTS");
				    				 textoInfo.setColor(Color.GREEN);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
					    	           sumamos=sumamos+18;
				    				}//estadovolante 1
				    				
								// From the third arrival on, sprint points are added without
								// changing textoInfo.
								if (etapa.estadoVolantes[numMeta]==2){
								 sumamos=sumamos+ 12;
			    				quitarClasificacion=0;
			    				}//estadovolante 2
								
								if (etapa.estadoVolantes[numMeta]==3){
				    		       sumamos=sumamos+6;
				    				}//estadovolante 3
								
								if (etapa.estadoVolantes[numMeta]==4){
					    	           sumamos++;
				    				}//estadovolante 4
								etapa.setEstadoVolantes(numMeta,etapa.estadoVolantes[numMeta]+1);
								if (queEquipoToco==1)locales[cualToco].setPuntosVolantes(locales[cualToco].getPuntosVolantes()+sumamos);
								if (queEquipoToco==2)visitantes[cualToco].setPuntosVolantes(visitantes[cualToco].getPuntosVolantes()+sumamos);
								if (queEquipoToco==3)locales2[cualToco].setPuntosVolantes(locales2[cualToco].getPuntosVolantes()+sumamos);
								if (queEquipoToco==4)visitantes2[cualToco].setPuntosVolantes(visitantes2[cualToco].getPuntosVolantes()+sumamos);
								if (queEquipoToco==5)visitantes3[cualToco].setPuntosVolantes(visitantes3[cualToco].getPuntosVolantes()+sumamos);
								
				    			 rellenarPosicionesVolantes();
								    int contadorAux=etapa.estadoVolantes[numMeta];
						}//toco=2
						
						
						// A line crossing counts only while the piece's intermediate flag is true,
						// and counting clears the flag. vuelta starts at -1, so with numLaps 2 the
						// counted crossings take it to 0, 1 and then 2, which finishes the piece.
						if (queToco==3){
							boolean finishLine=false;
							if (queEquipoToco==1&&locales[cualToco].isTocoIntermedio()) {
								locales[cualToco].setTocoIntermedio(false);
								locales[cualToco].setVuelta(locales[cualToco].getVuelta()+1);
							if (locales[cualToco].getVuelta()==numLaps) finishLine=true;
							}
							if (queEquipoToco==2&&visitantes[cualToco].isTocoIntermedio()) {
								visitantes[cualToco].setTocoIntermedio(false);
								visitantes[cualToco].setVuelta(visitantes[cualToco].getVuelta()+1);
								if (visitantes[cualToco].getVuelta()==numLaps)finishLine=true;
								} 
							if (queEquipoToco==3&&locales2[cualToco].isTocoIntermedio()) {
								locales2[cualToco].setTocoIntermedio(false);
								locales2[cualToco].setVuelta(locales2[cualToco].getVuelta()+1);
							if (locales2[cualToco].getVuelta()==numLaps) finishLine=true;
							}
							if (queEquipoToco==4&&visitantes2[cualToco].isTocoIntermedio()) {
								visitantes2[cualToco].setTocoIntermedio(false);
								visitantes2[cualToco].setVuelta(visitantes2[cualToco].getVuelta()+1);
								if (visitantes2[cualToco].getVuelta()==numLaps) finishLine=true;
								} 
							if (queEquipoToco==5&&visitantes3[cualToco].isTocoIntermedio()) {
								visitantes3[cualToco].setTocoIntermedio(false);
								visitantes3[cualToco].setVuelta(visitantes3[cualToco].getVuelta()+1);
								if (visitantes3[cualToco].getVuelta()==numLaps) finishLine=true;
								} 
							
							if (finishLine){
							
							// estadoMeta is the finishing order: places 0..4 earn 25, 18, 12, 6
							// and 1 leader points. Each of the first four places also adds one or
							// two bonus objects at a random objective from getNumObjetivos()-9 to
							// getNumObjetivos().
							if (etapa.estadoMeta==0){
								reproducirSonido(10, 0.1f);
				    				if (Locale.getDefault().getLanguage().equals("es"))
				    					textoInfo.setText(nomCiclistaMeta+" GANA LA CARRERA ");
				    				else textoInfo.setText("WINNER IS "+nomCiclistaMeta);
		    			      	      Random r=new Random();
		    			      	     int a=r.nextInt(10);
		    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
		    			      	     a=r.nextInt(10);
		    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
				    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
				    				quitarClasificacion=0;
					    	           
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider()+25);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider()+25);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider()+25);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider()+25);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider()+25);}
						    		 String nombre="";
				    			// Only the names of the first three finishers are stored in
				    			// preferences.
				    			if (queEquipoToco==1) {primero=locales[cualToco].getIndex(); nombre=clubLocal.getJugador(cualToco);}
				    			if (queEquipoToco==2) {primero=visitantes[cualToco].getIndex();nombre=clubFuera.getJugador(cualToco);}
				    			if (queEquipoToco==3) {primero=locales2[cualToco].getIndex(); nombre=clubLocal2.getJugador(cualToco);}
				    			if (queEquipoToco==4) {primero=visitantes2[cualToco].getIndex(); nombre=clubFuera2.getJugador(cualToco);}
				    			if (queEquipoToco==5) {primero=visitantes3[cualToco].getIndex(); nombre=clubFuera3.getJugador(cualToco);}
					    		SharedPreferences.Editor editor = prefs.edit();
					        		editor.putString("F1WorldCupPrimeroEtapa",nombre);
					        		editor.commit();
						}
							if (etapa.estadoMeta==1) {
								if (Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText("SEGUNDA PLAZA PARA "+nomCiclistaMeta);
				    			else textoInfo.setText("IN SECOND PLACE "+nomCiclistaMeta);
					    	           
				    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
		    			      	      Random r=new Random();
		    			      	     int a=r.nextInt(10);
		    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
				    				quitarInfo=0;	
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider()+18);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider()+18);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider()+18);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider()+18);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider()+18);}
						    		String nombre="";
				    				if (queEquipoToco==1) {segundo=locales[cualToco].getIndex(); nombre=clubLocal.getJugador(cualToco); }
				    				if (queEquipoToco==2) {segundo=visitantes[cualToco].getIndex(); nombre=clubFuera.getJugador(cualToco);}
				    				if (queEquipoToco==3) {segundo=locales2[cualToco].getIndex(); nombre=clubLocal2.getJugador(cualToco);}
				    				if (queEquipoToco==4) {segundo=visitantes2[cualToco].getIndex(); nombre=clubFuera2.getJugador(cualToco);}
				    				if (queEquipoToco==5) {segundo=visitantes3[cualToco].getIndex(); nombre=clubFuera3.getJugador(cualToco);}
						    		SharedPreferences.Editor editor = prefs.edit();
						        		editor.putString("F1WorldCupSegundoEtapa",nombre);
						        		editor.commit();					
							}
							
							if (etapa.estadoMeta==2) {
								if (Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText("TERCERO "+nomCiclistaMeta);
					    			else textoInfo.setText("THIRD IS "+nomCiclistaMeta);
				    				 textoInfo.setColor(Color.YELLOW);
			    				textoInfo.setPosition(30, 40);
	    			      	      Random r=new Random();
	    			      	     int a=r.nextInt(10);
	    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
	    			      	    a=r.nextInt(10);
	    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
			    				quitarInfo=0;	
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider()+12);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider()+12);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider()+12);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider()+12);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider()+12);}
			    		         
			    		         String nombre="";
								if (queEquipoToco==1) {tercero=locales[cualToco].getIndex(); 
						    		nombre=clubLocal.getJugador(cualToco);
								}
								if (queEquipoToco==2) {tercero=visitantes[cualToco].getIndex(); 
						    		nombre=clubFuera.getJugador(cualToco);
								}
								if (queEquipoToco==3) {tercero=locales2[cualToco].getIndex(); 
						    		nombre=clubLocal2.getJugador(cualToco);
								}
								if (queEquipoToco==4) {tercero=visitantes2[cualToco].getIndex(); 
						    		nombre=clubFuera2.getJugador(cualToco);
								}
								if (queEquipoToco==5) {tercero=visitantes3[cualToco].getIndex(); 
						    		nombre=clubFuera3.getJugador(cualToco);
								}
						    		SharedPreferences.Editor editor = prefs.edit();
						        		editor.putString("F1WorldCupTerceroEtapa",nombre);
						        		editor.commit();
							}
							
							if (etapa.estadoMeta==3) {
								if (Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText("CUARTA PLAZA PARA "+nomCiclistaMeta);
								else textoInfo.setText("FOURTH POSITION FOR "+nomCiclistaMeta);
					    			
					    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
		    			      	      Random r=new Random();
		    			      	     int a=r.nextInt(10);
		    			      	     crearObjetoMasUno(etapa.getNumObjetivos()-a,0);
				    				quitarInfo=0;	
				    				
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider()+6);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider()+6);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider()+6);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider()+6);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider()+6);}
			    		         // With one piece per team the race ends when the fourth piece
			    		         // finishes; otherwise it ends with the fifth.
			    		         if (numChapas==1){
					    				SharedPreferences.Editor editor = prefs.edit();
				   						editor.putBoolean("F1WorldCupJugando",true);
									   editor.putBoolean("F1WorldCupAcabaDeJugar",true);
									   editor.commit();
			    		          hudPendienteSubiendo.setVisible(false);
			    		          hudPendienteBajando.setVisible(false);
			 							quitarToqueZoom();
			 							deleteChapas();
			 							deleteObjetos();
			 							deleteParedes();
			 							rellenarPosicionesLider(true);
			 							if (etapaSelect==3) {guardaVueltaStats();}
			 							finMatch=true;
			 							jugando=false;
			    		         }
			    		         
							}//estadometa 3
							
							
							if (etapa.estadoMeta==4) {
								if (Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText("QUINTA PLAZA PARA "+nomCiclistaMeta);
						   		         
						   			else textoInfo.setText("FIFTH POSITION FOR "+nomCiclistaMeta);
					    			
					    				 textoInfo.setColor(Color.YELLOW);
				    				textoInfo.setPosition(30, 40);
				    				quitarInfo=0;	
				    				
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[chapaSelectCasa].setPuntosLider(locales[chapaSelectCasa].getPuntosLider()+1);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[chapaSelectFuera].setPuntosLider(visitantes[chapaSelectFuera].getPuntosLider()+1);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[chapaSelectCasa2].setPuntosLider(locales2[chapaSelectCasa2].getPuntosLider()+1);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[chapaSelectFuera2].setPuntosLider(visitantes2[chapaSelectFuera2].getPuntosLider()+1);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[chapaSelectFuera3].setPuntosLider(visitantes3[chapaSelectFuera3].getPuntosLider()+1);}
			    		       
	    						 	// When the race ends, every team gets two more bananas for
	    						 	// pieces 0 and 1. These indexes assume at least two pieces.
	    						 	bananasLocal[0]=bananasLocal[0]+2;
	    						 	bananasLocal[1]=bananasLocal[1]+2;
	    						 	bananasFuera[0]=bananasFuera[0]+2;
	    						 	bananasFuera[1]=bananasFuera[1]+2;
	    						 	
	    						 	bananasLocal2[0]=bananasLocal2[0]+2;
	    						 	bananasLocal2[1]=bananasLocal2[1]+2;
	    						 	bananasFuera2[0]=bananasFuera2[0]+2;
	    						 	bananasFuera2[1]=bananasFuera2[1]+2;
	    						 	
	    						 	bananasFuera3[0]=bananasFuera3[0]+2;
	    						 	bananasFuera3[1]=bananasFuera3[1]+2;
			    		          hudPendienteSubiendo.setVisible(false);
			    		          hudPendienteBajando.setVisible(false);
			    		          quitarToqueZoom();
		    			
								rellenarPosicionesLider(true);
								
								
				  	    		deleteChapas();
 								deleteObjetos();
 								deleteParedes();
								
								
			         	    	// Setting F1WorldCupAcabaDeJugar here makes the next crearGame
			         	    	// skip creating a physics world.
			         	    	SharedPreferences.Editor editor = prefs.edit();
				   			editor.putBoolean("F1WorldCupJugando",true);
							   editor.putBoolean("F1WorldCupAcabaDeJugar",true);
							   editor.commit();
							   
							   if (etapaSelect==3) {guardaVueltaStats();}
							   
 								jugando=false;
								finMatch=true;
			    		         
							}//estadometa 4
							etapa.setEstadoMeta(etapa.estadoMeta+1);
						}//final line
						}//TOCO=3
						// These are cleared so that each touch is scored only once.
						tocoAlgo=false;
						queToco=0;
						queEquipoToco=-1;
						cualToco=-1;
					}//tocoAlgo
					
					
					yaLanzo=false;
					boolean borra=false;
					
					// This is the turn handoff. The blocks run in order 1 to 5 and each one can
					// advance turno, but all lanzando flags are cleared after the chain, so no
					// flag carries over into the next tick.
					if (tipoEtapa!=2&&jugando){
					if (lanzando1&&turno==1)
					{
						if (locales[chapaSelectCasa].getMazazo()>0)
							locales[chapaSelectCasa].setMazazo(locales[chapaSelectCasa].getMazazo()-1);
							locales[chapaSelectCasa].setToquesDesdeMountain(locales[chapaSelectCasa].getToquesDesdeMountain()+1);
							locales[chapaSelectCasa].setToquesDesdeVolante(locales[chapaSelectCasa].getToquesDesdeVolante()+1);
							locales[chapaSelectCasa].setTirosFueraSeguidos(0);
						
						
						// tocaMasUno gives the same team another throw. initShotImaLocal and the
						// team's initChapas method run again and the piece's thrown flag is
						// cleared, but turno does not change.
						if (tocaMasUno) {
							initShotImaLocal();
							initChapasLocal();
							if (tocaMasUno) {tocaMasUno=false;chapaLanzoL[chapaSelectCasa]=false; 
							}
							
							 }//masuno
						else {
							// A finished piece no longer adds to its shot count.
							if (!casaAcabo[chapaSelectCasa])
							locales[chapaSelectCasa].setTiros(locales[chapaSelectCasa].getTiros()+1);
							// chapaTurnoL counts down. At 0 it wraps to numChapas-1 and every
							// piece of the team is marked as not yet thrown.
							chapaTurnoL--;
							if (chapaTurnoL==0) {chapaTurnoL=numChapas-1;
							for (int i=0;i<numChapas;i++)
							chapaLanzoL[i] = false;	
							}
							turno=2;
							
						/*
						 * TURNO 2
						 */
						initShotImaLocal();
						initChapasVisit();
						cambiarVisitante();
						// A posObjetivo of -1, the value crearGame gives every piece, makes the
						// pieces get deleted here. They are rebuilt by initChapas(false) after
						// their positions are saved below.
						if (visitantes[chapaSelectFuera].getPosObjetivo()==-1) {//no tienes
							mSmoothCamera.setChaseEntity(null);
							deleteChapas();
							System.gc();
							 
							borra=true;
						}
							
						}//nomasuno
					}//lanza1
					if (lanzando2&&turno==2)
					{
						if (visitantes[chapaSelectFuera].getMazazo()>0)
							visitantes[chapaSelectFuera].setMazazo(visitantes[chapaSelectFuera].getMazazo()-1);
							visitantes[chapaSelectFuera].setToquesDesdeMountain(visitantes[chapaSelectFuera].getToquesDesdeMountain()+1);
							visitantes[chapaSelectFuera].setToquesDesdeVolante(visitantes[chapaSelectFuera].getToquesDesdeVolante()+1);
							visitantes[chapaSelectFuera].setTirosFueraSeguidos(0);
							
						
						if (tocaMasUno) {
							initShotImaLocal();
							
							initChapasVisit();
							if (tocaMasUno) {tocaMasUno=false;chapaLanzoV[chapaSelectFuera]=false; 
							}
							
							 }//masuno
						else {
							if (!fueraAcabo[chapaSelectFuera])
							visitantes[chapaSelectFuera].setTiros(visitantes[chapaSelectFuera].getTiros()+1);
							chapaTurnoV--;
							if (chapaTurnoV==0) {chapaTurnoV=numChapas-1;
							for (int i=0;i<numChapas;i++)
							chapaLanzoV[i] = false;	
							}
							turno=3;
							/*
							 * TURNO 3
							 */
							
							
							initShotImaLocal();
							initChapasLocal2();
							cambiarLocal2();
							if (locales2[chapaSelectCasa2].getPosObjetivo()==-1){
								mSmoothCamera.setChaseEntity(null);
								deleteChapas();
								System.gc();
								
								borra=true;
							}
							
							
						}//nomasuno
					}//lanza2
					
					
					if (lanzando3&&turno==3)
					{
						if (locales2[chapaSelectCasa2].getMazazo()>0)
							locales2[chapaSelectCasa2].setMazazo(locales2[chapaSelectCasa2].getMazazo()-1);
							locales2[chapaSelectCasa2].setToquesDesdeMountain(locales2[chapaSelectCasa2].getToquesDesdeMountain()+1);
							locales2[chapaSelectCasa2].setToquesDesdeVolante(locales2[chapaSelectCasa2].getToquesDesdeVolante()+1);
							locales2[chapaSelectCasa2].setTirosFueraSeguidos(0);
						
						
						if (tocaMasUno) {
							initShotImaLocal();
							initChapasLocal2();
							if (tocaMasUno) {tocaMasUno=false;chapaLanzoL2[chapaSelectCasa2]=false; 
							}
							
							 }//masuno
						else {
							if (!casaAcabo2[chapaSelectCasa2])
							locales2[chapaSelectCasa2].setTiros(locales2[chapaSelectCasa2].getTiros()+1);
							chapaTurnoL2--;
							if (chapaTurnoL2==0) {chapaTurnoL2=numChapas-1;
							for (int i=0;i<numChapas;i++)
							chapaLanzoL2[i] = false;	
							}
							turno=4;
							/*
							 * turno 4
							 */
							initShotImaLocal();
							initChapasVisit2();
							cambiarVisitante2();
							if (visitantes2[chapaSelectFuera2].getPosObjetivo()==-1)
							{mSmoothCamera.setChaseEntity(null);
								deleteChapas();
								System.gc();
							
							borra=true;}
							
				
						}//nomasuno
					}//lanza3
					
					
					if (lanzando4&&turno==4)
					{
						if (visitantes2[chapaSelectFuera2].getMazazo()>0)
							visitantes2[chapaSelectFuera2].setMazazo(visitantes2[chapaSelectFuera2].getMazazo()-1);
							visitantes2[chapaSelectFuera2].setToquesDesdeMountain(visitantes2[chapaSelectFuera2].getToquesDesdeMountain()+1);
							visitantes2[chapaSelectFuera2].setToquesDesdeVolante(visitantes2[chapaSelectFuera2].getToquesDesdeVolante()+1);
							visitantes2[chapaSelectFuera2].setTirosFueraSeguidos(0);
						
						
						if (tocaMasUno) {
							initShotImaLocal();
							initChapasVisit2();
							if (tocaMasUno) {tocaMasUno=false;chapaLanzoV2[chapaSelectFuera2]=false; 
							 }
							
							 }//masuno
						else {
							if (!fueraAcabo2[chapaSelectFuera2])
							visitantes2[chapaSelectFuera2].setTiros(visitantes2[chapaSelectFuera2].getTiros()+1);
							chapaTurnoV2--;
							if (chapaTurnoV2==0) {chapaTurnoV2=numChapas-1;
							for (int i=0;i<numChapas;i++)
							chapaLanzoV2[i] = false;	
							}
							turno=5;
							/*
							 * TURNO5
							 */
							initShotImaLocal();
							initChapasVisit3();
							cambiarVisitante3();
							if (visitantes3[chapaSelectFuera3].getPosObjetivo()==-1)
							 {mSmoothCamera.setChaseEntity(null);
								deleteChapas();
								System.gc();
							
							borra=true;
							}
							
						
						}//nomasuno
					}//lanza4
					
					
					if (lanzando5&&turno==5)
					{
						if (visitantes3[chapaSelectFuera3].getMazazo()>0)
							visitantes3[chapaSelectFuera3].setMazazo(visitantes3[chapaSelectFuera3].getMazazo()-1);
							visitantes3[chapaSelectFuera3].setToquesDesdeMountain(visitantes3[chapaSelectFuera3].getToquesDesdeMountain()+1);
							visitantes3[chapaSelectFuera3].setToquesDesdeVolante(visitantes3[chapaSelectFuera3].getToquesDesdeVolante()+1);
							visitantes3[chapaSelectFuera3].setTirosFueraSeguidos(0);
						
						
						if (tocaMasUno) {
							initShotImaLocal();
							initChapasVisit();
						
							if (tocaMasUno) {tocaMasUno=false;chapaLanzoV3[chapaSelectFuera3]=false; 
							}
							
							 }//masuno
						else {
							if (!fueraAcabo3[chapaSelectFuera3])
							visitantes3[chapaSelectFuera3].setTiros(visitantes3[chapaSelectFuera3].getTiros()+1);
							chapaTurnoV3--;
							if (chapaTurnoV3==0) {chapaTurnoV3=numChapas-1;
							for (int i=0;i<numChapas;i++)
							chapaLanzoV3[i] = false;	
							}
							turno=1;
						
							/*
							 * turno 1
							 */
							initShotImaLocal();
							initChapasLocal();
							cambiarLocal();
	
							if (locales[chapaSelectCasa].getPosObjetivo()==-1){
								mSmoothCamera.setChaseEntity(null);
								deleteChapas();
								System.gc();
								
								borra=true;
							}
							
							
						}//nomasuno
					}//lanza5
					
					}//no es 2
					
					
					// guarda las posiciones actuales de las chapas en la etapa
					int i;
					// Positions are saved into etapa before a possible rebuild, and only for
					// pieces with posObjetivo 0 or more, so rebuilt pieces start where they stood.
					for (i=0;i<numChapas;i++)
						if (locales[i].getPosObjetivo()>=0) etapa.setCasa(i,casa[i].getX(),casa[i].getY());
						
						for (i=0;i<numChapas;i++)
						if (visitantes[i].getPosObjetivo()>=0) etapa.setFuera(i,fuera[i].getX(),fuera[i].getY());
						
						for (i=0;i<numChapas;i++)
						if (locales2[i].getPosObjetivo()>=0) etapa.setCasa2(i,casa2[i].getX(),casa2[i].getY());
						
						for (i=0;i<numChapas;i++)
						if (visitantes2[i].getPosObjetivo()>=0) etapa.setFuera2(i,fuera2[i].getX(),fuera2[i].getY());

						for (i=0;i<numChapas;i++)
						if (visitantes3[i].getPosObjetivo()>=0) etapa.setFuera3(i,fuera3[i].getX(),fuera3[i].getY());

				if (borra) 
				initChapas(false);
				
				//reset
					tocoAlgo=false;
					queToco=0;
					queEquipoToco=-1;
					cualToco=-1;
					pensando=false;
					tocaTierra=false;
					paseBueno=false;
					lanzando2=false;
					lanzando1=false;
					lanzando3=false;
					lanzando4=false;
					lanzando5=false;
					ultimoEnTocar=0;
					alLadoDeCompy();
					// Only turno 1 gets on-screen controls. For the other teams, sombra is tinted
					// with a club colour when alLadoCompy holds, and translucent green otherwise.
					if (turno==1) {
						initOnScreenControls();
					}
					else {
					Color c=new Color(Color.BLACK); 
					
					if (turno==2) c=clubLocal2.getColor1();
					if (turno==3) c=clubFuera.getColor1();
					if (turno==4) c=clubFuera2.getColor1();
					if (turno==5) c=clubFuera3.getColor1();
					if (alLadoCompy) sombra.setColor(c);
					else
					sombra.setColor(0,1,0f,0.8f);
					
					}
					
					enMovimiento=false;
					tocoBola=false;
					tiroSelect=2;
					
					if (turno==1) {
						   // The camera jumps to the piece's next objective, wrapping to 1 past
						   // getNumObjetivos(). For example, with 40 objectives, position 40 gives
						   // 41, which wraps to 1. Objective 0 is never chosen by the wrap, and
						   // getObjetivos() is indexed up to getNumObjetivos() inclusive.
						   int objePlayer=locales[chapaSelectCasa].getPosObjetivo()+1;
				        	if (objePlayer>etapa.getNumObjetivos()) objePlayer=1;
				        mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(),etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
				        	
				        	//ANUNCIO//
							runOnUiThread(new Runnable() {
						 	     @Override
						 	     public void run() {
						 	    	 
						 	    	 contadorPubli--;
						 	    	if (interstitial.isLoaded()&&contadorPubli<=0){
						 	    		cargandoPubli=true;
						 	    		Random r=new Random();
						 	    		contadorPubli=r.nextInt(6)+10;
						 	    		interstitial.show();
						 	    	}
						 	     }
						 	});
						
						
					}
					else {
						Random r=new Random();
					 	 int a=r.nextInt(200);
					 	 int m=r.nextInt(etapa.getProbLluvia());
					
					 	 // Weather changes only when a + 2m + p > 204, with a in 0..199, m in
					 	 // 0..p-1 and p from getProbLluvia(). The largest sum is 197 + 3p, so a p
					 	 // of 2 or less never changes the weather, and p = 10 allows sums up to
					 	 // 227. nextInt throws if p is 0 or less.
					 	 if ((a+((m*2)+etapa.getProbLluvia()))>204)
					 	 {
					 		 // Transitions are 0 to 1, 1 to 2 or -1 on coin flips, and 2 to -1 on
					 		 // a coin flip. The 2 check runs before the 1-to-2 step and the 0
					 		 // check runs last, so one pass moves at most one state. No branch
					 		 // leaves -1, so once the sun comes out the weather stays fixed for
					 		 // the race.
					 		 if (meteo==2&&r.nextBoolean()) {
					 			meteo=-1; 
					 			ponerTexto("ESCAMPA, SALE EL SOL","THE SUN COMES OUT","LE SOLEIL APPARE\u00ceT","SAI O SOL","IL SOLE SORGE");textoInfo.setColor(Color.YELLOW);}//sale el sol
					 		 if (meteo==1&&r.nextBoolean()){ ponerTexto("LLUVIA FUERTE","HEAVY RAIN","FORTE PLUIE","CHUVA FORTE","PIOGGIA FORTE");textoInfo.setColor(0.0f, 0.2f, 0.9f); reproducirSonido(9,1.0f); meteo=2;}
					 		 if (meteo==1&&r.nextBoolean()) {meteo=-1; 
					 		 ponerTexto("ESCAMPA, SALE EL SOL","THE SUN COMES OUT","LE SOLEIL APPARE\u00ceT","SAI O SOL","IL SOLE SORGE");textoInfo.setColor(Color.YELLOW);}//sale el sol
					 		 
					 		 if (meteo==0){ meteo=1; ponerTexto("EMPIEZA A LLOVER","IT STARTS TO RAIN","IL SE MET 'A PLEUVOIR","COME\u00c7A A CHOVER","COMINCIA A PIOVERE");textoInfo.setColor(0.1f, 0.4f, 0.8f);
					 		 reproducirSonido(9,1.0f);}//empieza a llover
					 		 if (meteo>0)reproducirSonido(9,1.0f);
					 	 }//si llueve
						
					}
					
					if (turno==2) {
						   int objePlayer=visitantes[chapaSelectFuera].getPosObjetivo()+1;
				        	if (objePlayer>etapa.getNumObjetivos()) objePlayer=1;
				        mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(),etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						
						}//turno 2
					
					if (turno==3) {
						 int objePlayer=locales2[chapaSelectCasa2].getPosObjetivo()+1;
				        	if (objePlayer>etapa.getNumObjetivos()) objePlayer=1;
				        mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(),etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						
						}//turno 3
					if (turno==4) {
						 int objePlayer=visitantes2[chapaSelectFuera2].getPosObjetivo()+1;
				        	if (objePlayer>etapa.getNumObjetivos()) objePlayer=1;
				        mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(),etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						
						}//turno 4
					if (turno==5) {
						 int objePlayer=visitantes3[chapaSelectFuera3].getPosObjetivo()+1;
				        	if (objePlayer>etapa.getNumObjetivos()) objePlayer=1;
				        mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(),etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						
						}//turno 5
				
					colocarStick();
					bolaEnMovimiento=false;
					salio=false;
					dirty=false;
					seSalio=false;
					seDirty=false;
					tocaMasUno=false;
					tocaMenosUno=false;
					selShotBanana.setVisible(false);
					tiroBanana=false;
					Random rand = new Random();
					// With two pieces, voleo is 0..7, so an object is created on a quarter of turn
					// ends. On tipoEtapa 1 it is 0..2, giving two chances in three.
					int voleo=rand.nextInt((numChapas*4));
					if (tipoEtapa==1){
						rellenarPosicionesCRIParcial();

						voleo=rand.nextInt(3);
					}
					if (voleo==0||voleo==1)
					crearObjeto();
				
				}//espera==timeEspera
				
				//turnos de la IA
				if (turno==2&&!fueraAcabo[chapaSelectFuera]&&!pensando&&!evento){
				mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				if (turno==3&&!casaAcabo2[chapaSelectCasa2]&&!pensando&&!evento){
						   
				mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				if (turno==4&&!fueraAcabo2[chapaSelectFuera2]&&!pensando&&!evento){
					mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				
				if (turno==5&&!fueraAcabo3[chapaSelectFuera3]&&!pensando&&!evento){
				mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				if (pulsoShot){
					// Restarting espera at 0 schedules the turn-end block timeEspera ticks (1.3 s)
					// after the shot.
					espera=0;
		    		pulsoShot=false;
		    	
		
		    		
		    
		    		sombra.setVisible(false);
		    		// sombra is parked outside the 3150x1950 camera bounds while the shot plays
		    		// out.
		    		sombra.setPosition(5000, 5000);
		    		sombra.setScale(0.2f);
		    		sombra.setColor(1f, 0f, 0f, 0.9f);
		    		selShotBanana.setVisible(false);
		    		
			  	    }//PULSO
				
				}//!finMatch


				
			}//ON TIME PASSED
			
			
		});//TIMERHANDLER
		
		
		mScene.registerUpdateHandler(relojJuego);
	
		}//fin crearGame
}
