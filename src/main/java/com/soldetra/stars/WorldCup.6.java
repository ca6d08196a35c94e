package com.soldetra.stars;
import android.content.SharedPreferences;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * This is the race scene for five teams of numChapas drivers each. It handles touch, scroll and
 * pinch-zoom input, draws the per-turn HUD, and places pickups on the stage.
 */
public class WorldCup extends SimpleBaseGameActivity implements
                IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
                PinchZoomDetector.IPinchZoomDetectorListener {

        private Scene mScene;
        private ITextureRegion  bananaTextureRegion, chinchetaTextureRegion,starTextureRegion, masunoTextureRegion,menosunoTextureRegion,interrogacionTextureRegion;
        private int numChapas=2;
        /**
         * These are the selected driver indexes of the five teams, one per turn. Each indexes its
         * team's Jugador array, its banana array and its flag array.
         */
        int chapaSelectCasa=2, chapaSelectFuera=2,chapaSelectCasa2=2, chapaSelectFuera2=2, chapaSelectFuera3=2;
        int[] bananasLocal, bananasFuera;
        int[] bananasLocal2, bananasFuera2,bananasFuera3;
        private AnimatedSprite[] casa, fuera;
        private AnimatedSprite[] casa2, fuera2,fuera3;
        Sprite[] objetos;
        boolean[] objetoTocado;
        private AnimatedSprite[] casaHud, fueraHud;
        private AnimatedSprite[] casaHud2, fueraHud2,fueraHud3;
        AnimatedSprite[] banderaJugCasa, banderaJugFuera;
        private AnimatedSprite banderaLocal, banderaVisit;     
        AnimatedSprite[] banderaJugCasa2, banderaJugFuera2, banderaJugFuera3;
        private AnimatedSprite banderaLocal2, banderaVisit2, banderaVisit3;     
        private Text textoLaps;
        Text bananasText;
        Text ciclistaText;
        Text damageText,pendienteText;     
        private Text textoLider ;
        SharedPreferences prefs;
 
        /**
         * objetoTipo is parallel to objetos and objetoTocado. numObjetos counts the entries that
         * are filled and attached to the scene.
         */
        int numObjetos, objetoTipo[];
        private Sprite hudPendienteSubiendo, hudPendienteBajando;
        private Sprite  hudLluvia,hudLluviaF;
        boolean jugando=false;
        int turno=1;
        Etapas etapa;
        Jugador[] locales, visitantes;
        Jugador[] locales2, visitantes2,visitantes3;
        Club clubLocal, clubFuera;
        Club clubLocal2, clubFuera2,clubFuera3;
        int meteo=0;
 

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

}
