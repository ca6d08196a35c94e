package com.soldetra.stars;

import java.util.Locale;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
	int[] anchoObjetivos;
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;
	int[] bananasLocal2;
	private AnimatedSprite[] casa2;
	Etapas etapa;
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	Jugador[] locales2;
	private Scene mScene;
	Line[] paredesDer;
	Line[] paredesIzq;
	private Sprite selShotBanana;
	float[] targetX;
	float[] targetY;
	Text textoInfo;
	int[] valorTiro;
	float vectorX;
	float vectorY;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	private int quitarInfo=0;
	int chapaSelectFuera=2;
	int chapaSelectCasa2=2;
	int chapaSelectFuera2=2;
	int chapaSelectFuera3=2;
	
	int turno=1;
	boolean lanzando2=false;
	boolean lanzando3=false;
	boolean lanzando4=false;
	boolean lanzando5=false;
	boolean pulsoShot=false;	
	boolean readyToShot=false;
	boolean finMatch=false;
	

	int espera=timeEspera+1;
	boolean tiroBanana=false;
	boolean pensando=false;
	boolean haTirado=false;
	int objetivoLanzando=0;

	/**
	 * Plans the shot for the computer-controlled chip on turns 2 to 5. It scores 72 candidate
	 * target points over the next zones of the stage, picks the highest, sets vectorX/vectorY and
	 * schedules the shot. Any other turno leaves the chip at 0,0 and sel3 at -1.
	 */
	private void piensa(){
		pensando=true;
		float fuerza=0;
		int sel3=-1;
		float angulo=0;
		float cxj=0;
		float cyj=0;
		int sel=0;
		int efecto=2;
		int tirFuera=0;	
		boolean chapaFuera=false;
		boolean pensando=false;
		
		float timeP=1.5f;
		boolean esperaP=false;
		
		if(!finMatch&&!haTirado&&!pensando){
			
	
		// Each of turns 2 to 5 reads its own sprite array, Jugador array and selected index. The
		// sprite position plus 32 is used as the chip's centre point for every distance and angle
		// below.
		if(turno==2){ 
			cxj=fuera[chapaSelectFuera].getX()+32;
			cyj=fuera[chapaSelectFuera].getY()+32;
			sel3=visitantes[chapaSelectFuera].getPosObjetivo();
			tirFuera=visitantes[chapaSelectFuera].getTirosFueraSeguidos();
			chapaFuera=visitantes[chapaSelectFuera].isEstoyFuera();
		}
		if(turno==3){ 
			cxj=casa2[chapaSelectCasa2].getX()+32;
			cyj=casa2[chapaSelectCasa2].getY()+32;
			sel3=locales2[chapaSelectCasa2].getPosObjetivo();
			tirFuera=locales2[chapaSelectCasa2].getTirosFueraSeguidos();
			chapaFuera=locales2[chapaSelectCasa2].isEstoyFuera();
		}
		if(turno==4){ 
			cxj=fuera2[chapaSelectFuera2].getX()+32;
			cyj=fuera2[chapaSelectFuera2].getY()+32;
			sel3=visitantes2[chapaSelectFuera2].getPosObjetivo();
			tirFuera=visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
			chapaFuera=visitantes2[chapaSelectFuera2].isEstoyFuera();
		}
		if(turno==5){ 
			cxj=fuera3[chapaSelectFuera3].getX()+32;
			cyj=fuera3[chapaSelectFuera3].getY()+32;
			sel3=visitantes3[chapaSelectFuera3].getPosObjetivo();
			tirFuera=visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
			chapaFuera=visitantes3[chapaSelectFuera3].isEstoyFuera();
		}
		// pend stays 0 unless sel3 is positive, so zone 0 and a missing selection are scored as
		// having no slope.
		int pend=0;
		
		if(sel3>0)
		 pend=etapa.getObjetivos()[sel3].getPendiente();
		
		Random rand = new Random();
		
		// Fixed candidate layout: slots 0-13 sit around the next zone, 14-27 the one after, 28-39
		// the third and 40-49 the fourth or a fallback. Slots 50-71 sit next to punto1/punto2 of
		// the first three zones. Every score restarts at 0 on each call.
		valorTiro= new int[72];
		for(int i=0;i < 72;i++){ 
			valorTiro[i]=0;
		}
		// The four following zone indices wrap to the start of the stage. The checks run from the
		// farthest index back, so a nearer wrap rewrites all later ones. With 10 zones and sel3 =
		// 7 they become 8, 9, 0, 1. With sel3 = -1 they are 0..3.
		int psel=sel3+1;
		int psel2=sel3+2;
		int psel3=sel3+3;
		int psel4=sel3+4;
		
		if(psel4==etapa.getNumZonas())	
			psel4=0;
		if(psel3==etapa.getNumZonas())	{
			psel3=0;
			psel4=1;
		}
		if(psel2==etapa.getNumZonas())	{
			psel2=0;
			psel3=1;
			psel4=2;
		}
		if(sel3+1 == etapa.getNumZonas()){	
			psel=0;
			psel2=1;
			psel3=2;
			psel4=3;
		}
		targetX= new float[72];
		targetY= new float[72];
		float ang1=0;
		float ang2=0;
		float ang3=0;
		boolean centro=false;
		int efectoPlat=1;
		// ang1..ang3 are headings in degrees, within (-180, 180], from one zone centre to the
		// next. A zero dy gives 0 and a zero dx gives 90, with 90 winning when both are zero.
		// atan2 is only used when both differ.
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY()==0){
			ang1=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			ang1=90;
			centro=true;
		}
		if(centro==false) 
			ang1 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY(),etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY()==0){
			ang2=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			ang2=90;
			centro=true;
		}
		if(centro==false)
			ang2 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY(),etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));

		centro=false;
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY()==0){
			ang3=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			ang3=90;
			centro=true;
		}
		if(centro==false)
			ang3 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY(),etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
	
		// curving track: pick the spin and the side of the zones to favour
		if(  Math.abs(ang1) < Math.abs(ang2)){
			if ( Math.abs(ang2) < Math.abs(ang3)){
				// Spin is set only when |angle| keeps rising or keeps falling over the three legs,
				// and the sign of ang1 picks 3/0 or 1/2. Otherwise efecto stays 2 and efectoPlat
				// 1, and no edge candidate gets a side bonus.
				if(ang1<0){
					efecto=3;
					efectoPlat=0;
				}
				else{
					efecto=1;
					efectoPlat=2;
				}
				
			}
			
		}
		else{
			if ( Math.abs(ang2) > Math.abs(ang3)){
				if(ang1<0){
					efecto=3;
					efectoPlat=0;
				}
				else{
					efecto=1;
					efectoPlat=2;
				}
			}

		}
		
		
		// alcanza1 is false when the straight segment from the chip to the zone centre crosses any
		// left or right wall line.
		boolean alcanza1=true;
		Line lineaJug1 = new Line( cxj, cyj, etapa.getObjetivos()[psel].getPuntoCentro().getX(),etapa.getObjetivos()[psel].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug1.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza1; mc++) {
			if (lineaJug1.collidesWith(paredesIzq[mc])){
				alcanza1=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza1; mc++) {
			if (lineaJug1.collidesWith(paredesDer[mc])){
				alcanza1=false;
			}
		}
		int xl1;
		float bonusGrados=180f;
		int contador=0;
		int aleatorio1 = psel;
		if(alcanza1==false&&aleatorio1<0){
			bonusGrados=180;
			aleatorio1 = 0;
		}

		// Half the zone width, clamped to at least 40 so that rand.nextInt(xl1*2) always gets a
		// positive bound. Integer division runs before Math.round. A width of 130 gives 65; a
		// width of 70 gives 35, which is raised to 40.
		xl1 = Math.round(anchoObjetivos[aleatorio1]/2);
		if(xl1<40) xl1=40;
		
		// random targets around the zone; a miss widens the area until 19 attempts
		int intentos=0;
		// A candidate counts only if its direction from the zone centre lies inside the cone
		// around ang1 (tresHuevos). On a miss the slot is retried with xl1 grown by intentos, and
		// after 19 misses the slot is skipped with score 0. xl1 keeps its growth across slots:
		// misses 1, 2 and 3 take it from 40 to 46.
		while(contador<14){
			xl1=xl1+intentos;
		// Offsets fall in [-xl1, xl1-1] on each axis around the zone centre.
		targetX[contador] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX();
		targetY[contador] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY() ,targetX[contador]-etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		// The cone has three cases: it wraps past +180, wraps past -180, or fits inside (-180,
		// 180]. With bonusGrados at 180 nearly every direction passes. bonusGrados is not reset
		// inside the loop, so after the first accepted candidate this test runs at 30 degrees.
		if(ang1+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
			tresHuevos=true;
		}}
		if(ang1-bonusGrados < -180f){
		if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
			tresHuevos=true;
		}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
		if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio1].getPuntoCentro().getX()-targetX[contador]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio1].getPuntoCentro().getY()-targetY[contador]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			// Closeness bonus round((150 - d)/30): 5 at the centre, 3 at d = 60, nothing from 150
			// on.
			if(distAP<150){
				valorTiro[contador]=valorTiro[contador] + Math.round((150f-Math.abs(distAP))/30f); 
			}
		bonusGrados=70f;
		if(ang1+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 1;
			}}
		if(ang1-bonusGrados < -180f){
			if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
				valorTiro[contador]=valorTiro[contador] + 1; 
			}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
			if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 1; 
			}}
				
		bonusGrados=30f;
		if(ang1+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang1)) || ang4 > ang1-bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 3;
			}}
		if(ang1-bonusGrados < -180f){
			if(ang4 < ang1+bonusGrados || 180-(bonusGrados-(180+ang1)) > ang4){
				valorTiro[contador]=valorTiro[contador] + 3; 
			}}
		if(ang1+bonusGrados <= 180.0f&&ang1-bonusGrados >= -180f){
			if(ang4>ang1-bonusGrados && ang4 < ang1+bonusGrados){
				valorTiro[contador]=valorTiro[contador] + 3; 
			}}
		
		// A reachable zone adds 3 and a blocked one adds 2, so even accepted candidates of a
		// blocked zone outrank skipped slots.
		if(alcanza1){
			valorTiro[contador]=valorTiro[contador] + 3;
		}
		else valorTiro[contador]=valorTiro[contador] + 2;

		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	
		

		
		
		
		boolean alcanza2=true;
		Line lineaJug2 = new Line( cxj, cyj, etapa.getObjetivos()[psel2].getPuntoCentro().getX(),etapa.getObjetivos()[psel2].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug2.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza2; mc++) {
			if (lineaJug2.collidesWith(paredesIzq[mc])){
				alcanza2=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza2; mc++) {
			if (lineaJug2.collidesWith(paredesDer[mc])){
				alcanza2=false;
			}
		}
		// When the second zone is blocked, candidates are sampled around the first zone instead
		// but still judged against ang2.
		int aleatorio2 = psel2;
		if(alcanza2==false)
			 aleatorio2 = psel;
		xl1 = Math.round(anchoObjetivos[aleatorio2]/2);
		if(xl1<40) xl1=40;
		contador=0;
		intentos=0;
		while(contador<14){	
			xl1=xl1+intentos;
		targetX[contador+14] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX();
		targetY[contador+14] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY() ,targetX[contador+14]-etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		// This cone test uses bonusGrados as the first block left it, 30 degrees.
		if(ang2+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
			tresHuevos=true;
		}}
		if(ang2-bonusGrados < -180f){
		if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
			tresHuevos=true;
		}}
		if(ang2+bonusGrados <= 180.0f&&ang2-bonusGrados >= -180f){
		if(ang4>ang2-bonusGrados && ang4 < ang2+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio2].getPuntoCentro().getX()-targetX[contador+14]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio2].getPuntoCentro().getY()-targetY[contador+14]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			if(distAP<150){
				// Dividing by 28 gives at most 5 at the centre (150/28 ≈ 5.4).
				valorTiro[contador+14]=valorTiro[contador+14] + Math.round((150f-Math.abs(distAP))/28f); 
			}
		// bonusGrados2 only picks which wrap branch applies. The limits inside mix it with the
		// 30-degree bonusGrados.
		float bonusGrados2=70f;
		if(ang2+bonusGrados2 >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 6;
			}}
		if(ang2-bonusGrados2 < -180f){
			if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
				valorTiro[contador+14]=valorTiro[contador+14] + 6; 
			}}
		if(ang2+bonusGrados2 <= 180.0f&&ang2-bonusGrados >= -180f){
			if(ang4>ang2-bonusGrados2 && ang4 < ang2+bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 6; 
			}}
				
		bonusGrados=30f;
		if(ang2+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang2)) || ang4 > ang2-bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 9;
			}}
		if(ang2-bonusGrados < -180f){
			if(ang4 < ang2+bonusGrados || 180-(bonusGrados-(180+ang2)) > ang4){
				valorTiro[contador+14]=valorTiro[contador+14] + 9; 
			}}
		if(ang2+bonusGrados <= 180.0f&&ang2-bonusGrados >= -180f){
			if(ang4>ang2-bonusGrados && ang4 < ang2+bonusGrados){
				valorTiro[contador+14]=valorTiro[contador+14] + 9; 
			}}
		
		if(alcanza2){
			valorTiro[contador+14]=valorTiro[contador+14] + 4;
		}
		else valorTiro[contador+14]=valorTiro[contador+14] + 3;

		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	

		
		
		boolean alcanza3=true;
		Line lineaJug3 = new Line( cxj, cyj, etapa.getObjetivos()[psel3].getPuntoCentro().getX(),etapa.getObjetivos()[psel3].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug3.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza3; mc++) {
			if (lineaJug3.collidesWith(paredesIzq[mc])){
				alcanza3=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza3; mc++) {
			if (lineaJug3.collidesWith(paredesDer[mc])){
				alcanza3=false;
			}
		}
		// When the third zone is blocked, candidates are sampled around the second zone instead.
		int aleatorio3 = psel3;
		if(alcanza3==false)
			 aleatorio3 = psel2;
		xl1 = Math.round(anchoObjetivos[aleatorio3]/2);
		if(xl1<40) xl1=40;
		contador=0;
		intentos=0;
		while(contador<12){	
			xl1=xl1+intentos;
		targetX[contador+28] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX();
		targetY[contador+28] = rand.nextInt(xl1*2) - xl1 + etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY();		  
		centro=false;
		
		float ang4 = 0;
		if(targetY[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY()==0){
			ang4=0;
			centro=true;
		}
		if(targetX[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()==0){
			ang4=90;
			centro=true;
		}
		if(centro==false) 
			ang4 = (float) Math.toDegrees(Math.atan2(targetY[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY() ,targetX[contador+28]-etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()));
		boolean tresHuevos=false;
		
		if(ang3+bonusGrados >180.0f){
		if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
			tresHuevos=true;
		}}
		if(ang3-bonusGrados < -180f){
		if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
			tresHuevos=true;
		}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
		if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
			tresHuevos=true;
		}}
		
		if(tresHuevos){
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio3].getPuntoCentro().getX()-targetX[contador+28]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio3].getPuntoCentro().getY()-targetY[contador+28]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			if(distAP<150){
				valorTiro[contador+28]=valorTiro[contador+28] + Math.round((150f-Math.abs(distAP))/30f); 
			}
		// All three tests in this block use the same 30-degree cone, so an accepted candidate
		// always gets both +9 and +13 on top of the closeness bonus.
		if(ang3+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 9;
			}}
		if(ang3-bonusGrados < -180f){
			if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
				valorTiro[contador+28]=valorTiro[contador+28] + 9; 
			}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
			if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 9; 
			}}
				
		bonusGrados=30f;
		if(ang3+bonusGrados >180.0f){
			if(ang4 < -180f+(bonusGrados-(180-ang3)) || ang4 > ang3-bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 13;
			}}
		if(ang3-bonusGrados < -180f){
			if(ang4 < ang3+bonusGrados || 180-(bonusGrados-(180+ang3)) > ang4){
				valorTiro[contador+28]=valorTiro[contador+28] + 13; 
			}}
		if(ang3+bonusGrados <= 180.0f&&ang3-bonusGrados >= -180f){
			if(ang4>ang3-bonusGrados && ang4 < ang3+bonusGrados){
				valorTiro[contador+28]=valorTiro[contador+28] + 13; 
			}}
		
		// A direct line to the third zone adds 12 and a blocked one adds 6, so farther reachable
		// zones weigh more.
		if(alcanza3){
			valorTiro[contador+28]=valorTiro[contador+28] + 12;
		}
		else valorTiro[contador+28]=valorTiro[contador+28] + 6;
		contador++;
		intentos=0;}else{if(intentos<19)intentos++;else contador++;}
		}
	
		
		
		
		boolean alcanza4=true;
		Line lineaJug = new Line( cxj, cyj, etapa.getObjetivos()[psel4].getPuntoCentro().getX(),etapa.getObjetivos()[psel4].getPuntoCentro().getY(), this.getVertexBufferObjectManager());
		lineaJug.setLineWidth(1);
		
		
		for (int mc = 0; mc < etapa.getNumParedesIzq() && alcanza4; mc++) {
			if (lineaJug.collidesWith(paredesIzq[mc])){
				alcanza4=false;
			}
		}
		for (int mc = 0; mc < etapa.getNumParedesDer() && alcanza4; mc++) {
			if (lineaJug.collidesWith(paredesDer[mc])){
				alcanza4=false;
			}
		}
		int xl;
		int aleatorio4 = psel4;
		if(alcanza4==false)
			 aleatorio4 = psel3;
		if(alcanza4==false&&aleatorio4<0) aleatorio4 = 0;
		xl = Math.round(anchoObjetivos[aleatorio4]/2);
		if(xl<40) xl=40;
		
		
		// These ten slots are always filled, with no cone test. Indices not divisible by 3 re-roll
		// a coordinate once if it falls below 20; slots 42, 45 and 48 keep their first roll.
		for ( int i = 40; i <  50; i++){
			if(i%3 == 0){
				targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();
				targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  

			}
			else{
				targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();
				targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  
				if(targetX[i]<20) targetX[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX();		  
				if(targetY[i]<20) targetY[i] = rand.nextInt(xl*2) - xl + etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY();		  
		
			}

			// Each further blocked zone back toward the chip adds more: all four blocked gives
			// 1+1+3+4 = 9.
			if(alcanza4==false){
				valorTiro[i]=valorTiro[i] + 1;
				if(alcanza3==false){
					valorTiro[i]=valorTiro[i] + 1;
					if(alcanza2==false){ 
						valorTiro[i]=valorTiro[i] + 3;
						if(alcanza1==false) valorTiro[i]=valorTiro[i] + 4;
					}
				}
			}
			
			float ca1 = Math.abs(etapa.getObjetivos()[aleatorio4].getPuntoCentro().getX()-targetX[i]);
			float ca2 = Math.abs(etapa.getObjetivos()[aleatorio4].getPuntoCentro().getY()-targetY[i]);
			float distAP=  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
			// Dividing by 27 gives at most 6 at the centre.
			if(distAP<150){
				valorTiro[i]=valorTiro[i] + Math.round((150f-Math.abs(distAP))/27f); 
			}
			// A reachable fourth zone adds 30 whatever pend is, and a blocked one adds 10. These
			// are the largest flat bonuses, so a clear line to the fourth zone usually wins.
			if(alcanza4){
				if(Math.abs(pend)>3) valorTiro[i]=valorTiro[i] + 30;
				else valorTiro[i]=valorTiro[i] + 30;
			}
			else valorTiro[i]=valorTiro[i] + 10;

			
		}
	
		


		
		
		// targets next to the edge points of the next zones
		centro=false;
		// angulo is the direction from the zone centre to its edge point. Exactly horizontal or
		// vertical cases are set directly instead of through atan2.
		if(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel].getPuntoCentro().getX()>etapa.getObjetivos()[psel].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel].getPunto1().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel].getPuntoCentro().getY()>etapa.getObjetivos()[psel].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto1().getY() ,etapa.getObjetivos()[psel].getPunto1().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		int ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		int pty = (int) Math.round((25.0 * Math.cos(angulo)));
		
		// Four candidates within -15..14 pixels of the offset edge point. efectoPlat 0 favours
		// punto1 and 2 favours punto2, matching the spin chosen above.
		for ( int i = 50; i <  54; i++){
			targetX[i] = rand.nextInt(30) -15+ptx+etapa.getObjetivos()[psel].getPunto1().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 3;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 3;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel].getPuntoCentro().getX()>etapa.getObjetivos()[psel].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel].getPunto2().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel].getPuntoCentro().getY()>etapa.getObjetivos()[psel].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPunto2().getY() ,etapa.getObjetivos()[psel].getPunto2().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 54; i <  58; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel].getPunto2().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 3;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 3;
		}
		
		
		
		
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()>etapa.getObjetivos()[psel2].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPunto1().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel2].getPuntoCentro().getY()>etapa.getObjetivos()[psel2].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto1().getY() ,etapa.getObjetivos()[psel2].getPunto1().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		// Edge points of the second zone weigh 5, plus 6 on the favoured side; those of the third
		// zone weigh 6, plus 7.
		for ( int i = 58; i <  62; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel2].getPunto1().getX();
			targetY[i] = rand.nextInt(30) -15 +pty+etapa.getObjetivos()[psel2].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 5;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 6;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()>etapa.getObjetivos()[psel2].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPunto2().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel2].getPuntoCentro().getY()>etapa.getObjetivos()[psel2].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPunto2().getY() ,etapa.getObjetivos()[psel2].getPunto2().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 62; i <  66; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel2].getPunto2().getX();
			targetY[i] = rand.nextInt(30)-15  +pty+etapa.getObjetivos()[psel2].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 5;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 6;
		}
		
		
		
		
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto1().getY()==0){
			if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()>etapa.getObjetivos()[psel3].getPunto1().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPunto1().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel3].getPuntoCentro().getY()>etapa.getObjetivos()[psel3].getPunto1().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto1().getY() ,etapa.getObjetivos()[psel3].getPunto1().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.sin(angulo)));
		
		for ( int i = 66; i <  69; i++){
			targetX[i] = rand.nextInt(30)-15 +ptx+etapa.getObjetivos()[psel3].getPunto1().getX();
			targetY[i] = rand.nextInt(30) -15 +pty+etapa.getObjetivos()[psel3].getPunto1().getY();
			valorTiro[i]=valorTiro[i] + 6;
			if(efectoPlat==0) valorTiro[i]=valorTiro[i] + 7;
		}
	
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto2().getY()==0){
			if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()>etapa.getObjetivos()[psel3].getPunto2().getX())	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPunto2().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			if( etapa.getObjetivos()[psel3].getPuntoCentro().getY()>etapa.getObjetivos()[psel3].getPunto2().getY())	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
			angulo = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPunto2().getY() ,etapa.getObjetivos()[psel3].getPunto2().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
		ptx = (int) Math.round((25.0 * Math.cos(angulo)));
		pty = (int) Math.round((25.0 * Math.cos(angulo)));
		
		for ( int i = 69; i <  72; i++){
			targetX[i] = rand.nextInt(30) -15+ptx+etapa.getObjetivos()[psel3].getPunto2().getX();
			targetY[i] = rand.nextInt(30) -15  +pty+etapa.getObjetivos()[psel3].getPunto2().getY();
			valorTiro[i]=valorTiro[i] + 6;
			if(efectoPlat==2) valorTiro[i]=valorTiro[i] + 7;
		}

		
		
		
		float disTmp;
		
		// distance bonus for every candidate
		for ( int i = 0; i <  72; i++){
				centro=false;
				if(targetY[sel]-cyj==0){
					if(targetX[sel]>cxj)	angulo=180;
					else angulo=0.1f;
					centro=true;
				}
				if(cxj-targetX[sel]==0){
					if( targetY[sel] > cyj)	angulo=90;
					else angulo=-90;
					centro=true;
				}
				if(centro==false) 
					angulo = (float) Math.toDegrees(Math.atan2(targetY[sel]-cyj ,cxj-targetX[sel]));
				cuentaLineaTiro(i,targetX[i], targetY[i],angulo,chapaFuera);
			 float ca1 = Math.abs(cxj-targetX[i]);
				 float ca2 = Math.abs(cyj-targetY[i]);
				 disTmp =  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
				 
				 // Distance bonuses go only to candidates already scoring above 0, so skipped
				 // slots stay at 0. With a clear first zone, tirFuera 0 and d = 300, a slot below
				 // 50 gains round(300/35) = 9 plus round(300/80) = 4. Slots 50-57 get neither of
				 // those.
				 int distMax=400;
					if(!alcanza1){
						if(disTmp>60f&&disTmp<100f&&valorTiro[i]>0&&!alcanza1){
							valorTiro[i]=valorTiro[i] + Math.round(disTmp/30f); 
						}
					}
					else{
						if((i<50)||(i>=58)){
							
							if(disTmp>60f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0&&alcanza1){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/35f);
							}
							if(disTmp>60f&&disTmp<100f&&valorTiro[i]>0&&tirFuera>=1&&alcanza1){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/30f);
							}
							if(disTmp>=250f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera<2){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/80f);
							}
						}
						if(alcanza1&&alcanza2&&alcanza3&&alcanza4==false){
							if(disTmp>=150f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/90f);
							}

						}
						if(alcanza1&&alcanza2&&alcanza3&&alcanza4){
							if(disTmp>=200f&&disTmp<distMax&&valorTiro[i]>0&&tirFuera==0){
								valorTiro[i]=valorTiro[i] + Math.round(disTmp/80f);
							}

						}
					}

		}
			
		// after shots that went out, drop the best-valued candidate
		int tirFuSel=-1;
		int puntFuSel=-100;
		// Ties keep the lowest index because the comparison is strict. After shots that went out
		// (tirFuera > 0), the top candidate is set to -50 so the runner-up is taken.
		for ( int i = 0; i <  72; i++){
			if(valorTiro[i]>puntFuSel){
				tirFuSel=i;
				puntFuSel= (int) valorTiro[i];
			}
		}
			if(tirFuera>0)
				if(tirFuSel>=0)
					valorTiro[tirFuSel]=-50;	
			
		
		// Scores never fall below -50, so this loop always sets sel.
		int val=-100;
		for ( int i = 0; i <  72; i++){
			if(valorTiro[i]>val){
				sel=i;
				val= (int) valorTiro[i];
			}
		}
		
		float ca1 = Math.abs(cxj-targetX[sel]);
		float  ca2 = Math.abs(cyj-targetY[sel]);
			
		disTmp =  (float) Math.sqrt(ca1*ca1 + ca2*ca2);
		// Long shots with a good score go at full force. A nitro needs disTmp over 350, where
		// disTmp/300 already exceeds 1, so fuerza is capped to 1 there as well.
		if (disTmp > 250f && val>10) {
			boolean banana=false;
			// The current player's nitro count decides. More than 2 always allows a nitro. 1 or 2
			// allows it when objetivoLanzando+9 exceeds the stage's target count, otherwise one
			// call in three.
			if(turno==2&&bananasFuera[chapaSelectFuera]>2) banana=true;
			if(turno==2&&bananasFuera[chapaSelectFuera]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==3&&bananasLocal2[chapaSelectCasa2]>2) banana=true;
			if(turno==3&&bananasLocal2[chapaSelectCasa2]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==4&&bananasFuera2[chapaSelectFuera2]>2) banana=true;
			if(turno==4&&bananasFuera2[chapaSelectFuera2]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			
			if(turno==5&&bananasFuera3[chapaSelectFuera3]>2) banana=true;
			if(turno==5&&bananasFuera3[chapaSelectFuera3]>0){
				if((objetivoLanzando+9)>etapa.getNumObjetivos()) banana=true;
				else if(rand.nextInt(3)==0) banana=true;
			}
			if(val<2) banana=false;
			if(disTmp>350&&banana){
				if(Locale.getDefault().getLanguage().equals("es"))
					textoInfo.setText("¡NITRO!");
				else
					textoInfo.setText("NITRO!");
				textoInfo.setColor(Color.YELLOW);
				textoInfo.setPosition(500f - textoInfo.getWidth() / 2f, 50);
				quitarInfo=1;
				textoInfo.setVisible(true);
				tiroBanana=true;
						
				selShotBanana.setVisible(true);
				fuerza=disTmp/300f;
				if(fuerza>1f) fuerza=1f;
				
			}
			else fuerza=1f;
	}
		else {
			// Force grows with distance. The last check overrides the first two for any pend ≥ 0,
			// so those all use /250: 200 px gives 0.8. pend between -10 and 0 uses /285 and below
			// -10 uses /295. A pend of exactly -10 matches no case and leaves fuerza at 0, which
			// the clamp below raises to 0.08.
			if(pend>10) fuerza=disTmp/245f;
			if(pend>0&&pend<10) fuerza=disTmp/260f;
			if(pend<-10) fuerza=disTmp/295f;
			if(pend<0&&pend>-10) fuerza=disTmp/285f;
			if(pend>=0) fuerza=disTmp/250f;

			
		}
		if(visitantes[chapaSelectFuera].getEfecto()!=2){
		}
		// The headings are rebuilt from the same zone points, so they equal the first pass. When
		// |ang1| < |ang2|, one call in three also sets the spin from the sign of ang1, whatever
		// ang3 is. Otherwise efecto keeps the value from the first pass.
		centro=false;
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY()==0){
			ang1=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()==0){
			ang1=90;
			centro=true;
		}
		if(centro==false) 
			ang1 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel2].getPuntoCentro().getY()-etapa.getObjetivos()[psel].getPuntoCentro().getY(),etapa.getObjetivos()[psel2].getPuntoCentro().getX()-etapa.getObjetivos()[psel].getPuntoCentro().getX()));
		centro=false;
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY()==0){
			ang2=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()==0){
			ang2=90;
			centro=true;
		}
		if(centro==false)
			ang2 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel3].getPuntoCentro().getY()-etapa.getObjetivos()[psel2].getPuntoCentro().getY(),etapa.getObjetivos()[psel3].getPuntoCentro().getX()-etapa.getObjetivos()[psel2].getPuntoCentro().getX()));

		centro=false;
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY()==0){
			ang3=0;
			centro=true;
		}
		if(etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()==0){
			ang3=90;
			centro=true;
		}
		if(centro==false)
			ang3 = (float) Math.toDegrees(Math.atan2(etapa.getObjetivos()[psel4].getPuntoCentro().getY()-etapa.getObjetivos()[psel3].getPuntoCentro().getY(),etapa.getObjetivos()[psel4].getPuntoCentro().getX()-etapa.getObjetivos()[psel3].getPuntoCentro().getX()));
	
		if(  Math.abs(ang1) < Math.abs(ang2)){
			if ( Math.abs(ang2) < Math.abs(ang3)){
				if(ang1<0)
					efecto=3;
				else efecto=1;
				
			}
			int centrarEfecto=rand.nextInt(3);
			if(centrarEfecto==0){
				if(ang1<0)efecto=3;
				else efecto=1;
			}
			
		}
		
		
		// Forces under 0.05 become 0.08, not 0.05, and anything over 1 is cut to 1.
		if(fuerza<0.05f) fuerza=0.08f;
		if(fuerza>1f) fuerza=1f;
		centro=false;
		if(targetY[sel]-cyj==0){
			if(targetX[sel]>cxj)	angulo=180;
			else angulo=0.1f;
			centro=true;
		}
		if(cxj-targetX[sel]==0){
			if( targetY[sel]>cyj)	angulo=90;
			else angulo=-90;
			centro=true;
		}
		if(centro==false) 
		angulo = (float) Math.toDegrees(Math.atan2(targetY[sel]-cyj ,cxj-targetX[sel]));
	    // The launch vector has length fuerza along angulo. A negative angulo always ends with a
	    // positive vectorY.
	    vectorX= (float) (fuerza * Math.cos((float) Math.toRadians(angulo)));
		vectorY= (float) (-fuerza * Math.sin((float) Math.toRadians(angulo)));
		if(angulo<0) vectorY=Math.abs(vectorY);

		}
		
		// The shot fires once, 1.5 s later, since esperaP false means the timer does not repeat.
		// vectorX/vectorY are captured now and written back when it fires, overriding any change
		// made in between. The handler is registered even when the guard skipped planning. Only a
		// handler that fires while haTirado is still false shoots.
		final int eff=efecto;
		final TimerHandler piensaTH = new TimerHandler(timeP, esperaP, new ITimerCallback() {
			final int efecto=eff;
			float vX=vectorX;
			float vY=vectorY;
		
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if(!haTirado){
				  haTirado=true;
				  pulsoShot=true;
				  espera=0;
				  readyToShot=false;
					vectorX=vX;
				    vectorY=vY;
				  jumpFace(efecto);
				  if(turno==2) lanzando2=true;
				  if(turno==3) lanzando3=true;
				  if(turno==4) lanzando4=true;
				  if(turno==5) lanzando5=true;
				}
							
				
			}
		});
		
		mScene.registerUpdateHandler(piensaTH);
}

	/**
	 * Uniform value in [min, max) from Math.random.
	 */
	private float randRange(float min, float max) {
		return (float) Math.random() * (max - min) + min;
	}
	
	
}
