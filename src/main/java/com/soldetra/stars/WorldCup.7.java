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

public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener , ScrollDetector.IScrollDetectorListener,
PinchZoomDetector.IPinchZoomDetectorListener {
	
	//TEXTURAS DE OBJETOS
	private ITextureRegion starTextureRegion;
	private ITextureRegion bananaTextureRegion;
	private ITextureRegion masunoTextureRegion;
	
	private Scene mScene;
	
	Etapas etapa;
	int objetivoLanzando=0;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	
	Sprite[] objetos;
	
	int numObjetos;
	int[] objetoTipo;
	boolean[] objetoTocado;
	
	private int numChapas=2;	
	int chapaSelectCasa=2;
	int chapaSelectFuera=2;
	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;
	
	
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	
	Jugador[] locales;
	Jugador[] visitantes;
	Jugador[] locales2;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	
	boolean contrareloj=false;
	
	
	/**
	 * Spawns at most one pickup near a target 3 or 4 places behind zon. The new sprite goes in
	 * slot numObjetos, and the slot is only claimed once it is attached, so a rejected sprite is
	 * overwritten by the next call.
	 */
	public void crearObjetoMasUno(int zon, int tipoRacer){
		
		// objetos, objetoTipo and objetoTocado must hold at least 500 entries.
		if(numObjetos<500)
		{
			Random rand= new Random();
			// Roll 0-7: 0 spawns nothing (1 in 8), 1 a banana (1 in 8), 2-5 a +1 (4 in 8), 6-7 a
			// star (2 in 8).
			int voleo=rand.nextInt(8);
			
			
			boolean choca=false;		
			int zona;
			
			zona=zon;
			objetoTocado[numObjetos]=false;
			
		
			if(voleo!=0){ //puede volar
				choca=false;
			
				int restar= 3;
				restar=rand.nextInt(2)+3;
				
				zona=zona-restar;
				// Falling before the first target picks one of targets 0-2 instead.
				if(zona<0){
					zona=rand.nextInt(3);
				}
			
			
				float x,y;
				// The offset is -50..49, then shifted by -100, so x lands between centre-150 and
				// centre-51. y works the same way.
				int radio=rand.nextInt(100)-50;
				x=etapa.getObjetivos()[zona].getPuntoCentro().getX()+radio;
				x-=100;
			
				radio=rand.nextInt(100)-50;
				y=etapa.getObjetivos()[zona].getPuntoCentro().getY()+radio;
				y-=100;
			
			
				if(voleo==1){ //PLATANO
					objetos[numObjetos]=new Sprite(x,y,192,192,bananaTextureRegion, getVertexBufferObjectManager());
					// 192 px scaled by 0.15 is about 29 px; 0.12 gives about 23 px.
					objetos[numObjetos].setScale((float)0.15);
					objetoTipo[numObjetos]=1;
				}
				if(voleo==2 || voleo==3 || voleo==4 || voleo==5){ //MAS UNO
					objetos[numObjetos]=new Sprite(x,y,192,192,masunoTextureRegion, getVertexBufferObjectManager());
					objetos[numObjetos].setScale((float)0.12);
					objetoTipo[numObjetos]=3;
				}
				if(voleo==6 || voleo==7){ //ESTRELLA
					objetos[numObjetos]=new Sprite(x,y,192,192,starTextureRegion, getVertexBufferObjectManager());
					objetos[numObjetos].setScale((float)0.12);
					objetoTipo[numObjetos]=0;
				}
			
			
				
				// The pickup is rejected if it overlaps any placed pickup or any chapa of the five
				// teams.
				for(int i=0; i<numObjetos; i++)
				{
					if(objetos[i].collidesWith(objetos[numObjetos])){
						choca=true;
					}				
				}
			
			
				for(int j=0; j<numChapas; j++){
					if(objetos[numObjetos].collidesWith(casa[j])){
						choca =true;
					}
					if(objetos[numObjetos].collidesWith(fuera[j])){
						choca =true; 
					}	
					if(objetos[numObjetos].collidesWith(casa2[j])){
						choca =true;
					}
					if(objetos[numObjetos].collidesWith(fuera2[j])){
						choca =true; 
					}	
					if(objetos[numObjetos].collidesWith(fuera3[j])){
						choca =true; 
					}	
				}		
					
			
				
				
			}
			else{ //esta parado
				// Marks it as colliding so nothing is attached or counted.
				choca=true; //en plan es como que choca....
			}
			if(choca==false){
				mScene.attachChild(objetos[numObjetos]);
				numObjetos++;
			}
		}
			
	}
	
	
	
	/**
	 * Outside contrareloj, this advances cyclically, for example 0 to 1 to 0 with two chapas. The
	 * HUD and target only change if the selected chapa has not finished.
	 */
	public void cambiarVisitante(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo[chapaSelectFuera];
			
			
				chapaSelectFuera++;
				if(chapaSelectFuera==numChapas){
					chapaSelectFuera=0;
				}
		}
		
		if(fueraAcabo[chapaSelectFuera]==false){
			rellenarHud();
			objetivoLanzando=visitantes[chapaSelectFuera].getPosObjetivo();
		}
		
		
		
		
	}
	
	
	public void cambiarLocal(){
		
		if(contrareloj==false){
			boolean acabo=casaAcabo[chapaSelectCasa];
			
				chapaSelectCasa++;
				if(chapaSelectCasa==numChapas){
					chapaSelectCasa=0;
				}
		}
		
		
		if(casaAcabo[chapaSelectCasa]==false){
			rellenarHud();
			objetivoLanzando=locales[chapaSelectCasa].getPosObjetivo();
		}
		
		
	}
	
	public void cambiarVisitante2(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo2[chapaSelectFuera2];
			
			
				chapaSelectFuera2++;
				if(chapaSelectFuera2==numChapas){
					chapaSelectFuera2=0;
				}
		}
		
		if(fueraAcabo2[chapaSelectFuera2]==false){
			rellenarHud();
			objetivoLanzando=visitantes2[chapaSelectFuera2].getPosObjetivo();
		}
		
		
		
		
	}
	
public void cambiarVisitante3(){
		
		if(contrareloj==false){
			boolean acabo=fueraAcabo3[chapaSelectFuera3];
			
			
				chapaSelectFuera3++;
				if(chapaSelectFuera3==numChapas){
					chapaSelectFuera3=0;
				}
		}
		
		if(fueraAcabo3[chapaSelectFuera3]==false){
			rellenarHud();
			objetivoLanzando=visitantes3[chapaSelectFuera3].getPosObjetivo();
		}
		
		
		
		
	}
	
	
	public void cambiarLocal2(){
		
		if(contrareloj==false){
			boolean acabo=casaAcabo2[chapaSelectCasa2];
			
				chapaSelectCasa2++;
				if(chapaSelectCasa2==numChapas){
					chapaSelectCasa2=0;
				}
		}
		
		if(casaAcabo2[chapaSelectCasa2]==false){
			rellenarHud();
			objetivoLanzando=locales2[chapaSelectCasa2].getPosObjetivo();
		}
		
		
	}
	
	
	
	
}
