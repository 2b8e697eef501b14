package com.fenvinix.title;

import javax.microedition.lcdui.Graphics;

/* 戰場或UI畫面實作本Interface
 */
public interface DrawInterFace {

	//畫面如何繪出接口
	abstract public void gamePaint(Graphics g);
}
