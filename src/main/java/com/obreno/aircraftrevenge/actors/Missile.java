/*
 * Holds a missile's position, a looping seven-frame animation cut from a sprite sheet, and a
 * launch sound. The type string decides which sheet is loaded. The collision rectangle is offset
 * from the draw position, and getKeyFrame picks the frame to draw for a given elapsed time.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Missile {

    public float xStart;
    public float yStart;
    public float xEnd;
    public float yEnd;
    public float x = 200;
    public float y = 200;
    public float deg;
    public float width = 128;
    public float height = 128;
    public Rectangle dim;
    public boolean islaunched = false;
    Texture texture;
    public TextureRegion[] walkFrames;
    Animation<TextureRegion> walkAnimation;
    public TextureRegion[] animation;
    public Music sound;

    public Missile(float x, float y, String type) {
        // The rectangle must exist before setX and setY run, because both write into it; the box
        // is 20×10.
        dim = new Rectangle(200, 200, 20, 10);
        this.setX(x);
        this.setY(y);
        // Only "b" selects the alternate sheet; any other value, including null, gets the default
        // sheet.
        if ("b".equals(type))
            texture = new Texture(Gdx.files.internal("data/image/object/missiles1.png"));
        else
            texture = new Texture(Gdx.files.internal("data/image/object/missiles.png"));

        // The sheet is cut into 32×32 cells. The frames are the first four cells of row 0 followed
        // by the first three of row 1.
        TextureRegion[][] tmp = TextureRegion.split(texture, 32, 32);
        walkFrames = new TextureRegion[7];
        walkFrames[0] = tmp[0][0];
        walkFrames[1] = tmp[0][1];
        walkFrames[2] = tmp[0][2];
        walkFrames[3] = tmp[0][3];
        walkFrames[4] = tmp[1][0];
        walkFrames[5] = tmp[1][1];
        walkFrames[6] = tmp[1][2];
        walkAnimation = new Animation(0.2f, walkFrames);


        sound = Gdx.audio.newMusic(Gdx.files.internal("data/sound/bomb/missile_launch.mp3"));
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        // The hitbox sits 110 units right of x and 130 above y.
        this.dim.x = (x + 110);
        this.x = x;
    }

    public void setY(float y) {
        this.dim.y = (y + 130);
        this.y = y;
    }

    public TextureRegion getKeyFrame(float stateTime) {
        // At 0.2 s per frame the loop lasts 1.4 s; a stateTime of 1.5 gives index 7 % 7 = 0, the
        // first frame.
        return walkAnimation.getKeyFrame(stateTime, true);
    }

}
