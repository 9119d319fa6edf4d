/*
 * Game entry point that loads shared assets, then opens the splash screen.
 */
package com.obreno.aircraftrevenge;

import com.badlogic.gdx.Game;
import com.obreno.aircraftrevenge.screens.SplashScreen;

public class AircraftRevenge extends Game {
	@Override 
	public void create() {   
		// Runs before any screen exists, so the static fields in Assets are filled before the
		// splash screen or later actors read them.
		Assets.load();
		setScreen(new SplashScreen(this));
    }
}
