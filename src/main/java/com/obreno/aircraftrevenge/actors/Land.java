/*
 * Holds a ground tile at a position. Its texture is shared through Assets, while each instance
 * loads a second texture of its own. setX places the collision rectangle 45 units right of the
 * drawn x, and y is copied unchanged.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class Land {

    public Texture texture = Assets.land;
    public Texture textureB = new Texture(Gdx.files.internal("data/image/land/cityb.png"));
    public float width = 128;
    public float height = 128;
    public float x = 90;
    public float y = 90;
    public Rectangle dim = new Rectangle(width, height, 128, 128);

    public Land(float x, float y) {
        this.setX(x);
        this.setY(y);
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
}
