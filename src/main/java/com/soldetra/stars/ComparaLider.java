/*
 * Orders Jugador objects by comparing their getPuntosLiderString values as text; any other type
 * throws ClassCastException.
 */
package com.soldetra.stars;

import java.util.Comparator;

public class ComparaLider implements Comparator<Object> {

	@Override

	public int compare(Object o1, Object o2) {

	Jugador persona1 = (Jugador) o1;

	Jugador persona2 = (Jugador) o2;

	return persona1.getPuntosLiderString().compareTo( persona2.getPuntosLiderString());

	}
}
