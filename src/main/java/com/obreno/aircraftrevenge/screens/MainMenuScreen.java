/*
 * Runs the main menu. The constructor sets up a camera and ten clouds. Each show builds a new
 * Stage holding Play and Exit buttons and a pair of arrows that step Assets.planeNumber. The Stage
 * also holds an inner actor that draws the chosen plane, two animated figures, the best score and
 * the drifting clouds. render clears the screen, then acts and draws the stage. The shared game
 * music loops while the menu is shown; pause and resume stop and restart it.
 */
package com.obreno.aircraftrevenge.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.obreno.aircraftrevenge.AircraftRevenge;
import com.obreno.aircraftrevenge.Assets;
import com.obreno.aircraftrevenge.actors.Cloud;
import com.obreno.aircraftrevenge.actors.Man;

public class MainMenuScreen implements Screen {
    AircraftRevenge game;
    TextButton startGameButton;
    TextButton exitButton;
    TextButton optionsButton;
    TextButton rightButton;
    TextButton leftButton;
    Stage stage;
    private TextureRegion[] walkFrames;
    Array<Cloud> clouds = new Array<Cloud>();
    float stateTime;
    private OrthographicCamera camera;

    public MainMenuScreen(final AircraftRevenge game) {
        this.game = game;
        camera = new OrthographicCamera();
        // The view is 1024×600 but centred at y=230 rather than 300, so world y from -70 to 530 is
        // visible.
        camera.setToOrtho(false, 1024, 600);
        camera.position.set(512, 230, 0);
        stateTime = 0;
        // All ten clouds are created at the same point, (250,530).
        for (int i = 0; i < 10; i++) {
            clouds.add(new Cloud(250, 530));
        }
    }

