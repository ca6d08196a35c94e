package com.soldetra.stars;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game activity that ranks five squads of numChapas players each (locales, visitantes, locales2,
 * visitantes2, visitantes3). It records the podium indexes, each player's positions and the
 * bananas earned per player.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
        PinchZoomDetector.IPinchZoomDetectorListener {

    /**
     * Players per squad. Every per-squad array is read for indexes 0 to numChapas - 1, so each
     * needs at least that length. The ranking lists hold five times this many players.
     */
    private int numChapas = 2;
    Jugador[] locales;
    Jugador[] visitantes;
    Jugador[] locales2;
    Jugador[] visitantes2;
    Jugador[] visitantes3;
    Club clubLocal;
    Club clubFuera;
    Club clubLocal2;
    Club clubFuera2;
    Club clubFuera3;
    int[] bananasLocal2;
    int[] bananasFuera2;
    int[] bananasFuera3;
    int[] bananasLocal;
    int[] bananasFuera;
    boolean[] fueraAcabo2;
    boolean[] fueraAcabo3;
    boolean[] fueraAcabo;
    boolean[] casaAcabo2;
    boolean[] casaAcabo;
    /**
     * Podium player indexes. -1 means no player with points above zero has been recorded. The
     * methods here never reset these fields.
     */
    int primero = -1;
    int segundo = -1;
    int tercero = -1;

    int primeroV = -1;
    int segundoV = -1;
    int terceroV = -1;

    /**
     * Club values of the three best squads by summed leader points. They stay -1 until set.
     */
    int primeroTeam = -1;
    int segundoTeam = -1;
    int terceroTeam = -1;

    /**
     * Ranks all players by leader points and stores each player's position. It also fills primero,
     * segundo and tercero. When darPlatanos is true, it adds bananas for the top three positions.
     */
    private void rellenarPosicionesLider(boolean darPlatanos) {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());
        }
        //se ordena
        System.out.println("ordenamos");
        // Everything below treats the end of the sorted list as first place, so the comparator's
        // order decides who leads.
        Collections.sort(lista, new ComparaLider());
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos" + ju.getPuntosMountainString());
        }

        // posicion is the rank written to each player. posReal counts the players passed,
        // including ties.
        int posicion = 1;
        int posReal = 1;

        // These three reads have no size check, so the list needs at least three players. Five
        // squads of numChapas players each meet that while numChapas is 1 or more. A podium field
        // is written only when that player has leader points above zero; otherwise it keeps its
        // earlier value, which is -1 unless a previous call set it.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primero = lista.get(tamano - 1).getIndex();
        if(lista.get(tamano - 2).getPuntosLider() > 0)
            segundo = lista.get(tamano - 2).getIndex();
        if(lista.get(tamano - 3).getPuntosLider() > 0)
             tercero = lista.get(tamano - 3).getIndex();
        System.out.println("Primero: "+primero);
        System.out.println("Segundo: "+segundo);
        System.out.println("Tercero: "+tercero);
        for(int i = lista.size()-1; i >= 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                // Players are matched by getIndex. An index must be unique across all five squads,
                // or several players receive the same position.
                if(ju.getIndex() == locales[k].getIndex()){
                    locales[k].setPosicionLider(posicion);
                }
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionLider(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionLider(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
            }

            // Ties share a rank. posReal counts every player passed, while posicion only catches
            // up to it when the points change. Points 9, 9, 7 give positions 1, 1, 3.
            if(i > 0){
                ju2 = lista.get(i - 1);
                if(ju.getPuntosLider() == ju2.getPuntosLider())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
        // Every player on a tied position gets its bananas. If two players tie on position 1, both
        // get 10, the next player is on position 3 and gets 3, and nobody gets 6.
        if(darPlatanos){
            // bananas for the top three leader positions: 10, 6 and 3
            for(int s = 0; s < numChapas; s++){
                if(locales[s].getPosicionLider()==1)
                    bananasLocal[s] = bananasLocal[s]+10;
                if(locales[s].getPosicionLider()==2)
                    bananasLocal[s] = bananasLocal[s]+6;
                if(locales[s].getPosicionLider()==3)
                    bananasLocal[s] = bananasLocal[s]+3;


                if(visitantes[s].getPosicionLider()==1)
                    bananasFuera[s] = bananasFuera[s]+10;
                if(visitantes[s].getPosicionLider()==2)
                    bananasFuera[s] = bananasFuera[s]+6;
                if(visitantes[s].getPosicionLider()==3)
                    bananasFuera[s] = bananasFuera[s]+3;



                if(locales2[s].getPosicionLider()==1)
                    bananasLocal2[s] = bananasLocal2[s]+10;
                if(locales2[s].getPosicionLider()==2)
                    bananasLocal2[s] = bananasLocal2[s]+6;
                if(locales2[s].getPosicionLider()==3)
                    bananasLocal2[s] = bananasLocal2[s]+3;


                if(visitantes2[s].getPosicionLider()==1)
                    bananasFuera2[s] = bananasFuera2[s]+10;
                if(visitantes2[s].getPosicionLider()==2)
                    bananasFuera2[s] = bananasFuera2[s]+6;
                if(visitantes2[s].getPosicionLider()==3)
                    bananasFuera2[s] = bananasFuera2[s]+3;

                if(visitantes3[s].getPosicionLider()==1)
                    bananasFuera3[s] = bananasFuera3[s]+10;
                if(visitantes3[s].getPosicionLider()==2)
                    bananasFuera3[s] = bananasFuera3[s]+6;
                if(visitantes3[s].getPosicionLider()==3)
                    bananasFuera3[s] = bananasFuera3[s]+3;
            }
        }
    }

    /**
     * Sums leader points per squad and picks the three highest squads. Slots 0 to 4 pair locales
     * with clubLocal, visitantes with clubFuera, locales2 with clubLocal2, visitantes2 with
     * clubFuera2 and visitantes3 with clubFuera3.
     */
    private void rellenarPosicionesEquipos() {
        int[] puntosEquipos = new int[5];
        for(int i = 0; i < 5;i++)
            puntosEquipos[i] = 0;
        for(int i =0; i < numChapas; i++)
            puntosEquipos[0] = puntosEquipos[0] + locales[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[1] = puntosEquipos[1] + visitantes[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[2] = puntosEquipos[2] + locales2[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[3] = puntosEquipos[3] + visitantes2[i].getPuntosLider();
        for(int i =0; i < numChapas; i++)
            puntosEquipos[4] = puntosEquipos[4] + visitantes3[i].getPuntosLider();
        // A squad is picked only when its total is above zero, because the comparison is strict
        // against a start of 0. On equal totals the lower slot wins. If no remaining total is
        // above zero, select keeps its previous value and that squad's club is stored again.
        int mayor = 0,select = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            primeroTeam = clubLocal.getEquipo();
        if(select == 1)
            primeroTeam = clubFuera.getEquipo();
        if(select == 2)
            primeroTeam = clubLocal2.getEquipo();
        if(select == 3)
            primeroTeam = clubFuera2.getEquipo();
        if(select == 4)
            primeroTeam = clubFuera3.getEquipo();
        // Zeroing the chosen slot takes it out of the next pass, so each pass finds the next-best
        // squad.
        puntosEquipos[select] = 0;
        mayor = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            segundoTeam = clubLocal.getEquipo();
        if(select == 1)
            segundoTeam = clubFuera.getEquipo();
        if(select == 2)
            segundoTeam = clubLocal2.getEquipo();
        if(select == 3)
            segundoTeam = clubFuera2.getEquipo();
        if(select == 4)
            segundoTeam = clubFuera3.getEquipo();
        puntosEquipos[select] = 0;
        mayor = 0;
        for(int i = 0; i < 5; i++){
            if(puntosEquipos[i] > mayor){
                mayor = puntosEquipos[i];
                select = i;
            }
        }
        if(select == 0)
            terceroTeam = clubLocal.getEquipo();
        if(select == 1)
            terceroTeam = clubFuera.getEquipo();
        if(select == 2)
            terceroTeam = clubLocal2.getEquipo();
        if(select == 3)
            terceroTeam = clubFuera2.getEquipo();
        if(select == 4)
            terceroTeam = clubFuera3.getEquipo();

    }

    /**
     * Collects all players, writes their volantes positions and puts the podium picks in primeroV,
     * segundoV and terceroV. The list is used in the order the squads were appended.
     */
    private void rellenarPosicionesCRIParcial() {
        List<Jugador> lista = new ArrayList<Jugador>();


        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }

        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());

        }
        System.out.println("ordenamos");
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());


        }


        // The size guards make the second and third picks optional. The first read still needs at
        // least one player in the list.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primeroV = lista.get(tamano - 1).getIndex();
        if(tamano > 1){
            if(lista.get(tamano - 2).getPuntosLider() > 0)
                segundoV = lista.get(tamano - 2).getIndex();
        }
        if(tamano > 2){
            if(lista.get(tamano - 3).getPuntosLider() > 0)
                terceroV = lista.get(tamano - 3).getIndex();
        }

        int posicion = 1;
        int posReal = 1;
        System.out.println("PrimeroV: "+primeroV);
        System.out.println("SegundoV: "+segundoV);
        System.out.println("TerceroV: "+terceroV);
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionVolantes(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionVolantes(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosParcial() == ju2.getPuntosParcial())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }

    /**
     * Works like rellenarPosicionesLider, but only players whose finished flag is set take part,
     * and no bananas are given.
     */
    private void rellenarPosicionesLiderCRI() {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            if(casaAcabo[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            if(fueraAcabo[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            if(casaAcabo2[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            if(fueraAcabo2[i])
                lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            if(fueraAcabo3[i])
                lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());
        }
        System.out.println("ordenamos");
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posMountain: "+ju.getPosicionMountain()+ " puntos"+ju.getPuntosMountainString());

        }


        // With no finished player the list is empty, and get(tamano - 1) throws
        // IndexOutOfBoundsException.
        if(lista.get(tamano - 1).getPuntosLider() > 0)
            primero = lista.get(tamano - 1).getIndex();
        if(tamano > 1){
            if(lista.get(tamano - 2).getPuntosLider() > 0)
                segundo = lista.get(tamano - 2).getIndex();
        }
        if(tamano > 2){
            if(lista.get(tamano - 3).getPuntosLider() > 0)
                tercero = lista.get(tamano - 3).getIndex();
        }
        System.out.println("Primero: "+primero);
        System.out.println("Segundo: " + segundo);
        System.out.println("Tercero: "+tercero);

        int posicion = 1;
        int posReal = 1;
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionLider(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex())
                    visitantes[k-numChapas].setPosicionLider(posicion);
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionLider(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosLider() == ju2.getPuntosLider())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }

    /**
     * Ranks all players by volantes points and fills primeroV, segundoV and terceroV. The list
     * keeps the order in which the squads were appended.
     */
    private void rellenarPosicionesVolantes() {
        List<Jugador> lista = new ArrayList<Jugador>();
        Jugador j;
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = locales2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes2[i];
            lista.add(j);
        }
        for(int i = 0; i < numChapas; i++){
            j = new Jugador(false,0,-1);
            j = visitantes3[i];
            lista.add(j);
        }
        Jugador ju,ju2;
        int tamano = lista.size();
        for(int i = tamano - 1; i > -1;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());
        }
        System.out.println("ordenamos");
        for(int i = lista.size()-1; i > 0;i--){
            ju = lista.get(i);
            System.out.println("Jugador INDEX: "+ ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes()+ " puntos"+ju.getPuntosVolantesString());

        }


        // There is no size guard here, so this needs at least three players, which five squads
        // give when numChapas is 1 or more. Only players with volantes points above zero are
        // recorded.
        if(lista.get(tamano - 1).getPuntosVolantes() > 0)
            primeroV = lista.get(tamano - 1).getIndex();
        if(lista.get(tamano - 2).getPuntosVolantes() > 0)
            segundoV = lista.get(tamano - 2).getIndex();
        if(lista.get(tamano - 3).getPuntosVolantes() > 0)
            terceroV = lista.get(tamano - 3).getIndex();

        int posicion = 1;
        int posReal = 1;
        System.out.println("PrimeroV: "+primeroV);
        System.out.println("SegundoV: "+segundoV);
        System.out.println("TerceroV: "+terceroV);
        for(int i = lista.size()-1; i >= 0;i--){
            ju = lista.get(i);
            for(int k = 0; k < numChapas; k++){
                if(ju.getIndex() == locales[k].getIndex())
                    locales[k].setPosicionVolantes(posicion);
            }
            for(int k = numChapas; k < numChapas*2; k++){
                if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
                    visitantes[k-numChapas].setPosicionVolantes(posicion);
                }
            }
            for(int k = numChapas*2; k < numChapas*3; k++){
                if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex())
                    locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*3; k < numChapas*4; k++){
                if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex())
                    visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
            }
            for(int k = numChapas*4; k < numChapas*5; k++){
                if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex())
                    visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
            }

            if(i > 0){
                ju2 = lista.get(i-1);
                if(ju.getPuntosVolantes() == ju2.getPuntosVolantes())
                    posReal++;
                else{
                    posReal++;
                    posicion = posReal;
                }
            }
        }
    }
}
