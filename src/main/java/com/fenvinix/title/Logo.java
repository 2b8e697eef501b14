/*
 * Plays a splash sequence on a fixed 480x800 white canvas, stepped by gameFlow. GF_AUER_1 paints
 * logo1Spr for 8 frames, GF_AUER_2 waits 22 frames, and GF_FADE_IN_WHITE counts 10 more. GF_E7PLAY
 * then paints logo2Spr while six letter sprites, cut from one strip, climb from the bottom edge;
 * each starts once the one before it passes a height threshold. run() calls gamePaint every 33 ms
 * on the caller's thread and returns only after stop() sets sleeping. The layout methods run
 * before dataload because the logo sprites are placed from fields those methods set.
 */
package com.fenvinix.title;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Logo {
	
	 private static final short GF_AUER_1 = 0;         //遊戲進行狀態AUER-Logo
	 private static final short GF_AUER_2 = 1;	       //遊戲進行狀態AUER-Logo
	 private static final short GF_FADE_IN_WHITE = 2;  //遊戲進行狀態淡入白
	 private static final short GF_E7PLAY = 3;         //遊戲進行狀態E7PLAY
	 private Sprite[] auerlogo_Spr;                    //AUER圖片
	 private short AUER_Width=111;                     //AUER圖片寬度
	 /**
	  * Frame counter shared by GF_AUER_1 (wraps at 8) and GF_FADE_IN_WHITE (wraps at 10); each
	  * phase ends when it wraps, so the counter is 0 on entering the next.
	  */
	 private short fadeCount=0;    
	 private Sprite[] e7playlogo_Spr;                  //E7PLAY圖片
	 private short E7PLAY_Width=90;                    //E7PLAY圖片寬度
	 private short E7PLAY_Speed=10;                    //E7PLAY向上移動速度
	 /**
	  * Letter i+1 starts rising only once letter i's y drops below this value, which intset sets
	  * to screen height minus 30.
	  */
	 private short E7PLAY_Move_Hight;                  //E7PLAY圖片移動距離
	 /**
	  * Each flag turns true when its letter first reaches its resting y; spriteYOn, for the last
	  * letter, also starts the closing countdown.
	  */
	 private boolean spriteEOn=false;
	 private boolean sprite7On=false;
	 private boolean spritePOn=false;
	 private boolean spriteLOn=false;
	 private boolean spriteAOn=false;
	 private boolean spriteYOn=false;
	 private short gameFlow=0;                   		   //遊戲進行狀態參數
	 private short nextGameFlow=0;  				   //下一個遊戲進行狀態
	 private Image alpha_w_Img;                        //alpha_w圖片
	 KeyCodePerformer kcp;
	 Graphics g;
	 private boolean sleeping;
	 private long frameDelay;
	 private int inputDelay;
	 private short time;							   //計數器

	 private Sprite logo1Spr;
	 private int logo1SprX;
	 private int logo1SprY;
	 private Sprite logo2Spr;
	 private int logo2SprX;
	 private int logo2SprY;
	 private int bgX,bgY;
    public Logo(KeyCodePerformer kcp,Graphics g){
        this.kcp = kcp;
        this.g=g;
        // Widths from 177 to 239 call neither method, so both logos are placed at 0,0.
        if (KeyCodePerformer.DEFAULT_WIDTH >= 240) {
			this.Screen240();
		} else if ( KeyCodePerformer.DEFAULT_WIDTH <= 176) {
			this.Screen176();
            }
        frameDelay = 33;
        inputDelay=0;
        dataload();
        intset();
    }
    private void dataload() {
        e7playlogo_Spr = new Sprite[7];                
        auerlogo_Spr = new Sprite[3];
        try{
        	auerlogo_Spr[0] = new Sprite(Image.createImage("/images/auerlogo_1.png"));
        	auerlogo_Spr[1] = new Sprite(Image.createImage("/images/auerlogo_2.png"));
        	auerlogo_Spr[2] = new Sprite(Image.createImage("/images/auerlogo_3.png"));
        	Image e7playlogo_img = Image.createImage("/images/e7playlogo_1.png");
            // Each sprite gets a frame one sixth of the strip's width; intset selects frame i, so
            // sprite i shows the i-th slice.
            for(int i=0;i<6;i++){
                e7playlogo_Spr[i] = new Sprite(e7playlogo_img, e7playlogo_img.getWidth()/6, e7playlogo_img.getHeight());
            }
            e7playlogo_Spr[6] = new Sprite(Image.createImage("/images/e7playlogo_2.png"));
            alpha_w_Img = Image.createImage("/images/alpha_w.png");
            System.gc(); 
        }catch(IOException e) {
        	System.err.println("Failed loading images!");
        }
        logo1SprLoad();
		logo2SprLoad();
    }
    private void intset() {
    	for(int i=0;i<6;i++){
    		e7playlogo_Spr[i].setFrame(i);	
    	}
    	// Centres the first AUER part using the fixed width 111 rather than the image width; the
    	// other two parts sit at fixed offsets from it.
    	auerlogo_Spr[0].setPosition((kcp.getWidth()-AUER_Width)/2, (kcp.getHeight()-auerlogo_Spr[0].getHeight())/2);
    	auerlogo_Spr[1].setPosition(auerlogo_Spr[0].getX()+44, auerlogo_Spr[0].getY()+3);
    	auerlogo_Spr[2].setPosition(auerlogo_Spr[0].getX()+44, auerlogo_Spr[0].getY()+15);
        // Letters start at y = screen height, just below the visible area, at x offsets 0, 15, 28,
        // 47, 58 and 73 from a centred 90-wide block; on a 480-wide screen the block starts at
        // (480-90)/2 = 195.
        e7playlogo_Spr[0].setPosition((kcp.getWidth()-E7PLAY_Width)/2, kcp.getHeight());
        e7playlogo_Spr[1].setPosition((kcp.getWidth()-E7PLAY_Width)/2+15, kcp.getHeight());
        e7playlogo_Spr[2].setPosition((kcp.getWidth()-E7PLAY_Width)/2+28, kcp.getHeight());
        e7playlogo_Spr[3].setPosition((kcp.getWidth()-E7PLAY_Width)/2+47, kcp.getHeight());
        e7playlogo_Spr[4].setPosition((kcp.getWidth()-E7PLAY_Width)/2+58, kcp.getHeight());
        e7playlogo_Spr[5].setPosition((kcp.getWidth()-E7PLAY_Width)/2+73, kcp.getHeight());
        gameFlow=GF_AUER_1;
        E7PLAY_Move_Hight=(short)(kcp.getHeight()-30);
    }
    private void logo1SprLoad() {
		try {
			Image temp_img = Image.createImage("/images/logo1.png");
			logo1Spr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException e) { }
		logo1Spr.setPosition(logo1SprX, logo1SprY);
	}
	private void logo2SprLoad() {
		try {
			Image temp_img = Image.createImage("/images/logo2.png");
			logo2Spr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException e) { }
		logo2Spr.setPosition(logo2SprX, logo2SprY);
	}
    public void run(){
        while(!sleeping){
                gamePaint(g);
            try{
                Thread.sleep(frameDelay);
            }catch(InterruptedException e){
            }
        }
    }
    private void gamePaint(Graphics g) {
    	// This phase also sleeps 100 ms inside the frame, so each of its 8 frames takes roughly
    	// 133 ms plus paint time.
    	if(gameFlow==GF_AUER_1){
    		g.setColor(255, 255, 255);
			g.fillRect(0, 0, 480, 800);
    		for(int i=8-fadeCount;i>0;i--){
            }
			logo1Spr.paint(g);
    		// fadeCount counts from 1 to 7 and wraps to 0 on the 8th call, which ends this phase.
    		fadeCount=animeIndexCHG(fadeCount,8);
    		try{
                Thread.sleep(100);
            }catch(InterruptedException e){
            }
    		if(fadeCount==0){
    			gameFlow=GF_AUER_2;
    		}
    	}
    	else if(gameFlow==GF_AUER_2){
    		// time is tested before it is incremented, so the switch comes on the frame where time
    		// is 21, the 22nd frame of this phase.
    		if(time>20){
    			gameFlow=GF_FADE_IN_WHITE;
    			nextGameFlow=GF_E7PLAY;
    		}
    		time++;
    	}
    	else if(gameFlow==GF_FADE_IN_WHITE){
    		for(int i=0;i<fadeCount;i++){
            }
    		// With limit 10, fadeCount wraps on the 10th frame; flow then moves to nextGameFlow
    		// (GF_E7PLAY) with time reset for the closing wait.
    		fadeCount=animeIndexCHG(fadeCount,10);
    		if(fadeCount==0){
    			gameFlow=nextGameFlow;
    			time=0;
    		}
    	}
    	else if(gameFlow==GF_E7PLAY){
    		g.setColor(255, 255, 255);
			g.fillRect(0, 0, 480, 800);
    		logo2Spr.paint(g);
    		// Each letter moves up 10 pixels per frame, and each threshold test comes after the
    		// move. On an 800-tall screen letter 0 goes to 790, 780, 770, then 760; on that fourth
    		// frame letter 1 starts, so letters are staggered by three frames.
    		e7playlogo_Spr[0].move(0, -E7PLAY_Speed);
    		moveE(e7playlogo_Spr[0],true);
    		if(e7playlogo_Spr[0].getY()<E7PLAY_Move_Hight){
    			e7playlogo_Spr[1].move(0, -E7PLAY_Speed);
    			move7(e7playlogo_Spr[1],true);
    		}
    		if(e7playlogo_Spr[1].getY()<E7PLAY_Move_Hight){
    			e7playlogo_Spr[2].move(0, -E7PLAY_Speed);
    			moveP(e7playlogo_Spr[2],true);
    		}
    		if(e7playlogo_Spr[2].getY()<E7PLAY_Move_Hight){
        		e7playlogo_Spr[3].move(0, -E7PLAY_Speed);
        		moveL(e7playlogo_Spr[3],true);
        	}
    		if(e7playlogo_Spr[3].getY()<E7PLAY_Move_Hight){
        		e7playlogo_Spr[4].move(0, -E7PLAY_Speed);
        		moveA(e7playlogo_Spr[4],true);
        	}
    		if(e7playlogo_Spr[4].getY()<E7PLAY_Move_Hight){
        		e7playlogo_Spr[5].move(0, -E7PLAY_Speed);
        		moveY(e7playlogo_Spr[5],true);
        	}
    		if(spriteYOn){
        		// After the last letter has locked, the seventh sprite is held 2 pixels below
        		// letter 0 every frame, and stop() runs on the frame where time is 21.
        		e7playlogo_Spr[6].setPosition(e7playlogo_Spr[0].getX(),e7playlogo_Spr[0].getY()+e7playlogo_Spr[0].getHeight()+2);
        		if(time>20){
        		stop();
        		}
           		time++;
           	}
    	}
    	kcp.flushGraphics();
    }
	/**
	 * This method and the five after it differ only in x offset and flag. spr_height is the
	 * centred y minus one step; once the letter rises above it, the letter is set back to the
	 * centred y (H-h)/2 every frame, which cancels the move. For H=800 and h=40, spr_height is
	 * 370, so the letter climbs from 800 to 360, is placed at 380, and stays there.
	 */
	private void moveE(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2, E7PLAY_Speed+spr_height);
	    		spriteEOn=true;
	        }
	    	if(spriteEOn){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	private void move7(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+15, E7PLAY_Speed+spr_height);
	    		sprite7On=true;
	        }
	    	if(sprite7On){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+15, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	private void moveP(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+28, E7PLAY_Speed+spr_height);
	    		spritePOn=true;
	        }
	    	if(spritePOn){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+28, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	private void moveL(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+47, E7PLAY_Speed+spr_height);
	    		spriteLOn=true;
	        }
	    	if(spriteLOn){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+47, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	private void moveA(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+58, E7PLAY_Speed+spr_height);
	    		spriteAOn=true;
	        }
	    	if(spriteAOn){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+58, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	private void moveY(Sprite sprite,boolean wrap){
		int spr_height=(kcp.getHeight()-sprite.getHeight())/2-E7PLAY_Speed;
		if(wrap)
    	{
	    	if(sprite.getY() < spr_height)
	        {
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+73, E7PLAY_Speed+spr_height);
	    		spriteYOn=true;
	        }
	    	if(spriteYOn){
	    		sprite.setPosition((kcp.getWidth()-E7PLAY_Width)/2+73, E7PLAY_Speed+spr_height);
	    	}
    	}
	}
	/**
	 * Returns data+1, or 0 once that value reaches limit; with limit 8, 7 becomes 0.
	 */
	private short animeIndexCHG(int data,int limit) {	
        data++;
        return (short)((data >= limit)?0:data);
	}
    /**
     * Ends run() and sets MainControl.flow to 6, so MainControl's next pass starts turnFrame;
     * e7playlogo slot 6 keeps its reference.
     */
    private void stop(){
        sleeping=true;
        MainControl.flow=6;
        if( auerlogo_Spr != null ) auerlogo_Spr = null;
        for(int i=0;i<6;i++){
        	if( e7playlogo_Spr[i] != null )e7playlogo_Spr[i] = null;

        }
        System.gc();
    }
    public void Screen240()
	{

    	
    	  this.bgX = KeyCodePerformer.screenX;
    	  this.bgY = KeyCodePerformer.screenY;

    	logo2SprX = bgX+113;
    	logo2SprY = bgY+293;
    	
    	logo1SprX = bgX+104;
    	logo1SprY = bgY+295;
	
	}
	/**
	 * Sets only the offsets; the logo positions keep their default 0.
	 */
	public void Screen176()
	{
	
	
    	  this.bgX = KeyCodePerformer.screenX;
    	  this.bgY = KeyCodePerformer.screenY;

		
	
	}
}
