package com.fenvinix.userinterface;

import com.fenvinix.core.CommonFunction;
import com.fenvinix.graphics.DrawInterFace;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class TextArea {
	boolean exit;
	int start_index;//从第几行开始显示
	GameCanvas gc;
	Graphics g;
	Vector message;
	DrawInterFace dif;
	public TextArea(GameCanvas gc, Graphics g, Vector message) {
		this.gc = gc;
		this.g = g;
		this.message = message;
	}
	public void setBackground(DrawInterFace dif){
		this.dif=dif;
	}
	/**
	 * Elements must be Strings. Each one is centred horizontally, one font height apart from y 20,
	 * beginning at start_index.
	 */
	public void draw(){
		g.setColor(49,38,38);
		if(dif!=null){
			dif.draw(g);
		}
		int h=CommonFunction.getFontHeight(g);
		for(int i=start_index;i<message.size();i++){
			String s=(String)message.elementAt(i);
			int x=(gc.getWidth()-CommonFunction.getStringWidth(g, s))/2;
			g.drawString(s, x, (i-start_index)*h+20, 0);
		}
	} 
	public void input(){
		// Sets exit only when the whole key state equals one of these values, so combined presses
		// do not match: -6 is the left soft key, 53 is '5' and -5 is fire.
		switch(gc.getKeyStates()){
		case -6:
		case 53:
		case -5:
			exit=true;
			break;
		}
	}
}
