/*
 * An enemy plane with its own speed, a 160x25 hit box kept at offset (20, 70), two Music objects
 * and a 4-frame timer-bomb animation. The code c selects which sheet supplies its single plane
 * frame. Each instance loads that texture and both sounds from files itself.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class EnemyNafatha{	
	Texture texture = Assets.blueEnemyPlane;
	Texture texturey = Assets.yellowEnemyPlane;
	Texture textureTimer = Assets.timerBomb;

	public float x = 200;
	public float y = 200;
	public float width =128;
	public float height = 128;	
	public Rectangle dim = new Rectangle(  200,  200,  160,  25);	
	public float speed = 200;
	public TextureRegion [] walkFrames;   
	public TextureRegion [] animation;   
    public TextureRegion [] animationTimer;		
	Animation<TextureRegion> walkAnimation ;
	public TextureRegion [] walkFramesTimer;   
	Animation<TextureRegion> walkAnimationTimer ;
    public Music bipBomp;
    public Music sound ;
    
    public EnemyNafatha(float _x,float _y,String c ,float s) { 
		this.setX(_x);
    	this.setY(_y);
    	this.speed=s; 

        // Each enemy opens its own Music instances, separate from Assets.bombTimerSound, so one
        // enemy's countdown can play or stop without affecting the others.
        bipBomp = 	Gdx.audio.newMusic(Gdx.files.internal("data/sound/bomb/countdownbymeatball4u.mp3"));
        sound = 	Gdx.audio.newMusic(Gdx.files.internal("data/sound/plane/rocket.mp3"));
		TextureRegion [][] tmp ;

		// c is compared with "y", "g" and "c". Any other value, null included, takes the me_109o
		// sheet.
		if(c == "y") {
		   tmp = TextureRegion.split(new Texture(Gdx.files.internal("data/image/plane/me_109y.png")) ,128, 128);				
		}else if(c == "g") {
		   tmp = TextureRegion.split(new Texture(Gdx.files.internal("data/image/plane/me_109g.png")) ,128, 128);				
		}else if(c == "c") {
		   tmp = TextureRegion.split(new Texture(Gdx.files.internal("data/image/plane/me_109c.png")) ,128, 128);				
		}else {
		   tmp = TextureRegion.split(new Texture(Gdx.files.internal("data/image/plane/me_109o.png")) ,128, 128);
		}
		// Only the top-left 128x128 tile is used, so getKeyFrame returns that frame for any time.
		walkFrames = new TextureRegion[1]; 
		walkFrames[0]=  tmp[0][0];   
		walkAnimation = new Animation(.9f, walkFrames);
         
		// The timer sheet is cut into 32x32 tiles. The four tiles of its first row, at 0.1 s each,
		// loop every 0.4 s.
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

    /**
     * For st = 0.45, 0.45/0.1 gives frame 4, and 4 mod 4 gives index 0.
     */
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
		this.dim.x = 20+_t;
		x = _t;
	}	

	public void setY(float _t) {
		this.dim.y = 70+_t;

		y = _t;
	}	

}
