/*
 * Holds a mutable 2D position, optionally shifted at construction by a random whole-number offset
 * of up to variacion minus one on each axis. The three shifting constructors differ only in who
 * picks each direction: the four-argument one picks both at random, the five-argument one takes
 * the horizontal direction from the caller, and the six-argument one takes both.
 */
package com.soldetra.stars;

import java.util.Random;

public class Chapa {

	public float x;
	public float y;
	
	/**
	 * Offset ranges for each axis; the two-coordinate constructor leaves them at 0.
	 */
	int variacionX;
	int variacionY;
	
	/**
	 * No constructor sets these, so they stay 0 until setMovX or setMovY is called.
	 */
	int movX;
	int movY;

	public Chapa(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}
	
	public Chapa(float x, float y, int variacionX, int variacionY) {
		super();
		
		Random rand = new Random();
		boolean der = rand.nextBoolean();
		// Random.nextInt needs a positive bound, so variacionX and variacionY must be at least 1,
		// and the offset lies in 0..variacion-1. For example, x=100, variacionX=10, der true and
		// varX=7 give x=107.
		int varX = rand.nextInt(variacionX);
		
		if(der)
			this.x = x + varX;
		else
			this.x = x - varX;	
		
		boolean abajo = rand.nextBoolean();
		int varY = rand.nextInt(variacionY);
		
		if(abajo)
			this.y = y + varY;
		else
			this.y = y - varY;		
				
		this.variacionX = variacionX;
		this.variacionY = variacionY;
	}
	
	public Chapa(float x, float y, int variacionX, int variacionY, boolean der) {
		super();
		
		Random rand = new Random();
		int varX = rand.nextInt(variacionX);
		
		if(der)
			this.x = x + varX;
		else
			this.x = x - varX;	
		
		boolean abajo = rand.nextBoolean();
		int varY = rand.nextInt(variacionY);
		
		// Here abajo true subtracts from y, the reverse of the four-argument constructor, where
		// abajo true adds.
		if(!abajo)
			this.y = y + varY;
		else
			this.y = y - varY;		
				
		this.variacionX = variacionX;
		this.variacionY = variacionY;
	}
	
	public Chapa(float x, float y, int variacionX, int variacionY, boolean der, boolean abajo) {
		super();
		
		Random rand = new Random();
		int varX = rand.nextInt(variacionX);
		
		if(der)
			this.x = x + varX;
		else
			this.x = x - varX;	
		
		int varY = rand.nextInt(variacionY);
		
		// As in the five-argument constructor, a caller passing abajo true gets y minus the
		// offset.
		if(!abajo)
			this.y = y + varY;
		else
			this.y = y - varY;		
				
		this.variacionX = variacionX;
		this.variacionY = variacionY;
	}


	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getVariacionX() {
		return variacionX;
	}

	public void setVariacionX(int variacionX) {
		this.variacionX = variacionX;
	}

	public int getVariacionY() {
		return variacionY;
	}

	public void setVariacionY(int variacionY) {
		this.variacionY = variacionY;
	}

	public int getMovX() {
		return movX;
	}

	public void setMovX(int movX) {
		this.movX = movX;
	}

	public int getMovY() {
		return movY;
	}

	public void setMovY(int movY) {
		this.movY = movY;
	}
	
	
	
}
