package com.fenvinix.game;
import com.fenvinix.title.KeyCodePerformer;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import kiwi.database.map.Map;
import kiwi.database.newsprite.NewSprite;

//遊戲主功能的程式
public class MainGame {
	private static final short GF_GAMEFLOW1 = 1;
	private static final short GF_GAMEFLOW2 = 2;
	private static final short GF_GAMEFLOW3 = 3;
	private static final short GF_GAMEFLOW4 = 4;
	private static final short GF_GAMEFLOW5 = 5;
	private static final short GF_GAMEFLOW6 = 6;
	private static final short GF_GAMEFLOW7 = 7;
	private static final short GF_GAMEFLOW8 = 8;
	private static final short GF_GAMEFLOW9 = 9;
	private static final short GF_GAMEFLOW10 = 10;
	private static final short GF_GAMEFLOW11 = 11;

	Map map1, map2;
	private Image normalMoneyBar, redMoneyBar, normalMoneyNum, redMoneyNum;
	private Sprite backSpr, gfSpr, markSpr, gameTipSpr, gameTipBackSpr,
			gameTipMarkSpr, gameAddHintSpr, gameHintSpr, losePicSpr,
			stageBackSpr, stageStoreBackSpr, gameStartSpr, passSpr,
			passStagePassSpr, passStageTimeSpr, stagePassMoneySpr,
			passLvSpr, gameHintLvSpr, gameHintTimeSpr, moneyIconSpr,
			gameHintPassMoneySpr, mapBackSpr, mapMarkSpr, mapMark2Spr,
			mapLvSpr, talkFrameSpr, playerMoneySpr, comboNumSpr, comboSpr,
			questItemSpr, yesNoSpr, OXSpr, isOutBackSpr, isOutYesNoSpr,
			isOutSpr, moneyBarSpr, choanswerSpr, pressAnyKeySpr, mapHintSpr,
			passTotalMoneySpr, passMoneySpr, passEvaSpr, loseHintSpr,
			custSpr, wordSpr;
	private int[] mapMarkNum = new int[2], gameHintLvNum = new int[2],
			gameHintPassMoneyNum = new int[8], gameHintTimeNum = new int[3],
			passMoneyNum = new int[8], passTotalMoneyNum = new int[8],
			passStagePassNum = new int[8], passStageTimeNum = new int[3],
			passLvNum = new int[2], comboSprNum = new int[2],
			stagePassMoneyNum = new int[8], playerMoneyNum = new int[8],
			stageMoneyNum = new int[8], score = new int[5],
			mapArr = new int[31];

	private Sprite[] secondSpr, answerItemSpr = new Sprite[8];
	private boolean isNoTouch;
	private int isNoTouchTime, releaseX, releaseY;

	private int[][] mapSprXY, airReachXY, choAnswerSprXY;
	private int custInDelayTime, pressTimeCount, dragX, dragY;
	long st = 0L, st2 = 0L, et = 0L, et2 = 0L, et3 = 0L;
	long delayst = 0L, delayet = 0L, dtime = 0L;
	/**
	 * 0 matches none of the GF_GAMEFLOW values until intSet moves the flow to the first one.
	 */
	private short gameFlow = 0;
	private boolean OXIndex, loseFlowIndex, isItReach, isItWrong, openON, closeON,
			sleeping;
	public Vector passlightV = new Vector(), airV = new Vector(),
			danceV = new Vector(), rubbishCanV = new Vector(),
			maplightV = new Vector(), questItemV = new Vector(),
			cakemakerV = new Vector(), answerItemV = new Vector(),
			choanswerItemV = new Vector(), customerV = new Vector(),
			workerV = new Vector(), moneyV = new Vector(),
			lightV = new Vector();
	Image[] choanswerItemImg = new Image[14];
	private int choAnswerNum, isPhoneCall2;

	private boolean isWorkerSleep, isComboON;
	private int comboTime;
	private boolean[] airReach = new boolean[8];
	private int evaNum;
	private int passEva;
	private boolean goNextStage, GF4NextStage, GF5NextStage, GF6NextStage,
			isPageSelect, GF8NextStage, isCustON, isStart;

