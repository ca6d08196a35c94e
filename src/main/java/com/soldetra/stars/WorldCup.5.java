package com.soldetra.stars;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class WorldCup extends SimpleBaseGameActivity implements  IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{






	/**
	 * Players per team. Every gathering loop reads this many entries from each of the five player
	 * arrays, so each array must hold at least this many. With 2, the combined lists hold 10
	 * players.
	 */
	private int numChapas = 2;


	/**
	 * One flag per player, indexed like the matching player array. Only players whose flag is true
	 * enter rellenarPosicionesLiderCRI.
	 */
	boolean[] casaAcabo,fueraAcabo,casaAcabo2,fueraAcabo2, fueraAcabo3; 
	/**
	 * -1 means no player holds the slot. A slot changes only when the candidate has points above
	 * zero, so otherwise it keeps its previous value.
	 */
	int segundo = -1,tercero = -1,primero = -1,terceroV = -1,segundoV = -1,primeroV = -1;
	int primeroTeam = -1,segundoTeam = -1,terceroTeam = -1;
	Club clubLocal,clubLocal2,clubFuera2,clubFuera3, clubFuera;

	Jugador[] visitantes3;

	Jugador[] locales,locales2, visitantes;
	Jugador[] visitantes2;

	

	/**
	 * Ranks every player of the five teams by lider points after sorting with ComparaLider,
	 * reading the leader from the last element. Needs at least three players for the top-three
	 * reads. When darPlatanos is set, guardaDatosVuelta runs only after all positions have been
	 * written.
	 */
	private void rellenarPosicionesLider(boolean darPlatanos){
		int i, k, j,posicion,Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			// The list holds the array objects themselves, so sorting it leaves the arrays in
			// their original order.
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		Collections.sort(lista, new ComparaLider());


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}

		tamano = lista.size();
		posicion = 1;
		Posreal = 1;
		// The top three are read from the end of the sorted list, and each is taken only with
		// points above zero.
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primero = lista.get(tamano-1).getIndex();
		}
		if(lista.get(tamano-2).getPuntosLider() > 0){
			segundo = lista.get(tamano-2).getIndex();
		}
		if(lista.get(tamano-3).getPuntosLider() > 0){
			tercero = lista.get(tamano-3).getIndex();
		}
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);
		// Positions are written back by matching getIndex across all five arrays. An index that
		// appears in two teams gets the position in both.
		for(i = lista.size()-1; i >= 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionLider(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
				}
			}
			// Equal points share a position; Posreal counts the players seen, and posicion jumps
			// to it on the next different score. For example, points 9, 7, 7, 4 from the end give
			// positions 1, 2, 2, 4.
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosLider() == ju2.getPuntosLider()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}

		if(darPlatanos){
		guardaDatosVuelta();
		}
	}
	/**
	 * Sums each team's lider points and picks the three best teams. Slots are 0 clubLocal, 1
	 * clubFuera, 2 clubLocal2, 3 clubFuera2, 4 clubFuera3.
	 */
	private void rellenarPosicionesEquipos(){
		int mayor = 0;
		int select = 0;
		int[] puntosEquipos = new int[5];
		for(int i = 0; i< 5; i++){
			puntosEquipos[i] = 0;
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[0] = puntosEquipos[0]+ locales[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[1] = puntosEquipos[1]+ visitantes[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[2] = puntosEquipos[2]+ locales2[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[3] = puntosEquipos[3]+ visitantes2[i].getPuntosLider();
		}
		for(int i = 0; i < numChapas; i++){
			puntosEquipos[4] = puntosEquipos[4]+ visitantes3[i].getPuntosLider();
		}
		// The test is strictly greater than, starting from 0. On equal totals the lower slot wins,
		// and a team with no points cannot beat mayor.
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		if(select == 0){
			primeroTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			primeroTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			primeroTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			primeroTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			primeroTeam = clubFuera3.getEquipo();
		}
		// Zeroing the winner's total keeps it out of the next scan, because a zero never beats
		// mayor = 0.
		puntosEquipos[select] = 0;
		mayor = 0;
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		//SEGUNDO
		if(select == 0){
			segundoTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			segundoTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			segundoTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			segundoTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			segundoTeam = clubFuera3.getEquipo();
		}
		puntosEquipos[select] = 0;
		mayor = 0;
		for(int i = 0; i < 5; i++){
			if(puntosEquipos[i] > mayor){
				mayor = puntosEquipos[i];
				select = i;
			}
		}
		//TERCERO
		if(select == 0){
			terceroTeam = clubLocal.getEquipo();
		}
		if(select == 1){
			terceroTeam = clubFuera.getEquipo();
		}
		if(select == 2){
			terceroTeam = clubLocal2.getEquipo();
		}
		if(select == 3){
			terceroTeam = clubFuera2.getEquipo();
		}
		if(select == 4){
			terceroTeam = clubFuera3.getEquipo();
		}
	}

	/**
	 * Gives volantes positions with ties judged by getPuntosParcial. The list is used in the order
	 * gathered, locales first and visitantes3 last.
	 */
	private void rellenarPosicionesCRIParcial(){
		int i, k, j,posicion;
		int Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		System.out.println("ordenamos");


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primeroV = lista.get(tamano-1).getIndex();
		}

		// The size checks keep the second and third reads inside the list when it holds fewer
		// players.
		if(tamano > 1){
			if(lista.get(tamano-2).getPuntosLider() > 0){
				segundoV = lista.get(tamano-2).getIndex();
			}
		}
		if(tamano > 2){
			if(lista.get(tamano-3).getPuntosLider() > 0){
				terceroV = lista.get(tamano-3).getIndex();
			}
		}
		
		posicion = 1;
		Posreal = 1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(i = lista.size()-1; i > 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionVolantes(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosParcial() == ju2.getPuntosParcial()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}

	}

	/**
	 * Ranks by lider points only the players whose acabo flag is set, so the list can be shorter
	 * than five teams. The first read needs at least one flagged player.
	 */
	private void rellenarPosicionesLiderCRI(){
		int i, k, j,posicion;
		int Posreal,tamano;
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			// The flag array must line up with locales by position, as with the other four pairs
			// below.
			if(casaAcabo[i]){
				lista.add(ju);
			}
		}
		//lleno la lista(con los index)
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			if(fueraAcabo[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			if(casaAcabo2[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			if(fueraAcabo2[i]){
				lista.add(ju);
			}
		}
		for(i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			if(fueraAcabo3[i]){
				lista.add(ju);
			}
		}
		tamano = lista.size();
		for(i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		System.out.println("ordenamos");


		for(j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posMountain: "+ju.getPosicionMountain() +" puntos"+ju.getPuntosMountainString());
		}
		if(lista.get(tamano-1).getPuntosLider() > 0){
			primero = lista.get(tamano-1).getIndex();
		}

		// The size checks are needed here because the filtered list can hold one or two players.
		if(tamano > 1){
			if(lista.get(tamano-2).getPuntosLider() > 0){
				segundo = lista.get(tamano-2).getIndex();
			}
		}
		if(tamano > 2){
			if(lista.get(tamano-3).getPuntosLider() > 0){
				tercero = lista.get(tamano-3).getIndex();
			}
		}
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);
		posicion = 1;
		Posreal = 1;
		for(i = lista.size()-1; i > 0; i--)
		{
			ju = lista.get(i);
			for(k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionLider(posicion);

				}
			}
			//lleno la lista(con los index)
			for(k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionLider(posicion);
				}
			}
			for(k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionLider(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				if(ju.getPuntosLider() == ju2.getPuntosLider()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}
	
		
	}
	/**
	 * Gives volantes positions from getPuntosVolantes, reading the top three from the end of the
	 * list. Needs at least three players, which holds for any numChapas of 2 or more.
	 */
	private void rellenarPosicionesVolantes(){
		Jugador ju, ju2;
		List<Jugador> lista = new ArrayList<Jugador>();
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales[i];
			lista.add(ju);
		}
		//lleno la lista(con los index)
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = locales2[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes2[i];
			lista.add(ju);
		}
		for(int i = 0; i < numChapas; i++)
		{
			ju = new Jugador(false, 0,-1);
			ju = visitantes3[i];
			lista.add(ju);
		}
		int tamano = lista.size();
		for(int i = tamano-1; i > -1; i--){
			ju = lista.get(i);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		System.out.println("ordenamos");


		for(int j = lista.size()-1; j > 0; j--){
			ju = lista.get(j);
			System.out.println("Jugador INDEX: "+ju.getIndex()+", posVolantes: "+ju.getPosicionVolantes() +" puntos"+ju.getPuntosVolantesString());
		}
		if(lista.get(tamano-1).getPuntosVolantes() > 0){
			primeroV = lista.get(tamano-1).getIndex();
		}

		if(lista.get(tamano-2).getPuntosVolantes() > 0){
			segundoV = lista.get(tamano-2).getIndex();
		}
		if(lista.get(tamano-3).getPuntosVolantes() > 0){
			terceroV = lista.get(tamano-3).getIndex();
		}
		
		int posicion = 1;
		int Posreal = 1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int i = lista.size()-1; i >= 0; i--)
		{
			ju = lista.get(i);
			for(int k = 0; k < numChapas; k++)
			{
				if(ju.getIndex() == locales[k].getIndex()){
					locales[k].setPosicionVolantes(posicion);

				}
			}
			//lleno la lista(con los index)
			for(int k = numChapas; k < numChapas*2; k++)
			{
				if(ju.getIndex() == visitantes[k-numChapas].getIndex()){
					visitantes[k-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*2; k < numChapas*3; k++)
			{
				if(ju.getIndex() == locales2[k-(numChapas*2)].getIndex()){
					locales2[k-(numChapas*2)].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*3; k < numChapas*4; k++)
			{

				if(ju.getIndex() == visitantes2[k-(numChapas*3)].getIndex()){
					visitantes2[k-(numChapas*3)].setPosicionVolantes(posicion);
				}
			}
			for(int k = numChapas*4; k < numChapas*5; k++)
			{
				if(ju.getIndex() == visitantes3[k-(numChapas*4)].getIndex()){
					visitantes3[k-(numChapas*4)].setPosicionVolantes(posicion);
				}
			}
			if(i > 0){
				ju2 = lista.get(i-1);
				// Ties follow the same shared-position rule as the lider ranking, compared on
				// volantes points.
				if(ju.getPuntosVolantes() == ju2.getPuntosVolantes()){
					Posreal = Posreal +1;
				}else{
					Posreal = Posreal +1;
					posicion = Posreal;
				}

			}
		}
	
		
	}
}
