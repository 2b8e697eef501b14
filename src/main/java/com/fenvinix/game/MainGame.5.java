package com.fenvinix.game;
import com.fenvinix.title.KeyCodePerformer;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import kiwi.database.newsprite.NewSprite;

public class MainGame {
	
	KeyCodePerformer kcp;	
    private int[][] mapSprXY;
    //私有變數
    private boolean loseFlowIndex; 
    private int gameTime,stageTime,
    countTime,
    singleLimitLayer,
    pageNum;
    private int []possQuestNum,questNum,answerNum;
    private int pointX , pointY;
    private int releaseX,releaseY,stagePassMoney;
    private int dragX,dragY,menuIndex,tempMenuIndex,choAnswerNum,tempGF10SelectIndex;
    private int pressTimeCount; //每個迴圈累加的計數，用來防止連續點擊
    private int playerMoney;
    private boolean isPlayAgain,tempIsPlayAgain;
    private int bgX;
	private int bgY;
	private boolean GF7NextStage,GF8NextStage,GF9NextStage,GF10NextStage,GF11NextStage,GF5NextStage,GF6NextStage;
	private boolean isOut,isOutState,isOutTemp;
	private int mapSelectIndex,GF10SelectIndex;
	private int [] mapArr = new int[31];
    private boolean isCustON,isPageSelect,isMakeCake;
    		
    
    private NewSprite mapPageSelectSpr;
    private Sprite backSpr,gfSpr;
    private int [][] choAnswerSprXY;
    
    
    /**-----------------------------------------------------------**/
    public Vector answerItemV = new Vector(); //給出的答案們
    private Sprite [] answerItemSpr = new Sprite [8]; //答案回答圖示
	private Sprite [] secondSpr;
	    
    /**-----------------------------------------------------------**/
    long delayst = 0;
	long delayet = 0;
	long dtime = 0;
	private short gameFlow = 0; //狀態
	Graphics g;
	
	/**-----------------------------------------------------------**/
    private boolean isGameStart,sleeping;
    private int isPhoneCall2;
    private int phoneCallTime;
    private int passIndex;
    /**-----------------------------------------------------------**/

    private void timeSprLoad(){
		secondSpr  = new Sprite[3];
    	try {
    		Image mainback_img = Image.createImage( "/images/timenumber.png" );
    		secondSpr[0] = new Sprite(mainback_img,mainback_img.getWidth(),mainback_img.getHeight()/10);
    		secondSpr[1] = new Sprite(mainback_img,mainback_img.getWidth(),mainback_img.getHeight()/10);
    		secondSpr[2] = new Sprite(mainback_img,mainback_img.getWidth(),mainback_img.getHeight()/10);
    		System.gc();
    	} catch(IOException e) {
    		System.err.println("Failed loading images timeSprLoad()!");
    	}		
    	
    	
    	// Splits stageTime into hundreds, tens and units digits: 125 shows frames 1, 2 and 5. The
    	// image holds 10 stacked frames, so stageTime must stay between 0 and 999 or setFrame gets
    	// an index out of range.
    	secondSpr[0].setFrame( stageTime/100);
    	secondSpr[1].setFrame(( stageTime%100)/10);
    	secondSpr[2].setFrame(( stageTime%100)%10);
    	
    	secondSpr[0].setPosition(bgX+318, bgY+147);
    	secondSpr[1].setPosition(bgX+318, bgY+177);
    	secondSpr[2].setPosition(bgX+318, bgY+207);
    	
    }
    
    
    private void timeCount(){		
  
	    	// stageTime drops by one every countTime loops, so countTime must not be zero.
	    	if(gameTime%countTime==0){
	    		stageTime--;
	    	}
			// The display stops updating once stageTime goes negative, because -1 would give frame
			// indexes 0 and -1.
			if(stageTime>=0){
				secondSpr[0].setFrame( stageTime/100);
		    	secondSpr[1].setFrame(( stageTime%100)/10);
		    	secondSpr[2].setFrame(( stageTime%100)%10);		    	
			}
    }
    
  
	

	
    public void run(){
    	
    	while (!sleeping) {
    		phoneCallDet2();
			delayst = System.currentTimeMillis();
			
			
			pointerWork();
			data();
			gamePaint(g);
			delayet = System.currentTimeMillis();
			dtime =  delayet - delayst;
			phoneCallDet();
			
		} /**while END**/
    }

