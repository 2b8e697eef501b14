/*
 * Static helpers for J2ME-style drawing on Android, sharing one Random. They measure text from the
 * Graphics object's current font and centre boxes either inside a given area or on the
 * KeyCodePerformer default screen. They also load images and sprite sheets, pick random numbers,
 * convert ints to and from big-endian bytes, and read a UTF-8 resource into a Vector of lines.
 */
package com.fenvinix.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenvinix.title.KeyCodePerformer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class CommonFunction {
	static Random random = new Random();
	
	/**
	 * Integer division truncates, so Width 100 with 12-pixel characters gives 8. A zero-width
	 * character throws ArithmeticException.
	 */
	public static int getCountInLine(Graphics g,int Width,char c){
		Font f = g.getFont();
		return Width/f.charWidth(c);
	}
	public static int getCharCount(Graphics g, int Width ,char c){
		Font f=g.getFont();
		return Width/f.charWidth(c);
	}
	public static int getStringWidth(Graphics g,String s){
		Font f = g.getFont();
		return f.stringWidth(s);
	}
	public static int getFontHeight(Graphics g) {
		Font f = g.getFont();
		return f.getHeight();
	}
    /**
     * Counts only whole lines, so 100 pixels with a 16-pixel font gives 6.
     */
    public static int getLines(Graphics g, int scrollHeight) {
    	return scrollHeight / getFontHeight(g);
    }
	
	public static int getFontWidth(Graphics g) {
		Font f = g.getFont();
		// Measures one wide CJK glyph as the font's full character width.
		return f.charWidth('天');
	}
	/**
	 * Example: x 10, w 100 and a 40-pixel string gives 30 + 10 = 40.
	 */
	public static int getFontMidX(Graphics g, String s, int x, int w) {
		return (w - getStringWidth(g,s)) / 2 + x;
	}

	public static int getFontMidY(Graphics g, int y, int h) {
		return (h - getFontHeight(g)) / 2 + y;
	}
	public static int getMidX(int w) {
		// Centres against the fixed default width, not the real device width.
		return (KeyCodePerformer.DEFAULT_WIDTH - w) / 2;
	}
	public static int getMidY(int h) {
		return (KeyCodePerformer.DEFAULT_HEIGHT - h) / 2;
	}
	
	/**
	 * Returns null on IOException, so callers must check the result.
	 */
	public static Image createImage(String path) {

        Image image = null;
        try {
            image = Image.createImage(path);
        } catch (IOException e) {
            System.out.println("圖片"+path+"error");
            e.printStackTrace();
        }
        return image;
    }
    public static Sprite createSprite(String source, int scale_width,
            int scale_height) {
        Image temp = createImage(source);
        // The scale arguments are frame counts across and down: a 120x40 image with 3 and 1 gives
        // 40x40 frames.
        return new Sprite(temp, temp.getWidth() / scale_width, temp.getHeight()
                / scale_height);
    }
	public static void sleep(int time){
		try {
			Thread.sleep(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static int getRandomValue(int value){
		// value must be nonzero.
		return Math.abs(random.nextInt())%value;
	}
	 /**
	  * Big-endian: 258 becomes {0, 0, 1, 2}.
	  */
	 public static byte[] getIntToByte(int data)
	    {
	      byte[] tmp = new byte[4];
	      tmp[0] = (byte) (data >> 24 & 0xff);
	      tmp[1] = (byte) (data >> 16 & 0xff);
	      tmp[2] = (byte) (data >>  8 & 0xff);
	      tmp[3] = (byte) (data >>  0 & 0xff);
	      return tmp;
	     
	    }
	 public static int getByteToInt(byte[] b) {  
	        // Masking with 0xff stops negative bytes from sign-extending. The array needs at least
	        // four elements.
	        int a = b[0] & 0xff;  
	        a = (a << 8) + (b[1] & 0xff);  
	        a = (a << 8) + (b[2] & 0xff);  
	        a = (a << 8) + (b[3] & 0xff);  
	        return a;  
	    }  
	public void downloadGame(Activity context) {
		Uri uri = Uri.parse("http://game.example/");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		context.startActivity(intent);
	}
	 public static void setTransform(Sprite sp,int value){
            // Sprite.setTransform moves the sprite around its reference pixel, so the old position
            // is saved and restored afterwards.
            int x=sp.getX();
            int y=sp.getY();
            sp.setTransform(value);
            sp.setPosition(x, y);
    }
	 /**
	  * Each "\n" ends a line and "\r" is dropped, so "a\r\nb\n" gives ["a", "b"]. Text after the
	  * final newline is not added. Any exception, such as a missing resource, returns null.
	  */
	 public static Vector getMaker(String s) {  
	    	Vector v;
	    	try {
				InputStreamReader is = new InputStreamReader(CommonFunction.class.getResourceAsStream(s),"UTF-8");
				int c;
				StringBuffer sb = new StringBuffer();
				v = new Vector();
				while ((c = is.read()) != -1) {
					char b = (char) c;
					if (b == '\n') {
						v.addElement(sb.toString());
						sb.delete(0, sb.length());
					} else {
						if (b != '\r') {
							sb.append(b);
						}
					}
				}
				is.close();
				return v;
			} catch (Exception e) {
			}
	    	return null;

		}

}
