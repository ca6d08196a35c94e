package com.soldetra.stars;
import java.util.Locale;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class WorldCup2P extends SimpleBaseGameActivity implements
        IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
        PinchZoomDetector.IPinchZoomDetectorListener {

    Text textoInfo;
    

    private int quitarInfo = 0;
    private int numChapas = 2;
    
    int chapaSelectCasa = 2;
    int chapaSelectFuera = 2;
    int chapaSelectCasa2 = 2;
    int chapaSelectFuera2 = 2;
    int chapaSelectFuera3 = 2;
    
    //CHAPAS DE CADA EQUIPO
    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera;
    private AnimatedSprite[] casa2;
    private AnimatedSprite[] fuera2;
    private AnimatedSprite[] fuera3;
    
    boolean[] casaAcabo; //chapas de cada jugador ya usadas
    boolean[] fueraAcabo;
    boolean[] casaAcabo2; //chapas de cada jugador ya usadas
    boolean[] fueraAcabo2;
    boolean[] fueraAcabo3;

    int turno = 1; 
   
    //CLUBES
    Club clubLocal;
    Club clubFuera;
    Club clubLocal2;
    Club clubFuera2;
    
    /**
     * True only while the selected chapa of the team in turn has another unused chapa of its own
     * team closer than 90 units.
     */
    boolean alLadoCompy = false; //MODIFICADO AL PASAR POR EL METODO ALADODECOMPY
    
	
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
						c = clubFuera2.getColor1();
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
	
}
