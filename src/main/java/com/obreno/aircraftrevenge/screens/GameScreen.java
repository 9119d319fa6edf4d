/*
 * Runs one round of a side-scrolling plane shooter. The constructor builds every actor, animation
 * and button, and render then moves, draws and collides everything each frame from shared flags.
 * Touch buttons set isPlaneUp, isFire and isPause, and render reads them; pausing zeroes delta, so
 * movement freezes while animations keep advancing. Player missiles, enemy planes, the indexed
 * EnemyNafatha list and a ground gun that fires along straight lines toward the plane feed score
 * and isCollision. Once isCollision is set it is never cleared: the plane falls, the high score is
 * saved once, and the replay, menu and exit stage takes over from the control stage. Score sets
 * level, which decides how many EnemyNafatha are active, and each level change adds a gun missile.
 */
package com.obreno.aircraftrevenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.obreno.aircraftrevenge.AircraftRevenge;
import com.obreno.aircraftrevenge.Assets;
import com.obreno.aircraftrevenge.actors.Back;
import com.obreno.aircraftrevenge.actors.Bee;
import com.obreno.aircraftrevenge.actors.Bomb;
import com.obreno.aircraftrevenge.actors.Btn;
import com.obreno.aircraftrevenge.actors.Cloud;
import com.obreno.aircraftrevenge.actors.EnemyNafatha;
import com.obreno.aircraftrevenge.actors.EnemyPlane;
import com.obreno.aircraftrevenge.actors.FireGun;
import com.obreno.aircraftrevenge.actors.Land;
import com.obreno.aircraftrevenge.actors.Man;
import com.obreno.aircraftrevenge.actors.Missile;

/**
 * As a libGDX Screen it gets render once per frame and hide, pause, resume and dispose at
 * lifecycle changes.
 */
public class GameScreen implements Screen {

	/**
	 * Set by any overlap of the plane with an enemy or a gun missile, and nothing here resets it.
	 * Once true, scoring, gun aiming, the gun rider and the control buttons stop, and the crash
	 * sequence runs.
	 */
	public boolean isCollision = false;
	/**
	 * Both flags are true only between touchDown and touchUp of their buttons. render climbs or
	 * fires while they are set, and sinks otherwise.
	 */
	public boolean isPlaneUp = false;
	public boolean isFire = false;
	
	/**
	 * Recomputed every frame by the EnemyNafatha loop from score. lastLevel trails it so render
	 * reacts once per change.
	 */
	public int level = 0;
	public int lastLevel = 0;

	/**
	 * cloudsB is drawn behind the backdrop at 20 px/s. clouds and cloudsD are drawn in front of
	 * everything at 30 px/s.
	 */
	Array<Cloud> clouds = new Array<Cloud>();
	Array<Cloud> cloudsB = new Array<Cloud>();
	Array<Cloud> cloudsD = new Array<Cloud>();

	/**
	 * lands scroll and wrap, while landsB is drawn under them at fixed positions.
	 */
	Array<Land> lands = new Array<Land>();
	Array<Land> landsB = new Array<Land>();

	/**
	 * Five reusable player missile slots; a slot at x 1054 or beyond is idle and ready to fire.
	 */
	Array<Missile> missiles = new Array<Missile>();
	/**
	 * Gun missiles: the list starts with one and gains one per level change, up to six.
	 */
	Array<Missile> missilesGun = new Array<Missile>();
	Array<Bomb> bombs = new Array<Bomb>();

	Array<EnemyPlane> enemyPlanes = new Array<EnemyPlane>();
	Array<EnemyNafatha> enemyNs = new Array<EnemyNafatha>();

	/**
	 * Gains 5 per enemy hit while the plane is alive, and is passed to Assets.setHighScore once on
	 * crash.
	 */
	public long score = 0;
	public long scoreStart = TimeUtils.millis();
	/**
	 * Both are millisecond timestamps that space shots at least 500 ms apart. Each is shared by
	 * every slot of its list.
	 */
	public long lastMissileTime = TimeUtils.millis();
	public long lastEnemyMissileTime = TimeUtils.millis();
	// time since start, in hundredths of a second
	public long elapsedHundredths = 0;

	Color greenClear = new Color(0, 1, 0, 0);
	/**
	 * Guards the crash sounds and the high score save so that they run on one frame only.
	 */
	private boolean isEndGame = false;
	/**
	 * Toggled by the pause button and set by pause(). render zeroes delta while it is true.
	 */
	public boolean isPause = false;

	/**
	 * Null until the first crash frame, so the smoke draw is skipped before then.
	 */
	private TextureRegion currentSmokeFrame = null;

	AircraftRevenge game;

	private ShapeRenderer shapeRenderer;
	private OrthographicCamera camera;

	public Bee myBee;
	private FireGun gun;
	private Man evilMan;