	private int menuSprX, menuSprY, pointX, pointY, menuIndex,
			markSprX, markSprY, mapHintSprX, mapHintSprY, mapHintSprActTime,
			mapSelectIndex, loseHintSprX, loseHintSprY, loseHintSprActTime;
	private boolean isPlayAgain, tempIsPlayAgain;

	private int backSprX, backSprY, gfSprX, gfSprY, tempMenuIndex,
			tempPassIndex, gameHintSprX, gameHintSprY, losePicSprX,
			losePicSprY, passSprX, passSprY, talkFrameSprX, talkFrameSprY,
			moneyIconSprX, moneyIconSprY;

	private int customerOutTime, passTotalMoney, passStagePassMoney,
			passStageTime, passLv;
	private boolean isOut;
	private boolean GF7NextStage, isOutState, isGameStart, isBroken, isMakeCake;

	private int backPicSprX, backPicSprY;
	private boolean GF9NextStage;

	private boolean GF11NextStage;

	private int comboNum;

	private boolean isOutTemp;

	private NewSprite menuSpr, mapPageSelectSpr, backPicSpr, mapBackPicSpr;

	private int comboSprX, comboSprY, gameStartSprX, gameStartSprY,
			mapPageSelectSprActIndex, mapPageSelectSprX, mapPageSelectSprY,
			PageSelectTime;

	Random RM = new Random();

	private NewSprite GF10backSpr;

	private int GF10backSprX, GF10backSprY, GF10SelectIndex,
			tempGF10SelectIndex;

	private int mapSelectIndexTemp, bgX, bgY;

	private boolean GF10NextStage;

	private int limitLayer, singleLimitLayer, pageNum;
	private String stagebackName;

	private int GF3Time, GF4Time, GF6Time, GF8Time, OXSprX, OXSprY, custNum,
			gameStartSprActTime, gameTipBackSprX, gameTipBackSprY,
			gameTipSprX, gameTipSprY, isOutBackSprX, isOutBackSprY,
			isOutSprX, isOutSprY, mapBackPicSprX, mapBackPicSprY, passIndex,
			passMoney, passSprActTime, phoneCallTime, pressAnyKeySprX,
			pressAnyKeySprY, stagePassMoney, wordSprX, wordSprY;

	changeStage cs;
	KeyCodePerformer kcp;
	Graphics g;
	StageData[] SD;
	RecordUsed RU;
	private int playCount, stageMoney, stageLv, stageTime, countTime,
			gameTime, moneyBarNumIndex, custWaitTime, playerMoney;
	private int[] possQuestNum, questNum, answerNum;

