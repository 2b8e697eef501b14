/*
 * Runs a loop every 33 ms until a choice is confirmed: touch handling, key handling, sprite
 * updates, then painting. Keys change selected and copy it into bigMusicSelectIndex, while touch
 * writes bigMusicSelectIndex directly; both confirm through fireKeyAction. gamePaint draws only
 * the big background and the yes/no sprite, whose frame and x follow bigMusicSelectIndex.
 */
package com.fenvinix.title;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Yes/no prompt over a background. Confirming either choice, by key or by touch, stores it in
 * KeyCodePerformer.isMusic and calls stop(), which sets MainControl.flow to 1 so Logo runs next.
 */
public class MusicSet {
	
	  private short selected;			// 音樂選單選項
	  private int tempSelected;
	  private Sprite onoff_Spr;		// 開關圖片
	  private Sprite musicbg_Spr;		// 開關背景圖片
	  private short volume;			// 音量
	  private boolean sleeping;
	  KeyCodePerformer kcp;
	  Graphics g;
	    private long frameDelay;
	    private int inputDelay;
	    private int pointX,pointY;
	    private int bigMusicSelectIndex;
		private Sprite bigMusicYesNoSpr;
		private int bgX,bgY;
		private Sprite bigMusicBackSpr;	
		private int bigMusicBackSprX,bigMusicBackSprY;	
		private int bigMusicSelectIndexTemp=0,pressTimeCount=0;
	    public MusicSet(KeyCodePerformer kcp,Graphics g){
	        this.kcp = kcp;
	        this.g=g;
	        // Screen176 runs only for a width of exactly 176; other widths below 240 leave bgX,
	        // bgY and the background position at 0.
	        if (KeyCodePerformer.DEFAULT_WIDTH >= 240) {
				this.Screen240();
			} else if (KeyCodePerformer.DEFAULT_WIDTH == 176) {
				this.Screen176();
		}
	        frameDelay = 33;
	        inputDelay=0;
	        dataload();
	        intset();
	    }
	    private void dataload() {
	        try{
	            musicbg_Spr = new Sprite(Image.createImage("/images/musicbg.png"));
	            Image onoff_img = Image.createImage("/images/onoff.png");
	            // The image is split into two half-height frames: frame 0 for selected 0 and frame
	            // 1 for selected 1.
	            onoff_Spr=new Sprite(onoff_img, onoff_img.getWidth(), onoff_img.getHeight()/2);
	            System.gc(); 
	        }catch(IOException e) {
	        	System.err.println("Failed loading images!");
	        }
	        bigMusicBackSprLoad();
			bigMusicYesNoSprLoad();
	    }
	    private void intset() {
	    	musicbg_Spr.setPosition((kcp.getWidth()-musicbg_Spr.getWidth())/2, (kcp.getHeight()-musicbg_Spr.getHeight())/2);
	    	onoff_Spr.setFrame(0);
	    	onoff_Spr.setPosition(musicbg_Spr.getX()+22,musicbg_Spr.getY() + 50);
	    	selected=0;
	    }
		private void bigMusicBackSprLoad() {
			try {
				Image temp_img = Image.createImage("/images/bigmusicbg.png");
				bigMusicBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
			} catch (IOException e) { }
			bigMusicBackSpr.setPosition(bigMusicBackSprX, bigMusicBackSprY);
		}
	    private void bigMusicYesNoSprLoad() {
			try {
				Image temp_img = Image.createImage("/images/bigonoff.png");
				// Two stacked frames, one per choice; bigMusicYesNoSprAct shows frame 0 or frame
				// 1.
				bigMusicYesNoSpr = new Sprite(temp_img,temp_img.getWidth(),temp_img.getHeight()/2);
			} catch (IOException e) { }
		}
		private void bigMusicYesNoSprAct() {
			if(bigMusicSelectIndex==0){
				bigMusicYesNoSpr.setFrame(0);
		    	bigMusicYesNoSpr.setPosition(bgX+100,bgY + 354);
			}
			else if(bigMusicSelectIndex==1){
				bigMusicYesNoSpr.setFrame(1);
		    	bigMusicYesNoSpr.setPosition(bgX+169,bgY + 354);
			}
		}
		/**
		 * pressTimeCount counts frames since the last hit, and a hit counts only once it reaches
		 * 5, which debounces taps. A tap on a button selects it, and a tap on the button already
		 * selected confirms it. Because bigMusicSelectIndexTemp starts at 0, the first counted tap
		 * on the left button confirms at once.
		 */
		private void pointerWork() {
			pointX = KeyCodePerformer.pointPX;
	        pointY = KeyCodePerformer.pointPY;
	        pressTimeCount++;
	        // Wrapping at 1000 keeps the count bounded; right after a wrap, taps wait another 5
	        // frames.
	        if(pressTimeCount >= 1000) pressTimeCount = 0;
	        // Each hit box excludes its left and top edges and includes its right and bottom
	        // edges.
	        if(pointX>bgX+101&&pointX<=bgX+101+bigMusicYesNoSpr.getWidth()&&pointY>bgY+353&&pointY<=bgY+353+bigMusicYesNoSpr.getHeight()&&pressTimeCount >= 5){
	        	bigMusicSelectIndex = 0;
	        	if(bigMusicSelectIndexTemp == bigMusicSelectIndex){
	        		fireKeyAction();
                    pressTimeCount = 0;
	        	}
	        	bigMusicSelectIndexTemp = bigMusicSelectIndex;
	       	    pressTimeCount = 0;
	        }
	        if(pointX>bgX+169&&pointX<=bgX+169+bigMusicYesNoSpr.getWidth()&&pointY>bgY+353&&pointY<=bgY+353+bigMusicYesNoSpr.getHeight()&& pressTimeCount >= 5){
	        	bigMusicSelectIndex = 1;
	        	if(bigMusicSelectIndexTemp == bigMusicSelectIndex){
	        		fireKeyAction();
                    pressTimeCount = 0;
	        	}
	        	bigMusicSelectIndexTemp = bigMusicSelectIndex;
	       	    pressTimeCount = 0;
	        }
	            // Called every frame, whether or not a button was hit.
	            kcp.resetPointKey();
		}
	    public void run(){
	        while(!sleeping){
	    			  pointerWork();
	    	          keyWork();
	    	          dataUse();
	    	          gamePaint(g);
	            try{
	                Thread.sleep(frameDelay);
	            }catch(InterruptedException e){
	            }
	        }
	    }

