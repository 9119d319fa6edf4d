/*
 * Models a gun turret: a barrel sprite built from one texture, a separate base texture, and a
 * position that is kept in step with a collision rectangle. setTarget aims the barrel by adding
 * the angle toward a target point to a fixed starting tilt.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class FireGun {

    public Texture gun = new Texture(Gdx.files.internal("data/image/object/gunup.png"));
    public Texture base = new Texture(Gdx.files.internal("data/image/object/gundown.png"));
    public float width = 128;
    public float height = 128;
    public float x = 90;
    public float y = 90;
    /**
     * This rectangle starts at (128,128) because it takes width and height as its position; the
     * constructor's setX and setY then replace that position.
     */
    public Rectangle dim = new Rectangle(width, height, 128, 128);
    public float deg;
    public float intDeg;
    public Sprite sgun;

    public FireGun(float x, float y) {
        this.setX(x);
        this.setY(y);
        sgun = new Sprite(gun);
        sgun.setPosition(10, 10);
        sgun.setRotation(sgun.getRotation() - 37);
        // intDeg is -37 here, because a new Sprite starts unrotated; every aim is measured as an
        // offset from this angle.
        intDeg = sgun.getRotation();
        sgun.setOrigin(sgun.getHeight() / 8, sgun.getWidth() / 8);
        sgun.setSize(128, 128);

    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.dim.x = x;
        this.x = x;
    }

    public void setY(float y) {
        this.dim.y = y;
        this.y = y;
    }

    public void setTarget(float cosT, float sinT) {
        // Aiming only happens while the last angle lies in (-50, 0]. For example, with the gun at
        // (100,100) and a target at (200,150), the angle is atan(0.5) = 26.57°, so deg = -37 +
        // 26.57 = -10.43.
        if (deg <= 0 && deg > -50) {
            sgun.setRotation(intDeg + (float) Math.toDegrees((float) Math.atan((getY() - sinT) / (getX() - cosT))));
            deg = intDeg + (float) Math.toDegrees((float) Math.atan((getY() - sinT) / (getX() - cosT)));
        }

    }

}
