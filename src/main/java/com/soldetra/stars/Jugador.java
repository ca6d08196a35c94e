/*
 * Mutable state of one player. The fields up to targetY describe the current shot, and
 * reseteaPlayer puts them back to their initial values together. Points, classification positions,
 * damage, lap, pole and counters persist across resets and change only through their setters. The
 * two-argument setEfecto and setFuerza pick random values, and the get...String methods turn
 * points into zero-padded text for display.
 */
package com.soldetra.stars;

import java.util.Random;

public class Jugador {
  
  /**
   * Per-shot group: reseteaPlayer restores these nine fields to the values given here.
   */
  int valorTiro = 0;
  int choca = 0;
  float distancia = 0;
  /**
   * Starts at 1, unlike the classification positions below, which start at 0.
   */
  int posicion = 1;
  float angulo = 0;
  float fuerza = 0;
  int efecto = 2;
  float targetX = 0;
  float targetY = 0;
  boolean estoyFuera = false;
  int puntosLider;
  int puntosMountain;
  int puntosVolantes;
  int mazazo = 0;
  int posicionMountain = 0;
  int posicionVolantes = 0;
  int posicionLider = 0;
  int toquesDesdeMountain = 0;
  int toquesDesdeVolante = 0;
  int tirosFueraSeguidos = 0;
  int tiros = 0;
  /**
   * Stays -1 until set; getPuntosParcialString treats any value of 0 or less as no result.
   */
  int posObjetivo = -1;
  int damage = 0;
  int pole = 0;
  int vuelta = -1;
  boolean tocoIntermedio = true;
  int index;
  
  
  /**
   * Stores ind as the index and sets the scoring fields and the lap to the same starting values as
   * their declarations.
   */
  public Jugador(boolean estaSacando,int amarilla,int ind){
    index = ind;
    estoyFuera =  false;
    puntosLider = 0;
    puntosMountain = 0;
    puntosVolantes = 0;
    mazazo = 0;
    posObjetivo = -1;
    vuelta = -1;
    tocoIntermedio = true;
  }

  public boolean isTocoIntermedio() {
    return tocoIntermedio;
  }

  public void setTocoIntermedio(boolean tocoIntermedio) {
    this.tocoIntermedio = tocoIntermedio;
  }

  public int getVuelta() {
    return vuelta;
  }

  public void setVuelta(int vuelta) {
    this.vuelta = vuelta;
  }

  public int getPole() {
    return pole;
  }

  public void setPole(int pole) {
    this.pole = pole;
  }

  public int getDamage() {
    return damage;
  }

  /**
   * Clamps into 0 to 100: for example, 130 becomes 100 and -5 becomes 0.
   */
  public void setDamage(int d) {
    this.damage = d;
    if(damage<0)
      damage=0;
    if(damage>100)
      damage=100;
  }

  public int getTiros() {
    return tiros;
  }

