package com.fenvinix.game;

import com.fenvinix.title.KeyCodePerformer;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import kiwi.database.newsprite.NewSprite;

/*
 * This file is an excerpt of the MainGame class. It holds the sprite loading and
 * painting routines for the game screen (money, combo, pass/lose notices, OX marks,
 * key prompts, menu and stage background) and the routine that builds the quest list.
 */
public class MainGame {
	
	Random RM = new Random();
	
	private int[] passMoneyNum = new int[8];
	
	private int[] playerMoneyNum = new int[8];
	
	private int[] comboSprNum = new int[2];
	
	public Vector questItemV = new Vector();
	
	public Vector choanswerItemV = new Vector();
    
    private Sprite playerMoneySpr;
    
    private Sprite stageBackSpr;
	
	private Sprite comboNumSpr;
	
	private Sprite passSpr;
	
    private Sprite losePicSpr;
	
	private Sprite gameStartSpr;
	
	private Sprite gameHintSpr;
	
	private Sprite passEvaSpr;
    
	private Sprite pressAnyKeySpr;

	private Sprite OXSpr;

	private Sprite passMoneySpr;

	private NewSprite menuSpr;
	
	private NewSprite backPicSpr;

	private NewSprite mapPageSelectSpr;

	changeStage cs;
	
	KeyCodePerformer kcp;
	
	Graphics g;
	
	private int playerMoney;
	
	private int comboNum;
	
	private int bgX;

	private int bgY;
	
	private int comboTime; 
	
	private int limitLayer;

	private int singleLimitLayer;

	private String stagebackName;
	
	private boolean isComboON;

	private int possQuestNum[];

	private int questNum[];

	private int GF3Time;
	
    private int passMoney;

	private int GF8Time;

	private int evaNum;
	
	private int stageLv;
	
	private int menuIndex;

	private int menuSprX;

	private int menuSprY;
	
	private int passSprX;
	
	private int passSprY; 
		
	private int passSprActTime;
	
	private int gameStartSprActTime;
	
	private int gameStartSprX;

	private int gameStartSprY; 

	private int gameHintSprX;

	private int gameHintSprY;
	
	private int backPicSprX;
	
	private int backPicSprY;
	
	private int losePicSprX;
	
	private int losePicSprY;
	
	private int pressAnyKeySprX;

	private int pressAnyKeySprY;

	private int OXSprX;

	private int OXSprY; 

	private boolean OXIndex;
	
    private Image normalMoneyNum;

	private Image redMoneyNum;

	private int stagePassMoney;
	
	private void passMoneySprLoad(){
		try{
			Image passMoney_img = Image.createImage("/images/sys_end_number03.png");
			// The image is ten equal frames stacked vertically, one per digit, so frame n shows
			// digit n.
			passMoneySpr = new Sprite(passMoney_img,passMoney_img.getWidth(),passMoney_img.getHeight()/10);
		}catch(IOException e){}
	}
	
