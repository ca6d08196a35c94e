/*
 * Builds a fixed team profile from an index, all inside the constructor: display and Spanish
 * names, image and flag positions, four player codes with their nation and type indices, four
 * skill levels and three colours. Shared defaults are set first, and the block matching the index
 * then overwrites them, so an index with no block keeps the defaults. The goalkeeper value is
 * derived last from the image position. EditorAct builds one per team to supply the default names
 * and nations when its preferences hold no saved value.
 */
package com.soldetra.stars;

import android.content.SharedPreferences;

import org.andengine.util.color.Color;

public class Club {

	public static final String parametros = "ParamsCiclismoMachine";

	SharedPreferences prefs;

	/**
	 * Starts at 0, and only setRojas changes it.
	 */
	int rojas = 0;
	/**
	 * Defaults to 1, but the constructor always replaces it with its argument.
	 */
	int equipo = 1;
	String nombre = "";
	int portero = 0;
	String nombre_es = "";
	int imagen = 0;
	/**
	 * Image slot that cycles 0–3 across indices. posicionImBandera gives indices 0–7 their own
	 * flag slots 0–7 and stays 0 for indices 8–15.
	 */
	int posicionIm = 0;
	int posicionImBandera = 0;
	
	int levelAtaque = 0;
	int levelDefensa = 0;
	int levelGlobal = 0;
	int levelGK = 0;

	/**
	 * Parallel arrays of length 4, indexed by player slot 0–3; their getters and setters throw
	 * ArrayIndexOutOfBoundsException outside that range. nac holds the nation index that
	 * EditorAct.carga turns into a name.
	 */
	String jugador[];
	int nac[];
	int tipo[];
	/**
	 * Every index from 0 to 13 assigns all three colours; indices 14, 15 and unknown indices leave
	 * them null.
	 */
	Color color1;
	Color color2;
	Color color3;

