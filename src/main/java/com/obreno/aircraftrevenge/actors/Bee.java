/*
 * A position paired with a 160x27 hit box that setX and setY keep at offset (10, 85) from it.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.math.Rectangle;

public class Bee {
	public float x = 200;
	public float y = 200;
	public float width = 128;
	public float height = 128;	
	
	public float life = 100;
	
	public Rectangle dim = new Rectangle(200,200,160,27);	
	
	public  float getX(){
		return x;
	}
		
	public  float getY(){
		return y;
	}	
	
	public void setX(float _t) {
		this.dim.x = 10 + _t;
		x = _t;
	}	

	public void setY(float _t) {
		this.dim.y = 85 + _t;
		y = _t;
	}	

}
