package com.fenvinix.game;

import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Runs the game's flow state machine in gameFlow. special_close handles the close of each screen:
 * it loads stage data from SD, resets per-stage state, saves progress and picks the next flow.
 */
public class MainGame {
	private boolean sleeping = false;
	
	private boolean isGameStart;
	
	private short gameFlow = 0; 
	
	private boolean GF4NextStage;
	private boolean GF6NextStage;
	private boolean GF7NextStage;
	private boolean GF8NextStage;
	private boolean GF10NextStage;
	private boolean GF11NextStage;
	
	private int GF4Time;
	private int GF10SelectIndex;
	
	private int mapSelectIndex;
	private int passIndex;
	private int evaNum;
	private int[] mapArr = new int[31];
	
	public Vector choanswerItemV = new Vector<>();
	public Vector workerV = new Vector<>();
	
	private int bgX;
	private int bgY;
	
	private int gfSprX;
	private int gfSprY;
	private int backSprX;
	private int backSprY;
	private int wordSprX;
	private int pressAnyKeySprX;
	private int menuSprX;
	private int talkFrameSprX;
	private int moneyIconSprX;
	private int comboSprX;
	private int comboSprY;
	private int markSprX;
	private int markSprY;
	private int backPicSprX;
	
	private int isOutSprX;
	private int isOutSprY;
	private int isOutBackSprX;
	private int isOutBackSprY;
	private int gameHintSprX;
	private int gameHintSprY;
	
	
	private int gameStartSprX;
	private int OXSprX;
	private int passSprX;
	private int losePicSprX;
	
	private int talkFrameSprY;
	private int moneyIconSprY;
	private int pressAnyKeySprY;
	private int wordSprY;
	private int menuSprY;
	private int gameStartSprY;
	private int OXSprY;
	private int passSprY;
	private int losePicSprY;
	private int airReachXY[][];
	private int choAnswerSprXY[][];
	private int mapSprXY[][];
	
	
	private int backPicSprY;
	
	private int mapPageSelectSprX;
	private int mapPageSelectSprY;
	
	private int GF10backSprX;
	private int GF10backSprY;
	
	private int gameTipSprX;
	private int gameTipSprY;
	private int gameTipBackSprX;
	private int gameTipBackSprY;
	private int mapHintSprX;
	private int mapHintSprY;
	
	private int possQuestNum[];
	private int questNum[];
	private int answerNum[];
	
	Graphics g;
	StageData[] SD;
	private boolean closeON;
	
	private boolean isBroken;
	private boolean isPlayAgain;
	
	private boolean isComboON;
	private int comboTime;
	private int comboNum;
	
	private int stagePassMoney;
	private int stageMoney;
	private int playerMoney;
	
	private int stageLv;
	private String stagebackName;
	private int stageTime;
	private int moneyBarNumIndex;
	
	private int custWaitTime;
	private int countTime;
	private int gameTime;
    
    private int passStageTime;
    private int passTotalMoney;
    private int passLv;
    private int passMoney;
    private int passStagePassMoney;
    
    private boolean loseFlowIndex;
    
    private int loseHintSprX;
    private int loseHintSprY;
    
    private int passSprActTime;
	
	private Sprite OXSpr;
	private Sprite passSpr;
	private Sprite passEvaSpr;

	RecordUsed RU;
	
