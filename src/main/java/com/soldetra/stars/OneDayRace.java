package com.soldetra.stars;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;


/**
 * This is the game activity. Besides the engine lifecycle, it receives scene touches, scroll
 * events and pinch-zoom events, since it implements all three listener interfaces. Its content
 * view stacks a banner ad over the render surface, and it also owns one interstitial ad that is
 * reloaded after every close.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
	
	public static final String parametros = "ParamsFormulaMachine";
	
	private static final int CAMERA_WIDTH = 1000;
	private static final int CAMERA_HEIGHT = 600;
	private static final int CAR_SIZE = 64; 
	private static final int OBSTACLE_SIZE = 32;
	
	private ITextureRegion mBoxTextureRegion;
	private ITextureRegion mBoxNieveTextureRegion;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private BitmapTextureAtlas mBoxTexture;
	private BitmapTextureAtlas mBoxNieveTexture;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	
	// Escena y elementos
	private Scene mScene;
	/**
	 * The camera uses the fixed 1000x600 world size above, and the zoom factor is recorded in
	 * mPinchZoomStartedCameraZoomFactor.
	 */
	private ZoomCamera mSmoothCamera;
	private PinchZoomDetector mPinchZoomDetector;
	private SurfaceScrollDetector mScrollDetector;
	private float mPinchZoomStartedCameraZoomFactor;
	boolean enZoom = false; 
	
	int paisSelectCasa = 0;
	int paisSelectCasa2 = 2;
	int paisSelectStats = 0;
	int etapaSelect = 0;
	
	private Sprite clasi;
	private Sprite menu;
	private Sprite menu2;
	int paisSelectFuera = 1; 
	int paisSelectFuera2 = 3;
	int paisSelectFuera3 = 4;
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	
	private Rectangle selSound;
	
    /**
     * Players per squad. Every per-squad array is read for indexes 0 to numChapas - 1, so each
     * needs at least that length. The ranking lists hold five times this many players.
     */
	/**
	 * Riders per team. Every per-team array is read at indices below this value.
	 */
    /**
     * Sets the length of every per-club array made in initMenu.
     */
	/**
	 * Sets the size of every per-team chip and flag array. initChapasHud assigns frames only to
	 * indexes 0 and 1.
	 */
	/**
	 * Pieces per team. Every per-team array, and every position array in etapa, must hold at least
	 * this many entries.
	 */
	private int numChapas = 2;
	/**
	 * Index of the selected chip in each team's sprite array.
	 */
	/**
	 * All selections start at 2, one past the last index while numChapas is 2, so a chip must be
	 * chosen before jumpFace indexes with it.
	 */
	int chapaSelectCasa = 2;
    /**
     * This is the selected piece index for each shooting team. casa has no selection field because
     * it never shoots in cuentaLineaTiro.
     */
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	
	boolean jugando = false;
	/**
	 * Turn 1 uses casa/locales, 2 fuera/visitantes, 3 casa2/locales2, 4 fuera2/visitantes2, 5
	 * fuera3/visitantes3.
	 */
	/**
	 * Whose turn it is. Values are 1 to 5, in the team order of rellenarHud.
	 */
	/**
	 * Team whose turn it is, 1..5. Shots, checkpoint credit and the camera all follow it.
	 */
	/**
	 * Group number from 1 to 5 whose bodies deleteChapas destroys when tipoEtapa is 2.
	 */
	/**
	 * Whose turn it is, 1 to 5: casa, fuera, casa2, fuera2 and fuera3, in that order.
	 */
	// Quien tira, 1 = Local, 2 = Visitante, 3 = Local 2, 4 = Visitante 2, 5 = Visitante 3
	//-------1º Turno del Local
	//-------2º Turno del Visitante
	//-------3º Turno del Local2
    //-------4º Turno del Visitante2
	//-------5º Turno del Visitante3
	int turno = 1;
	/**
	 * While lanzandoN is true, touches on team N's pieces are ignored. The finish, boundary and
	 * crash checks for that team need it to be true.
	 */
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	
	
	private AnimatedSprite banderaVisit;
	private AnimatedSprite banderaLocal;
	private AnimatedSprite banderaVisit2;
	private AnimatedSprite banderaLocal2;
	private AnimatedSprite banderaVisit3;
	
	AnimatedSprite casaMenu;
	Sprite publiIzq;
	Sprite publiDer;
	Sprite publiArriba;
	Sprite publiAbajo;
	BitmapTextureAtlas publiArribaTexture;
	ITextureRegion publiArribaTextureRegion;
	BitmapTextureAtlas publiLadoTexture;
	ITextureRegion publiLadoTextureRegion;
	Sprite flechaIzq1;
	Sprite flechaDer1;
	Text nombrePais;
	Text nombrePais2;
	Text ciclistaText;
	Text pendienteText;
	Text racersTeamText;
	Text textoInfo;
	Text textoInfo2;
	
	Sprite flechaIzq12;
	Sprite flechaDer12;
	Sprite flechaIzq22;
	Sprite flechaDer22;
	Sprite flechaIzqStats;
	Sprite flechaDerStats;
	AnimatedSprite casaMenu2;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2;
	
	Text bananasText;
	
	Text ciclista1Y;
	Text ciclista2Y;
	Text ciclista3Y;
	Text ciclista1V;
	Text ciclista2V;
	Text ciclista3V;
	
	private Sprite hudLluviaF;
								// donde
								// guardar
								// preferencias
	private Sprite hudLluvia;
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;
	private Sprite hudCiclistas;
    /**
     * The atlas list here and the region list on the next line pair up by position.
     */
	private BitmapTextureAtlas hudLluviaFTexture;
	private ITextureRegion hudLluviaFRegion;
	private BitmapTextureAtlas hudLluviaTexture;
	private ITextureRegion hudLluviaRegion;
	private BitmapTextureAtlas hudPendienteSubiendoTexture;
	private ITextureRegion hudPendienteSubiendoRegion;
	private BitmapTextureAtlas hudPendienteBajandoTexture;
	private ITextureRegion hudPendienteBajandoRegion;
	private BitmapTextureAtlas hudCiclistasTexture;
	private ITextureRegion hudCiclistasRegion;
	
	Sprite flechaRacersDer;
	Sprite flechaRacersIzq;
	
	Text primeroEtapa;
	Text segundoEtapa;
	Text terceroEtapa;
	Sprite flechaIzqEtapa;
	Sprite flechaDerEtapa;
	private AnimatedSprite etapaPerfiles;
	AnimatedSprite logo1Y;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3Y;
	AnimatedSprite logo1V;
	AnimatedSprite logo2V;
	AnimatedSprite logo3V;
	AnimatedSprite logoBestTeam;
	
	
	private Sprite sel3;
	
	TimerHandler relojHud;
	TimerHandler relojJuego;
	Sprite relojIm;
	private Text textoLaps;
	// ===========================================================
	// Variables y constantes
	// ===========================================================
	private Text textoLider;
	private Text time;
	Text damageText;
	Text winnerText;
	Text nombreEtapa;
	
	private Sound star1Sound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound star3Sound;
    /**
     * Each sound field stays null if its file fails to load in onCreateResources.
     */
	private Sound golSound;
	private Sound tarjetaSound;
	private Sound chapaFuerteSound;
	private Sound chapaFlojoSound;
	private Sound corner;
	private Sound click;
	private Sound lluvia;
	private Sound publico1;
	private Sound publico2;
	private Sound balonSound;
	private Sound averiaSound;
    /**
     * Despite the name, this is a Sound. It is set to loop at load time.
     */
	private Sound mMusic;
	
	private Font mFont;
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontGoles2;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontHudClasi;
	private StrokeFont mStrokeFontPais;
	private StrokeFont mStrokeFontPeque;
	
    // ===========================================================
    // Fields
    // ===========================================================
	private BitmapTextureAtlas mBitmapTextureAtlas;
	
	private BitmapTextureAtlas flechaDerTexture;
	private ITextureRegion flechaDerTextureRegion;
	private BitmapTextureAtlas flechaIzqTexture;
	private ITextureRegion flechaIzqTextureRegion;
	
	private BitmapTextureAtlas menuTexture;
	private ITextureRegion menuTextureRegion;
	private Sprite backmenu;
	private BitmapTextureAtlas backmenuTexture;
	private ITextureRegion backmenuTextureRegion;
	private BitmapTextureAtlas clasiTexture;
	private ITextureRegion clasiTextureRegion;
	private BitmapTextureAtlas menu2Texture;
	private ITextureRegion sel1TextureRegion;
	private BitmapTextureAtlas sel1Texture;
	private ITextureRegion menu2TextureRegion;
	private ITextureRegion sel2TextureRegion;
	private BitmapTextureAtlas sel2Texture;
	private BitmapTextureAtlas sel3Texture;
	private ITextureRegion sel3TextureRegion;
	private BitmapTextureAtlas starTexture;
	private ITextureRegion starTextureRegion;
	BitmapTextureAtlas relojTexture;
	ITextureRegion relojTextureRegion;
	
	private BitmapTextureAtlas chapaTurnoFueraTexture;
	private ITextureRegion chapaTurnoFueraTextureRegion;
	private BuildableBitmapTextureAtlas chapaFueraTexture;
	private TiledTextureRegion chapaFueraTextureRegion;
	private TiledTextureRegion chapaFuera2TextureRegion;
	private TiledTextureRegion chapaFuera3TextureRegion;
	private TiledTextureRegion chapaFuera4TextureRegion;
	private BuildableBitmapTextureAtlas chapaLocalTexture;
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;
	
	private BitmapTextureAtlas banderaTurnoFueraTexture;
	private ITextureRegion banderaTurnoFueraTextureRegion;
	private BuildableBitmapTextureAtlas banderaFueraTexture;
	private TiledTextureRegion banderaFueraTextureRegion;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	private TiledTextureRegion flagCasaTextureRegion;
	private TiledTextureRegion flagCasa2TextureRegion;
	private TiledTextureRegion flagCasa3TextureRegion;
	private TiledTextureRegion flagCasa4TextureRegion;
	
	private BuildableBitmapTextureAtlas nextStageTexture;
	private TiledTextureRegion nextStageTextureRegion;
	
	private BuildableBitmapTextureAtlas uveTexture;
	private TiledTextureRegion uveTextureRegion;
	/**
	 * uve is an array of animated sprites that all use uveTextureRegion.
	 */
	private AnimatedSprite[] uve;
	
	private BitmapTextureAtlas bananaTexture;
	private ITextureRegion bananaTextureRegion;
	private BitmapTextureAtlas interrogacionTexture;
	private ITextureRegion interrogacionTextureRegion;
	private BitmapTextureAtlas masunoTexture;
	private ITextureRegion masunoTextureRegion;
	private BitmapTextureAtlas menosunoTexture;
	private ITextureRegion menosunoTextureRegion;
	
	 boolean pulsoShot = false; 
	private Sprite selShot;
	private BitmapTextureAtlas selShotTexture;
	private ITextureRegion selShotTextureRegion;
	private BitmapTextureAtlas fullTexture;
	private ITextureRegion fullTextureRegion;
	private Sprite full;
	 boolean evento = false;
	 boolean cargaEvento = false;
	 boolean paseBueno = false;
	 boolean bolaEnMovimiento = false;
	 boolean tocoBola = false;
	 boolean expulsado = false;
	
	 boolean musica = true;
	 boolean balonSelect = false;
	 
	 private BitmapTextureAtlas paseTexture;
	private ITextureRegion paseTextureRegion;
	private BitmapTextureAtlas shotBananaTexture;
	private ITextureRegion shotBananaRegion;
	private Sprite shotBanana; 
	
	private Sprite selShotBanana;
	
	private BitmapTextureAtlas paseGoalTexture;
	private ITextureRegion paseGoalTextureRegion;

	 private Sprite shotCasa1;
	 private Sprite shotCasa2;
	 private Sprite shotCasa3;
	 private BitmapTextureAtlas shotCasa1Texture;
	 private BitmapTextureAtlas shotCasa2Texture;
	 private BitmapTextureAtlas shotCasa3Texture;
	 private ITextureRegion shotCasa1Region;
	 private ITextureRegion shotCasa2Region;
	 private ITextureRegion shotCasa3Region;
	 
	/**
	 * Number of objects currently attached to the scene. It only grows, up to 99.
	 */
	 int numObjetos;
    /**
     * objetoTipo[i] is the type of objetos[i]; cuentaLineaTiro scores types 0 to 4.
     */
	 Sprite[] objetos;
	 
	// OBJETIVOS
	 Rectangle objetivos[];
	 Rectangle paseBody[];
	 int[] anchoObjetivos;
	 
	// META
	 Rectangle meta;
	 Rectangle play;
	 Rectangle play2;
	 Rectangle reset;
	 Rectangle back;
	 Sprite lineas;
	 boolean activadaClasificacion = false;
	 private int quitarClasificacion = 0;
	 
	 boolean readyToShot = false;
	 
	// Datos jugadores
    /* jugadores de la tabla */
	/**
	 * Turn 1 uses locales, casa, casaBody, bananasLocal and chapaLanzoL; turn 2 the first visitor
	 * set; turn 3 the "2" locals; turns 4 and 5 the "2" and "3" visitors. Each array holds
	 * numChapas entries.
	 */
	 Jugador[] locales;
	 Jugador[] visitantes;
	 Club clubLocal;
	 Club clubFuera;
	 
	// Datos jugadores
	 Jugador[] locales2;
	 Jugador[] visitantes2;
	 Jugador[] visitantes3;
	 Club clubLocal2;
	 Club clubFuera2;
	 
	 Club clubFuera3;
	 Club clubStats;
	 
	/**
	 * Rain level read by rellenarHud: 0 or below is none, 1 is light and 2 is heavy.
	 */
	/**
	 * Weather state: 0 dry, 1 rain, 2 heavy rain, -1 sun out, which is final.
	 */
	//-------Meteorologia, cambia la potencia del tiro
	 int meteo = 0;
	 int terrain = 0;

	 int esperaEvento = 0;
	 int ultimoEnTocar = 0;
	 /**
	  * The last-touch indexes start at -1, a value outside any array index, so no entry counts as
	  * set until one is assigned.
	  */
	 int ultimoEnTocarCasa = -1;
	 int ultimoEnTocarFuera = -1;
	 int golesVisitante = 0;
	 int golesLocal = 0;
	 int golesVisitante2 = 0;
	 int golesLocal2 = 0;
	 int numPases = 0;
	 boolean finMatch = false;
	 
	 int minutos = 0;
	 int timePortero;
	// Tiro seleccionado 1 al 3
	 int tiroSelect;
	 int queToco;
	 int[] valorTiro;
	 
	 private ITextureRegion mOnScreenControlBaseTextureRegion;
	 private ITextureRegion mOnScreenControlKnobTextureRegion;
	 private BitmapTextureAtlas mOnScreenControlTexture;
	 
	 private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	 AnalogOnScreenControl analogOnScreenControl;
	// HUD que contiene los botones
	// HUD sobre escena
	 /**
	  * The HUD object is created when the activity object is built, before onSetContentView runs.
	  */
	 HUD hud = new HUD();
	 
	/**
	 * Ticks from a shot to its settlement. Espera starts one above this, so nothing is settled
	 * before the first shot.
	 */
	 /**
	  * espera is set from timeEspera once, when the object is built: 15 + 1 = 16. Later changes to
	  * timeEspera do not update espera. This only works because timeEspera is declared above
	  * espera; if the order were swapped, espera would be initialised to 0 + 1 = 1.
	  */
	 int timeEspera = 15;
	 int espera = timeEspera + 1;
	 
	/**
	 * Stage type 2 gives physics only to the team whose turn it is.
	 */
	//-----Solo con tipo 0 se guardan las estadisticas
	 int tipoEtapa = 0;
	 
	 boolean shirtLocal = true;
	 boolean shirtVisit = true;
	 
	 boolean puertoGanado = false;
	 boolean volanteGanado = false;
	 boolean seSalio = false;
	 boolean salio = false;
	 
	 boolean seDirty = false;
	 boolean dirty = false;
	 boolean tocaMenosUno = false;
	 boolean tocaMasUno = false;
	 
	 
	 private CameraScene mPauseScene;
	 private ITextureRegion mPausedTextureRegion;
	  
	  private BitmapTextureAtlas mRacetrackTexture;
	  int ultimoTurno = 0;
	  boolean pensando = false;
	  boolean haTirado = false;
	  int dificultad = 0;
	// Tiro seleccionado es banana
    //-----Booleano para la Banana
	  boolean tiroBanana = false;
	  
	  
	/**
	 * When set, queToco, queEquipoToco, cualToco, numMeta and nomCiclistaMeta describe the latest
	 * point reached.
	 */
	  boolean tocoAlgo;
	  Vector2 freno;
    //variable para detectar donde se ha tocado
	  float vectorX;
	  float vectorY;
	  
	 private Sprite sombra;
	 private BitmapTextureAtlas sombraTexture;
	 private ITextureRegion sombraTextureRegion;
	 
	 private PhysicsWorld mPhysicsWorld;
	 
    /**
     * The line arrays are read up to the etapa counts: getNumParedesIzq, getNumParedesDer,
     * getNumIzq and getNumDer.
     */
	 Line[] fuerasDer;
	// FUERAS
	 Line[] fuerasIzq;
	// PUERTOS PARA CALIFICACIÓN
	 Line[] puertos;
	// VOLANTES
	 Line[] volantes; 
	 float posBolaX;
	 float posBolaY;
	 
	 /**
	  * queEquipoToco and cualToco also start at -1, outside any array index.
	  */
	 int queEquipoToco = -1;
	 int cualToco = -1;
	 
	/*************************************VARIABLES*******************************************/
	 private Body casaBody[];
	 private Body fueraBody[];
	 private Body fueraBody2[];
	 private Body fueraBody3[];
	 private Body casaBody2[];
	 
    /**
     * These hold per-candidate shot data indexed by prueba. cuentaLineaTiro reads and rewrites the
     * target, and adds to valorTiro without resetting it first.
     */
	 float[] targetX;
	 float[] targetY;
	/**
	 * Set once an object has acted. A pit box can leave it false and stay in play.
	 */
	 boolean[] objetoTocado;
	/**
	 * Object codes: 0 repair, 1 nitro, 2 pit box, 3 extra stroke, 4 breakdown, 5 unresolved until
	 * first touched.
	 */
	 int[] objetoTipo;
	 int numMeta = 0;
	 String nomCiclistaMeta = "";
	 
	/**
	 * HUD copies of the chips for each team. They are filled by initChapasHud and re-ordered at
	 * the end of initBanderas.
	 */
	 private AnimatedSprite[] casaHud;
	 private AnimatedSprite[] fueraHud;
	 private AnimatedSprite[] casaHud2;
	 private AnimatedSprite[] fueraHud2;
	 private AnimatedSprite[] fueraHud3;
	 
	/*color de las chapas */
    /**
     * Each sprite array pairs by index with a Jugador array on the next line: casa with locales,
     * fuera with visitantes, casa2 with locales2, fuera2 with visitantes2, and fuera3 with
     * visitantes3. Every loop over them runs to numChapas, so each needs at least that many
     * entries.
     */
	/**
	 * Scene chips for each team, indexed 0 to numChapas - 1. deleteChapas reads each of them
	 * through the physics connector manager.
	 */
	 private AnimatedSprite[] casa;
	 private AnimatedSprite[] fuera;
	 private AnimatedSprite[] casa2;
	 private AnimatedSprite[] fuera2;
	 private AnimatedSprite[] fuera3;
	 
	// BANDERAS JUGADAS
	 AnimatedSprite[] banderaJugCasa;
	 AnimatedSprite[] banderaJugCasa2;
	 AnimatedSprite[] banderaJugFuera;
	 AnimatedSprite[] banderaJugFuera2;
	 AnimatedSprite[] banderaJugFuera3;
	 
	 boolean[] chapaLanzoV;
	 boolean[] chapaLanzoV2;
	 boolean[] chapaLanzoV3;
	 boolean[] chapaLanzoL;
	 boolean[] chapaLanzoL2;
	 
	 boolean[] fueraAcabo;
	 boolean[] casaAcabo;
	 boolean[] fueraAcabo2;
	 boolean[] fueraAcabo3;
	 boolean[] casaAcabo2;
	 
	 				
	 private int chapaTurnoV;
	 private int chapaTurnoV2;
	 private int chapaTurnoV3;
	 private int chapaTurnoL;
	 private int chapaTurnoL2;
	 
	 int[] bananasFuera;
	 int[] bananasFuera2;
	 int[] bananasFuera3;
	//-----------------------Bananas disponibles por chapa
	 int[] bananasLocal;
	 int[] bananasLocal2;
	 
	 boolean algunaFuera = false;
    //-----Informa si se ha realizado algun tiro
	 boolean yaLanzo = false;
	/**
	 * These are rider indexes for the three individual places. -1 means none.
	 */
    /**
     * Podium player indexes. -1 means no player with points above zero has been recorded. The
     * methods here never reset these fields.
     */
	/**
	 * Stored indices of the first three finishers; -1 until that place is taken.
	 */
    //Información del Ganador
	 /**
	  * The placing indexes primero through terceroV start at -1, which is not a valid index into
	  * any array.
	  */
	 int primero = -1;
	 int segundo = -1;
	 int tercero = -1;
	 int primeroV = -1;
	 int segundoV = -1;
	 int terceroV = -1;
	 
	 private Body paredesDerBody[];
	 private Body paredesIzqBody[];
	 
	 Line paredesDer[];
	// PAREDES
	 Line paredesIzq[];
	 
	 
	 private BitmapTextureAtlas chinchetaTexture;
	 private ITextureRegion chinchetaTextureRegion;
	/**
	 * These are team ids for the three team places, compared with Club.getEquipo(). -1 means none.
	 */
    /**
     * Club values of the three best squads by summed leader points. They stay -1 until set.
     */
    /**
     * -1 means no leading team; compared with the local club's team.
     */
	 /**
	  * The team placings also start at -1 and stay outside any array index until assigned.
	  */
	 int primeroTeam = -1;
	 int segundoTeam = -1;
	 int terceroTeam = -1;
	 
	 BitmapTextureAtlas cespedTexture;
	 ITextureRegion cespedTextureRegion;
	 
