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
 * The activity also listens for scene touches, scrolls and pinch zoom.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	/**
	 * turno picks which team's selected piece shoots in cuentaLineaTiro.
	 */
	int turno = 1;
	Sprite[] objetos;
	int[] objetoTipo;
	int[] valorTiro;
	/**
	 * Each player array pairs index by index with a sprite array: locales/casa, visitantes/fuera,
	 * locales2/casa2, visitantes2/fuera2, visitantes3/fuera3.
	 */
	Jugador[] locales, visitantes, locales2, visitantes2, visitantes3;
	private AnimatedSprite[] casa, fuera, casa2, fuera2, fuera3;
	Line[] paredesIzq, paredesDer, fuerasIzq, fuerasDer;
	/**
	 * targetX, targetY and valorTiro are indexed by candidate. cuentaLineaTiro only adds to
	 * valorTiro[prueba] or sets it to 0, so the caller sets its starting value, and the method may
	 * move targetX/targetY[prueba].
	 */
	float[] targetX, targetY;
	// Etapa de juego
	Etapas etapa;
	/**
	 * numChapas bounds every piece loop, so each sprite and player array needs at least this many
	 * entries.
	 */
	private int numChapas = 2;
	int chapaSelectFuera = 2, chapaSelectCasa2 = 2, chapaSelectFuera2 = 2,
			chapaSelectFuera3 = 2;

	// Scores the candidate shot "prueba" for the piece whose turn it is,
	// adjusting targetX/targetY and valorTiro for that candidate.
	private void cuentaLineaTiro(int prueba, float targetXNew, float targetYNew,
			float angulo,boolean estaFuera) {
		// desecha carries over from the retry loop. If it is still true after the loop, the shot
		// counts as discarded and every piece and side-line check below is skipped.
		boolean desecha = false;
		// x, y is a 14 unit offset along angulo. x2, y2 hold the same values and are applied at
		// the target end of each line.
		float x = (float) (14 * Math.cos(angulo));
		float y = (float) (14 * Math.sin(angulo));
		float x2 = (float) (14 * Math.cos(angulo));
		float y2 = (float) (14 * Math.sin(angulo));
		Random s = new Random();
		float anguloVar;
		// anguloVar is angulo shifted by a whole number from -10 to +9. x3, y3 use a 17 unit
		// radius and only bend the end of the lower line.
		anguloVar = s.nextInt(20) + angulo - 10;
		float x3 = (float) (17 * Math.cos(anguloVar));
		float y3 = (float) (17 * Math.sin(anguloVar));
			// The shooter's point is the sprite's x/y plus 26 on each axis. Targets taken from
			// other pieces below use getX() - 26 instead.
			float playerX = fuera[chapaSelectFuera].getX() + 26;
			float playerY = fuera[chapaSelectFuera].getY() + 26;
			int damage = 0;
			int posObjTirando = visitantes[chapaSelectFuera].getPosObjetivo();
			// Turns 2 to 5 take the shooter from fuera/visitantes, casa2/locales2,
			// fuera2/visitantes2 and fuera3/visitantes3. Any other turno keeps the fuera defaults
			// above with damage 0, so no damage bonus applies.
			if (turno == 2) {
				playerX = fuera[chapaSelectFuera].getX() + 26;
				playerY = fuera[chapaSelectFuera].getY() + 26;
				damage = visitantes[chapaSelectFuera].getDamage();
			}
			if (turno == 3) {
				playerX = casa2[chapaSelectCasa2].getX() + 26;
				playerY = casa2[chapaSelectCasa2].getY() + 26;
				damage = locales2[chapaSelectCasa2].getDamage();
				posObjTirando = locales2[chapaSelectCasa2].getPosObjetivo();
			}
			if (turno == 4) {
				playerX = fuera2[chapaSelectFuera2].getX() + 26;
				playerY = fuera2[chapaSelectFuera2].getY() + 26;
				posObjTirando = visitantes2[chapaSelectFuera2].getPosObjetivo();
				damage = visitantes2[chapaSelectFuera2].getDamage();
			}
			if (turno == 5) {
				playerX = fuera3[chapaSelectFuera3].getX() + 26;
				playerY = fuera3[chapaSelectFuera3].getY() + 26;
				damage = visitantes3[chapaSelectFuera3].getDamage();
				posObjTirando = visitantes3[chapaSelectFuera3].getPosObjetivo();
			}

			int cont=0;
			Line lineaJug = new Line(playerX, playerY, targetXNew + x2,
					targetYNew - y2, this.getVertexBufferObjectManager());
			Random r = new Random();
			// Up to five attempts to find a target that is not blocked
			while(cont <5){
				cont++;
				Line lineaJug2 = new Line(playerX, playerY, targetX[prueba] + x2,
						targetY[prueba] - y2, this.getVertexBufferObjectManager());
				lineaJug2.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaJug2.collidesWith(paredesIzq[i])) {
						if(!estaFuera){
							desecha=true;
						}
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaJug2.collidesWith(paredesDer[i])) {
						if(!estaFuera){
							desecha=true;
						}
					}
				}
				// Player1 contra numChapas
				for (int i = 0; i < numChapas; i++) {
					if (lineaJug.collidesWith(casa[i])) {
						desecha = true;

					}
				}

				for (int i = 0; i < etapa.getNumObjetos(); i++) {
					if (lineaJug.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 4)
							 desecha = true;
					} // Ya se encontro objeto
				} // Busqueda de objetos
				
				// A candidate still blocked after the fifth attempt loses 250 here. Because
				// desecha stays true, it also skips all later scoring and loses another 150 at the
				// end: 400 in total, or 550 if the 32x32 box is rejected as well.
				if(desecha && cont==5)
					valorTiro[prueba]=valorTiro[prueba]-250;
				
				// A blocked attempt picks a new target by a whole number from -10 to +9 around
				// targetXNew/targetYNew, not around the previous try, so retries never drift
				// further than that. Example: targetXNew 200 gives a new targetX from 190 to 209.
				if(desecha){
					desecha=false;
					targetX[prueba] = r.nextInt(20) + targetXNew - 10;
					targetY[prueba] = r.nextInt(20) + targetYNew - 10;
					// After the fifth failure desecha is set again, so the blocked state survives
					// the loop exit.
					if(cont==5)
			  			 desecha=true;
					}
				else{
					// Setting cont to 5 ends the loop on the first clear attempt and keeps the
					// target that passed.
					cont=5;
					lineaJug = new Line(playerX, playerY, targetX[prueba] + x2,
							targetY[prueba] - y2, this.getVertexBufferObjectManager());
				}
			}
			lineaJug = new Line(playerX, playerY, targetX[prueba] + x2,
					targetY[prueba] - y2, this.getVertexBufferObjectManager());
			
			// The 32x32 box spans targetX - 16 to targetX + 16 around the chosen target. Only
			// walls are tested against it, and only when estaFuera is false.
			Rectangle cuadroJug = new Rectangle(targetX[prueba] -16,
					targetY[prueba]-16, 32, 32, this.getVertexBufferObjectManager());
			//Validar cuadro
			boolean desechaCuadrado = false;

			for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
				if (cuadroJug.collidesWith(paredesIzq[i])) {
						if(!estaFuera)
						 desechaCuadrado = true;
				}
			}
			for (int i = 0; i < etapa.getNumParedesDer(); i++) {
				if (cuadroJug.collidesWith(paredesDer[i])) {
						if(!estaFuera)
							 desechaCuadrado = true;
				}
			}
			// Object effects here use the main line, not the box. Types 0 and 4 reject the target;
			// types 1, 2 and 3 add 3, 2 and 30.
			for (int i = 0; i < etapa.getNumObjetos(); i++) {
				if (lineaJug.collidesWith(objetos[i])) {
					if (objetoTipo[i] == 0)
						desechaCuadrado = true;
					if (objetoTipo[i] == 1)
						valorTiro[prueba] = valorTiro[prueba] + 3;
					
					if (objetoTipo[i] == 2)
						valorTiro[prueba] = valorTiro[prueba] + 2;
					if (objetoTipo[i] == 3)
						valorTiro[prueba] = valorTiro[prueba] + 30;
					if (objetoTipo[i] == 4) {
						desechaCuadrado = true;
					}
				} // Ya se encontro objeto
			} // Busqueda de objetos
			// choques counts hits on non-teammate pieces along the main line. Each hit rolls ale
			// in 0..choques+9, so later hits are less likely to redirect. For ale < 2 the first
			// hit has 2 chances in 11 and the fourth 2 in 14.
			int choques=0;
			// A rejected box costs 150 here and another 150 in the final else, 300 in total.
			if(desechaCuadrado){
				valorTiro[prueba]=valorTiro[prueba]-150;
				desecha=true;
			}
			if (!desecha) {
				// Player1 contra numChapas
				for (int i = 0; i < numChapas; i++) {
					if (lineaJug.collidesWith(casa[i])) {
						choques++;
						int ale=r.nextInt(choques+10);
						if(ale<2){
							 // The target moves near the blocking home piece: getX() - 26 + 25 +
							 // nextInt(50) lands from getX() - 1 to getX() + 48. ale values 2 and
							 // 3 leave both target and score alone.
							 targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
							 targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
						}
						if(ale>3){
							valorTiro[prueba] = valorTiro[prueba] - 7;
						}
						// A home piece whose posObjetivo exceeds the shooter's by more than 2 also
						// becomes the target when ale > 6. That roll has already paid the 7 point
						// penalty above. locales must line up index by index with casa.
						if((posObjTirando+2<locales[i].getPosObjetivo())&&ale>6){
							 targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
							 targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
						}
					}
				}
				if (turno == 2) {
					// Teammate rule: the shooter itself is skipped. A teammate with a lower
					// posObjetivo becomes the new target 2 times in 3 (rango 0 or 1 out of 0..2).
					// Teammate hits never add to choques.
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								// Si es atacante busco adelante
								if (visitantes[chapaSelectFuera]
										.getPosObjetivo() > visitantes[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera[i].getX() - 26;
										targetY[prueba] = fuera[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							// Against the other away teams, ale 0..3 moves the target and higher
							// values cost 6, so every hit has exactly one effect.
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								// Si es atacante busco adelante
								if (locales2[chapaSelectCasa2]
										.getPosObjetivo() > locales2[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = casa2[i].getX() - 26;
										targetY[prueba] = casa2[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 7;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<4){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							// On turn 4, ale == 2 neither moves the target nor costs points. A
							// value of 3 costs 6 and higher values cost 4.
							if(ale==3)valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>3){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 5;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								// Si es atacante busco adelante
								if (visitantes2[chapaSelectFuera2]
										.getPosObjetivo() > visitantes2[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera2[i].getX() - 26;
										targetY[prueba] = fuera2[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<2){
								targetX[prueba] = fuera3[i].getX() - 26;
								targetY[prueba] = fuera3[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera[i])) {
							choques++;
							int ale=r.nextInt(choques+10);
							if(ale<3){
								targetX[prueba] = fuera[i].getX() - 26;
								targetY[prueba] = fuera[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 5;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(casa2[i])) {
							choques++;
							// Turn 5 rolls casa2 and fuera2 hits over choques+15 values, which
							// lowers the chance of a redirect. Here ale 3 both redirects and costs
							// 6.
							int ale=r.nextInt(choques+15);
							if(ale<4){
								targetX[prueba] = casa2[i].getX() - 26;
								targetY[prueba] = casa2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 5;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								// Si es atacante busco adelante
								if (visitantes3[chapaSelectFuera3]
										.getPosObjetivo() > visitantes3[i]
										.getPosObjetivo()) {
									// Esta delante
									int rango = r.nextInt(3);
									if (rango == 0 || rango == 1) {
										targetX[prueba] = fuera3[i].getX() - 26;
										targetY[prueba] = fuera3[i].getY() - 26;
									}
								}
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaJug.collidesWith(fuera2[i])) {
							choques++;
							int ale=r.nextInt(choques+15);
							if(ale<4){
								targetX[prueba] = fuera2[i].getX() - 26;
								targetY[prueba] = fuera2[i].getY() - 26;
							}
							if(ale==3 || ale==4 || ale==5) valorTiro[prueba] = valorTiro[prueba] - 6;
							if(ale>5){
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
				}
				// Crossing four or more pieces sets the score to exactly 0. This throws away every
				// bonus and penalty gathered so far, including the object bonuses added above.
				if (choques >= 4)
					valorTiro[prueba] = 0;
			}
			// Four offset lines around the main path are scored one after another and
			// independently. An obstacle crossed by several of them is charged once for each line.
			if (!desecha) {
				
				// Envia en la izquierda
				Line lineaIzq = new Line(playerX - y, playerY - x,
						targetX[prueba] - y2, targetY[prueba] - x2,
						this.getVertexBufferObjectManager());
				// The left line is shifted by (-y, -x) at both ends and the right line by (+y,
				// +x), so they run on either side of the path. Only these two are tested against
				// fuerasIzq and fuerasDer.
				lineaIzq.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaIzq.collidesWith(paredesIzq[i])) {
						// A wall hit costs 45, a net 25 when estaFuera. A fuerasIzq or fuerasDer
						// hit costs 25, a net 5 when estaFuera.
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaIzq.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumIzq(); i++) {
					if (lineaIzq.collidesWith(fuerasIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumDer(); i++) {
					if (lineaIzq.collidesWith(fuerasDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}

				for (int i = 0; i < etapa.getNumObjetos(); i++) {
					if (lineaIzq.collidesWith(objetos[i])) {
						// The damage thresholds are separate ifs, so they add up. Damage 80 gives
						// 25+10+5+4 = 44 on type 0 and 50+20+10+5 = 85 on type 2. Damage 40 gives
						// 9 and 15, and damage 15 or less gives nothing.
						if (objetoTipo[i] == 0){
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1)
							valorTiro[prueba] = valorTiro[prueba] + 10;
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				// Home pieces cost 6 on the left line and 4 on the other side lines. The shooter's
				// own selected piece is never charged.
				for (int i = 0; i < numChapas; i++) {
					if (lineaIzq.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 6;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 6;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaIzq.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}

				// Envia arriba
				Line lineaArr = new Line(playerX + x, playerY - y, targetX[prueba]
						+ x2, targetY[prueba] - y2, this
						.getVertexBufferObjectManager());
				// The upper line starts offset by (+x, -y) and ends at the same point as the main
				// line.
				lineaArr.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaArr.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaArr.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumObjetos(); i++) {
					if (lineaArr.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				for (int i = 0; i < numChapas; i++) {
					if (lineaArr.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaArr.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				// Envia a la derecha
				Line lineaDer = new Line(playerX + y, playerY + x, targetX[prueba]
						+ y2, targetY[prueba] + x2, this
						.getVertexBufferObjectManager());
				lineaDer.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaDer.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaDer.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumIzq(); i++) {
					if (lineaDer.collidesWith(fuerasIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumDer(); i++) {
					if (lineaDer.collidesWith(fuerasDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 25;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumObjetos(); i++) {
					if (lineaDer.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} 
				}
				for (int i = 0; i < numChapas; i++) {
					if (lineaDer.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaDer.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}

				// Envia abajo
				Line lineaAba = new Line(playerX - x, playerY + y,
						targetX[prueba] + x3, targetY[prueba] - y3, this
								.getVertexBufferObjectManager());
				// The lower line ends at the anguloVar offset, which is drawn again on each call.
				// Its score can differ between calls for the same target.
				lineaAba.setLineWidth(1f);
				for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
					if (lineaAba.collidesWith(paredesIzq[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}
				for (int i = 0; i < etapa.getNumParedesDer(); i++) {
					if (lineaAba.collidesWith(paredesDer[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 45;
						if(estaFuera)
							valorTiro[prueba] = valorTiro[prueba] +20;
					}
				}

				for (int i = 0; i < etapa.getNumObjetos(); i++) {
					if (lineaAba.collidesWith(objetos[i])) {
						if (objetoTipo[i] == 0) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 25;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 5;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 4;
						}
						if (objetoTipo[i] == 1){
							valorTiro[prueba] = valorTiro[prueba] + 10;
						}
						if (objetoTipo[i] == 2) {
							if (damage > 70)
								valorTiro[prueba] = valorTiro[prueba] + 50;
							if (damage > 50)
								valorTiro[prueba] = valorTiro[prueba] + 20;
							if (damage > 30)
								valorTiro[prueba] = valorTiro[prueba] + 10;
							if (damage > 15)
								valorTiro[prueba] = valorTiro[prueba] + 5;
						}
						if (objetoTipo[i] == 3){
							valorTiro[prueba] = valorTiro[prueba] + 35;
						}
						if (objetoTipo[i] == 4){
							valorTiro[prueba] = valorTiro[prueba] - 18;
						}
					} // Ya se encontro objeto
				} // Busqueda de objetos

				for (int i = 0; i < numChapas; i++) {
					if (lineaAba.collidesWith(casa[i])) {
						valorTiro[prueba] = valorTiro[prueba] - 4;
					}
				}
				if (turno == 2) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 3) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							// Si es otra ficha
							if (i != chapaSelectCasa2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
				if (turno == 4) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera2) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
				}
				if (turno == 5) {
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(casa2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera3[i])) {
							// Si es otra ficha
							if (i != chapaSelectFuera3) {
								valorTiro[prueba] = valorTiro[prueba] - 4;
							}
						}
					}
					for (int i = 0; i < numChapas; i++) {
						if (lineaAba.collidesWith(fuera2[i])) {
							valorTiro[prueba] = valorTiro[prueba] - 4;
						}
					}

				}
			} 
		else {
			// Tiro desechado
			valorTiro[prueba] = valorTiro[prueba] - 150;
		}

	}

}
