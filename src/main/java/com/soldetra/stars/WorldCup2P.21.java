package com.soldetra.stars;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game activity for a match with up to five sides. Each side has its own club, players, physics
 * bodies, "already shot" flags and banana counters, all indexed by the selected chapa.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    private Sound averiaSound;

    private Sound star1Sound;
    private Sound star3Sound;
    private Sound chapaFuerteSound;
    private Sound chapaFlojoSound;

    private Sound balonSound;

    private Sound corner;
    private Sound lluvia;

    private Sound golSound;
    private Sound tarjetaSound;

    private Sound click;

    private Sound pitidoCortoSound;
    private Sound pitidoLargoSound;

    private Body[] paredesIzqBody;
    private Body[] paredesDerBody;

    private Body[] casaBody;
    private Body[] fueraBody;
    private Body[] casaBody2;
    private Body[] fueraBody2;
    private Body[] fueraBody3;

    private Sprite selShotBanana;


    Etapas etapa;

    Club clubLocal, clubFuera, clubLocal2, clubFuera2, clubFuera3;

    Jugador[] locales, visitantes, locales2, visitantes2, visitantes3;

    /**
     * Set to true in jumpFace for the chapa that has just been launched, one array per side.
     */
    boolean[] chapaLanzoL, chapaLanzoV, chapaLanzoL2, chapaLanzoV2, chapaLanzoV3;

    /**
     * Remaining banana shots per chapa. jumpFace takes one off when a banana shot is fired.
     */
    int [] bananasLocal, bananasFuera, bananasLocal2, bananasFuera2, bananasFuera3;

    private boolean enMovimiento = false;

    float vectorX, vectorY;

    private PhysicsWorld mPhysicsWorld;


    /**
     * Index of the selected chapa for each side. The same index is used into the matching Jugador,
     * Body, flag and banana arrays.
     */
    int chapaSelectCasa = 2, chapaSelectFuera = 2, chapaSelectCasa2 = 2, chapaSelectFuera2 = 2, chapaSelectFuera3 = 2;

    /**
     * turno picks the acting side, 1 to 5. meteo goes 0 to 2 and raises launch speed and rain
     * volume.
     */
    int turno = 1, meteo = 0;

    boolean musica = true;

    boolean tiroBanana = false, yaLanzo = false, alLadoCompy = false;

    AnalogOnScreenControl analogOnScreenControl;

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
            velocity = velocity.mul((float) (1-2*(pendiente*0.01f)));

        // Downhill factor is 1 + 0.01 * pendiente, so slope -10 gives 0.9.
        if(pendiente<-2)
            velocity = velocity.mul((float) (1+(pendiente*0.01f)));

        if(tioMazo)
            velocity = velocity.mul(0.6f);

        // Damage bands: 1 to 5 gives no change, 6 to 30 gives 0.95, 31 to 50 gives 0.85, 51 to 66
        // gives 0.8, and 67 to 99 gives 0.7.
        if(damage>5 && damage<=30)
            velocity = velocity.mul(0.95f);
        if(damage>30 && damage<=50)
            velocity = velocity.mul(0.85f);
        if(damage>50 && damage<=66)
            velocity = velocity.mul(0.8f);
        if(damage>66 && damage<100)
            velocity = velocity.mul(0.7f);

        // All factors multiply together. For example, slope 10, damage 40 and a banana on chapa 1
        // give 0.8 * 0.85 * 1.4 = 0.952.
        if(dir==1) {
            if (turno == 1) {
                // For side 1 with dir 1 only, a banana is always 1.4 no matter which chapa. It
                // rises to 1.54 when alLadoCompy is set.
                if(tiroBanana){
                    velocity = velocity.mul((float) 1.4f);
                    if(alLadoCompy)
                        velocity = velocity.mul(1.1f);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else {
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                }
                // Sets the spin directly, then adds an angular impulse on top.
                casaBody[chapaSelectCasa].setAngularVelocity(5);
                casaBody[chapaSelectCasa].applyAngularImpulse(3);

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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);

                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else {
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                }
                fueraBody[chapaSelectFuera].setAngularVelocity(5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(3);

                if (chapaSelectFuera == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 3) {
                if(tiroBanana){
                    if(chapaSelectCasa2==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                } else {
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                }
                casaBody2[chapaSelectCasa2].setAngularVelocity(5);
                casaBody2[chapaSelectCasa2].applyAngularImpulse(3);

                if (chapaSelectCasa2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 4) {
                if(tiroBanana){
                    if(chapaSelectFuera2==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                } else {
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                }
                fueraBody2[chapaSelectFuera2].setAngularVelocity(5);
                fueraBody2[chapaSelectFuera2].applyAngularImpulse(3);

                if (chapaSelectFuera2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 5) {
                if(tiroBanana){
                    if(chapaSelectFuera3==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                } else {
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                }
                fueraBody3[chapaSelectFuera3].setAngularVelocity(5);
                fueraBody3[chapaSelectFuera3].applyAngularImpulse(3);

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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);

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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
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
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else {
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                }
                casaBody[chapaSelectCasa].setAngularVelocity(-5);
                casaBody[chapaSelectCasa].applyAngularImpulse(-3);

                if (chapaSelectCasa == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if(tiroBanana){
                    if(chapaSelectFuera==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else {
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                }
                fueraBody[chapaSelectFuera].setAngularVelocity(-5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(-3);

                if (chapaSelectFuera == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 3) {
                if(tiroBanana){
                    if(chapaSelectCasa2==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                } else {
                    casaBody2[chapaSelectCasa2].setLinearVelocity(velocity);
                }
                casaBody2[chapaSelectCasa2].setAngularVelocity(-5);
                casaBody2[chapaSelectCasa2].applyAngularImpulse(-3);

                if (chapaSelectCasa2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 4) {
                if(tiroBanana){
                    if(chapaSelectFuera2==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                } else {
                    fueraBody2[chapaSelectFuera2].setLinearVelocity(velocity);
                }
                fueraBody2[chapaSelectFuera2].setAngularVelocity(-5);
                fueraBody2[chapaSelectFuera2].applyAngularImpulse(-3);
                if (chapaSelectFuera2 == 0)
                    reproducirSonido(4, raiz);
                else
                    reproducirSonido(5, raiz);
            }
            if (turno == 5) {
                if(tiroBanana){
                    if(chapaSelectFuera3==0)
                        velocity = velocity.mul((float) 1.5f);
                    else
                        velocity = velocity.mul((float) 1.4f);
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                } else {
                    fueraBody3[chapaSelectFuera3].setLinearVelocity(velocity);
                }
                fueraBody3[chapaSelectFuera3].setAngularVelocity(-5);
                fueraBody3[chapaSelectFuera3].applyAngularImpulse(-3);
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
}
