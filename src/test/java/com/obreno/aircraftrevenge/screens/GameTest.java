/*
 * Plays a fresh program's GameScreen through Player and checks plane climb and sink, the 20 to 400
 * height limits, missile firing and its spacing, the enemy delay, the level bands, pausing,
 * crashes and the saved best score. Each test gets a new program and screen from the @Before step.
 * Screen fields are read and changed inside on() or until(), so every access happens on the render
 * thread between frames, and touches are given in window pixels with y counted down.
 */
package com.obreno.aircraftrevenge.screens;

import static com.obreno.aircraftrevenge.screens.Player.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obreno.aircraftrevenge.Assets;
import com.obreno.aircraftrevenge.actors.EnemyPlane;
import com.obreno.aircraftrevenge.actors.FireGun;
import com.obreno.aircraftrevenge.actors.Missile;

public class GameTest {
	GameScreen screen;

	@Before
	public void start() throws Exception {
		Player.start();
		screen = play();
	}

	@After
	public void stop() throws Exception {
		Player.stop();
	}

	float planeY() throws Exception {
		return on(() -> screen.myBee.getY());
	}

	/**
	 * Missiles with x of 1054 or more count as not flying. This must run on the render thread, as
	 * it does when called inside until().
	 */
	int missilesInFlight() {
		int n = 0;
		for (Missile m : screen.missiles)
			if (m.getX() < 1054)
				n++;
		return n;
	}

	/** Moves the enemy planes out of reach and lets them fly, as after the first 5 s. */
	void enemiesAway() throws Exception {
		on(() -> {
			// Pushing scoreStart 6000 ms back puts play one second past the five-second wait, and
			// x 20000 is far right of the 1024-wide window, so no enemy is near until a test
			// places one.
			screen.scoreStart -= 6000;
			for (EnemyPlane e : screen.enemyPlanes)
				e.setX(20000);
		});
	}

	@Test
	public void holdingTheLowerLeftButtonClimbsAndLettingGoSinks() throws Exception {
		float start = planeY();
		// (60, 530) is near the lower left in touch coordinates; the 300 ms sleeps give the plane
		// several frames to move.
		down(60, 530);
		Thread.sleep(300);
		float top = planeY();
		assertTrue(top > start);
		assertTrue(on(() -> Assets.planeHighSound.isPlaying()));
		up(60, 530);
		Thread.sleep(300);
		assertTrue(planeY() < top);
		assertTrue(on(() -> Assets.planeSound.isPlaying()));
	}

	@Test
	public void planeStaysBetween20And400() throws Exception {
		on(() -> screen.myBee.setY(395));
		down(60, 530);
		Thread.sleep(300);
		// Climbing for 300 ms from 395 would pass 400, so an exact 400 shows the clamp; likewise
		// 25 sinking ends at exactly 20.
		assertEquals(400, planeY(), 0);
		on(() -> screen.myBee.setY(25));
		up(60, 530);
		Thread.sleep(300);
		assertEquals(20, planeY(), 0);
	}

	@Test
	public void missileFromThePlaneHitsAnEnemyForFiveAndSendsItBack() throws Exception {
		enemiesAway();
		EnemyPlane target = on(() -> {
			screen.myBee.setY(20);
			EnemyPlane e = screen.enemyPlanes.get(0);
			e.setX(700);
			e.setY(0);
			return e;
		});
		// (964, 530) is the lower-right touch that fires; the plane was set to y 20 and the enemy
		// to y 0 so the shot lines up with it.
		down(964, 530);
		until(() -> missilesInFlight() == 1, 3000);
		assertTrue(on(() -> {
			for (Missile m : screen.missiles)
				if (m.getX() < 1054)
					return m.getY() == screen.myBee.getY() - 60;
			return false;
		}));
		until(() -> screen.score == 5, 5000);
		// The score starts at 0, so reaching 5 means one hit, and the hit enemy is sent back right
		// of the window without a crash.
		assertTrue(on(() -> target.getX()) > 1024);
		assertFalse(on(() -> screen.isCollision));
	}

	@Test
	public void aSecondShotWaits500ms() throws Exception {
		// The touch is held with no up, so firing repeats; the second missile's time must be more
		// than 500 ms after the first.
		down(964, 530);
		until(() -> missilesInFlight() == 1, 3000);
		long first = on(() -> screen.lastMissileTime);
		until(() -> missilesInFlight() == 2, 3000);
		assertTrue(on(() -> screen.lastMissileTime) - first > 500);
	}

	@Test
	public void enemyPlanesWaitTheFirstFiveSeconds() throws Exception {
		// scoreStart is untouched here, so the whole second lies inside the five-second wait and
		// the enemy keeps its x.
		float x = on(() -> screen.enemyPlanes.get(0).getX());
		Thread.sleep(1000);
		assertEquals(x, on(() -> screen.enemyPlanes.get(0).getX()), 0);
	}

