/*
 * Builds the sprites for a save or load screen on a GameCanvas. The constructor that takes data
 * sets savetype 0 and loads sprite_saveing and sprite_saved. The constructor without data sets
 * savetype 1 and loads sprite_loading and sprite_loaded. Each places its two bars at the same spot
 * centred on the canvas and puts the left soft-key sprite in the bottom-left corner.
 */
package com.fenvinix.userinterface;

import com.fenvinix.core.CommonFunction;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class SaveUI { 
	GameCanvas gc;
	Graphics g;
	String rmsname; 
	byte[] data;
	int[] id;
	int savetype;
	Sprite sprite_loading;
	Sprite sprite_loaded;
	Sprite sprite_saveing;
	Sprite sprite_saved;
	Sprite sprite_leftsoft;
	List list;
	boolean exit;
	public SaveUI(GameCanvas gc,Graphics g,String rmsname,byte[] data){
		this.gc=gc;
		this.g=g;
		this.rmsname=rmsname;
		this.data=data;
		this.savetype=0;
		sprite_saveing=CommonFunction.createSprite("/images/speak/if_bar_sb.png", 1, 1);
		sprite_saveing.setPosition((gc.getWidth()-sprite_saveing.getWidth())/2,(gc.getHeight()-sprite_saveing.getHeight())/2);
		sprite_saved=CommonFunction.createSprite("/images/speak/if_bar_cp.png", 1, 1);
		// The second bar takes the first bar's centred position.
		sprite_saved.setPosition(sprite_saveing.getX(),sprite_saveing.getY());
		sprite_leftsoft=CommonFunction.createSprite("/images/speak/leftsoft.png", 1, 1);
		sprite_leftsoft.setPosition(0, gc.getHeight()-sprite_leftsoft.getHeight());
	} 
	public SaveUI(GameCanvas gc,Graphics g,String rmsname){
		this.gc=gc;
		this.g=g;
		this.rmsname=rmsname; 
		this.savetype=1;
		sprite_loading=CommonFunction.createSprite("/images/speak/if_bar_la.png", 1, 1);
		sprite_loading.setPosition((gc.getWidth()-sprite_loading.getWidth())/2,(gc.getHeight()-sprite_loading.getHeight())/2);
		sprite_loaded=CommonFunction.createSprite("/images/speak/if_bar_ca.png", 1, 1);
		sprite_loaded.setPosition(sprite_loading.getX(),sprite_loading.getY());
		sprite_leftsoft=CommonFunction.createSprite("/images/speak/leftsoft.png", 1, 1);
		sprite_leftsoft.setPosition(0, gc.getHeight()-sprite_leftsoft.getHeight());
		
	}
	
}
