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
	
	/**
	 * A ZoomCamera is needed because pinch gestures change its zoom factor.
	 */
	private ZoomCamera mSmoothCamera;
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	
	private BitmapTextureAtlas starTexture;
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
	private AnimatedSprite banderaVisit;
	private AnimatedSprite banderaVisit2;
	private AnimatedSprite banderaVisit3;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	private TiledTextureRegion flagCasa2TextureRegion;
	private TiledTextureRegion flagCasa3TextureRegion;
	private TiledTextureRegion flagCasa4TextureRegion;
	private ITextureRegion backmenuTextureRegion;
	private BitmapTextureAtlas backmenuTexture;
	private ITextureRegion chapaTurnoFueraTextureRegion;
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
	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaFueraTextureRegion;
	private AnimatedSprite[] uve;
	private TiledTextureRegion uveTextureRegion;
	private Sprite sombra;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private BuildableBitmapTextureAtlas uveTexture;
	private AnimatedSprite[] fuera, fuera2, fuera3, casa, casa2;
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
	int[] bananasLocal;
	int[] bananasLocal2;
	Text bananasText;
	AnimatedSprite[] banderaJugCasa;
	AnimatedSprite[] banderaJugCasa2;
	AnimatedSprite[] banderaJugFuera;
	AnimatedSprite[] banderaJugFuera2;
	AnimatedSprite[] banderaJugFuera3;
	private ITextureRegion banderaTurnoFueraTextureRegion;
	boolean[] casaAcabo;
	boolean[] casaAcabo2;
	private Body[] casaBody;
	private Body[] casaBody2;
	AnimatedSprite casaMenu;
	AnimatedSprite casaMenu2;
	BitmapTextureAtlas cespedTexture;
	ITextureRegion cespedTextureRegion;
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
	private Sprite hudCiclistas;
	private Sprite hudLluvia;
	private Sprite hudLluviaF;
	private Sprite hudPendienteBajando;
	private Sprite hudPendienteSubiendo;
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
	int numObjetos;
	Rectangle[] objetivos;
	int[] objetoTipo;
	boolean[] objetoTocado;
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
	float[] targetX;
	float[] targetY;
	Text terceroEtapa;
	Text textoInfo;
	Text textoInfo2;
	private Text time;
	int timePortero;
	int tiroSelect;
	boolean tocoAlgo;
	int[] valorTiro;
	float vectorX;
	float vectorY;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	Line[] volantes;
	Text winnerText;
	boolean enZoom = false;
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
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	/**
	 * Starts at 2, matching the chapaSelect defaults below.
	 */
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
	boolean pulsoShot = false;
	boolean evento = false;
	boolean cargaEvento = false;
	boolean paseBueno = false;
	boolean bolaEnMovimiento = false;
	boolean tocoBola = false;
	boolean expulsado = false;
	boolean musica = true;
	boolean balonSelect = false;
	boolean activadaClasificacion = false;
	private int quitarClasificacion = 0;
	boolean readyToShot = false;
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
	boolean finMatch = false;
	int minutos = 0;
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	/**
	 * The HUD is created with the activity, so it exists before the camera and scene are built.
	 */
	HUD hud = new HUD();
	int timeEspera = 13;
	/**
	 * Field initializers run in textual order, so espera starts at timeEspera + 1 = 14; changing
	 * timeEspera later does not update it.
	 */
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
	boolean tiroBanana = false;
	int ultimoTurno = 0;
	boolean pensando = false;
	boolean haTirado = false;
	int dificultad = 0;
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
	 * -1 means the position is not yet assigned.
	 */
	int primero = -1;
	int segundo = -1;
	int tercero = -1;
	int primeroV = -1;
	int segundoV = -1;
	int terceroV = -1;
	int primeroTeam = -1;
	int segundoTeam = -1;
	int terceroTeam = -1;
	boolean contrareloj = false;
	int objetivoLanzando = 0;
	boolean alLadoCompy = false;
	boolean chapasCreadas = false;
	int numLaps = 2;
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

}
