package com.soldetra.stars;
import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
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
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Activity for a single race between five clubs, each with numChapas racers. One button starts the
 * race from the menu.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    Text segundoEtapa;
    int paisSelectCasa=0;
    int paisSelectCasa2=2;
    int paisSelectFuera=1;
    int paisSelectFuera2=3;
    int paisSelectFuera3=4;
    /**
     * Sets the length of every per-club array made in initMenu.
     */
    private int numChapas=2;
    private AnimatedSprite[] uve;
    private Text textoLider;
    AnimatedSprite casaMenu;
    private Text textoLaps;
    int numLaps=2;
    private ITextureRegion menuTextureRegion;
    private Sprite menu;
    private Sprite sel3;
    Rectangle play;
    private Rectangle selSound;
    Text winnerText;
    boolean jugando=false;
    Text nombrePais,nombreEtapa,primeroEtapa,ciclistaText,bananasText,damageText,terceroEtapa;
    Sprite flechaIzq1,flechaDer1,flechaIzqEtapa,flechaDerEtapa,flechaRacersIzq,flechaRacersDer;
    AnimatedSprite banderaMenu;
    Club clubLocal,clubFuera,clubLocal2,clubFuera2,clubFuera3;
    private ZoomCamera mSmoothCamera;
    private Scene mScene;
    private Body[] casaBody,fueraBody,casaBody2,fueraBody2,fueraBody3;
    Text  racersTeamText;
    Jugador[] locales,visitantes,locales2,visitantes2,visitantes3;
    private AnimatedSprite[] casa,fuera,casa2,fuera2,fuera3;
    int[] bananasLocal,bananasFuera,bananasLocal2,bananasFuera2,bananasFuera3;
     private StrokeFont mStrokeFontHud,mStrokeFontGoles2;
    boolean[] casaAcabo,fueraAcabo,casaAcabo2,fueraAcabo2,fueraAcabo3;
    HUD hud=new HUD();
    SharedPreferences prefs;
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
Etapas etapa;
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

}
