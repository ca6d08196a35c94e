package com.soldetra.stars;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

/**
 * Game scene for five teams of caps: casa, fuera, casa2, fuera2 and fuera3. Each team uses its own
 * parallel arrays of sprites, bodies, players, nitro counts and flags, all indexed by cap number.
 * turno 1..5 names the team whose caps respond to touch, in that same order.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    Text textoInfo;
    /**
     * Zeroed each time a message is put in textoInfo.
     */
    private int quitarInfo = 0;
    
    private PhysicsWorld mPhysicsWorld;

    private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private TiledTextureRegion chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocal4TextureRegion;

    private Scene mScene;

    private AnimatedSprite[] casa;
    private AnimatedSprite[] casa2;
    private AnimatedSprite[] fuera;
    private AnimatedSprite[] fuera2;
    private AnimatedSprite[] fuera3;

    private Body[] casaBody;
    private Body[] casaBody2;
    private Body[] fueraBody;
    private Body[] fueraBody2;
    private Body[] fueraBody3;
    
    /**
     * Set while a thrown cap is still moving. The physics callbacks clear it once the selected cap
     * has stopped, and hit damage only applies while it is set.
     */
    private boolean enMovimiento = false;
    
    /**
     * Caps per team. Every per-cap array of every team must hold at least this many entries,
     * because each loop here runs up to numChapas.
     */
    private int numChapas = 2;
    
    /**
     * The selected cap of each team, used as an index into that team's arrays by every physics
     * callback. Each must be below numChapas before a body moves.
     */
    int chapaSelectCasa = 2;
    int chapaSelectFuera = 2;
    int chapaSelectCasa2 = 2;
    int chapaSelectFuera2 = 2;
    int chapaSelectFuera3 = 2;

    /**
     * Whose turn it is: 1 casa, 2 fuera, 3 casa2, 4 fuera2, 5 fuera3. It gates touches, body
     * creation in stage type 2, and most per-step rules.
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

    Etapas etapa;
  
    Club clubLocal;
    Club clubLocal2;
    
    Club clubFuera;
    Club clubFuera2;
    Club clubFuera3;

    Jugador[] locales;
    Jugador[] locales2;
    Jugador[] visitantes;
    Jugador[] visitantes2;
    Jugador[] visitantes3;

    /**
     * Nitro count per cap, one array per team, indexed like that team's sprites.
     */
    int[] bananasLocal;
    int[] bananasLocal2;
    int[] bananasFuera;
    int[] bananasFuera2;
    int[] bananasFuera3;

    Rectangle[] objetivos;
    
    Line[] fuerasIzq;
    Line[] fuerasDer;
    Line[] puertos;
    Line[] volantes;
    
    Rectangle meta;
    
    /**
     * Parallel arrays with numObjetos entries. objetoTipo holds 0 repair, 1 nitro, 2 pit stop, 3
     * extra stroke, 4 breakdown, or 5 unresolved. objetoTocado marks an object whose effect has
     * been taken.
     */
    Sprite[] objetos;
    boolean[] objetoTocado;
    int[] objetoTipo;

    int numObjetos;
    
    /**
     * Finished flag per cap. A finished cap is placed at its stored home and no longer updates its
     * target or scores the finish.
     */
    boolean[] casaAcabo;
    boolean[] casaAcabo2;
    boolean[] fueraAcabo;
    boolean[] fueraAcabo2;
    boolean[] fueraAcabo3;
    
    /**
     * While set, no hit between caps causes damage.
     */
    boolean bolaEnMovimiento = false;
    int ultimoEnTocar = 0;

    /**
     * Once set, extra-stroke and breakdown objects no longer act, and ground and finish contacts
     * are ignored.
     */
    boolean finMatch = false;
    
    /**
     * Stage type 2 builds bodies only for the team on turn. Any other value builds them for all
     * five teams.
     */
    int tipoEtapa = 0;
    
    boolean shirtLocal = true;
    
    /**
     * Per-cap "already thrown" flag for each team. A cap with this set ignores touches.
     */
    boolean[] chapaLanzoL;
    boolean[] chapaLanzoL2;
    boolean[] chapaLanzoV;
    boolean[] chapaLanzoV2;
    boolean[] chapaLanzoV3;
    
    /**
     * Exit flags. Any of the four blocks pickups, ground damage, scoring lines and hit damage.
     * Target tracking is blocked only by seSalio and seDirty.
     */
    boolean seSalio = false;
    boolean salio = false;
    boolean seDirty = false;
    boolean dirty = false;

    boolean tocaMasUno = false;

    /**
     * The latest scoring contact: queToco 1 mountain, 2 sprint, 3 finish; queEquipoToco the team
     * 1..5; cualToco the cap; numMeta the line index. Each new contact overwrites the previous
     * one.
     */
    boolean tocoAlgo;
    int queToco;
    int queEquipoToco = -1;
    int cualToco = -1;
    int numMeta = 0;
    String nomCiclistaMeta = "";

    /**
     * Set only after all five teams have been built.
     */
    boolean chapasCreadas = false;
    /**
     * Shared by all caps. While set, no cap of any team takes ground damage.
     */
    boolean tocaTierra = false;
   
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
                        // cap drop under 0.001. This runs in every cap's callback of this team,
                        // not only the selected one.
                        if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando1) {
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
                                        // the same amount. The struck side is indexed by that
                                        // team's selected cap, not by i.
                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);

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
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);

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
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);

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
                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);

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
                        if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando2) {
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


                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);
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
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);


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
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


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
                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);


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
                        if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando3) {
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
                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);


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
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);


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
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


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


                                        // A hit between the two casa teams damages both teams'
                                        // selected caps by the same amount.
                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);                   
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
                        if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando4) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);
                        
                        if (lanzando4 && chapaSelectFuera2 == select){
                            for (int i = 0; i < numChapas; i++) {

                                if (fuera2[chapaSelectFuera].collidesWith(casa[i]) && enMovimiento){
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


                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);                   
                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera2[chapaSelectFuera2].collidesWith(fuera[i]) && enMovimiento){
                                    float x = fueraBody2[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody2[chapaSelectFuera].getLinearVelocity().y;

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


                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);                   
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
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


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
                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);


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
                        if (objeto.x < 0.001f && objeto.y < 0.001f && enMovimiento && lanzando5) {
                            enMovimiento = false;
                        }
                        Vector2Pool.recycle(objeto);                            
                        
                        if (lanzando5 && select == chapaSelectFuera3){
                            for (int i = 0; i < numChapas; i++) {
      
                                if (fuera3[chapaSelectFuera].collidesWith(casa[i]) && enMovimiento){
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


                                        locales[chapaSelectCasa].setDamage(locales[chapaSelectCasa].getDamage() + sumar);                   
                                        visitantes3[chapaSelectFuera3].setDamage(visitantes3[chapaSelectFuera3].getDamage() + sumar);


                                    }
                                }
                            }
                            
                            for (int i = 0; i < numChapas; i++) {
                                if (fuera3[chapaSelectFuera3].collidesWith(fuera[i]) && enMovimiento){
                                    float x = fueraBody3[chapaSelectFuera].getLinearVelocity().x;
                                    float y = fueraBody3[chapaSelectFuera].getLinearVelocity().y;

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


                                        visitantes[chapaSelectFuera].setDamage(visitantes[chapaSelectFuera].getDamage() + sumar);                   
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


                                        visitantes2[chapaSelectFuera2].setDamage(visitantes2[chapaSelectFuera2].getDamage() + sumar);                   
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
                                        locales2[chapaSelectCasa2].setDamage(locales2[chapaSelectCasa2].getDamage() + sumar);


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
}
