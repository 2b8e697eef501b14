/*
 * Runs a text title screen with five choices. run loops on the calling thread, reading keys,
 * repainting, and sleeping frameDelay milliseconds until sleeping is true. keyWork moves select
 * through 0 to 4 with wraparound and carries out the highlighted choice on confirm. gamePaint
 * redraws the whole screen each frame with that choice in red. Key state, screen size and the
 * final flush all go through kcp, and drawing goes through g.
 */
package com.fenvinix.title;

import com.fenvinix.duckcrossing.tw.MainActivity;

import javax.microedition.lcdui.Graphics;

public class SampleTitle
{
	/**
	 * Index 0 to 4 of the highlighted item; keyWork and gamePaint must keep the same order.
	 */
	private int select;
	private boolean sleeping;
	KeyCodePerformer kcp;
	Graphics g;
	/**
	 * In milliseconds; 33 gives about 30 frames per second.
	 */
	private long frameDelay;
	private int inputDelay;
	
	public SampleTitle(KeyCodePerformer kcp, Graphics g)
	{
		this.kcp = kcp;
		this.g = g;
		kcp.setFullScreenMode(true);
		// Clips to the full screen so the fill and strings are not cut off by an earlier clip.
		g.setClip(0, 0, kcp.getWidth(), kcp.getHeight());
		frameDelay = 33; 
		inputDelay = 0;
		dataload();
	}
	
	private void dataload()
	{
		
	}
	
	public void run()
	{
		// Blocks the calling thread; an ignored InterruptedException only cuts one sleep short.
		while(!sleeping)
		{
			keyWork();
			gamePaint(g);
			try
			{
				Thread.sleep(frameDelay);
			} catch (InterruptedException e){}
		}
	}
	
	private void keyWork()
	{
		// FIRE_PRESSED and NUM_5 confirm, DOWN_PRESSED moves down and UP_PRESSED moves up; any other
		// value does nothing.
		switch(kcp.getKeyStates())
    	{
    		// 確認鍵 / 數字鍵5
    		case KeyCodePerformer.FIRE_PRESSED:
    		case KeyCodePerformer.NUM_5:
    		{
    			// Confirming the first item does nothing here.
    			if(select == 0){}
    			else if(select == 1)
    			{
    				// Nothing runs between these two assignments, so the loop keeps going.
    				sleeping = true;//暫停主程式
    				sleeping = false;//取消暫停
    			}
    			else if(select == 2)
    			{ 
    				sleeping = true;//暫停主程式
    				// Info's run executes on this thread, so keyWork returns only after it
    				// finishes; sleeping is then cleared so this loop resumes.
    				Info IFCanvas = new Info(kcp, g);
    				IFCanvas.run();
    				sleeping = false;//取消暫停
    			}
    			else if(select == 3)
    			{ 
    				// Ends the same way as the last item, with any exception from stop printed
    				// instead of thrown.
    				downloadGame();
    			}
    			else if(select == 4)
    			{
    				stop();
    			}
    		}	
      	 	break;
    		
    		//按下鍵
    		case KeyCodePerformer.DOWN_PRESSED:
    		{
    			select++;
    			//選到沒按鈕就返回第一個選項
    			if(select > 4)
    			{
    				select = 0;
    			}
    		}
    		break;
    		//按上鍵
    		case KeyCodePerformer.UP_PRESSED:
    		{
    			select--;
    			if(select < 0)
    			{
    				select = 4;
    			}
    		}
    		break;
    	}
    	
	}
	
	private void downloadGame()
    {
    	try
    	{
			stop();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
    }
    
    private void stop()
    {
    	// Calls onDestroy on the static activity; this does not set sleeping.
    	MainActivity.activity.onDestroy();
		System.gc();
    }
	
	private void gamePaint(Graphics g)
	{
		// A full black fill each frame erases the previous highlight.
		g.setColor(0,0,0);
		g.fillRect(0,0,kcp.getWidth(),kcp.getHeight());
		
		g.setColor(255,255,255);
		g.drawString("開頭範例",100,60,Graphics.LEFT | Graphics.TOP);//項目
			
		// Each branch draws all five items at x 100, with y from 100 to 180 in steps of 20; only
		// the selected one is red and the rest are yellow.
		if(select == 0)
		{
			g.setColor(255,0,0);
			g.drawString("開始遊戲",100,100,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("音量控制",100,120,Graphics.LEFT | Graphics.TOP);//項目

			g.setColor(255,255,0);
			g.drawString("遊戲資訊",100,140,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("更多遊戲",100,160,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("離開遊戲",100,180,Graphics.LEFT | Graphics.TOP);//項目
		}
		else if(select == 1)
		{
			g.setColor(255,255,0);
			g.drawString("開始遊戲",100,100,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,0,0);
			g.drawString("音量控制",100,120,Graphics.LEFT | Graphics.TOP);//項目

			g.setColor(255,255,0);
			g.drawString("遊戲資訊",100,140,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("更多遊戲",100,160,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("離開遊戲",100,180,Graphics.LEFT | Graphics.TOP);//項目
		}
		else if(select == 2)
		{
			g.setColor(255,255,0);
			g.drawString("開始遊戲",100,100,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("音量控制",100,120,Graphics.LEFT | Graphics.TOP);//項目

			g.setColor(255,0,0);
			g.drawString("遊戲資訊",100,140,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("更多遊戲",100,160,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("離開遊戲",100,180,Graphics.LEFT | Graphics.TOP);//項目
		}
		else if(select == 3)
		{
			g.setColor(255,255,0);
			g.drawString("開始遊戲",100,100,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("音量控制",100,120,Graphics.LEFT | Graphics.TOP);//項目

			g.setColor(255,255,0);
			g.drawString("遊戲資訊",100,140,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,0,0);
			g.drawString("更多遊戲",100,160,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("離開遊戲",100,180,Graphics.LEFT | Graphics.TOP);//項目
		}
		else if(select == 4)
		{
			g.setColor(255,255,0);
			g.drawString("開始遊戲",100,100,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("音量控制",100,120,Graphics.LEFT | Graphics.TOP);//項目

			g.setColor(255,255,0);
			g.drawString("遊戲資訊",100,140,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,255,0);
			g.drawString("更多遊戲",100,160,Graphics.LEFT | Graphics.TOP);//項目
			
			g.setColor(255,0,0);
			g.drawString("離開遊戲",100,180,Graphics.LEFT | Graphics.TOP);//項目
		}
		// Flushes only after all items are drawn, so each frame appears complete.
		kcp.flushGraphics();
	}
	
	
}
