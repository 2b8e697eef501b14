/*
 * Shows a transition screen with a centred image and a vertical version number, then sets
 * MainControl.flow to 8 and stops. run loops one frame at a time: read rotation from kcp, take a
 * pointer press, collect garbage now and then, paint, then sleep out the rest of a 30 ms frame.
 * gameFlow goes from 1 to 2 when cs.drawAllWhite(12) reports done. In flow 2 a press sets
 * goNextStage, and cs.drawDisWhite(12, false) then runs each frame until done, when exit sets
 * sleeping and the loop ends. Press and rotation values are kcp fields shared with the caller.
 */
package com.fenvinix.game;

import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class turnFrame {

	
	private int pointX;
	private int pointY; 
	private int releaseX;
	private int releaseY;
	private int dragX;
	private int dragY;
	private int pressTimeCount;
	
	private int 		bgX, 		bgY;
	private int verSprX,verSprY;
	private int verPointSprX,verPointSprY;
	
	private static final short GF_GAMEFLOW1 				= 1;
	private static final short GF_GAMEFLOW2					= 2;
	
	private int turnSprX,turnSprY;
	private int nextSprX,nextSprY;

	private boolean openON,closeON;
	
	private Sprite turnSpr;
	private Sprite nextSpr;
	private Sprite versionSpr;
	private Sprite verSpr;
	private Sprite verPointSpr;
	
	private boolean 		sleeping;			//控制遊戲迴圈睡眠
	private boolean goNextStage;

	changeStage cs;
	
	private int isScreenChg;
	private int newScreenWidth;
	private int newScreenHeight;
	
	long delayst = 0;
	long delayet = 0;
	long dtime = 0;
	private short gameFlow = 0;
	long st = 0;
	long st2 = 0;
	long et = 0;
	long et2 = 0;
	long et3 = 0;

	private int	versionNum = 114001;
	private int[] versionNumArr = new int[6];
	
	
	
	KeyCodePerformer kcp;
	Graphics g;


	public turnFrame(KeyCodePerformer kcp , Graphics g){
		this.kcp = kcp;//設定物件的旗標
		this.g = g;
		// Drawing uses a fixed 480 by 800 canvas; the centring and fills below use the same
		// numbers.
		g.setClip(0 , 0 , 480 , 800);
		
		// The layout must be set before dataLoad, because verSprLoad and nextSprLoad position
		// their sprites from verSprX and nextSprX. Widths from 177 to 239 match neither branch and
		// leave all offsets 0; Screen176 sets only bgX and bgY.
		if(kcp.DEFAULT_WIDTH >= 240)
			Screen240();	
		else if(kcp.DEFAULT_WIDTH <= 176)
			Screen176();
		
		dataLoad();
		intSet();
		MainActivity.onkcp = true;
	}

	/*負責讀取資料的函式*/
	private void dataLoad() {

		csLoad();
		
		turnSprLoad();
		
		nextSprLoad();
		
		versionSprLoad();
		
		verSprLoad();
		
		verPointSprLoad();
	}
	
	/*物件的初始值全部放在這邊*/
	private void intSet() {
		gameFlow = GF_GAMEFLOW1;
	}

	/*載入版本號小數點的圖片*/
	private void verPointSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/point.png");
			verPointSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException e) {
		}
	}
	
	/*載入版本標示的圖片*/
	private void verSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/ver.png");
			verSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException e) {
		}
		verSpr.setPosition(verSprX,verSprY);
	}

	

	
	/*載入版本號數字的圖片,共10格*/
	private void versionSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/map_number.png");
			// The strip is cut into ten frames stacked vertically, one per digit, so frame n shows
			// digit n.
			versionSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);
		} catch (IOException e) {
		}
		
	}
	
	private void versionSprPaint(){
		
		// Splits versionNum into six decimal digits, most significant first: 114001 gives 1, 1, 4,
		// 0, 0, 1. The first digit must stay below 10, since versionSpr has only ten frames.
		versionNumArr[0] = (versionNum / 100000);
		versionNumArr[1] = (versionNum % 100000 / 10000);
		versionNumArr[2] = (versionNum % 100000 % 10000 / 1000);
		versionNumArr[3] = (versionNum % 100000 % 10000 % 1000 / 100);
		versionNumArr[4] = (versionNum % 100000 % 10000 % 1000 % 100 / 10);
		versionNumArr[5] = (versionNum % 100000 % 10000 % 1000 % 100 % 10);
		
		versionSpr.setFrame(versionNumArr[0]);
		versionSpr.setPosition(bgX + 0, bgY + 30);
		versionSpr.paint(g);
		
		versionSpr.setFrame(versionNumArr[1]);
		versionSpr.setPosition(bgX + 0, bgY + 50);
		versionSpr.paint(g);
		
		// Digits go down a column 20 pixels apart, with a point image after the second and fourth
		// digits, so the value reads as three pairs.
		verPointSpr.setPosition(bgX + (-3), bgY + 65);
		verPointSpr.paint(g);
		
		versionSpr.setFrame(versionNumArr[2]);
		versionSpr.setPosition(bgX + 0, bgY + 70);
		versionSpr.paint(g);
		
		versionSpr.setFrame(versionNumArr[3]);
		versionSpr.setPosition(bgX + 0, bgY + 90);
		versionSpr.paint(g);
		
		verPointSpr.setPosition(bgX + (-3), bgY + 105);
		verPointSpr.paint(g);
		
		versionSpr.setFrame(versionNumArr[4]);
		versionSpr.setPosition(bgX + 0, bgY + 110);
		versionSpr.paint(g);
		
		versionSpr.setFrame(versionNumArr[5]);
		versionSpr.setPosition(bgX + 0, bgY + 130);
		versionSpr.paint(g);
	}
	
	
	private void turnSprLoad() {

		try {
			Image turn_img = Image.createImage("/images/turn.png");
			turnSpr = new Sprite(turn_img);
			System.gc();

		} catch (IOException e) {
			System.err.println("Failed loading images!");

		} catch (Exception e) {//全部的exception
			System.err.println("Failed loading images!");
		}
		// Centred on the 480 by 800 canvas: an image 200 wide lands at x = 140.
		turnSpr.setPosition((480-turnSpr.getWidth())/2,(800-turnSpr.getHeight())/2);
	}

	private void nextSprLoad() {
		/*係保留之圖層*/
		try {
			Image next_img = Image.createImage("/images/next.png");
			nextSpr = new Sprite(next_img);
			System.gc();

		} catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		nextSpr.setPosition(nextSprX,nextSprY);
	}

	private void detScreenChg() {
		/*辨別是否需要轉換視角*/
		isScreenChg = kcp.isScreenChg;
		// An isScreenChg of 2 rotates turnSpr by 270 degrees and 1 clears the transform; any other
		// value keeps the last one.
		newScreenWidth = kcp.newScreenWidth;
		newScreenHeight = kcp.newScreenHeight;
		
		/*翻轉畫面*/
		if(isScreenChg == 2)
			turnSpr.setTransform(Sprite.TRANS_ROT270);
		else if(isScreenChg == 1)
			turnSpr.setTransform(Sprite.TRANS_NONE);
	}

	private void csLoad() {
		/*載入轉場畫面*/
		cs = new changeStage(kcp,g);
	}

	 public void run() {
		 /*迴圈開始*/
		    while (sleeping == false){
		    	// Loops until exit sets sleeping; dtime measures only one frame's work, for sleep
		    	// to use.
		    	delayst = System.currentTimeMillis();
		    	/*偵測視角*/
		    	detScreenChg();
		    	
		    	pointerWork();
		    	
		    	data();
		    
		    	gamePaint(g);

		        /*更新計數器*/
		    	delayet = System.currentTimeMillis();//Updates the performance counter
		        dtime = delayet - delayst;
		        
		        /*維持遊戲生命週期*/
		        sleep();
		    }
	    }
	 /*遊戲迴圈,維持畫面頻率用*/
		public void sleep()
		{
			try{
				// Pads each frame to 30 ms: work of 12 ms sleeps 18 ms, and work of 30 ms or more
				// does not sleep.
				if(dtime < 30){
					int sleeptime = (int) (30 - dtime);
					Thread.sleep(sleeptime);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	 
	 /*轉場的特效函式*/
		 private void special_open(){
		 		if(gameFlow == GF_GAMEFLOW1)				
		 			gameFlow = GF_GAMEFLOW2;		    				     		    	
		 	openON = false;
		 }
		 
		 /*轉場的特效函式*/
		 private void special_close(){
			 	g.setColor(255,255,255);
			 	g.fillRect(0, 0, 480, 800);
			 	
			 	if(gameFlow == GF_GAMEFLOW2)
			 		exit(); 
			 closeON = false;		 	 		    				     		    	
		}
		 
		 private void pointerWork() {
				/*確認點擊數值,並歸零*/
				pointX = kcp.pointPX;
				pointY = kcp.pointPY;
				releaseX = kcp.releaseRX;
				releaseY = kcp.releaseRY;
				dragX = kcp.dragDX;
				dragY = kcp.dragDY;
				
				/*倒數迴圈*/
				pressTimeCount ++;
				// pressTimeCount only counts frames, wrapping from 999 back to 0.
				if(pressTimeCount >= 1000)
					pressTimeCount = 0;
				
				/*判定指標點為有效點,判定指標點應為非OFF_KEY的點*/
				if(pointX != 0 && pointY != 0){		
					// Reached only when both press coordinates are nonzero, so a press at x 0 or y
					// 0 is ignored.
					anyKey();
					kcp.resetPointKey();
				}
				// Clearing kcp's press values every frame stops one press from being handled again
				// in later frames.
				kcp.resetPointKey();
			}
		 
		 private void keyWork() {
				// Each listed key acts like a screen press; any other key state does nothing.
				switch(kcp.getKeyStates()){
				case KeyCodePerformer.RIGHT_SOFT 	:anyKey();
					break;
				case KeyCodePerformer.LEFT_SOFT 	:anyKey();
					break;			
				case KeyCodePerformer.FIRE_PRESSED 	:anyKey();
					break;
				case KeyCodePerformer.RIGHT_PRESSED 	:anyKey();
					break;
				case KeyCodePerformer.LEFT_PRESSED	:anyKey();
					break;
				case KeyCodePerformer.DOWN_PRESSED 	:anyKey();
					break;
				case KeyCodePerformer.UP_PRESSED 	:anyKey();
					break;
				case KeyCodePerformer.NUM_STAR 	:anyKey();
					break;	
					
				case KeyCodePerformer.NUM_1 	:anyKey();
					break;		
				case KeyCodePerformer.NUM_2 	:anyKey();
					break;
				case KeyCodePerformer.NUM_3 	:anyKey();
					break;
				case KeyCodePerformer.NUM_5 	:anyKey();
					break;
				case KeyCodePerformer.NUM_8 	:anyKey();
					break;	
					
				default :
					break;
				}
			}
			
			
			/*當點擊任意鍵時執行此函式,此部分負責點擊後的反應*/
			private void anyKey(){		
			
				// Presses in flow 1 are dropped, so the screen cannot be skipped before the first
				// transition completes.
				if(gameFlow == GF_GAMEFLOW2){
					goNextStage = true;
				}
				
			}
			
			/*定時回收記憶體*/
			private void data() {
		
				st = System.currentTimeMillis();					
				
				if(gameFlow == GF_GAMEFLOW1){
					// Collects garbage when more than 60 ms have passed since et, or else more
					// than 100 ms since et2. et starts at 0, so the first call always collects.
					if(st - et > 60){
						System.gc();
		        		et = System.currentTimeMillis();
		        	}else if(st - et2 > 100){
		        		System.gc();
		        		et2 = System.currentTimeMillis();
		        	}
					
				}else if(gameFlow == GF_GAMEFLOW2){
					if(st - et > 60){
						System.gc();
		        		et = System.currentTimeMillis();
		        	}else if(st - et2 > 100){
		        		System.gc();
		        		et2 = System.currentTimeMillis();
		        	}
				}
				
			}
						
		 public void gamePaint(Graphics g) {// 主要的繪圖函式
		    	

				if (g != null) {
					/*填上邊框底色*/
					g.setColor(255,	255, 255);
					
					try{
						g.fillRect(0 , 0 , 480 , 800);
					}
					catch(Exception e){
						 	

					}
					 			
					if(gameFlow == GF_GAMEFLOW1){
						turnSpr.paint(g);
						versionSprPaint();
						verSpr.paint(g);
						
						// drawAllWhite is stepped once per frame; when it returns true,
						// special_open moves to flow 2 in the same frame.
						if(cs.drawAllWhite(12))
							openON = true;
						
						 if(openON) special_open();
						
						
					}else if(gameFlow == GF_GAMEFLOW2){
						turnSpr.paint(g);
						versionSprPaint();
						verSpr.paint(g);
						
						// drawDisWhite advances only after a press; once it returns true,
						// special_close fills white and calls exit.
						if(goNextStage)
							if(cs.drawDisWhite(12, false))
								closeON = true;
						
						if(closeON) special_close();
					}
									
					// The frame becomes visible only with this flush, after all drawing above.
					kcp.flushGraphics();
				 	 }	    					
		 }
		 
		 private void exit(){
			 
			 	// Setting sleeping ends run after the current frame's sleep.
			 	sleeping = true;
				MainControl.flow = 8;
				
				System.gc();
		 }
		 
		 
		public void Screen240(){	
			bgX = kcp.screenX;
			bgY = kcp.screenY;
			
			turnSprX = bgX + 0;
			turnSprY = bgY + 0;
			
			nextSprX = bgX + 0;
			nextSprY = bgY + 579;
			
			verSprX = bgX + 0;
			verSprY = bgY + 486;
			
		}
				
		public void Screen176(){
			bgX = kcp.screenX;
			bgY = kcp.screenY;
		}
				
			
}
