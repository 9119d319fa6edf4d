/*
 * Shows the logo on black for five seconds while intro music plays, then replaces itself with a
 * new MainMenuScreen. show records the start time and starts the music, and render checks the
 * elapsed time on each frame. The batch and music belong to this screen and are released in
 * dispose.
 */
package com.obreno.aircraftrevenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;
import com.obreno.aircraftrevenge.AircraftRevenge;
import com.obreno.aircraftrevenge.Assets;

public class SplashScreen implements Screen {
    AircraftRevenge game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private long startTime;
    private Music intro;


    public SplashScreen(AircraftRevenge game) {
        this.game = game;
        camera = new OrthographicCamera();
        // The view is 800×480, so the 128×128 logo drawn at (336,176) is centred: 336+64=400 and
        // 176+64=240.
        camera.setToOrtho(false, 800, 480);
        batch = new SpriteBatch();
        intro = Gdx.audio.newMusic(Gdx.files.internal("data/horror_ambience_by_jdoe.mp3"));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(Assets.logo, 336, 176, 128, 128);
        batch.end();
        // startTime comes from show, which the game calls before render. Checking on each frame
        // means the switch happens on the first frame after 5000 ms.
        if (TimeUtils.millis() > startTime + 5000) {
            game.setScreen(new MainMenuScreen(game));
            // The splash's batch and intro music are released after switching screens, because
            // this screen's render is not called again once another screen is set.
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        startTime = TimeUtils.millis();
        intro.play();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // The intro pauses and resumes along with the application.
        intro.pause();
    }

    @Override
    public void resume() {
        intro.play();
    }

    @Override
    public void dispose() {
        batch.dispose();
        intro.dispose();
    }


    /**
     * This switches to a new main menu just as render's timeout does, but it does not dispose this
     * screen's batch or music.
     */
    Runnable onSplashFinishedRunnable = new Runnable() {
        @Override
        public void run() {
            game.setScreen(new MainMenuScreen(game));

        }
    };

}
