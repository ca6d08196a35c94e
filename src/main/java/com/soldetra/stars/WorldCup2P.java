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

/**
 * Two-player game activity. It lays out an AndEngine render surface with an ad banner over it, and
 * keeps one interstitial loaded.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

    /**
     * Fixed logical camera size of 1000 x 600, an aspect ratio of 5:3.
     */
    private static final int CAMERA_WIDTH = 1000;
    private static final int CAMERA_HEIGHT = 600;

    private static final int CAR_SIZE = 64;
    private static final int OBSTACLE_SIZE = 32;

    public static final String parametros = "ParamsFormulaMachine";    
    
    private BitmapTextureAtlas mBitmapTextureAtlas;

    
    private Scene mScene;
   
    private BitmapTextureAtlas mBoxTexture;
    
    private ITextureRegion mBoxTextureRegion;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private BitmapTextureAtlas mOnScreenControlTexture,mRacetrackTexture;

    private ITextureRegion mPausedTextureRegion;
    private ZoomCamera mSmoothCamera;

    private StrokeFont mStrokeFont,mStrokeFontPeque,mStrokeFontBig,mStrokeFontGoles,mStrokeFontGoles2,mStrokeFontPais;
    private StrokeFont mStrokeFontHud,mStrokeFontHudClasi;
    private Font mFont;
    private PhysicsWorld mPhysicsWorld;

    boolean enZoom=false;
    private PinchZoomDetector mPinchZoomDetector;
    private float mPinchZoomStartedCameraZoomFactor;
    private CameraScene mPauseScene;
    private SurfaceScrollDetector mScrollDetector;
    TimerHandler relojHud,relojJuego;

    int paisSelectCasa=0,paisSelectCasa2=2,paisSelectStats=0;
    int etapaSelect=0;
    int paisSelectFuera=1,paisSelectFuera2=3,paisSelectFuera3=4,paisSelectFuera4=5,paisSelectFuera5=6;
    private int quitarInfo=0;
    private boolean enMovimiento=false;
    private BitmapTextureAtlas shotCasa1Texture,shotCasa2Texture,shotCasa3Texture,shotBananaTexture;
    private int numChapas=2;
    private ITextureRegion shotCasa1Region,shotCasa2Region,shotCasa3Region,shotBananaRegion;
    int chapaSelectCasa=2,chapaSelectFuera=2,chapaSelectCasa2=2,chapaSelectFuera2=2,chapaSelectFuera3=2;
    boolean jugando=false;
   
    int turno=1;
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
    int meteo=0,terrain=0;
    int esperaEvento=0;
    int tiroSelect;
    int ultimoEnTocar=0;
    int ultimoEnTocarCasa = -1;
    int ultimoEnTocarFuera = -1;
    int golesVisitante=0,golesLocal=0,golesVisitante2=0,golesLocal2=0;
    int numPases=0;
    boolean finMatch=false;

    int minutos=0;

    private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
    HUD hud = new HUD();
    int timeEspera=15;
    /**
     * Starts one above timeEspera, so with timeEspera = 15 the initial value is 16.
     */
    int espera=timeEspera+1;
    int tipoEtapa=0;
    boolean shirtLocal=true,shirtVisit=true;
    boolean puertoGanado=false,volanteGanado=false;
    boolean seSalio=false,salio=false,seDirty=false,dirty=false;
    boolean tocaMenosUno=false,tocaMasUno=false,tiroBanana=false;
    int ultimoTurno=0;
    boolean pensando=false,haTirado=false;
    int dificultad=0;
    int queEquipoToco=-1,cualToco=-1;
    int numMeta=0;
    String nomCiclistaMeta="";
    boolean algunaFuera=false,yaLanzo=false;
    int primero=-1,segundo=-1,tercero=-1;
    int primeroV=-1,segundoV=-1,terceroV=-1;
    int primeroTeam=-1,segundoTeam=-1,terceroTeam=-1;
    boolean contrareloj=false;
    int objetivoLanzando=0;
    boolean alLadoCompy=false,chapasCreadas=false;
    int numLaps=2;
    private Sound mMusic,click,golSound,lluvia,pitidoLargoSound,pitidoCortoSound,chapaFuerteSound;
    private Sound balonSound,averiaSound,corner,tarjetaSound,publico1,publico2,chapaFlojoSound;
    private Sound star1Sound,star3Sound;
    
    private Rectangle selSound;
    AnalogOnScreenControl analogOnScreenControl;
    AdView adView;
    InterstitialAd interstitial;
    private Sprite clasi,selShot,menu,menu2,sel3,full,backmenu,hudLluvia,hudLluviaF,hudPendienteBajando,sombra;
    private Sprite hudPendienteSubiendo,hudCiclistas,selShotBanana;
    private AnimatedSprite banderaVisit,banderaLocal,etapaPerfiles;
    AnimatedSprite banderaMenu,banderaMenu2,casaMenu,casaMenu2,banderaMenu2P,casaMenu2P;
    private AnimatedSprite banderaVisit2,banderaLocal2,banderaVisit3,uve[];
    AnimatedSprite logo1Y,logo1V,logo2Y,logo2V,logo3Y,logo3V,logoBestTeam;
    AnimatedSprite banderaJugFuera[],banderaJugCasa[],banderaJugCasa2[],banderaJugFuera2[],banderaJugFuera3[];
    private AnimatedSprite casa[],casa2[],casaHud[],fuera[],fueraHud[],casaHud2[],fuera2[],fueraHud2[],fuera3[],fueraHud3[];
    private Text textoLider, textoLaps, time;
    Text bananasText,damageText,pendienteText,racersTeamText,textoInfo,textoInfo2,winnerText;
    Text ciclista1V,ciclista1Y,ciclista2V,ciclista2Y,ciclista3V,ciclista3Y,ciclistaText;
    Text nombrePais,nombrePais2,nombrePais2P,primeroEtapa,segundoEtapa,terceroEtapa;
    Sprite lineas;
    Sprite flechaDer1,flechaDer12,flechaDer22,flechaDer2P,flechaDerStats;
    Sprite flechaIzq1,flechaIzq12,flechaIzq22,flechaIzq2P,flechaIzqStats;
    Sprite flechaRacersDer,flechaRacersIzq;
    Sprite publiAbajo,publiArriba,publiDer,publiIzq,relojIm;
    
    private Sprite shotCasa1,shotCasa2,shotCasa3,shotBanana;

    Line volantes[],puertos[],fuerasIzq[],fuerasDer[],paredesDer[],paredesIzq[];

    Etapas etapa;
    Jugador locales[],visitantes[],locales2[],visitantes2[],visitantes3[];
    Club clubLocal,clubFuera,clubLocal2,clubFuera2,clubFuera3,clubStats;

    private Body[] casaBody,fueraBody,casaBody2,fueraBody2,fueraBody3;
    private Body[] paredesDerBody,paredesIzqBody;

    int[] objetoTipo,anchoObjetivos,valorTiro;
    int[] bananasFuera,bananasFuera2,bananasFuera3,bananasLocal,bananasLocal2;
    int numObjetos,queToco;
    Sprite[] objetos;
    Rectangle objetivos[],back,paseBody[],meta;
    boolean[] casaAcabo,fueraAcabo,objetoTocado,casaAcabo2,fueraAcabo2,fueraAcabo3;
    boolean[] chapaLanzoL,chapaLanzoL2,chapaLanzoV,chapaLanzoV2,chapaLanzoV3;
    private int chapaTurnoL,chapaTurnoL2,chapaTurnoV,chapaTurnoV2,chapaTurnoV3;

    float posBolaX,posBolaY,vectorX,vectorY;
    float[] targetX,targetY;
    Vector2 freno;

    SharedPreferences prefs;

    boolean tocoAlgo=false;
    Rectangle play2,reset,play;
    private BuildableBitmapTextureAtlas banderaFueraTexture,uveTexture,banderaCasaTexture,nextStageTexture,chapaFueraTexture,chapaLocalTexture;
    private TiledTextureRegion banderaFueraTextureRegion,banderaCasaTextureRegion,flagCasaTextureRegion,flagCasa2TextureRegion,flagCasa3TextureRegion,flagCasa4TextureRegion,nextStageTextureRegion;
    private TiledTextureRegion uveTextureRegion,chapaFueraTextureRegion,chapaFuera2TextureRegion,chapaFuera3TextureRegion,chapaFuera4TextureRegion,chapaLocal2TextureRegion,chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocalTextureRegion,chapaLocal4TextureRegion,chapaLocal2vTextureRegion,chapaLocal3vTextureRegion,chapaLocalvTextureRegion,chapaLocal4vTextureRegion;
    private TiledTextureRegion banderaCasa2TextureRegion,banderaCasa3TextureRegion,banderaCasa4TextureRegion;
    BitmapTextureAtlas cespedTexture,tierraTexture,cesped1Texture,cesped2Texture,cesped3Texture,cesped4Texture,cesped5Texture,cesped6Texture,cesped7Texture,cesped8Texture,cesped9Texture,publiArribaTexture,publiLadoTexture;
    ITextureRegion cespedTextureRegion,tierraTextureRegion,cesped1TextureRegion,cesped2TextureRegion,cesped3TextureRegion,cesped4TextureRegion,cesped5TextureRegion,cesped6TextureRegion,cesped7TextureRegion,cesped8TextureRegion,cesped9TextureRegion,publiArribaTextureRegion,publiLadoTextureRegion;

    private BitmapTextureAtlas hudLluviaTexture,hudLluviaFTexture,hudPendienteBajandoTexture,hudPendienteSubiendoTexture,hudCiclistasTexture,starTexture;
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
    boolean tocaTierra=false;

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

}
