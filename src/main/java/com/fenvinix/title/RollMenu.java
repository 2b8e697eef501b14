/*
 * Draws a row or column of menu entries, each a frame of one sprite sheet, and animates a scroll
 * of one slot at a time. initial loads the sheet and places the menu; setMenu and setMenuClip
 * supply the entries and the visible window that paintMenu reads on each call. nextOption or
 * previousOption sets a target offset, and each paintMenu advances menu_offset toward it through
 * menuProc and smoothMove. When the offset reaches the target, paintMenu rotates menuIndex so the
 * entry that scrolled in takes over the slot, and resets both values to zero.
 */
package com.fenvinix.title;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class RollMenu
{
	/**
	 * Top-left corner of the menu; initial also copies it into the clip origin.
	 */
	private short x = 0;
	private short y = 0;

	private Sprite titleMenuWord_Spr;
	private Sprite bigDuckSpr;
    private Graphics g_Game = null;

	private byte[] menuIndex; // 選單內容
	private byte selected = 0; // 第幾個選項

	private boolean hori = false; // 是否為水平捲動，false為垂直
	private byte menuWord_gep = 1; // 字體間隔
	private short menu_start = 0; // 捲動起始位置
	/**
	 * Zero means idle; its sign picks the drawing branch in paintMenu and the way menuIndex
	 * rotates once the scroll ends.
	 */
	private short menu_tag = 0; // 移至此位置後輪替選單
	private short menu_offset = 0; // 捲動位移

	/**
	 * Width and height stay 0 until setMenuClip is called.
	 */
	private short[] menuClip = new short[4];// {x,y,w,h}
	private short[] restoreClip = new short[4];// {x,y,w,h} 暫存clip用
	
	private Sprite testSpr;
	private int bigDuckSprMoveIndex;

	/**
	 * Frame size is the image size divided by the frame counts using integer division, e.g. a
	 * 120x60 sheet with x_frame 2 and y_frame 3 gives 60x20 frames.
	 */
	public void initial(int x_POS, int y_POS, String filename, int x_frame, int y_frame)
	{
		try
        {
        	Image tempImg = Image.createImage(filename);
            titleMenuWord_Spr = new Sprite(tempImg, tempImg.getWidth() / x_frame, tempImg.getHeight() / y_frame);
            System.gc();
        }
        catch (IOException e)
        {
            System.err.println("Failed loading images");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.x = (short)x_POS;
        this.y = (short)y_POS;

        menuClip[0] = this.x;
        menuClip[1] = this.y;
        // Horizontal menus advance along x and vertical ones along y; setMenuHori recomputes this
        // value if the direction changes later.
        menu_start = hori ? this.x : this.y;

        titleMenuWord_Spr.setPosition(this.x, this.y);
        
        bigDuckSprLoad();
	}
    
    public void setMenuHori(boolean h)
    {
		hori = h;
		menu_start = hori ? this.x : this.y;
	}

	public void setMenu(byte[] menu)
    {
		menuIndex = menu;
	}

	public void setMenuClip(int x, int y, int w, int h)
    {
		menuClip[0] = (short)x;
		menuClip[1] = (short)y;
		menuClip[2] = (short)w;
		menuClip[3] = (short)h;
	}

	public void nextOption()// 選單由左或下捲入
    {
		// The target is one slot back (sprite size plus gap), e.g. height 20 and gap 1 give -21,
		// so entries move toward smaller coordinates and a new one slides in after the last.
		if (hori)
			menu_tag = (short)-(titleMenuWord_Spr.getWidth() + menuWord_gep);
		else
			menu_tag = (short)-(titleMenuWord_Spr.getHeight() + menuWord_gep);
	}

	public void previousOption()// 選單由右或上捲入
    {
		// The target is one slot forward, e.g. +21, so entries move toward larger coordinates and
		// one slides in before the first.
		if (hori)
			menu_tag = (short)(titleMenuWord_Spr.getWidth() + menuWord_gep);
		else
			menu_tag = (short)(titleMenuWord_Spr.getHeight() + menuWord_gep);
	}

    public void menuProc()
    {
    	// Runs once per paintMenu call, so the scroll advances one smoothMove step per frame.
    	if (!rollOver())
    	{
    		menu_offset += smoothMove(menu_offset, menu_tag);
    	}
    }


    /**
     *  捲動是否已到達目標位置
     */
	public boolean rollOver()
    {
		return menu_offset == menu_tag;
	}

	public void paintMenu(Graphics g)
	{
		
		// The offset advances before drawing so this frame shows the new position and the
		// end-of-scroll check below sees it.
		menuProc();
		
		// Saves the caller's clip and restores it at the end, so the menu window limits only this
		// drawing.
		restoreClip[0] = (short)g.getClipX();
		restoreClip[1] = (short)g.getClipY();
		restoreClip[2] = (short)g.getClipWidth();
		restoreClip[3] = (short)g.getClipHeight();

		g.setClip(menuClip[0], menuClip[1], menuClip[2], menuClip[3]);
		
		// 還沒開始捲動選單
		if (menu_tag == 0)
		{
			bigDuckSprMoveIndex = 0;
			
			for(int i = 0 ; i < menuIndex.length; i++)
			{
				if (hori)
				{
					titleMenuWord_Spr.setPosition(
							menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep) * i,
							titleMenuWord_Spr.getY());
				}
				else
				{
					titleMenuWord_Spr.setPosition(
							titleMenuWord_Spr.getX(),
							menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep) * i);
				}
				
				if (i >= titleMenuWord_Spr.getRawFrameCount())
				{
					titleMenuWord_Spr.setFrame(menuIndex[i - titleMenuWord_Spr.getRawFrameCount()]);
				}
				else
				{
					titleMenuWord_Spr.setFrame(menuIndex[i]);
				}
				
				
				titleMenuWord_Spr.paint(g);
			}
		}
		// 繪製由左或下捲入的選單
		else if (menu_tag < 0)
		{
			bigDuckSprMoveIndex = 1;
			
			// One extra slot past the end shows menuIndex[0]. For example, with 3 entries, a step
			// of 21 and an offset of -10, the slots sit at start-10, +11, +32 and +53.
			for(int i = 0 ; i < menuIndex.length + 1; i++)
			{
				if (hori)
				{
					titleMenuWord_Spr.setPosition(
							menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep) * i + menu_offset,
							titleMenuWord_Spr.getY());
				}
				else
				{
					titleMenuWord_Spr.setPosition(
							titleMenuWord_Spr.getX(),
							menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep) * i + menu_offset);
				}
				
				if (i >= menuIndex.length)
				{
					titleMenuWord_Spr.setFrame(menuIndex[0]);
				}
				else
				{
					titleMenuWord_Spr.setFrame(menuIndex[i]);
				}
				
				titleMenuWord_Spr.paint(g);
			}
			
			// 捲動結束
			if (menu_offset == menu_tag)
			{
				menu_offset = 0;
				menu_tag = 0;
				rotateLeftArray(menuIndex);
			}
		}
		// 繪製由右或上捲入的選單
		else
		{
			bigDuckSprMoveIndex = 2;
			// Slot -1 sits one step before start and shows the last entry, which scrolls in from
			// that side.
			for(int i = menuIndex.length - 1; i >= -1; i--)
			{
				if (hori)
				{
					titleMenuWord_Spr.setPosition(
							menu_start + (titleMenuWord_Spr.getWidth() + menuWord_gep) * i + menu_offset,
							titleMenuWord_Spr.getY());
				}
				else
				{
					titleMenuWord_Spr.setPosition(
							titleMenuWord_Spr.getX(),
							menu_start + (titleMenuWord_Spr.getHeight() + menuWord_gep) * i + menu_offset);
				}
				
				if (i < 0)
				{
					titleMenuWord_Spr.setFrame(menuIndex[menuIndex.length - 1]);
				}
				else
				{
					titleMenuWord_Spr.setFrame(menuIndex[i]);
				}
				
				titleMenuWord_Spr.paint(g);
			}
			
			// 捲動結束
			if (menu_offset == menu_tag)
			{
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
	 * The array rotates after each scroll, so this returns whichever entry now fills slot
	 * selected.
	 */
	public int getSelect()
	{
		return menuIndex[selected];
	}

	public int getMenuX()
    {
		return this.x;
	}

	public int getMenuY()
    {
		return this.y;
	}

	public int getMenuClipX()
    {
		return menuClip[0];
	}

	public int getMenuClipY()
    {
		return menuClip[1];
	}

	public int getMenuClipW()
    {
		return menuClip[2];
	}

	public int getMenuClipH()
    {
		return menuClip[3];
	}

	/** 選單內容往左一個index，第一個index成為最後一個 */
	public void rotateLeftArray(byte[] data)
    {
		// Swaps data[0] with each later element from the end down, using byte add and subtract;
		// wraparound keeps it exact. For [a,b,c]: [c,b,a], then [b,c,a].
		for(int i = data.length - 1; i > 0; i--)
		{
			data[0] += data[i];
			data[i] = (byte)(data[0] - data[i]);
			data[0] -= data[i];
		}
	}

	/** 選單內容往右一個index，最後一個index成為第一個 */
	public void rotateRightArray(byte[] data)
    {
		// Swaps each element with the last one in turn. For [a,b,c]: [c,b,a], then [c,a,b].
		for(int i = 0; i < data.length - 1; i++)
		{
			data[i] += data[data.length - 1]; // Add @end to @first
			data[data.length - 1] = (byte)(data[i] - data[data.length - 1]); // Save @first to @end
			data[i] -= data[data.length - 1]; // Move old @end to @first
		}
	}

	/**
	 * 讓捲動移動變平滑
	 * @param start 移動前
	 * @param end 移動後
	 * @return 變平滑的位移
	 */
	public short smoothMove(int start, int end)
    {
		// Halves the remaining distance and takes single steps within 2. From 0 toward -17 the
		// offset goes -9, -13, -15, -16, -17.
		int i = end - start;
		return i == 0 ? (short)0 : (i <= 2 && i >= -2 ? (i > 0 ? (short)1 : (short)-1) : (short)((i >> 1)));
	}
	
	private void bigDuckSprLoad()
    {
    	try
    	{
    		// Full width with the height split into 8 frames; an IOException is swallowed, leaving
    		// bigDuckSpr null.
    		Image tempimg = Image.createImage("/images/loading/loading3.png");
        	bigDuckSpr = new Sprite(tempimg, tempimg.getWidth(), tempimg.getHeight() / 8);
    	} catch (IOException e){}
    }
}