	public Club(int equipo) {
		
		this.equipo = equipo;
		
		jugador = new String[4];
		nac = new int[4];
		tipo = new int[4];

		// These default types apply to every index that doesn't assign its own.
		tipo[0] = 0;
		tipo[1] = 0;
		tipo[2] = 2;
		tipo[3] = 1;
		
		if (equipo == 0) {
			nombre = "SILVER TEAM";
			nombre_es = "SILVER TEAM";
			this.posicionIm = 0;
			this.posicionImBandera = 0;


			
			this.jugador[0] = new String("HA");
			this.nac[0] = 9;
			this.jugador[1] = new String("RO");
			this.nac[1] = 0;
			this.jugador[2] = new String("FU");
			this.nac[2] = 1;
			this.jugador[3] = new String("AR");
			this.nac[3] = 6;
			this.tipo[0] = 0;
			this.tipo[1] = 0;
			this.tipo[2] = 2;
			this.tipo[3] = 1;
			this.levelAtaque = 10;
			this.levelDefensa = 10;
			this.levelGlobal = 10;
			this.levelGK = 10;
			
			// Color takes red, green and blue as floats in 0–1; color2 is fixed to white in the
			// blocks that build a custom c.
			Color c = new Color(0.029f, 0.805f, 0.35f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}

		if (equipo == 1) {
			nombre = "F-TEAM";
			nombre_es = "F-TEAM";
			this.posicionIm = 1;
			this.posicionImBandera = 1;

			// These named colours are replaced further down in the same block by c, white and c,
			// so the later assignment wins.
			color1 = new Color(Color.BLUE);
			color2 = new Color(Color.WHITE);
			color3 = new Color(Color.BLUE);
			
			this.jugador[0] = new String("VE");
			this.nac[0] = 0;
			this.jugador[1] = new String("RA");
			this.nac[1] = 15;
			this.jugador[2] = new String("AN");
			this.nac[2] = 11;
			this.jugador[3] = new String("RO");
			this.nac[3] = 4;
			this.levelAtaque = 10;
			this.levelDefensa = 9;
			this.levelGlobal = 9;
			this.levelGK = 8;
			
			Color c = new Color(0.698f, 0.133f, 0.133f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}

		if (equipo == 2) {
			nombre = "RED BLUE";
			nombre_es = "RED BLUE";
			this.posicionIm = 2;
			this.posicionImBandera = 2;
			// The same overwrite happens here: index 2 ends with c, white and c, not green, yellow
			// and blue.
			color1 = new Color(Color.GREEN);
			color2 = new Color(Color.YELLOW);
			color3 = new Color(Color.BLUE);
			
			this.jugador[0] = new String("RI");
			this.nac[0] = 10;
			this.jugador[1] = new String("KV");
			this.nac[1] = 7;
			this.jugador[2] = new String("SA");
			this.nac[2] = 8;
			this.jugador[3] = new String("BO");
			this.nac[3] = 2;
			
			this.tipo[0] = 0;
			this.tipo[1] = 0;
			this.tipo[2] = 4;
			this.tipo[3] = 1;
			
			this.levelAtaque = 9;
			this.levelDefensa = 9;
			this.levelGlobal = 9;
			this.levelGK = 8;
			
			Color c = new Color(0f, 0f, 0.502f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}

		if (equipo == 3) {
			nombre = "FORCE TEAM";
			nombre_es = "FORCE TEAM";
			this.posicionIm = 3;
			this.posicionImBandera = 3;
						
			this.jugador[0] = new String("PE");
			this.nac[0] = 12;
			this.jugador[1] = new String("HU");
			this.nac[1] = 0;
			this.jugador[2] = new String("RO");
			this.nac[2] = 12;
			this.jugador[3] = new String("NI");
			this.nac[3] = 4;
			// Only slot 3 is replaced, so index 3 ends with types 0, 0, 2, 2.
			this.tipo[3] = 2;
			
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 7;
			this.levelGK = 7;
			
			Color c = new Color(1f, 0.549f, 0f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}

		if (equipo == 4) {
			nombre = "BLACK TEAM";
			nombre_es = "BLACK TEAM";
			this.posicionIm = 0;
			this.posicionImBandera = 4;
						
			this.jugador[0] = new String("AL");
			this.nac[0] = 4;
			this.jugador[1] = new String("BU");
			this.nac[1] = 9;
			this.jugador[2] = new String("KR");
			this.nac[2] = 15;
			this.jugador[3] = new String("MA");
			this.nac[3] = 14;
			this.tipo[0] = 0;
			this.tipo[1] = 0;
			this.tipo[2] = 4;
			this.tipo[3] = 1;
			
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 7;
			this.levelGK = 7;
			
			Color c = new Color(1f, 0.941f, 0.961f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}

		if (equipo == 5) {
			nombre = "MNC TEAM";
			nombre_es = "MNC TEAM";
			this.posicionIm = 1;
			this.posicionImBandera = 5;
						
			this.jugador[0] = new String("VG");
			this.nac[0] = 13;
			this.jugador[1] = new String("SA");
			this.nac[1] = 4;
			this.jugador[2] = new String("OS");
			this.nac[2] = 6;
			this.jugador[3] = new String("MA");
			this.nac[3] = 6;
			this.tipo[0] = 0;
			this.tipo[1] = 1;
			this.tipo[2] = 4;
			this.tipo[3] = 2;
			
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 7;
			this.levelGK = 7;
			
			Color c = new Color(0.863f, 0.078f, 0.078f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
		}
		
		if (equipo == 6) {
			nombre = "OTTO TEAM";
			nombre_es = "OTTO TEAM";
			this.posicionIm = 2;
			this.posicionImBandera = 6;
			Color c = new Color(1f, 0.835f, 0.012f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
			
			this.jugador[0] = new String("GE");
			this.nac[0] = 3;
			this.jugador[1] = new String("TE");
			this.nac[1] = 3;
			this.jugador[2] = new String("KE");
			this.nac[2] = 3;
			this.jugador[3] = new String("BE");
			this.nac[3] = 10;
			this.tipo[0] = 0;
			this.tipo[1] = 1;
			this.tipo[2] = 4;
			this.tipo[3] = 2;
			
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 7;
			this.levelGK = 7;
			
		}
		
		if (equipo == 7) {
			nombre = "FRce-J TEAM";
			nombre_es = "FRce-J TEAM";
			this.posicionIm = 3;
			this.posicionImBandera = 7;		
			Color c = new Color(0f, 0.451f, 0.898f);
			color1 = new Color(c);
			color2 = new Color(Color.WHITE);
			color3 = new Color(c);
			
			this.jugador[0] = new String("PI");
			this.nac[0] = 5;
			this.jugador[1] = new String("CH");
			this.nac[1] = 5;
			this.jugador[2] = new String("DE");
			this.nac[2] = 5;
			this.jugador[3] = new String("EL");
			this.nac[3] = 5;
			this.tipo[0] = 0;
			this.tipo[1] = 4;
			this.tipo[2] = 2;
			this.tipo[3] = 2;
			
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 7;
			this.levelGK = 7;
			
		}
		
		
		// Indices 8–15 set no players, so jugador entries stay null, nac stays 0 and tipo keeps
		// the defaults 0, 0, 2, 1.
		if (equipo == 8) {
			nombre = "CAMEROON";
			nombre_es = "CAMERUN";
			this.posicionIm = 0;
			color1 = new Color(Color.GREEN);
			color2 = new Color(Color.YELLOW);
			color3 = new Color(Color.RED);
			this.levelAtaque = 5;
			this.levelDefensa = 4;
			this.levelGlobal = 4;
			this.levelGK = 4;
		}
		
		if (equipo == 9) {
			nombre = "MEXICO";
			nombre_es = "MEXICO";
			this.posicionIm = 1;
			color1 = new Color(Color.GREEN);
			color2 = new Color(Color.WHITE);
			color3 = new Color(Color.RED);
			this.levelAtaque = 6;
			this.levelDefensa = 5;
			this.levelGlobal = 6;
			this.levelGK = 7;
		}
		
		if (equipo == 10) {
			nombre = "ENGLAND";
			nombre_es = "INGLATERRA";
			this.posicionIm = 2;
			color1 = new Color(Color.RED);
			color2 = new Color(Color.WHITE);
			color3 = new Color(Color.RED);
			this.levelAtaque = 7;
			this.levelDefensa = 8;
			this.levelGlobal = 7;
			this.levelGK = 7;
		}
		if (equipo == 11) {
			nombre = "COLOMBIA";
			nombre_es = "COLOMBIA";
			this.posicionIm = 3;
			color1 = new Color(Color.YELLOW);
			color2 = new Color(Color.RED);
			color3 = new Color(Color.BLUE);
			this.levelAtaque = 8;
			this.levelDefensa = 6;
			this.levelGlobal = 6;
			this.levelGK = 5;
		}
		
		if (equipo == 12) {
			nombre = "CHILE";
			nombre_es = "CHILE";
			this.posicionIm = 0;
			color1 = new Color(Color.RED);
			color2 = new Color(Color.WHITE);
			color3 = new Color(Color.BLUE);
			this.levelAtaque = 7;
			this.levelDefensa = 5;
			this.levelGlobal = 6;
			this.levelGK = 6;
		}
		if (equipo == 13) {
			nombre = "URUGUAY";
			nombre_es = "URUGUAY";
			this.posicionIm = 1;
			color1 = new Color(Color.GREEN);
			color2 = new Color(Color.WHITE);
			color3 = new Color(Color.RED);
			this.levelAtaque = 7;
			this.levelDefensa = 6;
			this.levelGlobal = 6;
			this.levelGK = 5;
		}
		
		// Indices 14 and 15 assign no colours, so getColor1 returns null for them.
		if (equipo == 14) {
			nombre = "PORTUGAL";
			nombre_es = "PORTUGAL";
			this.posicionIm = 2;
			this.levelAtaque = 8;
			this.levelDefensa = 5;
			this.levelGlobal = 6;
			this.levelGK = 6;
		}
		
		if (equipo == 15) {
			nombre = "TURKEY";
			nombre_es = "TURQUIA";
			this.posicionIm = 3;
			this.levelAtaque = 6;
			this.levelDefensa = 5;
			this.levelGlobal = 5;
			this.levelGK = 5;
		}
		

		// The goalkeeper value is the image position offset by 4. For example, index 5 has
		// posicionIm 1, so portero is 5. Indices 0–15 give 4–7, and an index with no block gives
		// 4.
		portero = posicionIm + 4;
		

	}


	/**
	 * Returns the array itself, so writes through it change this club's players.
	 */
	public String[] getJugador() {
		return jugador;
	}

	/**
	 * Takes the value first and the slot second, like setNac and setTipo.
	 */
	public void setJugador(String nombre, int jug) {
		this.jugador[jug] = nombre;
	}

	public int getPosicionImBandera() {
		return posicionImBandera;
	}

	public void setPosicionImBandera(int posicionImBandera) {
		this.posicionImBandera = posicionImBandera;
	}

	public int getLevelGK() {
		return levelGK;
	}

	public void setLevelGK(int levelGK) {
		this.levelGK = levelGK;
	}

	public int getNac(int jug) {
		return nac[jug];
	}

	public void setNac(int nac, int jug) {
		this.nac[jug] = nac;
	}

	public int getTipo(int jug) {
		return tipo[jug];
	}

	public void setTipo(int tipo, int jug) {
		this.tipo[jug] = tipo;
	}

	public String getJugador(int jug) {
		return jugador[jug];
	}

	public int getLevelAtaque() {
		return levelAtaque;
	}

	public void setLevelAtaque(int levelAtaque) {
		this.levelAtaque = levelAtaque;
	}

	public int getLevelDefensa() {
		return levelDefensa;
	}

	public void setLevelDefensa(int levelDefensa) {
		this.levelDefensa = levelDefensa;
	}

	public int getLevelGlobal() {
		return levelGlobal;
	}

	public void setLevelGlobal(int levelGlobal) {
		this.levelGlobal = levelGlobal;
	}

	public String getNombre_es() {
		return nombre_es;
	}

	public void setNombre_es(String nombre_es) {
		this.nombre_es = nombre_es;
	}

	public int getPosicionIm() {
		return posicionIm;
	}

	public void setPosicionIm(int posicionIm) {
		this.posicionIm = posicionIm;
	}

	public int getPortero() {
		return portero;
	}

	public void setPortero(int portero) {
		this.portero = portero;
	}

	public int getRojas() {
		return rojas;
	}

	public void setRojas(int rojas) {
		this.rojas = rojas;
	}

	public int getEquipo() {
		return equipo;
	}

	public void setEquipo(int equipo) {
		this.equipo = equipo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Only color1 has accessors; color2 and color3 are set only by the constructor.
	 */
	public Color getColor1() {
		return color1;
	}

	public void setColor1(Color color1) {
		this.color1 = color1;
	}

}
