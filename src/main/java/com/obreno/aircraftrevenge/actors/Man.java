/*
 * Holds the textures of a figure drawn as separate parts (head, body, hands, feet, face) and
 * Sprites for four of them. Each instance loads its own eight Textures from internal files.
 * Position is kept both in x/y and in a collision rectangle whose x sits 45 units right of the
 * drawn x.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Man {

    public Texture head = new Texture(Gdx.files.internal("data/image/man/evil/head.png"));
    public Texture body = new Texture(Gdx.files.internal("data/image/man/evil/body.png"));
    public Texture fr = new Texture(Gdx.files.internal("data/image/man/evil/fr.png"));
    public Texture fl = new Texture(Gdx.files.internal("data/image/man/evil/fl.png"));
    public Texture hr = new Texture(Gdx.files.internal("data/image/man/evil/hr.png"));
    public Texture hl = new Texture(Gdx.files.internal("data/image/man/evil/hl.png"));
    public Texture angry = new Texture(Gdx.files.internal("data/image/man/evil/angry.png"));
    public Texture eyesimple = new Texture(Gdx.files.internal("data/image/man/evil/eyesimple.png"));
    public float width = 64;
    public float height = 64;
    public float x = 90;
    public float y = 90;
    /**
     * The box stays 64×64; the constructor replaces the 200,200 position.
     */
    public Rectangle dim = new Rectangle(200, 200, 64, 64);
    public Sprite shead;
    public Sprite sbody;
    public Sprite sangry;
    public Sprite seyesimple;

    public Man(float x, float y) {
        this.setX(x);
        this.setY(y);
        shead = new Sprite(head);
        sbody = new Sprite(body);
        sangry = new Sprite(angry);
        seyesimple = new Sprite(eyesimple);

    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.dim.x = (x + 45);
        this.x = x;
    }

    public void setY(float y) {
        this.dim.y = y;
        this.y = y;
    }

    /**
     * Only the head, body, angry and eyesimple sprites turn. The hand and foot textures have no
     * sprites, so they are not rotated.
     */
    public void setRotation(float deg) {

        shead.setRotation(deg);
        sbody.setRotation(deg);
        sangry.setRotation(deg);
        seyesimple.setRotation(deg);
    }
}
