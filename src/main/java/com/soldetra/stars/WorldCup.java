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
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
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
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener;
import org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;

/**
 * Game activity that also listens for scene touches, scrolling and pinch zoom, so the camera can
 * be panned and zoomed by touch.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
	
	/**
	 * Name of the SharedPreferences file used to store settings.
	 */
	public final static String parametros = "ParamsFormulaMachine"; // Para guardar los parámetros

	/**
	 * Logical resolution of the scene; all positions and the camera bounds below are in these
	 * units.
	 */
	private static final int CAMERA_WIDTH = 1000;
	private static final int CAMERA_HEIGHT = 600;
	private static final int CAR_SIZE = 64;
	private static final int OBSTACLE_SIZE = 32;
	
	// ===========================================================
	// Fields
	// ===========================================================
	/**
	 * A ZoomCamera is needed because pinch gestures change its zoom factor.
	 */
	private ZoomCamera mSmoothCamera;
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	
	private BitmapTextureAtlas starTexture;
	//TEXTURAS DE OBJETOS
	private ITextureRegion starTextureRegion;
	
	private BitmapTextureAtlas paseTexture;
	private ITextureRegion paseTextureRegion;
	
	private BitmapTextureAtlas paseGoalTexture;
	private ITextureRegion paseGoalTextureRegion;
	
	private BitmapTextureAtlas shotCasa1Texture;
	private ITextureRegion shotCasa1Region;
	
	private BitmapTextureAtlas shotCasa2Texture;
	private ITextureRegion shotCasa2Region;
	
	private BitmapTextureAtlas shotCasa3Texture;
	private ITextureRegion shotCasa3Region;
	
	private BitmapTextureAtlas shotBananaTexture;
	private ITextureRegion shotBananaRegion;
	
	private BitmapTextureAtlas interrogacionTexture;
	private ITextureRegion interrogacionTextureRegion;
	
	private BitmapTextureAtlas mRacetrackTexture;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	private BitmapTextureAtlas mBoxTexture;
	private BitmapTextureAtlas mBoxNieveTexture;
	BitmapTextureAtlas tierraTexture;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private ITextureRegion mBoxNieveTextureRegion;
	private ITextureRegion mBoxTextureRegion;
	ITextureRegion tierraTextureRegion;
	BitmapTextureAtlas relojTexture;
	ITextureRegion relojTextureRegion;
	private BitmapTextureAtlas masunoTexture;
	private ITextureRegion masunoTextureRegion;
	private BitmapTextureAtlas menu2Texture;
	private BitmapTextureAtlas menosunoTexture;
	private ITextureRegion menosunoTextureRegion;
	private BitmapTextureAtlas hudLluviaTexture;
	private ITextureRegion hudLluviaRegion;
	private BitmapTextureAtlas hudLluviaFTexture;
	private ITextureRegion hudLluviaFRegion;
	private BitmapTextureAtlas hudCiclistasTexture;
	private ITextureRegion hudCiclistasRegion;
	private BitmapTextureAtlas hudPendienteSubiendoTexture;
	private ITextureRegion hudPendienteSubiendoRegion;
	private BitmapTextureAtlas hudPendienteBajandoTexture;
	private ITextureRegion hudPendienteBajandoRegion;
	private BitmapTextureAtlas sel1Texture;
	private ITextureRegion sel1TextureRegion;
	private BitmapTextureAtlas sel2Texture;
	private ITextureRegion sel2TextureRegion;
	private BitmapTextureAtlas sel3Texture;
	private BitmapTextureAtlas flechaIzqTexture;
	private BitmapTextureAtlas flechaDerTexture;
	/**
	 * Left and right arrow regions are shared by the home, laps and stats selectors.
	 */
	private ITextureRegion flechaIzqTextureRegion;
	private ITextureRegion flechaDerTextureRegion;
	private ITextureRegion sel3TextureRegion;
	BitmapTextureAtlas cesped1Texture;
	BitmapTextureAtlas cesped2Texture;
	BitmapTextureAtlas cesped3Texture;
	BitmapTextureAtlas cesped4Texture;
	BitmapTextureAtlas cesped5Texture;
	BitmapTextureAtlas cesped6Texture;
	BitmapTextureAtlas cesped7Texture;
	BitmapTextureAtlas cesped8Texture;
	BitmapTextureAtlas cesped9Texture;
	ITextureRegion cesped1TextureRegion;
	ITextureRegion cesped2TextureRegion;
	ITextureRegion cesped3TextureRegion;
	ITextureRegion cesped4TextureRegion;
	ITextureRegion cesped5TextureRegion;
	ITextureRegion cesped6TextureRegion;
	ITextureRegion cesped7TextureRegion;
	ITextureRegion cesped8TextureRegion;
	ITextureRegion cesped9TextureRegion;
	private BitmapTextureAtlas sombraTexture;
	private ITextureRegion sombraTextureRegion;
	private BuildableBitmapTextureAtlas nextStageTexture;
	private TiledTextureRegion nextStageTextureRegion;
	private BitmapTextureAtlas menuTexture;
	private BitmapTextureAtlas fullTexture;
	private BitmapTextureAtlas bananaTexture;
	private BitmapTextureAtlas banderaTurnoFueraTexture;
	private CameraScene mPauseScene;
	private StrokeFont mStrokeFontGoles2;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontPeque;
	private StrokeFont mStrokeFontPais;
	private BitmapTextureAtlas chapaTurnoFueraTexture;
	private BuildableBitmapTextureAtlas banderaFueraTexture;
	private BuildableBitmapTextureAtlas chapaFueraTexture;
	private BuildableBitmapTextureAtlas chapaLocalTexture;
	private ITextureRegion mPausedTextureRegion;
	private Font mFont;
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontHudClasi;
	// ===========================================================
	// Vars
	// ===========================================================
	private AnimatedSprite banderaVisit;
	private AnimatedSprite banderaVisit2;
	private AnimatedSprite banderaVisit3;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	/**
	 * The four flag regions are chosen by nationality / 4, and the frame inside each is chosen by
	 * nationality % 4.
	 */
	private TiledTextureRegion flagCasa2TextureRegion;
	private TiledTextureRegion flagCasa3TextureRegion;
	private TiledTextureRegion flagCasa4TextureRegion;
	private ITextureRegion backmenuTextureRegion;
	private BitmapTextureAtlas backmenuTexture;
	private ITextureRegion chapaTurnoFueraTextureRegion;
	//Texturas de los sprites
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;
	private TiledTextureRegion chapaFueraTextureRegion;
	private TiledTextureRegion chapaFuera2TextureRegion;
	private TiledTextureRegion chapaFuera3TextureRegion;
	private TiledTextureRegion chapaFuera4TextureRegion;
	private Sound chapaFlojoSound;
	private Sound chapaFuerteSound;
	private Sprite menu;
	private ITextureRegion menuTextureRegion;
	/**
	 * Holds every club shield. The frame comes from Club.getPosicionImBandera.
	 */
	//para los escudos de los equipos
	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaFueraTextureRegion;
	private AnimatedSprite[] uve;
	private TiledTextureRegion uveTextureRegion;
		// sombra
	private Sprite sombra;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private BuildableBitmapTextureAtlas uveTexture;
	/**
	 * Each team's sprites are indexed 0 to numChapas-1. fuera, casa2, fuera2 and fuera3 can be the
	 * shooter's team, while casa is only ever charged as an opponent.
	 */
	//Guardan los sprites de las chapas de los jugadores
	private AnimatedSprite[] fuera, fuera2, fuera3, casa, casa2;
	/**
	 * Built by initChapasHud at 0,542 with scale 0.9. They must exist before initBanderas
	 * re-stacks them above the flags.
	 */
	//Guardan los sprites del HUD
	private AnimatedSprite[] fueraHud, fueraHud2, fueraHud3, casaHud, casaHud2;
	AnimatedSprite banderaMenu2, banderaMenu;

	private Sprite menu2, full;
	private ITextureRegion fullTextureRegion;
	
	private Rectangle selSound;
	private AnimatedSprite banderaLocal;
	private AnimatedSprite banderaLocal2;
	
	private Sprite backmenu;
	private BitmapTextureAtlas selShotTexture;
	private ITextureRegion selShotTextureRegion;
	private Sprite shotCasa1, shotCasa2, shotCasa3, shotBanana, selShot, selShotBanana, sel3;
	private Sprite clasi;
	private BitmapTextureAtlas clasiTexture;
	private ITextureRegion clasiTextureRegion;
	private ITextureRegion menu2TextureRegion;
	private BitmapTextureAtlas chinchetaTexture;
	private ITextureRegion chinchetaTextureRegion;
	private Sound star1Sound;
	private Sound star3Sound;
	private Sound corner;
	private Sound golSound;
	private Sound tarjetaSound;
	private Sound lluvia;
	private Sound publico1;
	private Sound publico2;
	private Sound averiaSound;
	private Sound mMusic;
	private Sound balonSound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound click;
	private Text textoLider;
	private Text textoLaps;
	Sprite relojIm;
	
	Etapas etapa;
	AdView adView;
	int anchoObjetivos[];

	AnalogOnScreenControl analogOnScreenControl;
	Rectangle back;
	private ITextureRegion bananaTextureRegion;
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;
    /**
     * Nitro count per cap, one array per team, indexed like that team's sprites.
     */
	int[] bananasLocal;
	int[] bananasLocal2;
	Text bananasText;
	/**
	 * One nationality flag per chapa for each of the five clubs. They are built in initBanderas
	 * and start hidden.
	 */
	AnimatedSprite[] banderaJugCasa;
	AnimatedSprite[] banderaJugCasa2;
	AnimatedSprite[] banderaJugFuera;
	AnimatedSprite[] banderaJugFuera2;
	AnimatedSprite[] banderaJugFuera3;
	private ITextureRegion banderaTurnoFueraTextureRegion;
	/**
	 * One flag per player, indexed like the matching player array. Only players whose flag is true
	 * enter rellenarPosicionesLiderCRI.
	 */
    /**
     * Finished flag per cap. A finished cap is placed at its stored home and no longer updates its
     * target or scores the finish.
     */
	boolean[] casaAcabo;
	boolean[] casaAcabo2;
	private Body[] casaBody;
	private Body[] casaBody2;
	AnimatedSprite casaMenu;
	AnimatedSprite casaMenu2;
	BitmapTextureAtlas cespedTexture;
	ITextureRegion cespedTextureRegion;
    /**
     * Per-cap "already thrown" flag for each team. A cap with this set ignores touches.
     */
	boolean[] chapaLanzoL;
	boolean[] chapaLanzoL2;
	boolean[] chapaLanzoV;
	boolean[] chapaLanzoV2;
	boolean[] chapaLanzoV3;
	private int chapaTurnoL;
	private int chapaTurnoL2;
	private int chapaTurnoV;
	private int chapaTurnoV2;
	private int chapaTurnoV3;
	Text ciclista1V;
	Text ciclista1Y;
	Text ciclista2V;
	Text ciclista2Y;
	Text ciclista3V;
	Text ciclista3Y;
	Text ciclistaText;
	//Equipos de los cruces
	Club clubFuera;
	Club clubFuera2;
	Club clubFuera3;
	Club clubLocal;
	Club clubLocal2;
	Club clubStats;
	Text damageText;
	private AnimatedSprite etapaPerfiles;
	private TiledTextureRegion flagCasaTextureRegion;
	Sprite flechaDer1;
	Sprite flechaDer12;
	Sprite flechaDer22;
	Sprite flechaDerStats;
	Sprite flechaIzq1;
	Sprite flechaIzq12;
	Sprite flechaIzq22;
	Sprite flechaIzqStats;
	Sprite flechaRacersDer;
	Sprite flechaRacersIzq;
	Vector2 freno;
	boolean[] fueraAcabo;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	private Body[] fueraBody;
	private Body[] fueraBody2;
	private Body[] fueraBody3;
	Line[] fuerasDer;
	Line[] fuerasIzq;
	//HUD que muestra los ciclistas...
	private Sprite hudCiclistas;
	private Sprite hudLluvia;
	private Sprite hudLluviaF;
	private Sprite hudPendienteBajando;
	private Sprite hudPendienteSubiendo;
	// ===========================================================
	// Fields
	// ===========================================================
	InterstitialAd interstitial;
	Sprite lineas;
	Jugador[] locales;
	Jugador[] locales2;
	AnimatedSprite logo1V;
	AnimatedSprite logo1Y;
	AnimatedSprite logo2V;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3V;
	AnimatedSprite logo3Y;
	AnimatedSprite logoBestTeam;
	    // ===========================================================
	    // Objects
	    // ===========================================================
	private PhysicsWorld mPhysicsWorld;
	private PinchZoomDetector mPinchZoomDetector;
	/**
	 * Zoom factor captured when a pinch begins, so the pinch scales relative to it rather than
	 * compounding on every update.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	private Scene mScene;
	private SurfaceScrollDetector mScrollDetector;
	Rectangle meta;
	Text nombrePais;
	Text nombrePais2;
        /**
         * objetoTipo is parallel to objetos and objetoTocado. numObjetos counts the entries that
         * are filled and attached to the scene.
         */
	int numObjetos;
	Rectangle[] objetivos;
	int[] objetoTipo;
	boolean[] objetoTocado;
    /**
     * Parallel arrays with numObjetos entries. objetoTipo holds 0 repair, 1 nitro, 2 pit stop, 3
     * extra stroke, 4 breakdown, or 5 unresolved. objetoTocado marks an object whose effect has
     * been taken.
     */
	Sprite[] objetos;
	Line[] paredesDer;
	private Body[] paredesDerBody;
	Line[] paredesIzq;
	private Body[] paredesIzqBody;
	Rectangle[] paseBody;
	Text pendienteText;
	Rectangle play;
	Rectangle play2;
	float posBolaX;
	float posBolaY;
	SharedPreferences prefs;
	Text primeroEtapa;
	Sprite publiAbajo;
	Sprite publiArriba;
	BitmapTextureAtlas publiArribaTexture;
	ITextureRegion publiArribaTextureRegion;
	Sprite publiDer;
	Sprite publiIzq;
	BitmapTextureAtlas publiLadoTexture;
	ITextureRegion publiLadoTextureRegion;
	Line[] puertos;
	int queToco;
	Text racersTeamText;
	TimerHandler relojHud;
	TimerHandler relojJuego;
	Rectangle reset;
	Text segundoEtapa;
	/**
	 * These arrays are indexed by prueba and changed in place. cuentaLineaTiro only adds to
	 * valorTiro, apart from setting it to 0 after four hits.
	 */
	float[] targetX;
	float[] targetY;
	Text terceroEtapa;
	Text textoInfo;
	Text textoInfo2;
	private Text time;
	int timePortero;
	int tiroSelect;
    /**
     * The latest scoring contact: queToco 1 mountain, 2 sprint, 3 finish; queEquipoToco the team
     * 1..5; cualToco the cap; numMeta the line index. Each new contact overwrites the previous
     * one.
     */
	boolean tocoAlgo;
	int[] valorTiro;
	//la fuerza que le das al tiro
	float vectorX;
	float vectorY;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	Line[] volantes;
	Text winnerText;
	boolean enZoom = false;
	/**
	 * Club indexes. They are also baked into the editor preference keys, so changing one reads
	 * another club's saved data.
	 */
	/**
	 * The default country indices 0 to 6 are all different, so at start every selection slot
	 * refers to a separate entry.
	 */
	int paisSelectCasa = 0;
	int paisSelectCasa2 = 2;
	int paisSelectStats = 0;
	int etapaSelect = 0;
	int paisSelectFuera = 1;
	int paisSelectFuera2 = 3;
	int paisSelectFuera3 = 4;
	int paisSelectFuera4 = 5;
	int paisSelectFuera5 = 6;
	//si deben modificar el valor de quitarInfo a 0 al cambiar el texto
    /**
     * Zeroed each time a message is put in textoInfo.
     */
	private int quitarInfo = 0;
    /**
     * Set while a thrown cap is still moving. The physics callbacks clear it once the selected cap
     * has stopped, and hit damage only applies while it is set.
     */
	private boolean enMovimiento = false;
	/**
	 * This is the loop bound for the rider searches, so every team array needs at least this many
	 * entries.
	 */
	/**
	 * Players per team. Every gathering loop reads this many entries from each of the five player
	 * arrays, so each array must hold at least this many. With 2, the combined lists hold 10
	 * players.
	 */
	/**
	 * Grid setup and banana top-ups index pieces 0 and 1 directly.
	 */
	/**
	 * Slot count used by every load and save loop. Each club and every players and bananas array
	 * must hold at least this many entries.
	 */
	/**
	 * Every chapa and flag array is sized from this value. The frame offsets in initChapasHud
	 * cover only indices 0 and 1.
	 */
    /**
     * Caps per team. Every per-cap array of every team must hold at least this many entries,
     * because each loop here runs up to numChapas.
     */
	/**
	 * Starts at 2, matching the chapaSelect defaults below.
	 */
	private int numChapas = 2;
	/**
	 * Indices of the selected piece in each group's array; with a default of 2, every array needs
	 * at least three pieces.
	 */
        /**
         * These are the selected driver indexes of the five teams, one per turn. Each indexes its
         * team's Jugador array, its banana array and its flag array.
         */
    /**
     * The selected cap of each team, used as an index into that team's arrays by every physics
     * callback. Each must be below numChapas before a body moves.
     */
	/**
	 * The stats arrows reset all five of these to 0 on every change.
	 */
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	boolean jugando = false;
	/**
	 * Turn from 1 to 5 picks which group (casa, fuera, casa2, fuera2, fuera3) the camera, stick
	 * and slope display follow.
	 */
	/**
	 * The team whose turn it is, 1 to 5; team 1 is the one with on-screen controls.
	 */
	/**
	 * Whose turn the HUD timer shows: 1 home, 2 away, 3 home 2, 4 away 2, 5 away 3. Any other
	 * value makes the timer do nothing.
	 */
	/**
	 * In stage 2, this selects which single team group still has physics bodies to destroy in
	 * deleteChapas, numbered 1 to 5.
	 */
    /**
     * Whose turn it is: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3. It gates touches, body
     * creation in stage type 2, and most per-step rules.
     */
	/**
	 * Whose shot it is: 1 is locales, 2 visitantes, 3 locales2, 4 visitantes2, 5 visitantes3; each
	 * value has its own selection index, body array and banana counter.
	 */
	int turno = 1;
    /**
     * Per-team flag for a throw in progress, in the same 1..5 order as turno. It blocks a second
     * throw and enables ground, finish and hit rules for the selected cap.
     */
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	boolean pulsoShot = false;
	boolean evento = false;
	boolean cargaEvento = false;
	boolean paseBueno = false;
    /**
     * While set, no hit between caps causes damage.
     */
	boolean bolaEnMovimiento = false;
	boolean tocoBola = false;
	boolean expulsado = false;
	boolean musica = true;
	boolean balonSelect = false;
	boolean activadaClasificacion = false;
	private int quitarClasificacion = 0;
	boolean readyToShot = false;
	/**
	 * Weather level: 1 and 2 raise the shot multiplier and set the rain volume, while 0 gives a
	 * silent rain sound.
	 */
	int meteo = 0;
	int terrain = 0;
	int esperaEvento = 0;
	int ultimoEnTocar = 0;
	/**
	 * -1 marks that no piece of that side has touched yet; valid indices start at 0.
	 */
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;
	int golesVisitante = 0;
	int golesLocal = 0;
	int golesVisitante2 = 0;
	int golesLocal2 = 0;
	int numPases = 0;
    /**
     * Once set, extra-stroke and breakdown objects no longer act, and ground and finish contacts
     * are ignored.
     */
	boolean finMatch = false;
	int minutos = 0;
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	/**
	 * Created with the activity, so text can be attached in initMenu2 before any other setup.
	 */
	//Hud Pantalla Principal Seleccion Equipos
	/**
	 * The HUD is created with the activity, so it exists before the camera and scene are built.
	 */
	HUD hud = new HUD();
	/**
	 * Measured in 0.1 s timer ticks, 13 is 1.3 s.
	 */
	int timeEspera = 13;
	/**
	 * espera starts one past timeEspera so the equality check stays false until a shot resets
	 * espera to 0.
	 */
	/**
	 * Field initializers run in textual order, so espera starts at timeEspera + 1 = 14; changing
	 * timeEspera later does not update it.
	 */
	int espera = timeEspera + 1;
	//Fase del Campeonato
    /**
     * Stage type 2 builds bodies only for the team on turn. Any other value builds them for all
     * five teams.
     */
	int tipoEtapa = 0;
	//Var que se selecciona la camiseta del equipo en el Hud
	boolean shirtLocal = true;
	boolean shirtVisit = true;
	boolean puertoGanado = false;
	boolean volanteGanado = false;
    /**
     * Exit flags. Any of the four blocks pickups, ground damage, scoring lines and hit damage.
     * Target tracking is blocked only by seSalio and seDirty.
     */
	boolean seSalio = false;
	boolean salio = false;
	boolean seDirty = false;
	boolean dirty = false;
	boolean tocaMenosUno = false;
	boolean tocaMasUno = false;
	boolean tiroBanana = false;
	int ultimoTurno = 0;
	boolean pensando = false;
	boolean haTirado = false;
	int dificultad = 0;
	/**
	 * -1 means nothing was touched; it is reset after every turn end.
	 */
	/**
	 * -1 means nothing touched yet.
	 */
	int queEquipoToco = -1;
	int cualToco = -1;
	int numMeta = 0;
	String nomCiclistaMeta = "";
	boolean algunaFuera = false;
	boolean yaLanzo = false;
	/**
	 * Each of these holds -1 until a rider index or team id is assigned. While it stays -1, that
	 * rank is skipped.
	 */
	/**
	 * -1 means no player holds the slot. A slot changes only when the candidate has points above
	 * zero, so otherwise it keeps its previous value.
	 */
	/**
	 * A value of -1 means no result yet. guardaVueltaStats only records a leader when primero is 0
	 * to 3, and only records a team when primeroTeam equals the local club's team number.
	 */
	/**
	 * Race results read by guardaVueltaFinalStats; values from 0 to 3 count as a podium-style
	 * result.
	 */
	/**
	 * -1 means the position is not yet assigned.
	 */
	int primero = -1;
	int segundo = -1;
	int tercero = -1;
	int primeroV = -1;
	int segundoV = -1;
	int terceroV = -1;
	/**
	 * Start at -1. guardaDatosVuelta stores whatever these hold after rellenarPosicionesEquipos.
	 */
	int primeroTeam = -1;
	int segundoTeam = -1;
	int terceroTeam = -1;
	boolean contrareloj = false;
	int objetivoLanzando = 0;
	boolean alLadoCompy = false;
	//Indicador de las chapas cargadas
    /**
     * Set only after all five teams have been built.
     */
	boolean chapasCreadas = false;
	/**
	 * Stays between 1 and 3. It is part of every stats key, so each lap count keeps its own
	 * record.
	 */
	int numLaps = 2;
    /**
     * Shared by all caps. While set, no cap of any team takes ground damage.
     */
	boolean tocaTierra = false;
	int contadorPubli = 14;
	boolean cargandoPubli = false;
	boolean cerroPubli = false;

	@Override
	@SuppressLint("NewApi")
	protected void onSetContentView() {
	    // Surface view filling the screen, banner ad in the top right corner
	    FrameLayout frameLayout = new FrameLayout(this);

	    // Layout for the root container, filling the whole window.
	    final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.FILL_PARENT,
	            FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);

	    // The banner wraps its own size and sits in the top right corner above the game.
	    final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.WRAP_CONTENT,
	            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
	            | Gravity.TOP);

	    
				adView = new AdView(this);
	            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	            
	            // Buckets are checked on the masked screen size: large gets LARGE_BANNER, normal
	            // and small get BANNER, and any other bucket (xlarge or undefined) falls through
	            // to LARGE_BANNER.
	            if ((getResources().getConfiguration().screenLayout &
		               Configuration.SCREENLAYOUT_SIZE_MASK) ==
		                   Configuration.SCREENLAYOUT_SIZE_LARGE){
	            	adView.setAdSize(AdSize.LARGE_BANNER);
	            }else if ((getResources().getConfiguration().screenLayout &
			               Configuration.SCREENLAYOUT_SIZE_MASK) ==
			                   Configuration.SCREENLAYOUT_SIZE_NORMAL){
		            	adView.setAdSize(AdSize.BANNER);
		     }else if ((getResources().getConfiguration().screenLayout &
				               Configuration.SCREENLAYOUT_SIZE_MASK) ==
				                   Configuration.SCREENLAYOUT_SIZE_SMALL){
			            	adView.setAdSize(AdSize.BANNER);
			     }else adView.setAdSize(AdSize.LARGE_BANNER);
	            
	            // Made visible before the first load, so the banner shows as soon as an ad
	            // arrives.
	            adView.setVisibility(View.VISIBLE);
	            adView.refreshDrawableState();
	            // Requests from the emulator are marked as test requests and receive test ads;
	            // real devices get normal ads.
	            AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .build();
	            adView.loadAd(adRequest);    
	            
	            // View.setLayerType only exists from API 11, so the call is guarded on SDK_INT
	            // above 10; without the guard older devices would fail with NoSuchMethodError,
	            // which is also why the method carries the NewApi suppression.
	            if (Build.VERSION.SDK_INT > 10) {
	                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	            }     
 
	    
	    
	    // The surface view is created here instead of by the base activity, so the renderer must
	    // be attached before it goes into the layout; mEngine already exists because
	    // onCreateEngineOptions runs before this.
	    this.mRenderSurfaceView = new RenderSurfaceView(this);
	    mRenderSurfaceView.setRenderer(mEngine, this);
	    final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.FILL_PARENT,
	            FrameLayout.LayoutParams.FILL_PARENT);
	    // Centred so the surface stays in the middle if the engine letterboxes it.
	    surfaceViewLayoutParams.gravity = Gravity.CENTER;
	    
	    frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	    // FrameLayout draws children in the order they were added, so the banner must be added
	    // after the render surface to appear on top of the game.
	    frameLayout.addView(adView, adViewLayoutParams);

	    // Replaces the base activity's default content view with this container holding the
	    // surface and the banner.
	    this.setContentView(frameLayout, frameLayoutLayoutParams);
	    
	    
	    // Create an interstitial and load it
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    // The anonymous Runnable can only capture a final local, hence the final alias of the same
	    // request object.
	    final AdRequest adRequest2 = adRequest1;
	    
	    // The first interstitial load is posted to the UI thread; later loads come from
	    // onAdClosed, which the ads library delivers on the UI thread as well.
	    runOnUiThread(new Runnable() {
			@Override
		    public void run() {
				interstitial.loadAd(adRequest2);	
	    	}});
	    
	    // After each close a fresh interstitial is requested, so one is normally loaded by the
	    // next time it is shown.
	    interstitial.setAdListener(new AdListener(){
	    	@Override
	    	public void onAdClosed() {
	    		requestNewInterstitial();
	    		// cerroPubli is only raised while cargandoPubli is set, so closing an ad shown
	    		// outside that flow leaves the game state untouched.
	    		if (cargandoPubli) cerroPubli=true;
	    	} 
	    	});
	    
	}
	
	
	// INTERSTITIAL
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	}
	
	
	/**
	 * Always reports a connection; nothing here checks the network.
	 */
	public boolean isOnline() {
		return true;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Esto se ejecuta el primero antes de onCreateResources y onCreateScene
		
		
		this.mSmoothCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT); // Creamos la camara
		// Bounds are (xMin, yMin, xMax, yMax): -150..1050 by -150..750, a 1200 by 900 area around
		// the 1000 by 600 view, wider by 150 on the left but only 50 on the right.
		mSmoothCamera.setBounds(-150, -150, CAMERA_WIDTH + 50, CAMERA_HEIGHT + 150); // fijamos los limites del mundo
		// With bounds enabled, scrolling and zooming clamp the camera so the visible area never
		// leaves that rectangle.
		mSmoothCamera.setBoundsEnabled(true);
		// Starts centred on the middle of the 1000 by 600 view, so at zoom 1 it shows exactly
		// 0..1000 by 0..600.
		mSmoothCamera.setCenter(500, 300);
		// Landscape is fixed and the ratio policy keeps the 5:3 aspect of CAMERA_WIDTH by
		// CAMERA_HEIGHT, letterboxing on screens with another aspect.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);
		// Multi-touch is required for the pinch-zoom detector to receive two fingers at once.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// Sound and music must be enabled in the engine options before any Sound or Music can be
		// loaded in onCreateResources.
		engineOptions.getAudioOptions().setNeedsSound(true); //Activamos la propiedad para poder reproducir sonidos
		engineOptions.getAudioOptions().setNeedsMusic(true); //Activamos la propiedad para poder reproduccir música
		
		return engineOptions;
	}


	/**
	 * Runs once, before any scene is built. Each atlas or font must be loaded here before a sprite
	 * or text draws from it, or it has no texture data on the GPU. Sound loads that fail leave
	 * their field null.
	 */
	@Override
	public void onCreateResources() {

    	/* StrokeFonts */
		ITexture strokeFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The arguments after the size are: antialiasing, fill colour, stroke width in pixels,
		// stroke colour. This font draws white glyphs with a 2 px black outline.
		this.mStrokeFont = new StrokeFont(getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
		this.mStrokeFont.load();
		
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
		
		ITexture strokeFontTexture2 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The final true is AndEngine's strokeOnly flag: only the outline is drawn, so the black
		// fill colour does not show and the glyphs render as white outlines. The later fonts
		// ending in true behave the same way.
		this.mStrokeFontPeque = new StrokeFont(getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
		this.mStrokeFontPeque.load();
		
		// Goles
		ITexture strokeFontTexture3 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontGoles = new StrokeFont(getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
		this.mStrokeFontGoles.load();
		
		ITexture strokeFontTexture8 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontGoles2 = new StrokeFont(getFontManager(), strokeFontTexture8, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
		this.mStrokeFontGoles2.load();
		
		// textos grandes
		ITexture strokeFontTexture4 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Glyphs are drawn into the 256x256 texture as they are first used. At 72 px plus a 2 px
		// stroke, only about a 3x3 grid of glyph cells fits, roughly nine distinct characters.
		// Longer or more varied text in this font can run out of space.
		this.mStrokeFontBig = new StrokeFont(getFontManager(), strokeFontTexture4,Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, new Color(1, (float) 0.8, (float) 0.1), 2, Color.BLACK);
		this.mStrokeFontBig.load();
		
		// textos medianos paises
		ITexture strokeFontTexture5 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Colour components are floats from 0 to 1 (red 1, green 0.8, blue 0.1), the same fill as
		// mStrokeFontBig at a smaller size.
		this.mStrokeFontPais = new StrokeFont(getFontManager(), strokeFontTexture5,Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, new Color((float) 1, (float) 0.8, (float) 0.1), 2, Color.BLACK);
		this.mStrokeFontPais.load();
		
		ITexture strokeFontTexture7 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHud = new StrokeFont(getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
		this.mStrokeFontHud.load();
		
		ITexture strokeFontTexture9 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHudClasi = new StrokeFont(getFontManager(), strokeFontTexture9, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 24, true, Color.BLACK, 2, Color.WHITE, true);
		this.mStrokeFontHudClasi.load();
    	
    	
        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        // The "gfx/" base path set just above is prefixed to every asset name below, so it must be
        // set before the first createFromAsset call. Each region is placed at (0, 0) of its own
        // atlas, so an atlas must be at least as large as its image.
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
        
        // Textura estrella.
        starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(starTexture, this, "herramienta.png", 0, 0);
        bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bananaTexture, this, "platano.png", 0, 0);
        chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chinchetaTexture, this, "boxes.png", 0, 0);
        masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(masunoTexture, this, "masuno.png", 0, 0);
        menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menosunoTexture, this, "averia.png", 0, 0);
        interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(interrogacionTexture, this, "interrogacion.png", 0, 0);
        // Creating a region only records where its image sits. The pixels reach the GPU when the
        // atlas is loaded, so each atlas is loaded after its regions are added.
        starTexture.load();
        bananaTexture.load();
        chinchetaTexture.load();
        masunoTexture.load();
        menosunoTexture.load();
        interrogacionTexture.load();
        this.mBitmapTextureAtlas.load();
        
        // Flechas izquierda y derecha
    	flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flechaIzqTexture, this, "flechaizq.png", 0, 0);
    	flechaIzqTexture.load();
    	flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flechaDerTexture, this, "flechader.png", 0, 0);
    	flechaDerTexture.load();

        // A buildable atlas positions its sources itself. Both chapas.png and chapas2.png are
        // packed into this 1024x1024 atlas, so together they must fit in it, including the spacing
        // the builder adds.
        chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Splits the image into 4 columns and 3 rows: 12 tiles, each a quarter of the image width
        // and a third of its height. For example, a 512x384 image gives 128x128 tiles. Tile
        // indices run row by row from 0 to 11.
        chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
        try {
            // The builder arguments are border spacing, spacing between sources and padding per
            // source. The 1 px gap keeps bilinear filtering from sampling a neighbouring image.
            // build() has to run before load(), because tiled regions get their positions only
            // during the build. If the build fails, the exception is printed and the load below
            // still runs.
            chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        chapaLocalTexture.load();

        chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The same chapas.png is split as 8 columns by 1 row here. Tile sizes and indices
        // therefore differ from chapaLocalTextureRegion: each tile is an eighth of the image width
        // and its full height.
        chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        chapaFueraTexture.load();

        // Each shot image gets its own 300x300 atlas, loaded on its own. The images must be no
        // larger than 300x300.
        shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa1Texture, this, "shot1.png", 0, 0);
        shotCasa1Texture.load();
        shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa2Texture, this, "shot2.png", 0, 0);
        shotCasa2Texture.load();
        shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa3Texture, this, "shot3.png", 0, 0);
        shotCasa3Texture.load();
        shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotBananaTexture, this, "shotbanana.png", 0, 0);
        shotBananaTexture.load();
        selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selShotTexture, this, "selectshot.png", 0, 0);
        selShotTexture.load();

        clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(clasiTexture, this, "clasificaciones.png", 0, 0);
        clasiTexture.load();

        hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        hudCiclistasTexture.load();
        hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        hudPendienteSubiendoTexture.load();
        hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        hudPendienteBajandoTexture.load();
        hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudLluviaTexture, this, "lluvia.png", 0, 0);
        hudLluviaTexture.load();
        hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        hudLluviaFTexture.load();

        banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 4x4 grid: 16 tiles, indexed 0 to 15 row by row.
        banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaCasaTexture, this, "logos.png", 4, 4);
        try {
            banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        banderaCasaTexture.load();

        banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The four flag strips share one buildable atlas. Each is split into 4 tiles in a single
        // row, so each flag region has tile indices 0 to 3. All four images must fit together in
        // the 1024x1024 atlas.
        flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag.png", 4, 1);
        flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag2.png", 4, 1);
        flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag3.png", 4, 1);
        flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag4.png", 4, 1);
        try {
            banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        banderaFueraTexture.load();

        banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        banderaTurnoFueraTexture.load();

        nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 7 columns by 2 rows: 14 tiles, indexed 0 to 13. The first row is 0 to 6 and the second
        // is 7 to 13.
        nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nextStageTexture, this, "perfileswc.png", 7, 2);
        try {
            nextStageTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        nextStageTexture.load();

        uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Two tiles side by side, index 0 and index 1.
        uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(uveTexture, this, "sino.png", 2, 1);
        try {
            uveTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        uveTexture.load();

        chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        chapaTurnoFueraTexture.load();

    	// Sombra
        sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sombraTexture, this, "sombra.png", 0, 0);
        sombraTexture.load();
    	
    	menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
    	menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTexture, this, "menuinicialvuelta.png", 0, 0);
    	menuTexture.load();
    	
    	menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
    	menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu2Texture, this, "menuresultvuelta.png", 0, 0);
    	menu2Texture.load();
    	
        // Marcas de seleccion
        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();
        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        // Separate atlases are loaded here for sel1 and sel2 from the same image, so the two
        // regions do not share texture memory.
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();
        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();


        /* Controles y varios */
        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // Base and knob share one 256x128 atlas. The base sits at x 0 and the knob at x 128,
        // giving each a 128x128 slot. An image wider than 128 px or taller than 128 px would
        // overlap its neighbour or fall outside the atlas.
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        // Created without any region and without a load() call in this method.
        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);

        // Cesped de juego.
        cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cespedTexture, this, "cesped.png", 0, 0);
        cespedTexture.load();

        fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fullTexture, this, "fullscreen.png", 0, 0);
        fullTexture.load();



        /* Sounds and music. */
        SoundFactory.setAssetBasePath("mfx/");
        // The "mfx/" base path set above applies to every sound asset name that follows. Sound
        // creation uses the engine's sound manager, which AndEngine provides only when sound is
        // enabled in the engine options.
        try {
            // Each sound has its own try block, so a missing or unreadable file logs its error and
            // leaves only that field null while the rest still load. Code that plays these sounds
            // has to allow for null.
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
            // The background music is a Sound rather than a Music object. It is loaded into memory
            // in full like the effects above.
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            // Only reached if creation succeeded, so looping is never set on a null field. Once
            // played, it repeats until stopped.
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

	/**
	 * Loads the track texture only for stages 1 to 9; any other value loads nothing and leaves
	 * every region unset. Each image goes into its own 2000x1200 atlas at (0,0), so it must fit
	 * within that size.
	 */
	private void arrancaCespedes(int etapa) {
		switch (etapa) {
		case 1:
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped1Texture, this, "circuito1.png", 0,
							0);
			cesped1Texture.load();
			break;
		case 2:
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped2Texture, this, "circuito2.png", 0,
							0);
			cesped2Texture.load();
			break;
		case 3:
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped3Texture, this, "circuito3.png", 0,
							0);
			cesped3Texture.load();
			break;
		case 4:
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped4Texture, this, "circuito4.png", 0,
							0);
			cesped4Texture.load();
			break;
		case 5:
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped5Texture, this, "circuito5.png", 0,
							0);
			cesped5Texture.load();
			break;
		case 6:
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped6Texture, this, "circuito6.png", 0,
							0);
			cesped6Texture.load();
			break;
		case 7:
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped7Texture, this, "circuito7.png", 0,
							0);
			cesped7Texture.load();
			break;
		case 8:
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped8Texture, this, "circuito8.png", 0,
							0);
			cesped8Texture.load();
			break;
		case 9:
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(),
					2000, 1200, TextureOptions.BILINEAR);
			cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(cesped9Texture, this, "circuito9.png", 0,
							0);
			cesped9Texture.load();
			break;

		}
	}

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		// Dividing by the zoom factor turns finger pixels into scene units, so a 100 px drag at
		// zoom 2 moves the camera 50 units; the minus sign makes the view follow the finger.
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
		colocarStick();
	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera
				.getZoomFactor();
		// Pieces and scene touch areas are removed while pinching so the gesture cannot also drag
		// a piece; turn 5 has no removal step here, though onFinishPinch re-creates its pieces.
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
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
				* pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {
		// Only the final zoom is clamped to 0.5..1.8, so a start of 1.2 pinched by 2 ends at 1.8;
		// values during the gesture are not clamped.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.5f,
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
		if (jugando) {
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// The pinch detector sees every event first; while it is zooming, scrolling stays off
			// and is only re-enabled by a new action down, so the rest of a pinch is never read as
			// a scroll.
			if (this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			return true;
		} else
			return false;
	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mPauseScene = new CameraScene(this.mSmoothCamera);

		// Centers the pause image in a 1000x600 area, so mPausedTextureRegion and mSmoothCamera
		// must already be set when this runs.
		final float x = (1000.0f - this.mPausedTextureRegion.getWidth()) / 2;
		final float y = (600.0f - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(x, y, this.mPausedTextureRegion,
				this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		this.mPauseScene.setBackgroundEnabled(false);
		this.mScene = new Scene();
		// The front-most area receives a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		mSmoothCamera.setHUD(hud);
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mPinchZoomDetector = new PinchZoomDetector(this);

		this.mScene.setOnSceneTouchListener(this);
		// After an action down, the rest of that touch stays bound to the area first touched, even
		// if the finger leaves it.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);

		// Missing preferences fall back to music on, terrain 0 and 0 minutes.
		musica = prefs.getBoolean("musica", true);
		terrain = prefs.getInt("terrain", 0);
		minutos = prefs.getInt("tiempoPartido", 0);

		etapa = new Etapas(0, 5, 2);
		initMenu();
		return this.mScene;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void registrarToqueZoom() {
		// Detaching and re-attaching puts the button last among the HUD children, so it is drawn
		// on top.
		hud.detachChild(full);
		hud.attachChild(full);

		hud.registerTouchArea(full);
		colocarStick();
	}

	private void crearZoom() {

		int x, y;
		x = 840;
		y = -10;
		full = new Sprite(x, y, 256, 256, fullTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					quitarToqueZoom();
				}
				return true;
			}
		};
		full.setAlpha(0.8f);
		// The 256x256 sprite is drawn at a fifth of its size, about 51 px, and stays hidden until
		// onFinishPinch shows it.
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);
	}

	private void quitarToqueZoom() {
		// The button is hidden only when the zoom was changed; afterwards the camera returns to
		// zoom 1 and, for turns 1 to 4, recenters on the selected piece, while turn 5 keeps the
		// current center.
		if (mSmoothCamera.getZoomFactor() != 1) {
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}
		mSmoothCamera.setZoomFactor(1.0f);
		if (turno == 1)
			mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),
					casa[chapaSelectCasa].getY());
		if (turno == 2)
			mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),
					fuera[chapaSelectFuera].getY());
		if (turno == 3)
			mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),
					casa2[chapaSelectCasa2].getY());
		if (turno == 4)
			mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),
					fuera2[chapaSelectFuera2].getY());
		colocarStick();
	}

	// Moves the on-screen stick over the selected piece of the current turn,
	// taking the camera center and zoom into account.
	private void colocarStick() {
		// Screen offset of the camera at the current zoom: with the view 1000x600 wide, at zoom 1
		// and center (500,300) both offsets are 0, and at zoom 2 the same center gives
		// (-500,-300).
		float Xmov = this.mSmoothCamera.getCenterX()
				* this.mSmoothCamera.getZoomFactor();
		float Ymov = this.mSmoothCamera.getCenterY()
				* this.mSmoothCamera.getZoomFactor();
		Xmov = 500 - Xmov;
		Ymov = 300 - Ymov;
		float[] plaCoordinates;

		if (turno == 1) {
			plaCoordinates = casa[chapaSelectCasa]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 2) {
			plaCoordinates = fuera[chapaSelectFuera]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 3) {
			plaCoordinates = casa2[chapaSelectCasa2]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else if (turno == 4) {
			plaCoordinates = fuera2[chapaSelectFuera2]
					.convertLocalToSceneCoordinates(32f, 32f);
		} else {
			// Any turno other than 1 to 4 reads the fuera3 piece, so fuera3 must be populated
			// whenever this runs.
			plaCoordinates = fuera3[chapaSelectFuera3]
					.convertLocalToSceneCoordinates(32f, 32f);
		}

		float plaX = plaCoordinates[0];
		float plaY = plaCoordinates[1];
		float x1 = plaX * this.mSmoothCamera.getZoomFactor();
		float y1 = plaY * this.mSmoothCamera.getZoomFactor();

		// The stick is first reset to the origin, so a turno outside 1..5 leaves it there.
		analogOnScreenControl.setPosition(0, 0);
		if (turno == 1) {
			analogOnScreenControl.setPosition(x1
					- casa[chapaSelectCasa].getX() + Xmov - 32, y1
					- casa[chapaSelectCasa].getY() + Ymov - 32);
		}
		if (turno == 2) {
			analogOnScreenControl.setPosition(x1
					- fuera[chapaSelectFuera].getX() + Xmov - 32, y1
					- fuera[chapaSelectFuera].getY() + Ymov - 32);
		}
		if (turno == 3) {
			analogOnScreenControl.setPosition(x1
					- casa2[chapaSelectCasa2].getX() + Xmov - 32, y1
					- casa2[chapaSelectCasa2].getY() + Ymov - 32);
		}
		if (turno == 4) {
			analogOnScreenControl.setPosition(x1
					- fuera2[chapaSelectFuera2].getX() + Xmov - 32, y1
					- fuera2[chapaSelectFuera2].getY() + Ymov - 32);
		}
		if (turno == 5) {
			analogOnScreenControl.setPosition(x1
					- fuera3[chapaSelectFuera3].getX() + Xmov - 32, y1
					- fuera3[chapaSelectFuera3].getY() + Ymov - 32);
		}

	}

	private void quitarTunel() {
	}

	private void crearBotonesBack() {

		backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Action down stops the camera chase and clears the physics world; the process
				// only ends on action up, in volverMenuInit.
				if (pSceneTouchEvent.isActionDown()) {
					setAlpha(0.8f);
					WorldCup.this.mSmoothCamera.setChaseEntity(null);
					reproducirSonido(11, 0.1f);
					mPhysicsWorld.clearForces();
					mPhysicsWorld.reset();
					System.gc();
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					setAlpha(1.0f);
					volverMenuInit();
				}
				return false;
			}
		};
		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);
	}

	private void volverMenuInit() {
		// The physics world is touched only while jugando.
		if (jugando) {
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();
		mScene.setIgnoreUpdate(true);
		if (mEngine != null) {
			if (mEngine.isRunning())
				mEngine.stop();
		}
		// The process ends here, so nothing placed after this call runs.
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
			int pendiente = 0;
			if (turno == 1)
				pendiente = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 2)
				pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 3)
				pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 4)
				pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			if (turno == 5)
				pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();
			// Only the magnitude is printed; the uphill or downhill icon carries the sign.
			pendienteText.setText(Integer.toString(Math.abs(pendiente)));
			pendienteText.setVisible(false);
			// Slopes from -2 to 2 show neither icon nor number; 3 shows the uphill icon with "3",
			// and -5 shows the downhill icon with "5".
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}
	}

	public void quitarBestTeam() {
		mScene.detachChild(logoBestTeam);
	}

