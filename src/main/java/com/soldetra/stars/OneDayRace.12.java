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
 * This is the game activity for a race stage. It also listens for scene touches, scrolls and pinch
 * zoom. The code here scores candidate shots for the piece whose turn it is.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

    private int numChapas = 2;

    /**
     * Each sprite array pairs by index with a Jugador array on the next line: casa with locales,
     * fuera with visitantes, casa2 with locales2, fuera2 with visitantes2, and fuera3 with
     * visitantes3. Every loop over them runs to numChapas, so each needs at least that many
     * entries.
     */
    private AnimatedSprite[] casa, fuera, casa2, fuera2, fuera3;
    Jugador[] visitantes, locales, locales2, visitantes2, visitantes3;
    /**
     * objetoTipo[i] is the type of objetos[i]; cuentaLineaTiro scores types 0 to 4.
     */
    Sprite[] objetos;
    int[] objetoTipo;

    /**
     * These hold per-candidate shot data indexed by prueba. cuentaLineaTiro reads and rewrites the
     * target, and adds to valorTiro without resetting it first.
     */
    float[] targetX, targetY;
    int[] valorTiro;

    /**
     * The line arrays are read up to the etapa counts: getNumParedesIzq, getNumParedesDer,
     * getNumIzq and getNumDer.
     */
    Line[] paredesIzq, paredesDer, fuerasIzq, fuerasDer;

    /**
     * This is the selected piece index for each shooting team. casa has no selection field because
     * it never shoots in cuentaLineaTiro.
     */
    int chapaSelectFuera = 2, chapaSelectCasa2 = 2, chapaSelectFuera2 = 2, chapaSelectFuera3 = 2;
    int turno = 1;

    Etapas etapa;

    /*
     * Rates a candidate shot: traces lines from the active piece to the target, checks them
     * against walls, objects and other pieces, and adjusts valorTiro and the target for it.
     */
    private void cuentaLineaTiro(int prueba, float targetXNew, float targetYNew, float angulo, boolean estaFuera){
        Line lineaJug;
        Line[] lineaJug2 = new Line[10];
        // desecha ends true only if all five tries were blocked or the landing box was rejected.
        // When it is true, all of the side-line scoring below is skipped.
        boolean desecha = false;
        int cont = 0;
        // x and y, and the identical x2 and y2, are a 14 px offset along angulo. They shift the
        // target end and the side lines below. With angulo 0, x is 14 and y is 0.
        float x = (float) (14*Math.cos(angulo));
        float y = (float) (14*Math.sin(angulo));
        float x2 = (float) (14*Math.cos(angulo));
        float y2 = (float) (14*Math.sin(angulo));
        Random s = new Random();
        // Only x3 and y3 see the shifted angle, because x, y, x2 and y2 were already computed from
        // the value passed in. nextInt(20) gives 0..19, so -10..+9 is added straight to the value
        // that Math.cos and Math.sin take as radians.
        angulo = s.nextInt(20)+angulo-10;
        float x3 = (float) (17*Math.cos(angulo));
        float y3 = (float) (17*Math.sin(angulo));
        // The shooter's position is the sprite position moved 26 px on each axis. It defaults to
        // the selected fuera piece.
        float playerX = fuera[chapaSelectFuera].getX()+26, playerY = fuera[chapaSelectFuera].getY()+26;
        int posObjTirando = 0;
        int damage = 0;
        posObjTirando = visitantes[chapaSelectFuera].getPosObjetivo();

        // turno selects the shooter: 2 is fuera/visitantes, 3 is casa2/locales2, 4 is
        // fuera2/visitantes2 and 5 is fuera3/visitantes3. Any other value keeps the
        // fuera/visitantes defaults set above but leaves damage at 0, so the damage bonuses below
        // never apply.
        if(turno == 2) {
            playerX = fuera[chapaSelectFuera].getX() + 26;
            playerY = fuera[chapaSelectFuera].getY() + 26;
            damage = visitantes[chapaSelectFuera].getDamage();
        }
        if(turno == 3) {
            playerX = casa2[chapaSelectCasa2].getX() + 26;
            playerY = casa2[chapaSelectCasa2].getY() + 26;
            damage = locales2[chapaSelectCasa2].getDamage();
            posObjTirando = locales2[chapaSelectCasa2].getPosObjetivo();
        }
        if(turno == 4) {
            playerX = fuera2[chapaSelectFuera2].getX() + 26;
            playerY = fuera2[chapaSelectFuera2].getY() + 26;
            posObjTirando = visitantes2[chapaSelectFuera2].getPosObjetivo();
            damage = visitantes2[chapaSelectFuera2].getDamage();
        }
        if(turno == 5) {
            playerX = fuera3[chapaSelectFuera3].getX() + 26;
            playerY = fuera3[chapaSelectFuera3].getY() + 26;
            damage = visitantes3[chapaSelectFuera3].getDamage();
            posObjTirando = visitantes3[chapaSelectFuera3].getPosObjetivo();
        }
        // The target end is shifted by (+x2, -y2), so the y component is taken with the opposite
        // sign.
        lineaJug = new Line(playerX, playerY, targetXNew + x2, targetYNew - y2,
                OneDayRace.this.getVertexBufferObjectManager());
        Random r = new Random();
        // This makes up to five tries to find a target whose line is clear. cont is incremented
        // before use, so lineaJug2 slots 1..5 are filled and slot 0 is never set. A clear try sets
        // cont to 5 to leave the loop; a blocked one moves the target and tries again.
        while(cont < 5){
            cont++;
            // targetX[prueba] and targetY[prueba] are read here before this method writes them, so
            // the caller must set them first.
            lineaJug2[cont] = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                    OneDayRace.this.getVertexBufferObjectManager());
            lineaJug2[cont].setLineWidth(1);
            for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                // Wall checks use this try's line and are skipped when estaFuera is true. The
                // piece and object checks below test lineaJug instead, which still ends at
                // targetXNew, targetYNew until a clear try rebuilds it.
                if (lineaJug2[cont].collidesWith(paredesIzq[i]) && estaFuera == false) {
                    desecha = true;
                }
            }
            for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                if (lineaJug2[cont].collidesWith(paredesDer[i]) && estaFuera == false) {
                    desecha = true;
                }
            }
            for(int i=0; i<numChapas; i++){
                if(lineaJug.collidesWith(casa[i])){
                    desecha = true;
                }
            }
            for (int i = 0; i < etapa.getNumObjetos(); i++) {
                if (lineaJug.collidesWith(objetos[i])) {
                    int dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    dif = objetoTipo[i] -objetoTipo[i];
                    // Only object type 4 blocks a try; this loop ignores the other types.
                    if(objetoTipo[i] == 4){
                        desecha = true;
                    }
                }
            }
            // This is the penalty for running out of tries. It applies only when the fifth try is
            // still blocked.
            if(desecha && cont == 5){
                valorTiro[prueba] -= 250;
            }
            if(desecha){
                // The new target is jittered around the passed-in target, not the last one tried.
                // nextInt(20) - 10 gives an offset of -10..+9 on each axis.
                targetX[prueba] =  r.nextInt(20)+targetXNew - 10;
                targetY[prueba] = r.nextInt(20)+targetYNew - 10;
                // desecha is cleared so the next try starts fresh. On the fifth try it stays set
                // and marks the shot as blocked for the rest of the method. A blocked fifth try
                // still moves the target, so that final target is never tested inside the loop.
                desecha = false;
                if(cont == 5){
                    desecha = true;
                }
            }
            else{
                cont = 5;
                lineaJug = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                        OneDayRace.this.getVertexBufferObjectManager());
            }
        }
        // This is rebuilt from the final target however the loop ended, and every later check uses
        // it.
        lineaJug = new Line(playerX, playerY, targetX[prueba] + x2, targetY[prueba] - y2,
                OneDayRace.this.getVertexBufferObjectManager());
        // This is a 32 by 32 box centred on the target, 16 px each way. A wall touching it rejects
        // the landing spot unless estaFuera is true.
        Rectangle cuadroJug = new Rectangle(targetX[prueba] - 16, targetY[prueba] - 16, 32, 32,
                OneDayRace.this.getVertexBufferObjectManager());
        boolean desechaCuadrado = false;
        for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
            if (cuadroJug.collidesWith(paredesIzq[i]) && estaFuera == false) {
                desechaCuadrado = true;
            }
        }
        for (int i = 0; i < etapa.getNumParedesDer(); i++) {
            if (cuadroJug.collidesWith(paredesDer[i]) && estaFuera == false) {
                desechaCuadrado = true;
            }
        }
        // Objects are still tested against the line, not the box. Types 0 and 4 reject the shot,
        // while types 1, 2 and 3 add 3, 2 and 30.
        for (int i = 0; i < etapa.getNumObjetos(); i++) {
            if (lineaJug.collidesWith(objetos[i])) {

                if (objetoTipo[i] == 0) {
                    desechaCuadrado = true;
                }
                if (objetoTipo[i] == 1) {
                    valorTiro[prueba]+= 3;
                }
                if (objetoTipo[i] == 2) {
                    valorTiro[prueba] += 2;
                }
                if (objetoTipo[i] == 3) {
                    valorTiro[prueba] += 30;
                }
                if (objetoTipo[i] == 4) {
                    desechaCuadrado = true;
                }
            }
        }
        // choques counts hits on pieces outside the shooter's own team. casa hits are counted on
        // every turn.
        int choques = 0;
        // A rejected landing box costs 150 here. It also sets desecha, so the else branch below
        // takes another 150, making 300 in all. A shot whose fifth try was still blocked has
        // already lost 250 at the end of the loop and loses 150 more below, for 400. If the box is
        // rejected as well, the total is 550.
        if(desechaCuadrado){
            valorTiro[prueba] -= 150;
            desecha = true;
        }
        if (desecha == false) {
            // casa pieces are treated as obstacles on every turn, since no branch above shoots
            // from casa.
            for (int i = 0; i < numChapas; i++) {
                if (lineaJug.collidesWith(casa[i])) {
                    choques++;
                    // ale runs over 0..choques+9, so each extra hit widens the range and lowers
                    // the odds of a retarget. On the first hit (choques 1), ale<2 has 2 chances in
                    // 11 and ale>3 has 7 in 11. An ale of 2 or 3 changes nothing.
                    int ale = r.nextInt(choques + 10);
                    if (ale < 2) {
                        // This moves the target onto the hit piece. -26 + 25 + nextInt(50) lands 1
                        // px before to 48 px past casa[i]'s position on each axis. Later hits can
                        // overwrite this target, and the tests keep using lineaJug, so the new
                        // target is never rechecked.
                        targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
                        targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
                    }
                    if (ale > 3) {
                        valorTiro[prueba] -= 7;
                    }
                    // locales[i] is read at the same index as casa[i]. When that piece's
                    // posObjetivo is more than 2 above the shooter's, an ale of 7 or more also
                    // moves the target onto it. In that case the -7 above has already been taken,
                    // since ale > 6 implies ale > 3.
                    if (posObjTirando + 2 < locales[i].getPosObjetivo()) {
                        if (ale > 6) {
                            targetX[prueba] = casa[i].getX() - 26 + r.nextInt(50) + 25;
                            targetY[prueba] = casa[i].getY() - 26 + r.nextInt(50) + 25;
                        }
                    }
                }
            }
            if (turno == 2) {
                for (int i = 0; i < numChapas; i++) {
                    // The selected piece itself is skipped. If the shooter's posObjetivo is higher
                    // than the other piece's, the target moves onto that piece 2 times in 3 (rango
                    // 0 or 1 out of 0..2). This costs nothing and does not count toward choques.
                    // Turns 3, 4 and 5 repeat this with their own arrays. These retargets subtract
                    // 26 from the sprite position, while the shooter's position adds 26.
                    if (lineaJug.collidesWith(fuera[i]) && i != chapaSelectFuera) {
                        if (visitantes[chapaSelectFuera].getPosObjetivo() > visitantes[i].getPosObjetivo()) {
                            int rango = r.nextInt(3);
                            if (rango == 0 || rango == 1) {
                                targetX[prueba] = fuera[i].getX() - 26;
                                targetY[prueba] = fuera[i].getY() - 26;
                            }
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    // For casa2 the bands are ale<2 to retarget and ale>3 to take 6; ale 2 or 3
                    // does nothing.
                    if (lineaJug.collidesWith(casa2[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 2) {
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    // ale<4 and ale>3 cover every value, so each hit here either moves the target
                    // or costs 6. The same holds for fuera3 on turn 2 and for the fuera, fuera2
                    // and fuera3 hits on turn 3 (7 for fuera2).
                    if (lineaJug.collidesWith(fuera2[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 4) {
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaJug.collidesWith(fuera3[i])) {
                        choques++;
                        int ale = r.nextInt(choques + 10);
                        if (ale < 4) {
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if (ale > 3) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                }
            }
            if(turno == 3)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i]) && i!=chapaSelectCasa2){
                        if(locales2[chapaSelectCasa2].getPosObjetivo() > locales2[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = casa2[i].getX() - 26;
                                targetY[prueba] = casa2[i].getY() - 26;
                            }
                        }

                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=7;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 4){
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if(ale > 3){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
            }
            if(turno == 4)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        // ale 2 does nothing here. ale 3 costs 6, which is more than the 4 taken
                        // for higher values.
                        if(ale == 3)
                            valorTiro[prueba]-=6;
                        if(ale > 3){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=5;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i]) && i!=chapaSelectFuera2){
                        if(visitantes2[chapaSelectFuera2].getPosObjetivo() > visitantes2[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = fuera2[i].getX() - 26;
                                targetY[prueba] = fuera2[i].getY() - 26;
                            }
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        if(ale < 2){
                            targetX[prueba] = fuera3[i].getX() - 26;
                            targetY[prueba] = fuera3[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
            }
            if(turno == 5)
            {
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera[i])){
                        choques++;
                        int ale = r.nextInt(choques+10);
                        // The turn 5 bands for fuera are: 0..2 retargets, 3..5 costs 5, and 6 and
                        // up costs 6.
                        if(ale < 3){
                            targetX[prueba] = fuera[i].getX() - 26;
                            targetY[prueba] = fuera[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=5;
                        if(ale > 5){
                            valorTiro[prueba]-=6;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(casa2[i])){
                        choques++;
                        // The bound here is choques+15, so on the first hit ale runs 0..15. The
                        // bands ale<4 and 3..5 overlap, so ale 3 both moves the target and costs
                        // 6.
                        int ale = r.nextInt(choques+15);
                        if(ale < 4){
                            targetX[prueba] = casa2[i].getX() - 26;
                            targetY[prueba] = casa2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=5;
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera3[i]) && i!=chapaSelectFuera3){
                        if(visitantes3[chapaSelectFuera3].getPosObjetivo() > visitantes3[i].getPosObjetivo()){
                            int rango = r.nextInt(3);
                            if(rango == 0 || rango == 1){
                                targetX[prueba] = fuera3[i].getX() - 26;
                                targetY[prueba] = fuera3[i].getY() - 26;
                            }
                        }
                    }
                }
                for(int i=0; i<numChapas; i++){
                    if(lineaJug.collidesWith(fuera2[i])){
                        choques++;
                        int ale = r.nextInt(choques+15);
                        if(ale < 4){
                            targetX[prueba] = fuera2[i].getX() - 26;
                            targetY[prueba] = fuera2[i].getY() - 26;
                        }
                        if(ale == 3 || ale == 4 || ale == 5)
                            valorTiro[prueba]-=6;
                        if(ale > 5){
                            valorTiro[prueba]-=4;
                        }
                    }
                }
            }
            // Four or more counted hits overwrite the score with 0. This wipes out whatever
            // valorTiro[prueba] held, including the object bonuses added above. Hits on the
            // shooter's own team never add to choques.
            if(choques >= 4){
                valorTiro[prueba] = 0;
            }
        }
        else{
                // A rejected shot takes this 150 on top of any earlier penalty; see the totals at
                // the desechaCuadrado check.
                valorTiro[prueba]-=150;
        }
        if(desecha == false) {
            // Four side lines run beside the main line, and only index 0 of each array is used.
            // Each line scores its own hits, so an object crossed by all four counts four times.
            // With angulo 0 (x 14, y 0), shooter (px, py) and target (tx, ty): Izq runs (px,
            // py-14) to (tx, ty-14), Arr runs (px+14, py) to (tx+14, ty), and Der runs (px, py+14)
            // to (tx, ty+14). Aba starts at (px-14, py) but ends at (tx+x3, ty-y3), using the
            // randomly shifted angle.
            Line[] lineaIzq = new Line[6], lineaDer = new Line[6], lineaAba = new Line[6], lineaArr = new Line[6];

                lineaIzq[0] = new Line(playerX - y, playerY - x, targetX[prueba] - y2, targetY[prueba] - x2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaIzq[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    // A wall crossed by a side line costs 45, or a net 25 when estaFuera is true.
                    if (lineaIzq[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaIzq[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                // Only lineaIzq and lineaDer test fuerasIzq and fuerasDer. Each hit costs 25, or a
                // net 5 when estaFuera is true.
                for (int i = 0; i < etapa.getNumIzq(); i++) {
                    if (lineaIzq[0].collidesWith(fuerasIzq[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumDer(); i++) {
                    if (lineaIzq[0].collidesWith(fuerasDer[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumObjetos(); i++) {
                    if (lineaIzq[0].collidesWith(objetos[i])) {

                        // The damage tiers add up rather than picking one. Damage 80 gives
                        // 25+10+5+4 = 44, damage 40 gives 5+4 = 9, and 15 or less gives nothing.
                        // Type 0 rejects the main line above but earns this bonus when a side line
                        // crosses it.
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        // Type 2 stacks the same way: damage 80 gives 50+20+10+5 = 85, and damage
                        // 60 gives 20+10+5 = 35.
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                // lineaIzq charges 6 for each casa piece it crosses, while the other three side
                // lines charge 4.
                for (int i = 0; i < numChapas; i++) {
                    if (lineaIzq[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 6;
                    }
                }
                // On lineaIzq, the shooter's own team costs 6 per piece on turn 2 but 4 on turns 3
                // to 5, and every other piece costs 4. The shooter itself is excluded on each side
                // line.
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 6;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaIzq[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }

                lineaArr[0] = new Line(playerX + x, playerY - y, targetX[prueba] + x2, targetY[prueba] - y2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaArr[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaArr[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaArr[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumObjetos(); i++) {
                    if (lineaArr[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaArr[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaArr[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                lineaDer[0] = new Line(playerX + y, playerY + x, targetX[prueba] + y2, targetY[prueba] + x2,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaDer[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaDer[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaDer[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumIzq(); i++) {
                    if (lineaDer[0].collidesWith(fuerasIzq[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumDer(); i++) {
                    if (lineaDer[0].collidesWith(fuerasDer[i])) {
                        valorTiro[prueba] -= 25;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumObjetos(); i++) {
                    if (lineaDer[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaDer[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaDer[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                lineaAba[0] = new Line(playerX - x, playerY + y, targetX[prueba] + x3, targetY[prueba] - y3,
                        OneDayRace.this.getVertexBufferObjectManager());
                lineaAba[0].setLineWidth(1);
                for (int i = 0; i < etapa.getNumParedesIzq(); i++) {
                    if (lineaAba[0].collidesWith(paredesIzq[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumParedesDer(); i++) {
                    if (lineaAba[0].collidesWith(paredesDer[i])) {
                        valorTiro[prueba] -= 45;
                        if (estaFuera == true) {
                            valorTiro[prueba] += 20;
                        }
                    }
                }
                for (int i = 0; i < etapa.getNumObjetos(); i++) {
                    if (lineaAba[0].collidesWith(objetos[i])) {
                        if (objetoTipo[i] == 0) {
                            if(damage > 70){
                                valorTiro[prueba]+= 25;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 5;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 4;
                            }
                        }
                        if (objetoTipo[i] == 1) {
                            valorTiro[prueba]+= 10;
                        }
                        if (objetoTipo[i] == 2) {
                            if(damage > 70){
                                valorTiro[prueba]+= 50;
                            }
                            if(damage > 50){
                                valorTiro[prueba]+= 20;
                            }
                            if(damage > 30){
                                valorTiro[prueba]+= 10;
                            }
                            if(damage > 15){
                                valorTiro[prueba] += 5;
                            }
                        }
                        if (objetoTipo[i] == 3) {
                            valorTiro[prueba] += 35;
                        }
                        if (objetoTipo[i] == 4) {
                            valorTiro[prueba] -= 18;
                        }
                    }
                }
                for (int i = 0; i < numChapas; i++) {
                    if (lineaAba[0].collidesWith(casa[i])) {
                        valorTiro[prueba] -= 4;
                    }
                }
                if (turno == 2) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i]) && i != chapaSelectFuera) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 3) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i]) && i != chapaSelectCasa2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 4) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i]) && i != chapaSelectFuera2) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }
                if (turno == 5) {
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(casa2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera3[i]) && i != chapaSelectFuera3) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                    for (int i = 0; i < numChapas; i++) {
                        if (lineaAba[0].collidesWith(fuera2[i])) {
                            valorTiro[prueba] -= 4;
                        }
                    }
                }

        }
    }

}
