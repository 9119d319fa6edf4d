/*
 * Holds one background sheet cut into four arrays of four 128x128 tiles, one array per row, and a
 * position. The setters copy that position into four extra coordinate pairs.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Back{
	public Texture texture = new Texture(Gdx.files.internal("data/image/land/backc.png"));
	
	public float width =128;
	public float height = 512;	
	public float x = 90;
	public float y = 90;		
	
	public float x1 = 90;
	public float y1 = 90;		

	public float x2 = 90;
	public float y2 = 90;		

	public float x3 = 90;
	public float y3 = 90;		

	public float x4 = 90;
	public float y4 = 90;		
	public TextureRegion [] back1;
	public TextureRegion [] back2;
	public TextureRegion [] back3;
	public TextureRegion [] back4;
	
	public Back(float _x,float _y) {
		this.setX(_x);
		this.setY(_y);		

		// The tiles are indexed up to tmp[3][3], so the texture must be at least 512x512 pixels.
		// Each backN array takes row N-1, columns 0 to 3.
		TextureRegion [][] tmp = TextureRegion.split(texture,128,128); 

		back1 = new TextureRegion[4];
		back1[0]= tmp[0][0];
		back1[1]= tmp[0][1];
		back1[2]= tmp[0][2];
		back1[3]= tmp[0][3];

		back2 = new TextureRegion[4];
		back2[0]= tmp[1][0];
		back2[1]= tmp[1][1];
		back2[2]= tmp[1][2];
		back2[3]= tmp[1][3];

		back3 = new TextureRegion[4];
		back3[0]= tmp[2][0];
		back3[1]= tmp[2][1];
		back3[2]= tmp[2][2];
		back3[3]= tmp[2][3];

		back4 = new TextureRegion[4];
		back4[0]= tmp[3][0];
		back4[1]= tmp[3][1];
		back4[2]= tmp[3][2];
		back4[3]= tmp[3][3];

	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}

	
	/**
	 * Writing x directly, without this setter, would leave x1 to x4 at their old values.
	 */
	public void setX(float _x) {
		x = _x;
		x1 = _x;
		x2 = _x;
		x3 = _x;
		x4 = _x;		
	}
	
	public void setY(float _y) {
		y = _y;
		y1 = _y;
		y2 = _y;
		y3 = _y;
		y4 = _y;		
	}	

}
