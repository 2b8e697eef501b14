/*
 * Runs the title screen: the constructor picks a layout by screen width, restarts the looping
 * title music, builds the changeStage helper and loads the background and time-bar sprites. run()
 * then loops input, timing and drawing at about 30 ms per pass until a tap or the 5 key starts the
 * exit. The exit happens inside gamePaint: once cs.drawDisBlack reports its fade done,
 * special_close sets sleeping, which ends run(), and sets MainControl.flow to 5. The 1 key adds
 * ten segments to the time bar, which loses one segment each time gameTime reaches a multiple of
 * countTime.
 */
package com.fenvinix.game;

import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MainTitle {
	
	/**
	 * Flow 1 waits for cs.drawAllWhite before switching to flow 2; flow 2 shows the title and
	 * handles input. intSet starts directly in flow 2.
	 */
	private final static short GF_GAMEFLOW1 = 1;
	private final static short GF_GAMEFLOW2 = 2;
	
	/**
	 * Start, end and length in ms of the current loop pass, which sleep() uses to pad each frame.
	 */
	long delayst = 0, delayet = 0, dtime = 0;
	
	private short gameFlow = 0;
	
	/**
	 * Timestamps for the periodic System.gc calls in data().
	 */
	long st = 0, st2 = 0, et = 0, et2 = 0,et3 = 0;
	
	private int bgX,bgY;
	private int pointX, pointY;
	private int releaseX, releaseY;
	private int dragX, dragY;
	/**
	 * Counts passes and wraps back to 0 at 1000.
	 */
	private int pressTimeCount;
	
	private boolean openON;
	private boolean closeON;
	private boolean sleeping;
	
	private Sprite BGSpr;
	private int BGSprX,BGSprY;
	
	private Sprite backTimeBarSpr;
	private int backTimeBarSprX,backTimeBarSprY;
	private Sprite timeBarSpr;
	
	/**
	 * fireKey sets both: the first starts the time bar, the second starts the closing fade.
	 */
	private boolean isTimeStart;
	private boolean goNextStage;
	
	/**
	 * gameTime counts loop passes; barTime is the highest bar segment drawn (59 is full);
	 * countTime is how many passes one segment lasts.
	 */
	private int gameTime;
	private int barTime;
	private int countTime;
	
	changeStage cs;
	
	KeyCodePerformer kcp;
	Graphics g;
	
	public MainTitle(KeyCodePerformer kcp, Graphics g){
		this.kcp = kcp;
		this.g = g;
		g.setClip(0, 0, kcp.getWidth(), kcp.getHeight());
		// Only the 240 layout sets sprite positions; with Screen176, or a width between 177 and
		// 239, the background and bar coordinates stay 0.
		if(KeyCodePerformer.DEFAULT_WIDTH >=240){
			Screen240();
		}
		else if(KeyCodePerformer.DEFAULT_WIDTH <=176){
			Screen176();
		}
		// dataLoad must follow the layout call because the sprite loaders read the positions it
		// set.
		dataLoad();
		intSet();
	}
	
	private void dataLoad(){
		closeBackMusic();//音量Clas的MUSIC
		openBackMusic();
		csLoad();
		BGSprLoad();
		testTimeSprLoad();
	}
	
	private void intSet(){
		barTime = 59;
		countTime = 200;
		gameFlow = GF_GAMEFLOW2;
	}
	
	private void csLoad(){
		cs = new changeStage(kcp,g);
	}
	
	private void BGSprLoad(){
		
		Image mainback_img;
		try {
			mainback_img = Image.createImage("/images/MainBackPic.png");
			BGSpr = new Sprite(mainback_img);
			mainback_img = null;
			System.gc();
		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		
		BGSpr.setPosition(BGSprX, BGSprY);
	}
	
	private void testTimeSprLoad(){
		
		Image mainback_img;
		try {
			mainback_img = Image.createImage("/images/bk_timebar.png");
			backTimeBarSpr = new Sprite(mainback_img);
			
			// the bar image holds 60 stacked frames
			mainback_img = Image.createImage("/images/in_timebar.png");
			timeBarSpr = new Sprite(mainback_img,mainback_img.getWidth(),mainback_img.getHeight()/60);

			mainback_img = null;
			System.gc();
		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		
		backTimeBarSpr.setPosition(backTimeBarSprX, backTimeBarSprY);
		timeBarSpr.setPosition(backTimeBarSprX, backTimeBarSprY);
		
	}
	
	private void timeBarAct(boolean timestart){
		if(!timestart)
			return;
		else{
			backTimeBarSpr.paint(g);
			for(int i = barTime;i > -1;i--){
				timeBarSpr.setFrame(i);
				timeBarSpr.setPosition(backTimeBarSpr.getX()+3, backTimeBarSpr.getY()+backTimeBarSpr.getHeight()-4-timeBarSpr.getHeight()*i);
				timeBarSpr.paint(g);
			}
			// gameTime also counts before the bar starts, so the first drop comes at the next
			// multiple of 200, not 200 passes after the start; at 30 ms a pass a segment lasts
			// about 6 s.
			if(gameTime%countTime == 0)
				barTime--;
		}
		
	}
	
	public void run(){
		// While KeyCodePerformer.isPause is true the loop keeps spinning without updating or
		// drawing.
		while(sleeping == false){
			if(KeyCodePerformer.isPause == false){
				delayst = System.currentTimeMillis();
			//讀取螢幕輸入Data
			pointerWork();
			keyWork();
			
			//資料前進的計算
			data();
			
			//顯示圖層資料
			gamePaint(g);
			
			delayet = System.currentTimeMillis();
			dtime = delayet-delayst;
			
			sleep();
			}
		}
	}
	
	public void sleep(){
		try{
			// Pads the pass to 30 ms: a 12 ms pass sleeps 18 ms, and a pass of 30 ms or more does
			// not sleep.
			if(dtime < 30){
				int sleeptime = (int)(30-(dtime));
				Thread.sleep(sleeptime);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void pointerWork(){
		pointX = KeyCodePerformer.pointPX;
		pointY = KeyCodePerformer.pointPY;
		
		releaseX = KeyCodePerformer.releaseRX;
		releaseY = KeyCodePerformer.releaseRY;
		
		dragX = KeyCodePerformer.dragDX;
		dragY = KeyCodePerformer.dragDY;
		
		pressTimeCount++;
		if(pressTimeCount >= 1000)
			pressTimeCount = 0;
		
		// A press with both coordinates nonzero counts as the fire key; a press at x 0 or y 0 is
		// ignored.
		if(pointX != 0 && pointY != 0)
		{
			fireKey();
			kcp.resetPointKey();
		}
		kcp.resetPointKey();
	}
	
	private void keyWork(){
		switch(kcp.getKeyStates()){
		// Keyboard的任何案件
			case KeyCodePerformer.NUM_1:
				num1Key();
			break;
			case KeyCodePerformer.NUM_5:
				fireKey();
			break;
			
		}
	}
	
	private void fireKey(){
		if(gameFlow == GF_GAMEFLOW2){
			isTimeStart = true;
			goNextStage = true;
		}
			
	}
	private void num1Key(){
		// Adds ten segments without passing the full 59: 55 becomes 59.
		if(gameFlow == GF_GAMEFLOW2)
			barTime = Math.min(barTime + 10, 59);
	}
	
	private void data(){
		st = System.currentTimeMillis();
		gameTime++;
		if(gameFlow == GF_GAMEFLOW1){
			// Both flows run the same schedule: collect if over 60 ms since et, else if over 100
			// ms since et2.
			if(st - et > 60){
				System.gc();
				et = System.currentTimeMillis();
			}
			else if(st - et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}
		}
		else if(gameFlow == GF_GAMEFLOW2){
			if(st - et > 60){
				System.gc();
				et = System.currentTimeMillis();
			}
			else if(st - et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}
		}
	}
	
	public void gamePaint(Graphics g)
    {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, kcp.getWidth(), kcp.getHeight());
		
		if(gameFlow == GF_GAMEFLOW1){
			// drawAllWhite returning true ends the opening and switches to flow 2 through
			// special_open.
			if(cs.drawAllWhite(1))
				openON = true;
			if(openON)
				special_open();
		}
		else if(gameFlow == GF_GAMEFLOW2){
			BGSpr.paint(g);
			timeBarAct(isTimeStart);
			g.setColor(0xff, 0, 0);
			g.drawString(String.valueOf(gameTime), 10, 10, Graphics.TOP | Graphics.LEFT);
			g.drawString(String.valueOf(countTime), 10, 27, Graphics.TOP | Graphics.LEFT);
			g.drawString(String.valueOf(barTime), 10, 44, Graphics.TOP | Graphics.LEFT);
			// Each pass while goNextStage is set advances cs.drawDisBlack; when it returns true,
			// special_close ends the loop.
			if(goNextStage)
				if(cs.drawDisBlack(3,true))
					closeON = true;
			if(closeON)
				special_close();
		}
		
		kcp.flushGraphics();
		
    }
	
	private void special_open() {
		if(gameFlow == GF_GAMEFLOW1){
			gameFlow = GF_GAMEFLOW2;
		}
		openON = false;
	}
	
	private void special_close() {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, kcp.getWidth(), kcp.getHeight());
		if(gameFlow == GF_GAMEFLOW2)
			start();
		closeON = false;
	}
	
	private void closeBackMusic(){//音量Clas的Music
		// Drops the shared player reference before openBackMusic replaces it.
		KeyCodePerformer.mp = null;
	}
	
	private void openBackMusic(){//音量Clas的Music
		
		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_title);
		KeyCodePerformer.mp.setRepeat(true);
		KeyCodePerformer.mp.getPlayer().start();
		
	}
	
	private void start(){
		// Stopping the run loop and setting MainControl.flow to 5 hands control back to
		// MainControl.
		sleeping = true;
		MainControl.flow = 5;
		System.gc();
	}
	
	/**
	 * Places the background at the screen origin and the time bar at an offset of 172, 29 from it.
	 */
	public void Screen240(){
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		BGSprX = bgX;
		BGSprY = bgY;
		backTimeBarSprX = bgX+172;
		backTimeBarSprY = bgY+29;
	}
	
	public void Screen176(){
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
	}
}
