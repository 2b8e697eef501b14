/*
 * Shows one splash image centred on a 480x800 white canvas while a logo track plays once.
 * GF_AUER_1 repaints until cs.drawAllWhite(2) reports done, GF_AUER_2 holds for 12 frames, and
 * GF_FADE_IN_WHITE runs cs.drawDisWhite(3, true) until it is done. stop() then closes the player
 * and writes the constructor's nextFlow to MainControl.flow.
 */
package com.fenvinix.title;

import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.game.changeStage;
import com.fenvinix.sound.MusicPlayer;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Logo360 {
	
	 private static final short GF_AUER_1 = 0;         //遊戲進行狀態AUER-Logo
	 private static final short GF_AUER_2 = 1;	       //遊戲進行狀態AUER-Logo
	 private static final short GF_FADE_IN_WHITE = 2;  //遊戲進行狀態淡入白
	 private Sprite auerlogo_Spr;                    //AUER圖片
	 private short AUER_Width=111;                     //AUER圖片寬度
	 private short gameFlow=0;                   		   //遊戲進行狀態參數
	 KeyCodePerformer kcp;
	 changeStage cs;
	 Graphics g;
	 private boolean sleeping;
	 private long frameDelay;
	 private short time;							   //計數器
	 private int nextGameFlow=0;
    public Logo360(KeyCodePerformer kcp,Graphics g,int nextFlow){
        this.kcp = kcp;
        this.g=g;
        System.out.println("in logo!!!");
        frameDelay = 33;
        dataload();
        intset();
        nextGameFlow = nextFlow;
        // The track starts here in the constructor, before run(), and is closed in stop().
        kcp.mp = new MusicPlayer(kcp.context, R.raw.logo);
		kcp.mp.setRepeat(false);
		kcp.mp.getPlayer().start();
    }
    private void dataload() {
        
        try{
        	auerlogo_Spr = new Sprite(Image.createImage("/images/logo640x360.png"));
        	
        	cs=new changeStage(kcp,g);
            System.gc(); 
        }catch(IOException e) {
        	System.err.println("Failed loading images!");
        }
    }
    private void intset() {
    	// Centres on the 480x800 canvas that MainControl scales, not on kcp's size.
    	auerlogo_Spr.setPosition((480-auerlogo_Spr.getWidth())/2, (800-auerlogo_Spr.getHeight())/2);
        gameFlow=GF_AUER_1;
    }
    public void run(){
        while(!sleeping){
        	// While paused, the loop repeats without painting or sleeping, and gameFlow does not
        	// advance.
        	if(!KeyCodePerformer.isPause){
	            gamePaint(g);
	            try{
	                Thread.sleep(frameDelay);
	            }catch(InterruptedException e){
	            }
        	}
        }
    }
    private void gamePaint(Graphics g) {
    	if(gameFlow==GF_AUER_1){
    		g.setColor(255, 255, 255);
			g.fillRect(0, 0, 480, 800);
			auerlogo_Spr.paint(g);
			if(cs.drawAllWhite(2)){
				gameFlow = GF_AUER_2;
			}
    	}
    	else if(gameFlow==GF_AUER_2){
           	auerlogo_Spr.paint(g);
    		// time is tested before the increment, so the switch comes on the 12th frame of this
    		// phase.
    		if(time>10){
    			gameFlow=GF_FADE_IN_WHITE;				
    		}
    		time++;
    		
    	}
    	else if(gameFlow==GF_FADE_IN_WHITE){
    		if(cs.drawDisWhite(3, true)){
    			stop();
    		}
    	}
    	kcp.flushGraphics();
    }
	private short animeIndexCHG(int data,int limit) {	
        data++;
        return (short)((data >= limit)?0:data);
	}
    private void stop(){
        sleeping=true;
        // nextGameFlow comes from the constructor; MainControl passes 5.
        MainControl.flow = nextGameFlow;
        if( auerlogo_Spr != null )auerlogo_Spr = null;
        if( kcp.mp != null )kcp.mp.closePlayer();
        System.gc();
    }
}
