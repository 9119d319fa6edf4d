/*
 * Holds a pole obstacle whose texture is shared through Assets. Its collision box is 38×126,
 * placed 45 units right of the drawn x at the same y, and setX and setY keep the box and the
 * position in step.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.obreno.aircraftrevenge.Assets;

public class Pole {

    public Texture texture = Assets.pole;
    public float width = 128;
    public float height = 128;
    public float x = 90;
    public float y = 90;
    public Rectangle dim = new Rectangle(200, 200, 38, 126);

    public Pole(float x, float y) {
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
