/*
 * A cloud with a random x from 0 to 800 and a random y between st and ed. It shows one of eight
 * 128x128 frames, picked once at construction.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class Cloud extends Rectangle{
	Texture texture = Assets.cloud;
	public float x = 200;
	public float y = 200;
	public float width =128;
	public float height = 128;	
	
	public TextureRegion [] cloudFrames;   
	
	public TextureRegion  cloud; 
	public Cloud(float st ,float ed) {
        // The public width and height hide Rectangle's fields, so they are copied into super.
        super.height = height;
        super.width = width;
        super.x = MathUtils.random(0, 800);
        super.y = MathUtils.random(st, ed);
		// Reads two rows of four tiles, so the sheet must be at least 512x256 pixels.
		TextureRegion [][] tmp = TextureRegion.split(texture,128,128); 
		cloudFrames = new TextureRegion[8];  

		cloudFrames[0]= tmp[0][0];
		cloudFrames[1]=  tmp[0][1];
		cloudFrames[2]=  tmp[0][2];
		cloudFrames[3]=  tmp[0][3];
		cloudFrames[4]=  tmp[1][0];
		cloudFrames[5]=  tmp[1][1];
		cloudFrames[6]=  tmp[1][2];
		cloudFrames[7]=  tmp[1][3];
		cloud		  =  cloudFrames[MathUtils.random(0, 7)];
		
	}
	

	/**
	 * Returns a new random frame on each call, while cloud keeps the frame chosen at construction.
	 */
	public TextureRegion random(){
		return cloudFrames[MathUtils.random(0, cloudFrames.length-1)];
	}
}
