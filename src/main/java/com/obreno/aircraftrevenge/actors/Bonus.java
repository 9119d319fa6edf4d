/*
 * A 60x60 pickup that is itself a Rectangle for collision checks. It animates six 64x64 frames
 * from the object sheet. Its own x, y, width and height fields hide those of Rectangle, so the
 * constructor copies them into super once.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class Bonus extends Rectangle{
	public float x = 300;
	public float y = 200;
	public float width =60;
	public float height = 60;	
	
	Texture walkSheet = Assets.object;
	TextureRegion [] walkFrames;   
	Animation<TextureRegion> walkAnimation ;
	
	public Bonus(){ 
		
		TextureRegion [][] tmp = TextureRegion.split(walkSheet,64,64); 
		walkFrames = new TextureRegion[6];  
		
		walkFrames[0]= tmp[0][0];
		walkFrames[1]=  tmp[0][1];
		walkFrames[2]=  tmp[0][2];
		walkFrames[3]=  tmp[0][3];
		walkFrames[4]=  tmp[0][4];
		walkFrames[5]=  tmp[0][5];
		
		
		// At 0.125 s per frame, the six frames loop every 0.75 s.
		walkAnimation = new Animation(0.125f, walkFrames);
        // Rectangle methods read the super fields. Later writes to the public fields of this class
        // do not reach them.
        super.height = height;
        super.width = width;
        super.x = x;
        super.y = y;
	}
	

    public TextureRegion getKeyFrame(float st){
    	return walkAnimation.getKeyFrame(st, true);
    }	

}
