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

/**
 * Game activity; piensa plans and schedules computer-controlled shots for turns 2 to 5.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener { 
	
	private Scene mScene;

	/**
	 * Shot vector written by piensa and read back by its timer callback.
	 */
	float vectorX, vectorY;
		
	//**************************************
	//Texto informativo en partida
	//**************************************
	Text textoInfo;
	private int quitarInfo=0;
	
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	Jugador[] locales2;
	
	Etapas etapa;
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
	boolean pensando=false;
	boolean haTirado=false;
	int objetivoLanzando=0;
	
	//**************************************
	//Datos Etapas Juego
	//**************************************
	Line[] paredesIzq;
	Line[] paredesDer;
	int[] anchoObjetivos;
	
	//**************************************
	//Chapas
	//**************************************
	private AnimatedSprite[] fuera;
	private AnimatedSprite[] casa2;
	private AnimatedSprite[] fuera2;
	private AnimatedSprite[] fuera3;
	
	//**************************************
	//IA
	//**************************************
	int[] valorTiro;
	float[] targetX;
	float[] targetY;
	int[] bananasFuera;
	int[] bananasFuera2;
	int[] bananasFuera3;
	int[] bananasLocal2;
	boolean tiroBanana=false;
	private Sprite selShotBanana;
	
	/**
	 * Plans a computer shot for the piece of the current turn (2 to 5). It scores 72 candidate
	 * points around the next four targets and picks the best. The result becomes a force and
	 * direction in vectorX/vectorY plus a curve in efecto, and the shot fires 1.5 seconds later
	 * through a timer.
	 */
	private void piensa()
	{
		pensando=true;
		float fuerza=0;
		int pos=-1;
		float angulo=0;
		float x=0;
		float y=0;
		int selectTiro=0;
		int efecto=2;
		int fuerasSeguidos=0;
		boolean jugadorFuera=false;
		boolean pensar=false;
			
		// Planning runs only while the match is on and no shot has been taken yet. Otherwise only
		// the timer below is scheduled.
		if(finMatch==false && haTirado==false && pensar==false)
		{
			if(turno==2)
			{
				// Turns 2 to 5 select whose piece is planned. Any other turn leaves the shooter at
				// (0,0) and pos at -1. The +32 offsets the sprite position.
				x=(fuera[chapaSelectFuera].getX()+32);
				y=(fuera[chapaSelectFuera].getY()+32);
				pos=visitantes[chapaSelectFuera].getPosObjetivo();
				fuerasSeguidos=visitantes[chapaSelectFuera].getTirosFueraSeguidos();
				jugadorFuera=visitantes[chapaSelectFuera].isEstoyFuera();
			}
			
			if(turno==3)
			{
				x=(casa2[chapaSelectCasa2].getX()+32);
				y=(casa2[chapaSelectCasa2].getY()+32);
				pos=locales2[chapaSelectCasa2].getPosObjetivo();
				fuerasSeguidos=locales2[chapaSelectCasa2].getTirosFueraSeguidos();
				jugadorFuera=locales2[chapaSelectCasa2].isEstoyFuera();
			}
			
			if(turno==4)
			{
				x=(fuera2[chapaSelectFuera2].getX()+32);
				y=(fuera2[chapaSelectFuera2].getY()+32);
				pos=visitantes2[chapaSelectFuera2].getPosObjetivo();
				fuerasSeguidos=visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
				jugadorFuera=visitantes2[chapaSelectFuera2].isEstoyFuera();
			}
			
			if(turno==5)
			{
				x=(fuera3[chapaSelectFuera3].getX()+32);
				y=(fuera3[chapaSelectFuera3].getY()+32);
				pos=visitantes3[chapaSelectFuera3].getPosObjetivo();
				fuerasSeguidos=visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
				jugadorFuera=visitantes3[chapaSelectFuera3].isEstoyFuera();
			}
		
			int pendiente=0;
			
			if(pos>0)
			{
				etapa.getObjetivos()[pos].getPendiente();
			}
			
			Random rand = new Random();
		
			// Fresh arrays are created on each call. Slots 0-13, 14-27, 28-39 and 40-49 sample
			// around targets 1 to 4. Slots 50-57, 58-65 and 66-71 sit beside the edge points of
			// targets 1, 2 and 3.
			valorTiro = new int[72];
			
			for(int i=0; i<72;i++)
			{
				valorTiro[i]=0;	
			}
			
			// Wrap the four look-ahead indices past the last zone. The checks run from farthest to
			// nearest, so a nearer wrap overwrites the farther ones. With 10 zones and pos 7 the
			// result is 8, 9, 0, 1; with pos 9 it is 0, 1, 2, 3. Only an exact match with
			// getNumZonas is caught, so pos must stay below it. A pos of -1 yields 0, 1, 2, 3.
			int objetivo1=pos+1;
			int objetivo2=pos+2;
			int objetivo3=pos+3;
			int objetivo4=pos+4;
			
			if(objetivo4==etapa.getNumZonas())
			{
				objetivo4=0;
			}
			
			if(objetivo3==etapa.getNumZonas())
			{
				objetivo3=0;
				objetivo4=1;
			}
			
			if(objetivo2==etapa.getNumZonas())
			{
				objetivo2=0;
				objetivo3=1;
				objetivo4=2;
			}
			
			if((pos+1)==etapa.getNumZonas())
			{
				objetivo1=0;
				objetivo2=1;
				objetivo3=2;
				objetivo4=3;
			}
			
			this.targetX = new float[72];
		 	this.targetY = new float[72];
		 	
		 	float anguloObj12=0;
		 	float anguloObj23=0;
		 	float anguloObj34=0;
		
		 	boolean zero=false;
		 	int dir=1;
		 	
			// A horizontal segment counts as 0 and a vertical one as 90, whichever way it points.
			// When both deltas are zero, the vertical case wins.
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()==0)
			{
				anguloObj12=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				anguloObj12=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()==0)
			{
				anguloObj23=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				anguloObj23=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()==0)
			{
				anguloObj34=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				anguloObj34=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			// Pick the curve from the trend of the three segment angles. A curve is chosen when
			// the magnitudes strictly rise, or when |a12| >= |a23| > |a34|. A negative first angle
			// picks efecto 3 and dir 0, otherwise efecto 1 and dir 2. In all other cases efecto
			// stays 2 and dir stays 1.
			if(Math.abs(anguloObj12)<Math.abs(anguloObj23))
			{
				if(Math.abs(anguloObj23)<Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
						dir=0;
					}
					else
					{
						efecto=1;
						dir=2;
					}
				}
			}
			else
			{
				if(Math.abs(anguloObj23)>Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
						dir=0;
					}
					else
					{
						efecto=1;
						dir=2;
					}
				}
			}
			
			//Comprobar que el 1er objetivo es alcanzable
			boolean alcanzo1=true;
			// Draws a straight line from the shooter to the target centre and tests it against
			// every left and right wall. Any hit marks the target unreachable. The line is built
			// only for this test and is never attached to the scene.
			Line jugx= new Line(x,y,etapa.getObjetivos()[objetivo1].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo1==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo1=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo1==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo1=false;
				}
			}
			
			float anguloDesv=180;
			pos=objetivo1;
			
			if(alcanzo1==false)
			{
				anguloDesv=180;
				pos=objetivo1;
				
				if(pos<0)
				{
					pos=0;
				}
				
			}
			
			int j=0;
			// The sampling radius is half the target's width (integer division), with a minimum of
			// 40. Width 100 gives 50 and width 60 gives 40. nextInt(2*tope)-tope spans -tope to
			// tope-1, e.g. -40 to 39.
			int tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			int intentos=0;
			
			//Candidatos 0-13: alrededor del 1er objetivo
			while(j<14)
			{ 	
				// The radius grows by the retry count and is never reset, so growth builds up
				// across rejections and across candidates. Three rejected samples in a row widen
				// it by 1+2+3 = 6 pixels, and the next candidate starts from that wider value.
				tope=tope+intentos;
				
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
				
				zero=false;
				float anguloMuerto=0;
				
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
				
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
				
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
					
				pensar=false;	
				
				// Three cases handle the ±180 wrap: the window crosses +180, crosses -180, or lies
				// fully inside. With a segment angle of 170 and a half-width of 30, accepted
				// directions are above 140 or below -160.
				if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
				{
					pensar=true;
				}		
				if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
				{
					pensar=true;
				}
				
				if(pensar==true)
				{
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
						
					if(sideC<150)
					{
						// Closeness bonus inside 150 pixels: a sample on the centre adds 5, and
						// one 90 pixels off adds 2.
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/30);	
					}
							
					// anguloDesv is shared by all batches. The first batch tests with a half-width
					// of 180. After any accepted candidate it is left at 30, so the second and
					// third batches test with 30. If the first batch accepts none, the second
					// starts with 180.
					anguloDesv=70;
							
					if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+1;
					}	
					if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+1;
					}	
					if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+1;
					}
					
					anguloDesv=30;
							
					if(anguloObj12+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj12)) || anguloMuerto>anguloObj12-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+3;
					}	
					if(anguloObj12-anguloDesv<(-180) && (anguloMuerto < anguloObj12+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj12)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+3;
					}	
					if(anguloObj12+anguloDesv<=(180) && anguloObj12-anguloDesv>=(-180) && anguloMuerto > anguloObj12-anguloDesv && anguloMuerto < anguloObj12+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+3;
					}
					
					// Reachability weights rise for targets further ahead: 3 or 2 here, 4 or 3 in
					// the second batch, 12 or 6 in the third, and 30 or 10 in the fourth.
					if(alcanzo1==true)
					{
						valorTiro[j] = valorTiro[j]+3;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+2;
					}
						
					j++;
					intentos=0;
				}
				else
				{	
					// A candidate gets at most 20 samples. On the 20th rejection its slot is
					// skipped with the last rejected point still stored and a score of 0, and the
					// distance bonuses below only apply to positive scores.
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}
			}
			
			//Comprobar que el 2º objetivo es alcanzable
			boolean alcanzo2=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo2].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo2==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo2=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo2==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo2=false;
				}
			}
			
			// If the second target is blocked, this batch samples around the first target instead.
			// The third and fourth batches fall back by one target in the same way.
			pos=objetivo2;
			if(alcanzo2==false)
			{
				pos=objetivo1;
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			intentos=0;
			
			//Candidatos 14-27: alrededor del 2º objetivo
			while(j<28)	
			{
				tope=tope+intentos;
							
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
							
				zero=false;
				float anguloMuerto=0;
					
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
						
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
						
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
							
				pensar=false;
							
				if(anguloObj23+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj23-anguloDesv<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
				{
					pensar=true;
				}	
				if(anguloObj23+anguloDesv<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv && anguloMuerto < anguloObj23+anguloDesv)
				{
					pensar=true;
				}
						
				if(pensar==true)
				{				
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
							
					if(sideC<150)
					{
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/28);
					}
							
					float anguloDesv2=70;
							
					if(anguloObj23+anguloDesv2>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+6;
					}	
					if(anguloObj23-anguloDesv2<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+6;
					}	
					if(anguloObj23+anguloDesv2<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv2 && anguloMuerto < anguloObj23+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+6;
					}
					
					anguloDesv=30;
							
					if(anguloObj23+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj23)) || anguloMuerto>anguloObj23-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj23-anguloDesv<(-180) && (anguloMuerto < anguloObj23+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj23)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj23+anguloDesv<=(180) && anguloObj23-anguloDesv>=(-180) && anguloMuerto > anguloObj23-anguloDesv && anguloMuerto < anguloObj23+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+9;
					}
							
					if(alcanzo2==true)
					{
						valorTiro[j] = valorTiro[j]+4;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+3;
					}
							
					j++;
					intentos=0;
				}
				else
				{	
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}	
			}
			
			//Comprobar que el 3er objetivo es alcanzable
			boolean alcanzo3=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo3].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo3==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo3=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo3==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo3=false;
				}
			}
			
			pos=objetivo3;
			if(alcanzo3==false)
			{
				pos=objetivo2;
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			
			if(tope<40)
			{
				tope=40;
			}
			
			intentos=0;
			
			//Candidatos 28-39: alrededor del 3er objetivo
			while(j<40)	
			{
				tope=tope+intentos;
								
				this.targetX[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
				this.targetY[j] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
								
				zero=false;
				float anguloMuerto=0;
									
				if(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY()==0)
				{
					anguloMuerto=0;
					zero=true;
				}
							
				if(this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()==0)
				{
					anguloMuerto=90;
					zero=true;
				}
							
				if(zero==false)
				{
					anguloMuerto = (float)Math.toDegrees(Math.atan2(this.targetY[j]-etapa.getObjetivos()[pos].getPuntoCentro().getY(), this.targetX[j]-etapa.getObjetivos()[pos].getPuntoCentro().getX()));
				}
								
				pensar=false;
								
				if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
				{
					pensar=true;
				}	
				if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
				{
					pensar=true;
				}	
				if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
				{
					pensar=true;
				}
							
				if(pensar==true)
				{
					float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[j]);
					float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[j]);
									
					float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
								
					if(sideC<150)
					{
						valorTiro[j]+=Math.round((150-Math.abs(sideC))/30);
					}
									
					// These three checks repeat the acceptance test with the same half-width, and
					// the three cases exclude one another, so every accepted candidate in this
					// batch collects the +9 exactly once.
					if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+9;
					}	
					if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+9;
					}
						
					anguloDesv=30;
									
					if(anguloObj34+anguloDesv>180 && (anguloMuerto < (-180)+(anguloDesv-(180-anguloObj34)) || anguloMuerto>anguloObj34-anguloDesv))
					{
						valorTiro[j] = valorTiro[j]+13;
					}	
					if(anguloObj34-anguloDesv<(-180) && (anguloMuerto < anguloObj34+anguloDesv ||  (180)-(anguloDesv-(180+anguloObj34)) > anguloMuerto))
					{
						valorTiro[j] = valorTiro[j]+13;
					}		
					if(anguloObj34+anguloDesv<=(180) && anguloObj34-anguloDesv>=(-180) && anguloMuerto > anguloObj34-anguloDesv && anguloMuerto < anguloObj34+anguloDesv)
					{
						valorTiro[j] = valorTiro[j]+13;
					}
							
					if(alcanzo3==true)
					{
						valorTiro[j] = valorTiro[j]+12;
					}
					else
					{
						valorTiro[j] = valorTiro[j]+6;
					}
									
					j++;
					intentos=0;
				}
				else
				{	
					if(intentos<19)
					{
						intentos+=1;
					}
					else
					{
						j++;
					}
				}	
			}
									
			//Comprobar que el 4º objetivo es alcanzable
			boolean alcanzo4=true;
			jugx= new Line(x,y,etapa.getObjetivos()[objetivo4].getPuntoCentro().getX(),etapa.getObjetivos()[objetivo4].getPuntoCentro().getY(),getVertexBufferObjectManager());	
			jugx.setLineWidth(1);
			
			for(int i=0; i<etapa.getNumParedesIzq() && alcanzo4==true; i++)
			{
				if(jugx.collidesWith(paredesIzq[i]))
				{
					alcanzo4=false;
				}
			}
			
			for(int i=0; i<etapa.getNumParedesDer() && alcanzo4==true; i++)
			{
				if(jugx.collidesWith(paredesDer[i]))
				{
					alcanzo4=false;
				}
			}
			
			pos=objetivo4;
			if(alcanzo4==false)
			{
				pos=objetivo3;
				
				if(pos<0)
				{
					pos=0;
				}
			}
			
			tope=Math.round(anchoObjetivos[pos]/2);
			if(tope<40)
			{
				tope=40;
			}
			
			//Candidatos 40-49: alrededor del 4º objetivo
			for(int i=40; i<50; i++)
			{				
				if(i%3==0)
				{
					this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
				}
				else
				{
					this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
					
					// Each coordinate is resampled only once, so a value under 20 can remain.
					// Every third index (42, 45, 48) skips this check.
					if(this.targetX[i]<20)
					{
						this.targetX[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getX();
					}
					
					if(this.targetY[i]<20)
					{
						this.targetY[i] = rand.nextInt(2*tope)-tope+etapa.getObjetivos()[pos].getPuntoCentro().getY();
					}
				}
					
				// These nested bonuses add up only while every nearer target is also blocked. With
				// all four blocked they give 1+1+3+4 = 9 on top of the base 10.
				if(alcanzo4==false)
				{
					valorTiro[i] = valorTiro[i]+1;
					
					if(alcanzo3==false)
					{
						valorTiro[i] = valorTiro[i]+1;
						
						if(alcanzo2==false)
						{
							valorTiro[i] = valorTiro[i]+3;
							
							if(alcanzo1==false)
							{
								valorTiro[i] = valorTiro[i]+4;
							}
						}
					}
				}
					
				float sideA=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getX()-this.targetX[i]);
				float sideB=Math.abs(etapa.getObjetivos()[pos].getPuntoCentro().getY()-this.targetY[i]);
							
				float sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
				
				if(sideC<150)
				{
					valorTiro[i]+=Math.round((150-Math.abs(sideC))/27);
				}
				
				// Either branch adds 30, so reachability alone decides between the 30 and 10 base.
				if(alcanzo4==true)
				{
					if(Math.abs(pendiente)>3)
					{
						valorTiro[i]+=30;
					}
					else
					{
						valorTiro[i]+=30;
					}
				}
				else
				{
					valorTiro[i]+=10;
				}
			}
			
			//Lado1obj1
			zero=false;
			
			// The y difference is taken as centre minus point, the reverse of the x difference.
			if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo1].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo1].getPunto1().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo1].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto1().getY(), etapa.getObjetivos()[objetivo1].getPunto1().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			int desvX=(int) Math.round((25)*Math.cos(angulo));
			int desvY=(int) Math.round((25)*Math.cos(angulo));
			
			// Edge candidates: four per side for targets 1 and 2, and three per side for target 3.
			// Each is jittered -15 to 14 pixels around the edge point plus the offset. The dir
			// chosen earlier adds a bonus to one side: dir 0 favours Punto1 and dir 2 favours
			// Punto2.
			for(int i=50; i<54; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo1].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo1].getPunto1().getY();
						
				valorTiro[i] = valorTiro[i]+3;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+3;
				}
			}
			
			//Lado2obj1
			zero=false;
			
			if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo1].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo1].getPunto2().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo1].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPunto2().getY(), etapa.getObjetivos()[objetivo1].getPunto2().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
			
			for(int i=54; i<58; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo1].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo1].getPunto2().getY();
						
				valorTiro[i] = valorTiro[i]+3;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+3;
				}
			}
			
			//Lado1obj2
			zero=false;
				
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo2].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPunto1().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo2].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto1().getY(), etapa.getObjetivos()[objetivo2].getPunto1().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=58; i<62; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo2].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo2].getPunto1().getY();
							
				valorTiro[i] = valorTiro[i]+5;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+6;
				}
			}
			
			//Lado2obj2
			zero=false;
				
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo2].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPunto2().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo2].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPunto2().getY(), etapa.getObjetivos()[objetivo2].getPunto2().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=62; i<66; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo2].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo2].getPunto2().getY();
							
				valorTiro[i] = valorTiro[i]+5;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+6;
				}
			}
			
			//Lado1obj3
			zero=false;
				
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto1().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo3].getPunto1().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPunto1().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo3].getPunto1().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=(float)-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto1().getY(), etapa.getObjetivos()[objetivo3].getPunto1().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.sin(angulo));
		
			for(int i=66; i<69; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo3].getPunto1().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo3].getPunto1().getY();
							
				valorTiro[i] = valorTiro[i]+6;
				
				if(dir==0)
				{
					valorTiro[i] = valorTiro[i]+7;
				}
			}
			
			//Lado2obj3
			zero=false;
		
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto2().getY()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()>etapa.getObjetivos()[objetivo3].getPunto2().getX())
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPunto2().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()>etapa.getObjetivos()[objetivo3].getPunto2().getY())
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				zero=true;
			}
			
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPunto2().getY(), etapa.getObjetivos()[objetivo3].getPunto2().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			desvX=(int) Math.round((25)*Math.cos(angulo));
			desvY=(int) Math.round((25)*Math.cos(angulo));
		
			for(int i=69; i<72; i++)
			{
				this.targetX[i] = rand.nextInt(30)-15+desvX+etapa.getObjetivos()[objetivo3].getPunto2().getX();
				this.targetY[i] = rand.nextInt(30)-15+desvY+etapa.getObjetivos()[objetivo3].getPunto2().getY();
							
				valorTiro[i] = valorTiro[i]+6;
				
				if(dir==2)
				{
					valorTiro[i] = valorTiro[i]+7;
				}
			}
	
			float sideA=0;
			float sideB=0;
			float sideC=0;
			float distance=0;
			
			//Puntuar cada candidato segun la distancia al jugador
			for(int i=0; i<72;i++)
			{ 										
				zero=false;
						
				if(this.targetY[selectTiro]-y==0)
				{
					if(this.targetX[selectTiro]>x)
					{
						angulo=180;
					}
					else
					{
						angulo=(float)0.1;
					}
					zero=true;
				}
					
				if(x-this.targetX[selectTiro]==0)
				{
					if(this.targetY[selectTiro]>y)
					{
						angulo=90;
					}
					else
					{
						angulo=-90;
					}
				 	    
					zero=true;
				}
						
				if(zero==false)
				{
					angulo = (float)Math.toDegrees(Math.atan2(this.targetY[selectTiro]-y, x-this.targetX[selectTiro]));
				}
								
				cuentaLineaTiro(i, this.targetX[i],this.targetY[i], angulo, jugadorFuera);
					
				sideA=Math.abs(x-this.targetX[i]);
				sideB=Math.abs(y-this.targetY[i]);
				sideC=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
				distance=sideC;
					
				// Upper bound of the distance window used by the bonuses below.
				int coefDist=400;
					
				// When target 1 is blocked, only candidates 60-100 pixels away with a positive
				// score get a bonus, of at most round(99/30) = 3.
				if(alcanzo1==false)
				{
					if(sideC>60 && sideC<100 && valorTiro[i]>0 && alcanzo1==false)
					{
						valorTiro[i]+=Math.round(sideC/30);
					}	
				}
				else
				{
					// Edge candidates 50-57 of target 1 get no general distance bonus while target
					// 1 is reachable. At 300 pixels with no shots out, 300/35 rounds to 9 and
					// 300/80 to 4. When all four targets are reachable another 4 is added, for 17
					// in total.
					if(i<50 || i>=58)
					{		
						if(sideC>60 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0 && alcanzo1==true)
						{
							valorTiro[i]+=Math.round(sideC/35);
						}
						
						if(sideC>60 && sideC<100 && valorTiro[i]>0 && fuerasSeguidos>=1 && alcanzo1==true)
						{
							valorTiro[i]+=Math.round(sideC/30);
						}
				
						if(sideC>=250 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos<2)
						{
							valorTiro[i]+=Math.round(sideC/80);
						}
					}
					
					if(alcanzo1==true && alcanzo2==true && alcanzo3==true && alcanzo4==false && sideC>=150 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0)
					{
						valorTiro[i]+=Math.round(sideC/90);
					}
					
					if(alcanzo1==true && alcanzo2==true && alcanzo3==true && alcanzo4==true && sideC>=200 && sideC<coefDist && valorTiro[i]>0 && fuerasSeguidos==0)
					{
						valorTiro[i]+=Math.round(sideC/80);
					}
				}
			}
				
			int selectBorrado=-1;
			int valorMayorBorrado=-100;
				
			// Strict > keeps the lowest index on ties. Starting at -100 means a candidate is found
			// unless every score is -100 or lower.
			for(int i=0; i<72; i++)
			{
				if(valorTiro[i]>valorMayorBorrado)
				{
					selectBorrado=i;
					valorMayorBorrado=valorTiro[i];
				}
			}
			
			//Tras tiros fuera se descarta el mejor candidato
			if(fuerasSeguidos>0)
			{
				if(selectBorrado>=0)
				{				
					valorTiro[selectBorrado]=-50;
				}
			}
		
			int valorMayor=-100;
						
			// Same tie rule as above. If nothing beats -100, selectTiro keeps its initial 0.
			for(int i=0; i<72; i++)
			{
				if(valorTiro[i]>valorMayor)
				{
					selectTiro=i;
					valorMayor=valorTiro[i];	
				}
			}
		
			sideA=Math.abs(x-this.targetX[selectTiro]);
			sideB=Math.abs(y-this.targetY[selectTiro]);
			distance=(float) Math.sqrt((sideA*sideA)+(sideB*sideB));
			
		    // Long shots (over 250 pixels with a best score above 10) always use near-full force.
		    // Only this path can show the NITRO text and set tiroBanana.
		    if(distance>250 && valorMayor>10)
			{
				boolean shotBanana=false;
				
				// For the current turn's piece, more than 2 bananas always allows nitro. One or
				// two allow it when objetivoLanzando+9 exceeds getNumObjetivos, and otherwise on a
				// 1-in-3 draw. With 20 objectives and objetivoLanzando 12, 21 > 20, so it is
				// allowed.
				if(turno==2 && bananasFuera[chapaSelectFuera]>2)
				{
					shotBanana=true;
				}
				
				if(turno==2 && bananasFuera[chapaSelectFuera]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(turno==3 && bananasLocal2[chapaSelectCasa2]>2)
				{
					shotBanana=true;
				}

				if(turno==3 && bananasLocal2[chapaSelectCasa2]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}

				if(turno==4 && bananasFuera2[chapaSelectFuera2]>2)
				{
					shotBanana=true;	
				}
				
				if(turno==4 && bananasFuera2[chapaSelectFuera2]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(turno==5 && bananasFuera3[chapaSelectFuera3]>2)
				{
					shotBanana=true;
				}
				
				if(turno==5 && bananasFuera3[chapaSelectFuera3]>0)
				{
					if((objetivoLanzando+9)>etapa.getNumObjetivos())
					{
						shotBanana=true;
					}
					else
					{
						if(rand.nextInt(3)==0)
						{
							shotBanana=true;
						}
					}
				}
				
				if(valorTiro[selectTiro]<2)
				{
					shotBanana=false;	
				}
				
				// This branch needs a distance above 350, so distance/350 always exceeds 1. The
				// cap therefore always applies and, as in the other branch, the force ends in
				// [0.99, 1).
				if(distance>350 && shotBanana)
				{	
					// Shows the Spanish text when the device language is Spanish.
					if(Locale.getDefault().getLanguage().equals("es"))
					{
						textoInfo.setText("¡NITRO!");
					}
					else
					{
						textoInfo.setText("NITRO!");
					}
										
					textoInfo.setColor(Color.YELLOW);
					
					// Centres the text horizontally on x 500.
					textoInfo.setPosition(500.0f-textoInfo.getWidth()/2, 50);
					quitarInfo=1;
					textoInfo.setVisible(true);
					
					tiroBanana=true;
					
					selShotBanana.setVisible(true);
					
					fuerza=distance/350f;
					
					if(fuerza>1)
					{
						fuerza=randRange(0.99f,1);
					}	
				}
				else
				{
					fuerza=randRange(0.99f,1);
				}
			}
			else
			{
				// Order matters, because the last test overrides the others. Any pendiente of 0 or
				// more ends with divisor 275, so distance 220 gives 0.8. A pendiente of exactly
				// -10 matches none of the tests and leaves fuerza at 0, which the floor below
				// raises to 0.08.
				if(pendiente>10)
				{
					fuerza=distance/245f;
				}
				
				if(pendiente>0 && pendiente<10)
				{
					fuerza=distance/260f;
				}
				
				if(pendiente<-10)
				{
					fuerza=distance/295f;
				}
				
				if(pendiente<0 && pendiente>-10)
				{
					fuerza=distance/285f;
				}
				
				if(pendiente>=0)
				{
					fuerza=distance/275f;
				}
			}
			
			if(visitantes[chapaSelectFuera].getEfecto()!=2)
			{
			}
		
		 	zero=false;
		 	
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY()==0)
			{
				anguloObj12=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()==0)
			{
				anguloObj12=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY()==0)
			{
				anguloObj23=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()==0)
			{
				anguloObj23=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			}
			
			zero=false;
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY()==0)
			{
				anguloObj34=0;
				zero=true;
			}
			
			if(etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()==0)
			{
				anguloObj34=90;
				zero=true;
			}
			
			if(zero==false)
			{
				anguloObj34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), etapa.getObjetivos()[objetivo4].getPuntoCentro().getX()-etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			}
			
			// This second pass changes only efecto, never dir. When the first two magnitudes rise,
			// a strict rise sets the curve, and a 1-in-3 draw can set it anyway. All other cases
			// keep the first pass's choice.
			if(Math.abs(anguloObj12)<Math.abs(anguloObj23))
			{
				if(Math.abs(anguloObj23)<Math.abs(anguloObj34))
				{
					if(anguloObj12<0)
					{
						efecto=3;
					}
					else
					{
						efecto=1;
					}
				}
				
				int tercio=rand.nextInt(3);
				
				if(tercio==0)
				{
					if(anguloObj12<0)
					{
						efecto=3;
					}
					else
					{
						efecto=1;
					}
				}
			}
					
			// Floor for weak shots: distance 10 over 275 gives 0.036, which is raised to 0.08.
			// Values from 0.05 up to 0.08 are kept as they are.
			if(fuerza<0.05f)
			{
				fuerza=0.08f;
			}
	
			zero=false;
					
			// Direction to the chosen target, with x taken as shooter minus target. A horizontal
			// target to the right gives 180 and one to the left gives 0.1. A vertical target gives
			// 90 when it has the greater y, otherwise -90.
			if(this.targetY[selectTiro]-y==0)
			{
				if(this.targetX[selectTiro]>x)
				{
					angulo=180;
				}
				else
				{
					angulo=(float)0.1;
				}
					
				zero=true;
			}
				
			if(x-this.targetX[selectTiro]==0)
			{
				if(this.targetY[selectTiro]>y)
				{
					angulo=90;
				}
				else
				{
					angulo=-90;
				}
				
				zero=true;
			}
					
			if(zero==false)
			{
				angulo = (float)Math.toDegrees(Math.atan2(this.targetY[selectTiro]-y, x-this.targetX[selectTiro]));
			}
			
			vectorX=(float) (fuerza*Math.cos((float) Math.toRadians(angulo)));
			vectorY=(float) (-fuerza*Math.sin((float) Math.toRadians(angulo)));
				
			if(angulo<0)
			{
				vectorY=Math.abs(vectorY);
			}
		}
						
		// efecto is reassigned above, so the anonymous class needs this unchanging copy.
		int eff=efecto;
		float xSeconds = 1.5f;
		boolean repeat=false;
		
		// The timer is scheduled on every call, even when planning was skipped. If that happens
		// with the match over and no shot taken yet, it fires the vector already stored, with
		// efecto 2.
		TimerHandler espera1t = new TimerHandler(xSeconds, repeat, new ITimerCallback() 
		{
			         		int effect;
			         		float vX;
			         		float vY;
			         		
			         		{
			         			// The initializer copies vectorX and vectorY when the timer is
			         			// created, so writes to those fields before it fires do not change
			         			// this shot. The callback writes them back just before jumpFace.
			         			effect=eff;
			         			vX=vectorX;
			         		 	vY=vectorY;
			         		}

			         		@Override
			         		public void onTimePassed(TimerHandler pTimerHandler) 
			         		{
			         			// Ensures only one shot fires: the first callback sets haTirado,
			         			// so any other pending timers do nothing. It also resets espera
			         			// and clears readyToShot.
			         			if(haTirado==false)
			         			{
									haTirado=true;
									pulsoShot=true;
									espera=0;
									readyToShot=false;
									
									vectorX=vX;
									vectorY=vY;
									jumpFace(effect);
								
									if(turno==2)
									{	
										lanzando2=true;
									}
									
									if(turno==3)
									{	
										lanzando3=true;
									}
									
									if(turno==4)
									{	
										lanzando4=true;
									}
									
									if(turno==5)
									{	
										lanzando5=true;
									}
									
			         			}
			         		}
			         	});

		mScene.registerUpdateHandler(espera1t);
	}
	
	/**
	 * Uniform in [min, max), since Math.random never returns 1.
	 */
	private float randRange(float min, float max) 
	{
        return (float) Math.random() * (max - min) + min;
    }
}