    @Override
    public void render(float delta) {
        stateTime += delta;
        Gdx.gl.glClearColor(0.2f, 0.5f, 0.7f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // The stage only exists once show has run, so render depends on the game calling show
        // first. The stage's viewport is pointed at this screen's camera on every frame.
        stage.getViewport().setCamera(camera);
        stage.act(delta);
        stage.draw();

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {


        // A fresh Stage is built on every show, and hide disposes it. Making it the input
        // processor sends touches to these buttons.
        stage = new Stage();
        Assets.gameMusic.setLooping(true);
        Assets.gameMusic.play();
        Gdx.input.setInputProcessor(stage);
        final Table table = new Table(Assets.skin);
        Table tableCh = new Table(Assets.skin);
        startGameButton = new TextButton("Play", Assets.skin);
        optionsButton = new TextButton("Options", Assets.skin);
        rightButton = new TextButton(">", Assets.skin);
        leftButton = new TextButton("<", Assets.skin);
        exitButton = new TextButton("Exit", Assets.skin);
        rightButton.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Keeps planeNumber within 0..39, the range MyActor uses to index Assets.myPlane;
                // at 39 a press changes nothing.
                if(Assets.planeNumber < 39)
                    Assets.planeNumber++;

                return true;
            }
        });
        leftButton.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // At 0 a press leaves the number unchanged.
                if(Assets.planeNumber > 0)
                    Assets.planeNumber--;
                return true;
            }
        });

        startGameButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Setting a new screen makes the game call this screen's hide, which disposes the
                // stage that owns this listener.
                game.setScreen(new GameScreen(game));

                return true;
            }
        });
        exitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.exit();

                return true;
            }
        });
        // tableCh holds the plane-selection arrows at y 390, above the Play/Exit table at y 240.
        tableCh.setPosition(500, 390);
        tableCh.columnDefaults(2);
        tableCh.add(leftButton).width(100).height(70).padLeft(100);
        tableCh.add(rightButton).width(100).height(70).padRight(100);
        table.row();
        table.row();
        table.setPosition(500, 240);
        table.add(startGameButton).width(200).height(70);
        table.row();
        table.row();
        table.add(exitButton).width(200).height(70).padTop(10);


        // Actors draw in the order they are added, so this backdrop is drawn beneath both tables.
        MyActor myActor = new MyActor();


        stage.addActor(myActor);
        stage.addActor(tableCh);
        stage.addActor(table);
    }

    @Override
    public void hide() {
        // show() builds a new stage each time, so the one shown until now is released.
        stage.dispose();
    }

    @Override
    public void pause() {
        Assets.gameMusic.pause();

    }

    @Override
    public void resume() {
        Assets.gameMusic.play();
    }

    @Override
    public void dispose() {
        if (stage != null)
            stage.dispose();
        // The music shared through Assets is disposed here along with the stage; stage is null if
        // show never ran.
        Assets.gameMusic.dispose();

    }

    /**
     * Draws the menu backdrop on every frame: the chosen plane, two animated figures built from
     * Man's textures, the best score and the scrolling clouds. act only advances elapsedTime, and
     * every sin/cos offset in draw reads that value.
     */
    public class MyActor extends Actor {
        private float elapsedTime;
        private BitmapFont fnt = new BitmapFont(Gdx.files.internal("data/whitetext.fnt"), Gdx.files.internal("data/whitetext.png"), false);
        /**
         * Only this figure's textures are used, drawn at fixed coordinates; its position and
         * Sprites are ignored here.
         */
        private Man evilMan = new Man(200, 200);
        float d;

        MyActor() {
        }

        @Override
        public void draw(Batch batch, float alpha) {
            batch.draw(Assets.myPlane[Assets.planeNumber], 390, 320, 256, 256);
            // The left figure's head, body and eyes circle with radius 1 around (200,200) at 10
            // rad/s. Its hands swing ±6 in x and ±4 in y at different rates, and its feet sway ±1
            // in x only.
            batch.draw(evilMan.head, (float) (200 + Math.sin(elapsedTime * 10)), (float) (200 + Math.cos(elapsedTime * 10)));
            batch.draw(evilMan.body, (float) (200 + Math.sin(elapsedTime * 10)), (float) (200 + Math.cos(elapsedTime * 10)));
            batch.draw(evilMan.hr, (float) (200 + Math.sin(elapsedTime * 15) * 6), (float) (200 + Math.cos(elapsedTime * 20) * 4));
            batch.draw(evilMan.hl, (float) (200 + Math.sin(elapsedTime * 15) * 6), (float) (200 + Math.cos(elapsedTime * 20) * 4));
            batch.draw(evilMan.fr, (float) (200 + Math.cos(elapsedTime * 15)), 200);
            batch.draw(evilMan.fl, (float) (200 + Math.sin(elapsedTime * 15)), 200);
            batch.draw(evilMan.eyesimple, (float) (200 + Math.sin(elapsedTime * 10)), (float) (200 + Math.cos(elapsedTime * 10)));
            // The right figure's head, eyes and angry face only bob vertically by 1 unit. Its
            // hands and feet orbit with radius 10 around points at x 690, 700 or 710 and y 200.
            batch.draw(evilMan.head, 700, (float) (200 + Math.cos(elapsedTime * 10)));
            batch.draw(evilMan.hl, (float) (690 + (Math.cos(elapsedTime * -10) * -10)), (float) (200 + (Math.sin(elapsedTime * -10) * -10)));
            batch.draw(evilMan.body, (float) (700 + Math.sin(elapsedTime * 10)), (float) (200 + Math.cos(elapsedTime * 10)));
            batch.draw(evilMan.hr, (float) (710 + (Math.cos(elapsedTime * -10) * 10)), (float) (200 + (Math.sin(elapsedTime * -10) * 10)));
            batch.draw(evilMan.fr, (float) (700 + (Math.cos(elapsedTime * -10) * 10)), (float) (200 + (Math.sin(elapsedTime * -10) * 10)));
            batch.draw(evilMan.fl, (float) (700 + (Math.cos(elapsedTime * -10) * -10)), (float) (200 + (Math.sin(elapsedTime * -10) * -10)));
            batch.draw(evilMan.eyesimple, 700, (float) (200 + Math.cos(elapsedTime * 10)));
            batch.draw(evilMan.angry, 700, (float) (200 + Math.cos(elapsedTime * 10)));
            fnt.draw(batch, "Best Score : " + Assets.getHighScore(), 120, 130);

            for (Cloud c : clouds) {
                // Clouds move 30 units per second, as the game's front clouds do, whatever the
                // frame rate.
                c.setX(c.getX() - 30 * Gdx.graphics.getDeltaTime());
                batch.draw(c.cloud, c.getX(), c.getY());
                // A cloud that has passed -64 reappears at 1052, just right of the 1024-wide view.
                // At 30 units/s, one pass from 1052 to -64 takes 1116 / 30 ≈ 37 s.
                if (c.getX() <= -64) {
                    c.setX(1052);
                }
            }
        }

        @Override
        public void act(float delta) {

            // The stage's act, called from render, feeds each frame's delta into this value.
            elapsedTime += delta;
        }

    }
}
