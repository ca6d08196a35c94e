package com.soldetra.stars;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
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
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;

/**
 * Two-player game activity. It lays out an AndEngine render surface with an ad banner over it, and
 * keeps one interstitial loaded.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	//constants
    /**
     * Fixed logical camera size of 1000 x 600, an aspect ratio of 5:3.
     */
    private static final int CAMERA_WIDTH = 1000;
    private static final int CAMERA_HEIGHT = 600;

    private static final int CAR_SIZE = 64;
    private static final int OBSTACLE_SIZE = 32;

    public static final String parametros = "ParamsFormulaMachine";    
    
    // ===========================================================
    // Fields
    // ===========================================================
    private BitmapTextureAtlas mBitmapTextureAtlas;

    
	// Scene
		//---------------
		//VARIABLES
		//---------------
    private Scene mScene;
   
    private BitmapTextureAtlas mBoxTexture;
    
    private ITextureRegion mBoxTextureRegion;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private BitmapTextureAtlas mOnScreenControlTexture,mRacetrackTexture;

    private ITextureRegion mPausedTextureRegion;
	//---------------------------------------------
	// VALUES
	//---------------------------------------------
	//Control flujo juego
    private ZoomCamera mSmoothCamera;

	// ===========================================================
	// Fields
	// ===========================================================

	//Fuentes
    private StrokeFont mStrokeFont,mStrokeFontPeque,mStrokeFontBig,mStrokeFontGoles,mStrokeFontGoles2,mStrokeFontPais;
    private StrokeFont mStrokeFontHud,mStrokeFontHudClasi;
    private Font mFont;
	//VARIABLES PRINCIPALES DE LA CLASE
    private PhysicsWorld mPhysicsWorld;

	/**
	 * enZoom is true from pinch start until onFinishPinch.
	 */
    boolean enZoom=false;
    private PinchZoomDetector mPinchZoomDetector;
    private float mPinchZoomStartedCameraZoomFactor;
    private CameraScene mPauseScene;
    private SurfaceScrollDetector mScrollDetector;
	//Temporizador para el HUD
    TimerHandler relojHud,relojJuego;

/**
 * These defaults give the five slots the distinct clubs 0 to 4, matching the Club objects built at
 * the end of initMenu.
 */
	/**
	 * Home and away start on different clubs, 0 and 1.
	 */
    int paisSelectCasa=0,paisSelectCasa2=2,paisSelectStats=0;
    int etapaSelect=0;
    int paisSelectFuera=1,paisSelectFuera2=3,paisSelectFuera3=4,paisSelectFuera4=5,paisSelectFuera5=6;
	/**
	 * Reset to 0 whenever an info message is shown.
	 */
    private int quitarInfo=0;
    private boolean enMovimiento=false;
    private BitmapTextureAtlas shotCasa1Texture,shotCasa2Texture,shotCasa3Texture,shotBananaTexture;
	/**
	 * Riders per club. Every rider array must hold at least this many entries, and the team totals
	 * always read entries 0 and 1.
	 */
	/**
	 * Every per-side loop runs to numChapas, so each side's piece, HUD, flag and banana array must
	 * hold at least this many entries.
	 */
	/**
	 * numChapas bounds every piece loop, so each sprite and player array needs at least this many
	 * entries.
	 */
	/**
	 * Racers per team. It bounds every per-racer loop and array index below.
	 */