	@Test
	public void scoreBandsRaiseTheLevelAndArmTheGunUpToSixMissiles() throws Exception {
		// Reaching the value at index i gives level i+1, and the gun then holds level+1 missiles,
		// capped at 6; e.g. score 400 is index 3, level 4, 5 missiles.
		long[] bands = { 20, 100, 200, 400, 600, 800 };
		for (int i = 0; i < bands.length; i++) {
			long score = bands[i];
			int level = i + 1;
			on(() -> screen.score = score);
			until(() -> screen.lastLevel == level, 3000);
			if (level == 1)
				assertTrue(on(() -> Assets.levelupSound.isPlaying()));
			assertEquals(Math.min(level + 1, 6), (int) on(() -> screen.missilesGun.size));
		}
	}

	@Test
	public void pauseButtonStopsAndRestartsThePlaneAndTheProgramsPauseKeepsIt() throws Exception {
		// (32, 28) is the pause button near the top left; a second touch resumes, and the plane
		// then sinks since nothing holds it up.
		touch(32, 28);
		float y = planeY();
		Thread.sleep(300);
		assertEquals(y, planeY(), 0);
		touch(32, 28);
		Thread.sleep(300);
		assertTrue(planeY() < y);
		// Calling the game's pause and then resume must leave play stopped, so the plane's y stays
		// the same.
		on(() -> {
			game.pause();
			game.resume();
		});
		y = planeY();
		Thread.sleep(300);
		assertEquals(y, planeY(), 0);
	}

	@Test
	public void enemyMeetingThePlaneCrashesAndSavesTheBestScore() throws Exception {
		// An enemy placed on the plane after the wait gives a crash, which writes the score of 15
		// to the save file.
		on(() -> {
			screen.scoreStart -= 6000;
			screen.score = 15;
			EnemyPlane e = screen.enemyPlanes.get(0);
			e.setX(screen.myBee.getX());
			e.setY(screen.myBee.getY());
		});
		until(() -> screen.isCollision, 3000);
		until(() -> "15".equals(saved()), 3000);
		assertTrue(on(() -> Assets.planeEndSound.isPlaying() && Assets.planeExploseSound.isPlaying()));
		// Pausing and resuming after the crash must not start the engine sound again.
		on(() -> {
			game.pause();
			game.resume();
		});
		assertFalse(on(() -> Assets.planeSound.isPlaying()));
	}

	@Test
	public void gunMissileMeetingThePlaneIsACrash() throws Exception {
		// A gun at (1200, 30) aimed at (100, 250) gives atan2(-220, 1100), about -11.31 degrees,
		// which deg minus intDeg must match.
		FireGun gun = on(() -> new FireGun(1200, 30));
		on(() -> gun.setTarget(100, 250));
		assertEquals(Math.toDegrees(Math.atan2(30 - 250, 1200 - 100)), gun.deg - gun.intDeg, 0.01);
		enemiesAway();
		// With the enemies moved away, the test waits up to 10 s for a collision, which it takes
		// as a hit by a gun missile.
		until(() -> screen.isCollision, 10000);
	}

	@Test
	public void aLowerScoreAfterReplayKeepsTheBest() throws Exception {
		on(() -> {
			screen.score = 10;
			screen.isCollision = true;
		});
		// Setting isCollision ends the round, and the best score of 10 is then written.
		until(() -> "10".equals(saved()), 3000);
		touch(394, 298); // Replay
		GameScreen next = (GameScreen) on(() -> game.getScreen());
		assertNotSame(screen, next);
		on(() -> {
			next.score = 5;
			next.isCollision = true;
		});
		// 1.5 s gives the second crash time to write; the file must still hold 10.
		Thread.sleep(1500);
		assertEquals("10", saved());
	}

	@Test
	public void afterACrashReplayMenuAndExit() throws Exception {
		touch(394, 370); // where Replay lies, hidden, before the crash
		assertSame(screen, on(() -> game.getScreen()));
		on(() -> screen.isCollision = true);
		touch(394, 298); // Replay
		GameScreen next = (GameScreen) on(() -> game.getScreen());
		assertNotSame(screen, next);
		// The replaced screen's font texture handle must be 0, which is how libGDX leaves a
		// texture once it has been disposed.
		assertEquals(0, (int) on(() -> screen.fnt.getRegion().getTexture().getTextureObjectHandle()));
		on(() -> next.isCollision = true);
		touch(544, 298); // Menu
		assertTrue(on(() -> game.getScreen()) instanceof MainMenuScreen);
		GameScreen last = play();
		on(() -> last.isCollision = true);
		// Exit ends the program on touch down, so no up follows.
		down(694, 298); // Exit
		assertTrue(ended());
	}
}
