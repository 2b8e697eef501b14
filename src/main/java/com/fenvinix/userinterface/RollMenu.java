/*
 * Rolling menu that shows one sprite frame at a time through a one-cell clip and slides the
 * entries along to change the front one. initial loads the sprite sheet and must run first.
 * nextOption and previousOption set a target offset of one cell plus the gap. Each paintMenu call
 * eases menu_offset one step towards that target; once it arrives, the call rotates menuIndex so
 * the new entry sits first and clears the offset.
 */
package com.fenvinix.userinterface;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class RollMenu {
	private byte[] menuIndex;
	public Sprite titleMenuWord_Spr;
	private short x,y;
	private byte selected = 0;
	private boolean hori = true;
	private byte menuWord_gep = 1;
	private short menu_start	=	0;
	private short menu_tag		=	0;
	private	short menu_offset	=	0;
	private short[] menuClip = new short[4];
	private short[] restoreClip = new short[4];
	
    public void initial(int x_POS,int y_POS,String filename,int x_frame,int y_frame){
		try {
			Image tempImg = Image.createImage(filename);		
			// Each frame is one cell of an x_frame by y_frame grid cut from the image.
			titleMenuWord_Spr=new Sprite(tempImg, tempImg.getWidth()/x_frame,tempImg.getHeight()/y_frame);
			System.gc();	
		} catch (IOException e) {
			System.err.println("Failed loading images");
		} catch (Exception e) {
			e.printStackTrace();
		}
		x = (short) x_POS;
        y = (short) y_POS;

        // The clip is exactly one frame at (x,y), so only the entry at menu_start is visible.
        menuClip[0]		=	x;
        menuClip[1]		=	y;
        menuClip[2]		=	(short)titleMenuWord_Spr.getWidth();
        menuClip[3]		=	(short)titleMenuWord_Spr.getHeight();
        // menu_start is the coordinate along the rolling axis where entry 0 sits.
        menu_start		=	hori ? x : y;
        titleMenuWord_Spr.setPosition(x,y);
        menuIndex 		=	new byte[]{0,1,2,3,4};
    }
	
	public void setMenuHori(boolean h){
    	hori = h;
    	menu_start = hori ? x : y;
    }
    
    public void setMenu(byte[] menu){
    	menuIndex = menu;
    }
    
    public void nextOption(){
    	if(hori){
    		// A negative target slides the entries back so the next one comes to the front.
    		menu_tag	= (short) (-(titleMenuWord_Spr.getWidth() + menuWord_gep));	
    	}else{
    		menu_tag	= (short) (-(titleMenuWord_Spr.getHeight() + menuWord_gep));
    	}
    }
    
    public void previousOption(){
    	if(hori){
    		menu_tag	= (short) (titleMenuWord_Spr.getWidth() + menuWord_gep);
    	}else{
    		menu_tag	= (short) (titleMenuWord_Spr.getHeight() + menuWord_gep);
    	}
	}
   
    public void menuProc(){
		// Example: a target of -33 from 0 moves by -17, -8, -4, -2, -1 and -1, reaching -33 in six
		// calls.
		if (! rollOver())
			menu_offset		+= smoothMove(menu_offset, menu_tag);
	}
    
    public boolean rollOver(){
		return menu_offset == menu_tag;
	}
    
    public void paintMenu(Graphics g){
    	menuProc();
        restoreClip[0] = (short)g.getClipX();
        restoreClip[1] = (short)g.getClipY();
        restoreClip[2] = (short)g.getClipWidth();
        restoreClip[3] = (short)g.getClipHeight();
        g.setClip(menuClip[0],menuClip[1],menuClip[2],menuClip[3]);
    	if(menu_tag == 0){
    		for (int i=0; i<menuIndex.length; i++) {
    			if(hori){
    				titleMenuWord_Spr.setPosition(menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep)*i, titleMenuWord_Spr.getY());
    			}else{
    				titleMenuWord_Spr.setPosition(titleMenuWord_Spr.getX(), menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep)*i);
    			}
    			// Positions past the sprite's frame count wrap back into menuIndex by that count.
    			if (i >= titleMenuWord_Spr.getRawFrameCount()) {
    				titleMenuWord_Spr.setFrame(menuIndex[i - titleMenuWord_Spr.getRawFrameCount()]);
    			} else {
    				titleMenuWord_Spr.setFrame(menuIndex[i]);
    			}
    			titleMenuWord_Spr.paint(g);
    		}
    	}else if (menu_tag < 0) {
    		// One extra cell showing menuIndex[0] trails the last entry, so the row stays filled
    		// while it slides.
    		for (int i=0; i< menuIndex.length + 1; i++) {
    			if(hori){
    				titleMenuWord_Spr.setPosition(menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep)*i+menu_offset, titleMenuWord_Spr.getY());
    			}else{
    				titleMenuWord_Spr.setPosition(titleMenuWord_Spr.getX(), menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep)*i+menu_offset);
    			}
    			if (i >= menuIndex.length) {
    				titleMenuWord_Spr.setFrame(menuIndex[0]);
    			} else {
    				titleMenuWord_Spr.setFrame(menuIndex[i]);
    			}
    			titleMenuWord_Spr.paint(g);
    		}
    		// The check runs after drawing, so the final position is painted once before the reset
    		// and the rotation.
    		if (menu_offset == menu_tag) {
    			menu_offset = 0;
    			menu_tag = 0;
    			rotateLeftArray(menuIndex);
    		}
    	} else {
    		// Starts at -1 to draw a copy of the last entry just before the first while the row
    		// slides forward.
    		for (int i=menuIndex.length - 1; i>=-1 ; i--) {
    			if(hori){
    				titleMenuWord_Spr.setPosition(menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep)*i+menu_offset, titleMenuWord_Spr.getY());
    			}else{
    				titleMenuWord_Spr.setPosition(titleMenuWord_Spr.getX(), menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep)*i+menu_offset);
    			}
    			if(i<0){
    				titleMenuWord_Spr.setFrame(menuIndex[menuIndex.length-1]);
    			}else{
    				titleMenuWord_Spr.setFrame(menuIndex[i]);
    			}
    			titleMenuWord_Spr.paint(g);
    		}
    		if (menu_offset == menu_tag) {
    			menu_offset = 0;
    			menu_tag = 0;
    			rotateRightArray(menuIndex);
    		}
    	}
    	g.setClip(restoreClip[0], restoreClip[1], restoreClip[2], restoreClip[3]);
	}
    
    public void setSelect(int sel)
    {
    	selected = (byte)sel;
    }
    
    /**
     * With selected at 0 this returns the entry now at the front, because rotation moves entries
     * there.
     */
    public int getSelect() {
		return menuIndex[selected];
	}
    
    public int getMenuX() {
		return x; 
	}
    public int getMenuY() {  
		return y;
  	}    
  public int getMenuClipX() {    
	return menuClip[0];
	}    
  public int getMenuClipY() {   
	return menuClip[1];
 	}    
  public int getMenuClipW() {    
	return menuClip[2];
	}    
  public int getMenuClipH() {     
	return menuClip[3];
	}    
    
    public void rotateLeftArray(byte[] data) {
		// Swaps data[0] with each later element, working back from the end, using add and
		// subtract. This moves the first element to the end, so {a,b,c,d} becomes {b,c,d,a}. Byte
		// overflow wraps and the subtraction undoes it.
		for (int k = data.length - 1; k > 0; k--) {
			data[0] += data[k];
			data[k]	 = (byte)(data[0] - data[k]);
			data[0] -= data[k];
		}
	}
    public void rotateRightArray(byte[] data) {
		// Uses the same swap against the last slot to move the last element to the front, so
		// {a,b,c,d} becomes {d,a,b,c}.
		for (int k = 0; k < data.length - 1; k++) {
			data[k] += data[data.length - 1];
			data[data.length - 1]	 = (byte)(data[k] - data[data.length - 1]);
			data[k] -= data[data.length - 1];
		}
	}
    
   public short smoothMove(int start, int end) {
		int v = end - start;
		if (v == 0)
			return 0;
		// Within two pixels it steps by one, so the halving cannot stall short of the target.
		if (v <= 2 && v >= -2)
			return (short) (v > 0 ? 1 : -1);
		return (short) (v >> 1);
	}
   
}