	/**
	 * Always blanks the 480x800 screen and clears closeON. Flow 2 does nothing else; flows not
	 * listed here only clear closeON.
	 */
	private void special_close(){
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		if(gameFlow != 2){
			if(gameFlow == 4){
				passSprActTime = 0;
				GF4Time = 0;
				passSpr.setVisible(true);
				// The stage's earnings are added to the running total before the limits and the
				// pass summary are computed.
				stageMoney += playerMoney;
				// evaluation thresholds: C, B, A, S
				int tempPassMoneyC = stagePassMoney;
				// Integer division sets the grade limits. With stagePassMoney 1000: C 1000, B
				// 1050, A 1150, S 1250. Below C no branch matches, so evaNum and the frame keep
				// their earlier values.
				int tempPassMoneyB = stagePassMoney + stagePassMoney / 20;
				int tempPassMoneyA = stagePassMoney + stagePassMoney / 20 + stagePassMoney / 10;
				int tempPassMoneyS = stagePassMoney + stagePassMoney / 4;
				if(playerMoney >= tempPassMoneyC && playerMoney < tempPassMoneyB){
					evaNum = 0;
					passEvaSpr.setFrame(3);
				}else if(playerMoney >= tempPassMoneyB && playerMoney < tempPassMoneyA){
					evaNum = 1;
					passEvaSpr.setFrame(2);
				}else if(playerMoney >= tempPassMoneyA && playerMoney < tempPassMoneyS){
					evaNum = 2;
					passEvaSpr.setFrame(1);
				}else if(playerMoney >= tempPassMoneyS){
					evaNum = 3;
					passEvaSpr.setFrame(0);
				}
				passStageTime = SD[stageLv].stageTime;
				passLv = stageLv;
				passMoney = playerMoney;
				passTotalMoney = stageMoney;
				// Totals above 100000000 are shown as 99999999.
				if(passTotalMoney > 100000000){
					passTotalMoney = 99999999;
				}
				passStagePassMoney = stagePassMoney;
				gameFlow = 7;
				closeMusic();
				selectMusic(0);
			}else if(gameFlow == 6){
				if(isPlayAgain){
					System.out.println("\u91cd\u65b0\u518d\u73a9isPlayAgain: " + isPlayAgain);
					stageLv = SD[stageLv].stageLv;
					stagebackName = SD[stageLv].stagebackName;
					System.out.println("restart stageLv: " + stageLv);
					stageTime = SD[stageLv].stageTime;
					System.out.println("restart stageTime: " + stageTime);
					countTime = SD[stageLv].countTime;
					moneyBarNumIndex = 0;
					gameTime = SD[stageLv].gameTime;
					custWaitTime = SD[stageLv].custWaitTime;
					System.out.println("restart custWaitTime: " + custWaitTime);
					possQuestNum = new int[SD[stageLv].possQuestNum.length];
					System.out.println("restart possQuestNum.length: " + possQuestNum.length);
					// Copies the values one by one, so later changes to possQuestNum leave the SD
					// entry unchanged.
					for(int i = 0; i < possQuestNum.length; i++){
						possQuestNum[i] = SD[stageLv].possQuestNum[i];
					}
					// Both arrays are new and zero-filled, sized by the stage's QANum.
					questNum = new int[SD[stageLv].QANum];
					System.out.println("restart questNum.length: " + questNum.length);
					answerNum = new int[SD[stageLv].QANum];
					System.out.println("restart answerNum.length: " + answerNum.length);
					stageBackSprLoad();
					// Emptied before choAnswerSprLoad so the items are not added on top of the
					// previous round's items. The flow-10 branch empties them at its top.
					choanswerItemV.removeAllElements();
					choAnswerSprLoad();
					System.out.println("choanswerItemV.size: " + choanswerItemV.size());
					isGameStart = false;
					OXSpr.setVisible(false);
					GF6NextStage = false;
					playerMoney = 0;
					isComboON = false;
					comboNum = 0;
					comboTime = 0;
					loseFlowIndex = false;
					closeMusic();
					selectMusic(0);
					gameFlow = 3;
				}else{
					System.out.println("\u91cd\u65b0\u518d\u73a9isPlayAgain: " + isPlayAgain);
					loseFlowIndex = false;
					saveData();
					goMainTitle();
				}
			}else if(gameFlow == 7){
				closeMusic();
				selectMusic(0);
				gameFlow = 10;
				GF7NextStage = false;
				// Leaving the pass screen starts the next screen at its first option.
				passIndex = 0;
			}else if(gameFlow == 10){
				choanswerItemV.removeAllElements();
				if(evaNum == 0){
					// The grade is stored inverted (S is 0, C is 3) before the score array is
					// written.
					mapArr[stageLv] = 3;
				}else if(evaNum == 1){
					mapArr[stageLv] = 2;
				}else if(evaNum == 2){
					mapArr[stageLv] = 1;
				}else if(evaNum == 3){
					mapArr[stageLv] = 0;
				}
				RU.writeScore(mapArr);
				// The level is advanced before saveData, so the saved level is the next stage
				// rather than the one just cleared.
				stageLv++;
				saveData();
				if(GF10SelectIndex == 1){
					System.out.println("\u56de\u5927\u5730\u5716\u6d41\u7a0b");
					mapArr[stageLv] = 4;
					gameFlow = 8;
					closeMusic();
					selectMusic(3);
				}else if(GF10SelectIndex == 3){
					System.out.println("\u91cd\u65b0\u958b\u59cb");
					System.out.println(" \u6e1b\u4e4b\u524d stageLv: " + stageLv);
					// Marks the next stage with 4, then steps stageLv back so the stage just
					// cleared is reloaded.
					mapArr[stageLv] = 4;
					stageLv--;
					System.out.println(" \u6e1b\u4e4b\u5f8c stageLv: " + stageLv);
					// The level is re-read from the SD entry's own stageLv field, so the loaded
					// level follows the table and not the index.
					stageLv = SD[stageLv].stageLv;
					stagebackName = SD[stageLv].stagebackName;
					System.out.println("pass stageLv: " + stageLv);
					stageTime = SD[stageLv].stageTime;
					System.out.println("pass stageTime: " + stageTime);
					countTime = SD[stageLv].countTime;
					moneyBarNumIndex = 0;
					gameTime = SD[stageLv].gameTime;
					custWaitTime = SD[stageLv].custWaitTime;
					System.out.println("pass custWaitTime: " + custWaitTime);
					possQuestNum = new int[SD[stageLv].possQuestNum.length];
					System.out.println("pass possQuestNum.length: " + possQuestNum.length);
					for(int i = 0; i < possQuestNum.length; i++){
						possQuestNum[i] = SD[stageLv].possQuestNum[i];
					}
					questNum = new int[SD[stageLv].QANum];
					System.out.println("pass questNum.length: " + questNum.length);
					answerNum = new int[SD[stageLv].QANum];
					System.out.println("pass answerNum.length: " + answerNum.length);
					stageBackSprLoad();
					choAnswerSprLoad();
					gameAddHintSprLoad();
					isGameStart = false;
					OXSpr.setVisible(false);
					GF4NextStage = false;
					GF6NextStage = false;
					playerMoney = 0;
					isComboON = false;
					comboNum = 0;
					comboTime = 0;
					closeMusic();
					selectMusic(0);
					gameFlow = 3;
				}else if(GF10SelectIndex == 2){
					// Levels below 31 load the next stage's data; reaching 31 means every stage is
					// cleared, and the flag is saved to record 2.
					if(stageLv < 31){
						System.out.println("\u4e0b\u4e00\u95dc");
						System.out.println("\u8b80\u53d6\u4e0b\u4e00\u95dc\u8cc7\u6599");
						System.out.println("stagelv: " + stageLv);
						stageLv = SD[stageLv].stageLv;
						stagebackName = SD[stageLv].stagebackName;
						System.out.println("pass stageLv: " + stageLv);
						stageTime = SD[stageLv].stageTime;
						System.out.println("pass stageTime: " + stageTime);
						countTime = SD[stageLv].countTime;
						moneyBarNumIndex = 0;
						gameTime = SD[stageLv].gameTime;
						custWaitTime = SD[stageLv].custWaitTime;
						System.out.println("pass custWaitTime: " + custWaitTime);
						possQuestNum = new int[SD[stageLv].possQuestNum.length];
						System.out.println("pass possQuestNum.length: " + possQuestNum.length);
						for(int i = 0; i < possQuestNum.length; i++){
							possQuestNum[i] = SD[stageLv].possQuestNum[i];
						}
						questNum = new int[SD[stageLv].QANum];
						System.out.println("pass questNum.length: " + questNum.length);
						answerNum = new int[SD[stageLv].QANum];
						System.out.println("pass answerNum.length: " + answerNum.length);
						System.out.println("\u4e0b\u4e00\u95dc");
						stageBackSprLoad();
						choAnswerSprLoad();
						gameAddHintSprLoad();
						System.out.println("\u4e0b\u4e00\u95dc choanswerItemV.size: " + choanswerItemV.size());
						isGameStart = false;
						OXSpr.setVisible(false);
						GF4NextStage = false;
						GF6NextStage = false;
						playerMoney = 0;
						isComboON = false;
						comboNum = 0;
						comboTime = 0;
						closeMusic();
						selectMusic(0);
						gameFlow = 3;
					}else{
						// every stage cleared
						isBroken = true;
						saveIsBrokenData();
						System.out.println("\u5168\u7834!!!!");
						wordSprLoad();
						map2Load();
						closeMusic();
						selectMusic(4);
						gameFlow = 9;
					}
				}
				GF10NextStage = false;
				// Reset so the next pass screen does not reuse the previous choice.
				GF10SelectIndex = 0;
			}else if(gameFlow == 8){
				System.out.println("\u8b80\u53d6\u95dc\u5361\u6578\u5b57: " + mapSelectIndex);
				// The stage comes from the map selection here, not from stageLv. mapSelectIndex is
				// then set back to 0.
				stageLv = SD[mapSelectIndex].stageLv;
				stagebackName = SD[mapSelectIndex].stagebackName;
				System.out.println("pass stageLv: " + stageLv);
				stageTime = SD[mapSelectIndex].stageTime;
				System.out.println("pass stageTime: " + stageTime);
				countTime = SD[mapSelectIndex].countTime;
				moneyBarNumIndex = 0;
				gameTime = SD[mapSelectIndex].gameTime;
				custWaitTime = SD[mapSelectIndex].custWaitTime;
				System.out.println("pass custWaitTime: " + custWaitTime);
				possQuestNum = new int[SD[mapSelectIndex].possQuestNum.length];
				System.out.println("pass possQuestNum.length: " + possQuestNum.length);
				for(int i = 0; i < possQuestNum.length; i++){
					possQuestNum[i] = SD[mapSelectIndex].possQuestNum[i];
				}
				questNum = new int[SD[mapSelectIndex].QANum];
				System.out.println("pass questNum.length: " + questNum.length);
				answerNum = new int[SD[mapSelectIndex].QANum];
				System.out.println("pass answerNum.length: " + answerNum.length);
				isGameStart = false;
				GF4NextStage = false;
				GF6NextStage = false;
				playerMoney = 0;
				isComboON = false;
				comboNum = 0;
				comboTime = 0;
				dataLoad();
				OXSpr.setVisible(false);
				mapSelectIndex = 0;
				GF8NextStage = false;
				closeMusic();
				selectMusic(0);
				// Level 1 goes through flow 11 before play starts; other levels go straight to
				// flow 3.
				if(stageLv == 1){
					gameFlow = 11;
				}else{
					gameFlow = 3;
				}
			}else if(gameFlow == 5){
				goMainTitle();
			}else if(gameFlow == 9){
				goMainTitle();
			}else if(gameFlow == 11){
				GF11NextStage = false;
				// workerV must hold at least one element, or elementAt throws.
				man worker = (man) workerV.elementAt(0);
				// Makes sure the first worker is of type 0, then places it 200 px left of the
				// screen origin.
				if(worker.manGetType() != 0){
					workerV.removeAllElements();
					workerV.addElement(new man(0));
					man worker2 = (man) workerV.elementAt(0);
					worker2.manSetXY(bgX - 200, bgY + 2 + 0);
				}
				worker.manSetXY(bgX - 200, bgY + 2 + 0);
				gameFlow = 3;
			}
		}
		closeON = false;
	}
	