	Texture walkSheet;
	TextureRegion[] walkFrames;
	Animation<TextureRegion> walkAnimation;

	private TextureRegion[] upFrames;
	Animation<TextureRegion> upAnimation;

	private TextureRegion[] killFrames;
	Animation<TextureRegion> killAnimation;

	private TextureRegion[] smokeFrames;
	private TextureRegion[] smokeFramesEnm;

	private Animation<TextureRegion> smokeAnimation;
	private Animation<TextureRegion> smokeAnimationEnm;

	SpriteBatch spriteBatch;
	/**
	 * Seconds since the screen was built. It advances even while paused, so animations and the
	 * rider's bobbing keep moving.
	 */
	float stateTime;

	public BitmapFont fnt;

	private Stage stage;
	private Stage stagePause;

	/**
	 * Four backdrop copies. Each holds four parallax layer offsets, x1 to x4, that render scrolls
	 * at different speeds.
	 */
	private Back backdropFirst;
	private Back backdropSecond;
	private Back backdropThird;
	private Back backdropFourth;

	TextureRegion currentFrame;
	public GameScreen(AircraftRevenge aircraftRevenge) {
		game = aircraftRevenge;
		shapeRenderer = new ShapeRenderer();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 1024, 600);
		// The view is 1024 by 600 world units. Centring it at y 230 shows y from -70 to 530, which
		// keeps the buttons at y -60 and the land drawn 30 below zero on screen.
		camera.position.set(1024 / 2, 230, 0);
		myBee = new Bee();
		gun = new FireGun(1200, 30);
		evilMan = new Man(665, 60);

		walkSheet = Assets.plane;

		// Each plane animation holds only the selected plane frame, so frame durations have no
		// effect. Climbing, level and crashed flight all draw the same image.
		walkFrames = new TextureRegion[1];
		walkFrames[0] = Assets.myPlane[Assets.planeNumber];

		walkAnimation = new Animation(0.001f, walkFrames);

		upFrames = new TextureRegion[1];
		upFrames[0] = Assets.myPlane[Assets.planeNumber];
		upAnimation = new Animation(0.0001f, upFrames);

		killFrames = new TextureRegion[1];
		killFrames[0] = Assets.myPlane[Assets.planeNumber];
		killAnimation = new Animation(0.125f, killFrames);

