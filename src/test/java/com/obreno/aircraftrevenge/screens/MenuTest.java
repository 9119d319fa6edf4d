/*
 * Checks the splash timing and the main menu: the plane chooser's bounds and its effect on the
 * plane the game flies, the Play and Exit buttons, the menu music, and the best score read from
 * the save file. Each test starts a fresh program with no save file through Player.
 */
package com.obreno.aircraftrevenge.screens;

import static com.obreno.aircraftrevenge.screens.Player.*;
import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.obreno.aircraftrevenge.Assets;

public class MenuTest {

	@Before
	public void start() throws Exception {
		Player.start();
	}

	@After
	public void stop() throws Exception {
		Player.stop();
	}

	@Test
	public void splashShowsForFiveSecondsThenTheMenu() throws Exception {
		long shown = System.currentTimeMillis();
		assertTrue(on(() -> game.getScreen()) instanceof SplashScreen);
		until(() -> game.getScreen() instanceof MainMenuScreen, 10000);
		// 4900 rather than 5000 leaves 100 ms for the clock and frame timing.
		assertTrue(System.currentTimeMillis() - shown >= 4900);
	}

	@Test
	public void chooserStepsThePlaneThatTheGameFlies() throws Exception {
		show(() -> new MainMenuScreen(game));
		touch(550, 140); // ">"
		touch(550, 140);
		// Starting from planeNumber 0, two touches on ">" give 2 and one on "<" gives 1.
		assertEquals(2, Assets.planeNumber);
		touch(450, 140); // "<"
		assertEquals(1, Assets.planeNumber);
		touch(500, 250); // Play
		GameScreen flown = (GameScreen) on(() -> game.getScreen());
		// This empty step waits one more frame, so the new GameScreen has drawn before
		// currentFrame is read.
		on(() -> null);
		assertSame(Assets.myPlane[1], on(() -> flown.currentFrame));
	}

	@Test
	public void chooserStopsAtTheFirstAndLastPlane() throws Exception {
		show(() -> new MainMenuScreen(game));
		touch(450, 140);
		assertEquals(0, Assets.planeNumber);
		// Setting planeNumber to 39 directly tests that ">" does not step past it.
		Assets.planeNumber = 39;
		touch(550, 140);
		assertEquals(39, Assets.planeNumber);
	}

	@Test
	public void playOpensTheGameAndExitEndsTheProgram() throws Exception {
		show(() -> new MainMenuScreen(game));
		assertTrue(on(() -> Assets.gameMusic.isPlaying()));
		touch(500, 250);
		assertTrue(on(() -> game.getScreen()) instanceof GameScreen);
		show(() -> new MainMenuScreen(game));
		down(500, 330); // the program ends before the touch is let go
		assertTrue(ended());
	}

	@Test
	public void bestScoreReadsTheSaveFileOrZero() throws Exception {
		show(() -> new MainMenuScreen(game));
		// Player.start deleted the save file, so the menu reads 0.
		assertEquals(0, Assets.highscore);
		SAVE.getParentFile().mkdirs();
		Files.write(SAVE.toPath(), "42".getBytes("UTF-8"));
		// Two empty frames give the menu time to read the file that the test thread has just
		// written.
		on(() -> null);
		on(() -> null);
		assertEquals(42, Assets.highscore);
	}
}
