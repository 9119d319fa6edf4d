/*
 * An enemy plane with its own speed, a 160x27 hit box kept at offset (10, 85), one countdown Music
 * and a 4-frame timer-bomb animation. Its single plane frame comes from the shared enemy sheet in
 * Assets, or from a separately loaded B24 sheet when c is "y".
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class EnemyPlane{	
	Texture texture = Assets.blueEnemyPlane;
	Texture texturey = Assets.yellowEnemyPlane;
	Texture textureTimer = Assets.timerBomb;

	public float x = 200;
	public float y = 200;
	public float width =128;
	public float height = 128;	
	public Rectangle dim = new Rectangle(  200,  200,  160,  27);	
	public float speed = 200;
	public TextureRegion [] walkFrames;   
	public TextureRegion [] animation;   
    public TextureRegion [] animationTimer;		
	Animation<TextureRegion> walkAnimation ;
	public TextureRegion [] walkFramesTimer;   
	Animation<TextureRegion> walkAnimationTimer ;
    public Music bipBomp;
    
    public EnemyPlane(float _x,float _y,String c ,float s) { 
		this.setX(_x);
    	this.setY(_y);
    	this.speed=s; 
    	
    	
		TextureRegion [][] tmp ; 

		// The sheet is cut into 256x256 tiles. Codes "g", "b" and any other value read row 4,
		// columns 0, 1 and 2, so the sheet needs at least five rows of three tiles.
		tmp = TextureRegion.split(Assets.planeenm,256, 256); 
        bipBomp = 	Gdx.audio.newMusic(Gdx.files.internal("data/sound/bomb/countdownbymeatball4u.mp3"));

		walkFrames = new TextureRegion[1]; 
		
		// For "y", a new B24 texture is loaded for each instance and its top-left tile is used
		// instead of the shared sheet.
		if(c == "y") {
			TextureRegion [][] tmpB = TextureRegion.split(new Texture(Gdx.files.internal("data/image/plane/B24.png")) ,256, 256); 			
			walkFrames[0] =  tmpB[0][0];
		}else if(c == "g") {
			walkFrames[0]=  tmp[4][0];
		}else if(c == "b") {
			walkFrames[0]=  tmp[4][1];
		}else {
			walkFrames[0]=  tmp[4][2];
		}
		// With only one frame, the 0.001 s duration has no visible effect; getKeyFrame always
		// returns walkFrames[0].
		walkAnimation = new Animation(0.001f, walkFrames);  
         
		// The timer frames come from 32x32 tiles; at 0.1 s each, the four frames loop every 0.4 s.
		tmp = TextureRegion.split(textureTimer,  32,32); 
		walkFramesTimer = new TextureRegion[4];
		walkFramesTimer[0]= tmp[0][0];
		walkFramesTimer[1]=  tmp[0][1];
		walkFramesTimer[2]=  tmp[0][2];
		walkFramesTimer[3]=  tmp[0][3];

		walkAnimationTimer = new Animation(0.1f, walkFramesTimer); 
	}
	
    public TextureRegion getKeyFrame(float st){
    	return walkAnimation.getKeyFrame(st, true);
    }	

    public TextureRegion getKeyFrameTimer(float st){
    	return walkAnimationTimer.getKeyFrame(st, true);
    }	

	public  float getX(){
		return x;
	}
	
	public  float getY(){
		return y;
	}	
	
	public void setX(float _t) {
		this.dim.x = 10+_t;
		x = _t;
	}	

	public void setY(float _t) {
		this.dim.y = 85+_t;

		y = _t;
	}	

}