	private void saveData(){
		// A new RecordUsed is made on every save. Progress uses record 1, and the all-cleared flag
		// uses record 2.
		RU = new RecordUsed(stageLv, stageMoney);
		System.out.println("save stageLv: " + stageLv);
		RU.writeData(1, stageLv, stageMoney);
	}
	
	private void saveIsBrokenData(){
		RU = new RecordUsed(isBroken);
		System.out.println("save isBroken: " + isBroken);
		RU.writeIsBrokenData(2, isBroken);
	}
	
	private void LoadIsBrokenData(){
		RU = new RecordUsed();
		// Reads the same record 2 that saveIsBrokenData writes.
		RU.readIsBrokenData(2);
		isBroken = RU.isBroken;
	}
	
	private void selectMusic(int select){}
	
	private void closeMusic(){}
	
	private void effectMusic(int effect){}
	
	private void closeEffectMusic(){}
	
	private void exitGame(){
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		MainActivity.activity.onDestroy();
		System.gc();
	}
	
	private void goMainTitle(){
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		sleeping = true;
		// Sets flow 5 and sleeping, so this object stops and control returns to MainControl.
		MainControl.flow = 5;
		System.gc();
	}
	
	private void goMainSelect(){
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		sleeping = true;
		MainControl.flow = 5;
		System.gc();
	}
	
