package com.soldetra.stars;

import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
			/* colocar un objeto (banana, masuno o estrella) a partir de la zona en la que estoy activa */
			public void crearObjetoMasUno (int zon, int tipoRacer){	
				// Caps the objects at 99, so objetos, objetoTipo and objetoTocado need room up to
				// index 98.
				if (numObjetos<99) {
					Random rand = new Random(); 		
					// voleo is 0..5: 0 places nothing (1 in 6), 1 a banana (1 in 6), 2 to 4 a
					// masuno (1 in 2), 5 a star (1 in 6).
					int voleo = rand.nextInt(6);
					boolean choca;
					choca=false;
					// This slot is only claimed if the object is placed; otherwise the next call
					// overwrites it.
					objetoTocado[numObjetos]=false;
					int zona = zon;
					if (voleo!=0) {	
						/* elegir a partir de que objetivo coloco el objeto */
						int restar1o2 = rand.nextInt(2) + 3;
						// Despite the name this steps back 3 or 4 objetivos, e.g. zon 6 gives zona
						// 2 or 3.
						zona = zona - restar1o2;
						// Too close to the start: falls back to one of the first three objetivos,
						// 0..2.
						if (zona<0) zona = rand.nextInt(3);
						/* coger punto centro del objetivo y restarle aproximadamente la mitad del objeto para centrarlo
						* random +- para que no quede exactamente en el punto */
						int x,y;
						// Jitter of -50..49 pixels around the centre point.
						x = rand.nextInt(100) - 50 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
						y = rand.nextInt(100) - 50 + etapa.getObjetivos()[zona].getPuntoCentro().getY();							
						if (voleo==1) { 
							// The 192-pixel sprite is shifted back by about half its size so it
							// sits near the point.
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, bananaTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.15f);
							// objetoTipo codes: 1 banana, 3 masuno, 0 star.
							objetoTipo[numObjetos]=1; 
						}
						if (voleo==2 || voleo==3 || voleo==4) { 
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, masunoTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.12f);
							objetoTipo[numObjetos]=3; 
						}
						if (voleo==5) { 
							objetos[numObjetos] = new Sprite( x - 100, y - 100, 192, 192, starTextureRegion, this.getVertexBufferObjectManager());
							objetos[numObjetos].setScale(0.12f);
							objetoTipo[numObjetos]=0; 
						}
							
						/* comprobar que no toca otro objeto ni otra chapa */
						for (int i =0;i<numObjetos;i++) if (objetos[i].collidesWith(objetos[numObjetos])) choca=true;
						// casa, fuera, casa2, fuera2 and fuera3 must each hold numChapas sprites.
						for (int i =0;i<numChapas;i++) {
							if (objetos[numObjetos].collidesWith(casa[i])) choca=true;
							if (objetos[numObjetos].collidesWith(fuera[i])) choca=true;			
							if (objetos[numObjetos].collidesWith(casa2[i])) choca=true;
							if (objetos[numObjetos].collidesWith(fuera2[i])) choca=true;			
							if (objetos[numObjetos].collidesWith(fuera3[i])) choca=true;
						}						
					} else choca=true; 
					// A colliding sprite is never attached, and numObjetos stays the same, so the
					// count matches the attached objects.
					if (!choca) {
						mScene.attachChild(objetos[numObjetos]);
						numObjetos++;
					}	
				}
			}			
			
    
    	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante (){			
			if (!contrareloj) {
				if (fueraAcabo[chapaSelectFuera]) {  }
				// Only outside contrareloj does the turn pass to the next chapa, wrapping at
				// numChapas; in contrareloj the same one keeps playing.
				chapaSelectFuera++; if (chapaSelectFuera==numChapas) chapaSelectFuera=0;
			} 			
			// A finished chapa keeps the HUD and objetivoLanzando as they were.
			if (!fueraAcabo[chapaSelectFuera]) {
				rellenarHud();
				objetivoLanzando = visitantes[chapaSelectFuera].getPosObjetivo();
			}    			
    	}    
    	
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarLocal (){
    		if (!contrareloj) {    			
    			if (casaAcabo[chapaSelectCasa]) {  }
        		chapaSelectCasa++; if (chapaSelectCasa==numChapas) chapaSelectCasa=0;
    		} 
    		if (!casaAcabo[chapaSelectCasa]) {
    			rellenarHud();
    			objetivoLanzando = locales[chapaSelectCasa].getPosObjetivo();
    		}    		
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante2 (){			
			if (!contrareloj) {
				if (fueraAcabo2[chapaSelectFuera2]) {  }
				chapaSelectFuera2++; if (chapaSelectFuera2==numChapas) chapaSelectFuera2=0;
			} 			
			if (!fueraAcabo2[chapaSelectFuera2]) {
				rellenarHud();
				objetivoLanzando = visitantes2[chapaSelectFuera2].getPosObjetivo();				
			}    			
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarVisitante3 (){			
			if (!contrareloj) {
				if (fueraAcabo3[chapaSelectFuera3]) {  }
				chapaSelectFuera3++; if (chapaSelectFuera3==numChapas) chapaSelectFuera3=0;
			} 			
			if (!fueraAcabo3[chapaSelectFuera3]) {				
				rellenarHud();
				objetivoLanzando = visitantes3[chapaSelectFuera3].getPosObjetivo();	
			}    			
    	}
       	/* cambiar posicion en el array de objetos activo */
    	public void cambiarLocal2 (){
    		if (!contrareloj) {    			
    			if (casaAcabo2[chapaSelectCasa2]) {  }
        		chapaSelectCasa2++; if (chapaSelectCasa2==numChapas) chapaSelectCasa2=0;
    		} 
    		if (!casaAcabo2[chapaSelectCasa2]) {
    			rellenarHud();
    			objetivoLanzando = locales2[chapaSelectCasa2].getPosObjetivo();
    		}    		
    	}
    
    private ITextureRegion bananaTextureRegion;
    private ITextureRegion starTextureRegion;
    private ITextureRegion masunoTextureRegion;
    int [] objetoTipo; 
    /* jugadores de la tabla */
	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	/*color de las chapas */
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
    private Scene mScene;
    private int numChapas = 2;
    int chapaSelectCasa = 2;
    int chapaSelectFuera = 2;    
    int chapaSelectCasa2 = 2;
    int chapaSelectFuera2 = 2;
    int chapaSelectFuera3 = 2;
    boolean contrareloj = false;
    boolean [] casaAcabo;
    boolean [] fueraAcabo;
    boolean [] casaAcabo2;
    boolean [] fueraAcabo2;
    boolean [] fueraAcabo3;
    Sprite [] objetos;
    int numObjetos;
    boolean [] objetoTocado;
    int objetivoLanzando = 0;
    Etapas etapa;    
    
}
