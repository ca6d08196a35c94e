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
	
	private int numChapas = 2;
	int chapaSelectCasa = 2;
	int chapaSelectFuera = 2;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	
	boolean jugando = false;
	int turno = 1;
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
	private Sprite hudLluvia;
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;
	private Sprite hudCiclistas;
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
	private Text textoLider;
	private Text time;
	Text damageText;
	Text winnerText;
	Text nombreEtapa;
	
	private Sound star1Sound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound star3Sound;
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
	 
	 int numObjetos;
	 Sprite[] objetos;
	 
	 Rectangle objetivos[];
	 Rectangle paseBody[];
	 int[] anchoObjetivos;
	 
	 Rectangle meta;
	 Rectangle play;
	 Rectangle play2;
	 Rectangle reset;
	 Rectangle back;
	 Sprite lineas;
	 boolean activadaClasificacion = false;
	 private int quitarClasificacion = 0;
	 
	 boolean readyToShot = false;
	 
	 Jugador[] locales;
	 Jugador[] visitantes;
	 Club clubLocal;
	 Club clubFuera;
	 
	 Jugador[] locales2;
	 Jugador[] visitantes2;
	 Jugador[] visitantes3;
	 Club clubLocal2;
	 Club clubFuera2;
	 
	 Club clubFuera3;
	 Club clubStats;
	 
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
	 int tiroSelect;
	 int queToco;
	 int[] valorTiro;
	 
	 private ITextureRegion mOnScreenControlBaseTextureRegion;
	 private ITextureRegion mOnScreenControlKnobTextureRegion;
	 private BitmapTextureAtlas mOnScreenControlTexture;
	 
	 private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	 AnalogOnScreenControl analogOnScreenControl;
	 /**
	  * The HUD object is created when the activity object is built, before onSetContentView runs.
	  */
	 HUD hud = new HUD();
	 
	 /**
	  * espera is set from timeEspera once, when the object is built: 15 + 1 = 16. Later changes to
	  * timeEspera do not update espera. This only works because timeEspera is declared above
	  * espera; if the order were swapped, espera would be initialised to 0 + 1 = 1.
	  */
	 int timeEspera = 15;
	 int espera = timeEspera + 1;
	 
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
	  boolean tiroBanana = false;
	  
	  
	  boolean tocoAlgo;
	  Vector2 freno;
	  float vectorX;
	  float vectorY;
	  
	 private Sprite sombra;
	 private BitmapTextureAtlas sombraTexture;
	 private ITextureRegion sombraTextureRegion;
	 
	 private PhysicsWorld mPhysicsWorld;
	 
	 Line[] fuerasDer;
	 Line[] fuerasIzq;
	 Line[] puertos;
	 Line[] volantes; 
	 float posBolaX;
	 float posBolaY;
	 
	 /**
	  * queEquipoToco and cualToco also start at -1, outside any array index.
	  */
	 int queEquipoToco = -1;
	 int cualToco = -1;
	 
	 private Body casaBody[];
	 private Body fueraBody[];
	 private Body fueraBody2[];
	 private Body fueraBody3[];
	 private Body casaBody2[];
	 
	 float[] targetX;
	 float[] targetY;
	 boolean[] objetoTocado;
	 int[] objetoTipo;
	 int numMeta = 0;
	 String nomCiclistaMeta = "";
	 
	 private AnimatedSprite[] casaHud;
	 private AnimatedSprite[] fueraHud;
	 private AnimatedSprite[] casaHud2;
	 private AnimatedSprite[] fueraHud2;
	 private AnimatedSprite[] fueraHud3;
	 
	 private AnimatedSprite[] casa;
	 private AnimatedSprite[] fuera;
	 private AnimatedSprite[] casa2;
	 private AnimatedSprite[] fuera2;
	 private AnimatedSprite[] fuera3;
	 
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
	 int[] bananasLocal;
	 int[] bananasLocal2;
	 
	 boolean algunaFuera = false;
	 boolean yaLanzo = false;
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
	 Line paredesIzq[];
	 
	 
	 private BitmapTextureAtlas chinchetaTexture;
	 private ITextureRegion chinchetaTextureRegion;
	 /**
	  * The team placings also start at -1 and stay outside any array index until assigned.
	  */
	 int primeroTeam = -1;
	 int segundoTeam = -1;
	 int terceroTeam = -1;
	 
	 BitmapTextureAtlas cespedTexture;
	 ITextureRegion cespedTextureRegion;
	 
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
	 boolean alLadoCompy = false;
	  
	  boolean chapasCreadas = false;
	  
	 int numLaps = 2;
	 boolean tocaTierra = false;
	 
	 SharedPreferences prefs;
	 
	 AdView adView;
	 
	 InterstitialAd interstitial;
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
}