    private void passMoneySprPaint(){
    	// Splits passMoney into eight decimal digits, most significant first; 12345 gives
    	// 0,0,0,1,2,3,4,5. Values must stay within 0..99999999, since a larger or negative value
    	// gives a frame index outside 0..9 and setFrame throws.
    	passMoneyNum[0] = passMoney / 10000000;
    	passMoneyNum[1] = passMoney % 10000000 / 1000000;
    	passMoneyNum[2] = passMoney % 10000000 % 1000000 / 100000;
    	passMoneyNum[3] = passMoney % 10000000 % 1000000 % 100000 / 10000;
    	passMoneyNum[4] = passMoney % 10000000 % 1000000 % 100000 % 10000 / 1000;
    	passMoneyNum[5] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 / 100;
    	passMoneyNum[6] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 / 10;
    	passMoneyNum[7] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 % 10;
    	// The branch starts at the first nonzero digit so leading zeros are not drawn; digits then
    	// run downward 20 px apart, e.g. 345 draws 3 at bgY+227, 4 at +247, 5 at +267.
    	if(passMoney < 10){
    		passMoneySpr.setFrame(passMoneyNum[7]);
    		passMoneySpr.setPosition(bgX+183,bgY+227);
    		passMoneySpr.paint(g);
    	}else if(passMoney < 100){
    		for(int i=6,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	}else if(passMoney < 1000){
    		for(int i=5,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	}else if(passMoney < 10000){
        	for(int i=4,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	} 			
    	}else if(passMoney < 100000){ 
    		for(int i=3,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	}else if(passMoney < 1000000){
    		for(int i=2,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	}else if(passMoney < 10000000){
    		for(int i=1,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	} else {
    		for(int i=0,j=0;i<=7;i++,j++){
        		passMoneySpr.setFrame(passMoneyNum[i]);
        		passMoneySpr.setPosition(bgX+183,bgY+227+j*20);
        		passMoneySpr.paint(g);
        	}
    	}
    			
    }

	private void passEvaSprLoad(){
		try{
			Image timeBar_img = Image.createImage("/images/map_lv.png");
			// Five stacked frames; evaNum must be 0..4 for passEvaSprAct.
			passEvaSpr = new Sprite(timeBar_img,timeBar_img.getWidth(),timeBar_img.getHeight()/5);
		}catch(IOException e){}
		// Runs after the catch, so if the image fails to load passEvaSpr is still null here and
		// this throws NullPointerException.
		passEvaSpr.setPosition(bgX+93,bgY+400);
	}

	private void passEvaSprAct(){
		passEvaSpr.setFrame(evaNum);
	}
	
	private void backPicSprLoad(){
		backPicSpr = NewSprite.getNewSprite("asys_end","/newsprite/");
		backPicSpr.setFrameSequenceData(0);
		backPicSpr.setPosition(backPicSprX,backPicSprY);
	}

	private void losePicSprLoad(){
		try{
			Image timeBar_img = Image.createImage("/images/note_fail_bg.png");
			losePicSpr = new Sprite(timeBar_img,timeBar_img.getWidth(),timeBar_img.getHeight());
		}catch(IOException e){}
		losePicSpr.setPosition(losePicSprX,losePicSprY);
	}
	
    private void playerMoneySprLoad(){
    	try{
			Image money_img = Image.createImage("/images/money_number01.png");
			playerMoneySpr = new Sprite(money_img,money_img.getWidth(),money_img.getHeight()/10);
    	}catch(IOException e){System.err.println("Failed loading images moneySprLoad()!");}
    }
    
    private void playerMoneySprPaint(){
    	// Same eight-digit split as passMoneySprPaint, with the same 0..99999999 range.
    	playerMoneyNum[0] = playerMoney / 10000000;
    	playerMoneyNum[1] = playerMoney % 10000000 / 1000000;
    	playerMoneyNum[2] = playerMoney % 10000000 % 1000000 / 100000;
    	playerMoneyNum[3] = playerMoney % 10000000 % 1000000 % 100000 / 10000;
    	playerMoneyNum[4] = playerMoney % 10000000 % 1000000 % 100000 % 10000 / 1000;
    	playerMoneyNum[5] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 / 100;
    	playerMoneyNum[6] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 / 10;
    	playerMoneyNum[7] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 % 10;
    	
    	// Digits switch to redMoneyNum once playerMoney reaches stagePassMoney; both images must
    	// hold ten stacked digit frames, as getHeight()/10 assumes.
    	if(playerMoney < stagePassMoney){
    		playerMoneySpr.setImage(normalMoneyNum,normalMoneyNum.getWidth(),normalMoneyNum.getHeight()/10);
    	}else{
    		playerMoneySpr.setImage(redMoneyNum,redMoneyNum.getWidth(),redMoneyNum.getHeight()/10);
    	}

    	// Drawn from the ones digit up: it stays at bgY+64 and each higher digit sits 8 px above,
    	// so the number keeps its end fixed as it grows. x is 334 below 100 and 333 from 100 up.
    	if(playerMoney < 10){
    		playerMoneySpr.setFrame(playerMoneyNum[7]);
    		playerMoneySpr.setPosition(bgX+334,bgY+64);
    		playerMoneySpr.paint(g);
    	}else if(playerMoney < 100){
    		for(int i=7,j=0;i>5;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+334,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	}else if(playerMoney < 1000){
    		for(int i=7,j=0;i>4;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	}else if(playerMoney < 10000){
        	for(int i=7,j=0;i>3;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	} 			
    	}else if(playerMoney < 100000){
    		for(int i=7,j=0;i>2;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	}else if(playerMoney < 1000000){
    		for(int i=7,j=0;i>1;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	}else if(playerMoney < 10000000){
    		for(int i=7,j=0;i>0;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	} else {
    		for(int i=7,j=0;i>=0;i--,j++){
        		playerMoneySpr.setFrame(playerMoneyNum[i]);
        		playerMoneySpr.setPosition(bgX+333,bgY+64-j*8);
        		playerMoneySpr.paint(g);
        	}
    	}
    			
    }
	
	private void combonNumSprLoad(){
		try{
			Image combo_img = Image.createImage("/images/combo_number.png");
			comboNumSpr = new Sprite(combo_img,combo_img.getWidth(),combo_img.getHeight()/10);
		}catch(IOException e){System.err.println("Failed loading images comboSprLoad()!");}
	}
	
	private void comboNumSprPaint(){
		// comboNum must stay within 0..99; at 100 the tens value is 10, past the last frame.
		comboSprNum[0] = comboNum / 10;
		comboSprNum[1] = comboNum % 10;
		// One digit is drawn at bgY+281; two digits at +260 and +296.
		if(comboNum < 10){
			comboNumSpr.setFrame(comboSprNum[1]);
			comboNumSpr.setPosition(bgX+39,bgY+281);
			comboNumSpr.paint(g);
		} else {
			comboNumSpr.setFrame(comboSprNum[0]);
			comboNumSpr.setPosition(bgX+39,bgY+260);
			comboNumSpr.paint(g);
			comboNumSpr.setFrame(comboSprNum[1]);
			comboNumSpr.setPosition(bgX+39,bgY+296);
			comboNumSpr.paint(g);
		}
	}
	
	/**
	 * comboTime counts calls while a combo is active and ends it on the 130th; comboNum is cleared
	 * only on the next call after that, so the count lasts one more call.
	 */
	private void comboAct(){
		if(isComboON){
			if(++comboTime >= 130){
				isComboON = false;
				comboTime = 0;
			} 
		} else {
			comboNum = 0;
			isComboON = false;
			comboTime = 0;
		}

	}
	
	private void stageBackSprLoad(){
		try{
			// stagebackName must be set before this call; it names a file under /images/.
			Image back_img = Image.createImage("/images/"+stagebackName);
			stageBackSpr = new Sprite(back_img);
		}catch(IOException e){System.err.println("Failed loading images stageBackSprLoad()!");}
		// As in passEvaSprLoad, this runs after the catch and needs the load to have succeeded.
		stageBackSpr.setPosition(bgX+120,bgY);
	}

	
	private void menuSprLoad(){
		menuSpr = NewSprite.getNewSprite("asys_menu","/newsprite/");
		menuSpr.setFrameSequenceData(0);
		menuSpr.setPosition(menuSprX,menuSprY);
	}
	
	private void menuSprAct(){
		// menuIndex selects the frame sequence; menuSprLoad starts at sequence 0.
		menuSpr.setFrameSequenceData(menuIndex);
	}

	private void passSprLoad(){
		try{
			Image quest_img = Image.createImage("/images/sys_note_success.png");
			passSpr = new Sprite(quest_img,quest_img.getWidth(),quest_img.getHeight());
			passSpr.setPosition(passSprX,passSprY);
		}catch(IOException e){System.err.println("Failed loading images passSprLoad()!");}
	}
	
	private void passSprAct(){
		// Shown while passSprActTime is below 5 and hidden from 5 on.
		if(passSprActTime >= 5){
			passSpr.setVisible(false);
		} else {
			passSpr.setVisible(true);
		}
	}

	private void OXSprLoad(){
		try{
			Image quest_img = Image.createImage("/images/ox.png");
			// Two frames side by side; frame 0 is used when OXIndex is false, frame 1 when true.
			OXSpr = new Sprite(quest_img,quest_img.getWidth()/2,quest_img.getHeight());
			// Starts hidden; showing it is left to other code.
			OXSpr.setVisible(false);
			OXSpr.setPosition(OXSprX,OXSprY);
		}catch(IOException e){System.err.println("Failed loading images OXSprLoad()!");}		
	}
	
	private void OXSprAct(){
		if(!OXIndex){
			OXSpr.setFrame(0);
		} else {
			OXSpr.setFrame(1);
		}
	}
	
	private void pressAnyKeySprLoad(){
		try{
			Image quest_img = Image.createImage("/images/pressanykey.png");
			pressAnyKeySpr = new Sprite(quest_img);
			pressAnyKeySpr.setPosition(pressAnyKeySprX,pressAnyKeySprY);
		}catch(IOException e){System.err.println("Failed loading images pressAnyKeySprLoad()!");}	
	}
	
	private void pressAnyKeySprAct(){
		// The reverse of passSprAct: hidden until GF3Time reaches 5.
		if(GF3Time >= 5){
			pressAnyKeySpr.setVisible(true);
		} else {
			pressAnyKeySpr.setVisible(false);
		}

	}
	
	private void mapPageSelectSprAct(){
		if(GF8Time >= 5){
			mapPageSelectSpr.setFrameSequenceData(0);
		}
	}
	
	private void gameStartSprLoad(){
		try{
			Image quest_img = Image.createImage("/images/sys_note_start.png");
			gameStartSpr = new Sprite(quest_img);
			gameStartSpr.setPosition(gameStartSprX,gameStartSprY);
		}catch(IOException e){System.err.println("Failed loading images gameStartSprLoad()!");}	
		gameStartSpr.setVisible(false);
	}

	private void gameStartSprAct(){
		if(gameStartSprActTime >= 5){
			gameStartSpr.setVisible(true);
		} else {
			gameStartSpr.setVisible(false);
		}
	}
	
	private void gameHintSprLoad(){
		try{
			Image quest_img = Image.createImage("/images/note_start_bg.png");
			gameHintSpr = new Sprite(quest_img);
			gameHintSpr.setPosition(gameHintSprX,gameHintSprY);
		}catch(IOException e){System.err.println("Failed loading images gameHintSprLoad()!");}
	}

	private void choAnswerSprLoad(){
		// One Item per possQuestNum entry, numbered from 100 (100, 101, ...); items are appended
		// to whatever choanswerItemV already holds.
		for(int j=0;j < possQuestNum.length;j++){
			choanswerItemV.addElement(new Item(j+100));
		}
	}

	
	private void questNumCount(boolean ismakequest){
		if(ismakequest){
			// 按照關卡程度去分配 
		    int tempIsDressON = RM.nextInt(2);
			System.out.println("是否有裝飾:　"+tempIsDressON);
			if(tempIsDressON == 0){
				int tempLimitLayer = 0;
				// 計算出題目層數 
				while((tempLimitLayer < 2)||(tempLimitLayer > limitLayer)){
					// Draws from 0 to limitLayer and redraws anything below 2, so limitLayer must
					// be at least 2 or this loop never ends; the result lies in 2..limitLayer.
					tempLimitLayer = RM.nextInt(limitLayer+1);
					System.out.println("陷入迴圈0!!!");
				}
				
				System.out.println("檢查最大值!!!: "+tempLimitLayer);
				//記錄單一題目層數 
				singleLimitLayer = tempLimitLayer;
				// Fills indexes 0 through tempLimitLayer, which is tempLimitLayer+1 entries, so
				// questNum must be longer than limitLayer; e.g. tempLimitLayer 3 sets indexes 0..3
				// and the loop below zeroes the rest.
				for(int i = 0;i <= tempLimitLayer;i++){
					
					//做出沒有裝飾的題目
					if(i == 0){
						// Index 0 takes 1, then 1-2, then 1-3 as stageLv rises; a stageLv outside
						// 1..30 matches no branch and leaves the earlier entry in place.
						if((stageLv >= 1)&&(stageLv <= 6)){
							questNum[i] = 1;
							System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
							
						} else  if((stageLv >= 7)&&(stageLv <= 14)){
							int temparry[] = {1,2};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
							
						} else  if((stageLv >= 15)&&(stageLv <= 30)){
							int temparry[] = {1,2,3};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
							
						}
						
					} else {
						// Upper plain layers draw from 4..5 up to 4..9, widening with the stage;
						// the same 1..30 rule applies.
						if((stageLv >= 1)&&(stageLv <= 3)){
							int temparry[] = {4,5};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
							System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
						} else if((stageLv >= 4)&&(stageLv <= 12)){
							int temparry[] = {4,5,6};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 13)&&(stageLv <= 17)){
							int temparry[] = {4,5,6,7};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 18)&&(stageLv <= 22)){
							int temparry[] = {4,5,6,7,8};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 23)&&(stageLv <= 30)){
							int temparry[] = {4,5,6,7,8,9};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						}
				
					}

				}
				for(int i = tempLimitLayer+1; i < questNum.length;i++){
					questNum[i] = 0;
					System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
				}
			} else if(tempIsDressON == 1){
				int tempLimitLayer = 0;
				// 計算出題目層數 
				while((tempLimitLayer < 2)||(tempLimitLayer > limitLayer)){
					tempLimitLayer = RM.nextInt(limitLayer+1);
					System.out.println("陷入迴圈1!!!");
				}
				System.out.println("檢查最大值!!!: "+tempLimitLayer);
				//記錄單一題目層數 
				singleLimitLayer = tempLimitLayer;
				// Only indexes 0..tempLimitLayer-1 get plain layers here, because index
				// tempLimitLayer is taken by the decorated layer set below.
				for(int i = 0;i < tempLimitLayer;i++){
					//做出有裝飾的問題和沒有裝飾的題目
					if(i == 0){
						if((stageLv >= 1)&&(stageLv <= 6)){
							questNum[i] = 1;
							System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
						} else  if((stageLv >= 7)&&(stageLv <= 14)){
							int temparry[] = {1,2};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else  if((stageLv >= 15)&&(stageLv <= 30)){
							int temparry[] = {1,2,3};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						}
						
					} else if(i != 0){
						if((stageLv >= 1)&&(stageLv <= 3)){
							int temparry[] = {4,5};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
							System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
						} else if((stageLv >= 4)&&(stageLv <= 12)){
							int temparry[] = {4,5,6};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 13)&&(stageLv <= 17)){
							int temparry[] = {4,5,6,7};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 18)&&(stageLv <= 22)){
							int temparry[] = {4,5,6,7,8};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else if((stageLv >= 23)&&(stageLv <= 30)){
							int temparry[] = {4,5,6,7,8,9};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						}
				
					}					
			
				}
				for(int i = tempLimitLayer; i < questNum.length;i++){
					//做有裝飾的題目 
					if(i == tempLimitLayer){
						// Decorated layer values are 10..12, widening at stageLv 9 and 25; every
						// index after it is set to 0.
						if((stageLv >= 1)&&(stageLv <= 8)){
							questNum[i] = 10;
							System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
						} else  if((stageLv >= 9)&&(stageLv <= 24)){
							int temparry[] = {10,11};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						} else  if((stageLv >= 25)&&(stageLv <= 30)){
							int temparry[] = {10,11,12};
							questNum[i] = temparry[RM.nextInt(temparry.length)];
						}
					} else {
						questNum[i] = 0;
						System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
					}

				}
			
			}
			for( int i = 0; i < questNum.length;i++ ){
				System.out.println("questNum[i]: "+questNum[i]);
			}
			
			// Appends to questItemV and reads back with elementAt(i), which is the item just added
			// only if questItemV was empty on entry.
			for( int i = 0; i < questNum.length;i++ ){
				System.out.println("questNum[i]: "+questNum[i]);
				questItemV.addElement(new Item(questNum[i],0));
				Item it = (Item)questItemV.elementAt(i);
				System.out.println("it.type: "+it.itemGetItenNum());
			}
		}

	}
	
	private void csLoad(){
		// Passes the current kcp and g, so both must be assigned before this runs.
		cs = new changeStage(kcp,g);
	}
}
