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
 * Race activity in which discs are flicked towards zone targets; piensa handles turns 2 to 5.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private AnimatedSprite casa2[];
	private AnimatedSprite fuera[];
	private AnimatedSprite fuera2[];
	private AnimatedSprite fuera3[];
	private Sprite selShotBanana;
	private Scene mScene;
	int chapaSelectCasa2 = 2;
	int chapaSelectFuera = 2;
	int chapaSelectFuera2 = 2;
	int chapaSelectFuera3 = 2;
	float vectorX;
	float vectorY;
	int turno = 1;
	/**
	 * The result is uniform in [min, max) because Math.random() never returns 1; randRange(2, 5)
	 * gives 2 to just under 5.
	 */
	private float randRange(float min, float max) {
	    return (float) Math.random()*(max - min) + min;
	}
	
	Etapas etapa;
	Jugador visitantes [];
	Jugador locales2 [];
	Jugador visitantes2 [];
	Jugador visitantes3 [];
	Line paredesDer [];
	Line paredesIzq [];
	
	Text textoInfo;
	
	
	private int quitarInfo = 0;
	boolean lanzando2 = false;
	boolean lanzando3 = false;
	boolean lanzando4 = false;
	boolean lanzando5 = false;
	boolean pulsoShot = false;
	boolean readyToShot = false;
	
	
	boolean finMatch =false;
	
	int espera = timeEspera+1;
	
	boolean tiroBanana = false;
	
	boolean pensando = false;
	boolean haTirado = false;
	
	int[] bananasFuera;
	int[] bananasLocal2;
	int[] bananasFuera2;
	int[] bananasFuera3;
	
	int[] anchoObjetivos;
	float[] targetX;
	float[] targetY;
	int[] valorTiro;
	int objetivoLanzando = 0;
	
	// Computer player: scores 72 candidate targets and schedules the shot of the best one.
	private void piensa() {
		// pensando is set on entry and is not cleared in this method.
		pensando = true;
		float fuerza = 0f;
		int situadoEn = -1;
		float angulo = 0f;
		float tx = 0f;
		float ty = 0f;
		int select = 0;
		int efecto = 2;
		int vecesFuera = 0;
		boolean estaFuera = false;
		boolean estaPensando = false;
		float xSeconds = 1f;
		boolean repeat = false;
		
		// estaPensando is always false here, so only finMatch and haTirado can skip the thinking,
		// and the timer below is registered either way. With turno outside 2..5 the origin stays
		// at (0,0) and situadoEn stays at -1.
		if ( !finMatch && !haTirado && !estaPensando ) {
			// centre of the disc that is about to shoot
			if ( turno == 2 ) {
				tx = fuera[chapaSelectFuera].getX() + 32f;
				ty = fuera[chapaSelectFuera].getY() + 32f;
				situadoEn = visitantes[chapaSelectFuera].getPosObjetivo();
				vecesFuera = visitantes[chapaSelectFuera].getTirosFueraSeguidos();
				estaFuera = visitantes[chapaSelectFuera].isEstoyFuera();
			}
			if ( turno == 3 ) {
				tx = casa2[chapaSelectCasa2].getX() + 32f;
				ty = casa2[chapaSelectCasa2].getY() + 32f;
				situadoEn = locales2[chapaSelectCasa2].getPosObjetivo();
				vecesFuera = locales2[chapaSelectCasa2].getTirosFueraSeguidos();
				estaFuera = locales2[chapaSelectCasa2].isEstoyFuera();
			}
			if ( turno == 4 ) {
				tx = fuera2[chapaSelectFuera2].getX() + 32f;
				ty = fuera2[chapaSelectFuera2].getY() + 32f;
				situadoEn = visitantes2[chapaSelectFuera2].getPosObjetivo();
				vecesFuera = visitantes2[chapaSelectFuera2].getTirosFueraSeguidos();
				estaFuera = visitantes2[chapaSelectFuera2].isEstoyFuera();
			}
			if ( turno == 5 ) {
				tx = fuera3[chapaSelectFuera3].getX() + 32f;
				ty = fuera3[chapaSelectFuera3].getY() + 32f;
				situadoEn = visitantes3[chapaSelectFuera3].getPosObjetivo();
				vecesFuera = visitantes3[chapaSelectFuera3].getTirosFueraSeguidos();
				estaFuera = visitantes3[chapaSelectFuera3].isEstoyFuera();
			}
			
			int pendiente = 0;
			if ( situadoEn > 0 )
				etapa.getObjetivos()[situadoEn].getPendiente();
			
			Random rand = new Random();
			// The 72 slots are laid out as 0-13 around zone 1, 14-27 zone 2, 28-39 zone 3 and
			// 40-49 zone 4, then 50-71 near the edge points of zones 1 to 3. targetX, targetY and
			// valorTiro are replaced on every call and share these indexes.
			valorTiro = new int[72];
			for (int i = 0; i < 72; i++) {
				valorTiro[i] = 0;
			}
			
			// next four zones, wrapping around the circuit
			int objetivo1 = situadoEn + 1;
			int objetivo2 = situadoEn + 2;
			int objetivo3 = situadoEn + 3;
			int objetivo4 = situadoEn + 4;
			// The tests run from the farthest zone to the nearest so that an earlier wrap
			// overwrites the later ones. Example with 10 zones and situadoEn 8: objetivo2 hits 10,
			// giving zones 9, 0, 1, 2. situadoEn must be below getNumZonas(); a value of -1 starts
			// at zone 0.
			if ( objetivo4 == etapa.getNumZonas() ) {
				objetivo4 = 0;
			}
			if ( objetivo3 == etapa.getNumZonas() ) {
				objetivo3 = 0;
				objetivo4 = 1;
			}
			if ( objetivo2 == etapa.getNumZonas() ) {
				objetivo2 = 0;
				objetivo3 = 1;
				objetivo4 = 2;
			}
			if ( situadoEn + 1 == etapa.getNumZonas() ) {
				objetivo1 = 0;
				objetivo2 = 1;
				objetivo3 = 2;
				objetivo4 = 3;
			}
			
			targetX = new float[72];
			targetY = new float[72];
			float angulo12 = 0f;
			float angulo23 = 0f;
			float angulo34 = 0f;
			boolean zero = false;
			int dir = 1;
			
			// A horizontal step gives 0 and a vertical one gives 90, whichever way it points. When
			// both differences are 0 the vertical test runs second and 90 wins. Otherwise atan2
			// gives -180..180 degrees.
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() == 0 ) {
				angulo12 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				angulo12 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			
			zero = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() == 0 ) {
				angulo23 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				angulo23 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			
			zero = false;
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() == 0 ) {
				angulo34 = 0f;
				zero = true;
			}
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				angulo34 = 90f;
				zero = true;
			}
			if ( !zero )
				angulo34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			
			// Spin is chosen when the absolute angles rise steadily (|12| < |23| < |34|), or when
			// |12| >= |23| and |23| > |34|. Otherwise efecto 2 and dir 1 stay. A negative angulo12
			// gives efecto 3 and dir 0, any other gives efecto 1 and dir 2. dir later favours the
			// point-1 edge targets (dir 0) or the point-2 ones (dir 2).
			if ( Math.abs(angulo12) < Math.abs(angulo23) ) {
				if ( Math.abs(angulo23) < Math.abs(angulo34) ) {
					if ( angulo12 < 0f ) {
						efecto = 3;
						dir = 0;
					}
					else {
						efecto = 1;
						dir = 2;
					}
				}
			}
			else if ( Math.abs(angulo23) > Math.abs(angulo34) ) {
				if ( angulo12 < 0f ) {
					efecto = 3;
					dir = 0;
				}
				else {
					efecto = 1;
					dir = 2;
				}
			}
			
			// can the disc reach zone 1 without hitting a wall?
			boolean llegaA1 = true;
			// This probe line runs from the disc centre to the zone-1 centre and is used only for
			// collidesWith; it is not attached to the scene here.
			Line lineaJugx1 = new Line(tx, ty, etapa.getObjetivos()[objetivo1].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx1.setLineWidth(1f);
			int k1;
			// The && llegaA1 in both loop tests stops at the first wall hit, and skips the right
			// walls entirely once a left wall blocks.
			for (k1 = 0; k1 < etapa.getNumParedesIzq() && llegaA1; k1++) {
				if ( lineaJugx1.collidesWith(paredesIzq[k1]) )
					llegaA1 = false;
			}
			for (k1 = 0; k1 < etapa.getNumParedesDer() && llegaA1; k1++) {
				if ( lineaJugx1.collidesWith(paredesDer[k1]) )
					llegaA1 = false;
			}
			
			float anguloMax = 180f;
			int zona = objetivo1;
			if ( !llegaA1 ) {
				anguloMax = 180f;
				zona = objetivo1;
				if ( zona < 0 )
					zona = 0;
			}
			
			// targets 0..13 around zone 1
			int j = 0;
			// This is half the zone width, rounded after integer division, and never below 40. The
			// offset rand.nextInt(en1 * 2) - en1 lies in -en1..en1-1, so en1 40 gives -40..39
			// pixels around the zone centre.
			int en1 = Math.round(anchoObjetivos[zona] / 2);
			if ( en1 < 40 )
				en1 = 40;
			int intentos = 0;
			boolean zero1;
			while ( j < 14 ) {
				// en1 grows by intentos on every pass and is never reset, so the sampling box only
				// widens. A slot that fails 20 times adds 1+2+...+19 = 190, for example taking 40
				// to 230, and later slots start from that size.
				en1 += intentos;
				targetX[j] = rand.nextInt(en1 * 2) - en1 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en1 * 2) - en1 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				// Each of the three tests accepts angT within plus or minus anguloMax of angulo12.
				// The first two cover windows that cross +180 or -180. Example: angulo12 170 and
				// anguloMax 30 give the window 140..200, so angT above 140 or below -160 passes.
				if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
					encontrado = true;
				if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
					encontrado = true;
				if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					// Closer targets earn more: distance 0 adds 5, distance 75 adds round(2.5) =
					// 3, and 150 or more adds nothing.
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 30f);
					
					// anguloMax is not restored after this, so it stays 180 only until the first
					// accepted target. Later zone-1 candidates, and the zone-2 and zone-3 loops,
					// test against a 30-degree window.
					anguloMax = 70f;
					if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 1;
					if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
						valorTiro[j] = valorTiro[j] + 1;
					if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
						valorTiro[j] = valorTiro[j] + 1;
					
					anguloMax = 30f;
					if ( angulo12 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo12)) || angT > angulo12 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 3;
					if ( angulo12 - anguloMax < -180f && (angT < angulo12 + anguloMax || 180f - (anguloMax - (180f + angulo12)) > angT) )
						valorTiro[j] = valorTiro[j] + 3;
					if ( angulo12 + anguloMax <= 180f && angulo12 - anguloMax >= -180f && angT > angulo12 - anguloMax && angT < angulo12 + anguloMax )
						valorTiro[j] = valorTiro[j] + 3;
					
					// A reachable zone 1 adds 3, a blocked one adds 2.
					if ( llegaA1 )
						valorTiro[j] = valorTiro[j] + 3;
					else
						valorTiro[j] = valorTiro[j] + 2;
					j++;
					intentos = 0;
					continue;
				}
				// After 20 rejected tries (intentos 0 to 19) the slot keeps its last random
				// position with score 0 and the loop moves on, so the loop always ends.
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 2?
			boolean llegaA2 = true;
			Line lineaJugx2 = new Line(tx, ty, etapa.getObjetivos()[objetivo2].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx2.setLineWidth(1f);
			int k2;
			for (k2 = 0; k2 < etapa.getNumParedesIzq() && llegaA2; k2++) {
				if ( lineaJugx2.collidesWith(paredesIzq[k2]) )
					llegaA2 = false;
			}
			for (k2 = 0; k2 < etapa.getNumParedesDer() && llegaA2; k2++) {
				if ( lineaJugx2.collidesWith(paredesDer[k2]) )
					llegaA2 = false;
			}
			// When zone 2 is blocked, its targets are drawn around zone 1 but still scored against
			// angulo23.
			zona = objetivo2;
			if ( !llegaA2 )
				zona = objetivo1;
			
			// targets 14..27 around zone 2
			int en2 = Math.round(anchoObjetivos[zona] / 2);
			if ( en2 < 40 )
				en2 = 40;
			intentos = 0;
			while ( j < 28 ) {
				en2 += intentos;
				targetX[j] = rand.nextInt(en2 * 2) - en2 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en2 * 2) - en2 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				if ( angulo23 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
					encontrado = true;
				if ( angulo23 - anguloMax < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
					encontrado = true;
				if ( angulo23 + anguloMax <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax && angT < angulo23 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 28f);
					
					float anguloMax2 = 70f;
					if ( angulo23 + anguloMax2 > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 6;
					if ( angulo23 - anguloMax2 < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
						valorTiro[j] = valorTiro[j] + 6;
					if ( angulo23 + anguloMax2 <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax2 && angT < angulo23 + anguloMax )
						valorTiro[j] = valorTiro[j] + 6;
					
					anguloMax = 30f;
					if ( angulo23 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo23)) || angT > angulo23 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo23 - anguloMax < -180f && (angT < angulo23 + anguloMax || 180f - (anguloMax - (180f + angulo23)) > angT) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo23 + anguloMax <= 180f && angulo23 - anguloMax >= -180f && angT > angulo23 - anguloMax && angT < angulo23 + anguloMax )
						valorTiro[j] = valorTiro[j] + 9;
					
					if ( llegaA2 )
						valorTiro[j] = valorTiro[j] + 4;
					else
						valorTiro[j] = valorTiro[j] + 3;
					j++;
					intentos = 0;
					continue;
				}
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 3?
			boolean llegaA3 = true;
			Line lineaJugx3 = new Line(tx, ty, etapa.getObjetivos()[objetivo3].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx3.setLineWidth(1f);
			int k3;
			for (k3 = 0; k3 < etapa.getNumParedesIzq() && llegaA3; k3++) {
				if ( lineaJugx3.collidesWith(paredesIzq[k3]) )
					llegaA3 = false;
			}
			for (k3 = 0; k3 < etapa.getNumParedesDer() && llegaA3; k3++) {
				if ( lineaJugx3.collidesWith(paredesDer[k3]) )
					llegaA3 = false;
			}
			// A blocked zone 3 likewise falls back to zone 2.
			zona = objetivo3;
			if ( !llegaA3 )
				zona = objetivo2;
			
			// targets 28..39 around zone 3
			int en3 = Math.round(anchoObjetivos[zona] / 2);
			if ( en3 < 40 )
				en3 = 40;
			intentos = 0;
			while ( j < 40 ) {
				en3 += intentos;
				targetX[j] = rand.nextInt(en3 * 2) - en3 + etapa.getObjetivos()[zona].getPuntoCentro().getX();
				targetY[j] = rand.nextInt(en3 * 2) - en3 + etapa.getObjetivos()[zona].getPuntoCentro().getY();
				zero1 = false;
				float angT = 0f;
				if ( targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY() == 0f ) {
					angT = 0f;
					zero1 = true;
				}
				if ( targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX() == 0f ) {
					angT = 90f;
					zero1 = true;
				}
				if ( !zero1 )
					angT = (float)Math.toDegrees(Math.atan2(targetY[j] - etapa.getObjetivos()[zona].getPuntoCentro().getY(),
							targetX[j] - etapa.getObjetivos()[zona].getPuntoCentro().getX()));
				
				boolean encontrado = false;
				if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
					encontrado = true;
				if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
					encontrado = true;
				if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
					encontrado = true;
				
				if ( encontrado ) {
					float cateto1 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getX() - targetX[j]);
					float cateto2 = Math.abs(etapa.getObjetivos()[zona].getPuntoCentro().getY() - targetY[j]);
					float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
					if ( distAP < 150f )
						valorTiro[j] = valorTiro[j] + Math.round((150f - Math.abs(distAP)) / 30f);
					
					if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
						valorTiro[j] = valorTiro[j] + 9;
					if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
						valorTiro[j] = valorTiro[j] + 9;
					
					anguloMax = 30f;
					if ( angulo34 + anguloMax > 180f && (angT < -180f + (anguloMax - (180f - angulo34)) || angT > angulo34 - anguloMax) )
						valorTiro[j] = valorTiro[j] + 13;
					if ( angulo34 - anguloMax < -180f && (angT < angulo34 + anguloMax || 180f - (anguloMax - (180f + angulo34)) > angT) )
						valorTiro[j] = valorTiro[j] + 13;
					if ( angulo34 + anguloMax <= 180f && angulo34 - anguloMax >= -180f && angT > angulo34 - anguloMax && angT < angulo34 + anguloMax )
						valorTiro[j] = valorTiro[j] + 13;
					
					if ( llegaA3 )
						valorTiro[j] = valorTiro[j] + 12;
					else
						valorTiro[j] = valorTiro[j] + 6;
					j++;
					intentos = 0;
					continue;
				}
				if ( intentos < 19 ) {
					intentos++;
					continue;
				}
				j++;
			}
			
			// can the disc reach zone 4?
			boolean llegaA4 = true;
			Line lineaJugx = new Line(tx, ty, etapa.getObjetivos()[objetivo4].getPuntoCentro().getX(),
					etapa.getObjetivos()[objetivo4].getPuntoCentro().getY(), getVertexBufferObjectManager());
			lineaJugx.setLineWidth(1f);
			int k;
			for (k = 0; k < etapa.getNumParedesIzq() && llegaA4; k++) {
				if ( lineaJugx.collidesWith(paredesIzq[k]) )
					llegaA4 = false;
			}
			for (k = 0; k < etapa.getNumParedesDer() && llegaA4; k++) {
				if ( lineaJugx.collidesWith(paredesDer[k]) )
					llegaA4 = false;
			}
			int en4 = objetivo4;
			if ( !llegaA4 ) {
				en4 = objetivo3;
				if ( en4 < 0 )
					en4 = 0;
			}
			
			// targets 40..49 around zone 4 (or zone 3 when 4 is blocked)
			int ancho = Math.round(anchoObjetivos[en4] / 2);
			if ( ancho < 40 )
				ancho = 40;
			int i;
			// Zone-4 targets get no angle test, so all ten slots are filled and scored. A
			// coordinate below 20 is redrawn once, except for i = 42, 45 and 48, and the redraw
			// may land below 20 again.
			for (i = 40; i < 50; i++) {
				if ( i % 3 == 0 ) {
					targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
				}
				else {
					targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
					if ( targetX[i] < 20f )
						targetX[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getX();
					if ( targetY[i] < 20f )
						targetY[i] = rand.nextInt(ancho * 2) - ancho + etapa.getObjetivos()[en4].getPuntoCentro().getY();
				}
				// Blocked zones add up in a ladder: zone 4 alone gives +1, zones 3 and 4 give +2,
				// zones 2 to 4 give +5, and all four give +9.
				if ( !llegaA4 ) {
					valorTiro[i] = valorTiro[i] + 1;
					if ( !llegaA3 ) {
						valorTiro[i] = valorTiro[i] + 1;
						if ( !llegaA2 ) {
							valorTiro[i] = valorTiro[i] + 3;
							if ( !llegaA1 )
								valorTiro[i] = valorTiro[i] + 4;
						}
					}
				}
				float cateto1 = Math.abs(etapa.getObjetivos()[en4].getPuntoCentro().getX() - targetX[i]);
				float cateto2 = Math.abs(etapa.getObjetivos()[en4].getPuntoCentro().getY() - targetY[i]);
				float distAP = (float) Math.sqrt( cateto1 * cateto1 + cateto2 * cateto2 );
				// With divisor 27, distance 0 adds round(5.56) = 6.
				if ( distAP < 150f )
					valorTiro[i] = valorTiro[i] + Math.round((150f - Math.abs(distAP)) / 27f);
				// A reachable zone 4 adds 30, which outweighs most other bonuses; a blocked one
				// adds 10.
				if ( llegaA4 ) {
					if ( Math.abs(pendiente) > 3 )
						valorTiro[i] = valorTiro[i] + 30;
					else
						valorTiro[i] = valorTiro[i] + 30;
				}
				else {
					valorTiro[i] = valorTiro[i] + 10;
				}
			}
			
			// targets 50..53 near point 1 of zone 1
			boolean zero3 = false;
			if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo1].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo1].getPunto1().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo1].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto1().getY(),
						etapa.getObjetivos()[objetivo1].getPunto1().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			int xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			int ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Four targets fall within -15..14 pixels on each axis around punto1 of zone 1,
			// shifted by an offset of length about 25. They score 3, plus 3 more when dir is 0.
			for (i = 50; i < 54; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo1].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo1].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 3;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 3;
			}
			
			// targets 54..57 near point 2 of zone 1
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo1].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo1].getPunto2().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo1].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPunto2().getY(),
						etapa.getObjetivos()[objetivo1].getPunto2().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Punto2 of zone 1 works the same way, with the extra 3 when dir is 2.
			for (i = 54; i < 58; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo1].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo1].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 3;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 3;
			}
			
			// targets 58..61 near point 1 of zone 2
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo2].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPunto1().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo2].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto1().getY(),
						etapa.getObjetivos()[objetivo2].getPunto1().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			// Zone-2 edge targets score 5, plus 6 when dir favours their side; the zone-3 ones
			// below score 6, plus 7.
			for (i = 58; i < 62; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo2].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo2].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 5;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 6;
			}
			
			// targets 62..65 near point 2 of zone 2
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo2].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPunto2().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo2].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPunto2().getY(),
						etapa.getObjetivos()[objetivo2].getPunto2().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 62; i < 66; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo2].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo2].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 5;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 6;
			}
			
			// targets 66..68 near point 1 of zone 3
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto1().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo3].getPunto1().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPunto1().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo3].getPunto1().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto1().getY(),
						etapa.getObjetivos()[objetivo3].getPunto1().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 66; i < 69; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo3].getPunto1().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo3].getPunto1().getY();
				valorTiro[i] = valorTiro[i] + 6;
				if ( dir == 0 )
					valorTiro[i] = valorTiro[i] + 7;
			}
			
			// targets 69..71 near point 2 of zone 3
			zero3 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto2().getY() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() > etapa.getObjetivos()[objetivo3].getPunto2().getX() ) angulo = 180f; else angulo = 0.1f;
				zero3 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPunto2().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() > etapa.getObjetivos()[objetivo3].getPunto2().getY() ) angulo = 90f; else angulo = -90f;
				zero3 = true;
			}
			if ( !zero3 )
				angulo = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPunto2().getY(),
						etapa.getObjetivos()[objetivo3].getPunto2().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			xSugerida = (int) Math.round(25.0 * Math.cos(angulo));
			ySugerida = (int) Math.round(25.0 * Math.sin(angulo));
			for (i = 69; i < 72; i++) {
				targetX[i] = rand.nextInt(30) - 15 + xSugerida + etapa.getObjetivos()[objetivo3].getPunto2().getX();
				targetY[i] = rand.nextInt(30) - 15 + ySugerida + etapa.getObjetivos()[objetivo3].getPunto2().getY();
				valorTiro[i] = valorTiro[i] + 6;
				if ( dir == 2 )
					valorTiro[i] = valorTiro[i] + 7;
			}
			
			// score every target by its shot line and distance
			float distance;
			// x is reversed in the atan2 call (tx - targetX), the same convention the final shot
			// vector uses below.
			for (i = 0; i < 72; i++) {
				boolean zero2 = false;
				if ( targetY[i] - ty == 0f ) {
					if ( targetX[i] > tx ) angulo = 180f; else angulo = 0.1f;
					zero2 = true;
				}
				if ( tx - targetX[i] == 0f ) {
					if ( targetY[i] > ty ) angulo = 90f; else angulo = -90f;
					zero2 = true;
				}
				if ( !zero2 )
					angulo = (float)Math.toDegrees(Math.atan2(targetY[i] - ty, tx - targetX[i]));
				
				cuentaLineaTiro(i, targetX[i], targetY[i], angulo, estaFuera);
				
				float catetoBola1 = Math.abs(tx - targetX[i]);
				float catetoBola2 = Math.abs(ty - targetY[i]);
				distance = (float) Math.sqrt( catetoBola1 * catetoBola1 + catetoBola2 * catetoBola2 );
				int limiteSup = 400;
				// Distance bonuses only reach slots already above 0. With zone 1 blocked, only
				// shots of 60 to 100 pixels gain, earning 2 to 3 points.
				if ( !llegaA1 ) {
					if ( distance > 60f && distance < 100f && valorTiro[i] > 0 && !llegaA1 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 30f);
				}
				else {
					// The zone-1 edge slots 50-57 get none of these three bonuses. Example with
					// all zones reachable and no shot out: distance 300 adds round(8.57) = 9 and
					// round(3.75) = 4, plus another 4 below, for 17 in all.
					if ( i < 50 || i >= 58 ) {
						if ( distance > 60f && distance < limiteSup && valorTiro[i] > 0 && vecesFuera == 0 && llegaA1 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 35f);
						if ( distance > 60f && distance < 100f && valorTiro[i] > 0 && vecesFuera >= 1 && llegaA1 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 30f);
						if ( distance >= 250f && distance < limiteSup && valorTiro[i] > 0 && vecesFuera < 2 )
							valorTiro[i] = valorTiro[i] + Math.round(distance / 80f);
					}
					if ( llegaA1 && llegaA2 && llegaA3 && !llegaA4 && distance >= 150f && distance < limiteSup
							&& valorTiro[i] > 0 && vecesFuera == 0 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 90f);
					if ( llegaA1 && llegaA2 && llegaA3 && llegaA4 && distance >= 200f && distance < limiteSup
							&& valorTiro[i] > 0 && vecesFuera == 0 )
						valorTiro[i] = valorTiro[i] + Math.round(distance / 80f);
				}
			}
			
			// after shots that went out, discard the best-rated target
			int selectBorrado = -1;
			// Strict > keeps the lowest index on ties. After any shot that went out (vecesFuera >
			// 0) the top slot drops to -50, so the second pass picks the runner-up.
			int mayorBorrado = -100;
			for (i = 0; i < 72; i++) {
				if ( valorTiro[i] > mayorBorrado ) {
					selectBorrado = i;
					mayorBorrado = valorTiro[i];
				}
			}
			if ( vecesFuera > 0 && selectBorrado >= 0 )
				valorTiro[selectBorrado] = -50;
			
			boolean zero7 = false;
			int mayor = -100;
			// select stays 0 if no slot exceeds -100.
			for (i = 0; i < 72; i++) {
				if ( valorTiro[i] > mayor ) {
					select = i;
					mayor = valorTiro[i];
				}
			}
			
			float catetoBola1 = Math.abs(tx - targetX[select]);
			float catetoBola2 = Math.abs(ty - targetY[select]);
			distance = (float) Math.sqrt( catetoBola1 * catetoBola1 + catetoBola2 * catetoBola2 );
			
			// Nitro is considered only for shots over 250 pixels with a best score above 10. A
			// disc qualifies with more than 2 bananas, or with at least 1 when objetivoLanzando +
			// 9 exceeds getNumObjetivos() or on a 1-in-3 draw.
			if ( distance > 250f && mayor > 10 ) {
				boolean tienePlatano = false;
				if ( turno == 2 && bananasFuera[chapaSelectFuera] > 2 )
					tienePlatano = true;
				if ( turno == 2 && bananasFuera[chapaSelectFuera] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 3 && bananasLocal2[chapaSelectCasa2] > 2 )
					tienePlatano = true;
				if ( turno == 3 && bananasLocal2[chapaSelectCasa2] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 4 && bananasFuera2[chapaSelectFuera2] > 2 )
					tienePlatano = true;
				if ( turno == 4 && bananasFuera2[chapaSelectFuera2] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( turno == 5 && bananasFuera3[chapaSelectFuera3] > 2 )
					tienePlatano = true;
				if ( turno == 5 && bananasFuera3[chapaSelectFuera3] > 0 ) {
					if ( objetivoLanzando + 9 > etapa.getNumObjetivos() )
						tienePlatano = true;
					else if ( rand.nextInt(3) == 0 )
						tienePlatano = true;
				}
				if ( valorTiro[select] < 2 )
					tienePlatano = false;
				
				// The nitro itself needs more than 350 pixels, so distance / 300 is then above
				// 1.16 and fuerza ends at 1. A long shot without nitro also uses full strength.
				if ( distance > 350f && tienePlatano ) {
					// Spanish locales get their own message. The text is centred on x = 500.
					if (Locale.getDefault().getLanguage().equals("es"))
						textoInfo.setText("\u00a1NITRO!");
					else
						textoInfo.setText("NITRO!");
					textoInfo.setColor(Color.YELLOW);
					textoInfo.setPosition(500f - (textoInfo.getWidth()/2f), 50f);
					quitarInfo = 1;
					textoInfo.setVisible(true);
					tiroBanana = true;
					selShotBanana.setVisible(true);
					fuerza = distance / 300f;
					if ( fuerza > 1f )
						fuerza = 1f;
				}
				else {
					fuerza = 1f;
				}
			}
			else {
				if ( pendiente > 10 )
					fuerza = distance / 245f;
				if ( pendiente > 0 && pendiente < 10 )
					fuerza = distance / 260f;
				if ( pendiente < -10 )
					fuerza = distance / 295f;
				if ( pendiente < 0 && pendiente > -10 )
					fuerza = distance / 285f;
				// This test runs last and overrides the two positive-pendiente divisors, so any
				// pendiente of 0 or more ends at distance / 250. For example, 200 pixels gives
				// 0.8.
				if ( pendiente >= 0 )
					fuerza = distance / 250f;
			}
			
			if ( visitantes[chapaSelectFuera].getEfecto() != 2 ) {}
			
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY() == 0 ) {
				angulo12 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX() == 0 ) {
				angulo12 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo12 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo1].getPuntoCentro().getX()));
			
			zero7 = false;
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY() == 0 ) {
				angulo23 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX() == 0 ) {
				angulo23 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo23 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo2].getPuntoCentro().getX()));
			
			zero7 = false;
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY() == 0 ) {
				angulo34 = 0f;
				zero7 = true;
			}
			if ( etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX() == 0 ) {
				angulo34 = 90f;
				zero7 = true;
			}
			if ( !zero7 )
				angulo34 = (float)Math.toDegrees(Math.atan2(etapa.getObjetivos()[objetivo4].getPuntoCentro().getY() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getY(),
						etapa.getObjetivos()[objetivo4].getPuntoCentro().getX() - etapa.getObjetivos()[objetivo3].getPuntoCentro().getX()));
			
			// efecto may change again here. When |angulo12| < |angulo23| there is also a 1-in-3
			// draw that sets spin by the sign of angulo12 even if |angulo34| is smaller. dir keeps
			// its earlier value.
			if ( Math.abs(angulo12) < Math.abs(angulo23) ) {
				if ( Math.abs(angulo23) < Math.abs(angulo34) ) {
					if ( angulo12 < 0f )
						efecto = 3;
					else
						efecto = 1;
				}
				int tercio = rand.nextInt(3);
				if ( tercio == 0 ) {
					if ( angulo12 < 0f )
						efecto = 3;
					else
						efecto = 1;
				}
			}
			
			// Very weak shots are raised past the floor: distance 10 gives 0.04, which is stored
			// as 0.08.
			if ( fuerza < 0.05f )
				fuerza = 0.08f;
			if ( fuerza > 1f )
				fuerza = 1f;
			
			// shot vector towards the chosen target
			boolean zero2 = false;
			if ( targetY[select] - ty == 0f ) {
				if ( targetX[select] > tx ) angulo = 180f; else angulo = 0.1f;
				zero2 = true;
			}
			if ( tx - targetX[select] == 0f ) {
				if ( targetY[select] > ty ) angulo = 90f; else angulo = -90f;
				zero2 = true;
			}
			if ( !zero2 )
				angulo = (float)Math.toDegrees(Math.atan2(targetY[select] - ty, tx - targetX[select]));
			
			// The vector points away from the target on both axes. Example: a target at +100 x and
			// -100 y from the disc gives angulo -135, vectorX about -0.71 * fuerza and vectorY
			// about +0.71 * fuerza.
			vectorX = (float) (fuerza * Math.cos((float) Math.toRadians(angulo)));
			vectorY = (float) (-fuerza * Math.sin((float) Math.toRadians(angulo)));
			if ( angulo < 0f )
				vectorY = Math.abs(vectorY);
		}
		
		// efecto is reassigned above, so the anonymous class cannot capture it; eff is a fixed
		// copy.
		int eff = efecto;
		// the shot is fired once the timer expires
		TimerHandler thinking = new TimerHandler( xSeconds, repeat, new ITimerCallback() {
			int effect = eff;
			float vX = vectorX;
			float vY = vectorY;
		public void onTimePassed( TimerHandler pTimerHandler ) {
			// haTirado lets only the first firing shoot, so any further timers registered for the
			// same turn do nothing.
			if ( !haTirado ) {
				haTirado = true;
				pulsoShot = true;
				espera = 0;
				readyToShot = false;
				vectorX = vX;
				vectorY = vY;
				jumpFace( effect );
				if ( turno == 2 )
					lanzando2 = true;
				if ( turno == 3 )
					lanzando3 = true;
				if ( turno == 4 )
					lanzando4 = true;
				if ( turno == 5 )
					lanzando5 = true;
			}
		}
		});
		
		mScene.registerUpdateHandler( thinking );
	}
}
