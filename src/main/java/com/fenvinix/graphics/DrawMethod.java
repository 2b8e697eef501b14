package com.fenvinix.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class DrawMethod {
	/**
	 * Index 0-9 gives the digit character, index 10 the minus sign.
	 */
	static String snumber="0123456789-";
	/**
	 * Panel with a solid 3px bottom strip; inner outlines shrink to end above it.
	 */
	public static void drawImageRect(Graphics g,int backcolor, int x, int y, int w, int h) {
		g.setColor(backcolor);
		g.fillRoundRect(x,y, w, h, 5,5);
		g.setColor(0x2a,0x61,0x88);
		g.drawRoundRect(x, y, w, h, 5, 5);
		g.fillRect(x, y+h-3, w, 3);
		g.setColor(0x88,0xac,0xc2);
		g.drawRoundRect(x+1, y+1, w-2, h-4, 5, 5);
		g.drawRoundRect(x+2, y+2, w-4, h-6, 5, 5);
	}

	//背景色の描画
	public static void drawAllScreen (Graphics g,int[]rgb,int color)
	{
		// Refill only when needed; the row buffer is reused for every line.
		fillRGBColor(rgb,color);	
		for	(int	i=0;i<g.getClipHeight();++i)	
		{
			// Rows span the clip, so rgb must be at least clipWidth long; alpha is blended.
			g.drawRGB(rgb,0,rgb.length,g.getClipX(),i+g.getClipY(),g.getClipWidth(),1,true);
		}
	}
	public static void fillRGBColor (int[]rgb,int color)
	{
		// Checks only rgb[0], so the buffer must only ever be filled whole by this method.
		if (rgb[0]!=color)
		{
			for (int i=rgb.length-1;i>=0;--i)
			{
				rgb[i]=color;	
			}
		}
	}

	public static void drawNumber(Graphics g,int number,int x,int y)
	{
		int moneycount=0;
		for(int re=Math.abs(number);re>0;)
		{
			int re1=re%10;
			re=(re-re1)/10;
			moneycount++;
		}
		// Digits are drawn right to left; for 345 or -345, x moves by 32 so the hundreds digit
		// lands at the given x (the minus sign goes left of it); 0 is one digit at x.
		x=x+16*Math.max(moneycount-1,0);
		if(number==0)
			g.drawChar(snumber.charAt(0), x,y, 0);
		boolean isMinusNumber=false;
		if(number<0){isMinusNumber=true;}
		number=Math.abs(number);
		int i=0;
		for(int re=number;re>0;i++)
		{
			int re1=re%10;
			g.drawChar(snumber.charAt(re1), x-16*i,y, 0);
			re=(re-re1)/10;
		}
		if(isMinusNumber)
			g.drawChar(snumber.charAt(10), x-16*i,y, 0);
	}
	/**
	 * x is the rightmost digit; frames 0-9 must be the digit images.
	 */
	public static void drawNumber(Graphics g,Sprite number_money,int number,int x,int y)
	{
		number_money.setPosition(x, y);
		if(number==0)
		{
			number_money.setFrame(0);
			number_money.paint(g);
		}	
		for(int re=number;re>0;)
		{
			int re1=re%10;
			number_money.setFrame(re1);
			number_money.paint(g);
			number_money.move(-number_money.getWidth(),0);
			re=(re-re1)/10;
		}	
	}
	public static void drawLeftNumber(Graphics g,Sprite number_money,int number,int x,int y)
	{
		int moneycount=0;
		for(int re=number;re>0;)
		{
			int re1=re%10;
			re=(re-re1)/10;
			moneycount++;
		}
		// Shifts so the leftmost digit lands at x; width 10 and 345 give x+20, and 0 gives x.
		x=x+number_money.getWidth()*Math.max(moneycount-1,0);
		DrawMethod.drawNumber(g, number_money, number, x, y);
	}
	public static void drawGradient(Graphics g,int r1,int g1,int b1, int r2, int g2, int b2,int x, int y, int w, int h){
		int dr,dg,db;
		for(int i=0;i<h;++i){
			// Uses i+1 so the last line is exactly the end colour; r 0 to 100 over h=4 gives 25,
			// 50, 75, 100.
			dr=(r1+(r2-r1)*(i+1)/h);
			dg=(g1+(g2-g1)*(i+1)/h);
			db=(b1+(b2-b1)*(i+1)/h);
			g.setColor(dr,dg,db);
			g.drawLine(x,y+i , x+w, y+i);
		}
	}
}