/**
 * Fills the classification panel: team totals in the right column (text at x 678, flag at x 930)
 * and the top three riders in the left column (text at x 12, flag at x 267). Slots that find no
 * match keep their earlier text and visibility.
 */
public void mostrarClasificaciones(){
	// While a race is running, the slope badge and its text sit over the right column of the
	// panel, so they are hidden first.
	if(jugando){
		hudPendienteSubiendo.setVisible(false);
		hudPendienteBajando.setVisible(false);
		pendienteText.setVisible(false);
	}
		clasi.setVisible(true);
		
		String p;
		// Team totals always read entries 0 and 1, whatever numChapas is, so each of the five
		// arrays needs at least two entries. With the default points, "  " + 7 + "P" gives "  7P".
		p="  "+Integer.toString(locales[0].getPuntosLider()+locales[1].getPuntosLider()) + "P";
		// Each club's total goes to whichever team slot its id matches. If two clubs share an id,
		// the club checked later overwrites the slot.
		if(primeroTeam==clubLocal.getEquipo()){
			ciclista1V.setText(p);
			// stopAnimation with a frame index shows that single tile of the flag region as a
			// still image.
			logo1V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubLocal.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubLocal.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubFuera.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubFuera.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(locales2[0].getPuntosLider()+locales2[1].getPuntosLider()) + "P";
		if(primeroTeam==clubLocal2.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubLocal2.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubLocal2.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera2.getEquipo()){
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera2.getPosicionImBandera());
		}
		if(segundoTeam==clubFuera2.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera2.getPosicionImBandera());
		}
		if(terceroTeam==clubFuera2.getEquipo()){
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera2.getPosicionImBandera());
			ciclista3V.setText(p);
		}
		
		p="  "+Integer.toString(visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera3.getEquipo()){
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera3.getPosicionImBandera());
		}
		if(segundoTeam==clubFuera3.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera3.getPosicionImBandera());
		}
		if(terceroTeam==clubFuera3.getEquipo()){
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera3.getPosicionImBandera());
			ciclista3V.setText(p);
		}
		
		
		String st=" P";
		
		activadaClasificacion = true;
		// A value of -1 means that rank has no rider. That row is left exactly as it was, not
		// hidden, because nothing here resets visibility.
		if(primero!=-1){
			
			if(Locale.getDefault().getLanguage().equals("es")) {
				st= " P";
		    }
			// The rider is found by matching index across all five arrays in turn. If more than
			// one rider matches, the last array searched wins.
			for(int i=0;i<numChapas;i++){
				if(primero==locales[i].getIndex()){
					ciclista1Y.setText("1 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==locales2[i].getIndex()){
					ciclista1Y.setText("1 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes2[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}	
				
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes3[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}	
		}
		
		if(segundo!=-1){
			
			for(int i=0;i<numChapas;i++){
				if(segundo==locales[i].getIndex()){
					ciclista2Y.setText("2 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==locales2[i].getIndex()){
					ciclista2Y.setText("2 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes2[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}	
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes3[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}	
			
		}
		if(tercero!=-1){
			for(int i=0;i<numChapas;i++){
				if(tercero==locales[i].getIndex()){
					ciclista3Y.setText("3 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==locales2[i].getIndex()){
					ciclista3Y.setText("3 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes2[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}	
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes3[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}	
			
		}
		
}
	/**
	 * Picks the string that matches the device's default language. Any language other than it, es,
	 * pt or fr falls back to the English text.
	 */
	private void ponerTexto(String espa,String ing,String fran,String por,String it){
		if(Locale.getDefault().getLanguage().equals("it")) {
			//ITALIANO
			textoInfo.setText(it);
	    }else if(Locale.getDefault().getLanguage().equals("es")) {
			//ESPAÑOL
			textoInfo.setText(espa);
	    }else if(Locale.getDefault().getLanguage().equals("pt")) {
			//PORTUGAL
			textoInfo.setText(por);
	    }else if(Locale.getDefault().getLanguage().equals("fr")) {
			//FRANCES
			textoInfo.setText(fran);
	    }else{
	    	textoInfo.setText(ing);
	    }
		
		
		// The counter restarts at 0 every time new text is shown.
		quitarInfo=0;
	}

/**
 * Builds the classification panel, its six text rows and six flag sprites, the touchable bottom
 * strip and the rain overlays, all hidden at first. The order of attachChild calls sets the
 * drawing order.
 */
public void crearHudCiclistas(){

	// clasi is only built for tipoEtapa 0. For any other value it must already be assigned before
	// this call, or the next line throws.
	if(tipoEtapa==0) clasi= new Sprite(0, 439, 1000, 106, clasiTextureRegion, getVertexBufferObjectManager());
	clasi.setVisible(false);
	hud.attachChild(clasi);
	
	
	// The placeholder's length fixes how many characters this Text can hold, so later setText
	// calls must not be longer. setText("") then clears it so nothing shows until a ranking is
	// filled in.
	ciclista1V = new Text(678, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista1V.setColor(Color.WHITE);
	ciclista1V.setVisible(false);  
	ciclista1V.setText("");
	
	hud.attachChild(ciclista1V);
	
	ciclista2V = new Text(678, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista2V.setColor(Color.WHITE);
	ciclista2V.setVisible(false);  
	ciclista2V.setText("");
	
	hud.attachChild(ciclista2V);
	
	ciclista3V = new Text(678, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista3V.setColor(Color.WHITE);
	ciclista3V.setVisible(false); 
	ciclista3V.setText("");
	
	hud.attachChild(ciclista3V);
	
	ciclista1Y = new Text(12, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista1Y.setColor(Color.WHITE);
	ciclista1Y.setVisible(false);
	ciclista1Y.setText("");
	
	hud.attachChild(ciclista1Y);
	
	ciclista2Y = new Text(12, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista2Y.setColor(Color.WHITE);
	ciclista2Y.setVisible(false);  
	ciclista2Y.setText("");
	
	hud.attachChild(ciclista2Y);
	
	ciclista3Y = new Text(12, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista3Y.setColor(Color.WHITE);
	ciclista3Y.setVisible(false); 
	ciclista3Y.setText("");
	
	hud.attachChild(ciclista3Y);
	
	
	
	
	logo1V = new AnimatedSprite(930, 446, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo1V.setVisible(false);
	hud.attachChild(logo1V);
	
	logo2V = new AnimatedSprite(930, 482, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo2V.setVisible(false);
	hud.attachChild(logo2V);

	logo3V = new AnimatedSprite(930, 514, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo3V.setVisible(false);
	hud.attachChild(logo3V);

	
	logo1Y = new AnimatedSprite(267, 446, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo1Y.setVisible(false);
	hud.attachChild(logo1Y);
	
	logo2Y= new AnimatedSprite(267, 482, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo2Y.setVisible(false);
	hud.attachChild(logo2Y);

	logo3Y = new AnimatedSprite(267, 514, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo3Y.setVisible(false);
	hud.attachChild(logo3Y);
	
	
	// This strip fills the bottom of a 1000x600 HUD, below the panel, which ends at y 545.
	hudCiclistas = new Sprite(0, 545, 1000, 55, hudCiclistasRegion, this.getVertexBufferObjectManager()){
	  // Al soltar el toque durante la partida se ocultan o se rearman las clasificaciones

	  @Override
		public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY){
			
			// The touch only counts on release and only while jugando. It always returns true, so
			// the touch is consumed even when nothing changes.
			if (pSceneTouchEvent.isActionUp() && jugando) {
				
				// A value under 80 hides the panel and jumps to 81. The next release then only
				// resets the counter to 0, so hiding happens at most on every other release unless
				// the counter is changed elsewhere.
				if(quitarClasificacion<80){
					quitarClasificaciones();
					quitarClasificacion=81;
				}else{
					quitarClasificacion=0;
				}
				
			}
            return true;
                                              
        }

	};
	
	// onAreaTouched is only called for areas registered with the HUD. Attaching the sprite alone
	// is not enough.
	hud.registerTouchArea(hudCiclistas);
	hud.attachChild(hudCiclistas);
	// The rain overlays cover the whole HUD and are attached last, so when visible they draw over
	// everything attached before them.
	hudLluvia = new Sprite(0, 0, 1000, 600, hudLluviaRegion, this.getVertexBufferObjectManager());
	hudLluvia.setVisible(false);
	hud.attachChild(hudLluvia);

	hudLluviaF = new Sprite(0, 0, 1000, 600, hudLluviaFRegion, this.getVertexBufferObjectManager());
	hudLluviaF.setVisible(false);
	hud.attachChild(hudLluviaF);

	
}

/**
 * Both slope badges share one position and scale, so they overlap fully.
 */
private void crearHudPendiente(){
	hudPendienteSubiendo= new Sprite(750, 455, 202, 67, hudPendienteSubiendoRegion, this.getVertexBufferObjectManager());
	hudPendienteSubiendo.setVisible(false);
	hudPendienteSubiendo.setScale(0.9f);
	hud.attachChild(hudPendienteSubiendo);

	hudPendienteBajando= new Sprite(750, 455, 202, 67, hudPendienteBajandoRegion, this.getVertexBufferObjectManager());
	hudPendienteBajando.setVisible(false);
	hudPendienteBajando.setScale(0.9f);
	hud.attachChild(hudPendienteBajando);
}

	

	/**
	 * Ranks every player of the five teams by lider points after sorting with ComparaLider,
	 * reading the leader from the last element. Needs at least three players for the top-three
	 * reads. When darPlatanos is set, guardaDatosVuelta runs only after all positions have been
	 * written.
	 */
	private void rellenarPosicionesLider(boolean darPlatanos){
		int i, k, j,posicion,Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			// The list holds the array objects themselves, so sorting it leaves the arrays in
			// their original order.
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		Collections.sort(lista, new ComparaLider());


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}

		tamano = lista.size();
		posicion = 1;
		Posreal = 1;
		// The top three are read from the end of the sorted list, and each is taken only with
		// points above zero.
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primero = lista.get(tamano-1).getIndex();
		}
		if(lista.get(tamano-2).getPuntosLider() > 0){
			segundo = lista.get(tamano-2).getIndex();
		}
		if(lista.get(tamano-3).getPuntosLider() > 0){
			tercero = lista.get(tamano-3).getIndex();
		}
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);
		// Positions are written back by matching getIndex across all five arrays. An index that
		// appears in two teams gets the position in both.
		for(i = lista.size()-1; i >= 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionLider(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
				}
			}
			// Equal points share a position; Posreal counts the players seen, and posicion jumps
			// to it on the next different score. For example, points 9, 7, 7, 4 from the end give
			// positions 1, 2, 2, 4.
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosLider() == ju2.getPuntosLider()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}

		if(darPlatanos){
		guardaDatosVuelta();
		}
	}
	/**
	 * Sums each team's lider points and picks the three best teams. Slots are 0 clubLocal, 1
	 * clubFuera, 2 clubLocal2, 3 clubFuera2, 4 clubFuera3.
	 */
	private void rellenarPosicionesEquipos(){
		int mayor = 0;
		int select = 0;
		int[] puntosEquipos = new int[5];
		for(int i = 0; i< 5; i++){
			puntosEquipos[i] = 0;
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[0] = puntosEquipos[0]+ locales[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[1] = puntosEquipos[1]+ visitantes[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[2] = puntosEquipos[2]+ locales2[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[3] = puntosEquipos[3]+ visitantes2[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[4] = puntosEquipos[4]+ visitantes3[i].getPuntosLider();
		}
		// The test is strictly greater than, starting from 0. On equal totals the lower slot wins,
		// and a team with no points cannot beat mayor.
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		if(select == 0){
			primeroTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			primeroTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			primeroTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			primeroTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			primeroTeam = clubFuera3.getEquipo();
		}
		// Zeroing the winner's total keeps it out of the next scan, because a zero never beats
		// mayor = 0.
		puntosEquipos[select] = 0;
		mayor = 0;
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		//SEGUNDO
		if(select == 0){
			segundoTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			segundoTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			segundoTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			segundoTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			segundoTeam = clubFuera3.getEquipo();
		}
		puntosEquipos[select] = 0;
		mayor = 0;
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		//TERCERO
		if(select == 0){
			terceroTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			terceroTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			terceroTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			terceroTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			terceroTeam = clubFuera3.getEquipo();
		}
	}

	/**
	 * Gives volantes positions with ties judged by getPuntosParcial. The list is used in the order
	 * gathered, locales first and visitantes3 last.
	 */
	private void rellenarPosicionesCRIParcial(){
		int i, k, j,posicion;
		int Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		System.out.println("ordenamos");


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primeroV = lista.get(tamano-1).getIndex();
		}

		// The size checks keep the second and third reads inside the list when it holds fewer
		// players.
		if(tamano > 1){
			if(lista.get(tamano-2).getPuntosLider() > 0){
				segundoV = lista.get(tamano-2).getIndex();
			}
		}
		if(tamano > 2){
			if(lista.get(tamano-3).getPuntosLider() > 0){
				terceroV = lista.get(tamano-3).getIndex();
			}
		}
		
		posicion = 1;
		Posreal = 1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(i = lista.size()-1; i > 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionVolantes(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosParcial() == ju2.getPuntosParcial()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}

	}

	/**
	 * Ranks by lider points only the players whose acabo flag is set, so the list can be shorter
	 * than five teams. The first read needs at least one flagged player.
	 */
	private void rellenarPosicionesLiderCRI(){
		int i, k, j,posicion;
		int Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			// The flag array must line up with locales by position, as with the other four pairs
			// below.
			if(casaAcabo[i]){
				lista.add(ju);
			}
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			if(fueraAcabo[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			if(casaAcabo2[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			if(fueraAcabo2[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			if(fueraAcabo3[i]){
				lista.add(ju);
			}
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		System.out.println("ordenamos");


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primero = lista.get(tamano-1).getIndex();
		}

		// The size checks are needed here because the filtered list can hold one or two players.
		if(tamano > 1){
			if(lista.get(tamano-2).getPuntosLider() > 0){
				segundo = lista.get(tamano-2).getIndex();
			}
		}
		if(tamano > 2){
			if(lista.get(tamano-3).getPuntosLider() > 0){
				tercero = lista.get(tamano-3).getIndex();
			}
		}
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);
		posicion = 1;
		Posreal = 1;
		for(i = lista.size()-1; i > 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionLider(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosLider() == ju2.getPuntosLider()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}
	
		
	}
	/**
	 * Gives volantes positions from getPuntosVolantes, reading the top three from the end of the
	 * sorted list. Needs at least three players, which holds for any numChapas of 2 or more.
	 */
	private void rellenarPosicionesVolantes(){
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		int tamano = lista.size();
		for(int i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		System.out.println("ordenamos");
		Collections.sort(lista, new ComparaVolantes());


		for(int j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		if(lista.get(tamano-1).getPuntosVolantes() > 0){
			primeroV = lista.get(tamano-1).getIndex();
		}

		if(lista.get(tamano-2).getPuntosVolantes() > 0){
			segundoV = lista.get(tamano-2).getIndex();
		}
		if(lista.get(tamano-3).getPuntosVolantes() > 0){
			terceroV = lista.get(tamano-3).getIndex();
		}
		
		int posicion = 1;
		int Posreal = 1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int i = lista.size()-1; i >= 0; i--)
		{
			ju = lista.get(i);
			for(int k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionVolantes(posicion);

				}
			}
			//lleno la lista(con los index)
			for(int k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				// Ties follow the same shared-position rule as the lider ranking, compared on
				// volantes points.
				if(ju.getPuntosVolantes() == ju2.getPuntosVolantes()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}
	
		
	}
 

        /**
         * Refreshes the HUD for the team whose turn it is. turno maps 1 to locales/casa, 2 to
         * visitantes/fuera, 3 to locales2/casa2, 4 to visitantes2/fuera2, and 5 to
         * visitantes3/fuera3. The matching chapaSelect index must point at a valid entry of that
         * team's arrays before this runs.
         */
        private void  rellenarHud(){    
                
                
                //COMPROBAR LA LLUVIA
                if (meteo<=0){
                        hudLluvia.setVisible(false);
                        hudLluviaF.setVisible(false);
                }
                if (meteo==1){
                        hudLluvia.setAlpha(0.4f);
                        hudLluvia.setVisible(true);
                        hudLluviaF.setVisible(false);
                }
                if (meteo==2){
                        hudLluvia.setAlpha(1f);
                        hudLluvia.setVisible(true);
                        hudLluviaF.setVisible(true);
                }
                // Every flag is hidden first, so that after the turn branch only the current
                // team's flag and the current driver's flag are visible. A turno outside 1 to 5
                // leaves them all hidden and leaves the texts unchanged.
                for (int i=0; i<numChapas;i++){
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
                int pendiente=0;
                int j;
                int etapaCargada=prefs.getInt("F1WorldCupEtapaJugando", 0);
                if (turno==1){
                        j= locales[chapaSelectCasa].getVuelta();
                        textoLaps.setText(Integer.toString(j+1));
                        if (jugando==true){//comprobamos la pendiente del tramo
                                // A getPosObjetivo() of -1 means there is no checkpoint to read,
                                // and pendiente stays 0. Slope is looked up only while jugando is
                                // true.
                                if (locales[chapaSelectCasa].getPosObjetivo()>-1)
                                        pendiente=etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()].getPendiente();
                        }
                        banderaLocal.setVisible(true);
                        banderaJugCasa[chapaSelectCasa].setVisible(true);
                        ciclistaText.setText(clubLocal.getJugador(chapaSelectCasa));
                        bananasText.setText(Integer.toString(bananasLocal[chapaSelectCasa])); 
                        String dano=Integer.toString(locales[chapaSelectCasa].getDamage());
                        // Damage of exactly 100 is shown as "X". Every other value is shown as its
                        // number.
                        if (locales[chapaSelectCasa].getDamage()==100)
                                dano="X";
                        damageText.setText(dano);
                        // The preference defaults to 0 when it is missing. With 0 the leader text
                        // shows only the points, as " - 12P". Otherwise the position comes first,
                        // as "3 - 12P". Negative points leave textoLider holding the previous
                        // turn's text.
                        if (etapaCargada==0){
                                if (locales[chapaSelectCasa].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(" - "+locales[chapaSelectCasa].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(" - "+locales[chapaSelectCasa].getPuntosLider() + "P");
                                }
                        }else{
                                if (locales[chapaSelectCasa].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(locales[chapaSelectCasa].getPosicionLider() + " - "+locales[chapaSelectCasa].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(locales[chapaSelectCasa].getPosicionLider() + " - "+locales[chapaSelectCasa].getPuntosLider() + "P");
                                }
                        }
                }
                if (turno==2){
                        j= visitantes[chapaSelectFuera].getVuelta();
                        textoLaps.setText(Integer.toString(j+1));
                        if (jugando==true){//comprobamos la pendiente del tramo
                                if (visitantes[chapaSelectFuera].getPosObjetivo()>-1)
                                        pendiente=etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();//+1 para que  no se pille el objetivo actual y si el siguiente
                        }
                        banderaVisit.setVisible(true);
                        banderaJugFuera[chapaSelectFuera].setVisible(true);
                        ciclistaText.setText(clubFuera.getJugador(chapaSelectFuera));
                        bananasText.setText(Integer.toString(bananasFuera[chapaSelectFuera]));
                        String dano=Integer.toString(visitantes[chapaSelectFuera].getDamage());
                        if (visitantes[chapaSelectFuera].getDamage()==100)
                                dano="X";
                        damageText.setText(dano);
                        if (etapaCargada==0){
                                if (visitantes[chapaSelectFuera].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(" - "+visitantes[chapaSelectFuera].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(" - "+visitantes[chapaSelectFuera].getPuntosLider() + "P");
                                }
                        }else{
                                if (visitantes[chapaSelectFuera].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(visitantes[chapaSelectFuera].getPosicionLider() + " - "+visitantes[chapaSelectFuera].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(visitantes[chapaSelectFuera].getPosicionLider() + " - "+visitantes[chapaSelectFuera].getPuntosLider() + "P");
                                }
                        }
                }
                if (turno==3){
                        j= locales2[chapaSelectCasa2].getVuelta();
                        textoLaps.setText(Integer.toString(j+1));
                        if (jugando==true){//comprobamos la pendiente del tramo
                                // For turns 2 to 5 the slope comes from the checkpoint after
                                // getPosObjetivo(), while turn 1 reads the one at
                                // getPosObjetivo(). With the +1, getPosObjetivo()+1 has to stay
                                // below the length of getObjetivos(), or the lookup throws.
                                if (locales2[chapaSelectCasa2].getPosObjetivo()>-1)
                                        pendiente=etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();//+1 para que  no se pille el objetivo actual y si el siguiente
                        }
                        banderaLocal2.setVisible(true);
                        banderaJugCasa2[chapaSelectCasa2].setVisible(true);
                        ciclistaText.setText(clubLocal2.getJugador(chapaSelectCasa2));
                        bananasText.setText(Integer.toString(bananasLocal2[chapaSelectCasa2])); 
                        String dano=Integer.toString(locales2[chapaSelectCasa2].getDamage());
                        if (locales2[chapaSelectCasa2].getDamage()==100)
                                dano="X";
                        damageText.setText(dano);
                        if (etapaCargada==0){
                                if (locales2[chapaSelectCasa2].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(" - "+locales2[chapaSelectCasa2].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(" - "+locales2[chapaSelectCasa2].getPuntosLider() + "P");
                                }
                        }else{
                                if (locales2[chapaSelectCasa2].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(locales2[chapaSelectCasa2].getPosicionLider() + " - "+locales2[chapaSelectCasa2].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(locales2[chapaSelectCasa2].getPosicionLider() + " - "+locales2[chapaSelectCasa2].getPuntosLider() + "P");
                                }
                        }
                }
                if (turno==4){
                        j= visitantes2[chapaSelectFuera2].getVuelta();
                        textoLaps.setText(Integer.toString(j+1));
                        if (jugando==true){//comprobamos la pendiente del tramo
                                if (visitantes2[chapaSelectFuera2].getPosObjetivo()>-1)
                                        pendiente=etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();//+1 para que  no se pille el objetivo actual y si el siguiente
                        }
                        banderaJugFuera2[chapaSelectFuera2].setVisible(true);
                        banderaVisit2.setVisible(true);
                        ciclistaText.setText(clubFuera2.getJugador(chapaSelectFuera2));
                        // Turns 4 and 5 show the banana count as an absolute value, so a stored -3
                        // appears as "3". Turns 1 to 3 show the sign.
                        bananasText.setText(Integer.toString(Math.abs(bananasFuera2[chapaSelectFuera2])));                                                
                        String dano=Integer.toString(visitantes2[chapaSelectFuera2].getDamage());
                        if (visitantes2[chapaSelectFuera2].getDamage()==100)
                                dano="X";
                        damageText.setText(dano);
                        if (etapaCargada==0){
                                if (visitantes2[chapaSelectFuera2].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(" - "+visitantes2[chapaSelectFuera2].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(" - "+visitantes2[chapaSelectFuera2].getPuntosLider() + "P");
                                }
                        }else{
                                if (visitantes2[chapaSelectFuera2].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(visitantes2[chapaSelectFuera2].getPosicionLider() + " - "+visitantes2[chapaSelectFuera2].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(visitantes2[chapaSelectFuera2].getPosicionLider() + " - "+visitantes2[chapaSelectFuera2].getPuntosLider() + "P");
                                }
                        }
                }
                if (turno==5){
                        j= visitantes3[chapaSelectFuera3].getVuelta();
                        textoLaps.setText(Integer.toString(j+1));
                        if (jugando==true){//comprobamos la pendiente del tramo
                                if (visitantes3[chapaSelectFuera3].getPosObjetivo()>-1)
                                        pendiente=etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();//+1 para que  no se pille el objetivo actual y si el siguiente
                        }
                        banderaJugFuera3[chapaSelectFuera3].setVisible(true);
                        banderaVisit3.setVisible(true);
                        ciclistaText.setText(clubFuera3.getJugador(chapaSelectFuera3));
                        bananasText.setText(Integer.toString(Math.abs(bananasFuera3[chapaSelectFuera3])));                                                
                        damageText.setText(Integer.toString(visitantes3[chapaSelectFuera3].getDamage()));
                        String dano=Integer.toString(visitantes3[chapaSelectFuera3].getDamage());
                        if (visitantes3[chapaSelectFuera3].getDamage()==100)
                                dano="X";
                        damageText.setText(dano);
                        if (etapaCargada==0){
                                if (visitantes3[chapaSelectFuera3].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(" - "+visitantes3[chapaSelectFuera3].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(" - "+visitantes3[chapaSelectFuera3].getPuntosLider() + "P");
                                }
                        }else{
                                if (visitantes3[chapaSelectFuera3].getPuntosLider()>=0){
                                        if ( Locale.getDefault().getLanguage().equals("es") )
                                                textoLider.setText(visitantes3[chapaSelectFuera3].getPosicionLider() + " - "+visitantes3[chapaSelectFuera3].getPuntosLider() + "P");
                                        else
                                                textoLider.setText(visitantes3[chapaSelectFuera3].getPosicionLider() + " - "+visitantes3[chapaSelectFuera3].getPuntosLider() + "P");
                                }
                        }
                }
                
                textoLaps.setVisible(true);
                textoLider.setVisible(true);
                        // While jugando is false, the slope icons and text keep whatever
                        // visibility they had before.
                        if (jugando==true){
                        hudPendienteSubiendo.setVisible(false);
                                hudPendienteBajando.setVisible(false);
                                
                                pendienteText.setText(Integer.toString(pendiente));
                                pendienteText.setVisible(false);
                                // Only slopes beyond plus or minus 2 are shown. A slope of 3 shows
                                // the uphill icon with "3", -4 shows the downhill icon with "-4",
                                // and anything from -2 to 2 hides both icons and the number.
                                if (pendiente>2){
                                        hudPendienteSubiendo.setVisible(true);
                                        pendienteText.setVisible(true);
                                }
                                if (pendiente<-2){
                                        hudPendienteBajando.setVisible(true);
                                        pendienteText.setVisible(true);
                                }
                                
                }
                
                
                // Each turn shows only its own team's row of HUD chips and hides the other four.
                // Every HUD array needs at least numChapas entries, since all loops run to
                // numChapas.
                if (turno==1){//pintamos la prota           
                
                        for (int i=0;i<numChapas;i++){
                                fueraHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud3[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud[i].setVisible(true);
                        }
                
                        
                } 
                if (turno==2){
                
                        for (int i=0;i<numChapas;i++){
                                casaHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud3[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud[i].setVisible(true);
                        }               
                                      
                        
                } 
                if (turno==3){
                
                
                        for (int i=0;i<numChapas;i++){
                                fueraHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud3[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud2[i].setVisible(true);
                        }  
                                              
                        
                } 
                 if (turno==4){
                
                        for (int i=0;i<numChapas;i++){
                                casaHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud3[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud2[i].setVisible(true);
                        }
                                      
                        
                } 
                 if (turno==5){
                
                        for (int i=0;i<numChapas;i++){
                                casaHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                casaHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud2[i].setVisible(false);
                        }
                        for (int i=0;i<numChapas;i++){
                                fueraHud3[i].setVisible(true);
                        }
                                      return;
                        
                } 
        }//HUD
        
        /**
         * Tries once to place one random pickup near a random checkpoint of the stage. The pickup
         * is added to the scene only if it does not overlap anything.
         */
        public void crearObjeto(){
                // At most 500 objects are kept. objetos, objetoTocado and objetoTipo need at least
                // 500 slots, since numObjetos indexes all three.
                if (numObjetos<500){
                        Random rand = new Random();
                        // nextInt(13) gives 0 to 12, so the chances are: banana 3/13, masuno 3/13,
                        // star 3/13 (one of them at the far position), chincheta 2/13, menosuno
                        // 1/13, interrogacion 1/13. objetoTipo stores 0 star, 1 banana, 2
                        // chincheta, 3 masuno, 4 menosuno, 5 interrogacion.
                        int j = rand.nextInt(13);
                        
                        // The touched flag is reset before the collision test, so a reused slot
                        // does not keep the flag of an earlier object.
                        objetoTocado[numObjetos]=false;
                        //sacamos un punto al azar de un objetivo y pintamos el objeto sobre él, en vez de en un punto al azar
                        int k=rand.nextInt(etapa.getNumObjetivos());
                        boolean choca=false;
                    // The object lands within a 100 by 100 box around the centre of a random
                    // checkpoint, offset -50 to 49 on each axis. Example: centre (400,300) with
                    // rolls 60 and 30 gives px 410 and py 280.
                    int px=rand.nextInt(100)-50+etapa.getObjetivos()[k].getPuntoCentro().getX();
                    int py=rand.nextInt(100)-50+etapa.getObjetivos()[k].getPuntoCentro().getY();
                        //0 estrella
                        
                        
                        if (j==0){//star
                                // This roll puts the star at (5000,5000) instead of near the
                                // checkpoint, so it is typed 0 like the other stars but is not
                                // placed on the track point.
                                objetos[numObjetos]= new Sprite(5000,5000,192f, 192f, starTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.12f);
                                objetoTipo[numObjetos]=0;
                        }
                        if (j==1 || j==2 || j==3){//banana
                                // Subtracting 100 from px and py puts the middle of the 192 by 192
                                // sprite (at 96,96) close to the chosen point. With px 410 and py
                                // 280 the sprite sits at (310,180) and its middle at (406,276).
                                // The scale shrinks it around that middle.
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, bananaTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.15f);
                                objetoTipo[numObjetos]=1;
                        }
                        if (j==4 || j==5 || j==6){//masuno
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, masunoTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.15f);
                                objetoTipo[numObjetos]=3;
                        }
                        if (j==7 || j==8){//pincho
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, chinchetaTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.12f);
                                objetoTipo[numObjetos]=2;
                        }
                        if (j==9 || j==10){//estrella
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, starTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.12f);
                                objetoTipo[numObjetos]=0;
                        }
                        if (j==11){//menosuno
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, menosunoTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.12f);
                                objetoTipo[numObjetos]=4;
                        }
                        if (j==12){//interrogacion
                                objetos[numObjetos]= new Sprite(px-100,py-100,192f, 192f, interrogacionTextureRegion,getVertexBufferObjectManager());
                                objetos[numObjetos].setScale(0.12f);
                                objetoTipo[numObjetos]=5;
                        }
                        
                        for (int i=0;i<numObjetos;i++){//comprobamos que no choque con otro objeto
                                if (objetos[i].collidesWith(objetos[numObjetos]))
                                        choca=true;                             
                        }
                        if (jugando==true && choca==false){//comprobamos contra los pilotos
                                for (int i=0;i<numChapas;i++){//comprobamos que no choque con pilotos
                                        if (objetos[numObjetos].collidesWith(casa[i]))
                                                choca=true;
                                        if (objetos[numObjetos].collidesWith(fuera[i]))
                                                choca=true;
                                        if (objetos[numObjetos].collidesWith(casa2[i]))
                                                choca=true;
                                        if (objetos[numObjetos].collidesWith(fuera2[i]))
                                                choca=true;
                                        if (objetos[numObjetos].collidesWith(fuera3[i]))
                                                choca=true;
                                }
                        }
                        if (choca==false){ //si no choca, lo pintamos
                                mScene.attachChild(objetos[numObjetos]);
                                numObjetos++;
                        }
                        
                }
        }//CREAR OBJETOS
	
	
	/**
	 * Spawns at most one pickup near a target 3 or 4 places behind zon. The new sprite goes in
	 * slot numObjetos, and the slot is only claimed once it is attached, so a rejected sprite is
	 * overwritten by the next call.
	 */
	public void crearObjetoMasUno(int zon, int tipoRacer){
		
		// objetos, objetoTipo and objetoTocado must hold at least 500 entries.
		if(numObjetos<500)
		{
			Random rand= new Random();
			// Roll 0-7: 0 spawns nothing (1 in 8), 1 a banana (1 in 8), 2-5 a +1 (4 in 8), 6-7 a
			// star (2 in 8).
			int voleo=rand.nextInt(8);
			
			
			boolean choca=false;		
			int zona;
			
			zona=zon;
			objetoTocado[numObjetos]=false;
			
		
			if(voleo!=0){ //puede volar
				choca=false;
			
				int restar= 3;
				restar=rand.nextInt(2)+3;
				
				zona=zona-restar;
				// Falling before the first target picks one of targets 0-2 instead.
				if(zona<0){
					zona=rand.nextInt(3);
				}
			
			
				float x,y;
				// The offset is -50..49, then shifted by -100, so x lands between centre-150 and
				// centre-51. y works the same way.
				int radio=rand.nextInt(100)-50;
				x=etapa.getObjetivos()[zona].getPuntoCentro().getX()+radio;
				x-=100;
			
				radio=rand.nextInt(100)-50;
				y=etapa.getObjetivos()[zona].getPuntoCentro().getY()+radio;
				y-=100;
			
			
				if(voleo==1){ //PLATANO
					objetos[numObjetos]=new Sprite(x,y,192,192,bananaTextureRegion, getVertexBufferObjectManager());
					// 192 px scaled by 0.15 is about 29 px; 0.12 gives about 23 px.
					objetos[numObjetos].setScale((float)0.15);
					objetoTipo[numObjetos]=1;
				}
				if(voleo==2 || voleo==3 || voleo==4 || voleo==5){ //MAS UNO
					objetos[numObjetos]=new Sprite(x,y,192,192,masunoTextureRegion, getVertexBufferObjectManager());
					objetos[numObjetos].setScale((float)0.12);
					objetoTipo[numObjetos]=3;
				}
				if(voleo==6 || voleo==7){ //ESTRELLA
					objetos[numObjetos]=new Sprite(x,y,192,192,starTextureRegion, getVertexBufferObjectManager());
					objetos[numObjetos].setScale((float)0.12);
					objetoTipo[numObjetos]=0;
				}
			
			
				
				// The pickup is rejected if it overlaps any placed pickup or any chapa of the five
				// teams.
				for(int i=0; i<numObjetos; i++)
				{
					if(objetos[i].collidesWith(objetos[numObjetos])){
						choca=true;
					}				
				}
			
			
				for(int j=0; j<numChapas; j++){
					if(objetos[numObjetos].collidesWith(casa[j])){
						choca =true;
					}
					if(objetos[numObjetos].collidesWith(fuera[j])){
						choca =true; 
					}	
					if(objetos[numObjetos].collidesWith(casa2[j])){
						choca =true;
					}
					if(objetos[numObjetos].collidesWith(fuera2[j])){
						choca =true; 
					}	
					if(objetos[numObjetos].collidesWith(fuera3[j])){
						choca =true; 
					}	
				}		
					
			
				
				
			}
			else{ //esta parado
				// Marks it as colliding so nothing is attached or counted.
				choca=true; //en plan es como que choca....
			}
			if(choca==false){
				mScene.attachChild(objetos[numObjetos]);
				numObjetos++;
			}
		}
			
	}
	
	
	
	/**
	 * Outside contrareloj, this advances cyclically, for example 0 to 1 to 0 with two chapas. The
	 * HUD and target only change if the selected chapa has not finished.
	 */
	public void cambiarVisitante(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo[chapaSelectFuera];
			
			
				chapaSelectFuera++;
				if(chapaSelectFuera==numChapas){
					chapaSelectFuera=0;
				}
		}
		
		if(fueraAcabo[chapaSelectFuera]==false){
			rellenarHud();
			objetivoLanzando=visitantes[chapaSelectFuera].getPosObjetivo();
		}
		
		
		
		
	}
	
	
	public void cambiarLocal(){
		
		if(contrareloj==false){
			boolean acabo=casaAcabo[chapaSelectCasa];
			
				chapaSelectCasa++;
				if(chapaSelectCasa==numChapas){
					chapaSelectCasa=0;
				}
		}
		
		
		if(casaAcabo[chapaSelectCasa]==false){
			rellenarHud();
			objetivoLanzando=locales[chapaSelectCasa].getPosObjetivo();
		}
		
		
	}
	
	public void cambiarVisitante2(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo2[chapaSelectFuera2];
			
			
				chapaSelectFuera2++;
				if(chapaSelectFuera2==numChapas){
					chapaSelectFuera2=0;
				}
		}
		
		if(fueraAcabo2[chapaSelectFuera2]==false){
			rellenarHud();
			objetivoLanzando=visitantes2[chapaSelectFuera2].getPosObjetivo();
		}
		
		
		
		
	}
	
public void cambiarVisitante3(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo3[chapaSelectFuera3];
			
			
				chapaSelectFuera3++;
				if(chapaSelectFuera3==numChapas){
					chapaSelectFuera3=0;
				}
		}
		
		if(fueraAcabo3[chapaSelectFuera3]==false){
			rellenarHud();
			objetivoLanzando=visitantes3[chapaSelectFuera3].getPosObjetivo();
		}
		
		
		
		
	}
	
	
	public void cambiarLocal2(){
		
		if(contrareloj==false){
			boolean acabo=casaAcabo2[chapaSelectCasa2];
			
				chapaSelectCasa2++;
				if(chapaSelectCasa2==numChapas){
					chapaSelectCasa2=0;
				}
		}
		
		if(casaAcabo2[chapaSelectCasa2]==false){
			rellenarHud();
			objetivoLanzando=locales2[chapaSelectCasa2].getPosObjetivo();
		}
		
		
	}
	
	
	
	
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
		
		// The end of the last stage left the launch flag of the team then in turn set.
		lanzando1=false;
		lanzando2=false;
		lanzando3=false;
		lanzando4=false;
		lanzando5=false;
		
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
					 mScene.clearChildScene();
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
					    	           
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider()+25);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider()+25);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider()+25);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider()+25);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider()+25);}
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
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider()+12);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider()+12);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider()+12);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider()+12);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider()+12);}
			    		         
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
				    				
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider()+6);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider()+6);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider()+6);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider()+6);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider()+6);}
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
				    				
			    		          if (queEquipoToco==1) {casaAcabo[cualToco]=true; locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider()+1);}
			    		          if (queEquipoToco==2) {fueraAcabo[cualToco]=true; visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider()+1);}
			    		          if (queEquipoToco==3) {casaAcabo2[cualToco]=true; locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider()+1);}
			    		          if (queEquipoToco==4) {fueraAcabo2[cualToco]=true; visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider()+1);}
			    		          if (queEquipoToco==5) {fueraAcabo3[cualToco]=true; visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider()+1);}
			    		       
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
							initChapasVisit3();
						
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
					
					if (turno==2) c=clubFuera.getColor1();
					if (turno==3) c=clubLocal2.getColor1();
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
				if (turno==2&&!fueraAcabo[chapaSelectFuera]&&!pensando&&!evento&&!finMatch){
				mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				if (turno==3&&!casaAcabo2[chapaSelectCasa2]&&!pensando&&!evento&&!finMatch){
						   
				mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				if (turno==4&&!fueraAcabo2[chapaSelectFuera2]&&!pensando&&!evento&&!finMatch){
					mPhysicsWorld.clearForces();
				haTirado=false;
				piensa();
				
				}
				
				
				if (turno==5&&!fueraAcabo3[chapaSelectFuera3]&&!pensando&&!evento&&!finMatch){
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
						coloricito = clubFuera3.getColor1();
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

	/**
	 * The result is uniform in [min, max) because Math.random() never returns 1; randRange(2, 5)
	 * gives 2 to just under 5.
	 */
	private float randRange(float min, float max) {
	    return (float) Math.random()*(max - min) + min;
	}
	
	// Computer player: scores 72 candidate targets and schedules the shot of the best one.
	private void piensa() {
		// pensando is set on entry and is not cleared in this method.
		pensando = true;
		float fuerza = 0f;
		int situadoEn = -1;
		float angulo = 0f;
		float tx = 0f;
		float ty = 0f;
		int select = 0;
		int efecto = 2;
		int vecesFuera = 0;
		boolean estaFuera = false;
		boolean estaPensando = false;
		float xSeconds = 1f;
		boolean repeat = false;
		
		// estaPensando is always false here, so only finMatch and haTirado can skip the thinking,
		// and the timer below is registered either way. With turno outside 2..5 the origin stays
		// at (0,0) and situadoEn stays at -1.
		if ( !finMatch && !haTirado && !estaPensando ) {
			// centre of the disc that is about to shoot
			if ( turno == 2 ) {
				tx = fuera[chapaSelectFuera].getX() + 32f;
				ty = fuera[chapaSelectFuera].getY() + 32f;
				situadoEn = visitantes[chapaSelectFuera].getPosObjetivo();
				vecesFuera = visitantes[chapaSelectFuera].getTirosFueraSeguidos();
				estaFuera = visitantes[chapaSelectFuera].isEstoyFuera();
			}
			if ( turno == 3 ) {
				tx = casa2[chapaSelectCasa2].getX() + 32f;
				ty = casa2[chapaSelectCasa2].getY() + 32f;
				situadoEn = locales2[chapaSelectCasa2].getPosObjetivo();
				vecesFuera = locales2[chapaSelectCasa2].getTirosFueraSeguidos();
				estaFuera = locales2[chapaSelectCasa2].isEstoyFuera();
			}
			if ( turno == 4 ) {
				tx = fuera2[chapaSelectFuera2].getX() + 32f;
				ty = fuera2[chapaSelectFuera2].getY() + 32f;
				situadoEn = visitantes2[chapaSelectFuera2].getPosObjetivo();
				vecesFuera = visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
				estaFuera = visitantes2[chapaSelectFuera2].isEstoyFuera();
			}
			if ( turno == 5 ) {
				tx = fuera3[chapaSelectFuera3].getX() + 32f;
				ty = fuera3[chapaSelectFuera3].getY() + 32f;
				situadoEn = visitantes3[chapaSelectFuera3].getPosObjetivo();
				vecesFuera = visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
				estaFuera = visitantes3[chapaSelectFuera3].isEstoyFuera();
			}
			
			int pendiente = 0;
			if ( situadoEn > 0 )
				pendiente = etapa.getObjetivos()[situadoEn].getPendiente();
			
			Random rand = new Random();
			// The 72 slots are laid out as 0-13 around zone 1, 14-27 zone 2, 28-39 zone 3 and
			// 40-49 zone 4, then 50-71 near the edge points of zones 1 to 3. targetX, targetY and
			// valorTiro are replaced on every call and share these indexes.
			valorTiro = new int[72];
			for (int i = 0; i < 72; i++) {
				valorTiro[i] = 0;
			}
			
			// next four zones, wrapping around the circuit
			int objetivo1 = situadoEn + 1;
			int objetivo2 = situadoEn + 2;
			int objetivo3 = situadoEn + 3;
			int objetivo4 = situadoEn + 4;
			// The tests run from the farthest zone to the nearest so that an earlier wrap
			// overwrites the later ones. Example with 10 zones and situadoEn 8: objetivo2 hits 10,
			// giving zones 9, 0, 1, 2. situadoEn must be below getNumZonas(); a value of -1 starts
			// at zone 0.
			if ( objetivo4 == etapa.getNumZonas() ) {
				objetivo4 = 0;
			}
			if ( objetivo3 == etapa.getNumZonas() ) {
				objetivo3 = 0;
				objetivo4 = 1;
			}
			if ( objetivo2 == etapa.getNumZonas() ) {
				objetivo2 = 0;
				objetivo3 = 1;
				objetivo4 = 2;
			}
			if ( situadoEn + 1 == etapa.getNumZonas() ) {
				objetivo1 = 0;
				objetivo2 = 1;
				objetivo3 = 2;
				objetivo4 = 3;
			}
			
			targetX = new float[72];
			targetY = new float[72];
			float angulo12 = 0f;
			float angulo23 = 0f;
			float angulo34 = 0f;
			boolean zero = false;
			int dir = 1;
			
			// A horizontal step gives 0 and a vertical one gives 90, whichever way it points. When
			// both differences are 0 the vertical test runs second and 90 wins. Otherwise atan2
			// gives -180..180 degrees.
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() == 0 ) {
				angulo12 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				angulo12 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			
			zero = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() == 0 ) {
				angulo23 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				angulo23 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			
			zero = false;
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() == 0 ) {
				angulo34 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				angulo34 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			
			// Spin is chosen when the absolute angles rise steadily (|12| < |23| < |34|), or when
			// |12| >= |23| and |23| > |34|. Otherwise efecto 2 and dir 1 stay. A negative angulo12
			// gives efecto 3 and dir 0, any other gives efecto 1 and dir 2. dir later favours the
			// point-1 edge targets (dir 0) or the point-2 ones (dir 2).
			if ( Math.abs(angulo12) < Math.abs(angulo23) ) {
				if ( Math.abs(angulo23) < Math.abs(angulo34) ) {
					if ( angulo12 < 0f ) {
						efecto = 3;
						dir = 0;
					}
					else {
						efecto = 1;
						dir = 2;
					}
				}
			}
			else if ( Math.abs(angulo23) > Math.abs(angulo34) ) {
				if ( angulo12 < 0f ) {
					efecto = 3;
					dir = 0;
				}
				else {
					efecto = 1;
					dir = 2;
				}
			}
			
			// can the disc reach zone 1 without hitting a wall?
			boolean llegaA1 = true;
			// This probe line runs from the disc centre to the zone-1 centre and is used only for
			// collidesWith; it is not attached to the scene here.
			Line lineaJugx1 = new Line(tx, ty, etapa.getObjetivos()[objetivo1].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx1.setLineWidth(1f);
			int k1;
			// The && llegaA1 in both loop tests stops at the first wall hit, and skips the right
			// walls entirely once a left wall blocks.
			for (k1 = 0; k1 < etapa.getNumParedesIzq() && llegaA1; k1++) {
				if ( lineaJugx1.collidesWith(paredesIzq[k1]) )
					llegaA1 = false;
			}
			for (k1 = 0; k1 < etapa.getNumParedesDer() && llegaA1; k1++) {
				if ( lineaJugx1.collidesWith(paredesDer[k1]) )
					llegaA1 = false;
			}
			
			float anguloMax = 180f;
			int zona = objetivo1;
			if ( !llegaA1 ) {
				anguloMax = 180f;
				zona = objetivo1;
				if ( zona < 0 )
					zona = 0;
			}
			
			// targets 0..13 around zone 1
			int j = 0;
			// This is half the zone width, rounded after integer division, and never below 40. The
			// offset rand.nextInt(en1 * 2) - en1 lies in -en1..en1-1, so en1 40 gives -40..39
			// pixels around the zone centre.
			int en1 = Math.round(anchoObjetivos[zona] / 2);
			if ( en1 < 40 )
				en1 = 40;
			int intentos = 0;
			boolean zero1;
			while ( j < 14 ) {
				// en1 grows by intentos on every pass and is never reset, so the sampling box only
				// widens. A slot that fails 20 times adds 1+2+...+19 = 190, for example taking 40
				// to 230, and later slots start from that size.
				en1 += intentos;
				targetX[j] = rand.nextInt(en1 * 2) - en1 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en1 * 2) - en1 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				// Each of the three tests accepts angT within plus or minus anguloMax of angulo12.
				// The first two cover windows that cross +180 or -180. Example: angulo12 170 and
				// anguloMax 30 give the window 140..200, so angT above 140 or below -160 passes.
				if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
					encontrado = true;
				if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
					encontrado = true;
				if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					// Closer targets earn more: distance 0 adds 5, distance 75 adds round(2.5) =
					// 3, and 150 or more adds nothing.
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 30f);
					
					// anguloMax is not restored after this, so it stays 180 only until the first
					// accepted target. Later zone-1 candidates, and the zone-2 and zone-3 loops,
					// test against a 30-degree window.
					anguloMax = 70f;
					if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 1;
					if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
						valorTiro[j] = valorTiro[j] + 1;
					if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
						valorTiro[j] = valorTiro[j] + 1;
					
					anguloMax = 30f;
					if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 3;
					if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
						valorTiro[j] = valorTiro[j] + 3;
					if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
						valorTiro[j] = valorTiro[j] + 3;
					
					// A reachable zone 1 adds 3, a blocked one adds 2.
					if ( llegaA1 )
						valorTiro[j] = valorTiro[j] + 3;
					else
						valorTiro[j] = valorTiro[j] + 2;
					j++;
					intentos = 0;
					continue;
				}
				// After 20 rejected tries (intentos 0 to 19) the slot keeps its last random
				// position with score 0 and the loop moves on, so the loop always ends.
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 2?
			boolean llegaA2 = true;
			Line lineaJugx2 = new Line(tx, ty, etapa.getObjetivos()[objetivo2].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx2.setLineWidth(1f);
			int k2;
			for (k2 = 0; k2 < etapa.getNumParedesIzq() && llegaA2; k2++) {
				if ( lineaJugx2.collidesWith(paredesIzq[k2]) )
					llegaA2 = false;
			}
			for (k2 = 0; k2 < etapa.getNumParedesDer() && llegaA2; k2++) {
				if ( lineaJugx2.collidesWith(paredesDer[k2]) )
					llegaA2 = false;
			}
			// When zone 2 is blocked, its targets are drawn around zone 1 but still scored against
			// angulo23.
			zona = objetivo2;
			if ( !llegaA2 )
				zona = objetivo1;
			
			// targets 14..27 around zone 2
			int en2 = Math.round(anchoObjetivos[zona] / 2);
			if ( en2 < 40 )
				en2 = 40;
			intentos = 0;
			while ( j < 28 ) {
				en2 += intentos;
				targetX[j] = rand.nextInt(en2 * 2) - en2 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en2 * 2) - en2 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				if ( angulo23 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
					encontrado = true;
				if ( angulo23 - anguloMax < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
					encontrado = true;
				if ( angulo23 + anguloMax <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax && angT < angulo23 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 28f);
					
					float anguloMax2 = 70f;
					if ( angulo23 + anguloMax2 > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 6;
					if ( angulo23 - anguloMax2 < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
						valorTiro[j] = valorTiro[j] + 6;
					if ( angulo23 + anguloMax2 <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax2 && angT < angulo23 + anguloMax )
						valorTiro[j] = valorTiro[j] + 6;
					
					anguloMax = 30f;
					if ( angulo23 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo23 - anguloMax < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo23 + anguloMax <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax && angT < angulo23 + anguloMax )
						valorTiro[j] = valorTiro[j] + 9;
					
					if ( llegaA2 )
						valorTiro[j] = valorTiro[j] + 4;
					else
						valorTiro[j] = valorTiro[j] + 3;
					j++;
					intentos = 0;
					continue;
				}
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 3?
			boolean llegaA3 = true;
			Line lineaJugx3 = new Line(tx, ty, etapa.getObjetivos()[objetivo3].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx3.setLineWidth(1f);
			int k3;
			for (k3 = 0; k3 < etapa.getNumParedesIzq() && llegaA3; k3++) {
				if ( lineaJugx3.collidesWith(paredesIzq[k3]) )
					llegaA3 = false;
			}
			for (k3 = 0; k3 < etapa.getNumParedesDer() && llegaA3; k3++) {
				if ( lineaJugx3.collidesWith(paredesDer[k3]) )
					llegaA3 = false;
			}
			// A blocked zone 3 likewise falls back to zone 2.
			zona = objetivo3;
			if ( !llegaA3 )
				zona = objetivo2;
			
			// targets 28..39 around zone 3
			int en3 = Math.round(anchoObjetivos[zona] / 2);
			if ( en3 < 40 )
				en3 = 40;
			intentos = 0;
			while ( j < 40 ) {
				en3 += intentos;
				targetX[j] = rand.nextInt(en3 * 2) - en3 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en3 * 2) - en3 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
					encontrado = true;
				if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
					encontrado = true;
				if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 30f);
					
					if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
						valorTiro[j] = valorTiro[j] + 9;
					
					anguloMax = 30f;
					if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 13;
					if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
						valorTiro[j] = valorTiro[j] + 13;
					if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
						valorTiro[j] = valorTiro[j] + 13;
					
					if ( llegaA3 )
						valorTiro[j] = valorTiro[j] + 12;
					else
						valorTiro[j] = valorTiro[j] + 6;
					j++;
					intentos = 0;
					continue;
				}
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 4?
			boolean llegaA4 = true;
			Line lineaJugx = new Line(tx, ty, etapa.getObjetivos()[objetivo4].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo4].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx.setLineWidth(1f);
			int k;
			for (k = 0; k < etapa.getNumParedesIzq() && llegaA4; k++) {
				if ( lineaJugx.collidesWith(paredesIzq[k]) )
					llegaA4 = false;
			}
			for (k = 0; k < etapa.getNumParedesDer() && llegaA4; k++) {
				if ( lineaJugx.collidesWith(paredesDer[k]) )
					llegaA4 = false;
			}
			int en4 = objetivo4;
			if ( !llegaA4 ) {
				en4 = objetivo3;
				if ( en4 < 0 )
					en4 = 0;
			}
			
			// targets 40..49 around zone 4 (or zone 3 when 4 is blocked)
			int ancho = Math.round(anchoObjetivos[en4] / 2);
			if ( ancho < 40 )
				ancho = 40;
			int i;
			// Zone-4 targets get no angle test, so all ten slots are filled and scored. A
			// coordinate below 20 is redrawn once, except for i = 42, 45 and 48, and the redraw
			// may land below 20 again.
			for (i = 40; i < 50; i++) {
				if ( i % 3 == 0 ) {
					targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
				}
				else {
					targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
					if ( targetX[i] < 20f )
						targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					if ( targetY[i] < 20f )
						targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
				}
				// Blocked zones add up in a ladder: zone 4 alone gives +1, zones 3 and 4 give +2,
				// zones 2 to 4 give +5, and all four give +9.
				if ( !llegaA4 ) {
					valorTiro[i] = valorTiro[i] + 1;
					if ( !llegaA3 ) {
						valorTiro[i] = valorTiro[i] + 1;
						if ( !llegaA2 ) {
							valorTiro[i] = valorTiro[i] + 3;
							if ( !llegaA1 )
								valorTiro[i] = valorTiro[i] + 4;
						}
					}
				}
				float cateto1 = Math.abs(etapa.getObjetivos()[en4].getPuntoCentro().getX() - targetX[i]);
				float cateto2 = Math.abs(etapa.getObjetivos()[en4].getPuntoCentro().getY() - targetY[i]);
				float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
				// With divisor 27, distance 0 adds round(5.56) = 6.
				if ( distAP < 150f )
					valorTiro[i] = valorTiro[i] + Math.round((150f - Math.abs(distAP)) / 27f);
				// A reachable zone 4 adds 30, which outweighs most other bonuses; a blocked one
				// adds 10.
				if ( llegaA4 ) {
					if ( Math.abs(pendiente) > 3 )
						valorTiro[i] = valorTiro[i] + 30;
					else
						valorTiro[i] = valorTiro[i] + 30;
				}
				else {
					valorTiro[i] = valorTiro[i] + 10;
				}
			}
			
			// targets 50..53 near point 1 of zone 1
			boolean zero3 = false;
			if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo1].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo1].getPunto1().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo1].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto1().getY(),
						etapa.getObjetivos()[objetivo1].getPunto1().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			int xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			int ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Four targets fall within -15..14 pixels on each axis around punto1 of zone 1,
			// shifted by an offset of length about 25. They score 3, plus 3 more when dir is 0.
			for (i = 50; i < 54; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo1].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo1].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 3;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 3;
			}
			
			// targets 54..57 near point 2 of zone 1
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo1].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo1].getPunto2().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo1].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto2().getY(),
						etapa.getObjetivos()[objetivo1].getPunto2().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Punto2 of zone 1 works the same way, with the extra 3 when dir is 2.
			for (i = 54; i < 58; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo1].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo1].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 3;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 3;
			}
			
			// targets 58..61 near point 1 of zone 2
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo2].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPunto1().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo2].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto1().getY(),
						etapa.getObjetivos()[objetivo2].getPunto1().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Zone-2 edge targets score 5, plus 6 when dir favours their side; the zone-3 ones
			// below score 6, plus 7.
			for (i = 58; i < 62; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo2].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo2].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 5;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 6;
			}
			
			// targets 62..65 near point 2 of zone 2
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo2].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPunto2().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo2].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto2().getY(),
						etapa.getObjetivos()[objetivo2].getPunto2().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 62; i < 66; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo2].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo2].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 5;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 6;
			}
			
			// targets 66..68 near point 1 of zone 3
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo3].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPunto1().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo3].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto1().getY(),
						etapa.getObjetivos()[objetivo3].getPunto1().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 66; i < 69; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo3].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo3].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 6;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 7;
			}
			
			// targets 69..71 near point 2 of zone 3
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo3].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPunto2().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo3].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto2().getY(),
						etapa.getObjetivos()[objetivo3].getPunto2().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 69; i < 72; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo3].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo3].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 6;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 7;
			}
			
			// score every target by its shot line and distance
			float distance;
			// x is reversed in the atan2 call (tx - targetX), the same convention the final shot
			// vector uses below.
			for (i = 0; i < 72; i++) {
				boolean zero2 = false;
				if ( targetY[i] - ty == 0f ) {
					if ( targetX[i] > tx ) angulo = 180f; else angulo = 0.1f;
					zero2 = true;
				}
				if ( tx - targetX[i] == 0f ) {
					if ( targetY[i] > ty ) angulo = 90f; else angulo = -90f;
					zero2 = true;
				}
				if ( !zero2 )
					angulo = (float)Math.toDegrees(Math.atan2(targetY[i] - ty, tx - targetX[i]));
				
				cuentaLineaTiro(i, targetX[i], targetY[i], angulo, estaFuera);
				
				float catetoBola1 = Math.abs(tx - targetX[i]);
				float catetoBola2 = Math.abs(ty - targetY[i]);
				distance = (float) Math.sqrt( catetoBola1 * catetoBola1 + catetoBola2 * catetoBola2 );
				int limiteSup = 400;
				// Distance bonuses only reach slots already above 0. With zone 1 blocked, only
				// shots of 60 to 100 pixels gain, earning 2 to 3 points.
				if ( !llegaA1 ) {
					if ( distance > 60f && distance < 100f && valorTiro[i] > 0 && !llegaA1 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 30f);
				}
				else {
					// The zone-1 edge slots 50-57 get none of these three bonuses. Example with
					// all zones reachable and no shot out: distance 300 adds round(8.57) = 9 and
					// round(3.75) = 4, plus another 4 below, for 17 in all.
					if ( i < 50 || i >= 58 ) {
						if ( distance > 60f && distance < limiteSup && valorTiro[i] > 0 && vecesFuera == 0 && llegaA1 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 35f);
						if ( distance > 60f && distance < 100f && valorTiro[i] > 0 && vecesFuera >= 1 && llegaA1 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 30f);
						if ( distance >= 250f && distance < limiteSup && valorTiro[i] > 0 && vecesFuera < 2 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 80f);
					}
					if ( llegaA1 && llegaA2 && llegaA3 && !llegaA4 && distance >= 150f && distance < limiteSup
							&& valorTiro[i] > 0 && vecesFuera == 0 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 90f);
					if ( llegaA1 && llegaA2 && llegaA3 && llegaA4 && distance >= 200f && distance < limiteSup
							&& valorTiro[i] > 0 && vecesFuera == 0 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 80f);
				}
			}
			
			// after shots that went out, discard the best-rated target
			int selectBorrado = -1;
			// Strict > keeps the lowest index on ties. After any shot that went out (vecesFuera >
			// 0) the top slot drops to -50, so the second pass picks the runner-up.
			int mayorBorrado = -100;
			for (i = 0; i < 72; i++) {
				if ( valorTiro[i] > mayorBorrado ) {
					selectBorrado = i;
					mayorBorrado = valorTiro[i];
				}
			}
			if ( vecesFuera > 0 && selectBorrado >= 0 )
				valorTiro[selectBorrado] = -50;
			
			boolean zero7 = false;
			int mayor = -100;
			// select stays 0 if no slot exceeds -100.
			for (i = 0; i < 72; i++) {
				if ( valorTiro[i] > mayor ) {
					select = i;
					mayor = valorTiro[i];
				}
			}
			
			float catetoBola1 = Math.abs(tx - targetX[select]);
			float catetoBola2 = Math.abs(ty - targetY[select]);
			distance = (float) Math.sqrt( catetoBola1 * catetoBola1 + catetoBola2 * catetoBola2 );
			
			// Nitro is considered only for shots over 250 pixels with a best score above 10. A
			// disc qualifies with more than 2 bananas, or with at least 1 when objetivoLanzando +
			// 9 exceeds getNumObjetivos() or on a 1-in-3 draw.
			if ( distance > 250f && mayor > 10 ) {
				boolean tienePlatano = false;
				if ( turno == 2 && bananasFuera[chapaSelectFuera] > 2 )
					tienePlatano = true;
				if ( turno == 2 && bananasFuera[chapaSelectFuera] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 3 && bananasLocal2[chapaSelectCasa2] > 2 )
					tienePlatano = true;
				if ( turno == 3 && bananasLocal2[chapaSelectCasa2] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 4 && bananasFuera2[chapaSelectFuera2] > 2 )
					tienePlatano = true;
				if ( turno == 4 && bananasFuera2[chapaSelectFuera2] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 5 && bananasFuera3[chapaSelectFuera3] > 2 )
					tienePlatano = true;
				if ( turno == 5 && bananasFuera3[chapaSelectFuera3] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( valorTiro[select] < 2 )
					tienePlatano = false;
				
				// The nitro itself needs more than 350 pixels, so distance / 300 is then above
				// 1.16 and fuerza ends at 1. A long shot without nitro also uses full strength.
				if ( distance > 350f && tienePlatano ) {
					// Spanish locales get their own message. The text is centred on x = 500.
					if (Locale.getDefault().getLanguage().equals("es"))
						textoInfo.setText("\u00a1NITRO!");
					else
						textoInfo.setText("NITRO!");
					textoInfo.setColor(Color.YELLOW);
					textoInfo.setPosition(500f - (textoInfo.getWidth()/2f), 50f);
					quitarInfo = 1;
					textoInfo.setVisible(true);
					tiroBanana = true;
					selShotBanana.setVisible(true);
					fuerza = distance / 300f;
					if ( fuerza > 1f )
						fuerza = 1f;
				}
				else {
					fuerza = 1f;
				}
			}
			else {
				if ( pendiente > 10 )
					fuerza = distance / 245f;
				if ( pendiente > 0 && pendiente < 10 )
					fuerza = distance / 260f;
				if ( pendiente < -10 )
					fuerza = distance / 295f;
				if ( pendiente < 0 && pendiente > -10 )
					fuerza = distance / 285f;
				// This test runs last and overrides the two positive-pendiente divisors, so any
				// pendiente of 0 or more ends at distance / 250. For example, 200 pixels gives
				// 0.8.
				if ( pendiente >= 0 )
					fuerza = distance / 250f;
			}
			
			if ( visitantes[chapaSelectFuera].getEfecto() != 2 ) {}
			
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() == 0 ) {
				angulo12 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				angulo12 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			
			zero7 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() == 0 ) {
				angulo23 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				angulo23 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			
			zero7 = false;
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() == 0 ) {
				angulo34 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				angulo34 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			
			// efecto may change again here. When |angulo12| < |angulo23| there is also a 1-in-3
			// draw that sets spin by the sign of angulo12 even if |angulo34| is smaller. dir keeps
			// its earlier value.
			if ( Math.abs(angulo12) < Math.abs(angulo23) ) {
				if ( Math.abs(angulo23) < Math.abs(angulo34) ) {
					if ( angulo12 < 0f )
						efecto = 3;
					else
						efecto = 1;
				}
				int tercio = rand.nextInt(3);
				if ( tercio == 0 ) {
					if ( angulo12 < 0f )
						efecto = 3;
					else
						efecto = 1;
				}
			}
			
			// Very weak shots are raised past the floor: distance 10 gives 0.04, which is stored
			// as 0.08.
			if ( fuerza < 0.05f )
				fuerza = 0.08f;
			if ( fuerza > 1f )
				fuerza = 1f;
			
			// shot vector towards the chosen target
			boolean zero2 = false;
			if ( targetY[select] - ty == 0f ) {
				if ( targetX[select] > tx ) angulo = 180f; else angulo = 0.1f;
				zero2 = true;
			}
			if ( tx - targetX[select] == 0f ) {
				if ( targetY[select] > ty ) angulo = 90f; else angulo = -90f;
				zero2 = true;
			}
			if ( !zero2 )
				angulo = (float)Math.toDegrees(Math.atan2(targetY[select] - ty, tx - targetX[select]));
			
			// The vector points away from the target on both axes. Example: a target at +100 x and
			// -100 y from the disc gives angulo -135, vectorX about -0.71 * fuerza and vectorY
			// about +0.71 * fuerza.
			vectorX = (float) (fuerza * Math.cos((float) Math.toRadians(angulo)));
			vectorY = (float) (-fuerza * Math.sin((float) Math.toRadians(angulo)));
			if ( angulo < 0f )
				vectorY = Math.abs(vectorY);
		}
		
		// efecto is reassigned above, so the anonymous class cannot capture it; eff is a fixed
		// copy.
		int eff = efecto;
		// the shot is fired once the timer expires
		TimerHandler thinking = new TimerHandler( xSeconds, repeat, new ITimerCallback() {
			int effect = eff;
			float vX = vectorX;
			float vY = vectorY;
		public void onTimePassed( TimerHandler pTimerHandler ) {
			// haTirado lets only the first firing shoot, so any further timers registered for the
			// same turn do nothing.
			if ( !haTirado ) {
				haTirado = true;
				pulsoShot = true;
				espera = 0;
				readyToShot = false;
				vectorX = vX;
				vectorY = vY;
				jumpFace( effect );
				if ( turno == 2 )
					lanzando2 = true;
				if ( turno == 3 )
					lanzando3 = true;
				if ( turno == 4 )
					lanzando4 = true;
				if ( turno == 5 )
					lanzando5 = true;
			}
		}
		});
		
		mScene.registerUpdateHandler( thinking );
	}
	
	
	// Scores the candidate shot 'prueba': retries a blocked target, then checks the
	// lines from the player towards the target against walls, objects and other chapas.
	private void cuentaLineaTiro (int prueba, float targetX1, float targetY1, float angulo, boolean enFuera){
		
		boolean DESECHA=false;
		// Side-line offsets are 13 at the player end and 14 at the target end. With angulo 0, Xdes
		// is 13 and Ydes is 0, so lineaIzq starts at playerY-13 and lineaDer at playerY+13.
		float Xdes= (float)(13*Math.cos((double)angulo));
		float Ydes= (float)(13*Math.sin((double)angulo));
		float Xdes2= (float)(14*Math.cos((double)angulo));
		float Ydes2= (float)(14*Math.sin((double)angulo));
		
		
	
	Random S=new Random();
	// anguloRan is angulo plus a whole number from -10 to 9. Only the target end of lineaAba uses
	// it, at length 17.
	float anguloRan= (float)(S.nextInt(20)+angulo-10);
	
	float Xdes3=(float)(17*Math.cos((double)anguloRan));
	float Ydes3=(float)(17*Math.sin((double)anguloRan));
	
	
	float playerX= fuera[chapaSelectFuera].getX()+26;
	float playerY= fuera[chapaSelectFuera].getY()+26;
	
	int DAMAGE=0;
	int posObjTirando=visitantes[chapaSelectFuera].getPosObjetivo();
	
	// Any turno other than 3 to 5 shoots with the selected fuera chapa. Only turno 2 reads its
	// damage, so otherwise DAMAGE stays 0 and no damage bonus below applies.
	if (turno==2){
		playerX= fuera[chapaSelectFuera].getX()+26;
		playerY= fuera[chapaSelectFuera].getY()+26;
		DAMAGE=visitantes[chapaSelectFuera].getDamage();
	}
	
	
	if (turno==3){
		playerX= casa2[chapaSelectCasa2].getX()+26;
		playerY= casa2[chapaSelectCasa2].getY()+26;
		DAMAGE=locales2[chapaSelectCasa2].getDamage();
		posObjTirando=locales2[chapaSelectCasa2].getPosObjetivo();
	}
	
	if (turno==4){
		playerX= fuera2[chapaSelectFuera2].getX()+26;
		playerY= fuera2[chapaSelectFuera2].getY()+26;
		posObjTirando= visitantes2[chapaSelectFuera2].getPosObjetivo();
		DAMAGE= visitantes2[chapaSelectFuera2].getDamage();
	}
	if (turno==5){
		playerX= fuera3[chapaSelectFuera3].getX()+26;
		playerY= fuera3[chapaSelectFuera3].getY()+26;
		DAMAGE= visitantes3[chapaSelectFuera3].getDamage();
		posObjTirando=visitantes3[chapaSelectFuera3].getPosObjetivo();
	}
	int cont=0;
	Line lineaJug= new Line(playerX,playerY, targetX1+Xdes2,targetY1-Ydes2, this.getVertexBufferObjectManager());

	// A new Random on each call makes retries, retargets and the resulting scores differ between
	// calls with the same input.
	Random R=new Random();
	while (cont<5){
		cont++;
	    Line lineaJug2= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
		lineaJug2.setLineWidth(1f);
		for (int i=0;i<etapa.getNumParedesIzq();i++){
			// Walls only block the shot when enFuera is false.
			if (lineaJug2.collidesWith(paredesIzq[i]) && !enFuera)
				DESECHA=true;
	
		}
		
		for (int i=0;i<etapa.getNumParedesDer();i++){
			if (lineaJug2.collidesWith(paredesDer[i]) && !enFuera)
				DESECHA=true;
	
		}
		
		for (int i=0;i<numChapas;i++){
			// Home chapas and type-4 objects are tested on lineaJug. Until a target is accepted,
			// that line still runs towards targetX1/targetY1, not the retried targetX[prueba].
			// Only the wall checks follow the retries.
			if(lineaJug.collidesWith(casa[i]))
				DESECHA=true;
		}
		
		for (int i=0;i<numObjetos;i++){
			if(lineaJug.collidesWith(objetos[i])){
				if (objetoTipo[i] ==4)
					DESECHA=true;
			
			}
		}
		
		
		// A target still blocked on the fifth try costs 250 and leaves DESECHA set. The side lines
		// are then skipped and the final else takes 150 more, 400 in all, or 550 if the square
		// check also fails.
		if (DESECHA && cont==5)
			valorTiro[prueba]-=250;
		
		
		
		if (DESECHA){
			// A blocked try moves the target to a random point from 10 below to 9 above the
			// original on each axis. DESECHA is cleared so the next try starts fresh, except on
			// the fifth, where it stays set.
			targetX[prueba]=R.nextInt(20)+targetX1-10;
			targetY[prueba]=R.nextInt(20)+targetY1-10;
			DESECHA=false;
			if (cont==5)
				DESECHA=true;
			
			
		}else{
			// An unblocked try ends the loop and points lineaJug at the accepted target.
			cont=5;
			lineaJug= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
		}
			
	}
	
	// Rebuilt so the checks below use the final target. After five blocked tries, that is the last
	// random point.
	lineaJug= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());

	// The square is 32 by 32 and centred on the target. Type 0 and 4 objects on lineaJug reject
	// it, while types 1, 2 and 3 add 3, 2 and 30.
	final Rectangle cuadroJug=new Rectangle(targetX[prueba]-16, targetY[prueba]-16, 32, 32, this.getVertexBufferObjectManager());
	boolean DESECHACUADRADO=false;

	
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (cuadroJug.collidesWith(paredesIzq[i]) && !enFuera)
			DESECHACUADRADO=true;

	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (cuadroJug.collidesWith(paredesDer[i]) && !enFuera)
			DESECHACUADRADO=true;

	}
	
	for (int i=0;i<numObjetos;i++){
		if (lineaJug.collidesWith(objetos[i])){
			if (objetoTipo[i]==0){
				DESECHACUADRADO=true;
			}
			if (objetoTipo[i]==1){
				valorTiro[prueba]+=3;
			}
			if (objetoTipo[i]==2){
				valorTiro[prueba]+=2;
			}
			if (objetoTipo[i]==3){
				valorTiro[prueba]+=30;
			}
			if (objetoTipo[i]==4){
				DESECHACUADRADO=true;
			}
		}
	}
	
	int CHOQUES=0;
	
	// A rejected square costs 150 here. Setting DESECHA also skips the side lines, so the final
	// else removes another 150, 300 in all.
	if (DESECHACUADRADO){
		valorTiro[prueba]-=150;
		DESECHA=true;
	}
	
	
	// Main-line hit checks only run when the target is accepted. CHOQUES counts hits on casa and
	// on the other teams, never on teammates.
	if (!DESECHA){
		
		
		for (int i=0;i<numChapas;i++){
			if(lineaJug.collidesWith(casa[i])){
				CHOQUES++;
				// alea spans 0 to CHOQUES+9, so every further hit lowers the chance of a retarget.
				// On the first hit there are 11 values: 2 retarget and 7 (4 to 10) cost 7.
				int alea=R.nextInt(CHOQUES+10);
				if (alea<2){
					// Retargets onto the hit chapa. getX()-26+nextInt(50)+25 spans getX()-1 to
					// getX()+48, so a chapa at x=100 gives 99 to 148. lineaJug is not rebuilt, so
					// later hit checks in this block keep the old line, while the side lines use
					// the new target.
					targetX[prueba]=casa[i].getX()-26+R.nextInt(50)+25;
					targetY[prueba]=casa[i].getY()-26+R.nextInt(50)+25;
				}
				if (alea>3)
					valorTiro[prueba]-=7;
				
				// locales[i] is read as the entry for casa[i]. A chapa whose getPosObjetivo
				// exceeds the shooter's by more than 2 is also retargeted when alea is above 6.
				if (posObjTirando+2<locales[i].getPosObjetivo()){
					if (alea>6){
						targetX[prueba]=casa[i].getX()-26+R.nextInt(50)+25;
						targetY[prueba]=casa[i].getY()-26+R.nextInt(50)+25;
					}
				}
					
			}
		}
		if (turno==2){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					// Teammates never count in CHOQUES. When the shooter's getPosObjetivo is
					// greater than the teammate's, two of the three rango values aim the shot at
					// that teammate.
					if (i!=chapaSelectFuera){
						if (visitantes[chapaSelectFuera].getPosObjetivo() > visitantes[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango == 1){
							// Targets taken from a sprite use its position minus 26, while the
							// shooter's point is its position plus 26.
							targetX[prueba]=fuera[i].getX()-26;
							targetY[prueba]=fuera[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
		}
		
		if (turno==3){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					// Same teammate rule as for fuera, applied to casa2 and locales2.
					if ((i!=chapaSelectCasa2)){
						if (locales2[chapaSelectCasa2].getPosObjetivo() > locales2[i].getPosObjetivo()){
							
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=casa2[i].getX()-26;
							targetY[prueba]=casa2[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=7;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
		}
		
		if (turno==4){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					// Here alea 2 neither retargets nor costs anything. An alea of 3 costs 6, and
					// 4 or more cost 4.
					if (alea==3){
						valorTiro[prueba]-=6;
					}
					if (alea>3){
						valorTiro[prueba]-=4;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					// An alea of 2 has no effect. Values 3 to 5 cost 6 and values above 5 cost 5.
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=5;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					// Same teammate rule, applied to fuera2 and visitantes2.
					if (i!=chapaSelectFuera2){
						if (visitantes2[chapaSelectFuera2].getPosObjetivo() > visitantes2[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=fuera2[i].getX()-26;
							targetY[prueba]=fuera2[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=4;
					}
				}
					
			}
		}
		
		if (turno==5){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<3){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=5;
					}if (alea>5){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					// This check draws from CHOQUES+15 values. An alea of 3 both retargets and
					// costs 6.
					int alea=R.nextInt(CHOQUES+15);
					if (alea<4){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=5;
					}

				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					// Same teammate rule, applied to fuera3 and visitantes3.
					if (i!=chapaSelectFuera3){
						if (visitantes3[chapaSelectFuera3].getPosObjetivo() > visitantes3[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=fuera3[i].getX()-26;
							targetY[prueba]=fuera3[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					// Same wider draw as for casa2, so an alea of 3 both retargets and costs 6.
					int alea=R.nextInt(CHOQUES+15);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=4;
					}
				}
					
			}
		}
		  
		// Four or more hits overwrite the score with 0 instead of subtracting, which drops any
		// earlier bonus too. The side lines below still add to or take from that 0.
		if (CHOQUES >= 4)
			valorTiro[prueba]=0;
		

    }
	
	if (!DESECHA){
	
	final Line lineaIzq= new Line(playerX-Ydes,playerY-Xdes, targetX[prueba]-Ydes2,targetY[prueba]-Xdes2, this.getVertexBufferObjectManager());
	lineaIzq.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaIzq.collidesWith(paredesIzq[i])){
			// A wall costs 45, or a net 25 when enFuera. A fuerasIzq or fuerasDer line costs 25,
			// or a net 5. lineaArr and lineaAba check walls but not those lines.
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaIzq.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumIzq();i++){
		if (lineaIzq.collidesWith(fuerasIzq[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	for (int i=0;i<etapa.getNumDer();i++){
		if (lineaIzq.collidesWith(fuerasDer[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<numObjetos;i++){
		if (lineaIzq.collidesWith(objetos[i])){
			// Damage tiers add up. DAMAGE 80 gives 25+10+5+4=44 for type 0 and 50+20+10+5=85 for
			// type 2. DAMAGE 40 gives 9 and 15, and 15 or less gives nothing. Type 1 adds 10, type
			// 3 adds 35 and type 4 costs 18. Every side line uses this table.
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaIzq.collidesWith(casa[i]))
		{
			// A home chapa costs 6 on lineaIzq but 4 on the other side lines.
			valorTiro[prueba]-=6;
		}
	}
	
	// Every chapa a side line meets costs 4. The loop over the shooter's own team skips the
	// selected chapa, so the shooter is never charged. With turno outside 2 to 5, only casa is
	// checked.
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=6;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaArr is shifted along the shot. It starts 13 ahead of the player and ends where lineaJug
	// ends.
	Line lineaArr = new Line (playerX+Xdes, playerY-Ydes, targetX[prueba]+Xdes2 ,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
	lineaArr.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaArr.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaArr.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<numObjetos;i++){
		if (lineaArr.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaArr.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaDer mirrors lineaIzq on the other side of the shot.
	Line lineaDer = new Line (playerX+Ydes,playerY+Xdes, targetX[prueba]+Ydes2,targetY[prueba]+Xdes2, this.getVertexBufferObjectManager());
	lineaDer.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaDer.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaDer.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumIzq();i++){
		if (lineaDer.collidesWith(fuerasIzq[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumDer();i++){
		if (lineaDer.collidesWith(fuerasDer[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<numObjetos;i++){
		if (lineaDer.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaDer.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaAba starts 13 behind the player and ends at offset 17 along anguloRan, so its result
	// varies from call to call.
	Line lineaAba = new Line (playerX-Xdes, playerY+Ydes, targetX[prueba]+Xdes3 ,targetY[prueba]-Ydes3, this.getVertexBufferObjectManager());
	lineaAba.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaAba.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaAba.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<numObjetos;i++){
		if (lineaAba.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}

	for (int i=0;i<numChapas;i++)
	{
		if(lineaAba.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	}else
		valorTiro[prueba]-=150;
	
}

	/**
	 * Aim shadow for the selected piece, tinted red and kept hidden until the control first
	 * reports a change. mScene must exist before this is called.
	 */
	public void initSombra() {
		sombra = new Sprite(100, 100, 192, 192, this.sombraTextureRegion, this.getVertexBufferObjectManager());
		sombra.setScale(.7f);
		sombra.setColor(1, 0, 0, .9f);
		this.mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		this.mScene.attachChild(sombra);
	}

	/**
	 * Builds a new control next to the selected piece of the side whose turn it is and disarms any
	 * pending shot. A turno outside 1..5 leaves the control at x = 0, y = 600 minus the base
	 * height.
	 */
	private void initOnScreenControls()
	{
		this.readyToShot = false;

		float x = 0;
		float y = 600 - this.mOnScreenControlBaseTextureRegion.getHeight();

		if(turno == 1){
			x = this.casa[chapaSelectCasa].getX() - 32;
			y = this.casa[chapaSelectCasa].getY() - 32;
		}
		if(turno == 2){
			x = this.fuera[chapaSelectFuera].getX() - 32;
			y = this.fuera[chapaSelectFuera].getY() - 32;
		}
		if(turno == 3){
			x = this.casa2[chapaSelectCasa2].getX() - 32;
			y = this.casa2[chapaSelectCasa2].getY() - 32;
		}
		if(turno == 4){
			x = this.fuera2[chapaSelectFuera2].getX() - 32;
			y = this.fuera2[chapaSelectFuera2].getY() - 32;
		}
		if(turno == 5){
			x = this.fuera3[chapaSelectFuera3].getX() - 32;
			y = this.fuera3[chapaSelectFuera3].getY() - 32;
		}
		// 0.1f is the time between control updates, so onControlChange is sampled about ten times
		// a second, not on every touch event.
		analogOnScreenControl = new AnalogOnScreenControl(x, y, this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener()
		{
			@Override
			public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY)
			{
				if(!enMovimiento)
					sombra.setVisible(true);

				if(lanzando1 ||lanzando2 || lanzando3 || lanzando4 || lanzando5)
					sombra.setVisible(false);
				else
					sombra.setVisible(true);

				Vector2 velocity = Vector2Pool.obtain(pValueX * 5, pValueY * 5);
				Vector2Pool.recycle(velocity);

				// Rotation for the shadow sprite: knob straight down (0, 1) gives 0 degrees, knob
				// to the right (1, 0) gives -90.
				float rotationInRad = (float)Math.atan2(-pValueX,pValueY);

				if(!tiroBanana){
					Color colorClub = new Color(1, 1, 1);
					boolean tioMazo = false;
					if(turno == 1){
						// Top-left at piece - 64 puts the centre of the 192 px shadow at piece +
						// 96 - 64 = piece + 32, the same point as centroX/centroY.
						sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
						float centroX = casa[chapaSelectCasa].getX() + 32;
						float centroY = casa[chapaSelectCasa].getY() + 32;
						colorClub = clubLocal.getColor1();
						if(locales[chapaSelectCasa].getDamage() == 100) tioMazo = true;
					}
					if(turno == 2){
						sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
						float centroX = fuera[chapaSelectFuera].getX() + 32;
						float centroY = fuera[chapaSelectFuera].getY() + 32;
						colorClub = clubFuera.getColor1();
						if(visitantes[chapaSelectFuera].getDamage() == 100) tioMazo = true;
					}
					if(turno == 3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX() - 64, casa2[chapaSelectCasa2].getY() - 64);
						float centroX = casa2[chapaSelectCasa2].getX() + 32;
						float centroY = casa2[chapaSelectCasa2].getY() + 32;
						colorClub = clubLocal2.getColor1();
						if(locales2[chapaSelectCasa2].getDamage() == 100) tioMazo = true;
					}

					if(turno == 4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX() - 64, fuera2[chapaSelectFuera2].getY() - 64);
						float centroX = fuera2[chapaSelectFuera2].getX() + 32;
						float centroY = fuera2[chapaSelectFuera2].getY() + 32;
						colorClub = clubFuera2.getColor1();
						if(visitantes2[chapaSelectFuera2].getDamage() == 100) tioMazo = true;
					}

					if(turno == 5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX() - 64, fuera3[chapaSelectFuera3].getY() - 64);
						float centroX = fuera3[chapaSelectFuera3].getX() + 32;
						float centroY = fuera3[chapaSelectFuera3].getY() + 32;
						colorClub = clubFuera3.getColor1();
						if(visitantes3[chapaSelectFuera3].getDamage() == 100) tioMazo = true;
					}

					// k is the knob's distance from centre, 0 at rest. Tint goes from green at k =
					// 0 (0, 1, 0) to (0.6, 0.5, 0) at k = 0.6 and (1, 0.17, 0) at k = 1.
					float k = (float) Math.sqrt(pValueX*pValueX + pValueY*pValueY);
					sombra.setColor(k, 1 - k*5/6, 0, 0.8f);

					if(alLadoCompy)
						sombra.setColor(colorClub);

					// Either branch sets the colour again, so this choice is what the shadow
					// shows: black for a piece whose damage is exactly 100, otherwise the power
					// tint.
					if(tioMazo){
						Color colorMazo = new Color(Color.BLACK);
						sombra.setColor(colorMazo);
					}else{
						sombra.setColor(k, 1 - (k*5)/6, 0.05f, 0.8f);
					}

					sombra.setRotation(MathUtils.radToDeg(rotationInRad));

					// Knob released after aiming: launch the selected piece
					if(k == 0){
						if(readyToShot) {
							if(!enMovimiento && !pulsoShot){
								if(turno == 1 && !lanzando1){
									// Activating the body starts the piece moving; the camera
									// follows it unless its Acabo flag is already set.
									casaBody[chapaSelectCasa].setActive(true);
									if(!casaAcabo[chapaSelectCasa])
										mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
									lanzando1 = true;
								}
								if(turno == 2 && !lanzando2){
									lanzando2 = true;
									if(!fueraAcabo[chapaSelectFuera])
										mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
									fueraBody[chapaSelectFuera].setActive(true);
								}

								if(turno == 3 && !lanzando3){
									casaBody2[chapaSelectCasa2].setActive(true);
									if(!casaAcabo2[chapaSelectCasa2])
										mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
									lanzando3 = true;
								}
								if(turno == 4 && !lanzando4){
									lanzando4 = true;
									if(!fueraAcabo2[chapaSelectFuera2])
										mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
									fueraBody2[chapaSelectFuera2].setActive(true);
								}
								if(turno == 5 && !lanzando5){
									lanzando5 = true;
									if(!fueraAcabo3[chapaSelectFuera3])
										mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
									fueraBody3[chapaSelectFuera3].setActive(true);
								}
								// In this branch jumpFace only runs on turno 1.
								if(turno == 1){
									if(tiroSelect == 1){
										jumpFace(1);
									}
									if(tiroSelect == 2){
										jumpFace(2);
									}
									if(tiroSelect == 3){
										jumpFace(3);
									}
								}

								sombra.setVisible(false);
							}

							// Latching pulsoShot blocks any further launch from this control while
							// it stays true, even though readyToShot stays armed by later drags.
							if(!pulsoShot){
								pulsoShot = true;
								readyToShot = false;
							}
						}
						sombra.setScale(.2f );
					}
					// Pulling past 0.5 does not disarm: readyToShot keeps its last value, so a
					// drag that passed through the arming band stays armed.
					if((k > 0.05f) && (k < 0.5f)){
						readyToShot = true;
					}
					// Any sampled frame with 0 < k < 0.05 disarms the shot, so a slow return to
					// centre cancels it instead of launching.
					if(k < 0.05f){
						readyToShot = false;
						// Shadow grows with power: scale 0.2 at k = 0 up to 0.75 at k = 1.
						sombra.setScale(.2f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}
					else if(readyToShot){
						sombra.setScale(.2f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}

					vectorX = pValueX;
					vectorY = pValueY;

				}else{
					if(turno == 1){
						sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
						float centroX = casa[chapaSelectCasa].getX() + 32;
						float centroY = casa[chapaSelectCasa].getY() + 32;
					}
					if(turno == 2){
						sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
						float centroX = fuera[chapaSelectFuera].getX() + 32;
						float centroY = fuera[chapaSelectFuera].getY() + 32;
					}
					if(turno == 3){
						sombra.setPosition(casa2[chapaSelectCasa2].getX() - 64, casa2[chapaSelectCasa2].getY() - 64);
						float centroX = casa2[chapaSelectCasa2].getX() + 32;
						float centroY = casa2[chapaSelectCasa2].getY() + 32;
					}
					if(turno == 4){
						sombra.setPosition(fuera2[chapaSelectFuera2].getX() - 64, fuera2[chapaSelectFuera2].getY() - 64);
						float centroX = fuera2[chapaSelectFuera2].getX() + 32;
						float centroY = fuera2[chapaSelectFuera2].getY() + 32;
					}

					if(turno == 5){
						sombra.setPosition(fuera3[chapaSelectFuera3].getX() - 64, fuera3[chapaSelectFuera3].getY() - 64);
						float centroX = fuera3[chapaSelectFuera3].getX() + 32;
						float centroY = fuera3[chapaSelectFuera3].getY() + 32;
					}

					float k = (float) Math.sqrt(pValueX*pValueX + pValueY*pValueY);
					if(turno == 1) sombra.setColor(clubLocal.getColor1());
					if(turno == 2) sombra.setColor(clubFuera.getColor1());
					if(turno == 3) sombra.setColor(clubLocal2.getColor1());
					if(turno == 4) sombra.setColor(clubFuera2.getColor1());
					if(turno == 5) sombra.setColor(clubFuera3.getColor1());

					sombra.setRotation(MathUtils.radToDeg(rotationInRad));

					// Knob released after aiming: launch the selected piece
					if(k == 0){
						if(readyToShot) {
							if(!enMovimiento && !pulsoShot){
								if(turno == 1 && !lanzando1){
									casaBody[chapaSelectCasa].setActive(true);
									lanzando1 = true;
								}
								if(turno == 2 && !lanzando2){
									lanzando2 = true;
									fueraBody[chapaSelectFuera].setActive(true);
								}
								if(turno == 3 && !lanzando3){
									casaBody2[chapaSelectCasa2].setActive(true);
									lanzando3 = true;
								}
								if(turno == 4 && !lanzando4){
									lanzando4 = true;
									fueraBody2[chapaSelectFuera2].setActive(true);
								}
								if(turno == 5 && !lanzando5){
									lanzando5 = true;
									fueraBody3[chapaSelectFuera3].setActive(true);
								}
								// In this branch jumpFace runs whatever the turn.
								if(tiroSelect == 1){
									jumpFace(1);
								}
								if(tiroSelect == 2){
									jumpFace(2);
								}
								if(tiroSelect == 3){
									jumpFace(3);
								}

								sombra.setVisible(false);
							}

							if(!pulsoShot){
								pulsoShot = true;
								readyToShot = false;
							}
						}
						sombra.setScale(.2f );
					}
					if((k > 0.05f) && (k < 0.5f)){
						readyToShot = true;
					}
					if(k < 0.05f){
						readyToShot = false;
						// Larger base than the plain shot: scale 0.3 at k = 0 up to 0.85 at k = 1.
						sombra.setScale(.3f + 0.55f * k);
						vectorX = pValueX;
						vectorY = pValueY;
					}
					else if(readyToShot){
						sombra.setScale(.3f + 0.55f*k);
						vectorX = pValueX;
						vectorY = pValueY;
					}

					vectorX = pValueX;
					vectorY = pValueY;
				}
			}
			@Override
			public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl)
			{
			}

		});

		// Base and knob are hidden, so the player only sees the shadow; the blend function keeps
		// alpha if they are shown.
		this.analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);
		this.analogOnScreenControl.getControlKnob().setVisible(false);
		this.analogOnScreenControl.refreshControlKnobPosition();

		// As child scene the control receives touches ahead of mScene.
		mScene.setChildScene(this.analogOnScreenControl);
	}
	
	
	/**
	 * Overrides names, nations and types of all five clubs with the saved editor values, and only
	 * when isOnline() is true. Each default is the club's current value, so a missing key leaves
	 * that field unchanged. Keys join the club index and slot directly, e.g. club 0 slot 1 is
	 * "jug01". This stays unique only while both are single digits.
	 */
	private void cargaNombresEditor()
	{
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		
		if(isOnline())
		{
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectCasa+i,clubLocal.getJugador(i));  
			clubLocal.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectCasa+i,clubLocal.getNac(i));  
			clubLocal.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectCasa+i,clubLocal.getTipo(i));  
			clubLocal.setTipo(tip, i);
			
		}
			
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera+i,clubFuera.getJugador(i));  
			clubFuera.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera+i,clubFuera.getNac(i));  
			clubFuera.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera+i,clubFuera.getTipo(i));  
			clubFuera.setTipo(tip, i);
			
		}
		
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectCasa2+i,clubLocal2.getJugador(i));  
			clubLocal2.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectCasa2+i,clubLocal2.getNac(i));  
			clubLocal2.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectCasa2+i,clubLocal2.getTipo(i));  
			clubLocal2.setTipo(tip, i);
			
		}
			
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera2+i,clubFuera2.getJugador(i));  
			clubFuera2.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera2+i,clubFuera2.getNac(i));  
			clubFuera2.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera2+i,clubFuera2.getTipo(i));  
			clubFuera2.setTipo(tip, i);
			
		}
		
		for(int i=0;i<numChapas;i++)
		{
			String txRacer = prefs.getString("jug"+paisSelectFuera3+i,clubFuera3.getJugador(i));  
			clubFuera3.setJugador(txRacer, i);
			int nac = prefs.getInt("nacion"+paisSelectFuera3+i,clubFuera3.getNac(i));  
			clubFuera3.setNac(nac, i);
			int tip = prefs.getInt("tipo"+paisSelectFuera3+i,clubFuera3.getTipo(i));  
			clubFuera3.setTipo(tip, i);
			
		}
		}
	}
	
	
	/**
	 * Restores each slot's points and bananas from preferences, defaulting to 0 for missing keys.
	 * Keys are prefix + slot + suffix, e.g. home slot 1 points is "F1WorldCupCasa1numPuntos". The
	 * prefix "F1WorldCupCasa2" with slot 0 gives "F1WorldCupCasa20numPuntos", the same key as
	 * "F1WorldCupCasa" slot 20, so numChapas must not exceed 20 or the clubs overwrite each other.
	 */
	private void cargaDatosVuelta()
	{
		
		for(int i=0;i<numChapas;i++)
		{
			locales[i].setPuntosLider(prefs.getInt("F1WorldCupCasa"+Integer.toString(i)+"numPuntos", 0));
			bananasLocal[i] = prefs.getInt("F1WorldCupCasa"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes[i].setPuntosLider(prefs.getInt("F1WorldCupFuera"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera[i] = prefs.getInt("F1WorldCupFuera"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			locales2[i].setPuntosLider(prefs.getInt("F1WorldCupCasa2"+Integer.toString(i)+"numPuntos", 0));
			bananasLocal2[i] = prefs.getInt("F1WorldCupCasa2"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes2[i].setPuntosLider(prefs.getInt("F1WorldCupFuera2"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera2[i] = prefs.getInt("F1WorldCupFuera2"+Integer.toString(i)+"platanos",0);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			visitantes3[i].setPuntosLider(prefs.getInt("F1WorldCupFuera3"+Integer.toString(i)+"numPuntos", 0));
			bananasFuera3[i] = prefs.getInt("F1WorldCupFuera3"+Integer.toString(i)+"platanos",0);
		}
		
		// Rankings are rebuilt from the values just loaded.
		rellenarPosicionesLider(false);
		rellenarPosicionesEquipos();
		
		
	}
	
	
	/**
	 * Writes back exactly the keys cargaDatosVuelta reads, so both methods must change together.
	 * commit() writes synchronously before returning.
	 */
	private void guardaDatosVuelta()
	{
		final SharedPreferences.Editor editor = prefs.edit();
		
		for(int i=0;i<numChapas;i++)
		{
			
			editor.putInt("F1WorldCupCasa"+Integer.toString(i)+"numPuntos", locales[i].getPuntosLider());
			editor.putInt("F1WorldCupCasa"+Integer.toString(i)+"platanos", bananasLocal[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupCasa2"+Integer.toString(i)+"numPuntos", locales2[i].getPuntosLider());
			editor.putInt("F1WorldCupCasa2"+Integer.toString(i)+"platanos", bananasLocal2[i]);
		}
		
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera"+Integer.toString(i)+"numPuntos", visitantes[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera"+Integer.toString(i)+"platanos", bananasFuera[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera2"+Integer.toString(i)+"numPuntos", visitantes2[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera2"+Integer.toString(i)+"platanos", bananasFuera2[i]);
		}
		
		for(int i=0;i<numChapas;i++)
		{
			editor.putInt("F1WorldCupFuera3"+Integer.toString(i)+"numPuntos", visitantes3[i].getPuntosLider());
			editor.putInt("F1WorldCupFuera3"+Integer.toString(i)+"platanos", bananasFuera3[i]);
		}
		
		 
		// Called before the best-team keys are written, so they store the ranking of the points
		// just saved.
		rellenarPosicionesEquipos();
		
	
		editor.putInt("F1WorldCupBestTeam", primeroTeam);
		editor.putInt("F1WorldCupBestTeam2", segundoTeam);
		editor.putInt("F1WorldCupBestTeam3", terceroTeam);
		
		editor.commit();
	
	}
	
	
		private void initMenu2() {
		finMatch = false;
		
		prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
		final boolean finTour = prefs.getBoolean("F1WorldCupAcabada", false);
		this.mSmoothCamera.setZoomFactor(1.0f);
		this.mSmoothCamera.setCenter(500,300);
		menu2 = new Sprite(0,0,1000,600, this.menu2TextureRegion, this.getVertexBufferObjectManager());
		
		// Invisible 42x108 hotspot at the top-left corner. Touch down clears every tour flag and
		// resets the stage to 0. Touch up ends the whole process.
		reset = new Rectangle(0,0,42,108, this.getVertexBufferObjectManager()) {
	    	 @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			 {
				if (pSceneTouchEvent.isActionDown())
				{
					final SharedPreferences.Editor editor = prefs.edit();
					
					editor.putBoolean("F1WorldCupJugando", false);
					
					editor.putBoolean("F1WorldCupAcabada", false);
					editor.putBoolean("F1WorldCupAcabaDeJugar", false);
					editor.putInt("F1WorldCupEtapaJugando", 0);			
					editor.apply();
					editor.commit();
					
				}
				
				if (pSceneTouchEvent.isActionUp())
				{
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null && mEngine.isRunning())
					{
						mEngine.stop();
					}
					System.exit(0);
				}
				return true;
			 
			 
			 }};
			 
			 reset.setColor(0, 0, 0);
			 reset.setAlpha(0.1f);
	
			 reset.setVisible(false);
				this.mScene.registerTouchArea(reset);
				
			
				
		play2 = new Rectangle(774, 357, 225, 85, this.getVertexBufferObjectManager()) {
	    	 // Snapshot of "F1WorldCupAcabada" taken when initMenu2 ran. Later changes to that key
	    	 // do not affect this button until the menu is rebuilt.
	    	 boolean fintour = finTour;
	    	 @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			 {
				if (pSceneTouchEvent.isActionDown())
				{
					play2.setAlpha(0.8f);
				}
				// Tears the menu down before crearGame. relojHud is unregistered first so the
				// timer stops cycling the HUD once play starts.
				if (pSceneTouchEvent.isActionUp() && !fintour)
		    	  {
					mScene.unregisterTouchArea(reset);
					mScene.unregisterUpdateHandler(relojHud);
					menu2.setVisible(false);
					play2.setVisible(false);
					mScene.detachChild(menu2);
					mScene.detachChild(play2);
					mScene.detachChild(back);
					play2.setAlpha(1.0f);
					mScene.unregisterTouchArea(play2);
					mScene.unregisterTouchArea(back);
					mScene.unregisterTouchArea(flechaIzqStats);
					mScene.detachChild(flechaIzqStats);
					mScene.unregisterTouchArea(flechaDerStats);
					mScene.detachChild(flechaDerStats);
					mScene.detachChild(etapaPerfiles);
					mScene.detachChild(nombrePais2);
					mScene.detachChild(casaMenu2);
					mScene.detachChild(banderaMenu2);
					

					int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
					etapaSelect = stage;
					// Last-stage result texts are detached only when a stage above 0 was stored.
					if(stage>0)
					{
						
						quitaResultadosLastStage();
						quitarBestTeam();
					}
					
					quitarClasificaciones();
					crearGame();
					
		    	  }
				return true;
				}
			 
			 
			 };
			 play2.setColor(0,0,0);
			 play2.setAlpha(0.1f);
			 play2.setVisible(false);
			 this.mScene.registerTouchArea(play2);
			 this.mScene.attachChild(play2);
			 
			 
			 back = new Rectangle(0, 357, 225, 85,this.getVertexBufferObjectManager()) {
		    	  @Override
				public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				 {
					if (pSceneTouchEvent.isActionDown())
					{
						back.setAlpha(0.8f);
					}
					if (pSceneTouchEvent.isActionUp())
					{
						
						
						// Reaching this button with etapaSelect 3 marks the tour as finished
						// before the process exits. The flag is committed first so it survives
						// System.exit.
						if(etapaSelect==3){
							final SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("F1WorldCupAcabada", true);
							editor.commit();
						}
						
						System.gc();
						mScene.setIgnoreUpdate(true);
						if (mEngine != null && mEngine.isRunning())
						{
							mEngine.stop();
						}
						System.exit(0);
					}
					return true;
				 
				 
				 
				 }};
				
				 back.setColor(0, 0, 0);
				back.setAlpha(0.1f);
				  back.setVisible(false);
				  this.mScene.registerTouchArea(back);
				  this.mScene.attachChild(back);
			
		 mScene.attachChild(menu2);
		
		 
		paisSelectStats = 0;
		
		int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
		
		
			// Stored stage is 0-based, so stage 0 starts with argument 1.
			arrancaCespedes(stage + 1);
	
		
		boolean acaba = prefs.getBoolean("F1WorldCupAcabaDeJugar", false);
		
		if(stage>0 || acaba)
		{
			
			cargaResultadosLastStage();
		}
		
		
		etapaPerfiles = new AnimatedSprite(67f, 41f,nextStageTextureRegion, this.getVertexBufferObjectManager());
		
		boolean fintour = prefs.getBoolean("F1WorldCupAcabada", false);
		
		if(fintour)
		{
			etapaPerfiles.setVisible(false);
		}
		
		// Shows the tile whose index equals the stored stage, so the texture region needs at least
		// stage + 1 tiles.
		etapaPerfiles.stopAnimation(stage);
		mScene.attachChild(etapaPerfiles);
		
		if(!acaba)
		{
		
			boolean acaba2 = prefs.getBoolean("F1WorldCupAcabaDeJugar", false);
			if(!acaba2)
			{crearHudCiclistas();
			
			
			initChapasHud();}
			
		
			// The long initial string only reserves character capacity in the Text buffer. Later
			// setText values must not be longer than it.
			textoLider = new Text(902, 558, this.mStrokeFontGoles2,
				      "Hello AndEngine!\nYou can even have multilined text!",
				      new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
						textoLider.setColor(Color.YELLOW);
						textoLider.setText("-");
						textoLider.setColor(Color.WHITE);
						hud.attachChild(textoLider);
						
						textoLaps = new Text(814, 562, this.mStrokeFontGoles2,
							      "Hello AndEngine!\nYou can even have multilined text!",
							      new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
									textoLaps.setColor(Color.YELLOW);
									textoLaps.setText("-");
									textoLaps.setColor(Color.WHITE);
									hud.attachChild(textoLaps);
						
			
		
			ciclistaText = new Text(140, 554, this.mStrokeFontHud,
			       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
			       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			bananasText = new Text(458, 554, this.mStrokeFontHud,
			        "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText = new Text(660, 554, this.mStrokeFontHud,
			       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
			       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			damageText.setColor(Color.WHITE);
			ciclistaText.setColor(Color.WHITE);
			bananasText.setColor(Color.WHITE);
			
			
			hud.attachChild(damageText);
			hud.attachChild(ciclistaText);
			hud.attachChild(bananasText);
			
			
			initBanderas();
			
		
		}
		else
		{
			mScene.unregisterUpdateHandler(relojJuego);
			// Each case builds Etapas(stage, 5, 2). A stored stage outside 0..8 leaves etapa
			// unchanged.
			switch(stage)
			{	
			case 0: etapa = new Etapas(0,5,2);
			 break;
			
			case 1: etapa = new Etapas(1,5,2);
			break;
			
			case 2: etapa = new Etapas(2,5,2);
			break;
			
			case 3: etapa = new Etapas(3,5,2);
			break;
			
			case 4: etapa = new Etapas(4,5,2);
			break;
			
			case 5: etapa = new Etapas(5,5,2);
			break;
			
			case 6: etapa = new Etapas(6,5,2);
			break;
			
			case 7: etapa = new Etapas(7,5,2);
			break;
			
			case 8: etapa = new Etapas(8,5,2);
			break;
			}
		}
		
		// Restarts the HUD cycle at the first home club.
		turno =1;
		chapaSelectCasa = 0;
	
			rellenarHud();
		
		rellenarPosicionesLider(false);
		
		mostrarClasificaciones();
		
		
		initMenuRectangles2();
		
		// Every 4 seconds, while not playing, cycle the HUD to the team whose turn it is
		this.relojHud  = new TimerHandler(4f,  true, new ITimerCallback()
		                  {
		                      private int timeContador = 0;
		                      
		                      @Override
		                      public void onTimePassed(final TimerHandler pTimerHandler)
		                      {
		                    	  // The timer keeps firing during play but changes nothing until
		                    	  // jugando is false again.
		                    	  if(!jugando)
		                    	  {
		                    		  if(turno==1) 
		                    		  {
		                    			  cambiarLocal();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==2)
		                    		  {	
		                    			  cambiarVisitante();
		                    			 
		                    		  }
		                    		  if(turno==3) 
		                    		  {
		                    			  cambiarLocal2();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==4)
		                    		  {	
		                    			  cambiarVisitante2();
		                    			 
		                    		  }
		                    		  
		                    		  if(turno==5)
		                    		  {	
		                    			  cambiarVisitante3();
		                    			 
		                    		  }
		                    		 
		                    		  
		                    	  }
		                    	 
		                      }
		                  });
		   mScene.registerUpdateHandler(relojHud);			
	}
		

		/**
		 * Shows the stored top three of the last stage, empty when a key is missing. Each text is
		 * centred on x = 300 after setText because the width depends on the text. For example, a
		 * width of 120 gives x = 240.
		 */
		private void cargaResultadosLastStage() {
			prefs = getSharedPreferences("ParamsFormulaMachine", MODE_PRIVATE);
			
			String primeroStage = prefs.getString("F1WorldCupPrimeroEtapa", "");  
			String segundoStage = prefs.getString("F1WorldCupSegundoEtapa", "");
			String terceroStage = prefs.getString("F1WorldCupTerceroEtapa", "");
			
			primeroEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			segundoEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			terceroEtapa = new Text(146,166, this.mStrokeFontPais,
				       "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				       new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			primeroEtapa.setText(primeroStage);
			segundoEtapa.setText(segundoStage);
			terceroEtapa.setText(terceroStage);
			
			primeroEtapa.setPosition(300f-primeroEtapa.getWidth()/2, 70f);
			segundoEtapa.setPosition(300f-segundoEtapa.getWidth()/2, 113f);
			terceroEtapa.setPosition(300f-terceroEtapa.getWidth()/2, 160f);
			
			mScene.attachChild(primeroEtapa);
			mScene.attachChild(segundoEtapa);
			mScene.attachChild(terceroEtapa);
			
			
		}
	
		/**
		 * Expects the three texts created by cargaResultadosLastStage.
		 */
		private void quitaResultadosLastStage() {
			
			
			mScene.detachChild(primeroEtapa);
			mScene.detachChild(segundoEtapa);
			mScene.detachChild(terceroEtapa);
		}
    
	// Resumes a saved world cup run, or shows the start menu for a new one.
	private void initMenu() {
		
		// The other world cup code must use this same file name and these keys, or a resumed run
		// reads defaults.
		prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		
		 boolean vueltaJugando = prefs.getBoolean("F1WorldCupJugando", false);
		 int numRacers = prefs.getInt("F1WorldCupRacersTeam", 2);
		 // If nothing is saved, this default of 1 replaces the field's starting value of 2.
		 int numLapsTX = prefs.getInt("F1WorldCupLaps", 1);
		 numLaps=numLapsTX;
		 
		 // Resume branch: rebuild every team from saved state and skip the start menu.
		 if (vueltaJugando==true) {
			// numChapas must be set before the arrays below are sized from it.
			numChapas=numRacers;
			numChapas=numChapas;
			numChapas=numChapas;
			numChapas=numChapas;
			numChapas=numChapas;
			int stage = prefs.getInt("F1WorldCupEtapaJugando", 0);
			// Only saved stages 0 to 8 build a stage. Any other value leaves etapa as it was,
			// which is null on a first launch.
			switch (stage) {
			case 0:
				etapa = new Etapas(0,5,2);	
				break;
			case 1:
				etapa = new Etapas(1,5,2);	
				break;
			case 2:
				etapa = new Etapas(2,5,2);					
				break;
			case 3:
				etapa = new Etapas(3,5,2);					
				break;
			case 4:
				etapa = new Etapas(4,5,2);		
				break;
			case 5:
				etapa = new Etapas(5,5,2);		
				break;
			case 6:
				etapa = new Etapas(6,5,2);		
				break;
			case 7:
				etapa = new Etapas(7,5,2);		
				break;
			case 8:
				etapa = new Etapas(8,5,2);		
				break;
			}
			
			// These defaults match the field initializers, so missing keys give the countries 0 to
			// 4.
			paisSelectCasa = prefs.getInt("F1WorldCupClubCasa", 0);
			paisSelectFuera = prefs.getInt("F1WorldCupClubFuera", 1);
			paisSelectCasa2 = prefs.getInt("F1WorldCupClubCasa2", 2);
			paisSelectFuera2 = prefs.getInt("F1WorldCupClubFuera2", 3);
			paisSelectFuera3 = prefs.getInt("F1WorldCupClubFuera3", 4);
			
			clubLocal = new Club(paisSelectCasa);
			clubFuera = new Club(paisSelectFuera);
			clubLocal2 = new Club(paisSelectCasa2);
			clubFuera2 = new Club(paisSelectFuera2);
			clubFuera3 = new Club(paisSelectFuera3);
			
			cargaNombresEditor();
			
				SharedPreferences.Editor editor = prefs.edit();
				// commit() writes synchronously, so the flag is stored before cargaDatosVuelta
				// runs.
				editor.putBoolean("F1WorldCupAcabaDeJugar", false);
				editor.commit();	
			 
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

		 	for (int z=0;z<numChapas;z++) {
				casa[z]=null;
				casaBody[z]=null;
				// Each team takes its own block of four player ids: home z, away i+4, home2 z+8,
				// away2 i+12, away3 i+16. With numChapas=2 that gives 0,1 / 4,5 / 8,9 / 12,13 /
				// 16,17. More than four racers per team would make the ids overlap.
				locales[z]=new Jugador(false,0,z);
				casaAcabo[z]=false;
			}
			for (int i=0;i<numChapas;i++){
				fuera[i]=null;
				fueraBody[i]=null;
				visitantes[i]=new Jugador(false,0,(i+4));
				fueraAcabo[i]=false;
			}
			
		 	for (int z=0;z<numChapas;z++) {
				casa2[z]=null;
				casaBody2[z]=null;
				casaAcabo2[z]=false;
				locales2[z]=new Jugador(false,0,(z+8));
			}
			for (int i=0;i<numChapas;i++){
				fuera2[i]=null;
				fueraBody2[i]=null;
				fueraAcabo2[i]=false;
				visitantes2[i]=new Jugador(false,0,(i+12));
			}

			for (int i=0;i<numChapas;i++){
				fuera3[i]=null;
				fueraBody3[i]=null;
				fueraAcabo3[i]=false;
				visitantes3[i]=new Jugador(false,0,(i+16));
			}
			
			
			bananasLocal = new int [numChapas];
			bananasFuera = new int [numChapas];
			bananasLocal2 = new int [numChapas];
			bananasFuera2 = new int [numChapas];
			bananasFuera3 = new int [numChapas];

			// On resume, bananas depend on racer type: 0 gives 12, 1 gives 8, and 2 or more gives
			// 4. The checks are exclusive, so each racer gets exactly one value.
			for (int i=0;i<numChapas;i++) {
				if(clubLocal.getTipo(i)==0) bananasLocal[i]=12;
		     	if(clubLocal.getTipo(i)==1) bananasLocal[i]=8;
		     	if(clubLocal.getTipo(i)>=2) bananasLocal[i]=4;

		    }
			for (int i=0;i<numChapas;i++) {
				if(clubLocal2.getTipo(i)==0) bananasLocal2[i]=12;
		     	if(clubLocal2.getTipo(i)==1) bananasLocal2[i]=8;
		     	if(clubLocal2.getTipo(i)>=2) bananasLocal2[i]=4;

		    }
			for (int i=0;i<numChapas;i++) {
	     		if(clubFuera.getTipo(i)==0) bananasFuera[i]=12;
		     	if(clubFuera.getTipo(i)==1) bananasFuera[i]=8;
		     	if(clubFuera.getTipo(i)>=2) bananasFuera[i]=4;
		     }
			 for (int i=0;i<numChapas;i++) {
				 if(clubFuera2.getTipo(i)==0) bananasFuera2[i]=12;
				 if(clubFuera2.getTipo(i)==1) bananasFuera2[i]=8;
				 if(clubFuera2.getTipo(i)>=2) bananasFuera2[i]=4;
		     }
			 for (int i=0;i<numChapas;i++) {
				 if(clubFuera3.getTipo(i)==0) bananasFuera3[i]=12;
				 if(clubFuera3.getTipo(i)==1) bananasFuera3[i]=8;
				 if(clubFuera3.getTipo(i)>=2) bananasFuera3[i]=4;
			 		}
		 	
			 // Runs only after all clubs, players and counters exist, because it comes last.
			 cargaDatosVuelta();
			 initMenu2();
			 
			 
		 }else{
			 
			// A new run always starts at stage 0.
			etapa = new Etapas(0,5,2);

			
			// 400,240 is the middle of the 800x480 menu sprite.
			mSmoothCamera.setZoomFactor(1.2f);
			mSmoothCamera.setCenter(400, 240);
			jugando=false;
			
			menu = new Sprite(0,0,800,480,menuTextureRegion,getVertexBufferObjectManager());
			play = new Rectangle(537,372,220,79,getVertexBufferObjectManager()){
	
				@Override
				public boolean onAreaTouched(	final TouchEvent pSceneTouchEvent, 	final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	
					// Dims the button while pressed. The run only starts on release.
					if(pSceneTouchEvent.isActionDown()){
						play.setAlpha(0.8f);
					};
					
					if(pSceneTouchEvent.isActionUp()){

						// Pick the rival countries at random, each different from the ones already chosen
						Random r = new Random();
						// nextInt(5) yields 0 to 4. Each loop redraws until it gets a country not
						// already taken, so the four rivals and the home country are all
						// different.
						int elegido = r.nextInt(5);
						while(elegido==paisSelectCasa){
							elegido = r.nextInt(5);
						}
						paisSelectFuera = elegido;
						
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa || elegido==paisSelectFuera){
							elegido = r.nextInt(5);
						}
						paisSelectCasa2 = elegido;
						
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa
								|| elegido==paisSelectFuera
								|| elegido==paisSelectCasa2){
							elegido = r.nextInt(5);
						}
						paisSelectFuera2 = elegido;
						
						// Once four countries are taken, only one of the five values is left, so
						// this loop needs about five draws on average.
						elegido = r.nextInt(5);
						while(elegido==paisSelectCasa
								|| elegido==paisSelectFuera
								|| elegido==paisSelectCasa2
								|| elegido==paisSelectFuera2){
							elegido = r.nextInt(5);
						}
						paisSelectFuera3 = elegido;
						
						elegido = r.nextInt(5);
						paisSelectFuera5 = elegido;
						
						// clubLocal is not rebuilt here. It keeps whatever was set up before the
						// button was released.
						clubFuera = new Club(paisSelectFuera);
						clubLocal2 = new Club(paisSelectCasa2);
						clubFuera2 = new Club(paisSelectFuera2);
						clubFuera3 = new Club(paisSelectFuera3);
					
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

						 for (int z=0;z<numChapas;z++) {
								casa[z]=null;
								casaBody[z]=null;
								locales[z]=new Jugador(false,0,z);
								casaAcabo[z]=false;
							}
							for (int i=0;i<numChapas;i++){
								fuera[i]=null;
								fueraBody[i]=null;
								visitantes[i]=new Jugador(false,0,(i+4));
								fueraAcabo[i]=false;
							}
							
						 	for (int z=0;z<numChapas;z++) {
								casa2[z]=null;
								casaBody2[z]=null;
								casaAcabo2[z]=false;
								locales2[z]=new Jugador(false,0,(z+8));
							}
							for (int i=0;i<numChapas;i++){
								fuera2[i]=null;
								fueraBody2[i]=null;
								fueraAcabo2[i]=false;
								visitantes2[i]=new Jugador(false,0,(i+12));
							}
							
							for (int i=0;i<numChapas;i++){
								fuera3[i]=null;
								fueraBody3[i]=null;
								fueraAcabo3[i]=false;
								visitantes3[i]=new Jugador(false,0,(i+16));
							}

							
							bananasLocal = new int [numChapas];
						 	bananasFuera = new int [numChapas];
						 	bananasLocal2 = new int [numChapas];
						 	bananasFuera2 = new int [numChapas];
						 	bananasFuera3 = new int [numChapas];

						 	for (int i=0;i<numChapas;i++) {
						 		// In a new run every racer gets the same count regardless of type.
						 		// For example, numLaps=2 gives 2*3*5 = 30.
						 		if(clubLocal.getTipo(i)==0) bananasLocal[i]=numLaps*3*5;
						 		if(clubLocal.getTipo(i)==1) bananasLocal[i]=numLaps*3*5;
						 		if(clubLocal.getTipo(i)>=2) bananasLocal[i]=numLaps*3*5;
						 	}
						 	for (int i=0;i<numChapas;i++) {
						 		if(clubLocal2.getTipo(i)==0) bananasLocal2[i]=numLaps*3*5;
						 		if(clubLocal2.getTipo(i)==1) bananasLocal2[i]=numLaps*3*5;
						 		if(clubLocal2.getTipo(i)>=2) bananasLocal2[i]=numLaps*3*5;
						 	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera.getTipo(i)==0) bananasFuera[i]=numLaps*3*5;
					     		if(clubFuera.getTipo(i)==1) bananasFuera[i]=numLaps*3*5;
					     		if(clubFuera.getTipo(i)>=2) bananasFuera[i]=numLaps*3*5;
					     	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera2.getTipo(i)==0) bananasFuera2[i]=numLaps*3*5;
					     		if(clubFuera2.getTipo(i)==1) bananasFuera2[i]=numLaps*3*5;
					     		if(clubFuera2.getTipo(i)>=2) bananasFuera2[i]=numLaps*3*5;
					     	}
						 	for (int i=0;i<numChapas;i++) {
					     		if(clubFuera3.getTipo(i)==0) bananasFuera3[i]=numLaps*3*5;
					     		if(clubFuera3.getTipo(i)==1) bananasFuera3[i]=numLaps*3*5;
					     		if(clubFuera3.getTipo(i)>=2) bananasFuera3[i]=numLaps*3*5;
						 	}

					
						 	// Saves the countries, laps and stage 0 so the resume branch can
						 	// rebuild this run later.
						 	SharedPreferences.Editor editor = prefs.edit();
							editor.putInt("F1WorldCupClubCasa", paisSelectCasa);
							editor.putInt("F1WorldCupClubCasa2", paisSelectCasa2);
							editor.putInt("F1WorldCupClubFuera", paisSelectFuera);
							editor.putInt("F1WorldCupClubFuera2", paisSelectFuera2);
							editor.putInt("F1WorldCupClubFuera3", paisSelectFuera3);
							editor.putInt("F1WorldCupRacersTeam", 2);
							editor.putInt("F1WorldCupLaps", numLaps);
							editor.putInt("F1WorldCupEtapaJugando", 0);
							editor.commit();	

							// Menu controls are unregistered as well as detached, so they stop
							// catching touches once the race screen is shown.
							menu.setVisible(false);
							play.setVisible(false);
							mScene.detachChild(menu);
							mScene.detachChild(play);
							play.setAlpha(1);
							mScene.unregisterTouchArea(play);
							mScene.unregisterTouchArea(flechaIzq1);
							mScene.detachChild(flechaIzq1);
							mScene.unregisterTouchArea(flechaDer1);
							mScene.detachChild(flechaDer1);
							mScene.unregisterTouchArea(flechaRacersIzq);
							mScene.detachChild(flechaRacersIzq);
							mScene.unregisterTouchArea(flechaRacersDer);
							mScene.detachChild(flechaRacersDer);
							
							mScene.detachChild(nombrePais);
							mScene.detachChild(casaMenu);
							mScene.detachChild(banderaMenu);
							mScene.detachChild(racersTeamText);
							mScene.detachChild(winnerText);

							
							mScene.unregisterTouchArea(selSound);
							mScene.detachChild(sel3);
							mScene.detachChild(uve[0]);
							mScene.detachChild(uve[1]);
							
							cargaNombresEditor();
						
							initMenu2();
							
							
						
						// Returning true marks the touch as handled.
						return(true);
					}
					return(true);
				}
				
			};
			play.setColor(0,0,0);
			play.setAlpha(0.1f);
			play.setVisible(false);
			mScene.registerTouchArea(play);
			mScene.attachChild(play);
			// The menu is attached after play, so it is drawn on top of it.
			mScene.attachChild(menu);
			// These starting clubs use the same countries 0 to 4 as the field defaults.
			clubLocal = new Club(0);
			clubFuera = new Club(1);
		
			clubLocal2 = new Club(2);
			clubFuera2 = new Club(3);
			clubFuera3 = new Club(4);
			initMenuRectangles();
			
		 }
		

	}
	
	
	// ===========================================================
	// Methods
	// ===========================================================	
	private void deleteChapas()
	{			
		// Removes the player chapas of all five teams from the scene and touch areas, together
		// with their physics bodies where the stage calls for it. Afterwards chapasCreadas is
		// false, so the chapas can be built again.
		int i;
				
		for(i = 0; i < numChapas; i++)
		{
			// When tipoEtapa is 2, only the group whose number matches turno (1 casa, 2 fuera, 3
			// casa2, 4 fuera2, 5 fuera3) has its physics body looked up and destroyed. In every
			// other stage, all five groups lose their bodies. Sprites are always detached either
			// way.
			if((tipoEtapa == 2 && turno == 1) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa[i]);
				// The connector is unregistered before its body is destroyed, so the physics world
				// stops copying that body's position onto the sprite before the body goes away.
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa[i]);
			this.mScene.detachChild(casa[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 2) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera[i]);
			this.mScene.detachChild(fuera[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 3) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa2[i]);
			this.mScene.detachChild(casa2[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 4) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera2[i]);
			this.mScene.detachChild(fuera2[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 5) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera3[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera3[i]);
			this.mScene.detachChild(fuera3[i]);
		}
			
		// Marks the chapas as gone, so later code can tell they need building again.
		chapasCreadas = false;
	}
	
	public void deletePase()
	{
	}
	
	
	//Inicia las banderas de los escudos o clubes
	private void initBanderas()
	{
		// All five flag arrays are sized by numChapas. Each slot is filled only when the
		// nationality maps to region 0 to 3.
		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];
		
		int nacionalidad;
		int i, num;
		
		//Banderas Posicion Jugadores Cruce 01
		for(i = 0; i < numChapas; i++)
		{
			nacionalidad = clubLocal.getNac(i);
			// Both operands are int, so the division already truncates and the round changes
			// nothing. For example, nationality 9 gives region 9/4 = 2 (flagCasa3TextureRegion)
			// and frame 9%4 = 1. Only nationalities 0 to 15 match a case.
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			// The low two bits of the nationality pick the frame (0 to 3) inside the region chosen
			// above.
			banderaJugCasa[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa[i]);
			// Player flags are attached hidden, and all share the same spot at 64,558.
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);
		}	
			
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule as the home flags, applied to clubFuera's players.
			nacionalidad = clubFuera.getNac(i);
			num = Math.round(nacionalidad/4); 
			
			switch(num)
			{
			case 0:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera[i].setScale(1.6f);
			banderaJugFuera[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera[i]);
			banderaJugFuera[i].setVisible(false);			 
		}
		
		//Banderas Posicion Cruces 02
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubLocal2's players.
			nacionalidad = clubLocal2.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugCasa2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
		}
			
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubFuera2's players.
			nacionalidad = clubFuera2.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera2[i].setScale(1.6f);			
			banderaJugFuera2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera2[i]);
			banderaJugFuera2[i].setVisible(false);
				
		}
		
		//Cruce 03
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubFuera3's players.
			nacionalidad = clubFuera3.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera3[i].setScale(1.6f);
			banderaJugFuera3[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera3[i]);
			banderaJugFuera3[i].setVisible(false);			
				
		}
			
		
		// The club shields all share one texture region and the same position. Each club's
		// getPosicionImBandera value selects its frame.
		banderaLocal = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaLocal.setAlpha(0.9f);
		banderaVisit.setAlpha(0.9f);
		banderaLocal.stopAnimation(clubLocal.getPosicionImBandera());
		banderaVisit.stopAnimation(clubFuera.getPosicionImBandera());
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);
		
		
		banderaLocal2 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		
		nacionalidad = clubFuera2.getEquipo();
		num = Math.round(nacionalidad/4); 
		
		
		banderaVisit2 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit2.stopAnimation(clubFuera2.getPosicionImBandera());
		banderaVisit2.setAlpha(0.9f);
			
		hud.attachChild(banderaVisit2);
		
		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
		
			
		banderaVisit3 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit3.stopAnimation(clubFuera3.getPosicionImBandera());
		banderaVisit3.setAlpha(0.9f);
		
		hud.attachChild(banderaVisit3);
		
		
		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
			
		hud.attachChild(banderaLocal2);		
					
		chapaTurnoL = 2;
		
		//Vuelve a colocar las chapas del HUD por encima de las banderas
		for(i = 0; i < numChapas; i++)
		{
			// Detaching and attaching again moves each HUD chapa to the end of the HUD child list,
			// which is drawn last. initChapasHud must therefore have run before this method, or
			// these arrays are not yet filled.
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
	
	//Cambia el texto sugerido segun el idioma seleccionado
	private void ponerTexto(String texto, String textoIngl, String textoFr, String textoPt)
	{
				
		// Spanish, Portuguese and French are checked by the default locale's language code. Every
		// other language falls back to the English text.
		if(Locale.getDefault().getLanguage().equals("es"))
		{
			textoInfo.setText(texto);
		}
		else
		{
			if(Locale.getDefault().getLanguage().equals("pt"))
			{
				textoInfo.setText(textoPt);
			}
			else
			{
				if(Locale.getDefault().getLanguage().equals("fr"))
				{
					textoInfo.setText(textoFr);
				}
				else
				{
					textoInfo.setText(textoIngl);
				}
					
			}
		}
		
		// Every text change resets quitarInfo to 0, as the note on that field requires.
		quitarInfo = 0;			
					
	}
		
	//Coloca las chapas de los jugadores en el HUD de la seleccion de equipo
	private void initChapasHud()
	{
		//Array de Chapas
    	casaHud = new AnimatedSprite[numChapas];
    	fueraHud = new AnimatedSprite[numChapas];
    	casaHud2 = new AnimatedSprite[numChapas];
    	fueraHud2 = new AnimatedSprite[numChapas];
    	fueraHud3 = new AnimatedSprite[numChapas];
		
		int num, num2;
		
    	int i;
    	
    	
    	for(i = 0; i < numChapas; i++)
    	{
    		// Team number e selects the texture by e/4. Only e/4 = 1 (teams 4 to 7) uses
    		// chapaLocal2TextureRegion; 0, 2 and 3 use chapaLocalTextureRegion. For example, team
    		// 5 gives num 1.
    		num = Math.round(clubLocal.getEquipo()/4); 
    		num2 = Math.round(clubLocal.getEquipo()%4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    				
    			}
    			break;
    			case 2:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;    			
    			case 3:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());    				
    			}
    			break;
    			default:    			
    			{
    				
    			}
    			}
    		}
    		
    		
    		casaHud[i].setVisible(true);
    		
    		casaHud[i].setScale(0.9f);
    			
    		//Cambia el color al sprite
    		if(i == 0)
    		{
    			// Each chapa uses a frame offset from the club's base: chapa 0 uses base + 4,
    			// chapa 1 uses base + 8. For example, getPosicionIm 3 gives frames 7 and 11. Only
    			// indices 0 and 1 get a frame, which matches numChapas = 2.
    			casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 8);
    		}
    		
    		hud.attachChild(casaHud[i]);
    	
    	}
    	
    	//Fuera Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule as the home team: only team numbers 4 to 7 use
    		// chapaLocal2TextureRegion.
    		num = Math.round(clubFuera.getEquipo()/4); 
    		num2 = Math.round(clubFuera.getEquipo()%4);
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 3:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			default:
    			{
    				
    			}
    			}
    		}
    		
    		fueraHud[i].setScale(0.9f);
    		
    		fueraHud[i].setVisible(true);    		
    		
    		if(i == 0)
    		{
    			fueraHud[i].stopAnimation(clubFuera.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			fueraHud[i].stopAnimation(clubFuera.getPosicionIm() + 8);
    		}
	    	    		
    		hud.attachChild(fueraHud[i]);
    	}
    	
    	    	
    	//Casa2 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region and frame rules as the first home team, applied to clubLocal2.
    		num = Math.round(clubLocal2.getEquipo()/4); 
    		num2 = Math.round(clubLocal2.getEquipo()%4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    				
    			}
    			break;
    			case 2:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;    			
    			case 3:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());    				
    			}
    			break;
    			default:    			
    			{
    				
    			}
    			}
    		}
    		
    		casaHud2[i].setVisible(true);
    		
    		casaHud2[i].setScale(0.9f);
    			
    		//Cambia el color al sprite
    		if(i == 0)
    		{
    			casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
    		}
    		
    		hud.attachChild(casaHud2[i]);
    	}
    	
    	//Fuera2 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule, applied to clubFuera2.
    		num = Math.round(clubFuera2.getEquipo()/4); 
    		
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			case 3:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			default:
    			{
    				
    			}
    			}
    		}	  
    		
    		fueraHud2[i].setScale(0.9f);
    		fueraHud2[i].setVisible(true); 
    		
    		if(i == 0)
    		{
    			fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
    		}
	    		
    		
    		hud.attachChild(fueraHud2[i]);
    	}
    			
    	//Fuera3 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule, applied to clubFuera3.
    		num = Math.round(clubFuera3.getEquipo()/4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			case 3:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			default:
    			{
    				
    			}
    			}
    		}	  
    		
    		fueraHud3[i].setScale(0.9f);
    		    		
    		fueraHud3[i].setVisible(true); 
    		    		
    		if(i == 0)
    		{
    			fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
    		}
    		
    		
    		if(i == 1)
    		{
    			fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
    		}
	    		
    		hud.attachChild(fueraHud3[i]);
    	}
	}
   
    // Creates the caps of every team in order: casa, fuera, casa2, fuera2, fuera3.
    private void initChapas(boolean estaFuera) {

        // One fixture definition is shared by every body built here: density 1, elasticity 0.5,
        // friction 0.5. Changing it changes all five teams at once.
        final FixtureDef carFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,0.5f);

        for (int i = 0; i < numChapas; i++) {

            // Anonymous classes can only capture effectively final locals. The loop counter i
            // changes on every pass, so each cap's physics callback captures this fixed copy.
            // Inside the callback, i is a new loop variable.
            final int select = i;

            float x = etapa.getCasa()[i].getX();
            float y = etapa.getCasa()[i].getY();

            // The starting grid only applies to a cap that has not reached any target yet
            // (posObjetivo -1). Pole 1..10 maps to start slot pole - 1. Any other pole keeps the
            // stored home position read above.
            if (locales[i].getPosObjetivo() == -1) {
                switch (locales[i].getPole()) {
                    case 1: {
                        x = etapa.getPosicionSalida(0).getX();
                        y = etapa.getPosicionSalida(0).getY();
                        break;
                    }
                    case 2: {
                        x = etapa.getPosicionSalida(1).getX();
                        y = etapa.getPosicionSalida(1).getY();
                        break;
                    }
                    case 3: {
                        x = etapa.getPosicionSalida(2).getX();
                        y = etapa.getPosicionSalida(2).getY();
                        break;
                    }
                    case 4: {
                        x = etapa.getPosicionSalida(3).getX();
                        y = etapa.getPosicionSalida(3).getY();
                        break;
                    }
                    case 5: {
                        x = etapa.getPosicionSalida(4).getX();
                        y = etapa.getPosicionSalida(4).getY();
                        break;
                    }
                    case 6: {
                        x = etapa.getPosicionSalida(5).getX();
                        y = etapa.getPosicionSalida(5).getY();
                        break;
                    }
                    case 7: {
                        x = etapa.getPosicionSalida(6).getX();
                        y = etapa.getPosicionSalida(6).getY();
                        break;
                    }
                    case 8: {
                        x = etapa.getPosicionSalida(7).getX();
                        y = etapa.getPosicionSalida(7).getY();
                        break;
                    }
                    case 9: {
                        x = etapa.getPosicionSalida(8).getX();
                        y = etapa.getPosicionSalida(8).getY();
                        break;
                    }
                    case 10: {
                        x = etapa.getPosicionSalida(9).getX();
                        y = etapa.getPosicionSalida(9).getY();
                        break;
                    }
                }
            }
            
            // After two outs in a row a cap is put back on its last target. The position is the
            // target centre minus 32 on each axis, so a centre of (400, 300) gives (368, 268). It
            // is written to the stage as the new home, and both the out flag and the counter are
            // reset, so this happens once per two outs.
            if (locales[i].getTirosFueraSeguidos() == 2 && locales[i].getPosObjetivo() >= 0) {
                x = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
                y = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
                etapa.setCasa(i, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
                locales[i].setEstoyFuera(false);
                locales[i].setTirosFueraSeguidos(0);
            }
            
            // This test comes last, so a finished cap always uses its stored home position,
            // whatever the grid or out rules chose above.
            if (casaAcabo[i]){
                x = etapa.getCasa()[i].getX();
                y = etapa.getCasa()[i].getY();
            }
            
            // Second effectively final copy of i, captured by the touch handler so it reads
            // chapaLanzoL for its own cap.
            int sel = i;
            
            
            // getEquipo() / 4 is integer division, done before Math.round, so the round changes
            // nothing. Teams 0..3 give file 0, 4..7 give 1, 8..11 give 2 and 12..15 give 3. Any
            // other value matches no case, so casa[i] is not assigned here, yet it is still
            // registered and attached below. getEquipo() must therefore stay within 0..15.
            int file = Math.round((clubLocal.getEquipo()) / 4);
            int ntex = Math.round((clubLocal.getEquipo()) % 4);
            
            // Caps are only built while shirtLocal is true. Otherwise casa[i] keeps whatever it
            // held before and is registered and attached as is. The same holds for all five teams.
            if (shirtLocal){
                switch (file) {
                    case 0: {
                        casa[i] = new AnimatedSprite(x, y, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                // A touch only opens the throw controls on the down action, during
                                // turn 1, when no throw of this team is in progress and this cap
                                // has not thrown yet.
                                if (pSceneTouchEvent.isActionDown()) {
                                    if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL[sel]){
        
                                    }else{
        
                                    }
                                } else {
                                    if (pSceneTouchEvent.isActionUp()) {
        
                                    }
                                }
                                // Every touch on a cap is consumed, including touches outside its
                                // team's turn, so they never reach anything behind the sprite.
                                return true;
                            }
                        };


                        break;
                    }
                    case 1: {
                        casa[i] = new AnimatedSprite(x, y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()) {

                                    if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL[sel]) {

                                    } else {

                                    }
                                } else {
                                    if (pSceneTouchEvent.isActionUp()) {

                                    }
                                }
                                return true;
                            }
                        };


                        break;
                    }
                    case 2: {
                        casa[i] = new AnimatedSprite(x, y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()) {

                                    if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL[sel]) {

                                    } else {

                                    }
                                } else {
                                    if (pSceneTouchEvent.isActionUp()) {

                                    }
                                }
                                return true;
                            }
                        };


                        break;
                    }
                    case 3: {
                        casa[i] = new AnimatedSprite(x, y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()) {

                                    if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL[sel]) {

                                    } else {

                                    }
                                } else {
                                    if (pSceneTouchEvent.isActionUp()) {

                                    }
                                }
                                return true;
                            }
                        };


                        break;
                    }
                }
            }
            
            // The sprite must be registered as a touch area for onAreaTouched to fire. It is
            // attached to the scene only at the end of the pass, after its body exists.
            mScene.registerTouchArea(casa[i]);
            // The 0.4 scale is set before createCircleBody, which sizes the circle from the
            // sprite, so changing the order changes the body size.
            casa[i].setScale(0.4f);
            
            Random rand = new Random();
            // Start rotation is 30..149 degrees: nextInt(120) gives 0..119, plus 30.
            int vol = rand.nextInt(120);
            vol += 30;
            
            casa[i].setRotation(vol);
            // Only caps 0 and 1 get a fixed frame, getPosicionIm() + 4 and + 8. With numChapas at
            // 2 this covers every cap. A third cap would keep animating.
            if (i == 0) {
                casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
            }
            if (i == 1) {
                casa[i].stopAnimation(clubLocal.getPosicionIm() + 8);
            }

            // In stage type 2 only the team whose turn it is (turno 1 for this team) gets a body
            // and a physics connector. The other teams' caps are plain sprites, their Body slots
            // are left unassigned here, and none of their per-frame rules run. In every other
            // stage type all five teams get bodies.
            if ((tipoEtapa == 2 && turno == 1) || tipoEtapa != 2) {

                casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody, carFixtureDef);
                // Heavy damping of 3 on both motion and spin brings a thrown cap to rest quickly.
                // That rest is what ends enMovimiento below.
                casaBody[i].setLinearDamping(3f);
                casaBody[i].setAngularDamping(3f);

                // The connector copies the body's position and rotation to the sprite each step.
                // The sprite-based collidesWith checks below therefore follow the physics.
                mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[i], casaBody[i], true, true) {
                    @Override
                    public void onUpdate(final float pSecondsElapsed) {
                        // super.onUpdate runs first, so every overlap test in this step sees the
                        // sprite at the body's new position.
                        super.onUpdate(pSecondsElapsed);
                        
                        // While the cap overlaps a target and is not finished, posObjetivo is
                        // overwritten each step. If several targets overlap, the highest index
                        // wins. Only seSalio and seDirty block this, not salio or dirty.
                        for (int i = 0; i < etapa.numObjetivos; i++) {
                            if (casa[select].collidesWith(objetivos[i]) && !casaAcabo[select] && (!seSalio && !seDirty)) {
                                locales[select].setPosObjetivo(i);
                                
                                // Only target indices 9 to 21 set tocoIntermedio. The flag is only
                                // ever set here, never cleared.
                                if (locales[select].getPosObjetivo() > 8 && locales[select].getPosObjetivo() < 22){
                                    locales[select].setTocoIntermedio(true);
                                }

                            }
                        }

                        for (int i = 0; i < numObjetos; i++) {

                            // All four exit flags block object pickups. objetoTocado stops an
                            // object from firing twice once an effect has claimed it.
                            if (casa[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty){
                                // toco un objeto
                                
                                if (objetoTipo[i] == 5){
                                    // A type-5 object is resolved once, on first touch, and the
                                    // result is stored back. nextInt(5) gives 0..4, and 2 is
                                    // folded into 1, so the outcomes are 0, 1, 1, 3, 4. Type 1
                                    // (nitro) comes up 2 in 5, types 0, 3 and 4 each 1 in 5, and
                                    // type 2 never. Later touches by any cap see the stored type.
                                    int triki = new Random().nextInt(5);
                                    if (triki == 2){
                                        triki = 1;
                                    }
                                    objetoTipo[i] = triki;
                                }
                                
                                // A repair object only acts on a damaged cap. On an undamaged one
                                // it is neither marked touched nor detached, so it stays available
                                // for another cap.
                                if (objetoTipo[i] == 0){
                                    if (locales[select].getDamage() > 0){
                                        objetoTocado[i] = true;
                                        Random r = new Random();
                                        // Repair removes 20..30 damage (nextInt(11) gives 0..10).
                                        // The subtraction is not clamped, so a cap at 5 damage
                                        // repaired by 25 ends at -20.
                                        int valor = r.nextInt(11) + 20;
                                        locales[select].setDamage(locales[select].getDamage() - valor);
                                        rellenarHud();
                                        
                                        ponerTexto("PEQUEÑO ARREGLO", "SOME PARTS FIXED","PARTIELLEMENT RÉPARÉ","PEQUENO ARRANJO", "PICCOLA RIPARAZIONE");
                                        
                                        textoInfo.setColor(Color.GREEN);
                                        textoInfo.setPosition(30,40);

                                        mScene.detachChild(objetos[i]);
                                    }
                                }
                                
                                if (objetoTipo[i] == 1) {
                                    objetoTocado[i] = true;
                                    Random r = new Random();
                                    // Nitro payout for this team. val 0..1 (2 in 6) adds 1 here
                                    // plus 1 after the branch, so 2. val 2 (1 in 6) adds 2 here,
                                    // plus 2 more on a true nextBoolean, plus the final 1, so 3 or
                                    // 5. val 3..5 (3 in 6) gets only the final 1. The shown
                                    // message has to match these totals, so change the increments
                                    // and the texts together.
                                    int val = r.nextInt(6);
                                    if (val < 2){
                                        ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");      
                                        bananasLocal[select]++;
                                    }else{
                                        if (val == 2) {
                                            if (r.nextBoolean()){
                                                ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!", "¡CINCO NITROS!"); 
                                                bananasLocal[select]++;
                                                bananasLocal[select]++;
                                            }else{
                                                ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!", "¡TRES NITROS!");
                                            }
                                            bananasLocal[select]++;
                                            bananasLocal[select]++;

                                        }else{
                                            ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
                                           
                                        }
                                        
                                       
                                    }
                                    // This increment applies on every branch above, which is why
                                    // the "two", "three" and "five" branches add one less than
                                    // their message.
                                    bananasLocal[select]++;
                                    reproducirSonido(12, 0.2f);
                                    
                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);

                                    // After a nitro pickup a new object may spawn at the selected
                                    // cap's target. The chance is 1 in 8, or 1 in 6 once the
                                    // selected cap's getPuntosLider() exceeds 15 times the stage
                                    // number. For stage 3 that threshold is 45.
                                    int a = r.nextInt(8);
                                    
                                    if ((locales[chapaSelectCasa].getPuntosLider() > (etapa.getEtapa() * 15))){
                                        a = r.nextInt(6);
                                    }
                                    
                                    if (a == 0) {
                                        crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(), clubLocal.getTipo(chapaSelectCasa));
                                    }

                                }
                                // Pit stop: it sets damage to 0 but only removes itself on a 1 in
                                // 4 roll, so the same object can serve several stops. A cap with
                                // no damage leaves it untouched.
                                if (objetoTipo[i] == 2) {
                                    if (locales[select].getDamage() > 0){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("BOXES!");                                               
                                        }else{
                                            textoInfo.setText("BOXES!");
                                        }
                                        
                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);

                                        locales[select].setDamage(0);
                                        
                                        int r = new Random().nextInt(4);
                                        if (r == 0){
                                            objetoTocado[i] = true;
                                            mScene.detachChild(objetos[i]);
                                        }
                                        
                                        quitarInfo = 0;
                                    }
                                }
                                
                                // Once finMatch is set, an extra-stroke object is ignored and
                                // stays on the track. When taken, it sets tocaMasUno and always
                                // spawns another object at the selected cap's target.
                                if (objetoTipo[i] == 3 && !finMatch) {
                                    objetoTocado[i] = true;
                                    
                                    if (Locale.getDefault().getLanguage().equals("es")) {
                                        textoInfo.setText("DRS TIRO EXTRA!");                                               
                                    }else{
                                        textoInfo.setText("DRS EXTRA STROKE!");
                                    }
                                    
                                    textoInfo.setColor(Color.YELLOW);
                                    reproducirSonido(13, 0.2f);
                                    textoInfo.setPosition(30,40);

                                    tocaMasUno = true;
                                    crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(), clubLocal.getTipo(chapaSelectCasa));

                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);
                                }
                                
                                if (objetoTipo[i] == 4) {
                                    if (!finMatch){
                                        objetoTocado[i] = true;
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("AVERÍA...");                                               
                                        }else{
                                            textoInfo.setText("PROBLEMS...");
                                        }
                                        
                                        textoInfo.setColor(Color.BLACK);
                                        textoInfo.setPosition(30,40);

                                        reproducirSonido(3, 0.2f);

                                        Random r = new Random();

                                        // A breakdown adds 20..39 damage (nextInt(20) gives
                                        // 0..19).
                                        int valor = r.nextInt(20) + 20;
                                        locales[select].setDamage(locales[select].getDamage() + valor);

                                        rellenarHud();

                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);

                                        // After a breakdown the respawn chance is 1 in 12, or 1 in
                                        // 6 for a cap whose getPuntosLider() is above 15 times the
                                        // stage number.
                                        int a = r.nextInt(12);
                                        
                                        if ((locales[chapaSelectCasa].getPuntosLider() > (etapa.getEtapa() * 15))){
                                            a = r.nextInt(6);
                                        }
                                        
                                        if (a == 0) {
                                            crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(), clubLocal.getTipo(chapaSelectCasa));
                                        }
                                    }
                                }

                            }
                        }

                        for (int i = 0; i < etapa.numIzq; i++) {
                            // Ground contact costs 1..2 damage, and only for the selected cap
                            // while its throw is in progress. tocaTierra is shared by all caps and
                            // is not cleared in this method. Once set, no further ground damage
                            // applies to any team until it is reset.
                            if (casa[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando1 && select == chapaSelectCasa && !tocaTierra) {
                                tocaTierra = true;
                                Random r = new Random();
                                int suma = r.nextInt(2) + 1;
                                locales[select].setDamage(locales[select].getDamage() + suma);
                            }
                        }

                        for (int i = 0; i < etapa.numDer; i++) {
                            if (casa[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando1 && select == chapaSelectCasa && !tocaTierra) {
                                tocaTierra = true;
                                Random r = new Random();
                                int suma = r.nextInt(2) + 1;
                                locales[select].setDamage(locales[select].getDamage() + suma);
                            }
                        }

                        for (int i = 0; i < etapa.numPuertos; i++) {
                            // A mountain line only counts once getToquesDesdeMountain() is above 1
                            // and the line's state is below 5. The counter is zeroed here, so it
                            // must climb past 1 again before the same cap can score another line.
                            // The tocoAlgo fields record what was hit (1 mountain, 2 sprint, 3
                            // finish), the team (1 here), the cap and the line index.
                            if (casa[select].collidesWith(puertos[i]) && (!seSalio && !salio) && (!seDirty && !dirty) && locales[select].getToquesDesdeMountain() > 1 && etapa.estadoPuertos[i] < 5){
                                
                                locales[select].setToquesDesdeMountain(0);
                                tocoAlgo = true;
                                queToco = 1;
                                queEquipoToco = 1;
                                cualToco = select;
                                numMeta = i;            
                                nomCiclistaMeta = clubLocal.getJugador(select);
                            }
                        }

                        // Same gating as the mountain lines, using getToquesDesdeVolante() and
                        // estadoVolantes, with queToco 2.
                        for (int i = 0; i < etapa.numVolantes; i++) {
                            if (casa[select].collidesWith(volantes[i]) && (!seSalio && !salio) && (!seDirty && !dirty) && locales[select].getToquesDesdeVolante() > 1 && etapa.estadoVolantes[i] < 5){
                                
                                locales[select].setToquesDesdeVolante(0);
                                tocoAlgo = true;
                                
                                queEquipoToco = 1;
                                cualToco = select;
                                queToco = 2;
                                numMeta = i;            
                                nomCiclistaMeta = clubLocal.getJugador(select);
                            }
                        }

                        // The finish only registers for an unfinished cap of this team while its
                        // throw is in progress and the finish state is below 5. numMeta is always
                        // 0 for the finish.
                        if (casa[select].collidesWith(meta) && (!seSalio && !salio) && (!seDirty && !dirty) && !casaAcabo[select] && etapa.estadoMeta < 5 && lanzando1 && !finMatch) {
                            tocoAlgo = true;                            
                            queEquipoToco = 1;
                            cualToco = select;
                            queToco = 3;
                            numMeta = 0;                            
                            nomCiclistaMeta = clubLocal.getJugador(select);
                        }

                        // Vector2Pool hands out a reusable vector holding a copy of the velocity.
                        // Recycling it right after the test keeps this per-step callback from
                        // allocating.
                        Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
                        // enMovimiento is cleared once both velocity components of the selected
                        // cap drop under 0.001 in size. This runs in every cap's callback of this team,
                        // not only the selected one.
                        if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando1) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);

                        // Hit checks run only in the selected cap's own callback during its throw,
                        // so each contact is evaluated from the thrower's side only.
                        if (lanzando1 && select == chapaSelectCasa) {
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa[chapaSelectCasa].collidesWith(fuera[i]) && enMovimiento) {
                                    float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
                                    float y = casaBody[chapaSelectCasa].getLinearVelocity().y;

                                    // This is the speed magnitude: a velocity of (3, 4) gives 5.
                                    float raiz = (float) Math.sqrt(x * x + y * y);

                                    float xEnemy = fueraBody[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

                                    // Hit damage only applies while the thrown cap moves faster
                                    // than 1.05 and the struck cap faster than 0.5, during this
                                    // team's turn, with no exit flag set. The check runs on every
                                    // physics step while the two sprites overlap, so one long
                                    // contact can add damage several times.
                                    if (raiz > 1.05f && ultimoEnTocar != 1 && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)) {

                                        if (Locale.getDefault().getLanguage().equals("es")) {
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

                                        // The damage is chosen by the struck cap's speed: above 2
                                        // gives 6..15, between 1 and 2 gives 3..7. A speed of
                                        // 0.5..1, or exactly 1 or 2, leaves sumar at 0. The
                                        // message and sound still play, and both caps receive the
                                        // same sumar.
                                        if (raizEnemy > 2) {
                                            sumar = r.nextInt(10) + 6;
                                        }
                                        if (raizEnemy > 1 && raizEnemy < 2) {
                                            sumar = r.nextInt(5) + 3;
                                        }

                                        // The thrower and the struck cap of the other team take
                                        // the same amount.
                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
                                        visitantes[i].setDamage(visitantes[i].getDamage() + sumar);

                                    }
                                }
                            }

                            for (int i = 0; i < numChapas; i++) {
                                if (casa[chapaSelectCasa].collidesWith(fuera2[i]) && enMovimiento) {
                                    float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
                                    float y = casaBody[chapaSelectCasa].getLinearVelocity().y;

                                    float raiz = (float) Math.sqrt(x * x + y * y);

                                    float xEnemy = fueraBody2[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)) {

                                        if (Locale.getDefault().getLanguage().equals("es")) {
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

                                        if (raizEnemy > 2) {
                                            sumar = r.nextInt(10) + 6;
                                        }
                                        if (raizEnemy > 1 && raizEnemy < 2) {
                                            sumar = r.nextInt(5) + 3;
                                        }

                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
                                        visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);

                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa[chapaSelectCasa].collidesWith(fuera3[i]) && enMovimiento) {
                                    float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
                                    float y = casaBody[chapaSelectCasa].getLinearVelocity().y;

                                    float raiz = (float) Math.sqrt(x * x + y * y);

                                    float xEnemy = fueraBody3[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody3[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)) {

                                        if (Locale.getDefault().getLanguage().equals("es")) {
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

                                        if (raizEnemy > 2) {
                                            sumar = r.nextInt(10) + 6;
                                        }
                                        if (raizEnemy > 1 && raizEnemy < 2) {
                                            sumar = r.nextInt(5) + 3;
                                        }

                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
                                        visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);

                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa[chapaSelectCasa].collidesWith(casa2[i]) && enMovimiento) {
                                    float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
                                    float y = casaBody[chapaSelectCasa].getLinearVelocity().y;

                                    float raiz = (float) Math.sqrt(x * x + y * y);

                                    float xEnemy = casaBody2[i].getLinearVelocity().x;
                                    float yEnemy = casaBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 1 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)) {

                                        if (Locale.getDefault().getLanguage().equals("es")) {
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

                                        if (raizEnemy > 2) {
                                            sumar = r.nextInt(10) + 6;
                                        }
                                        if (raizEnemy > 1 && raizEnemy < 2) {
                                            sumar = r.nextInt(5) + 3;
                                        }

                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
                                        locales2[i].setDamage(locales2[i].getDamage() + sumar);

                                    }
                                }
                            }
                        }
                        
                    }
                });
            }

            // The cap is attached after its body and connector are set up, so it first appears
            // already under physics control.
            mScene.attachChild(casa[i]);
        }

        // Second team (fuera): same placement rules as above, using the fuera home positions and
        // the visitantes players, with turno 2 and lanzando2.
        for (int i = 0; i < numChapas; i++) {

            final int select = i;

            float x = etapa.getFuera()[i].getX();
            float y = etapa.getFuera()[i].getY();

            if (visitantes[i].getPosObjetivo() == -1) {
                switch (visitantes[i].getPole()) {
                    case 1: {
                        x = etapa.getPosicionSalida(0).getX();
                        y = etapa.getPosicionSalida(0).getY();
                        break;
                    }
                    case 2: {
                        x = etapa.getPosicionSalida(1).getX();
                        y = etapa.getPosicionSalida(1).getY();
                        break;
                    }
                    case 3: {
                        x = etapa.getPosicionSalida(2).getX();
                        y = etapa.getPosicionSalida(2).getY();
                        break;
                    }
                    case 4: {
                        x = etapa.getPosicionSalida(3).getX();
                        y = etapa.getPosicionSalida(3).getY();
                        break;
                    }
                    case 5: {
                        x = etapa.getPosicionSalida(4).getX();
                        y = etapa.getPosicionSalida(4).getY();
                        break;
                    }
                    case 6: {
                        x = etapa.getPosicionSalida(5).getX();
                        y = etapa.getPosicionSalida(5).getY();
                        break;
                    }
                    case 7: {
                        x = etapa.getPosicionSalida(6).getX();
                        y = etapa.getPosicionSalida(6).getY();
                        break;
                    }
                    case 8: {
                        x = etapa.getPosicionSalida(7).getX();
                        y = etapa.getPosicionSalida(7).getY();
                        break;
                    }
                    case 9: {
                        x = etapa.getPosicionSalida(8).getX();
                        y = etapa.getPosicionSalida(8).getY();
                        break;
                    }
                    case 10: {
                        x = etapa.getPosicionSalida(9).getX();
                        y = etapa.getPosicionSalida(9).getY();
                        break;
                    }
                }
            }

            if (visitantes[i].getTirosFueraSeguidos() == 2 && visitantes[i].getPosObjetivo() >= 0) {
                x = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
                y = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
                etapa.setFuera(i, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
                visitantes[i].setEstoyFuera(false);
                visitantes[i].setTirosFueraSeguidos(0);
            }

            if (fueraAcabo[i]){
                x = etapa.getFuera()[i].getX();
                y = etapa.getFuera()[i].getY();
            }

            int sel = i;

            int file = Math.round((clubFuera.getEquipo()) / 4);
            if (shirtLocal){
                switch (file) {
                    case 0: {
                        fuera[i] = new AnimatedSprite(x, y, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                // Throw controls open only on the down action during turn 2, with
                                // no throw of this team in progress and this cap not yet thrown.
                                if (pSceneTouchEvent.isActionDown() && turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                }
                                return true;
                            }
                        };
                        break;
                    }
                    case 1: {
                        fuera[i] = new AnimatedSprite(x, y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()) {
                                    if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                }
                                return true;
                            }
                        };
                        break;
                    }
                    case 2: {
                        fuera[i] = new AnimatedSprite(x, y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()) {
                                    if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                }
                                return true;
                            }
                        };
                        break;
                    }
                    case 3: {
                        fuera[i] = new AnimatedSprite(x, y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                }
                                return true;
                            }
                        };
                        break;
                    }
                }
            }

            mScene.registerTouchArea(fuera[i]);
            fuera[i].setScale(0.4f);

            Random rand = new Random();
            int vol = rand.nextInt(120);
            vol += 30;

            fuera[i].setRotation(vol);

            if (i == 0) {
                fuera[i].stopAnimation(clubFuera.getPosicionIm() + 4);
            }
            if (i == 1) {
                fuera[i].stopAnimation(clubFuera.getPosicionIm() + 8);
            }

            // In stage type 2, bodies for this team only exist during turn 2.
            if ((tipoEtapa == 2 && turno == 2) || tipoEtapa != 2) {

                fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i], BodyDef.BodyType.DynamicBody, carFixtureDef);
                fueraBody[i].setLinearDamping(3f);
                fueraBody[i].setAngularDamping(3f);

                mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[i], fueraBody[i], true, true) {
                    @Override
                    public void onUpdate(final float pSecondsElapsed) {
                        super.onUpdate(pSecondsElapsed);

                        for (int i = 0; i < etapa.numObjetivos; i++) {
                            if (fuera[select].collidesWith(objetivos[i]) && !fueraAcabo[select] && (!seSalio && !seDirty)) {
                                visitantes[select].setPosObjetivo(i);

                                if (visitantes[select].getPosObjetivo() > 8 && visitantes[select].getPosObjetivo() < 22){
                                    visitantes[select].setTocoIntermedio(true);
                                }
                            }
                        }

                        for (int i = 0; i < numObjetos; i++) {
                            if (fuera[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty){

                                if (objetoTipo[i] == 5){
                                    Random r = new Random();
                                    int triki = r.nextInt(5);
                                    if (triki == 2){
                                        triki = 1;
                                    }
                                    objetoTipo[i] = triki;
                                }

                                if (objetoTipo[i] == 0){
                                    if (visitantes[select].getDamage() > 0){
                                        objetoTocado[i] = true;
                                        Random r = new Random();
                                        int valor = r.nextInt(11) + 20;
                                        visitantes[select].setDamage(visitantes[select].getDamage() - valor);
                                        rellenarHud();

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("PEQUEÑO ARREGLO");
                                        }else{
                                            textoInfo.setText("SOME PARTS FIXED");
                                        }

                                        textoInfo.setColor(Color.GREEN);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);
                                    }
                                }

                                if (objetoTipo[i] == 1) {
                                    objetoTocado[i] = true;
                                    Random r = new Random();
                                    int val = r.nextInt(6);

                                    if (val < 2){
                                        ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
                                        bananasFuera[select]++;
                                    }else{
                                        // For this team val 2 or 3 (2 in 6) gives 3 or 5 nitros,
                                        // and only val 4..5 (2 in 6) gives the single extra one.
                                        if (val == 2 || val == 3) {
                                            if (r.nextBoolean()){
                                                ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!", "¡CINCO NITROS!");
                                                bananasFuera[select]++;
                                                bananasFuera[select]++;
                                            }else{
                                                ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!", "¡TRES NITROS!");
                                            }
                                            bananasFuera[select]++;
                                            bananasFuera[select]++;
                                        }else{
                                            ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
                                        }
                                    }
                                    bananasFuera[select]++;
                                    // The HUD is refreshed after every nitro grant for this team.
                                    rellenarHud();

                                    reproducirSonido(12, 0.2f);

                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);

                                    int a = r.nextInt(8);

                                    if ((visitantes[chapaSelectFuera].getPuntosLider() > (etapa.getEtapa() * 15))){
                                        a = r.nextInt(6);
                                    }

                                    if (a == 0) {
                                        crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(), clubFuera.getTipo(chapaSelectFuera));
                                    }
                                }

                                if (objetoTipo[i] == 2) {
                                    if (visitantes[select].getDamage() > 0){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("BOXES!");
                                        }else{
                                            textoInfo.setText("BOXES!");
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);

                                        visitantes[select].setDamage(0);
                                        quitarInfo = 0;

                                        Random f = new Random();
                                        // A pit stop here leaves with a 1 in 3 chance.
                                        int r = f.nextInt(3);

                                        if (r == 0){
                                            objetoTocado[i] = true;
                                            mScene.detachChild(objetos[i]);
                                        }
                                    }
                                }

                                if (objetoTipo[i] == 3 && !finMatch) {
                                    objetoTocado[i] = true;

                                    if (Locale.getDefault().getLanguage().equals("es")) {
                                        textoInfo.setText("DRS TIRO EXTRA!");
                                    }else{
                                        textoInfo.setText("DRS EXTRA STROKE!");
                                    }

                                    textoInfo.setColor(Color.YELLOW);
                                    reproducirSonido(13, 0.2f);
                                    textoInfo.setPosition(30,40);

                                    tocaMasUno = true;
                                    crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(), clubFuera.getTipo(chapaSelectFuera));

                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);
                                }

                                if (objetoTipo[i] == 4) {
                                    if (!finMatch){
                                        objetoTocado[i] = true;

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("AVERÍA...");
                                        }else{
                                            textoInfo.setText("PROBLEMS...");
                                        }

                                        textoInfo.setColor(Color.BLACK);
                                        textoInfo.setPosition(30,40);

                                        reproducirSonido(3, 0.2f);

                                        Random r = new Random();

                                        int valor = r.nextInt(20) + 20;
                                        visitantes[select].setDamage(visitantes[select].getDamage() + valor);

                                        rellenarHud();
                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);

                                        // After a breakdown the respawn chance here is 1 in 15, or
                                        // 1 in 6 for a cap whose getPuntosLider() is above 15
                                        // times the stage number.
                                        int a = r.nextInt(15);

                                        if ((visitantes[chapaSelectFuera].getPuntosLider() > (etapa.getEtapa() * 15))){
                                            a = r.nextInt(6);
                                        }

                                        if (a == 0) {
                                            crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(), clubFuera.getTipo(chapaSelectFuera));
                                        }
                                    }
                                }

                            }
                        }

                        // Ground rules for this team only run during its own turn.
                        if (turno == 2) {

                            for (int i = 0; i < etapa.numIzq; i++) {
                                if (fuera[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando2 && select == chapaSelectFuera && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes[select].setDamage(visitantes[select].getDamage() + suma);
                                }

                                // Unlike the damage check, this one does not need a throw in
                                // progress. The selected cap is marked out every step it touches a
                                // left line during turn 2.
                                if (fuera[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 2 && select == chapaSelectFuera) {
                                    visitantes[select].setEstoyFuera(true);
                                }
                            }

                            for (int i = 0; i < etapa.numDer; i++) {
                                if (fuera[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando2 && select == chapaSelectFuera && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes[select].setDamage(visitantes[select].getDamage() + suma);
                                }

                                // Same out marking for the right lines.
                                if (fuera[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 2 && select == chapaSelectFuera) {
                                    visitantes[select].setEstoyFuera(true);
                                }
                            }
                        }

                        // A finish contact by this team records team 2.
                        if (fuera[select].collidesWith(meta) && (!seSalio && !salio) && (!seDirty && !dirty) && !fueraAcabo[select] && etapa.estadoMeta < 5 && lanzando2 && !finMatch) {
                            tocoAlgo = true;
                            queEquipoToco = 2;
                            cualToco = select;
                            queToco = 3;
                            numMeta = 0;
                            nomCiclistaMeta = clubFuera.getJugador(select);
                        }

                        // Same stop test as for the first team, using the selected fuera cap and
                        // lanzando2.
                        Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
                        if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando2) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);

                        // Hit checks from the fuera side run only in the selected cap's callback
                        // during its throw. The struck cap needs speed above 0.5, the thrower
                        // above 1.
                        if (lanzando2 && select == chapaSelectFuera){
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera[chapaSelectFuera].collidesWith(casa[i]) && enMovimiento){
                                    float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody[i].getLinearVelocity().x;
                                    float yEnemy = casaBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");
                                        }else{
                                            textoInfo.setText("ACCIDENT");
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales[i].setDamage(locales[i].getDamage() + sumar);
                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);


                                    }
                                }
                            }

                            for (int i = 0; i < numChapas; i++) {
                                if (fuera[chapaSelectFuera].collidesWith(fuera2[i]) && enMovimiento){
                                    float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody2[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");
                                        }else{
                                            textoInfo.setText("ACCIDENT");
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
                                        visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);


                                    }
                                }
                            }

                            for (int i = 0; i < numChapas; i++) {
                                if (fuera[chapaSelectFuera].collidesWith(fuera3[i]) && enMovimiento){
                                    float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody3[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody3[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");
                                        }else{
                                            textoInfo.setText("ACCIDENT");
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
                                        visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);


                                    }
                                }
                            }

                            for (int i = 0; i < numChapas; i++) {
                                if (fuera[chapaSelectFuera].collidesWith(casa2[i]) && enMovimiento){
                                    float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody2[i].getLinearVelocity().x;
                                    float yEnemy = casaBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");
                                        }else{
                                            textoInfo.setText("ACCIDENT");
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
                                        locales2[i].setDamage(locales2[i].getDamage() + sumar);


                                    }
                                }
                            }
                        }

                    }

                });
            }

            mScene.attachChild(fuera[i]);
        }

        // Third team (casa2): same placement rules, using the casa2 home positions and the
        // locales2 players.
        for (int i = 0; i < numChapas; i++) {

            final int select = i;

            float x = etapa.getCasa2()[i].getX();
            float y = etapa.getCasa2()[i].getY();

            if (locales2[i].getPosObjetivo() == -1) {
                switch (locales2[i].getPole()) {
                    case 1: {
                        x = etapa.getPosicionSalida(0).getX();
                        y = etapa.getPosicionSalida(0).getY();
                        break;
                    }
                    case 2: {
                        x = etapa.getPosicionSalida(1).getX();
                        y = etapa.getPosicionSalida(1).getY();
                        break;
                    }
                    case 3: {
                        x = etapa.getPosicionSalida(2).getX();
                        y = etapa.getPosicionSalida(2).getY();
                        break;
                    }
                    case 4: {
                        x = etapa.getPosicionSalida(3).getX();
                        y = etapa.getPosicionSalida(3).getY();
                        break;
                    }
                    case 5: {
                        x = etapa.getPosicionSalida(4).getX();
                        y = etapa.getPosicionSalida(4).getY();
                        break;
                    }
                    case 6: {
                        x = etapa.getPosicionSalida(5).getX();
                        y = etapa.getPosicionSalida(5).getY();
                        break;
                    }
                    case 7: {
                        x = etapa.getPosicionSalida(6).getX();
                        y = etapa.getPosicionSalida(6).getY();
                        break;
                    }
                    case 8: {
                        x = etapa.getPosicionSalida(7).getX();
                        y = etapa.getPosicionSalida(7).getY();
                        break;
                    }
                    case 9: {
                        x = etapa.getPosicionSalida(8).getX();
                        y = etapa.getPosicionSalida(8).getY();
                        break;
                    }
                    case 10: {
                        x = etapa.getPosicionSalida(9).getX();
                        y = etapa.getPosicionSalida(9).getY();
                        break;
                    }
                }
            }
            
            if (locales2[i].getTirosFueraSeguidos() == 2 && locales2[i].getPosObjetivo() >= 0) {
                x = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
                y = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
                etapa.setCasa2(i, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
                locales2[i].setEstoyFuera(false);
                locales2[i].setTirosFueraSeguidos(0);
            }
            
            if (casaAcabo2[i]){
                x = etapa.getCasa2()[i].getX();
                y = etapa.getCasa2()[i].getY();
            }
            
            int sel = i;
            
            int file = Math.round((clubLocal2.getEquipo()) / 4);
            int ntex = Math.round((clubLocal2.getEquipo()) % 4);

            if (shirtLocal){
                switch (file) {
                    case 0: {
                        casa2[i] = new AnimatedSprite(x, y, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()){
        
                                    // Controls open only during turn 3, with no throw of this team
                                    // in progress and this cap not yet thrown.
                                    if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL2[sel]){
        
                                    }else{
        
                                    }
                                }else{
                                    if (pSceneTouchEvent.isActionUp()){
        
                                    }
                                }
                                return true;
                            }
                        };
                        
                        
                        break;
                    }
                    case 1: {
                        casa2[i] = new AnimatedSprite(x, y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()){
        
                                    if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL2[sel]){
        
                                    }else{
        
                                    }
                                }else{
                                    if (pSceneTouchEvent.isActionUp()){
        
                                    }
                                }
                                return true;
                            }
                        };
                        
                      
                        break;
                    }
                    case 2: {
                        casa2[i] = new AnimatedSprite(x, y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()){
        
                                    if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL2[sel]){
        
                                    }else{
        
                                    }
                                }else{
                                    if (pSceneTouchEvent.isActionUp()){
        
                                    }
                                }
                                return true;
                            }
                        };
                        
                        
                        break;
                    }
                    case 3: {
                        casa2[i] = new AnimatedSprite(x, y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown()){
        
                                    if (turno == 3 && !lanzando3 && !chapaLanzoL2[sel]) {
                                        initOnScreenControls();
                                        colocarStick();
                                        return true;
                                    }
                                    if (chapaLanzoL2[sel]){
        
                                    }else{
        
                                    }
                                }else{
                                    if (pSceneTouchEvent.isActionUp()){
        
                                    }
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                }
            }
            
            mScene.registerTouchArea(casa2[i]);
            casa2[i].setScale(0.4f);
            
            Random rand = new Random();
            int vol = rand.nextInt(120);
            vol += 30;
            
            casa2[i].setRotation(vol);

            if (i == 0) {
                casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
            }
            if (i == 1) {
                casa2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
            }

            // In stage type 2, this team's bodies only exist during turn 3.
            if ((tipoEtapa == 2 && turno == 3) || tipoEtapa != 2) {

                casaBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa2[i], BodyDef.BodyType.DynamicBody, carFixtureDef);
                casaBody2[i].setLinearDamping(3f);
                casaBody2[i].setAngularDamping(3f);

                mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa2[i], casaBody2[i], true, true) {
                    @Override
                    public void onUpdate(final float pSecondsElapsed) {
                        super.onUpdate(pSecondsElapsed);
                        

                        // Unlike the first team, this team only tracks targets during its own
                        // turn.
                        if (turno == 3 ) {
                            for (int i = 0; i < etapa.numObjetivos; i++) {
                                if (casa2[select].collidesWith(objetivos[i]) && !casaAcabo2[select] && (!seSalio && !seDirty)) {
                                    locales2[select].setPosObjetivo(i);
                                    
                                    if (locales2[select].getPosObjetivo() > 8 && locales2[select].getPosObjetivo() < 22){
                                        locales2[select].setTocoIntermedio(true);
                                    }
                                }
                            }
                        }

                        for (int i = 0; i < numObjetos; i++) {
                            if (casa2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty){
                                
                                if (objetoTipo[i] == 5){
                                    Random r = new Random();
                                    int triki = r.nextInt(5);
                                    if (triki == 2){
                                        triki = 1;
                                    }
                                    objetoTipo[i] = triki;
                                }
                                
                                if (objetoTipo[i] == 0){
                                    if (locales2[select].getDamage() > 0){
                                        objetoTocado[i] = true;
                                        Random r = new Random();
                                        int valor = r.nextInt(11) + 20;
                                        locales2[select].setDamage(locales2[select].getDamage() - valor);
                                        rellenarHud();
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("PEQUEÑO ARREGLO");                                             
                                        }else{
                                            textoInfo.setText("SOME PARTS FIXED");
                                        }
                                        
                                        textoInfo.setColor(Color.GREEN);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);
                                    }
                                }
                                
                                if (objetoTipo[i] == 1) {
                                    objetoTocado[i] = true;
                                    Random r = new Random();
                                    int val = r.nextInt(6);                                        
                                    
                                    if (val < 2){
                                        ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
                                        bananasLocal2[select]++;
                                    }else{
                                        
                                        // Same payout as the first team: val 2 (1 in 6) gives 3 or
                                        // 5, val 3..5 give 1.
                                        if (val == 2) {
                                            if (r.nextBoolean() == false){
                                                ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!", "¡TRES NITROS!"); 
                                            }else{
                                                ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!", "¡CINCO NITROS!"); 
                                                bananasLocal2[select]++;
                                                bananasLocal2[select]++;
                                            }
                                            bananasLocal2[select]++;
                                            bananasLocal2[select]++;
                                        }else{
                                            ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
                                        }
                                        
                                        
                                    }
                                    bananasLocal2[select]++;
                                    rellenarHud();

                                    reproducirSonido(12, 0.2f);
                                    
                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);

                                    int a = r.nextInt(8);
                                    
                                    if ((locales2[chapaSelectCasa2].getPuntosLider() > (etapa.getEtapa() * 15))){
                                        a = r.nextInt(6);
                                    }
                                    
                                    if (a == 0) {
                                        crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(), clubLocal2.getTipo(chapaSelectCasa2));
                                    }

                                }
                                if (objetoTipo[i] == 2) {
                                    
                                    
                                    if (locales2[select].getDamage() > 0){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("BOXES!");                                               
                                        }else{
                                            textoInfo.setText("BOXES!");
                                        }
                                        
                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);

                                        locales2[select].setDamage(0);
                                        Random f = new Random();
                                        // A pit stop here leaves with a 1 in 4 chance.
                                        int r = f.nextInt(4);
                                        if (r == 0){
                                            objetoTocado[i] = true;
                                            mScene.detachChild(objetos[i]);
                                        }
                                        quitarInfo = 0;
                                    }
                                }
                                
                                if (objetoTipo[i] == 3 && !finMatch) {

                                    objetoTocado[i] = true;
                                    
                                    if (Locale.getDefault().getLanguage().equals("es")) {
                                    textoInfo.setText("DRS TIRO EXTRA!");                                               
                                    }else{
                                        textoInfo.setText("DRS EXTRA STROKE!");
                                    }
                                    
                                    textoInfo.setColor(Color.YELLOW);
                                    reproducirSonido(13, 0.2f);
                                    textoInfo.setPosition(30,40);

                                    tocaMasUno = true;
                                    crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(), clubLocal2.getTipo(chapaSelectCasa2));

                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);
                                }
                                
                                if (objetoTipo[i] == 4) {
                                    if (!finMatch){
                                        objetoTocado[i] = true;
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("AVERÍA...");                                               
                                        }else{
                                            textoInfo.setText("PROBLEMS...");
                                        }
                                        
                                        textoInfo.setColor(Color.BLACK);
                                        textoInfo.setPosition(30,40);

                                        reproducirSonido(3, 0.2f);

                                        Random r = new Random();

                                        int valor = r.nextInt(20) + 20;
                                        locales2[select].setDamage(locales2[select].getDamage() + valor);

                                        rellenarHud();
                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);

                                        // After a breakdown, respawn is 1 in 15, or 1 in 6 above
                                        // the leader-points threshold.
                                        int a = r.nextInt(15);
                                        
                                        if ((locales2[chapaSelectCasa2].getPuntosLider() > (etapa.getEtapa() * 15))){
                                            a = r.nextInt(6);
                                        }
                                        
                                        if (a == 0) {
                                            crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(), clubLocal2.getTipo(chapaSelectCasa2));
                                        }
                                    }
                                }

                            }
                        }
                        
                        // Ground damage and out marking for this team only run during turn 3.
                        if (turno == 3) {

                            for (int i = 0; i < etapa.numIzq; i++) {
                                if (casa2[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    locales2[select].setDamage(locales2[select].getDamage() + suma);
                                }

                                // The selected casa2 cap is marked out every step it touches a
                                // left line during turn 3, throw or not.
                                if (casa2[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 3 && select == chapaSelectCasa2) {
                                    locales2[select].setEstoyFuera(true);
                                }
                            }

                            for (int i = 0; i < etapa.numDer; i++) {
                                if (casa2[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando3 && select == chapaSelectCasa2 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    locales2[select].setDamage(locales2[select].getDamage() + suma);
                                }

                                if (casa2[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 3 && select == chapaSelectCasa2) {
                                    locales2[select].setEstoyFuera(true);
                                }
                            }
                        }

                        // A finish contact here records team 3.
                        if (casa2[select].collidesWith(meta) && (!seSalio && !salio) && (!seDirty && !dirty) && !casaAcabo2[select] && etapa.estadoMeta < 5 && lanzando3 && lanzando3 && !finMatch) {
                            tocoAlgo = true;
                            queEquipoToco = 3;
                            cualToco = select;
                            queToco = 3;
                            numMeta = 0;                            
                            nomCiclistaMeta = clubLocal2.getJugador(select);
                        }

                        // Stop test for the selected casa2 cap while lanzando3 is set.
                        Vector2 objeto = Vector2Pool.obtain(casaBody2[chapaSelectCasa2].getLinearVelocity());
                        if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando3) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);
                        
                        if (lanzando3 && select == chapaSelectCasa2){
                            for (int i = 0; i < numChapas; i++) {
                                if (casa2[chapaSelectCasa2].collidesWith(fuera[i]) && enMovimiento){
                                    float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
                                    float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    // Against the fuera caps the thrower must exceed 1.05. Against
                                    // the other teams it is 1.
                                    if (raiz > 1.05f && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);                   
                                        visitantes[i].setDamage(visitantes[i].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa2[chapaSelectCasa2].collidesWith(fuera2[i]) && enMovimiento){
                                    float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
                                    float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody2[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);                   
                                        visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa2[chapaSelectCasa2].collidesWith(fuera3[i]) && enMovimiento){
                                    float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
                                    float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody3[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody3[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);                   
                                        visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (casa2[chapaSelectCasa2].collidesWith(casa[i]) && enMovimiento){
                                    float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
                                    float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody[i].getLinearVelocity().x;
                                    float yEnemy = casaBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        // The thrower and the struck cap of the other casa team
                                        // take the same amount.
                                        locales[i].setDamage(locales[i].getDamage() + sumar);                   
                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);


                                    }
                                }
                            }
                        }
                    }

                });
            }

            mScene.attachChild(casa2[i]);
        }

        // Fourth team (fuera2): same placement rules, using the fuera2 home positions and the
        // visitantes2 players.
        for (int i = 0; i < numChapas; i++) {

            final int select = i;

            float x = etapa.getFuera2()[i].getX();
            float y = etapa.getFuera2()[i].getY();

            if (visitantes2[i].getPosObjetivo() == -1) {
                switch (visitantes2[i].getPole()) {
                    case 1: {
                        x = etapa.getPosicionSalida(0).getX();
                        y = etapa.getPosicionSalida(0).getY();
                        break;
                    }
                    case 2: {
                        x = etapa.getPosicionSalida(1).getX();
                        y = etapa.getPosicionSalida(1).getY();
                        break;
                    }
                    case 3: {
                        x = etapa.getPosicionSalida(2).getX();
                        y = etapa.getPosicionSalida(2).getY();
                        break;
                    }
                    case 4: {
                        x = etapa.getPosicionSalida(3).getX();
                        y = etapa.getPosicionSalida(3).getY();
                        break;
                    }
                    case 5: {
                        x = etapa.getPosicionSalida(4).getX();
                        y = etapa.getPosicionSalida(4).getY();
                        break;
                    }
                    case 6: {
                        x = etapa.getPosicionSalida(5).getX();
                        y = etapa.getPosicionSalida(5).getY();
                        break;
                    }
                    case 7: {
                        x = etapa.getPosicionSalida(6).getX();
                        y = etapa.getPosicionSalida(6).getY();
                        break;
                    }
                    case 8: {
                        x = etapa.getPosicionSalida(7).getX();
                        y = etapa.getPosicionSalida(7).getY();
                        break;
                    }
                    case 9: {
                        x = etapa.getPosicionSalida(8).getX();
                        y = etapa.getPosicionSalida(8).getY();
                        break;
                    }
                    case 10: {
                        x = etapa.getPosicionSalida(9).getX();
                        y = etapa.getPosicionSalida(9).getY();
                        break;
                    }
                }
            }
            
            if (visitantes2[i].getTirosFueraSeguidos() == 2 && visitantes2[i].getPosObjetivo() >= 0) {
                x = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
                y = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
                etapa.setFuera(i, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
                visitantes2[i].setEstoyFuera(false);
                visitantes2[i].setTirosFueraSeguidos(0);
            }
            
            if (fueraAcabo2[i]){
                x = etapa.getFuera2()[i].getX();
                y = etapa.getFuera2()[i].getY();
            }
            
            int sel = i;
            
            int file = Math.round((clubFuera2.getEquipo()) / 4);
            if (shirtLocal){
                switch (file) {
                    case 0: {
                        fuera2[i] = new AnimatedSprite(x, y, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                // Controls open only during turn 4, with no throw of this team in
                                // progress and this cap not yet thrown.
                                if (pSceneTouchEvent.isActionDown() && turno == 4 && !lanzando4  && !chapaLanzoV2[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                   
                                }  else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                return true;
                            }
                        };
                       
                        break;
                    }
                    case 1: {
                        fuera2[i] = new AnimatedSprite(x, y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                }  else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                    case 2: {
                        fuera2[i] = new AnimatedSprite(x, y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 4 && !lanzando4 && !chapaLanzoV[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                } else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                    case 3: {
                        fuera2[i] = new AnimatedSprite(x, y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 4 && !lanzando4 && !chapaLanzoV[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                }
            }
            
            mScene.registerTouchArea(fuera2[i]);
            fuera2[i].setScale(0.4f);
            
            Random rand = new Random();
            int vol = rand.nextInt(120);
            vol += 30;
            
            fuera2[i].setRotation(vol);
            

            if (i == 0) {
                fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
            }
            if (i == 1) {
                fuera2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
            }

            // In stage type 2, this team's bodies only exist during turn 4.
            if ((tipoEtapa == 2 && turno == 4) || tipoEtapa != 2) {

                fueraBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera2[i], BodyDef.BodyType.DynamicBody, carFixtureDef);
                fueraBody2[i].setLinearDamping(3f);
                fueraBody2[i].setAngularDamping(3f);

                mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera2[i], fueraBody2[i], true, true) {
                    @Override
                    public void onUpdate(final float pSecondsElapsed) {
                        super.onUpdate(pSecondsElapsed);

                        // Targets are tracked only during turn 4.
                        if (turno == 4) {
                            for (int i = 0; i < etapa.numObjetivos; i++) {
                                if (fuera2[select].collidesWith(objetivos[i]) && !fueraAcabo2[select] && (!seSalio && !seDirty)) {
                                    visitantes2[select].setPosObjetivo(i);
                                    
                                    if (visitantes2[select].getPosObjetivo() > 8 && visitantes2[select].getPosObjetivo() < 22){
                                        visitantes2[select].setTocoIntermedio(true);
                                    }
                                }
                            }
                        }

                        for (int i = 0; i < numObjetos; i++) {
                            if (fuera2[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty){
                         
                                if (objetoTipo[i] == 5){
                                   Random r = new Random();
                                    int triki = r.nextInt(5);
                                    if (triki == 2){
                                        triki = 1;
                                    }
                                    objetoTipo[i] = triki;
                                }
    
                                if (objetoTipo[i] == 0){
                                    if (visitantes2[select].getDamage() > 0){
    
                                        objetoTocado[i] = true;
                                        Random r = new Random();
                                        int valor = r.nextInt(11) + 20;
                                        visitantes2[select].setDamage(visitantes2[select].getDamage() - valor);
                                        rellenarHud();
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("PEQUEÑO ARREGLO");                                             
                                        }else{
                                            textoInfo.setText("SOME PARTS FIXED");
                                        }
                                        
                                        textoInfo.setColor(Color.GREEN);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
    
                                        mScene.detachChild(objetos[i]);
                                    }
                                }
                                
                                if (objetoTipo[i] == 1) {
                                    objetoTocado[i] = true;
                                    Random r = new Random();
                                    int val = r.nextInt(6);                                        
                                    
                                    if (val < 2){
                                        ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
                                        bananasFuera2[select]++;
                                    }else{
                                        // Payout here: val 0..1 gives 2, val 2..3 gives 3 or 5,
                                        // val 4..5 gives 1.
                                        if (val == 2 || val == 3) {
                                            if (r.nextBoolean() == false){
                                                ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!", "¡TRES NITROS!"); 
                                            }else{
                                                ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!", "¡CINCO NITROS!"); 
                                                bananasFuera2[select]++;
                                                bananasFuera2[select]++;
                                            }
                                            bananasFuera2[select]++;
                                            bananasFuera2[select]++;
                                        }else{
                                            ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
                                        }
                                    }
                                    bananasFuera2[select]++;
                                    rellenarHud();
    
                                    reproducirSonido(12, 0.2f);
                                    
                                    quitarInfo = 0;
    
                                    mScene.detachChild(objetos[i]);
    
                                    int a = r.nextInt(8);
                                    
                                    if ((visitantes2[chapaSelectFuera2].getPuntosLider() > (etapa.getEtapa() * 15))){
                                        a = r.nextInt(6);
                                    }
                                    
                                    if (a == 0) {
                                        crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(), clubFuera2.getTipo(chapaSelectFuera2));
                                    }
    
                                }
                                if (objetoTipo[i] == 2) {
                                    if (visitantes2[select].getDamage() > 0){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("BOXES!");                                               
                                        }else{
                                            textoInfo.setText("BOXES!");
                                        }
                                        
                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
    
                                        visitantes2[select].setDamage(0);
                                        quitarInfo = 0;
                                        
                                        Random f = new Random();
                                        // A pit stop here leaves with a 1 in 3 chance.
                                        int r = f.nextInt(3);
                                        
                                        if (r == 0){
                                            objetoTocado[i] = true;
                                            mScene.detachChild(objetos[i]);
                                        }
                                        
                                    }
                                }
                                
                                if (objetoTipo[i] == 3 && !finMatch) {
    
                                    objetoTocado[i] = true;
                                    
                                    if (Locale.getDefault().getLanguage().equals("es")) {
                                    textoInfo.setText("DRS TIRO EXTRA!");                                               
                                    }else{
                                        textoInfo.setText("DRS EXTRA STROKE!");
                                    }
                                    
                                    textoInfo.setColor(Color.YELLOW);
                                    reproducirSonido(13, 0.2f);
                                    textoInfo.setPosition(30,40);
    
                                    tocaMasUno = true;
                                    crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(), clubFuera2.getTipo(chapaSelectFuera2));
    
                                    quitarInfo = 0;
    
                                    mScene.detachChild(objetos[i]);
                                }
                                
                                if (objetoTipo[i] == 4) {
                                    if (!finMatch){
                                        objetoTocado[i] = true;
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("AVERÍA...");                                               
                                        }else{
                                            textoInfo.setText("PROBLEMS...");
                                        }
                                        
                                        textoInfo.setColor(Color.BLACK);
                                        textoInfo.setPosition(30,40);
    
                                        reproducirSonido(3, 0.2f);
    
                                        Random r = new Random();
    
                                        int valor = r.nextInt(20) + 20;
                                        visitantes2[select].setDamage(visitantes2[select].getDamage() + valor);
    
                                        rellenarHud();
                                        quitarInfo = 0;
    
                                        mScene.detachChild(objetos[i]);
    
                                        // After a breakdown, respawn is 1 in 15, or 1 in 6 above
                                        // the leader-points threshold.
                                        int a = r.nextInt(15);
                                        
                                        if ((visitantes2[chapaSelectFuera2].getPuntosLider() > (etapa.getEtapa() * 15))){
                                            a = r.nextInt(6);
                                        }
                                        
                                        if (a == 0) {
                                            crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(), clubFuera2.getTipo(chapaSelectFuera2));
                                        }
                                        
                                    }
                                }
    
                            }
                        }
                        
                        // Ground damage and out marking for this team only run during turn 4.
                        if (turno == 4) {

                            for (int i = 0; i < etapa.numIzq; i++) {
                                if (fuera2[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
                                }

                                if (fuera2[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 4 && select == chapaSelectFuera2) {
                                    visitantes2[select].setEstoyFuera(true);
                                }
                            }

                            for (int i = 0; i < etapa.numDer; i++) {
                                if (fuera2[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando4 && select == chapaSelectFuera2 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes2[select].setDamage(visitantes2[select].getDamage() + suma);
                                }

                                if (fuera2[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 4 && select == chapaSelectFuera2) {
                                    visitantes2[select].setEstoyFuera(true);
                                }
                            }
                        }

                        // A finish contact here records team 4.
                        if (fuera2[select].collidesWith(meta) && (!seSalio && !salio) && (!seDirty && !dirty) && !fueraAcabo2[select] && etapa.estadoMeta < 5 && lanzando4 && !finMatch) {
                            tocoAlgo = true;
                            queEquipoToco = 4;
                            cualToco = select;
                            queToco = 3;
                            numMeta = 0;                            
                            nomCiclistaMeta = clubFuera2.getJugador(select);
                        }

                        // Stop test for the selected fuera2 cap while lanzando4 is set.
                        Vector2 objeto = Vector2Pool.obtain(fueraBody2[chapaSelectFuera2].getLinearVelocity());
                        if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando4) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);
                        
                        if (lanzando4 && chapaSelectFuera2 == select){
                            for (int i = 0; i < numChapas; i++) {

                                if (fuera2[chapaSelectFuera2].collidesWith(casa[i]) && enMovimiento){
                                    float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
                                    float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody[i].getLinearVelocity().x;
                                    float yEnemy = casaBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales[i].setDamage(locales[i].getDamage() + sumar);                   
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera2[chapaSelectFuera2].collidesWith(fuera[i]) && enMovimiento){
                                    float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
                                    float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes[i].setDamage(visitantes[i].getDamage() + sumar);                   
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera2[chapaSelectFuera2].collidesWith(fuera3[i]) && enMovimiento){
                                    float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
                                    float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody3[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody3[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);                   
                                        visitantes3[i].setDamage(visitantes3[i].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera2[chapaSelectFuera2].collidesWith(casa2[i]) && enMovimiento){
                                    float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
                                    float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody2[i].getLinearVelocity().x;
                                    float yEnemy = casaBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);                   
                                        locales2[i].setDamage(locales2[i].getDamage() + sumar);


                                    }
                                }
                            }
                        }

                    }

                });
            }

            mScene.attachChild(fuera2[i]);

        }

        // Fifth team (fuera3): same placement rules, using the fuera3 home positions and the
        // visitantes3 players.
        for (int i = 0; i < numChapas; i++) {

            final int select = i;

            float x = etapa.getFuera3()[i].getX();
            float y = etapa.getFuera3()[i].getY();

            if (visitantes3[i].getPosObjetivo() == -1) {
                switch (visitantes3[i].getPole()) {
                    case 1: {
                        x = etapa.getPosicionSalida(0).getX();
                        y = etapa.getPosicionSalida(0).getY();
                        break;
                    }
                    case 2: {
                        x = etapa.getPosicionSalida(1).getX();
                        y = etapa.getPosicionSalida(1).getY();
                        break;
                    }
                    case 3: {
                        x = etapa.getPosicionSalida(2).getX();
                        y = etapa.getPosicionSalida(2).getY();
                        break;
                    }
                    case 4: {
                        x = etapa.getPosicionSalida(3).getX();
                        y = etapa.getPosicionSalida(3).getY();
                        break;
                    }
                    case 5: {
                        x = etapa.getPosicionSalida(4).getX();
                        y = etapa.getPosicionSalida(4).getY();
                        break;
                    }
                    case 6: {
                        x = etapa.getPosicionSalida(5).getX();
                        y = etapa.getPosicionSalida(5).getY();
                        break;
                    }
                    case 7: {
                        x = etapa.getPosicionSalida(6).getX();
                        y = etapa.getPosicionSalida(6).getY();
                        break;
                    }
                    case 8: {
                        x = etapa.getPosicionSalida(7).getX();
                        y = etapa.getPosicionSalida(7).getY();
                        break;
                    }
                    case 9: {
                        x = etapa.getPosicionSalida(8).getX();
                        y = etapa.getPosicionSalida(8).getY();
                        break;
                    }
                    case 10: {
                        x = etapa.getPosicionSalida(9).getX();
                        y = etapa.getPosicionSalida(9).getY();
                        break;
                    }
                }
            }
            
            if (visitantes3[i].getTirosFueraSeguidos() == 2 && visitantes3[i].getPosObjetivo() >= 0) {
                x = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
                y = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
                etapa.setFuera(i, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
                visitantes3[i].setEstoyFuera(false);
                visitantes3[i].setTirosFueraSeguidos(0);
            }

            if (fueraAcabo3[i]){
                x = etapa.getFuera3()[i].getX();
                y = etapa.getFuera3()[i].getY();
            }
            
            int sel = i;
            
            int file = Math.round((clubFuera3.getEquipo()) / 4);
            if (shirtLocal){
                switch (file) {
                    case 0: {
                        fuera3[i] = new AnimatedSprite(x, y, chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                // Controls open only during turn 5, with no throw of this team in
                                // progress and this cap not yet thrown.
                                if (pSceneTouchEvent.isActionDown() && turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                } else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                
                                return true;
                            }
                        };
                        break;
                    }
                    case 1: {
                        fuera3[i] = new AnimatedSprite(x, y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                }  else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                return true;
                            }
                        };
                       
                        break;
                    }
                    case 2: {
                        fuera3[i] = new AnimatedSprite(x, y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                } else{
                                    if (pSceneTouchEvent.isActionUp()){
                                  
                                    }
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                    case 3: {
                        fuera3[i] = new AnimatedSprite(x, y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                                if (pSceneTouchEvent.isActionDown() && turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
                                    initOnScreenControls();
                                    colocarStick();
                                    
                                }
                                return true;
                            }
                        };
                        
                        break;
                    }
                }
            }
            
            mScene.registerTouchArea(fuera3[i]);
            fuera3[i].setScale(0.4f);
                            
            Random rand = new Random();
            int vol = rand.nextInt(120);
            vol += 30;
            
            fuera3[i].setRotation(vol);
            
            if (i == 0) {
                fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
            }
            if (i == 1) {
                fuera3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
            }

            // In stage type 2, this team's bodies only exist during turn 5.
            if ((tipoEtapa == 2 && turno == 5) || tipoEtapa != 2) {

                fueraBody3[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera3[i], BodyDef.BodyType.DynamicBody, carFixtureDef);
                fueraBody3[i].setLinearDamping(3f);
                fueraBody3[i].setAngularDamping(3f);

                mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera3[i], fueraBody3[i], true, true) {
                    @Override
                    public void onUpdate(final float pSecondsElapsed) {
                        
                        super.onUpdate(pSecondsElapsed);
                    
                        // Like the first and second teams, this team tracks targets whatever the
                        // turn.
                        for (int i = 0; i < etapa.numObjetivos; i++) {
                            if (fuera3[select].collidesWith(objetivos[i]) && !fueraAcabo3[select] && !seSalio && !seDirty) {
                                visitantes3[select].setPosObjetivo(i);
                                
                                if (visitantes3[select].getPosObjetivo() > 8 && visitantes3[select].getPosObjetivo() < 22){
                                    visitantes3[select].setTocoIntermedio(true);
                                }
                            }
                        }
                                                    
                        for (int i = 0; i < numObjetos; i++) {
                            if (fuera3[select].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio && !seDirty && !dirty) {

                                if (objetoTipo[i] == 5){
                                    Random r = new Random();
                                    int triki = r.nextInt(5);
                                    if (triki == 2){
                                        triki = 1;
                                    }
                                    objetoTipo[i] = triki;
                                }
                                
                                if (objetoTipo[i] == 0){
                                    if (visitantes3[select].getDamage() > 0){
                                        objetoTocado[i] = true;
                                        Random r = new Random();
                                        int valor = r.nextInt(11) + 20;
                                        visitantes3[select].setDamage(visitantes3[select].getDamage() - valor);
                                        rellenarHud();
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("PEQUEÑO ARREGLO");                                             
                                        }else{
                                            textoInfo.setText("SOME PARTS FIXED");
                                        }
                                        
                                        textoInfo.setColor(Color.GREEN);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);
                                    }
                                }
                                
                                if (objetoTipo[i] == 1) {
                                    objetoTocado[i] = true;
                                    Random r = new Random();
                                    // nextInt(7) shifts the odds for this team: 2 nitros 2 in 7, 3
                                    // or 5 nitros 1 in 7, 1 nitro 4 in 7.
                                    int val = r.nextInt(7);
                                    
                                    if (val < 2){
                                        ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
                                        bananasFuera3[select]++;
                                    }else{
                                        if (val == 2) {
                                            boolean suerte = r.nextBoolean();
                                            if (suerte){
                                                ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!", "¡CINCO NITROS!"); 
                                                bananasFuera3[select]++;
                                                bananasFuera3[select]++;
                                            }else{
                                                ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!", "¡TRES NITROS!");
                                            }
                                            
                                            bananasFuera3[select]++;
                                            bananasFuera3[select]++;
                                        }else{
                                            ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
                                        }
                                       
                                       
                                    }

                                    // The respawn roll comes before the final +1 here. The order
                                    // does not change the count or the chance: 1 in 8, or 1 in 6
                                    // above the threshold.
                                    int a = r.nextInt(8);
                                    
                                    if ((visitantes3[chapaSelectFuera3].getPuntosLider() > (etapa.getEtapa() * 15))){
                                        a = r.nextInt(6);
                                    }
                                    
                                    if (a == 0) {
                                        crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(), clubFuera3.getTipo(chapaSelectFuera3));
                                    }
                                                                            
                                    bananasFuera3[select]++;

                                    rellenarHud();

                                    reproducirSonido(12, 0.2f);
                                    
                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);
                                }
                               
                                if (objetoTipo[i] == 2) {
                                    if (visitantes3[select].getDamage() > 0){
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("BOXES!");                                               
                                        }else{
                                            textoInfo.setText("BOXES!");
                                        }
                                        
                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);

                                        visitantes3[select].setDamage(0);
                                        quitarInfo = 0;
                                        
                                        Random f = new Random();
                                        // A pit stop here leaves with a 1 in 3 chance.
                                        int r = f.nextInt(3);
                                        
                                        if (r == 0){
                                            objetoTocado[i] = true;
                                            mScene.detachChild(objetos[i]);
                                        }
                                        
                                        
                                    }
                                }
                                
                                if (objetoTipo[i] == 3 && !finMatch) {
                                    objetoTocado[i] = true;
                                    
                                    if (Locale.getDefault().getLanguage().equals("es")) {
                                        textoInfo.setText("DRS TIRO EXTRA!");                                               
                                    }else{
                                        textoInfo.setText("DRS EXTRA STROKE!");
                                    }
                                    
                                    textoInfo.setColor(Color.YELLOW);
                                    reproducirSonido(13, 0.2f);
                                    textoInfo.setPosition(30,40);

                                    tocaMasUno = true;

                                    crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(), clubFuera3.getTipo(chapaSelectFuera3));
                                    quitarInfo = 0;

                                    mScene.detachChild(objetos[i]);
                                }
                                
                                if (objetoTipo[i] == 4) {
                                    if (!finMatch){
                                        objetoTocado[i] = true;
                                        
                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("AVERÍA...");                                               
                                        }else{
                                            textoInfo.setText("PROBLEMS...");
                                        }
                                        
                                        textoInfo.setColor(Color.BLACK);
                                        textoInfo.setPosition(30,40);
                                        reproducirSonido(3, 0.2f);

                                        Random r = new Random();

                                        int valor = r.nextInt(20) + 20;
                                        visitantes3[select].setDamage(visitantes3[select].getDamage() + valor);

                                        rellenarHud();

                                        quitarInfo = 0;

                                        mScene.detachChild(objetos[i]);

                                        // After a breakdown, respawn is 1 in 15, or 1 in 6 above
                                        // the leader-points threshold.
                                        int a = r.nextInt(15);
                                        
                                        if ((visitantes3[chapaSelectFuera3].getPuntosLider() > (etapa.getEtapa() * 15))){
                                            a = r.nextInt(6);
                                        }
                                        
                                        if (a == 0) {
                                            crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(), clubFuera3.getTipo(chapaSelectFuera3));
                                        }
                                        
                                    }
                                }

                            }
                        }

                        // Ground damage and out marking for this team only run during turn 5.
                        if (turno == 5) {
                            
                            for (int i = 0; i < etapa.numIzq; i++) {
                                if (fuera3[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty) && !finMatch && lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
                                }

                                if (fuera3[select].collidesWith(fuerasIzq[i]) && (!seSalio && !salio) && (!seDirty && !dirty) && !finMatch && turno == 5 && select == chapaSelectFuera3) {
                                    visitantes3[select].setEstoyFuera(true);
                                }
                            }

                            for (int i = 0; i < etapa.numDer; i++) {
                                if (fuera3[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && lanzando5 && select == chapaSelectFuera3 && !tocaTierra) {
                                    tocaTierra = true;
                                    Random r = new Random();
                                    int suma = r.nextInt(2) + 1;
                                    visitantes3[select].setDamage(visitantes3[select].getDamage() + suma);
                                }

                                if (fuera3[select].collidesWith(fuerasDer[i]) && (!seSalio && !salio) && (!seDirty && !dirty)  && !finMatch && turno == 5 && select == chapaSelectFuera3) {
                                    visitantes3[select].setEstoyFuera(true);
                                }
                            }
                        }

                        // A finish contact here records team 5.
                        if (fuera3[select].collidesWith(meta) && (!seSalio && !salio) && (!seDirty && !dirty) && !fueraAcabo3[select] && etapa.estadoMeta < 5 && lanzando5 && !finMatch) {
                            tocoAlgo = true;
                            queEquipoToco = 5;
                            cualToco = select;
                            queToco = 3;
                            numMeta = 0;                            
                            nomCiclistaMeta = clubFuera3.getJugador(select);
                        }

                        // Stop test for the selected fuera3 cap while lanzando5 is set.
                        Vector2 objeto = Vector2Pool.obtain(fueraBody3[chapaSelectFuera3].getLinearVelocity());
                        if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando5) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);                            
                        
                        if (lanzando5 && select == chapaSelectFuera3){
                            for (int i = 0; i < numChapas; i++) {
      
                                if (fuera3[chapaSelectFuera3].collidesWith(casa[i]) && enMovimiento){
                                    float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
                                    float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody[i].getLinearVelocity().x;
                                    float yEnemy = casaBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        locales[i].setDamage(locales[i].getDamage() + sumar);                   
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera3[chapaSelectFuera3].collidesWith(fuera[i]) && enMovimiento){
                                    float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
                                    float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes[i].setDamage(visitantes[i].getDamage() + sumar);                   
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


                                    }
                                }
                            }

                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera3[chapaSelectFuera3].collidesWith(fuera2[i]) && enMovimiento){
                                    float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
                                    float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = fueraBody2[i].getLinearVelocity().x;
                                    float yEnemy = fueraBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes2[i].setDamage(visitantes2[i].getDamage() + sumar);                   
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera3[chapaSelectFuera3].collidesWith(casa2[i]) && enMovimiento){
                                    float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
                                    float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;

                                    float raiz = (float)Math.sqrt(x*x + y*y);

                                    float xEnemy = casaBody2[i].getLinearVelocity().x;
                                    float yEnemy = casaBody2[i].getLinearVelocity().y;

                                    float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy + yEnemy*yEnemy);

                                    if (raiz > 1 && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento && raizEnemy > 0.5f && (!seSalio && !salio) && (!seDirty && !dirty)){

                                        if (Locale.getDefault().getLanguage().equals("es")) {
                                            textoInfo.setText("GOLPE");                                                  
                                        }else{
                                            textoInfo.setText("ACCIDENT");                
                                        }

                                        textoInfo.setColor(Color.YELLOW);
                                        textoInfo.setPosition(30,40);
                                        quitarInfo = 0;
                                        reproducirSonido(3, 0.3f);

                                        Random r = new Random();
                                        int sumar = 0;

                                        if (raizEnemy > 2) sumar = r.nextInt(10) + 6;
                                        if (raizEnemy > 1 && raizEnemy < 2) sumar = r.nextInt(5) + 3;


                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);                   
                                        locales2[i].setDamage(locales2[i].getDamage() + sumar);


                                    }
                                }
                            }
                            
                        }

                    }

                });
            }

            mScene.attachChild(fuera3[i]);
        }
        // Set only after all five teams' sprites and, where built, bodies exist, so code gated on
        // this flag can index every team's arrays.
        chapasCreadas = true;
    }
    
	/**
	 * Builds the HUD shot picker: three shot types, the banana toggle and their highlight sprites.
	 * Only the home turn (turno 1) gets touch areas registered; in other turns the icons are drawn
	 * but do not respond.
	 */
	private void initShotImaLocal(){
	    // Shot Casa 1
	    float shotSize = 300;
	    int posYShotInicial = 45;
		// The 300 px sprites are scaled to 0.2, so each icon is 60 px. With the 58 px step they
		// sit at y 45, 103 and 161, and the banana sits at 45 + 3 * 58 + 26 = 245.
		shotCasa1 = new Sprite(-120, posYShotInicial, shotSize, shotSize, shotCasa1Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            // A press on the shot already chosen is still consumed, but it does not move the
	            // highlight or play the sound again.
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=1){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=1;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    int separacionShot = 58;
	    // Shot Casa 2
	    shotCasa2 = new Sprite(-120, posYShotInicial+separacionShot, shotSize, shotSize, shotCasa2Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=2){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=2;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    // Shot Casa 3
	    shotCasa3 = new Sprite(-120, posYShotInicial+separacionShot*2, shotSize, shotSize, shotCasa3Region, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if(pSceneTouchEvent.isActionDown()) {
	            	if(tiroSelect!=3){
		            	selShot.setPosition(this.getX(),this.getY());
		            	tiroSelect=3;
		            	reproducirSonido(11, 0.1f);
	            	}
	                return true;
	            }
	            return false;
	        }
	    };
	    
	    // Shot Banana
	    shotBanana = new Sprite(-120, posYShotInicial+separacionShot*3+26, shotSize, shotSize, shotBananaRegion, this.getVertexBufferObjectManager()) {
	        @Override
	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        	// turno picks whose caps are active: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3.
	        	// The banana count of that side's selected cap is checked.
	        	if(turno==1){
		            if(pSceneTouchEvent.isActionDown()) {
		            	// With no bananas left the toggle does nothing and the touch is not
		            	// consumed, so tiroBanana keeps its value.
		            	if(bananasLocal[chapaSelectCasa]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	else if(turno==2){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera[chapaSelectFuera]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	
	        	else if(turno==3){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasLocal2[chapaSelectCasa2]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	
	        	else if(turno==4){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera2[chapaSelectFuera2]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	        	else if(turno==5){
	        		if(pSceneTouchEvent.isActionDown()) {
		            	if(bananasFuera3[chapaSelectFuera3]>0){
			            	if(tiroBanana){
			            		selShotBanana.setVisible(false);
			            		tiroBanana=false;
			            		reproducirSonido(11, 0.1f);
			            	}
			            	else{
			            		selShotBanana.setVisible(true);
			            		tiroBanana=true;
			            		reproducirSonido(11, 0.1f);
			            	}
			                return true;
		            	}
		            }
	        	}
	            return false;
	        }
	    };
	    
	    float angleInitShot = 0;
	    float selectedShotScale=0.2f;
	    shotCasa1.setRotation(angleInitShot); shotCasa2.setRotation(angleInitShot); shotCasa3.setRotation(angleInitShot);
	    shotBanana.setScale(selectedShotScale); shotCasa1.setScale(selectedShotScale); shotCasa2.setScale(selectedShotScale); shotCasa3.setScale(selectedShotScale);
	    if(turno==1){
		    hud.registerTouchArea(shotBanana);
		    hud.registerTouchArea(shotCasa1);
		    hud.registerTouchArea(shotCasa2);
		    hud.registerTouchArea(shotCasa3);
	    }
	    hud.attachChild(shotBanana); hud.attachChild(shotCasa1); hud.attachChild(shotCasa2); hud.attachChild(shotCasa3);
	    
	    int posYShot = 265;
	    // The value 32 is added to the selected home cap's y before comparing with 300.
	    if(casa[chapaSelectCasa].getY()+32>300)
	    	posYShot = -90;
	    
    	selShot = new Sprite(-130, posYShot, shotSize, shotSize, selShotTextureRegion, this.getVertexBufferObjectManager());
    	// The highlight starts over the second shot type.
    	selShot.setPosition(shotCasa2.getX(),shotCasa2.getY());
    	selShot.setScale(0.2f);
    	hud.attachChild(selShot);
    	
    	selShotBanana = new Sprite(-130, posYShot, shotSize, shotSize, selShotTextureRegion, this.getVertexBufferObjectManager());
    	selShotBanana.setPosition(shotBanana.getX(),shotBanana.getY());
    	selShotBanana.setScale(0.2f);
    	hud.attachChild(selShotBanana);
	}
	
	private void quitarShotLocal(){
		// Touch areas are unregistered before the sprites are detached, so the HUD never keeps a
		// touch area for a detached sprite.
		hud.unregisterTouchArea(shotCasa1); hud.unregisterTouchArea(shotCasa2); hud.unregisterTouchArea(shotCasa3); hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotCasa1); hud.detachChild(shotCasa2); hud.detachChild(shotCasa3);
		hud.detachChild(selShot); hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
	}

	/**
	 * Only the first numChapas caps are unregistered. The sprites stay attached and visible but
	 * stop taking touches.
	 */
	private void quitarChapasLocal(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(casa[a]);
	}
	
	private void quitarChapasLocal2(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(casa2[a]);
	}

	private void quitarShotVisit(){
		hud.unregisterTouchArea(shotCasa1); hud.unregisterTouchArea(shotCasa2); hud.unregisterTouchArea(shotCasa3); hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotCasa1); hud.detachChild(shotCasa2); hud.detachChild(shotCasa3);
		hud.detachChild(selShot); hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
	}

	private void quitarChapasVisit(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera[a]);
	}
	private void quitarChapasVisit2(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera2[a]);
	}
	private void quitarChapasVisit3(){
		for(int a=0; a<numChapas; a++)
			mScene.unregisterTouchArea(fuera3[a]);
	}
	
	private void initObjetos(){
		int aDibujar;
		numObjetos=0;
	    // Room for 500 objects; getNumObjetos() must not exceed that or crearObjeto runs past the
	    // arrays.
	    objetos = new Sprite[500];
		objetoTipo = new int[500];
	    objetoTocado = new boolean[500];
		for(int a=0; a<100; a++)
			objetoTocado[a] = false;
		aDibujar = etapa.getNumObjetos();
		// Stages of type 1 draw half the objects. The division is on ints before Math.round, so 7
		// objects become 3, not 4.
		if(tipoEtapa==1)
			aDibujar = Math.round(aDibujar / 2);
		for(int a=0; a<aDibujar; a++)
			crearObjeto();
	}

	
	private void deleteObjetos(){
		// Only the first numObjetos slots are used, and those flagged as touched are skipped.
		for(int a=0; a<numObjetos; a++){
			if(!objetoTocado[a]){
				mScene.detachChild(objetos[a]);
			}
		}
	}

	
	private void actualizaLocal(){
		prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		// A name stored under "equipo" plus the country index wins over the club's own name, which
		// is only the fallback.
		String txEquipo = prefs.getString("equipo"+paisSelectCasa, clubLocal.getNombre());
        nombrePais.setText(txEquipo);
        // Subtracting half the text width centres the name on x = 583 whatever its length.
        nombrePais.setPosition(583-nombrePais.getWidth()/2, 130);
		// getEquipo() / 4 is integer division and picks one of the four cap texture regions; team
		// 9 gives 9 / 4 = 2, so chapaLocal3TextureRegion. Values of 16 or more match no case and
		// leave casaMenu null for setScale below.
		int file = Math.round(clubLocal.getEquipo() / 4);
		int col = Math.round(clubLocal.getEquipo() % 4);

	    float x = 513;
	    float y = 190;
	    banderaMenu = new AnimatedSprite(x,y, banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		x = 588;
		y = 150;
		casaMenu = null;

	    switch(file){
	        case 0:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 1:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 2:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 3:
	        	casaMenu = new AnimatedSprite(x,y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	    }

		casaMenu.setScale(0.8f);
	    mScene.attachChild(casaMenu);
	    mScene.attachChild(banderaMenu);
		// stopAnimation with an index shows that single tile as a still frame: the club's cap and
		// its flag.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionImBandera());
	}
	
	private void actualizaLocal2(){
		prefs = getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		// The key here uses the team number of clubStats rather than a country index.
		String txEquipo = prefs.getString("equipo"+Integer.toString(clubStats.getEquipo()), clubStats.getNombre());
        nombrePais2.setText(txEquipo);
        nombrePais2.setPosition(815-nombrePais2.getWidth()/2, 216);
		// Same row rule as in actualizaLocal: team 13 gives 13 / 4 = 3, so
		// chapaLocal4TextureRegion. Team numbers outside 0 to 15 leave casaMenu2 null.
		int file = Math.round(clubStats.getEquipo() / 4);
		int col = Math.round(clubStats.getEquipo() % 4);
		
	    float x = 734;
	    float y = 273;
	    banderaMenu2 = new AnimatedSprite(x,y, banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		x = 815;
		y = 235;
		casaMenu2 = null;

	    switch(file){
	        case 0:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 1:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 2:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	        case 3:
	        	casaMenu2 = new AnimatedSprite(x,y, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
	        	break;
	    }

		casaMenu2.setScale(0.8f);
	    mScene.attachChild(casaMenu2);
	    mScene.attachChild(banderaMenu2);
		casaMenu2.stopAnimation(clubStats.getPosicionIm());
		banderaMenu2.stopAnimation(clubStats.getPosicionImBandera());
	}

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

		racersTeamText.setText(Integer.toString(numLaps));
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
    
	/**
	 * Saves end-of-race records, but only when tipoEtapa is 0. Keys embed numLaps, so with numLaps
	 * 2 the leader flag is "F1WorldCupStats2Lider".
	 */
	public void guardaVueltaFinalStats(){
		if (tipoEtapa == 0){
			prefs=getSharedPreferences("ParamsFormulaMachine",0);
			// Only the local team's cars are checked for the winner name, and each matching write
			// is committed on its own.
			if (primero >= 0 && primero <= 3){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Lider", true);
				for (int i=0;i<numChapas;i++){
					if (primero == locales[i].getIndex()){
						String nomb = clubLocal.getJugador(i);
						int toques = locales[i].getTiros();
						int toquespalT = prefs.getInt("F1WorldCupStats"+Integer.toString(numLaps)+"Toques", 0);
						// A tie with the stored touch count also replaces the stored winner,
						// because the test is <=.
						if (toquespalT <= toques){
							editor.putString("F1WorldCupStats"+Integer.toString(numLaps)+"Winner",nomb);
							editor.putInt("F1WorldCupStats"+Integer.toString(numLaps)+"Toques", toques);
							editor.commit();
						}
					}
				}
			}
			// Only a flag is stored for primeroV; no name or count is kept.
			if (primeroV >= 0 && primeroV <= 3){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Volante", true);
				editor.commit();
			}
			// The team flag is set only when the winning team is the local club's.
			if (primeroTeam == clubLocal.getEquipo()){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCupStats"+Integer.toString(numLaps)+"Equipos", true);
				editor.commit();
			}
		}
	}
	
	/**
	 * prefs must already be assigned before this runs; in this class that happens only in
	 * guardaVueltaFinalStats.
	 */
	private void ponerMusica(boolean music){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("musica", music);
		editor.commit();				
		
	}
	
	/**
	 * These registration methods assume each sprite array holds at least numChapas entries.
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
	 * Launches the selected car of the team whose turn it is. dir 1 adds positive spin, dir 3 adds
	 * negative spin and dir 2 adds none; any other value sets no velocity, yet the turn is still
	 * closed.
	 */
	private void jumpFace(int dir){
		int pendiente = 0;
		boolean tioMazo=false;
		int damage = 0;
		boolean cocheEliminado = false;
		
		// The slope comes from the next target, so getPosObjetivo()+1 must be a valid index into
		// getObjetivos().
		if (turno == 1){
			pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
			chapaLanzoL[chapaSelectCasa] = true;
			if (locales[chapaSelectCasa].getDamage() > 0){
				damage = locales[chapaSelectCasa].getDamage();
				if (locales[chapaSelectCasa].getDamage() == 100)
					cocheEliminado = true;
			}

			clubLocal.getTipo(chapaSelectCasa);
		}
		if (turno == 2){
			pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
			chapaLanzoV[chapaSelectFuera] = true;
			if (visitantes[chapaSelectFuera].getDamage() > 0){
				damage = visitantes[chapaSelectFuera].getDamage();
				if (visitantes[chapaSelectFuera].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera.getTipo(chapaSelectFuera);
		}
		if (turno == 3){
			pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
			chapaLanzoL2[chapaSelectCasa2] = true;
			if (locales2[chapaSelectCasa2].getDamage() > 0){
				damage = locales2[chapaSelectCasa2].getDamage();
				if (locales2[chapaSelectCasa2].getDamage() == 100)
					cocheEliminado = true;
			}

			clubLocal2.getTipo(chapaSelectCasa2);
		}
		if (turno == 4){
			pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
			chapaLanzoV2[chapaSelectFuera2] = true;
			if (visitantes2[chapaSelectFuera2].getDamage() > 0){
				damage = visitantes2[chapaSelectFuera2].getDamage();
				if (visitantes2[chapaSelectFuera2].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera2.getTipo(chapaSelectFuera2);
		}
		if (turno == 5){
			pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
			chapaLanzoV3[chapaSelectFuera3] = true;
			if (visitantes3[chapaSelectFuera3].getDamage() > 0){
				damage = visitantes3[chapaSelectFuera3].getDamage();
				if (visitantes3[chapaSelectFuera3].getDamage() == 100)
					cocheEliminado = true;
			}

			clubFuera3.getTipo(chapaSelectFuera3);
		}

		// Damage of exactly 100 takes only the 0.6 factor, because the damage tiers below stop
		// under 100.
		if (cocheEliminado){
			tioMazo = true;
		}
		
		// One banana is spent before the shot is applied, and the count is not checked for zero
		// here.
		if (tiroBanana){
			if (turno == 1){
				bananasLocal[chapaSelectCasa]--;
			}
			if (turno == 2){
				bananasFuera[chapaSelectFuera]--;
			}
			if (turno == 3){
				bananasLocal2[chapaSelectCasa2]--;
			}
			if (turno == 4){
				bananasFuera2[chapaSelectFuera2]--;
			}
			if (turno == 5){
				bananasFuera3[chapaSelectFuera3]--;
			}
		}
		// Pushes each component 0.01 further in the shot's direction, so a zero drag component
		// still gives a small push. With vectorX 0.5 and multi 31 the x velocity is (-0.5-0.01)*31
		// = -15.81.
		float sumarX = -0.01f;
		float sumarY = -0.01f;

		if (vectorX < 0)
			sumarX=0.01f;


		if (vectorY < 0)
			sumarY=0.01f;
		

		
		// weather makes the shot stronger
		int multi = 31;
		if (meteo == 1)
			multi = 33;
		if (meteo == 2)
			multi = 35;

		Vector2 velocity = Vector2Pool.obtain((-vectorX+sumarX)*multi, (-vectorY+sumarY)*multi);
		
		// The drag length is reused as the launch sound volume.
		float raiz = (float) Math.sqrt((vectorX*vectorX)+(vectorY*vectorY));
        
		// Clears forces still pending on the world so the new velocity is the only input for this
		// shot.
		mPhysicsWorld.clearForces();

		// slope of the next target slows uphill and downhill shots
		if (pendiente > 2){
			// With pendiente 10 the factor is 1-0.2 = 0.8. Values from -2 to 2 leave the speed
			// unchanged.
			velocity = velocity.scl(1.0f-((float)(2*((float)pendiente*0.01f))));
		}
		
		if (pendiente < -2){
			// With pendiente -10 the factor is 1-0.1 = 0.9.
			velocity = velocity.scl(1.0f+((float)pendiente*0.01f));
		}

		if (tioMazo){
			velocity = velocity.scl(0.6f);
		}

		// the more damaged the car, the weaker the shot
		if (damage > 5 && damage <= 30){
			velocity = velocity.scl(0.95f);
		}

		if (damage > 30 && damage <= 50){
			velocity = velocity.scl(0.85f);
		}

		if (damage > 50 && damage <= 66){
			velocity = velocity.scl(0.8f);
		}

		// The factors compound. For example, damage 40 gives 0.85, and with alLadoCompy and a
		// banana shot the total is 0.85*1.1*1.5 ≈ 1.40.
		if (damage > 66 && damage < 100){
			velocity = velocity.scl(0.7f);
		}

		if (dir == 1){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(5.0f);
				casaBody[chapaSelectCasa].applyAngularImpulse(3.0f, true);
				// Car index 0 plays the strong launch sound and every other car plays the soft
				// one.
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(5.0f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(3.0f, true);

				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				casaBody2[chapaSelectCasa2].setAngularVelocity(5.0f);
				casaBody2[chapaSelectCasa2].applyAngularImpulse(3.0f, true);

				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				fueraBody2[chapaSelectFuera2].setAngularVelocity(5.0f);
				fueraBody2[chapaSelectFuera2].applyAngularImpulse(3.0f, true);

				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				fueraBody3[chapaSelectFuera3].setAngularVelocity(5.0f);
				fueraBody3[chapaSelectFuera3].applyAngularImpulse(3.0f, true);

				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			
		}
		if (dir == 2){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
		}
		if (dir == 3){
			if (turno == 1){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(-5.0f);
				casaBody[chapaSelectCasa].applyAngularImpulse(-3.0f, true);
				if (chapaSelectCasa == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 2){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(-5.0f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(-3.0f, true);
				if (chapaSelectFuera == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 3){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}else{
					casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
				}
				casaBody2[chapaSelectCasa2].setAngularVelocity(-5.0f);
				casaBody2[chapaSelectCasa2].applyAngularImpulse(-3.0f, true);
				if (chapaSelectCasa2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
			if (turno == 4){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}else{
					fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
				}
				fueraBody2[chapaSelectFuera2].setAngularVelocity(-5.0f);
				fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3.0f, true);
				if (chapaSelectFuera2 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);
			}
			if (turno == 5){
				if (alLadoCompy){
					velocity = velocity.scl(1.1f);
				}
				if (tiroBanana){
					velocity = velocity.scl(1.5f);
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}else{
					fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
				}
				fueraBody3[chapaSelectFuera3].setAngularVelocity(-5.0f);
				fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3.0f, true);
				if (chapaSelectFuera3 == 0)
					reproducirSonido(4, raiz);
				else
					reproducirSonido(5, raiz);

			}
		}		

		// Vector2.mul scales in place and returns the same vector, so this gives the pooled
		// instance back; the bodies have already taken its value.
		Vector2Pool.recycle(velocity);

		// Turns 3, 4 and 5 reuse the shot-removal methods of turns 1 and 2, but each has its own
		// car-removal method.
		if (turno == 1){
			selShotBanana.setVisible(false);
			quitarShotLocal();			
			quitarChapasLocal();
		}
		if (turno == 2){
			selShotBanana.setVisible(false);			
			quitarShotVisit();			
			quitarChapasVisit();
		}
		if (turno == 3){
			selShotBanana.setVisible(false);
			quitarShotLocal();
			quitarChapasLocal2();
		}
		if (turno == 4){
			selShotBanana.setVisible(false);
			quitarShotVisit();			
			quitarChapasVisit2();
		}
		if (turno == 5){
			selShotBanana.setVisible(false);
			quitarShotVisit();			
			quitarChapasVisit3();
		}
		
		// move the control off screen while the shot is in motion
		analogOnScreenControl.setPosition(2000, 2000);
		// These flags mark a shot in flight until other code clears them.
		enMovimiento = true;
		
		yaLanzo = true;
		
	}
	
	/**
	 * Plays a sound by code from 1 to 13 when musica is true; other codes do nothing. Several
	 * codes scale the given volume, for example 8 plays at half volume.
	 */
	public void reproducirSonido(int sonido, float volumen){
		if (musica){
			if (sonido == 1){
				golSound.setVolume(0.6f*volumen);
				golSound.play();							
			}

			if (sonido == 2){
				tarjetaSound.setVolume(0.4f*volumen);
				tarjetaSound.play();

			}

			if (sonido == 3){
				averiaSound.setVolume(volumen*0.5f);
				averiaSound.play();
			}

			if (sonido == 4){
				chapaFuerteSound.setVolume(volumen);
				chapaFuerteSound.play();
			}
			
			if (sonido == 5){
				chapaFlojoSound.setVolume(volumen);
				chapaFlojoSound.play();
			}

			if (sonido == 6){
				balonSound.setVolume(volumen);
				balonSound.play();
			}
			
			if (sonido == 7){
				pitidoCortoSound.setVolume(volumen);
				pitidoCortoSound.play();
			}
			
			if (sonido == 8){
				pitidoLargoSound.setVolume(volumen*0.5f);
				pitidoLargoSound.play();
			}
			
			// The rain volume depends only on meteo and ignores volumen.
			if (sonido == 9){
				Random rand = new Random();
				rand.nextInt(5);
				
				float v = 0f;
				if (meteo == 1)
					v=0.025f;
				if (meteo == 2)
					v=0.1f;
				lluvia.setVolume(v);
				lluvia.play();
			}
			
			if (sonido == 10){
				// The corner sound always plays at 0.1, whatever volumen is.
				corner.setVolume(0.1f);
				corner.play();
			}

			if (sonido == 11){
				click.setVolume(volumen);
				click.play();
			}
			
			if (sonido == 12){
				star1Sound.setVolume(volumen);
				star1Sound.play();
			}

			if (sonido == 13){
				star3Sound.setVolume(volumen);
				star3Sound.play();
			}
			
		}
	}
	

	
	/**
	 * Destroys one fewer body than each wall count. With getNumParedesIzq() at 5, indices 0 to 3
	 * are destroyed.
	 */
	private void deleteParedes(){
		for (int i=0;i<etapa.getNumParedesIzq()-1;i++){
			mPhysicsWorld.destroyBody(paredesIzqBody[i]);
		}
		
		for (int i=0;i<etapa.getNumParedesDer()-1;i++){
			mPhysicsWorld.destroyBody(paredesDerBody[i]);
		}	
	}	

		/**
		 * Builds the drawn shapes and the physics walls for the current stage. mPhysicsWorld must
		 * already exist before the wall loops run.
		 */
		private void initRacetrackBorders(){
			final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
			
			//Objetivos
			objetivos = new Rectangle[etapa.getNumObjetivos()];
			anchoObjetivos = new int[etapa.getNumObjetivos()];
			
			// The square is centred on the target's centre point. Its side is twice the distance
			// from the centre to punto1, then scaled per stage.
			for (int i=0; i<etapa.getNumObjetivos()-1; i++){
				float A = Math.abs(etapa.getObjetivos()[i].getPunto1().getX()-etapa.getObjetivos()[i].getPuntoCentro().getX());
				float B = Math.abs(etapa.getObjetivos()[i].getPunto1().getY()-etapa.getObjetivos()[i].getPuntoCentro().getY());
				float ancho = (float)Math.sqrt(A*A + B*B);

				// Stage 2 example: A=120, B=160 gives a side of 200, which stays 200. A side of
				// 210 becomes 231, then 207.9, stored as 208.
				if (etapa.getEtapa()==2){
					if (ancho>200) ancho*=1.1f;
					if (ancho>220) ancho*=.90f;
					if (ancho<100) ancho=100;
				}
				else{
					// Other stages example: a side of 200 is not over 200, so it becomes 280, then
					// 252 after the 0.9 cut. The result is never below 140.
					if (ancho>200) ancho*=1.3f;
					else ancho*=1.4f;
					if (ancho>220) ancho*=.90f;
					if (ancho<140) ancho=140;
				}
				// Same index as objetivos[i], holding the final side rounded to a whole number.
				anchoObjetivos[i] = Math.round(ancho);
				float x = etapa.getObjetivos()[i].getPuntoCentro().getX() - ancho/2;
				float y = etapa.getObjetivos()[i].getPuntoCentro().getY() - ancho/2;
			    objetivos[i] = new Rectangle(x, y, ancho, ancho, vertexBufferObjectManager);
			}

			//Puertos
			puertos = new Line[etapa.getNumPuertos()];
			for (int i=0; i<etapa.getNumPuertos(); i++){
				puertos[i] = new Line(etapa.getPuertos()[i].getX1(), etapa.getPuertos()[i].getY1(), 
						              etapa.getPuertos()[i].getX2(), etapa.getPuertos()[i].getY2(), vertexBufferObjectManager);
				puertos[i].setColor(Color.WHITE);			
			}
		    //Volantes
			volantes = new Line[etapa.getNumVolantes()];
			for (int i=0; i<etapa.getNumVolantes(); i++){
				volantes[i] = new Line(etapa.getVolantes()[i].getX1(), etapa.getVolantes()[i].getY1(), 
						              etapa.getVolantes()[i].getX2(), etapa.getVolantes()[i].getY2(), vertexBufferObjectManager);
				volantes[i].setColor(Color.WHITE);			
			}
			
			//Meta
		    meta = new Rectangle(etapa.getMeta().getX1(), etapa.getMeta().getY1(),
		    		             etapa.getMeta().getX2(), etapa.getMeta().getY2(), vertexBufferObjectManager);
		    meta.setColor(Color.WHITE);
		    
			//fuerasIzq   
			fuerasIzq = new Line[etapa.getNumIzq()];
		    // Consecutive points are joined, so n points give n-1 segments and the last array slot
		    // is left unset. The same holds for fuerasDer and both wall arrays.
		    for (int i=0; i<(etapa.getNumIzq())-1; i++){
				fuerasIzq[i] = new Line(etapa.getFuerasIzq()[i].getX(), etapa.getFuerasIzq()[i].getY(), 
		                                    etapa.getFuerasIzq()[i+1].getX(), etapa.getFuerasIzq()[i+1].getY(), vertexBufferObjectManager);
		    }

			//fuerasDer   
			fuerasDer = new Line[etapa.getNumDer()];
		    for (int i=0; i<(etapa.getNumDer())-1; i++){
		    	fuerasDer[i] = new Line(etapa.getFuerasDer()[i].getX(), etapa.getFuerasDer()[i].getY(), 
		    			                   etapa.getFuerasDer()[i+1].getX(), etapa.getFuerasDer()[i+1].getY(), vertexBufferObjectManager);
		    }

		    
		    // ParedesIzq para la fisica
			final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
			
			paredesIzq = new Line[etapa.getNumParedesIzq()];
			paredesIzqBody = new Body[etapa.getNumParedesIzq()];
		    for (int i=0; i<(etapa.getNumParedesIzq())-1; i++){					
		    	paredesIzq[i] = new Line(etapa.getParedesIzq()[i].getX(), etapa.getParedesIzq()[i].getY(), 
                        						etapa.getParedesIzq()[i+1].getX(), etapa.getParedesIzq()[i+1].getY(), vertexBufferObjectManager);

		        // Only the walls get bodies. The other lines and rectangles are visual only.
		        paredesIzqBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[i], wallFixtureDef);
		    }	
			
			// ParedesDer para la fisica    
			paredesDer = new Line[etapa.getNumParedesDer()];
			paredesDerBody = new Body[etapa.getNumParedesDer()];
		    for (int i=0; i<(etapa.getNumParedesDer())-1; i++){		
		    	paredesDer[i] = new Line(etapa.getParedesDer()[i].getX(), etapa.getParedesDer()[i].getY(), 
                         							etapa.getParedesDer()[i+1].getX(), etapa.getParedesDer()[i+1].getY(), vertexBufferObjectManager);
		    	
		    	paredesDerBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesDer[i], wallFixtureDef);
		    }

			
		}

	    
		@Override
		public void onGameCreated() {
			super.onGameCreated();
			
		}


	    // ===========================================================
	    // Metodos / Overrides
	    // ===========================================================

		@Override
		public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

			boolean back = true;
	        // Only the press (ACTION_DOWN) is handled. Other keys go to the default handling.
	        if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER 
	        	|| pKeyCode== KeyEvent.KEYCODE_BACK)
	        		&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {		      
	        			if (mEngine != null && mEngine.isRunning()){	 

							// The pause scene is attached before the engine stops, so it is what
							// stays on screen.
							mScene.setChildScene(mPauseScene, false, true, true);
	        				// Menu and power pause the game. Back runs the same teardown, then
	        				// ends the process.
	        				if (pKeyCode!=KeyEvent.KEYCODE_BACK){
								if(jugando){
		        					mPhysicsWorld.clearForces();
		        					// Forces and physics state are cleared only during play.
		        					mPhysicsWorld.reset();
								}		        	    
								
								System.gc();
								mScene.setIgnoreUpdate(true);
								mEngine.stop();
	        				}
	        				
	        				if (pKeyCode==KeyEvent.KEYCODE_BACK){
								if(jugando){
		        					mPhysicsWorld.clearForces();
		        					mPhysicsWorld.reset();
								}		        	    
								
								System.gc();
								mScene.setIgnoreUpdate(true);
								if (mEngine != null && mEngine.isRunning()){
									mEngine.stop();
								}
								System.exit(0);
	        				}
	        			}
	        			else if (mScene!=null){
	        				// Resume from the pause menu
	        				mScene.clearChildScene();
	        				mScene.setIgnoreUpdate(false);
	        				if (mEngine != null && !mEngine.isRunning()){
	        					mEngine.start();
	        		        }
	        			}

	        	}
	        else
	            back = super.onKeyDown(pKeyCode, pEvent);
	        return back;
	    }

	    
		@Override
		protected void onPause() {
			super.onPause();
			
			// mScene and mPauseScene only exist once the game has loaded.
			if(this.isGameLoaded()) {
				if(jugando){
    					mPhysicsWorld.clearForces();
    					mPhysicsWorld.reset();
				}		        	    
				
				System.gc();
				mScene.setIgnoreUpdate(true);
				mScene.setChildScene(mPauseScene, false, true, true);
 				if (mEngine != null && mEngine.isRunning()){
					mEngine.stop();
		        }
			}
	    }
	    

		@Override
 		protected synchronized void onResume() {
	        if (this != null) { 
 			  super.onResume(); 
	        }
	        System.gc();
	        // Undoes onPause: removes the pause scene and restarts updates and the engine.
	        if(this.isGameLoaded()) {
 				mScene.clearChildScene();
				mScene.setIgnoreUpdate(false);
 	            if (mEngine != null && !mEngine.isRunning()){
	                mEngine.start();
 				}
			}
	    }		
		
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The process is ended only if the game had loaded.
			if(this.isGameLoaded()) {
				System.exit(0);
			}
		}

}
