/*
 * Starts the game in a 1024 by 600 desktop window on the LWJGL3 backend; the application's
 * constructor keeps running the game until it exits.
 */
package com.obreno.aircraftrevenge.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obreno.aircraftrevenge.AircraftRevenge;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// The size that the menu's and the game's cameras show.
		config.setWindowedMode(1024, 600);
		new Lwjgl3Application(new AircraftRevenge(), config);
	}
}