	/**
	 * Positions are offsets from the screen origin given by KeyCodePerformer, so this must run
	 * after that origin is set.
	 */
	public void Screen240(){
		
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		
		// 31 entries, one per mapArr slot; index 0 repeats index 1. Stages 1 to 30 form three
		// pages of ten. Each page has two columns, x+253 and x+147, of five rows each, 106 px
		// apart.
		mapSprXY = new int[][]{
				{bgX+253,bgY+59},
				{bgX+253,bgY+59},
				{bgX+253,bgY+165},
				{bgX+253,bgY+271},
				{bgX+253,bgY+377},
				{bgX+253,bgY+483},
				{bgX+147,bgY+59},
				{bgX+147,bgY+165},
				{bgX+147,bgY+271},
				{bgX+147,bgY+377},
				{bgX+147,bgY+483},
				{bgX+253,bgY+59},
				{bgX+253,bgY+165},
				{bgX+253,bgY+271},
				{bgX+253,bgY+377},
				{bgX+253,bgY+483},
				{bgX+147,bgY+59},
				{bgX+147,bgY+165},
				{bgX+147,bgY+271},
				{bgX+147,bgY+377},
				{bgX+147,bgY+483},
				{bgX+253,bgY+59},
				{bgX+253,bgY+165},
				{bgX+253,bgY+271},
				{bgX+253,bgY+377},
				{bgX+253,bgY+483},
				{bgX+147,bgY+59},
				{bgX+147,bgY+165},
				{bgX+147,bgY+271},
				{bgX+147,bgY+377},
				{bgX+147,bgY+483},
		};
		
		// 13 entries; index 0 repeats index 1
		choAnswerSprXY = new int[][]{
			{bgX+12,bgY+380},
			{bgX+12,bgY+380},
			{bgX+12,bgY+462},
			{bgX+12,bgY+543},
			{bgX+98,bgY+380},
			{bgX+98,bgY+462},
			{bgX+98,bgY+543},
			{bgX+184,bgY+380},
			{bgX+184,bgY+462},
			{bgX+184,bgY+543},
			{bgX+270,bgY+380},
			{bgX+270,bgY+462},
			{bgX+270,bgY+543},
		};
		
		mapPageSelectSprX = bgX + 0;
		mapPageSelectSprY = bgY + 0;
		
		pressAnyKeySprX = bgX + 135;
		pressAnyKeySprY = bgY + 475;
		
		backSprX = bgX + 3;
		backSprY = bgY + 566;
		moneyIconSprX = bgX + 320;
		moneyIconSprY = bgY + 2;
		talkFrameSprX = bgX + 106;
		talkFrameSprY = bgY + 1;
		wordSprX = bgX - 90;
		wordSprY = bgY + 175;
		menuSprX = bgX;
		menuSprY = bgY;
		gfSprX = bgX + 0;
		gfSprY = bgY + 294;
		backPicSprX = bgX - 2;
		backPicSprY = bgY - 7;
		
		losePicSprX = bgX + 53;
		losePicSprY = bgY + 84;
		
		gameStartSprX = bgX+159;
		gameStartSprY = bgY+78;
		OXSprX = bgX+255;
		OXSprY = bgY+153;
		passSprX = bgX+164;
		passSprY = bgY+64;
		
		gameHintSprX = bgX+51;
		gameHintSprY = bgY+84;
		
		mapHintSprX = bgX+109;
		mapHintSprY = bgY+391;
		
		isOutBackSprX = bgX+51;
		isOutBackSprY = bgY+85;
		isOutSprX = bgX+136;
		isOutSprY = bgY+160;
		
		gameTipSprX = bgX+51;
		gameTipSprY = bgY+84;
		
		gameTipBackSprX = bgX+120;
		gameTipBackSprY = bgY+134;
		
		loseHintSprX = bgX+164;
		loseHintSprY = bgY+64;
		
		GF10backSprX = bgX - 1;
		GF10backSprY = bgY - 7;
		
		markSprX = bgX + 70;
		markSprY = bgY + 275;
		
		
		comboSprX = bgX + 12;
		comboSprY = bgY + 258;
		
		// Eight slots in one row, 18 px apart, from x+111 to x+237.
		airReachXY = new int[][]{
				{bgX+111,bgY+244},
				{bgX+129,bgY+244},
				{bgX+147,bgY+244},
				{bgX+165,bgY+244},
				{bgX+183,bgY+244},
				{bgX+201,bgY+244},
				{bgX+219,bgY+244},
				{bgX+237,bgY+244}
		};
	}

	/**
	 * Sets only the origin and leaves the position fields and tables unset.
	 */
	public void Screen176(){
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		
	}
}