	/**
	 * State 1 stops music and resets the counter. State 2 counts loops from 0 to 9 and then wraps.
	 */
	private void phoneCallDet2() {
			isPhoneCall2 = kcp.isPhoneCall2;
			if(isPhoneCall2 == 1){
				closeMusic();
				phoneCallTime = 0;
			}else if(isPhoneCall2 == 2){
				phoneCallTime++;
				if(phoneCallTime>=10){
					phoneCallTime = 0;
				}
			}
		
	}
    
    private void phoneCallDet() {
	}

	/**
	 * Pads each loop to 30 ms. A loop that took 12 ms sleeps 18 ms; one that took 30 ms or more
	 * does not sleep.
	 */
	public void sleep( ) {
		try {
			if (dtime<30) {
				int sleeptime = (int) (30 - dtime);
				Thread.sleep(sleeptime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	private void pointerWork() {
		
		pointX = kcp.pointPX;
		pointY = kcp.pointPY;
		releaseX = kcp.releaseRX;
		releaseY = kcp.releaseRY;
		dragX = kcp.dragDX;
		dragY = kcp.dragDY;
		// Counts loops since the last accepted tap and wraps at 1000. The ">= 5" checks below need
		// five loops between accepted taps, which is about 150 ms at 30 ms per loop.
		pressTimeCount++;
		if(pressTimeCount>=1000) pressTimeCount = 0;
		if(gameFlow == 3){
			// A coordinate of 0 counts as no press, so a tap exactly on the left or top edge is
			// ignored.
			if ( pointX != 0 && pointY != 0 && !isGameStart) {				
				closeEffectMusic();
				effectMusic(4);
				isGameStart = true;								
			}
			
		}else if(gameFlow == 2){
			if(isCustON){
				// Starts at 1, so answer button 0 is never tappable, and only buttons with
				// possQuestNum set to 1 respond. These buttons skip the pressTimeCount gate.
				for(int i =1;i<choAnswerSprXY.length;i++){
					if(pointX >= choAnswerSprXY[i][0] && pointX <= choAnswerSprXY[i][0] + 79
					&& pointY >= choAnswerSprXY[i][1] && pointY <= choAnswerSprXY[i][1] + 81 && possQuestNum[i]==1){
						choAnswerNum = i; //判斷哪一個按鈕壓下
						System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
						choAnswer(choAnswerNum);
						pressTimeCount =0;
						isMakeCake = true;
					}
				}
			}
			if(pointX >= bgX+10 && pointX <= bgX+10 + 72
					&& pointY >= bgY+6 && pointY <= bgY+6 + 78) {	
					if(pressTimeCount>=5){
                      tempMenuIndex=0;
                      gameFlow = 5;
					}
			}
			// Tapping this sprite adds the stage reward and sets stageTime to 1, so the timer runs
			// out at the next decrement.
			if(pointX >= gfSpr.getX() && pointX <= gfSpr.getX() + gfSpr.getWidth()
                && pointY >= gfSpr.getY() && pointY <= gfSpr.getY() + gfSpr.getHeight()){ 	
				if(pressTimeCount>=5){
				playerMoney +=stagePassMoney;
				stageTime =1;
				}
			}
				
		}else if(gameFlow == 4){
			// no pointer input is handled in this state
		}else if(gameFlow == 5){
		    if(!isOutState){
		    	if(pointX >= bgX+154 && pointX <= bgX+154 + 72
						&& pointY >= bgY+6 && pointY <= bgY+6 + 78
						&& pressTimeCount>=5){
		                   // Two taps confirm: the first only records menuIndex in tempMenuIndex,
		                   // and the action runs when tempMenuIndex already equals it.
		                   if(tempMenuIndex==menuIndex){
		                	   gameFlow = 2;
		                	   pressTimeCount =0;
		                   }
		                  tempMenuIndex = menuIndex;
		                  pressTimeCount =0;	
		             	                   	
		        }else if(pointX >= bgX+82 && pointX <= bgX+82 + 72
						&& pointY >= bgY+6 && pointY <= bgY+6 + 78
						&& pressTimeCount>=5){
		             if(menuIndex!=8){	                  		                  
		             }
		                  pressTimeCount =0;  
		                  pressTimeCount =0;	   
		        }
				else if(pointX >= bgX+10 && pointX <= bgX+10 + 72
		                    && pointY >= bgY+6 && pointY <= bgY+6 + 78
		                    && pressTimeCount>=5){
		                   	if(tempMenuIndex==menuIndex){
		                   		isOutState  = true;
		                   		pressTimeCount =0;  
		                   		pressTimeCount =0;
		                   	}
		                 tempMenuIndex = menuIndex;
		                 pressTimeCount =0;
		                
	
		        }
		    }	
		    else if(isOutState){
		    	
		    	if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+220 && pointY <= bgY+220 +60
						&& pressTimeCount>=5){
		                   	closeEffectMusic();											
		    				effectMusic(4);
			    			isOut = true;
			    			// The same button must be tapped twice. The first tap makes isOutTemp
			    			// equal isOut, and only the second one acts.
			    			if(isOutTemp==isOut){								
			    				GF5NextStage  = true;								
			    				pressTimeCount =0;							
			    			}
			    			isOutTemp = isOut;
			    			pressTimeCount =0;
		            	
		        }else if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+340 && pointY <= bgY+340 +60
						&& pressTimeCount>=5){
		                   	closeEffectMusic();											
		    				effectMusic(4);
			    			isOut = false;
			    			if(isOutTemp==isOut){								
			    				isOutState  = false;				
			    				pressTimeCount =0;	
			    			}
			    			isOutTemp = isOut;
			    			pressTimeCount =0;
		            	
		        }
		    }
		    
		}else if (gameFlow == 6){
			if(loseFlowIndex){
				
			
		if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+220 && pointY <= bgY+220 +60
						&& pressTimeCount>=5){
					closeEffectMusic();											
					effectMusic(4);
					isPlayAgain  = true;																	
				// Both buttons set GF6NextStage on their second tap, and isPlayAgain keeps which
				// one was chosen.
				if(tempIsPlayAgain==isPlayAgain){
					GF6NextStage = true;
					pressTimeCount =0;
				}
				tempIsPlayAgain = isPlayAgain;
				pressTimeCount =0;	
		             	                   	
		}else if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+340 && pointY <= bgY+340 +60
						&& pressTimeCount>=5){
			closeEffectMusic();											
			effectMusic(4);
			isPlayAgain  = false;
			if(tempIsPlayAgain==isPlayAgain){	
				GF6NextStage = true;
				pressTimeCount =0;
			}
			tempIsPlayAgain = isPlayAgain;
			pressTimeCount =0;	
    			
		}
			}
					
		}else if (gameFlow == 7){
			if(pointX != 0 && pointY != 0){
				if(pressTimeCount>=5){
					closeEffectMusic();											
					effectMusic(4);
					System.out.println("選擇回大地圖");
					passIndex = 1;
					GF7NextStage = true;
					pressTimeCount =0;
					
				}
			}
		}else if (gameFlow == 9){
			if(pointX != 0 && pointY != 0){
				if(pressTimeCount>=5){
					System.out.println("選擇回大地圖");
					GF9NextStage = true;
					pressTimeCount =0;
					
				}
			}
		}else if (gameFlow == 10){
			if(pointX >= bgX+128 && pointX <= bgX+128 + 100
                    && pointY >= bgY+128 && pointY <= bgY+128 + 100) {
           
				if(pressTimeCount>=5){					
					System.out.println("選擇回大地圖");
					GF10SelectIndex = 1;
					// Each of the three buttons confirms on a second tap of the same choice: 1
					// returns to the map, 2 goes to the next stage, 3 replays.
					if(tempGF10SelectIndex == GF10SelectIndex){
						System.out.println("確定回大地圖");
						GF10NextStage = true;
						pressTimeCount =0;
					}
					tempGF10SelectIndex = GF10SelectIndex;
					pressTimeCount =0;
					
				}
			}else if (pointX >= bgX+127 && pointX <= bgX+127 + 96
                    && pointY >= bgY+399 && pointY <= bgY+399 + 96) {
				if(pressTimeCount>=5){					
					System.out.println("!!!選擇重玩!!!");
					GF10SelectIndex = 3;
					if(tempGF10SelectIndex == GF10SelectIndex){
						System.out.println("確定重玩");
						GF10NextStage = true;
						pressTimeCount =0;
					}
					tempGF10SelectIndex = GF10SelectIndex;
					pressTimeCount =0;
					
				}
			}else if (pointX >= bgX+189 && pointX <= bgX+189 + 122
                    && pointY >= bgY+257 && pointY <= bgY+257 + 120) {
				if(pressTimeCount>=5){					
					System.out.println("!!!選擇下一關!!!");
					GF10SelectIndex = 2;
					if(tempGF10SelectIndex == GF10SelectIndex){
						System.out.println("確定下一關");
						GF10NextStage = true;
						pressTimeCount =0;
					}
					tempGF10SelectIndex = GF10SelectIndex;
					pressTimeCount =0;
					
				}
			}
		}else if (gameFlow == 8){
			if(pointX >= bgX+220 && pointX <= bgX+220 + 60
                    && pointY >= bgY+10 && pointY <= bgY+10 + 54
                    && mapPageSelectSpr.getFrameSequenceData( )==0) {
					closeEffectMusic();											
					effectMusic(0);
					mapPageSelectSpr.setFrameSequenceData(1);					
					pageNum--;
					if(pageNum<0) pageNum=2;
					isPageSelect = true;
			}else if (pointX >= bgX+220 && pointX <= bgX+220 + 60
                    && pointY >= bgY+580 && pointY <= bgY+580 + 54
                    && mapPageSelectSpr.getFrameSequenceData( )==0) {
					closeEffectMusic();											
					effectMusic(0);
					mapPageSelectSpr.setFrameSequenceData(2);					
					pageNum++;
					if(pageNum>2) pageNum=0;
					isPageSelect = true;
			}else if (pointX >= backSpr.getX() && pointX <= backSpr.getX() + backSpr.getWidth()
                    && pointY >= backSpr.getY() && pointY <= backSpr.getY() + backSpr.getHeight()) {
				if(pressTimeCount>=5){										
					goMainSelect();
				}
			}
			// Page 0 shows maps 1 to 10, page 1 shows 11 to 20 and page 2 shows 21 to 30. Index 0
			// of mapArr and mapSprXY is not used, and a map whose mapArr entry is -1 cannot be
			// chosen.
			if(pageNum ==0){
				for(int i = 1 ; i<=10 ;i++){// pageNum==0
					if(pointX >= mapSprXY[i][0] && pointX <= mapSprXY[i][0] + 100
		                    && pointY >= mapSprXY[i][1] && pointY <= mapSprXY[i][1] + 100) {
			            	if(pressTimeCount>=5 && mapArr[i] !=-1){
			            			closeEffectMusic();											
			            			effectMusic(1);
			            			mapSelectIndex = i;
			            			
					
									System.out.println("mapSelectIndex: "+mapSelectIndex);
									if(mapSelectIndex != 0){
										GF8NextStage = true;
									}
									
									pressTimeCount =0;
					
				}
				}
				}
			}else if(pageNum ==1){
				for(int i = 11 ; i<=20 ;i++){// pageNum==1
					if(pointX >= mapSprXY[i][0] && pointX <= mapSprXY[i][0] + 100
		                    && pointY >= mapSprXY[i][1] && pointY <= mapSprXY[i][1] + 100) {
			            	if(pressTimeCount>=5&& mapArr[i] !=-1){
			            			closeEffectMusic();											
			            			effectMusic(1);
			            			mapSelectIndex = i;			            			
					
									System.out.println("mapSelectIndex: "+mapSelectIndex);
									if(mapSelectIndex != 0){
										GF8NextStage = true;
									}
									pressTimeCount =0;
									}
				}
				}
			}else if(pageNum==2){
				for(int i = 21 ; i<=30 ;i++){// pageNum==2
					if(pointX >= mapSprXY[i][0] && pointX <= mapSprXY[i][0] + 100
		                    && pointY >= mapSprXY[i][1] && pointY <= mapSprXY[i][1] + 100) {
			            	if(pressTimeCount>=5 && mapArr[i] !=-1){
			            			closeEffectMusic();											
			            			effectMusic(1);
			            			mapSelectIndex = i;					           					
					
									System.out.println("mapSelectIndex: "+mapSelectIndex);
									if(mapSelectIndex != 0){
										GF8NextStage = true;
									}										
									pressTimeCount =0;
									}
				}
				}
			}
			
			
			
		}else if(gameFlow ==11){
			if(pointX != 0 && pointY != 0){
				if(pressTimeCount>=5){
					closeEffectMusic();											
					effectMusic(4);
					System.out.println("遊戲玩法說明");
					GF11NextStage = true;
					pressTimeCount =0;
					
				}
			}
		}
		    // Clears the pointer state so a single tap is handled in one loop only.
		    kcp.resetPointKey();
	}
	

	
	/**
	 * Writes the choice into the first empty slot, where 0 marks empty, no further than
	 * singleLimitLayer, and stops after one. elementAt(i) expects answerItemV to gain exactly one
	 * element per filled slot, so the vector and answerNum must be cleared together. Slots are
	 * limited by the 8 answerItemSpr entries.
	 */
	private void choAnswer(int tempchoAnswerNum){
		for(int i =0 ; i< answerNum.length ;i++){
			if(answerNum[i] == 0 && i <= singleLimitLayer){
								
				closeEffectMusic();
				effectMusic(0);
				answerNum[i] = tempchoAnswerNum;
				answerItemV.addElement(new Item(answerNum[i] ,0)); //儲存到向量陣列中!
				Item it = (Item)answerItemV.elementAt(i);
				answerItemSpr[i].setFrame( it.itemGetItenNum());				
				
				
				answerItemSpr[i].setPosition(bgX+255, bgY+244);
				answerItemSpr[i].setVisible(true);
				
				
				break;
			}
		}
		
	}
	