	// nextstageindex 0: 開新遊戲, 1: 讀取已存的關卡資料
	public MainGame(KeyCodePerformer kcp, Graphics g, int nextstageindex) {
		this.kcp = kcp;
		this.g = g;
		// Drawing is limited to a 480 by 800 area starting at the top-left.
		g.setClip(0, 0, 480, 800);
		// Widths from 177 to 239 call neither layout method, so every position field keeps its
		// default of 0.
		if (KeyCodePerformer.DEFAULT_WIDTH >= 240) {
			Screen240();
		} else if (KeyCodePerformer.DEFAULT_WIDTH <= 176) {
			Screen176();
		}
		// There is one StageData per stage level, 0 to 30, matching the 31 entries of mapArr. Any
		// stageLv used as an index must stay in that range.
		SD = new StageData[31];
		int i;
		for (i = 0; i < SD.length; i++) {
			SD[i] = new StageData(i);
		}
		// Only 0 and 1 are handled. Any other value leaves RU null and no stage data loaded.
		if (nextstageindex == 0) {
			RU = new RecordUsed();
			playCount = RU.getplayCount("playCount");
			// A saved playCount of 0 marks the first run, so the initial map array is written to
			// the record before anything is read from it.
			if (playCount == 0) {
				for (i = 0; i < mapArr.length; i++) {
					if (i != 1 && i != 2 && i != 3) {
						mapArr[i] = 4;
					} else {
						mapArr[i] = 4;
					}
				}
				System.out.println("第一次遊戲的開新遊戲");
				RU.writeScore(mapArr);
			} else {
				RU.readScore();
				// This copies RU.maparr.length entries, so a saved array longer than 31 would
				// overrun mapArr.
				for (i = 0; i < RU.maparr.length; i++) {
					mapArr[i] = RU.maparr[i];
					System.out.println("this.mapArr[i]: " + mapArr[i]);
				}
				RU.readData(1);
				stageMoney = RU.stageMoney;
				System.out.println("不是第一次遊戲的開新遊戲");
			}
			// The count is saved on every new game, so the next new game takes the branch that
			// reads saved scores.
			playCount++;
			RU.saveplayCount(playCount, "playCount");
			GF8DataLoad();
		} else if (nextstageindex == 1) {
			RU = new RecordUsed();
			RU.readData(1);
			stageLv = RU.stageLv;
			System.out.println("Load stageLv: " + stageLv);
			stageMoney = RU.stageMoney;
			stagebackName = SD[stageLv].stagebackName;
			stageTime = SD[stageLv].stageTime;
			countTime = SD[stageLv].countTime;
			gameTime = SD[stageLv].gameTime;
			moneyBarNumIndex = 0;
			custWaitTime = SD[stageLv].custWaitTime;
			// The copy is a fresh array, so later changes to possQuestNum leave the StageData
			// entry untouched.
			possQuestNum = new int[SD[stageLv].possQuestNum.length];
			for (i = 0; i < possQuestNum.length; i++) {
				possQuestNum[i] = SD[stageLv].possQuestNum[i];
			}
			questNum = new int[SD[stageLv].QANum];
			answerNum = new int[SD[stageLv].QANum];
			// On resume stageMoney comes from the record, but the money earned within the stage
			// restarts at 0.
			playerMoney = 0;
			return;
		}
	}

	/**
	 * Some loaders read stageLv, bgX and bgY when they run (gameAddHintSprLoad, cakemakerVLoad),
	 * so those fields must already hold the current stage's values when this is called.
	 */
	private void dataLoad() {
		workerVLoad();
		timeSprLoad();
		choAnswerSprLoad();
		gameHintSprLoad();
		gameStartSprLoad();
		pressAnyKeySprLoad();
		OXSprLoad();
		passSprLoad();
		menuSprLoad();
		stageBackSprLoad();
		combonNumSprLoad();
		playerMoneySprLoad();
		losePicSprLoad();
		backPicSprLoad();
		passEvaSprLoad();
		passMoneySprLoad();
		passTotalMoneySprLoad();
		passStagePassSprLoad();
		passLvSprLoad();
		passStageTimeSprLoad();
		stagePassMoneySprLoad();
		gameHintLvLoad();
		gameHintPassMoneyLoad();
		gameHintTimeSprLoad();
		stageStoreBackSprLoad();
		talkFrameSprLoad();
		moneyIconSprLoad();
		moneyBarSprLoad();
		redMoneyBarLoad();
		redMoneyNumLoad();
		comboSprLoad();
		choanswerItemImgLoad();
		choanswerSprLoad();
		questItemSprLoad();
		yesNoSprLoad();
		GF10backSprLoad();
		moneyVLoad();
		airVLoad();
		markSprLoad();
		rubbishCanVLoad();
		danceVLoad();
		cakemakerVLoad();
		gameAddHintSprLoad();
		loseHintSprLoad();
		answerItemSprLoad();
		isOutSprLoad();
		isOutBackSprLoad();
		isOutYesNoSprLoad();
		passlightVLoad();
		gameTipBackSprLoad();
		gameTipSprLoad();
		gameTipMarkSprLoad();
		gfSprLoad();
	}

	private void intSet() {
		gameFlow = GF_GAMEFLOW1;
	}