/**
 * Racers per club. It sizes every per-racer array and is replaced by the stored value when a race
 * is resumed.
 */
	/**
	 * Pieces per side. Only indices 0 and 1 get a specific animation frame.
	 */
    /**
     * This bounds every chapa loop in the quitarChapas methods.
     */
    private int numChapas=2;
    private ITextureRegion shotCasa1Region,shotCasa2Region,shotCasa3Region,shotBananaRegion;
	/**
	 * These are indexes into the matching chip arrays, so each array needs at least three entries.
	 */
	/**
	 * Each selected index is used directly into its side's piece, banana, flag and club arrays, so
	 * it must be valid for all of them.
	 */
	/**
	 * The selected index starts at 2 for every set, so each piece, body and Jugador array needs at
	 * least three entries.
	 */
    /**
     * Index of the selected chapa for each side. The same index is used into the matching Jugador,
     * Body, flag and banana arrays.
     */
    int chapaSelectCasa=2,chapaSelectFuera=2,chapaSelectCasa2=2,chapaSelectFuera2=2,chapaSelectFuera3=2;
	//boolean
    boolean jugando=false;
   
	/**
	 * turno picks the active group, from 1 to 5 in order: casa/locales, fuera/visitantes,
	 * casa2/locales2, fuera2/visitantes2 and fuera3/visitantes3.
	 */
	/**
	 * turno picks which team's selected piece shoots in cuentaLineaTiro.
	 */
	/**
	 * Which side acts: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3.
	 */
    /**
     * Values 1 to 5 each map to one team's banana array and selected chapa in the banana button
     * handler.
     */
    /**
     * turno picks the acting side, 1 to 5. meteo goes 0 to 2 and raises launch speed and rain
     * volume.
     */
    int turno=1;
	/**
	 * Launch-in-progress flag per turn number, lanzando1 for turn 1 through lanzando5 for turn 5.
	 */
    boolean lanzando1=false,lanzando2=false,lanzando3=false,lanzando4=false,lanzando5=false,pulsoShot=false;
    boolean evento=false;
    boolean cargaEvento=false;
    boolean paseBueno=false;
    boolean bolaEnMovimiento=false;
    boolean tocoBola=false;
    boolean expulsado=false;
    boolean musica=true;
	boolean balonSelect=false;
    boolean activadaClasificacion=false;
    private int quitarClasificacion=0;
    boolean readyToShot=false;
	// 1 local, 2,3,4,5 jugadores
    int meteo=0,terrain=0;
    int esperaEvento=0;
    int tiroSelect;
	/**
	 * Contact damage is skipped while this is 1.
	 */
    int ultimoEnTocar=0;
    int ultimoEnTocarCasa = -1;
    int ultimoEnTocarFuera = -1;
    int golesVisitante=0,golesLocal=0,golesVisitante2=0,golesLocal2=0;
    int numPases=0;
	//Controles salida equipos
    boolean finMatch=false;

    int minutos=0;

    private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	//HUD
    HUD hud = new HUD();
    int timeEspera=15;
    /**
     * Starts one above timeEspera, so with timeEspera = 15 the initial value is 16.
     */
    int espera=timeEspera+1;
	/**
	 * 2 means only the side on turn gets physics bodies when pieces are built.
	 */
    /**
     * When tipoEtapa is 1, initObjetos draws half of the stage's objects.
     */
    int tipoEtapa=0;
    boolean shirtLocal=true,shirtVisit=true;
    boolean puertoGanado=false,volanteGanado=false;
	/**
	 * While seSalio, salio, seDirty or dirty is true, pickups, edges, marks and contact damage are
	 * all skipped.
	 */
    boolean seSalio=false,salio=false,seDirty=false,dirty=false;
    boolean tocaMenosUno=false,tocaMasUno=false,tiroBanana=false;
    int ultimoTurno=0;
    boolean pensando=false,haTirado=false;
    int dificultad=0;
	/**
	 * -1 until something is touched, then the side number, 1 to 5.
	 */
    int queEquipoToco=-1,cualToco=-1;
    int numMeta=0;
    String nomCiclistaMeta="";
    boolean algunaFuera=false,yaLanzo=false;
	/**
	 * Rider indexes of the top three, compared against Jugador.getIndex(). A value of -1 leaves
	 * that row unchanged.
	 */
	/**
	 * These hold the getIndex of the top three players, or -1 while none qualifies. They are never
	 * reset here, so a slot whose player has zero points keeps its value from an earlier call.
	 */
    int primero=-1,segundo=-1,tercero=-1;
    int primeroV=-1,segundoV=-1,terceroV=-1;
	/**
	 * Team ids of the top three, compared against Club.getEquipo().
	 */
	/**
	 * These hold getEquipo of the top three clubs by summed leader points.
	 */
	// Best team
    int primeroTeam=-1,segundoTeam=-1,terceroTeam=-1;
    boolean contrareloj=false;
    int objetivoLanzando=0;
    /**
     * True only while the selected chapa of the team in turn has another unused chapa of its own
     * team closer than 90 units.
     */
    //MODIFICADO AL PASAR POR EL METODO ALADODECOMPY
	/**
	 * True once initChapas has built all five sides.
	 */
    boolean alLadoCompy=false,chapasCreadas=false;
	/**
	 * Lap count shown in racersTeamText; the arrows keep it within 1..3.
	 */
    int numLaps=2;
    private Sound mMusic,click,golSound,lluvia,pitidoLargoSound,pitidoCortoSound,chapaFuerteSound;
    private Sound balonSound,averiaSound,corner,tarjetaSound,publico1,publico2,chapaFlojoSound;
    private Sound star1Sound,star3Sound;
    
    private Rectangle selSound;
    AnalogOnScreenControl analogOnScreenControl;
    AdView adView;
    InterstitialAd interstitial;
	//HUD CICLISTAS
	//Menu
    private Sprite clasi,selShot,menu,menu2,sel3,full,backmenu,hudLluvia,hudLluviaF,hudPendienteBajando,sombra;
	//HUD CICLISTAS
    private Sprite hudPendienteSubiendo,hudCiclistas,selShotBanana;
    private AnimatedSprite banderaVisit,banderaLocal,etapaPerfiles;
    AnimatedSprite banderaMenu,banderaMenu2,casaMenu,casaMenu2,banderaMenu2P,casaMenu2P;
    private AnimatedSprite banderaVisit2,banderaLocal2,banderaVisit3,uve[];
    AnimatedSprite logo1Y,logo1V,logo2Y,logo2V,logo3Y,logo3V,logoBestTeam;
    AnimatedSprite banderaJugFuera[],banderaJugCasa[],banderaJugCasa2[],banderaJugFuera2[],banderaJugFuera3[];
    //CHAPAS DE CADA EQUIPO
	//**************************************
	//Chapas
	//**************************************
    private AnimatedSprite casa[],casa2[],casaHud[],fuera[],fueraHud[],casaHud2[],fuera2[],fueraHud2[],fuera3[],fueraHud3[];
	// textos hud
	//Marcador
    private Text textoLider, textoLaps, time;
	//**************************************
	//Texto informativo en partida
	//**************************************
    Text bananasText,damageText,pendienteText,racersTeamText,textoInfo,textoInfo2,winnerText;
    Text ciclista1V,ciclista1Y,ciclista2V,ciclista2Y,ciclista3V,ciclista3Y,ciclistaText;
	//Primer, segundo tercero stages
    Text nombrePais,nombrePais2,nombrePais2P,primeroEtapa,segundoEtapa,terceroEtapa;
    Sprite lineas;
    Sprite flechaDer1,flechaDer12,flechaDer22,flechaDer2P,flechaDerStats;
    Sprite flechaIzq1,flechaIzq12,flechaIzq22,flechaIzq2P,flechaIzqStats;
    Sprite flechaRacersDer,flechaRacersIzq;
    Sprite publiAbajo,publiArriba,publiDer,publiIzq,relojIm;
    
    private Sprite shotCasa1,shotCasa2,shotCasa3,shotBanana;

	//**************************************
	//Datos Etapas Juego
	//**************************************
    Line volantes[],puertos[],fuerasIzq[],fuerasDer[],paredesDer[],paredesIzq[];

	// Etapa de juego
    Etapas etapa;
	//clubes v
	/**
	 * Each array runs parallel to the club with the same suffix and must hold at least numChapas
	 * players.
	 */
	/**
	 * Each player array pairs index by index with a sprite array: locales/casa, visitantes/fuera,
	 * locales2/casa2, visitantes2/fuera2, visitantes3/fuera3.
	 */
    Jugador locales[],visitantes[],locales2[],visitantes2[],visitantes3[];
    //CLUBES
	//Equipos
    Club clubLocal,clubFuera,clubLocal2,clubFuera2,clubFuera3,clubStats;

    private Body[] casaBody,fueraBody,casaBody2,fueraBody2,fueraBody3;
    private Body[] paredesDerBody,paredesIzqBody;

	//**************************************
	//IA
	//**************************************
	/**
	 * Pickup codes: 0 repair, 1 nitro, 2 boxes, 3 DRS extra stroke, 4 breakdown, 5 random,
	 * resolved on first contact.
	 */
    int[] objetoTipo,anchoObjetivos,valorTiro;
	/**
	 * Per-racer counters, one array per team, indexed like the matching Jugador array.
	 */
	/**
	 * Nitro counts per piece, one array per side, indexed like that side's sprites.
	 */
    /**
     * Remaining banana shots per chapa. jumpFace takes one off when a banana shot is fired.
     */
    int[] bananasFuera,bananasFuera2,bananasFuera3,bananasLocal,bananasLocal2;
	/**
	 * Number of entries used in objetos, objetoTipo and objetoTocado.
	 */
	/**
	 * What was touched: 1 puerto, 2 volante, 3 meta.
	 */
    int numObjetos,queToco;
    Sprite[] objetos;
    Rectangle objetivos[],back,paseBody[],meta;
	/**
	 * Each flag array runs parallel to its squad; only players flagged true enter
	 * rellenarPosicionesLiderCRI.
	 */
    //chapas de cada jugador ya usadas
	/**
	 * Finished flags. A finished piece restarts at its stored spot and no longer records objetivos
	 * or reaches the meta.
	 */
    boolean[] casaAcabo,fueraAcabo,objetoTocado,casaAcabo2,fueraAcabo2,fueraAcabo3;
	/**
	 * Per-piece launched flags. A piece with its flag set ignores touches.
	 */
    /**
     * Set to true in jumpFace for the chapa that has just been launched, one array per side.
     */
    boolean[] chapaLanzoL,chapaLanzoL2,chapaLanzoV,chapaLanzoV2,chapaLanzoV3;
    private int chapaTurnoL,chapaTurnoL2,chapaTurnoV,chapaTurnoV2,chapaTurnoV3;

	/**
	 * Shot vector written by piensa and read back by its timer callback.
	 */
    float posBolaX,posBolaY,vectorX,vectorY;
	/**
	 * targetX, targetY and valorTiro are indexed by candidate. cuentaLineaTiro only adds to
	 * valorTiro[prueba] or sets it to 0, so the caller sets its starting value, and the method may
	 * move targetX/targetY[prueba].
	 */
    float[] targetX,targetY;
    Vector2 freno;

    SharedPreferences prefs;

    boolean tocoAlgo=false;
    Rectangle play2,reset,play;
    private BuildableBitmapTextureAtlas banderaFueraTexture,uveTexture,banderaCasaTexture,nextStageTexture,chapaFueraTexture,chapaLocalTexture;
	//Etapas
    private TiledTextureRegion banderaFueraTextureRegion,banderaCasaTextureRegion,flagCasaTextureRegion,flagCasa2TextureRegion,flagCasa3TextureRegion,flagCasa4TextureRegion,nextStageTextureRegion;
    private TiledTextureRegion uveTextureRegion,chapaFueraTextureRegion,chapaFuera2TextureRegion,chapaFuera3TextureRegion,chapaFuera4TextureRegion,chapaLocal2TextureRegion,chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocalTextureRegion,chapaLocal4TextureRegion,chapaLocal2vTextureRegion,chapaLocal3vTextureRegion,chapaLocalvTextureRegion,chapaLocal4vTextureRegion;
    private TiledTextureRegion banderaCasa2TextureRegion,banderaCasa3TextureRegion,banderaCasa4TextureRegion;
    BitmapTextureAtlas cespedTexture,tierraTexture,cesped1Texture,cesped2Texture,cesped3Texture,cesped4Texture,cesped5Texture,cesped6Texture,cesped7Texture,cesped8Texture,cesped9Texture,publiArribaTexture,publiLadoTexture;
    ITextureRegion cespedTextureRegion,tierraTextureRegion,cesped1TextureRegion,cesped2TextureRegion,cesped3TextureRegion,cesped4TextureRegion,cesped5TextureRegion,cesped6TextureRegion,cesped7TextureRegion,cesped8TextureRegion,cesped9TextureRegion,publiArribaTextureRegion,publiLadoTextureRegion;

    private BitmapTextureAtlas hudLluviaTexture,hudLluviaFTexture,hudPendienteBajandoTexture,hudPendienteSubiendoTexture,hudCiclistasTexture,starTexture;
	///////////////////////////////////////////////SPRITED Y BMS//////////////////////////////////////////////	
	//HUD 
    private ITextureRegion hudLluviaRegion,hudLluviaFRegion,hudPendienteBajandoRegion,hudPendienteSubiendoRegion,hudCiclistasRegion,starTextureRegion;
    BitmapTextureAtlas relojTexture;
    ITextureRegion relojTextureRegion;
    private BitmapTextureAtlas selShotTexture,bananaTexture;
    private ITextureRegion selShotTextureRegion,bananaTextureRegion;
    private BitmapTextureAtlas mBoxEtruscoTexture,mBoxNieveTexture;
    private ITextureRegion mBoxEtruscoTextureRegion,mBoxNieveTextureRegion;
    private BitmapTextureAtlas menuTexture,menu2Texture,paseTexture,chapaTurnoFueraTexture;
    private ITextureRegion menuTextureRegion,menu2TextureRegion,paseTextureRegion,chapaTurnoFueraTextureRegion;
    private BitmapTextureAtlas clasiTexture,banderaTurnoFueraTexture,sombraTexture,masunoTexture,menosunoTexture,sel1Texture,sel2Texture,sel3Texture,fullTexture,backmenuTexture,paseGoalTexture;
    private ITextureRegion clasiTextureRegion,banderaTurnoFueraTextureRegion,masunoTextureRegion,menosunoTextureRegion,sel1TextureRegion,sel2TextureRegion,sel3TextureRegion,fullTextureRegion,backmenuTextureRegion;
    private ITextureRegion paseGoalTextureRegion,sombraTextureRegion;
    private BitmapTextureAtlas interrogacionTexture,flechaIzqTexture,flechaDerTexture;
    private ITextureRegion interrogacionTextureRegion,flechaIzqTextureRegion,flechaDerTextureRegion;
    private BitmapTextureAtlas chinchetaTexture;
    private ITextureRegion chinchetaTextureRegion;
    
    int contadorPubli=14;
    boolean cargandoPubli=false;
    boolean cerroPubli=false;
   

    int timePortero;
	/**
	 * Latch that limits each launch to at most one edge charge.
	 */
    boolean tocaTierra=false;

	private static final float CAMERA_MAXBLEED= 150;


	/**
	 * Center is (500, 300).
	 */
	private static final float CAMERA_CENTER_X = CAMERA_WIDTH* 0.5f;
	private static final float CAMERA_CENTER_Y = CAMERA_HEIGHT * 0.5f;

	private static final float MAS_UNO_WIDTH = 192.0f;
	private static final float MAS_UNO_HEIGHT = 192.0f;

    @Override
    @SuppressLint("NewApi")
    protected void onSetContentView() {
        FrameLayout frameLayout = new FrameLayout(this);
        // -1 is MATCH_PARENT for both width and height, and 119 is Gravity.FILL, so the frame
        // covers the whole window.
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(-1, -1, 119);
        // -2 is WRAP_CONTENT, so the banner keeps its own size. 53 is Gravity.TOP | Gravity.RIGHT
        // (48 | 5), which pins it to the top-right corner.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(-2, -2, 53);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // banner size depends on the screen size class (small, normal, large, xlarge)
        if ((getResources().getConfiguration().screenLayout & 0xf) == 3) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else if ((getResources().getConfiguration().screenLayout & 0xf) == 2) {
            adView.setAdSize(AdSize.BANNER);
        } else if ((getResources().getConfiguration().screenLayout & 0xf) == 1) {
            adView.setAdSize(AdSize.BANNER);
        } else {
            adView.setAdSize(AdSize.LARGE_BANNER);
        }
        // 0 is View.VISIBLE.
        adView.setVisibility(0);
        adView.refreshDrawableState();
        // Requests made on the emulator are marked as test requests. On a real device this request
        // is a normal one.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // setLayerType exists only from API 11, so SDK_INT > 10 keeps this call off older devices,
        // where it would fail.
        if (Build.VERSION.SDK_INT > 10) {
            // software layer for the banner view
            adView.setLayerType(1, null);
        }
        // This replaces the base activity's default content view, so the render surface must be
        // created and bound to mEngine here, or nothing is drawn.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        // 17 is Gravity.CENTER. Together with MATCH_PARENT on both axes, the surface fills the
        // frame.
        surfaceViewLayoutParams.gravity = 17;
        // FrameLayout draws children in the order they are added. The render surface goes in
        // first, so the banner added next is drawn on top of the game.
        frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
        // The ad view is overlaid rather than placed beside the surface, so it covers the
        // top-right corner of the game view and never shrinks the game area.
        frameLayout.addView(adView, adViewLayoutParams);
        setContentView(frameLayout, frameLayoutLayoutParams);
        // The interstitial is created after setContentView. Its load is posted with runOnUiThread,
        // so it runs on the UI thread.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        // Declared final so the anonymous Runnable below can capture it.
        final AdRequest adRequest1 = new AdRequest.Builder().build();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WorldCup2P.this.interstitial.loadAd(adRequest1);
            }
        });
        // An interstitial that has been shown must be loaded again before it can be shown again.
        // Reloading on close keeps one ready for the next show.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                WorldCup2P.this.requestNewInterstitial();
                // cerroPubli is raised only when cargandoPubli was set first. A close that happens
                // outside that window leaves the flag untouched.
                if (WorldCup2P.this.cargandoPubli) {
                    WorldCup2P.this.cerroPubli = true;
                }
            }
        });
    }

    /**
     * Builds a fresh request on every call. It is called from onAdClosed, after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public boolean isOnline() {
        return true;
    }

	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		mSmoothCamera = new ZoomCamera(0,0 , CAMERA_WIDTH, CAMERA_HEIGHT);

		// Bounds reach 150 units past each edge of the 1000x600 view, so the camera can scroll or
		// zoom out to -150..1150 by -150..750.
		mSmoothCamera.setBounds(-CAMERA_MAXBLEED, -CAMERA_MAXBLEED, CAMERA_WIDTH + CAMERA_MAXBLEED , CAMERA_HEIGHT + CAMERA_MAXBLEED);
		mSmoothCamera.setBoundsEnabled(true);
		mSmoothCamera.setCenter(CAMERA_CENTER_X, CAMERA_CENTER_Y);

		EngineOptions eng;	

		// The ratio policy keeps the 5:3 aspect of 1000x600 on any screen.
		eng = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mSmoothCamera);

		// Multi-touch is needed for pinch zoom, which takes two fingers.
		eng.getTouchOptions().setNeedsMultiTouch(true);

		eng.getAudioOptions().setNeedsSound(true);
		eng.getAudioOptions().setNeedsMusic(true);



		return eng;
	}
      
    /**
     * Called once by SimpleBaseGameActivity before the scene is created. Every texture, font and
     * sound this screen uses is created and loaded here. A region is only usable once its atlas's
     * load() has run.
     */
    @Override
    public void onCreateResources() {
          
        /* Fonts. */
        ITexture strokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Each StrokeFont gets its own 256x256 atlas. All glyphs it renders at this size, with the
        // 2-pixel stroke, have to fit in that atlas.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();
    
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);

        ITexture strokeFontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true makes this font draw only the outline. This is the same for Goles,
        // Goles2, Hud and HudClasi. mStrokeFont, mStrokeFontBig and mStrokeFontPais omit it and so
        // draw a filled glyph with a black stroke.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load(); 
        
        ITexture strokeFontTexture3 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load(); 
        

        ITexture strokeFontTexture8 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontGoles2 = new StrokeFont(this.getFontManager(), strokeFontTexture8, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
        this.mStrokeFontGoles2.load(); 
        
        
      
     ITexture strokeFontTexture4 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        
        // Define a color with more gold-like tones (e.g., using RGB values)
        Color mGoldColor1 = new Color(1.0f, 0.8f, 0.1f);
        
        // mGoldColor1 is an opaque RGB colour with components from 0 to 1, and it is shared with
        // mStrokeFontPais. At 72 pixels plus stroke, a 256x256 atlas holds only a few rows of
        // glyphs. That limits how many distinct characters this font can show.
        this.mStrokeFontBig = new StrokeFont(
                this.getFontManager(), 
                strokeFontTexture4, 
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
                72,
                true, 
                mGoldColor1, // Custom gold-like fill color
                2,            // Stroke width
                Color.BLACK   // Black outline
        ); 
        this.mStrokeFontBig.load();
        
        ITexture strokeFontTexture5 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        
        this.mStrokeFontPais = new StrokeFont(
                this.getFontManager(), 
                strokeFontTexture5, 
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
                24,
                true, 
                mGoldColor1, // Custom gold-like fill color
                2,            // Stroke width
                Color.BLACK   // Black outline
        ); 
        this.mStrokeFontPais.load();
        
        ITexture strokeFontTexture7 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
        this.mStrokeFontHud.load();  
        ITexture strokeFontTexture9 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontHudClasi = new StrokeFont(this.getFontManager(), strokeFontTexture9, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontHudClasi.load();  
        

        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The static asset base path was set just above, so every createFromAsset below resolves
        // its name under gfx/, for example "paused.png" becomes gfx/paused.png. The path is global
        // and stays in effect for later callers.
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);


        
        this.starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

    
        
        this.starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.starTexture, this, "herramienta.png", 0, 0);
        this.bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bananaTexture, this, "platano.png", 0, 0);
        this.chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chinchetaTexture, this, "boxes.png", 0, 0);
        this.masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.masunoTexture, this, "masuno.png", 0, 0);
        this.menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menosunoTexture, this, "averia.png", 0, 0);
        this.interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.interrogacionTexture, this, "interrogacion.png", 0, 0);
      
     
        // Regions were placed into their atlases above. These load() calls upload them, and the
        // upload happens after the placement.
        this.starTexture.load();
        this.bananaTexture.load();
        this.chinchetaTexture.load();
        this.masunoTexture.load();
        this.menosunoTexture.load();
        this.interrogacionTexture.load();
        // The paused atlas is loaded here, later than where it was created. Only its load needs to
        // come before the region is drawn.
        this.mBitmapTextureAtlas.load();
        
        this.flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);        
        this.flechaIzqTexture.load();
        
        this.flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);        
        this.flechaDerTexture.load();
        
    
        this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The same chapas.png is packed again into chapaFueraTexture with an 8x1 grid. Each tile
        // is the image width divided by the columns, so a 512-pixel-wide sheet gives 128-pixel
        // tiles here and 64-pixel tiles there. Tile indices are not interchangeable between the
        // two regions.
        this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        // Both sheets share one 1024x1024 atlas. Together they must fit after the builder adds a
        // one-pixel gap between them, or build() throws.
        this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
     
        try 
        {
            // Nothing in a BuildableBitmapTextureAtlas has a position until build() runs, so this
            // must come after every createTiledFromAsset call on the atlas and before load(). The
            // builder arguments are atlas border spacing 0, spacing 1 between sources and padding
            // 0. The one-pixel gap keeps bilinear filtering from blending pixels of neighbouring
            // images.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        // On a build failure only the stack trace is printed. Loading then continues, so the
        // regions above may have no valid placement.
        e.printStackTrace();
        }

        this.chapaLocalTexture.load();
        
        
        this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // This is the same sheet as chapaLocalTextureRegion but cut into 8 columns and 1 row, so
        // it has 8 tiles instead of 12.
        this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try 
        {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.chapaFueraTexture.load();
        
        
        // A plain BitmapTextureAtlas does no packing. The image is copied at (0,0), so it must be
        // no larger than 300x300. The same holds for every fixed-size atlas below and its image.
        this.shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);       
        this.shotCasa1Texture.load();
        
        this.shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);        
        this.shotCasa2Texture.load();
        

        this.shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);        
        this.shotCasa3Texture.load();
 
        
        this.shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);        
        this.shotBananaTexture.load();
        
        
        
        this.selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);        
        this.selShotTexture.load();
        

        this.clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        this.clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.clasiTexture, this, "clasificaciones.png", 0, 0);
        this.clasiTexture.load(); 
        
        this.hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        this.hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        this.hudCiclistasTexture.load();  
        
        
        this.hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        this.hudPendienteSubiendoTexture.load();  
        
        
        this.hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        this.hudPendienteBajandoTexture.load();  
        
    
        
        this.hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaTexture, this, "lluvia.png", 0, 0);
        this.hudLluviaTexture.load(); 
        
        
        this.hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        this.hudLluviaFTexture.load();
        

        // logos.png is cut into a 4x4 grid, giving 16 tiles, each a quarter of the image width and
        // height.
        this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "logos.png", 4,4);
        try 
        {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.banderaCasaTexture.load();
        
        
        
        this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // All four flag sheets share one buildable atlas, each cut into 4 frames in one row. The
        // order of these calls has no effect on tile indices, because each region indexes only its
        // own sheet.
        this.flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag.png", 4, 1);
        this.flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag2.png", 4, 1);
        this.flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag3.png", 4, 1);
        this.flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag4.png", 4, 1);

        try 
        {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.banderaFueraTexture.load();
        
        
        
        this.banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        this.banderaTurnoFueraTexture.load();  
        
       
        this.nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // perfileswc.png is cut into 7 columns and 2 rows, giving tiles 0 to 13 in row order.
        this.nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.nextStageTexture, this, "perfileswc.png", 7, 2);
        try 
        {
            this.nextStageTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.nextStageTexture.load();
        
        
        this.uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // sino.png is cut into two side-by-side tiles, index 0 and index 1.
        this.uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uveTexture, this, "sino.png", 2, 1);
        try 
        {
            this.uveTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.uveTexture.load();
        
        
        
        this.chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        this.chapaTurnoFueraTexture.load();  
      
        this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        this.sombraTexture.load();  
    
         
        // The menu image is 800x480, the same size as the cesped background atlas.
        this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialvuelta2p.png", 0, 0);
        this.menuTexture.load(); 
        
        
        this.menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menu2Texture, this, "menuresultvuelta.png", 0, 0);
        this.menu2Texture.load(); 
        

        // sel1 and sel2 each hold their own copy of seleccionar.png in separate 83x77 atlases, so
        // each can be loaded or unloaded without affecting the other.
        this.sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        this.sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        this.sel1Texture.load(); 
        
        
        this.sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        this.sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        this.sel2Texture.load();       

        // This atlas is taller, 102 pixels instead of 77, to fit seleccionarno.png.
        this.sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        this.sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        this.sel3Texture.load();  
        
          
        this.backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        this.backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        this.backmenuTexture.load(); 
        
        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        // The knob is drawn at x=128 in a 256x128 atlas, so base and knob must each fit in a
        // 128x128 half. A wider base image would overlap the knob.
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
                
        this.cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        this.cespedTexture.load();  


        
        this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        this.fullTexture.load();  
        
      
        /* Sounds. */
        SoundFactory.setAssetBasePath("mfx/");
        
        // From here each sound has its own try block. A missing or unreadable file logs the error
        // and leaves only that field null, and the remaining sounds still load. Code that plays
        // these sounds has to allow for null.
        try 
        {
        	// The sound base path is set to mfx/ just above, so "gol.ogg" loads mfx/gol.ogg.
        	// getSoundManager requires sound to be enabled in the engine options. Its failure is
        	// not an IOException and would not be caught here.
        	this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        
        try 
        {
        	this.averiaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "averia.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
            
        try 
        {
        	this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
    
        try 
        {
        	this.lluvia = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lluvia.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        } 
     
        /* Looping background music */
        try 
        {
        	// The music is loaded as a Sound rather than a Music, so the whole file is decoded
        	// into the sound pool.
        	this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"noruega.ogg");
        	// Looping is set only when loading succeeded. If it failed, mMusic stays null and this
        	// line is skipped.
        	this.mMusic.setLooping(true);
        } catch (final IOException e) {
        	Debug.e(e);
        }
        
        /* star1Sound */
        try 
        {
        	this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        /* star3Sound */
        try 
        {
        	this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "f1.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
    }
	
   /**
    * Only the chosen stage's 2000x1200 circuit texture is built and loaded. Values outside 1 to 9
    * load nothing and leave every cesped field unchanged.
    */
   private void arrancaCespedes(int etapa){
		
		switch (etapa){
		
		case 1:
			
			cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped1Texture, this, "circuito1.png", 0,0);
	    	cesped1Texture.load();
			break;
			
		case 2:
			
			cesped2Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped2Texture, this, "circuito2.png", 0,0);
	    	cesped2Texture.load();
			break;
			
		case 3:
			
			cesped3Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped3Texture, this, "circuito3.png", 0,0);
	    	cesped3Texture.load();
			break;
			
		case 4:
			
			cesped4Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped4Texture, this, "circuito4.png", 0,0);
	    	cesped4Texture.load();
			break;
			
		case 5:
			
			cesped5Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped5Texture, this, "circuito5.png", 0,0);
	    	cesped5Texture.load();
			break;
			
		case 6:
			
			cesped6Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped6Texture, this, "circuito6.png", 0,0);
	    	cesped6Texture.load();
			break;
			
		case 7:
			
			cesped7Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped7TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped7Texture, this, "circuito7.png", 0,0);
	    	cesped7Texture.load();
			break;
			
		case 8:
			
			cesped8Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped8TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped8Texture, this, "circuito8.png", 0,0);
	    	cesped8Texture.load();
			break;
			
		case 9:
			
			
			cesped9Texture = new BitmapTextureAtlas(this.getTextureManager(),2000, 1200, TextureOptions.BILINEAR);
	    	cesped9TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cesped9Texture, this, "circuito9.png", 0,0);
	    	cesped9Texture.load();			
			
			break;
			
			
		}

	}
	
	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();

		// The negative distance makes the map follow the finger. Dividing by zoom keeps the map
		// under the finger, so a 100 px drag at zoom 2 moves the camera 50 units.
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);

	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
		
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();

		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);

		// The camera has moved, so the stick is placed again against the selected chip.
		colocarStick();		

	}

	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();		
		enZoom=true;
		if (turno==1){
			quitarChapasLocal();
		}
		if (turno==2){
			quitarChapasVisit();
		}
		if(turno==3){
			quitarChapasLocal2();		
			}
		if(turno==4){
			quitarChapasVisit2();		
			}
		// Clearing the scene touch areas keeps a pinch from also grabbing a chip. onFinishPinch
		// registers the active turn's chips again.
		mScene.clearTouchAreas();
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		// The final zoom is clamped to the range 0.5 to 1.8. For example, a start factor of 1 and
		// a pinch factor of 2.4 give 2.4, which is stored as 1.8.
		this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.5f, this.mPinchZoomStartedCameraZoomFactor * pZoomFactor), 1.8f));
		onFinishPinch();
	}


	private void onFinishPinch(){

		enZoom=false;

		full.setVisible(true);
		
		registrarToqueZoom();
		
		colocarStick();

		if (turno==1){
			initChapasLocal();
		}
		if (turno==2){
			initChapasVisit();		
		}
		if(turno==3){
			initChapasLocal2();		
			}
		if(turno==4){
			initChapasVisit2();		
			}
		if(turno==5){
			initChapasVisit3();		
			}
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches are only consumed during play. Returning false otherwise leaves the event to
		// other handlers.
		if (jugando){
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			// While a pinch is active, scrolling is turned off so the same fingers don't also pan.
			// Scrolling only comes back on a fresh action-down.
			if(this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				if(pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			return true;
		}else{
			return false;
		}

	}



	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(mSmoothCamera);

		// This centres the pause image in a 1000x600 area, so a 400 px wide image sits at x = 300.
		final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
		final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		this.mPauseScene.setBackgroundEnabled(false);


		this.mScene=new Scene();		

		// Front-to-back traversal gives the topmost touch area the event first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();



		mSmoothCamera.setHUD(hud);

		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScrollDetector = new SurfaceScrollDetector(this);

		this.mPinchZoomDetector = new PinchZoomDetector(this);

		this.mScene.setOnSceneTouchListener(this);

		// Binding on action-down sends later move and up events to the area that took the down,
		// even after the finger leaves it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Missing keys default to music on, terrain 0 and 0 minutes.
		this.prefs=getSharedPreferences("ParamsFormulaMachine",Context.MODE_PRIVATE);
		
		
		this.musica=prefs.getBoolean("musica", true);
		this.terrain=prefs.getInt("terrain", 0);
		this.minutos=prefs.getInt("tiempoPartido", 0);
		
		etapa=new Etapas(0, 5, 2);

		initMenu();

		return mScene;

	}

	private void registrarToqueZoom(){
		
		// full is already attached by crearZoom. Detaching first avoids attaching an entity that
		// has a parent and puts it back on top of the HUD.
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		
		colocarStick();

	}

	private void crearZoom(){
		full=new Sprite(840,-10,256,256 , this.fullTextureRegion,getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()){
					quitarToqueZoom();
				}
				return true;
			}

		};
		full.setAlpha(0.8f);
		// The 256x256 button is drawn at about 51 px and stays hidden until a pinch ends.
		full.setScale(0.2f);
		full.setVisible(false);
		hud.attachChild(full);

	}

	private void quitarToqueZoom(){
		
		// The button is only hidden and unregistered when the zoom actually changed. The camera
		// then resets to 1 and re-centres on the active turn's selected chip, and turn 5 is not
		// re-centred.
		if (mSmoothCamera.getZoomFactor()!=1){
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}
		mSmoothCamera.setZoomFactor(1);
		

		
		if (turno==1){
			mSmoothCamera.setCenter(casa[chapaSelectCasa].getX(),casa[chapaSelectCasa].getY());
		}
		if (turno==2){
			mSmoothCamera.setCenter(fuera[chapaSelectFuera].getX(),fuera[chapaSelectFuera].getY());
		}
		if(turno==3){
			mSmoothCamera.setCenter(casa2[chapaSelectCasa2].getX(),casa2[chapaSelectCasa2].getY());
		}
		if(turno==4){
			mSmoothCamera.setCenter(fuera2[chapaSelectFuera2].getX(),fuera2[chapaSelectFuera2].getY());
		}
			
		colocarStick();

	}

	private void colocarStick(){
		// Xmapa and Ymapa are the shift from scaled scene coordinates to the 1000x600 view. For
		// example, a camera centred at (500,300) with zoom 1 gives 0 and 0, and the same centre at
		// zoom 2 gives -500 and -300.
		float Xmapa=mSmoothCamera.getCenterX()*mSmoothCamera.getZoomFactor();
		float Ymapa=mSmoothCamera.getCenterY()*mSmoothCamera.getZoomFactor();


		Xmapa=500-Xmapa;
		Ymapa=300-Ymapa;

		float[] plaCoordinates;

		if (turno==1){
			plaCoordinates = casa[chapaSelectCasa].convertLocalToSceneCoordinates(32,32);
		}else if (turno==2){
			plaCoordinates = fuera[chapaSelectFuera].convertLocalToSceneCoordinates(32,32);	
		}else if (turno==3){
			plaCoordinates = casa2[chapaSelectCasa2].convertLocalToSceneCoordinates(32,32);
		}else if (turno==4){
			plaCoordinates = fuera2[chapaSelectFuera2].convertLocalToSceneCoordinates(32,32);
		}else{
			plaCoordinates = fuera3[chapaSelectFuera3].convertLocalToSceneCoordinates(32,32);
		}
		float plaX = plaCoordinates[0];
		float plaY =plaCoordinates[1];

		plaX=plaX*mSmoothCamera.getZoomFactor();
		plaY=plaY*mSmoothCamera.getZoomFactor();

		// The control is first reset to the origin, so it stays at (0,0) if turno is outside 1 to
		// 5.
		analogOnScreenControl.setPosition(0,0);		

		if (turno==1){
			analogOnScreenControl.setPosition((plaX-casa[chapaSelectCasa].getX())+Xmapa-32, (plaY-casa[chapaSelectCasa].getY())+Ymapa-32);
		}
		if (turno==2){
			analogOnScreenControl.setPosition((plaX-fuera[chapaSelectFuera].getX())+Xmapa-32, (plaY-fuera[chapaSelectFuera].getY())+Ymapa-32);
		}
		if(turno==3){
			analogOnScreenControl.setPosition((plaX-casa2[chapaSelectCasa2].getX())+Xmapa-32, (plaY-casa2[chapaSelectCasa2].getY())+Ymapa-32);
		}
		if(turno==4){
			analogOnScreenControl.setPosition((plaX-fuera2[chapaSelectFuera2].getX())+Xmapa-32, (plaY-fuera2[chapaSelectFuera2].getY())+Ymapa-32);
		}
		if(turno==5){
			analogOnScreenControl.setPosition((plaX-fuera3[chapaSelectFuera3].getX())+Xmapa-32, (plaY-fuera3[chapaSelectFuera3].getY())+Ymapa-32);
		}

	}

	private void quitarTunel(){
	}

	

	private void crearBotonesBack(){
		backmenu=new Sprite(550,300,220,79 , this.backmenuTextureRegion,getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Press dims the button, stops camera chasing and resets the physics world.
				// Release restores alpha and leaves through volverMenuInit.
				if (pSceneTouchEvent.isActionDown()){
					setAlpha(0.8f);
					mSmoothCamera.setChaseEntity(null);
					 reproducirSonido(11, 0.1f);
					 
					 mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
						System.gc();
					
				return true;
				}else if (pSceneTouchEvent.isActionUp()){
					setAlpha(1f);
					
					volverMenuInit();

					return false;
				}
				return false;
			}

		};

		hud.attachChild(backmenu);
		hud.registerTouchArea(backmenu);

	}



	/**
	 * Physics is only reset while a game is running. System.exit(0) ends the process, so nothing
	 * runs after this call.
	 */
	private void volverMenuInit(){
		if (jugando){	
			mPhysicsWorld.clearForces();
			mPhysicsWorld.reset();
		}
		System.gc();

		mScene.setIgnoreUpdate(true);

		if (mEngine != null) {
			if (mEngine.isRunning()) {
				mEngine.stop();
			}
		}

		System.exit(0);
	}

	public void quitarClasificaciones(){
		
		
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
		
		activadaClasificacion=false;
		
		if (jugando){

			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			int pendiente=0;
			
			if (turno==1){	
				// This reads the objective after the chip's current one, so posObjetivo + 1 must
				// be inside getObjetivos(), or the lookup throws.
				pendiente=etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==2){	
				pendiente=etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==3){	
				pendiente=etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==4){	
				pendiente=etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
			}
			
			if (turno==5){	
				pendiente=etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
			}
			
			pendienteText.setText(Integer.toString(Math.abs(pendiente)));
			pendienteText.setVisible(false);
			
			// Only slopes beyond ±2 show an icon and the number. For example, 3 shows the uphill
			// icon and text "3", -3 shows the downhill icon and "3", and -2 to 2 show nothing.
			if (pendiente>2){
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente<-2){
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}

		}
	}


	public void quitarBestTeam(){

		mScene.detachChild(logoBestTeam);

	}
	
   
    //Muestra la clasificacion por equipos y los tres primeros ciclistas en el HUD
    public void mostrarClasificaciones(){		    	
		// The slope badge at (750,455) sits inside the ranking panel's area (y 439 to 545), so it
		// is hidden while racing to avoid drawing both in the same place.
		if (jugando){
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			pendienteText.setVisible(false);
		}
		clasi.setVisible(true);
		// Team points are the sum of the first two riders, e.g. 12 + 7 gives "  19P". The same
		// text is reused for whichever of the three rows this club holds.
		String p="  "+Integer.toString(locales[0].getPuntosLider()+locales[1].getPuntosLider())+"P";
		// stopAnimation(frame) freezes the flag sprite on this club's tile. If no club matches a
		// row, that row keeps its previous text and visibility.
		if (primeroTeam==clubLocal.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubLocal.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubLocal.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubLocal.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubLocal.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubLocal.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubFuera.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubFuera.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubFuera.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubFuera.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubFuera.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(locales2[0].getPuntosLider()+locales2[1].getPuntosLider())+"P";
		if (primeroTeam==clubLocal2.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubLocal2.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubLocal2.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera2.getEquipo()){ciclista1V.setVisible(true);logo1V.setVisible(true);ciclista1V.setText(p);logo1V.stopAnimation(clubFuera2.getPosicionImBandera());}
		if (segundoTeam==clubFuera2.getEquipo()){ciclista2V.setText(p);ciclista2V.setVisible(true);logo2V.setVisible(true);ciclista2V.setText(p);logo2V.stopAnimation(clubFuera2.getPosicionImBandera());}
		if (terceroTeam==clubFuera2.getEquipo()){ciclista3V.setVisible(true);logo3V.setVisible(true);logo3V.stopAnimation(clubFuera2.getPosicionImBandera());ciclista3V.setText(p);}
		
		// Clubs are checked in a fixed order, so if two clubs share a team id, the last one
		// checked wins the row.
		p="  "+Integer.toString(visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera3.getEquipo()){ciclista1V.setVisible(true);logo1V.setVisible(true);ciclista1V.setText(p);logo1V.stopAnimation(clubFuera3.getPosicionImBandera());}
		if (segundoTeam==clubFuera3.getEquipo()){ciclista2V.setText(p);ciclista2V.setVisible(true);logo2V.setVisible(true);ciclista2V.setText(p);logo2V.stopAnimation(clubFuera3.getPosicionImBandera());}
		if (terceroTeam==clubFuera3.getEquipo()){ciclista3V.setVisible(true);logo3V.setVisible(true);logo3V.stopAnimation(clubFuera3.getPosicionImBandera());ciclista3V.setText(p);}
		
		// st ends as " P" in every locale.
		String st=" P";		
		// Set before the rider rows are filled, even when all three positions are -1.
		activadaClasificacion=true;
		
		//comprobacion ciclista1Y
		if (primero!=-1){			
			
			if(Locale.getDefault().getLanguage().equals("es")){
			st=" P";
			}
			// Scans every club's riders. A duplicate index in two clubs leaves the later club's
			// name on the row.
			for (int i=0;i<numChapas;i++){
				if (primero==locales[i].getIndex()){ciclista1Y.setText("1 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo1Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes[i].getIndex()){ciclista1Y.setText("1 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==locales2[i].getIndex()){ciclista1Y.setText("1 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes2[i].getIndex()){ciclista1Y.setText("1 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes3[i].getIndex()){ciclista1Y.setText("1 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
		}
		
		//comprobacion ciclista2Y
		if (segundo!=-1){			
			for (int i=0;i<numChapas;i++){if (segundo==locales[i].getIndex()){ciclista2Y.setText("2 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo2Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}	}	
			for (int i=0;i<numChapas;i++){if (segundo==visitantes[i].getIndex()){ciclista2Y.setText("2 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}
			for (int i=0;i<numChapas;i++){if (segundo==locales2[i].getIndex()){ciclista2Y.setText("2 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}	}		
			for (int i=0;i<numChapas;i++){if (segundo==visitantes2[i].getIndex()){ciclista2Y.setText("2 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}
			for (int i=0;i<numChapas;i++){if (segundo==visitantes3[i].getIndex()){ciclista2Y.setText("2 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}			
		}
		
		//comprobacion ciclista3Y	
		if (tercero!=-1){
			
				for (int i=0;i<numChapas;i++){if (tercero==locales[i].getIndex()){ciclista3Y.setText("3 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo3Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes[i].getIndex()){ciclista3Y.setText("3 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==locales2[i].getIndex()){ciclista3Y.setText("3 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes2[i].getIndex()){ciclista3Y.setText("3 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes3[i].getIndex()){ciclista3Y.setText("3 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
			
		}				
    }    
    
    

    //Pone el texto de informacion en el idioma del dispositivo (ingles por defecto)
    private void ponerTexto(String espanol,String ingles,String frances,String portugues,String italiano){
		// Italian is tested first. Any language other than it, es, pt or fr falls back to English.
		if(Locale.getDefault().getLanguage().equals("it")){
			textoInfo.setText(italiano);
		}else{
			if(Locale.getDefault().getLanguage().equals("es")){
				textoInfo.setText(espanol);
			}else{
				if(Locale.getDefault().getLanguage().equals("pt")){
					textoInfo.setText(portugues);
				}else{
					if(Locale.getDefault().getLanguage().equals("fr")){
						textoInfo.setText(frances);
					}else{					
							textoInfo.setText(ingles);						
					}
				}
			}
		}
		// Every new message resets the quitarInfo counter to 0.
		quitarInfo = 0;	 		
	}
    
    
    

    public void crearHudCiclistas(){	
		// The panel is only built for tipoEtapa 0. For any other stage type, clasi must already
		// exist before this call.
		if (tipoEtapa==0){clasi = new Sprite(0, 439, 1000, 106, clasiTextureRegion, getVertexBufferObjectManager());}
		clasi.setVisible(false);
		hud.attachChild(clasi);
		
		
		// In AndEngine, the initial string fixes how many characters the Text can hold, so this
		// long placeholder sets the maximum label length. It is cleared straight away, and later
		// labels must fit within that length.
		ciclista1V= new Text(678, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista1V.setColor(Color.WHITE);
		ciclista1V.setVisible(false);
		ciclista1V.setText("");		
		hud.attachChild(ciclista1V);
		
		ciclista2V= new Text(678, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista2V.setColor(Color.WHITE);
		ciclista2V.setVisible(false);
		ciclista2V.setText("");		
		hud.attachChild(ciclista2V);
		
		ciclista3V= new Text(678, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista3V.setColor(Color.WHITE);
		ciclista3V.setVisible(false);
		ciclista3V.setText("");		
		hud.attachChild(ciclista3V);
		
		// Rider column at x 12, team column at x 678. Rows sit at y 444, 480 and 512, and each
		// flag is placed 2 px lower than its text.
		ciclista1Y= new Text(12, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista1Y.setColor(Color.WHITE);
		ciclista1Y.setVisible(false);
		ciclista1Y.setText("");		
		hud.attachChild(ciclista1Y);
		
		ciclista2Y= new Text(12, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista2Y.setColor(Color.WHITE);
		ciclista2Y.setVisible(false);
		ciclista2Y.setText("");		
		hud.attachChild(ciclista2Y);
	
		ciclista3Y= new Text(12, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista3Y.setColor(Color.WHITE);
		ciclista3Y.setVisible(false);
		ciclista3Y.setText("");		
		hud.attachChild(ciclista3Y);
		
		
		logo1V = new AnimatedSprite(930, 446, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo1V.setVisible(false);
		hud.attachChild(logo1V);
	
		logo2V = new AnimatedSprite(930, 482, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo2V.setVisible(false);
		hud.attachChild(logo2V);
		
		logo3V = new AnimatedSprite(930, 514, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo3V.setVisible(false);
		hud.attachChild(logo3V);
	
		logo1Y = new AnimatedSprite(267, 446, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo1Y.setVisible(false);
		hud.attachChild(logo1Y);
	
		logo2Y = new AnimatedSprite(267, 482, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo2Y.setVisible(false);
		hud.attachChild(logo2Y);
		
		logo3Y = new AnimatedSprite(267, 514, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo3Y.setVisible(false);
		hud.attachChild(logo3Y);
		
		hudCiclistas = new Sprite(0, 545, 1000, 55, hudCiclistasRegion, getVertexBufferObjectManager())
    		{	
    			@Override
    			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
    				// Only a finger lift counts, and only while racing. Returning true consumes
    				// every touch on this bar, including down and move events.
    				if( pSceneTouchEvent.isActionUp() ){
    					if (jugando){
        					// Below 80, a tap hides the rankings and stores 81. The next tap only
        					// resets the value to 0, so the tap after that hides them again.
        					if (quitarClasificacion<80){
        						quitarClasificaciones();	        						
            					quitarClasificacion=81;
            				}else{quitarClasificacion=0;}
    					}
    				}    				
    				return true;
    			}
    		};
		hud.registerTouchArea(this.hudCiclistas);
		hud.attachChild(hudCiclistas);
		
		// Full-screen rain overlays are attached last so they draw above every other HUD element.
		hudLluvia = new Sprite(0, 0, 1000, 600, hudLluviaRegion, getVertexBufferObjectManager());
		hudLluvia.setVisible(false);
		hud.attachChild(hudLluvia);
		
		hudLluviaF = new Sprite(0, 0, 1000, 600, hudLluviaFRegion, getVertexBufferObjectManager());
		hudLluviaF.setVisible(false);
		hud.attachChild(hudLluviaF);
		
	}
    
    private void crearHudPendiente(){
		// Both slope badges share one position and scale, so only one is meant to be visible at a
		// time.
		hudPendienteSubiendo = new Sprite(750, 455, 202.0f, 67.0f, this.hudPendienteSubiendoRegion, getVertexBufferObjectManager());
		hudPendienteSubiendo.setVisible(false);
		hudPendienteSubiendo.setScale(0.9f);
		hud.attachChild(hudPendienteSubiendo);
		hudPendienteBajando = new Sprite(750, 455, 202.0f, 67.0f, this.hudPendienteBajandoRegion, getVertexBufferObjectManager());
		hudPendienteBajando.setVisible(false);
		hudPendienteBajando.setScale(0.9f);
		hud.attachChild(hudPendienteBajando);
    }

	/**
	 * Ranks all 5 * numChapas players by leader points. With numChapas = 2 the list holds 10,
	 * which satisfies the get(tamano - 3) reads below.
	 */
	private void rellenarPosicionesLider(boolean darPlatanos){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "
					+jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		// The top is read from the end of the list, so ComparaLider must put the highest points
		// last.
		Collections.sort(lista, new ComparaLider());
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "+
					jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		Jugador juguete;
		int posicion=1;
		int posicionReal=1;
		// A podium slot is filled only when that player has more than zero points.
		if(lista.get(tamano-1).getPuntosLider()>0)
			primero=lista.get(tamano-1).getIndex();
		if(lista.get(tamano-2).getPuntosLider()>0)
			segundo=lista.get(tamano-2).getIndex();
		if(lista.get(tamano-3).getPuntosLider()>0)
			tercero=lista.get(tamano-3).getIndex();
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);

		// Standard competition ranking. posicionReal advances for every player, and posicion
		// catches up to it only when points change. From the top, points 30, 30, 20 give positions
		// 1, 1, 3.
		for(int k=lista.size()-1;k>=0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				// getIndex must be unique across all five squads. If two players shared an index,
				// both would take the same position.
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionLider(posicion);
				}
			}
			// The loop runs over the squad's slice of the combined range. Subtracting the offset
			// maps it back to 0..numChapas-1.
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionLider(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosLider()==juguete2.getPuntosLider()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
		// guardaDatosVuelta runs only after every player's leader position has been set.
		if(darPlatanos){
			guardaDatosVuelta();
		}
	}
	
	/**
	 * Sums leader points per squad, in slots 0..4 in club order, and picks three clubs by repeated
	 * maximum.
	 */
	private void rellenarPosicionesEquipos(){
		int[] puntosEquipos=new int [5];
		for(int i=0;i<5;i++)
			puntosEquipos[i]=0;
		
		for(int i=0;i<numChapas;i++){
			puntosEquipos[0]+=locales[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[1]+=visitantes[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[2]+=locales2[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[3]+=visitantes2[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[4]+=visitantes3[i].getPuntosLider();
		}
		int mayor=0;
		int select=0;
		for(int i=0;i<5;i++){
			// The comparison is strict, so on a tie the lower slot wins. A squad must score above
			// zero to displace the current select.
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			primeroTeam=clubLocal.getEquipo();
		if(select==1)
			primeroTeam=clubFuera.getEquipo();
		if(select==2)
			primeroTeam=clubLocal2.getEquipo();
		if(select==3)
			primeroTeam=clubFuera2.getEquipo();
		if(select==4)
			primeroTeam=clubFuera3.getEquipo();
		// The picked squad is zeroed so the next pass finds the next highest.
		puntosEquipos[select]=0;
		
		
		// If no remaining squad scores above zero, select keeps its value from the previous pass.
		mayor=0;
		for(int i=0;i<5;i++){
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			segundoTeam=clubLocal.getEquipo();
		if(select==1)
			segundoTeam=clubFuera.getEquipo();
		if(select==2)
			segundoTeam=clubLocal2.getEquipo();
		if(select==3)
			segundoTeam=clubFuera2.getEquipo();
		if(select==4)
			segundoTeam=clubFuera3.getEquipo();
		
		puntosEquipos[select]=0;
		mayor=0;
		for(int i=0;i<5;i++){
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			terceroTeam=clubLocal.getEquipo();
		if(select==1)
			terceroTeam=clubFuera.getEquipo();
		if(select==2)
			terceroTeam=clubLocal2.getEquipo();
		if(select==3)
			terceroTeam=clubFuera2.getEquipo();
		if(select==4)
			terceroTeam=clubFuera3.getEquipo();
	}
	
	/**
	 * The podium here reads getPuntosLider, but ties between neighbours compare getPuntosParcial.
	 */
	private void rellenarPosicionesCRIParcial(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "
					+jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		System.out.println("ordenamos");
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "+
					jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosLider()>0)
			primeroV=lista.get(tamano-1).getIndex();
		// The tamano checks guard lists shorter than three.
		if(tamano>1)
			if(lista.get(tamano-2).getPuntosLider()>0)
				segundoV=lista.get(tamano-2).getIndex();
		if(tamano>2)
			if(lista.get(tamano-3).getPuntosLider()>0)
				terceroV=lista.get(tamano-3).getIndex();
		int posicion=1;
		int posicionReal=1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int k=lista.size()-1;k>0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionVolantes(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosParcial()==juguete2.getPuntosParcial()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}
	
	/**
	 * Ranks only players whose finished flag is set, so the list may be shorter than 5 *
	 * numChapas. At least one flagged player is required, or get(tamano - 1) fails.
	 */
	private void rellenarPosicionesLiderCRI(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			if(casaAcabo[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			if(fueraAcabo[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			if(casaAcabo2[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			if(fueraAcabo2[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			if(fueraAcabo3[j])
				lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "
					+jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "+
					jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosLider()>0)
			primero=lista.get(tamano-1).getIndex();
		if(tamano>1)
			if(lista.get(tamano-2).getPuntosLider()>0)
				segundo=lista.get(tamano-2).getIndex();
		if(tamano>2)
			if(lista.get(tamano-3).getPuntosLider()>0)
				tercero=lista.get(tamano-3).getIndex();
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);

		int posicion=1;
		int posicionReal=1;
		for(int k=lista.size()-1;k>0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionLider(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosLider()==juguete2.getPuntosLider()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}
	
	/**
	 * Same ranking as rellenarPosicionesLider, but by getPuntosVolantes into positions and
	 * primeroV..terceroV, after sorting by volantes points. At least three players are required
	 * for the unguarded podium reads.
	 */
	private void rellenarPosicionesVolantes(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "
					+jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		System.out.println("ordenamos");
		Collections.sort(lista, new ComparaVolantes());
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "+
					jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosVolantes()>0)
			primeroV=lista.get(tamano-1).getIndex();
		if(lista.get(tamano-2).getPuntosVolantes()>0)
			segundoV=lista.get(tamano-2).getIndex();
		if(lista.get(tamano-3).getPuntosVolantes()>0)
			terceroV=lista.get(tamano-3).getIndex();
		int posicion=1;
		int posicionReal=1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int k=lista.size()-1;k>-1;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionVolantes(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosVolantes()==juguete2.getPuntosVolantes()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}

	/**
	 * Redraws the HUD for the side whose turn it is (turno 1 to 5). It hides every flag and
	 * other-side marker first, so only the active side stays visible. If turno is outside 1 to 5,
	 * the texts keep their old values.
	 */
	private void rellenarHud() {
		if (meteo <= 0) {
			hudLluvia.setVisible(false);
			hudLluviaF.setVisible(false);

		}
		if (meteo == 1) {
			hudLluvia.setAlpha((float) 0.4);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(false);
		}
		if (meteo == 2) {
			hudLluvia.setAlpha((float) 1.0);
			hudLluvia.setVisible(true);
			hudLluviaF.setVisible(true);
		}

		// Clearing all flags here is what leaves exactly one player flag and one team flag shown
		// after the turn branch below.
		int n = 0;
		for (n = 0; n < numChapas; n++) {
			banderaJugCasa[n].setVisible(false);
			banderaJugFuera[n].setVisible(false);
			banderaJugCasa2[n].setVisible(false);
			banderaJugFuera2[n].setVisible(false);
			banderaJugFuera3[n].setVisible(false);
		}
		banderaLocal.setVisible(false);
		banderaVisit.setVisible(false);
		banderaLocal2.setVisible(false);
		banderaVisit2.setVisible(false);
		banderaVisit3.setVisible(false);

		// A stored value of 0 shows only points, such as " - 12P". Any other value prefixes the
		// leader position, so position 3 with 12 points gives "3 - 12P".
		int cual = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
		int pendiente = 0;
		if (turno == 1) {

			int vueltaNum = locales[chapaSelectCasa].getVuelta();
			// Laps are shown counting from one, so getVuelta() of 0 displays "1".
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			// The slope stays 0 unless the race is running and the piece has an objective index of
			// 0 or more. A value of -1 means there is none yet.
			if (jugando == true
					&& locales[chapaSelectCasa].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[locales[chapaSelectCasa]
						.getPosObjetivo()].getPendiente();
			}

			banderaLocal.setVisible(true);
			banderaJugCasa[chapaSelectCasa].setVisible(true);
			ciclistaText.setText(clubLocal.getJugador(chapaSelectCasa));
			bananasText.setText(Integer.toString(bananasLocal[chapaSelectCasa]));

			String texto3 = Integer
					.toString(locales[chapaSelectCasa].getDamage());
			// A damage of exactly 100 is displayed as "X" instead of the number.
			if (locales[chapaSelectCasa].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				// Negative leader points leave textoLider holding whatever was last written.
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (locales[chapaSelectCasa].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(locales[chapaSelectCasa]
								.getPosicionLider()
								+ " - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(locales[chapaSelectCasa]
								.getPosicionLider()
								+ " - "
								+ locales[chapaSelectCasa].getPuntosLider()
								+ "P");
					}
				}

			}

		}
		if (turno == 2) {

			int vueltaNum = visitantes[chapaSelectFuera].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes[chapaSelectFuera].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaVisit.setVisible(true);
			banderaJugFuera[chapaSelectFuera].setVisible(true);

			ciclistaText.setText(clubFuera.getJugador(chapaSelectFuera));
			bananasText.setText(Integer
					.toString(bananasFuera[chapaSelectFuera]));

			String texto3 = Integer
					.toString(visitantes[chapaSelectFuera].getDamage());
			if (visitantes[chapaSelectFuera].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (visitantes[chapaSelectFuera].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes[chapaSelectFuera]
								.getPosicionLider()
								+ " - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(visitantes[chapaSelectFuera]
								.getPosicionLider()
								+ " - "
								+ visitantes[chapaSelectFuera].getPuntosLider()
								+ "P");
					}
				}

			}

		}
		if (turno == 3) {
			int vueltaNum = locales2[chapaSelectCasa2].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& locales2[chapaSelectCasa2].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaLocal2.setVisible(true);
			banderaJugCasa2[chapaSelectCasa2].setVisible(true);
			ciclistaText.setText(clubLocal2.getJugador(chapaSelectCasa2));
			bananasText
					.setText(Integer.toString(bananasLocal2[chapaSelectCasa2]));

			String texto3 = Integer
					.toString(locales2[chapaSelectCasa2].getDamage());
			if (locales2[chapaSelectCasa2].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(" - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					}
				}

			} else {
				if (locales2[chapaSelectCasa2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(locales2[chapaSelectCasa2]
								.getPosicionLider()
								+ " - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					} else {
						textoLider.setText(locales2[chapaSelectCasa2]
								.getPosicionLider()
								+ " - "
								+ locales2[chapaSelectCasa2].getPuntosLider()
								+ "P");
					}
				}

			}

		}

		if (turno == 4) {
			int vueltaNum = visitantes2[chapaSelectFuera2].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes2[chapaSelectFuera2].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2]
						.getPosObjetivo() + 1].getPendiente();
			}

			banderaJugFuera2[chapaSelectFuera2].setVisible(true);
			banderaVisit2.setVisible(true);
			ciclistaText.setText(clubFuera2.getJugador(chapaSelectFuera2));
			// Only the absolute banana count is shown for this side.
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera2[chapaSelectFuera2])));

			String texto3 = Integer
					.toString(visitantes2[chapaSelectFuera2].getDamage());
			if (visitantes2[chapaSelectFuera2].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(" - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					}
				}

			} else {
				if (visitantes2[chapaSelectFuera2].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes2[chapaSelectFuera2]
								.getPosicionLider()
								+ " - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(visitantes2[chapaSelectFuera2]
								.getPosicionLider()
								+ " - "
								+ visitantes2[chapaSelectFuera2]
										.getPuntosLider() + "P");
					}
				}

			}

		}
		if (turno == 5) {
			int vueltaNum = visitantes3[chapaSelectFuera3].getVuelta();
			textoLaps.setText(Integer.toString(vueltaNum + 1));
			if (jugando == true
					&& visitantes3[chapaSelectFuera3].getPosObjetivo() > -1) {
				pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3]
						.getPosObjetivo() + 1].getPendiente();
			}
			banderaJugFuera3[chapaSelectFuera3].setVisible(true);
			banderaVisit3.setVisible(true);

			ciclistaText.setText(clubFuera3.getJugador(chapaSelectFuera3));
			bananasText.setText(Integer.toString(Math
					.abs(bananasFuera3[chapaSelectFuera3])));

			damageText
					.setText(Integer
							.toString(visitantes3[chapaSelectFuera3]
									.getDamage()));

			String texto3 = Integer
					.toString(visitantes3[chapaSelectFuera3].getDamage());
			if (visitantes3[chapaSelectFuera3].getDamage() == 100) {
				texto3 = "X";
			}
			damageText.setText(texto3);
			if (cual == 0) {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(" - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(" - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					}
				}

			} else {
				if (visitantes3[chapaSelectFuera3].getPuntosLider() >= 0) {
					if (Locale.getDefault().getLanguage().equals("es")) {
						textoLider.setText(visitantes3[chapaSelectFuera3]
								.getPosicionLider()
								+ " - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					} else {
						textoLider.setText(visitantes3[chapaSelectFuera3]
								.getPosicionLider()
								+ " - "
								+ visitantes3[chapaSelectFuera3]
										.getPuntosLider() + "P");
					}
				}

			}

		}
		textoLaps.setVisible(true);
		textoLider.setVisible(true);
		// Slope icons and number appear only in play and only beyond 2 either way. A slope of 3
		// shows the uphill icon with "3", -3 shows the downhill icon, and -2 to 2 shows neither.
		if (jugando == true) {
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			pendienteText.setText(Integer.toString(pendiente));
			pendienteText.setVisible(false);
			if (pendiente > 2) {
				hudPendienteSubiendo.setVisible(true);
				pendienteText.setVisible(true);
			}
			if (pendiente < -2) {
				hudPendienteBajando.setVisible(true);
				pendienteText.setVisible(true);
			}
		}
		// Exactly one side's piece markers end up visible, matching the side whose turn it is.
		if (turno == 1) {
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(true);
			}
		}
		if (turno == 2) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(true);
			}
		}
		if (turno == 3) {
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(true);
			}
		}
		if (turno == 4) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(true);
			}
		}
		if (turno == 5) {
			for (n = 0; n < numChapas; n++) {
				casaHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				casaHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud2[n].setVisible(false);
			}
			for (n = 0; n < numChapas; n++) {
				fueraHud3[n].setVisible(true);
			}
		}

	}

	/**
	 * Adds at most one random pickup near a random objective of the stage. Nothing is added once
	 * 500 objects exist, so objetos, objetoTipo and objetoTocado need room for 500 entries. A
	 * candidate that overlaps an earlier object, or any piece while playing, is dropped, and its
	 * slot is reused on the next call.
	 */
	public void crearObjeto() {
		if (numObjetos < 500) {
			Random rand = new Random();
			// Thirteen equal outcomes map to types: 0 (star) on 0, 9 and 10; 1 (banana) on 1 to 3;
			// 3 (masuno) on 4 to 6; 2 (chincheta) on 7 and 8; 4 on 11; 5 on 12. Star, banana and
			// masuno each come up 3 times in 13.
			int voleo = rand.nextInt(13);

			// The flag is reset before the candidate is checked, so a rejected slot still starts
			// untouched when it is filled later.
			objetoTocado[numObjetos] = false;

			boolean choca = false;
			// Random.nextInt throws IllegalArgumentException if the stage has no objectives.
			int zona = rand.nextInt(etapa.getNumObjetivos());
			// Offset from -50 to 49 around the objective centre. For example, a centre x of 400
			// gives posX from 350 to 449.
			int posX = rand.nextInt(100)
					- 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
			int posY = rand.nextInt(100)
					- 50
					+ etapa.getObjetivos()[zona].getPuntoCentro().getY();
			if (voleo == 0) {
				// On this outcome the star goes to the fixed point 5000,5000, not near the chosen
				// objective.
				objetos[numObjetos] = new Sprite(5000, 5000, 192, 192,
						starTextureRegion, this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 1 || voleo == 2 || voleo == 3) {
				// The sprite corner is set 100 up and left of the random point, so the scaled
				// 192x192 image lands around that point.
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, bananaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.15);
				objetoTipo[numObjetos] = 1;
			}
			if (voleo == 4 || voleo == 5 || voleo == 6) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, masunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.15);
				objetoTipo[numObjetos] = 3;
			}
			if (voleo == 7 || voleo == 8) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, chinchetaTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 2;
			}
			if (voleo == 9 || voleo == 10) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, starTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 0;
			}
			if (voleo == 11) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, menosunoTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 4;
			}
			if (voleo == 12) {
				objetos[numObjetos] = new Sprite(posX - 100, posY - 100, 192,
						192, interrogacionTextureRegion,
						this.getVertexBufferObjectManager());
				objetos[numObjetos].setScale((float) 0.12);
				objetoTipo[numObjetos] = 5;
			}
			// Compared only with objects already attached, indices 0 to numObjetos-1.
			for (int y = 0; y < numObjetos; y++) {
				if (objetos[y].collidesWith(objetos[numObjetos])) {
					choca = true;
				}
			}

			int x;
			// Pieces are tested only during play, and only if no object overlap was found already.
			if (jugando == true && choca == false) {
				for (x = 0; x < numChapas; x++) {
					if (objetos[numObjetos].collidesWith(casa[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(casa2[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera2[x])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera3[x])) {
						choca = true;
					}
				}
			}

			// numObjetos grows only for an attached object, so the array stays packed with live
			// sprites.
			if (choca == false) {
				mScene.attachChild(objetos[numObjetos]);
				numObjetos++;
			}
		}
	}

	/**
	 * Places one random pickup near a target a few zones behind zona `zon`. Nothing is created
	 * once numObjetos reaches 500, and a pickup that collides with anything is dropped.
	 */
	public void crearObjetoMasUno(int zon, int tipoRacer) {
		if (numObjetos < 500) {
			Random rand = new Random();
			// voleo is 0..7. 0 places nothing (1 in 8), 1 gives a banana of type 1, 2..5 give
			// masuno of type 3, and 6..7 give a star of type 0.
			int voleo = rand.nextInt(8);
			objetoTocado[numObjetos] = false;

			int zona = zon;
			boolean choca = false;
			if (voleo != 0) {
				// Steps back 3 or 4 zones. For example, zon 5 becomes zona 2 or 1. If the result
				// falls below 0, such as zon 2 becoming -1 or -2, a random zone 0..2 is used
				// instead.
				int restar1o2 = rand.nextInt(2) + 3;

				zona -= restar1o2;
				if (zona < 0) {
					zona = rand.nextInt(3);
				}
				// Offset in -50..49 around the target centre on each axis.
				int x = (rand.nextInt(100) - 50)
						+ etapa.getObjetivos()[zona].getPuntoCentro().getX();
				int y = (rand.nextInt(100) - 50)
						+ etapa.getObjetivos()[zona].getPuntoCentro().getY();
				if (voleo == 1) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, bananaTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.15f);
					objetoTipo[numObjetos] = 1;
				}
				if (voleo == 2 || voleo == 3 || voleo == 4 || voleo == 5) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, masunoTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.12f);
					objetoTipo[numObjetos] = 3;
				}
				if (voleo == 6 || voleo == 7) {
					objetos[numObjetos] = new Sprite(x - 100, y - 100,
							MAS_UNO_WIDTH, MAS_UNO_HEIGHT, starTextureRegion,
							getVertexBufferObjectManager());

					objetos[numObjetos].setScale(0.12f);
					objetoTipo[numObjetos] = 0;
				}
				// The new sprite already sits in slot numObjetos. When it is rejected, the slot is
				// not counted and the next call overwrites it.
				for (int i = 0; i < numObjetos; i++) {
					if (objetos[i].collidesWith(objetos[numObjetos])) {
						choca = true;
					}
				}

				// Checks chapas 0..numChapas-1 of all five teams.
				for (int j = 0; j < numChapas; j++) {
					if (objetos[numObjetos].collidesWith(casa[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(casa2[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera2[j])) {
						choca = true;
					}
					if (objetos[numObjetos].collidesWith(fuera3[j])) {
						choca = true;
					}

				}
			} else {
				choca = true;
			}

			if (!choca) {

				mScene.attachChild(objetos[numObjetos]);

				// The count only grows for pickups attached to the scene.
				numObjetos++;
			}
		}

	}

	/**
	 * Outside contrareloj, moves the selection to the next chapa and wraps to 0 at numChapas. In
	 * contrareloj the selection stays put.
	 */
	public void cambiarVisitante() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo[chapaSelectFuera];

			chapaSelectFuera++;
			if (chapaSelectFuera == numChapas)
				chapaSelectFuera = 0;
		}
		// The HUD and objetivoLanzando change only when the selected chapa has not finished.
		if (!fueraAcabo[chapaSelectFuera]) {
			rellenarHud();

			objetivoLanzando = visitantes[chapaSelectFuera].getPosObjetivo();
		}
	}

	public void cambiarLocal() {
			if (!contrareloj) {
				boolean acabado = casaAcabo[chapaSelectCasa];

				chapaSelectCasa++;
				if (chapaSelectCasa == numChapas)
					chapaSelectCasa = 0;
			}

			if (!casaAcabo[chapaSelectCasa]) {
				rellenarHud();
				objetivoLanzando = locales[chapaSelectCasa].getPosObjetivo();
			}
	}

	public void cambiarVisitante2() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo2[chapaSelectFuera2];

			chapaSelectFuera2++;
			if (chapaSelectFuera2 == numChapas)
				chapaSelectFuera2 = 0;
		}
		if (!fueraAcabo2[chapaSelectFuera2]) {
			rellenarHud();

			objetivoLanzando = visitantes2[chapaSelectFuera2].getPosObjetivo();
		}
	}
	
	public void cambiarVisitante3() {
		if (!contrareloj) {
			boolean acabado = fueraAcabo3[chapaSelectFuera3];

			chapaSelectFuera3++;
			if (chapaSelectFuera3 == numChapas)
				chapaSelectFuera3 = 0;
		}
		if (!fueraAcabo3[chapaSelectFuera3]) {
			rellenarHud();

			objetivoLanzando = visitantes3[chapaSelectFuera3].getPosObjetivo();
		}
	}
	
	public void cambiarLocal2() {
		if (!contrareloj) {
			boolean acabado = casaAcabo2[chapaSelectCasa2];

			chapaSelectCasa2++;
			if (chapaSelectCasa2 == numChapas)
				chapaSelectCasa2 = 0;
		}

		if (!casaAcabo2[chapaSelectCasa2]) {
			rellenarHud();
			objetivoLanzando = locales2[chapaSelectCasa2].getPosObjetivo();
		}
	}

	/**
	 * Sets up a race for five teams taking turns 1 to 5, each with numChapas cars. It picks the
	 * starting team, loads the stage saved in prefs, builds the HUD and physics, and starts the
	 * game timer.
	 */
	public void crearGame() {
		
		// Resets every car for a new race. vuelta -1 with tocoIntermedio true makes the first
		// finish crossing count as lap 0. Every car array must hold at least numChapas entries.
		for (int j = 0; j < numChapas; j++) {
			locales[j].setPosObjetivo(-1);
			locales[j].setDamage(0);
			locales[j].setTocoIntermedio(true);
			locales[j].setVuelta(-1);
			casaAcabo[j] = false;
			
			locales2[j].setPosObjetivo(-1);
			locales2[j].setDamage(0);
			locales2[j].setTocoIntermedio(true);
			locales2[j].setVuelta(-1);
			casaAcabo2[j] = false;
			
			visitantes[j].setPosObjetivo(-1);
			visitantes[j].setDamage(0);
			visitantes[j].setTocoIntermedio(true);
			visitantes[j].setVuelta(-1);
			fueraAcabo[j] = false;
			
			visitantes2[j].setPosObjetivo(-1);
			visitantes2[j].setDamage(0);
			visitantes2[j].setTocoIntermedio(true);
			visitantes2[j].setVuelta(-1);
			fueraAcabo2[j] = false;
			
			visitantes3[j].setPosObjetivo(-1);
			visitantes3[j].setDamage(0);
			visitantes3[j].setTocoIntermedio(true);
			visitantes3[j].setVuelta(-1);
			fueraAcabo3[j] = false;
			
		}
		
		new Random();
		Random r = new Random();
		
		// saque is 2 to 5: nextInt(4) gives 0 to 3.
		int saque = r.nextInt(4) + 2;
		
		meteo = 0;

		// The ad countdown starts at 10 to 15 turns.
		contadorPubli = r.nextInt(6) + 10;

		if (tipoEtapa == 0) {
			chapaSelectCasa = 0;
			chapaSelectFuera = 0;
			chapaSelectCasa2 = 0;
			chapaSelectFuera2 = 0;
			chapaSelectFuera3 = 0;
			
			turno = saque;
			
			// Poles 1 to 5 go to each team's first car, starting with the team that plays first,
			// and poles 6 to 10 to the second cars in the same order. The guard exists because
			// indices 0 and 1 are set directly. The starting team keeps chapaSelect 0, and the
			// others select their last car.
			if (turno == 1 && numChapas >= 2) {
				chapaSelectFuera = numChapas - 1;
				chapaSelectCasa2 = numChapas - 1;
				chapaSelectFuera2 = numChapas - 1;
				chapaSelectFuera3 = numChapas - 1;
				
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
			
			if (turno == 2 && numChapas >= 2) {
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
			
			if (turno == 3 && numChapas >= 2) {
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
			
			if (turno == 4 && numChapas >= 2) {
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
			
			if (turno == 5 && numChapas >= 2) {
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
		
		// Stage indices 0 to 8 build a five-team, two-car stage. Any other stored value leaves
		// etapa as it was.
		int etapaJugando = prefs.getInt("F1WorldCup2PEtapaJugando", 0);
		
		switch (etapaJugando) {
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
		
		// The camera can move 150 past the edges: x from -150 to 3150 and y from -150 to 1950.
		mSmoothCamera.setBounds(-150, -150, 3150, 1950);
		mSmoothCamera.setBoundsEnabled(true);
		
		mSmoothCamera.setZoomFactor(1);
		mSmoothCamera.setCenter(etapa.getPosicionSalida(0).getX(), etapa.getPosicionSalida(0).getY());
		
		jugando = true;
		
		// The end of the last stage left the launch flag of the team then in turn set.
		lanzando1 = false;
		lanzando2 = false;
		lanzando3 = false;
		lanzando4 = false;
		lanzando5 = false;
		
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

		// The long initial string only sets how many characters this Text can hold. Later setText
		// calls must not be longer than it.
		textoInfo2 = new Text(228, 248, mStrokeFontBig,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo2);
		textoInfo2.setColor(Color.YELLOW);
		textoInfo2.setVisible(false);
		
		crearHudPendiente();
		
		pendienteText = new Text(780, 470, mStrokeFontHud,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(pendienteText);
		pendienteText.setVisible(false);
		
		boolean balonTmp = r.nextBoolean();
		balonSelect = r.nextBoolean();
		
		tiroSelect = 2;
		
		Sprite fondojuego = new Sprite(0, 0, 1000, 600, cespedTextureRegion,
				this.getVertexBufferObjectManager());
		final SpriteBackground mbg = new SpriteBackground(fondojuego);
		mScene.setBackground(mbg);
		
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
			fondojuego.setColor(Color.BLACK);
		}
		if (etapa.getEtapa() == 7) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped8TextureRegion,
					this.getVertexBufferObjectManager());
		}
		if (etapa.getEtapa() == 8) {
			lineas = new Sprite(0, 0, 2000, 1200, cesped9TextureRegion,
					this.getVertexBufferObjectManager());
		}

		// The 2000×1200 stage art is drawn at 1.25 scale, which makes it 2500×1500.
		lineas.setScale(1.25f);
		lineas.setPosition(250.0f, 150.0f);
		mScene.attachChild(lineas);
		
		hud.setVisible(true);
		
		if (turno == 1) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("JUGADOR 1 SALE");
			else
				textoInfo.setText("PLAYER 1 PLAY");
		}
		if (turno == 2) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("JUGADOR 2 SALE");
			else
				textoInfo.setText("PLAYER 2 PLAY");
		}
		if (turno == 3) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 3 JUEGA");
			else
				textoInfo.setText("TEAM 3 PLAY");
		}
		if (turno == 4) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 4 JUEGA");
			else
				textoInfo.setText("TEAM 4 PLAY");
		}
		if (turno == 5) {
			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			
			if (Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText("EQUIPO 5 JUEGA");
			else
				textoInfo.setText("TEAM 5 PLAY");
		}
		
		// Centres the text on the 1000-wide HUD: x = 500 - width / 2.
		textoInfo.setPosition(500 - (textoInfo.getWidth()/2), 50);
		hud.attachChild(textoInfo);
		
		quitarInfo = 0;
		quitarClasificacion = 0;

		// The initial text sets the clock's capacity at eight characters.
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ",
				new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		GregorianCalendar timeGuardado = new GregorianCalendar(1983, 5, 8, 0, 0, 0);

		boolean acabaDeJugar = prefs.getBoolean("F1WorldCup2PAcabaDeJugar", false);
		
		// 30 fixed steps per second, no gravity, no sleeping, 8 velocity and 1 position
		// iterations. Right after a finished race the existing world is kept.
		if (!acabaDeJugar) {
			mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0,0), false, 8, 1);
		}
		
		this.getVertexBufferObjectManager();
		
		// chapaTurno counters start at 2 and count down one per shot.
		chapaTurnoL = 2;
		chapaTurnoV = 2;
		
		chapaTurnoL2 = 2;
		chapaTurnoV2 = 2;
		chapaTurnoV3 = 2;
		
		// Time-trial setup: teams 2 to 4 start ahead at fixed objectives with preset shot counts,
		// and stages 0, 2 and 3 use nearer targets for two of them.
		if (tipoEtapa == 1) {
			visitantes[0].setPosObjetivo(3);
			visitantes[0].setTiros(1);
			
			locales2[0].setPosObjetivo(7);
			locales2[0].setTiros(2);
			
			visitantes2[0].setPosObjetivo(10);
			visitantes2[0].setTiros(3);
			
			if (etapa.getEtapa() == 0 || etapa.getEtapa() == 2 || etapa.getEtapa() == 3) {
				locales2[0].setPosObjetivo(6);
				locales2[0].setTiros(2);
				
				visitantes2[0].setPosObjetivo(9);
				visitantes2[0].setTiros(4);
			}
			
			// variar is -20 to 19. The same offset moves x and y of all three cars, which start 32
			// left and up of each target's centre point.
			int variar = r.nextInt(40)-20;
			
			etapa.setFuera(0, etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
			etapa.setCasa2(0, etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[locales2[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
			etapa.setFuera2(0, etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getX() - 32 + variar,
					etapa.getObjetivos()[visitantes2[0].getPosObjetivo()].getPuntoCentro().getY() - 32 + variar);
			
		}
		
		initRacetrackBorders();

		initSombra();
		
		initChapas(false);
		
		posBolaX = 0f;
		posBolaY = 0f;
		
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
		
		float pTimerSeconds = 0.1f;

		// Physics is registered before the game timer, so each frame steps the world first.
		mScene.registerUpdateHandler(mPhysicsWorld);

		quitarClasificaciones();
		
		// Drives all race flow: a repeating 0.1 s tick. Counters such as espera, quitarInfo and t
		// are therefore in tenths of a second.
		this.relojJuego = new TimerHandler(pTimerSeconds, true, new ITimerCallback() {

			int t = 0;

			int canticos = 0;

			public void onTimePassed(
					TimerHandler reloj) {

				// First tick after the race ends: sound, teardown of the aim shadow and info text,
				// and removal of the current team's cars. quitarClasificacion = -1 freezes that
				// counter.
				if (finMatch && t == 0) {

					reproducirSonido(13, 0.2f);
					mPhysicsWorld.clearForces();
					mScene.detachChild(sombra);
					hud.detachChild(textoInfo);
					// 59 is already past the wrap at 58, so from here canticos only grows and
					// stops cycling.
					canticos = 59;
					espera = timeEspera + 1;
					quitarInfo = 50;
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
				
				// t counts only after finMatch. Each later step checks one exact value of t, so
				// each step fires once.
				if (finMatch) {
					t++;
				}
				
				if (t == 8) {
					
					mPhysicsWorld.reset();
					System.gc();
					Vector2 l = Vector2Pool.obtain(6f, 0.0f);
					
					if (etapa.getEtapa() == 0)
						l = Vector2Pool.obtain(-6f, 0.0f);
					
					Vector2Pool.recycle(l);

				}
				// 1000 lies past both 1 and 80, so showing and hiding the standings cannot fire
				// again.
				if (t == 10) {
					textoInfo.setVisible(false);
					quitarClasificacion = 1000;
				}
				
				// At 1.5 s the stage index saved in prefs moves on. After stage 8 the championship
				// is marked finished instead, and etapa is rebuilt for index 8 again.
				if (t == 15) {
					
					quitarShotLocal();
					mSmoothCamera.setChaseEntity(null);
					// The hidden stick would stay over the next menu and take its touches.
					mScene.clearChildScene();
					mScene.unregisterUpdateHandler(mPhysicsWorld);
					
					int etapaJugando = prefs.getInt("F1WorldCup2PEtapaJugando", 0);

					if (etapaJugando == 8) {
						guardaVueltaFinalStats();
						SharedPreferences.Editor edit = prefs.edit();
						edit.putBoolean("F1WorldCup2PAcabada", true);
						edit.commit();
					} else {
						etapaJugando += 1;
						SharedPreferences.Editor edit = prefs.edit();
						edit.putInt("F1WorldCup2PEtapaJugando", etapaJugando);
						edit.commit();
					}
					
					switch (etapaJugando) {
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
				
				}
				if (t == 16) {
					
					cargaDatosVuelta();
					mScene.detachChild(lineas);
					initMenu2();

				}
				
				// espera stops counting while an interstitial is loading or on screen, so no throw
				// resolves behind the ad.
				if (!cargandoPubli) {
					espera++;
				}
				
				// cerroPubli marks that the ad has closed. The touch controls and aim shadow are
				// restored on the game timer rather than on the ad's thread.
				if (cerroPubli) {
					cargandoPubli = false;
					cerroPubli = false;
					
					initOnScreenControls();
					colocarStick();
					sombra.setVisible(true);
				}

				// A negative value freezes this counter, so the standings stay as they are.
				if (quitarClasificacion >= 0)
					quitarClasificacion++;
				
				quitarInfo++;
			
				// canticos cycles 0 to 57 while the race runs.
				canticos++;
				if (canticos == 58)
					canticos = 0;
				
				if (quitarInfo == 1) { 
					textoInfo.setVisible(true);
				}
				// The timer ticks every 0.1 s, so info text hides 3 s after being shown and the
				// standings 8 s after.
				if (quitarInfo == 30) textoInfo.setVisible(false);
				
				if (quitarClasificacion == 1) mostrarClasificaciones();
				if (quitarClasificacion == 80 && !finMatch) quitarClasificaciones();
				
				if (!finMatch) {
					// While evento stays set and the car is still on the track, resolution is
					// pushed back. Espera drops to 10 and needs five more ticks to reach 15 again,
					// and the check at the resolution block fails on this tick.
					if (espera == timeEspera && evento && !seSalio && !seDirty) {
						espera = 10;
					}
					
					// A car that has already finished gives up its turn. It gets a zero vector, is
					// marked as thrown, and espera is set so the turn resolves on this same tick.
					if (turno == 1 && casaAcabo[chapaSelectCasa] && jugando) {
						lanzando1 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 2 && fueraAcabo[chapaSelectFuera] && jugando) {
						lanzando2 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 3 && casaAcabo2[chapaSelectCasa2] && jugando) {
						lanzando3 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 4 && fueraAcabo2[chapaSelectFuera2] && jugando) {
						lanzando4 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					if (turno == 5 && fueraAcabo3[chapaSelectFuera3] && jugando) {
						lanzando5 = true;
						vectorX = 0;
						vectorY = 0;
						jumpFace(2);
						espera = timeEspera;
					}
					
					// A throw is resolved only on the tick where espera is exactly timeEspera.
					// pulsoShot resets espera to 0, so this runs 15 ticks (1.5 s) after the shot.
					// It is skipped while the car is off the track, dirty or expelled.
					if ((espera == timeEspera) && !expulsado && !seSalio && !seDirty && ultimoTurno < 2) {
						
						mSmoothCamera.setChaseEntity(null);
						
						float vecMountain = 0;
						
						if (quitarInfo == 1) { 
							textoInfo.setVisible(true);
						}
						if (quitarInfo == 30) textoInfo.setVisible(false);
						
						int sumamos = 0;
						
						if (tocoAlgo && tipoEtapa == 0) {
							
							//vamos a los puertos de montaña
							if (queToco == 1) {

								// estadoPuertos[numMeta] counts the cars already past this
								// mountain point, so each one gets the next tier: 25, 18, 12, 6,
								// then 1. From the sixth car on nothing is added, but the counter
								// still goes up.
								if (etapa.estadoPuertos[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									textoInfo.setColor(Color.RED);
									
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " CORONA, 25 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " GET THE MOUNTAIN, 25 PTS");
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 25;
								}
								if (etapa.estadoPuertos[numMeta] == 1) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 18 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 18 POINTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 18;
								}
								if (etapa.estadoPuertos[numMeta] == 2) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 12 PUNTOS"); 
									else
										textoInfo.setText(nomCiclistaMeta + " 12 POINTS");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 12;
								}
								if (etapa.estadoPuertos[numMeta] == 3) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 6 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 6 POINTS");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 6;
								}
								if (etapa.estadoPuertos[numMeta] == 4) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 1 PUNTO");
									else
										textoInfo.setText(nomCiclistaMeta + " 1 POINT");
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 1;
								}

								// Incremented only after the points are chosen, so the car that
								// took the tier just paid is never paid that tier again.
								etapa.setEstadoPuertos(numMeta, etapa.estadoPuertos[numMeta]+1);
								
								if (queEquipoToco == 1) 
									locales[cualToco].setPuntosMountain(locales[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 2) 
									visitantes[cualToco].setPuntosMountain(visitantes[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 3)
									locales2[cualToco].setPuntosMountain(locales2[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 4) 
									visitantes2[cualToco].setPuntosMountain(visitantes2[cualToco].getPuntosMountain() + sumamos);
								if (queEquipoToco == 5) 
									visitantes3[cualToco].setPuntosMountain(visitantes3[cualToco].getPuntosMountain() + sumamos);

								vecMountain =  etapa.estadoPuertos[numMeta];
							}
							
							//-------------------vamos a los sprintadores----
							
							if (queToco == 2) {
								
								// Sprint points use the same 25/18/12/6/1 scale as the mountain
								// points. Only the first two places change the on-screen text.
								if (etapa.estadoVolantes[numMeta] == 0) {
									reproducirSonido(10, 0.1f);
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText("SPRINT PARA " + nomCiclistaMeta + " , 25 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " GET THE SPRINT, 25 PTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									quitarClasificacion = 0;
									sumamos += 25;
								}
								if (etapa.estadoVolantes[numMeta] == 1) {
									if (Locale.getDefault().getLanguage().equals("es"))
										textoInfo.setText(nomCiclistaMeta + " 18 PUNTOS");
									else
										textoInfo.setText(nomCiclistaMeta + " 18 POINTS");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									sumamos += 18;
								}
								if (etapa.estadoVolantes[numMeta] == 2) {
									sumamos += 12;
									quitarClasificacion = 0;
								}
								if (etapa.estadoVolantes[numMeta] == 3) {
									sumamos += 6;
								}
								if (etapa.estadoVolantes[numMeta] == 4) {
									sumamos += 1;
								}
								
								etapa.setEstadoVolantes(numMeta, etapa.estadoVolantes[numMeta]+1);
								
								if (queEquipoToco == 1) 
									locales[cualToco].setPuntosVolantes(locales[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 2) 
									visitantes[cualToco].setPuntosVolantes(visitantes[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 3)
									locales2[cualToco].setPuntosVolantes(locales2[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 4) 
									visitantes2[cualToco].setPuntosVolantes(visitantes2[cualToco].getPuntosVolantes() + sumamos);
								if (queEquipoToco == 5) 
									visitantes3[cualToco].setPuntosVolantes(visitantes3[cualToco].getPuntosVolantes() + sumamos);
								
								rellenarPosicionesVolantes();
								
								vecMountain =  etapa.estadoVolantes[numMeta];
							}
							
							//----------------------------intermedios y meta----------------------
							
							if (queToco == 3) {

								// A finish crossing counts only while tocoIntermedio is true, and
								// counting it clears the flag, so a car must pass the intermediate
								// point again before its next crossing scores. Vuelta starts at
								// -1, so with numLaps 2 the car wins on its third crossing: -1,
								// then 0, then 1, then 2.
								boolean gana = false;
								
								if (queEquipoToco == 1) {
									if (locales[cualToco].isTocoIntermedio()) {
										locales[cualToco].setTocoIntermedio(false);
										locales[cualToco].setVuelta(locales[cualToco].getVuelta() + 1);
										if (locales[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								if (queEquipoToco == 2) {
									if (visitantes[cualToco].isTocoIntermedio()) {
										visitantes[cualToco].setTocoIntermedio(false);
										visitantes[cualToco].setVuelta(visitantes[cualToco].getVuelta() + 1);
										if (visitantes[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 3) {
									if (locales2[cualToco].isTocoIntermedio()) {
										locales2[cualToco].setTocoIntermedio(false);
										locales2[cualToco].setVuelta(locales2[cualToco].getVuelta() + 1);
										if (locales2[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 4) {
									if (visitantes2[cualToco].isTocoIntermedio()) {
										visitantes2[cualToco].setTocoIntermedio(false);
										visitantes2[cualToco].setVuelta(visitantes2[cualToco].getVuelta() + 1);
										if (visitantes2[cualToco].getVuelta() == numLaps) gana = true;
									}
								}
								
								if (queEquipoToco == 5) {
									if (visitantes3[cualToco].isTocoIntermedio()) {
										visitantes3[cualToco].setTocoIntermedio(false);
										visitantes3[cualToco].setVuelta(visitantes3[cualToco].getVuelta() + 1);
										if (visitantes3[cualToco].getVuelta() == numLaps) gana = true;
									}
								}	
								
								if (gana) {
									
									// estadoMeta is how many cars have already finished, so it
									// gives this car's place: 0 pays 25 points, 1 pays 18, 2 pays
									// 12, 3 pays 6 and 4 pays 1.
									if (etapa.estadoMeta == 0) {
										reproducirSonido(10, 0.1f);
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText(nomCiclistaMeta + " GANA LA CARRERA ");
										else
											textoInfo.setText("WINNER IS " + nomCiclistaMeta);
										
										Random r = new Random();
										int x = r.nextInt(10);
										// x is 0 to 9, so the object is placed on one of the last
										// ten objectives. With numObjetivos 30, that is an index
										// from 21 to 30.
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										quitarClasificacion = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 25);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 25);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											primero = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											primero = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											primero = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											primero = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											primero = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										// Stores the winner's name for the results that follow.
										// commit writes synchronously on the timer thread.
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PPrimeroEtapa", nombre);
										edit.commit();
									}

									if (etapa.estadoMeta == 1) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("SEGUNDA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("IN SECOND PLACE " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 18);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 18);
										}
										
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 18);
										}
										
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 18);
										}
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 18);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											segundo = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											segundo = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											segundo = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											segundo = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											segundo = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PSegundoEtapa", nombre);
										edit.commit();
										
									}

									if (etapa.estadoMeta == 2) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("TERCERO " + nomCiclistaMeta);
										else
											textoInfo.setText("THIRD IS " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;

										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 12);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 12);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 12);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 12);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 12);
										}
										
										String nombre = "";
										
										if (queEquipoToco == 1) {
											tercero = locales[cualToco].getIndex();
				
											nombre = clubLocal.getJugador(cualToco);
										}
										if (queEquipoToco == 2) {
											tercero = visitantes[cualToco].getIndex();
											
											nombre = clubFuera.getJugador(cualToco);
										}

										if (queEquipoToco == 3) {
											tercero = locales2[cualToco].getIndex();
				
											nombre = clubLocal2.getJugador(cualToco);
										}
										if (queEquipoToco == 4) {
											tercero = visitantes2[cualToco].getIndex();
											
											nombre = clubFuera2.getJugador(cualToco);
										}

										if (queEquipoToco == 5) {
											tercero = visitantes3[cualToco].getIndex();
											
											nombre = clubFuera3.getJugador(cualToco);
										}
										
										SharedPreferences.Editor edit = prefs.edit();
										edit.putString("F1WorldCup2PTerceroEtapa", nombre);
										edit.commit();
										
									}
									
									if (etapa.estadoMeta == 3) {
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("CUARTA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("FOURTH POSITION FOR " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										
										Random r = new Random();
										int x = r.nextInt(10);
										crearObjetoMasUno(etapa.getNumObjetivos() - x, 0);
										
										quitarInfo = 0;

										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 6);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 6);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 6);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 6);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 6);
										}
										
										// With a single car per team, fourth place ends the race.
										// Otherwise the race ends when the fifth car finishes.
										if (numChapas == 1) {
											SharedPreferences.Editor edit = prefs.edit();
											edit.putBoolean("F1WorldCup2PJugando", true);
											
											edit.putBoolean("F1WorldCup2PAcabaDeJugar", true);
											edit.commit();
											
											hudPendienteSubiendo.setVisible(false);
											hudPendienteBajando.setVisible(false);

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
										if (Locale.getDefault().getLanguage().equals("es"))
											textoInfo.setText("QUINTA PLAZA PARA " + nomCiclistaMeta);
										else
											textoInfo.setText("FIFTH POSITION FOR " + nomCiclistaMeta);
										
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										
										if (queEquipoToco == 1) { 
											casaAcabo[cualToco] = true;
											locales[cualToco].setPuntosLider(locales[cualToco].getPuntosLider() + 1);
										}
										if (queEquipoToco == 2) {
											fueraAcabo[cualToco] = true;
											visitantes[cualToco].setPuntosLider(visitantes[cualToco].getPuntosLider() + 1);
										}
										if (queEquipoToco == 3) {
											casaAcabo2[cualToco] = true;
											locales2[cualToco].setPuntosLider(locales2[cualToco].getPuntosLider() + 1);
										}
										if (queEquipoToco == 4) {
											fueraAcabo2[cualToco] = true;
											visitantes2[cualToco].setPuntosLider(visitantes2[cualToco].getPuntosLider() + 1);
										}
										
										if (queEquipoToco == 5) {
											fueraAcabo3[cualToco] = true;
											visitantes3[cualToco].setPuntosLider(visitantes3[cualToco].getPuntosLider() + 1);
										}
										
										// Each team gets two more bananas for cars 0 and 1, so
										// every bananas array needs at least two entries.
										bananasLocal[0] = bananasLocal[0] + 2;
										bananasLocal[1] = bananasLocal[1] + 2;
										
										bananasFuera[0] = bananasFuera[0] + 2;
										bananasFuera[1] = bananasFuera[1] + 2;
										
										bananasLocal2[0] = bananasLocal2[0] + 2;
										bananasLocal2[1] = bananasLocal2[1] + 2;
										
										bananasFuera2[0] = bananasFuera2[0] + 2;
										bananasFuera2[1] = bananasFuera2[1] + 2;
										
										bananasFuera3[0] = bananasFuera3[0] + 2;
										bananasFuera3[1] = bananasFuera3[1] + 2;
										
										hudPendienteSubiendo.setVisible(false);
										hudPendienteBajando.setVisible(false);

										quitarToqueZoom();
										
										rellenarPosicionesLider(true);
										
										deleteChapas();
										deleteObjetos();
										deleteParedes();
										
										// These flags make the next crearGame keep the existing
										// physics world instead of creating a new one.
										SharedPreferences.Editor edit = prefs.edit();
										edit.putBoolean("F1WorldCup2PJugando", true);
										edit.putBoolean("F1WorldCup2PAcabaDeJugar", true);
										edit.commit();
										
										if (etapaSelect == 3) {
											guardaVueltaStats();
										}
										jugando = false;
										
										finMatch = true;
										
									}
									// Advanced after every win, whatever the place, so the next
									// car to finish takes the next place.
									etapa.setEstadoMeta(etapa.estadoMeta+1);
								}
							}
							
							// Clears what was touched, so the same crossing is not scored again on
							// a later resolution.
							tocoAlgo = false;
							queToco = 0;
							queEquipoToco = -1;
							cualToco = -1;
							
						}
						
						int z = 0;
						
						yaLanzo = false;
						
						boolean borra = false;
						
						//fin de selecciones
						
						if (tipoEtapa != 2 && jugando) {
							
							// Turns go 1, 2, 3, 4, 5, then back to 1. With tocaMasUno the same
							// team shoots again and its car's chapaLanzo flag is cleared.
							// Otherwise a shot is counted, unless the car has finished, and the
							// turn passes on.
							if ((lanzando1) && turno == 1) {
								
								if (locales[chapaSelectCasa].getMazazo() > 0) 
									locales[chapaSelectCasa].setMazazo(locales[chapaSelectCasa].getMazazo()-1);
								
								locales[chapaSelectCasa].setToquesDesdeMountain(locales[chapaSelectCasa].getToquesDesdeMountain() + 1);
								locales[chapaSelectCasa].setToquesDesdeVolante(locales[chapaSelectCasa].getToquesDesdeVolante() + 1);
								
								locales[chapaSelectCasa].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									initChapasLocal();

									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoL[chapaSelectCasa] = false;
									}
									
								} else {
									
									if (!casaAcabo[chapaSelectCasa]) {
										locales[chapaSelectCasa].setTiros(locales[chapaSelectCasa].getTiros() + 1);
									}
									
									// chapaTurno counts down per shot. At 0 it is reset to
									// numChapas - 1 and every chapaLanzo flag of the team is
									// cleared, so all its cars can be picked again.
									chapaTurnoL--;
									
									if (chapaTurnoL == 0) {
										chapaTurnoL = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoL[k] = false;
										}
									}
									
									turno = 2;
									
									initShotImaLocal();
									
									initChapasVisit();
									cambiarVisitante();
									// If the next car has not reached any objective yet, all cars
									// are removed here. borra then rebuilds them after the
									// positions below have been stored.
									if (visitantes[chapaSelectFuera].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}

								}
							}
							
							if ((lanzando2) && turno == 2) {
								if (visitantes[chapaSelectFuera].getMazazo() > 0) 
									visitantes[chapaSelectFuera].setMazazo(visitantes[chapaSelectFuera].getMazazo()-1);
								
								visitantes[chapaSelectFuera].setToquesDesdeMountain(visitantes[chapaSelectFuera].getToquesDesdeMountain() + 1);
								visitantes[chapaSelectFuera].setToquesDesdeVolante(visitantes[chapaSelectFuera].getToquesDesdeVolante() + 1);
								
								visitantes[chapaSelectFuera].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV[chapaSelectFuera] = false;
									}
								} else {
									
									if (!fueraAcabo[chapaSelectFuera]) {
										visitantes[chapaSelectFuera].setTiros(visitantes[chapaSelectFuera].getTiros() + 1);
									}
									chapaTurnoV--;
									
									if (chapaTurnoV == 0) {
										chapaTurnoV = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoV[k] = false;
										}
									}
									
									turno = 3;
									
									initShotImaLocal();
									
									initChapasLocal2();
									cambiarLocal2();
									if (locales2[chapaSelectCasa2].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							
							}
							
							//-------------------turnos 3,4,5-------------------------------------------------
							
							if ((lanzando3) && turno == 3) {
								if (locales2[chapaSelectCasa2].getMazazo() > 0) 
									locales2[chapaSelectCasa2].setMazazo(locales2[chapaSelectCasa2].getMazazo()-1);
								
								locales2[chapaSelectCasa2].setToquesDesdeMountain(locales2[chapaSelectCasa2].getToquesDesdeMountain() + 1);
								locales2[chapaSelectCasa2].setToquesDesdeVolante(locales2[chapaSelectCasa2].getToquesDesdeVolante() + 1);
								
								locales2[chapaSelectCasa2].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasLocal2();
									
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoL2[chapaSelectCasa2] = false;
									}
									
								} else {
									
									if (!casaAcabo2[chapaSelectCasa2]) {
										locales2[chapaSelectCasa2].setTiros(locales2[chapaSelectCasa2].getTiros() + 1);
									}
									chapaTurnoL2--;
									
									if (chapaTurnoL2 == 0) {
										chapaTurnoL2 = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoL2[k] = false;
										}
									}
									
									turno = 4;
									
									initShotImaLocal();
									
									initChapasVisit2();
									cambiarVisitante2();
									if (visitantes2[chapaSelectFuera2].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
							if ((lanzando4) && turno == 4) {
								if (visitantes2[chapaSelectFuera2].getMazazo() > 0) 
									visitantes2[chapaSelectFuera2].setMazazo(visitantes2[chapaSelectFuera2].getMazazo()-1);
								
								visitantes2[chapaSelectFuera2].setToquesDesdeMountain(visitantes2[chapaSelectFuera2].getToquesDesdeMountain() + 1);
								visitantes2[chapaSelectFuera2].setToquesDesdeVolante(visitantes2[chapaSelectFuera2].getToquesDesdeVolante() + 1);
								
								visitantes2[chapaSelectFuera2].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit2();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV2[chapaSelectFuera2] = false;
									}
								} else {
									
									if (!fueraAcabo2[chapaSelectFuera2]) {
										visitantes2[chapaSelectFuera2].setTiros(visitantes2[chapaSelectFuera2].getTiros() + 1);
									}
									
									chapaTurnoV2--;
									
									if (chapaTurnoV2 == 0) {
										chapaTurnoV2 = numChapas - 1;
										for (int k = 0; k < numChapas; k++) {
											chapaLanzoV2[k] = false;
										}
									}
									
									turno = 5;
									
									initShotImaLocal();

									initChapasVisit3();
									cambiarVisitante3();
									if (visitantes3[chapaSelectFuera3].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
							if ((lanzando5) && turno == 5) {
								if (visitantes3[chapaSelectFuera3].getMazazo() > 0) 
									visitantes3[chapaSelectFuera3].setMazazo(visitantes3[chapaSelectFuera3].getMazazo()-1);
								
								visitantes3[chapaSelectFuera3].setToquesDesdeMountain(visitantes3[chapaSelectFuera3].getToquesDesdeMountain() + 1);
								visitantes3[chapaSelectFuera3].setToquesDesdeVolante(visitantes3[chapaSelectFuera3].getToquesDesdeVolante() + 1);
								
								visitantes3[chapaSelectFuera3].setTirosFueraSeguidos(0);
								
								if (tocaMasUno) {
									initShotImaLocal();
									
									initChapasVisit3();
				
									if (tocaMasUno) {
										tocaMasUno = false;
										chapaLanzoV3[chapaSelectFuera3] = false;
									}
								} else {
									
									if (!fueraAcabo3[chapaSelectFuera3]) {
										visitantes3[chapaSelectFuera3].setTiros(visitantes3[chapaSelectFuera3].getTiros() + 1);
									}
									chapaTurnoV3--;
									
									if (chapaTurnoV3 == 0) {
										chapaTurnoV3 = numChapas - 1;
										for (z = 0; z < numChapas; z++) {
											chapaLanzoV3[z] = false;
										}
									}
									
									turno = 1;
									
									initShotImaLocal();
									
									initChapasLocal();
									cambiarLocal();
									if (locales[chapaSelectCasa].getPosObjetivo() == -1) {
										mSmoothCamera.setChaseEntity(null);
										deleteChapas();
										System.gc();
										borra = true;
									}
								}
							}
							
						}
						
						// Stores every placed car's current sprite position in etapa. This must
						// run before initChapas at the borra step, which rebuilds the cars from
						// these positions. Cars with posObjetivo -1 are left out.
						for (z = 0; z < numChapas; z++) {
							if (locales[z].getPosObjetivo() >= 0)
								etapa.setCasa(z, casa[z].getX(), casa[z].getY());
						}
						for (z = 0; z < numChapas; z++) {
							if (visitantes[z].getPosObjetivo() >= 0)
								etapa.setFuera(z, fuera[z].getX(), fuera[z].getY());
						}
						
						for (z = 0; z < numChapas; z++) {
							if (locales2[z].getPosObjetivo() >= 0)
								etapa.setCasa2(z, casa2[z].getX(), casa2[z].getY());
						}
						for (z = 0; z < numChapas; z++) {
							if (visitantes2[z].getPosObjetivo() >= 0)
								etapa.setFuera2(z, fuera2[z].getX(), fuera2[z].getY());
						}
						
						for (z = 0; z < numChapas; z++) {
							if (visitantes3[z].getPosObjetivo() >= 0)
								etapa.setFuera3(z, fuera3[z].getX(), fuera3[z].getY());
						}
						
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
						
						alLadoDeCompy();
						
						// Turns 1 and 2 get the on-screen controls. For the other turns the shadow
						// colour only shows whether alLadoCompy is set.
						if (turno == 1 || turno == 2) {
							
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
								sombra.setColor(0.0f,1.0f,0.0f,0.8f);
							}
						}

						enMovimiento = false;
						tocoBola = false;
						tiroSelect = 2;
						
						int objePlayer;
						// The camera centres on the objective after the one the car last reached.
						// Past the last objective it wraps to index 1, never to 0.
						if (turno == 1) {
							objePlayer = locales[chapaSelectCasa].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
							
							// Runs on the UI thread once each time the turn comes back to team 1.
							// The ad is shown when it is loaded and the counter has reached 0 or
							// less, then the counter is reset to 10 to 15.
							runOnUiThread(new Runnable() {
								public void run() {
									contadorPubli--;
									if (interstitial.isLoaded() && contadorPubli <= 0) {
										cargandoPubli = true;
										Random r = new Random();
										contadorPubli = r.nextInt(6) + 10;
										interstitial.show();
									}
								}
							});
							
						} else {
							
							// Weather roll: aleatorio is 0 to 199, modLlover is 0 to p - 1, and
							// the roll changes weather only when aleatorio + 2·modLlover + p is
							// above 204. With p = 10 the maximum is 199 + 18 + 10 = 227. With p =
							// 1 it is 200, so the weather never changes. getProbLluvia must be
							// positive for nextInt.
							Random r = new Random();
							int aleatorio = r.nextInt(200);
							
							int modLlover = r.nextInt(etapa.getProbLluvia());
							
							int solaludo = aleatorio + ((modLlover*2) + etapa.getProbLluvia());
							
							if (solaludo > 204) {
								// meteo states: 0 is dry, 1 is rain, 2 is heavy rain and -1 is
								// sun. No branch leaves -1. From 1, the heavy-rain check runs
								// first, so the sun check below only runs if it did not fire.
								if (meteo == 2 && r.nextBoolean()) {
									meteo = -1;
									
									ponerTexto("ESCAMPA, SALE EL SOL", "THE SUN COMES OUT", "LE SOLEIL APPARE\u00ceT", "SAI O SOL", "IL SOLE SORGE");
									textoInfo.setColor(Color.YELLOW);

								}
								
								if (meteo == 1 && r.nextBoolean()) {
									ponerTexto("LLUVIA FUERTE", "HEAVY RAIN", "FORTE PLUIE", "CHUVA FORTE", "PIOGGIA FORTE");

									textoInfo.setColor(0.0f, 0.2f, 0.9f);
									reproducirSonido(9, 1f);
									meteo = 2;
								}
								
								if (meteo == 1 && r.nextBoolean()) {
									meteo = -1;
									
									ponerTexto("ESCAMPA, SALE EL SOL", "THE SUN COMES OUT", "LE SOLEIL APPARE\u00ceT", "SAI O SOL", "IL SOLE SORGE");
									textoInfo.setColor(Color.YELLOW);

								}
								
								if (meteo == 0) {
									meteo = 1;
									ponerTexto("EMPIEZA A LLOVER", "IT STARTS TO RAIN", "IL SE MET 'A PLEUVOIR", "COME\u00c7A A CHOVER", "COMINCIA A PIOVERE");
									
									textoInfo.setColor(0.1f, 0.4f, 0.8f);
									reproducirSonido(9, 1f);
								}
								if (meteo > 0) {
									reproducirSonido(9, 1f);
								}

							}
						}
						
						if (turno == 2) {
							objePlayer = visitantes[chapaSelectFuera].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 3) {
							objePlayer = locales2[chapaSelectCasa2].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 4) {
							objePlayer = visitantes2[chapaSelectFuera2].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
						}
						
						if (turno == 5) {
							objePlayer = visitantes3[chapaSelectFuera3].getPosObjetivo()+1;
							if (objePlayer > etapa.getNumObjetivos()) objePlayer = 1;
							mSmoothCamera.setCenter(etapa.getObjetivos()[objePlayer].getPuntoCentro().getX(), etapa.getObjetivos()[objePlayer].getPuntoCentro().getY());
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
						
						//-------A veces aparecen objetos-------
						
						Random rand = new Random();
						
						// voleo is 0 to numChapas·4 - 1, and an object appears on 0 or 1. With
						// numChapas 2 that is 2 chances in 8. Under tipoEtapa 1 it is 2 in 3.
						int voleo = rand.nextInt(numChapas * 4);
						
						if (tipoEtapa == 1) {
							rellenarPosicionesCRIParcial();
							voleo = rand.nextInt(3);
						}
						
						if (voleo == 0 || voleo == 1)
							crearObjeto();
						
					}
					
					// Teams 3 to 5 are played by piensa. pensando, which is cleared at each
					// resolution, and evento keep it from starting more than once per turn, and
					// jugando from starting once the last finisher has ended the race.
					if (turno == 3 && !casaAcabo2[chapaSelectCasa2] && !pensando && !evento && jugando) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					if (turno == 4 && !fueraAcabo2[chapaSelectFuera2] && !pensando && !evento && jugando) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					if (turno == 5 && !fueraAcabo3[chapaSelectFuera3] && !pensando && !evento && jugando) {
						mPhysicsWorld.clearForces();
						haTirado = false;
						piensa();
					}
					
					// After a shot the wait restarts from 0, and the aim shadow is hidden and
					// moved far off screen so it cannot be touched while the cars move.
					if (pulsoShot) {
						espera = 0;
						pulsoShot = false;
						sombra.setVisible(false);
						sombra.setPosition(5000.0f, 5000.0f);
						sombra.setScale(0.2f);
						sombra.setColor(1.0f, 0.0f, 0.0f, 0.9f);
						
						selShotBanana.setVisible(false);
					}
					
				}

			}
		});
		mScene.registerUpdateHandler(relojJuego);
	}
    
	
	//MIRAR SI HAY ALGUNA CHAPA AL LADO DE LA ELEGIDA
	
	private void alLadoDeCompy() {
		
		// Cleared first so that a neighbour found on an earlier turn does not carry over. A turno
		// outside 1 to 5 leaves it false.
		alLadoCompy = false;
		
		float origenX = -1; 
		float origenY = -1;
		float cateto1 = -1;
		float cateto2 = -1;
		float hipotenusa = 1000;
		// Stays white unless a neighbour is found, so the else branch sets the text back to white.
		Color c = new Color(Color.WHITE);
		
		if (turno == 1) {
			// chapaSelectCasa must be a valid index into casa, and numChapas must not exceed the
			// length of each team array.
			origenX = casa[chapaSelectCasa].getX();
			origenY = casa[chapaSelectCasa].getY();
			
			for (int i = 0; i < numChapas; i++) {
				// The selected chapa is skipped because its own distance of 0 would always count.
				// Chapas already used are ignored.
				if (i != chapaSelectCasa && !casaAcabo[i]) {	
					cateto1 = Math.abs(origenX - casa[i].getX());
					cateto2 = Math.abs(origenY - casa[i].getY());
					// This is the straight-line distance. dx 30 and dy 40 give 50, which counts;
					// dx 54 and dy 72 give exactly 90, which does not.
					hipotenusa = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
				
					if (hipotenusa < 90) {
						alLadoCompy = true;
						// With several neighbours each match sets the same club colour.
						c = clubLocal.getColor1();
					}
				}
			}
		}
		
		if (turno == 2) {
			origenX = fuera[chapaSelectFuera].getX();
			origenY = fuera[chapaSelectFuera].getY();
			
			for (int i = 0; i < numChapas; i++) {
				if (i != chapaSelectFuera && !fueraAcabo[i]) {	
					cateto1 = Math.abs(origenX - fuera[i].getX());
					cateto2 = Math.abs(origenY - fuera[i].getY());
					hipotenusa = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
				
					if (hipotenusa < 90) {
						alLadoCompy = true;
						c = clubFuera.getColor1();
					}
				}
			}
		}
		
		if (turno == 3) {
			origenX = casa2[chapaSelectCasa2].getX();
			origenY = casa2[chapaSelectCasa2].getY();
			
			for (int i = 0; i < numChapas; i++) {
				if (i != chapaSelectCasa2 && !casaAcabo2[i]) {	
					cateto1 = Math.abs(origenX - casa2[i].getX());
					cateto2 = Math.abs(origenY - casa2[i].getY());
					hipotenusa = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
				
					if (hipotenusa < 90) {
						alLadoCompy = true;
						c = clubLocal2.getColor1();
					}
				}
			}
		}
		
		if (turno == 4) {
			origenX = fuera2[chapaSelectFuera2].getX();
			origenY = fuera2[chapaSelectFuera2].getY();
			
			for (int i = 0; i < numChapas; i++) {
				if (i != chapaSelectFuera2 && !fueraAcabo2[i]) {	
					cateto1 = Math.abs(origenX - fuera2[i].getX());
					cateto2 = Math.abs(origenY - fuera2[i].getY());
					hipotenusa = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
				
					if (hipotenusa < 90) {
						alLadoCompy = true;
						c = clubFuera2.getColor1();
					}
				}
			}
		}
		
		if (turno == 5) {
			origenX = fuera3[chapaSelectFuera3].getX();
			origenY = fuera3[chapaSelectFuera3].getY();
			
			for (int i = 0; i < numChapas; i++) {
				if (i != chapaSelectFuera3 && !fueraAcabo3[i]) {	
					cateto1 = Math.abs(origenX - fuera3[i].getX());
					cateto2 = Math.abs(origenY - fuera3[i].getY());
					hipotenusa = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
				
					if (hipotenusa < 90) {
						alLadoCompy = true;
						c = clubFuera3.getColor1();
					}
				}
			}
		}
		
		//ACTIVAR POWER UP
				
		if (alLadoCompy) {
			//POWERUP ACTIVO
			if (Locale.getDefault().getLanguage().equals("es")) {
				// Any language other than Spanish gets the English text.
				textoInfo.setText("APOYO DE EQUIPO ");
			} else {
				textoInfo.setText("TEAM EXTRA POWER ");
			}
			quitarInfo = 0;
			textoInfo.setPosition(30, 40);
			textoInfo.setColor(c);
			textoInfo.setVisible(true);
		} else {
			textoInfo.setColor(c);
		}
	}
	
	/**
	 * Plans a computer shot for the piece of the current turn (2 to 5). It scores 72 candidate
	 * points around the next four targets and picks the best. The result becomes a force and
	 * direction in vectorX/vectorY plus a curve in efecto, and the shot fires 1.5 seconds later
	 * through a timer.
	 */
	private void piensa()
	{
		pensando=true;
		float fuerza=0;
		int pos=-1;
		float angulo=0;
		float x=0;
		float y=0;
		int selectTiro=0;
		int efecto=2;
		int fuerasSeguidos=0;
		boolean jugadorFuera=false;
		boolean pensar=false;
			
		// Planning runs only while the match is on and no shot has been taken yet. Otherwise only
		// the timer below is scheduled.
		if(finMatch==false && haTirado==false && pensar==false)
		{
			if(turno==2)
			{
				// Turns 2 to 5 select whose piece is planned. Any other turn leaves the shooter at
				// (0,0) and pos at -1. The +32 offsets the sprite position.
				x=(fuera[chapaSelectFuera].getX()+32);
				y=(fuera[chapaSelectFuera].getY()+32);
				pos=visitantes[chapaSelectFuera].getPosObjetivo();
				fuerasSeguidos=visitantes[chapaSelectFuera].getTirosFueraSeguidos();
				jugadorFuera=visitantes[chapaSelectFuera].isEstoyFuera();
			}
			
			if(turno==3)
			{
				x=(casa2[chapaSelectCasa2].getX()+32);
				y=(casa2[chapaSelectCasa2].getY()+32);
				pos=locales2[chapaSelectCasa2].getPosObjetivo();
				fuerasSeguidos=locales2[chapaSelectCasa2].getTirosFueraSeguidos();
				jugadorFuera=locales2[chapaSelectCasa2].isEstoyFuera();
			}
			
			if(turno==4)
			{
				x=(fuera2[chapaSelectFuera2].getX()+32);
				y=(fuera2[chapaSelectFuera2].getY()+32);
				pos=visitantes2[chapaSelectFuera2].getPosObjetivo();
				fuerasSeguidos=visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
				jugadorFuera=visitantes2[chapaSelectFuera2].isEstoyFuera();
			}
			
			if(turno==5)
			{
				x=(fuera3[chapaSelectFuera3].getX()+32);
				y=(fuera3[chapaSelectFuera3].getY()+32);
				pos=visitantes3[chapaSelectFuera3].getPosObjetivo();
				fuerasSeguidos=visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
				jugadorFuera=visitantes3[chapaSelectFuera3].isEstoyFuera();
			}
		
			int pendiente=0;
			
			if(pos>0)
			{
				etapa.getObjetivos()[pos].getPendiente();
			}
			
			Random rand = new Random();
		
			// Fresh arrays are created on each call. Slots 0-13, 14-27, 28-39 and 40-49 sample
			// around targets 1 to 4. Slots 50-57, 58-65 and 66-71 sit beside the edge points of
			// targets 1, 2 and 3.
			valorTiro = new int[72];
			
			for(int i=0; i<72;i++)
			{
				valorTiro[i]=0;	
			}
			
			// Wrap the four look-ahead indices past the last zone. The checks run from farthest to
			// nearest, so a nearer wrap overwrites the farther ones. With 10 zones and pos 7 the
			// result is 8, 9, 0, 1; with pos 9 it is 0, 1, 2, 3. Only an exact match with
			// getNumZonas is caught, so pos must stay below it. A pos of -1 yields 0, 1, 2, 3.
			int objetivo1=pos+1;
			int objetivo2=pos+2;
			int objetivo3=pos+3;
			int objetivo4=pos+4;
			
			if(objetivo4==etapa.getNumZonas())
			{
				objetivo4=0;
			}
			
			if(objetivo3==etapa.getNumZonas())
			{
				objetivo3=0;
				objetivo4=1;
			}
			
			if(objetivo2==etapa.getNumZonas())
			{
				objetivo2=0;
				objetivo3=1;
				objetivo4=2;
			}
			
			if((pos+1)==etapa.getNumZonas())
			{
				objetivo1=0;
				objetivo2=1;
				objetivo3=2;
				objetivo4=3;
			}
			
			this.targetX = new float[72];
		 	this.targetY = new float[72];
		 	
		 	float anguloObj12=0;
		 	float anguloObj23=0;
		 	float anguloObj34=0;
		
		 	boolean zero=false;
		 	int dir=1;
		 	
			// A horizontal segment counts as 0 and a vertical one as 90, whichever way it points.
			// When both deltas are zero, the vertical case wins.
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()==0)
			{
				anguloObj12=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				anguloObj12=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()==0)
			{
				anguloObj23=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				anguloObj23=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()==0)
			{
				anguloObj34=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				anguloObj34=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			// Pick the curve from the trend of the three segment angles. A curve is chosen when
			// the magnitudes strictly rise, or when |a12| >= |a23| > |a34|. A negative first angle
			// picks efecto 3 and dir 0, otherwise efecto 1 and dir 2. In all other cases efecto
			// stays 2 and dir stays 1.
			if(Math.abs(anguloObj12)<Math.abs(anguloObj23))
			{
				if(Math.abs(anguloObj23)<Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
						dir=0;
					}
					else
					{
						efecto=1;
						dir=2;
					}
				}
			}
			else
			{
				if(Math.abs(anguloObj23)>Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
						dir=0;
					}
					else
					{
						efecto=1;
						dir=2;
					}
				}
			}
			
			//Comprobar que el 1er objetivo es alcanzable
			boolean alcanzo1=true;
			// Draws a straight line from the shooter to the target centre and tests it against
			// every left and right wall. Any hit marks the target unreachable. The line is built
			// only for this test and is never attached to the scene.
			Line jugx= new Line(x,y,etapa.getObjetivos()[objetivo1].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo1==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo1=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo1==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo1=false;
				}
			}
			
			float anguloDesv=180;
			pos=objetivo1;
			
			if(alcanzo1==false)
			{
				anguloDesv=180;
				pos=objetivo1;
				
				if(pos<0)
				{
					pos=0;
				}
				
			}
			
			int j=0;
			// The sampling radius is half the target's width (integer division), with a minimum of
			// 40. Width 100 gives 50 and width 60 gives 40. nextInt(2*tope)-tope spans -tope to
			// tope-1, e.g. -40 to 39.
			int tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			int intentos=0;
			
			//Candidatos 0-13: alrededor del 1er objetivo
			while(j<14)
			{ 	
				// The radius grows by the retry count and is never reset, so growth builds up
				// across rejections and across candidates. Three rejected samples in a row widen
				// it by 1+2+3 = 6 pixels, and the next candidate starts from that wider value.
				tope=tope+intentos;
				
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
				
				zero=false;
				float anguloMuerto=0;
				
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
				
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
				
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
					
				pensar=false;	
				
				// Three cases handle the ±180 wrap: the window crosses +180, crosses -180, or lies
				// fully inside. With a segment angle of 170 and a half-width of 30, accepted
				// directions are above 140 or below -160.
				if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
				{
					pensar=true;
				}		
				if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
				{
					pensar=true;
				}
				
				if(pensar==true)
				{
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
						
					if(sideC<150)
					{
						// Closeness bonus inside 150 pixels: a sample on the centre adds 5, and
						// one 90 pixels off adds 2.
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/30);	
					}
							
					// anguloDesv is shared by all batches. The first batch tests with a half-width
					// of 180. After any accepted candidate it is left at 30, so the second and
					// third batches test with 30. If the first batch accepts none, the second
					// starts with 180.
					anguloDesv=70;
							
					if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+1;
					}	
					if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+1;
					}	
					if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+1;
					}
					
					anguloDesv=30;
							
					if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+3;
					}	
					if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+3;
					}	
					if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+3;
					}
					
					// Reachability weights rise for targets further ahead: 3 or 2 here, 4 or 3 in
					// the second batch, 12 or 6 in the third, and 30 or 10 in the fourth.
					if(alcanzo1==true)
					{
						valorTiro[j] = valorTiro[j]+3;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+2;
					}
						
					j++;
					intentos=0;
				}
				else
				{	
					// A candidate gets at most 20 samples. On the 20th rejection its slot is
					// skipped with the last rejected point still stored and a score of 0, and the
					// distance bonuses below only apply to positive scores.
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}
			}
			
			//Comprobar que el 2º objetivo es alcanzable
			boolean alcanzo2=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo2].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo2==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo2=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo2==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo2=false;
				}
			}
			
			// If the second target is blocked, this batch samples around the first target instead.
			// The third and fourth batches fall back by one target in the same way.
			pos=objetivo2;
			if(alcanzo2==false)
			{
				pos=objetivo1;
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			intentos=0;
			
			//Candidatos 14-27: alrededor del 2º objetivo
			while(j<28)	
			{
				tope=tope+intentos;
							
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
							
				zero=false;
				float anguloMuerto=0;
					
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
						
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
						
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
							
				pensar=false;
							
				if(anguloObj23+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj23-anguloDesv<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
				{
					pensar=true;
				}	
				if(anguloObj23+anguloDesv<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv && anguloMuerto < anguloObj23+anguloDesv)
				{
					pensar=true;
				}
						
				if(pensar==true)
				{				
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
							
					if(sideC<150)
					{
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/28);
					}
							
					float anguloDesv2=70;
							
					if(anguloObj23+anguloDesv2>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+6;
					}	
					if(anguloObj23-anguloDesv2<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+6;
					}	
					if(anguloObj23+anguloDesv2<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv2 && anguloMuerto < anguloObj23+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+6;
					}
					
					anguloDesv=30;
							
					if(anguloObj23+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj23-anguloDesv<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj23+anguloDesv<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv && anguloMuerto < anguloObj23+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+9;
					}
							
					if(alcanzo2==true)
					{
						valorTiro[j] = valorTiro[j]+4;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+3;
					}
							
					j++;
					intentos=0;
				}
				else
				{	
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}	
			}
			
			//Comprobar que el 3er objetivo es alcanzable
			boolean alcanzo3=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo3].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo3==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo3=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo3==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo3=false;
				}
			}
			
			pos=objetivo3;
			if(alcanzo3==false)
			{
				pos=objetivo2;
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			intentos=0;
			
			//Candidatos 28-39: alrededor del 3er objetivo
			while(j<40)	
			{
				tope=tope+intentos;
								
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
								
				zero=false;
				float anguloMuerto=0;
									
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
							
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
							
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
								
				pensar=false;
								
				if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
				{
					pensar=true;
				}	
				if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
				{
					pensar=true;
				}
							
				if(pensar==true)
				{
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
									
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
								
					if(sideC<150)
					{
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/30);
					}
									
					// These three checks repeat the acceptance test with the same half-width, and
					// the three cases exclude one another, so every accepted candidate in this
					// batch collects the +9 exactly once.
					if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+9;
					}
						
					anguloDesv=30;
									
					if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+13;
					}	
					if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+13;
					}		
					if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+13;
					}
							
					if(alcanzo3==true)
					{
						valorTiro[j] = valorTiro[j]+12;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+6;
					}
									
					j++;
					intentos=0;
				}
				else
				{	
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}	
			}
									
			//Comprobar que el 4º objetivo es alcanzable
			boolean alcanzo4=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo4].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo4].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo4==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo4=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo4==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo4=false;
				}
			}
			
			pos=objetivo4;
			if(alcanzo4==false)
			{
				pos=objetivo3;
				
				if(pos<0)
				{
					pos=0;
				}
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			if(tope<40)
			{
				tope=40;
			}
			
			//Candidatos 40-49: alrededor del 4º objetivo
			for(int i=40; i<50; i++)
			{				
				if(i%3==0)
				{
					this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
				}
				else
				{
					this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
					
					// Each coordinate is resampled only once, so a value under 20 can remain.
					// Every third index (42, 45, 48) skips this check.
					if(this.targetX[i]<20)
					{
						this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					}
					
					if(this.targetY[i]<20)
					{
						this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
					}
				}
					
				// These nested bonuses add up only while every nearer target is also blocked. With
				// all four blocked they give 1+1+3+4 = 9 on top of the base 10.
				if(alcanzo4==false)
				{
					valorTiro[i] = valorTiro[i]+1;
					
					if(alcanzo3==false)
					{
						valorTiro[i] = valorTiro[i]+1;
						
						if(alcanzo2==false)
						{
							valorTiro[i] = valorTiro[i]+3;
							
							if(alcanzo1==false)
							{
								valorTiro[i] = valorTiro[i]+4;
							}
						}
					}
				}
					
				float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[i]);
				float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[i]);
							
				float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
				
				if(sideC<150)
				{
					valorTiro[i]+=Math.round((150-Math.abs(sideC))/27);
				}
				
				// Either branch adds 30, so reachability alone decides between the 30 and 10 base.
				if(alcanzo4==true)
				{
					if(Math.abs(pendiente)>3)
					{
						valorTiro[i]+=30;
					}
					else
					{
						valorTiro[i]+=30;
					}
				}
				else
				{
					valorTiro[i]+=10;
				}
			}
			
			//Lado1obj1
			zero=false;
			
			// The y difference is taken as centre minus point, the reverse of the x difference.
			if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo1].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo1].getPunto1().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo1].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto1().getY(), etapa.getObjetivos()[objetivo1].getPunto1().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			int desvX=(int) Math.round((25)*Math.cos(angulo));
			int desvY=(int) Math.round((25)*Math.sin(angulo));
			
			// Edge candidates: four per side for targets 1 and 2, and three per side for target 3.
			// Each is jittered -15 to 14 pixels around the edge point plus the offset. The dir
			// chosen earlier adds a bonus to one side: dir 0 favours Punto1 and dir 2 favours
			// Punto2.
			for(int i=50; i<54; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo1].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo1].getPunto1().getY();
						
				valorTiro[i] = valorTiro[i]+3;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+3;
				}
			}
			
			//Lado2obj1
			zero=false;
			
			if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo1].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo1].getPunto2().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo1].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto2().getY(), etapa.getObjetivos()[objetivo1].getPunto2().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
			
			for(int i=54; i<58; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo1].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo1].getPunto2().getY();
						
				valorTiro[i] = valorTiro[i]+3;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+3;
				}
			}
			
			//Lado1obj2
			zero=false;
				
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo2].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPunto1().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo2].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto1().getY(), etapa.getObjetivos()[objetivo2].getPunto1().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=58; i<62; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo2].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo2].getPunto1().getY();
							
				valorTiro[i] = valorTiro[i]+5;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+6;
				}
			}
			
			//Lado2obj2
			zero=false;
				
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo2].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPunto2().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo2].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto2().getY(), etapa.getObjetivos()[objetivo2].getPunto2().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=62; i<66; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo2].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo2].getPunto2().getY();
							
				valorTiro[i] = valorTiro[i]+5;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+6;
				}
			}
			
			//Lado1obj3
			zero=false;
				
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo3].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPunto1().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo3].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto1().getY(), etapa.getObjetivos()[objetivo3].getPunto1().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=66; i<69; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo3].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo3].getPunto1().getY();
							
				valorTiro[i] = valorTiro[i]+6;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+7;
				}
			}
			
			//Lado2obj3
			zero=false;
		
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo3].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPunto2().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo3].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto2().getY(), etapa.getObjetivos()[objetivo3].getPunto2().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=69; i<72; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo3].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo3].getPunto2().getY();
							
				valorTiro[i] = valorTiro[i]+6;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+7;
				}
			}
	
			float sideA=0;
			float sideB=0;
			float sideC=0;
			float distance=0;
			
			//Puntuar cada candidato segun la distancia al jugador
			for(int i=0; i<72;i++)
			{ 										
				zero=false;
						
				if(this.targetY[selectTiro]-y==0)
				{
					if(this.targetX[selectTiro]>x)
					{
						angulo=180;
					}
					else
					{
						angulo=(float)0.1;
					}
					zero=true;
				}
					
				if(x-this.targetX[selectTiro]==0)
				{
					if(this.targetY[selectTiro]>y)
					{
						angulo=90;
					}
					else
					{
						angulo=-90;
					}
				 	    
					zero=true;
				}
						
				if(zero==false)
				{
					angulo = (float)Math.toDegrees(Math.atan2(this.targetY[selectTiro]-y, x-this.targetX[selectTiro]));
				}
								
				cuentaLineaTiro(i, this.targetX[i],this.targetY[i], angulo, jugadorFuera);
					
				sideA=Math.abs(x-this.targetX[i]);
				sideB=Math.abs(y-this.targetY[i]);
				sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
				distance=sideC;
					
				// Upper bound of the distance window used by the bonuses below.
				int coefDist=400;
					
				// When target 1 is blocked, only candidates 60-100 pixels away with a positive
				// score get a bonus, of at most round(99/30) = 3.
				if(alcanzo1==false)
				{
					if(sideC>60 && sideC<100 && valorTiro[i]>0 && alcanzo1==false)
					{
						valorTiro[i]+=Math.round(sideC/30);
					}	
				}
				else
				{
					// Edge candidates 50-57 of target 1 get no general distance bonus while target
					// 1 is reachable. At 300 pixels with no shots out, 300/35 rounds to 9 and
					// 300/80 to 4. When all four targets are reachable another 4 is added, for 17
					// in total.
					if(i<50 || i>=58)
					{		
						if(sideC>60 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0 && alcanzo1==true)
						{
							valorTiro[i]+=Math.round(sideC/35);
						}
						
						if(sideC>60 && sideC<100 && valorTiro[i]>0 && fuerasSeguidos>=1 && alcanzo1==true)
						{
							valorTiro[i]+=Math.round(sideC/30);
						}
				
						if(sideC>=250 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos<2)
						{
							valorTiro[i]+=Math.round(sideC/80);
						}
					}
					
					if(alcanzo1==true && alcanzo2==true && alcanzo3==true && alcanzo4==false && sideC>=150 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0)
					{
						valorTiro[i]+=Math.round(sideC/90);
					}
					
					if(alcanzo1==true && alcanzo2==true && alcanzo3==true && alcanzo4==true && sideC>=200 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0)
					{
						valorTiro[i]+=Math.round(sideC/80);
					}
				}
			}
				
			int selectBorrado=-1;
			int valorMayorBorrado=-100;
				
			// Strict > keeps the lowest index on ties. Starting at -100 means a candidate is found
			// unless every score is -100 or lower.
			for(int i=0; i<72; i++)
			{
				if(valorTiro[i]>valorMayorBorrado)
				{
					selectBorrado=i;
					valorMayorBorrado=valorTiro[i];
				}
			}
			
			//Tras tiros fuera se descarta el mejor candidato
			if(fuerasSeguidos>0)
			{
				if(selectBorrado>=0)
				{				
					valorTiro[selectBorrado]=-50;
				}
			}
		
			int valorMayor=-100;
						
			// Same tie rule as above. If nothing beats -100, selectTiro keeps its initial 0.
			for(int i=0; i<72; i++)
			{
				if(valorTiro[i]>valorMayor)
				{
					selectTiro=i;
					valorMayor=valorTiro[i];	
				}
			}
		
			sideA=Math.abs(x-this.targetX[selectTiro]);
			sideB=Math.abs(y-this.targetY[selectTiro]);
			distance=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
			
		    // Long shots (over 250 pixels with a best score above 10) always use near-full force.
		    // Only this path can show the NITRO text and set tiroBanana.
		    if(distance>250 && valorMayor>10)
			{
				boolean shotBanana=false;
				
				// For the current turn's piece, more than 2 bananas always allows nitro. One or
				// two allow it when objetivoLanzando+9 exceeds getNumObjetivos, and otherwise on a
				// 1-in-3 draw. With 20 objectives and objetivoLanzando 12, 21 > 20, so it is
				// allowed.
				if(turno==2 && bananasFuera[chapaSelectFuera]>2)
				{
					shotBanana=true;
				}
				
				if(turno==2 && bananasFuera[chapaSelectFuera]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(turno==3 && bananasLocal2[chapaSelectCasa2]>2)
				{
					shotBanana=true;
				}

				if(turno==3 && bananasLocal2[chapaSelectCasa2]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}

				if(turno==4 && bananasFuera2[chapaSelectFuera2]>2)
				{
					shotBanana=true;	
				}
				
				if(turno==4 && bananasFuera2[chapaSelectFuera2]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(turno==5 && bananasFuera3[chapaSelectFuera3]>2)
				{
					shotBanana=true;
				}
				
				if(turno==5 && bananasFuera3[chapaSelectFuera3]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(valorTiro[selectTiro]<2)
				{
					shotBanana=false;	
				}
				
				// This branch needs a distance above 350, so distance/350 always exceeds 1. The
				// cap therefore always applies and, as in the other branch, the force ends in
				// [0.99, 1).
				if(distance>350 && shotBanana)
				{	
					// Shows the Spanish text when the device language is Spanish.
					if(Locale.getDefault().getLanguage().equals("es"))
					{
						textoInfo.setText("¡NITRO!");
					}
					else
					{
						textoInfo.setText("NITRO!");
					}
										
					textoInfo.setColor(Color.YELLOW);
					
					// Centres the text horizontally on x 500.
					textoInfo.setPosition(500.0f-textoInfo.getWidth()/2, 50);
					quitarInfo=1;
					textoInfo.setVisible(true);
					
					tiroBanana=true;
					
					selShotBanana.setVisible(true);
					
					fuerza=distance/350f;
					
					if(fuerza>1)
					{
						fuerza=randRange(0.99f,1);
					}	
				}
				else
				{
					fuerza=randRange(0.99f,1);
				}
			}
			else
			{
				// Order matters, because the last test overrides the others. Any pendiente of 0 or
				// more ends with divisor 275, so distance 220 gives 0.8. A pendiente of exactly
				// -10 matches none of the tests and leaves fuerza at 0, which the floor below
				// raises to 0.08.
				if(pendiente>10)
				{
					fuerza=distance/245f;
				}
				
				if(pendiente>0 && pendiente<10)
				{
					fuerza=distance/260f;
				}
				
				if(pendiente<-10)
				{
					fuerza=distance/295f;
				}
				
				if(pendiente<0 && pendiente>-10)
				{
					fuerza=distance/285f;
				}
				
				if(pendiente>=0)
				{
					fuerza=distance/275f;
				}
			}
			
			if(visitantes[chapaSelectFuera].getEfecto()!=2)
			{
			}
		
		 	zero=false;
		 	
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()==0)
			{
				anguloObj12=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				anguloObj12=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()==0)
			{
				anguloObj23=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				anguloObj23=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()==0)
			{
				anguloObj34=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				anguloObj34=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			// This second pass changes only efecto, never dir. When the first two magnitudes rise,
			// a strict rise sets the curve, and a 1-in-3 draw can set it anyway. All other cases
			// keep the first pass's choice.
			if(Math.abs(anguloObj12)<Math.abs(anguloObj23))
			{
				if(Math.abs(anguloObj23)<Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
					}
					else
					{
						efecto=1;
					}
				}
				
				int tercio=rand.nextInt(3);
				
				if(tercio==0)
				{
					if(anguloObj12<0)
					{
						efecto=3;
					}
					else
					{
						efecto=1;
					}
				}
			}
					
			// Floor for weak shots: distance 10 over 275 gives 0.036, which is raised to 0.08.
			// Values from 0.05 up to 0.08 are kept as they are.
			if(fuerza<0.05f)
			{
				fuerza=0.08f;
			}
	
			zero=false;
					
			// Direction to the chosen target, with x taken as shooter minus target. A horizontal
			// target to the right gives 180 and one to the left gives 0.1. A vertical target gives
			// 90 when it has the greater y, otherwise -90.
			if(this.targetY[selectTiro]-y==0)
			{
				if(this.targetX[selectTiro]>x)
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
					
				zero=true;
			}
				
			if(x-this.targetX[selectTiro]==0)
			{
				if(this.targetY[selectTiro]>y)
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				
				zero=true;
			}
					
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(this.targetY[selectTiro]-y, x-this.targetX[selectTiro]));
			}
			
			vectorX=(float) (fuerza*Math.cos((float) Math.toRadians(angulo)));
			vectorY=(float) (-fuerza*Math.sin((float) Math.toRadians(angulo)));
				
			if(angulo<0)
			{
				vectorY=Math.abs(vectorY);
			}
		}
						
		// efecto is reassigned above, so the anonymous class needs this unchanging copy.
		int eff=efecto;
		float xSeconds = 1.5f;
		boolean repeat=false;
		
		// The timer is scheduled on every call, even when planning was skipped. If that happens
		// with the match over and no shot taken yet, it fires the vector already stored, with
		// efecto 2.
		TimerHandler espera1t = new TimerHandler(xSeconds, repeat, new ITimerCallback() 
		{
			         		int effect;
			         		float vX;
			         		float vY;
			         		
			         		{
			         			// The initializer copies vectorX and vectorY when the timer is
			         			// created, so writes to those fields before it fires do not change
			         			// this shot. The callback writes them back just before jumpFace.
			         			effect=eff;
			         			vX=vectorX;
			         		 	vY=vectorY;
			         		}

			         		@Override
			         		public void onTimePassed(TimerHandler pTimerHandler) 
			         		{
			         			// Ensures only one shot fires: the first callback sets haTirado,
			         			// so any other pending timers do nothing. It also resets espera
			         			// and clears readyToShot.
			         			if(haTirado==false)
			         			{
									haTirado=true;
									pulsoShot=true;
									espera=0;
									readyToShot=false;
									
									vectorX=vX;
									vectorY=vY;
									jumpFace(effect);
								
									if(turno==2)
									{	
										lanzando2=true;
									}
									
									if(turno==3)
									{	
										lanzando3=true;
									}
									
									if(turno==4)
									{	
										lanzando4=true;
									}
									
									if(turno==5)
									{	
										lanzando5=true;
									}
									
			         			}
			         		}
			         	});

		mScene.registerUpdateHandler(espera1t);
	}
	
	/**
	 * Uniform in [min, max), since Math.random never returns 1.
	 */
	private float randRange(float min, float max) 
	{
        return (float) Math.random() * (max - min) + min;
    }

	// Scores the candidate shot "prueba" for the piece whose turn it is,
	// adjusting targetX/targetY and valorTiro for that candidate.
	private void cuentaLineaTiro(int prueba, float targetXNew, float targetYNew,
			float angulo,boolean estaFuera) {
		// desecha carries over from the retry loop. If it is still true after the loop, the shot
		// counts as discarded and every piece and side-line check below is skipped.
		boolean desecha = false;
		// x, y is a 14 unit offset along angulo. x2, y2 hold the same values and are applied at
		// the target end of each line.
		float x = (float) (14 * Math.cos(angulo));
		float y = (float) (14 * Math.sin(angulo));
		float x2 = (float) (14 * Math.cos(angulo));
		float y2 = (float) (14 * Math.sin(angulo));
		Random s = new Random();
		float anguloVar;
		// anguloVar is angulo shifted by a whole number from -10 to +9. x3, y3 use a 17 unit
		// radius and only bend the end of the lower line.
		anguloVar = s.nextInt(20) + angulo - 10;
		float x3 = (float) (17 * Math.cos(anguloVar));
		float y3 = (float) (17 * Math.sin(anguloVar));
			// The shooter's point is the sprite's x/y plus 26 on each axis. Targets taken from
			// other pieces below use getX() - 26 instead.
			float playerX = fuera[chapaSelectFuera].getX() + 26;
			float playerY = fuera[chapaSelectFuera].getY() + 26;
			int damage = 0;
			int posObjTirando = visitantes[chapaSelectFuera].getPosObjetivo();
			// Turns 2 to 5 take the shooter from fuera/visitantes, casa2/locales2,
			// fuera2/visitantes2 and fuera3/visitantes3. Any other turno keeps the fuera defaults
			// above with damage 0, so no damage bonus applies.
			if (turno == 2) {
				playerX = fuera[chapaSelectFuera].getX() + 26;
				playerY = fuera[chapaSelectFuera].getY() + 26;
				damage = visitantes[chapaSelectFuera].getDamage();
			}
			if (turno == 3) {
				playerX = casa2[chapaSelectCasa2].getX() + 26;
				playerY = casa2[chapaSelectCasa2].getY() + 26;
				damage = locales2[chapaSelectCasa2].getDamage();
				posObjTirando = locales2[chapaSelectCasa2].getPosObjetivo();
			}
			if (turno == 4) {
				playerX = fuera2[chapaSelectFuera2].getX() + 26;
				playerY = fuera2[chapaSelectFuera2].getY() + 26;
				posObjTirando = visitantes2[chapaSelectFuera2].getPosObjetivo();
				damage = visitantes2[chapaSelectFuera2].getDamage();
			}
			if (turno == 5) {
				playerX = fuera3[chapaSelectFuera3].getX() + 26;
				playerY = fuera3[chapaSelectFuera3].getY() + 26;
				damage = visitantes3[chapaSelectFuera3].getDamage();
				posObjTirando = visitantes3[chapaSelectFuera3].getPosObjetivo();
			}

			int cont=0;
			Line lineaJug = new Line(playerX, playerY, targetXNew + x2,
					targetYNew - y2, this.getVertexBufferObjectManager());
			Random r = new Random();
			// Up to five attempts to find a target that is not blocked
			while(cont <5){
				cont++;
				Line lineaJug2 = new Line(playerX, playerY, targetX[prueba] + x2,
						targetY[prueba] - y2, this.getVertexBufferObjectManager());
				lineaJug2.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaJug2.collidesWith(paredesIzq[i])) {
						if(!estaFuera){
							desecha=true;
						}
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaJug2.collidesWith(paredesDer[i])) {
						if(!estaFuera){
							desecha=true;
						}
					}
				}
				// Player1 contra numChapas
				for (int i = 0; i < numChapas; i++) {
					if (lineaJug.collidesWith(casa[i])) {
						desecha = true;

					}
				}

				for (int i = 0; i < numObjetos; i++) {
					if (lineaJug.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 4)
							 desecha = true;
					} // Ya se encontro objeto
				} // Busqueda de objetos
				
				// A candidate still blocked after the fifth attempt loses 250 here. Because
				// desecha stays true, it also skips all later scoring and loses another 150 at the
				// end: 400 in total, or 550 if the 32x32 box is rejected as well.
				if(desecha && cont==5)
					valorTiro[prueba]=valorTiro[prueba]-250;
				
				// A blocked attempt picks a new target by a whole number from -10 to +9 around
				// targetXNew/targetYNew, not around the previous try, so retries never drift
				// further than that. Example: targetXNew 200 gives a new targetX from 190 to 209.
				if(desecha){
					desecha=false;
					targetX[prueba] = r.nextInt(20) + targetXNew - 10;
					targetY[prueba] = r.nextInt(20) + targetYNew - 10;
					// After the fifth failure desecha is set again, so the blocked state survives
					// the loop exit.
					if(cont==5)
			  			 desecha=true;
					}
				else{
					// Setting cont to 5 ends the loop on the first clear attempt and keeps the
					// target that passed.
					cont=5;
					lineaJug = new Line(playerX, playerY, targetX[prueba] + x2,
							targetY[prueba] - y2, this.getVertexBufferObjectManager());
				}
			}
			lineaJug = new Line(playerX, playerY, targetX[prueba] + x2,
					targetY[prueba] - y2, this.getVertexBufferObjectManager());
			
			// The 32x32 box spans targetX - 16 to targetX + 16 around the chosen target. Only
			// walls are tested against it, and only when estaFuera is false.
			Rectangle cuadroJug = new Rectangle(targetX[prueba] -16,
					targetY[prueba]-16, 32, 32, this.getVertexBufferObjectManager());
			//Validar cuadro
			boolean desechaCuadrado = false;

			for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
				if (cuadroJug.collidesWith(paredesIzq[i])) {
						if(!estaFuera)
						 desechaCuadrado = true;
				}
			}
			for (int i = 0; i < etapa.getNumParedesDer(); i++) {
				if (cuadroJug.collidesWith(paredesDer[i])) {
						if(!estaFuera)
							 desechaCuadrado = true;
				}
			}
			// Object effects here use the main line, not the box. Types 0 and 4 reject the target;
			// types 1, 2 and 3 add 3, 2 and 30.
			for (int i = 0; i < numObjetos; i++) {
				if (lineaJug.collidesWith(objetos[i])) {
					if (objetoTipo[i] == 0)
						desechaCuadrado = true;
					if (objetoTipo[i] == 1)
						valorTiro[prueba] = valorTiro[prueba] + 3;
					
					if (objetoTipo[i] == 2)
						valorTiro[prueba] = valorTiro[prueba] + 2;
					if (objetoTipo[i] == 3)
						valorTiro[prueba] = valorTiro[prueba] + 30;
					if (objetoTipo[i] == 4) {
						desechaCuadrado = true;
					}
				} // Ya se encontro objeto
			} // Busqueda de objetos
			// choques counts hits on non-teammate pieces along the main line. Each hit rolls ale
			// in 0..choques+9, so later hits are less likely to redirect. For ale < 2 the first
			// hit has 2 chances in 11 and the fourth 2 in 14.
			int choques=0;
			// A rejected box costs 150 here and another 150 in the final else, 300 in total.
			if(desechaCuadrado){
				valorTiro[prueba]=valorTiro[prueba]-150;
				desecha=true;
			}
			if (!desecha) {
				// Player1 contra numChapas
				for (int i = 0; i < numChapas; i++) {
					if (lineaJug.collidesWith(casa[i])) {
						choques++;
						int ale=r.nextInt(choques+10);
						if(ale<2){
							 // The target moves near the blocking home piece: getX() - 26 + 25 +
							 // nextInt(50) lands from getX() - 1 to getX() + 48. ale values 2 and
							 // 3 leave both target and score alone.
							 targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
							 targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
						}
						if(ale>3){
							valorTiro[prueba] = valorTiro[prueba] - 7;
						}
						// A home piece whose posObjetivo exceeds the shooter's by more than 2 also
						// becomes the target when ale > 6. That roll has already paid the 7 point
						// penalty above. locales must line up index by index with casa.
						if((posObjTirando+2<locales[i].getPosObjetivo())&&ale>6){
							 targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
							 targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
						}
					}
				}
				if (turno == 2) {
					// Teammate rule: the shooter itself is skipped. A teammate with a lower
					// posObjetivo becomes the new target 2 times in 3 (rango 0 or 1 out of 0..2).
					// Teammate hits never add to choques.
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								// Si es atacante busco adelante
								if (visitantes[chapaSelectFuera]
										.getPosObjetivo() > visitantes[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera[i].getX() - 26;
										targetY[prueba] = fuera[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							// Against the other away teams, ale 0..3 moves the target and higher
							// values cost 6, so every hit has exactly one effect.
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								// Si es atacante busco adelante
								if (locales2[chapaSelectCasa2]
										.getPosObjetivo() > locales2[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = casa2[i].getX() - 26;
										targetY[prueba] = casa2[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 7;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							// On turn 4, ale == 2 neither moves the target nor costs points. A
							// value of 3 costs 6 and higher values cost 4.
							if(ale==3)valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 5;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								// Si es atacante busco adelante
								if (visitantes2[chapaSelectFuera2]
										.getPosObjetivo() > visitantes2[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera2[i].getX() - 26;
										targetY[prueba] = fuera2[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<3){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 5;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							// Turn 5 rolls casa2 and fuera2 hits over choques+15 values, which
							// lowers the chance of a redirect. Here ale 3 both redirects and costs
							// 6.
							int ale=r.nextInt(choques+15);
							if(ale<4){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 5;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								// Si es atacante busco adelante
								if (visitantes3[chapaSelectFuera3]
										.getPosObjetivo() > visitantes3[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera3[i].getX() - 26;
										targetY[prueba] = fuera3[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+15);
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
				}
				// Crossing four or more pieces sets the score to exactly 0. This throws away every
				// bonus and penalty gathered so far, including the object bonuses added above.
				if (choques >= 4)
					valorTiro[prueba] = 0;
			}
			// Four offset lines around the main path are scored one after another and
			// independently. An obstacle crossed by several of them is charged once for each line.
			if (!desecha) {
				
				// Envia en la izquierda
				Line lineaIzq = new Line(playerX - y, playerY - x,
						targetX[prueba] - y2, targetY[prueba] - x2,
						this.getVertexBufferObjectManager());
				// The left line is shifted by (-y, -x) at both ends and the right line by (+y,
				// +x), so they run on either side of the path. Only these two are tested against
				// fuerasIzq and fuerasDer.
				lineaIzq.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaIzq.collidesWith(paredesIzq[i])) {
						// A wall hit costs 45, a net 25 when estaFuera. A fuerasIzq or fuerasDer
						// hit costs 25, a net 5 when estaFuera.
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaIzq.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumIzq(); i++) {
					if (lineaIzq.collidesWith(fuerasIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumDer(); i++) {
					if (lineaIzq.collidesWith(fuerasDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}

				for (int i = 0; i < numObjetos; i++) {
					if (lineaIzq.collidesWith(objetos[i])) {
						// The damage thresholds are separate ifs, so they add up. Damage 80 gives
						// 25+10+5+4 = 44 on type 0 and 50+20+10+5 = 85 on type 2. Damage 40 gives
						// 9 and 15, and damage 15 or less gives nothing.
						if (objetoTipo[i] == 0){
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1)
							valorTiro[prueba] = valorTiro[prueba] + 10;
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				// Home pieces cost 6 on the left line and 4 on the other side lines. The shooter's
				// own selected piece is never charged.
				for (int i = 0; i < numChapas; i++) {
					if (lineaIzq.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 6;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}

				// Envia arriba
				Line lineaArr = new Line(playerX + x, playerY - y, targetX[prueba]
						+ x2, targetY[prueba] - y2, this
						.getVertexBufferObjectManager());
				// The upper line starts offset by (+x, -y) and ends at the same point as the main
				// line.
				lineaArr.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaArr.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaArr.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < numObjetos; i++) {
					if (lineaArr.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				for (int i = 0; i < numChapas; i++) {
					if (lineaArr.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				// Envia a la derecha
				Line lineaDer = new Line(playerX + y, playerY + x, targetX[prueba]
						+ y2, targetY[prueba] + x2, this
						.getVertexBufferObjectManager());
				lineaDer.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaDer.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaDer.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumIzq(); i++) {
					if (lineaDer.collidesWith(fuerasIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumDer(); i++) {
					if (lineaDer.collidesWith(fuerasDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < numObjetos; i++) {
					if (lineaDer.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} 
				}
				for (int i = 0; i < numChapas; i++) {
					if (lineaDer.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}

				// Envia abajo
				Line lineaAba = new Line(playerX - x, playerY + y,
						targetX[prueba] + x3, targetY[prueba] - y3, this
								.getVertexBufferObjectManager());
				// The lower line ends at the anguloVar offset, which is drawn again on each call.
				// Its score can differ between calls for the same target.
				lineaAba.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaAba.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaAba.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}

				for (int i = 0; i < numObjetos; i++) {
					if (lineaAba.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				for (int i = 0; i < numChapas; i++) {
					if (lineaAba.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
			} 
		else {
			// Tiro desechado
			valorTiro[prueba] = valorTiro[prueba] - 150;
		}

	}

	
	public void initSombra() {
		// The 192×192 shadow at scale 0.7 is drawn around the selected piece. It starts hidden and
		// shows once the knob moves.
		sombra = new Sprite(100, 100,192,192, sombraTextureRegion,
				getVertexBufferObjectManager());
		sombra.setScale(0.7f);
		sombra.setColor(1, 0, 0, 0.9f);
		mScene.registerTouchArea(sombra);
		sombra.setVisible(false);
		mScene.attachChild(sombra);
	}

	private void initOnScreenControls() {
		// A new control starts unarmed, so a release needs a fresh deflection first.
		readyToShot = false;
		float x = 0;
		float y = 600 - this.mOnScreenControlBaseTextureRegion.getHeight();

		// turno picks one of five piece sets by the selected index. Any value outside 1..5 leaves
		// the control at x 0, with y above the bottom of a 600-high area.
		if (turno == 1) {
			// The control is placed 32 up and left of the piece position. The shadow uses 64.
			x = casa[chapaSelectCasa].getX() - 32;
			y = casa[chapaSelectCasa].getY() - 32;
		}
		if (turno == 2) {
			x = fuera[chapaSelectFuera].getX() - 32;
			y = fuera[chapaSelectFuera].getY() - 32;
		}

		if (turno == 3) {
			x = casa2[chapaSelectCasa2].getX() - 32;
			y = casa2[chapaSelectCasa2].getY() - 32;
		}
		if (turno == 4) {
			x = fuera2[chapaSelectFuera2].getX() - 32;
			y = fuera2[chapaSelectFuera2].getY() - 32;
		}
		if (turno == 5) {
			x = fuera3[chapaSelectFuera3].getX() - 32;
			y = fuera3[chapaSelectFuera3].getY() - 32;
		}
		// 0.1 is the time in seconds between control updates.
		this.analogOnScreenControl = new AnalogOnScreenControl(x, y,
				this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegion, 0.1f, this
						.getVertexBufferObjectManager(),
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						if (!enMovimiento) {
							sombra.setVisible(true);
						}
						
						// This overrides the enMovimiento check above. The shadow ends up hidden
						// while any turn's lanzando flag is set, and shown otherwise.
						if (lanzando1 || lanzando2 || lanzando3 || lanzando4 || lanzando5) {
							sombra.setVisible(false);
						} else {
							sombra.setVisible(true);
						}
						
						final Vector2 velocity = Vector2Pool.obtain(
								pValueX * 5, pValueY * 5);
						Vector2Pool.recycle(velocity);

						// 0 rad when the knob lies along +y. (1, 0) gives -π/2, which is -90°.
						final float rotationInRad = (float) Math.atan2(
								-pValueX, pValueY);

						if (!tiroBanana) {
							Color c = new Color(1, 1, 1);
							boolean tioMazo = false;
							float x = 0, y = 0;

							if (turno == 1) {
								sombra.setPosition(casa[chapaSelectCasa]
										.getX() - 64,
										casa[chapaSelectCasa].getY() - 64);

								x = casa[chapaSelectCasa].getX() + 32;
								y = casa[chapaSelectCasa].getY() + 32;
								c = clubLocal.getColor1();
								if (locales[chapaSelectCasa].getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 2) {
								sombra.setPosition(fuera[chapaSelectFuera]
										.getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
								x = fuera[chapaSelectFuera].getX() + 32;
								y = fuera[chapaSelectFuera].getY() + 32;
								c = clubFuera.getColor1();

								if (visitantes[chapaSelectFuera].getDamage() == 100)
									tioMazo = true;
							}

							if (turno == 3) {
								sombra.setPosition(casa2[chapaSelectCasa2]
										.getX() - 64,
										casa2[chapaSelectCasa2].getY() - 64);

								x = casa2[chapaSelectCasa2].getX() + 32;
								y = casa2[chapaSelectCasa2].getY() + 32;
								c = clubLocal2.getColor1();
								if (locales2[chapaSelectCasa2].getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 4) {
								sombra.setPosition(fuera2[chapaSelectFuera2]
										.getX() - 64,
										fuera2[chapaSelectFuera2].getY() - 64);

								x = fuera2[chapaSelectFuera2].getX() + 32;
								y = fuera2[chapaSelectFuera2].getY() + 32;
								c = clubFuera2.getColor1();
								if (visitantes2[chapaSelectFuera2]
										.getDamage() == 100)
									tioMazo = true;
							}
							if (turno == 5) {
								sombra.setPosition(fuera3[chapaSelectFuera3]
										.getX() - 64,
										fuera3[chapaSelectFuera3].getY() - 64);

								x = fuera3[chapaSelectFuera3].getX() + 32;
								y = fuera3[chapaSelectFuera3].getY() + 32;
								c = clubFuera3.getColor1();
								if (visitantes3[chapaSelectFuera3]
										.getDamage() == 100)
									tioMazo = true;
							}

							// Knob deflection length, from 0 at rest to 1 at full pull. For
							// example, (0.3, 0.4) gives 0.5.
							float adapta = (float) Math.sqrt(pValueX
									* pValueX + pValueY * pValueY);
							sombra.setColor(adapta, 1 - (5 * adapta / 6), 0,
									0.8f);

							if (alLadoCompy) {
								sombra.setColor(c);
							}
							if (tioMazo) {
								Color c2 = new Color(Color.BLACK);
								sombra.setColor(c2);
							} else {
								// Red rises and green falls with the pull. adapta 0 gives (0, 1,
								// 0.05) and 0.6 gives (0.6, 0.5, 0.05). A piece with damage
								// exactly 100 is shown black instead.
								sombra.setColor(adapta, 1 - (5 * adapta / 6),
										0.05f, 0.8f);
							}

							sombra.setRotation(MathUtils
									.radToDeg(rotationInRad));

							// The release check must stay above the adapta < 0.05 reset below.
							// Releasing the knob reports adapta 0, which would otherwise clear
							// readyToShot before this test reads it, and no shot could ever fire.
							if (adapta == 0) {
								if (readyToShot) {
									if (!enMovimiento && !pulsoShot) {
										if (turno == 1 && !lanzando1) {
											casaBody[chapaSelectCasa]
													.setActive(true);
											// The camera follows the launched piece unless its
											// Acabo flag is set. The body is activated either way.
											if(!casaAcabo[chapaSelectCasa])
												mSmoothCamera.setChaseEntity(casa[chapaSelectCasa]);
											lanzando1 = true;
										}
										if (turno == 2 && !lanzando2) {
											if(!fueraAcabo[chapaSelectFuera]){
											mSmoothCamera.setChaseEntity(fuera[chapaSelectFuera]);
											}
											fueraBody[chapaSelectFuera]
													.setActive(true);
											lanzando2 = true;
										}
										if (turno == 3 && !lanzando3) {
											casaBody2[chapaSelectCasa2]
													.setActive(true);
											if(!casaAcabo2[chapaSelectCasa2])
												mSmoothCamera.setChaseEntity(casa2[chapaSelectCasa2]);
											lanzando3 = true;
										}
										if (turno == 4 && !lanzando4) {
											lanzando4 = true;
											if(!fueraAcabo2[chapaSelectFuera2]){
											mSmoothCamera.setChaseEntity(fuera2[chapaSelectFuera2]);
											}
											fueraBody2[chapaSelectFuera2]
													.setActive(true);
										}
										if (turno == 5 && !lanzando5) {
											lanzando5 = true;
										if(!fueraAcabo3[chapaSelectFuera3]){
											mSmoothCamera.setChaseEntity(fuera3[chapaSelectFuera3]);
											}
											fueraBody3[chapaSelectFuera3]
													.setActive(true);
										}
										// In the normal shot only turns 1 and 2 call jumpFace. The
										// banana branch calls it on every turn.
										if (turno == 1 || turno == 2){
											if (tiroSelect == 1)
												jumpFace(1);
											if (tiroSelect == 2)
												jumpFace(2);
											if (tiroSelect == 3)
												jumpFace(3);
										}
										sombra.setVisible(false);
										
									}
									// pulsoShot latches after the first armed release, so later
									// releases on this control leave every body untouched until
									// pulsoShot is cleared.
									if (!pulsoShot) {
										pulsoShot = true;
										readyToShot = false;
									}
								}
								sombra.setScale(0.2f);

							}
							// Only a deflection strictly between 0.05 and 0.5 arms the shot. A
							// pull of 0.5 or more leaves readyToShot as it was, and any value
							// under 0.05 disarms it.
							if (adapta > 0.05f && adapta < 0.5f) {
								readyToShot = true;
							}
							if (adapta < 0.05f) {
								readyToShot = false;
								// At 0.5 the normal shadow scales to 0.475. The banana branch adds
								// 0.3 instead of 0.2, giving 0.575.
								sombra.setScale(adapta * 0.55f + 0.2f);
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								if (readyToShot) {
									sombra.setScale(adapta * 0.55f + 0.2f);
									vectorX = pValueX;
									vectorY = pValueY;
								}
							}
							// Whatever the branches above did, the stored vector always ends as
							// the latest knob value.
							vectorX = pValueX;
							vectorY = pValueY;
						} // banana shot
						else {
							float x = 0, y = 0;
							if (turno == 1) {
								sombra.setPosition(casa[chapaSelectCasa]
										.getX() - 64,
										casa[chapaSelectCasa].getY() - 64);

								x = casa[chapaSelectCasa].getX() + 32;
								y = casa[chapaSelectCasa].getY() + 32;
							}
							if (turno == 2) {
								sombra.setPosition(fuera[chapaSelectFuera]
										.getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
								x = fuera[chapaSelectFuera].getX() + 32;
								y = fuera[chapaSelectFuera].getY() + 32;
							}
							if (turno == 3) {
								sombra.setPosition(casa2[chapaSelectCasa2]
										.getX() - 64,
										casa2[chapaSelectCasa2].getY() - 64);

								x = casa2[chapaSelectCasa2].getX() + 32;
								y = casa2[chapaSelectCasa2].getY() + 32;
							}
							if (turno == 4) {
								sombra.setPosition(fuera2[chapaSelectFuera2]
										.getX() - 64,
										fuera2[chapaSelectFuera2].getY() - 64);
								x = fuera2[chapaSelectFuera2].getX() + 32;
								y = fuera2[chapaSelectFuera2].getY() + 32;
							}
							if (turno == 5) {
								sombra.setPosition(fuera3[chapaSelectFuera3]
										.getX() - 64,
										fuera3[chapaSelectFuera3].getY() - 64);
								x = fuera3[chapaSelectFuera3].getX() + 32;
								y = fuera3[chapaSelectFuera3].getY() + 32;
							}

							float adapta = (float) Math.sqrt(pValueX
									* pValueX + pValueY * pValueY);

							if (turno == 1)
								sombra.setColor(clubLocal.getColor1());
							if (turno == 2)
								sombra.setColor(clubFuera.getColor1());
							if (turno == 3)
								sombra.setColor(clubLocal2.getColor1());
							if (turno == 4)
								sombra.setColor(clubFuera2.getColor1());
							if (turno == 5)
								sombra.setColor(clubFuera3.getColor1());

							sombra.setRotation(MathUtils
									.radToDeg(rotationInRad));

							if (adapta == 0) {
								if (readyToShot) {
									if (!enMovimiento && !pulsoShot) {
										if (turno == 1 && !lanzando1) {
											casaBody[chapaSelectCasa]
													.setActive(true);
											lanzando1 = true;
										}
										if (turno == 2 && !lanzando2) {
											lanzando2 = true;
											fueraBody[chapaSelectFuera]
													.setActive(true);
										}
										if (turno == 3 && !lanzando3) {
											casaBody2[chapaSelectCasa2]
													.setActive(true);
											lanzando3 = true;
										}
										if (turno == 4 && !lanzando4) {
											lanzando4 = true;
											fueraBody2[chapaSelectFuera2]
													.setActive(true);
										}
										if (turno == 5 && !lanzando5) {
											lanzando5 = true;
											fueraBody3[chapaSelectFuera3]
													.setActive(true);
										}
										if (tiroSelect == 1)
											jumpFace(1);
										if (tiroSelect == 2)
											jumpFace(2);
										if (tiroSelect == 3)
											jumpFace(3);
										sombra.setVisible(false);
										
									}
									if (!pulsoShot) {
										pulsoShot = true;
										readyToShot = false;
									}
								}
								sombra.setScale(0.2f);

							}
							if (adapta > 0.05f && adapta < 0.5f) {
								readyToShot = true;
							}
							if (adapta < 0.05f) {
								readyToShot = false;
								sombra.setScale(adapta * 0.55f + 0.3f);
								vectorX = pValueX;
								vectorY = pValueY;

							} else {
								if (readyToShot) {
									sombra.setScale(adapta * 0.55f + 0.3f);
									vectorX = pValueX;
									vectorY = pValueY;
								}
							}

							vectorX = pValueX;
							vectorY = pValueY;

						}
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {

					}
				});
		// Alpha blending lets the base fade. Base and knob are then hidden, and only the shadow
		// shows the aim.
		this.analogOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);
		this.analogOnScreenControl.getControlKnob().setVisible(false);
		this.analogOnScreenControl.refreshControlKnobPosition();

		mScene.setChildScene(analogOnScreenControl);

	}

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
	
	
	
	/**
	 * Takes every cap of the five groups (casa, fuera, casa2, fuera2, fuera3) off the scene. Each
	 * array must hold at least numChapas sprites.
	 */
	private void deleteChapas() 
	{
		for (int i = 0; i < numChapas; i++) 
		{
			// When tipoEtapa is 2, only the group whose number matches turno has its bodies
			// destroyed (casa 1, fuera 2, casa2 3, fuera2 4, fuera3 5). The other groups are only
			// detached. In any other stage every group loses its bodies.
			if(tipoEtapa==2 && turno==1 || tipoEtapa!=2) 
			{
				// Wherever this branch runs, the cap must still have a connector, because its body
				// is read straight away.
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.casa[i]);
				// The connector is unregistered before the body is destroyed, so nothing keeps
				// copying positions from a body that is gone.
				this.mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			// Touch areas and scene children are removed in every stage, whether or not a body was
			// destroyed.
			mScene.unregisterTouchArea(casa[i]);
			mScene.detachChild(casa[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==2 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector.getBody());
			}
			mScene.unregisterTouchArea(fuera[i]);
			mScene.detachChild(fuera[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==3 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugonPhysicsConnector2 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.casa2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector2);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector2.getBody());
			}
			mScene.unregisterTouchArea(casa2[i]);
			mScene.detachChild(casa2[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==4 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector2 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector2);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector2.getBody());
			}
			mScene.unregisterTouchArea(fuera2[i]);
			mScene.detachChild(fuera2[i]);
			
		}
		
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==5 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector3 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera3[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector3);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector3.getBody());
			}
			mScene.unregisterTouchArea(fuera3[i]);
			mScene.detachChild(fuera3[i]);
			
		}
		// Cleared only after all five groups have been handled.
		chapasCreadas=false;
}
	public void deletePase() 
	{
	}
	
	/**
	 * Builds one hidden flag per cap for each of the five clubs, then the team flags. The clubs
	 * must already be set. initChapasHud must run first, because the HUD cap arrays are
	 * re-attached at the end.
	 */
	private void initBanderas() 
	{
		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];


	  	for (int i = 0; i < numChapas; i++) 
    	{	    		
    		// getNac must give 0 to 15 here. Dividing by 4 picks one of the four flag textures and
    		// the remainder picks the frame inside it. For example, 9 gives texture index 2
    		// (flagCasa3TextureRegion) and frame 1. A value outside 0 to 15 matches no case and
    		// leaves the entry unset.
    		int nacionalidad= clubLocal.getNac(i);
    		int indiceBandera=Math.round(nacionalidad/4);

	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}	
			// The frame is fixed rather than animated, so the sprite shows a single flag.
			banderaJugCasa[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa[i]);
			// Every per-cap flag starts hidden at (64, 558) and is scaled by 1.6.
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);
    	}
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera[i].setScale(1.6f);
	    	banderaJugFuera[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera[i]);
			banderaJugFuera[i].setVisible(false);
    	}
	  	
	  	/************************ Banderas segundo partido **********************/
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    		
    		int nacionalidad= clubLocal2.getNac(i);
    		int indiceBandera=Math.round(nacionalidad/4);

	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}	
			banderaJugCasa2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
    	}
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera2.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera2[i].setScale(1.6f);
	    	banderaJugFuera2[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera2[i]);
			banderaJugFuera2[i].setVisible(false);
    	}
	  	
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera3.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera3[i].setScale(1.6f);
	    	banderaJugFuera3[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera3[i]);
			banderaJugFuera3[i].setVisible(false);
    	}
 	  	
	  	// All team flags share one texture region and the position (348, 558). Each one differs
	  	// only in the frame taken from getPosicionImBandera, so they overlap on screen at 0.9
	  	// alpha.
	  	banderaLocal = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaLocal.setAlpha(0.9f);
	  	banderaVisit.setAlpha(0.9f);
	  	
	  	banderaLocal.stopAnimation(clubLocal.getPosicionImBandera());
	    banderaVisit.stopAnimation(clubFuera.getPosicionImBandera());
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);
	  	
	  	

	  	banderaLocal2 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	    int PosPaisBandera2 = Math.round(clubFuera2.getEquipo()/4);
	  	banderaVisit2 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit2.stopAnimation(clubFuera2.getPosicionImBandera());
	  	banderaVisit2.setAlpha(0.9f);
		hud.attachChild(banderaVisit2);
	  	
	  	banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
	  	
	  	banderaVisit3 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit3.stopAnimation(clubFuera3.getPosicionImBandera());
	  	banderaVisit3.setAlpha(0.9f);
		hud.attachChild(banderaVisit3);
	      	
	  	banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
	  	
		
		// banderaLocal2 is attached after banderaVisit2 and banderaVisit3, so it is drawn above
		// them at the shared position.
		hud.attachChild(banderaLocal2);

		chapaTurnoL=2;
		// Re-attach the HUD caps so they are drawn above the flags
		for (int i=0;i<numChapas;i++)
		{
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
	 * Chooses the message by the default locale's language code: "es", "pt" and "fr" get their own
	 * text, and every other language gets the English one.
	 */
	private void ponerTexto(String TextoES,String TextoEN,String TextoFR,String TextoPT)
	{
		 if (Locale.getDefault().getLanguage().equals("es"))
		 {
			 textoInfo.setText(TextoES); 
	       }
		 else if(Locale.getDefault().getLanguage().equals("pt"))
		 {
			 textoInfo.setText(TextoPT); 
		 }
		 else if(Locale.getDefault().getLanguage().equals("fr"))
		 {
			 textoInfo.setText(TextoFR); 
		 }
		 else
		 {
			 textoInfo.setText(TextoEN); 
	     }
		 // The quitarInfo count restarts with each new message.
		 quitarInfo=0;
	}
	
	/**
	 * Builds the visible HUD caps for the five clubs at (0, 542), scaled by 0.9. They are attached
	 * here, and initBanderas later moves them above the flags.
	 */
	private void initChapasHud()
	{
		casaHud = new AnimatedSprite[numChapas];
		fueraHud = new AnimatedSprite[numChapas];
		casaHud2 = new AnimatedSprite[numChapas];
		fueraHud2 = new AnimatedSprite[numChapas];
		fueraHud3 = new AnimatedSprite[numChapas];
	 for (int i = 0; i < numChapas; i++) 
	    	{
		      	// getEquipo must give 0 to 15. Dividing by 4 picks the cap texture: only a result
		      	// of 1 uses chapaLocal2TextureRegion, while 0, 2 and 3 use
		      	// chapaLocalTextureRegion. For example, 5 gives 1 and 12 gives 3.
		      	int PosPaisEq1 = Math.round(clubLocal.getEquipo()/4);
		      	int PosPaisEq1b = Math.round(clubLocal.getEquipo()%4);
		      	
	    		// Sprites are only created when shirtLocal is true, and the lines after this block
	    		// use the entry either way.
	    		if (shirtLocal)
		    	{
		    		switch (PosPaisEq1)
			    	{
						case 0:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 1:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 2:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 3:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}	    				
			    	}
		    	}
				casaHud[i].setVisible(true);
				casaHud[i].setScale(0.9f);
		    	// The first cap shows frame getPosicionIm() + 4 and the second shows
		    	// getPosicionIm() + 8. For example, 3 gives frames 7 and 11. Only indexes 0 and 1
		    	// get a frame, so any cap beyond the second keeps its default frame.
		    	if (i == 0) 
				{
		    		casaHud[i].stopAnimation(clubLocal.getPosicionIm()+4);
				}
				if (i == 1)
				{
					casaHud[i].stopAnimation(clubLocal.getPosicionIm()+8);
				}
	    		hud.attachChild(casaHud[i]);
	    	}
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {	      
		      	int PosPaisEq2 = Math.round(clubFuera.getEquipo()/4);
		      	int PosPaisEq2b = Math.round(clubFuera.getEquipo()%4);
		    	
				if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 1:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 2:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 3:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}	    				
			    	}
		    	}
				fueraHud[i].setScale(0.9f);
				fueraHud[i].setVisible(true);
		    	if (i == 0)
				{
					fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+4);
				}
				if (i == 1)
				{
					fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+8);
				}
				hud.attachChild(fueraHud[i]);
		    }
	 		 
	 		 for (int i = 0; i < numChapas; i++) 
		    	{
		    		int PosPaisEq1 = Math.round(clubLocal2.getEquipo()/4);
		    		int PosPaisEq1b = Math.round(clubLocal2.getEquipo()%4);
		    		
			    	if (shirtLocal)
			    	{
			    		switch (PosPaisEq1)
				    	{
							case 0:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 1:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 2:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 3:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}	    				
				    	}
			    	}
			    	casaHud2[i].setVisible(true);
			    	casaHud2[i].setScale(0.9f);
			    	if (i == 0) 
					{
			    		casaHud2[i].stopAnimation(clubLocal2.getPosicionIm()+4);
					}
					if (i == 1)
					{
						casaHud2[i].stopAnimation(clubLocal2.getPosicionIm()+8);
					}
		    		hud.attachChild(casaHud2[i]);
		    	}
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {
		    	int PosPaisEq2 = Math.round(clubFuera2.getEquipo()/4);
		    	if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 1:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 2:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 3:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}	    				
			    	}
		    	}

	    			fueraHud2[i].setScale(0.9f);

		    		fueraHud2[i].setVisible(true);
		    		if (i == 0)
					{
						fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm()+4);
					}
					if (i == 1)
					{
						fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm()+8);
					}

					hud.attachChild(fueraHud2[i]);
		    }
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {
		    	int PosPaisEq2 = Math.round(clubFuera3.getEquipo()/4);

		    	if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 1:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 2:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 3:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}	    				
			    	}
		    	}

	    			fueraHud3[i].setScale(0.9f);

		    		fueraHud3[i].setVisible(true);
		    		if (i == 0)
					{
						fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm()+4);
					}
					if (i == 1)
					{
						fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm()+8);
					}

					hud.attachChild(fueraHud3[i]);
		    }
	}

	/**
	 * Builds every side's pieces in turn order. For each piece it picks the start position,
	 * creates the sprite and its touch handler, and, when tipoEtapa allows, a body whose connector
	 * runs the per-frame rules. etapa, the clubs, the Jugador arrays, the sprite and body arrays,
	 * mScene and mPhysicsWorld must be ready first, and every array must be at least numChapas
	 * long.
	 */
	private void initChapas(final boolean estaFuera) {
		// Density 1, elasticity 0.5 and friction 0.5, one definition shared by every piece.
		final FixtureDef carFixtureDef = PhysicsFactory.createFixtureDef(1f, 0.5f, 0.5f);
		// CASITA
		for (int i = 0; i < numChapas; i++) {
			// Final copy of the index for the anonymous handlers, since the loop variable cannot
			// be captured.
			final int sel = i;

			float inicioX = etapa.getCasa()[i].getX();
			float inicioY = etapa.getCasa()[i].getY();
			// posObjetivo -1 means no objetivo has been touched yet, so the piece starts on the
			// slot for its pole: pole n uses getPosicionSalida(n - 1), e.g. pole 3 uses slot 2. A
			// pole outside 1 to 10 keeps the getCasa position.
			if (locales[i].getPosObjetivo() == -1) {
				switch (locales[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// After two shots out in a row, and only once an objetivo has been recorded, the piece
			// restarts at that objetivo's centre shifted 32 left and 32 up. For example, centre
			// (400, 300) gives (368, 268). The spot is written back with setCasa so later rebuilds
			// start there too. The counter is reset so the move happens once.
			if (locales[i].getTirosFueraSeguidos() == 2 && locales[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa(i, etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[locales[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales[i].setEstoyFuera(false);
				locales[i].setTirosFueraSeguidos(0);
			}
			// A finished piece always starts at its stored getCasa spot. This overrides both the
			// pole slot and the relocation, and the relocation has already written that spot when
			// it applied.
			if (casaAcabo[i]) {
				inicioX = etapa.getCasa()[i].getX();
				inicioY = etapa.getCasa()[i].getY();
			}

			// Integer division, so Math.round changes nothing. equipo 0 to 3 picks file 0, 4 to 7
			// file 1, 8 to 11 file 2, and 12 to 15 file 3. Only files 0 to 3 with shirtLocal set
			// assign casa[i]. Otherwise the slot keeps whatever it held before this call.
			int file = Math.round(clubLocal.getEquipo() / 4);
			Math.round(clubLocal.getEquipo() % 4);

			if (shirtLocal) {
				switch (file) {
				case 0:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							// Aiming starts only on this side's turn, while it is not already
							// launching, and before this piece has launched. The handler returns
							// true on every path, so touches on the piece are always consumed.
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 2:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 3:
					casa[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 1 && !lanzando1 && !chapaLanzoL[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				}
			}

			// Registered so the scene delivers touches to onAreaTouched.
			mScene.registerTouchArea(casa[i]);
			casa[i].setScale(0.4f);

			// Random starting angle of 30 to 149 degrees: nextInt(120) gives 0 to 119, plus 30.
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation(vol);
			// Piece 0 shows frame posicionIm + 4 and piece 1 frame posicionIm + 8. Any further
			// piece keeps the sprite's default frame.
			if (i == 0) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			if (i == 1) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}

			// With tipoEtapa 2, only the side whose turn it is gets a body and a per-frame
			// connector. The other sides stay plain sprites, and their body slots are not filled
			// by this call. Any other tipoEtapa gives every piece a body.
			if ((tipoEtapa == 2 && turno == 1) || tipoEtapa != 2) {
				casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody,
						carFixtureDef);
				// Damping of 3 on both motions brings a flicked piece to rest by itself, which the
				// stop check depends on.
				casaBody[i].setLinearDamping(3.0f);
				casaBody[i].setAngularDamping(3.0f);
				// Both update flags are true, so the sprite follows the body in position and
				// rotation.
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[i], casaBody[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Records the objetivo this piece overlaps. The loop runs forward and
						// overwrites, so when several overlap the highest index wins. Indices 9 to
						// 21 also set tocoIntermedio. Finished pieces, and frames with seSalio or
						// seDirty set, leave posObjetivo untouched.
						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (casa[sel].collidesWith(objetivos[i]) && !casaAcabo[sel] && !seSalio && !seDirty) {
								locales[sel].setPosObjetivo(i);
								if (locales[sel].getPosObjetivo() > 8 && locales[sel].getPosObjetivo() < 22) {
									locales[sel].setTocoIntermedio(true);
								}
							}
						}

						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (casa[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r = new Random();
									int triki = r.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && locales[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r = new Random();
									int valor = r.nextInt(11) + 20;
									locales[sel].setDamage(locales[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									ponerTexto("PEQUEÑO ARREGLO", "SOME PARTS FIXED", "PARTIELLEMENT RÉPARÉ",
											"PEQUENO ARRANJO", "PICCOLA RIPARAZIONE");
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r = new Random();
									int val = r.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasLocal[sel]++;
									} else if (val == 2) {
										if (r.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasLocal[sel]++;
											bananasLocal[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasLocal[sel]++;
										bananasLocal[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasLocal[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && locales[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									locales[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(4);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);
									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales[chapaSelectCasa].getPosObjetivo(),
											clubLocal.getTipo(chapaSelectCasa));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r = new Random();
									int valor = r.nextInt(20) + 20;
									locales[sel].setDamage(locales[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						for (int i = 0; i < etapa.numIzq; i++) {
							if (casa[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
									&& !finMatch && lanzando1 && (sel == chapaSelectCasa) && !tocaTierra) {
								tocaTierra = true;
								Random r = new Random();
								int suma = r.nextInt(2) + 1;
								locales[sel].setDamage(locales[sel].getDamage() + suma);
							}
						}
						for (int i = 0; i < etapa.numDer; i++) {
							if (casa[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
									&& !finMatch && lanzando1 && (sel == chapaSelectCasa) && !tocaTierra) {
								tocaTierra = true;
								Random r = new Random();
								int suma = r.nextInt(2) + 1;
								locales[sel].setDamage(locales[sel].getDamage() + suma);
							}
						}
						// A puerto counts only after at least two toquesDesdeMountain and while
						// estadoPuertos[i] is below 5. Resetting the counter to 0 stops the same
						// contact from counting again on the next frame.
						for (int i = 0; i < etapa.numPuertos; i++) {
							if (casa[sel].collidesWith(puertos[i]) && !seSalio && !salio && !seDirty && !dirty
									&& locales[sel].getToquesDesdeMountain() > 1 && etapa.estadoPuertos[i] < 5) {
								locales[sel].setToquesDesdeMountain(0);
								// MARCADOR/NOTICIA
								tocoAlgo = true;
								queToco = 1;
								queEquipoToco = 1;
								cualToco = sel;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(sel);

							}
						}
						// Same rule as puertos, using toquesDesdeVolante and estadoVolantes.
						for (int i = 0; i < etapa.numVolantes; i++) {
							if (casa[sel].collidesWith(volantes[i]) && !seSalio && !salio && !seDirty && !dirty
									&& locales[sel].getToquesDesdeVolante() > 1 && etapa.estadoVolantes[i] < 5) {
								locales[sel].setToquesDesdeVolante(0);
								// MARCADOR/NOTICIA
								tocoAlgo = true;
								queEquipoToco = 1;
								cualToco = sel;
								queToco = 2;
								numMeta = i;
								nomCiclistaMeta = clubLocal.getJugador(sel);

							}
						}
						// META/MONTA
						if (casa[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !casaAcabo[sel] && etapa.estadoMeta < 5 && lanzando1 && lanzando1 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 1;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubLocal.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando1)
							enMovimiento = false;
						// Pairs with the obtain above. Keep the two together if this block is
						// reshaped.
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando1 && sel == chapaSelectCasa) {

							// The loops cover every other side's pieces and never this piece's own
							// side.
							for (int i = 0; i < numChapas; i++) {
								// enMovimiento gates scoring, so once the stop check above clears
								// it, no further contact damage is scored for this launch.
								if (casa[chapaSelectCasa].collidesWith(fuera[i]) && enMovimiento) {
									float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
									// Speed is the length of the velocity vector. For example,
									// (0.6, 0.8) gives 1.0, which does not pass the 1.05 threshold
									// below.
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// Scored only under all of these conditions: this piece moves
									// faster than 1.05, the other faster than 0.5, it is turn 1,
									// ultimoEnTocar is not 1, bolaEnMovimiento is false, and none
									// of the out or dirty flags is set. Nothing latches this, so
									// two overlapping pieces that keep their speed can add damage
									// on consecutive frames.
									if (raiz > 1.05F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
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
										// Damage depends only on the other piece's speed. Above 2
										// it adds 6 to 15, and strictly between 1 and 2 it adds 3
										// to 7. Exactly 1, exactly 2, or anything from just over
										// 0.5 up to 1 adds 0, while the message and sound still
										// play. For example, raizEnemy 1.5 adds the same 3 to 7
										// points to both pieces.
										if (raizEnemy > 2) {
											sumar = r.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										// Both sides take the same sumar: this side's selected
										// piece and the fuera[i] that was overlapped.
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes[i]
												.setDamage(visitantes[i].getDamage() + sumar);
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

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes2[i]
												.setDamage(visitantes2[i].getDamage() + sumar);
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

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										visitantes3[i]
												.setDamage(visitantes3[i].getDamage() + sumar);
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

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 1
											&& !bolaEnMovimiento && raizEnemy > 0.5F && !seSalio && !salio
											&& !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[chapaSelectCasa]
												.setDamage(locales[chapaSelectCasa].getDamage() + sumar);
										locales2[i]
												.setDamage(locales2[i].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(casa[i]);
		}
		// VISITANTE
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera()[i].getX();
			float inicioY = etapa.getFuera()[i].getY();
			if (visitantes[i].getPosObjetivo() == -1) {
				switch (visitantes[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			if (visitantes[i].getTirosFueraSeguidos() == 2 && visitantes[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes[i].setEstoyFuera(false);
				visitantes[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo[i]) {
				inicioX = etapa.getFuera()[i].getX();
				inicioY = etapa.getFuera()[i].getY();
			}

			// Same file mapping, taken from clubFuera. The visiting sides draw from the same four
			// chapaLocal regions.
			int file = Math.round(clubFuera.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								// Only on turn 2. This branch falls through to the shared return
								// true.
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 1:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 2 && !lanzando2 && !chapaLanzoV[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}
			}

			mScene.registerTouchArea(fuera[i]);
			fuera[i].setScale(0.4f);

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
			// With tipoEtapa 2, a body is built only when it is turn 2.
			if ((tipoEtapa == 2 && turno == 2) || tipoEtapa != 2) {
				fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody[i].setLinearDamping(3.0f);
				fueraBody[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[i], fueraBody[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera[sel].collidesWith(objetivos[i]) && !fueraAcabo[sel] && !seSalio && !seDirty) {
								visitantes[sel].setPosObjetivo(i);
								if (visitantes[sel].getPosObjetivo() > 8 && visitantes[sel].getPosObjetivo() < 22) {
									visitantes[sel].setTocoIntermedio(true);
								}
							}
						}

						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes[sel].setDamage(visitantes[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera[sel]++;
											bananasFuera[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera[sel]++;
										bananasFuera[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes[chapaSelectFuera].getPosObjetivo(),
											clubFuera.getTipo(chapaSelectFuera));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 2) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando2 && (sel == chapaSelectFuera) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + suma);
								}
								if (fuera[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 2 && (sel == chapaSelectFuera)) {
									visitantes[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando2 && (sel == chapaSelectFuera) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes[sel].setDamage(visitantes[sel].getDamage() + suma);
								}
								if (fuera[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 2 && (sel == chapaSelectFuera)) {
									visitantes[sel].setEstoyFuera(true);
								}
							}
						}

						// META/MONTA
						if (fuera[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo[sel] && etapa.estadoMeta < 5 && lanzando2 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 2;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
						if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando2)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);

						// Contacts are scored only in the connector of the launched visiting
						// piece.
						if (lanzando2 && (sel == chapaSelectFuera)) {
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// Same gates as the home side's scoring, with turno 2 in place
									// of 1.
									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[i]
												.setDamage(locales[i].getDamage() + sumar);
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera2[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes2[i]
												.setDamage(visitantes2[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(fuera3[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										visitantes3[i]
												.setDamage(visitantes3[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera[chapaSelectFuera].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 2 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[chapaSelectFuera]
												.setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);
										locales2[i]
												.setDamage(locales2[i].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera[i]);
		}
		// CASITA 2
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getCasa2()[i].getX();
			float inicioY = etapa.getCasa2()[i].getY();
			if (locales2[i].getPosObjetivo() == -1) {
				switch (locales2[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// Same two-outs relocation, written back through setCasa2.
			if (locales2[i].getTirosFueraSeguidos() == 2 && locales2[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setCasa2(i, etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[locales2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				locales2[i].setEstoyFuera(false);
				locales2[i].setTirosFueraSeguidos(0);
			}
			if (casaAcabo2[i]) {
				inicioX = etapa.getCasa2()[i].getX();
				inicioY = etapa.getCasa2()[i].getY();
			}

			int file = Math.round(clubLocal2.getEquipo() / 4);
			Math.round(clubLocal2.getEquipo() % 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 1:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					casa2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if ((turno == 3 && !lanzando3) && !chapaLanzoL2[sel]) {
									initOnScreenControls();
									colocarStick();
									return true;
								}
								if (!chapaLanzoL2[sel])
									;
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}

			mScene.registerTouchArea(casa2[i]);
			casa2[i].setScale(0.4f);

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

			if ((tipoEtapa == 2 && turno == 3) || tipoEtapa != 2) {
				casaBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa2[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				casaBody2[i].setLinearDamping(3.0f);
				casaBody2[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa2[i], casaBody2[i], true, true) {

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Because of this gate, this piece's posObjetivo does not change while
						// other sides play, even if it is pushed onto an objetivo.
						if (turno == 3) {
							for (int i = 0; i < etapa.numObjetivos; i++) {
								if (casa2[sel].collidesWith(objetivos[i]) && !casaAcabo2[sel] && !seSalio
										&& !seDirty) {
									locales2[sel].setPosObjetivo(i);
									if (locales2[sel].getPosObjetivo() > 8 && locales2[sel].getPosObjetivo() < 22) {
										locales2[sel].setTocoIntermedio(true);
									}
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (casa2[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && locales2[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									locales2[sel].setDamage(locales2[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasLocal2[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasLocal2[sel]++;
											bananasLocal2[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasLocal2[sel]++;
										bananasLocal2[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasLocal2[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && locales2[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									locales2[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(4);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(locales2[chapaSelectCasa2].getPosObjetivo(),
											clubLocal2.getTipo(chapaSelectCasa2));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									locales2[sel].setDamage(locales2[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 3) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (casa2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando3 && (sel == chapaSelectCasa2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									locales2[sel].setDamage(locales2[sel].getDamage() + suma);
								}
								if (casa2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 3 && (sel == chapaSelectCasa2)) {
									locales2[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (casa2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando3 && (sel == chapaSelectCasa2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									locales2[sel].setDamage(locales2[sel].getDamage() + suma);
								}
								if (casa2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 3 && (sel == chapaSelectCasa2)) {
									locales2[sel].setEstoyFuera(true);
								}
							}
						}
						// META/MONTA
						if (casa2[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !casaAcabo2[sel] && etapa.estadoMeta < 5 && lanzando3 && lanzando3 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 3;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubLocal2.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(casaBody2[chapaSelectCasa2].getLinearVelocity());
						if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando3)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando3 && sel == chapaSelectCasa2) {

							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									// This pair, like the turn-1 side against fuera, needs a
									// launch speed above 1.05. All other pairs use 1.
									if (raiz > 1.05F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes[i]
												.setDamage(visitantes[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {

								if (casa2[chapaSelectCasa2].collidesWith(fuera2[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes2[i]
												.setDamage(visitantes2[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(fuera3[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO

										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										visitantes3[i]
												.setDamage(visitantes3[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (casa2[chapaSelectCasa2].collidesWith(casa[i]) && enMovimiento) {
									float x = casaBody2[chapaSelectCasa2].getLinearVelocity().x;
									float y = casaBody2[chapaSelectCasa2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 3 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
										if (Locale.getDefault().getLanguage().equals("es")) {
											textoInfo.setText("GOLPE");
										} else {
											textoInfo.setText("ACCIDENT");
										}
										textoInfo.setColor(Color.YELLOW);
										textoInfo.setPosition(30, 40);
										quitarInfo = 0;
										reproducirSonido(3, 0.3f);
										Random r1 = new Random();
										int sumar = 0;
										if (raizEnemy > 2) {
											sumar = r1.nextInt(10) + 6;
										}
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r1.nextInt(5) + 3;
										}
										locales2[chapaSelectCasa2]
												.setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);
										locales[i].setDamage(locales[i].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(casa2[i]);
		}
		// VISITANTE 2
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera2()[i].getX();
			float inicioY = etapa.getFuera2()[i].getY();
			if (visitantes2[i].getPosObjetivo() == -1) {
				switch (visitantes2[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			// Same two-outs relocation rule as the other sides.
			if (visitantes2[i].getTirosFueraSeguidos() == 2 && visitantes2[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes2[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes2[i].setEstoyFuera(false);
				visitantes2[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo2[i]) {
				inicioX = etapa.getFuera2()[i].getX();
				inicioY = etapa.getFuera2()[i].getY();
			}

			int file = Math.round(clubFuera2.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 2:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera2[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 4 && !lanzando4 && !chapaLanzoV2[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}
			mScene.registerTouchArea(fuera2[i]);
			fuera2[i].setScale(0.4f);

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
			if ((tipoEtapa == 2 && turno == 4) || tipoEtapa != 2) {
				fueraBody2[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera2[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody2[i].setLinearDamping(3.0f);
				fueraBody2[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera2[i], fueraBody2[i], true, true) {

					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						// Same turn gate as the turn-3 side: pushes during other turns do not move
						// posObjetivo.
						if (turno == 4) {

							for (int i = 0; i < etapa.numObjetivos; i++) {
								if (fuera2[sel].collidesWith(objetivos[i]) && !fueraAcabo2[sel] && !seSalio
										&& !seDirty) {
									visitantes2[sel].setPosObjetivo(i);
									if (visitantes2[sel].getPosObjetivo() > 8
											&& visitantes2[sel].getPosObjetivo() < 22) {
										visitantes2[sel].setTocoIntermedio(true);
									}
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera2[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes2[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera2[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera2[sel]++;
											bananasFuera2[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera2[sel]++;
										bananasFuera2[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera2[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes2[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes2[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes2[chapaSelectFuera2].getPosObjetivo(),
											clubFuera2.getTipo(chapaSelectFuera2));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 4) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando4 && (sel == chapaSelectFuera2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + suma);
								}
								if (fuera2[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 4 && (sel == chapaSelectFuera2)) {
									visitantes2[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando4 && (sel == chapaSelectFuera2) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes2[sel].setDamage(visitantes2[sel].getDamage() + suma);
								}
								if (fuera2[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 4 && (sel == chapaSelectFuera2)) {
									visitantes2[sel].setEstoyFuera(true);
								}
							}
						}
						// META/MONTA
						if (fuera2[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo2[sel] && etapa.estadoMeta < 5 && lanzando4 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 4;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera2.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						final Vector2 objeto = Vector2Pool.obtain(fueraBody2[chapaSelectFuera2].getLinearVelocity());
						if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando4)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando4 && chapaSelectFuera2 == sel) {
							// Turn-4 launch against the other four sides, using the same speed
							// bands for damage.
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[i]
												.setDamage(locales[i].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[i]
												.setDamage(visitantes[i].getDamage() + sumar);
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(fuera3[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody3[i].getLinearVelocity().x;
									float yEnemy = fueraBody3[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										visitantes3[i]
												.setDamage(visitantes3[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera2[chapaSelectFuera2].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody2[chapaSelectFuera2].getLinearVelocity().x;
									float y = fueraBody2[chapaSelectFuera2].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 4 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes2[chapaSelectFuera2]
												.setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);
										locales2[i]
												.setDamage(locales2[i].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera2[i]);
		}
		// VISITANTE 3
		for (int i = 0; i < numChapas; i++) {
			final int sel = i;

			float inicioX = etapa.getFuera3()[i].getX();
			float inicioY = etapa.getFuera3()[i].getY();
			if (visitantes3[i].getPosObjetivo() == -1) {
				switch (visitantes3[i].getPole()) {
				case 1:
					inicioX = etapa.getPosicionSalida(0).getX();
					inicioY = etapa.getPosicionSalida(0).getY();
					break;
				case 2:
					inicioX = etapa.getPosicionSalida(1).getX();
					inicioY = etapa.getPosicionSalida(1).getY();
					break;
				case 3:
					inicioX = etapa.getPosicionSalida(2).getX();
					inicioY = etapa.getPosicionSalida(2).getY();
					break;
				case 4:
					inicioX = etapa.getPosicionSalida(3).getX();
					inicioY = etapa.getPosicionSalida(3).getY();
					break;
				case 5:
					inicioX = etapa.getPosicionSalida(4).getX();
					inicioY = etapa.getPosicionSalida(4).getY();
					break;
				case 6:
					inicioX = etapa.getPosicionSalida(5).getX();
					inicioY = etapa.getPosicionSalida(5).getY();
					break;
				case 7:
					inicioX = etapa.getPosicionSalida(6).getX();
					inicioY = etapa.getPosicionSalida(6).getY();
					break;
				case 8:
					inicioX = etapa.getPosicionSalida(7).getX();
					inicioY = etapa.getPosicionSalida(7).getY();
					break;
				case 9:
					inicioX = etapa.getPosicionSalida(8).getX();
					inicioY = etapa.getPosicionSalida(8).getY();
					break;
				case 10:
					inicioX = etapa.getPosicionSalida(9).getX();
					inicioY = etapa.getPosicionSalida(9).getY();
					break;
				}
			}
			if (visitantes3[i].getTirosFueraSeguidos() == 2 && visitantes3[i].getPosObjetivo() >= 0) {
				inicioX = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32;
				inicioY = etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32;
				etapa.setFuera(i, etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getX() - 32,
						etapa.getObjetivos()[visitantes3[i].getPosObjetivo()].getPuntoCentro().getY() - 32);
				visitantes3[i].setEstoyFuera(false);
				visitantes3[i].setTirosFueraSeguidos(0);
			}
			if (fueraAcabo3[i]) {
				inicioX = etapa.getFuera3()[i].getX();
				inicioY = etapa.getFuera3()[i].getY();
			}

			int file = Math.round(clubFuera3.getEquipo() / 4);
			if (shirtLocal) {
				switch (file) {
				case 0:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocalTextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 1:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal2TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}
					};
					break;
				case 2:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal3TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				case 3:
					fuera3[i] = new AnimatedSprite(inicioX, inicioY, chapaLocal4TextureRegion,
							this.getVertexBufferObjectManager()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
								final float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown()) {
								if (turno == 5 && !lanzando5 && !chapaLanzoV3[sel]) {
									initOnScreenControls();
									colocarStick();
								}
							} else if (pSceneTouchEvent.isActionUp()) {

							}
							return true;
						}

					};
					break;
				}

			}
			mScene.registerTouchArea(fuera3[i]);
			fuera3[i].setScale(0.4f);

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
			if ((tipoEtapa == 2 && turno == 5) || tipoEtapa != 2) {
				fueraBody3[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera3[i],
						BodyDef.BodyType.DynamicBody, carFixtureDef);
				fueraBody3[i].setLinearDamping(3.0f);
				fueraBody3[i].setAngularDamping(3.0f);
				this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera3[i], fueraBody3[i], true, true) {
					@Override
					public void onUpdate(final float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);

						for (int i = 0; i < etapa.numObjetivos; i++) {
							if (fuera3[sel].collidesWith(objetivos[i]) && !fueraAcabo3[sel] && !seSalio && !seDirty) {
								visitantes3[sel].setPosObjetivo(i);
								if (visitantes3[sel].getPosObjetivo() > 8 && visitantes3[sel].getPosObjetivo() < 22) {
									visitantes3[sel].setTocoIntermedio(true);
								}
							}
						}
						// CAIDA DE OBJETOS
						for (int i = 0; i < numObjetos; i++) {
							if (fuera3[sel].collidesWith(objetos[i]) && !objetoTocado[i] && !seSalio && !salio
									&& !seDirty && !dirty) {
								// OBJETO RANDOM
								if (objetoTipo[i] == 5) {
									Random r1 = new Random();
									int triki = r1.nextInt(5);
									if (triki == 2) {
										triki = 1;
									}
									objetoTipo[i] = triki;
								}
								// SOME PARTS FIXED
								if (objetoTipo[i] == 0 && visitantes3[sel].getDamage() > 0) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int valor = r1.nextInt(11) + 20;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() - valor);
									rellenarHud();
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("PEQUEÑO ARREGLO");
									} else {
										textoInfo.setText("SOME PARTS FIXED");
									}
									textoInfo.setColor(Color.GREEN);
									textoInfo.setPosition(30, 40);
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// NITROS
								if (objetoTipo[i] == 1) {
									objetoTocado[i] = true;
									Random r1 = new Random();
									int val = r1.nextInt(6);
									// 2 NITROS
									if (val < 2) {
										ponerTexto("¡DOS NITROS!", "TWO NITROS!", "¡DEUX NITROS!", "¡DUAS NITROS!");
										bananasFuera3[sel]++;
									} else if (val == 2) {
										if (r1.nextBoolean()) {
											ponerTexto("¡CINCO NITROS!", "FIVE NITROS!", "¡CINQ NITROS!",
													"¡CINCO NITROS!");
											bananasFuera3[sel]++;
											bananasFuera3[sel]++;
										} else {
											ponerTexto("¡TRES NITROS!", "THREE NITROS!", "¡TROIS NITROS!",
													"¡TRES NITROS!");
										}
										bananasFuera3[sel]++;
										bananasFuera3[sel]++;
									} else {
										ponerTexto("NITRO EXTRA", "NITRO EXTRA!", "NITRO EXTRA", "NITRO EXTRA");
									}
									bananasFuera3[sel]++;
									rellenarHud();
									reproducirSonido(12, 0.2f);

									// INFO
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// BOXES
								if (objetoTipo[i] == 2 && visitantes3[sel].getDamage() > 0) {
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("BOXES!");
									} else {
										textoInfo.setText("BOXES!");
									}
									textoInfo.setColor(Color.YELLOW);
									textoInfo.setPosition(30, 40);
									visitantes3[sel].setDamage(0);
									quitarInfo = 0;
									Random f = new Random();
									int r = f.nextInt(3);
									if (r == 0) {
										objetoTocado[i] = true;
										mScene.detachChild(objetos[i]);
									}
								}
								// DRS EXTRA STROKE
								if (objetoTipo[i] == 3 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("DRS TIRO EXTRA!");
									} else {
										textoInfo.setText("DRS EXTRA STROKE!");
									}
									textoInfo.setColor(Color.YELLOW);
									reproducirSonido(13, 0.2f);

									textoInfo.setPosition(30, 40);
									tocaMasUno = true;
									crearObjetoMasUno(visitantes3[chapaSelectFuera3].getPosObjetivo(),
											clubFuera3.getTipo(chapaSelectFuera3));
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
								// AVERIA
								if (objetoTipo[i] == 4 && !finMatch) {
									objetoTocado[i] = true;
									// INFO
									if (Locale.getDefault().getLanguage().equals("es")) {
										textoInfo.setText("AVERÍA...");
									} else {
										textoInfo.setText("PROBLEMS...");
									}
									textoInfo.setColor(Color.BLACK);
									textoInfo.setPosition(30, 40);
									reproducirSonido(3, 0.2f);
									Random r1 = new Random();
									int valor = r1.nextInt(20) + 20;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + valor);
									rellenarHud();
									quitarInfo = 0;
									mScene.detachChild(objetos[i]);
								}
							}
						}
						// TIERRA
						if (turno == 5) {
							for (int i = 0; i < etapa.numIzq; i++) {
								if (fuera3[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando5 && (sel == chapaSelectFuera3) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + suma);
								}
								if (fuera3[sel].collidesWith(fuerasIzq[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 5 && (sel == chapaSelectFuera3)) {
									visitantes3[sel].setEstoyFuera(true);
								}
							}
							for (int i = 0; i < etapa.numDer; i++) {
								if (fuera3[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && lanzando5 && (sel == chapaSelectFuera3) && !tocaTierra) {
									tocaTierra = true;
									Random r1 = new Random();
									int suma = r1.nextInt(2) + 1;
									visitantes3[sel].setDamage(visitantes3[sel].getDamage() + suma);
								}
								if (fuera3[sel].collidesWith(fuerasDer[i]) && !seSalio && !salio && !seDirty && !dirty
										&& !finMatch && turno == 5 && (sel == chapaSelectFuera3)) {
									visitantes3[sel].setEstoyFuera(true);
								}
							}
						}

						// META/MONTA
						if (fuera3[sel].collidesWith(meta) && !seSalio && !salio && !seDirty && !dirty
								&& !fueraAcabo3[sel] && etapa.estadoMeta < 5 && lanzando5 && !finMatch) {
							tocoAlgo = true;
							queEquipoToco = 5;
							cualToco = sel;
							queToco = 3;
							numMeta = 0;
							nomCiclistaMeta = clubFuera3.getJugador(sel);
						}
						// MAXIMA VELOCIDAD PARA PARAR
						Vector2 objeto = Vector2Pool.obtain(fueraBody3[chapaSelectFuera3].getLinearVelocity());
						if (Math.abs(objeto.x) < 0.001f && Math.abs(objeto.y) < 0.001f && enMovimiento && lanzando5)
							enMovimiento = false;
						Vector2Pool.recycle(objeto);
						// COLISIONES
						if (lanzando5 && sel == chapaSelectFuera3) {
							// Turn-5 launch against the other four sides, using the same speed
							// bands for damage.
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody[i].getLinearVelocity().x;
									float yEnemy = casaBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										locales[i]
												.setDamage(locales[i].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes[i]
												.setDamage(visitantes[i].getDamage() + sumar);
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(fuera2[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = fueraBody2[i].getLinearVelocity().x;
									float yEnemy = fueraBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										visitantes2[i]
												.setDamage(visitantes2[i].getDamage() + sumar);
									}
								}
							}
							for (int i = 0; i < numChapas; i++) {
								if (fuera3[chapaSelectFuera3].collidesWith(casa2[i]) && enMovimiento) {
									float x = fueraBody3[chapaSelectFuera3].getLinearVelocity().x;
									float y = fueraBody3[chapaSelectFuera3].getLinearVelocity().y;
									float raiz = (float) Math.sqrt(x * x + y * y);

									float xEnemy = casaBody2[i].getLinearVelocity().x;
									float yEnemy = casaBody2[i].getLinearVelocity().y;
									float raizEnemy = (float) Math.sqrt(xEnemy * xEnemy + yEnemy * yEnemy);

									if (raiz > 1F && ultimoEnTocar != 1 && numChapas > 0 && turno == 5 && !bolaEnMovimiento
											&& raizEnemy > 0.5F && !seSalio && !salio && !seDirty && !dirty) {
										// INFO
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
										if (raizEnemy > 1F && raizEnemy < 2F) {
											sumar = r.nextInt(5) + 3;
										}
										visitantes3[chapaSelectFuera3]
												.setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);
										locales2[i]
												.setDamage(locales2[i].getDamage() + sumar);
									}
								}
							}
						}
					}

				});
			}
			mScene.attachChild(fuera3[i]);
		}
		// Set only after all five sides are built, so it marks that every sprite array has been
		// filled.
		chapasCreadas = true;
	}




    private  void initShotImaLocal() {
        shotCasa1 = new Sprite(-120, 45, 300, 300, shotCasa1Region, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    // Tapping the shot that is already selected still consumes the touch but skips
                    // the move and the sound.
                    if (tiroSelect != 1) {
                        // selShot is created later in initShotImaLocal; taps only arrive after the
                        // method finishes, so it is set by then.
                        selShot.setPosition(getX(), getY());
                        tiroSelect = 1;
                        reproducirSonido(11,0.1f);
                    }
                    return true;
                }
                return false;
            }
        };

        shotCasa2 = new Sprite(-120, 103, 300, 300, shotCasa2Region, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    if (tiroSelect != 2) {
                        selShot.setPosition(getX(), getY());
                        tiroSelect = 2;
                        reproducirSonido(11,0.1f);
                    }
                    return true;

                }
                return false;
            }
        };

        shotCasa3 = new Sprite(-120, 161, 300, 300, shotCasa3Region, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    if (tiroSelect != 3) {
                        selShot.setPosition(getX(), getY());
                        tiroSelect = 3;
                        reproducirSonido(11,0.1f);
                    }
                    return true;

                }
                return false;
            }
        };

        shotBanana = new Sprite(-120, 245, 300, 300, shotBananaRegion, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                    // Each turn checks a different team's banana array, indexed by that team's
                    // selected chapa. Turns 1 and 3 use the home arrays; turns 2, 4 and 5 use the
                    // away arrays. Any other turn value returns false, so the touch passes
                    // through.
                    if (turno == 1) {
                        // The toggle only works on action down while the selected chapa has at
                        // least one banana left; a second tap turns it off again.
                        if (pSceneTouchEvent.isActionDown() && bananasLocal[chapaSelectCasa]>0) {

                            if (tiroBanana) {
                                selShotBanana.setVisible(false);
                                tiroBanana = false;
                                reproducirSonido(11,0.1f);
                            } else {
                                selShotBanana.setVisible(true);
                                tiroBanana = true;
                                reproducirSonido(11,0.1f);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    } else if (turno == 2) {
                        if (pSceneTouchEvent.isActionDown() && bananasFuera[chapaSelectFuera]>0) {

                            if (tiroBanana) {
                                selShotBanana.setVisible(false);
                                tiroBanana = false;
                                reproducirSonido(11,0.1f);
                            } else {
                                selShotBanana.setVisible(true);
                                tiroBanana = true;
                                reproducirSonido(11,0.1f);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    } else if (turno == 3) {
                        if (pSceneTouchEvent.isActionDown() && bananasLocal2[chapaSelectCasa2]>0) {

                            if (tiroBanana) {
                                selShotBanana.setVisible(false);
                                tiroBanana = false;
                                reproducirSonido(11,0.1f);
                            } else {
                                selShotBanana.setVisible(true);
                                tiroBanana = true;
                                reproducirSonido(11,0.1f);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    } else if (turno == 4) {
                        if (pSceneTouchEvent.isActionDown() && bananasFuera2[chapaSelectFuera2]>0) {

                            if (tiroBanana) {
                                selShotBanana.setVisible(false);
                                tiroBanana = false;
                                reproducirSonido(11,0.1f);
                            } else {
                                selShotBanana.setVisible(true);
                                tiroBanana = true;
                                reproducirSonido(11,0.1f);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    } else if (turno == 5) {
                        if (pSceneTouchEvent.isActionDown() && bananasFuera3[chapaSelectFuera3]>0) {

                            if (tiroBanana) {
                                selShotBanana.setVisible(false);
                                tiroBanana = false;
                                reproducirSonido(11,0.1f);
                            } else {
                                selShotBanana.setVisible(true);
                                tiroBanana = true;
                                reproducirSonido(11,0.1f);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }
                return false;
            }
        };



        shotCasa1.setRotation(0);
        shotCasa2.setRotation(0);
        shotCasa3.setRotation(0);
        // The 300x300 textures at scale 0.2 show as about 60x60 on the HUD.
        shotBanana.setScale(0.2f);
        shotCasa1.setScale(0.2f);
        shotCasa2.setScale(0.2f);
        shotCasa3.setScale(0.2f);
        // Touch areas are registered only on turns 1 and 2; on other turns the buttons are still
        // attached and drawn but ignore taps.
        if (turno ==1 || turno==2) {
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

        // This dereferences casa[chapaSelectCasa], so the home chapa sprites must exist before
        // initShotImaLocal runs.
        if ((casa[chapaSelectCasa].getY() + 32) >300) {
            y = -90;
        }


        selShot = new Sprite(-130, y, 300, 300, selShotTextureRegion, getVertexBufferObjectManager());
        // The selector starts over the second shot button.
        selShot.setPosition(shotCasa2);
        selShot.setScale(0.2f);

        hud.attachChild(selShot);

        selShotBanana = new Sprite(-130, y, 300, 300, selShotTextureRegion, getVertexBufferObjectManager());
        selShotBanana.setPosition(shotBanana);
        selShotBanana.setScale(0.2f);

        hud.attachChild(selShotBanana);

    }

    /**
     * Touch areas are unregistered before detaching so removed buttons stop receiving taps. Both
     * selector sprites go with the buttons.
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
     * This only stops touches; the home chapas stay attached and visible. The casa array must hold
     * at least numChapas sprites.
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


    /**
     * Same teardown as quitarShotLocal; the HUD ends with no shot buttons or selectors.
     */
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

    /**
     * Only unregisters touches; the fuera array must hold at least numChapas sprites.
     */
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

    private void initObjetos(){
        numObjetos =0;
        // The three parallel arrays share one index and hold at most 500 objects, so crearObjeto
        // calls past that overflow them.
        objetos = new Sprite[500];
        objetoTipo = new int[500];
        objetoTocado = new boolean[500];

        for(int i=0;i<100;i++){
            objetoTocado[i]=false;
        }

        int aDibujar = etapa.getNumObjetos();
        if (tipoEtapa==1){
            // aDibujar/2 is integer division before Math.round, so odd counts round down: 7
            // objects become 3.
            aDibujar = Math.round(aDibujar/2);
        }
        for(int i=0;i<aDibujar;i++){
            crearObjeto();
        }
    }

    /**
     * Objects flagged in objetoTocado are skipped here, so only untouched ones are detached from
     * the scene.
     */
    private void deleteObjetos(){
        for(int i=0;i<numObjetos;i++){
            if (objetoTocado[i]==false){
                mScene.detachChild(objetos[i]);
            }

        }
    }

    private void actualizaLocal(){
        prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
        // A name saved under "equipo" plus the team index overrides the club's default name.
        String txEquipo = prefs.getString("equipo"+paisSelectCasa, clubLocal.getNombre());

        nombrePais.setText(txEquipo);
        // This centres the name on x = 583; a 100-wide text starts at 533.
        nombrePais.setPosition(583-nombrePais.getWidth()/2,132);


        // The division is integer division, so Math.round changes nothing. For equipo 13, file is
        // 3 and column is 1. Only files 0 to 3 pick a texture, so equipo must be 0 to 15 or
        // casaMenu stays null and setScale throws.
        int file = Math.round(clubLocal.getEquipo() /4);
        int column = Math.round(clubLocal.getEquipo() % 4);

        banderaMenu = new AnimatedSprite(513, 160,  banderaCasaTextureRegion, getVertexBufferObjectManager());

        casaMenu = null;

        switch (file) {
            case 0:
                casaMenu = new AnimatedSprite(588,144, chapaLocalTextureRegion, getVertexBufferObjectManager());
                break;
            case 1:
                casaMenu = new AnimatedSprite(588,144, chapaLocal2TextureRegion, getVertexBufferObjectManager());
                break;
            case 2:
                casaMenu = new AnimatedSprite(588,144, chapaLocal3TextureRegion, getVertexBufferObjectManager());
                break;
            case 3:
                casaMenu = new AnimatedSprite(588,144, chapaLocal4TextureRegion, getVertexBufferObjectManager());
                break;
        }
        casaMenu.setScale(0.6f);
        mScene.attachChild(casaMenu);
        mScene.attachChild(banderaMenu);
        // stopAnimation with a tile index freezes the sprite on that frame, so one sheet serves
        // every club.
        casaMenu.stopAnimation(clubLocal.getPosicionIm());
        banderaMenu.stopAnimation(clubLocal.getPosicionImBandera());
    }

    private void actualizaLocal2P(){
        prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
        String txEquipo2 = prefs.getString("equipo"+paisSelectFuera, clubFuera.getNombre());

        nombrePais2P.setText(txEquipo2);
        // Centres the away name on x = 583, one row below the home name.
        nombrePais2P.setPosition(583-nombrePais2P.getWidth()/2,195);


        // Same row split as actualizaLocal, applied to clubFuera. Equipo outside 0 to 15 leaves
        // casaMenu2P null and setScale throws.
        int file2P = Math.round(clubFuera.getEquipo() /4);
        int column2P = Math.round(clubFuera.getEquipo() % 4);

        banderaMenu2P = new AnimatedSprite(513, 228,  banderaCasaTextureRegion, getVertexBufferObjectManager());

        casaMenu2P = null;

        switch (file2P) {
            case 0:
                casaMenu2P = new AnimatedSprite(588,203, chapaLocalTextureRegion, getVertexBufferObjectManager());
                break;
            case 1:
                casaMenu2P = new AnimatedSprite(588,203, chapaLocal2TextureRegion, getVertexBufferObjectManager());
                break;
            case 2:
                casaMenu2P = new AnimatedSprite(588,203, chapaLocal3TextureRegion, getVertexBufferObjectManager());
                break;
            case 3:
                casaMenu2P = new AnimatedSprite(588,203, chapaLocal4TextureRegion, getVertexBufferObjectManager());
                break;
        }
        casaMenu2P.setScale(0.6f);
        mScene.attachChild(casaMenu2P);
        mScene.attachChild(banderaMenu2P);
        casaMenu2P.stopAnimation(clubFuera.getPosicionIm());
        banderaMenu2P.stopAnimation(clubFuera.getPosicionImBandera());
    }

    private void actualizaLocal2(){
        prefs = getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
        // This key uses the club's own equipo number rather than a selection index.
        String txEquipo = prefs.getString("equipo"+Integer.toString(clubStats.getEquipo()), clubStats.getNombre());

        nombrePais2.setText(txEquipo);
        // Centres the stats name on x = 815.
        nombrePais2.setPosition(815-nombrePais2.getWidth()/2,216);

        // Same row split, applied to clubStats. Equipo outside 0 to 15 leaves casaMenu2 null and
        // setScale throws.
        int file = Math.round(clubStats.getEquipo() /4);
        int column = Math.round(clubStats.getEquipo() % 4);

        banderaMenu2 = new AnimatedSprite(734, 273,  banderaCasaTextureRegion, getVertexBufferObjectManager());

        casaMenu2 = null;

        switch (file) {
            case 0:
                casaMenu2 = new AnimatedSprite(815,235, chapaLocalTextureRegion, getVertexBufferObjectManager());
                break;
            case 1:
                casaMenu2 = new AnimatedSprite(815,235, chapaLocal2TextureRegion, getVertexBufferObjectManager());
                break;
            case 2:
                casaMenu2 = new AnimatedSprite(815,235, chapaLocal3TextureRegion, getVertexBufferObjectManager());
                break;
            case 3:
                casaMenu2 = new AnimatedSprite(815,235, chapaLocal4TextureRegion, getVertexBufferObjectManager());
                break;
        }
        casaMenu2.setScale(0.8f);
        mScene.attachChild(casaMenu2);
        mScene.attachChild(banderaMenu2);
        casaMenu2.stopAnimation(clubStats.getPosicionIm());
        banderaMenu2.stopAnimation(clubStats.getPosicionImBandera());
    }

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
		
		racersTeamText.setText(Integer.toString(numLaps));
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
		
		
	
	
		private void initMenuRectangles2()
		{
			// AndEngine fixes a Text's glyph capacity from its first string, so this long filler
			// reserves room for the longer team names that setText puts in later.
			nombrePais2= new Text(126, 166, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
			clubStats= new Club(paisSelectCasa);
			  prefs=
				         this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
			// A name saved under "equipo" plus the stats index wins over the club's own name, e.g.
			// "equipo0" for the first club.
			String txEquipo=prefs.getString("equipo"+paisSelectStats, clubStats.getNombre());
			
			nombrePais2.setText(txEquipo);
			// Centred on x=810 only after setText, so the width is that of the real name.
			nombrePais2.setPosition(810-(nombrePais2.getWidth()/2), 220);;
			mScene.attachChild(nombrePais2);
			
			actualizaLocal2();
			
			flechaIzqStats= new Sprite(640, 200, 124, 124, this.flechaIzqTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown())
					{
						
						flechaDerStats.setAlpha(1f);
						
						
								// The stats index stays within 0..4; pressing left at 0 changes
								// nothing and returns false.
								if(paisSelectStats>0)
								{
								
									// The interstitial is an Android view, so it is shown from the
									// UI thread rather than AndEngine's update thread. When
									// loaded, it shows on about 1 press in 12 (nextInt(12)==1).
									WorldCup2P.this.runOnUiThread(new Runnable() {

					                    @Override

					                     public void run() {
					                        Random r = new Random();
									        int voleo= r.nextInt(12);
									        if (interstitial.isLoaded()&&voleo==1) {
									        	interstitial.show();
									        }
					                     }
					                   });
						paisSelectStats=paisSelectStats-1;
							  // Index to club: 0 clubLocal, 1 clubFuera, 2 clubLocal2, 3
							  // clubFuera2, 4 clubFuera3.
							  int equipo=clubLocal.getEquipo();
							  
							  if(paisSelectStats==0)
							  {
								  equipo=clubLocal.getEquipo();
							 };
							  
							  if(paisSelectStats==1)
							  {
								  equipo=clubFuera.getEquipo();
							  }; 
							  
							  if(paisSelectStats==2)
							  {
								  equipo=clubLocal2.getEquipo();
							  }; 
							  if(paisSelectStats==3)
							  {
								  equipo=clubFuera2.getEquipo();
							  }; 
							  
							  if(paisSelectStats==4)
							  {
								  equipo=clubFuera3.getEquipo();
							  }; 
							  
						 
						 // turno is one-based, e.g. index 2 gives turno 3.
						 turno=paisSelectStats+1;
						 
						 
						 // Every selected piece is reset to 0 whenever the shown club changes.
						 chapaSelectCasa=0;
						 chapaSelectFuera=0;
						 chapaSelectCasa2=0;
						 chapaSelectFuera2=0;
						 chapaSelectFuera3=0;
						rellenarHud();
						clubStats= new Club(equipo);
						
						// The current shirt and flag sprites are detached before actualizaLocal2
						// runs for the new selection.
						mScene.detachChild(casaMenu2);
						mScene.detachChild(banderaMenu2);
						

						shirtLocal=true;
						 
						 
						actualizaLocal2();
						if(paisSelectStats==0)
						{
					    	   flechaIzqStats.setAlpha(.2f);
					    	  
					       };
						
						reproducirSonido(11, 0.1f);
								}
					
					else
					{
						if(paisSelectStats==0)
						{
					    	   flechaIzqStats.setAlpha(.2f);
					    	  
					       };
						return false;
					}
					
					
					
					// True consumes the touch; false lets it reach other touch areas.
					return true;
					}; 
					
					
					return false;
				}
			};
			if(paisSelectStats==0)
			   {
		    	   flechaIzqStats.setAlpha(.2f);
		    	  
		       };
			
			
			flechaIzqStats.setScale(0.5f);
			mScene.attachChild(flechaIzqStats);
			mScene.registerTouchArea(flechaIzqStats);
			
			
			
			
			flechaDerStats= new Sprite(880, 200, 124, 124, this.flechaDerTextureRegion, this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown())
					{
						
						flechaIzqStats.setAlpha(1f);
						
						
								// Mirror of the left arrow: moves up until index 4.
								if(paisSelectStats<4)
								{
									WorldCup2P.this.runOnUiThread(new Runnable() {

					                    @Override

					                     public void run() {
					                        Random r = new Random();
									        int voleo= r.nextInt(12);
									        if (interstitial.isLoaded()&&voleo==1) {
									        	interstitial.show();
									        }
					                     }
					                   });
								paisSelectStats=paisSelectStats+1;
								
							 int equipo=clubLocal.getEquipo();
							  
							  if(paisSelectStats==0)
							  {
								  equipo=clubLocal.getEquipo();
							 };
							  
							  if(paisSelectStats==1)
							  {
								  equipo=clubFuera.getEquipo();
							  }; 
							  if(paisSelectStats==2)
							  {
								  equipo=clubLocal2.getEquipo();
							  }; 
							  if(paisSelectStats==3)
							  {
								  equipo=clubFuera2.getEquipo();
							  }; 
							  
							  
							  if(paisSelectStats==4)
							  {
								  equipo=clubFuera3.getEquipo();
							  }; 
							  
							 
							 
							 
							 
							 turno=paisSelectStats+1;
							 
							 
							 
							 chapaSelectCasa=0;
							 chapaSelectFuera=0;
							 chapaSelectCasa2=0;
							 chapaSelectFuera2=0;
							 chapaSelectFuera3=0;
							clubStats= new Club(equipo);
							rellenarHud();
							
							mScene.detachChild(casaMenu2);
							mScene.detachChild(banderaMenu2);
							

							shirtLocal=true;
							
							
							actualizaLocal2();
							if(paisSelectStats==4)
							{
						    	   // Unqualified setAlpha here dims this right-arrow sprite
						    	   // itself.
						    	   setAlpha(.2f);
						    	  
						       };
						       reproducirSonido(11, 0.1f);
								}
						  else
						  {
							  if(paisSelectStats==4)
							   {
								   setAlpha(.2f);
						    	  
						       };
							  return false;
						  }
					
					
					
					return true;
					}; 
					
					
					return false;
				}
			};
			

			if(paisSelectStats==4)
			   {
				   flechaDerStats.setAlpha(.2f);
		    	  
		       };
			flechaDerStats.setScale(0.5f);
			mScene.attachChild(flechaDerStats);
			mScene.registerTouchArea(flechaDerStats);
			
	
		
		}


	
		
		

		
	
	
	//------
	//Medio
	//------

	
	public void guardaVueltaStats()
	{
		  prefs =
		           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		  
		  // Only a leader index in 0..3 is recorded. Keys carry the lap count, e.g. numLaps 2
		  // gives "F1WorldCup2PStats2Lider".
		  if(primero>=0&&primero<=3)
		  {
		   SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", true);
			 for(int i=0; i<numChapas;i++)
			  {
				
				  if(locales[i].getPosicionLider()==1)
				  {
					 String  nomb= clubLocal.getJugador(i); 
					 int toques=locales[i].getPuntosLider();
					
					 int toquespalT =prefs.getInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", 0);
					 // A tie with the stored count also replaces the winner. A missing count reads
					 // as 0, so the first leader is always stored.
					 if(toquespalT<=toques)
					 { 
						 
						 editor.putString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", nomb);
						 editor.putInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", toques);
						 editor.commit();
					 }
					
					
				  }
			  }
			
		  }
		
		// The "Equipos" flag is only ever set to true here, never cleared.
		if(primeroTeam==clubLocal.getEquipo())
		  {
		   SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", true);
	
			editor.commit();
		  }
	}
	
	
	public void cargaVueltaStats()
	{
		
		  prefs =
		           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
		  
		 		  
		  
		  
		  boolean etapaLider=prefs.getBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", false);
		  if(etapaLider)
		  {
			// Frame 1 marks an earned record and frame 0 an unearned one.
			uve[0].stopAnimation(1); 
			 
		  }
		
		  else
		  {
			  
			  uve[0].stopAnimation(0);
		  }
		  
		  
		  boolean etapaEquipos=prefs.getBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", false);
		  if(etapaEquipos)
		  {
			uve[1].stopAnimation(1); 
			 
		  }
		
		  else
		  {
			  
			  uve[1].stopAnimation(0);
		  }
		  
		  // "-" is shown until a winner has been saved for this lap count.
		  String ganaor=prefs.getString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", "-");
		  winnerText.setText(ganaor);
		  
		 
		
	}
	

	
	public void guardaVueltaFinalStats()
	{
		// Saves only when tipoEtapa is 0.
		if(tipoEtapa==0)
		{
			  prefs =
			           this.getSharedPreferences("ParamsFormulaMachine", Context.MODE_PRIVATE);
			  
			  if(primero>=0&&primero<=3)
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Lider", true);
				 for(int i=0; i<numChapas;i++)
				  {
					
					  // Matches the leader by the piece's index, not by array position, and scores
					  // with getTiros.
					  if(primero==locales[i].getIndex())
					  {
						 String  nomb= clubLocal.getJugador(i); 
						 int toques=locales[i].getTiros();
						
						 int toquespalT =prefs.getInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", 0);
						 if(toquespalT<=toques)
						 { 
							 
							 editor.putString("F1WorldCup2PStats"+Integer.toString(numLaps)+"Winner", nomb);
							 editor.putInt("F1WorldCup2PStats"+Integer.toString(numLaps)+"Toques", toques);
							 editor.commit();
						 }
						
						
					  }
				  }
				
			  }
			  
			  if(primeroV>=0&&primeroV<=3)
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Volante", true);
				  
				
				editor.commit();
			  }				  
			
			
			
			if(primeroTeam==clubLocal.getEquipo())
			  {
			   SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("F1WorldCup2PStats"+Integer.toString(numLaps)+"Equipos", true);
		
				editor.commit();
			  }

		
	}
	}


	  /**
	   * Uses the prefs field, so one of the methods that assign it must have run first.
	   */
	  private void ponerMusica(boolean music) {
			SharedPreferences.Editor editor = prefs.edit();
			
		 
			editor.putBoolean("musica", music);

			editor.commit();
		
			
		
			   }
		

	
	
	//-----------------
	//  CONTACTOS DEL SPRITE
	//------------------
	
	
	private void initChapasLocal()
	{
		// Registers only the first numChapas sprites, so each array needs at least that many
		// entries.
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(casa[i]);
		}
	}
	
	
	private void initChapasLocal2()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(casa2[i]);
		}
	}

	
	private void initChapasVisit()
	{
		
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera[i]);
		}
	}
	
	private void initChapasVisit2()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera2[i]);
		}
	}
	
	
	private void initChapasVisit3()
	{
		for(int i=0; i<numChapas; i++)
		{
			 mScene.registerTouchArea(fuera3[i]);
		}
	}

    /**
     * Launches the selected chapa of the side given by turno. dir 1 adds positive spin, dir 3
     * negative spin and dir 2 none. Any other dir sets no velocity, but the shot UI is still
     * cleared and the shot is still marked as done.
     */
    private void jumpFace(int dir){
        int pendiente = 0, damage = 0;

        boolean tioMazo = false;

        if(turno==1){
            // Slope comes from the objective after the player's current one, so getPosObjetivo()+1
            // must be a valid index into getObjetivos().
            pendiente = etapa.getObjetivos()[locales[chapaSelectCasa].getPosObjetivo()+1].getPendiente();
            chapaLanzoL[chapaSelectCasa] = true;
            if(locales[chapaSelectCasa].getDamage()>0) {
                damage = locales[chapaSelectCasa].getDamage();
                // A damage of exactly 100 gets only the flat 0.6 factor below. The banded damage
                // factors stop below 100.
                if(locales[chapaSelectCasa].getDamage()==100)
                    tioMazo = true;
            }
            clubLocal.getTipo(chapaSelectCasa);
        }

        if(turno==2){
            pendiente = etapa.getObjetivos()[visitantes[chapaSelectFuera].getPosObjetivo()+1].getPendiente();
            chapaLanzoV[chapaSelectFuera] = true;
            if(visitantes[chapaSelectFuera].getDamage()>0) {
                damage = visitantes[chapaSelectFuera].getDamage();
                if(visitantes[chapaSelectFuera].getDamage()==100)
                    tioMazo = true;
            }
            clubFuera.getTipo(chapaSelectFuera);
        }
        if(turno==3){
            pendiente = etapa.getObjetivos()[locales2[chapaSelectCasa2].getPosObjetivo()+1].getPendiente();
            chapaLanzoL2[chapaSelectCasa2] = true;
            if(locales2[chapaSelectCasa2].getDamage()>0) {
                damage = locales2[chapaSelectCasa2].getDamage();
                if(locales2[chapaSelectCasa2].getDamage()==100)
                    tioMazo = true;
            }
            clubLocal2.getTipo(chapaSelectCasa2);
        }
        if(turno==4){
            pendiente = etapa.getObjetivos()[visitantes2[chapaSelectFuera2].getPosObjetivo()+1].getPendiente();
            chapaLanzoV2[chapaSelectFuera2] = true;
            if(visitantes2[chapaSelectFuera2].getDamage()>0) {
                damage = visitantes2[chapaSelectFuera2].getDamage();
                if(visitantes2[chapaSelectFuera2].getDamage()==100)
                    tioMazo = true;
            }
            clubFuera2.getTipo(chapaSelectFuera2);
        }
        if(turno==5){
            pendiente = etapa.getObjetivos()[visitantes3[chapaSelectFuera3].getPosObjetivo()+1].getPendiente();
            chapaLanzoV3[chapaSelectFuera3] = true;
            if(visitantes3[chapaSelectFuera3].getDamage()>0) {
                damage = visitantes3[chapaSelectFuera3].getDamage();
                if(visitantes3[chapaSelectFuera3].getDamage()==100)
                    tioMazo = true;
            }
            clubFuera3.getTipo(chapaSelectFuera3);
        }

        //lanza plátano
        if(tiroBanana){
            if(turno==1)
                bananasLocal[chapaSelectCasa]--;
            if(turno==2)
                bananasFuera[chapaSelectFuera]--;
            if(turno==3)
                bananasLocal2[chapaSelectCasa2]--;
            if(turno==4)
                bananasFuera2[chapaSelectFuera2]--;
            if(turno==5)
                bananasFuera3[chapaSelectFuera3]--;
        }

        // The offset points the same way as -vector, so it adds 0.01 to the magnitude. A centred
        // stick (0,0) still gives a small push of (-0.32, -0.32) at multi 32.
        float sumarX = -0.01f;
        float sumarY = -0.01f;

        if(vectorX<0)
            sumarX = 0.01f;
        if(vectorY<0)
            sumarY = 0.01f;

        //velocidad 
        int multi = 32;

        // Speed multiplier by weather: 32 with meteo 0, 34 with 1, 36 with 2.
        if(meteo==1)
            multi = 34;
        if(meteo==2)
            multi = 36;

        // Example: vectorX = 0.5 with meteo 0 gives (-0.5 - 0.01) * 32 = -16.32 on x.
        Vector2 velocity = Vector2Pool.obtain((-vectorX+sumarX)*multi, (-vectorY+sumarY)*multi);
        //para sonido
        float raiz = (float) Math.sqrt((vectorX*vectorX)+(vectorY*vectorY));
        mPhysicsWorld.clearForces();

        // Uphill factor is 1 - 0.02 * pendiente. Slope 10 gives 0.8, and slope 50 gives 0, a stop.
        // Slopes from -2 to 2 leave velocity unchanged.
        if(pendiente>2)
            velocity = velocity.scl((float) (1-2*(pendiente*0.01f)));

        // Downhill factor is 1 + 0.01 * pendiente, so slope -10 gives 0.9.
        if(pendiente<-2)
            velocity = velocity.scl((float) (1+(pendiente*0.01f)));

        if(tioMazo)
            velocity = velocity.scl(0.6f);

        // Damage bands: 1 to 5 gives no change, 6 to 30 gives 0.95, 31 to 50 gives 0.85, 51 to 66
        // gives 0.8, and 67 to 99 gives 0.7.
        if(damage>5 && damage<=30)
            velocity = velocity.scl(0.95f);
        if(damage>30 && damage<=50)
            velocity = velocity.scl(0.85f);
        if(damage>50 && damage<=66)
            velocity = velocity.scl(0.8f);
        if(damage>66 && damage<100)
            velocity = velocity.scl(0.7f);

        // All factors multiply together. For example, slope 10, damage 40 and a banana on chapa 1
        // give 0.8 * 0.85 * 1.4 = 0.952.
        if(dir==1) {
            if (turno == 1) {
                // For side 1 with dir 1 only, a banana is always 1.4 no matter which chapa. It
                // rises to 1.54 when alLadoCompy is set.
                if(tiroBanana){
                    velocity = velocity.scl(1.4f);
                    if(alLadoCompy)
                        velocity = velocity.scl(1.1f);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else {
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                }
                // Sets the spin directly, then adds an angular impulse on top.
                casaBody[chapaSelectCasa].setAngularVelocity(5);
                casaBody[chapaSelectCasa].applyAngularImpulse(3, true);

                // Chapa 0 plays the strong hit sound (4) and the rest play the weak one (5), at
                // stick magnitude volume.
                if (chapaSelectCasa == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if(tiroBanana){
                    // Banana boost is 1.5 for chapa 0 and 1.4 for the others. This holds for every
                    // case except side 1 with dir 1.
                    if(chapaSelectFuera==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);

                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else {
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                }
                fueraBody[chapaSelectFuera].setAngularVelocity(5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(3, true);

                if (chapaSelectFuera == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 3) {
                if(tiroBanana){
                    if(chapaSelectCasa2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                } else {
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                }
                casaBody2[chapaSelectCasa2].setAngularVelocity(5);
                casaBody2[chapaSelectCasa2].applyAngularImpulse(3, true);

                if (chapaSelectCasa2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 4) {
                if(tiroBanana){
                    if(chapaSelectFuera2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                } else {
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                }
                fueraBody2[chapaSelectFuera2].setAngularVelocity(5);
                fueraBody2[chapaSelectFuera2].applyAngularImpulse(3, true);

                if (chapaSelectFuera2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 5) {
                if(tiroBanana){
                    if(chapaSelectFuera3==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                } else {
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                }
                fueraBody3[chapaSelectFuera3].setAngularVelocity(5);
                fueraBody3[chapaSelectFuera3].applyAngularImpulse(3, true);

                if (chapaSelectFuera3 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
        }

        if(dir==2) {
            if (turno == 1) {

                if(tiroBanana){
                    if(chapaSelectCasa==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);

                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else {
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                }
                if (chapaSelectCasa == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if(tiroBanana){
                    if(chapaSelectFuera==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else {
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                }
                if (chapaSelectFuera == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 3) {
                if(tiroBanana){
                    if(chapaSelectCasa2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                } else {
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                }
                if (chapaSelectCasa2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 4) {
                if(tiroBanana){
                    if(chapaSelectFuera2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                } else {
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                }
                if (chapaSelectFuera2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 5) {
                if(tiroBanana){
                    if(chapaSelectFuera3==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                } else {
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                }
                if (chapaSelectFuera3 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
        }

        if(dir==3) {
            if (turno == 1) {
                if(tiroBanana){
                    if(chapaSelectCasa==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else {
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                }
                casaBody[chapaSelectCasa].setAngularVelocity(-5);
                casaBody[chapaSelectCasa].applyAngularImpulse(-3, true);

                if (chapaSelectCasa == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if(tiroBanana){
                    if(chapaSelectFuera==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else {
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                }
                fueraBody[chapaSelectFuera].setAngularVelocity(-5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(-3, true);

                if (chapaSelectFuera == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 3) {
                if(tiroBanana){
                    if(chapaSelectCasa2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                } else {
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                }
                casaBody2[chapaSelectCasa2].setAngularVelocity(-5);
                casaBody2[chapaSelectCasa2].applyAngularImpulse(-3, true);

                if (chapaSelectCasa2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 4) {
                if(tiroBanana){
                    if(chapaSelectFuera2==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                } else {
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                }
                fueraBody2[chapaSelectFuera2].setAngularVelocity(-5);
                fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3, true);
                if (chapaSelectFuera2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 5) {
                if(tiroBanana){
                    if(chapaSelectFuera3==0)
                        velocity = velocity.scl(1.5f);
                    else
                        velocity = velocity.scl(1.4f);
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                } else {
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                }
                fueraBody3[chapaSelectFuera3].setAngularVelocity(-5);
                fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3, true);
                if (chapaSelectFuera3 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
        }

        // mul scales in place and returns the same pooled vector, so every reassignment above
        // keeps one instance. setLinearVelocity copies the values into the body, so it can go back
        // to the pool once all sides are handled. It must not be used after this line.
        Vector2Pool.recycle(velocity);

        // Sides 1 and 3 share the local shot controls, and sides 2, 4 and 5 share the visitor
        // ones. Each side clears only its own chapa markers.
        if (turno == 1) {
            selShotBanana.setVisible(false);
            quitarShotLocal();
            quitarChapasLocal();
        }
        if (turno == 2) {
            selShotBanana.setVisible(false);
            quitarShotVisit();
            quitarChapasVisit();
        }
        if (turno == 3) {
            selShotBanana.setVisible(false);
            quitarShotLocal();
            quitarChapasLocal2();
        }
        if (turno == 4) {
            selShotBanana.setVisible(false);
            quitarShotVisit();
            quitarChapasVisit2();
        }
        if (turno == 5) {
            selShotBanana.setVisible(false);
            quitarShotVisit();
            quitarChapasVisit3();
        }

        analogOnScreenControl.setPosition(2000, 2000);

        // Both flags are set only after velocity, sound and UI changes, which marks the shot as
        // taken.
        enMovimiento = true;
        yaLanzo = true;
    }

    /**
     * Plays sound id 1 to 13 only while musica is on. Other ids do nothing. Goal, card, breakdown
     * and long whistle are scaled down from volumen, and the rest play at volumen as given.
     */
    public void reproducirSonido(int sonido, float volumen){
        if(musica){
            if(sonido==1){
                golSound.setVolume(0.6f*volumen);
                golSound.play();
            }
            if(sonido==2){
                tarjetaSound.setVolume(0.4f*volumen);
                tarjetaSound.play();
            }
            if(sonido==3){
                averiaSound.setVolume(0.5f*volumen);
                averiaSound.play();
            }

            if(sonido==4){
                chapaFuerteSound.setVolume(volumen);
                chapaFuerteSound.play();
            }
            if(sonido==5){
                chapaFlojoSound.setVolume(volumen);
                chapaFlojoSound.play();
            }
            if(sonido==6){
                balonSound.setVolume(volumen);
                balonSound.play();
            }
            if(sonido==7){
                pitidoCortoSound.setVolume(volumen);
                pitidoCortoSound.play();
            }
            if(sonido==8){
                pitidoLargoSound.setVolume(0.5f*volumen);
                pitidoLargoSound.play();
            }

            if(sonido==9){
                Random rand = new Random();
                rand.nextInt(5);
                float v = 0;
                // Rain ignores volumen and follows the weather: 0.025 with meteo 1, 0.1 with meteo
                // 2. With meteo 0 it still plays, at volume 0.
                if(meteo==1)
                    v = 0.025f;
                if(meteo==2)
                    v = 0.1f;
                lluvia.setVolume(v);
                lluvia.play();
            }
            if(sonido==10){
                // Fixed low volume, whatever volumen is passed.
                corner.setVolume(0.1f);
                corner.play();
            }
            if(sonido==11){
                click.setVolume(volumen);
                click.play();
            }

            if(sonido==12){
                star1Sound.setVolume(volumen);
                star1Sound.play();
            }
            if(sonido==13){
                star3Sound.setVolume(volumen);
                star3Sound.play();
            }
        }
    }

    /**
     * Removes wall bodies from the physics world. Box2D does not allow destroyBody while the world
     * is stepping, so call this outside a step.
     */
    private void deleteParedes(){
        // Destroys only the first count-1 bodies on each side. A count of 0 or 1 destroys none.
        for(int i=0; i<etapa.getNumParedesIzq()-1; i++)
            mPhysicsWorld.destroyBody(paredesIzqBody[i]);
        for(int i=0; i<etapa.getNumParedesDer()-1; i++)
            mPhysicsWorld.destroyBody(paredesDerBody[i]);
    }
	

	private void initRacetrackBorders() {
		
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		float cateto1, cateto2, diametro, x, y;
		float correp1, correp3;
		
		objetivos =  new Rectangle[etapa.getNumObjetivos()];
		anchoObjetivos =  new int [etapa.getNumObjetivos()];
		
		// Only the first getNumObjetivos()-1 targets get a square; the last slot of objetivos
		// stays null and the last of anchoObjetivos stays 0.
		for (int i = 0; i < (etapa.getNumObjetivos()-1) ; i++) {
			// The distance from punto1 to the centre is the starting side length of the target
			// square.
			cateto1 = Math.abs(etapa.getObjetivos()[i].getPunto1().getX()
					- etapa.getObjetivos()[i].getPuntoCentro().getX());
			cateto2 = Math.abs(etapa.getObjetivos()[i].getPunto1().getY()
					- etapa.getObjetivos()[i].getPuntoCentro().getY());
			diametro = (float) Math.sqrt(cateto1 * cateto1 + cateto2 * cateto2);
			//Correcciones para que el diametro no sea muy estrecho o muy grande
			if (etapa.getEtapa() == 2) {
				// Stage 2 applies these checks in sequence, so 210 becomes 231 and then 207.9;
				// anything still under 100 is raised to 100.
				if(diametro > 200){
					diametro = diametro * 1.1f;
				}
				if(diametro > 220){
					diametro = diametro * 0.9f;
				}
				if(diametro < 100){
					diametro = 100f;
				}
			} else {
				// Other stages widen by 1.4 (1.3 above 200), trim by 0.9 past 220 and floor at
				// 140: 150 becomes 210, 80 becomes 140, 250 becomes 292.5.
				if (diametro > 200) {
					correp1 = 1.3f;
				} else {
					correp1 = 1.4f;
				}
				diametro = diametro * correp1 ;
				correp3 = 0.9f;
				if (diametro > 220) {
					diametro = diametro * correp3 ;
				}
				if (diametro < 140) {
					diametro = 140;
				}
			}

			anchoObjetivos[i] = Math.round(diametro);
			// Subtracting half the side centres the square on puntoCentro.
			x = (float) ((float) etapa.getObjetivos()[i].getPuntoCentro().
					getX() - (diametro / 2.0f));
			y = (float) ((float) etapa.getObjetivos()[i].getPuntoCentro().
					getY() - (diametro / 2.0f));
			objetivos[i] = new Rectangle(x, y, diametro, diametro, 
					vertexBufferObjectManager);
			
		}
		puertos = new Line [etapa.getNumPuertos()];
		for (int i = 0; i < etapa.getNumPuertos(); i++) {
			puertos[i] = new Line(etapa.getPuertos()[i].getX1(), 
					etapa.getPuertos()[i].getY1(), 
					etapa.getPuertos()[i].getX2(), 
					etapa.getPuertos()[i].getY2(), vertexBufferObjectManager);
			puertos[i].setColor(Color.WHITE);
		}
		volantes =  new Line [etapa.getNumVolantes()];
		for (int i = 0; i < etapa.getNumVolantes(); i++) {
			volantes[i] = new Line(etapa.getVolantes()[i].getX1(), 
					etapa.getVolantes()[i].getY1(), 
					etapa.getVolantes()[i].getX2(), 
					etapa.getVolantes()[i].getY2(), vertexBufferObjectManager);
			volantes[i].setColor(Color.WHITE);
		}
		// X2 and Y2 are passed as the rectangle's width and height.
		meta = new Rectangle(etapa.getMeta().getX1(), 
				etapa.getMeta().getY1(), 
				etapa.getMeta().getX2(), 
				etapa.getMeta().getY2(), vertexBufferObjectManager);
		meta.setColor(Color.WHITE);
		
		fuerasIzq =  new Line [etapa.getNumIzq()];
		// Consecutive points are joined, so N points give N-1 segments and the last array slot
		// stays null.
		for (int i = 0; i < (etapa.getNumIzq()-1) ; i++) {
			fuerasIzq[i] = new Line(etapa.getFuerasIzq()[i].getX(), 
					etapa.getFuerasIzq()[i].getY(), 
					etapa.getFuerasIzq()[i+1].getX(), 
					etapa.getFuerasIzq()[i+1].getY(), 
					vertexBufferObjectManager);
		}
		fuerasDer =  new Line [etapa.getNumDer()];
		for (int i = 0; i < (etapa.getNumDer() -1); i++) {
			fuerasDer[i] = new Line(etapa.getFuerasDer()[i].getX(), 
					etapa.getFuerasDer()[i].getY(), 
					etapa.getFuerasDer()[i+1].getX(), 
					etapa.getFuerasDer()[i+1].getY(), 
					vertexBufferObjectManager);
		}
			//paredes para la trazada
			final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
			paredesIzq =  new Line [etapa.getNumParedesIzq()];
			paredesIzqBody = new Body [etapa.getNumParedesIzq()];
			// Each wall segment gets a physics line body from the same fixture, so segment i and
			// body i always match.
			for (int i = 0; i < (etapa.getNumParedesIzq()-1) ; i++) {
				paredesIzq[i] = new Line(etapa.getParedesIzq()[i].getX(), 
						etapa.getParedesIzq()[i].getY(), 
						etapa.getParedesIzq()[i+1].getX(), 
						etapa.getParedesIzq()[i+1].getY(), 
						vertexBufferObjectManager);
				paredesIzqBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[i], wallFixtureDef);
			}
			paredesDer =  new Line [etapa.getNumParedesDer()];
			paredesDerBody = new Body [etapa.getNumParedesDer()];
			for (int i = 0; i < (etapa.getNumParedesDer() - 1); i++) {
				paredesDer[i] = new Line(etapa.getParedesDer()[i].getX(), 
						etapa.getParedesDer()[i].getY(), 
						etapa.getParedesDer()[i+1].getX(), 
						etapa.getParedesDer()[i+1].getY(), 
						vertexBufferObjectManager);
				paredesDerBody[i] = PhysicsFactory.createLineBody(
						this.mPhysicsWorld, paredesDer[i], wallFixtureDef);
			}
	}

	@Override
	public void onGameCreated() {
		super.onGameCreated();
	}




	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean esReturn = true;
		if (((pKeyCode == KeyEvent.KEYCODE_MENU)|| (pKeyCode == 26)||(pKeyCode == KeyEvent.KEYCODE_BACK))
				&& (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			// While the engine runs these keys pause; when it is already stopped the same keys
			// remove the pause scene and resume.
			if(mEngine!=null && mEngine.isRunning()){
				//Cargamos la ventana de pausa
				mScene.setChildScene(mPauseScene, false, true, true);
				// Menu and key 26 only pause; back pauses as well and then ends the process.
				if(pKeyCode != KeyEvent.KEYCODE_BACK){
					//PONEMOS EN PAUSA EL MOTOR
					if(jugando){
						// Physics is only cleared while a race is in progress.
						mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
					}
					System.gc();
					mScene.setIgnoreUpdate(true);
					mEngine.stop();
					
				}
				if(pKeyCode == KeyEvent.KEYCODE_BACK){
					if(jugando){
						mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
					}
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null) {
						if (mEngine.isRunning()) {
							mEngine.stop();
						}
					}
				//SALIR DEL JUEGO
				System.exit(0);
				}
			}else{
				if(mScene!=null){
					//Quitamos la ventana de pausa y reanudamos
					mScene.clearChildScene();
					mScene.setIgnoreUpdate(false);
					
					if (mEngine != null) {
						if (!mEngine.isRunning()) {
							mEngine.start();
						}
					}	
				}
			}
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		// These keys are always consumed; any other key goes to the default handling.
		return esReturn;		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Before the game has loaded there is no scene to pause, so this is skipped.
		if(isGameLoaded()){
			//PAUSAR LA PARTIDA, LIBERAR MEMORIA
			if(jugando){	
				mPhysicsWorld.clearForces();
				mPhysicsWorld.reset();
			}    	   
			System.gc();
		    mScene.setIgnoreUpdate(true);
			//Cargamos la ventana de pausa
			mScene.setChildScene(mPauseScene, false, true, true);
			if (mEngine!=null){
				if (mEngine.isRunning()){
					mEngine.stop();
				}
			}
		}
	}

        @Override
        protected synchronized void onResume() {
            if(this != null){
                super.onResume();
            }
            System.gc();
            // Removes the pause scene set by onPause or onKeyDown and restarts rendering.
            if(isGameLoaded()){
                mScene.clearChildScene();
                mScene.setIgnoreUpdate(false);
                //COMENZAMOS EL RENDERING DE NUEVO
                if (mEngine!=null){
                    if (!mEngine.isRunning()) {
                        mEngine.start();
                    }
                } 
            }
        }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once the game has loaded, the process is ended.
		if(isGameLoaded()){
			//END THE GAME
			System.exit(0);
		}
	}

}
