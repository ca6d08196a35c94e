/*
 * Holds three Punto values, punto1, punto2 and puntoCentro, plus an integer pendiente. The
 * constructor builds each point from a pair of ints. The X and Y getters read the point fields
 * directly, so they need a non-null point after a setter has replaced one.
 */
package com.soldetra.stars;

public class Objetivo{
  Punto punto1;
  Punto punto2;
  Punto puntoCentro;
  int pendiente;
  
  /**
   * Arguments come in pairs, one pair for each point, in the order Punto's constructor takes them;
   * pendiente is stored as given.
   */
  public Objetivo(int p11,int p12,int p21,int p22,int pc1,int pc2,int pendiente){
    punto1 = new Punto(p11, p12);
    punto2 = new Punto(p21, p22);
    puntoCentro = new Punto(pc1, pc2);
    this.pendiente = pendiente;
  }

  public int getPendiente() {
    return pendiente;
  }

  public void setPendiente(int pendiente) {
    this.pendiente = pendiente;
  }

  public Punto getPunto1() {
    return punto1;
  }
  
  public int getPunto1X() {
    return punto1.x;
  }
  
  public int getPunto1Y() {
    return punto1.y;
  }

  public void setPunto1(Punto punto1) {
    this.punto1 = punto1;
  }

  public Punto getPunto2() {
    return punto2;
  }
  
  public int getPunto2X() {
    return punto2.x;
  }
  
  public int getPunto2Y() {
    return punto2.y;
  }

  public void setPunto2(Punto punto2) {
    this.punto2 = punto2;
  }

  public Punto getPuntoCentro() {
    return puntoCentro;
  }

  public void setPuntoCentro(Punto puntoCentro) {
    this.puntoCentro = puntoCentro;
  }
  
  
}