	private void mapHintSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/map_note.png");
			// Half the width gives two frames side by side. For example, a 200-pixel-wide image
			// gives two 100-pixel frames.
			mapHintSpr = new Sprite(temp_img, temp_img.getWidth() / 2,
					temp_img.getHeight());
		} catch (IOException e) {
		}
		mapHintSpr.setPosition(mapHintSprX, mapHintSprY);
	}

	/**
	 * The hint is hidden while the counter is below 5 and shown from 5 on.
	 */
	private void mapHintSprAct() {
		if (mapHintSprActTime >= 5) {
			mapHintSpr.setVisible(true);
		} else {
			mapHintSpr.setVisible(false);
		}
	}

	private void gameTipBackSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_teach.png");
			gameTipBackSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		gameTipBackSpr.setPosition(gameTipBackSprX, gameTipBackSprY);
	}

	private void gameTipMarkSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_button.png");
			// Halving both sides splits the image into a 2x2 grid. Sprite numbers frames row by
			// row, so 0 and 1 are the top row and 2 and 3 the bottom row.
			gameTipMarkSpr = new Sprite(temp_img, temp_img.getWidth() / 2,
					temp_img.getHeight() / 2);
		} catch (IOException e) {
		}
	}

	/**
	 * The frame alone marks whether GF11NextStage is set. The position is the same in both cases.
	 */
	private void gameTipMarkSprAct() {
		if (!GF11NextStage) {
			gameTipMarkSpr.setFrame(2);
			gameTipMarkSpr.setPosition(bgX + 70, bgY + 275);
		} else {
			gameTipMarkSpr.setFrame(3);
			gameTipMarkSpr.setPosition(bgX + 70, bgY + 275);
		}
	}

	private void gameTipSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_start_bg.png");
			gameTipSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		gameTipSpr.setPosition(gameTipSprX, gameTipSprY);
	}


	/**
	 * The three elements are created only once. Every call still hides all three, and later code
	 * relies on at least three elements being present.
	 */
	private void maplightVLoad() {
		if (maplightV.size() == 0) {

			maplightV.addElement(new man(46));
			maplightV.addElement(new man(46));
			maplightV.addElement(new man(46));
		}

		man star = (man) maplightV.elementAt(0);
		star.manSetVisible(false);

		man star2 = (man) maplightV.elementAt(1);
		star2.manSetVisible(false);

		man star3 = (man) maplightV.elementAt(2);
		star3.manSetVisible(false);
	}

	/**
	 * Unlike maplightVLoad, this does not reset visibility on later calls.
	 */
	private void passlightVLoad() {
		if (passlightV.size() == 0) {

			passlightV.addElement(new man(46));
			passlightV.addElement(new man(46));
			passlightV.addElement(new man(46));
		}
	}

	private void isOutBackSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_fail_bg.png");
			isOutBackSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		isOutBackSpr.setPosition(isOutBackSprX, isOutBackSprY);
	}

	/**
	 * The exit dialog background is drawn only while isOutState is true.
	 */
	private void isOutBackSprAct() {
		if (isOutState) {
			isOutBackSpr.paint(g);
		}
	}

	private void isOutYesNoSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_button.png");
			isOutYesNoSpr = new Sprite(temp_img, temp_img.getWidth() / 2,
					temp_img.getHeight() / 2);
		} catch (IOException e) {
		}
	}

	/**
	 * One sprite draws both buttons, so the frame and position are set again before each paint.
	 * isOut swaps the frame pairs between the upper (y+220) and lower (y+340) buttons.
	 */
	private void isOutYesNoSprAct() {
		if (isOutState) {
			if (isOut) {
				isOutYesNoSpr.setFrame(3);
				isOutYesNoSpr.setPosition(bgX + 70, bgY + 220);
				isOutYesNoSpr.paint(g);
				isOutYesNoSpr.setFrame(0);
				isOutYesNoSpr.setPosition(bgX + 70, bgY + 340);
				isOutYesNoSpr.paint(g);
			} else {
				isOutYesNoSpr.setFrame(2);
				isOutYesNoSpr.setPosition(bgX + 70, bgY + 220);
				isOutYesNoSpr.paint(g);
				isOutYesNoSpr.setFrame(1);
				isOutYesNoSpr.setPosition(bgX + 70, bgY + 340);
				isOutYesNoSpr.paint(g);
			}
		}
	}

	private void isOutSprLoad() {

		try {
			Image temp_img = Image.createImage("/images/note_exit.png");
			isOutSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		isOutSpr.setPosition(isOutSprX, isOutSprY);

	}

	private void isOutSprAct() {
		if (isOutState) {
			isOutSpr.paint(g);
		}
	}
	private void loseHintSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/sys_note_fail.png");
			loseHintSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		loseHintSpr.setPosition(loseHintSprX, loseHintSprY);
	}

	/**
	 * Same threshold as the map hint: hidden below 5, visible from 5.
	 */
	private void loseHintSprAct() {
		if (loseHintSprActTime >= 5) {
			loseHintSpr.setVisible(true);
		} else {
			loseHintSpr.setVisible(false);
		}
	}
	/**
	 * Only these stage levels get an extra hint image. Stages 12 and 22 share note0 at a different
	 * position from the others, and stage 23 uses note8 while 25 uses note7. Any other stage
	 * leaves gameAddHintSpr as it was. stageLv, bgX and bgY must be set before this runs.
	 */
	private void gameAddHintSprLoad() {
		if (stageLv == 12 || stageLv == 22) {
			try {
				Image temp_img = Image.createImage("/images/new/note0.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 165, bgY + 216);
			} catch (IOException e) {
			}
		} else if (stageLv == 4) {
			try {
				Image temp_img = Image.createImage("/images/new/note1.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 7) {
			try {
				Image temp_img = Image.createImage("/images/new/note2.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 9) {
			try {
				Image temp_img = Image.createImage("/images/new/note3.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 13) {
			try {
				Image temp_img = Image.createImage("/images/new/note4.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 15) {
			try {
				Image temp_img = Image.createImage("/images/new/note5.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 18) {
			try {
				Image temp_img = Image.createImage("/images/new/note6.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 23) {
			try {
				Image temp_img = Image.createImage("/images/new/note8.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		} else if (stageLv == 25) {
			try {
				Image temp_img = Image.createImage("/images/new/note7.png");
				gameAddHintSpr = new Sprite(temp_img, temp_img.getWidth(),
						temp_img.getHeight());
				gameAddHintSpr.setPosition(bgX + 168, bgY + 314);
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The stage list here must match the stages that gameAddHintSprLoad loads an image for. A
	 * stage added to one list but not the other is painted with no sprite, or is never painted.
	 */
	private void gameAddHintSprPaint() {
		if (stageLv == 4 || stageLv == 7 || stageLv == 9 || stageLv == 12
				|| stageLv == 22 || stageLv == 13 || stageLv == 15
				|| stageLv == 18 || stageLv == 23 || stageLv == 25) {
			gameAddHintSpr.paint(g);
		}
	}
	
	/**
	 * The cake maker is created once and then hidden and placed relative to the current bgX and
	 * bgY on each load.
	 */
	private void cakemakerVLoad() {
		if (cakemakerV.size() == 0) {
			cakemakerV.addElement(new man(44));
		}
		man cakemaker = (man) cakemakerV.elementAt(0);
		cakemaker.manSetVisible(false);
		cakemaker.manSetXY(bgX + 313, bgY + 236);
	}

	/**
	 * While isMakeCake is set, the animation keeps running until startFrame3 turns true, and then
	 * the flag is cleared. On the next call the else branch resets startFrame3 and frame 1 and
	 * hides the sprite, so it is ready for the next cake.
	 */
	private void cakemakerVAct() {
		if (isMakeCake) {
			man cakemaker = (man) cakemakerV.elementAt(0);
			if (!cakemaker.startFrame3) {
				cakemaker.manFrame3(false, 1, 100);
				cakemaker.manSetVisible(true);
			} else {

				isMakeCake = false;
			}
		} else {
			man cakemaker = (man) cakemakerV.elementAt(0);
			cakemaker.startFrame3 = false;
			cakemaker.manSetFrameData(1);
			cakemaker.manSetVisible(false);
		}
	}

	private void wordSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/ending_word.png");
			wordSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}
		wordSpr.setPosition(wordSprX, wordSprY);
	}

	/**
	 * The sprite moves one pixel right per call and stops once x passes bgX + 380. For example,
	 * starting at bgX + 300 it takes 81 calls and ends at bgX + 381.
	 */
	private void wordSprAct() {
		if (wordSpr.getX() <= bgX + 380) {
			wordSpr.move(1, 0);
		}
	}
}
