/*
 * Draws a text label: a filled, outlined box with the message laid out character by character in a
 * grid, and an icon at the box's top-left corner when one is set. The constructor sizes the box
 * from the message and centres it in the graphics clip. The setters can then move, resize or
 * recolour it before draw paints it with the stored Graphics.
 */
package com.fenvinix.userinterface;

import com.fenvinix.core.CommonFunction;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Label {
	int x;
	int y;
	int w;
	int h;
	int backgroundcolor;
	int textcolor=0xffffff;
	int rectcolor=0xff;
	String message; 
	Image icon; 
	byte recttype;
	Graphics g;
	public Label(Graphics g,String message){
		this.message=message;
		this.g=g;
		// Example: font width 12 and a 5-character message give w=68 and h=16, and a 240x320 clip
		// then centres the box at x=86, y=152.
		w=CommonFunction.getFontWidth(g)*message.length()+8;
		h=CommonFunction.getFontWidth(g)+4;
		int sw=g.getClipWidth();
		int sh=g.getClipHeight();
		x=(sw-w)/2;
		y=(sh-h)/2;
		recttype=1;
	}
	public Label(Graphics g,Sprite icon){
		
	}
	public void setImage(){
		
	}

	
	public void setPosition(int x,int y){
		this.x=x;
		this.y=y;
	}
	public void setSize(int w,int h){
		this.w=w;
		this.h=h;
	}
	public void setBackColor(int color){
		backgroundcolor=color;
	}
	public void setForeColor(int color){
		textcolor=color;
	}
	public void drawRect(){
		// recttype 1 gives square corners and 2 gives rounded corners with arc 5; any other value
		// draws no box.
		if(recttype==1){ 
			g.setColor(backgroundcolor);
			g.fillRect(x, y, w, h);
			g.setColor(rectcolor);
			g.drawRect(x, y, w, h);
		}else if(recttype==2){ 
			g.setColor(backgroundcolor);
			g.fillRoundRect(x, y, w, h, 5, 5);
			g.setColor(rectcolor);
			g.drawRoundRect(x, y, w, h, 5, 5);
		} 
	}
	public void draw(){
		drawRect();
		if(icon!=null){
			g.drawImage(icon, x, y, 0);
		}
		int showlinecount=getShowLineCount();
		int linecount=getShowLine();
		int fontsize=CommonFunction.getFontWidth(g);
		// Centres the grid: sx moves in by half the unused width and sy down by half the unused
		// height.
		int sx=(x+(w-showlinecount*fontsize)/2);
		int sy=(y+(h-linecount*fontsize)/2);
		
		if(icon!=null){
			sy=icon.getHeight()+5;
		}
		g.setColor(textcolor);
		// k is the current row's y and moves down one font width after every showlinecount
		// characters, while i%showlinecount picks the column.
		for(int i=0,k=sy;i<message.length();i++){
			g.drawChar(message.charAt(i), i%showlinecount*fontsize+sx, k, 0);
			if((i+1)%showlinecount==0){
				k=k+fontsize; 
			}
		}
	} 
	
	int getShowLineCount(){
		int width=w;
		if(recttype>0){
			width=width-8;
		}
		return CommonFunction.getCountInLine(g, w, '\u5929');
	}
	int getShowLine(){
		// Example: 10 characters at 4 per line give (10+2)/4 = 3 lines.
		return (message.length()+message.length()%getShowLineCount())/getShowLineCount();
	}
}
