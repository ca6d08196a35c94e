package com.soldetra.stars;
import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game activity also receives scene touches, scrolls and pinch zooms. It scores candidate
 * shots for the chapa whose turn it is.
 */
public class WorldCup extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	/**
	 * Each team's sprites are indexed 0 to numChapas-1. fuera, casa2, fuera2 and fuera3 can be the
	 * shooter's team, while casa is only ever charged as an opponent.
	 */
	private AnimatedSprite[] casa, casa2, fuera, fuera2, fuera3;
	private int numChapas = 2;
	int chapaSelectFuera=2, chapaSelectCasa2=2, chapaSelectFuera2=2, chapaSelectFuera3=2;
	int turno=1;
	Jugador[] visitantes,visitantes2,visitantes3;
	Jugador[] locales,locales2;
	Line paredesIzq[],paredesDer[],fuerasIzq[],fuerasDer[];
	Etapas etapa;
	Sprite [] objetos;
	int[] objetoTipo;
	/**
	 * These arrays are indexed by prueba and changed in place. cuentaLineaTiro only adds to
	 * valorTiro, apart from setting it to 0 after four hits.
	 */
	float[] targetX, targetY;
	int[] valorTiro;
	
	
	// Scores the candidate shot 'prueba': retries a blocked target, then checks the
	// lines from the player towards the target against walls, objects and other chapas.
	private void cuentaLineaTiro (int prueba, float targetX1, float targetY1, float angulo, boolean enFuera){
		
		boolean DESECHA=false;
		// Side-line offsets are 13 at the player end and 14 at the target end. With angulo 0, Xdes
		// is 13 and Ydes is 0, so lineaIzq starts at playerY-13 and lineaDer at playerY+13.
		float Xdes= (float)(13*Math.cos((double)angulo));
		float Ydes= (float)(13*Math.sin((double)angulo));
		float Xdes2= (float)(14*Math.cos((double)angulo));
		float Ydes2= (float)(14*Math.sin((double)angulo));
		
		
	
	Random S=new Random();
	// anguloRan is angulo plus a whole number from -10 to 9. Only the target end of lineaAba uses
	// it, at length 17.
	float anguloRan= (float)(S.nextInt(20)+angulo-10);
	
	float Xdes3=(float)(17*Math.cos((double)anguloRan));
	float Ydes3=(float)(17*Math.sin((double)anguloRan));
	
	
	float playerX= fuera[chapaSelectFuera].getX()+26;
	float playerY= fuera[chapaSelectFuera].getY()+26;
	
	int DAMAGE=0;
	int posObjTirando=visitantes[chapaSelectFuera].getPosObjetivo();
	
	// Any turno other than 3 to 5 shoots with the selected fuera chapa. Only turno 2 reads its
	// damage, so otherwise DAMAGE stays 0 and no damage bonus below applies.
	if (turno==2){
		playerX= fuera[chapaSelectFuera].getX()+26;
		playerY= fuera[chapaSelectFuera].getY()+26;
		DAMAGE=visitantes[chapaSelectFuera].getDamage();
	}
	
	
	if (turno==3){
		playerX= casa2[chapaSelectCasa2].getX()+26;
		playerY= casa2[chapaSelectCasa2].getY()+26;
		DAMAGE=locales2[chapaSelectCasa2].getDamage();
		posObjTirando=locales2[chapaSelectCasa2].getPosObjetivo();
	}
	
	if (turno==4){
		playerX= fuera2[chapaSelectFuera2].getX()+26;
		playerY= fuera2[chapaSelectFuera2].getY()+26;
		posObjTirando= visitantes2[chapaSelectFuera2].getPosObjetivo();
		DAMAGE= visitantes2[chapaSelectFuera2].getDamage();
	}
	if (turno==5){
		playerX= fuera3[chapaSelectFuera3].getX()+26;
		playerY= fuera3[chapaSelectFuera3].getY()+26;
		DAMAGE= visitantes3[chapaSelectFuera3].getDamage();
		posObjTirando=visitantes3[chapaSelectFuera3].getPosObjetivo();
	}
	int cont=0;
	Line lineaJug= new Line(playerX,playerY, targetX1+Xdes2,targetY1-Ydes2, this.getVertexBufferObjectManager());

	// A new Random on each call makes retries, retargets and the resulting scores differ between
	// calls with the same input.
	Random R=new Random();
	while (cont<5){
		cont++;
	    Line lineaJug2= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
		lineaJug2.setLineWidth(1f);
		for (int i=0;i<etapa.getNumParedesIzq();i++){
			// Walls only block the shot when enFuera is false.
			if (lineaJug2.collidesWith(paredesIzq[i]) && !enFuera)
				DESECHA=true;
	
		}
		
		for (int i=0;i<etapa.getNumParedesDer();i++){
			if (lineaJug2.collidesWith(paredesDer[i]) && !enFuera)
				DESECHA=true;
	
		}
		
		for (int i=0;i<numChapas;i++){
			// Home chapas and type-4 objects are tested on lineaJug. Until a target is accepted,
			// that line still runs towards targetX1/targetY1, not the retried targetX[prueba].
			// Only the wall checks follow the retries.
			if(lineaJug.collidesWith(casa[i]))
				DESECHA=true;
		}
		
		for (int i=0;i<etapa.getNumObjetos();i++){
			if(lineaJug.collidesWith(objetos[i])){
				if (objetoTipo[i] ==4)
					DESECHA=true;
			
			}
		}
		
		
		// A target still blocked on the fifth try costs 250 and leaves DESECHA set. The side lines
		// are then skipped and the final else takes 150 more, 400 in all, or 550 if the square
		// check also fails.
		if (DESECHA && cont==5)
			valorTiro[prueba]-=250;
		
		
		
		if (DESECHA){
			// A blocked try moves the target to a random point from 10 below to 9 above the
			// original on each axis. DESECHA is cleared so the next try starts fresh, except on
			// the fifth, where it stays set.
			targetX[prueba]=R.nextInt(20)+targetX1-10;
			targetY[prueba]=R.nextInt(20)+targetY1-10;
			DESECHA=false;
			if (cont==5)
				DESECHA=true;
			
			
		}else{
			// An unblocked try ends the loop and points lineaJug at the accepted target.
			cont=5;
			lineaJug= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
		}
			
	}
	
	// Rebuilt so the checks below use the final target. After five blocked tries, that is the last
	// random point.
	lineaJug= new Line(playerX,playerY, targetX[prueba]+Xdes2,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());

	// The square is 32 by 32 and centred on the target. Type 0 and 4 objects on lineaJug reject
	// it, while types 1, 2 and 3 add 3, 2 and 30.
	final Rectangle cuadroJug=new Rectangle(targetX[prueba]-16, targetY[prueba]-16, 32, 32, this.getVertexBufferObjectManager());
	boolean DESECHACUADRADO=false;

	
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (cuadroJug.collidesWith(paredesIzq[i]) && !enFuera)
			DESECHACUADRADO=true;

	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (cuadroJug.collidesWith(paredesDer[i]) && !enFuera)
			DESECHACUADRADO=true;

	}
	
	for (int i=0;i<etapa.getNumObjetos();i++){
		if (lineaJug.collidesWith(objetos[i])){
			if (objetoTipo[i]==0){
				DESECHACUADRADO=true;
			}
			if (objetoTipo[i]==1){
				valorTiro[prueba]+=3;
			}
			if (objetoTipo[i]==2){
				valorTiro[prueba]+=2;
			}
			if (objetoTipo[i]==3){
				valorTiro[prueba]+=30;
			}
			if (objetoTipo[i]==4){
				DESECHACUADRADO=true;
			}
		}
	}
	
	int CHOQUES=0;
	
	// A rejected square costs 150 here. Setting DESECHA also skips the side lines, so the final
	// else removes another 150, 300 in all.
	if (DESECHACUADRADO){
		valorTiro[prueba]-=150;
		DESECHA=true;
	}
	
	
	// Main-line hit checks only run when the target is accepted. CHOQUES counts hits on casa and
	// on the other teams, never on teammates.
	if (!DESECHA){
		
		
		for (int i=0;i<numChapas;i++){
			if(lineaJug.collidesWith(casa[i])){
				CHOQUES++;
				// alea spans 0 to CHOQUES+9, so every further hit lowers the chance of a retarget.
				// On the first hit there are 11 values: 2 retarget and 7 (4 to 10) cost 7.
				int alea=R.nextInt(CHOQUES+10);
				if (alea<2){
					// Retargets onto the hit chapa. getX()-26+nextInt(50)+25 spans getX()-1 to
					// getX()+48, so a chapa at x=100 gives 99 to 148. lineaJug is not rebuilt, so
					// later hit checks in this block keep the old line, while the side lines use
					// the new target.
					targetX[prueba]=casa[i].getX()-26+R.nextInt(50)+25;
					targetY[prueba]=casa[i].getY()-26+R.nextInt(50)+25;
				}
				if (alea>3)
					valorTiro[prueba]-=7;
				
				// locales[i] is read as the entry for casa[i]. A chapa whose getPosObjetivo
				// exceeds the shooter's by more than 2 is also retargeted when alea is above 6.
				if (posObjTirando+2<locales[i].getPosObjetivo()){
					if (alea>6){
						targetX[prueba]=casa[i].getX()-26+R.nextInt(50)+25;
						targetY[prueba]=casa[i].getY()-26+R.nextInt(50)+25;
					}
				}
					
			}
		}
		if (turno==2){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					// Teammates never count in CHOQUES. When the shooter's getPosObjetivo is
					// greater than the teammate's, two of the three rango values aim the shot at
					// that teammate.
					if (i!=chapaSelectFuera){
						if (visitantes[chapaSelectFuera].getPosObjetivo() > visitantes[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango == 1){
							// Targets taken from a sprite use its position minus 26, while the
							// shooter's point is its position plus 26.
							targetX[prueba]=fuera[i].getX()-26;
							targetY[prueba]=fuera[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
		}
		
		if (turno==3){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					// Same teammate rule as for fuera, applied to casa2 and locales2.
					if ((i!=chapaSelectCasa2)){
						if (locales2[chapaSelectCasa2].getPosObjetivo() > locales2[i].getPosObjetivo()){
							
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=casa2[i].getX()-26;
							targetY[prueba]=casa2[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=7;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<4){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea>3){
						valorTiro[prueba]-=6;
					}
				}
					
			}
		}
		
		if (turno==4){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					// Here alea 2 neither retargets nor costs anything. An alea of 3 costs 6, and
					// 4 or more cost 4.
					if (alea==3){
						valorTiro[prueba]-=6;
					}
					if (alea>3){
						valorTiro[prueba]-=4;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					// An alea of 2 has no effect. Values 3 to 5 cost 6 and values above 5 cost 5.
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=5;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					// Same teammate rule, applied to fuera2 and visitantes2.
					if (i!=chapaSelectFuera2){
						if (visitantes2[chapaSelectFuera2].getPosObjetivo() > visitantes2[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=fuera2[i].getX()-26;
							targetY[prueba]=fuera2[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<2){
						targetX[prueba]=fuera3[i].getX()-26;
						targetY[prueba]=fuera3[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=4;
					}
				}
					
			}
		}
		
		if (turno==5){
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera[i])){
					CHOQUES++;
					int alea=R.nextInt(CHOQUES+10);
					if (alea<3){
						targetX[prueba]=fuera[i].getX()-26;
						targetY[prueba]=fuera[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=5;
					}if (alea>5){
						valorTiro[prueba]-=6;
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(casa2[i])){
					CHOQUES++;
					// This check draws from CHOQUES+15 values. An alea of 3 both retargets and
					// costs 6.
					int alea=R.nextInt(CHOQUES+15);
					if (alea<4){
						targetX[prueba]=casa2[i].getX()-26;
						targetY[prueba]=casa2[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=5;
					}

				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera3[i])){
					// Same teammate rule, applied to fuera3 and visitantes3.
					if (i!=chapaSelectFuera3){
						if (visitantes3[chapaSelectFuera3].getPosObjetivo() > visitantes3[i].getPosObjetivo()){
							int rango=R.nextInt(3);
							if (rango == 0 || rango ==1){
							targetX[prueba]=fuera3[i].getX()-26;
							targetY[prueba]=fuera3[i].getY()-26;
							}
						}
					}
				}
					
			}
			
			for (int i=0;i<numChapas;i++){
				if (lineaJug.collidesWith(fuera2[i])){
					CHOQUES++;
					// Same wider draw as for casa2, so an alea of 3 both retargets and costs 6.
					int alea=R.nextInt(CHOQUES+15);
					if (alea<4){
						targetX[prueba]=fuera2[i].getX()-26;
						targetY[prueba]=fuera2[i].getY()-26;
					}
					if (alea==3 || alea==4 || alea==5){
						valorTiro[prueba]-=6;
					}if (alea>5){
						valorTiro[prueba]-=4;
					}
				}
					
			}
		}
		  
		// Four or more hits overwrite the score with 0 instead of subtracting, which drops any
		// earlier bonus too. The side lines below still add to or take from that 0.
		if (CHOQUES >= 4)
			valorTiro[prueba]=0;
		

    }
	
	if (!DESECHA){
	
	final Line lineaIzq= new Line(playerX-Ydes,playerY-Xdes, targetX[prueba]-Ydes2,targetY[prueba]-Xdes2, this.getVertexBufferObjectManager());
	lineaIzq.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaIzq.collidesWith(paredesIzq[i])){
			// A wall costs 45, or a net 25 when enFuera. A fuerasIzq or fuerasDer line costs 25,
			// or a net 5. lineaArr and lineaAba check walls but not those lines.
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaIzq.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumIzq();i++){
		if (lineaIzq.collidesWith(fuerasIzq[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	for (int i=0;i<etapa.getNumDer();i++){
		if (lineaIzq.collidesWith(fuerasDer[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumObjetos();i++){
		if (lineaIzq.collidesWith(objetos[i])){
			// Damage tiers add up. DAMAGE 80 gives 25+10+5+4=44 for type 0 and 50+20+10+5=85 for
			// type 2. DAMAGE 40 gives 9 and 15, and 15 or less gives nothing. Type 1 adds 10, type
			// 3 adds 35 and type 4 costs 18. Every side line uses this table.
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaIzq.collidesWith(casa[i]))
		{
			// A home chapa costs 6 on lineaIzq but 4 on the other side lines.
			valorTiro[prueba]-=6;
		}
	}
	
	// Every chapa a side line meets costs 4. The loop over the shooter's own team skips the
	// selected chapa, so the shooter is never charged. With turno outside 2 to 5, only casa is
	// checked.
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=6;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaIzq.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaIzq.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaArr is shifted along the shot. It starts 13 ahead of the player and ends where lineaJug
	// ends.
	Line lineaArr = new Line (playerX+Xdes, playerY-Ydes, targetX[prueba]+Xdes2 ,targetY[prueba]-Ydes2, this.getVertexBufferObjectManager());
	lineaArr.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaArr.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaArr.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumObjetos();i++){
		if (lineaArr.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaArr.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaArr.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaArr.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaDer mirrors lineaIzq on the other side of the shot.
	Line lineaDer = new Line (playerX+Ydes,playerY+Xdes, targetX[prueba]+Ydes2,targetY[prueba]+Xdes2, this.getVertexBufferObjectManager());
	lineaDer.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaDer.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaDer.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumIzq();i++){
		if (lineaDer.collidesWith(fuerasIzq[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumDer();i++){
		if (lineaDer.collidesWith(fuerasDer[i])){
			valorTiro[prueba]-=25;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumObjetos();i++){
		if (lineaDer.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}
	
	for (int i=0;i<numChapas;i++)
	{
		if(lineaDer.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaDer.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaDer.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	// lineaAba starts 13 behind the player and ends at offset 17 along anguloRan, so its result
	// varies from call to call.
	Line lineaAba = new Line (playerX-Xdes, playerY+Ydes, targetX[prueba]+Xdes3 ,targetY[prueba]-Ydes3, this.getVertexBufferObjectManager());
	lineaAba.setLineWidth(1f);
	for (int i=0;i<etapa.getNumParedesIzq();i++){
		if (lineaAba.collidesWith(paredesIzq[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumParedesDer();i++){
		if (lineaAba.collidesWith(paredesDer[i])){
			valorTiro[prueba]-=45;
			if (enFuera)
				valorTiro[prueba]+=20;
		}
	}
	
	for (int i=0;i<etapa.getNumObjetos();i++){
		if (lineaAba.collidesWith(objetos[i])){
			if (objetoTipo[i] ==0 ){
				if (DAMAGE>70){
					valorTiro[prueba]+=25;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=5;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=4;
				}
			}
			if (objetoTipo[i] ==1)
			{
				valorTiro[prueba]+=10;
			}
			if (objetoTipo[i] ==2)
			{
				if (DAMAGE>70){
					valorTiro[prueba]+=50;
				}
				if (DAMAGE>50){
					valorTiro[prueba]+=20;
				}
				if (DAMAGE>30){
					valorTiro[prueba]+=10;
				}
				if (DAMAGE>15){
					valorTiro[prueba]+=5;
				}
			}
			if (objetoTipo[i] ==3)
			{
				valorTiro[prueba]+=35;
			}
			if (objetoTipo[i] ==4)
			{
				valorTiro[prueba]-=18;
			}
		}
	}

	for (int i=0;i<numChapas;i++)
	{
		if(lineaAba.collidesWith(casa[i]))
		{
			valorTiro[prueba]-=4;
		}
	}
	
	if (turno==2)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			{
				if (i!=chapaSelectFuera)
				valorTiro[prueba]-=4;
			}
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==3)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				if (i!=chapaSelectCasa2)
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==4)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				if (i!=chapaSelectFuera2)
					valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	if (turno==5)
	{
		for (int i=0;i<numChapas;i++)
		{
			if(lineaAba.collidesWith(fuera[i]))
			valorTiro[prueba]-=4;
		}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(casa2[i])){
				valorTiro[prueba]-=4;;
			}
				
	}
		
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera3[i])){
				if (i!=chapaSelectFuera3)
				valorTiro[prueba]-=4;
			}
				
	}
		for (int i=0;i<numChapas;i++){
			if (lineaAba.collidesWith(fuera2[i])){
				valorTiro[prueba]-=4;
			}
				
	}
		
	}
	
	}else
		valorTiro[prueba]-=150;
	
}
	

}
