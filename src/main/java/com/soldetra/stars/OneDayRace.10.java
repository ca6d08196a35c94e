package com.soldetra.stars;

import java.util.Locale;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener,ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{


	Club clubLocal;
	Club clubFuera;

	Club clubLocal2;
	Club clubFuera2;

	

	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	boolean[] casaAcabo;
	boolean[] fueraAcabo;
	
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	boolean[] casaAcabo2;
	boolean[] fueraAcabo2;
	boolean[] fueraAcabo3;
	


	private int quitarInfo=0;
	Text textoInfo;


	private int numChapas=2;
	int chapaSelectCasa=2; 
	int chapaSelectFuera=2;

	

	int chapaSelectCasa2=2; 
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;

	int turno=1;
	
	boolean alLadoCompy=false;


	// Checks whether the selected piece of the team on turn sits next to a teammate that
	// has not finished, and if so shows the team bonus message in that team's color.
	private void alLadoDeCompy() {
		// Reset on every call so a bonus from an earlier turn never carries over.
		alLadoCompy=false;
		Color c=new Color(Color.WHITE);
		float x=0;
		float y=0;
		
		// Turns 1 to 5 read casa, fuera, casa2, fuera2 and fuera3 in that order; any other turno
		// leaves alLadoCompy false and the color white.
		if(turno==1){
			x=casa[chapaSelectCasa].getX();
			y=casa[chapaSelectCasa].getY();
			// Only the first numChapas entries are checked, so each array needs at least that
			// many.
			for(int i=0;i<numChapas;i++){
				// Skip the selected piece itself, whose distance to itself is always 0.
				if(i!=chapaSelectCasa){
					if(!casaAcabo[i]){
						float cat1=Math.abs(x-casa[i].getX());
						float cat2=Math.abs(y-casa[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						// Counts as adjacent only when the straight-line distance is strictly
						// under 90; offsets of 54 and 72 give exactly 90, so that teammate does
						// not count.
						if(hip<90){
							
							alLadoCompy=true;
							c=clubLocal.getColor1();
						}
					}
				}
			}
		}
		
		
		if(turno==2){
			x=fuera[chapaSelectFuera].getX();
			y=fuera[chapaSelectFuera].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera){
					if(!fueraAcabo[i]){
						float cat1=Math.abs(x-fuera[i].getX());
						float cat2=Math.abs(y-fuera[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==3){
			x=casa2[chapaSelectCasa2].getX();
			y=casa2[chapaSelectCasa2].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectCasa2){
					if(!casaAcabo2[i]){
						float cat1=Math.abs(x-casa2[i].getX());
						float cat2=Math.abs(y-casa2[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubLocal2.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==4){
			x=fuera2[chapaSelectFuera2].getX();
			y=fuera2[chapaSelectFuera2].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera2){
					if(!fueraAcabo2[i]){
						float cat1=Math.abs(x-fuera2[i].getX());
						float cat2=Math.abs(y-fuera2[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera2.getColor1();
						}
					}
				}
			}
		}
		
		if(turno==5){
			x=fuera3[chapaSelectFuera3].getX();
			y=fuera3[chapaSelectFuera3].getY();
			for(int i=0;i<numChapas;i++){
				if(i!=chapaSelectFuera3){
					if(!fueraAcabo3[i]){
						float cat1=Math.abs(x-fuera3[i].getX());
						float cat2=Math.abs(y-fuera3[i].getY());
						float hip=(float) Math.sqrt((cat1*cat1)+(cat2*cat2));

						if(hip<90){
							alLadoCompy=true;
							c=clubFuera2.getColor1();
						}
					}
				}
			}
		}
		
		if(alLadoCompy){
			if(Locale.getDefault().getLanguage().equals("es")){
				textoInfo.setText("APOYO DE EQUIPO ");
			}
			else{
				textoInfo.setText("TEAM EXTRA POWER ");
			}
			// Restarts quitarInfo from 0 each time the message is shown.
			quitarInfo=0;
			textoInfo.setPosition(30, 40);
			textoInfo.setColor(c);
			textoInfo.setVisible(true);
		}
		else{
			// No bonus: the text keeps its content and visibility but turns white.
			textoInfo.setColor(c);
		}
		
	}



}
