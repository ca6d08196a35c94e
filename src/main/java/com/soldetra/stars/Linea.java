/*
 * Plain mutable holder for the two end points of a segment; the constructor and setters store the
 * values as given, with no checks and no ordering between the ends.
 */
package com.soldetra.stars;

/**
 * Segment of a track from (x1,y1) to (x2,y2) in pixels: the finish line, sprint and mountain
 * lines.
 */
public class Linea{
  int x1;
  int y1;
  int x2;
  int y2;

  public Linea(int x1, int y1, int x2, int y2){
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public int getX1() {
    return x1;
  }

  public void setX1(int x1) {
    this.x1 = x1;
  }

  public int getY1() {
    return y1;
  }

  public void setY1(int y1) {
    this.y1 = y1;
  }

  public int getX2() {
    return x2;
  }

  public void setX2(int x2) {
    this.x2 = x2;
  }

  public int getY2() {
    return y2;
  }

  public void setY2(int y2) {
    this.y2 = y2;
  }
}
