/*
 * A bomb sprite with a looping 12-frame animation and a 38x105 hit box that the setters keep at
 * offset (45, 10). The constructor picks one of two frame orders at random for each instance.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class Bomb{
	Texture texture = Assets.bomb;
	public float x = 200;
	public float y = 200;
	
	public float width =128;
	public float height = 128;	
	
	public Rectangle dim = new Rectangle(  200,  200,  38,  105);	
	public TextureRegion [] walkFrames;   
	public TextureRegion [] animation;   
	Animation<TextureRegion> walkAnimation ;
	
	public Bomb(float _x,float _y) { 
		this.setX(_x);
    	this.setY(_y);
		
		// Only tmp[0][0..3] and tmp[1][0..2] are read, so the sheet needs at least two rows of
		// four 128x128 tiles.
		TextureRegion [][] tmp = TextureRegion.split(texture,128,128); 
		walkFrames = new TextureRegion[12]; 
		// random(0, 1) is inclusive at both ends, so each branch has even odds. Number the seven
		// tiles 0 to 6. The first order runs 0 to 6 and back down to 1; the second runs 6 down to
		// 0 and back up to 5. Both form a ping-pong that loops without a jump.
		if (MathUtils.random(0, 1)==1 ) {
		   walkFrames[0]= tmp[0][0];
		   walkFrames[1]=  tmp[0][1];
		   walkFrames[2]=  tmp[0][2];
		   walkFrames[3]=  tmp[0][3];
		   walkFrames[4]=  tmp[1][0];
		   walkFrames[5]=  tmp[1][1];
		   walkFrames[6]=  tmp[1][2];
		   walkFrames[7]=  tmp[1][1];
		   walkFrames[8]=  tmp[1][0];	
		   walkFrames[9]=  tmp[0][3];
		   walkFrames[10]=  tmp[0][2];
		   walkFrames[11]=  tmp[0][1];  
		}else{
		   walkFrames[0]=  tmp[1][2];
		   walkFrames[1]=  tmp[1][1];
		   walkFrames[2]=  tmp[1][0];
		   walkFrames[3]=  tmp[0][3];
		   walkFrames[4]=  tmp[0][2];
		   walkFrames[5]=  tmp[0][1];
		   walkFrames[6]=  tmp[0][0];
		   walkFrames[7]=  tmp[0][1];
		   walkFrames[8]=  tmp[0][2];	
		   walkFrames[9]=  tmp[0][3];
		   walkFrames[10]=  tmp[1][0];
		   walkFrames[11]=  tmp[1][1];  			
		}
		
		// At 0.2 s per frame, one full cycle lasts 2.4 s.
		walkAnimation = new Animation(0.2f, walkFrames);
	}
	

	/**
	 * Picks among all 12 entries, so tiles 1 to 5, which appear twice, are twice as likely as
	 * tiles 0 and 6.
	 */
	public TextureRegion random(){
		return walkFrames[MathUtils.random(0, walkFrames.length-1)];
	}

    /**
     * The animation loops, so st can grow without bound. For st = 2.5, 2.5/0.2 = 12 frames, and 12
     * mod 12 gives index 0.
     */
    public TextureRegion getKeyFrame(float st){
    	return walkAnimation.getKeyFrame(st, true);
    }	
	

	public  float getX(){
		return x;
	}
	
	public  float getY(){
		return y;
	}	
	
	public void setX(float _t) {
		this.dim.x = 45+_t;
		x = _t;
	}	

	public void setY(float _t) {
		this.dim.y = 10+_t;
		y = _t;
	}	

}