		// Cuts the smoke sheet into 128 by 128 cells. Rows 2 and 3 give the eight player smoke
		// frames and rows 0 and 1 the eight enemy hit frames, both read row by row.
		TextureRegion[][] tmp = TextureRegion.split(Assets.smoke, 128, 128);
		smokeFrames = new TextureRegion[8];
		int x = 0;
		for (int i = 2; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				smokeFrames[x] = tmp[i][j];
				x++;
			}
		}

		smokeFramesEnm = new TextureRegion[8];
		int y = 0;
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				smokeFramesEnm[y] = tmp[i][j];
				y++;
			}
		}

		// At 0.1 s a frame, the eight frames make a 0.8 s cycle. render asks for frames with
		// looping true, which libGDX applies over the NORMAL play mode.
		smokeAnimation = new Animation(0.1f, smokeFrames);
		smokeAnimation.setPlayMode(Animation.PlayMode.NORMAL);

		// At 0.01 s a frame, the enemy smoke cycles in 0.08 s. It is drawn only on the single
		// frame of a hit.
		smokeAnimationEnm = new Animation(0.01f, smokeFramesEnm);

		spriteBatch = new SpriteBatch();

		stateTime = 0f;

		for (int i = 0; i < 10; i++)
			clouds.add(new Cloud(250, 530));

		for (int i = 0; i < 10; i++)
			cloudsB.add(new Cloud(250, 520));

		for (int i = 0; i < 10; i++)
			cloudsD.add(new Cloud(0, 300));

		// Enemies start at a random x from 1400 up, past the 1024-wide view, so a larger upper
		// bound can delay an enemy's first arrival. y lies between 50 and 400.
		enemyPlanes.add(new EnemyPlane(MathUtils.random(1400, 4000), MathUtils
				.random(50, 400), "y", 120));
		enemyPlanes.add(new EnemyPlane(MathUtils.random(1400, 3000), MathUtils
				.random(50, 400), "b", 150));
		enemyPlanes.add(new EnemyPlane(MathUtils.random(1400, 3000), MathUtils
				.random(50, 400), "b", 150));
		enemyPlanes.add(new EnemyPlane(MathUtils.random(1400, 4000), MathUtils
				.random(50, 400), "y", 120));
		enemyPlanes.add(new EnemyPlane(MathUtils.random(1400, 5000), MathUtils
				.random(50, 400), "g", 190));
		// Order matters: render activates EnemyNafatha by index, lowest first, as the score rises.
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 5000), MathUtils
				.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 5000), MathUtils
				.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 8000), MathUtils
				.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 8000), MathUtils
				.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 12000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 20000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 30000),
				MathUtils.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 40000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 15000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 17000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 11000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 8000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 12000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 20000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 30000),
				MathUtils.random(50, 400), "o", 600));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 10000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 40000),
				MathUtils.random(50, 400), "g", 500));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 15000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 17000),
				MathUtils.random(50, 400), "c", 700));
		enemyNs.add(new EnemyNafatha(MathUtils.random(1400, 11000),
				MathUtils.random(50, 400), "g", 500));

		// Bottom background
		for (int i = 0; i < 20; i++)
			lands.add(new Land(i * 64, 0));

		// Twenty 64-wide tiles cover x 0 to 1280, which is wider than the 1024 view.
		for (int i = 0; i < 20; i++)
			landsB.add(new Land(i * 64, 0));

		// Parked at 9000, past render's 1054 limit, so each slot starts idle and far from any
		// overlap.
		for (int i = 0; i < 5; i++)
			missiles.add(new Missile(9000, 9000, "g"));

		missilesGun.add(new Missile(9000, 9000, "b"));

		fnt = new BitmapFont(Gdx.files.internal("data/calibri.fnt"),
				Gdx.files.internal("data/calibri.png"), false);

		// The plane keeps x 100 throughout the flight; only y changes until a crash.
		myBee.setX(100);

		stage = new Stage();

		stagePause = new Stage();

		// Both stages take input, but render hides the one that is not drawn, and a hidden stage
		// hits no button. The pause stage receives the events the end-game stage does not handle.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(stagePause);
		Gdx.input.setInputProcessor(multiplexer);

		// Replay builds a fresh GameScreen, whose constructor installs its own input multiplexer.
		// The enemy sounds are released first.
		Btn actorPlay = new Btn(330, 200, "replay");
		actorPlay.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				((Btn) event.getTarget()).started = true;

				stopAllSounds();
				
				game.setScreen(new GameScreen(game));
				return true;
			}
		});
		stage.addActor(actorPlay);

		Btn actorMenu = new Btn(480, 200, "menu");
		actorMenu.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				((Btn) event.getTarget()).started = true;

				stopAllSounds();

				game.setScreen(new MainMenuScreen(game));
				return true;
			}
		});
		stage.addActor(actorMenu);

		Btn actorExit = new Btn(630, 200, "exit");
		actorExit.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				((Btn) event.getTarget()).started = true;

				Gdx.app.exit();
				return true;
			}
		});
		stage.addActor(actorExit);

		// Up and fire sit at the bottom corners, x 0 and x 904, and share the up image. They live
		// on the pause stage, so they work only while the plane is alive.
		Btn actorUP = new Btn(0, -60, "up");
		actorUP.addListener(new InputListener() {

			// touchDown must return true for scene2d to deliver the matching touchUp, and touchUp
			// is what clears the flag.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				isPlaneUp = true;
				
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isPlaneUp = false;
			}
		});

		Btn actorFire = new Btn(904, -60, "up");
		actorFire.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isFire = true;
				
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isFire = false;
			}
		});

		Btn actorPause = new Btn(0, 470, "pause");
		actorPause.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Each tap flips isPause. render then zeroes delta, which freezes movement but
				// still lets the pause stage take taps.
				if(!isPause) {
					isPause = true;
				} else {
					isPause = false;
				}
				return true;
			}
		});
		stagePause.addActor(actorPause);

		stagePause.addActor(actorUP);
		stagePause.addActor(actorFire);

		// The copies start 511 apart, at x 0, 511, 1022 and 1533.
		backdropFirst = new Back(0, 10);
		backdropSecond = new Back(511, 10);
		backdropThird = new Back(1022, 10);
		backdropFourth = new Back(1533, 10);
	}

	@Override
	public void render(float delta) {
		// This sky blue shows wherever no backdrop or cloud covers the screen.
		Gdx.gl.glClearColor(0.2f, 0.5f, 0.7f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);

		// stateTime grows before the pause check, so animations still run while paused. Everything
		// moved by delta stops.
		stateTime += delta;

		if (isPause)
			delta = 0;

		if (!isCollision) {
			// elapsedHundredths uses the wall clock, not delta, so it keeps counting while paused.
			elapsedHundredths = (TimeUtils.millis() - scoreStart) / 10;

			if (isPlaneUp) {

				// Climbs at 120 px/s and holds at y 400. At 60 frames a second that is 2 units a
				// frame.
				if (myBee.getY() >= 400) {
					myBee.setY(400);
				} else {
					myBee.setY(myBee.getY() + 120 * delta);
				}

				currentFrame = upAnimation.getKeyFrame(stateTime, true);

				// The engine loops are swapped only when the high one is not already playing, so
				// the swap happens once per climb, not every frame.
				if (!Assets.planeHighSound.isPlaying()) {
					Assets.planeSound.stop();
					Assets.planeHighSound.play();
				}

			} else {
				// Sinks at 100 px/s and rests at y 20.
				if (myBee.getY() <= 20) {
					myBee.setY(20);
				} else {
					myBee.setY(myBee.getY() - 100 * delta);
				}

				currentFrame = walkAnimation.getKeyFrame(stateTime, true);

				if (!Assets.planeSound.isPlaying()) {
					Assets.planeSound.play();
					Assets.planeHighSound.stop();
				}
			}
		} else {
			// Crash: the plane drifts right at 100 px/s and falls at 120 px/s with smoke drawn
			// over it. Nothing here stops the fall.
			currentSmokeFrame = smokeAnimation.getKeyFrame(stateTime, true);

			currentFrame = killAnimation.getKeyFrame(stateTime, true);
			myBee.setY(myBee.getY() - 120 * delta);
			myBee.setX(myBee.getX() + 100 * delta);

			// isEndGame keeps this block to one run, even after planeEndSound has finished.
			if (!Assets.planeEndSound.isPlaying() && !isEndGame) {
				Assets.setHighScore((int)score);

				Assets.planeEndSound.setLooping(false);
				Assets.planeEndSound.play();

				Assets.planeExploseSound.setLooping(false);
				Assets.planeExploseSound.play();

				Assets.planeHighSound.stop();
				Assets.planeSound.stop();

				isEndGame = true;
			}
		}

		spriteBatch.begin();

		// Drawn first, so these clouds sit behind the backdrop.
		for (Cloud c : cloudsB) {
			c.setX(c.getX() - 20 * delta);
			spriteBatch.draw(c.cloud, c.getX(), c.getY());
			if (c.getX() <= -80) {
				c.setX(1052);
			}
		}

		// Layers x1 to x4 move at 10, 50, 70 and 100 px/s, from farthest to nearest, which gives
		// the parallax.
		backdropFirst.x1 = backdropFirst.x1 - 10 * delta;
		backdropFirst.x2 = backdropFirst.x2 - 50 * delta;
		backdropFirst.x3 = backdropFirst.x3 - 70 * delta;
		backdropFirst.x4 = backdropFirst.x4 - 100 * delta;

		backdropSecond.x1 = backdropSecond.x1 - 10 * delta;
		backdropSecond.x2 = backdropSecond.x2 - 50 * delta;
		backdropSecond.x3 = backdropSecond.x3 - 70 * delta;
		backdropSecond.x4 = backdropSecond.x4 - 100 * delta;

		backdropThird.x1 = backdropThird.x1 - 10 * delta;
		backdropThird.x2 = backdropThird.x2 - 50 * delta;
		backdropThird.x3 = backdropThird.x3 - 70 * delta;
		backdropThird.x4 = backdropThird.x4 - 100 * delta;

		backdropFourth.x1 = backdropFourth.x1 - 10 * delta;
		backdropFourth.x2 = backdropFourth.x2 - 50 * delta;
		backdropFourth.x3 = backdropFourth.x3 - 70 * delta;
		backdropFourth.x4 = backdropFourth.x4 - 100 * delta;

		// Layers are drawn farthest first, from x1 at y plus 100 down to x4 at y 0, so nearer
		// layers cover farther ones. Each layer is four pieces placed one width apart.
		for (int i = 0; i < 4; i++) {
			spriteBatch.draw(backdropFirst.back4[i], backdropFirst.x1 + i
					* backdropFirst.width, backdropFirst.getY() + 100);
			spriteBatch.draw(backdropSecond.back4[i], backdropSecond.x1 + i
					* backdropSecond.width, backdropSecond.getY() + 100);
			spriteBatch.draw(backdropThird.back4[i], backdropThird.x1 + i
					* backdropThird.width, backdropThird.getY() + 100);
			spriteBatch.draw(backdropFourth.back4[i], backdropFourth.x1 + i
					* backdropFourth.width, backdropFourth.getY() + 100);

		}

		for (int i = 0; i < 4; i++) {
			spriteBatch.draw(backdropFirst.back3[i], backdropFirst.x2 + i
					* backdropFirst.width, backdropFirst.getY() + 60);
			spriteBatch.draw(backdropSecond.back3[i], backdropSecond.x2 + i
					* backdropSecond.width, backdropSecond.getY() + 60);
			spriteBatch.draw(backdropThird.back3[i], backdropThird.x2 + i
					* backdropThird.width, backdropThird.getY() + 60);
			spriteBatch.draw(backdropFourth.back3[i], backdropFourth.x2 + i
					* backdropFourth.width, backdropFourth.getY() + 60);

		}

		for (int i = 0; i < 4; i++) {
			spriteBatch.draw(backdropFirst.back2[i], backdropFirst.x3 + i
					* backdropFirst.width, backdropFirst.getY() + 20);
			spriteBatch.draw(backdropSecond.back2[i], backdropSecond.x3 + i
					* backdropSecond.width, backdropSecond.getY() + 20);
			spriteBatch.draw(backdropThird.back2[i], backdropThird.x3 + i
					* backdropThird.width, backdropThird.getY() + 20);
			spriteBatch.draw(backdropFourth.back2[i], backdropFourth.x3 + i
					* backdropFourth.width, backdropFourth.getY() + 20);

		}

		for (int i = 0; i < 4; i++) {
			spriteBatch.draw(backdropFirst.back1[i], backdropFirst.x4 + i
					* backdropFirst.width, 0);
			spriteBatch.draw(backdropSecond.back1[i], backdropSecond.x4 + i
					* backdropSecond.width, 0);
			spriteBatch.draw(backdropThird.back1[i], backdropThird.x4 + i
					* backdropThird.width, 0);
			spriteBatch.draw(backdropFourth.back1[i], backdropFourth.x4 + i
					* backdropFourth.width, 0);

		}

		// Wrap checks run after drawing, so a layer shows its jump to 1022 on the next frame. Each
		// copy has its own limit, from -507 for the fourth to -510 for the first.
		if (backdropFourth.x1 <= -507)
			backdropFourth.x1 = 1022;

		if (backdropFourth.x2 <= -507)
			backdropFourth.x2 = 1022;

		if (backdropFourth.x3 <= -507)
			backdropFourth.x3 = 1022;

		if (backdropFourth.x4 <= -507)
			backdropFourth.x4 = 1022;

		if (backdropThird.x1 <= -508)
			backdropThird.x1 = 1022;

		if (backdropThird.x2 <= -508)
			backdropThird.x2 = 1022;

		if (backdropThird.x3 <= -508)
			backdropThird.x3 = 1022;

		if (backdropThird.x4 <= -508)
			backdropThird.x4 = 1022;

		if (backdropSecond.x1 <= -509)
			backdropSecond.x1 = 1022;

		if (backdropSecond.x2 <= -509)
			backdropSecond.x2 = 1022;

		if (backdropSecond.x3 <= -509)
			backdropSecond.x3 = 1022;

		if (backdropSecond.x4 <= -509)
			backdropSecond.x4 = 1022;

		if (backdropFirst.x1 <= -510)
			backdropFirst.x1 = 1022;

		if (backdropFirst.x2 <= -510)
			backdropFirst.x2 = 1022;

		if (backdropFirst.x3 <= -510)
			backdropFirst.x3 = 1022;

		if (backdropFirst.x4 <= -510)
			backdropFirst.x4 = 1022;

		// Gun missiles and the gun's rider are handled only while the plane is alive. After a
		// crash they are neither moved nor drawn here.
		if (!isCollision) {

			for (Missile e : missilesGun) {
				// A hit by any gun missile ends the flight. The check runs before the missile
				// moves this frame.
				if (e.dim.overlaps(myBee.dim)) {
					isCollision = true;
				}

				// While the gun is right of x 850, the missile waits at the muzzle, following the
				// gun's angle and the plane's position.
				if (gun.getX() > 850) {
					e.setX(gun.getX());
					e.setY(gun.getY() - 40);

					e.deg = gun.deg + 180;

					e.xStart = gun.getX();
					e.yStart = gun.getY() - 91;

					e.xEnd = myBee.getX();
					e.yEnd = myBee.getY();
				} else if (lastEnemyMissileTime + 500 < TimeUtils.millis()
						&& !e.islaunched) {
					e.xStart = gun.getX() - 150;
					e.yStart = gun.getY() - 50;

					e.xEnd = myBee.getX();
					e.yEnd = myBee.getY() - 30;

					e.deg = gun.deg + 180;
					e.islaunched = true;

					lastEnemyMissileTime = TimeUtils.millis();

				} else if (e.islaunched && e.getX() > -200) {

					// The missile flies the straight line y = slope * x + intercept through its
					// start and end. Example: start (690, -20) and end (100, 170) give slope 190 /
					// -590, about -0.32, and intercept about 202. Moving left at 500 px/s, the
					// missile therefore climbs toward where the plane was.
					float slope = (e.yEnd - e.yStart) / (e.xEnd - e.xStart);
					float intercept = e.yEnd - (e.xEnd * slope);
					e.setX(e.getX() - 500 * delta);
					e.setY((e.getX() * slope) + intercept);

					spriteBatch.draw(e.getKeyFrame(stateTime), e.dim.x + 17,
							e.dim.y, e.dim.width / 2, e.dim.height / 2,
							e.width / 4, e.height / 4, 1, 1, e.deg);
				} else if (e.getX() < -200) {
					// islaunched is cleared once the missile is past x -200.
					e.islaunched = false;
				}
			}

			// The rider sits 65 right of and 30 above the gun. Head, body and eyes bob 1 unit with
			// cos(stateTime * 10), and the hands swing 10 units with sin. Head and body are drawn
			// before they are repositioned, so they show the position set on the previous frame.
			evilMan.shead.draw(spriteBatch);
			evilMan.setX(gun.getX() + 65);
			evilMan.setY(gun.getY() + 30);

			evilMan.shead.setPosition(gun.getX() + 65, (float) (gun.getY()
					+ 30 + Math.cos(stateTime * 10)));
			
			spriteBatch.draw(evilMan.hl, gun.getX() - 10 + 65,
					(float) (gun.getY() + 30 + Math.sin(stateTime * -10)
							* 10 * -1));

			evilMan.sbody.draw(spriteBatch);
			evilMan.sbody.setPosition(
					(float) (gun.getX() + 65 + Math.sin(stateTime * 10)),
					(float) (gun.getY() + 30 + Math.cos(stateTime * 10)));

			spriteBatch.draw(evilMan.hr, gun.getX() + 65 + 10,
					(float) (gun.getY() + 30 + Math.sin(stateTime * -10)
							* 10));

			evilMan.seyesimple.setPosition(gun.getX() + 65, (float) (gun
					.getY() + 30 + Math.cos(stateTime * 10)));
		
			evilMan.seyesimple.draw(spriteBatch);
			evilMan.sangry.setPosition(gun.getX() + 65, (float) (gun
					.getY() + 30 + Math.cos(stateTime * 10)));
			evilMan.sangry.draw(spriteBatch);
		}

		// The gun rolls left at 100 px/s, the same speed as the near land and nearest backdrop
		// layer, so it appears fixed to the ground. It keeps moving after a crash.
		gun.setX(gun.getX() - 100 * delta);
		gun.sgun.setPosition(gun.getX(), gun.getY());

		if (!isCollision) {
			gun.setTarget(myBee.getX(), myBee.getY());
		}

		gun.sgun.draw(spriteBatch);
		spriteBatch.draw(gun.base, gun.getX() + 20, gun.getY(), 128, 128);

		// Past x -200 it restarts off screen at 1500 with its angle reset.
		if (gun.getX() < -200) {
			gun.setX(1500);
			gun.deg = 0;
		}

		for (Land p : landsB) {
			spriteBatch.draw(p.textureB, p.getX(), p.getY() - 30);
		}

		for (Land p : lands) {
			p.setX(p.getX() - 100 * delta);
			spriteBatch.draw(p.texture, p.getX(), p.getY() - 30);
			// A tile that reaches -64 jumps to 1024. With 20 tiles spanning 1280 units, the strip
			// never shows a gap.
			if (p.getX() <= -64) {
				p.setX(1024);
			}
		}

		// After a crash the rider leaves the gun and walks right at 100 px/s at y 30. His hands
		// and feet circle 10 units around him.
		if (isCollision) {
			evilMan.setRotation(0);

			evilMan.setX(evilMan.getX() + 100 * delta);
			evilMan.setY(30);

			evilMan.shead.draw(spriteBatch);
			evilMan.shead.setPosition(evilMan.getX(),
					(float) (evilMan.getY() + Math.cos(stateTime * 10)));
			spriteBatch.draw(evilMan.hl, (float) (evilMan.getX() + Math.cos(stateTime
					* -10)
					* -10), (float) (evilMan.getY() + Math.sin(stateTime * -10) * -10));

			evilMan.sbody.draw(spriteBatch);
			evilMan.sbody.setPosition(
					(float) (evilMan.getX() + Math.sin(stateTime * 10)),
					(float) (evilMan.getY() + Math.cos(stateTime * 10)));

			spriteBatch.draw(evilMan.hr, (float) (evilMan.getX() + Math.cos(stateTime
					* -10)
					* 10), (float) (evilMan.getY() + Math.sin(stateTime*-10) * 10));

			spriteBatch.draw(evilMan.fr, (float) (evilMan.getX() + Math.cos(stateTime
					* -10)
					* 10), (float) (evilMan.getY() + Math.sin(stateTime*-10) * 10));

			spriteBatch.draw(evilMan.fl, (float) (evilMan.getX() + Math.cos(stateTime
					* -10)
					* -10), (float) (evilMan.getY() + Math.sin(stateTime*-10) * -10));

			evilMan.seyesimple
					.setPosition(evilMan.getX(), (float) (evilMan.getY() + Math.cos(stateTime
							* 10)));
			evilMan.seyesimple.draw(spriteBatch);
			evilMan.sangry.setPosition(evilMan.getX(),
					(float) (evilMan.getY() + Math.cos(stateTime * 10)));
			evilMan.sangry.draw(spriteBatch);
		}

		for (Missile e : missiles) {

			// Player missiles accelerate: x is multiplied by e^delta each frame, so x(t) = x0 *
			// e^t. Fired from x 110, a missile reaches 1054 after ln(1054 / 110), about 2.26 s.
			// While paused, delta is 0, the factor is 1 and missiles hold still.
			if (1054 > e.getX()) {
				e.setX(e.getX() * (float) Math.exp(1 * delta));
				if (!e.sound.isPlaying())
					e.sound.play();
			}

			// At or past 1054 the slot is parked at 9000 and its sound stopped.
			if (1054 <= e.getX()) {
				e.setX(9000);
				e.setY(9000);

				if (e.sound.isPlaying())
					e.sound.stop();
			}

			// Fires from an idle slot while fire is held. The first idle slot in list order resets
			// the shared timer, so the other slots wait and at most one shot leaves per half
			// second.
			if (isFire && e.getX() > 1054) {
				if (lastMissileTime + 500 < TimeUtils.millis()) {
					e.setX(myBee.getX() + 10);
					e.setY(myBee.getY() - 60);
					lastMissileTime = TimeUtils.millis();
				}
			}

			spriteBatch.draw(e.getKeyFrame(stateTime), e.dim.x - e.dim.width,
					e.dim.y - e.dim.height);
		}

		fnt.draw(spriteBatch, "Score : " + score, 800, 520);
		
		// level is set later in this frame by the EnemyNafatha loop, so a change is seen here on
		// the next frame. Each change adds a gun missile, up to six in total, and plays the
		// level-up sound.
		if(lastLevel != level) {
			lastLevel = level;
			if(missilesGun.size < 6) {
				missilesGun.add(new Missile(9000, 9000, "b"));
			}
			if (!Assets.levelupSound.isPlaying())
				Assets.levelupSound.play();
		}

		// The plane is drawn over the ground and missiles but under enemies and the front clouds.
		spriteBatch.draw(currentFrame, myBee.getX(), myBee.getY(), 180, 180);

		if (isCollision && currentSmokeFrame != null)
			spriteBatch.draw(currentSmokeFrame, myBee.getX() + 20,
					myBee.getY() + 20);

		// Enemy planes stay hidden and still for the first 5 seconds after the screen was built
		// (elapsedHundredths above 500).
		if (elapsedHundredths > 500) {
			for (EnemyPlane e : enemyPlanes) {
				spriteBatch.draw(e.getKeyFrame(stateTime), e.getX(), e.getY(),
						180, 180);

				// Between x 1024 and 1400 the enemy is still off screen. A warning timer is drawn
				// at the right edge, x 995, and the enemy beeps.
				if (e.getX() > 1024 && e.getX() < 1400) {
					spriteBatch.draw(e.getKeyFrameTimer(stateTime), 995, e.getY() + (e.height/2));
					if (!e.bipBomp.isPlaying())
						e.bipBomp.play();
				} else {
					if (e.bipBomp.isPlaying())
						e.bipBomp.stop();
				}

				// Moves left at its own speed, in px/s.
				e.setX(e.getX() - e.speed * delta);

				// Once past -180, its drawn width, it returns at a random x between 1400 and 5000.
				if (e.getX() <= -180) {
					e.setX(MathUtils.random(1400, 5000));
					e.setY(MathUtils.random(50, 400));
				}

				if (e.getY() <= -128) {
					e.setY(420);
				}

				// A hit draws one enemy smoke frame and respawns the enemy off screen. The loop
				// stops at the first overlapping missile, so an enemy scores at most once per
				// frame.
				for (Missile m : missiles) {
					if (m.dim.overlaps(e.dim)) {

						spriteBatch
								.draw(smokeAnimationEnm.getKeyFrame(stateTime,
										true), e.getX(), e.getY());
						e.setX(MathUtils.random(1400, 5000));
						e.setY(MathUtils.random(50, 400));
						// A crash ends the scoring, so the saved score is the one shown.
						if (!isCollision)
							score += 5;
						break;
					}
				}

				if (e.dim.overlaps(myBee.dim)) {
					isCollision = true;
				}
			}
		}
		
		// Each index takes the first score band that fits. Below 20, every index sets level 0 and
		// is skipped. In each later band, indices above the band's limit set its level and are
		// skipped, and the rest fall to the else branch, which sets level 11 and runs the enemy.
		// Example: at score 150, indices 3 and up set level 2 and are skipped, and indices 0 to 2
		// run. The last index, 24, leaves level at 2. At 5000 or more every index runs and level
		// stays 11.
		for (int i = 0; i < enemyNs.size; i++) { 
			if (score < 20) {
				level = 0;	
			} else if ( score >= 20 && score < 100 && i > 1) {
				level = 1;
			} else if ( score >= 100 && score < 200&& i > 2) {
				level = 2;
			} else if ( score >= 200 && score < 400 && i > 3) {
				level = 3;
			} else if ( score >= 400 && score < 600 && i > 4) {
				level = 4;
			} else if ( score >= 600 && score < 800 && i > 5) {
				level = 5;
			} else if ( score >= 800 && score < 1100 && i > 6) {
				level = 6;
			} else if ( score >= 1100 && score < 1400 && i > 7) {
				level = 7;
			} else if ( score >= 1400 && score < 1800 && i > 8) {
				level = 8;
			} else if ( score >= 1800 && score < 2400 && i > 9) {
				level = 9;
			} else if ( score >= 2400 && score < 5000 && i > 11) {
				level = 10;
			} else {
				level = 11;
				
				EnemyNafatha e = enemyNs.get(i);	
				spriteBatch.draw(e.getKeyFrame(stateTime), e.getX(), e.getY(), 180, 180);

				// EnemyNafatha warn between x 1024 and 2000, a longer span than planes. Once on
				// screen, between 0 and 1024, their own sound plays.
				if (e.getX() > 1024 && e.getX() < 2000) {
					spriteBatch.draw(e.getKeyFrameTimer(stateTime), 995, e.getY() + (e.height/2));
					if (!e.bipBomp.isPlaying())
						e.bipBomp.play();
				} else {
					if (e.bipBomp.isPlaying())
						e.bipBomp.stop();

					if (e.getX() < 1024 && e.getX() > 0) {
						if (!e.sound.isPlaying())
							e.sound.play();
					}
				}

				e.setX(e.getX() - e.speed * delta);
				// Respawns between 1400 and 10000, so a returning one may take longer to reach the
				// screen than a plane.
				if (e.getX() <= -180) {
					e.setX(MathUtils.random(1400, 10000));
					e.setY(MathUtils.random(50, 400));
				}

				 if (e.getY() <= -128) {
					 e.setY(420);
				 }

				for (Missile m : missiles) {
					if (m.dim.overlaps(e.dim)) {

						spriteBatch
								.draw(smokeAnimationEnm.getKeyFrame(stateTime,
										true), e.getX(), e.getY());
						e.setX(MathUtils.random(1400, 10000));
						e.setY(MathUtils.random(50, 400));
						if (!isCollision)
							score += 5;
						// The beep is stopped on a hit, because an enemy just right of 1024 can be
						// hit while it is beeping.
						if (e.bipBomp.isPlaying()) {
							e.bipBomp.stop();
						}
						break;
					}
				}

				if (e.dim.overlaps(myBee.dim)) {
					isCollision = true;
				}
			}
		}
		
		// Front clouds are drawn last, over planes and enemies.
		for (Cloud c : clouds) {
			c.setX(c.getX() - 30 * delta);
			spriteBatch.draw(c.cloud, c.getX(), c.getY());
			if (c.getX() <= -64) {
				c.setX(1052);
			}
		}

		for (Cloud c : cloudsD) {
			c.setX(c.getX() - 30 * delta);
			spriteBatch.draw(c.cloud, c.getX(), c.getY());
			if (c.getX() <= -80) {
				c.setX(1052);
			}
		}

		spriteBatch.end();

		// After a crash only the replay, menu and exit stage is drawn and touched. While the player
		// is alive, only the pause and control buttons are.
		stage.getRoot().setVisible(isCollision);
		stagePause.getRoot().setVisible(!isCollision);
		if (isCollision) {
			// Both stages use the game camera, so button positions share the sprites' 1024 by 600
			// world. act receives the zeroed delta while paused.
			stage.getViewport().setCamera(camera);
			stage.act(delta);
			stage.draw();
		} else {
			stagePause.getViewport().setCamera(camera);
			stagePause.act(delta);
			stagePause.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

	}

	/**
	 * Replay and Menu set a new screen, so a hidden GameScreen is never shown again: its batch,
	 * renderer, font and stages are released here.
	 */
	@Override
	public void hide() {
		spriteBatch.dispose();
		shapeRenderer.dispose();
		fnt.dispose();
		stage.dispose();
		stagePause.dispose();
	}

	/**
	 * Leaves the game paused. resume restarts the engine sound unless the plane has crashed, but
	 * isPause stays set until the pause button is tapped.
	 */
	@Override
	public void pause() {
		Assets.planeSound.pause();
		isPause = true;
	}

	@Override
	public void resume() {
		if (!isCollision)
			Assets.planeSound.play();
	}

	/**
	 * Disposes the engine sound held in Assets, which this screen does not create, and then clears
	 * the pause flag.
	 */
	@Override
	public void dispose() {
		Assets.planeSound.dispose();
		
		isPause = false;
	}

	/**
	 * Called by replay and menu before the screen is replaced. It disposes the beep and sound of
	 * each EnemyNafatha and the beep of each EnemyPlane.
	 */
	private void stopAllSounds() {
		for (EnemyNafatha e : enemyNs) {
			e.bipBomp.dispose();
			e.sound.dispose();
		}

		for (EnemyPlane e : enemyPlanes) {
			e.bipBomp.dispose();
		}
	}

}
