package com.soldetra.stars;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Activity for a race among five squads (clubLocal, clubFuera, clubLocal2, clubFuera2, clubFuera3)
 * of numChapas players each. It ranks players across all squads and picks the top three teams.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
PinchZoomDetector.IPinchZoomDetectorListener {

	Club clubLocal, clubFuera, clubLocal2, clubFuera2, clubFuera3;
	/**
	 * Each array runs parallel to the club with the same suffix and must hold at least numChapas
	 * players.
	 */
	Jugador locales[], visitantes[], locales2[], visitantes2[], visitantes3[];
	private int numChapas = 2;
	/**
	 * These hold the getIndex of the top three players, or -1 while none qualifies. They are never
	 * reset here, so a slot whose player has zero points keeps its value from an earlier call.
	 */
	int primero=-1;
	int segundo=-1;
	int tercero=-1;
	int primeroV=-1;
	int segundoV=-1;
	int terceroV=-1;
	/**
	 * These hold getEquipo of the top three clubs by summed leader points.
	 */
	int primeroTeam=-1;
	int segundoTeam=-1;
	int terceroTeam=-1;
	/**
	 * Each flag array runs parallel to its squad; only players flagged true enter
	 * rellenarPosicionesLiderCRI.
	 */
	boolean casaAcabo[];
	boolean casaAcabo2[];
	boolean fueraAcabo[];
	boolean fueraAcabo2[];
	boolean fueraAcabo3[];
	/**
	 * Ranks all 5 * numChapas players by leader points. With numChapas = 2 the list holds 10,
	 * which satisfies the get(tamano - 3) reads below.
	 */
	private void rellenarPosicionesLider(boolean darPlatanos){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "
					+jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		// The top is read from the end of the list, so ComparaLider must put the highest points
		// last.
		Collections.sort(lista, new ComparaLider());
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "+
					jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		Jugador juguete;
		int posicion=1;
		int posicionReal=1;
		// A podium slot is filled only when that player has more than zero points.
		if(lista.get(tamano-1).getPuntosLider()>0)
			primero=lista.get(tamano-1).getIndex();
		if(lista.get(tamano-2).getPuntosLider()>0)
			segundo=lista.get(tamano-2).getIndex();
		if(lista.get(tamano-3).getPuntosLider()>0)
			tercero=lista.get(tamano-3).getIndex();
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);

		// Standard competition ranking. posicionReal advances for every player, and posicion
		// catches up to it only when points change. From the top, points 30, 30, 20 give positions
		// 1, 1, 3.
		for(int k=lista.size()-1;k>=0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				// getIndex must be unique across all five squads. If two players shared an index,
				// both would take the same position.
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionLider(posicion);
				}
			}
			// The loop runs over the squad's slice of the combined range. Subtracting the offset
			// maps it back to 0..numChapas-1.
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionLider(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosLider()==juguete2.getPuntosLider()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
		// guardaDatosVuelta runs only after every player's leader position has been set.
		if(darPlatanos){
			guardaDatosVuelta();
		}
	}
	
	/**
	 * Sums leader points per squad, in slots 0..4 in club order, and picks three clubs by repeated
	 * maximum.
	 */
	private void rellenarPosicionesEquipos(){
		int[] puntosEquipos=new int [5];
		for(int i=0;i<5;i++)
			puntosEquipos[i]=0;
		
		for(int i=0;i<numChapas;i++){
			puntosEquipos[0]+=locales[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[1]+=visitantes[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[2]+=locales2[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[3]+=visitantes2[i].getPuntosLider();
		}
		for(int i=0;i<numChapas;i++){
			puntosEquipos[4]+=visitantes3[i].getPuntosLider();
		}
		int mayor=0;
		int select=0;
		for(int i=0;i<5;i++){
			// The comparison is strict, so on a tie the lower slot wins. A squad must score above
			// zero to displace the current select.
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			primeroTeam=clubLocal.getEquipo();
		if(select==1)
			primeroTeam=clubFuera.getEquipo();
		if(select==2)
			primeroTeam=clubLocal2.getEquipo();
		if(select==3)
			primeroTeam=clubFuera2.getEquipo();
		if(select==4)
			primeroTeam=clubFuera3.getEquipo();
		// The picked squad is zeroed so the next pass finds the next highest.
		puntosEquipos[select]=0;
		
		
		// If no remaining squad scores above zero, select keeps its value from the previous pass.
		mayor=0;
		for(int i=0;i<5;i++){
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			segundoTeam=clubLocal.getEquipo();
		if(select==1)
			segundoTeam=clubFuera.getEquipo();
		if(select==2)
			segundoTeam=clubLocal2.getEquipo();
		if(select==3)
			segundoTeam=clubFuera2.getEquipo();
		if(select==4)
			segundoTeam=clubFuera3.getEquipo();
		
		puntosEquipos[select]=0;
		mayor=0;
		for(int i=0;i<5;i++){
			if(puntosEquipos[i]>mayor){
				mayor=puntosEquipos[i];
				select=i;
			}
		}
		if(select==0)
			terceroTeam=clubLocal.getEquipo();
		if(select==1)
			terceroTeam=clubFuera.getEquipo();
		if(select==2)
			terceroTeam=clubLocal2.getEquipo();
		if(select==3)
			terceroTeam=clubFuera2.getEquipo();
		if(select==4)
			terceroTeam=clubFuera3.getEquipo();
	}
	
	/**
	 * The podium here reads getPuntosLider, but ties between neighbours compare getPuntosParcial.
	 */
	private void rellenarPosicionesCRIParcial(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "
					+jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		System.out.println("ordenamos");
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "+
					jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosLider()>0)
			primeroV=lista.get(tamano-1).getIndex();
		// The tamano checks guard lists shorter than three.
		if(tamano>1)
			if(lista.get(tamano-2).getPuntosLider()>0)
				segundoV=lista.get(tamano-2).getIndex();
		if(tamano>2)
			if(lista.get(tamano-3).getPuntosLider()>0)
				terceroV=lista.get(tamano-3).getIndex();
		int posicion=1;
		int posicionReal=1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int k=lista.size()-1;k>0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionVolantes(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosParcial()==juguete2.getPuntosParcial()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}
	
	/**
	 * Ranks only players whose finished flag is set, so the list may be shorter than 5 *
	 * numChapas. At least one flagged player is required, or get(tamano - 1) fails.
	 */
	private void rellenarPosicionesLiderCRI(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			if(casaAcabo[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			if(fueraAcabo[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			if(casaAcabo2[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			if(fueraAcabo2[j])
				lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			if(fueraAcabo3[j])
				lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "
					+jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		System.out.println("ordenamos");
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posMountain: "+
					jug.getPosicionMountain()+" puntos"+jug.getPuntosMountainString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosLider()>0)
			primero=lista.get(tamano-1).getIndex();
		if(tamano>1)
			if(lista.get(tamano-2).getPuntosLider()>0)
				segundo=lista.get(tamano-2).getIndex();
		if(tamano>2)
			if(lista.get(tamano-3).getPuntosLider()>0)
				tercero=lista.get(tamano-3).getIndex();
		
		System.out.println("Primero: "+primero);
		System.out.println("Segundo: "+segundo);
		System.out.println("Tercero: "+tercero);

		int posicion=1;
		int posicionReal=1;
		for(int k=lista.size()-1;k>0;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionLider(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionLider(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosLider()==juguete2.getPuntosLider()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}
	
	/**
	 * Same ranking as rellenarPosicionesLider, but by getPuntosVolantes into positions and
	 * primeroV..terceroV. There is no sort call, so the list keeps squad order. At least three
	 * players are required for the unguarded podium reads.
	 */
	private void rellenarPosicionesVolantes(){
		List<Jugador> lista = new ArrayList<Jugador>(); 
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=locales2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes2[j];
			lista.add(jpaux);
		}
		for(int j=0;j<numChapas;j++){
			Jugador jpaux=new Jugador(false,0,-1);
			jpaux=visitantes3[j];
			lista.add(jpaux);
		}
		int tamano=lista.size();
		for(int k=tamano-1;k>-1;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "
					+jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		System.out.println("ordenamos");
		for(int k=lista.size()-1;k>0;k--){
			Jugador jug=lista.get(k);
			System.out.println("Jugador INDEX: "+jug.getIndex()+", posVolantes: "+
					jug.getPosicionVolantes()+" puntos"+jug.getPuntosVolantesString());
		}
		Jugador juguete;
		
		if(lista.get(tamano-1).getPuntosVolantes()>0)
			primeroV=lista.get(tamano-1).getIndex();
		if(lista.get(tamano-2).getPuntosVolantes()>0)
			segundoV=lista.get(tamano-2).getIndex();
		if(lista.get(tamano-3).getPuntosVolantes()>0)
			terceroV=lista.get(tamano-3).getIndex();
		int posicion=1;
		int posicionReal=1;
		System.out.println("PrimeroV: "+primeroV);
		System.out.println("SegundoV: "+segundoV);
		System.out.println("TerceroV: "+terceroV);
		for(int k=lista.size()-1;k>-1;k--){
			juguete=lista.get(k);
			for(int i=0;i<numChapas;i++){
				if(juguete.getIndex()==(locales[i].getIndex())){
					locales[i].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas;i<numChapas*2;i++){
				if(juguete.getIndex()==(visitantes[i-numChapas].getIndex())){
					visitantes[i-numChapas].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*2;i<numChapas*3;i++){
				if(juguete.getIndex()==(locales2[i-numChapas*2].getIndex())){
					locales2[i-numChapas*2].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*3;i<numChapas*4;i++){
				if(juguete.getIndex()==(visitantes2[i-numChapas*3].getIndex())){
					visitantes2[i-numChapas*3].setPosicionVolantes(posicion);
				}
			}
			for(int i=numChapas*4;i<numChapas*5;i++){
				if(juguete.getIndex()==(visitantes3[i-numChapas*4].getIndex())){
					visitantes3[i-numChapas*4].setPosicionVolantes(posicion);
				}
			}
			if(k>0){
				Jugador juguete2;
				juguete2=lista.get(k-1);
				if(juguete.getPuntosVolantes()==juguete2.getPuntosVolantes()){
					posicionReal++;
				}
				else{
					posicionReal++;
					posicion=posicionReal;
				}
			}
		}	
	}
}
