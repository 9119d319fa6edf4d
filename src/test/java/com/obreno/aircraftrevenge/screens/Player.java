/*
 * start must come before every other call and stop after each test. on, until, the touch helpers
 * and show all post their work with Gdx.app.postRunnable, so each returns only after its step has
 * run on the render thread, or fails after 10 s. The static game and loop thread are shared by all
 * of them and replaced on each start.
 */
package com.obreno.aircraftrevenge.screens;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obreno.aircraftrevenge.AircraftRevenge;
import com.obreno.aircraftrevenge.Assets;

/**
 * Starts the game on the desktop backend as DesktopLauncher does, and plays it from the test
 * thread: steps run on the render thread, touches go to the input processor that the screens
 * install, at window pixels.
 */
class Player {
	/**
	 * This path is resolved against the working directory.
	 */
	static final File SAVE = new File("savefile/highscore.txt");
	static AircraftRevenge game;
	private static Thread loop;

	/** A new player's start: no save file, and the statics as a fresh program has them. */
	static void start() throws Exception {
		SAVE.delete();
		Assets.highscore = 0;
		Assets.planeNumber = 0;
		game = new AircraftRevenge();
		// The application runs on its own thread because the Lwjgl3Application constructor keeps
		// running the loop until exit.
		loop = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(1024, 600);
			new Lwjgl3Application(game, config);
		});
		loop.start();
		long end = System.currentTimeMillis() + 20000;
		// getScreen becomes non-null once the game has set its first screen; the wait fails if the
		// thread died or 20 s passed.
		while (game.getScreen() == null) {
			assertTrue("the game did not start", loop.isAlive() && System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static void stop() throws Exception {
		// The program is told to exit only while the loop still runs, since a test may already
		// have ended it with Exit.
		if (loop.isAlive())
			Gdx.app.exit();
		loop.join(10000);
	}

	/** Whether the program has ended, waiting a few seconds for it. */
	static boolean ended() throws InterruptedException {
		loop.join(5000);
		return !loop.isAlive();
	}

	/** Runs a step at the start of the next frame and returns its result. */
	static <T> T on(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		Gdx.app.postRunnable(task);
		// Blocks until the step has run; an exception from the step comes back wrapped in
		// ExecutionException, and a frame that never comes fails with TimeoutException after 10 s.
		return task.get(10, TimeUnit.SECONDS);
	}

	static void on(Runnable step) throws Exception {
		on(() -> {
			step.run();
			return null;
		});
	}

	/** Checks the condition once a frame until it holds. */
	static void until(Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		// Each check costs one frame, so polling runs at the frame rate, and the time limit is
		// checked only after a false result.
		while (!on(condition))
			assertTrue("timed out", System.currentTimeMillis() < end);
	}

	static void down(int x, int y) throws Exception {
		// Pointer 0 and button 0 go to whichever processor the current screen installed, at window
		// pixels with y counted down.
		on(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
	}

	static void up(int x, int y) throws Exception {
		on(() -> Gdx.input.getInputProcessor().touchUp(x, y, 0, 0));
	}

	static void touch(int x, int y) throws Exception {
		down(x, y);
		up(x, y);
	}

	/** Shows a new screen and lets it draw its first frame, which lays its buttons out. */
	static <T extends com.badlogic.gdx.Screen> T show(Callable<T> screen) throws Exception {
		T shown = on(() -> {
			T s = screen.call();
			game.setScreen(s);
			return s;
		});
		// The empty step runs only at the start of the following frame, after the new screen's
		// first render.
		on(() -> null);
		return shown;
	}

	static GameScreen play() throws Exception {
		return show(() -> new GameScreen(game));
	}

	static String saved() throws Exception {
		// Returns null when no save file exists.
		return SAVE.exists() ? new String(Files.readAllBytes(SAVE.toPath()), "UTF-8") : null;
	}
}