	private void keyWork() {
			// Keys 48 to 57 are the characters '0' to '9', 42 is '*' and 35 is '#'. -5 goes to the
			// same handler as key 53.
			switch (kcp.getKeyStates()) {
			case 53:
				fireKey();
				break;
			case 35: {
				
				if (gameFlow == 2){
					choAnswerNum = 2; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 42: {
				if (gameFlow == 2){
					choAnswerNum = 0; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 48: {
				if (gameFlow == 2){
					choAnswerNum = 1; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 49: {
				if (gameFlow == 2){
					choAnswerNum = 9; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 50: {
				if (gameFlow == 2){
					choAnswerNum = 10; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 51: {
				if (gameFlow == 2){
					choAnswerNum = 11; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 56: {
				if (gameFlow == 2){
					choAnswerNum = 4; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case 55: {
				if (gameFlow == 2){
					choAnswerNum = 3; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case -5: {
				fireKey();
			}
				break;
			}
	}
	private void testnum_star(){		

	}
	

	private void fireKey()
	{
		switch (gameFlow){
		case 2:
			questNumCount(true);	
			break;
			}
		if(gameFlow == 8){
			
		}else if(gameFlow == 3 ){
			
			// In state 3 the fire key starts the game right away and switches to state 2.
			isGameStart = true;	
			gameFlow = 2;
        }
	}
	
	/**
	 * Returns 0 while any slot from 0 to singleLimitLayer is still empty, 2 as soon as a filled
	 * slot differs from questNum, and 1 only when every slot up to singleLimitLayer matches. With
	 * singleLimitLayer 2 and questNum {3,1,4}: answers {3,1,0} give 0, {3,2,0} give 2, {3,1,4}
	 * give 1.
	 */
	private int checkAnswer(){
		int tempanswer=0;
		for(int i =0 ; i<singleLimitLayer +1;i++){
			if(answerNum[i] == 0){
				tempanswer =0;
				break;
			}				
			if(answerNum[i] != 0){
				if(questNum[i] != answerNum[i]){
					return 2;
				}
				
				if(questNum[i] == answerNum[i]){
					if(i==singleLimitLayer){
						tempanswer =1;
						
					}else if(i!=singleLimitLayer){
						tempanswer =0;
					}
				}
			}
		}
		
		

		return tempanswer;
	}
	
	

}
