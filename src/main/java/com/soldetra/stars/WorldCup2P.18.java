package com.soldetra.stars;
import android.content.Context;
import android.content.SharedPreferences;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * A two-player match screen. Shot buttons live on the HUD, while chapas and stage objects live in
 * the scene.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    private Scene mScene;

    /**
     * This bounds every chapa loop in the quitarChapas methods.
     */
    private int numChapas = 2;

    int tiroSelect;

    private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private TiledTextureRegion chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocal4TextureRegion;
    private TiledTextureRegion banderaCasaTextureRegion;
    private ITextureRegion shotBananaRegion;

    private ITextureRegion shotCasa1Region;
    private ITextureRegion shotCasa2Region;
    private ITextureRegion shotCasa3Region;
    private ITextureRegion selShotTextureRegion;

    private Sprite shotCasa1;
    private Sprite shotCasa2;
    private Sprite shotCasa3;
    private Sprite shotBanana;
    private Sprite selShot;
    private Sprite selShotBanana;

    Sprite[] objetos;
    int[] objetoTipo;
    boolean[] objetoTocado;
    int numObjetos;

    private AnimatedSprite [] casa;
    private AnimatedSprite [] casa2;

    AnimatedSprite casaMenu;
    AnimatedSprite banderaMenu;

    AnimatedSprite casaMenu2;
    AnimatedSprite banderaMenu2;

    AnimatedSprite casaMenu2P;
    AnimatedSprite banderaMenu2P;
    Text nombrePais;
    Text nombrePais2;
    Text nombrePais2P;

    int paisSelectCasa = 0;

    int chapaSelectCasa = 2;

    int chapaSelectCasa2 = 2;

    /**
     * Values 1 to 5 each map to one team's banana array and selected chapa in the banana button
     * handler.
     */
    int turno = 1;


    int [] bananasLocal;
    int [] bananasLocal2;

    SharedPreferences prefs;

    Club clubLocal;
    Club clubStats;
    Club clubFuera;
    HUD hud = new HUD();
    Etapas etapa;
    /**
     * When tipoEtapa is 1, initObjetos draws half of the stage's objects.
     */
    int tipoEtapa = 0;

    boolean tiroBanana = false;

    int [] bananasFuera;
    int [] bananasFuera2;
    int [] bananasFuera3;

    int paisSelectFuera = 1;

    int chapaSelectFuera = 2;

    int chapaSelectFuera2 = 2;

    int chapaSelectFuera3 = 2;




    private AnimatedSprite [] fuera;
    private AnimatedSprite [] fuera2;
    private AnimatedSprite [] fuera3;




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




}