////////// Textures /////////
	 BitmapTextureAtlas cesped1Texture;
	 ITextureRegion cesped1TextureRegion;
	 BitmapTextureAtlas cesped2Texture;
	 ITextureRegion cesped2TextureRegion;
	 BitmapTextureAtlas cesped3Texture;
	 ITextureRegion cesped3TextureRegion;
	 BitmapTextureAtlas cesped4Texture;
	 ITextureRegion cesped4TextureRegion;
	 BitmapTextureAtlas cesped5Texture;
	 ITextureRegion cesped5TextureRegion;
	 BitmapTextureAtlas cesped6Texture;
	 ITextureRegion cesped6TextureRegion;
	 BitmapTextureAtlas cesped7Texture;
	 ITextureRegion cesped7TextureRegion;
	 BitmapTextureAtlas cesped8Texture;
	 ITextureRegion cesped8TextureRegion;
	 BitmapTextureAtlas cesped9Texture;
	 ITextureRegion cesped9TextureRegion;
	 
	 BitmapTextureAtlas tierraTexture;
	 ITextureRegion tierraTextureRegion;
	 
	 
	 boolean contrareloj = false;
	 int objetivoLanzando = 0;
    //info adicional sobre el compy
	 boolean alLadoCompy = false;
	  
	/**
	 * Becomes true at the end of initChapas, once every team's pieces are built.
	 */
	  boolean chapasCreadas = false;
	  
	/**
	 * Line crossings after the first that a rider needs to finish.
	 */
	 int numLaps = 2;
	/**
	 * This flag is shared by all teams. Once set, no further boundary damage is added until it is
	 * cleared.
	 */
	 boolean tocaTierra = false;
	 
	// archivo
	//SAVED PARAMS
    //var para el prefs
	 SharedPreferences prefs;
	 
	 AdView adView;
	 
	 InterstitialAd interstitial;
	/**
	 * Player turns left before an interstitial may be shown.
	 */
	 /**
	  * contadorPubli starts at 10, and cargandoPubli and cerroPubli both start false. cerroPubli
	  * turns true only from the close listener, and only while cargandoPubli is true.
	  */
	 int contadorPubli = 10;
	 boolean cargandoPubli = false;
	 boolean cerroPubli = false;
	 
	 Etapas etapa;

	/**
	 * NewApi is suppressed here because of the setLayerType call, which the API-level check below
	 * guards.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		
		FrameLayout frameLayout = new FrameLayout(this);
		// The root layout fills the whole window, and its gravity FILL lets the children size
		// themselves against the full screen.
		FrameLayout.LayoutParams frameLayoutLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
		
		
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		
		 // The banner size follows the screen-size bucket. LARGE gets FULL_BANNER (468x60 dp),
		 // NORMAL and SMALL get BANNER (320x50 dp), and anything else, such as XLARGE or
		 // UNDEFINED, falls through to FULL_BANNER. The ad view needs both its size and its unit
		 // id before loadAd is called, so this block must stay ahead of it.
		 if ((getResources().getConfiguration().screenLayout &
	                Configuration.SCREENLAYOUT_SIZE_MASK)
	                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
		adView.setAdSize(AdSize.FULL_BANNER);
		 }
		else if ((getResources().getConfiguration().screenLayout &
	                Configuration.SCREENLAYOUT_SIZE_MASK)
	                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			adView.setAdSize(AdSize.BANNER);
		 }
		else if ((getResources().getConfiguration().screenLayout &
	                Configuration.SCREENLAYOUT_SIZE_MASK)
	                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			adView.setAdSize(AdSize.BANNER);
		 }
		else {
			adView.setAdSize(AdSize.FULL_BANNER);
		}
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		
		
		
		// Only the emulator is registered as a test device, so it receives test ads. Real devices
		// get normal ads from this request.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();
		
		// The banner starts loading before it is attached to the layout. Its size and unit id are
		// already set at this point.
		adView.loadAd(adRequest);
		
		// setLayerType only exists from API 11, so this check keeps older devices from failing
		// with a missing-method error. The @SuppressLint("NewApi") on this method covers this
		// call. From API 11 on, the banner is drawn into a software layer rather than a hardware
		// one.
		if (Build.VERSION.SDK_INT > 10) {
		    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	
		// This replaces the engine's default content view so the game surface and the banner can
		// share one FrameLayout. The surface is added first and the ad second, so the ad is drawn
		// on top of the game. mEngine must already exist when setRenderer is called.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		// The surface fills its parent and is centred, so the engine's viewport is laid out
		// against the full screen, with the banner overlapping its top-right corner.
		surfaceViewLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		// The banner uses WRAP_CONTENT and is pinned top-right, so it covers only its own area of
		// the game surface, not the whole screen.
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
		// An interstitial can be shown only once per load. The close listener below therefore
		// starts the next load, so an ad is ready for the following show.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	       
	        // Create ad request.
	    final AdRequest adRequest2 = new AdRequest.Builder().build();
	     
	    // Begin loading the interstitial on the UI thread.
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            interstitial.loadAd(adRequest2);
	        }
	    });
	
	   interstitial.setAdListener(new AdListener() {
           @Override
           public void onAdClosed() {
        	   requestNewInterstitial();
        	   if(cargandoPubli){
        		   
        	   cerroPubli = true;
        	   }
           }
       });
	}
	
	
	/**
	 * Each call builds a new request and reloads the same InterstitialAd object. Unlike the banner
	 * request, this one adds no test device.
	 */
	private void requestNewInterstitial() {
	        AdRequest adRequest = new AdRequest.Builder()
		                .build();
	        
	        // Loading again on the same InterstitialAd object means the listener set in
	        // onSetContentView stays attached to every later load.
	        interstitial.loadAd(adRequest);
	}
	

	
	public boolean isOnline() { 
		  return true;
	 } 
	
	public EngineOptions onCreateEngineOptions() {
		
		this.mSmoothCamera = new ZoomCamera(0, 0, 1000, 600);
		// Bounds reach 150 units past every edge of the 1000x600 view, so panning can show a
		// margin beyond the track but no further.
		this.mSmoothCamera.setBounds(-150, -150, 1050, 750);
		this.mSmoothCamera.setBoundsEnabled(true);
		// Starts centred on the 1000x600 view, at half its width and height.
		this.mSmoothCamera.setCenter(500, 300);
		// The ratio policy keeps the 1000:600 aspect ratio on any screen, matching the camera
		// size.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1000,600), mSmoothCamera);
		// Multi-touch is needed for the two-finger pinch zoom this activity listens for.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;
	}
	
	/**
	 * Builds and loads only the grass texture for the given stage, so a single 2000x1200 texture
	 * is created per call.
	 */
	private void arrancaCespedes(int etapa){
		
		switch (etapa) {
		case 1:
			// The 2000x1200 atlas is twice the camera size in each axis; the stage image is placed
			// at 0,0 and must fit inside it.
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "circuito1.png", 0, 0);
			// The region refers to this atlas, so it is only usable for drawing once the atlas has
			// been loaded.
			cesped1Texture.load();
			break;
			
		case 2:
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped2Texture, this, "circuito2.png", 0, 0);
			cesped2Texture.load();
			break;
			
		case 3:
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped3Texture, this, "circuito3.png", 0, 0);
			cesped3Texture.load();
			break;
			
		case 4:
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped4Texture, this, "circuito4.png", 0, 0);
			cesped4Texture.load();
			break;
			
		case 5:
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped5Texture, this, "circuito5.png", 0, 0);
			cesped5Texture.load();
			break;
			
		case 6:
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped6Texture, this, "circuito6.png", 0, 0);
			cesped6Texture.load();
			break;
			
		case 7:
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped7Texture, this, "circuito7.png", 0, 0);
			cesped7Texture.load();
			break;
			
		case 8:
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped8Texture, this, "circuito8.png", 0, 0);
			cesped8Texture.load();
			break;
			
		case 9:
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(), 2000, 1200, TextureOptions.BILINEAR);
			cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped9Texture, this, "circuito9.png", 0, 0);
			cesped9Texture.load();
			break;

		// A stage outside 1 to 9 loads nothing and leaves every grass texture field as it was,
		// possibly null.
		default:
			break;
		}
	}

    /**
     * AndEngine calls this before the scene is built, so every field assigned here is ready when
     * scene code reads it. A field whose asset fails to load keeps its default null.
     */
    @Override
    public void onCreateResources() {

        /* Load Fonts. */
        final ITexture mStrokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Size 38, antialiased, white fill with a 2 pixel black outline. Without the trailing flag
        // both fill and outline are drawn.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), mStrokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();

        // Plain font without outline, size 28. FontFactory creates its own 256x256 texture for it.
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);

        final ITexture mStrokeFontTexturePeque = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true makes this a stroke-only font. The black fill is stripped and only the
        // 2 pixel white outline is drawn, so changing Color.BLACK here has no visible effect.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), mStrokeFontTexturePeque, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load();

        final ITexture mStrokeFontTextureGoles = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only as well, so only the white outline shows.
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), mStrokeFontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load();

        final ITexture mStrokeFontTextureGoles2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the yellow fill is not drawn and the text shows as a white outline.
        this.mStrokeFontGoles2 = new StrokeFont(this.getFontManager(), mStrokeFontTextureGoles2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
        this.mStrokeFontGoles2.load();

        final ITexture mStrokeFontTextureBig = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // rojo is shared by mStrokeFontBig and mStrokeFontPais, so editing it recolours both. Its
        // components are red 1, green 0.1 and blue 0.1, on the 0 to 1 scale.
        Color rojo = new Color(1, (float) 0.1, (float) 0.1);
        // At size 72, a 256x256 page fits only about three rows of glyphs (256 / 72 ≈ 3.5), so few
        // distinct characters fit in this font at once.
        this.mStrokeFontBig = new StrokeFont(this.getFontManager(), mStrokeFontTextureBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, rojo, 2, Color.BLACK);
        this.mStrokeFontBig.load();

        final ITexture mStrokeFontTexturePais = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontPais = new StrokeFont(this.getFontManager(), mStrokeFontTexturePais, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, rojo, 2, Color.BLACK);
        this.mStrokeFontPais.load();

        /* LETRAS DEL HUD*/
        final ITexture mStrokeFontHudTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the red fill is dropped and the HUD text shows as a white outline.
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), mStrokeFontHudTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
        this.mStrokeFontHud.load();

        /* LETRAS DEL CLASIFICA*/
        final ITexture mStrokeFontHudTextureClasi = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the black fill is dropped and only the white outline is drawn.
        this.mStrokeFontHudClasi = new StrokeFont(this.getFontManager(), mStrokeFontHudTextureClasi, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontHudClasi.load();


        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // The region sits at 0,0 on a 256x128 atlas, so paused.png must fit within that size. The
        // atlas itself is loaded further down.
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);


        //cargamos estrella / banana / chinchetas / masuno / menosuno e interrogante

        this.starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

        this.menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

        // Each pickup image sits at 0,0 on its own 192x192 atlas and must be no larger than that.
        this.starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.starTexture, this, "herramienta.png", 0, 0);
        this.bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bananaTexture, this, "platano.png", 0, 0);
        this.chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chinchetaTexture, this, "boxes.png", 0, 0);
        this.masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.masunoTexture, this, "masuno.png", 0, 0);
        this.menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menosunoTexture, this, "averia.png", 0, 0);
        this.interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.interrogacionTexture, this, "interrogacion.png", 0, 0);

        // The atlases are uploaded only after their regions are added, so the images go up with
        // the texture.
        this.starTexture.load();
        this.bananaTexture.load();
        this.chinchetaTexture.load();
        this.masunoTexture.load();
        this.menosunoTexture.load();
        this.interrogacionTexture.load();

        //cargamos botón recolocar izquierda /derecha
        this.mBitmapTextureAtlas.load();
        this.flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
        this.flechaIzqTexture.load();

        this.flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
        this.flechaDerTexture.load();

        // chapas locales
        this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // One buildable atlas carries both chapa sheets. Each sheet is cut into 4 columns by 3
        // rows, giving 12 tiles per region, indices 0 to 11.
        this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
        try {
            // Regions made by createTiledFromAsset on a buildable atlas have no position until
            // build() packs them. The builder arguments are border spacing 0, 1 pixel between
            // sources and padding 0. The 1 pixel gap keeps bilinear sampling of one sheet from
            // picking up edge pixels of the other. If packing fails, the exception is only printed
            // and load() still runs, so both chapa regions stay unplaced.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaLocalTexture.load();

        // chapas del equipo de fuera
        this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Here chapas.png is cut as 8 columns in a single row. This region therefore has 8 tiles,
        // indices 0 to 7, each one eighth of the image width.
        this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaFueraTexture.load();


        //Cargar disparo(shot) por separado
        this.shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
        this.shotCasa1Texture.load();
        this.shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
        this.shotCasa2Texture.load();
        this.shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
        this.shotCasa3Texture.load();

        //textura de shotbananas
        this.shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
        this.shotBananaTexture.load();

        //textura de selectshot
        this.selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
        this.selShotTexture.load();

        //textura clasificacion
        this.clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        this.clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.clasiTexture, this, "clasificaciones.png", 0, 0);
        this.clasiTexture.load();

        //textura de fondo hud ciclistas
        this.hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        this.hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        this.hudCiclistasTexture.load();
        //TEXTURA PEQUEÑA DE PENDIENTE
        this.hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        this.hudPendienteSubiendoTexture.load();

        this.hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        this.hudPendienteBajandoTexture.load();

        //TEXTURA DE LLUVIA Y LLUVIA FUERTE
        this.hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaTexture, this, "lluvia.png", 0, 0);
        this.hudLluviaTexture.load();

        this.hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        this.hudLluviaFTexture.load();

        //banderas jugador para turno
        this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // A 4 by 4 grid gives 16 tiles, indices 0 to 15.
        this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "logos.png", 4, 4);
        try {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaCasaTexture.load();

        //banderas de los equipos
        this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // All four flag sheets share one 1024x1024 atlas, each cut into 4 frames in a row.
        // Together with the 1 pixel spacing they must fit in that area, or build() fails.
        this.flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag.png", 4, 1);
        this.flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag2.png", 4, 1);
        this.flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag3.png", 4, 1);
        this.flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag4.png", 4, 1);
        try {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaFueraTexture.load();

        //cargo banderaturnofuera
        this.banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        this.banderaTurnoFueraTexture.load();

        //cargo los perfiles de etapa
        nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 7 columns by 2 rows gives 14 tiles, numbered across each row. The first tile of the
        // second row is index 7.
        this.nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.nextStageTexture, this, "perfileswc.png", 7, 2);
        try {
            this.nextStageTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.nextStageTexture.load();

        //cargo la uve
        uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Two frames side by side, indices 0 and 1.
        this.uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uveTexture, this, "sino.png", 2, 1);
        try {
            this.uveTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.uveTexture.load();

        //cargo chapaturnofuera
        this.chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        this.chapaTurnoFueraTexture.load();

        //cargo la sombra
        this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        this.sombraTexture.load();



        // METEMOS FONDO DEL MENU INICIAL
        menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialmachine.png", 0, 0);
        menuTexture.load();

        // METEMOS FONDO DEL MENU DE RESULTADOS
        menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menu2Texture, this, "menuresultvuelta.png", 0, 0);
        menu2Texture.load();

        // cargo boton de seleccionar
        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();

        // cargo boton de seleccionar2
        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        // Same file as sel1, loaded into a separate atlas, so the image takes texture memory
        // twice.
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();

        // cargo boton DE NO seleccionar
        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        //boton back to menu
        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();


        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // The base sits at x 0 and the knob at x 128 of a 256x128 atlas. Each image must be at
        // most 128x128, or they overlap or run off the atlas.
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);

        //textura para el cesped
        this.cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        this.cespedTexture.load();

        //textura de pantalla completa
        this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        this.fullTexture.load();


       /* SOUND */
        SoundFactory.setAssetBasePath("mfx/");
        // Each sound has its own try block, so one missing or unreadable file leaves only that
        // field null and the rest still load. Code that plays these fields has to allow for null.
        try {
            this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.averiaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "averia.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.lluvia = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lluvia.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            // Looping is set only when loading succeeded. On failure mMusic stays null and nothing
            // loops.
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "f1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

    }

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		// Dividing by the zoom keeps the view under the finger. At zoom 2 a 100 px drag moves the
		// centre 50 units.
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);

	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {

		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);

	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
				/ zoomFactor);
		// The stick follows the chip on screen, so it must be repositioned once the camera stops.
		colocarStick();

	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pSceneTouchEvent) {
		// Chips of the current turn are removed and all scene touch areas cleared, so no chip can
		// be touched while zooming. onFinishPinch puts them back.
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera
				.getZoomFactor();
		enZoom = true;
		if (turno == 1)
			quitarChapasLocal();
		if (turno == 2)
			quitarChapasVisit();
		if (turno == 3)
			quitarChapasLocal2();
		if (turno == 4)
			quitarChapasVisit2();
		mScene.clearTouchAreas();

	}

	@Override
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {

		this.mSmoothCamera
				.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
						* pZoomFactor);

	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {

		// Zoom is clamped to 0.5..1.8 only when the pinch ends, so it may leave that range during
		// the gesture. Start 1.2 with factor 2 shows 2.4, then settles at 1.8.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(.5f,
				this.mPinchZoomStartedCameraZoomFactor
						* pZoomFactor), 1.8f));
		onFinishPinch();
	}

	private void onFinishPinch() {
		enZoom = false;
		full.setVisible(true);
		registrarToqueZoom();
		colocarStick();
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
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Touches are consumed only during play. Returning false otherwise lets them through.
		if (this.jugando) {

			/** Si zoom, no podemos Scrollear. */

			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// Every event goes to the pinch detector first. Scrolling is disabled while zooming
			// and re-enabled only on a new action down, so a finger left over from a pinch does
			// not scroll.
			if (this.mPinchZoomDetector.isZooming()) {

				this.mScrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {

					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else {
			return false;

		}
		return true;

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(this.mSmoothCamera);
		// Centres the pause image in the 1000x600 view. A 200 wide region gives left 400.
		float left = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
		float top = (600 - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(left, top,
				this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);

		this.mPauseScene.setBackgroundEnabled(false);

		this.mScene = new Scene();
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		this.mSmoothCamera.setHUD(this.hud);
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene.setOnSceneTouchListener(this);
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Register Scroll and Pinch Zoom Detectors
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mPinchZoomDetector = new PinchZoomDetector(this);
		// With no stored values: music on, terrain 0, zero minutes.
		prefs = getSharedPreferences("ParamsFormulaMachine",
				getApplicationContext().MODE_PRIVATE);
		musica = prefs.getBoolean("musica", true);
		terrain = prefs.getInt("terrain", 0);
		minutos = prefs.getInt("tiempoPartido", 0);
		etapa = new Etapas(0, 5, 2);
		initMenu();
		return this.mScene;
	}
	
	
	/**
	 * Detaching and attaching again makes the zoom button the last HUD child, so it is drawn on
	 * top. Its touch area is registered again because quitarToqueZoom may have removed it.
	 */
	private void registrarToqueZoom() {
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		colocarStick();

	}

	/**
	 * The zoom button stays hidden until a pinch finishes. A 256x256 sprite at scale 0.2 is drawn
	 * near the top right.
	 */
	private void crearZoom() {
		int distdesplX = 840, distdesplY = -10;
		full = new Sprite(distdesplX, distdesplY, 256, 256, fullTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					quitarToqueZoom();
				}
				return true; // manejado el toque aqui, no ejecutes nada mas
			}
		};
		full.setAlpha(0.8f);
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);

	}

	
	private void quitarToqueZoom() {

		// The button is hidden only if the view was actually zoomed. Either way the zoom returns
		// to 1 and, for turns 1 to 4, the camera centres on the selected chip.
		if (this.mSmoothCamera.getZoomFactor() != 1) {
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}

		this.mSmoothCamera.setZoomFactor(1);
		if (turno == 1)
			this.mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),
					casa[chapaSelectCasa].getY());
		if (turno == 2)
			this.mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),
					fuera[chapaSelectFuera].getY());
		if (turno == 3)
			this.mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),
					casa2[chapaSelectCasa2].getY());
		if (turno == 4)
			this.mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),
					fuera2[chapaSelectFuera2].getY());

		colocarStick();
	}

	/**
	 * Places the analog stick over the selected chip of the current turn, in screen units. The
	 * (32,32) local point is the chip's pivot. With zoom 1, camera centre (500,300) and an
	 * unrotated chip the result is (0,0), so the offset comes only from camera movement, zoom and
	 * rotation.
	 */
	private void colocarStick() {
		float Xmov, Ymov, Xpos, Ypos;
		Xmov = this.mSmoothCamera.getCenterX()
				* this.mSmoothCamera.getZoomFactor();
		Ymov = this.mSmoothCamera.getCenterY()
				* this.mSmoothCamera.getZoomFactor();
		// 500 and 300 are half of the 1000x600 view. Centre 600 at zoom 1 gives Xmov -100.
		Xmov = 500 - Xmov;
		Ymov = 300 - Ymov;
		float posicionChapa[];
		if (turno == 1)
			posicionChapa = casa[chapaSelectCasa]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 2)
			posicionChapa = fuera[chapaSelectFuera]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 3)
			posicionChapa = casa2[chapaSelectCasa2]
					.convertLocalToSceneCoordinates(32, 32);
		else if (turno == 4)
			posicionChapa = fuera2[chapaSelectFuera2]
					.convertLocalToSceneCoordinates(32, 32);
		else
			posicionChapa = fuera3[chapaSelectFuera3]
					.convertLocalToSceneCoordinates(32, 32);

		Xpos = posicionChapa[0] * mSmoothCamera.getZoomFactor();
		Ypos = posicionChapa[1] * mSmoothCamera.getZoomFactor();
		analogOnScreenControl.setPosition(0, 0);

		if (turno == 1)
			analogOnScreenControl.setPosition(Xpos - casa[chapaSelectCasa].getX()
					+ Xmov - 32, Ypos - casa[chapaSelectCasa].getY() + Ymov - 32);
		if (turno == 2)
			analogOnScreenControl.setPosition(Xpos - fuera[chapaSelectFuera].getX()
					+ Xmov - 32, Ypos - fuera[chapaSelectFuera].getY() + Ymov - 32);
		if (turno == 3)
			analogOnScreenControl.setPosition(Xpos - casa2[chapaSelectCasa2].getX()
					+ Xmov - 32, Ypos - casa2[chapaSelectCasa2].getY() + Ymov - 32);
		if (turno == 4)
			analogOnScreenControl.setPosition(Xpos - fuera2[chapaSelectFuera2].getX()
					+ Xmov - 32, Ypos - fuera2[chapaSelectFuera2].getY() + Ymov
					- 32);
		if (turno == 5)
			analogOnScreenControl.setPosition(Xpos - fuera3[chapaSelectFuera3].getX()
					+ Xmov - 32, Ypos - fuera3[chapaSelectFuera3].getY() + Ymov
					- 32);
	}



	private void quitarTunel() {

	}

	private void crearBotonesBack() {
		backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Action down only stops the chase and resets physics. The app exits on action up.
				if (pSceneTouchEvent.isActionDown()) {

					this.setAlpha(0.8f);

					mSmoothCamera.setChaseEntity(null);

					reproducirSonido(11, 0.1f);
					mPhysicsWorld.clearForces();
					mPhysicsWorld.reset();
					System.gc();

					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1.0f);
					volverMenuInit();

				}
				return false;
			}
		};
		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);
	}

	/**
	 * Detiene el motor y cierra la aplicacion
	 */
	private void volverMenuInit() {
		if (jugando) {
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();
		mScene.setIgnoreUpdate(true);

		if (this.mEngine != null && this.mEngine.isRunning())
			this.mEngine.stop();
		// Ends the whole process, not just this activity.
		System.exit(0);
	}

	public void quitarClasificaciones() {
		clasi.setVisible(false);
		ciclista1V.setVisible(false);
		ciclista2V.setVisible(false);
		ciclista3V.setVisible(false);

		logo1V.setVisible(false);
		logo2V.setVisible(false);
		logo3V.setVisible(false);

		ciclista1Y.setVisible(false);
		ciclista2Y.setVisible(false);
		ciclista3Y.setVisible(false);

		logo1Y.setVisible(false);
		logo2Y.setVisible(false);
		logo3Y.setVisible(false);

		activadaClasificacion = false;

		if (jugando) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			// The slope shown belongs to the next objective (posObjetivo + 1), which must lie
			// inside getObjetivos(). Only slopes beyond ±2 show an icon. The text shows the
			// magnitude, so -5 shows the downhill icon and "5".
			int pend = 0;
			if (turno == 1)
				pend = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 2)
				pend = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 3)
				pend = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 4)
				pend = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 5)
				pend = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();

			pendienteText.setText(Integer.toString(Math.abs(pend)));
			pendienteText.setVisible(false);
			if (pend > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pend < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}

		}

	}

	public void quitarBestTeam() {
		mScene.detachChild(logoBestTeam);
	}
	
	public void mostrarClasificaciones(){
		
		// While a race is running, the slope badge and its text sit in the same screen area as the
		// right-hand standings column, so they are hidden before the standings are shown.
		if(jugando){
			this.hudPendienteSubiendo.setVisible(false);
			this.hudPendienteBajando.setVisible(false);
			this.pendienteText.setVisible(false);
		}
		
		// Only stage type 0 builds this banner in crearHudCiclistas, so for other stage types
		// clasi must already be set before this runs.
		clasi.setVisible(true);
		
		int i;
		
		// The team score is the sum of the first two riders' leader points, so every rider array
		// needs at least two entries. For example, 12 + 7 shows as "  19P".
		String p="  "+Integer.toString(
				locales[0].getPuntosLider()+locales[1].getPuntosLider())+"P";				
		// Each club is checked against all three team places. If two clubs share a place, the
		// later block in this method overwrites the earlier one. A place that no club matches
		// keeps whatever text and visibility it had before.
		if(this.primeroTeam==clubLocal.getEquipo()){
			
			ciclista1V.setText(p);
			// stopAnimation with a frame index freezes the shared flag sheet on this club's flag.
			logo1V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubLocal.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubLocal.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera.getEquipo()){			
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubFuera.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubFuera.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				locales2[0].getPuntosLider()+locales2[1].getPuntosLider())+"P";				
		if(this.primeroTeam==clubLocal2.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubLocal2.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubLocal2.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera2.getEquipo()){ 
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera2.getPosicionImBandera());
		} 	
		if(this.segundoTeam==clubFuera2.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera2.getPosicionImBandera());
		} 		
		if(this.terceroTeam==clubFuera2.getEquipo()){
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera2.getPosicionImBandera());
			ciclista3V.setText(p);
		} 
		
		p="  "+Integer.toString(
				visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera3.getEquipo()){ 
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera3.getPosicionImBandera());
		} 	
		if(this.segundoTeam==clubFuera3.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera3.getPosicionImBandera());
		} 		
		if(this.terceroTeam==clubFuera3.getEquipo()){
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera3.getPosicionImBandera());
			ciclista3V.setText(p);
		} 
		
		String st=" P";  
		// This is set even when no rider place is filled. It only records that the standings panel
		// has been opened.
		activadaClasificacion=true;
		
		// A value of -1 means the place is empty, and its line stays as it was. A place is filled
		// by matching a rider's index across all five squads. If two riders share an index, the
		// last squad checked wins.
		if(primero!=-1){
			
			if(Locale.getDefault().getLanguage().equals("es")) st=" P";
			
			for(i=0;i< numChapas;i++){
				if(primero == locales[i].getIndex()){
					// The same i picks the club's rider name and the array entry, so getJugador(i)
					// must line up with locales[i]. An example line is "1 Name   14 P".
					this.ciclista1Y.setText("1 "+this.clubLocal.getJugador(i)+"   "+Integer.toString(locales[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);
					this.logo1Y.setVisible(true);
			
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera.getJugador(i)+"   "+
							Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == locales2[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubLocal2.getJugador(i)+"   "+
							Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
			
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes2[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera2.getJugador(i)+"   "+
							Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes3[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera3.getJugador(i)+"   "+
							Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
		}
		
		if(segundo !=-1){
			for(i=0;i< numChapas;i++){
				if(segundo ==	locales[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubLocal.getJugador(i)+"   "+
				Integer.toString(locales[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera.getJugador(i)+"   "+
				Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			
			for(i=0;i< numChapas;i++){
				if(segundo ==	locales2[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubLocal2.getJugador(i)+"   "+
				Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes2[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera2.getJugador(i)+"   "+
				Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes3[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera3.getJugador(i)+"   "+
				Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
		}
		
		if(tercero !=-1){
			for(i=0;i< numChapas;i++){
				if(tercero == locales[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubLocal.getJugador(i)+"   "+
				Integer.toString(locales[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera.getJugador(i)+"   "+
				Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
			
			for(i=0;i< numChapas;i++){
				if(tercero == locales2[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubLocal2.getJugador(i)+"   "+
				Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes2[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera2.getJugador(i)+"   "+
				Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes3[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera3.getJugador(i)+"   "+
				Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
		}
	
	}
	
	/**
	 * Only the language code of the default locale is checked. Any language other than it, es, pt
	 * or fr gets the English text.
	 */
	private void ponerTexto(String espaniol, String english, String franc, String portu , String italian){
		if(Locale.getDefault().getLanguage().equals("it")){
			this.textoInfo.setText(italian);
		} else if(Locale.getDefault().getLanguage().equals("es")) { 
			this.textoInfo.setText(espaniol); } 
		    else if(Locale.getDefault().getLanguage().equals("pt")){ 
			this.textoInfo.setText(portu);
		} else if(Locale.getDefault().getLanguage().equals("fr")){ 
					this.textoInfo.setText(franc);
		}  else {
			this.textoInfo.setText(english);
		}
		// quitarInfo is set back to 0 each time a new message is placed.
		quitarInfo=0;
	}
	
	public void crearHudCiclistas(){
		
		// Only stage type 0 gets a new banner sprite. Other types reuse the existing clasi, which
		// must be non-null here.
		if(tipoEtapa == 0)
			this.clasi = new Sprite(0, 439, 1000, 106, this.clasiTextureRegion, this.getVertexBufferObjectManager());
		this.clasi.setVisible(false);
		hud.attachChild(clasi);
		
		// An AndEngine Text can hold no more characters than its initial string. This 43-character
		// placeholder reserves that much room, and setText("") then empties it. Standings lines
		// must stay within 43 characters.
		this.ciclista1V=new Text(678, 444, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista1V.setColor(Color.WHITE);
        this.ciclista1V.setVisible(false);    
        this.ciclista1V.setText("");
        hud.attachChild(ciclista1V);
        
        // The right-hand column (x 678, flags at x 930) shows team totals. The rows sit at y 444,
        // 480 and 512, and each flag is 2 pixels lower.
        this.ciclista2V=new Text(678,480, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista2V.setColor(Color.WHITE);
        this.ciclista2V.setVisible(false);   
        this.ciclista2V.setText("");
        hud.attachChild(ciclista2V);
        
        this.ciclista3V=new Text(678, 512, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista3V.setColor(Color.WHITE);
        this.ciclista3V.setVisible(false);  
        this.ciclista3V.setText("");
        hud.attachChild(ciclista3V);
        
        // The left-hand column (x 12, flags at x 267) shows the individual top three, using the
        // same row heights.
        this.ciclista1Y=new Text(12, 444, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista1Y.setColor(Color.WHITE);
        this.ciclista1Y.setVisible(false);  
        this.ciclista1Y.setText("");
        hud.attachChild(ciclista1Y);
        
        this.ciclista2Y=new Text(12, 480, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista2Y.setColor(Color.WHITE);
        this.ciclista2Y.setVisible(false);  
        this.ciclista2Y.setText("");
        hud.attachChild(ciclista2Y);
        
        this.ciclista3Y=new Text(12, 512, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista3Y.setColor(Color.WHITE);
        this.ciclista3Y.setVisible(false);  
        this.ciclista3Y.setText("");
        hud.attachChild(ciclista3Y);
        
        // All six flags share one tiled region. The frame chosen in mostrarClasificaciones decides
        // which club each flag shows.
        this.logo1V=new AnimatedSprite(930,446, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo1V.setVisible(false);
    	hud.attachChild(logo1V);
    	
    	this.logo2V=new AnimatedSprite(930,482, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo2V.setVisible(false);
    	hud.attachChild(logo2V);
    	
    	this.logo3V=new AnimatedSprite(930,514, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo3V.setVisible(false);
    	hud.attachChild(logo3V);
    	
    	this.logo1Y=new AnimatedSprite(267,446, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo1Y.setVisible(false);
    	hud.attachChild(logo1Y);
    	
    	this.logo2Y=new AnimatedSprite(267,482, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo2Y.setVisible(false);
    	hud.attachChild(logo2Y);
    	
    	this.logo3Y=new AnimatedSprite(267,514, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo3Y.setVisible(false);
    	hud.attachChild(logo3Y);
    	
    	// Touches are handled by this strip, not by the standings banner above it.
    	this.hudCiclistas=new Sprite(0, 545, 1000, 55, this.hudCiclistasRegion, this.getVertexBufferObjectManager()){
    	@Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            { 
        {
    				// Only the finger-up event acts. Returning true for every event keeps down and
    				// move events from reaching the scene below.
    				if( pSceneTouchEvent.isActionUp()){
    				
    					if(jugando){
    					// a tap hides the standings unless one was handled just before
    					if(quitarClasificacion <80){  
    					// Setting the counter to 81 means the next tap only resets it to 0 unless
    					// the counter drops below 80 in the meantime. Taps made while not racing
    					// are swallowed and do nothing.
    					quitarClasificaciones();
    					quitarClasificacion=81;
    					} else quitarClasificacion=0;
    					}  
    				
    									
    				} 
    				return true;
    		
               }
        
        }
    	};
    	
        // A touch area must both be registered and be attached to receive touches. Registering it
        // without attaching it, or attaching it without registering it, leaves it inert.
        hud.registerTouchArea(hudCiclistas);
        hud.attachChild(hudCiclistas);
    	
    	// The HUD draws children in the order they are attached. These two full-screen 1000x600
    	// overlays are attached last so that they cover everything attached before them.
    	hudLluvia= new Sprite(0, 0, 1000, 600, this.hudLluviaRegion, this.getVertexBufferObjectManager());
    	hudLluvia.setVisible(false);
		hud.attachChild(hudLluvia);
		
		
		hudLluviaF= new Sprite(0, 0, 1000, 600, this.hudLluviaFRegion, this.getVertexBufferObjectManager());
		hudLluviaF.setVisible(false);
		hud.attachChild(hudLluviaF);
	
	}
	
	/**
	 * Both slope badges share one position and size. Only one should be made visible at a time,
	 * and both start hidden.
	 */
	private void crearHudPendiente(){
		this.hudPendienteSubiendo=new Sprite(750, 455, 202, 67, this.hudPendienteSubiendoRegion, this.getVertexBufferObjectManager());
		this.hudPendienteSubiendo.setVisible(false);
		this.hudPendienteSubiendo.setScale(0.9f);
		hud.attachChild(hudPendienteSubiendo);
		
		this.hudPendienteBajando=new Sprite(750, 455, 202, 67, this.hudPendienteBajandoRegion, this.getVertexBufferObjectManager());
		this.hudPendienteBajando.setVisible(false);
		this.hudPendienteBajando.setScale(0.9f);
		hud.attachChild(hudPendienteBajando);
	}

    /**
     * Ranks all players by leader points and stores each player's position. It also fills primero,
     * segundo and tercero. When darPlatanos is true, it adds bananas for the top three positions.
     */
    private void rellenarPosicionesLider(boolean darPlatanos) {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());
        }
        //se ordena
        System.out.println("ordenamos");
        // Everything below treats the end of the sorted list as first place, so the comparator's
        // order decides who leads.
        Collections.sort(lista, new ComparaLider());
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos" + ju.getPuntosMountainString());
        }

        // posicion is the rank written to each player. posReal counts the players passed,
        // including ties.
        int posicion = 1;
        int posReal = 1;

        // These three reads have no size check, so the list needs at least three players. Five
        // squads of numChapas players each meet that while numChapas is 1 or more. A podium field
        // is written only when that player has leader points above zero; otherwise it keeps its
        // earlier value, which is -1 unless a previous call set it.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primero = lista.get(tamano - 1).getIndex();
        if(lista.get(tamano - 2).getPuntosLider() > 0)
            segundo = lista.get(tamano - 2).getIndex();
        if(lista.get(tamano - 3).getPuntosLider() > 0)
             tercero = lista.get(tamano - 3).getIndex();
        System.out.println("Primero: "+primero);
        System.out.println("Segundo: "+segundo);
        System.out.println("Tercero: "+tercero);
        for(int i = lista.size()-1; i >= 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                // Players are matched by getIndex. An index must be unique across all five squads,
                // or several players receive the same position.
                if(ju.getIndex() == locales[k].getIndex()){
                    locales[k].setPosicionLider(posicion);
                }
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionLider(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionLider(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
            }

            // Ties share a rank. posReal counts every player passed, while posicion only catches
            // up to it when the points change. Points 9, 9, 7 give positions 1, 1, 3.
            if(i > 0){
                ju2 = lista.get(i - 1);
                if(ju.getPuntosLider() == ju2.getPuntosLider())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
        // Every player on a tied position gets its bananas. If two players tie on position 1, both
        // get 10, the next player is on position 3 and gets 3, and nobody gets 6.
        if(darPlatanos){
            // bananas for the top three leader positions: 10, 6 and 3
            for(int s = 0; s < numChapas; s++){
                if(locales[s].getPosicionLider()==1)
                    bananasLocal[s] = bananasLocal[s]+10;
                if(locales[s].getPosicionLider()==2)
                    bananasLocal[s] = bananasLocal[s]+6;
                if(locales[s].getPosicionLider()==3)
                    bananasLocal[s] = bananasLocal[s]+3;


                if(visitantes[s].getPosicionLider()==1)
                    bananasFuera[s] = bananasFuera[s]+10;
                if(visitantes[s].getPosicionLider()==2)
                    bananasFuera[s] = bananasFuera[s]+6;
                if(visitantes[s].getPosicionLider()==3)
                    bananasFuera[s] = bananasFuera[s]+3;



                if(locales2[s].getPosicionLider()==1)
                    bananasLocal2[s] = bananasLocal2[s]+10;
                if(locales2[s].getPosicionLider()==2)
                    bananasLocal2[s] = bananasLocal2[s]+6;
                if(locales2[s].getPosicionLider()==3)
                    bananasLocal2[s] = bananasLocal2[s]+3;


                if(visitantes2[s].getPosicionLider()==1)
                    bananasFuera2[s] = bananasFuera2[s]+10;
                if(visitantes2[s].getPosicionLider()==2)
                    bananasFuera2[s] = bananasFuera2[s]+6;
                if(visitantes2[s].getPosicionLider()==3)
                    bananasFuera2[s] = bananasFuera2[s]+3;

                if(visitantes3[s].getPosicionLider()==1)
                    bananasFuera3[s] = bananasFuera3[s]+10;
                if(visitantes3[s].getPosicionLider()==2)
                    bananasFuera3[s] = bananasFuera3[s]+6;
                if(visitantes3[s].getPosicionLider()==3)
                    bananasFuera3[s] = bananasFuera3[s]+3;
            }
        }
    }

    /**
     * Sums leader points per squad and picks the three highest squads. Slots 0 to 4 pair locales
     * with clubLocal, visitantes with clubFuera, locales2 with clubLocal2, visitantes2 with
     * clubFuera2 and visitantes3 with clubFuera3.
     */
    private void rellenarPosicionesEquipos() {
        int[] puntosEquipos = new int[5];
        for(int i = 0; i < 5;i++)
            puntosEquipos[i] = 0;
        for(int i =0; i < numChapas; i++)
            puntosEquipos[0] = puntosEquipos[0] + locales[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[1] = puntosEquipos[1] + visitantes[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[2] = puntosEquipos[2] + locales2[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[3] = puntosEquipos[3] + visitantes2[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[4] = puntosEquipos[4] + visitantes3[i].getPuntosLider();
        // A squad is picked only when its total is above zero, because the comparison is strict
        // against a start of 0. On equal totals the lower slot wins. If no remaining total is
        // above zero, select keeps its previous value and that squad's club is stored again.
        int mayor = 0,select = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            primeroTeam = clubLocal.getEquipo();
        if(select == 1)
            primeroTeam = clubFuera.getEquipo();
        if(select == 2)
            primeroTeam = clubLocal2.getEquipo();
        if(select == 3)
            primeroTeam = clubFuera2.getEquipo();
        if(select == 4)
            primeroTeam = clubFuera3.getEquipo();
        // Zeroing the chosen slot takes it out of the next pass, so each pass finds the next-best
        // squad.
        puntosEquipos[select] = 0;
        mayor = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            segundoTeam = clubLocal.getEquipo();
        if(select == 1)
            segundoTeam = clubFuera.getEquipo();
        if(select == 2)
            segundoTeam = clubLocal2.getEquipo();
        if(select == 3)
            segundoTeam = clubFuera2.getEquipo();
        if(select == 4)
            segundoTeam = clubFuera3.getEquipo();
        puntosEquipos[select] = 0;
        mayor = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            terceroTeam = clubLocal.getEquipo();
        if(select == 1)
            terceroTeam = clubFuera.getEquipo();
        if(select == 2)
            terceroTeam = clubLocal2.getEquipo();
        if(select == 3)
            terceroTeam = clubFuera2.getEquipo();
        if(select == 4)
            terceroTeam = clubFuera3.getEquipo();

    }

    /**
     * Collects all players, writes their volantes positions and puts the podium picks in primeroV,
     * segundoV and terceroV. The list is used in the order the squads were appended.
     */
    private void rellenarPosicionesCRIParcial() {
        List<Jugador> lista = new ArrayList<Jugador>();


        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }

        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());

        }
        System.out.println("ordenamos");
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());


        }


        // The size guards make the second and third picks optional. The first read still needs at
        // least one player in the list.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primeroV = lista.get(tamano - 1).getIndex();
        if(tamano > 1){
            if(lista.get(tamano - 2).getPuntosLider() > 0)
                segundoV = lista.get(tamano - 2).getIndex();
        }
        if(tamano > 2){
            if(lista.get(tamano - 3).getPuntosLider() > 0)
                terceroV = lista.get(tamano - 3).getIndex();
        }

        int posicion = 1;
        int posReal = 1;
        System.out.println("PrimeroV: "+primeroV);
        System.out.println("SegundoV: "+segundoV);
        System.out.println("TerceroV: "+terceroV);
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionVolantes(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionVolantes(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosParcial() == ju2.getPuntosParcial())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }

    /**
     * Works like rellenarPosicionesLider, but only players whose finished flag is set take part,
     * and no bananas are given.
     */
    private void rellenarPosicionesLiderCRI() {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            if(casaAcabo[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            if(fueraAcabo[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            if(casaAcabo2[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            if(fueraAcabo2[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            if(fueraAcabo3[i])
                lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());
        }
        System.out.println("ordenamos");
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());

        }


        // With no finished player the list is empty, and get(tamano - 1) throws
        // IndexOutOfBoundsException.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primero = lista.get(tamano - 1).getIndex();
        if(tamano > 1){
            if(lista.get(tamano - 2).getPuntosLider() > 0)
                segundo = lista.get(tamano - 2).getIndex();
        }
        if(tamano > 2){
            if(lista.get(tamano - 3).getPuntosLider() > 0)
                tercero = lista.get(tamano - 3).getIndex();
        }
        System.out.println("Primero: "+primero);
        System.out.println("Segundo: " + segundo);
        System.out.println("Tercero: "+tercero);

        int posicion = 1;
        int posReal = 1;
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionLider(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex())
                    visitantes[k-numChapas].setPosicionLider(posicion);
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionLider(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosLider() == ju2.getPuntosLider())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }

    /**
     * Ranks all players by volantes points and fills primeroV, segundoV and terceroV, reading
     * them from the end of the sorted list.
     */
    private void rellenarPosicionesVolantes() {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());
        }
        System.out.println("ordenamos");
        Collections.sort(lista, new ComparaVolantes());
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());

        }


        // There is no size guard here, so this needs at least three players, which five squads
        // give when numChapas is 1 or more. Only players with volantes points above zero are
        // recorded.
        if(lista.get(tamano - 1).getPuntosVolantes() > 0)
            primeroV = lista.get(tamano - 1).getIndex();
        if(lista.get(tamano - 2).getPuntosVolantes() > 0)
            segundoV = lista.get(tamano - 2).getIndex();
        if(lista.get(tamano - 3).getPuntosVolantes() > 0)
            terceroV = lista.get(tamano - 3).getIndex();

        int posicion = 1;
        int posReal = 1;
        System.out.println("PrimeroV: "+primeroV);
        System.out.println("SegundoV: "+segundoV);
        System.out.println("TerceroV: "+terceroV);
        for(int i = lista.size()-1; i >= 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionVolantes(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionVolantes(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosVolantes() == ju2.getPuntosVolantes())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }

	/**
	 * Refreshes rain, flags, rider name, bananas, damage, lap, leader text, slope and team HUD for
	 * the rider selected in the current turn.
	 */
	private void rellenarHud() {

		// Clima lluvia
		if (meteo <= 0) {

			hudLluvia.setVisible(false);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 1) {

			hudLluvia.setAlpha(0.4f);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 2) {

			hudLluvia.setAlpha(1.0f);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(true);
		}

		int i = 0;

		// Every rider and team flag is hidden first, so that afterwards only the flags of the team
		// whose turn it is are visible.
		for (i = 0; i < numChapas; i++) {

			banderaJugCasa[i].setVisible(false);
			banderaJugFuera[i].setVisible(false);

			banderaJugCasa2[i].setVisible(false);
			banderaJugFuera2[i].setVisible(false);
			banderaJugFuera3[i].setVisible(false);
		}

		banderaLocal.setVisible(false);
		banderaVisit.setVisible(false);

		banderaLocal2.setVisible(false);
		banderaVisit2.setVisible(false);
		banderaVisit3.setVisible(false);

		SharedPreferences preferencias = prefs;
		// The stored value decides whether the leader text includes the position. It is 0 when
		// absent.
		int gestion = preferencias.getInt("F1OneDayRaceEtapaJugando", 0);

		int pendiente = 0;

		// turno picks the team whose selected rider fills the HUD. 1 is locales and clubLocal, 2
		// is visitantes and clubFuera, 3 is locales2 and clubLocal2, 4 is visitantes2 and
		// clubFuera2, and 5 is visitantes3 and clubFuera3.
		if (turno == 1) {

			// laps
			int vueltas = locales[chapaSelectCasa].getVuelta();
			// getVuelta() is shown one higher, so lap 0 reads "1".
			textoLaps.setText(Integer.toString(vueltas + 1));
			// pendiente
			if (jugando) {
				if (locales[chapaSelectCasa].getPosObjetivo() > -1) {
					// For this team the slope comes from the objective at posObjetivo itself. A
					// value of -1 skips the lookup and leaves the slope at 0.
					pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()]
							.getPendiente();
				}
			}
			banderaLocal.setVisible(true);
			banderaJugCasa[chapaSelectCasa].setVisible(true);
			ciclistaText.setText(clubLocal.getJugador(chapaSelectCasa));
			bananasText.setText(Integer.toString(bananasLocal[chapaSelectCasa]));
			String dano = Integer.toString(locales[chapaSelectCasa].getDamage());
			// A damage value of exactly 100 is shown as "X" rather than a number.
			if (locales[chapaSelectCasa].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			// With gestion 0 the leader text is " - <points>P", for example " - 12P". Any other
			// stored value prefixes the position, as in "3 - 12P".
			if (gestion == 0) {
				// Negative points leave textoLider unchanged, so it keeps the text of the previous
				// turn.
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ Integer
										.toString(locales[chapaSelectCasa]
												.getPuntosLider()) + "P");
					} else {
						textoLider.setText(" - "
								+ Integer
										.toString(locales[chapaSelectCasa]
												.getPuntosLider()) + "P");
					}
				}
			} else {
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(locales[chapaSelectCasa]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales[chapaSelectCasa]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(locales[chapaSelectCasa]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales[chapaSelectCasa]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}
		if (turno == 2) {

			int vueltas = visitantes[chapaSelectFuera].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes[chapaSelectFuera].getPosObjetivo() > -1) {
					// For this team the slope comes from the objective after posObjetivo, so
					// posObjetivo + 1 must stay below the length of getObjetivos().
					pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaVisit.setVisible(true);
			banderaJugFuera[chapaSelectFuera].setVisible(true);
			ciclistaText.setText(clubFuera.getJugador(chapaSelectFuera));
			bananasText.setText(Integer
					.toString(bananasFuera[chapaSelectFuera]));

			String dano = Integer.toString(visitantes[chapaSelectFuera]
					.getDamage());
			if (visitantes[chapaSelectFuera].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes[chapaSelectFuera]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes[chapaSelectFuera]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes[chapaSelectFuera]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		if (turno == 3) {

			// laps
			int vueltas = locales2[chapaSelectCasa2].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));
			// pendiente
			if (jugando) {
				if (locales2[chapaSelectCasa2].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
							.getPosObjetivo() + 1].getPendiente();
				}
			}
			banderaLocal2.setVisible(true);
			banderaJugCasa2[chapaSelectCasa2].setVisible(true);
			ciclistaText.setText(clubLocal2.getJugador(chapaSelectCasa2));
			bananasText
					.setText(Integer.toString(bananasLocal2[chapaSelectCasa2]));
			String dano = Integer.toString(locales2[chapaSelectCasa2]
					.getDamage());
			if (locales2[chapaSelectCasa2].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ Integer
										.toString(locales2[chapaSelectCasa2]
												.getPuntosLider()) + "P");
					} else {
						textoLider.setText(" - "
								+ Integer
										.toString(locales2[chapaSelectCasa2]
												.getPuntosLider()) + "P");
					}
				}
			} else {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(locales2[chapaSelectCasa2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales2[chapaSelectCasa2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(locales2[chapaSelectCasa2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(locales2[chapaSelectCasa2]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}
		if (turno == 4) {

			int vueltas = visitantes2[chapaSelectFuera2].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes2[chapaSelectFuera2].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaJugFuera2[chapaSelectFuera2].setVisible(true);
			banderaVisit2.setVisible(true);
			ciclistaText.setText(clubFuera2.getJugador(chapaSelectFuera2));
			// For this team the count is shown as an absolute value, so -2 and 2 both read "2".
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera2[chapaSelectFuera2])));

			String dano = Integer.toString(visitantes2[chapaSelectFuera2]
					.getDamage());
			if (visitantes2[chapaSelectFuera2].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes2[chapaSelectFuera2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes2[chapaSelectFuera2]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes2[chapaSelectFuera2]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		if (turno == 5) {

			int vueltas = visitantes3[chapaSelectFuera3].getVuelta();
			textoLaps.setText(Integer.toString(vueltas + 1));

			if (jugando) {
				if (visitantes3[chapaSelectFuera3].getPosObjetivo() > -1) {
					pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
							.getPosObjetivo() + 1].getPendiente();
				}
			}

			banderaJugFuera3[chapaSelectFuera3].setVisible(true);
			banderaVisit3.setVisible(true);
			ciclistaText.setText(clubFuera3.getJugador(chapaSelectFuera3));
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera3[chapaSelectFuera3])));

			damageText.setText(Integer.toString(visitantes3[chapaSelectFuera3]
					.getDamage()));

			String dano = Integer.toString(visitantes3[chapaSelectFuera3]
					.getDamage());
			if (visitantes3[chapaSelectFuera3].getDamage() == 100) {
				dano = "X";
			}
			damageText.setText(dano);

			if (gestion == 0) {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(" - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					}
				}
			} else {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider
								.setText(visitantes3[chapaSelectFuera3]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					} else {
						textoLider
								.setText(visitantes3[chapaSelectFuera3]
										.getPosicionLider()
										+ " - "
										+ Integer
												.toString(visitantes3[chapaSelectFuera3]
														.getPuntosLider())
										+ "P");
					}
				}
			}
		}

		// laps
		textoLaps.setVisible(true);
		textoLider.setVisible(true);

		if (jugando) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);

			pendienteText.setText(Integer.toString(pendiente));

			pendienteText.setVisible(false);
			// The slope is shown only beyond plus or minus 2. A value of 3 shows the climbing icon
			// with "3", -3 shows the descending icon with "-3", and -2..2 hides both icons and the
			// number.
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}

		// Each branch hides the other four teams' HUD sprites and then shows the current team's. A
		// turno outside 1..5 changes none of them.
		if (turno == 1) {
			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(true);
			}

		}

		if (turno == 2) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(true);
			}

		}

		if (turno == 3) {
			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(true);
			}

		}

		if (turno == 4) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(true);
			}

		}

		if (turno == 5) {
			for (i = 0; i < numChapas; i++) {
				casaHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				casaHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud2[i].setVisible(false);
			}

			for (i = 0; i < numChapas; i++) {
				fueraHud3[i].setVisible(true);
			}

		}

	}

	/**
	 * Tries once to drop a random object near a random stage objective, and keeps it only if it
	 * overlaps no existing object and, while racing, no rider.
	 */
	public void crearObjeto() {
		// numObjetos is both the count of attached objects and the next free slot, so objetos,
		// objetoTipo and objetoTocado need at least 99 entries.
		if (numObjetos < 99) {
			// colocar un objeto al azar cerca de un objetivo de la etapa

			Random rand = new Random();
			// voleo is 0..12 and each value has the same chance. Bananas, type 1, get 3 of 13.
			// Plus-one, type 3, gets 3. Drawing pins, type 2, get 2. Stars, type 0, get 3, one of
			// which is placed at the fixed 5000, 5000. Minus-one, type 4, and question mark, type
			// 5, get 1 each.
			int voleo = rand.nextInt(13);

			objetoTocado[numObjetos] = false;

			// The stage must have at least one objective, because nextInt(0) throws
			// IllegalArgumentException.
			int zona = rand.nextInt(etapa.getNumObjetivos());

			boolean choca = false;

			// The offset is rand.nextInt(100) - 50, so -50..49 pixels from the objective centre.
			// For a centre of (400, 300) and draws of 60 and 30, x = 410 and y = 280.
			int x = rand.nextInt(100) - 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
			int y = rand.nextInt(100) - 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getY();

			if (voleo == 0) {
				objetos[numObjetos] = new Sprite(5000, 5000, 192, 192,
						this.starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 1 || voleo == 2 || voleo == 3) {
				// The sprite's top-left corner is put 100 pixels up and left of (x, y), so the
				// unscaled 192-pixel box spans roughly x-100 to x+92. With x = 410 that is 310 to
				// 502.
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.bananaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.15f);
				objetoTipo[numObjetos] = 1;
			}
			if (voleo == 4 || voleo == 5 || voleo == 6) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.masunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.15f);
				objetoTipo[numObjetos] = 3;
			}
			if (voleo == 7 || voleo == 8) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.chinchetaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 2;
			}
			if (voleo == 9 || voleo == 10) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 11) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.menosunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 4;
			}
			if (voleo == 12) {
				objetos[numObjetos] = new Sprite(x - 100, y - 100, 192, 192,
						this.interrogacionTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale(0.12f);
				objetoTipo[numObjetos] = 5;
			}

			// choca
			for (int i = 0; i < numObjetos; i++) {
				if (objetos[i].collidesWith(objetos[numObjetos])) {
					choca = true;
				}
			}

			// Rider sprites are tested only while jugando. All five teams are checked for indices
			// 0..numChapas-1.
			if (jugando) {
				if (!choca) {
					for (int i = 0; i < numChapas; i++) {
						if (objetos[numObjetos].collidesWith(casa[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera[i])) {
							choca = true;
						}

						if (objetos[numObjetos].collidesWith(casa2[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera2[i])) {
							choca = true;
						}
						if (objetos[numObjetos].collidesWith(fuera3[i])) {
							choca = true;
						}
					}
				}
			}

			if (!choca) {
				this.mScene.attachChild(objetos[numObjetos]);
				// Only an object that overlaps nothing is attached and counted. On a clash the
				// slot stays free, so the next call overwrites this sprite, type and touched flag,
				// and this call places nothing, with no retry.
				numObjetos++;
			}
		}

	}
	
			/* colocar un objeto (banana, masuno o estrella) a partir de la zona en la que estoy activa */
			public void crearObjetoMasUno (int zon, int tipoRacer){	
				// Caps the objects at 99, so objetos, objetoTipo and objetoTocado need room up to
				// index 98.
				if (numObjetos<99) {
					Random rand = new Random(); 		
					// voleo is 0..5: 0 places nothing (1 in 6), 1 a banana (1 in 6), 2 to 4 a
					// masuno (1 in 2), 5 a star (1 in 6).
					int voleo = rand.nextInt(6);
					boolean choca;
					choca=false;
					// This slot is only claimed if the object is placed; otherwise the next call
					// overwrites it.
					objetoTocado[numObjetos]=false;
					int zona = zon;
					if (voleo!=0) {	
						/* elegir a partir de que objetivo coloco el objeto */
						int restar1o2 = rand.nextInt(2) + 3;
						// Despite the name this steps back 3 or 4 objetivos, e.g. zon 6 gives zona
						// 2 or 3.
						zona = zona - restar1o2;
						// Too close to the start: falls back to one of the first three objetivos,
						// 0..2.
						if (zona<0) zona = rand.nextInt(3);
						/* coger punto centro del objetivo y restarle aproximadamente la mitad del objeto para centrarlo
						* random +- para que no quede exactamente en el punto */
						int x,y;
						// Jitter of -50..49 pixels around the centre point.
						x = rand.nextInt(100) - 50 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
						y = rand.nextInt(100) - 50 + etapa.getObjetivos()[zona].getPuntoCentro().getY();							
						if (voleo==1) { 
							// The 192-pixel sprite is shifted back by about half its size so it
							// sits near the point.
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, bananaTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.15f);
							// objetoTipo codes: 1 banana, 3 masuno, 0 star.
							objetoTipo[numObjetos]=1; 
						}
						if (voleo==2 || voleo==3 || voleo==4) { 
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, masunoTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.12f);
							objetoTipo[numObjetos]=3; 
						}
						if (voleo==5) { 
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, starTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.12f);
							objetoTipo[numObjetos]=0; 
						}
							
						/* comprobar que no toca otro objeto ni otra chapa */
						for (int i =0;i<numObjetos;i++) if (objetos[i].collidesWith(objetos[numObjetos])) choca=true;
						// casa, fuera, casa2, fuera2 and fuera3 must each hold numChapas sprites.
						for (int i =0;i<numChapas;i++) {
							if (objetos[numObjetos].collidesWith(casa[i])) choca=true;
							if (objetos[numObjetos].collidesWith(fuera[i])) choca=true;			
							if (objetos[numObjetos].collidesWith(casa2[i])) choca=true;
							if (objetos[numObjetos].collidesWith(fuera2[i])) choca=true;			
							if (objetos[numObjetos].collidesWith(fuera3[i])) choca=true;
						}						
					} else choca=true; 
					// A colliding sprite is never attached, and numObjetos stays the same, so the
					// count matches the attached objects.
					if (!choca) {
						mScene.attachChild(objetos[numObjetos]);
						numObjetos++;
					}	
				}
			}			
			
    
    	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante (){			
			if (!contrareloj) {
				if (fueraAcabo[chapaSelectFuera]) {  }
				// Only outside contrareloj does the turn pass to the next chapa, wrapping at
				// numChapas; in contrareloj the same one keeps playing.
				chapaSelectFuera++; if (chapaSelectFuera==numChapas) chapaSelectFuera=0;
			} 			
			// A finished chapa keeps the HUD and objetivoLanzando as they were.
			if (!fueraAcabo[chapaSelectFuera]) {
				rellenarHud();
				objetivoLanzando = visitantes[chapaSelectFuera].getPosObjetivo();
			}    			
    	}    
    	
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarLocal (){
    		if (!contrareloj) {    			
    			if (casaAcabo[chapaSelectCasa]) {  }
        		chapaSelectCasa++; if (chapaSelectCasa==numChapas) chapaSelectCasa=0;
    		} 
    		if (!casaAcabo[chapaSelectCasa]) {
    			rellenarHud();
    			objetivoLanzando = locales[chapaSelectCasa].getPosObjetivo();
    		}    		
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante2 (){			
			if (!contrareloj) {
				if (fueraAcabo2[chapaSelectFuera2]) {  }
				chapaSelectFuera2++; if (chapaSelectFuera2==numChapas) chapaSelectFuera2=0;
			} 			
			if (!fueraAcabo2[chapaSelectFuera2]) {
				rellenarHud();
				objetivoLanzando = visitantes2[chapaSelectFuera2].getPosObjetivo();				
			}    			
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante3 (){			
			if (!contrareloj) {
				if (fueraAcabo3[chapaSelectFuera3]) {  }
				chapaSelectFuera3++; if (chapaSelectFuera3==numChapas) chapaSelectFuera3=0;
			} 			
			if (!fueraAcabo3[chapaSelectFuera3]) {				
				rellenarHud();
				objetivoLanzando = visitantes3[chapaSelectFuera3].getPosObjetivo();	
			}    			
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarLocal2 (){
    		if (!contrareloj) {    			
    			if (casaAcabo2[chapaSelectCasa2]) {  }
        		chapaSelectCasa2++; if (chapaSelectCasa2==numChapas) chapaSelectCasa2=0;
    		} 
    		if (!casaAcabo2[chapaSelectCasa2]) {
    			rellenarHud();
    			objetivoLanzando = locales2[chapaSelectCasa2].getPosObjetivo();
    		}    		
    	}


	/**
	 * Resets every rider of all five teams, picks the stage and starting team, builds the HUD,
	 * track and physics, and registers the per-tick race update. It expects the five rider arrays
	 * and their Acabo arrays to hold at least numChapas entries.
	 */
	public void crearGame() {

		for (int i = 0; i < numChapas; i++) {
			locales[i].setPosObjetivo(-1);
			locales[i].setDamage(0);
			locales[i].setTocoIntermedio(true);
			locales[i].setVuelta(-1);
			casaAcabo[i] = false;

			locales2[i].setPosObjetivo(-1);
			locales2[i].setDamage(0);
			locales2[i].setTocoIntermedio(true);
			locales2[i].setVuelta(-1);
			casaAcabo2[i] = false;

			visitantes[i].setPosObjetivo(-1);
			visitantes[i].setDamage(0);
			visitantes[i].setTocoIntermedio(true);
			visitantes[i].setVuelta(-1);
			fueraAcabo[i] = false;

			visitantes2[i].setPosObjetivo(-1);
			visitantes2[i].setDamage(0);
			visitantes2[i].setTocoIntermedio(true);
			visitantes2[i].setVuelta(-1);
			fueraAcabo2[i] = false;

			visitantes3[i].setPosObjetivo(-1);
			visitantes3[i].setDamage(0);
			visitantes3[i].setTocoIntermedio(true);
			visitantes3[i].setVuelta(-1);
			fueraAcabo3[i] = false;
		}

		Random saques = new Random();

		Random r = new Random();

		// Saque is in 2..5, and in stage type 0 it decides which team starts.
		int saque = r.nextInt(4) + 2;

		if (tipoEtapa == 0) {

			// The starting team's selection stays at rider 0, while every other team starts on
			// rider numChapas - 1.
			chapaSelectCasa = 0;
			chapaSelectFuera = 0;
			chapaSelectCasa2 = 0;
			chapaSelectFuera2 = 0;
			chapaSelectFuera3 = 0;

			turno = saque;
			if (turno == 1) {
				if (numChapas >= 2) {

					chapaSelectFuera = numChapas - 1;
					chapaSelectCasa2 = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					// The starting team takes poles 1 and 6. The others follow in a fixed
					// rotation, and each team's second rider sits five places behind its first.
					// Only indices 0 and 1 get a pole.
					locales[0].setPole(1);
					locales[1].setPole(6);

					visitantes[0].setPole(2);
					visitantes[1].setPole(7);

					locales2[0].setPole(3);
					locales2[1].setPole(8);

					visitantes2[0].setPole(4);
					visitantes2[1].setPole(9);

					visitantes3[0].setPole(5);
					visitantes3[1].setPole(10);

				}
			}

			if (turno == 2) {
				if (numChapas >= 2) {

					chapaSelectCasa = numChapas - 1;
					chapaSelectCasa2 = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					visitantes[0].setPole(1);
					visitantes[1].setPole(6);

					locales2[0].setPole(2);
					locales2[1].setPole(7);

					visitantes2[0].setPole(3);
					visitantes2[1].setPole(8);

					visitantes3[0].setPole(4);
					visitantes3[1].setPole(9);

					locales[0].setPole(5);
					locales[1].setPole(10);

				}
			}

			if (turno == 3) {
				if (numChapas >= 2) {

					chapaSelectFuera = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					locales2[0].setPole(1);
					locales2[1].setPole(6);

					visitantes2[0].setPole(2);
					visitantes2[1].setPole(7);

					visitantes3[0].setPole(3);
					visitantes3[1].setPole(8);

					locales[0].setPole(4);
					locales[1].setPole(9);

					visitantes[0].setPole(5);
					visitantes[1].setPole(10);

				}
			}

			if (turno == 4) {
				if (numChapas >= 2) {

					chapaSelectCasa2 = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera = numChapas - 1;
					chapaSelectFuera3 = numChapas - 1;

					visitantes2[0].setPole(1);
					visitantes2[1].setPole(6);

					visitantes3[0].setPole(2);
					visitantes3[1].setPole(7);

					locales[0].setPole(3);
					locales[1].setPole(8);

					visitantes[0].setPole(4);
					visitantes[1].setPole(9);

					locales2[0].setPole(5);
					locales2[1].setPole(10);

				}
			}

			if (turno == 5) {
				if (numChapas >= 2) {

					chapaSelectCasa2 = numChapas - 1;
					chapaSelectCasa = numChapas - 1;
					chapaSelectFuera = numChapas - 1;
					chapaSelectFuera2 = numChapas - 1;

					visitantes3[0].setPole(1);
					visitantes3[1].setPole(6);

					locales[0].setPole(2);
					locales[1].setPole(7);

					visitantes[0].setPole(3);
					visitantes[1].setPole(8);

					locales2[0].setPole(4);
					locales2[1].setPole(9);

					visitantes2[0].setPole(5);
					visitantes2[1].setPole(10);

				}
			}

		}

		switch (etapaSelect) {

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

		}

		arrancaCespedes(etapa.getEtapa() + 1);

		// The track sprite is 2000×1200 scaled by 1.25 (2500×1500). The camera bounds leave 150
		// units of margin around it and cap how far the view can pan.
		mSmoothCamera.setBounds(-150, -150, 3150, 1950);
		mSmoothCamera.setBoundsEnabled(true);
		mSmoothCamera.setZoomFactor(1f);
		mSmoothCamera.setCenter(etapa.getPosicionSalida(0).getX(), etapa
				.getPosicionSalida(0).getY());

		jugando = true;

		reproducirSonido(10, 0.05f);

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

		// In AndEngine a Text holds no more characters than its initial string. Later setText
		// calls on this field must stay within that length.
		textoInfo2 = new Text(228, 248, mStrokeFontBig,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo2);
		textoInfo2.setColor(Color.YELLOW);
		textoInfo2.setVisible(false);

		crearHudPendiente();

		pendienteText = new Text(780, 470, mStrokeFontHud,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
						HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		pendienteText.setVisible(false);
		hud.attachChild(pendienteText);

		boolean quienSale = r.nextBoolean();

		balonSelect = r.nextBoolean();

		tiroSelect = 2;

		final Sprite fondoCesped = new Sprite(0, 0, 1000, 600,
				cespedTextureRegion, this.getVertexBufferObjectManager());
		final SpriteBackground background = new SpriteBackground(
				fondoCesped);
		mScene.setBackground(background);

		if (etapa.getEtapa() == 0) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped1TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 1) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped2TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 2) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped3TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 3) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped4TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 4) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped5TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 5) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped6TextureRegion,
					this.getVertexBufferObjectManager());
		}

		if (etapa.getEtapa() == 6) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped7TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 7) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped8TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 8) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped9TextureRegion,
					this.getVertexBufferObjectManager());
		}

		lineas.setScale(1.25f);
		lineas.setPosition(250, 150);

		mScene.attachChild(lineas);

		hud.setVisible(true);

		if (turno == 1) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("SALES");
			} else {
				textoInfo.setText("YOU PLAY");
			}
		}
		if (turno == 2) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 2 SALE");
			} else {
				textoInfo.setText("TEAM 2 PLAY");
			}
		}
		if (turno == 3) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 3 JUEGA");
			} else {
				textoInfo.setText("TEAM 3 PLAY");
			}
		}
		if (turno == 4) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 4 JUEGA");
			} else {
				textoInfo.setText("TEAM 4 PLAY");
			}
		}
		if (turno == 5) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			if (Locale.getDefault().getLanguage().equals("es")) {
				textoInfo.setText("EQUIPO 5 JUEGA");
			} else {
				textoInfo.setText("TEAM 5 PLAY");
			}
		}

		// This centres the message on the 1000-wide HUD.
		textoInfo.setPosition(500 - (textoInfo.getWidth() / 2.0f), 50);

		hud.attachChild(textoInfo);

		quitarInfo = 0;
		quitarClasificacion = 0;
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		new GregorianCalendar().set(1983, 5, 8, 0, 0, 0);

		// The physics world is only created when the just-played flag is false; otherwise the one
		// already in mPhysicsWorld is reused.
		boolean restart = prefs.getBoolean("F1OneDayRaceAcabaDeJugar", false);

		if (!restart) {
			// It uses 30 fixed steps per second and zero gravity, so riders move only by shot
			// impulses, with 8 velocity iterations and 1 position iteration.
			mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0),
					false, 8, 1);
		}

		this.getVertexBufferObjectManager();

		chapaTurnoL = 2;
		chapaTurnoV = 2;
		chapaTurnoL2 = 2;
		chapaTurnoV2 = 2;
		chapaTurnoV3 = 2;

		// In stage type 1 three computer riders start already placed at fixed objectives with
		// preset shot counts. On stages 0, 2 and 3 two of them are placed one objective earlier.
		if (tipoEtapa == 1) {
			visitantes[0].setPosObjetivo(3);
			visitantes[0].setTiros(1);
			locales2[0].setPosObjetivo(7);
			locales2[0].setTiros(2);
			visitantes2[0].setPosObjetivo(10);
			visitantes2[0].setTiros(3);
			if (etapa.getEtapa() == 0 || etapa.getEtapa() == 2
					|| etapa.getEtapa() == 3) {
				locales2[0].setPosObjetivo(6);
				locales2[0].setTiros(2);
				visitantes2[0].setPosObjetivo(9);
				visitantes2[0].setTiros(4);
			}

			// Variar is in -20..19, and the same offset is applied to both axes of all three
			// riders.
			int variar = r.nextInt(40) - 20;

			etapa.setFuera(
					0,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
			etapa.setCasa2(
					0,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
			etapa.setFuera2(
					0,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()]
							.getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()]
							.getPuntoCentro().getY() - 32 + variar);
		}

		initRacetrackBorders();

		initSombra();
		initChapas(false);
		posBolaX = 0;
		posBolaY = 0;

		initShotImaLocal();

		if (turno == 1) {
			initChapasLocal();
		}

		if (turno == 2) {
			initChapasVisit();
		}
		if (turno == 3) {
			initChapasLocal2();
		}

		if (turno == 4) {
			initChapasVisit2();
		}

		if (turno == 5) {
			initChapasVisit3();
		}

		rellenarHud();

		selShotBanana.setVisible(false);
		tiroBanana = false;

		initObjetos();

		crearZoom();

		initOnScreenControls();
		mScene.registerTouchArea(sombra);

		colocarStick();

		mScene.registerUpdateHandler(this.mPhysicsWorld);

		quitarClasificaciones();

		// The race update runs every 0.1 s, 10 ticks per second. Message timers use these ticks:
		// textoInfo is shown for 30 ticks (3 s) and standings for 80 ticks (8 s).
		relojJuego = new TimerHandler(0.1f, true, new ITimerCallback() {

			int t = 0;
			int canticos = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				// The closing sequence is counted in 0.1 s ticks of t. At t 0 controls are
				// removed, at 8 the physics world is reset, at 10 the message is hidden, at 15
				// physics stops updating, and at 16 stats, standings and back buttons appear.
				// Block 0 runs before the first increment.
				if (finMatch) {
					if (t == 0) {

						reproducirSonido(13, 0.2f);

						mPhysicsWorld.clearForces();
						mScene.detachChild(sombra);
						hud.detachChild(textoInfo);
						// 59 is past the wrap value of 58, so canticos no longer cycles once the
						// race is over.
						canticos = 59;

						espera = timeEspera + 1;

						quitarInfo = 50;
						// -1 stops the standings counter from advancing, so they are not hidden
						// while the closing sequence runs.
						quitarClasificacion = -1;
						textoInfo.setVisible(true);

						if (turno == 1) {
							quitarChapasLocal();
							lanzando1 = true;

						}
						if (turno == 2) {
							quitarChapasVisit();
							lanzando2 = true;

						}
						if (turno == 3) {
							quitarChapasLocal2();
							lanzando3 = true;
						}

						if (turno == 4) {
							quitarChapasVisit2();
							lanzando4 = true;
						}

						if (turno == 5) {
							quitarChapasVisit3();
							lanzando5 = true;
						}

						quitarShotLocal();

					}
				}

				if (finMatch) {
					t++;
				}

				if (t == 8) {
					mPhysicsWorld.reset();
					System.gc();
					Vector2 l = Vector2Pool.obtain(6, 0);
					if (etapa.getEtapa() == 0) {
						l = Vector2Pool.obtain(-6, 0);
					}
					Vector2Pool.recycle(l);
				}

				if (t == 10) {
					textoInfo.setVisible(false);
					// 1000 lets the counter run again but far past 80, so the standings shown at t
					// 16 stay up.
					quitarClasificacion = 1000;
				}

				if (t == 15) {

					quitarShotLocal();
					mSmoothCamera.setChaseEntity(null);
					mScene.unregisterUpdateHandler(mPhysicsWorld);

				}

				if (t == 16) {

					guardaVueltaStats();
					mostrarClasificaciones();
					crearBotonesBack();
				}

				// While an interstitial is showing, espera stops counting. That freezes the
				// end-of-shot timing until cerroPubli restores the controls.
				if (!cargandoPubli) {
					espera++;
				}

				if (cerroPubli) {
					cargandoPubli = false;
					cerroPubli = false;
					initOnScreenControls();
					colocarStick();
					sombra.setVisible(true);
				}

				if (quitarClasificacion >= 0) {
					quitarClasificacion++;
				}

				quitarInfo++;

				canticos++;
				if (canticos == 58) {
					canticos = 0;
				}

				if (quitarInfo == 1) {
					textoInfo.setVisible(true);
				}
				if (quitarInfo == 30) {
					textoInfo.setVisible(false);
				}

				if (quitarClasificacion == 1) {
					mostrarClasificaciones();
				}
				if (quitarClasificacion == 80) {

					if (!finMatch) {
						quitarClasificaciones();
					}

				}

				if (!finMatch) {

					// When an event is pending and the rider stayed on the track, espera drops
					// back to 10. That gives 5 more ticks (0.5 s) before the shot is settled.
					if (espera == timeEspera && evento && !seSalio
							&& !seDirty) {
						espera = 10;
					}

					// If the rider whose turn it is has already finished, its shot is marked as
					// taken with no force and espera jumps straight to timeEspera, so the
					// end-of-shot step below passes the turn on this same tick.
					if (turno == 1 && casaAcabo[chapaSelectCasa]
							&& jugando == true) {
						lanzando1 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 2 && fueraAcabo[chapaSelectFuera]
							&& jugando == true) {
						lanzando2 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 3 && casaAcabo2[chapaSelectCasa2]
							&& jugando == true) {
						lanzando3 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;
					}

					if (turno == 4 && fueraAcabo2[chapaSelectFuera2]
							&& jugando == true) {
						lanzando4 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;

					}

					if (turno == 5 && fueraAcabo3[chapaSelectFuera3]
							&& jugando == true) {
						lanzando5 = true;
						vectorX = 0.0f;
						vectorY = 0.0f;

						jumpFace(2);

						espera = timeEspera;

					}

					// This is the end-of-shot step. It runs on the one tick where espera reaches
					// timeEspera (15 ticks, 1.5 s after pulsoShot resets it to 0), and only when
					// nobody was sent off or left the track.
					if (espera == timeEspera && !expulsado && !seSalio
							&& !seDirty && (ultimoTurno < 2)) {
						mSmoothCamera.setChaseEntity(null);

						if (quitarInfo == 1) {
							textoInfo.setVisible(true);
						}
						if (quitarInfo == 30) {
							textoInfo.setVisible(false);
						}

						int sumamos = 0;

						// Checkpoint scoring runs only in stage type 0, and only once per shot.
						// ToccoAlgo and the hit indices are cleared at the end of this block so
						// the same touch is never scored twice.
						if (tocoAlgo && tipoEtapa == 0) {

							if (queToco == 1) {

								// EstadoPuertos[numMeta] counts how many riders have already
								// reached this mountain checkpoint. The 1st gets 25 points, then
								// 18, 12, 6 and 1. From the 6th on, no branch matches, so the
								// rider scores 0, but the counter still goes up.
								if (etapa.estadoPuertos[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									textoInfo.setColor(Color.RED);
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " CORONA, 25 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " GET THE MOUNTAIN, 25 PTS");
									}
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 25;
								}
								if (etapa.estadoPuertos[numMeta] == 1) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 POINTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 18;
								}
								if (etapa.estadoPuertos[numMeta] == 2) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 12 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 12 POINTS");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 12;
								}
								if (etapa.estadoPuertos[numMeta] == 3) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 6 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 6 POINTS");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 6;
								}
								if (etapa.estadoPuertos[numMeta] == 4) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 1 PUNTO");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 1 POINT");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 1;
								}

								etapa.setEstadoPuertos(numMeta,
										etapa.estadoPuertos[numMeta] + 1);

								if (queEquipoToco == 1) {
									locales[cualToco]
											.setPuntosMountain(locales[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 2) {
									visitantes[cualToco]
											.setPuntosMountain(visitantes[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 3) {
									locales2[cualToco]
											.setPuntosMountain(locales2[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 4) {
									visitantes2[cualToco]
											.setPuntosMountain(visitantes2[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}
								if (queEquipoToco == 5) {
									visitantes3[cualToco]
											.setPuntosMountain(visitantes3[cualToco]
													.getPuntosMountain()
													+ sumamos);
								}

								int sube = etapa.estadoPuertos[numMeta];
							}
							if (queToco == 2) {

								// Sprint checkpoints use the same 25/18/12/6/1 scale as mountains,
								// counted in estadoVolantes. Only the first two riders get a
								// message; later ones score silently.
								if (etapa.estadoVolantes[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText("SPRINT PARA "
												+ nomCiclistaMeta + " , 25 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " GET THE SPRINT, 25 PTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos = sumamos + 25;
								}
								if (etapa.estadoVolantes[numMeta] == 1) {
									if (Locale.getDefault().getLanguage()
											.equals("es")) {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 PUNTOS");
									} else {
										textoInfo.setText(nomCiclistaMeta
												+ " 18 POINTS");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos = sumamos + 18;
								}
								if (etapa.estadoVolantes[numMeta] == 2) {
									sumamos = sumamos + 12;
									quitarClasificacion = 0;
								}
								if (etapa.estadoVolantes[numMeta] == 3) {
									sumamos = sumamos + 6;
								}
								if (etapa.estadoVolantes[numMeta] == 4) {
									sumamos = sumamos + 1;
								}

								etapa.setEstadoVolantes(numMeta,
										etapa.estadoVolantes[numMeta] + 1);

								if (queEquipoToco == 1) {

									locales[cualToco]
											.setPuntosVolantes(locales[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 2) {

									visitantes[cualToco]
											.setPuntosVolantes(visitantes[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 3) {

									locales2[cualToco]
											.setPuntosVolantes(locales2[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 4) {

									visitantes2[cualToco]
											.setPuntosVolantes(visitantes2[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								if (queEquipoToco == 5) {

									visitantes3[cualToco]
											.setPuntosVolantes(visitantes3[cualToco]
													.getPuntosVolantes()
													+ sumamos);

								}

								rellenarPosicionesVolantes();

								int sube = etapa.estadoVolantes[numMeta];

							}
							if (queToco == 3) {

								boolean finishLine = false;
								if (queEquipoToco == 1
										&& locales[cualToco]
												.isTocoIntermedio()) {
									locales[cualToco].setTocoIntermedio(false);
									locales[cualToco].setVuelta(locales[cualToco].getVuelta() + 1);
									// Vuelta starts at -1 and the first line crossing from the
									// grid makes it 0, so with numLaps 2 a rider finishes on the
									// third crossing (-1, 0, 1, 2). A crossing counts only while
									// isTocoIntermedio is true and clears that flag, so touching
									// the line again without passing the intermediate point adds
									// nothing.
									if (locales[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}

								}
								if (queEquipoToco == 2
										&& visitantes[cualToco]
												.isTocoIntermedio()) {
									visitantes[cualToco]
											.setTocoIntermedio(false);
									visitantes[cualToco].setVuelta(visitantes[cualToco].getVuelta() + 1);
									if (visitantes[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 3
										&& locales2[cualToco]
												.isTocoIntermedio()) {
									locales2[cualToco].setTocoIntermedio(false);
									locales2[cualToco].setVuelta(locales2[cualToco].getVuelta() + 1);
									if (locales2[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 4
										&& visitantes2[cualToco]
												.isTocoIntermedio()) {
									visitantes2[cualToco]
											.setTocoIntermedio(false);
									visitantes2[cualToco].setVuelta(visitantes2[cualToco].getVuelta() + 1);
									if (visitantes2[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}
								if (queEquipoToco == 5
										&& visitantes3[cualToco]
												.isTocoIntermedio()) {
									visitantes3[cualToco]
											.setTocoIntermedio(false);
									visitantes3[cualToco].setVuelta(visitantes3[cualToco].getVuelta() + 1);
									if (visitantes3[cualToco].getVuelta() == numLaps) {
										finishLine = true;
									}
								}

								if (finishLine) {
									// EstadoMeta is the number of riders already home, so it picks
									// the finishing place: 25, 18, 12, 6 or 1 points. The first
									// three names are also stored in prefs. The counter goes up
									// after the place is handled, at the end of this block.
									if (etapa.estadoMeta == 0) {
										reproducirSonido(10, 0.1f);

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo
													.setText(nomCiclistaMeta
															+ " GANA LA CARRERA ");
										} else {
											textoInfo.setText("WINNER IS "
													+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										quitarClasificacion = 0;

										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[cualToco]
													.setPuntosLider(locales[cualToco]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco]
													.setPuntosLider(visitantes[cualToco]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco]
													.setPuntosLider(locales2[cualToco]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco]
													.setPuntosLider(visitantes2[cualToco]
															.getPuntosLider() + 25);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco]
													.setPuntosLider(visitantes3[cualToco]
															.getPuntosLider() + 25);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											primero = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											primero = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											primero = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											primero = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											primero = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRacePrimeroEtapa",
												nombre);
										editor.commit();
									}
									if (etapa.estadoMeta == 1) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo
													.setText("SEGUNDA PLAZA PARA "
															+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("IN SECOND PLACE "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[cualToco]
													.setPuntosLider(locales[cualToco]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco]
													.setPuntosLider(visitantes[cualToco]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco]
													.setPuntosLider(locales2[cualToco]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco]
													.setPuntosLider(visitantes2[cualToco]
															.getPuntosLider() + 18);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco]
													.setPuntosLider(visitantes3[cualToco]
															.getPuntosLider() + 18);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											segundo = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											segundo = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											segundo = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											segundo = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											segundo = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRaceSegundoEtapa",
												nombre);
										editor.commit();

									}
									if (etapa.estadoMeta == 2) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("TERCERO "
													+ nomCiclistaMeta);
										} else {
											textoInfo.setText("THIRD IS "
													+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[cualToco]
													.setPuntosLider(locales[cualToco]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco]
													.setPuntosLider(visitantes[cualToco]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco]
													.setPuntosLider(locales2[cualToco]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco]
													.setPuntosLider(visitantes2[cualToco]
															.getPuntosLider() + 12);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco]
													.setPuntosLider(visitantes3[cualToco]
															.getPuntosLider() + 12);
										}

										String nombre = "";

										if (queEquipoToco == 1) {
											tercero = locales[cualToco]
													.getIndex();
											nombre = clubLocal
													.getJugador(cualToco);
										}

										if (queEquipoToco == 2) {
											tercero = visitantes[cualToco]
													.getIndex();
											nombre = clubFuera
													.getJugador(cualToco);
										}
										if (queEquipoToco == 3) {
											tercero = locales2[cualToco]
													.getIndex();
											nombre = clubLocal2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											tercero = visitantes2[cualToco]
													.getIndex();
											nombre = clubFuera2
													.getJugador(cualToco);
										}
										if (queEquipoToco == 5) {
											tercero = visitantes3[cualToco]
													.getIndex();
											nombre = clubFuera3
													.getJugador(cualToco);
										}

										SharedPreferences.Editor editor = prefs.edit();
										editor.putString(
												"F1OneDayRaceTerceroEtapa",
												nombre);
										editor.commit();

									}
									if (etapa.estadoMeta == 3) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("CUARTA PLAZA PARA "
													+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("FOURTH POSITION FOR "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[cualToco]
													.setPuntosLider(locales[cualToco]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco]
													.setPuntosLider(visitantes[cualToco]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco]
													.setPuntosLider(locales2[cualToco]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco]
													.setPuntosLider(visitantes2[cualToco]
															.getPuntosLider() + 6);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco]
													.setPuntosLider(visitantes3[cualToco]
															.getPuntosLider() + 6);
										}

										// With one rider per team the race ends at the 4th
										// finisher. Otherwise it ends in the estadoMeta == 4
										// branch below, at the 5th finisher.
										if (numChapas == 1) {
											SharedPreferences.Editor editor = prefs
													.edit();

											editor.putBoolean(
													"F1OneDayRaceJugando", true);
											editor.putBoolean(
													"F1OneDayRaceAcabaDeJugar",
													true);
											editor.commit();

											hudPendienteSubiendo
													.setVisible(false);
											hudPendienteBajando
													.setVisible(false);
											quitarToqueZoom();
											deleteChapas();
											deleteObjetos();
											deleteParedes();
											rellenarPosicionesLider(true);
											if (etapaSelect == 3) {
												guardaVueltaStats();
											}
											finMatch = true;
											jugando = false;
										}
									}
									if (etapa.estadoMeta == 4) {

										if (Locale.getDefault().getLanguage()
												.equals("es")) {
											textoInfo.setText("QUINTA PLAZA PARA "
													+ nomCiclistaMeta);
										} else {
											textoInfo
													.setText("FIFTH POSITION FOR "
															+ nomCiclistaMeta);
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										if (queEquipoToco == 1) {
											casaAcabo[cualToco] = true;
											locales[cualToco]
													.setPuntosLider(locales[cualToco]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco]
													.setPuntosLider(visitantes[cualToco]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco]
													.setPuntosLider(locales2[cualToco]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco]
													.setPuntosLider(visitantes2[cualToco]
															.getPuntosLider() + 1);
										}

										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco]
													.setPuntosLider(visitantes3[cualToco]
															.getPuntosLider() + 1);
										}

										// The 5th finisher ends the race. Sprites, pickups and
										// borders are removed before finMatch is set, and the
										// timer's finMatch branch runs the closing sequence on the
										// next tick.
										hudPendienteSubiendo.setVisible(false);
										hudPendienteBajando.setVisible(false);
										quitarToqueZoom();
										rellenarPosicionesLider(true);
										deleteChapas();
										deleteObjetos();
										deleteParedes();
										if (etapaSelect == 3) {
											guardaVueltaStats();
										}
										jugando = false;
										finMatch = true;
									}

									// This happens after the place branches so that each of them
									// sees the count from before this rider. Moving it earlier
									// would shift every place by one.
									etapa.setEstadoMeta(etapa.estadoMeta + 1);

								}
							}

							tocoAlgo = false;
							queToco = 0;

							queEquipoToco = -1;
							cualToco = -1;

						}

						yaLanzo = false;

						boolean borra = false;

						if (tipoEtapa != 2) {
							if (jugando) {

								if (lanzando1 && turno == 1) {
									// Mazazo counts down by one per shot taken and never drops
									// below 0.
									if (locales[chapaSelectCasa].getMazazo() > 0)
										locales[chapaSelectCasa]
												.setMazazo(locales[chapaSelectCasa]
														.getMazazo() - 1);
									locales[chapaSelectCasa]
											.setToquesDesdeMountain(locales[chapaSelectCasa]
													.getToquesDesdeMountain() + 1);
									locales[chapaSelectCasa]
											.setToquesDesdeVolante(locales[chapaSelectCasa]
													.getToquesDesdeVolante() + 1);
									locales[chapaSelectCasa]
											.setTirosFueraSeguidos(0);

									// TocaMasUno gives the same team another shot. Turno does not
									// change and the rider's chapaLanzo flag is cleared, so it can
									// be selected again.
									if (tocaMasUno) {
										initShotImaLocal();
										initChapasLocal();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoL[chapaSelectCasa] = false;
										}
									} else {
										// Shot counts only grow for riders still in the race, so a
										// finished rider's total stays fixed.
										if (!casaAcabo[chapaSelectCasa]) {
											locales[chapaSelectCasa]
													.setTiros(locales[chapaSelectCasa]
															.getTiros() + 1);
										}
										// ChapaTurno counts shots down. It starts at 2, so with
										// numChapas 2 it goes 2, 1, 0 and then resets to 1, which
										// means each later cycle lasts one shot before all
										// chapaLanzo flags are cleared.
										chapaTurnoL--;
										if (chapaTurnoL == 0) {
											chapaTurnoL = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoL[i] = false;
											}
										}

										// Turns rotate 1 → 2 → 3 → 4 → 5 → 1. The controls for the
										// next team are built before cambiar* picks its rider.
										turno = 2;
										initShotImaLocal();
										initChapasVisit();
										cambiarVisitante();
										// When the next rider has no objective yet (posObjetivo
										// -1), all rider sprites are deleted. They are rebuilt by
										// initChapas once the positions below have been saved.
										if (visitantes[chapaSelectFuera]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}
								if (lanzando2 && turno == 2) {
									if (visitantes[chapaSelectFuera]
											.getMazazo() > 0)
										visitantes[chapaSelectFuera]
												.setMazazo(visitantes[chapaSelectFuera]
														.getMazazo() - 1);
									visitantes[chapaSelectFuera]
											.setToquesDesdeMountain(visitantes[chapaSelectFuera]
													.getToquesDesdeMountain() + 1);
									visitantes[chapaSelectFuera]
											.setToquesDesdeVolante(visitantes[chapaSelectFuera]
													.getToquesDesdeVolante() + 1);
									visitantes[chapaSelectFuera]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV[chapaSelectFuera] = false;
										}
									} else {
										if (!fueraAcabo[chapaSelectFuera]) {
											visitantes[chapaSelectFuera]
													.setTiros(visitantes[chapaSelectFuera]
															.getTiros() + 1);
										}
										chapaTurnoV--;
										if (chapaTurnoV == 0) {
											chapaTurnoV = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV[i] = false;
											}
										}
										turno = 3;
										initShotImaLocal();
										initChapasLocal2();
										cambiarLocal2();
										if (locales2[chapaSelectCasa2]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}
								if (lanzando3 && turno == 3) {
									if (locales2[chapaSelectCasa2].getMazazo() > 0)
										locales2[chapaSelectCasa2]
												.setMazazo(locales2[chapaSelectCasa2]
														.getMazazo() - 1);
									locales2[chapaSelectCasa2]
											.setToquesDesdeMountain(locales2[chapaSelectCasa2]
													.getToquesDesdeMountain() + 1);
									locales2[chapaSelectCasa2]
											.setToquesDesdeVolante(locales2[chapaSelectCasa2]
													.getToquesDesdeVolante() + 1);
									locales2[chapaSelectCasa2]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasLocal2();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoL2[chapaSelectCasa2] = false;
										}
									} else {
										if (!casaAcabo2[chapaSelectCasa2]) {
											locales2[chapaSelectCasa2]
													.setTiros(locales2[chapaSelectCasa2]
															.getTiros() + 1);
										}
										chapaTurnoL2--;
										if (chapaTurnoL2 == 0) {
											chapaTurnoL2 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoL2[i] = false;
											}
										}

										turno = 4;
										initShotImaLocal();
										initChapasVisit2();
										cambiarVisitante2();
										if (visitantes2[chapaSelectFuera2]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}

								}

								if (lanzando4 && turno == 4) {
									if (visitantes2[chapaSelectFuera2]
											.getMazazo() > 0)
										visitantes2[chapaSelectFuera2]
												.setMazazo(visitantes2[chapaSelectFuera2]
														.getMazazo() - 1);
									visitantes2[chapaSelectFuera2]
											.setToquesDesdeMountain(visitantes2[chapaSelectFuera2]
													.getToquesDesdeMountain() + 1);
									visitantes2[chapaSelectFuera2]
											.setToquesDesdeVolante(visitantes2[chapaSelectFuera2]
													.getToquesDesdeVolante() + 1);
									visitantes2[chapaSelectFuera2]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit2();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV2[chapaSelectFuera2] = false;
										}
									} else {
										if (!fueraAcabo2[chapaSelectFuera2]) {
											visitantes2[chapaSelectFuera2]
													.setTiros(visitantes2[chapaSelectFuera2]
															.getTiros() + 1);
										}
										chapaTurnoV2--;
										if (chapaTurnoV2 == 0) {
											chapaTurnoV2 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV2[i] = false;
											}
										}
										turno = 5;
										initShotImaLocal();
										initChapasVisit3();
										cambiarVisitante3();
										if (visitantes3[chapaSelectFuera3]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}
								}

								if (lanzando5 && turno == 5) {
									if (visitantes3[chapaSelectFuera3]
											.getMazazo() > 0)
										visitantes3[chapaSelectFuera3]
												.setMazazo(visitantes3[chapaSelectFuera3]
														.getMazazo() - 1);
									visitantes3[chapaSelectFuera3]
											.setToquesDesdeMountain(visitantes3[chapaSelectFuera3]
													.getToquesDesdeMountain() + 1);
									visitantes3[chapaSelectFuera3]
											.setToquesDesdeVolante(visitantes3[chapaSelectFuera3]
													.getToquesDesdeVolante() + 1);
									visitantes3[chapaSelectFuera3]
											.setTirosFueraSeguidos(0);

									if (tocaMasUno) {
										initShotImaLocal();
										initChapasVisit3();
										if (tocaMasUno) {
											tocaMasUno = false;
											chapaLanzoV3[chapaSelectFuera3] = false;
										}
									} else {
										if (!fueraAcabo3[chapaSelectFuera3]) {
											visitantes3[chapaSelectFuera3]
													.setTiros(visitantes3[chapaSelectFuera3]
															.getTiros() + 1);
										}
										chapaTurnoV3--;
										if (chapaTurnoV3 == 0) {
											chapaTurnoV3 = numChapas - 1;
											for (int i = 0; i < numChapas; i++) {
												chapaLanzoV3[i] = false;
											}
										}
										turno = 1;
										initShotImaLocal();
										initChapasLocal();
										cambiarLocal();
										if (locales[chapaSelectCasa]
												.getPosObjetivo() == -1) {
											mSmoothCamera
													.setChaseEntity(null);
											deleteChapas();
											System.gc();
											borra = true;
										}
									}
								}

							}
						}

						// Only riders with an objective (posObjetivo >= 0) have their sprite
						// position written back to the stage. Riders that have not moved keep
						// their grid slot.
						for (int i = 0; i < numChapas; i++) {
							if (locales[i].getPosObjetivo() >= 0)
								etapa.setCasa(i, casa[i].getX(),
										casa[i].getY());
						}
						for (int i = 0; i < numChapas; i++) {
							if (visitantes[i].getPosObjetivo() >= 0)
								etapa.setFuera(i, fuera[i].getX(),
										fuera[i].getY());
						}

						for (int i = 0; i < numChapas; i++) {
							if (locales2[i].getPosObjetivo() >= 0)
								etapa.setCasa2(i, casa2[i].getX(),
										casa2[i].getY());
						}
						for (int i = 0; i < numChapas; i++) {
							if (visitantes2[i].getPosObjetivo() >= 0)
								etapa.setFuera2(i, fuera2[i].getX(),
										fuera2[i].getY());
						}

						for (int i = 0; i < numChapas; i++) {
							if (visitantes3[i].getPosObjetivo() >= 0)
								etapa.setFuera3(i, fuera3[i].getX(),
										fuera3[i].getY());
						}

						// The rebuild has to come after the positions above are saved, so the new
						// sprites appear where the old ones stopped.
						if (borra) {

							initChapas(false);
						}
						tocoAlgo = false;
						queToco = 0;

						queEquipoToco = -1;
						cualToco = -1;
						pensando = false;
						tocaTierra = false;
						paseBueno = false;
						lanzando2 = false;
						lanzando1 = false;
						lanzando3 = false;
						lanzando4 = false;
						lanzando5 = false;
						ultimoEnTocar = 0;

						// AlLadoDeCompy has to run before the shadow is coloured, since it sets
						// the flag that chooses between the team colour and the translucent green.
						alLadoDeCompy();

						if (turno == 1) {
							initOnScreenControls();
						} else {
							Color c = new Color(Color.BLACK);
							if (turno == 2) {
								c = clubFuera.getColor1();
							}
							if (turno == 3) {
								c = clubLocal2.getColor1();
							}
							if (turno == 4) {
								c = clubFuera2.getColor1();
							}
							if (turno == 5) {
								c = clubFuera3.getColor1();
							}
							if (alLadoCompy) {
								sombra.setColor(c);
							} else {
								sombra.setColor(0, 1, 0, 0.8f);
							}
						}

						enMovimiento = false;
						tocoBola = false;

						tiroSelect = 2;
						if (turno == 1) {

							// The camera jumps to the rider's next objective. An index past
							// getNumObjetivos wraps to 1, not 0; with posObjetivo -1 it points at
							// objective 0.
							int objePlayer = locales[chapaSelectCasa]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}

							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

							// Ad calls go through the UI thread. The countdown drops once per
							// return to team 1, and after an ad is shown it restarts at a random
							// 10 to 15 turns.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									contadorPubli--;
									if (interstitial.isLoaded()
											&& contadorPubli <= 0) {
										cargandoPubli = true;
										Random r = new Random();
										contadorPubli = r.nextInt(6) + 10;
										interstitial.show();
									}
								}
							});
						} else {

							Random r = new Random();

							// Weather changes only on computer turns. With a in 0..199 and m in
							// 0..p-1, the change fires when a + 2m + p > 204. For example, with p
							// = 10 the best case is 199 + 18 + 10 = 227, and even then a must be
							// above 176. getProbLluvia must be positive, because nextInt rejects
							// 0.
							int a = r.nextInt(200);
							int m = r.nextInt(etapa.getProbLluvia());

							if ((a + (m * 2 + etapa.getProbLluvia()) > 204)) {
								// Meteo is 0 when dry, 1 for rain, 2 for heavy rain and -1 once
								// the sun has come out. -1 matches no branch, so after clearing
								// the weather never changes again. The 2 check comes before the 1
								// checks so a single tick cannot step through two states.
								if (meteo == 2 && r.nextBoolean()) {
									meteo = -1;
									ponerTexto("ESCAMPA, SALE EL SOL",
											"THE SUN COMES OUT",
											"LE SOLEIL APPARE\u00ceT",
											"SAI O SOL",
											"IL SOLE SORGE");

									textoInfo.setColor(Color.YELLOW);

								}

								if (meteo == 1 && r.nextBoolean()) {

									ponerTexto("LLUVIA FUERTE",
											"HEAVY RAIN", "FORTE PLUIE",
											"CHUVA FORTE", "PIOGGIA FORTE");

									textoInfo.setColor(0, 0.2f, 0.9f);

									reproducirSonido(9, 1.0f);

									meteo = 2;
								}
								if (meteo == 1 && r.nextBoolean()) {
									meteo = -1;
									ponerTexto("ESCAMPA, SALE EL SOL",
											"THE SUN COMES OUT",
											"LE SOLEIL APPARE\u00ceT",
											"SAI O SOL",
											"IL SOLE SORGE");

									textoInfo.setColor(Color.YELLOW);
								}

								if (meteo == 0) {
									meteo = 1;
									ponerTexto("EMPIEZA A LLOVER",
											"IT STARTS TO RAIN",
											"IL SE MET 'A PLEUVOIR",
											"COME\u00c7A A CHOVER",
											"COMINCIA A PIOVERE");

									textoInfo.setColor(0.1f, 0.4f, 0.8f);

									reproducirSonido(9, 1.0f);

								}

								// While it is raining, the rain sound plays again on every weather
								// change. That includes the 0 → 1 case, which has already played
								// it once.
								if (meteo > 0) {
									reproducirSonido(9, 1.0f);
								}

							}

						}
						if (turno == 2) {
							int objePlayer = visitantes[chapaSelectFuera]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 3) {

							int objePlayer = locales2[chapaSelectCasa2]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 4) {
							int objePlayer = visitantes2[chapaSelectFuera2]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						if (turno == 5) {
							int objePlayer = visitantes3[chapaSelectFuera3]
									.getPosObjetivo() + 1;
							if (objePlayer > etapa.getNumObjetivos()) {
								objePlayer = 1;
							}
							mSmoothCamera.setCenter(etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getX(), etapa
									.getObjetivos()[objePlayer]
									.getPuntoCentro().getY());

						}

						colocarStick();

						bolaEnMovimiento = false;

						salio = false;
						dirty = false;
						seSalio = false;
						seDirty = false;
						tocaMasUno = false;
						tocaMenosUno = false;

						selShotBanana.setVisible(false);
						tiroBanana = false;

						Random rand = new Random();
						// A pickup appears when voleo is 0 or 1. With numChapas 2 that is 2 in 8
						// (25 %) per shot; in stage type 1 it is 2 in 3.
						int voleo = rand.nextInt(numChapas * 4);
						// In stage type 1 the partial standings are refreshed after every shot.
						if (tipoEtapa == 1) {
							rellenarPosicionesCRIParcial();
							voleo = rand.nextInt(3);
						}

						if (voleo == 0 || voleo == 1 ) {
							crearObjeto();
						}
					}

					// The computer thinks only once per shot. Pensando and evento keep piensa from
					// running again on every tick while it is still deciding.
					if (turno == 2 && !fueraAcabo[chapaSelectFuera]
							&& !pensando && !evento && !finMatch) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 3 && !casaAcabo2[chapaSelectCasa2]
							&& !pensando && !evento && !finMatch) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 4 && !fueraAcabo2[chapaSelectFuera2]
							&& !pensando && !evento && !finMatch) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					if (turno == 5 && !fueraAcabo3[chapaSelectFuera3]
							&& !pensando && !evento && !finMatch) {
						mPhysicsWorld.clearForces();
						haTirado = false;

						piensa();
					}

					// A registered shot restarts the espera countdown. The shadow is hidden and
					// moved to 5000,5000, far off the 3000-wide track, so it cannot be touched
					// until colocarStick places it again.
					if (pulsoShot) {
						espera = 0;
						pulsoShot = false;
						sombra.setVisible(false);

						sombra.setPosition(5000, 5000);

						sombra.setScale(0.2f);
						sombra.setColor(1, 0, 0, 0.9f);
						selShotBanana.setVisible(false);

					}

				}

			}
		});

		mScene.registerUpdateHandler(relojJuego);

	}


	// Checks whether the selected piece of the team on turn sits next to a teammate that
	// has not finished, and if so shows the team bonus message in that team's color.
	private void alLadoDeCompy() {
		// Reset on every call so a bonus from an earlier turn never carries over.
		alLadoCompy=false;
		Color c=new Color(Color.WHITE);
		float x=0;
		float y=0;
		
		// Turns 1 to 5 read casa, fuera, casa2, fuera2 and fuera3 in that order; any other turno
		// leaves alLadoCompy false and the color white.
		if(turno==1){
			x=casa[chapaSelectCasa].getX();
			y=casa[chapaSelectCasa].getY();
			// Only the first numChapas entries are checked, so each array needs at least that
			// many.
			for(int i=0;i<numChapas;i++){
				// Skip the selected piece itself, whose distance to itself is always 0.
				if(i!=chapaSelectCasa){
					if(!casaAcabo[i]){
						float cat1=Math.abs(x-casa[i].getX());
						float cat2=Math.abs(y-casa[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						// Counts as adjacent only when the straight-line distance is strictly
						// under 90; offsets of 54 and 72 give exactly 90, so that teammate does
						// not count.
						if(hip<90){
							
							alLadoCompy=true;
							c=clubLocal.getColor1();
						}
					}
				}
			}
		}
		
		
		if(turno==2){
			x=fuera[chapaSelectFuera].getX();
			y=fuera[chapaSelectFuera].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera){
					if(!fueraAcabo[i]){
						float cat1=Math.abs(x-fuera[i].getX());
						float cat2=Math.abs(y-fuera[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==3){
			x=casa2[chapaSelectCasa2].getX();
			y=casa2[chapaSelectCasa2].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectCasa2){
					if(!casaAcabo2[i]){
						float cat1=Math.abs(x-casa2[i].getX());
						float cat2=Math.abs(y-casa2[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubLocal2.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==4){
			x=fuera2[chapaSelectFuera2].getX();
			y=fuera2[chapaSelectFuera2].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera2){
					if(!fueraAcabo2[i]){
						float cat1=Math.abs(x-fuera2[i].getX());
						float cat2=Math.abs(y-fuera2[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera2.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==5){
			x=fuera3[chapaSelectFuera3].getX();
			y=fuera3[chapaSelectFuera3].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera3){
					if(!fueraAcabo3[i]){
						float cat1=Math.abs(x-fuera3[i].getX());
						float cat2=Math.abs(y-fuera3[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera3.getColor1();
						}
					}
				}
			}
		}
		
		if(alLadoCompy){
			if(Locale.getDefault().getLanguage().equals("es")){
				textoInfo.setText("APOYO DE EQUIPO ");
			}
			else{
				textoInfo.setText("TEAM EXTRA POWER ");
			}
			// Restarts quitarInfo from 0 each time the message is shown.
			quitarInfo=0;
			textoInfo.setPosition(30, 40);
			textoInfo.setColor(c);
			textoInfo.setVisible(true);
		}
		else{
			// No bonus: the text keeps its content and visibility but turns white.
			textoInfo.setColor(c);
		}
		
	}

	/**
	 * Plans the shot for the computer-controlled chip on turns 2 to 5. It scores 72 candidate
	 * target points over the next zones of the stage, picks the highest, sets vectorX/vectorY and
	 * schedules the shot. Any other turno leaves the chip at 0,0 and sel3 at -1.
	 */
	private void piensa(){
		pensando=true;
		float fuerza=0;
		int sel3=-1;
		float angulo=0;
		float cxj=0;
		float cyj=0;
		int sel=0;
		int efecto=2;
		int tirFuera=0;	
		boolean chapaFuera=false;
		boolean pensando=false;
		
		float timeP=1.5f;
		boolean esperaP=false;
		
		if(!finMatch&&!haTirado&&!pensando){
			
	
		// Each of turns 2 to 5 reads its own sprite array, Jugador array and selected index. The
		// sprite position plus 32 is used as the chip's centre point for every distance and angle
		// below.
		if(turno==2){ 
			cxj=fuera[chapaSelectFuera].getX()+32;
			cyj=fuera[chapaSelectFuera].getY()+32;
			sel3=visitantes[chapaSelectFuera].getPosObjetivo();
			tirFuera=visitantes[chapaSelectFuera].getTirosFueraSeguidos();
			chapaFuera=visitantes[chapaSelectFuera].isEstoyFuera();
		}
		if(turno==3){ 
			cxj=casa2[chapaSelectCasa2].getX()+32;
			cyj=casa2[chapaSelectCasa2].getY()+32;
			sel3=locales2[chapaSelectCasa2].getPosObjetivo();
			tirFuera=locales2[chapaSelectCasa2].getTirosFueraSeguidos();
			chapaFuera=locales2[chapaSelectCasa2].isEstoyFuera();
		}
		if(turno==4){ 
			cxj=fuera2[chapaSelectFuera2].getX()+32;
			cyj=fuera2[chapaSelectFuera2].getY()+32;
			sel3=visitantes2[chapaSelectFuera2].getPosObjetivo();
			tirFuera=visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
			chapaFuera=visitantes2[chapaSelectFuera2].isEstoyFuera();
		}
		if(turno==5){ 
			cxj=fuera3[chapaSelectFuera3].getX()+32;
			cyj=fuera3[chapaSelectFuera3].getY()+32;
			sel3=visitantes3[chapaSelectFuera3].getPosObjetivo();
			tirFuera=visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
			chapaFuera=visitantes3[chapaSelectFuera3].isEstoyFuera();
		}
		// pend stays 0 unless sel3 is positive, so zone 0 and a missing selection are scored as
		// having no slope.
		int pend=0;
		
		if(sel3>0)
		 pend=etapa.getObjetivos()[sel3].getPendiente();
		
		Random rand = new Random();
		
		// Fixed candidate layout: slots 0-13 sit around the next zone, 14-27 the one after, 28-39
		// the third and 40-49 the fourth or a fallback. Slots 50-71 sit next to punto1/punto2 of
		// the first three zones. Every score restarts at 0 on each call.
		valorTiro= new int[72];
		for(int i=0;i < 72;i++){ 
			valorTiro[i]=0;
		}
		// The four following zone indices wrap to the start of the stage. The checks run from the
		// farthest index back, so a nearer wrap rewrites all later ones. With 10 zones and sel3 =
		// 7 they become 8, 9, 0, 1. With sel3 = -1 they are 0..3.
		int psel=sel3+1;
		int psel2=sel3+2;
		int psel3=sel3+3;
		int psel4=sel3+4;
		
		if(psel4==etapa.getNumZonas())	
			psel4=0;
		if(psel3==etapa.getNumZonas())	{
			psel3=0;
			psel4=1;
		}
		if(psel2==etapa.getNumZonas())	{
			psel2=0;
			psel3=1;
			psel4=2;
		}
		if(sel3+1 == etapa.getNumZonas()){	
			psel=0;
			psel2=1;
			psel3=2;
			psel4=3;
		}
		targetX= new float[72];
		targetY= new float[72];
		float ang1=0;
		float ang2=0;
		float ang3=0;
		boolean centro=false;
		int efectoPlat=1;
		// ang1..ang3 are headings in degrees, within (-180, 180], from one zone centre to the
		// next. A zero dy gives 0 and a zero dx gives 90, with 90 winning when both are zero.
		// atan2 is only used when both differ.
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY()==0){
			ang1=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			ang1=90;
			centro=true;
		}
		if(centro==false) 
			ang1 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY(),etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY()==0){
			ang2=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			ang2=90;
			centro=true;
		}
		if(centro==false)
			ang2 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY(),etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));

		centro=false;
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY()==0){
			ang3=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			ang3=90;
			centro=true;
		}
		if(centro==false)
			ang3 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY(),etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
	
		// curving track: pick the spin and the side of the zones to favour
		if(  Math.abs(ang1) < Math.abs(ang2)){
			if ( Math.abs(ang2) < Math.abs(ang3)){
				// Spin is set only when |angle| keeps rising or keeps falling over the three legs,
				// and the sign of ang1 picks 3/0 or 1/2. Otherwise efecto stays 2 and efectoPlat
				// 1, and no edge candidate gets a side bonus.
				if(ang1<0){
					efecto=3;
					efectoPlat=0;
				}
				else{
					efecto=1;
					efectoPlat=2;
				}
				
			}
			
		}
		else{
			if ( Math.abs(ang2) > Math.abs(ang3)){
				if(ang1<0){
					efecto=3;
					efectoPlat=0;
				}
				else{
					efecto=1;
					efectoPlat=2;
				}
			}

		}
		
		
		// alcanza1 is false when the straight segment from the chip to the zone centre crosses any
		// left or right wall line.
		boolean alcanza1=true;
		Line lineaJug1 = new Line( cxj, cyj, etapa.getObjetivos()[psel].getPuntoCentro().getX(),etapa.getObjetivos()[psel].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug1.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza1; mc++) {
			if (lineaJug1.collidesWith(paredesIzq[mc])){
				alcanza1=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza1; mc++) {
			if (lineaJug1.collidesWith(paredesDer[mc])){
				alcanza1=false;
			}
		}
		int xl1;
		float bonusGrados=180f;
		int contador=0;
		int aleatorio1 = psel;
		if(alcanza1==false&&aleatorio1<0){
			bonusGrados=180;
			aleatorio1 = 0;
		}

		// Half the zone width, clamped to at least 40 so that rand.nextInt(xl1*2) always gets a
		// positive bound. Integer division runs before Math.round. A width of 130 gives 65; a
		// width of 70 gives 35, which is raised to 40.
		xl1 = Math.round(anchoObjetivos[aleatorio1]/2);
		if(xl1<40) xl1=40;
		
		// random targets around the zone; a miss widens the area until 19 attempts
		int intentos=0;
		// A candidate counts only if its direction from the zone centre lies inside the cone
		// around ang1 (tresHuevos). On a miss the slot is retried with xl1 grown by intentos, and
		// after 19 misses the slot is skipped with score 0. xl1 keeps its growth across slots:
		// misses 1, 2 and 3 take it from 40 to 46.
		while(contador<14){
			xl1=xl1+intentos;
		// Offsets fall in [-xl1, xl1-1] on each axis around the zone centre.
		targetX[contador] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX();
		targetY[contador] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY() ,targetX[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		// The cone has three cases: it wraps past +180, wraps past -180, or fits inside (-180,
		// 180]. With bonusGrados at 180 nearly every direction passes. bonusGrados is not reset
		// inside the loop, so after the first accepted candidate this test runs at 30 degrees.
		if(ang1+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
			tresHuevos=true;
		}}
		if(ang1-bonusGrados < -180f){
		if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
			tresHuevos=true;
		}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
		if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()-targetX[contador]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY()-targetY[contador]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			// Closeness bonus round((150 - d)/30): 5 at the centre, 3 at d = 60, nothing from 150
			// on.
			if(distAP<150){
				valorTiro[contador]=valorTiro[contador] + Math.round((150f-Math.abs(distAP))/30f); 
			}
		bonusGrados=70f;
		if(ang1+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 1;
			}}
		if(ang1-bonusGrados < -180f){
			if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
				valorTiro[contador]=valorTiro[contador] + 1; 
			}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
			if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 1; 
			}}
				
		bonusGrados=30f;
		if(ang1+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 3;
			}}
		if(ang1-bonusGrados < -180f){
			if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
				valorTiro[contador]=valorTiro[contador] + 3; 
			}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
			if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 3; 
			}}
		
		// A reachable zone adds 3 and a blocked one adds 2, so even accepted candidates of a
		// blocked zone outrank skipped slots.
		if(alcanza1){
			valorTiro[contador]=valorTiro[contador] + 3;
		}
		else valorTiro[contador]=valorTiro[contador] + 2;

		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	
		

		
		
		
		boolean alcanza2=true;
		Line lineaJug2 = new Line( cxj, cyj, etapa.getObjetivos()[psel2].getPuntoCentro().getX(),etapa.getObjetivos()[psel2].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug2.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza2; mc++) {
			if (lineaJug2.collidesWith(paredesIzq[mc])){
				alcanza2=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza2; mc++) {
			if (lineaJug2.collidesWith(paredesDer[mc])){
				alcanza2=false;
			}
		}
		// When the second zone is blocked, candidates are sampled around the first zone instead
		// but still judged against ang2.
		int aleatorio2 = psel2;
		if(alcanza2==false)
			 aleatorio2 = psel;
		xl1 = Math.round(anchoObjetivos[aleatorio2]/2);
		if(xl1<40) xl1=40;
		contador=0;
		intentos=0;
		while(contador<14){	
			xl1=xl1+intentos;
		targetX[contador+14] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX();
		targetY[contador+14] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY() ,targetX[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		// This cone test uses bonusGrados as the first block left it, 30 degrees.
		if(ang2+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
			tresHuevos=true;
		}}
		if(ang2-bonusGrados < -180f){
		if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
			tresHuevos=true;
		}}
		if(ang2+bonusGrados <= 180.0f&&ang2-bonusGrados >= -180f){
		if(ang4>ang2-bonusGrados && ang4 < ang2+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()-targetX[contador+14]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY()-targetY[contador+14]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			if(distAP<150){
				// Dividing by 28 gives at most 5 at the centre (150/28 ≈ 5.4).
				valorTiro[contador+14]=valorTiro[contador+14] + Math.round((150f-Math.abs(distAP))/28f); 
			}
		// bonusGrados2 only picks which wrap branch applies. The limits inside mix it with the
		// 30-degree bonusGrados.
		float bonusGrados2=70f;
		if(ang2+bonusGrados2 >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 6;
			}}
		if(ang2-bonusGrados2 < -180f){
			if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
				valorTiro[contador+14]=valorTiro[contador+14] + 6; 
			}}
		if(ang2+bonusGrados2 <= 180.0f&&ang2-bonusGrados >= -180f){
			if(ang4>ang2-bonusGrados2 && ang4 < ang2+bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 6; 
			}}
				
		bonusGrados=30f;
		if(ang2+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 9;
			}}
		if(ang2-bonusGrados < -180f){
			if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
				valorTiro[contador+14]=valorTiro[contador+14] + 9; 
			}}
		if(ang2+bonusGrados <= 180.0f&&ang2-bonusGrados >= -180f){
			if(ang4>ang2-bonusGrados && ang4 < ang2+bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 9; 
			}}
		
		if(alcanza2){
			valorTiro[contador+14]=valorTiro[contador+14] + 4;
		}
		else valorTiro[contador+14]=valorTiro[contador+14] + 3;

		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	

		
		
		boolean alcanza3=true;
		Line lineaJug3 = new Line( cxj, cyj, etapa.getObjetivos()[psel3].getPuntoCentro().getX(),etapa.getObjetivos()[psel3].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug3.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza3; mc++) {
			if (lineaJug3.collidesWith(paredesIzq[mc])){
				alcanza3=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza3; mc++) {
			if (lineaJug3.collidesWith(paredesDer[mc])){
				alcanza3=false;
			}
		}
		// When the third zone is blocked, candidates are sampled around the second zone instead.
		int aleatorio3 = psel3;
		if(alcanza3==false)
			 aleatorio3 = psel2;
		xl1 = Math.round(anchoObjetivos[aleatorio3]/2);
		if(xl1<40) xl1=40;
		contador=0;
		intentos=0;
		while(contador<12){	
			xl1=xl1+intentos;
		targetX[contador+28] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX();
		targetY[contador+28] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY() ,targetX[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		if(ang3+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
			tresHuevos=true;
		}}
		if(ang3-bonusGrados < -180f){
		if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
			tresHuevos=true;
		}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
		if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()-targetX[contador+28]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY()-targetY[contador+28]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			if(distAP<150){
				valorTiro[contador+28]=valorTiro[contador+28] + Math.round((150f-Math.abs(distAP))/30f); 
			}
		// All three tests in this block use the same 30-degree cone, so an accepted candidate
		// always gets both +9 and +13 on top of the closeness bonus.
		if(ang3+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 9;
			}}
		if(ang3-bonusGrados < -180f){
			if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
				valorTiro[contador+28]=valorTiro[contador+28] + 9; 
			}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
			if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 9; 
			}}
				
		bonusGrados=30f;
		if(ang3+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 13;
			}}
		if(ang3-bonusGrados < -180f){
			if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
				valorTiro[contador+28]=valorTiro[contador+28] + 13; 
			}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
			if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 13; 
			}}
		
		// A direct line to the third zone adds 12 and a blocked one adds 6, so farther reachable
		// zones weigh more.
		if(alcanza3){
			valorTiro[contador+28]=valorTiro[contador+28] + 12;
		}
		else valorTiro[contador+28]=valorTiro[contador+28] + 6;
		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	
		
		
		
		boolean alcanza4=true;
		Line lineaJug = new Line( cxj, cyj, etapa.getObjetivos()[psel4].getPuntoCentro().getX(),etapa.getObjetivos()[psel4].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza4; mc++) {
			if (lineaJug.collidesWith(paredesIzq[mc])){
				alcanza4=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza4; mc++) {
			if (lineaJug.collidesWith(paredesDer[mc])){
				alcanza4=false;
			}
		}
		int xl;
		int aleatorio4 = psel4;
		if(alcanza4==false)
			 aleatorio4 = psel3;
		if(alcanza4==false&&aleatorio4<0) aleatorio4 = 0;
		xl = Math.round(anchoObjetivos[aleatorio4]/2);
		if(xl<40) xl=40;
		
		
		// These ten slots are always filled, with no cone test. Indices not divisible by 3 re-roll
		// a coordinate once if it falls below 20; slots 42, 45 and 48 keep their first roll.
		for ( int i = 40; i <  50; i++){
			if(i%3 == 0){
				targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();
				targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  

			}
			else{
				targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();
				targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  
				if(targetX[i]<20) targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();		  
				if(targetY[i]<20) targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  
		
			}

			// Each further blocked zone back toward the chip adds more: all four blocked gives
			// 1+1+3+4 = 9.
			if(alcanza4==false){
				valorTiro[i]=valorTiro[i] + 1;
				if(alcanza3==false){
					valorTiro[i]=valorTiro[i] + 1;
					if(alcanza2==false){ 
						valorTiro[i]=valorTiro[i] + 3;
						if(alcanza1==false) valorTiro[i]=valorTiro[i] + 4;
					}
				}
			}
			
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX()-targetX[i]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY()-targetY[i]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			// Dividing by 27 gives at most 6 at the centre.
			if(distAP<150){
				valorTiro[i]=valorTiro[i] + Math.round((150f-Math.abs(distAP))/27f); 
			}
			// A reachable fourth zone adds 30 whatever pend is, and a blocked one adds 10. These
			// are the largest flat bonuses, so a clear line to the fourth zone usually wins.
			if(alcanza4){
				if(Math.abs(pend)>3) valorTiro[i]=valorTiro[i] + 30;
				else valorTiro[i]=valorTiro[i] + 30;
			}
			else valorTiro[i]=valorTiro[i] + 10;

			
		}
	
		


		
		
		// targets next to the edge points of the next zones
		centro=false;
		// angulo is the direction from the zone centre to its edge point. Exactly horizontal or
		// vertical cases are set directly instead of through atan2.
		if(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel].getPuntoCentro().getX()>etapa.getObjetivos()[psel].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel].getPunto1().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel].getPuntoCentro().getY()>etapa.getObjetivos()[psel].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto1().getY() ,etapa.getObjetivos()[psel].getPunto1().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		int ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		int pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		// Four candidates within -15..14 pixels of the offset edge point. efectoPlat 0 favours
		// punto1 and 2 favours punto2, matching the spin chosen above.
		for ( int i = 50; i <  54; i++){
			targetX[i] = rand.nextInt(30) -15+ptx+etapa.getObjetivos()[psel].getPunto1().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 3;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 3;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel].getPuntoCentro().getX()>etapa.getObjetivos()[psel].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel].getPunto2().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel].getPuntoCentro().getY()>etapa.getObjetivos()[psel].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto2().getY() ,etapa.getObjetivos()[psel].getPunto2().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 54; i <  58; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel].getPunto2().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 3;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 3;
		}
		
		
		
		
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()>etapa.getObjetivos()[psel2].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPunto1().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel2].getPuntoCentro().getY()>etapa.getObjetivos()[psel2].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto1().getY() ,etapa.getObjetivos()[psel2].getPunto1().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		// Edge points of the second zone weigh 5, plus 6 on the favoured side; those of the third
		// zone weigh 6, plus 7.
		for ( int i = 58; i <  62; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel2].getPunto1().getX();
			targetY[i] = rand.nextInt(30) -15 +pty+etapa.getObjetivos()[psel2].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 5;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 6;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()>etapa.getObjetivos()[psel2].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPunto2().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel2].getPuntoCentro().getY()>etapa.getObjetivos()[psel2].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto2().getY() ,etapa.getObjetivos()[psel2].getPunto2().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 62; i <  66; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel2].getPunto2().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel2].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 5;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 6;
		}
		
		
		
		
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()>etapa.getObjetivos()[psel3].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPunto1().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel3].getPuntoCentro().getY()>etapa.getObjetivos()[psel3].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto1().getY() ,etapa.getObjetivos()[psel3].getPunto1().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 66; i <  69; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel3].getPunto1().getX();
			targetY[i] = rand.nextInt(30) -15 +pty+etapa.getObjetivos()[psel3].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 6;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 7;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()>etapa.getObjetivos()[psel3].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPunto2().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel3].getPuntoCentro().getY()>etapa.getObjetivos()[psel3].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto2().getY() ,etapa.getObjetivos()[psel3].getPunto2().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 69; i <  72; i++){
			targetX[i] = rand.nextInt(30) -15+ptx+etapa.getObjetivos()[psel3].getPunto2().getX();
			targetY[i] = rand.nextInt(30) -15  +pty+etapa.getObjetivos()[psel3].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 6;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 7;
		}

		
		
		
		float disTmp;
		
		// distance bonus for every candidate
		for ( int i = 0; i <  72; i++){
				centro=false;
				if(targetY[i]-cyj==0){
					if(targetX[i]>cxj)	angulo=180;
					else angulo=0.1f;
					centro=true;
				}
				if(cxj-targetX[i]==0){
					if( targetY[i] > cyj)	angulo=90;
					else angulo=-90;
					centro=true;
				}
				if(centro==false) 
					angulo = (float) Math.toDegrees(Math.atan2(targetY[i]-cyj ,cxj-targetX[i]));
				cuentaLineaTiro(i,targetX[i], targetY[i],angulo,chapaFuera);
			 float ca1 = Math.abs(cxj-targetX[i]);
				 float ca2 = Math.abs(cyj-targetY[i]);
				 disTmp =  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
				 
				 // Distance bonuses go only to candidates already scoring above 0, so skipped
				 // slots stay at 0. With a clear first zone, tirFuera 0 and d = 300, a slot below
				 // 50 gains round(300/35) = 9 plus round(300/80) = 4. Slots 50-57 get neither of
				 // those.
				 int distMax=400;
					if(!alcanza1){
						if(disTmp>60f&&disTmp<100f&&valorTiro[i]>0&&!alcanza1){
							valorTiro[i]=valorTiro[i] + Math.round(disTmp/30f); 
						}
					}
					else{
						if((i<50)||(i>=58)){
							
							if(disTmp>60f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0&&alcanza1){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/35f);
							}
							if(disTmp>60f&&disTmp<100f&&valorTiro[i]>0&&tirFuera>=1&&alcanza1){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/30f);
							}
							if(disTmp>=250f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera<2){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/80f);
							}
						}
						if(alcanza1&&alcanza2&&alcanza3&&alcanza4==false){
							if(disTmp>=150f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/90f);
							}

						}
						if(alcanza1&&alcanza2&&alcanza3&&alcanza4){
							if(disTmp>=200f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/80f);
							}

						}
					}

		}
			
		// after shots that went out, drop the best-valued candidate
		int tirFuSel=-1;
		int puntFuSel=-100;
		// Ties keep the lowest index because the comparison is strict. After shots that went out
		// (tirFuera > 0), the top candidate is set to -50 so the runner-up is taken.
		for ( int i = 0; i <  72; i++){
			if(valorTiro[i]>puntFuSel){
				tirFuSel=i;
				puntFuSel= (int) valorTiro[i];
			}
		}
			if(tirFuera>0)
				if(tirFuSel>=0)
					valorTiro[tirFuSel]=-50;	
			
		
		// Scores never fall below -50, so this loop always sets sel.
		int val=-100;
		for ( int i = 0; i <  72; i++){
			if(valorTiro[i]>val){
				sel=i;
				val= (int) valorTiro[i];
			}
		}
		
		float ca1 = Math.abs(cxj-targetX[sel]);
		float  ca2 = Math.abs(cyj-targetY[sel]);
			
		disTmp =  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
		// Long shots with a good score go at full force. A nitro needs disTmp over 350, where
		// disTmp/300 already exceeds 1, so fuerza is capped to 1 there as well.
		if (disTmp > 250f && val>10) {
			boolean banana=false;
			// The current player's nitro count decides. More than 2 always allows a nitro. 1 or 2
			// allows it when objetivoLanzando+9 exceeds the stage's target count, otherwise one
			// call in three.
			if(turno==2&&bananasFuera[chapaSelectFuera]>2) banana=true;
			if(turno==2&&bananasFuera[chapaSelectFuera]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==3&&bananasLocal2[chapaSelectCasa2]>2) banana=true;
			if(turno==3&&bananasLocal2[chapaSelectCasa2]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==4&&bananasFuera2[chapaSelectFuera2]>2) banana=true;
			if(turno==4&&bananasFuera2[chapaSelectFuera2]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==5&&bananasFuera3[chapaSelectFuera3]>2) banana=true;
			if(turno==5&&bananasFuera3[chapaSelectFuera3]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			if(val<2) banana=false;
			if(disTmp>350&&banana){
				if(Locale.getDefault().getLanguage().equals("es"))
					textoInfo.setText("¡NITRO!");
				else
					textoInfo.setText("NITRO!");
				textoInfo.setColor(Color.YELLOW);
				textoInfo.setPosition(500f - textoInfo.getWidth() / 2f, 50);
				quitarInfo=1;
				textoInfo.setVisible(true);
				tiroBanana=true;
						
				selShotBanana.setVisible(true);
				fuerza=disTmp/300f;
				if(fuerza>1f) fuerza=1f;
				
			}
			else fuerza=1f;
	}
		else {
			// Force grows with distance. The last check overrides the first two for any pend ≥ 0,
			// so those all use /250: 200 px gives 0.8. pend between -10 and 0 uses /285 and below
			// -10 uses /295. A pend of exactly -10 matches no case and leaves fuerza at 0, which
			// the clamp below raises to 0.08.
			if(pend>10) fuerza=disTmp/245f;
			if(pend>0&&pend<10) fuerza=disTmp/260f;
			if(pend<-10) fuerza=disTmp/295f;
			if(pend<0&&pend>-10) fuerza=disTmp/285f;
			if(pend>=0) fuerza=disTmp/250f;

			
		}
		if(visitantes[chapaSelectFuera].getEfecto()!=2){
		}
		// The headings are rebuilt from the same zone points, so they equal the first pass. When
		// |ang1| < |ang2|, one call in three also sets the spin from the sign of ang1, whatever
		// ang3 is. Otherwise efecto keeps the value from the first pass.
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY()==0){
			ang1=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			ang1=90;
			centro=true;
		}
		if(centro==false) 
			ang1 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY(),etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY()==0){
			ang2=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			ang2=90;
			centro=true;
		}
		if(centro==false)
			ang2 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY(),etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));

		centro=false;
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY()==0){
			ang3=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			ang3=90;
			centro=true;
		}
		if(centro==false)
			ang3 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY(),etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
	
		if(  Math.abs(ang1) < Math.abs(ang2)){
			if ( Math.abs(ang2) < Math.abs(ang3)){
				if(ang1<0)
					efecto=3;
				else efecto=1;
				
			}
			int centrarEfecto=rand.nextInt(3);
			if(centrarEfecto==0){
				if(ang1<0)efecto=3;
				else efecto=1;
			}
			
		}
		
		
		// Forces under 0.05 become 0.08, not 0.05, and anything over 1 is cut to 1.
		if(fuerza<0.05f) fuerza=0.08f;
		if(fuerza>1f) fuerza=1f;
		centro=false;
		if(targetY[sel]-cyj==0){
			if(targetX[sel]>cxj)	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(cxj-targetX[sel]==0){
			if( targetY[sel]>cyj)	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
		angulo = (float) Math.toDegrees(Math.atan2(targetY[sel]-cyj ,cxj-targetX[sel]));
	    // The launch vector has length fuerza along angulo. A negative angulo always ends with a
	    // positive vectorY.
	    vectorX= (float) (fuerza * Math.cos((float) Math.toRadians(angulo)));
		vectorY= (float) (-fuerza * Math.sin((float) Math.toRadians(angulo)));
		if(angulo<0) vectorY=Math.abs(vectorY);

		}
		
		// The shot fires once, 1.5 s later, since esperaP false means the timer does not repeat.
		// vectorX/vectorY are captured now and written back when it fires, overriding any change
		// made in between. The handler is registered even when the guard skipped planning. Only a
		// handler that fires while haTirado is still false shoots.
		final int eff=efecto;
		final TimerHandler piensaTH = new TimerHandler(timeP, esperaP, new ITimerCallback() {
			final int efecto=eff;
			float vX=vectorX;
			float vY=vectorY;
		
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(!haTirado){
				  haTirado=true;
				  pulsoShot=true;
				  espera=0;
				  readyToShot=false;
					vectorX=vX;
				    vectorY=vY;
				  jumpFace(efecto);
				  if(turno==2) lanzando2=true;
				  if(turno==3) lanzando3=true;
				  if(turno==4) lanzando4=true;
				  if(turno==5) lanzando5=true;
				}
							
				
			}
		});
		
		mScene.registerUpdateHandler(piensaTH);
}

	/**
	 * Uniform value in [min, max) from Math.random.
	 */
	private float randRange(float min, float max) {
		return (float) Math.random() * (max - min) + min;
	}

    /*
     * Rates a candidate shot: traces lines from the active piece to the target, checks them
     * against walls, objects and other pieces, and adjusts valorTiro and the target for it.
     */
    private void cuentaLineaTiro(int prueba, float targetXNew, float targetYNew, float angulo, boolean estaFuera){
        Line lineaJug;
        Line[] lineaJug2 = new Line[10];
        // desecha ends true only if all five tries were blocked or the landing box was rejected.
        // When it is true, all of the side-line scoring below is skipped.
        boolean desecha = false;
        int cont = 0;
        // x and y, and the identical x2 and y2, are a 14 px offset along angulo. They shift the
        // target end and the side lines below. With angulo 0, x is 14 and y is 0.
        float x = (float) (14*Math.cos(angulo));
        float y = (float) (14*Math.sin(angulo));
        float x2 = (float) (14*Math.cos(angulo));
        float y2 = (float) (14*Math.sin(angulo));
        Random s = new Random();
        // Only x3 and y3 see the shifted angle, because x, y, x2 and y2 were already computed from
        // the value passed in. nextInt(20) gives 0..19, so -10..+9 is added straight to the value
        // that Math.cos and Math.sin take as radians.
        angulo = s.nextInt(20)+angulo-10;
        float x3 = (float) (17*Math.cos(angulo));
        float y3 = (float) (17*Math.sin(angulo));
        // The shooter's position is the sprite position moved 26 px on each axis. It defaults to
        // the selected fuera piece.
        float playerX = fuera[chapaSelectFuera].getX()+26, playerY = fuera[chapaSelectFuera].getY()+26;
        int posObjTirando = 0;
        int damage = 0;
        posObjTirando = visitantes[chapaSelectFuera].getPosObjetivo();

        // turno selects the shooter: 2 is fuera/visitantes, 3 is casa2/locales2, 4 is
        // fuera2/visitantes2 and 5 is fuera3/visitantes3. Any other value keeps the
        // fuera/visitantes defaults set above but leaves damage at 0, so the damage bonuses below
        // never apply.
        if(turno == 2) {
            playerX = fuera[chapaSelectFuera].getX() + 26;
            playerY = fuera[chapaSelectFuera].getY() + 26;
            damage = visitantes[chapaSelectFuera].getDamage();
        }
        if(turno == 3) {
            playerX = casa2[chapaSelectCasa2].getX() + 26;
            playerY = casa2[chapaSelectCasa2].getY() + 26;
            damage = locales2[chapaSelectCasa2].getDamage();
            posObjTirando = locales2[chapaSelectCasa2].getPosObjetivo();
        }
        if(turno == 4) {
            playerX = fuera2[chapaSelectFuera2].getX() + 26;
            playerY = fuera2[chapaSelectFuera2].getY() + 26;
            posObjTirando = visitantes2[chapaSelectFuera2].getPosObjetivo();
            damage = visitantes2[chapaSelectFuera2].getDamage();
        }
        if(turno == 5) {
            playerX = fuera3[chapaSelectFuera3].getX() + 26;
            playerY = fuera3[chapaSelectFuera3].getY() + 26;
            damage = visitantes3[chapaSelectFuera3].getDamage();
            posObjTirando = visitantes3[chapaSelectFuera3].getPosObjetivo();
        }
        // The target end is shifted by (+x2, -y2), so the y component is taken with the opposite
        // sign.
        lineaJug = new Line(playerX, playerY, targetXNew + x2, targetYNew - y2,
                OneDayRace.this.getVertexBufferObjectManager());
        Random r = new Random();
        // This makes up to five tries to find a target whose line is clear. cont is incremented
        // before use, so lineaJug2 slots 1..5 are filled and slot 0 is never set. A clear try sets
        // cont to 5 to leave the loop; a blocked one moves the target and tries again.
        while(cont < 5){
            cont++;
            // targetX[prueba] and targetY[prueba] are read here before this method writes them, so
            // the caller must set them first.
            lineaJug2[cont] = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                    OneDayRace.this.getVertexBufferObjectManager());
            lineaJug2[cont].setLineWidth(1);
            for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                // Wall checks use this try's line and are skipped when estaFuera is true. The
                // piece and object checks below test lineaJug instead, which still ends at
                // targetXNew, targetYNew until a clear try rebuilds it.
                if (lineaJug2[cont].collidesWith(paredesIzq[i]) && estaFuera == false) {
                    desecha = true;
                }
            }
            for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                if (lineaJug2[cont].collidesWith(paredesDer[i]) && estaFuera == false) {
                    desecha = true;
                }
            }
            for(int i=0; i<numChapas; i++){
                if(lineaJug.collidesWith(casa[i])){
                    desecha = true;
                }
            }
            for (int i = 0; i < numObjetos; i++) {
                if (lineaJug.collidesWith(objetos[i])) {
                    int dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    // Only object type 4 blocks a try; this loop ignores the other types.
                    if(objetoTipo[i] == 4){
                        desecha = true;
                    }
                }
            }
            // This is the penalty for running out of tries. It applies only when the fifth try is
            // still blocked.
            if(desecha && cont == 5){
                valorTiro[prueba] -= 250;
            }
            if(desecha){
                // The new target is jittered around the passed-in target, not the last one tried.
                // nextInt(20) - 10 gives an offset of -10..+9 on each axis.
                targetX[prueba] =  r.nextInt(20)+targetXNew - 10;
                targetY[prueba] = r.nextInt(20)+targetYNew - 10;
                // desecha is cleared so the next try starts fresh. On the fifth try it stays set
                // and marks the shot as blocked for the rest of the method. A blocked fifth try
                // still moves the target, so that final target is never tested inside the loop.
                desecha = false;
                if(cont == 5){
                    desecha = true;
                }
            }
            else{
                cont = 5;
                lineaJug = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                        OneDayRace.this.getVertexBufferObjectManager());
            }
        }
        // This is rebuilt from the final target however the loop ended, and every later check uses
        // it.
        lineaJug = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                OneDayRace.this.getVertexBufferObjectManager());
        // This is a 32 by 32 box centred on the target, 16 px each way. A wall touching it rejects
        // the landing spot unless estaFuera is true.
        Rectangle cuadroJug = new Rectangle(targetX[prueba] - 16, targetY[prueba] - 16, 32, 32,
                OneDayRace.this.getVertexBufferObjectManager());
        boolean desechaCuadrado = false;
        for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
            if (cuadroJug.collidesWith(paredesIzq[i]) && estaFuera == false) {
                desechaCuadrado = true;
            }
        }
        for (int i = 0; i < etapa.getNumParedesDer(); i++) {
            if (cuadroJug.collidesWith(paredesDer[i]) && estaFuera == false) {
                desechaCuadrado = true;
            }
        }
        // Objects are still tested against the line, not the box. Types 0 and 4 reject the shot,
        // while types 1, 2 and 3 add 3, 2 and 30.
        for (int i = 0; i < numObjetos; i++) {
            if (lineaJug.collidesWith(objetos[i])) {

                if (objetoTipo[i] == 0) {
                    desechaCuadrado = true;
                }
                if (objetoTipo[i] == 1) {
                    valorTiro[prueba]+= 3;
                }
                if (objetoTipo[i] == 2) {
                    valorTiro[prueba] += 2;
                }
                if (objetoTipo[i] == 3) {
                    valorTiro[prueba] += 30;
                }
                if (objetoTipo[i] == 4) {
                    desechaCuadrado = true;
                }
            }
        }
        // choques counts hits on pieces outside the shooter's own team. casa hits are counted on
        // every turn.
        int choques = 0;
        // A rejected landing box costs 150 here. It also sets desecha, so the else branch below
        // takes another 150, making 300 in all. A shot whose fifth try was still blocked has
        // already lost 250 at the end of the loop and loses 150 more below, for 400. If the box is
        // rejected as well, the total is 550.
        if(desechaCuadrado){
            valorTiro[prueba] -= 150;
            desecha = true;
        }
        if (desecha == false) {
            // casa pieces are treated as obstacles on every turn, since no branch above shoots
            // from casa.
            for (int i = 0; i < numChapas; i++) {
                if (lineaJug.collidesWith(casa[i])) {
                    choques++;
                    // ale runs over 0..choques+9, so each extra hit widens the range and lowers
                    // the odds of a retarget. On the first hit (choques 1), ale<2 has 2 chances in
                    // 11 and ale>3 has 7 in 11. An ale of 2 or 3 changes nothing.
                    int ale = r.nextInt(choques + 10);
                    if (ale < 2) {
                        // This moves the target onto the hit piece. -26 + 25 + nextInt(50) lands 1
                        // px before to 48 px past casa[i]'s position on each axis. Later hits can
                        // overwrite this target, and the tests keep using lineaJug, so the new
                        // target is never rechecked.
                        targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
                        targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
                    }
                    if (ale > 3) {
                        valorTiro[prueba] -= 7;
                    }
                    // locales[i] is read at the same index as casa[i]. When that piece's
                    // posObjetivo is more than 2 above the shooter's, an ale of 7 or more also
                    // moves the target onto it. In that case the -7 above has already been taken,
                    // since ale > 6 implies ale > 3.
                    if (posObjTirando + 2 < locales[i].getPosObjetivo()) {
                        if (ale > 6) {
                            targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
                            targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
                        }
                    }
                }
            }
            if (turno == 2) {
                for (int i = 0; i < numChapas; i++) {
                    // The selected piece itself is skipped. If the shooter's posObjetivo is higher
                    // than the other piece's, the target moves onto that piece 2 times in 3 (rango
                    // 0 or 1 out of 0..2). This costs nothing and does not count toward choques.
                    // Turns 3, 4 and 5 repeat this with their own arrays. These retargets subtract
                    // 26 from the sprite position, while the shooter's position adds 26.
                    if (lineaJug.collidesWith(fuera[i]) && i != chapaSelectFuera) {
                        if (visitantes[chapaSelectFuera].getPosObjetivo() > visitantes[i].getPosObjetivo()) {
                            int rango = r.nextInt(3);
                            if (rango == 0 || rango == 1) {
                                targetX[prueba] = fuera[i].getX() - 26;
                                targetY[prueba] = fuera[i].getY() - 26;
                            }
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    // For casa2 the bands are ale<2 to retarget and ale>3 to take 6; ale 2 or 3
                    // does nothing.
                    if (lineaJug.collidesWith(casa2[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 2) {
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    // ale<4 and ale>3 cover every value, so each hit here either moves the target
                    // or costs 6. The same holds for fuera3 on turn 2 and for the fuera, fuera2
                    // and fuera3 hits on turn 3 (7 for fuera2).
                    if (lineaJug.collidesWith(fuera2[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 4) {
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaJug.collidesWith(fuera3[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 4) {
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
            }
            if(turno == 3)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i]) && i!=chapaSelectCasa2){
                        if(locales2[chapaSelectCasa2].getPosObjetivo() > locales2[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = casa2[i].getX() - 26;
                                targetY[prueba] = casa2[i].getY() - 26;
                            }
                        }

                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=7;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
            }
            if(turno == 4)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        // ale 2 does nothing here. ale 3 costs 6, which is more than the 4 taken
                        // for higher values.
                        if(ale == 3)
                            valorTiro[prueba]-=6;
                        if(ale > 3){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=5;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i]) && i!=chapaSelectFuera2){
                        if(visitantes2[chapaSelectFuera2].getPosObjetivo() > visitantes2[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = fuera2[i].getX() - 26;
                                targetY[prueba] = fuera2[i].getY() - 26;
                            }
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
            }
            if(turno == 5)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        // The turn 5 bands for fuera are: 0..2 retargets, 3..5 costs 5, and 6 and
                        // up costs 6.
                        if(ale < 3){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=5;
                        if(ale > 5){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i])){
                        choques++;
                        // The bound here is choques+15, so on the first hit ale runs 0..15. The
                        // bands ale<4 and 3..5 overlap, so ale 3 both moves the target and costs
                        // 6.
                        int ale = r.nextInt(choques+15);
                        if(ale < 4){
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=5;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i]) && i!=chapaSelectFuera3){
                        if(visitantes3[chapaSelectFuera3].getPosObjetivo() > visitantes3[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = fuera3[i].getX() - 26;
                                targetY[prueba] = fuera3[i].getY() - 26;
                            }
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i])){
                        choques++;
                        int ale = r.nextInt(choques+15);
                        if(ale < 4){
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
            }
            // Four or more counted hits overwrite the score with 0. This wipes out whatever
            // valorTiro[prueba] held, including the object bonuses added above. Hits on the
            // shooter's own team never add to choques.
            if(choques >= 4){
                valorTiro[prueba] = 0;
            }
        }
        else{
                // A rejected shot takes this 150 on top of any earlier penalty; see the totals at
                // the desechaCuadrado check.
                valorTiro[prueba]-=150;
        }
        if(desecha == false) {
            // Four side lines run beside the main line, and only index 0 of each array is used.
            // Each line scores its own hits, so an object crossed by all four counts four times.
            // With angulo 0 (x 14, y 0), shooter (px, py) and target (tx, ty): Izq runs (px,
            // py-14) to (tx, ty-14), Arr runs (px+14, py) to (tx+14, ty), and Der runs (px, py+14)
            // to (tx, ty+14). Aba starts at (px-14, py) but ends at (tx+x3, ty-y3), using the
            // randomly shifted angle.
            Line[] lineaIzq = new Line[6], lineaDer = new Line[6], lineaAba = new Line[6], lineaArr = new Line[6];

                lineaIzq[0] = new Line(playerX - y, playerY - x, targetX[prueba] - y2, targetY[prueba] - x2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaIzq[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    // A wall crossed by a side line costs 45, or a net 25 when estaFuera is true.
                    if (lineaIzq[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaIzq[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                // Only lineaIzq and lineaDer test fuerasIzq and fuerasDer. Each hit costs 25, or a
                // net 5 when estaFuera is true.
                for (int i = 0; i < etapa.getNumIzq(); i++) {
                    if (lineaIzq[0].collidesWith(fuerasIzq[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumDer(); i++) {
                    if (lineaIzq[0].collidesWith(fuerasDer[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < numObjetos; i++) {
                    if (lineaIzq[0].collidesWith(objetos[i])) {

                        // The damage tiers add up rather than picking one. Damage 80 gives
                        // 25+10+5+4 = 44, damage 40 gives 5+4 = 9, and 15 or less gives nothing.
                        // Type 0 rejects the main line above but earns this bonus when a side line
                        // crosses it.
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        // Type 2 stacks the same way: damage 80 gives 50+20+10+5 = 85, and damage
                        // 60 gives 20+10+5 = 35.
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                // lineaIzq charges 6 for each casa piece it crosses, while the other three side
                // lines charge 4.
                for (int i = 0; i < numChapas; i++) {
                    if (lineaIzq[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 6;
                    }
                }
                // On lineaIzq, the shooter's own team costs 6 per piece on turn 2 but 4 on turns 3
                // to 5, and every other piece costs 4. The shooter itself is excluded on each side
                // line.
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }

                lineaArr[0] = new Line(playerX + x, playerY - y, targetX[prueba] + x2, targetY[prueba] - y2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaArr[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaArr[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaArr[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < numObjetos; i++) {
                    if (lineaArr[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaArr[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                lineaDer[0] = new Line(playerX + y, playerY + x, targetX[prueba] + y2, targetY[prueba] + x2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaDer[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaDer[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaDer[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumIzq(); i++) {
                    if (lineaDer[0].collidesWith(fuerasIzq[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumDer(); i++) {
                    if (lineaDer[0].collidesWith(fuerasDer[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < numObjetos; i++) {
                    if (lineaDer[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaDer[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                lineaAba[0] = new Line(playerX - x, playerY + y, targetX[prueba] + x3, targetY[prueba] - y3,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaAba[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaAba[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaAba[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < numObjetos; i++) {
                    if (lineaAba[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaAba[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }

        }
    }

	/**
	 * Creates the aim shadow hidden, 192 px at 0.7 scale, and registers it as a touch area.
	 */
	public void initSombra(){

		sombra=new Sprite(100, 100, 192, 192, this.sombraTextureRegion, this.getVertexBufferObjectManager());
		sombra.setScale(0.7f);
		sombra.setColor(1,0,0 , 0.9f);
		this.mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		mScene.attachChild(sombra);

	}

	private void initOnScreenControls(){
		// Cleared so that a new control cannot fire on a stale ready state.
		readyToShot=false;
		float posx=0;
		float posy=600-this.mOnScreenControlBaseTextureRegion.getHeight();
		// The control base goes 32 px up and left of the selected piece of the current turno. If
		// turno is outside 1..5, it stays at x 0 and y 600 minus the base height.
		if (turno==1) {posx=casa[chapaSelectCasa].getX()-32;
		posy=casa[chapaSelectCasa].getY()-32;}

		if (turno==2) {posx=fuera[chapaSelectFuera].getX()-32;
		posy=fuera[chapaSelectFuera].getY()-32;}

		if (turno==3) {posx=casa2[chapaSelectCasa2].getX()-32;
		posy=casa2[chapaSelectCasa2].getY()-32;}

		if (turno==4) {posx=fuera2[chapaSelectFuera2].getX()-32;
		posy=fuera2[chapaSelectFuera2].getY()-32;}
		if (turno==5) {posx=fuera3[chapaSelectFuera3].getX()-32;
		posy=fuera3[chapaSelectFuera3].getY()-32;}

		// Turno 1 uses casa, 2 fuera, 3 casa2, 4 fuera2 and 5 fuera3, each with its own selected
		// index. The 0.1f is the seconds between knob updates.
		analogOnScreenControl=new AnalogOnScreenControl(posx, posy, this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener(){



			@Override
			public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {

				// Mueve la sombra de apuntado sobre la chapa del turno y dispara al soltar el control
				if(!enMovimiento)
				sombra.setVisible(true);
				// The aim shadow stays hidden while any turno's launch flag is set.
				if(lanzando1||lanzando2||lanzando3||lanzando4||lanzando5)
				sombra.setVisible(false);
				else
				sombra.setVisible(true);

				final Vector2 velocity = Vector2Pool.obtain(pValueX *5, pValueY *5);
				Vector2Pool.recycle(velocity);

				// The angle is 0 when the knob points along +y. For pValueX 1 and pValueY 0 it
				// gives -90 degrees.
				float angulo=(float)Math.atan2(-pValueX, pValueY);

				if (tiroBanana==false){

					Color c=new Color(1,1,1);

					boolean tioMazo=false;
					if(turno==1){
						// With 192 px scaled around its centre, the shadow's centre lands at
						// x-64+96 = x+32, the same point as puntoX.
						sombra.setPosition(casa[chapaSelectCasa].getX()-64, casa[chapaSelectCasa].getY()-64);
						float puntoX=casa[chapaSelectCasa].getX()+32;
						float puntoY=casa[chapaSelectCasa].getY()+32;
						c=clubLocal.getColor1();
						// A piece with damage exactly 100 shows a black shadow instead of the
						// power colour.
						if(locales[chapaSelectCasa].getDamage()==100)
							tioMazo=true;
						}
					if(turno==2){
						sombra.setPosition(fuera[chapaSelectFuera].getX()-64, fuera[chapaSelectFuera].getY()-64);
						float puntoX=fuera[chapaSelectFuera].getX()+32;
						float puntoY=fuera[chapaSelectFuera].getY()+32;
						c=clubFuera.getColor1();
						if(visitantes[chapaSelectFuera].getDamage()==100)
							tioMazo=true;
						}
					if(turno==3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX()-64, casa2[chapaSelectCasa2].getY()-64);
						float puntoX=casa2[chapaSelectCasa2].getX()+32;
						float puntoY=casa2[chapaSelectCasa2].getY()+32;
						c=clubLocal2.getColor1();
						if(locales2[chapaSelectCasa2].getDamage()==100)
							tioMazo=true;}
					if(turno==4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX()-64, fuera2[chapaSelectFuera2].getY()-64);
						float puntoX=fuera2[chapaSelectFuera2].getX()+32;
						float puntoY=fuera2[chapaSelectFuera2].getY()+32;
						c=clubFuera2.getColor1();
						if(visitantes2[chapaSelectFuera2].getDamage()==100)
							tioMazo=true;}
					if(turno==5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX()-64, fuera3[chapaSelectFuera3].getY()-64);
						float puntoX=fuera3[chapaSelectFuera3].getX()+32;
						float puntoY=fuera3[chapaSelectFuera3].getY()+32;
						c=clubFuera3.getColor1();
						if(visitantes3[chapaSelectFuera3].getDamage()==100)
							tioMazo=true;}
					float tot=(float)Math.sqrt(pValueX*pValueX+pValueY*pValueY);
					// Red rises and green falls with knob distance. At tot 0 this gives (0,1,0),
					// and at tot 0.6 it gives (0.6,0.5,0).
					sombra.setColor(1*tot,1-(5*tot/6),0,0.8f);
					if(alLadoCompy)
						sombra.setColor(c);
					if(tioMazo){
							Color c2=new Color(Color.BLACK);
							sombra.setColor(c2);}
							else sombra.setColor(1*tot,1-(5*tot/6),0.05f,0.8f);
					sombra.setRotation(MathUtils.radToDeg(angulo));

					// Letting go of the knob arrives as a zero sample. That fires only if
					// readyToShot survived from an earlier sample, so a drag must pass through the
					// 0.05–0.5 band and must not end below 0.05.
					if(tot==0){
						if(readyToShot){
						if(!enMovimiento&&!pulsoShot){
						// Each lanzando flag makes the body activation and camera chase happen
						// once per turno, even if further zero samples arrive.
						if(turno==1&&!lanzando1){
							casaBody[chapaSelectCasa].setActive(true);
							// The camera follows the piece only while its Acabo flag is false.
							if(casaAcabo[chapaSelectCasa]==false)
							mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
							lanzando1=true;}
						if(turno==2&&!lanzando2){
							lanzando2=true;
							if(fueraAcabo[chapaSelectFuera]==false)
							mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
							fueraBody[chapaSelectFuera].setActive(true);}
						if(turno==3&&!lanzando3){
							casaBody2[chapaSelectCasa2].setActive(true);
							if(casaAcabo2[chapaSelectCasa2]==false)
							mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
							lanzando3=true;}
						if(turno==4&&!lanzando4){
							lanzando4=true;
							if(fueraAcabo2[chapaSelectFuera2]==false)
							mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
							fueraBody2[chapaSelectFuera2].setActive(true);}
						if(turno==5&&!lanzando5){
							lanzando5=true;
							if(fueraAcabo3[chapaSelectFuera3]==false)
							mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
							fueraBody3[chapaSelectFuera3].setActive(true);}

						//Tipo de tiro seleccionado
						if(turno==1){
						if(tiroSelect==1){

							jumpFace(1);
						}
						if(tiroSelect==2){

							jumpFace(2);
						}
	
						if(tiroSelect==3){
							
							jumpFace(3);
						}						}
						sombra.setVisible(false);
						}

					    // pulsoShot blocks any further launch from this control once a release has
					    // been handled.
					    if(!pulsoShot){
						pulsoShot=true;
						readyToShot=false;
						}
					    }
						
						sombra.setScale(0.2f);
					    }
					// readyToShot is updated only after the release check above, so the release
					// check always sees the value left by the previous sample.
					if(tot>0.05f&&tot<0.5f) readyToShot=true;
					if(tot<0.05f){
						readyToShot=false;
						// The shadow grows with the knob, from 0.2 to 0.75 at tot 1. It drops back
						// to 0.2 on release.
						sombra.setScale(0.20f+0.55f*tot);
						vectorX=pValueX;
						vectorY=pValueY;
						}
					else if(readyToShot){
						sombra.setScale(0.2f+0.55f*tot);
						vectorX=pValueX;
						vectorY=pValueY;
					}
					vectorX=pValueX;
					vectorY=pValueY;
				}/*fin del tiro normal*/
				else{
					if(turno==1){
						sombra.setPosition(casa[chapaSelectCasa].getX()-64, casa[chapaSelectCasa].getY()-64);
						float puntoX=casa[chapaSelectCasa].getX()+32;
						float puntoY=casa[chapaSelectCasa].getY()+32 ;}
					if(turno==2){
						sombra.setPosition(fuera[chapaSelectFuera].getX()-64, fuera[chapaSelectFuera].getY()-64);
						float puntoX=fuera[chapaSelectFuera].getX()+32;
						float puntoY=fuera[chapaSelectFuera].getY()+32;
						}
					if(turno==3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX()-64, casa2[chapaSelectCasa2].getY()-64);
						float puntoX=casa2[chapaSelectCasa2].getX()+32;
						float puntoY=casa2[chapaSelectCasa2].getY()+32 ;}
					if(turno==4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX()-64, fuera2[chapaSelectFuera2].getY()-64);
						float puntoX=fuera2[chapaSelectFuera2].getX()+32;
						float puntoY=fuera2[chapaSelectFuera2].getY()+32;
						}
					if(turno==5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX()-64, fuera3[chapaSelectFuera3].getY()-64);
						float puntoX=fuera3[chapaSelectFuera3].getX()+32;
						float puntoY=fuera3[chapaSelectFuera3].getY()+32 ;}

					float tot=(float)Math.sqrt(pValueX*pValueX+pValueY*pValueY);
					if(turno==1)sombra.setColor(clubLocal.getColor1());
					if(turno==2)sombra.setColor(clubFuera.getColor1());
					if(turno==3)sombra.setColor(clubLocal2.getColor1());
					if(turno==4)sombra.setColor(clubFuera2.getColor1());
					if(turno==5)sombra.setColor(clubFuera3.getColor1());
					sombra.setRotation(MathUtils.radToDeg(angulo));
				
					if(tot==0){
						if(readyToShot){
						
						if(!enMovimiento&&!pulsoShot){
							
						if(turno==1&&!lanzando1){
							casaBody[chapaSelectCasa].setActive(true);
							lanzando1=true;}
						if(turno==2&&!lanzando2){
							lanzando2=true;
							fueraBody[chapaSelectFuera].setActive(true);}
						if(turno==3&&!lanzando3){
							casaBody2[chapaSelectCasa2].setActive(true);
							lanzando3=true;}
						if(turno==4&&!lanzando4){
							lanzando4=true;
							fueraBody2[chapaSelectFuera2].setActive(true);}
						if(turno==5&&!lanzando5){
							lanzando5=true;
							fueraBody3[chapaSelectFuera3].setActive(true);}

						//Tipo de tiro seleccionado
							if(tiroSelect==1){
								jumpFace(1);
							}
							if(tiroSelect==2){
								jumpFace(2);
							}
		
							if(tiroSelect==3){
								jumpFace(3);
							}						
							sombra.setVisible(false);
						}

						if(!pulsoShot){
							pulsoShot=true;
							readyToShot=false;
						}
					}
						
					sombra.setScale(0.2f);
				}
				if(tot>0.05f&&tot<0.5f) readyToShot=true;
				if(tot<0.05f){
					readyToShot=false;
					// Banana scaling starts at 0.3 instead of 0.2, reaching 0.85 at tot 1.
					sombra.setScale(0.30f+0.55f*tot);
					vectorX=pValueX;
					vectorY=pValueY;
					}
				else if(readyToShot){
					sombra.setScale(0.3f+0.55f*tot);
					vectorX=pValueX;
					vectorY=pValueY;
				}
				vectorX=pValueX;
				vectorY=pValueY;
				}
			}

			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {

			}


		});//FIN ControlChanger
		// Standard alpha blending. Base and knob are then hidden, so only the shadow is visible
		// while aiming.
		analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		analogOnScreenControl.getControlBase().setVisible(false);
		analogOnScreenControl.getControlKnob().setVisible(false);
		analogOnScreenControl.refreshControlKnobPosition();
		// The control becomes the scene's child scene, so it takes touches above the game scene.
		this.mScene.setChildScene(this.analogOnScreenControl);
	}

    /**
     * Overwrites each club's racer name, nation and type with values saved under
     * "ParamsFormulaMachine". The clubs must already exist.
     */
    private void cargaNombresEditor() {
        prefs =  getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
        // All five club loops sit inside this check, so offline no saved names, nations or types
        // are applied.
        if (isOnline()) {
            for (int i = 0; i < numChapas; i++) {
                // Keys join prefix, country and racer index with no separator, e.g. country 1,
                // racer 0 gives "jug10". The club's current value is the default, so a missing key
                // leaves that racer unchanged.
                String txRacer = prefs.getString("jug" + paisSelectCasa + i, clubLocal.getJugador(i));
                clubLocal.setJugador(txRacer, i);
                int nac = prefs.getInt("nacion" + paisSelectCasa + i, clubLocal.getNac(i));
                clubLocal.setNac(nac, i);
                int tip = prefs.getInt("tipo" + paisSelectCasa + i, clubLocal.getTipo(i));
                clubLocal.setTipo(tip, i);
            }
        for (int i=0; i<numChapas; i++){
        String txRacer = prefs.getString("jug" + paisSelectFuera + i, clubFuera.getJugador(i));
        clubFuera.setJugador(txRacer, i);
            int nac = prefs.getInt("nacion" + paisSelectFuera + i, clubFuera.getNac(i));
            clubFuera.setNac(nac, i);
            int tip = prefs.getInt("tipo" + paisSelectFuera + i, clubFuera.getTipo(i));
            clubFuera.setTipo(tip, i);
        }

   for (int i=0; i<numChapas; i++){
           String txRacer = prefs.getString("jug" + paisSelectCasa2 + i, clubLocal2.getJugador(i));
           clubLocal2.setJugador(txRacer, i);
       int nac = prefs.getInt("nacion" + paisSelectCasa2 + i, clubLocal2.getNac(i));
        clubLocal2.setNac(nac, i);
        int tip = prefs.getInt("tipo" + paisSelectCasa2 + i, clubLocal2.getTipo(i));
         clubLocal2.setTipo(tip, i);
                                                                        }
        for (int i=0; i<numChapas; i++){
        String txRacer = prefs.getString("jug" + paisSelectFuera2 + i, clubFuera2.getJugador(i));
        clubFuera2.setJugador(txRacer, i);
            int nac = prefs.getInt("nacion" + paisSelectFuera2 + i, clubFuera2.getNac(i));
            clubFuera2.setNac(nac, i);
            int tip = prefs.getInt("tipo" + paisSelectFuera2 + i, clubFuera2.getTipo(i));
            clubFuera2.setTipo(tip, i);
                                        }
   for (int i=0; i<numChapas; i++){
           String txRacer = prefs.getString("jug" + paisSelectFuera3 + i, clubFuera3.getJugador(i));
           clubFuera3.setJugador(txRacer, i);
       int nac = prefs.getInt("nacion" + paisSelectFuera3 + i, clubFuera3.getNac(i));
       clubFuera3.setNac(nac, i);
       int tip = prefs.getInt("tipo" + paisSelectFuera3 + i, clubFuera3.getTipo(i));
        clubFuera3.setTipo(tip, i);
                                   }
        }
}
    /**
     * Removes the three result texts of the previous stage from the scene.
     */
    private void quitaResultadosLastStage() {

        mScene.detachChild(primeroEtapa);
        mScene.detachChild(segundoEtapa);
        mScene.detachChild(terceroEtapa);
    }

    /**
     * Sets up the per-club arrays, the clubs and the menu scene. Sprites and bodies start as null
     * and every finished flag starts false.
     */
    private void initMenu() {
        casa=new AnimatedSprite[numChapas];
        fuera=new AnimatedSprite[numChapas];
        casaBody=new Body[numChapas];
        fueraBody=new Body[numChapas];
        locales=new Jugador[numChapas];
        visitantes=new Jugador[numChapas];
        locales2=new Jugador[numChapas];
        visitantes2=new Jugador[numChapas];
        visitantes3=new Jugador[numChapas];
        casaAcabo=new boolean[numChapas];
        fueraAcabo=new boolean[numChapas];
        casa2=new AnimatedSprite[numChapas];
        fuera2=new AnimatedSprite[numChapas];
        fuera3=new AnimatedSprite[numChapas];
        casaBody2=new Body[numChapas];
        fueraBody2=new Body[numChapas];
        fueraBody3=new Body[numChapas];
        casaAcabo2=new boolean[numChapas];
        fueraAcabo2=new boolean[numChapas];
        fueraAcabo3=new boolean[numChapas];
        for (int i=0; i<numChapas; i++){
        casa[i]=null;
        casaBody[i]=null;
        locales[i]=new Jugador(false, 0, i);
        casaAcabo[i]=false;
    }
        for (int i=0; i<numChapas; i++){
            fuera[i]=null;
            fueraBody[i]=null;
            // Each club's racers get their own block of ids: 0, 4, 8, 12 and 16 plus the index.
            // With numChapas 2 that gives 0-1, 4-5, 8-9, 12-13 and 16-17. The blocks stay apart
            // only while numChapas is at most 4.
            visitantes[i]=new Jugador(false, 0, i+4);
            fueraAcabo[i]=false;
        }
        for (int i=0; i<numChapas; i++){
            casa2[i]=null;
            casaBody2[i]=null;
            casaAcabo2[i]=false;
            locales2[i]=new Jugador(false, 0, i+8);
        }
        for (int i=0; i<numChapas; i++){
            fuera2[i]=null;
            fueraBody2[i]=null;
            fueraAcabo2[i]=false;
            visitantes2[i]=new Jugador(false, 0, i+12);
        }
        for (int i=0; i<numChapas; i++){
            fuera3[i]=null;
            fueraBody3[i]=null;
            fueraAcabo3[i]=false;
            visitantes3[i]=new Jugador(false, 0, i+16);
        }
        bananasLocal=new int[numChapas];  bananasFuera=new  int[numChapas];
        bananasLocal2=new int[numChapas]; bananasFuera2=new  int[numChapas];
        bananasFuera3=new   int[numChapas];
         clubLocal=new Club(paisSelectCasa);
        clubFuera=new Club(paisSelectFuera);
        clubLocal2=new Club(paisSelectCasa2);
        clubFuera2=new Club(paisSelectFuera2);
        clubFuera3=new Club(paisSelectFuera3);

        for (int i=0; i<numChapas; i++){
            // Starting bananas depend on racer type: type 0 gets 12, type 1 gets 8, type 2 or more
            // gets 4. A negative type matches no branch and keeps the array default of 0.
            if(clubLocal.getTipo(i)==0){bananasLocal[i]= (int) (3*4);}
            if(clubLocal.getTipo(i)==1){bananasLocal[i]=(int) (2*4);}
            if(clubLocal.getTipo(i)>=2){bananasLocal[i]=(int) (1*4);}}
        for (int i=0; i<numChapas; i++){
            if(clubLocal2.getTipo(i)==0){bananasLocal2[i]=(int) (3*4);}
            if(clubLocal2.getTipo(i)==1){bananasLocal2[i]=(int) (2*4);}
            if(clubLocal2.getTipo(i)>=2){bananasLocal2[i]= (int) (1*4);}}
        for (int i=0; i<numChapas; i++){
            if(clubFuera.getTipo(i)==0){bananasFuera[i]=(int) (3*4);}
            if(clubFuera.getTipo(i)==1){bananasFuera[i]=(int) (2*4);}
            if(clubFuera.getTipo(i)>=2){bananasFuera[i]= (int) (1*4);}}
        for (int i=0; i<numChapas; i++){
            if(clubFuera2.getTipo(i)==0){bananasFuera2[i]= (int) (3*4);}
            if(clubFuera2.getTipo(i)==1){bananasFuera2[i]= (int) (2*4);}
            if(clubFuera2.getTipo(i)>=2){bananasFuera2[i]= (int) (1*4);}}
        for (int i=0; i<numChapas; i++){
            if(clubFuera3.getTipo(i)==0){bananasFuera3[i]= (int) (3*4);}
            if(clubFuera3.getTipo(i)==1){bananasFuera3[i]= (int) (2*4);}
            if(clubFuera3.getTipo(i)>=2){bananasFuera3[i]= (int) (1*4);}}

        // The Etapas object must exist before the editor data and the menu are loaded.
        etapa=new Etapas(0,5,2);
        cargaNombresEditor();
        mSmoothCamera.setZoomFactor(1.2f);
        // Centres the camera on the 800x480 menu sprite, zoomed to 1.2.
        mSmoothCamera.setCenter(400,240);
        jugando=false;
        menu=new Sprite(0, 0, 800, 480,menuTextureRegion, this.getVertexBufferObjectManager());
         play=new Rectangle(564, 386, 220, 79, this.getVertexBufferObjectManager()) {
             @Override
             public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                          final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                 if (pSceneTouchEvent.isActionDown()) {

                     // The button is dimmed on press and set back to full alpha once the race
                     // starts.
                     play.setAlpha(0.8f);

                 }
                 if (pSceneTouchEvent.isActionUp()) {
                     // The four draws reject any country already taken, so with five countries and
                     // five clubs the result is always some order of 0 to 4 with paisSelectCasa
                     // kept fixed. The loops end only while a free value remains, so every nextInt
                     // bound must be at least the number of clubs.
                     Random r=new Random();
                     int elegido=r.nextInt(5); // cambiar si son más países
                     while (elegido==paisSelectCasa){elegido=r.nextInt(5);}
                    paisSelectFuera=elegido;
                     elegido=r.nextInt(5); // cambiar si son más países
                     while (elegido==paisSelectCasa || elegido==paisSelectFuera){elegido=r.nextInt(5);}
                     paisSelectCasa2=elegido;
                     elegido=r.nextInt(5); // cambiar si son más países
                     while (elegido==paisSelectCasa || elegido==paisSelectFuera || elegido==paisSelectCasa2){elegido=r.nextInt(5);}
                     paisSelectFuera2=elegido;
                     elegido=r.nextInt(5); // cambiar si son más países
                     while (elegido==paisSelectCasa || elegido==paisSelectFuera || elegido==paisSelectCasa2 || elegido==paisSelectFuera2){elegido=r.nextInt(5);}
                     paisSelectFuera3=elegido;
                     // clubLocal is not rebuilt, so the home club keeps the country and editor
                     // data it already had. The other four follow the new draw.
                     clubFuera=new Club(paisSelectFuera);
                     clubLocal2=new Club(paisSelectCasa2);
                     clubFuera2=new Club(paisSelectFuera2);
                     clubFuera3=new Club(paisSelectFuera3);
                     cargaNombresEditor();
                     for (int i=0; i<numChapas; i++){
                         // Every type now gets the same amount, numLaps times 4, e.g. 2 laps gives
                         // 8. A negative type still keeps its earlier value.
                         if(clubLocal.getTipo(i)==0){bananasLocal[i]= (int) (numLaps*4);}
                         if(clubLocal.getTipo(i)==1){bananasLocal[i]=(int) (numLaps*4);}
                         if(clubLocal.getTipo(i)>=2){bananasLocal[i]=(int) (numLaps*4);}}
                     for (int i=0; i<numChapas; i++){
                         if(clubLocal2.getTipo(i)==0){bananasLocal2[i]=(int) (numLaps*4);}
                         if(clubLocal2.getTipo(i)==1){bananasLocal2[i]=(int) (numLaps*4);}
                         if(clubLocal2.getTipo(i)>=2){bananasLocal2[i]= (int) (numLaps*4);}}
                     for (int i=0; i<numChapas; i++){
                         if(clubFuera.getTipo(i)==0){bananasFuera[i]=(int) (numLaps*4);}
                         if(clubFuera.getTipo(i)==1){bananasFuera[i]=(int) (numLaps*4);}
                         if(clubFuera.getTipo(i)>=2){bananasFuera[i]= (int) (numLaps*4);}}
                     for (int i=0; i<numChapas; i++){
                         if(clubFuera2.getTipo(i)==0){bananasFuera2[i]= (int) (numLaps*4);}
                         if(clubFuera2.getTipo(i)==1){bananasFuera2[i]= (int) (numLaps*4);}
                         if(clubFuera2.getTipo(i)>=2){bananasFuera2[i]= (int) (numLaps*4);}}
                     for (int i=0; i<numChapas; i++){
                         if(clubFuera3.getTipo(i)==0){bananasFuera3[i]= (int) (numLaps*4);}
                         if(clubFuera3.getTipo(i)==1){bananasFuera3[i]= (int) (numLaps*4);}
                         if(clubFuera3.getTipo(i)>=2){bananasFuera3[i]= (int) (numLaps*4);}}

                   crearHudCiclistas();
                     initChapasHud();
                     // The long placeholder text sets how many characters this Text can hold.
                     // Later setText calls must stay within that length, so it needs to be at
                     // least as long as any value shown here.
                     textoLider = new Text(902, 558, mStrokeFontGoles2, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), OneDayRace.this.getVertexBufferObjectManager());
                     textoLider.setColor(Color.YELLOW);
                     textoLider.setText("-");
                     textoLider.setColor(Color.WHITE);
                     hud.attachChild(textoLider);

                     textoLaps = new Text(814, 562, mStrokeFontGoles2, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), OneDayRace.this.getVertexBufferObjectManager());
                     textoLaps.setColor(Color.YELLOW);
                     textoLaps.setText("-");
                     textoLaps.setColor(Color.WHITE);
                     hud.attachChild(textoLaps);
                     // As above, the placeholder only reserves room for the racer, banana and
                     // damage lines written later.
                     ciclistaText = new Text(140, 554, mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), OneDayRace.this.getVertexBufferObjectManager());
                     bananasText = new Text(458, 554, mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), OneDayRace.this.getVertexBufferObjectManager());
                     damageText = new Text(660, 554, mStrokeFontHud, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), OneDayRace.this.getVertexBufferObjectManager());
                     damageText.setColor(Color.WHITE);
                     ciclistaText.setColor(Color.WHITE);
                     bananasText.setColor(Color.WHITE);
                     hud.attachChild(damageText);
                     hud.attachChild(ciclistaText);
                     hud.attachChild(bananasText);
                     initBanderas();

                     menu.setVisible(false);
                     play.setVisible(false);

                     mScene.detachChild(menu);
                     mScene.detachChild(play);
                    // The game is built before the menu arrows and labels are removed, and after
                    // the HUD texts and flags exist.
                    crearGame();
                     play.setAlpha(1.0f);
                      // Detaching alone does not stop touches, because touch areas are listed
                      // apart from children. Each menu control is unregistered as well, so an
                      // unseen arrow or button cannot fire during the race.
                      mScene.unregisterTouchArea(play);
                     mScene.unregisterTouchArea(flechaIzq1);
                     mScene.detachChild(flechaIzq1);
                     mScene.unregisterTouchArea(flechaDer1);
                     mScene.detachChild(flechaDer1);
                     mScene.unregisterTouchArea(flechaRacersIzq);
                     mScene.detachChild(flechaRacersIzq);
                     mScene.unregisterTouchArea(flechaRacersDer);
                     mScene.detachChild(flechaRacersDer);
                     mScene.unregisterTouchArea(flechaIzqEtapa);
                     mScene.detachChild(flechaIzqEtapa);
                     mScene.unregisterTouchArea(flechaDerEtapa);
                     mScene.detachChild(flechaDerEtapa);
                     mScene.detachChild(nombrePais);
                     mScene.detachChild(casaMenu);
                     mScene.detachChild(banderaMenu);
                     mScene.detachChild(racersTeamText);
                     mScene.detachChild(nombreEtapa);
                     mScene.detachChild(winnerText);
                     mScene.unregisterTouchArea(selSound);
                     mScene.detachChild(sel3);
                     // This expects uve to hold at least two sprites by the time play is pressed.
                     mScene.detachChild(uve[0]);
                     mScene.detachChild(uve[1]);
                 }
                 // Every touch on the button is consumed, so nothing under it gets the event.
                 return true;
             }
         };
        play.setColor(0, 0, 0);
        play.setAlpha(0.10f);
        play.setVisible(false);
        // The button is registered and attached before the menu sprite, so the menu is drawn over
        // it.
        mScene.registerTouchArea(play);
        mScene.attachChild(play);

        mScene.attachChild(menu);
        // The clubs are rebuilt here with countries 0 to 4, the same values the country fields
        // start with.
        clubLocal=new Club(0);
        clubFuera=new Club(1);
        clubLocal2=new Club(2);
        clubFuera2=new Club(3);
        clubFuera3=new Club(4);
        initMenuRectangles();

    }

	/**
	 * Removes every chip of the five groups from the scene's touch areas and children. Each group
	 * array must hold numChapas sprites. Ends by clearing chapasCreadas.
	 */
	private void deleteChapas() {

		for (int i = 0; i < numChapas; i++) {

			// In stage type 2 only the group whose number matches turno (1 casa, 2 fuera, 3 casa2,
			// 4 fuera2, 5 fuera3) gets its physics bodies destroyed. The other groups are only
			// removed from touch and the scene. Every other stage type destroys the bodies of all
			// five groups.
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 1)) {
				// Every chip whose body is destroyed must have a registered connector. Otherwise
				// getBody is called on a null result and throws.
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(casa[i]);

				// The connector is unregistered before its body is destroyed, so the world never
				// moves a sprite from a body that has been freed.
				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa[i]);

			this.mScene.detachChild(casa[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 2)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}

			this.mScene.unregisterTouchArea(fuera[i]);

			this.mScene.detachChild(fuera[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 3)) {
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(casa2[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa2[i]);

			this.mScene.detachChild(casa2[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 4)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera2[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera2[i]);

			this.mScene.detachChild(fuera2[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 5)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera3[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}

			this.mScene.unregisterTouchArea(fuera3[i]);

			this.mScene.detachChild(fuera3[i]);

		}

		chapasCreadas = false;
	}

	public void deletePase() {
	}

	/**
	 * Builds the hidden per-chip nationality flags and the five team flags on the HUD. All five
	 * clubs must be set first. initChapasHud must already have filled the HUD chip arrays, because
	 * the last loop detaches and re-attaches those chips.
	 */
	private void initBanderas() {

		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];
		/***************************************************************************************************/
		/***************************************************************************************************/
		// BANDERAS JUGADORES HUD

		for (int i = 0; i < numChapas; i++) {

			int nac = clubLocal.getNac(i);
			// nac / 4 is integer division, so Math.round receives a whole value. nac picks both
			// the flag sheet and the frame. For example, nac 9 gives flagType 2
			// (flagCasa3TextureRegion) and frame 9 % 4 = 1. nac must be 0 to 15; any other value
			// leaves the slot null and the next call throws.
			int flagType = Math.round(nac / 4);

			switch (flagType) {
			case 0:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion, this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			}

			banderaJugCasa[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugCasa[i]);
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);

		}

		for (int i = 0; i < numChapas; i++) {

			// The visiting flags follow the same nac rule as the home loop: the sheet is nac / 4
			// and the frame is nac % 4.
			int nac = clubFuera.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;

			}
			banderaJugFuera[i].setScale(1.6f);
			banderaJugFuera[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera[i]);

			banderaJugFuera[i].setVisible(false);
		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubLocal2.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {
			case 0:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugCasa2[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubFuera2.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugFuera2[i].setScale(1.6f);
			banderaJugFuera2[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera2[i]);

			banderaJugFuera2[i].setVisible(false);

		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubFuera3.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugFuera3[i].setScale(1.6f);
			banderaJugFuera3[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera3[i]);

			banderaJugFuera3[i].setVisible(false);
		}

		// The team flags use one sheet, and the frame for each comes from its club's
		// getPosicionImBandera.
		banderaLocal = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		banderaVisit = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		
		banderaLocal.setAlpha(0.9f);
		banderaVisit.setAlpha(0.9f);

		banderaLocal.stopAnimation((clubLocal.getPosicionImBandera()));
		banderaVisit.stopAnimation((clubFuera.getPosicionImBandera()));
		
		// All team flags share the position 348,558, and the order of attaching decides which one
		// draws on top. banderaLocal2 is attached last and covers the others.
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);

		banderaLocal2 = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		Math.round(clubFuera2.getEquipo() / 4);

		banderaVisit2 = new AnimatedSprite(348f, 558f, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		banderaVisit2.stopAnimation((clubFuera2.getPosicionImBandera()));
		banderaVisit2.setAlpha(0.9f);

		hud.attachChild(banderaVisit2);

		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation((clubLocal2.getPosicionImBandera()));

		banderaVisit3 = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		banderaVisit3.stopAnimation((clubFuera3.getPosicionImBandera()));
		banderaVisit3.setAlpha(0.9f);

		hud.attachChild(banderaVisit3);

		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation((clubLocal2.getPosicionImBandera()));
		hud.attachChild(banderaLocal2);

		chapaTurnoL = 2;

		// Re-attach the HUD chips so they are drawn above the flags
		for (int i = 0; i < numChapas; i++) {

			hud.detachChild(casaHud[i]);
			hud.attachChild(casaHud[i]);
			hud.detachChild(casaHud2[i]);
			hud.attachChild(casaHud2[i]);
			hud.detachChild(fueraHud[i]);
			hud.attachChild(fueraHud[i]);
			hud.detachChild(fueraHud2[i]);
			hud.attachChild(fueraHud2[i]);
			hud.detachChild(fueraHud3[i]);
			hud.attachChild(fueraHud3[i]);

		}
	}

	/**
	 * Shows the message for the device language (es, pt or fr), with English for any other
	 * language. Each call sets quitarInfo back to 0.
	 */
	private void ponerTexto(String espanol, String ingles, String frances,
			String portugues) {
		if (Locale.getDefault().getLanguage().equals("es")) {
			textoInfo.setText(espanol);
		} else {
			if (Locale.getDefault().getLanguage().equals("pt")) {
				textoInfo.setText(portugues);
			} else {
				if (Locale.getDefault().getLanguage().equals("fr")) {
					textoInfo.setText(frances);
				} else {
					textoInfo.setText(ingles);
				}
			}
		}
		quitarInfo = 0;
	}

	/**
	 * Creates two HUD chips for each of the five teams at 0,542, scaled to 0.9 and visible.
	 * shirtType is getEquipo() / 4: only 1 uses chapaLocal2TextureRegion, while 0, 2 and 3 use
	 * chapaLocalTextureRegion. If shirtLocal is false or shirtType falls outside 0 to 3, the slot
	 * stays null and the next setVisible throws.
	 */
	private void initChapasHud() {

		casaHud = new AnimatedSprite[numChapas];
		fueraHud = new AnimatedSprite[numChapas];
		casaHud2 = new AnimatedSprite[numChapas];
		fueraHud2 = new AnimatedSprite[numChapas];
		fueraHud3 = new AnimatedSprite[numChapas];

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD CASA

		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubLocal.getEquipo() / 4);
			Math.round(clubLocal.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			casaHud[i].setVisible(true);
			casaHud[i].setScale(0.9f);

			// Chip 0 shows frame getPosicionIm() + 4 and chip 1 shows getPosicionIm() + 8. For
			// example, getPosicionIm 2 gives frames 6 and 10. If numChapas is raised above 2, the
			// extra chips keep their starting frame.
			if (i == 0) {
				casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			if (i == 1) {
				casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}

			hud.attachChild(casaHud[i]);

		}

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD FUERA
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera.getEquipo() / 4);
			Math.round(clubFuera.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			fueraHud[i].setScale(0.9f);

			fueraHud[i].setVisible(true);

			if (i == 0) {
				fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+4);
			} 
			if (i == 1) {
				fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+8);
			} 

			hud.attachChild(fueraHud[i]);
		}

		/***************************************************************************************************/
		/***************************************************************************************************/

		// CHAPAS HUD CASA 2
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubLocal2.getEquipo() / 4);
			Math.round(clubLocal2.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}
			casaHud2[i].setVisible(true);

			casaHud2[i].setScale(0.9f);

			if (i == 0) {
				casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
			}
			if (i == 1) {
				casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
			}

			hud.attachChild(casaHud2[i]);
		}

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD FUERA 2

		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera2.getEquipo() / 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			fueraHud2[i].setScale(0.9f);
			fueraHud2[i].setVisible(true);

			if (i == 0) {
				fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
			}
			if (i == 1) {
				fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
			}
			hud.attachChild(fueraHud2[i]);
		}

		// CHAPAS HUD FUERA 3
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera3.getEquipo() / 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}
			fueraHud3[i].setScale(0.9f);
			fueraHud3[i].setVisible(true);

			if (i == 0) {
				fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
			}
			if (i == 1) {
				fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
			}
			hud.attachChild(fueraHud3[i]);
		}

	}
	
	// Creates every team's pieces with their touch handling, physics bodies and collision effects.
	private void initChapas(boolean estaFuera) {
		// Density 1, elasticity 0.5 and friction 0.5. This one fixture definition is shared by all
		// five teams' bodies.
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		for(int i = 0; i < numChapas; i++) {
			// Anonymous classes can only capture effectively final locals, so the loop index is
			// copied for the connector and the touch handler.
			final int select = i;
			float positionX = etapa.getCasa()[i].getX();
			float positionY = etapa.getCasa()[i].getY();
			
			// posObjetivo -1 means the piece has touched no checkpoint yet, so it starts on the
			// grid slot for its pole. Pole 1 to 10 maps to slot pole - 1; for example, pole 3 uses
			// getPosicionSalida(2). Any other pole keeps the stored etapa position.
			if (locales[i].getPosObjetivo() == -1) {
				switch(locales[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// After two shots out in a row, the piece is put back at its last checkpoint, 32 less
			// than the checkpoint centre on each axis. Writing the spot into etapa keeps it for
			// later rebuilds. Both the counter and the out flag are cleared. posObjetivo must be 0
			// or more here, because -1 means no checkpoint yet and would be an invalid array
			// index.
			if (locales[i].getTirosFueraSeguidos() == 2 && locales[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa(i, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales[i].setEstoyFuera(false);		
				locales[i].setTirosFueraSeguidos(0);
			}
			
			// This runs after the grid and checkpoint placement, so a piece that has finished
			// always stays at its stored etapa position, whatever its pole or out count.
			if (casaAcabo[i]) {
				positionX = etapa.getCasa()[i].getX();
				positionY = etapa.getCasa()[i].getY();
			}
			// This is a second final copy of the index, read by the touch handlers.
			final int sel = i;
			// getEquipo() / 4 is integer division, so Math.round has nothing left to round. Team 9
			// gives file 2, the third texture region. The four cases cover team values 0 to 15.
			int file = Math.round(clubLocal.getEquipo() / 4);
			int camiseta = Math.round(clubLocal.getEquipo() % 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					// Pressing the piece opens the on-screen shot controls. Returning true
					// consumes the touch, so nothing under the piece also reacts.
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// This opens controls only on team 1's turn, when no shot is in
								// progress, and only for a piece that has not been shot yet.
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					casa[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				
				} break;
			}
			}
			
			// Without registering the sprite as a touch area, onAreaTouched would never be called.
			this.mScene.registerTouchArea(casa[i]);
			casa[i].setScale(0.5f);
			
			Random rand = new Random();
			// This gives a random starting rotation of 30 to 149 degrees, because nextInt(120)
			// returns 0 to 119.
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation(vol);
			
			// Piece 0 shows frame getPosicionIm() + 4 and piece 1 shows getPosicionIm() + 8. With
			// numChapas at 2, no other index occurs.
			if (i == 0) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}
			
			// When tipoEtapa is 2, only the team whose turn it is gets physics bodies and
			// per-frame rules. The other teams are plain sprites, and their Body slots keep
			// whatever they held before. In any other stage type, every piece gets a body.
			if ((tipoEtapa == 2 && turno == 1) || (tipoEtapa != 2)) {
				casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				// Damping of 3 makes a flicked piece slow down and stop by itself. Lower values
				// make slides longer and delay the point where the stop check clears enMovimiento.
				casaBody[i].setLinearDamping(3.0f);
				casaBody[i].setAngularDamping(3);
				// The connector copies the body's position and rotation onto the sprite on every
				// physics step, and this override adds the game rules to that step. super.onUpdate
				// runs first, so the collidesWith tests below see this step's position rather than
				// the previous one.
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[select], casaBody[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						// This records the last checkpoint the piece overlaps. Indexes 9 to 21
						// also mark the intermediate point as reached. Finished pieces, and frames
						// where seSalio or seDirty is set, leave the record unchanged.
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (casa[select].collidesWith(objetivos[i]) && !casaAcabo[select] && !seSalio && !seDirty) {
								locales[select].setPosObjetivo(i);
								if (locales[select].getPosObjetivo() > 8 && locales[select].getPosObjetivo() < 22) {
									locales[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							// A contact lasts several frames, so objetoTocado is what stops an
							// object from acting again. It is one shared array, so an object taken
							// by any piece of any team is gone for everyone.
							if (casa[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// A mystery object (type 5) is resolved on first touch and written
								// back, so it keeps its new type from then on. nextInt(5) gives 0
								// to 4, and 2 is remapped to 1, so the outcomes are 0, 1, 1, 3 and
								// 4. Type 1 therefore comes out two times in five, and a resolved
								// object is never type 2. The type checks below are separate ifs
								// rather than else-ifs, so the resolved type is applied in this
								// same frame.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								// A repair applies only to a piece that already has damage.
								// nextInt(11) + 20 removes 20 to 30 points.
								if (objetoTipo[i] == 0 && locales[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales[select].setDamage(locales[select].getDamage() - valor);
									rellenarHud();
									ponerTexto("PEQUEÑO ARREGLO", "SOME PARTS FIXED", "PARTIELLEMENT RÉPARÉ", "PEQUENO ARRANJO", "PICCOLA RIPARAZIONE");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasLocal[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0, but only for a damaged piece. The
								// object is used up only when nextInt(3) returns 0, one time in
								// three. Otherwise objetoTocado stays false, the box stays on the
								// track, and it can reset damage again later.
								if (objetoTipo[i] == 2 && locales[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									locales[select].setDamage(0);
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
									quitarInfo = 0;
								}
								
								// An extra stroke is not granted once the match has ended.
								// tocaMasUno is set before the extra object is created at the
								// selected piece's checkpoint.
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(), clubLocal.getTipo(chapaSelectCasa));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A breakdown adds 20 to 39 damage; nextInt(20) + 20 gives this
								// range. It is skipped once the match has ended.
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									locales[select].setDamage(locales[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						// Touching a left or right boundary line adds 1 or 2 damage. This applies
						// only to the piece currently being shot. tocaTierra is shared by all
						// teams, so it applies at most once until something clears that flag.
						for(int i = 0; i < etapa.numIzq; i++) {
							if (casa[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando1 && select == chapaSelectCasa && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales[select].setDamage(locales[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (casa[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando1 && select == chapaSelectCasa && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales[select].setDamage(locales[select].getDamage() + suma);
								}
							}
						}
						// A mountain point counts only after the piece has more than one touch
						// since its last one, and only while that point's state is below 5. The
						// counter is reset so that the same contact does not score again on the
						// next frame.
						for(int i = 0; i < etapa.numPuertos; i++) {
							if (casa[select].collidesWith(puertos[i]) && !seSalio && !salio && !seDirty && !dirty &&
								locales[select].getToquesDesdeMountain() > 1 && etapa.estadoPuertos[i] < 5) {
								locales[select].setToquesDesdeMountain(0);
								tocoAlgo = true;
								// queToco codes what was reached: 1 a mountain point, 2 an
								// intermediate sprint, 3 the finish. queEquipoToco is the team
								// number, 1 to 5, and cualToco is the piece index. These fields
								// are shared, so a later hit in the same frame overwrites an
								// earlier one.
								queToco = 1;
								queEquipoToco = 1;
								cualToco = select;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						// An intermediate sprint follows the same rule as mountain points, using
						// its own touch counter and state array.
						for(int i = 0; i < etapa.numVolantes; i++) {
							if (casa[select].collidesWith(volantes[i]) && !seSalio && !salio && !seDirty && !dirty &&
								locales[select].getToquesDesdeVolante() > 1 && etapa.estadoVolantes[i] < 5) {
								locales[select].setToquesDesdeVolante(0);
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = select;
								queToco = 2;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						// The finish counts only while this team is shooting, the piece has not
						// already finished, and the finish state is below 5.
						if (casa[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !casaAcabo[select] && etapa.estadoMeta < 5 && lanzando1) {
							if (lanzando1 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubLocal.getJugador(select);
							}
						}
						
						// The pooled vector avoids an allocation on every physics step, so it must
						// always be recycled. enMovimiento is cleared once both velocity
						// components of the selected piece are below 0.001 in size. Every piece's
						// connector repeats this check in each frame.
						Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						if ((Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f) && enMovimiento && lanzando1) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						// Crash checks run only from the selected piece of the team that is
						// shooting. Each contact is then judged once, from the shooter's side,
						// rather than once from every connector. They repeat on every frame the
						// overlap and conditions last.
						if (lanzando1 && select == chapaSelectCasa) {
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// A crash counts only if enMovimiento is still set, the
										// shooter's speed is above 1.05, the struck piece's speed
										// is above 0.5, and it is team 1's turn. Speed is the
										// vector length: a velocity of (0.6, 0.8) gives 1.0, which
										// does not pass here. Damage goes to this team's selected
										// piece and to the team 2 piece i that it overlaps.
										if (raiz > 1.05f && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											// A struck speed above 2 adds 6 to 15, and a speed
											// strictly between 1 and 2 adds 3 to 7. At or below 1,
											// or at exactly 2, nothing is added, but the message
											// and sound still play. Example: struck speed 1.5 and
											// nextInt(5) returning 4 adds 7 to both pieces.
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes[i].setDamage(visitantes[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa[chapaSelectCasa].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
										float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
											locales2[i].setDamage(locales2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			// The sprite is attached last, after its body and connector exist, so the first drawn
			// frame already follows physics.
			this.mScene.attachChild(casa[i]);
		}
		
		// The second team (fuera) is built the same way: grid slot, return after two outs, or
		// finished position, in that order.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera()[i].getX();
			float positionY = etapa.getFuera()[i].getY();
			
			if (visitantes[i].getPosObjetivo() == -1) {
				switch(visitantes[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Same return-to-checkpoint rule as for the first team, stored through setFuera.
			// posObjetivo must be 0 or more.
			if (visitantes[i].getTirosFueraSeguidos() == 2 && visitantes[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes[i].setEstoyFuera(false);		
				visitantes[i].setTirosFueraSeguidos(0);
			}
			
			// This comes last so a finished piece keeps its stored position.
			if (fueraAcabo[i]) {
				positionX = etapa.getFuera()[i].getX();
				positionY = etapa.getFuera()[i].getY();
			}
			final int sel = i;
			// Integer division; team 6 gives file 1, the second texture region.
			int file = Math.round(clubFuera.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 2, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 2) && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera[i]);
			fuera[i].setScale(0.5f);
			
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera[i].setRotation(vol);
			
			if (i == 0) {
				fuera[i].stopAnimation(clubFuera.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				fuera[i].stopAnimation(clubFuera.getPosicionIm() + 8);
			}
			
			// Bodies are created for this team in all stage types except type 2; in type 2 only on
			// turn 2.
			if ((tipoEtapa == 2 && turno == 2) || (tipoEtapa != 2)) {
				fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody[i].setLinearDamping(3.0f);
				fueraBody[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[select], fueraBody[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							// This records the last checkpoint touched. Indexes 9 to 21 mark the
							// intermediate point as reached.
							if (fuera[select].collidesWith(objetivos[i]) && !fueraAcabo[select] && !seSalio && !seDirty) {
								visitantes[select].setPosObjetivo(i);
								if (visitantes[select].getPosObjetivo() > 8 && visitantes[select].getPosObjetivo() < 22) {
									visitantes[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Same resolution as for the first team: outcomes 0, 1, 1, 3, 4,
								// so never a pit box.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								// Removes 20 to 30 damage, only from a damaged piece.
								if (objetoTipo[i] == 0 && visitantes[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes[select].setDamage(visitantes[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// Resets damage to 0. The box is used up one time in three and
								// otherwise stays usable.
								if (objetoTipo[i] == 2 && visitantes[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									// The extra object uses team 2's selected piece, not
									// necessarily the piece that touched it.
									crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(), clubFuera.getTipo(chapaSelectFuera));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes[select].setDamage(visitantes[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						// Boundary damage of 1 or 2, once per shot, and only for team 2's selected
						// piece while it is shooting.
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando2 && select == chapaSelectFuera && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes[select].setDamage(visitantes[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando2 && select == chapaSelectFuera && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes[select].setDamage(visitantes[select].getDamage() + suma);
								}
							}
						}
				
						// For this team, only the finish line is recorded. Mountain points and
						// sprints are read only by the first team's connector.
						if (fuera[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo[select] && etapa.estadoMeta < 5 && lanzando2) {
							if (lanzando2 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 2;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera.getJugador(select);
							}
						}
						
						// The pooled vector must be recycled. enMovimiento is cleared when team
						// 2's selected piece has both velocity components below 0.001 in size.
						Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
						if ((Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f) && enMovimiento && lanzando2) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						// Crash checks for team 2 run only from its selected shooting piece, on
						// turn 2.
						if (lanzando2 && select == chapaSelectFuera) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// Same thresholds as for team 1, but the shooter only
										// needs a speed above 1. Damage goes to the shooter and to
										// the piece it hits.
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[i].setDamage(locales[i].getDamage() + sumar);
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											// Between these two teams, the same damage lands on team
											// 2's selected piece and the team 4 piece it hits.
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
										float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
											locales2[i].setDamage(locales2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			
			this.mScene.attachChild(fuera[i]);
		}
		
		// The third team (casa2) is built like the others. Its positions are read from and written
		// to getCasa2 and setCasa2.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getCasa2()[i].getX();
			float positionY = etapa.getCasa2()[i].getY();
			
			if (locales2[i].getPosObjetivo() == -1) {
				switch(locales2[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two shots out in a row send the piece back to its checkpoint, 32 less than the
			// checkpoint centre on each axis, and reset the counters.
			if (locales2[i].getTirosFueraSeguidos() == 2 && locales2[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa2(i, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales2[i].setEstoyFuera(false);		
				locales2[i].setTirosFueraSeguidos(0);
			}
			
			// Finished pieces keep their stored casa2 position, overriding everything above.
			if (casaAcabo2[i]) {
				positionX = etapa.getCasa2()[i].getX();
				positionY = etapa.getCasa2()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubLocal2.getEquipo() / 4);
			int camiseta = Math.round(clubLocal2.getEquipo() % 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 3, with no shot in progress, for a
								// piece not yet shot.
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					casa2[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(casa2[i]);
			casa2[i].setScale(0.5f);
			
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa2[i].setRotation(vol);
			
			if (i == 0) {
				casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
			}
			
			// In type-2 stages, this team gets bodies only when turno is 3.
			if ((tipoEtapa == 2 && turno == 3) || (tipoEtapa != 2)) {
				casaBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa2[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				casaBody2[i].setLinearDamping(3.0f);
				casaBody2[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa2[select], casaBody2[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (casa2[select].collidesWith(objetivos[i]) && !casaAcabo2[select] && !seSalio && !seDirty) {
								locales2[select].setPosObjetivo(i);
								if (locales2[select].getPosObjetivo() > 8 && locales2[select].getPosObjetivo() < 22) {
									locales2[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (casa2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Resolved as 0, 1, 1, 3 or 4, and kept from then on.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && locales2[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales2[select].setDamage(locales2[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasLocal2[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece and is used up
								// one time in three.
								if (objetoTipo[i] == 2 && locales2[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									locales2[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(), clubLocal2.getTipo(chapaSelectCasa2));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									locales2[select].setDamage(locales2[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (casa2[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage applies only to team 3's selected piece while
								// lanzando3 is set, once per shot through the shared tocaTierra
								// flag.
								if (lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales2[select].setDamage(locales2[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (casa2[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									locales2[select].setDamage(locales2[select].getDamage() + suma);
								}
							}
						}
						// The finish counts for team 3 only while it is shooting and the piece has
						// not finished.
						if (casa2[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !casaAcabo2[select] && etapa.estadoMeta < 5 && lanzando3) {
							if (lanzando3 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 3;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubLocal2.getJugador(select);
							}
						}
						
						// The stop check for team 3 uses the pooled vector, which must be
						// recycled.
						Vector2 objeto = Vector2Pool.obtain(casaBody2[chapaSelectCasa2].getLinearVelocity());
						if ((Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f) && enMovimiento && lanzando3) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						if (lanzando3 && select == chapaSelectCasa2) {
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// Against team 2, the shooter must exceed 1.05. Against
										// the other teams below, it only needs to exceed 1.
										if (raiz > 1.05f && (ultimoEnTocar != 1) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes[i].setDamage(visitantes[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
											visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
										float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											// A crash between the two casa teams damages team 3's
											// selected piece and the team 1 piece it hits alike.
											locales[i].setDamage(locales[i].getDamage() + sumar);
											locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
					}	
				});
			}
			this.mScene.attachChild(casa2[i]);
		}
		
		// The fourth team (fuera2) is built like the others, starting from getFuera2.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera2()[i].getX();
			float positionY = etapa.getFuera2()[i].getY();
			
			if (visitantes2[i].getPosObjetivo() == -1) {
				switch(visitantes2[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two consecutive shots out put the piece 32 up and left of its checkpoint centre,
			// then clear the out count.
			if (visitantes2[i].getTirosFueraSeguidos() == 2 && visitantes2[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes2[i].setEstoyFuera(false);		
				visitantes2[i].setTirosFueraSeguidos(0);
			}
			
			// A finished piece stays at its stored fuera2 position.
			if (fueraAcabo2[i]) {
				positionX = etapa.getFuera2()[i].getX();
				positionY = etapa.getFuera2()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubFuera2.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 4, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
								
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera2[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 4) && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera2[i]);
			fuera2[i].setScale(0.5f);
			
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera2[i].setRotation(vol);
			
			if (i == 0) {
				fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
			}
			
			// In type-2 stages, this team gets bodies only on turn 4.
			if ((tipoEtapa == 2 && turno == 4) || (tipoEtapa != 2)) {
				fueraBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera2[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody2[i].setLinearDamping(3.0f);
				fueraBody2[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera2[select], fueraBody2[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera2[select].collidesWith(objetivos[i]) && !fueraAcabo2[select] && !seSalio && !seDirty) {
								visitantes2[select].setPosObjetivo(i);
								if (visitantes2[select].getPosObjetivo() > 8 && visitantes2[select].getPosObjetivo() < 22) {
									visitantes2[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// Same resolution of the mystery object: type 1 two times in five,
								// never type 2.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && visitantes2[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes2[select].setDamage(visitantes2[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera2[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece. It is consumed
								// only when nextInt(3) is 0.
								if (objetoTipo[i] == 2 && visitantes2[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes2[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(), clubFuera2.getTipo(chapaSelectFuera2));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes2[select].setDamage(visitantes2[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera2[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage of 1 or 2 applies to team 4's shooting piece,
								// once per shot.
								if (lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera2[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
								}
							}
						}	
						// The finish is recorded with queEquipoToco 4.
						if (fuera2[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo2[select] && etapa.estadoMeta < 5 && lanzando4) {
							if (lanzando4 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 4;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera2.getJugador(select);
							}
						}
						Vector2 objeto = Vector2Pool.obtain(fueraBody2[chapaSelectFuera2].getLinearVelocity());
						if ((Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f) && enMovimiento && lanzando4) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						
						// Crash checks for team 4 run only from its selected piece while lanzando4
						// is set.
						if (lanzando4 && chapaSelectFuera2 == select) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[i].setDamage(locales[i].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
									}
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[i].setDamage(visitantes[i].getDamage() + sumar);
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera3[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody3[i].getLinearVelocity().x;
										float yEnemy = fueraBody3[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
											visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
										float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
											locales2[i].setDamage(locales2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
					}	
				});
			}
			this.mScene.attachChild(fuera2[i]);
		}
		
		// The fifth team (fuera3) is built like the others, starting from getFuera3.
		for(int i = 0; i < numChapas; i++) {
			final int select = i;
			float positionX = etapa.getFuera3()[i].getX();
			float positionY = etapa.getFuera3()[i].getY();
			
			if (visitantes3[i].getPosObjetivo() == -1) {
				switch(visitantes3[i].getPole()) {
					case 1: {
						positionX = etapa.getPosicionSalida(0).getX();
						positionY = etapa.getPosicionSalida(0).getY();
					} break;
					case 2: {
						positionX = etapa.getPosicionSalida(1).getX();
						positionY = etapa.getPosicionSalida(1).getY();
					} break;
					case 3: {
						positionX = etapa.getPosicionSalida(2).getX();
						positionY = etapa.getPosicionSalida(2).getY();
					} break;
					case 4: {
						positionX = etapa.getPosicionSalida(3).getX();
						positionY = etapa.getPosicionSalida(3).getY();
					} break;
					case 5: {
						positionX = etapa.getPosicionSalida(4).getX();
						positionY = etapa.getPosicionSalida(4).getY();
					} break;
					case 6: {
						positionX = etapa.getPosicionSalida(5).getX();
						positionY = etapa.getPosicionSalida(5).getY();
					} break;
					case 7: {
						positionX = etapa.getPosicionSalida(6).getX();
						positionY = etapa.getPosicionSalida(6).getY();
					} break;
					case 8: {
						positionX = etapa.getPosicionSalida(7).getX();
						positionY = etapa.getPosicionSalida(7).getY();
					} break;
					case 9: {
						positionX = etapa.getPosicionSalida(8).getX();
						positionY = etapa.getPosicionSalida(8).getY();
					} break;
					case 10: {
						positionX = etapa.getPosicionSalida(9).getX();
						positionY = etapa.getPosicionSalida(9).getY();
					} break;
				}
			}
			
			// Two consecutive outs return the piece to its last checkpoint and reset the out
			// count.
			if (visitantes3[i].getTirosFueraSeguidos() == 2 && visitantes3[i].getPosObjetivo() >= 0) {
				positionX = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				positionY = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes3[i].setEstoyFuera(false);		
				visitantes3[i].setTirosFueraSeguidos(0);
			}
			
			// A finished piece stays at its stored fuera3 position.
			if (fueraAcabo3[i]) {
				positionX = etapa.getFuera3()[i].getX();
				positionY = etapa.getFuera3()[i].getY();
			}
			final int sel = i;
			int file = Math.round(clubFuera3.getEquipo() / 4);
			if (shirtLocal) {
			switch(file) {
				case 0: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								// Controls open only on turn 5, with no shot in progress, for a
								// piece not yet shot.
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
								
							}
							return true;
						}
					};
				} break;
				
				case 1: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 2: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
				
				case 3: {
					fuera3[i] = new AnimatedSprite(positionX, positionY, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()) {
								if ((turno == 5) && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if(pSceneTouchEvent.isActionUp()) {
							}
							return true;
						}
					};
				} break;
			}
			}
			
			this.mScene.registerTouchArea(fuera3[i]);
			fuera3[i].setScale(0.5f);
			
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera3[i].setRotation(vol);
			
			if (i == 0) {
				fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
			}
			
			if (i == 1) {
				fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
			}
			
			// In type-2 stages, this team gets bodies only on turn 5.
			if ((tipoEtapa == 2 && turno == 5) || (tipoEtapa != 2)) {
				fueraBody3[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera3[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
				fueraBody3[i].setLinearDamping(3.0f);
				fueraBody3[i].setAngularDamping(3);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera3[select], fueraBody3[select], true, true) {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						for(int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera3[select].collidesWith(objetivos[i]) && !fueraAcabo3[select] && !seSalio && !seDirty) {
								visitantes3[select].setPosObjetivo(i);
								if (visitantes3[select].getPosObjetivo() > 8 && visitantes3[select].getPosObjetivo() < 22) {
									visitantes3[select].setTocoIntermedio(true);
								}
							}
						}
						for(int i = 0; i < numObjetos; i++) {
							if (fuera3[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {
								// The mystery object resolves to 0, 1, 1, 3 or 4 and is written
								// back.
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) triki = 1;
									objetoTipo[i] = triki;
								}
								if (objetoTipo[i] == 0 && visitantes3[select].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									visitantes3[select].setDamage(visitantes3[select].getDamage() - valor);
									rellenarHud();
									
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("NITRO EXTRA!");
									} else {
										textoInfo.setText("NITRO EXTRA!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									bananasFuera3[select]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								// A pit box resets damage to 0 for a damaged piece and is used up
								// one time in three.
								if (objetoTipo[i] == 2 && visitantes3[select].getDamage() > 0) {
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									
									visitantes3[select].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(), clubFuera3.getTipo(chapaSelectFuera3));
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
								
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									if(Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									
									visitantes3[select].setDamage(visitantes3[select].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									
									mScene.detachChild(objetos[i]);
								}
							}	
						}
						for(int i = 0; i < etapa.numIzq; i++) {
							if (fuera3[select].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								// Boundary damage applies to team 5's shooting piece, once per
								// shot through tocaTierra.
								if (lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
								}
							}
						}
						for(int i = 0; i < etapa.numDer; i++) {
							if (fuera3[select].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty && !finMatch) {
								if (lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
									tocaTierra = true;
									Random r = new Random();
									int suma = r.nextInt(2) + 1;
									visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
								}
							}
						}	
						// The finish is recorded with queEquipoToco 5.
						if (fuera3[select].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty && !fueraAcabo3[select] && etapa.estadoMeta < 5 && lanzando5) {
							if (lanzando5 && !finMatch) {
								tocoAlgo = true;
								queEquipoToco = 5;
								cualToco = select;
								queToco = 3;
								numMeta = 0;
								nomCiclistaMeta = clubFuera3.getJugador(select);
							}
						}
						
						
						Vector2 objeto = Vector2Pool.obtain(fueraBody3[chapaSelectFuera3].getLinearVelocity());
						if ((Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f) && enMovimiento && lanzando5) {
							enMovimiento = false;
						}
						Vector2Pool.recycle(objeto);
						
						
						// Crash checks for team 5 run only from its selected piece while lanzando5
						// is set.
						if (lanzando5 && chapaSelectFuera3 == select) {
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody[i].getLinearVelocity().x;
										float yEnemy = casaBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										// The shooter must exceed 1.0 and the struck piece 0.5. A
										// struck speed above 2 adds 6 to 15 to the shooter and the
										// piece hit; between 1 and 2 it adds 3 to 7.
										if (raiz > 1.0f && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											locales[i].setDamage(locales[i].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
									}
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody[i].getLinearVelocity().x;
										float yEnemy = fueraBody[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										
										if (raiz > 1 && (ultimoEnTocar != 1) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes[i].setDamage(visitantes[i].getDamage() + sumar);
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera2[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = fueraBody2[i].getLinearVelocity().x;
										float yEnemy = fueraBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
											visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
							for(int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa2[i])) {
									if (enMovimiento) {
										float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
										float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
										float raiz = (float) Math.sqrt((x*x)+(y*y));
										
										float xEnemy = casaBody2[i].getLinearVelocity().x;
										float yEnemy = casaBody2[i].getLinearVelocity().y;
										float raizEnemy = (float) Math.sqrt((xEnemy*xEnemy)+(yEnemy*yEnemy));
										if (raiz > 1 && (ultimoEnTocar != 1 ) && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && !seSalio && !salio && !seDirty && !dirty) {
											if(Locale.getDefault().getLanguage().equals("es")) {
												textoInfo.setText("GOLPE");
											} else {
												textoInfo.setText("ACCIDENT");
											}
											
											textoInfo.setColor(Color.YELLOW);
											textoInfo.setPosition(30, 40);
											quitarInfo = 0;
											reproducirSonido(3, 0.3f);
											Random r = new Random();
											int sumar = 0;
											if (raizEnemy > 2.0f) sumar = r.nextInt(10) + 6;
											if (raizEnemy > 1.0f && raizEnemy < 2.0f) sumar = r.nextInt(5) + 3;
											visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
											locales2[i].setDamage(locales2[i].getDamage() + sumar);
										}
										
									}
								
								}
							}
						}
						
						
					}	
				});
			}
			this.mScene.attachChild(fuera3[i]);
		}
		
		// This is set only after all five teams' sprites, bodies and connectors exist.
		chapasCreadas = true;
		
	}
	
	private void initShotImaLocal() {
	
		
		shotCasa1 = new Sprite(-120, 45, 300, 300, this.shotCasa1Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The sound plays only when the choice actually changes. A repeated tap on the
					// selected shot is still consumed.
					if (tiroSelect != 1){
						selShot.setPosition(getX(), getY());					
						tiroSelect = 1;
						reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};	
		shotCasa2 = new Sprite(-120, 103, 300, 300, this.shotCasa2Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (tiroSelect != 2){
					selShot.setPosition(getX(), getY());					
					tiroSelect = 2;
					reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa3 = new Sprite(-120, 161, 300, 300, this.shotCasa3Region, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (tiroSelect != 3){
					selShot.setPosition(getX(), getY());					
					tiroSelect = 3;
					reproducirSonido(11,0.1f);
					}
					return true;
				}
				return false;
			}
		};	
		/* Tiro con banana */
		shotBanana = new Sprite(-120, 245, 300, 300, this.shotBananaRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				if (turno == 1){
					// The banana toggle works only while the current turn's selected chip has
					// bananas left. Otherwise, or for a turno outside 1 to 5, the touch returns
					// false and is not consumed.
					if (pSceneTouchEvent.isActionDown() && bananasLocal[chapaSelectCasa]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				} else if (turno == 2){
					if (pSceneTouchEvent.isActionDown() && bananasFuera[chapaSelectFuera]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 3){
					if (pSceneTouchEvent.isActionDown() && bananasLocal2[chapaSelectCasa2]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 4){
					if (pSceneTouchEvent.isActionDown() && bananasFuera2[chapaSelectFuera2]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}else if (turno == 5){
					if (pSceneTouchEvent.isActionDown() && bananasFuera3[chapaSelectFuera3]>0) {
						if (tiroBanana){
							selShotBanana.setVisible(false);					
							tiroBanana = false;
							reproducirSonido(11,0.1f);
						}else{
							selShotBanana.setVisible(true);					
							tiroBanana = true;
							reproducirSonido(11,0.1f);
						}
						
						return true;
					}
				}
				return false;
			}
		};
		
		shotCasa1.setRotation(0);
		shotCasa2.setRotation(0);
		shotCasa3.setRotation(0);
		// Each button is 300x300 scaled by 0.2 around its centre, so about 60 px shows. At x =
		// -120 the centre is at 30, so the button spans 0 to 60 on screen.
		shotBanana.setScale(0.2f);
		shotCasa1.setScale(0.2f);
		shotCasa2.setScale(0.2f);
		shotCasa3.setScale(0.2f);
	
			// Touch areas are registered only on turn 1, but the buttons are attached for every
			// turn, so on other turns they are visible yet do not respond to this registration.
			if (turno == 1) {
			hud.registerTouchArea(shotBanana);
			hud.registerTouchArea(shotCasa1);
			hud.registerTouchArea(shotCasa2);
			hud.registerTouchArea(shotCasa3);
							
		}
		hud.attachChild(shotBanana);
		hud.attachChild(shotCasa1);		
		hud.attachChild(shotCasa2);	
		hud.attachChild(shotCasa3);
		
		int y = 265;
		if (casa[chapaSelectCasa].getY()+32>300) y = -90;		
		selShot = new Sprite(-130, y, 300, 300, this.selShotTextureRegion, this.getVertexBufferObjectManager());
		// The selector takes its position from the second shot button, so it starts over shot 2
		// whatever y was computed above.
		selShot.setPosition(shotCasa2);		
		selShot.setScale(0.2f);
		hud.attachChild(selShot);	
		
		selShotBanana = new Sprite(-130, y, 300, 300, this.selShotTextureRegion, this.getVertexBufferObjectManager());
		// This marker sits over the banana button. Its visibility is what shows the banana toggle
		// state.
		selShotBanana.setPosition(shotBanana);		
		selShotBanana.setScale(0.2f);
		hud.attachChild(selShotBanana);	
		
	}
	/**
	 * Removes the shot buttons from touch handling and the HUD, together with both selection
	 * markers.
	 */
	private void quitarShotLocal() {
		
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		
	}	
	/**
	 * Only the first numChapas chips are unregistered.
	 */
	private void quitarChapasLocal() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(casa[i]);
		}
		
	}
	private void quitarChapasLocal2() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(casa2[i]);
		}		
	}
	private void quitarShotVisit() {
		
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		
	}	
	private void quitarChapasVisit() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera[i]);
		}
		
	}
	private void quitarChapasVisit2() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera2[i]);
		}		
	}
	private void quitarChapasVisit3() {		
		for (int i=0;i<numChapas;i++){			
			mScene.unregisterTouchArea(fuera3[i]);
		}		
	}
	private void initObjetos() {
		numObjetos = 0;
		// Capacity is fixed at 100 slots for objects, their types and touched flags.
		objetos = new Sprite[100];
		objetoTipo = new int[100];
		objetoTocado = new boolean[100];
		for (int i = 0; i < 100; i++) {
			objetoTocado[i] = false;
		}
		int aDibujar = etapa.getNumObjetos();
		// aDibujar / 2 is integer division before Math.round, so odd counts round down: 5 objects
		// becomes 2.
		if (tipoEtapa==1) aDibujar = Math.round(aDibujar / 2);
		for (int i = 0; i < aDibujar; i++) {
			crearObjeto();
		}
	}
	private void deleteObjetos() {
		for (int i = 0; i < numObjetos; i++) {
			// Touched objects are skipped, so only objects still untouched are detached from the
			// scene.
			if (!objetoTocado[i]) {
				mScene.detachChild(objetos[i]);
			}
		}
	}
	private void actualizaLocal(){
	 	prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
	 	// The stored team name is keyed by paisSelectCasa, with the club's own name used when
	 	// nothing is stored.
	 	final String txEquipo = prefs.getString("equipo" + paisSelectCasa,clubLocal.getNombre());
	 	nombrePais.setText(txEquipo);
	 	// Centres the name horizontally on x = 210.
	 	nombrePais.setPosition(210-nombrePais.getWidth()/2,130);
	 	
	 	
	 	// Teams come four to a texture sheet, so file picks the sheet. For example, team 6 gives
	 	// file 1 and uses chapaLocal2TextureRegion. Team numbers must be 0 to 15; anything higher
	 	// leaves casaMenu null and setScale throws.
	 	int file = Math.round(clubLocal.getEquipo() / 4);
		int resto = Math.round(clubLocal.getEquipo() % 4);

		banderaMenu = new AnimatedSprite(140, 190, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		casaMenu = null;
		
		switch (file) {
		case 0:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 1:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());			
			break;
		case 2:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 3:
			casaMenu = new AnimatedSprite(215, 150, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager());	
			break;			
		}
		casaMenu.setScale(0.8f);	
		mScene.attachChild(casaMenu);
		mScene.attachChild(banderaMenu);
		// stopAnimation with an index freezes the sprite on that frame, showing this club's chip
		// and flag.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionImBandera());
	 	
	}
	private void actualizaLocal2(){
	 	prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
	 	// Unlike the local panel, this key uses the club's team number.
	 	final String txEquipo = prefs.getString("equipo" + Integer.toString(clubStats.getEquipo()),clubStats.getNombre());
	 	nombrePais2.setText(txEquipo);
	 	nombrePais2.setPosition(815-nombrePais2.getWidth()/2,216);
	 	
	 	
	 	// Same sheet choice as the local panel, with the same 0 to 15 limit on the team number.
	 	int file = Math.round(clubStats.getEquipo() / 4);
		int resto = Math.round(clubStats.getEquipo() % 4);
	
		banderaMenu2 = new AnimatedSprite(734, 273, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());		
		casaMenu2 = null;
		
		switch (file) {
		case 0:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 1:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());			
			break;
		case 2:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		case 3:
			casaMenu2 = new AnimatedSprite(815, 235, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager());	
			break;			
		}
		casaMenu2.setScale(0.8f);	
		mScene.attachChild(casaMenu2);
		mScene.attachChild(banderaMenu2);
		casaMenu2.stopAnimation(clubStats.getPosicionIm());
		banderaMenu2.stopAnimation(clubStats.getPosicionImBandera());
	 	
	}
	
	
	
	/**
	 * This builds the setup screen. etapa must be set before this runs, because its name is read
	 * here and it keys every stats lookup.
	 */
	private void initMenuRectangles() {	

   
    uve = new AnimatedSprite[2];
    // There are two status marks, placed at x = 220 and x = 480.
    float movimientoX = 220;
    for ( int i = 0 ; i <= 1 ; i++) { 
    	
		uve[i] = new AnimatedSprite(movimientoX,327,uveTextureRegion,getVertexBufferObjectManager());		
	    movimientoX += 260;
	    uve[i].setScale(0.4f);
	    mScene.attachChild(uve[i]);  
		
    
    }
    
    // The long placeholder string sets how many characters this Text can later hold. A shorter
    // initial string would limit later setText calls such as team names.
    nombrePais = new Text(126,166,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    nombreEtapa = new Text(100,283,mStrokeFontGoles2, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    
    
    
    racersTeamText = new Text(707,168,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    winnerText= new Text(180,432,mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    winnerText.setColor(Color.WHITE);
    winnerText.setText("-");
    mScene.attachChild(winnerText);
    
    racersTeamText.setText("2");
    // The lap count is centred on x = 660 the same way.
    racersTeamText.setPosition(660-(racersTeamText.getWidth()/2), 145);
    mScene.attachChild(racersTeamText);
    
    //INICIALIZAMOS
	clubLocal = new Club (paisSelectCasa);
	
	prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
	// A saved name under "equipo" plus the country index (e.g. "equipo0") replaces the club's
	// default name.
	String txEquipo = prefs.getString("equipo"+paisSelectCasa , clubLocal.getNombre());
	
	
	nombrePais.setText(txEquipo);
    // The text is centred on x = 210 using its width after setText. Moving this line before
    // setText would centre on the placeholder's width.
    nombrePais.setPosition(210-(nombrePais.getWidth()/2), 145);
    mScene.attachChild(nombrePais);     
       
    
    if(Locale.getDefault().getLanguage().equals("es"))  {
    	
    	nombreEtapa.setText(etapa.getNombre_es());
    }
    else{
    	nombreEtapa.setText(etapa.getNombre());
    }
    
    mScene.attachChild(nombreEtapa);   
    
    
    //CARGAMOS ESTADISTICAS
    cargaVueltaStats();
       
    actualizaLocal();
           
  
    /// BANDERAS LOCAL
    
	 flechaIzq1 = new Sprite(33.0f, 116.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	 boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaDer1.setAlpha(1.0f);
            	 	if(paisSelectCasa > 0){
            	 		// The interstitial is shown from the UI thread, not from the engine's
            	 		// touch thread. nextInt(25) == 1 gives a 1 in 25 chance per press.
            	 		runOnUiThread(new Runnable() {
	    					
	    	    	 		@Override
	    	    	 		public void run() {
	    	    	 			
	    	    	 			Random randomGenerator = new Random(); 
	    	    	 			int voleo = randomGenerator.nextInt(25);
	    	    	 			
	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
	    	    	 		      interstitial.show();
	    	    	 		    }
	    	    	 		}
	    	    	 	});
	                 // Arrows dim to alpha 0.2 at the end of their range, and pressing the
	                 // opposite arrow restores it to 1.0.
	                 paisSelectCasa--;
	                 
	                 clubLocal= new Club(paisSelectCasa);
	                 // The current house and flag sprites are detached before actualizaLocal runs
	                 // for the new club. The shirt choice resets to the local shirt.
	                 mScene.detachChild(casaMenu);
	                 mScene.detachChild(banderaMenu);
	                 shirtLocal = true;
	                 actualizaLocal();
	                 if(paisSelectCasa == 0){
	                	 
	                	 flechaIzq1.setAlpha(0.2f);
	                 
	                 }
	                 
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
            	 	}
            	 	else{
	                	 if(paisSelectCasa == 0){
		                	 
		                	 flechaIzq1.setAlpha(0.2f);
		                 
		        		}
	                 
	                 }
             }
            
            
             // true is returned only when the value changed. At a limit the touch is left
             // unhandled.
             return sal;
         }
     };
     if(paisSelectCasa ==0){
    	 flechaIzq1.setAlpha(0.2f);
     }    
     
     flechaIzq1.setScale(0.5f);
     this.mScene.attachChild(flechaIzq1);
     this.mScene.registerTouchArea(flechaIzq1);
     
     flechaDer1 = new Sprite(270.0f, 116.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaIzq1.setAlpha(1.0f);
                 // The right arrow stops at country index 4, so paisSelectCasa stays within 0..4
                 // through these arrows.
                 if(paisSelectCasa < 4){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			int voleo = randomGenerator.nextInt(25);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                 paisSelectCasa++;	                
	                 clubLocal= new Club(paisSelectCasa);
	                 mScene.detachChild(casaMenu);
	                 mScene.detachChild(banderaMenu);
	                 shirtLocal = true;
	                 actualizaLocal();
	                 
	                 if(paisSelectCasa == 4){
	                	 
	                	// Unqualified setAlpha here acts on this arrow sprite itself.
	                	setAlpha(0.2f);
	                 
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else if(paisSelectCasa == 4){ 
                	 setAlpha(0.2f);
                 }
             }
            
             return sal;
         }
     };
     if(paisSelectCasa ==7){
    	 flechaDer1.setAlpha(0.2f);
     }  
     flechaDer1.setScale(0.5f);
     this.mScene.attachChild(flechaDer1);
     this.mScene.registerTouchArea(flechaDer1);
    
     flechaIzqEtapa = new Sprite(10.0f, 240.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaDerEtapa.setAlpha(1.0f);
                 if(etapaSelect > 0){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			// Stage arrows use a 1 in 35 chance of showing the ad. The right
 	    	    	 			// stage arrow shows none.
 	    	    	 			int voleo = randomGenerator.nextInt(35);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                 etapaSelect--;	                 
	                 // Saved stats are keyed by the stage number, so changing the stage reloads
	                 // them.
	                 etapa= new Etapas(etapaSelect,5,2);
	                 cargaVueltaStats();
	                 if(Locale.getDefault().getLanguage().equals("es"))  {
	             	    		
	             	    		nombreEtapa.setText(etapa.getNombre_es());
	             	    	}
	             	    	else{
	             	    		nombreEtapa.setText(etapa.getNombre());
	             	    	}
	                 
	                 if(etapaSelect == 0){
	                	 flechaIzqEtapa.setAlpha(0.2f);
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else{ 
                	 if(etapaSelect == 0){
                		 flechaIzqEtapa.setAlpha(0.2f);
                	 }
                 }
             }
            
             return sal;
         }
     };
     if(etapaSelect ==0){
    	 flechaIzqEtapa.setAlpha(0.2f);
     }   
     flechaIzqEtapa.setScale(0.4f);
     this.mScene.attachChild(flechaIzqEtapa);
     this.mScene.registerTouchArea(flechaIzqEtapa);
     
     
     flechaDerEtapa = new Sprite(302.0f, 240.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaIzqEtapa.setAlpha(1.0f);
                 // The upper bound comes from the stage object, so the last valid index is
                 // getNumEtapas() - 1.
                 if(etapaSelect < etapa.getNumEtapas()-1){
                
	                 etapaSelect++;	                 
	                 etapa= new Etapas(etapaSelect,5,2);
	                 cargaVueltaStats();
	                 if(Locale.getDefault().getLanguage().equals("es"))  {
	             	    		
	             	    		nombreEtapa.setText(etapa.getNombre_es());
	             	    	}
	             	    	else{
	             	    		nombreEtapa.setText(etapa.getNombre());
	             	    	}
	                 
	                 if(etapaSelect == etapa.getNumEtapas()-1){
	                	 flechaDerEtapa.setAlpha(0.2f);
	                 }
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                 }
                 else if(etapaSelect == etapa.getNumEtapas()-1){
            		 flechaDerEtapa.setAlpha(0.2f);
            	 }
             }
            
             return sal;
         }
     };
     if(etapaSelect ==etapa.getNumEtapas()-1){
    	 flechaDerEtapa.setAlpha(0.2f);
     }  
     flechaDerEtapa.setScale(0.4f);
     this.mScene.attachChild(flechaDerEtapa);
     this.mScene.registerTouchArea(flechaDerEtapa);
     
     /////FLECHAS NUMERO VUELTAS
     
     flechaRacersIzq = new Sprite(500.0f, 100.0f, 124f, 124f, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaRacersDer.setAlpha(1.0f);
                 // Laps range over 1..3. The left arrow stops at 1 and the right arrow at 3.
                 if(numLaps > 1){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			// Lap arrows use a 1 in 30 chance of showing the ad.
 	    	    	 			int voleo = randomGenerator.nextInt(30);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                
                	 numLaps--;
	                 
	                 if(numLaps == 1){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("1");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("1");
	    	             	    }
	                 
	                 }
	                 if(numLaps == 2 ){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("2");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("2");
	    	             	   }
	                	 // Reaching 2 laps, from either arrow, resets tipoEtapa to 0.
	                	 tipoEtapa = 0;
	                 
	                 }
	                 if(numLaps == 3){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("3");
	    	             	    	}
	    	             	   else{
	    	             		  racersTeamText.setText("3");
	    	             	   } 
	                 
	                 }
	                 // numLaps is part of every stats key, so stats are reloaded after each lap
	                 // change.
	                 cargaVueltaStats();
	               
	                 if(numLaps == 1){
	                	 flechaRacersIzq.setAlpha(0.2f);
	                 }
	                 
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                }
                 else{ 
                	 if(numLaps == 0){
                		 flechaRacersIzq.setAlpha(0.2f);
                	 }
                 }
             }
            
             return sal;
         }
     };
     if(numLaps ==0){
    	 flechaRacersIzq.setAlpha(0.2f);
     }   
     flechaRacersIzq.setScale(0.3f);
     this.mScene.attachChild(flechaRacersIzq);
     this.mScene.registerTouchArea(flechaRacersIzq);
     
     
     
     flechaRacersDer = new Sprite(685.0f, 100.0f, 124f, 124f, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
         @Override
         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
             boolean sal = false;
             if (pSceneTouchEvent.isActionDown()) {
            	 flechaRacersDer.setAlpha(1.0f);
                 if(numLaps < 3){
                	 runOnUiThread(new Runnable() {
 						
 	    	    	 		@Override
 	    	    	 		public void run() {
 	    	    	 			
 	    	    	 			Random randomGenerator = new Random(); 
 	    	    	 			int voleo = randomGenerator.nextInt(30);
 	    	    	 			
 	    	    	 			if (interstitial.isLoaded() && voleo == 1) {
 	    	    	 		      interstitial.show();
 	    	    	 		    }
 	    	    	 		}
 	    	    	 	});
	                
	                 numLaps++;
	                 
	                 if(numLaps == 2 ){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("2");
	    	             	    	}
	    	             	    else{
	    	             		 racersTeamText.setText("2");
	    	             	    }
	                	 tipoEtapa = 0;
	                 
	                 }
	                 if(numLaps == 3){
	                	 if(Locale.getDefault().getLanguage().equals("es"))  {
	                		 racersTeamText.setText("3");
	    	             	    	}
	    	             	    else{
	    	             		 racersTeamText.setText("3");
	    	             	    }
	                  // Unqualified setAlpha dims this right lap arrow once it reaches 3.
	                  setAlpha(0.2f);
	                 
	                 }
	                 
	                 cargaVueltaStats();
	                 // Any increase makes a decrease possible again, so the left arrow is
	                 // re-enabled.
	                 flechaRacersIzq.setAlpha(1.0f);
	                 reproducirSonido(11, 0.1f);
	                 sal = true;
                }
                 else if(numLaps == 3 ){ 
                	 flechaRacersDer.setAlpha(0.2f);
                 }
             }
            
             return sal;
         }
     };
     if(numLaps ==3){
    	 flechaRacersDer.setAlpha(0.2f);
     }  
     flechaRacersDer.setScale(0.3f);
     this.mScene.attachChild(flechaRacersDer);
     this.mScene.registerTouchArea(flechaRacersDer);
     
     sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion, getVertexBufferObjectManager());	    
    	mScene.attachChild(sel3);
    	
    	 // This rectangle is only registered as a touch area and never attached, so it is an
    	 // invisible hit zone over the sound icon.
    	 selSound = new Rectangle(660,56,82,102, getVertexBufferObjectManager()){
    			 @Override
    		        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    		                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		        	boolean handle = false;

    		            if (pSceneTouchEvent.isActionDown()) {	            
    		            	// sel3 is visible while music is off. Each press flips musica and
    		            	// applies it at once.
    		            	if(musica){
    		            		sel3.setVisible(true);
    		            		musica = false;		            	
    		            	}
    		            	else{
    		            		sel3.setVisible(false);
    		            		musica = true;
    		            	}
    		            	
    		            	ponerMusica(musica);    		            	
    		            	reproducirSonido(11, 0.1f);

    		              handle = true;
    		            }
    		            return handle;
    		        }
    		    };
    		    
    		    mScene.registerTouchArea(selSound);
    	
    	// The icon is synced with the initial musica value, which is true, so it starts hidden.
    	if(musica) sel3.setVisible(false);
    	else sel3.setVisible(true);
    		
	}
	
	
	public void guardaEtapa(){

		prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		// primero starts at -1, meaning no leader. Only values 0 to 3 lead to a save.
		if(primero >= 0 && primero <=3){
			// This editor is committed only inside the loop. If no local racer has
			// getPosicionLider() == 1, the Lider flag is not written either.
			SharedPreferences.Editor editor = prefs.edit();
			// Stats keys join the stage number, the lap count and a suffix with no separator, e.g.
			// stage 3 with 2 laps gives "F1OneDayRaceStats32Lider". numLaps stays within 1..3, a
			// single digit, so no two stage and lap pairs produce the same key.
			editor.putBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Lider", true);
   			// locales must hold at least numChapas (2) entries, since each index is read here.
   			for(int i = 0; i < numChapas;i++){
   				if(locales[i].getPosicionLider() == 1){
   					String nomb = clubLocal.getJugador(i);
	   		    	int toques = locales[i].getPuntosLider();
	   		    	int toquespalT = prefs.getInt("F1OneDayRaceStats"+  Integer.toString(numLaps)  +"Toques", 0);
	   		    	
	   		    	// The stored winner is replaced only when the new touch count is at least the
	   		    	// stored one (ties go to the newer racer). guardaVueltaStats instead
	   		    	// overwrites without comparing.
	   		    	if(toquespalT <= toques ){
	   		    		editor.putString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Winner", nomb);
	   		    		editor.putInt("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Toques", toques);
	   		    		editor.commit();
	   		    	} 
	   		    }
           	}
		}
		
		 //GUARDAMOS EQUIPOS
		   	if(primeroTeam == clubLocal.getEquipo()){
		   		SharedPreferences.Editor editorT = prefs.edit();
		   	    editorT.putBoolean("F1OneDayRaceStats"+  Integer.toString(numLaps)+"Equipos", true);
		   	    editorT.commit();
		    }
	
	}
	    
	
	public void guardaVueltaStats(){

		prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		if(primero >= 0 && primero <=3){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Lider", true);
   			for(int i = 0; i < numChapas;i++){
   				if(locales[i].getPosicionLider() == 1){
   					String nomb = clubLocal.getJugador(i);
	   		    		editor.putString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps) +"Winner", nomb);
	   		    		editor.commit();
	   		    } 
           	}
		}
		// Team positions are filled before primeroTeam is compared below.
		rellenarPosicionesEquipos();
		 //GUARDAMOS EQUIPOS
		   	if(primeroTeam == clubLocal.getEquipo()){
		   		SharedPreferences.Editor editorT = prefs.edit();
		   	    editorT.putBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())  + Integer.toString(numLaps)+"Equipos", true);
		   	    editorT.commit();
		    }
	
	}
    
    /**
     * This reads back the flags and winner for the current stage and lap count. uve and winnerText
     * must already exist, so initMenuRectangles creates them before its first call here.
     */
    public void cargaVueltaStats(){
    	
    	prefs = this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
    	boolean etapaLider = prefs.getBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa()) + Integer.toString(numLaps) +"Lider", false);
    	
    	if(etapaLider){
  	    	// Frame 1 marks a stage won by a local racer and frame 0 marks none. uve[0] shows the
  	    	// leader flag and uve[1] the teams flag.
  	    	uve[0].stopAnimation(1);
    		
    	}
    	else{
  	    	uve[0].stopAnimation(0);
    		
    	}
    	
    	boolean etapaEquipos = prefs.getBoolean("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa()) + Integer.toString(numLaps) +"Equipos", false);
    		
    	if(etapaEquipos){
  	    	uve[1].stopAnimation(1);
    		
    	}
    	else{
  	    	uve[1].stopAnimation(0);
    		
    	}
    	
            	
    	// "-" is shown when no winner has been saved for this stage and lap count.
    	String ganaor = prefs.getString("F1OneDayRaceStats"+ Integer.toString(etapa.getEtapa())   + Integer.toString(numLaps)+"Winner", "-");
    	
    	winnerText.setText(ganaor);
    	
    }
    
    
   
	/*************************************METODOS*******************************************/	
    
    //Escribimos en la sharedPreferences si hemos quedado el primero o el equipo encabezando la clasificacion
    public void guardaVueltaFinalStats(){
        
        if ( tipoEtapa == 0 ){
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		
		//Esto solo se guarda si quedamos en los 4 primeros
		if (primero >= 0 && primero <= 3){			
			SharedPreferences.Editor editor = prefs.edit();
			//En toda carrera que quedemos el primero lo guardamos
			//Indica que al menos una vez hemos quedado primeros
			editor.putBoolean("F1OneDayRaceStats"+Integer.toString(numChapas)+"Lider", true);
			for (int i=0;i<numChapas;i++){
				// Only a local player matching the first place index gets a record stored.
				if (primero == locales[i].getIndex()){
					String nomb = clubLocal.getJugador(i);
					int toques = locales[i].getTiros();
					
					// Keys join the stage number and the chip count. Example: stage 3 with 2 chips
					// gives "F1OneDayRaceStats32Toques".
					int toquespalT = prefs.getInt("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
	                        +Integer.toString(numChapas)+"Toques", 0);
					//Lo guardaremos si los toques igualan o superan a los guardados
					if (toquespalT <= toques){							
      						editor.putString("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
      							      +Integer.toString(numChapas)+"Winner", nomb);	      
      						editor.putInt("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
								+Integer.toString(numChapas)+"Toques", toques);	      
      						editor.commit();
      					}
					
				}
			}			
		}
		
		// The team flag is checked even when primero is outside the top four.
		if (primeroTeam == clubLocal.getEquipo()){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1OneDayRaceStats" + Integer.toString(etapa.getEtapa())
					+Integer.toString(numChapas)+"Equipos", true);
			editor.commit();
		}
		
	}//Fin tipoEtapa Check
	
    }
    
    //Aprovechamos para escribir la opcion de la musica
    private void ponerMusica(boolean music){
	
	//-------Guardamos las opciones
	SharedPreferences.Editor editor = prefs.edit();
	editor.putBoolean("musica", music);
	
	editor.commit();
		       
    }
    
    
    /**
     * Only the first numChapas sprites become touchable, so each sprite array must hold at least
     * that many.
     */
    private void initChapasLocal(){
        
    	for (int i=0;i<numChapas;i++){
		mScene.registerTouchArea(casa[i]);
    	}
	
    }
    
    private void initChapasLocal2(){
        
    	for (int i=0;i<numChapas;i++){
    		mScene.registerTouchArea(casa2[i]);
        	}
    	
        }
    
    private void initChapasVisit(){
        
    	for (int i=0;i<numChapas;i++){
		mScene.registerTouchArea(fuera[i]);
    	}
	
    }
    
    private void initChapasVisit2(){
        
    	for (int i=0;i<numChapas;i++){
    		mScene.registerTouchArea(fuera2[i]);
    		}
    	
    }

    private void initChapasVisit3(){
	    
	for (int i=0;i<numChapas;i++){
		mScene.registerTouchArea(fuera3[i]);
	}

   }
    
    
    
    /**
     * Fires the chip selected for the current turn, using the touch vector in vectorX/vectorY. dir
     * 1 spins positive, 2 gives no spin, 3 spins negative; any other dir consumes the banana and
     * ends the turn without moving anything.
     */
    private void jumpFace(int dir) {
	
	//------Coche eliminado (danho 100)
	boolean tioMazo=false;
	
	int pendiente=0;
	
	int damage=0;
	boolean cocheEliminado=false;
	
	//-------Segun el turno, datos de la chapa seleccionada
	if (turno == 1){
	    // This reads the slope of the next objective (posObjetivo + 1), so a chip must never reach
	    // the last objective before shooting, or the array index runs out.
	    pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
	    chapaLanzoL[chapaSelectCasa]=true;
	    if (locales[chapaSelectCasa].getDamage() > 0){
	    	damage = locales[chapaSelectCasa].getDamage();
	    	if (locales[chapaSelectCasa].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubLocal.getTipo(chapaSelectCasa);
	}
	if (turno == 2){
	    pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV[chapaSelectFuera]=true;
	    if (visitantes[chapaSelectFuera].getDamage() > 0){
	    	damage = visitantes[chapaSelectFuera].getDamage();
	    	if (visitantes[chapaSelectFuera].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera.getTipo(chapaSelectFuera);
	}
	if (turno == 3){
	    pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
	    chapaLanzoL2[chapaSelectCasa2]=true;
	    if (locales2[chapaSelectCasa2].getDamage() > 0){
	    	damage = locales2[chapaSelectCasa2].getDamage();
	    	if (locales2[chapaSelectCasa2].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubLocal2.getTipo(chapaSelectCasa2);
	}
	if (turno == 4){
	    pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV2[chapaSelectFuera2]=true;
	    if (visitantes2[chapaSelectFuera2].getDamage() > 0){
	    	damage = visitantes2[chapaSelectFuera2].getDamage();
	    	if (visitantes2[chapaSelectFuera2].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera2.getTipo(chapaSelectFuera2);
	}
	if (turno == 5){
	    pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
	    chapaLanzoV3[chapaSelectFuera3]=true;
	    if (visitantes3[chapaSelectFuera3].getDamage() > 0){
	    	damage = visitantes3[chapaSelectFuera3].getDamage();
	    	if (visitantes3[chapaSelectFuera3].getDamage() == 100) cocheEliminado=true;
	    	}
	    clubFuera3.getTipo(chapaSelectFuera3);
	}
	
	if (cocheEliminado) tioMazo=true;
	
	// One banana is used from the chip that shoots, before its speed is set.
	if (tiroBanana){
		if (turno == 1) bananasLocal[chapaSelectCasa]-=1;
		if (turno == 2) bananasFuera[chapaSelectFuera]-=1;
		if (turno == 3) bananasLocal2[chapaSelectCasa2]-=1;
		if (turno == 4) bananasFuera2[chapaSelectFuera2]-=1;
		if (turno == 5) bananasFuera3[chapaSelectFuera3]-=1;
	}
		
	
	// Each axis is pushed 0.01 further from zero in the direction of the shot, so a touch exactly
	// on an axis still moves. Example: vectorX 0.5 with meteo 0 gives (-0.5 - 0.01) * 31 = -15.81;
	// vectorX -0.5 gives 15.81.
	float sumarX=-0.01f, sumarY=-0.01f;
	
	if (vectorX <0) sumarX = 0.01f;
	if (vectorY <0) sumarY = 0.01f;
	
	//---Potencia del tiro segun la meteorologia
	int multi=31;
	if (meteo == 1) multi = 33;
	if (meteo == 2) multi = 35;
	// The velocity points opposite to the touch vector, like pulling back a sling. meteo 1 and 2
	// raise the multiplier; any other value keeps 31.
	Vector2 velocity = Vector2Pool.obtain((-vectorX + sumarX) * multi, (-vectorY + sumarY) * multi); 
		
	final float vecX = vectorX;
	final float vecY = vectorY;
	// The raw touch length feeds the sound volume. It is taken before the slope, damage and banana
	// factors, so the sound does not change with them.
	float vectorTotal = (float) Math.sqrt((vecX*vecX)+(vecY*vecY));
	
	// Leftover forces are cleared so the new velocity is the only push this step.
	mPhysicsWorld.clearForces();
	//--------Las pendientes al mando
	if (pendiente > 2){ //Contracuesta
	    	// A slope from -2 to 2 leaves the speed unchanged. Uphill the loss is twice the slope
	    	// in percent. Example: pendiente 5 gives 1 - 0.1 = 0.9.
	    	velocity = velocity.scl(1.0f - (pendiente*0.01f *2f) ); 
	}
	if (pendiente < -2){ //Bajada
	    velocity = velocity.scl(1.0f + (pendiente*0.01f) ); 
	}
	//------Si el coche esta eliminado, desaceleramos
	if (tioMazo) {
	    // Damage 100 only gets this 0.60 factor. The damage tiers below stop short of 100, so the
	    // two never stack.
	    velocity = velocity.scl(0.60f );
	}	
	//-------Si tenemos daños, desaceleramos
	if (damage > 5 && damage <= 30) velocity = velocity.scl(0.95f);
	if (damage > 30 && damage <= 50) velocity = velocity.scl(0.85f);
	if (damage > 50 && damage <= 66) velocity = velocity.scl(0.8f);
	if (damage > 66 && damage < 100) velocity = velocity.scl(0.7f);
	
	if (dir == 1){//Con giro positivo
	    if (turno == 1){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    // In this branch alone the banana ignores the chip index and adds alLadoCompy, giving
		    // 1.4 * 1.1 = 1.54. All other branches use 1.5 for chip 0 and 1.4 otherwise.
		    velocity = velocity.scl(1.4f);
		    if (alLadoCompy) velocity = velocity.scl(1.1f);
		    
		    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		}else{
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		}
		 casaBody[chapaSelectCasa].setAngularVelocity(5.0f); 	    
		 casaBody[chapaSelectCasa].applyAngularImpulse(3f, true);
		 // Chip 0 plays sound 4 and every other chip sound 5, in every turn and direction.
		 if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 2){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera == 0) velocity = velocity.scl(1.5f);
		    else velocity = velocity.scl(1.4f);
		    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		}else{
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		}
		fueraBody[chapaSelectFuera].setAngularVelocity(5.0f); 	    
		fueraBody[chapaSelectFuera].applyAngularImpulse(3f, true);
		if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 3){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectCasa2 == 0) velocity = velocity.scl(1.5f);
		    else velocity = velocity.scl(1.4f);
		    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		}else{
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		}
		casaBody2[chapaSelectCasa2].setAngularVelocity(5.0f); 	    
		casaBody2[chapaSelectCasa2].applyAngularImpulse(3f, true);
		if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 4){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera2 == 0) velocity = velocity.scl(1.5f);
		    else velocity = velocity.scl(1.4f);
		    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		}else{
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		}
		fueraBody2[chapaSelectFuera2].setAngularVelocity(5.0f); 	    
		fueraBody2[chapaSelectFuera2].applyAngularImpulse(3f, true);
		if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	    if (turno == 5){
		//------Solo con la habilidad el valor va al tope
		if (tiroBanana){
		    if (chapaSelectFuera3 == 0) velocity = velocity.scl(1.5f);
		    else velocity = velocity.scl(1.4f);
		    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		}else{
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		}
		fueraBody3[chapaSelectFuera3].setAngularVelocity(5.0f); 	    
		fueraBody3[chapaSelectFuera3].applyAngularImpulse(3f, true);
		if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
		else reproducirSonido(5, vectorTotal);
	    }
	} else if (dir == 2){//Sin giro
		//------Solo con la habilidad el valor va al tope
		if (turno == 1){
			if (tiroBanana){
			    if (chapaSelectCasa == 0) velocity = velocity.scl(1.5f);
			    else velocity = velocity.scl(1.4f);
			    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
			}else{
				casaBody[chapaSelectCasa].setLinearVelocity(velocity);
			}
			if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
				else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 2){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera == 0) velocity = velocity.scl(1.5f);
			    else velocity = velocity.scl(1.4f);
			    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
			}else{
				fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 3){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectCasa2 == 0) velocity = velocity.scl(1.5f);
			    else velocity = velocity.scl(1.4f);
			    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
			}else{
				casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
			}
			if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 4){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera2 == 0) velocity = velocity.scl(1.5f);
			    else velocity = velocity.scl(1.4f);
			    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
			}else{
				fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
		    if (turno == 5){
			//------Solo con la habilidad el valor va al tope
			if (tiroBanana){
			    if (chapaSelectFuera3 == 0) velocity = velocity.scl(1.5f);
			    else velocity = velocity.scl(1.4f);
			    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
			}else{
				fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
			}
			if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		    }
	} else if (dir == 3){//Con giro negativo
		//------Solo con la habilidad el valor va al tope
		if (turno == 1){
		    if (tiroBanana){
			if (chapaSelectCasa == 0) velocity = velocity.scl(1.5f);
			else velocity = velocity.scl(1.4f);
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		    }else{
			casaBody[chapaSelectCasa].setLinearVelocity(velocity);
		    }		    	 
		    casaBody[chapaSelectCasa].setAngularVelocity(-5.0f); 
		    casaBody[chapaSelectCasa].applyAngularImpulse(-3f, true);
		    if (chapaSelectCasa == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 2){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera == 0) velocity = velocity.scl(1.5f);
			else velocity = velocity.scl(1.4f);
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		    }else{
			fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody[chapaSelectFuera].setAngularVelocity(-5.0f); 
		    fueraBody[chapaSelectFuera].applyAngularImpulse(-3f, true);
		    if (chapaSelectFuera == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 3){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectCasa2 == 0) velocity = velocity.scl(1.5f);
			else velocity = velocity.scl(1.4f);
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		    }else{
			casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
		    }		    	 
		    casaBody2[chapaSelectCasa2].setAngularVelocity(-5.0f); 
		    casaBody2[chapaSelectCasa2].applyAngularImpulse(-3f, true);
		    if (chapaSelectCasa2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 4){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera2 == 0) velocity = velocity.scl(1.5f);
			else velocity = velocity.scl(1.4f);
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		    }else{
			fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody2[chapaSelectFuera2].setAngularVelocity(-5.0f); 
		    fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3f, true);
		    if (chapaSelectFuera2 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
		if (turno == 5){
		    //------Solo con la habilidad el valor va al tope
		    if (tiroBanana){
			if (chapaSelectFuera3 == 0) velocity = velocity.scl(1.5f);
			else velocity = velocity.scl(1.4f);
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		    }else{
			fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
		    }		    	 
		    fueraBody3[chapaSelectFuera3].setAngularVelocity(-5.0f); 
		    fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3f, true);
		    if (chapaSelectFuera3 == 0) reproducirSonido(4, vectorTotal);
			else reproducirSonido(5, vectorTotal);
		}
	}
			
	
	// mul scales the pooled vector in place, so velocity is still the pooled object here. It goes
	// back to the pool only after every setLinearVelocity call has read it.
	Vector2Pool.recycle(velocity);
		
	if (turno == 1) {
  	  //----- Reiniciamos el sprite de la banana
  	  selShotBanana.setVisible(false);
  	  // Turns 1 and 3 share the local shot cleanup; turns 2, 4 and 5 share the visitor one.
  	  quitarShotLocal();
  	  quitarChapasLocal();
	}
  
	if (turno == 2) {
       //----- Reiniciamos el sprite de la banana
   	  selShotBanana.setVisible(false);
   	  quitarShotVisit();
   	  quitarChapasVisit();
	}
  
	if (turno == 3) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotLocal();
 	  quitarChapasLocal2();
	}
  
	if (turno == 4) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotVisit();
 	  quitarChapasVisit2();
	}
  
	if (turno == 5) {
       //----- Reiniciamos el sprite de la banana
 	  selShotBanana.setVisible(false);
 	  quitarShotVisit();
 	  quitarChapasVisit3();
	}
  
	
	
	//----- Sacamos el joystick de la pantalla
	analogOnScreenControl.setPosition(2000.0f, 2000.0f);
	
	// These flags are set last, once the body is already moving and the touch areas are gone.
	enMovimiento = true;
	yaLanzo = true;
    }


	/**
	 * Codes 1 to 13 each pick one sound; any other code plays nothing. When musica is false
	 * everything is silent.
	 */
	public void reproducirSonido(int sonido,float volumen)
	{
		if(musica)
		{
			if(sonido==1)
			{
				golSound.setVolume(volumen*0.6f);
				golSound.play();
			}
			if(sonido==2)
			{
				tarjetaSound.setVolume(volumen*0.4f);
				tarjetaSound.play();
			}
			if(sonido==3)
			{
				averiaSound.setVolume(volumen*0.5f);
				averiaSound.play();
			}
			if(sonido==4)
			{
				chapaFuerteSound.setVolume(volumen);
				chapaFuerteSound.play();
			}
			if(sonido==5)
			{				
				chapaFlojoSound.setVolume(volumen);
				chapaFlojoSound.play();
			}
			if(sonido==6)
			{				
				balonSound.setVolume(volumen);
				balonSound.play();
			}
			if(sonido==7)
			{
				pitidoCortoSound.setVolume(volumen);
				pitidoCortoSound.play();
			}
			if(sonido==8)
			{
				pitidoLargoSound.setVolume(volumen*0.5f);
				pitidoLargoSound.play();
			}			
			if(sonido==9)
			{
				Random rand = new Random();
				rand.nextInt(5);

				// el volumen de la lluvia depende de la meteorología
				float aux=0.0f;
				// Rain ignores volumen: meteo 1 is faint, meteo 2 is louder, and any other value
				// plays at volume 0.
				if(meteo==1)
					aux=0.025f;
				if(meteo==2)
					aux=0.1f;
				lluvia.setVolume(aux);
				lluvia.play();
			}
			if(sonido==10)
			{				
				// The corner sound always plays at a fixed 0.1, whatever volumen is.
				corner.setVolume(0.1f);
				corner.play();
			}
			if(sonido==11)
			{				
				click.setVolume(volumen);
				click.play();
			}			
			if(sonido==12)
			{				
				star1Sound.setVolume(volumen);
				star1Sound.play();
			}
			if(sonido==13)
			{				
				star3Sound.setVolume(volumen);
				star3Sound.play();
			}
		}
	}


	// BORRADO DE LAS PAREDES
	private void deleteParedes()
	{
		// Only N-1 bodies exist per side because N wall points make N-1 segments.
		int num1=etapa.getNumParedesIzq()-1;
		int num2=etapa.getNumParedesDer()-1;
		for(int h=0;h<num1;h++)
			mPhysicsWorld.destroyBody(paredesIzqBody[h]);
		for(int h=0;h<num2;h++)
			mPhysicsWorld.destroyBody(paredesDerBody[h]);
	}


	// INICIALIZA PAREDES, FUERAS, META, OBJETIVOS, VOLANTES...
	private void initRacetrackBorders()
	{
		VertexBufferObjectManager v = getVertexBufferObjectManager();

		// A stage with N objectives gets N array slots, but the loop below fills only indices 0 to
		// N-2, so the last slot stays null.
		objetivos = new Rectangle[etapa.getNumObjetivos()];
		anchoObjetivos = new int[etapa.getNumObjetivos()];

		for(int h=0;h<etapa.getNumObjetivos()-1;h++){
			float length1=Math.abs(etapa.getObjetivos()[h].getPunto1().getX()-etapa.getObjetivos()[h].getPuntoCentro().getX());
			float length2=Math.abs(etapa.getObjetivos()[h].getPunto1().getY()-etapa.getObjetivos()[h].getPuntoCentro().getY());

			float longitud=(float) Math.sqrt((double) (length1*length1+length2*length2));

			float aux1=0.0f;
			float aux2=0.0f;
			if(etapa.getEtapa()==2){
				aux1=1.1f;
				aux2=0.9f;
				// Stage 2 scales by 1.1 above 200 and by 0.9 above 220, then clamps to at least
				// 100. For example 210 becomes 231 and then 207.9, and 60 becomes 100.
				if(longitud>200){
					longitud=longitud*aux1;
				}
				if(longitud>220){
					longitud=longitud*aux2;
				}
				//menor que 100 igual a 100
				if(longitud<100){
					longitud=100;
				}
			}else{
				aux1=1.3f;
				aux2=0.9f;
				// On other stages everything is scaled up (1.3 above 200, 1.4 otherwise), then
				// shrunk by 0.9 above 220 and clamped to at least 140. For example 180 becomes 252
				// and then 226.8, and 50 becomes 70 and then 140.
				if(longitud>200){
					longitud=longitud*aux1;
				}else{
					longitud=longitud*1.4f;
				}

				if(longitud>220){
					longitud=longitud*aux2;
				}
				//menor que 140 igual a 140
				if(longitud<140){
					longitud=140;
				}
			}

			anchoObjetivos[h]=Math.round(longitud);

			// The objective is a square of side longitud centred on puntoCentro, so its corner
			// sits half a side back on each axis.
			float x=etapa.getObjetivos()[h].getPuntoCentro().getX()-(longitud/2);
			float y=etapa.getObjetivos()[h].getPuntoCentro().getY()-(longitud/2);

			objetivos[h]=new Rectangle(x,y,longitud,longitud,v);
		}

		// PUERTOS
		puertos = new Line[etapa.getNumPuertos()];
		for(int h=0;h<etapa.getNumPuertos();h++){
			puertos[h] = new Line(etapa.getPuertos()[h].getX1(),etapa.getPuertos()[h].getY1(),
					etapa.getPuertos()[h].getX2(),etapa.getPuertos()[h].getY2(), v);
			puertos[h].setColor(Color.WHITE);			
		}

		// VOLANTES
		volantes = new Line[etapa.getNumVolantes()];
		for(int h=0;h<etapa.getNumVolantes();h++){
			volantes[h] = new Line(etapa.getVolantes()[h].getX1(),etapa.getVolantes()[h].getY1(),
					etapa.getVolantes()[h].getX2(),etapa.getVolantes()[h].getY2(), v);
			volantes[h].setColor(Color.WHITE);
		}


		// META
		meta= new Rectangle(etapa.getMeta().getX1(),etapa.getMeta().getY1(),etapa.getMeta().getX2(),etapa.getMeta().getY2(),v);
		meta.setColor(Color.WHITE);


		// FUERAS
		fuerasIzq = new Line[etapa.getNumIzq()];
		// The edge is a polyline: N points give N-1 segments, so the last array slot stays null.
		for(int h=0;h<etapa.getNumIzq()-1;h++)
			fuerasIzq[h] = new Line(etapa.getFuerasIzq()[h].getX(),etapa.getFuerasIzq()[h].getY(),
					etapa.getFuerasIzq()[h+1].getX(),etapa.getFuerasIzq()[h+1].getY(), v);

		fuerasDer = new Line[etapa.getNumDer()];
		for(int h=0;h<etapa.getNumDer()-1;h++)
			fuerasDer[h] = new Line(etapa.getFuerasDer()[h].getX(),etapa.getFuerasDer()[h].getY(),
					etapa.getFuerasDer()[h+1].getX(),etapa.getFuerasDer()[h+1].getY(), v);      

		// PAREDES
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

		paredesIzq = new Line[etapa.getNumParedesIzq()];
		paredesIzqBody = new Body[etapa.getNumParedesIzq()];
		// Wall bodies fill only indices 0 to N-2, the same range deleteParedes destroys. Keep the
		// two loops in step or a null body gets destroyed.
		for(int h=0;h<etapa.getNumParedesIzq()-1;h++){
			paredesIzq[h] = new Line(etapa.getParedesIzq()[h].getX(),etapa.getParedesIzq()[h].getY(),
					etapa.getParedesIzq()[h+1].getX(),etapa.getParedesIzq()[h+1].getY(), v);
			paredesIzqBody[h] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[h], wallFixtureDef);
		}

		paredesDer = new Line[etapa.getNumParedesDer()];
		paredesDerBody = new Body[etapa.getNumParedesDer()];
		for(int h=0;h<etapa.getNumParedesDer()-1;h++){
			paredesDer[h] = new Line(etapa.getParedesDer()[h].getX(),etapa.getParedesDer()[h].getY(),
					etapa.getParedesDer()[h+1].getX(),etapa.getParedesDer()[h+1].getY(), v);
			paredesDerBody[h] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesDer[h], wallFixtureDef);
		}

	}




	// método de inicialización
	@Override
	public void onGameCreated()
	{
		super.onGameCreated();
	}			

	// MENU, POWER y BACK pausan el juego; BACK además cierra la aplicación
	@Override
	public boolean onKeyDown(int pKeyCode,KeyEvent pEvent) {
		boolean flag=true;
		// Only the key-down action of these three keys is consumed (returns true); every other key
		// goes to the default handling.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) 
		{
			if(null!= mEngine && mEngine.isRunning())
			{
				mScene.setChildScene(mPauseScene, false, true, true);

				// Physics forces are cleared only while a race is in progress (jugando), because
				// the world may hold no race bodies otherwise.
				if(pKeyCode!=KeyEvent.KEYCODE_BACK)
				{
					if(jugando){
						mPhysicsWorld.clearForces();					
						mPhysicsWorld.reset();
					}				
					System.gc();
					mScene.setIgnoreUpdate(true);				
					mEngine.stop();
				}

				if(pKeyCode==KeyEvent.KEYCODE_BACK){
					if(jugando){
						mPhysicsWorld.clearForces();						
						mPhysicsWorld.reset();
					}				
					System.gc();
					mScene.setIgnoreUpdate(true);

					if(null!= mEngine && mEngine.isRunning())
						mEngine.stop();
					

					// BACK ends the whole process once the engine is stopped.
					System.exit(0);					
				}
			}
			else
			{
				// A press while the engine is stopped acts as resume: it drops the pause scene and
				// restarts updates.
				if(null!= mScene){
					mScene.clearChildScene();
					mScene.setIgnoreUpdate(false);
					if(null!= mEngine && !mEngine.isRunning())
						mEngine.start();
				}
			}
			return flag;
		}
		else
		{			   
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}



	// OnPause
	@Override
	protected void onPause() {
		super.onPause();

		// mScene and mPauseScene exist only after loading, so pausing is skipped before then.
		if(this.isGameLoaded())
		{
			if(jugando){				
				mPhysicsWorld.clearForces();
				mPhysicsWorld.reset();
			}

			System.gc();
			mScene.setIgnoreUpdate(true);
			mScene.setChildScene(mPauseScene, false, true, true);

			if(null!= mEngine && mEngine.isRunning())
				mEngine.stop();
		}
	}

	// OnResume

	@Override
	protected  synchronized void onResume()
	{

		if (this != null) 
		{
			super.onResume();
		}
		System.gc();


		// The pause overlay is removed and the engine restarted only once the game has loaded.
		if(this.isGameLoaded())
		{
			mScene.clearChildScene();
			mScene.setIgnoreUpdate(false);

			if(null!= mEngine && !mEngine.isRunning())
				mEngine.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(this.isGameLoaded()){
			System.exit(0);
		}

	}
}