  public void setTiros(int tiros) {
    this.tiros = tiros;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public int getTirosFueraSeguidos() {
    return tirosFueraSeguidos;
  }

  public void setTirosFueraSeguidos(int tirosFueraSeguidos) {
    this.tirosFueraSeguidos = tirosFueraSeguidos;
  }

  public int getToquesDesdeMountain() {
    return toquesDesdeMountain;
  }

  public void setToquesDesdeMountain(int toquesDesdeMountain) {
    this.toquesDesdeMountain = toquesDesdeMountain;
  }

  public int getToquesDesdeVolante() {
    return toquesDesdeVolante;
  }

  public void setToquesDesdeVolante(int toquesDesdeVolante) {
    this.toquesDesdeVolante = toquesDesdeVolante;
  }

  public int getPosicionMountain() {
    return posicionMountain;
  }

  public void setPosicionMountain(int posicionMountain) {
    this.posicionMountain = posicionMountain;
  }

  public int getPosicionVolantes() {
    return posicionVolantes;
  }

  public void setPosicionVolantes(int posicionVolantes) {
    this.posicionVolantes = posicionVolantes;
  }

  public int getPosicionLider() {
    return posicionLider;
  }

  public void setPosicionLider(int posicionLider) {
    this.posicionLider = posicionLider;
  }

  public int getPuntosLider() {
    return puntosLider;
  }

  public void setPuntosLider(int puntosLider) {
    this.puntosLider = puntosLider;
  }

  public int getPuntosMountain() {
    return puntosMountain;
  }
  
  /**
   * Pads to four digits: 7 gives 0007, 42 gives 0042 and 999 gives 0999. 1000 or more gives the
   * fixed text 10000.
   */
  public String getPuntosLiderString() {
    String res = "0000";
    if(puntosLider==0){
      res =  "0000";
    }else if(puntosLider<10){
      res = "000"+Integer.toString(puntosLider);
    }else if(puntosLider<100){
      res = "00"+Integer.toString(puntosLider);
    }else if(puntosLider<1000){
      res = "0"+Integer.toString(puntosLider);
    }else{
      res = "10000";
    }
    return res;
  }
  
  /**
   * Pads to three digits: 5 gives 005 and 99 gives 099. 100 or more gives the fixed text 1000.
   */
  public String getPuntosMountainString() {
    String res = "000";
    if(puntosMountain==0){
      res =  "000";
    }else if(puntosMountain<10){
      res = "00"+Integer.toString(puntosMountain);
    }else if(puntosMountain<100){
      res = "0"+Integer.toString(puntosMountain);
    }else{
      res = "1000";
    }
    return res;
  }
  
  /**
   * Pads to three digits like the mountain points, but 100 or more is shown as the plain number,
   * for example 250.
   */
  public String getPuntosVolantesString() {
    String res = "000";
    if(puntosVolantes==0){
      res =  "000";
    }else if(puntosVolantes<10){
      res = "00"+Integer.toString(puntosVolantes);
    }else if(puntosVolantes<100){
      res = "0"+Integer.toString(puntosVolantes);
    }else{
      res = Integer.toString(puntosVolantes);
    }
    return res;
  }
  
  /**
   * Returns 000 unless posObjetivo and tiros are both positive. The division is between ints, so
   * the result is the whole quotient: 7 and 2 give 3, times 100 is 300, divided by 100 is 3 again,
   * shown as 0003.
   */
  public String getPuntosParcialString() {
    String res = "000";
    if(getPosObjetivo()>0 && getTiros()>0){
      int parcial = Math.round((getPosObjetivo()/getTiros())*100)/100;
      if(parcial==0){
        res =  "0000";
      }else if(parcial<10){
        res = "000"+Integer.toString(parcial);
      }else if(parcial<100){
        res = "00"+Integer.toString(parcial);
      }else if(parcial<1000){
        res = "0"+Integer.toString(parcial);
      }else{
        res = Integer.toString(parcial);
      }
    }
    
    return res;
  } 
  
  /**
   * Kept separately; getPuntosParcialString does not read it and computes its text from
   * posObjetivo and tiros.
   */
  int puntosParcial;

  public int getPuntosParcial() {
    return puntosParcial;
  }

  public void setPuntosParcial(int puntosParcial) {
    this.puntosParcial = puntosParcial;
  }
  

  public void setPuntosMountain(int puntosMountain) {
    this.puntosMountain = puntosMountain;
  }

  public int getPuntosVolantes() {
    return puntosVolantes;
  }

  public void setPuntosVolantes(int puntosVolantes) {
    this.puntosVolantes = puntosVolantes;
  }

  public int getMazazo() {
    return mazazo;
  }

  public void setMazazo(int mazazo) {
    this.mazazo = mazazo;
  }

  public boolean isEstoyFuera() {
    return estoyFuera;
  }

  public void setEstoyFuera(boolean estoyFuera) {
    this.estoyFuera = estoyFuera;
  }

  public int getPosObjetivo() {
    return posObjetivo;
  }

  public void setPosObjetivo(int posObjetivo) {
    this.posObjetivo = posObjetivo;
  }

  public float getTargetX() {
    return targetX;
  }

  public void setTargetX(float targetX) {
    this.targetX = targetX;
  }

  public float getTargetY() {
    return targetY;
  }

  public void setTargetY(float targetY) {
    this.targetY = targetY;
  }

  /**
   * Points, positions, damage, lap, pole, counters and index stay as they are.
   */
  public void reseteaPlayer() {
    valorTiro = 0;
    choca = 0;
    distancia = 0;
    posicion = 1;
    angulo = 0;
    fuerza = 0;
    efecto = 2;
    targetX = 0;
    targetY = 0;
  }
  /**
   * Adds one to the counter, while setChoca overwrites it.
   */
  public void choca(){
    this.choca++;
  }

  public int getChoca() {
    return choca;
  }

  public void setChoca(int choca) {
    this.choca = choca;
  }

  public int getEfecto() {
    return efecto;
  }

  public void setEfecto(int efecto) {
    this.efecto = efecto;
  }
  
  /**
   * Takes either value with equal chance, using a new Random on each call.
   */
  public void setEfecto(int efecto1, int efecto2) {
    Random rand = new Random();
    boolean porc50 = rand.nextBoolean();
    if(porc50)
      this.efecto = efecto1;
    else
      this.efecto = efecto2;
  }

  public float getFuerza() {
    return fuerza;
  }

  public void setFuerza(float fuerza) {
    this.fuerza = fuerza;
  }
  
  /**
   * Stores a random force between the two bounds, drawn by randRange.
   */
  public void setFuerza(float fuerza1, float fuerza2) {
    float forze = randRange(fuerza1, fuerza2);  
    this.fuerza = forze;
  }

  /**
   * Scales a uniform draw into the range: min 2 and max 5 with a draw of 0.5 give 3.5.
   */
  private float randRange(float min, float max) {
    return (float) Math.random() * (max - min) + min;
  }

  public float getAngulo() {
    return angulo;
  }

  public void setAngulo(float angulo) {
    this.angulo = angulo;
  }

  public int getValorTiro() {
    return valorTiro;
  }

  public void setValorTiro(int valorTiro) {
    this.valorTiro = valorTiro;
  }

  public float getDistancia() {
    return distancia;
  }

  public void setDistancia(float distancia) {
    this.distancia = distancia;
  }

  public int getPosicion() {
    return posicion;
  }

  public void setPosicion(int posicion) {
    this.posicion = posicion;
  }

}
