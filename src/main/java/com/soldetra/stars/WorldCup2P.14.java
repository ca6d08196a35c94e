package com.soldetra.stars;
import android.content.SharedPreferences;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.util.color.Color;

/**
 * Menu and race screen for the five-team cup. Team points and counters persist between runs in the
 * "ParamsFormulaMachine" preferences.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener
{
	// ===========================================================
	// Fields
	// ===========================================================

	//Fuentes
	private StrokeFont mStrokeFontPais;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontGoles2;

	//Menu
	private Sprite menu2;
	private ITextureRegion menu2TextureRegion;
	Rectangle play2;
	Rectangle back;
	Rectangle reset;
	Text nombrePais2;
	AnimatedSprite casaMenu2;
	AnimatedSprite banderaMenu2;
	Sprite flechaIzqStats;
	Sprite flechaDerStats;

	//Etapas
	private TiledTextureRegion nextStageTextureRegion;
	private AnimatedSprite etapaPerfiles;
	SharedPreferences prefs;
	Etapas etapa;

	//Equipos
	Club clubLocal;
	Club clubFuera;
	Club clubLocal2;
	Club clubFuera2;
	Club clubFuera3;
	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	int paisSelectCasa = 0;
	int paisSelectCasa2 = 2;
	int paisSelectStats = 0; 
	int etapaSelect = 0;
	int paisSelectFuera = 1;
	int paisSelectFuera2 = 3;
	int paisSelectFuera3 = 4;
	/**
	 * Racers per team. It bounds every per-racer loop and array index below.
	 */
	private int numChapas = 2;
	int chapaSelectCasa = 2;

	//Marcador
	private Text textoLider;
	private Text textoLaps;
	Text ciclistaText;
	Text bananasText;
	Text damageText;
	/**
	 * Per-racer counters, one array per team, indexed like the matching Jugador array.
	 */
	int[] bananasLocal;
	int[] bananasLocal2;
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;

	//Control flujo juego
	private ZoomCamera mSmoothCamera;
	private Scene mScene;
	TimerHandler relojJuego;
	boolean jugando = false;
	int turno = 1;

	//Controles salida equipos
	boolean finMatch = false;

	//HUD
	HUD hud = new HUD();

	//Primer, segundo tercero stages
	Text primeroEtapa;
	Text segundoEtapa;
	Text terceroEtapa;

	// Best team
	int primeroTeam = -1;
	int segundoTeam = -1;
	int terceroTeam = -1;

	//Temporizador para el HUD
	TimerHandler relojHud;

	// ===========================================================
	// cargaNombres
	// ===========================================================
	private void cargaNombresEditor(){
		// Every saved value falls back to the club's current value, so a missing key leaves that
		// racer unchanged. Keys join the country index and racer index, e.g. country 2, racer 1
		// gives "jug21".
		prefs=getSharedPreferences("ParamsFormulaMachine", 0);

		// Offline, the clubs keep the names, nations and types they already hold.
		if(isOnline()==true){
			//Cargamos nombres Pais Casa
			for(int i=0; i<numChapas; i++){
				String txRacer =prefs.getString("jug"+paisSelectCasa+""+i, clubLocal.getJugador(i));
				clubLocal.setJugador(txRacer,i);

				int nac =prefs.getInt("nacion"+paisSelectCasa+""+i, clubLocal.getNac(i));
				clubLocal.setNac(nac,i);

				int tip =prefs.getInt("tipo"+paisSelectCasa+""+i, clubLocal.getTipo(i));
				clubLocal.setTipo(tip,i);
			}
			//Cargamos nombres Pais Visitante		
			for(int i=0; i<numChapas; i++){
				String txRacer =prefs.getString("jug"+paisSelectFuera+""+i, clubFuera.getJugador(i));
				clubFuera.setJugador(txRacer,i);

				int nac =prefs.getInt("nacion"+paisSelectFuera+""+i, clubFuera.getNac(i));
				clubFuera.setNac(nac,i);

				int tip =prefs.getInt("tipo"+paisSelectFuera+""+i, clubFuera.getTipo(i));
				clubFuera.setTipo(tip,i);
			}		
			//Cargamos nombres Pais Casa 2
			for(int i=0; i<numChapas; i++){
				String txRacer =prefs.getString("jug"+paisSelectCasa2+""+i, clubLocal2.getJugador(i));
				clubLocal2.setJugador(txRacer,i);

				int nac =prefs.getInt("nacion"+paisSelectCasa2+""+i, clubLocal2.getNac(i));
				clubLocal2.setNac(nac,i);

				int tip =prefs.getInt("tipo"+paisSelectCasa2+""+i, clubLocal2.getTipo(i));
				clubLocal2.setTipo(tip,i);
			}
			//Cargamos nombres Pais Visitante 2
			for(int i=0; i<numChapas; i++){
				String txRacer =prefs.getString("jug"+paisSelectFuera2+""+i, clubFuera2.getJugador(i));
				clubFuera2.setJugador(txRacer,i);

				int nac =prefs.getInt("nacion"+paisSelectFuera2+""+i, clubFuera2.getNac(i));
				clubFuera2.setNac(nac,i);

				int tip =prefs.getInt("tipo"+paisSelectFuera2+""+i, clubFuera2.getTipo(i));
				clubFuera2.setTipo(tip,i);
			}	
			//Cargamos nombres Pais Visitante 3
			for(int i=0; i<numChapas; i++){
				String txRacer =prefs.getString("jug"+paisSelectFuera3+""+i, clubFuera3.getJugador(i));
				clubFuera3.setJugador(txRacer,i);

				int nac =prefs.getInt("nacion"+paisSelectFuera3+""+i, clubFuera3.getNac(i));
				clubFuera3.setNac(nac,i);

				int tip =prefs.getInt("tipo"+paisSelectFuera3+""+i, clubFuera3.getTipo(i));
				clubFuera3.setTipo(tip,i);
			}	
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void cargaDatosVuelta(){

		for(int i=0; i<numChapas; i++){
			//CASA	
			locales[i].setPuntosLider(prefs.getInt("F1WorldCup2PCasa" + Integer.toString(i)+"numPuntos",0)); 
			bananasLocal[i] =(prefs.getInt("F1WorldCup2PCasa" + Integer.toString(i)+"platanos",0)); 
		}

		for(int i=0; i<numChapas; i++){
			//FUERA
			visitantes[i].setPuntosLider(prefs.getInt("F1WorldCup2PFuera" + Integer.toString(i)+"numPuntos",0)); 
			bananasFuera[i]=(prefs.getInt("F1WorldCup2PFuera" + Integer.toString(i)+"platanos",0)); 
		}
		for(int i=0; i<numChapas; i++){
			//CASA2
			locales2[i].setPuntosLider(prefs.getInt("F1WorldCup2PCasa2" + Integer.toString(i)+"numPuntos",0)); 
			bananasLocal2[i] =(prefs.getInt("F1WorldCup2PCasa2" + Integer.toString(i)+"platanos",0)); 
		}

		for(int i=0; i<numChapas; i++){
			//FUERA2
			visitantes2[i].setPuntosLider(prefs.getInt("F1WorldCup2PFuera2" + Integer.toString(i)+"numPuntos",0)); 
			bananasFuera2[i]=(prefs.getInt("F1WorldCup2PFuera2" + Integer.toString(i)+"platanos",0)); 
		}

		for(int i=0; i<numChapas; i++){
			//FUERA3
			visitantes3[i].setPuntosLider(prefs.getInt("F1WorldCup2PFuera3" + Integer.toString(i)+"numPuntos",0)); 
			bananasFuera3[i]=(prefs.getInt("F1WorldCup2PFuera3" + Integer.toString(i)+"platanos",0)); 
		}

		// Standings are rebuilt only after all five teams are loaded, since they compare every
		// team.
		rellenarPosicionesLider(false);
		rellenarPosicionesEquipos();
	}

	/**
	 * Writes every team's points and counters, plus the top three teams. commit blocks until the
	 * values are stored.
	 */
	private void guardaDatosVuelta(){

		SharedPreferences.Editor editor= prefs.edit();

		for(int i=0; i<numChapas; i++){ 
			//CASA
			editor.putInt("F1WorldCup2PCasa" + Integer.toString(i)+"numPuntos",locales[i].getPuntosLider()); 
			editor.putInt("F1WorldCup2PCasa" + Integer.toString(i)+"platanos", bananasLocal[i]); 
		}

		for(int i=0; i<numChapas; i++){ 
			//CASA 2
			editor.putInt("F1WorldCup2PCasa2" + Integer.toString(i)+"numPuntos",locales2[i].getPuntosLider()); 
			editor.putInt("F1WorldCup2PCasa2" + Integer.toString(i)+"platanos", bananasLocal2[i]); 
		}

		for(int i=0; i<numChapas; i++){ 
			//FUERA
			editor.putInt("F1WorldCup2PFuera" + Integer.toString(i)+"numPuntos",visitantes[i].getPuntosLider()); 
			editor.putInt("F1WorldCup2PFuera" + Integer.toString(i)+"platanos",bananasFuera[i]); 
		}

		for(int i=0; i<numChapas; i++){ 
			//FUERA 2
			editor.putInt("F1WorldCup2PFuera2" + Integer.toString(i)+"numPuntos",visitantes2[i].getPuntosLider()); 
			editor.putInt("F1WorldCup2PFuera2" + Integer.toString(i)+"platanos",bananasFuera2[i]); 
		}

		for(int i=0; i<numChapas; i++){ 
			//FUERA 3
			editor.putInt("F1WorldCup2PFuera3" + Integer.toString(i)+"numPuntos",visitantes3[i].getPuntosLider()); 
			editor.putInt("F1WorldCup2PFuera3" + Integer.toString(i)+"platanos",bananasFuera3[i]); 
		}

		// The team ranking is recomputed before it is saved, so the best-team keys match the
		// points written above. A value of -1 means no team is ranked in that place.
		rellenarPosicionesEquipos();
		editor.putInt("F1WorldCup2PBestTeam", primeroTeam);
		editor.putInt("F1WorldCup2PBestTeam2", segundoTeam);
		editor.putInt("F1WorldCup2PBestTeam3", terceroTeam);
		editor.commit();
	}

	private void initMenu2(){

		finMatch=false;

		prefs=this.getSharedPreferences("ParamsFormulaMachine", 0);
		final boolean finTour = prefs.getBoolean("F1WorldCup2PAcabada", false);

		// Zoom 1 centred on (500, 300) frames the 1000x600 menu sprite placed at the origin.
		mSmoothCamera.setZoomFactor(1);
		mSmoothCamera.setCenter(500, 300);
		this.menu2 = new Sprite(0, 0, 1000, 600, this.menu2TextureRegion, this.getVertexBufferObjectManager());

		reset = new Rectangle(0, 0, 42, 108, this.getVertexBufferObjectManager()) {
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Touch down wipes the tour progress back to stage 0. Touch up then ends the
				// process, so the next launch starts a fresh tour.
				if(pSceneTouchEvent.isActionDown()) {
					SharedPreferences.Editor editor=prefs.edit();
					editor.putBoolean("F1WorldCup2PJugando",false); 
					editor.putBoolean("F1WorldCup2PAcabada",false); 
					editor.putBoolean("F1WorldCup2PAcabaDeJugar",false); 
					editor.putInt("F1WorldCup2PEtapaJugando", 0); 
					editor.apply();
					editor.commit();
				}
				if(pSceneTouchEvent.isActionUp()) {                  
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null && mEngine.isRunning()) 
					{
						mEngine.stop();
					}
					System.exit(0);
				}
				return true;
			}   
		};
		reset.setColor(0.0f, 0.0f, 0.0f);
		reset.setAlpha(0.1f);
		reset.setVisible(false);
		mScene.registerTouchArea(reset);

		play2 = new Rectangle(774, 357, 225, 85, this.getVertexBufferObjectManager()) {
			// The finished flag is read once, when the menu is built. After the tour ends, Play
			// only dims on touch and never starts a race.
			boolean fintour=finTour;
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					play2.setAlpha(0.8f);
				}
				if(pSceneTouchEvent.isActionUp() && !fintour) {
					mScene.unregisterTouchArea(reset);  
					mScene.unregisterUpdateHandler(relojHud);
					menu2.setVisible(false);
					play2.setVisible(false);
					mScene.detachChild(menu2);
					mScene.detachChild(play2);
					mScene.detachChild(back);
					play2.setAlpha(1.0f);//Esto impide que quede 'tocado' el boton!!!
					mScene.unregisterTouchArea(play2);
					mScene.unregisterTouchArea(back);

					//Nos cargamos las etapas y la flecha inicio si hace falta
					mScene.unregisterTouchArea(flechaIzqStats);
					mScene.detachChild(flechaIzqStats);
					mScene.unregisterTouchArea(flechaDerStats);
					mScene.detachChild(flechaDerStats);
					mScene.detachChild(etapaPerfiles);
					//Detach del nombre del pais
					mScene.detachChild(nombrePais2);
					//Casa y bandera
					mScene.detachChild(casaMenu2);
					mScene.detachChild(banderaMenu2);

					// The stage is read from storage again, not from the menu's copy, and it
					// drives crearGame through etapaSelect.
					int stage = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
					etapaSelect=stage;

					// The last-stage results and best team are removed only when a stage has been
					// played, matching when they were attached.
					if(stage>0){
						quitaResultadosLastStage();
						quitarBestTeam();
					}
					quitarClasificaciones();
					crearGame();
				}
				return true;
			}   
		};
		play2.setColor(0.0f, 0.0f, 0.0f);
		play2.setAlpha(0.1f);
		play2.setVisible(false);
		mScene.registerTouchArea(play2);
		mScene.attachChild(play2);

		back = new Rectangle(0, 357, 225, 85, this.getVertexBufferObjectManager()) {
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()) {
					back.setAlpha(0.8f);
				}

				if(pSceneTouchEvent.isActionUp()) {
					// Leaving at stage index 3 stores the tour as finished, which disables Play
					// the next time the menu is built.
					if(etapaSelect==3) {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("F1WorldCup2PAcabada", true);
						editor.commit();
					}
					// Back, like reset, stops the engine and ends the process instead of returning
					// to another screen.
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null && mEngine.isRunning()) 
					{
						mEngine.stop();
					}
					System.exit(0);
				}
				return true;  
			}   
		};
		back.setColor(0.0f, 0.0f, 0.0f);
		back.setAlpha(0.1f);
		back.setVisible(false);
		mScene.registerTouchArea(back);
		mScene.attachChild(back);

		mScene.attachChild(menu2);
		paisSelectStats=0;

		int stage = prefs.getInt("F1WorldCup2PEtapaJugando", 0);

		//Preparamos las etapas, colores de los cespedes
		arrancaCespedes(stage+1); //Añadimos uno para saber en que color empezar

		boolean acaba = prefs.getBoolean("F1WorldCup2PAcabaDeJugar", false);

		prefs.getInt("F1WorldCup2PRacersTeam", 3);

		if(stage>0 || acaba) cargaResultadosLastStage();

		etapaPerfiles = new AnimatedSprite(67,41, nextStageTextureRegion, this.getVertexBufferObjectManager());
		boolean fintour = prefs.getBoolean("F1WorldCup2PAcabada", false);

		if(fintour==true) etapaPerfiles.setVisible(false);
		// The frame index is the current stage, so the profile shown is the next one to race. It
		// is hidden once the tour is finished.
		etapaPerfiles.stopAnimation(stage);
		mScene.attachChild(etapaPerfiles);

		if(acaba==false){

			// This reads the same key as acaba, so it is always false inside this branch and the
			// racer HUD is always built.
			boolean acabaDeJug = prefs.getBoolean("F1WorldCup2PAcabaDeJugar", false);

			if(acabaDeJug==false){
				crearHudCiclistas();
				initChapasHud();
			}

			//Mostramos el lider
			textoLider = new Text(902, 558, this.mStrokeFontGoles2, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			textoLider.setColor(Color.YELLOW);
			textoLider.setText("-");
			textoLider.setColor(Color.WHITE);
			hud.attachChild(textoLider);

			//Mostramos las vueltas
			textoLaps = new Text(814, 562, this.mStrokeFontGoles2, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			textoLaps.setColor(Color.YELLOW);
			textoLaps.setText("-");
			textoLaps.setColor(Color.WHITE);
			hud.attachChild(textoLaps);

			//Estas son las nuevas:
			ciclistaText = new Text(140, 554, this.mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			bananasText = new Text(458, 554, this.mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText = new Text(660, 554, this.mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText.setColor(Color.WHITE);
			ciclistaText.setColor(Color.WHITE);
			bananasText.setColor(Color.WHITE);
			hud.attachChild(damageText);
			hud.attachChild(ciclistaText);
			hud.attachChild(bananasText);

			//Pintamos las banderas
			initBanderas();
		}
		else{
			//Crear etapa
			mScene.unregisterUpdateHandler(relojJuego);
			// Each stage from 0 to 8 gets the same 5 and 2 arguments. Any other stage leaves etapa
			// as it was.
			switch(stage){   
			case 0: 
				etapa=new Etapas(0, 5, 2);
				break;  
			case 1: 
				etapa=new Etapas(1, 5, 2);
				break;  
			case 2: 
				etapa=new Etapas(2, 5, 2);
				break;  
			case 3: 
				etapa=new Etapas(3, 5 ,2);
				break;  
			case 4: 
				etapa=new Etapas(4, 5, 2);
				break;   
			case 5: 
				etapa=new Etapas(5, 5, 2);
				break;  
			case 6: 
				etapa=new Etapas(6, 5, 2);
				break;   
			case 7: 
				etapa=new Etapas(7, 5, 2);
				break; 
			case 8: 
				etapa=new Etapas(8, 5, 2);
				break;  
			} 
		}

		// The HUD starts on team 1, racer 0 each time the menu is built.
		turno=1;
		chapaSelectCasa=0;
		rellenarHud();
		rellenarPosicionesLider(false);
		mostrarClasificaciones();

		//tenemos que relocalizar los rectangulos
		initMenuRectangles2();


		//Cada 4 segundos cambiamos el equipo mostrado en el HUD segun el turno
		relojHud = new TimerHandler(4.0f, true, new ITimerCallback()
		{              
			int timeContador=0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{                  
				if(jugando==false){
					if(turno==1) {
						cambiarLocal();   
					}

					if(turno==2) {
						cambiarVisitante();  
					}

					if(turno==3) {
						cambiarLocal2();   
					}

					if(turno==4) {
						cambiarVisitante2();  
					}

					if(turno==5) {
						cambiarVisitante3();  
					}  
				}
			}
		});
		mScene.registerUpdateHandler(relojHud);
	}

	/**
	 * Shows the top three of the last stage. Any missing entry shows as an empty line.
	 */
	private void cargaResultadosLastStage(){
		//Mostraremos ahora los resultados de la ultima etapa, en el sitio reservado al nombre de las etapas

		prefs=getSharedPreferences("ParamsFormulaMachine", 0);

		String primeroStage = prefs.getString("F1WorldCup2PPrimeroEtapa", "");
		String segundoStage = prefs.getString("F1WorldCup2PSegundoEtapa", "");
		String terceroStage = prefs.getString("F1WorldCup2PTerceroEtapa", "");

		// The placeholder fixes the capacity of each result line at 43 characters. A saved name
		// longer than that will not fit.
		primeroEtapa = new Text(146, 166, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		segundoEtapa = new Text(146, 166, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		terceroEtapa = new Text(146, 166, this.mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		primeroEtapa.setText(primeroStage);
		segundoEtapa.setText(segundoStage);
		terceroEtapa.setText(terceroStage);

		// Each line is centred on x = 300. For example, a 200-wide text starts at 300 - 100 = 200.
		primeroEtapa.setPosition(300-primeroEtapa.getWidth()/2, 70);
		segundoEtapa.setPosition(300-segundoEtapa.getWidth()/2, 113);
		terceroEtapa.setPosition(300-terceroEtapa.getWidth()/2, 160);

		mScene.attachChild(primeroEtapa);
		mScene.attachChild(segundoEtapa);
		mScene.attachChild(terceroEtapa);
	}

	private void quitaResultadosLastStage(){
		mScene.detachChild(primeroEtapa);
		mScene.detachChild(segundoEtapa);
		mScene.detachChild(terceroEtapa);
	}
}
