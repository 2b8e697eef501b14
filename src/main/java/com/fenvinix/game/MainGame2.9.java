package com.fenvinix.game;
import com.fenvinix.title.KeyCodePerformer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class MainGame2 {
	private short gameFlow = 0;
	Man2 man2;
	public Vector roadV = new Vector();
	public Vector manV = new Vector();
	private int safeLowAreaX;
	private boolean man2IsHitten;
	private boolean isTalkOn=false;
	private boolean isGetGoldSecond;
	private int goldSecondRisingTime;
	private boolean isComboOn;
	
	private Sprite secondWordSpr;
	private Sprite talkLightSpr;
	private Sprite talkArrowSpr;
	private Sprite talkWelcomeSpr;
	private Sprite talkPlaySpr;
	private Sprite talkSpr;
	private Sprite talkInfiniteTimeSpr2;
	
	
	private Sprite failSpr;
	private Sprite playAgainSpr;
	private Sprite restartSpr;
	private Sprite yesSpr;
	private Sprite noSpr;
	
	private Sprite talkInfiniteTimeSpr; 
	private Sprite successSpr;
	private Sprite nextStageSpr;
	private Sprite completePicSpr;
	private Sprite completeWordSpr;
	
	private Sprite finialCompletePicSpr;
	private Sprite finialWordSpr;
	
	private Sprite hintBackSpr;	
	private Sprite hintGameStartSpr;
	
	private Sprite passBackSpr;
	
	private Sprite goldDuckAppearSpr;
	private Sprite mapBackSpr;
	private Sprite backSpr;
	private Sprite pressNextSpr;
	private Sprite pressBeforeSpr;
	private Sprite gameBackSpr;
	private Sprite warnCardSpr;
	private Sprite menuSpr;
	private Sprite[] menuKeySpr;
	
	private Sprite backMapSpr;
	
    private Sprite restartGameSpr;
	
	private boolean openON=false;
	private boolean closeON=false;
	
	private boolean GF3AutoMove; 
	private boolean GF3NextStage;
	private boolean GF4NextStage;
	private boolean GF5NextStage;
	private boolean GF6NextStage;
	private boolean GF7NextStage;
	private boolean GF8NextStage;
	private boolean GF10NextStage;
	private boolean GF11NextStage;
	private boolean GF12AutoMove, GF12NextStage;
	
	
	private int bgX;
	private int bgY;
	
	private int isPhoneCall2;
	private int phoneCallTime;
	
	private int isScreenChg;
	private int newScreenWidth;
	private int newScreenHeight;
	
	private boolean isGamePause;
	
	private int mapSelectIndex;
	private int stageLv;
	private boolean isclipON;
	private boolean sleeping;
	
	long delayst = 0;
	long delayet = 0;
	long dtime = 0;
	
	private short gameFlowTemp=0;
	
	changeStage cs;
	KeyCodePerformer kcp;
	Graphics g;
	
	/**
	 * Paints one frame for the current gameFlow, then flushes. The paint order sets the layering,
	 * so moving a paint call changes what covers what.
	 */
	public void gamePaint(Graphics g){
		if(gameFlow==1){
			openON=true;
			if(openON){
				special_open();
			}		
		}else if(gameFlow==2){
			gameBackSpr.paint(g);
			man2PositionDet();
			man2.manPaint(g);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manPaint(g);				
			}
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
					// In a lane with roadDuckIn set, the men are repainted after every car so they
					// sit above that lane's cars.
					if(rd.roadDuckIn){
						man2.manPaint(g);
						for (int f = 0; f < manV.size(); f++) {
							Man2 man = (Man2) manV.elementAt(f);
							man.manPaint(g);				
						}
					}
				}				
			}
			// At safeLowAreaX, or once hit, the men are painted last so no car covers them.
			if (man2.manGetX()==safeLowAreaX||man2IsHitten) {
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}
			warnCardSpr.paint(g);
			menuSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();
			if(stageLv!=1){
				timeSprPaint();
			}
			if(stageLv==1){
				// Stage 1 shows the infinite-time sprite in place of the timer. With a height of
				// 40 the sprite sits at y = (800-40)/2+150 = 530.
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}
			secondWordSpr.paint(g);
			if(isGetGoldSecond){
				goldSecondSprAct();
				goldSecondRisingTime++;
				// The gold-second effect lasts 20 frames, about 1.2 s at 60 ms per frame, and then
				// clears its flag.
				if(goldSecondRisingTime>=20){
				goldSecondRisingTime=0;
				isGetGoldSecond=false;
				}
			}
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			if(isTalkOn){
			talkSpr.paint(g);
			talkLightSpr.paint(g);
			talkArrowSpr.paint(g);	
			}
			
			// state 8: the man has been hit
			if(isComboOn&&man2.manGetState()!=8){
				comboScorePaint();
			}
			goldDuckAppearSpr.paint(g);			
			if(man2.manGetState()==8){
				hittenScoreSprPaint();		
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==3){
			gameBackSpr.paint(g);
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
				}				
			}
			man2.manPaint(g);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manPaint(g);				
			}	
			
			if(stageLv!=1){
				timeSprPaint();
			}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}	
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();
			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			cs.drawAllScreenB(bgX, bgY, g, cs.rgb_B);
			if(!GF3AutoMove){
				hintBackSpr.paint(g);
				hintStageNumFandASprAct(stageLv);
				if(stageLv!=1){
				hintStageTimeSprAct();
				}
				if(stageLv==1){
				talkInfiniteTimeSpr.paint(g);
				}
				hintPassAcrossSprAct();
			}else{
				hintGameStartSpr.paint(g);
			}			
			if(GF3NextStage){
				closeON=true;
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==4){
			gameBackSpr.paint(g);
			// Past safeLowAreaX the men are painted before the cars, so the cars cover them.
			if(man2.manGetX()>safeLowAreaX){
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}	
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
				  car.carPaint(g);
				}				
			}
				if (man2.manGetX() == safeLowAreaX || man2IsHitten) {
					man2.manPaint(g);
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manPaint(g);
					}
				}

				if(stageLv!=1){
	            timeSprPaint();
				}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			if(GF4NextStage){
				closeON=true;
			}
			successSpr.paint(g);
			if(closeON){
				special_close();
			}	
		}else if(gameFlow==5){
			gameBackSpr.paint(g);
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
					Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
				}				
			}
			passBackSpr.paint(g);
			passLvFandASprAct(stageLv);
			// Each stage of the pass summary starts only after the one before returns true. Stage
			// 1 skips the time tally.
			if(passAcrossSprPaint()){
				if(stageLv!=1){
					if(passTimeSprpaint()){
						bonusSecondSprPaint();
						if(passMoneySprPaint()){
							passEvaTimeAct();
						}
					}	
				}
				if(stageLv==1){
					talkInfiniteTimeSpr2.setPosition(110+(480-talkInfiniteTimeSpr2.getWidth())/2, 185+(800-talkInfiniteTimeSpr2.getHeight())/2);
					talkInfiniteTimeSpr2.paint(g);
					bonusSecondSprPaint();
					if(passMoneySprPaint()){
						passEvaTimeAct();
					}
				}				
			}
			
			if(GF5NextStage){
				// The closing transition starts only after drawDisBlack returns true; flows 3, 4
				// and 12 start it at once.
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}	
		}else if(gameFlow==6){
			gameBackSpr.paint(g);
			backMapSpr.paint(g);
			nextStageSpr.paint(g);
			restartSpr.paint(g);
			if(GF6NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}	
		}
		else if(gameFlow==7){
			gameBackSpr.paint(g);
			if(man2.manGetX()>safeLowAreaX){
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}	
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
				  car.carPaint(g);
				}				
			}
			
				if (man2.manGetX() == safeLowAreaX || man2IsHitten) {
					man2.manPaint(g);
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manPaint(g);
					}
				}
				if(stageLv!=1){
	            timeSprPaint();
				}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}	
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();

			playAgainSpr.paint(g);
			failSpr.paint(g);
			yesSpr.paint(g);
			noSpr.paint(g);
			if(GF7NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}
		}
		else if(gameFlow==8){
			mapBackSpr.paint(g);
			backSpr.paint(g);
			
			
			mapSprAct();
			mapQTempSprAct(mapSelectIndex);

			pressNextSpr.paint(g);
			pressBeforeSpr.paint(g);
			if(GF8NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}						
		}else if(gameFlow==9){
		    gameBackSpr.paint(g);
			for(int i=0;i<menuKeySpr.length;i++){
				menuKeySpr[i].paint(g);
			}				    
		}else if(gameFlow==10){
			finialCompletePicSpr.paint(g);
			finialWordSpr.paint(g);
			if(GF10NextStage){
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==11){
			completePicSpr.paint(g);
			completeWordSpr.paint(g);
			if(GF11NextStage){
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}

		}else if(gameFlow==12){
			gameBackSpr.paint(g);
			if(!GF12AutoMove){
				talkWelcomeSpr.paint(g);
			}else{
				
				talkPlaySpr.paint(g);
			}			
			if(GF12NextStage){

				closeON=true;				
			}
			if(closeON){
				special_close();
			}		
		}else if(gameFlow==13){
			// Flow 13 blanks the whole 480x800 screen behind the restart sprite.
			g.setColor(0,0,0);
			g.fillRect(0, 0, 480, 800);
			restartGameSpr.paint(g);
		}
		
		
		if(gameFlow==2){
			// In flow 2 with isclipON set, the buffer is flushed twice; every other case flushes
			// once.
			if(isclipON){
			kcp.flushGraphics();
			kcp.flushGraphics();
			}else{			
			kcp.flushGraphics();
			    }
		}else{
			kcp.flushGraphics();			
		}   
	}

	/**
	 * Main loop: while not paused, each pass reads call and screen state, handles input, updates,
	 * paints, then pads the frame. It ends only when sleeping is set or an exception escapes,
	 * which is printed.
	 */
	public void run(){
		try{
			while(!sleeping){
				if(!KeyCodePerformer.isPause){
								phoneCallDet2();					
								detScreenChg();
								// Only input, update and paint are timed; the call and screen
								// checks fall outside dtime.
								delayst = System.currentTimeMillis();
								pointerWork();
								data();
								gamePaint(g);
								delayet = System.currentTimeMillis();
								dtime = delayet - delayst;						
								sleep();	
			}
				
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}

/**
 * Pads each frame to about 60 ms. A frame that took 25 ms sleeps 35 ms; one taking 60 ms or more
 * does not sleep at all.
 */
public void sleep(){
	try{
		if(dtime<60){
			int sleeptime = (int)(60 - dtime);
			Thread.sleep(sleeptime);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
}

/**
 * Polls the call state each frame. State 1 parks the game in flow 13; state 2 counts phoneCallTime
 * from 0 to 9 and wraps.
 */
private void phoneCallDet2(){
	isPhoneCall2=kcp.isPhoneCall2;
	if(isPhoneCall2==1){
		phoneCallTime=0;
		// The flow is saved only on the first call frame, so later frames do not overwrite
		// gameFlowTemp with 13.
		if(isGamePause==false){
		gameFlowTemp = gameFlow;
		System.out.println("gameFlowTemp: "+gameFlowTemp);
		isGamePause = true;
		}
		// flow 13 shows the restart screen after the call
		gameFlow = 13;
		
	}else if(isPhoneCall2==2){
		phoneCallTime++;
		if(phoneCallTime>=10){
			phoneCallTime=0;
		}		
	}
}

private void detScreenChg(){
	isScreenChg=kcp.isScreenChg;
	newScreenWidth=kcp.newScreenWidth;
	newScreenHeight=kcp.newScreenHeight;
}

	/**
	 * Runs once, since openON is cleared. It moves flow 1 on to the map screen of flow 8 and
	 * switches to music track 3.
	 */
	private void special_open(){
		if(gameFlow==1){
			gameFlow=8;
			closeMusic();
			selectMusic(3);
		}
		
		openON=false;	
	}
}
