/*
 * A scene2d actor that draws one menu texture at its position and takes touches over that
 * texture's area. Once started is true, it moves right on every act call.
 */
package com.obreno.aircraftrevenge.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.obreno.aircraftrevenge.Assets;

public class Btn extends Actor {
	float actorX = 0;

	float actorY = 0;
    public boolean started = false;

    private Texture t;

    public Btn(float x,float y,String menu){
    	actorX = x; 
    	actorY = y;   	
    	// The menu key chooses the texture. Any key not listed falls back to the exit texture.
    	if (menu == "menu"){
    		t = Assets.goMenu;
    	}else if (menu == "exit"){
    		t = Assets.exitMenu;
    	}else if (menu == "play"){
    		t = Assets.playMenu;
    	}else if (menu == "musicON"){
    		t = Assets.playMusicMenu;
    	}else if (menu == "musicOFF"){
    		t = Assets.stopMusicMenu;
    	}else if (menu == "pause"){
    		t = Assets.pauseMenu;
    	}else if (menu == "replay"){
    		t = Assets.replayMenu;
    	}else if (menu == "resume"){
    		t = Assets.resumeMenu;
    	}else if (menu == "up"){
    		t = Assets.upAction;
    	}else {
    		t = Assets.exitMenu;
    	}    	    	
    	// The bounds take the texture's pixel size, so the touch area matches the drawn image.
    	this.setWidth(t.getWidth());
        this.setHeight(t.getHeight());
        this.setBounds(actorX,actorY,this.getWidth(),this.getHeight());
        this.setTouchable(Touchable.enabled);
    }

    @Override
    public void draw(Batch batch, float alpha){
        // Draws at actorX and actorY, not at getX and getY, so act has to update both together.
        batch.draw(t, actorX, actorY);
    }
    
    
    @Override
    public void act(float delta){//delta is the time
        // Once started, the button and its touch area shift right 5 units on every act call, for
        // example 300 per second at 60 calls.
        if (started) {
            actorX += 5;
            setX(actorX);
        }
    }

}
