/*
 * Static drawing helpers for the MIDP Graphics and GameCanvas layer: solid fills made from a
 * reusable int[] pixel row, vertical colour gradients, sprite digits, and blocking screen
 * transitions. drawAllScreen uses fillRGBColor to refill the shared row only when the colour
 * changes, then blits it line by line. toFadeOut and toFadeIn call it once per frame, flush the
 * canvas and sleep 30 ms, and toFadeOut then runs LoadingSprAct's eight-frame loading animation,
 * so each transition holds the calling thread until it ends.
 */
package com.fenvinix.title;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

//繪圖方法集合
public class DrawMethod {

	//全螢幕填色
	public static void drawAllScreen(Graphics g, int[] rgb, int color) {

		// rgb must hold at least one clip-width row, because each drawRGB call below reads
		// getClipWidth entries with scanlength rgb.length.
		fillRGBColor(rgb, color);
		//開始刷畫面
		for (int i = 0; i < g.getClipHeight(); i++) {
			// processAlpha is true, so the top byte of color decides how much of what is already
			// drawn shows through, which is what makes the fades work.
			g.drawRGB(rgb, 0, rgb.length, 0, i, g.getClipWidth(), 1, true);
		}
	}

	//填色
	public static void fillRGBColor(int[] rgb, int color) {

		//圖層不同階段填滿顏色
		if (rgb[0] != color) {
			// Only rgb[0] is compared, so the buffer is expected to hold one colour throughout; an
			// unchanged colour skips the refill.
			for (int j = rgb.length - 1; j >= 0; j--) {
				rgb[j] = color;
			}
		}
	}

	/**************************************************************************************************
	 * __color1入口色 * __color2出口色 * __x,y,__w,__h 範圍 *
	 **************************************************************************************************/
	public static void drawBackground(Graphics g, int __r, int __g, int __b,
			int __r2, int __g2, int __b2, int __x, int __y, int __w, int __h) {
		int l_maxHeight = __h;
		// Per-row steps are kept in thousandths to stay in integers: red from 0 to 255 over __h
		// 100 gives 2550, so row 50 gets 50*2550/1000 = 127. __h must be nonzero.
		int l_tempR = ((__r2 - __r) * 1000) / l_maxHeight;
		int l_tempG = ((__g2 - __g) * 1000) / l_maxHeight;
		int l_tempB = ((__b2 - __b) * 1000) / l_maxHeight;

		for (int i = 0; i < l_maxHeight; i++) {
			int l_nextR = ((i * l_tempR) / 1000 + __r) & 0xFF;
			int l_nextG = ((i * l_tempG) / 1000 + __g) & 0xFF;
			int l_nextB = ((i * l_tempB) / 1000 + __b) & 0xFF;
			g.setColor((l_nextR << 16) | (l_nextG << 8) | (l_nextB));
			g.fillRect(0, i + __y, __w, 1);
		}
	}

	//畫數字
	public static void drawNumber(Graphics g, Sprite number_money, int number, int x, int y) {
		drawNumber(g, number_money, number, x, y, number_money.getWidth());
	}

	//畫數字2
	public static void drawNumber(Graphics g, Sprite number_money, int number, int x, int y, int width) {
		
		// Digits are drawn right to left, with frame d for digit d: 305 with width 10 puts 5 at x,
		// 0 at x-10 and 3 at x-20. Zero needs the case below because the loop never runs for it,
		// and negative numbers draw nothing.
		number_money.setPosition(x, y);
		
		if(number==0){
			
			number_money.setFrame(0);
			number_money.paint(g);
		}
		
		int tempIndex=1;
		while (number > 0) {
			int temp = number % 10;
			number_money.setFrame(temp);
			number_money.paint(g);
			number_money.setPosition(x - width * tempIndex, y);
			number = (number - temp) / 10;
			tempIndex++;
		}
	}
	
	
	//淡出
	public static void toFadeOut(GameCanvas gc, Graphics g, int[] rgb, int waitframe) {
		
		try{
			int color=0x00000000;
			// Black whose alpha climbs by 0xff/waitframe, e.g. waitframe 5 gives 0, 51, 102, 153,
			// 204; sign extension from >>24 past 0x7F is discarded again by <<24.
			for(int i=0;i<waitframe;i++){
				
				DrawMethod.drawAllScreen(g, rgb, color);
    			gc.flushGraphics();
    			Thread.sleep(30);
    			color=color>>24;
    			color+=0xff/waitframe;
    			color=color<<24;
			}

			LoadingSprAct(gc, g);
    		
		}catch(Exception ie){}
	}
	
	//Loading動畫
	public static void LoadingSprAct(GameCanvas gc, Graphics g) {

		Sprite BGSpr = null;
		int bgX = 0;
		int bgY = 0;
		
		//因應尺寸進行X，Y座標換算
    	if (KeyCodePerformer.DEFAULT_WIDTH == 240) {

    		bgX=KeyCodePerformer.screenX;
    		bgY=KeyCodePerformer.screenY;
    		
    	} else if (KeyCodePerformer.DEFAULT_WIDTH != 480) {
    	}
		
		//搭載Loading動畫Sprite
		try{
			Image stage_img=Image.createImage("/images/Loading.png");
			BGSpr=new Sprite(stage_img, stage_img.getWidth()/3, stage_img.getHeight());
			System.gc();
		}catch (IOException e) {
			System.err.println("Failed loading images!");
		}
		
		BGSpr.setPosition(bgX+120,bgY+248);
		
		for(int i=0;i<8;i++){

			g.setColor(0,0,0);
			g.fillRect(0, 0, 480, 800);
			
			BGSpr.nextFrame();
			BGSpr.paint(g);
			gc.flushGraphics();

			try{Thread.sleep(300);}catch(Exception e){}
		}
	}

	//淡入
	public static void toFadeIn(GameCanvas gc, Graphics g, DrawInterFace dif, int[] rgb, int waitframe) {
		
    	//進入遊戲畫面

		try{
			int color=0xffffffff;
			System.out.println("waitframe: "+waitframe);
			for(int i=0;i<waitframe;i++){

				System.out.println("Fix bug5");
				dif.gamePaint(g);
				
				System.out.println("Fix bug1");
				DrawMethod.drawAllScreen(g, rgb, color);
    			System.out.println("Fix bug2");
    			
    			gc.flushGraphics();
    			System.out.println("Fix bug3");
    			
    			Thread.sleep(30);

    			System.out.println("Fix bug4");
    			
    			// Alpha of the white overlay falls by 0xff/waitframe over a freshly painted dif
    			// frame: waitframe 5 gives 255, 204, 153, 102, 51; the OR restores the white RGB.
    			color=color>>24;
    			color-=0xff/waitframe;
    			color=color<<24|0x00ffffff;
			}
		}catch(Exception ie){}
	}
}
