/*
 * Runs on its own thread. On each pass that has a non-null Graphics, it scales the 480x800 canvas
 * to the activity's size and dispatches on the static flow to a screen whose run() blocks until
 * that screen ends. Screens choose what comes next by writing flow (MusicSet sets 1, Logo sets 6,
 * Logo360 sets its nextFlow), so the following pass builds a new screen object. flow values with
 * no case do nothing on that pass.
 */
package com.fenvinix.title;

import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.game.MainGame2;
import com.fenvinix.game.MainSelect;
import com.fenvinix.game.MainTitle;
import com.fenvinix.game.turnFrame;

import javax.microedition.lcdui.Graphics;

public class MainControl implements Runnable {
	
    /**
     * Shared by all screens; because it starts at 6, the first pass runs turnFrame.
     */
    public static int flow = 6;
    public String stage;//stage字串
    public int nextStageIndex;//下一關卡索引
    public int select = 0;
    KeyCodePerformer kcp;
    Graphics g;
    public static String errorMsg;
    private boolean sleeping;
    /**
     * Never assigned, so the outer loop sleeps 0 ms between passes.
     */
    private long frameDelay;
    public static boolean wavMode = false;
    private int inputDelay;

    public MainControl(KeyCodePerformer kcp){
        this.kcp = kcp;
    }

    public void start(){
        sleeping=false;
        Thread t = new Thread(this);
        t.start();
    }
    public void run(){
        while(!sleeping){
            g = kcp.getGraphics();
           
            if(g != null){
                g.setRate(1, 480, 800, MainActivity.ScrennWidth, MainActivity.ScreenHeight);
                MainFlow();
            }
            try{
                Thread.sleep(frameDelay);
            }catch(InterruptedException e){
            }
        }
    }

    public void MainFlow(){
        switch(flow){
            case 0://MAINFLOW_MUSIC:
            {
                MusicSet MSCanvas = new MusicSet(kcp,g);
                MSCanvas.run();
                break;
            }
            case 1://MAINFLOW_LOGO:
            {
                Logo LCanvas = new Logo(kcp,g);
                LCanvas.run();
                break;
            }
            case 3:
            {
            	MainTitle MT = new MainTitle(kcp,g);
            	MT.run();
            }
                break;
            case 5:
            {
            	MainSelect MS = new MainSelect(kcp,g);
            	MS.run();
            	// The stage index is read only after MainSelect's run() has returned.
            	nextStageIndex = MS.getNextStageIndex();
            }
            	break;
            case 6:
            {
            	turnFrame TF = new turnFrame(kcp,g);
                TF.run();
                
            }
            	break;                
            case 7:
            {
	            MainGame2 MG2 = new MainGame2(kcp,g);
	            MG2.run();
            }
            	break;
            case 8:
            {
            	// Passing 5 makes the logo hand off to MainSelect.
            	Logo360 L360 = new Logo360(kcp,g,5);
            	L360.run();
            }
            	break;
            default:
                break;

        }
        System.gc();
    }
}
