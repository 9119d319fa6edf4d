/*
 * Loads textures, the UI skin and music into static fields once at startup, so screens and actors
 * read shared instances instead of loading their own. load also reads the saved high score from
 * local storage and cuts the player plane sheet into frames. getHighScore assigns the file handle
 * that setHighScore writes to, so setHighScore works only after load has run.
 */
package com.obreno.aircraftrevenge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.text.DecimalFormat;

public class Assets {

	public static TextureRegion platform;
	
	public static Texture backgroundTextureMenu;
	public static Texture backgroundTexture;
	
	public static Animation fallingManAnim;
	public static TextureRegion fallingManSplash;
	
	public static Texture background1;
	public static Texture cloud;
	public static Texture smoke;
	public static Texture plane;
	public static Texture planeenm;
	public static Texture blueEnemyPlane;
	public static Texture yellowEnemyPlane;

	public static Texture logo;	

	public static Texture bomb;
	public static Texture timerBomb;
	/**
	 * Local-storage handle for the score file. It stays null until getHighScore runs.
	 */
	public static FileHandle file;
	
	/**
	 * Best score so far. load fills it from the save file, and setHighScore raises it.
	 */
	public static long highscore=0;
	
	public static Texture pole;
	public static int planeNumber =0;
	
	public static Texture exitMenu;
	public static Texture playMenu;
	public static Texture goMenu;
	public static Texture pauseMenu;
	public static Texture replayMenu;
	public static Texture resumeMenu;
	public static Texture stopMusicMenu;
	public static Texture playMusicMenu;
	public static Texture upAction;
	public static Texture planeMenu;

	/**
	 * Player plane frames in row-major order, 40 entries, filled at the end of load.
	 */
	public static TextureRegion[] myPlane;
	
	private static TextureRegion [][] myPlanes;
	
	public static Texture land;
	public static Texture terre;
	public static Texture object;
	public static Texture obstacle;
	
	public static Skin skin;

    public static Music planeEndSound;
    public static Music planeHighSound;
    public static Music planeSound;
    public static Music planeExploseSound;
    public static Music bombTimerSound;
    public static Music levelupSound;
    public static Music gameMusic;

	public static void load() {  
		logo= new Texture(Gdx.files.internal("data/logo.png"));

		object= new Texture(Gdx.files.internal("data/image/object/object.png"));
		bomb= new Texture(Gdx.files.internal("data/image/object/bomb.png"));
		pole= new Texture(Gdx.files.internal("data/image/object/pole.png"));
		timerBomb= new Texture(Gdx.files.internal("data/image/object/timerbomb.png"));		
		
		background1= new Texture(Gdx.files.internal("data/back.png"));
		planeenm= new Texture(Gdx.files.internal("data/image/plane/all256e.png"));
		plane= new Texture(Gdx.files.internal("data/image/plane/all256_109.png"));
		blueEnemyPlane= new Texture(Gdx.files.internal("data/image/plane/planeblueenemy.png"));
		yellowEnemyPlane= new Texture(Gdx.files.internal("data/image/plane/planeenemey.png"));
		
		smoke= new Texture(Gdx.files.internal("data/image/plane/smoke.png"));

		land= new Texture(Gdx.files.internal("data/image/land/city.png"));
		cloud= new Texture(Gdx.files.internal("data/cloud.png"));
		
		planeMenu= new Texture(Gdx.files.internal("data/image/menu/plane/menu_plane.png"));

		exitMenu= new Texture(Gdx.files.internal("data/image/menu/exit.png"));
		playMenu= new Texture(Gdx.files.internal("data/image/menu/play.png"));
		goMenu= new Texture(Gdx.files.internal("data/image/menu/menu.png"));

		playMusicMenu= new Texture(Gdx.files.internal("data/image/menu/music1.png"));
		stopMusicMenu= new Texture(Gdx.files.internal("data/image/menu/music2.png"));

		pauseMenu= new Texture(Gdx.files.internal("data/image/menu/pause64.png"));		

		replayMenu= new Texture(Gdx.files.internal("data/image/menu/replay.png"));
		resumeMenu= new Texture(Gdx.files.internal("data/image/menu/resume.png"));	
		
		upAction= new Texture(Gdx.files.internal("data/image/menu/up.png"));
		
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
				
		// Only planeSound and planeHighSound are set to loop. The other Music objects stop when
		// they reach their end.
		planeSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/plane/genericproplowbyjilliancallahan.mp3"));
        levelupSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/levelup.mp3"));
		planeSound.setLooping(true);

		planeHighSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/plane/genericprophighjilliancallahan.mp3"));
		planeHighSound.setLooping(true);

		planeEndSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/plane/genericpropendjilliancallahan.mp3"));

		planeExploseSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/plane/kl_ex5byKlerrp.mp3"));

		bombTimerSound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bomb/countdownbymeatball4u.mp3"));
		
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sound/fairyland.mp3"));

		// This call is what assigns file, so it must come before any call to setHighScore.
		highscore=getHighScore();

		// split the plane sheet into its 5x8 frames
		{
            int i=0,j=0;int c=0;
			// Each 256x256 tile becomes tmp[row][column]. The sheet must hold at least 5 rows and
			// 8 columns of tiles, or the copy below indexes past the array.
			TextureRegion [][] tmp = TextureRegion.split(plane,256,256);

			//player plane
			myPlane = new TextureRegion[40];
			c=0;
			for (i=0;i<5;i++) {
				for (j=0;j<8;j++){
					// Frame c comes from row c/8 and column c%8, so myPlane[13] is tmp[1][5].
					myPlane[c]=tmp[i][j];	c++;
				}
			}

		}	
		
	}



	/**
	 * Writes only when the score beats highscore, which then holds it. The false argument overwrites the
	 * file instead of appending. The "#" pattern gives plain digits, so 12345 is written as
	 * "12345".
	 */
	public static void setHighScore(int _score){
        if (_score > highscore) {
            // file is assigned only in getHighScore, which load calls, so this line depends on
            // load having run first.
            file.writeString(new DecimalFormat("#").format(_score),false);
            highscore = _score;
        }
	}
	
	public static int getHighScore(){
		 // A local handle points at writable app storage, unlike the read-only internal assets
		 // that load uses.
		 file = Gdx.files.local("savefile/highscore.txt");
		// With no file yet, highscore keeps its current value, which is 0 on first launch.
		if (file.exists()) {
			// The whole file text is parsed. Anything other than a plain integer, including a
			// trailing newline, makes Integer.valueOf throw NumberFormatException.
			highscore= Integer.valueOf(file.readString());
		}
		return Math.round(highscore);
	}
	
}
