/*
 * Plain mutable holder of one pixel coordinate pair, set by the constructor and changeable by
 * setters without checks.
 */
package com.soldetra.stars;

/**
 * Point of a track in pixels: grid places, walls, off-track borders and target ends.
 */
public class Punto{
  int x;
  int y;

  public Punto(int x, int y){
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }
}