	    private void keyWork(){
	    	switch(kcp.getKeyStates()){
            case KeyCodePerformer.FIRE_PRESSED:
            case KeyCodePerformer.NUM_5:
                  fireKeyAction();
                break;
            case KeyCodePerformer.DOWN_PRESSED:
            case KeyCodePerformer.NUM_8:
                // selected wraps between 0 and 1: Down from 1 gives 2, which is reset to 0.
                selected++;
                if(selected > 1) selected = 0;
                bigMusicSelectIndex = selected;
                break;
            case KeyCodePerformer.UP_PRESSED:
            case KeyCodePerformer.NUM_2:
                selected--;
                if(selected < 0) selected = 1;
                bigMusicSelectIndex = selected;
                break;
		}
	    }
	    private void fireKeyAction(){
	    	// Choice 0 (the left button) turns music on, 1 off; later tracks and effects use MusicVol.
	    	KeyCodePerformer.isMusic = bigMusicSelectIndex == 0;
	    	KeyCodePerformer.setVolume();
	    	stop();
	    }

public int getbigMusicSelectIndex(){
return bigMusicSelectIndex;
}
		
		
	    /**
	     * Touch changes bigMusicSelectIndex but not selected. After a tap on the right button
	     * (index 1) with selected still 0, either Down or Up sets selected to 1, so the index
	     * stays 1 and both values agree again.
	     */
	    private void dataUse(){

	    	if(selected == 0)
	    	{
	    	onoff_Spr.setFrame(0);
	    	onoff_Spr.setPosition(musicbg_Spr.getX()+22,musicbg_Spr.getY() + 50);
	    	}
	    	else if(selected == 1)
	    	{
	    	onoff_Spr.setFrame(1);
	    	onoff_Spr.setPosition(musicbg_Spr.getX()+22, musicbg_Spr.getY() + 64);
	    	}
	    	bigMusicYesNoSprAct();
	    }
	    private void gamePaint(Graphics g) {
	    	g.setColor(255, 255, 255);
			// Unlike the logo screens, this clear uses kcp's size rather than 480x800.
			g.fillRect(0, 0, kcp.getWidth(), kcp.getHeight());
	    	bigMusicBackSpr.paint(g);
			bigMusicYesNoSpr.paint(g);
	    	kcp.flushGraphics();
	    }

	    /**
	     * stop() is called from inside pointerWork or keyWork, so dataUse and gamePaint still
	     * finish that frame before run() sees sleeping.
	     */
	    private void stop(){
	        sleeping=true;
	        MainControl.flow=1;//MAINFLOW_LOGO;
	        System.gc();
	    }
	    public void Screen240()
		{

	    	
	    	  this.bgX = KeyCodePerformer.screenX;
	    	  this.bgY = KeyCodePerformer.screenY;

	    	bigMusicBackSprX = bgX+86;
	    	bigMusicBackSprY = bgY+238;
		
		}
		public void Screen176()
		{
		
		
	    	  this.bgX = KeyCodePerformer.screenX;
	    	  this.bgY = KeyCodePerformer.screenY;

			
		
		}
}
