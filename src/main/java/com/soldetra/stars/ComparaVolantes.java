package com.soldetra.stars;

import java.util.Comparator;

/**
 * Orders Jugador objects by getPuntosVolantes, lowest first, as ComparaLider does for lider points.
 */
public class ComparaVolantes implements Comparator<Jugador> {

	@Override
	public int compare(Jugador persona1, Jugador persona2) {
		return persona1.getPuntosVolantes() - persona2.getPuntosVolantes();
	}
}
