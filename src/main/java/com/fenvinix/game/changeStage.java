/*
 * Draws full-screen black or white fades over a 480 by 800 area, plus a blocking loading
 * animation. The constructor keeps the canvas and Graphics and builds two 33-step alpha ramps.
 * Each drawAll or drawDis call paints one overlay from a ramp, moves its own counter by speed, and
 * returns true once the ramp is used up, resetting that counter for the next fade. The four
 * counters are independent, so a fade advances only through repeated calls to the same method.
 * drawDisBlack and drawDisWhite can end by running LoadingSprAct, which draws and flushes its own
 * frames on kcp as the GameCanvas.
 */
package com.fenvinix.game;

import com.fenvinix.title.KeyCodePerformer;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class changeStage {
	
	private boolean        sleeping;

	/**
	 * Each array is one column of 800 pixels that the drawAllScreen methods stamp across 480
	 * columns, so its length must match the 800-pixel height given to drawRGB.
	 */
	int[] rgb_B = new int[800];
	int[] rgb_W = new int[800];
	
	KeyCodePerformer kcp;
	Graphics g;
	

	private int whiteNum[];
	private int whiteCountTotal;
	private int whiteCount ;
	private int blackNum[];
	private int blackCountTotal;
	private int blackCount;
	
	
	public changeStage(KeyCodePerformer k,Graphics g){
		this.kcp = k;
		this.g = g;
		
		// Alpha rises from 0x00 by 0x08 per entry to 0xf8, then ends at 0xff, over white; with 33
		// entries, index 32 is opaque and index 0 is transparent.
		int wn[] =  
		{ 0x00ffffff, 0x08ffffff, 0x10ffffff, 0x18ffffff,
		  0x20ffffff, 0x28ffffff, 0x30ffffff, 0x38ffffff,
		  0x40ffffff, 0x48ffffff, 0x50ffffff, 0x58ffffff,
		  0x60ffffff, 0x68ffffff, 0x70ffffff, 0x78ffffff,
		  0x80ffffff, 0x88ffffff, 0x90ffffff, 0x98ffffff,
		  0xa0ffffff, 0xa8ffffff, 0xb0ffffff, 0xb8ffffff, 
		  0xc0ffffff, 0xc8ffffff, 0xd0ffffff, 0xd8ffffff, 
		  0xe0ffffff, 0xe8ffffff, 0xf0ffffff, 0xf8ffffff, 0xffffffff };
		this.whiteNum = wn;
		// The counter starts at the last index, 32, because drawAllWhite counts down.
		this.whiteCountTotal = whiteNum.length - 1;
		this.whiteCount = 0;
		
		// This is the same 33-step alpha ramp as the white one, over black RGB.
		int bn[] = {0x00000000,0x08000000,0x10000000,0x18000000,0x20000000,
				    0x28000000,0x30000000,0x38000000,0x40000000,0x48000000,
				    0x50000000,0x58000000,0x60000000,0x68000000,0x70000000,
				    0x78000000,0x80000000,0x88000000,0x90000000,0x98000000,
				    0xa0000000,0xa8000000,0xb0000000,0xb8000000,0xc0000000,
				    0xc8000000,0xd0000000,0xd8000000,0xe0000000,0xe8000000,
				    0xf0000000,0xf8000000,0xff000000};
		this.blackNum = bn;
		this.blackCountTotal = blackNum.length - 1;
		this.blackCount = 0;
	}
	
	/**
	 * Counts down from opaque. With speed 4 it draws indices 32, 28, ... 4 over eight calls; on
	 * the ninth the counter is 0, not above 1, so it returns true and resets to 32. Indices 1 and
	 * 0 are never drawn, and speed must be positive for the fade to end.
	 */
	public boolean drawAllBlack(int speed)
	{
		boolean isEnd = false;
		if(blackCountTotal > 1){
			fillRGBColorB(rgb_B,blackNum[(blackCountTotal)] );
			drawAllScreenB(0,0,g,rgb_B);
			blackCountTotal -= speed;
		}else{
			isEnd = true;
			blackCountTotal = blackNum.length - 1;
		}
		return isEnd;
	}
	
	/**
	 * Counts up toward opaque. With speed 3 it draws indices 0, 3, ... 30 over eleven calls; at 33
	 * it returns true, resets to 0 and, if isloading, runs LoadingSprAct before returning. Index
	 * 32 itself is never drawn.
	 */
	public boolean drawDisBlack(int speed,boolean isloading)
	{
		boolean isEnd = false;
		if(blackCount < blackNum.length -1 ){
			fillRGBColorB(rgb_B,blackNum[(blackCount)] );
			drawAllScreenB(0,0,g,rgb_B);
			blackCount  += speed;
		}else{
			isEnd = true;
			blackCount = 0;
			if(isloading)
			LoadingSprAct( kcp,g);
		}
		return isEnd;
	}
	
	/**
	 * Same countdown as drawAllBlack, over the white ramp with its own counter.
	 */
	public boolean drawAllWhite(int speed)
	{
		boolean isEnd = false;
		if(whiteCountTotal > 1){
			fillRGBColorW(rgb_W,whiteNum[(whiteCountTotal)] );
			drawAllScreenW(0,0,g,rgb_W);
			whiteCountTotal -= speed;
		}else{
			isEnd = true;
			whiteCountTotal = whiteNum.length - 1;
		}
		return isEnd;
	}
	
	/**
	 * Same count-up as drawDisBlack, over the white ramp with its own counter.
	 */
	public boolean drawDisWhite(int speed ,boolean isloading)
	{
		boolean isEnd = false;
		if(whiteCount < whiteNum.length -1 ){
			fillRGBColorW(rgb_W,whiteNum[(whiteCount)] );
			drawAllScreenW(0,0,g,rgb_W);
			whiteCount  += speed;
		}else{
			isEnd = true;
			whiteCount = 0;
			if(isloading)
				LoadingSprAct( kcp,g);
		}
		return isEnd;
	}
	
	
	/**
	 * Each of the 480 calls draws a column 1 pixel wide and 800 tall with a scan length of 1, so
	 * every row takes the next array entry. With processAlpha true, the colour is blended over
	 * what is already on screen.
	 */
	public void drawAllScreenB(int x, int y, Graphics g, int[] rgb_B) {
	    for(int i=0;i<480;i++){
	    	g.drawRGB(rgb_B, 0, 1, x+i , y, 1, 800,true);
	    }
	 }
	
	
	public void drawAllScreenW(int x, int y, Graphics g, int[] rgb_W) {
	    for(int i=0;i<480;i++){
	    	g.drawRGB(rgb_W, 0, 1, x+i , y, 1, 800,true);
	    }
	 }
	/**
	 * The array is uniform after a fill, so checking element 0 is enough to skip all 800 writes
	 * when the colour is unchanged; the zero-filled new array already matches blackNum[0].
	 */
	public void fillRGBColorB(int[] rgb_B,  int Color) {
		if(rgb_B[0] != Color){
			for (int i = rgb_B.length-1; i>=0; i--)
				rgb_B[i] = Color;
			
		}
	}
	
	public void fillRGBColorW(int[] rgb_W,  int Color) {
		if(rgb_W[0] != Color){
			for (int i = rgb_W.length-1; i>=0; i--)
				rgb_W[i] = Color;
			
		}
	}
	
	
	/**
	 * Blocks for about 2.4 seconds: it loads every image, picks one of three duck layouts at
	 * random, then draws eight frames 300 ms apart and pushes each one with gc.flushGraphics.
	 */
	public static void LoadingSprAct(GameCanvas gc, Graphics g){
		
		int bgX = 0;
		int bgY = 0;
		Sprite BGSpr = null;
		Random RM = new Random();
		Sprite gameTipSpr = null;
		Sprite bigDuckSpr = null;
		Sprite smallDuckSpr = null;
		Sprite warnCardSpr = null;
		// With a width of 240 or more, every sprite is offset by KeyCodePerformer.screenX and
		// screenY; otherwise sprites are placed from 0,0.
		if(KeyCodePerformer.DEFAULT_WIDTH>= 240){
			bgX = KeyCodePerformer.screenX;
			bgY = KeyCodePerformer.screenY;
			int centerX = bgX + 319;
			int centerY = bgY + 12;
		}else{
			int centerX = KeyCodePerformer.DEFAULT_WIDTH;
		}
		
		try {
			Image stage_img = Image.createImage("/images/sys_loading.png");
			// The sheet is cut into three equal-width frames, and nextFrame steps through them
			// once per loop pass.
			BGSpr = new Sprite(stage_img, stage_img.getWidth()/3,
					stage_img.getHeight());
			stage_img = null;
			System.gc();
		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		
		try {
			Image temp_img = Image.createImage("/images/loading_tip.png");
			// The sheet holds six frames; tempB picks one, and it stays the same for all eight
			// passes.
			gameTipSpr = new Sprite(temp_img, temp_img.getWidth()/6,
					temp_img.getHeight());
			temp_img = null;
			System.gc();
		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		
		// tempC is 1, 2 or 3. Layout 1 moves the ducks at random, layout 2 moves both up, and
		// layout 3 uses layout 2's sheets flipped and moves both down.
		int tempC = RM.nextInt(3)+1;
		if(tempC == 1){
			try {
				Image temp_img = Image.createImage("/images/loading/loading1.png");
				bigDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/4);
				temp_img = null;
				System.gc();
				bigDuckSpr.setPosition(bgX + 24,bgY + 690);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			try {
				Image temp_img = Image.createImage("/images/loading/loading2.png");
				smallDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/4);
				temp_img = null;
				System.gc();
				smallDuckSpr.setPosition(bgX + 24,bgY + 730);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			try {
				Image temp_img = Image.createImage("/images/loading/warncard.png");
				warnCardSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				temp_img = null;
				System.gc();
				warnCardSpr.setPosition(bgX + 34,bgY + 730);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
		}else if(tempC==2){
			try {
				Image temp_img = Image.createImage("/images/loading/loading3.png");
				bigDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/8);
				temp_img = null;
				System.gc();
				bigDuckSpr.setPosition(bgX + 24,bgY + 711);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			
			try {
				Image temp_img = Image.createImage("/images/loading/loading4.png");
				smallDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/4);
				temp_img = null;
				System.gc();
				smallDuckSpr.setPosition(bgX + 24,bgY + 743);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			try {
				Image temp_img = Image.createImage("/images/loading/warncard.png");
				warnCardSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				temp_img = null;
				System.gc();
				warnCardSpr.setPosition(bgX + 34,bgY + 711);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
		}else if(tempC==3){
			try {
				Image temp_img = Image.createImage("/images/loading/loading3.png");
				bigDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/8);
				temp_img = null;
				System.gc();
				// TRANS_MIRROR_ROT180 mirrors the frame and rotates it 180 degrees, which turns it
				// upside down.
				bigDuckSpr.setTransform(Sprite.TRANS_MIRROR_ROT180);
				bigDuckSpr.setPosition(bgX + 24,bgY + 637);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			
			try {
				Image temp_img = Image.createImage("/images/loading/loading4.png");
				smallDuckSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight()/4);
				temp_img = null;
				System.gc();
				smallDuckSpr.setTransform(Sprite.TRANS_MIRROR_ROT180);
				smallDuckSpr.setPosition(bgX + 24,bgY + 669);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
			try {
				Image temp_img = Image.createImage("/images/loading/warncard.png");
				warnCardSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				temp_img = null;
				System.gc();
				warnCardSpr.setPosition(bgX + 34,bgY + 741);
			} catch (IOException e) {
				System.err.println("Failed loading images!");
			}
		}
		
		
		
		BGSpr.setPosition(bgX + 0,bgY + 625);
		// Centres the tip vertically on the 800-pixel height: a frame 200 pixels tall lands at y
		// 300.
		gameTipSpr.setPosition(430, (800 - gameTipSpr.getHeight())/2);
		
		int tempA = RM.nextInt(2);
		int tempB = RM.nextInt(6);
		
		// Each pass clears the 480 by 800 area to black and repaints every sprite, because nothing
		// from the previous frame is kept.
		for (int i = 0; i < 8 ; i++) {
			g.setColor(0x000000);
			g.fillRect(0, 0, 480, 800);
			BGSpr.nextFrame();
			BGSpr.paint(g);
			warnCardSpr.paint(g);
			if( tempC != 0){
				if(tempC  ==2){
					// Eight passes at 5 pixels move the pair 40 pixels up in total.
					bigDuckSpr.move(0,-5);
					smallDuckSpr.move(0,-5);
					
				}else if(tempC	== 1){
					// Picks one of four moves per pass: both up, both down, or the two ducks
					// moving 5 pixels in opposite directions.
					int tempc2 = RM.nextInt(4);
					if(tempc2 == 0){
						bigDuckSpr.move(0,-5);
						smallDuckSpr.move(0,-5);
					}else if(tempc2 == 1){
						bigDuckSpr.move(0,5);
						smallDuckSpr.move(0,5);
					}else if(tempc2 == 2){
						bigDuckSpr.move(0,-5);
						smallDuckSpr.move(0,5);
					}else if(tempc2 == 3){
						bigDuckSpr.move(0,5);
						smallDuckSpr.move(0,-5);
					}
					
				}else if(tempC  ==3){
					bigDuckSpr.move(0,5);
					smallDuckSpr.move(0,5);
					
				}	
				bigDuckSpr.nextFrame();
				bigDuckSpr.paint(g);
				smallDuckSpr.nextFrame();
				smallDuckSpr.paint(g);
			}
			gameTipSpr.setFrame(tempB);
			gameTipSpr.paint(g);
			gc.flushGraphics();
			try {
				Thread.sleep(300);
			} catch (Exception ex) {
			}
			
		}
	}
	
	
	
	
	
}
