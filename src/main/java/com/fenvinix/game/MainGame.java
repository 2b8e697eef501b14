/*
 * Drives one stage-based shop game session from a single loop. run() repeats input reading
 * (pointerWork), logic (data) and drawing (gamePaint), then pads each pass to about 30 ms, until
 * sleeping is set. The constructor builds the 31 stage records in SD and then does one of two
 * things: it prepares the stage map for a fresh start, or it copies one saved stage's settings
 * into the per-stage fields. A chosen stage on the map (flow 8) leads to help (11) or the intro
 * (3), then play (2). When the timer runs out, play moves either to the win pause, results and
 * choice screens (4, 7, 10) or to the lose screen (6). Taps in pointerWork mostly just set flags
 * such as GF5NextStage or isOutState, and a later data or gamePaint pass acts on them.
 */
package com.fenvinix.game;
import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import kiwi.database.map.Map;
import kiwi.database.newsprite.NewSprite;

/**
 * Runs the game's flow state machine in gameFlow. special_close handles the close of each screen:
 * it loads stage data from SD, resets per-stage state, saves progress and picks the next flow.
 * Holds the state of the play screens and draws whichever one gameFlow selects. Every flow from 2
 * to 11 ends the same way: when its next-stage flag is true, it runs a cs fade, and once the fade
 * returns true, closeON is set.
 * Loads and draws the in-game, map and result screen sprites. Most positions are offsets from the
 * background origin (bgX, bgY).
 */
//遊戲主功能的程式
public class MainGame {
	/**
	 * Values of gameFlow, one per screen: 1 opening into the map, 2 play, 3 stage intro, 4 pause
	 * after a stage ends at or above its money target, 5 in-game menu, 6 lose screen, 7 results, 8
	 * stage map, 9 the screen shown after the last stage is cleared, 10 the choice after results,
	 * 11 the help screen before stage 1. The field's start value 0 matches no branch in data or
	 * gamePaint.
	 */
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
	/**
	 * Sprites built by the matching *Load methods and drawn by the *Act and *Paint methods. Sheets
	 * cut into equal cells are drawn one cell at a time: the code picks a frame with setFrame,
	 * moves the sprite and paints it. The digit painters repeat this with the same sprite several
	 * times in one pass.
	 */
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
	/**
	 * Scratch arrays filled just before a number is drawn. Each 8-slot array holds one decimal
	 * digit per slot, index 0 the ten-millions place and index 7 the ones. mapArr holds one map
	 * state per stage index 0 to 30: -1 cannot be chosen, 4 is open with no grade, and 3 down to 0
	 * are the grades special_close writes after a clear. 0 is the best grade and the only one that
	 * shows a map star.
	 */
	private int[] mapMarkNum = new int[2], gameHintLvNum = new int[2],
			gameHintPassMoneyNum = new int[8], gameHintTimeNum = new int[3],
			passMoneyNum = new int[8], passTotalMoneyNum = new int[8],
			passStagePassNum = new int[8], passStageTimeNum = new int[3],
			passLvNum = new int[2], comboSprNum = new int[2],
			stagePassMoneyNum = new int[8], playerMoneyNum = new int[8],
			stageMoneyNum = new int[8], score = new int[5],
			mapArr = new int[31];
	/**
	 * Set by isTouchDet according to whether the pointer read this pass was (0, 0).
	 */
	private boolean isTouch;
	/**
	 * isNoTouchTime counts play passes with no touch and is zeroed by any touch; releaseX and
	 * releaseY are copied from kcp in pointerWork.
	 */
	private int isNoTouchTime, releaseX, releaseY;
	/**
	 * custInDelayTime counts logic steps since the last customer left and must reach 10 before the
	 * next arrives. pressTimeCount counts passes since the last accepted tap. Most buttons act
	 * only once it reaches 5, which keeps one held touch from firing again at once. It wraps to 0
	 * at 1000.
	 */
	private int custInDelayTime, pressTimeCount, dragX, dragY;
	/**
	 * Millisecond stamps that throttle data. st is read at the start of each call, et marks the
	 * last full logic step and et2 the last collection-only step. A flow's logic runs only when
	 * more than 60 ms have passed since et, so run can loop faster than the game state advances.
	 */
	long st = 0L, st2 = 0L, et = 0L, et2 = 0L, et3 = 0L;
	/** GL GF flow 狀態*/
	private short gameFlow = 0;
	/**
	 * Fourteen cells cut from sys03.png by choanswerItemImgLoad.
	 */
	Image[] choanswerItemImg = new Image[14];
	/**
	 * choAnswerNum is the answer number last passed to choAnswer; isPhoneCall2 is a copy of
	 * kcp.isPhoneCall2 taken at the start of each pass.
	 */
	private int choAnswerNum, isPhoneCall2;
	/**
	 * Logic steps the combo display has been on; comboAct turns it off at 130.
	 */
	private int comboTime;
	/**
	 * One flag per answer slot, set each step from itemAct2's result while a customer waits.
	 * airVAct shows and places the bubble of every slot whose flag is true. Its length 8 matches
	 * airV, airReachXY and answerItemSpr.
	 */
	private boolean[] airReach = new boolean[8];
	/**
	 * Grade of the last cleared stage, 0 to 3, set in special_close from the money earned; it
	 * picks the star layout on the results screen and the value written into mapArr.
	 */
	private int evaNum;
	private int passEva;
	/**
	 * The choice on the lose screen and the choice held at the previous accepted tap. A choice is
	 * confirmed only when a tap repeats the value already stored there; see pointerWork.
	 */
	private boolean isPlayAgain, tempIsPlayAgain;

	/**
	 * Screen positions and the menu's confirm state. tempMenuIndex is set to 0 on entering the
	 * menu and is compared with menuIndex before a menu button acts.
	 */
	private int backSprX, backSprY, gfSprX, gfSprY, tempMenuIndex,
			tempPassIndex, gameHintSprX, gameHintSprY, losePicSprX,
			losePicSprY, passSprX, passSprY, talkFrameSprX, talkFrameSprY,
			moneyIconSprX, moneyIconSprY;
	/**
	 * Set by a press on the ending screen; gamePaint then runs cs.drawDisBlack, and special_close
	 * hands control back through goMainTitle.
	 */
	private boolean GF9NextStage;

	/**
	 * Set by a press on the help screen. Besides starting the cs call, it switches gameTipMarkSpr
	 * to its second frame.
	 */
	private boolean GF11NextStage;

	/**
	 * Positions of the combo label, start banner and map page arrows, set in Screen240.
	 */
	private int comboSprX, comboSprY, gameStartSprX, gameStartSprY,
			mapPageSelectSprActIndex, mapPageSelectSprX, mapPageSelectSprY,
			PageSelectTime;

	/**
	 * Shared random source for the customer number, the order contents and the star timings on the
	 * results screen.
	 */
	Random RM = new Random();

	/**
	 * Full-screen sprite of the choice screen after results; gamePaint picks its frame sequence
	 * from GF10SelectIndex.
	 */
	private NewSprite GF10backSpr;

	/**
	 * GF10SelectIndex is the button last hit on that screen (0 none, 1 map, 2 next stage, 3
	 * replay); tempGF10SelectIndex is the one before, and a choice confirms when both agree.
	 */
	private int GF10backSprX, GF10backSprY, GF10SelectIndex,
			tempGF10SelectIndex;

	/**
	 * bgX and bgY are the screen origin read from KeyCodePerformer in Screen240 or Screen176;
	 * nearly every position in the class is an offset from them.
	 */
	private int mapSelectIndexTemp, bgX, bgY;

	/**
	 * Set when a choice on the after-results screen is confirmed.
	 */
	private boolean GF10NextStage;
	/**
	 * Image file name under /images/ for the stage background, copied from SD before
	 * stageBackSprLoad runs.
	 */
	private String stagebackName;

	/**
	 * Per-flow step counters, blink counters and sprite positions. GF3Time counts intro steps
	 * after the worker is in place. GF4Time counts the win pause, GF6Time the lose hint, and
	 * GF8Time a 0 to 5 cycle on the map.
	 */
	private int GF3Time, GF4Time, GF6Time, GF8Time, OXSprX, OXSprY, custNum,
			gameStartSprActTime, gameTipBackSprX, gameTipBackSprY,
			gameTipSprX, gameTipSprY, isOutBackSprX, isOutBackSprY,
			isOutSprX, isOutSprY, mapBackPicSprX, mapBackPicSprY, passIndex,
			passMoney, passSprActTime, phoneCallTime, pressAnyKeySprX,
			pressAnyKeySprY, stagePassMoney, wordSprX, wordSprY;

	/**
	 * Built by csLoad from kcp and g. gamePaint calls it each pass while a flow is closing and
	 * sets openON or closeON when the call returns true.
	 */
	changeStage cs;
	/**
	 * One StageData per index 0 to 30, each built from its index; stage settings are copied out of
	 * here before every stage starts.
	 */
	StageData[] SD;
	/**
	 * RecordUsed object used for loading and saving; saveData, saveIsBrokenData and
	 * LoadIsBrokenData each replace it with a new one.
	 */
	RecordUsed RU;
	/**
	 * Per-stage values copied from SD, plus money. playerMoney is earned in this stage and
	 * stageMoney is summed over stages. stageTime is the countdown shown in secondSpr, countTime
	 * the number of passes per tick, and custWaitTime the current customer's remaining steps.
	 */
	private int playCount, stageMoney, stageLv, stageTime, countTime,
			gameTime, moneyBarNumIndex, custWaitTime, playerMoney;

	// nextstageindex 0: 開新遊戲, 1: 讀取已存的關卡資料
	public MainGame(KeyCodePerformer kcp, Graphics g, int nextstageindex) {
		// nextstageindex 0 starts from the map: it reads or creates the map states and raises
		// playCount. 1 resumes a saved stage: it copies that stage's settings but builds no
		// sprites and leaves gameFlow unchanged. Any other value only sets the layout and SD.
		this.kcp = kcp;
		this.g = g;
		// Drawing is limited to 480x800, the same area every full-screen clear in this class uses.
		g.setClip(0, 0, 480, 800);
		// Widths of 240 or more get the full layout, 176 or less set only bgX and bgY, and widths
		// from 177 to 239 call neither.
		if (KeyCodePerformer.DEFAULT_WIDTH >= 240) {
			Screen240();
		} else if (KeyCodePerformer.DEFAULT_WIDTH <= 176) {
			Screen176();
		}
		// 31 entries so stage numbers 1 to 30 index SD directly, the same indexing mapArr uses;
		// entry 0 is built too.
		SD = new StageData[31];
		int i;
		for (i = 0; i < SD.length; i++) {
			SD[i] = new StageData(i);
		}
		if (nextstageindex == 0) {
			RU = new RecordUsed();
			// A stored count of 0 marks the first run, when there are no saved map states to read.
			playCount = RU.getplayCount("playCount");
			if (playCount == 0) {
				// Every entry ends up 4, so on a first run each stage starts open and ungraded;
				// the array is then passed to RU.writeScore.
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
				// Later runs copy the saved map states and the money total; readData gets 1, the
				// same number saveData passes to writeData.
				RU.readScore();
				for (i = 0; i < RU.maparr.length; i++) {
					mapArr[i] = RU.maparr[i];
					System.out.println("this.mapArr[i]: " + mapArr[i]);
				}
				RU.readData(1);
				stageMoney = RU.stageMoney;
				System.out.println("不是第一次遊戲的開新遊戲");
			}
			// The count is saved on every fresh start, so the first-run branch is taken only once.
			playCount++;
			RU.saveplayCount(playCount, "playCount");
			// Loads the map screen and sets gameFlow to 1, so the first gamePaint runs the opening
			// and then moves to the map.
			GF8DataLoad();
		} else if (nextstageindex == 1) {
			// Resume path: the saved stageLv picks the SD entry to copy from, so it must be 0 to
			// 30 or the lookup throws.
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
			// A new array is made and filled element by element, so later changes to this copy do
			// not reach SD's array.
			possQuestNum = new int[SD[stageLv].possQuestNum.length];
			for (i = 0; i < possQuestNum.length; i++) {
				possQuestNum[i] = SD[stageLv].possQuestNum[i];
			}
			// questNum and answerNum share the stage's QANum length because checkAnswer compares
			// them slot by slot.
			questNum = new int[SD[stageLv].QANum];
			answerNum = new int[SD[stageLv].QANum];
			playerMoney = 0;
			return;
		}
	}

	/**
	 * Builds every sprite and actor list used by flows 2 to 7, 10 and 11. Call it only after the
	 * stage fields are set: stageBackSprLoad reads stagebackName, timeSprLoad reads stageTime,
	 * choAnswerSprLoad reads possQuestNum and gameAddHintSprLoad reads stageLv. workerVLoad comes
	 * first because it is where lightVLoad fills lightV, which the worker is tied to.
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

	/**
	 * Puts the machine back on the opening screen.
	 */
	private void intSet() {
		gameFlow = GF_GAMEFLOW1;
	}

	/**
	 * map_note.png is cut into two frames side by side.
	 */
	private void mapHintSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/map_note.png");
			mapHintSpr = new Sprite(temp_img, temp_img.getWidth() / 2,
					temp_img.getHeight());
		} catch (IOException e) {
		}
		mapHintSpr.setPosition(mapHintSprX, mapHintSprY);
	}

	/**
	 * mapHintSprActTime cycles 0 to 17 in flow 8, so the hint shows on steps 5 to 17 and hides on
	 * 0 to 4. It blinks off for 5 of every 18 logic steps.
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

	/**
	 * note_button.png is cut into a 2x2 grid, frames 0 to 3. The same sheet backs markSpr,
	 * yesNoSpr and isOutYesNoSpr: frames 2 and 3 belong to the upper button and 0 and 1 to the
	 * lower.
	 */
	private void gameTipMarkSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_button.png");
			gameTipMarkSpr = new Sprite(temp_img, temp_img.getWidth() / 2,
					temp_img.getHeight() / 2);
		} catch (IOException e) {
		}
	}

	/**
	 * Frame 2 until a press on the help screen sets GF11NextStage, then frame 3, in the same spot
	 * as markSpr.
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

	/**
	 * Card behind the help screen, drawn before gameTipBackSpr and gameTipMarkSpr.
	 */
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
	 * Three map stars, one per map page, made only on the first call and reused after. All start
	 * hidden; mapSprAct shows a page's star where a stage is graded 0.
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
	 * Three stars for the results screen, made once; flow 7 drives each with its own timing
	 * values.
	 */
	private void passlightVLoad() {
		if (passlightV.size() == 0) {

			passlightV.addElement(new man(46));
			passlightV.addElement(new man(46));
			passlightV.addElement(new man(46));
		}
	}

	/**
	 * Background card of the exit confirm opened from the in-game menu.
	 */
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
	 * Drawn only while the exit confirm is open.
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
	 * Draws the two confirm buttons, upper at bgY+220 and lower at bgY+340, matching the hit boxes
	 * in pointerWork. The chosen button uses the other frame of its pair: isOut true shows frames
	 * 3 and 0, false shows 2 and 1.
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
	/**
	 * Banner shown on the lose screen before the play-again buttons appear.
	 */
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
	 * Blinks like the map hint: shown on steps 5 to 17 of the 0 to 17 cycle that flow 6 runs while
	 * loseFlowIndex is false.
	 */
	private void loseHintSprAct() {
		if (loseHintSprActTime >= 5) {
			loseHintSpr.setVisible(true);
		} else {
			loseHintSpr.setVisible(false);
		}
	}
	/**
	 * Loads the extra note for the stages that have one. Stages 12 and 22 share note0 at a higher
	 * spot, and the others each have their own file at bgX+168, bgY+314. For any other stage the
	 * field keeps its previous sprite, and gameAddHintSprPaint skips it by testing the same stage
	 * list.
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
	 * The stage list here must match the one in gameAddHintSprLoad, since only those stages get a
	 * note loaded.
	 */
	private void gameAddHintSprPaint() {
		if (stageLv == 4 || stageLv == 7 || stageLv == 9 || stageLv == 12
				|| stageLv == 22 || stageLv == 13 || stageLv == 15
				|| stageLv == 18 || stageLv == 23 || stageLv == 25) {
			gameAddHintSpr.paint(g);
		}
	}
	
	/**
	 * One cake maker made on the first call, hidden and placed at bgX+313, bgY+236.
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
	 * isMakeCake is set by a tap on an answer button. While it holds, the maker is shown and
	 * manFrame3 is called until the maker's startFrame3 is true, and then the flag is cleared. The
	 * next call clears startFrame3, sets frame data 1 and hides the maker.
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

	/**
	 * Ending text, loaded only when the last stage is cleared.
	 */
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
	 * Slides right one pixel per logic step until x passes bgX+380; from bgX-90 that takes 471
	 * steps.
	 */
	private void wordSprAct() {
		if (wordSpr.getX() <= bgX + 380) {
			wordSpr.move(1, 0);
		}
	}

    /**
     * Bubble spot for each answer slot, 18 px apart along y = bgY+244, set in Screen240; data
     * passes the same spots to itemAct2 as the slot targets.
     */
    private int[][] airReachXY;
    /**
     * True once every stage has been cleared; written by saveIsBrokenData and read back by
     * map1Load.
     */
    private boolean isBroken;
    Map map2;
    private NewSprite mapBackPicSpr;
    private int markSprX;
    private int markSprY;
    private Image normalMoneyBar;
    private int passLv;
    private int passStageTime;
    private int pointX;
    private int pointY;
    private Image redMoneyBar;
    /**
     * Holds one light actor, whose sprite the worker is tied to with manSetRefSprite.
     */
    public Vector lightV = new Vector<>();

    /**
     * Same map file and size that map1Load picks once isBroken is true.
     */
    private void map2Load() {
        map2 = Map.getMap("ending.map", "/newsprite/", 360, 640);
    }

    private void danceVLoad() {
        if (danceV.size() == 0) {
            danceV.addElement(new man(45));
        }
    }

    /**
     * Two plates made once. Index 0 is painted before the answer items and index 1 after, so the
     * items sit between them. Both start hidden.
     */
    private void rubbishCanVLoad() {
        if (rubbishCanV.size() == 0) {
            rubbishCanV.addElement(new man(32));
            rubbishCanV.addElement(new man(31));
        }
        man rubbish = (man) rubbishCanV.elementAt(0);
        rubbish.manSetVisible(false);
        man rubbish2 = (man) rubbishCanV.elementAt(1);
        rubbish2.manSetVisible(false);
    }

    private void markSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/note_button.png");
            markSpr = new Sprite(temp_img, temp_img.getWidth() / 2, temp_img.getHeight() / 2);
        } catch (IOException e) {}
        markSpr.setPosition(markSprX, markSprY);
    }

    /**
     * Before play starts the mark shows frame 2. Once isGameStart is set it is hidden, so the
     * frame 3 set here is not drawn by paint.
     */
    private void markSprAct() {
        if (!isGameStart) {
            markSpr.setFrame(2);
            markSpr.setVisible(true);
        } else {
            markSpr.setVisible(false);
            markSpr.setFrame(3);
        }
        markSpr.paint(g);
    }

    /**
     * Eight bubbles, one per answer slot, made on the first call; every call hides all of them.
     */
    private void airVLoad() {
        int i;
        if (airV.size() == 0) {
            for (i = 0; i < 8; i++) {
                airV.addElement(new man(43));
            }
        }
        for (i = 0; i < airV.size(); i++) {
            ((man) airV.elementAt(i)).manSetVisible(false);
        }
    }

    /**
     * For each slot flagged in airReach, calls manFrame3 while the bubble's startFrame3 is false
     * and moves the bubble to the slot's spot. airV must hold at least airReach.length actors for
     * elementAt(i) to succeed.
     */
    private void airVAct() {
        for (int i = 0; i < airReach.length; i++) {
            if (airReach[i]) {
                man air = (man) airV.elementAt(i);
                if (!air.startFrame3) {
                    air.manFrame3(false, 0, 100);
                    air.manSetVisible(true);
                }
                air.manSetXY(airReachXY[i][0], airReachXY[i][1]);
            }
        }
    }

    /**
     * One money actor at the screen origin, hidden until a correct order calls manFrame3 on it.
     */
    private void moneyVLoad() {
        if (moneyV.size() == 0) {
            moneyV.addElement(new man(42));
        }
        man money = (man) moneyV.elementAt(0);
        money.manSetXY(bgX, bgY);
        money.manSetVisible(false);
    }

    private void lightVLoad() {
        if (lightV.size() == 0) {
            lightV.addElement(new man(41));
        }
    }

    private void GF10backSprLoad() {
        GF10backSpr = NewSprite.getNewSprite("asys_fail_choose", "/newsprite/");
        GF10backSpr.setFrameSequenceData(0);
        GF10backSpr.setPosition(GF10backSprX, GF10backSprY);
    }

    /**
     * Eight answer sprites, each its own Sprite on sys04.png cut into 13 rows. Each one's frame is
     * set from its Item's number, so every answer can be drawn at its own spot in the same pass.
     */
    private void answerItemSprLoad() {
        for (int i = 0; i < answerItemSpr.length; i++) {
            try {
                Image temp_img = Image.createImage("/images/sys04.png");
                answerItemSpr[i] = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 13);
            } catch (IOException e) {}
            answerItemSpr[i].setVisible(false);
        }
    }

    private void yesNoSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/note_button.png");
            yesNoSpr = new Sprite(temp_img, temp_img.getWidth() / 2, temp_img.getHeight() / 2);
        } catch (IOException e) {}
    }

    /**
     * Play-again buttons of the lose screen, laid out like the exit confirm: the upper one sets
     * isPlayAgain true and the lower one sets it false.
     */
    private void yesNoSprAct() {
        if (isPlayAgain) {
            yesNoSpr.setFrame(3);
            yesNoSpr.setPosition(bgX + 70, bgY + 220);
            yesNoSpr.paint(g);
            yesNoSpr.setFrame(0);
            yesNoSpr.setPosition(bgX + 70, bgY + 340);
            yesNoSpr.paint(g);
        } else {
            yesNoSpr.setFrame(2);
            yesNoSpr.setPosition(bgX + 70, bgY + 220);
            yesNoSpr.paint(g);
            yesNoSpr.setFrame(1);
            yesNoSpr.setPosition(bgX + 70, bgY + 340);
            yesNoSpr.paint(g);
        }
    }

    private void passStageTimeSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys_end_number02.png");
            passStageTimeSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * Stage time on the results screen, digits stacked downward from bgY+414 in 16 px steps,
     * leading digit first. For 125 it draws 1 at 414, 2 at 430 and 5 at 446. Values of 1000 or
     * more draw nothing.
     */
    private void passStageTimeSprPaint() {
        passStageTimeNum[0] = passStageTime / 100;
        passStageTimeNum[1] = passStageTime % 100 / 10;
        passStageTimeNum[2] = passStageTime % 100 % 10;
        if (passStageTime < 10) {
            passStageTimeSpr.setFrame(passStageTimeNum[2]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 414);
            passStageTimeSpr.paint(g);
        } else if (passStageTime < 100) {
            passStageTimeSpr.setFrame(passStageTimeNum[1]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 414);
            passStageTimeSpr.paint(g);
            passStageTimeSpr.setFrame(passStageTimeNum[2]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 430);
            passStageTimeSpr.paint(g);
        } else if (passStageTime < 1000) {
            passStageTimeSpr.setFrame(passStageTimeNum[0]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 414);
            passStageTimeSpr.paint(g);
            passStageTimeSpr.setFrame(passStageTimeNum[1]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 430);
            passStageTimeSpr.paint(g);
            passStageTimeSpr.setFrame(passStageTimeNum[2]);
            passStageTimeSpr.setPosition(bgX + 256, bgY + 446);
            passStageTimeSpr.paint(g);
        }
    }

    private void passLvSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys_end_number01.png");
            passLvSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * Stage number on the results screen, one or two digits from bgY+433 in 18 px steps; 12 draws
     * 1 at 433 and 2 at 451.
     */
    private void passLvSprPaint() {
        passLvNum[0] = passLv / 10;
        passLvNum[1] = passLv % 10;
        if (passLv < 10) {
            passLvSpr.setFrame(passLvNum[1]);
            passLvSpr.setPosition(bgX + 287, bgY + 433);
            passLvSpr.paint(g);
        } else if (passLv < 100) {
            passLvSpr.setFrame(passLvNum[0]);
            passLvSpr.setPosition(bgX + 287, bgY + 433);
            passLvSpr.paint(g);
            passLvSpr.setFrame(passLvNum[1]);
            passLvSpr.setPosition(bgX + 287, bgY + 451);
            passLvSpr.paint(g);
        }
    }

    /**
     * Picks the map background from the stored all-cleared flag, then writes the flag straight
     * back.
     */
    private void map1Load() {
        LoadIsBrokenData();
        if (isBroken) {
            map1 = Map.getMap("ending.map", "/newsprite/", 360, 640);
        } else {
            map1 = Map.getMap("map_bg.map", "/newsprite/", 360, 640);
        }
        saveIsBrokenData();
    }

    /**
     * One sprite shared by every order icon; gamePaint changes its frame and position for each
     * icon in turn.
     */
    private void questItemSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys04.png");
            questItemSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 13);
        } catch (IOException e) {}
    }

    /**
     * sys03.png is cut into 14 rows. gamePaint picks a row by item number minus 100, and uses row
     * 13 for a button the stage does not offer.
     */
    private void choanswerSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys03.png");
            choanswerSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 14);
        } catch (IOException e) {}
    }

    private void choanswerItemImgLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys03.png");
            // Cut the sheet into 79x82 cells stacked vertically
            for (int i = 0; i < choanswerItemImg.length; i++) {
                // Cell i starts at y = 82*i, so the last cell ends at y = 1147. The sheet must be
                // at least 1148 px tall, since createImage rejects a region outside the source.
                choanswerItemImg[i] = Image.createImage(temp_img, 0, i * 82 + 0, 79, 82, 0);
            }
        } catch (IOException e) {}
    }

    private void comboSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/combo.png");
            comboSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        comboSpr.setPosition(comboSprX, comboSprY);
    }

    private void comboSprAct() {
        comboSpr.paint(g);
    }

    /**
     * Two bar images: the normal one below the money target and the red one once it is reached.
     */
    private void redMoneyBarLoad() {
        try {
            normalMoneyBar = Image.createImage("/images/moneybar01.png");
            redMoneyBar = Image.createImage("/images/moneybar02.png");
        } catch (IOException e) {}
    }

    /**
     * Digit strips in two colours for the money counters, chosen by comparing playerMoney with
     * stagePassMoney.
     */
    private void redMoneyNumLoad() {
        try {
            redMoneyNum = Image.createImage("/images/money_number02.png");
            normalMoneyNum = Image.createImage("/images/money_number01.png");
        } catch (IOException e) {}
    }

    /**
     * moneybar01.png cut into 100 horizontal slices, one per percent of fill.
     */
    private void moneyBarSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/moneybar01.png");
            moneyBarSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 100);
        } catch (IOException e) {}
    }

    /**
     * Below the target it draws slices 0 to moneyBarNumIndex, slice i at bgY+16+i; at 40 percent
     * that is 41 slices. At or above the target it swaps in the red image as a single frame drawn
     * at bgY+24. The image is set again on every call because the two paths give the sprite
     * different frame sizes.
     */
    private void moneyBarSprAct() {
        if (playerMoney < stagePassMoney) {
            moneyBarSpr.setImage(normalMoneyBar, normalMoneyBar.getWidth(), normalMoneyBar.getHeight() / 100);
            for (int i = 0; i <= moneyBarNumIndex; i++) {
                moneyBarSpr.setFrame(i);
                moneyBarSpr.setPosition(bgX + 323, bgY + 16 + i);
                moneyBarSpr.paint(g);
            }
            return;
        }
        moneyBarSpr.setImage(redMoneyBar, redMoneyBar.getWidth(), redMoneyBar.getHeight());
        moneyBarSpr.setPosition(bgX + 323, bgY + 24);
        moneyBarSpr.paint(g);
    }

    // Fill level of the money bar in percent of the stage's target money
    private void moneyBarNumIndexCount() {
        // stagePassMoney must be at least 100, or the divisor is 0 and the division throws. With a
        // target of 5000 the divisor is 50, so 1200 money gives 24. The value passes 100 once
        // money exceeds the target, and from then on moneyBarSprAct takes the red path.
        moneyBarNumIndex = playerMoney / (stagePassMoney / 100);
    }

    private void moneyIconSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/moneyicon.png");
            moneyIconSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        moneyIconSpr.setPosition(moneyIconSprX, moneyIconSprY);
    }

    /**
     * The customer's speech frame, hidden until talkFrameSprAct sees a customer.
     */
    private void talkFrameSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/talkframe.png");
            talkFrameSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        talkFrameSpr.setVisible(false);
        talkFrameSpr.setPosition(talkFrameSprX, talkFrameSprY);
    }

    private void talkFrameSprAct() {
        if (isCustON) {
            talkFrameSpr.setVisible(true);
        } else {
            talkFrameSpr.setVisible(false);
        }
    }

    /**
     * Creates the single worker only when the list is empty, tied to the light's sprite and placed
     * at bgX+3, bgY+2. Later calls keep whatever worker the list holds, since data swaps it for
     * other kinds during play.
     */
    private void workerVLoad() {
        lightVLoad();
        man light = (man) lightV.elementAt(0);
        if (workerV.size() == 0) {
            int i;
            for (i = 0; i < 1; i++) {
                workerV.addElement(new man(i));
            }
            for (i = 0; i < workerV.size(); i++) {
                man worker = (man) workerV.elementAt(i);
                worker.manSetRefSprite(light.manSpr, 0);
                worker.manSetXY(bgX + 3, bgY + 2 + i * 50);
            }
            return;
        }
    }

    /**
     * Storefront overlay at the screen origin, drawn over the customer.
     */
    private void stageStoreBackSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys01.png");
            stageStoreBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        stageStoreBackSpr.setPosition(bgX, bgY);
    }

    // A pointer at (0, 0) means no touch; after 1000 idle ticks the worker falls asleep
    private void isTouchDet() {
        // isTouchDet runs on every play pass and a pass takes at least about 30 ms, so 1000 idle
        // passes take at least 30 seconds.
        if (pointX == 0 && pointY == 0) {
            isTouch = false;
            isNoTouchTime++;
            if (isNoTouchTime >= 1000) {
                isWorkerSleep = true;
            }
        } else {
            isTouch = true;
            isNoTouchTime = 0;
            isWorkerSleep = false;
        }
    }

    private void mapBackPicSprLoad() {
        mapBackPicSpr = NewSprite.getNewSprite("asys_mapbg", "/newsprite/");
        mapBackPicSpr.setPosition(mapBackPicSprX, mapBackPicSprY);
    }

    /**
     * Arrow sprite of the map pages: sequence 0 is idle, and 1 and 2 are set by the up and down
     * taps.
     */
    private void mapPageSelectSprLoad() {
        mapPageSelectSpr = NewSprite.getNewSprite("asys_map_arrow", "/newsprite/");
        mapPageSelectSpr.setFrameSequenceData(0);
        mapPageSelectSpr.setPosition(mapPageSelectSprX, mapPageSelectSprY);
    }

    private void backSprLoad() {
        try {
            Image nextpage_img = Image.createImage("/images/map_back.png");
            backSpr = new Sprite(nextpage_img, nextpage_img.getWidth(), nextpage_img.getHeight());
        } catch (IOException e) {}
        backSpr.setPosition(backSprX, backSprY);
    }

    /**
     * Button drawn during play. A tap inside its bounds once pressTimeCount reaches 5 adds
     * stagePassMoney to playerMoney and sets stageTime to 1. The next countdown tick then ends the
     * stage with the target met.
     */
    private void gfSprLoad() {
        try {
            Image gfSpr_img = Image.createImage("/images/goldfinger.png");
            gfSpr = new Sprite(gfSpr_img, gfSpr_img.getWidth(), gfSpr_img.getHeight());
        } catch (IOException e) {}
        gfSpr.setPosition(gfSprX, gfSprY);
    }

    /**
     * Two digit strips for stage numbers on the map: map_number for selectable stages, map_number2
     * for stages marked -1.
     */
    private void mapMarkSprLoad() {
        try {
            Image mapMark_img = Image.createImage("/images/map_number.png");
            Image mapMark_img2 = Image.createImage("/images/map_number2.png");
            mapMarkSpr = new Sprite(mapMark_img, mapMark_img.getWidth(), mapMark_img.getHeight() / 10);
            mapMark2Spr = new Sprite(mapMark_img2, mapMark_img2.getWidth(), mapMark_img2.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * Draws stage x's number in its cell, ones digit at the base and tens digit 18 px higher. For
     * stage 14, the 4 goes at mapSprXY[14][1] - h + 77, where h is the digit height, and the 1
     * goes 18 px above that.
     */
    private void mapMarkSprPaint(int x) {
        mapMarkNum[0] = x / 10;
        mapMarkNum[1] = x % 10;
        if (x < 10) {
            mapMarkSpr.setFrame(mapMarkNum[1]);
            mapMarkSpr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() + 77);
            mapMarkSpr.paint(g);
        } else if (x < 100) {
            mapMarkSpr.setFrame(mapMarkNum[1]);
            mapMarkSpr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() + 77);
            mapMarkSpr.paint(g);
            mapMarkSpr.setFrame(mapMarkNum[0]);
            mapMarkSpr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() - 18 + 77);
            mapMarkSpr.paint(g);
        }
    }

    /**
     * Same layout with the second strip. The y offset is measured with mapMarkSpr's height, so
     * both strips need the same cell height to line up.
     */
    private void mapMarkSprPaint2(int x) {
        mapMarkNum[0] = x / 10;
        mapMarkNum[1] = x % 10;
        if (x < 10) {
            mapMark2Spr.setFrame(mapMarkNum[1]);
            mapMark2Spr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() + 77);
            mapMark2Spr.paint(g);
        } else if (x < 100) {
            mapMark2Spr.setFrame(mapMarkNum[1]);
            mapMark2Spr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() + 77);
            mapMark2Spr.paint(g);
            mapMark2Spr.setFrame(mapMarkNum[0]);
            mapMark2Spr.setPosition(mapSprXY[x][0] + 13, mapSprXY[x][1] - mapMarkSpr.getHeight() - 18 + 77);
            mapMark2Spr.paint(g);
        }
    }

    /**
     * time_num.png is cut into a 10 by 3 grid.
     */
    private void gameHintTimeSprLoad() {
        try {
            Image stagePassMoney_img = Image.createImage("/images/time_num.png");
            gameHintTimeSpr = new Sprite(stagePassMoney_img, stagePassMoney_img.getWidth() / 10,
                    stagePassMoney_img.getHeight() / 3);
        } catch (IOException e) {}
    }

    /**
     * Shows the stage's time on the intro card, up to three digits stacked 19 px apart from
     * bgY+410, drawn with the target money's digit strip.
     */
    private void gameHintTimeSprPaint() {
        gameHintTimeNum[0] = stageTime / 100;
        gameHintTimeNum[1] = stageTime % 100 / 10;
        gameHintTimeNum[2] = stageTime % 100 % 10;
        if (stageTime < 10) {
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[2]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 410);
            gameHintPassMoneySpr.paint(g);
        } else if (stageTime < 100) {
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[1]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 410);
            gameHintPassMoneySpr.paint(g);
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[2]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 429);
            gameHintPassMoneySpr.paint(g);
        } else if (stageTime < 1000) {
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[0]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 410);
            gameHintPassMoneySpr.paint(g);
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[1]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 429);
            gameHintPassMoneySpr.paint(g);
            gameHintPassMoneySpr.setFrame(gameHintTimeNum[2]);
            gameHintPassMoneySpr.setPosition(bgX + 139, bgY + 448);
            gameHintPassMoneySpr.paint(g);
        }
    }

    private void gameHintPassMoneyLoad() {
        try {
            Image stagePassMoney_img = Image.createImage("/images/sys_end_number03.png");
            gameHintPassMoneySpr = new Sprite(stagePassMoney_img, stagePassMoney_img.getWidth(),
                    stagePassMoney_img.getHeight() / 10);
        } catch (IOException e) {}
    }

	private int[][] mapSprXY;	//选关时每个关卡的位置所用到的数组
	private int passStagePassMoney;		//通关界面显示的本阶段金币数量
	private int passTotalMoney;		//本通累计获得的金币数量
	private int pageNum;	//记录玩家所在哪一个选关页面
	public Vector maplightV = new Vector();
	private boolean GF8NextStage;		//选关后置为true
	
	/**
	 * The Graphics given to the constructor; every painter in the class draws through it.
	 */
	Graphics g;
	
	//显示本阶段累计获得的金币
	private void gameHintPassMoneySprPaint(){
		// Peels off one decimal digit per slot, ten-millions first; the chained remainders equal a
		// single remainder by the place value. For 4560 the slots become 0, 0, 0, 0, 4, 5, 6, 0.
		gameHintPassMoneyNum[0]=stagePassMoney/10000000;
		gameHintPassMoneyNum[1]=(stagePassMoney%10000000)/1000000;
		gameHintPassMoneyNum[2]=(stagePassMoney%10000000%1000000)/100000;
		gameHintPassMoneyNum[3]=(stagePassMoney%10000000%1000000%100000)/10000;
		gameHintPassMoneyNum[4]=(stagePassMoney%10000000%1000000%100000%10000)/1000;
		gameHintPassMoneyNum[5]=(stagePassMoney%10000000%1000000%100000%10000%1000)/100;
		gameHintPassMoneyNum[6]=(stagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		gameHintPassMoneyNum[7]=(stagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		// Only the significant digits are drawn, leading digit at bgY+224 and each next one 19 px
		// lower. For 4560 the loop starts at slot 4 and draws 4, 5, 6, 0.
		if(stagePassMoney<10){
			gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[7]);
			gameHintPassMoneySpr.setPosition(bgX+139, bgY+224);
			gameHintPassMoneySpr.paint(g);
		}else if(stagePassMoney<100){
			for(int i=6,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000){
			for(int i=5,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000){
			for(int i=4,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<100000){
			for(int i=3,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000000){
			for(int i=2,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000000){
			for(int i=1,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}
	}
	//加载操作等等的级别数
	private void gameHintLvLoad(){
		try {
			Image gameHintLvImg=Image.createImage("/images/sys_end_number01.png");
			gameHintLvSpr=new Sprite(gameHintLvImg, gameHintLvImg.getWidth(), gameHintLvImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示操作等等的级别数
	private void gameHintLvSprPaint(){
		// Stage number on the intro card: one digit at bgY+172, or the tens digit there and the
		// ones digit 18 px lower.
		gameHintLvNum[0]=stageLv/10;
		gameHintLvNum[1]=stageLv%10;
		//操作级别（两位时竖向排列）
		if(stageLv<10){
			gameHintLvSpr.setFrame(gameHintLvNum[1]);
			gameHintLvSpr.setPosition(bgX+174, bgY+172);
			gameHintLvSpr.paint(g);
		}else if(stageLv<100){
			gameHintLvSpr.setFrame(gameHintLvNum[0]);
			gameHintLvSpr.setPosition(bgX+174, bgY+172);
			gameHintLvSpr.paint(g);
			gameHintLvSpr.setFrame(gameHintLvNum[1]);
			gameHintLvSpr.setPosition(bgX+174, bgY+190);
			gameHintLvSpr.paint(g);
		}
	}
	//加载阶段升级界面需要花费的金币数量
	private void stagePassMoneySprLoad(){
		try {
			Image stagePassMoneyImg=Image.createImage("/images/money_number01.png");
			stagePassMoneySpr=new Sprite(stagePassMoneyImg, stagePassMoneyImg.getWidth(), stagePassMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示阶段升级界面需要花费的金币数量
	private void stagePassMoneySprPaint(){
		// Target money in the top bar, drawn from the ones digit upward: ones at bgY+105 and each
		// higher place 8 px above. For 350 it draws 0 at 105, 5 at 97 and 3 at 89.
		stagePassMoneyNum[0]=stagePassMoney/10000000;
		stagePassMoneyNum[1]=(stagePassMoney%10000000)/1000000;
		stagePassMoneyNum[2]=(stagePassMoney%10000000%1000000)/100000;
		stagePassMoneyNum[3]=(stagePassMoney%10000000%1000000%100000)/10000;
		stagePassMoneyNum[4]=(stagePassMoney%10000000%1000000%100000%10000)/1000;
		stagePassMoneyNum[5]=(stagePassMoney%10000000%1000000%100000%10000%1000)/100;
		stagePassMoneyNum[6]=(stagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		stagePassMoneyNum[7]=(stagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		// Red digits once the player has reached the target, in step with the bar's colour change.
		if(playerMoney<stagePassMoney){
			stagePassMoneySpr.setImage(normalMoneyNum, normalMoneyNum.getWidth(), normalMoneyNum.getHeight()/10);
		}else{
			stagePassMoneySpr.setImage(redMoneyNum, redMoneyNum.getWidth(), redMoneyNum.getHeight()/10);
		}
		if(stagePassMoney<10){
			stagePassMoneySpr.setFrame(stagePassMoneyNum[7]);
			stagePassMoneySpr.setPosition(bgX+326, bgY+105);
			stagePassMoneySpr.paint(g);
		}else if(stagePassMoney<100){
			for(int i=7,j=0;i>5;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000){
			for(int i=7,j=0;i>4;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000){
			for(int i=7,j=0;i>3;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<100000){
			for(int i=7,j=0;i>2;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000000){
			for(int i=7,j=0;i>1;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000000){
			for(int i=7,j=0;i>0;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else{
			for(int i=7,j=0;i>=0;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}
	}
	//加载阶段8
	private void GF8DataLoad(){
		// Prepares the stage map. csLoad runs first because flow 1's paint calls cs.drawAllBlack.
		// Setting gameFlow to 1 lets special_open hand over to flow 8 once that call returns true.
		closeMusic();
		selectMusic(3);
		csLoad();
		mapSprLoad();
		mapMarkSprLoad();
		mapBackSprLoad();
		mapPageSelectSprLoad();
		backSprLoad();//返回键
		gfSprLoad();
		mapBackPicSprLoad();
		map1Load();
		maplightVLoad();	//图鉴界面小人加载
		mapHintSprLoad();
		
		
		gameFlow=GF_GAMEFLOW1;
	}
	//加载选关界面关卡等级
	private void mapSprLoad(){
		// map_lv.png is cut into 5 rows, one per mapArr value 0 to 4; passEvaSpr uses the same
		// sheet.
		try {
			Image mapImg=Image.createImage("/images/map_lv.png");
			mapLvSpr=new Sprite(mapImg, mapImg.getWidth(), mapImg.getHeight()/5);
		} catch (IOException e) {}
	}
	//加载选关界面关卡按钮
	private void mapBackSprLoad(){
		// Two rows: 0 for a stage that can be chosen, 1 for one marked -1.
		try {
			Image mapImg=Image.createImage("/images/map_button.png");
			mapBackSpr=new Sprite(mapImg, mapImg.getWidth(), mapImg.getHeight()/2);
		} catch (IOException e) {}
	}
	//显示图鉴界面
	private void mapSprAct() {
		// Each page draws ten stages, 1 to 10, 11 to 20 or 21 to 30. A stage marked -1 gets the
		// locked button, no grade and the second digit strip, while any other value shows its
		// grade row. The page's single star is moved to and painted at each stage graded 0.
		if(pageNum==0){//图鉴的第一个页面
			for (int i = 1; i <= 10; i++) {
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				if(mapArr[i] == 0){//绘制小人
					man mapstar = (man)maplightV.elementAt(0);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}else if(pageNum==1){//图鉴的第2个页面
			for (int i = 11; i <= 20; i++) {
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				if(mapArr[i] == 0){
					man mapstar = (man)maplightV.elementAt(1);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}else if(pageNum==2){//图鉴的第3个页面
			for (int i = 21; i <= 30; i++) {
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);							
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				if(mapArr[i] == 0){
					man mapstar = (man)maplightV.elementAt(2);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}
	}
	//选关
	private void chomap(int selectmap) {
		// Sets the map's next-stage flag for any stage other than 0, the same test pointerWork
		// applies inline.
		if (selectmap != 0) {
			GF8NextStage = true;
		}
	}
	//加载通关界面本阶段金币数字
	private void passStagePassSprLoad(){
		try {
			Image passMoneyImg=Image.createImage("/images/sys_end_number02.png");
			passStagePassSpr=new Sprite(passMoneyImg, passMoneyImg.getWidth(), passMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示通关界面本阶段金币数字
	private void passStagePassSprPaint(){
		// Target money on the results screen, split like the others and drawn from bgY+228 in 15
		// px steps, leading digit first.
		passStagePassNum[0]=passStagePassMoney/10000000;
		passStagePassNum[1]=(passStagePassMoney%10000000)/1000000;
		passStagePassNum[2]=(passStagePassMoney%10000000%1000000)/100000;
		passStagePassNum[3]=(passStagePassMoney%10000000%1000000%100000)/10000;
		passStagePassNum[4]=(passStagePassMoney%10000000%1000000%100000%10000)/1000;
		passStagePassNum[5]=(passStagePassMoney%10000000%1000000%100000%10000%1000)/100;
		passStagePassNum[6]=(passStagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		passStagePassNum[7]=(passStagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		if(passStagePassMoney<10){
			passStagePassSpr.setFrame(passStagePassNum[7]);
			passStagePassSpr.setPosition(bgX+255, bgY+228);
			passStagePassSpr.paint(g);
		}else if(passStagePassMoney<100){
			for(int i=6,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<1000){
			for(int i=5,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<10000){
			for(int i=4,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<100000){
			for(int i=3,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<1000000){
			for(int i=2,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<10000000){
			for(int i=1,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}
	}
	//加载通关时升级累计获得的金币数字
	private void passTotalMoneySprLoad(){
		try {
			Image passMoneyImg=Image.createImage("/images/sys_end_number03.png");
			passTotalMoneySpr=new Sprite(passMoneyImg, passMoneyImg.getWidth(), passMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示通关时升级累计获得的金币数字
	private void passTotalMoneySprPaint(){
		// Money total over all stages, drawn from bgY+229 in 20 px steps; special_close caps the
		// value before it is shown.
		passTotalMoneyNum[0]=passTotalMoney/10000000;
		passTotalMoneyNum[1]=(passTotalMoney%10000000)/1000000;
		passTotalMoneyNum[2]=(passTotalMoney%10000000%1000000)/100000;
		passTotalMoneyNum[3]=(passTotalMoney%10000000%1000000%100000)/10000;
		passTotalMoneyNum[4]=(passTotalMoney%10000000%1000000%100000%10000)/1000;
		passTotalMoneyNum[5]=(passTotalMoney%10000000%1000000%100000%10000%1000)/100;
		passTotalMoneyNum[6]=(passTotalMoney%10000000%1000000%100000%10000%1000%100)/10;
		passTotalMoneyNum[7]=(passTotalMoney%10000000%1000000%100000%10000%1000%100%10);
		if(passTotalMoney<10){
			passTotalMoneySpr.setFrame(passTotalMoneyNum[7]);
			passTotalMoneySpr.setPosition(bgX+145, bgY+229);
			passTotalMoneySpr.paint(g);
		}else if(passTotalMoney<100){
			for(int i=6,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<1000){
			for(int i=5,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<10000){
			for(int i=4,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<100000){
			for(int i=3,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<1000000){
			for(int i=2,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<10000000){
			for(int i=1,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}
	}

	private NewSprite menuSpr;
	
	private NewSprite backPicSpr;
	
	/**
	 * Upper bound for an order's layer count; questNumCount draws each count from 2 up to this
	 * value.
	 */
	private int limitLayer;
	
	/**
	 * Frame sequence shown by menuSpr in the menu, also compared with tempMenuIndex to confirm a
	 * menu tap.
	 */
	private int menuIndex;

	private int menuSprX;

	private int menuSprY;
	
	private int backPicSprX;
	
	private int backPicSprY;
	
    private Image normalMoneyNum;

	private Image redMoneyNum;
	
	private void passMoneySprLoad(){
		try{
			Image passMoney_img = Image.createImage("/images/sys_end_number03.png");
			passMoneySpr = new Sprite(passMoney_img,passMoney_img.getWidth(),passMoney_img.getHeight()/10);
		}catch(IOException e){}
	}
	
    private void passMoneySprPaint(){
    	// Money earned in the cleared stage, drawn from bgY+227 in 20 px steps, leading digit
    	// first.
    	passMoneyNum[0] = passMoney / 10000000;
    	passMoneyNum[1] = passMoney % 10000000 / 1000000;
    	passMoneyNum[2] = passMoney % 10000000 % 1000000 / 100000;
    	passMoneyNum[3] = passMoney % 10000000 % 1000000 % 100000 / 10000;
    	passMoneyNum[4] = passMoney % 10000000 % 1000000 % 100000 % 10000 / 1000;
    	passMoneyNum[5] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 / 100;
    	passMoneyNum[6] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 / 10;
    	passMoneyNum[7] = passMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 % 10;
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
			// Grade badge on the results screen. special_close sets its frame to 3 minus evaNum,
			// so the best grade shows row 0, the same row mapArr stores for it.
			passEvaSpr = new Sprite(timeBar_img,timeBar_img.getWidth(),timeBar_img.getHeight()/5);
		}catch(IOException e){}
		passEvaSpr.setPosition(bgX+93,bgY+400);
	}

	private void passEvaSprAct(){
		passEvaSpr.setFrame(evaNum);
	}
	
	private void backPicSprLoad(){
		// Results background: sequence 0 before the press and 1 after passIndex becomes 1.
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
    	// Current stage money in the top bar, drawn like the target: ones digit at bgY+64 and each
    	// higher place 8 px above. Values under 100 use x = bgX+334 and larger ones bgX+333.
    	playerMoneyNum[0] = playerMoney / 10000000;
    	playerMoneyNum[1] = playerMoney % 10000000 / 1000000;
    	playerMoneyNum[2] = playerMoney % 10000000 % 1000000 / 100000;
    	playerMoneyNum[3] = playerMoney % 10000000 % 1000000 % 100000 / 10000;
    	playerMoneyNum[4] = playerMoney % 10000000 % 1000000 % 100000 % 10000 / 1000;
    	playerMoneyNum[5] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 / 100;
    	playerMoneyNum[6] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 / 10;
    	playerMoneyNum[7] = playerMoney % 10000000 % 1000000 % 100000 % 10000 % 1000 % 100 % 10;
    	
    	if(playerMoney < stagePassMoney){
    		playerMoneySpr.setImage(normalMoneyNum,normalMoneyNum.getWidth(),normalMoneyNum.getHeight()/10);
    	}else{
    		playerMoneySpr.setImage(redMoneyNum,redMoneyNum.getWidth(),redMoneyNum.getHeight()/10);
    	}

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
		// comboNum never passes 30 because data resets it to 1 on reaching 30, so two digits
		// suffice. 7 draws one digit at bgY+281; 12 draws 1 at 260 and 2 at 296.
		comboSprNum[0] = comboNum / 10;
		comboSprNum[1] = comboNum % 10;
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
	
	private void comboAct(){
		// Runs once per logic step while a customer waits. A correct order sets isComboON but does
		// not zero comboTime, so the display turns off 130 steps after it first came on, and the
		// step after that clears comboNum. A wrong order clears isComboON, so the next call clears
		// comboNum.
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
			// The file named by stagebackName is loaded whole as one frame at bgX+120, bgY.
			Image back_img = Image.createImage("/images/"+stagebackName);
			stageBackSpr = new Sprite(back_img);
		}catch(IOException e){System.err.println("Failed loading images stageBackSprLoad()!");}
		stageBackSpr.setPosition(bgX+120,bgY);
	}

	
	private void menuSprLoad(){
		menuSpr = NewSprite.getNewSprite("asys_menu","/newsprite/");
		menuSpr.setFrameSequenceData(0);
		menuSpr.setPosition(menuSprX,menuSprY);
	}
	
	private void menuSprAct(){
		// Shows menuIndex's sequence while in the menu; the other flows set sequence 0 before
		// painting.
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
		// Opposite of the other blinkers: the success banner shows on steps 0 to 4 of the 0 to 17
		// cycle and hides for the rest.
		if(passSprActTime >= 5){
			passSpr.setVisible(false);
		} else {
			passSpr.setVisible(true);
		}
	}

	private void OXSprLoad(){
		try{
			Image quest_img = Image.createImage("/images/ox.png");
			// ox.png is cut into two frames side by side; OXSprAct picks 1 after a correct order
			// and 0 otherwise.
			OXSpr = new Sprite(quest_img,quest_img.getWidth()/2,quest_img.getHeight());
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
		// Shown once GF3Time reaches 5, that is, after the worker has been in place for five intro
		// steps.
		if(GF3Time >= 5){
			pressAnyKeySpr.setVisible(true);
		} else {
			pressAnyKeySpr.setVisible(false);
		}

	}
	
	private void mapPageSelectSprAct(){
		// GF8Time cycles 0 to 5, so once every six logic steps the arrows return to sequence 0.
		// pointerWork accepts an arrow tap only while the sequence is 0, so page turns are spaced
		// at least one reset apart.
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
		// gameStartSprActTime cycles 0 to 17, so the start banner shows on steps 5 to 17.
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
		// Adds one Item per possQuestNum entry, numbered from 100 so the paint code gets its frame
		// by subtracting 100. It appends, so callers empty choanswerItemV first when the list must
		// hold one stage's buttons only.
		for(int j=0;j < possQuestNum.length;j++){
			choanswerItemV.addElement(new Item(j+100));
		}
	}

	
	private void questNumCount(boolean ismakequest){
		// Builds a new customer order in questNum and mirrors it into questItemV. A coin flip
		// chooses a plain order or one ending in a topping. The chosen layer count is stored in
		// singleLimitLayer, which choAnswer and checkAnswer use as the last slot to fill, so every
		// order uses slots 0 to singleLimitLayer.
		if(ismakequest){
			// 按照關卡程度去分配 
		    int tempIsDressON = RM.nextInt(2);
			System.out.println("是否有裝飾:　"+tempIsDressON);
			if(tempIsDressON == 0){
				int tempLimitLayer = 0;
				// 計算出題目層數 
				while((tempLimitLayer < 2)||(tempLimitLayer > limitLayer)){
					// Draws from 0 to limitLayer until the value is at least 2, so limitLayer must
					// be 2 or more or this loop never ends. With limitLayer 4 the result is 2, 3
					// or 4 with equal odds.
					tempLimitLayer = RM.nextInt(limitLayer+1);
					System.out.println("陷入迴圈0!!!");
				}
				
				System.out.println("檢查最大值!!!: "+tempLimitLayer);
				//記錄單一題目層數 
				singleLimitLayer = tempLimitLayer;
				// Fills slots 0 to tempLimitLayer, so questNum must be longer than tempLimitLayer.
				// Slot 0 takes a base from 1 to 3 and each later slot a layer from 4 to 9, and the
				// allowed range widens with stageLv. Stage 5 with tempLimitLayer 3 gives 1, then
				// three values from 4 to 6.
				for(int i = 0;i <= tempLimitLayer;i++){
					
					//做出沒有裝飾的題目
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
						
					} else {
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
				// Slots past the order are zeroed; checkAnswer never reaches them because it stops
				// at singleLimitLayer.
				for(int i = tempLimitLayer+1; i < questNum.length;i++){
					questNum[i] = 0;
					System.out.println("i: "+i+"questNum[i]: "+questNum[i]);
				}
			} else if(tempIsDressON == 1){
				// Topping order: the same bases and layers fill slots 0 to tempLimitLayer-1, and
				// slot tempLimitLayer takes a topping from 10 to 12, widened by stage. Stage 10
				// with tempLimitLayer 3 gives a base of 1 or 2, two layers from 4 to 6, then 10 or
				// 11.
				int tempLimitLayer = 0;
				// 計算出題目層數 
				while((tempLimitLayer < 2)||(tempLimitLayer > limitLayer)){
					tempLimitLayer = RM.nextInt(limitLayer+1);
					System.out.println("陷入迴圈1!!!");
				}
				System.out.println("檢查最大值!!!: "+tempLimitLayer);
				//記錄單一題目層數 
				singleLimitLayer = tempLimitLayer;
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
			
			// Every slot, zeros included, becomes an Item in questItemV, which gamePaint draws 15
			// px apart. data empties the list before each new order, so it holds one order.
			for( int i = 0; i < questNum.length;i++ ){
				System.out.println("questNum[i]: "+questNum[i]);
				questItemV.addElement(new Item(questNum[i],0));
				Item it = (Item)questItemV.elementAt(i);
				System.out.println("it.type: "+it.itemGetItenNum());
			}
		}

	}
	
	private void csLoad(){
		// Built on the same canvas and Graphics the constructor received.
		cs = new changeStage(kcp,g);
	}

    //私有變數
	/**  無答案 flow loseFlow 的開啟*/
    private boolean loseFlowIndex; 
	/**
	 * isOutState is true while the exit confirm is open; isOut is the button last tapped there and
	 * isOutTemp the one before, compared to confirm a choice.
	 */
	private boolean isOut,isOutState,isOutTemp;
    /**
     * isCustON is true while a customer waits for an order, isMakeCake starts the cake maker, and
     * isPageSelect is set by the map arrows.
     */
    private boolean isCustON,isPageSelect,isMakeCake;
    
    
    /**-----------------------------------------------------------**/
	private Sprite [] secondSpr;
	    
    /**-----------------------------------------------------------**/
    long delayst = 0;
	long delayet = 0;
	
	/**-----------------------------------------------------------**/
    /**-----------------------------------------------------------**/

    private void timeSprLoad(){
		// Three timer digits sharing one strip, hundreds at bgY+147 and each lower place 30 px
		// further down. A stageTime of 90 sets frames 0, 9 and 0.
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
    	
    	
    	secondSpr[0].setFrame( stageTime/100);
    	secondSpr[1].setFrame(( stageTime%100)/10);
    	secondSpr[2].setFrame(( stageTime%100)%10);
    	
    	secondSpr[0].setPosition(bgX+318, bgY+147);
    	secondSpr[1].setPosition(bgX+318, bgY+177);
    	secondSpr[2].setPosition(bgX+318, bgY+207);
    	
    }
    
    
    private void timeCount(){		
  
	    	// gameTime rises on every call of data during play, not once per logic step, so
	    	// stageTime drops once every countTime passes; countTime must not be 0. With passes of
	    	// about 30 ms, a countTime of 33 gives roughly one tick per second. The digits update
	    	// only while stageTime is 0 or more, so the display stops at 000.
	    	if(gameTime%countTime==0){
	    		stageTime--;
	    	}
			if(stageTime>=0){
				secondSpr[0].setFrame( stageTime/100);
		    	secondSpr[1].setFrame(( stageTime%100)/10);
		    	secondSpr[2].setFrame(( stageTime%100)%10);		    	
			}
    }
    
  
	

	
    public void run(){
    	
    	// Each pass reads input, advances logic, draws, then pads to about 30 ms; dtime covers the
    	// work between the two time stamps. goMainTitle and goMainSelect set sleeping, which ends
    	// the loop after the current pass.
    	while (!sleeping) {
    		phoneCallDet2();
			delayst = System.currentTimeMillis();
			
			
			pointerWork();
			data();
			gamePaint(g);
			delayet = System.currentTimeMillis();
			dtime =  delayet - delayst;
			sleep();
			phoneCallDet();
			
		} /**while END**/
    }

	private void phoneCallDet2() {
			// Read on every pass: value 1 calls closeMusic and restarts phoneCallTime, and value 2
			// advances phoneCallTime through 0 to 9.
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

	public void sleep( ) {
		try {
			// Sleeps for what is left of 30 ms: a dtime of 12 gives 18 ms, and a dtime of 30 or
			// more gives no sleep.
			if (dtime<30) {
				int sleeptime = (int) (30 - dtime);
				Thread.sleep(sleeptime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	private void pointerWork() {
		
		// Copies the pointer from kcp, with (0, 0) meaning no press this pass. Each flow tests
		// only its own buttons, and kcp.resetPointKey is called at the end of every pass whatever
		// the flow.
		pointX = kcp.pointPX;
		pointY = kcp.pointPY;
		releaseX = kcp.releaseRX;
		releaseY = kcp.releaseRY;
		dragX = kcp.dragDX;
		dragY = kcp.dragDY;
		// pressTimeCount rises every pass and is zeroed by an accepted tap, so buttons that
		// require 5 ignore taps within 5 passes of the previous one.
		pressTimeCount++;
		if(pressTimeCount>=1000) pressTimeCount = 0;
		if(gameFlow == GF_GAMEFLOW3){
			// In the intro, the first press anywhere sets isGameStart, which starts the worker's
			// walk-in in data.
			if ( pointX != 0 && pointY != 0 && !isGameStart) {				
				closeEffectMusic();
				effectMusic(4);
				isGameStart = true;								
			}
			
		}else if(gameFlow == GF_GAMEFLOW2){
			if(isCustON){
				// Tests buttons 1 to 12, since entry 0 of choAnswerSprXY repeats entry 1. A button
				// counts only where possQuestNum is 1, so possQuestNum needs 13 entries. The
				// button's index becomes the answer number, the same numbering keyWork uses.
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
			// Top-left button opens the in-game menu; tempMenuIndex is reset so the menu's confirm
			// starts fresh.
			if(pointX >= bgX+10 && pointX <= bgX+10 + 72
					&& pointY >= bgY+6 && pointY <= bgY+6 + 78) {	
					if(pressTimeCount>=5){
                      tempMenuIndex=0;
                      gameFlow = GF_GAMEFLOW5;
					}
			}
			if(pointX >= gfSpr.getX() && pointX <= gfSpr.getX() + gfSpr.getWidth()
                && pointY >= gfSpr.getY() && pointY <= gfSpr.getY() + gfSpr.getHeight()){ 	
				if(pressTimeCount>=5){
				playerMoney +=stagePassMoney;
				stageTime =1;
				}
			}
				
		}else if(gameFlow == GF_GAMEFLOW4){
			// no pointer input is handled in this state
		}else if(gameFlow == GF_GAMEFLOW5){
		    if(!isOutState){
		    	// A menu button acts when tempMenuIndex already equals menuIndex, then records
		    	// menuIndex. Entry set tempMenuIndex to 0, so while menuIndex is 0 the first
		    	// accepted tap on the right-hand button already returns to play.
		    	if(pointX >= bgX+154 && pointX <= bgX+154 + 72
						&& pointY >= bgY+6 && pointY <= bgY+6 + 78
						&& pressTimeCount>=5){
		                   if(tempMenuIndex==menuIndex){
		                	   gameFlow = GF_GAMEFLOW2;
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
		    	
		    	// A choice counts when the same button is tapped twice in a row, tracked by
		    	// isOutTemp. Because isOutTemp starts false, the lower button takes effect on its
		    	// first tap and closes the confirm. The upper button needs a second tap, which
		    	// sets GF5NextStage and leads through special_close to goMainTitle.
		    	if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+220 && pointY <= bgY+220 +60
						&& pressTimeCount>=5){
		                   	closeEffectMusic();											
		    				effectMusic(4);
			    			isOut = true;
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
		    
		}else if (gameFlow == GF_GAMEFLOW6){
			// Only after the lose hint has run. Both buttons set GF6NextStage on a repeated tap,
			// and special_close then reads isPlayAgain. tempIsPlayAgain starts false, so the lower
			// button confirms on its first tap and the upper on its second.
			if(loseFlowIndex){
				
			
		if(pointX >= bgX+70 && pointX <= bgX+70 + 60
						&& pointY >= bgY+220 && pointY <= bgY+220 +60
						&& pressTimeCount>=5){
					closeEffectMusic();											
					effectMusic(4);
					isPlayAgain  = true;																	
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
					
		}else if (gameFlow == GF_GAMEFLOW7){
			// Any press after 5 passes leaves the results: passIndex 1 switches the background
			// sequence and GF7NextStage starts the closing cs call.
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
		}else if (gameFlow == GF_GAMEFLOW9){
			// Any press after 5 passes ends the ending screen.
			if(pointX != 0 && pointY != 0){
				if(pressTimeCount>=5){
					System.out.println("選擇回大地圖");
					GF9NextStage = true;
					pressTimeCount =0;
					
				}
			}
		}else if (gameFlow == GF_GAMEFLOW10){
			// Three buttons: map (1), replay (3) and next stage (2). A choice confirms when the
			// same button is hit twice; the first hit only changes GF10SelectIndex, which
			// gamePaint shows as the selected sequence.
			if(pointX >= bgX+128 && pointX <= bgX+128 + 100
                    && pointY >= bgY+128 && pointY <= bgY+128 + 100) {
           
				if(pressTimeCount>=5){					
					System.out.println("選擇回大地圖");
					GF10SelectIndex = 1;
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
		}else if (gameFlow == GF_GAMEFLOW8){
			// Page arrows act only while mapPageSelectSpr is on sequence 0. pageNum wraps through
			// 0, 1 and 2 in both directions, so the up arrow on page 0 goes to page 2.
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
				// The back button sets MainControl.flow through goMainSelect.
				if(pressTimeCount>=5){										
					goMainSelect();
				}
			}
			// Each page tests its ten stage cells, 100 by 100 px from the cell's corner, and
			// stages marked -1 ignore taps. One tap selects: mapSelectIndex is kept for
			// special_close and GF8NextStage starts the closing cs call.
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
			
			
			
		}else if(gameFlow ==GF_GAMEFLOW11){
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
		    kcp.resetPointKey();
	}
	

	
	private void choAnswer(int tempchoAnswerNum){
		// Writes the answer into the first empty slot, but only up to index singleLimitLayer, so
		// at most singleLimitLayer+1 answers are taken and later taps do nothing. Slots fill in
		// order, so answerItemV's element i belongs to slot i. With singleLimitLayer 2 and slots
		// 4, 0, 0, an answer of 5 gives 4, 5, 0.
		for(int i =0 ; i< answerNum.length ;i++){
			if(answerNum[i] == 0 && i <= singleLimitLayer){
								
				closeEffectMusic();
				effectMusic(0);
				answerNum[i] = tempchoAnswerNum;
				answerItemV.addElement(new Item(answerNum[i] ,0)); //儲存到向量陣列中!
				Item it = (Item)answerItemV.elementAt(i);
				answerItemSpr[i].setFrame( it.itemGetItenNum());				
				
				
				// New items start at bgX+255, bgY+244; data then passes each one to itemAct2 with
				// its slot target bgX+111+18i.
				answerItemSpr[i].setPosition(bgX+255, bgY+244);
				answerItemSpr[i].setVisible(true);
				
				
				break;
			}
		}
		
	}
	
	private void keyWork() {
			// FIRE_PRESSED goes to the same handler as NUM_5. Each key answers with the number a
			// tap on the button at its keypad place gives, 1 to 12, since 0 marks an empty answer slot.
			switch (kcp.getKeyStates()) {
			case KeyCodePerformer.NUM_5:
				fireKey();
				break;
			case KeyCodePerformer.NUM_OTHER: {
				
				// Key answers go straight to choAnswer, without the isCustON and possQuestNum
				// checks that taps pass.
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 3; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_STAR: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 1; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_0: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 2; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_1: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 10; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_2: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 11; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_3: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 12; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_8: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 5; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.NUM_7: {
				if (gameFlow == GF_GAMEFLOW2){
					choAnswerNum = 4; //判斷哪一個按鈕壓下
					System.out.println("!!!!!choAnswerNum!!!!!: "+choAnswerNum);
					choAnswer(choAnswerNum);
				}
			}
				break;
			case KeyCodePerformer.FIRE_PRESSED: {
				fireKey();
			}
				break;
			}
	}
	private void testnum_star(){		

	}
	

	/**
	 * In play it builds another order, appending to questItemV; in the intro it starts play at
	 * once, skipping the walk-in that a tap triggers.
	 */
	private void fireKey()
	{
		switch (gameFlow){
		case GF_GAMEFLOW2:
			questNumCount(true);	
			break;
			}
		if(gameFlow == GF_GAMEFLOW8){
			
		}else if(gameFlow == GF_GAMEFLOW3 ){
			
			isGameStart = true;	
			gameFlow = GF_GAMEFLOW2;
        }
	}
	
	/**
	 * Returns 0 while the order is incomplete, 2 at the first filled slot that differs, and 1 when
	 * slots 0 to singleLimitLayer all match. For an order 1, 4, 5: answers 1, 5 give 2; 1, 4 give
	 * 0; 1, 4, 5 give 1. A wrong answer is reported as soon as it is placed, before the later
	 * slots are filled.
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

	/*** Main Structure ***/
	/** 定義底層畫面 */
	/** 客戶的順序是否正確 */
	private boolean isItWrong;
	/** 客戶是否到位 */
	private boolean isItReach;
	/** O X 開關 */
	private boolean OXIndex;
	/** 訂單題數限制 */
	private int singleLimitLayer;

	/*** OBJECT Vector***/

	/*** 物件array ***/
	private int[] answerNum;

	/*** timer 應用變數 ***/

	/***Classes Share Variable ***/
	/** stage 通關狀態*/
	private boolean isStart;
	/** combo 數量*/
	private int comboNum;
	/** GF6勞工累了要休息等待客人再到位 */
	private boolean isWorkerSleep;

	/** 工人退單換人時間 */ 
	private int customerOutTime;
	/**
	 * Blink counters for the map hint and lose hint, each cycled 0 to 17.
	 */
	private int mapHintSprActTime;
	private int loseHintSprActTime;

	private void data() {
		// Advances the current flow. Apart from play's timer and touch check, each flow's logic
		// runs at most once per 60 ms, one logic step; other calls only run a collection if 100 ms
		// have passed since et2.
		st = System.currentTimeMillis();
		//** Main Game Flow*/
		if(gameFlow==GF_GAMEFLOW1){//** 進入主選單 **/

			if(st-et > 60) {
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW2){///** 進入遊戲運作 **/
			
			// These two run on every call, unthrottled, so the countdown follows the pass count.
			gameTime++;
			timeCount();
			isTouchDet();
			if(st-et > 60){

				// Timeout: both item lists are emptied and the answer sprites hidden. Play then
				// goes to the win pause if the target is met, or to the lose screen if not. Both
				// paths set isCustON false and zero custInDelayTime.
				if(stageTime <=0 ){//** 如果遊戲時間內沒有達到最低限額則GAMEOVER 反之進入下一關卡 */

					answerItemV.removeAllElements();
					for (int i=0; i<answerItemSpr.length; i++) {
						answerItemSpr[i].setVisible(false);
					}
					questItemV.removeAllElements();
					System.gc();

					if(playerMoney >= stagePassMoney){
						isCustON=false;
						custInDelayTime = 0;
						isStart=false;
						gameFlow = GF_GAMEFLOW4;
						closeMusic();
						selectMusic(1);
					}else if(playerMoney < stagePassMoney){						
						isCustON=false;	
						custInDelayTime = 0;			
						isStart=false;
						man worker = (man)workerV.elementAt(0); 
						worker.startFrame3 = false;						
						gameFlow = GF_GAMEFLOW6;
						closeMusic();
						selectMusic(2);
					}

				}

				// Between customers: custInDelayTime counts up to 10 steps while the last result
				// plays out. isStart stays false until the first customer arrives, so the first
				// wait runs neither result branch.
				if(!isCustON){//** 客人刷新 */

					airVAct();
					questItemSpr.setVisible(false);
					custInDelayTime++;

					// After a wrong or unfinished order the answer items slide 30 px left and the
					// customer 40 px up per step. Unless the worker is asleep, the plates are
					// shown and the worker gets manFrame3 with animation 2. A worker whose
					// manGetType is not 0 is first replaced with a new man(0).
					if(isItWrong){//** 回答錯誤執行的動作 */

						for (int i = 0; i < answerItemV.size(); i++){
							Item it = (Item)answerItemV.elementAt(i);
							answerItemSpr[i].setFrame(it.itemGetItenNum());
							answerItemSpr[i].move(-30, 0);
						}

						for (int i = 0; i < customerV.size(); i++){
							man customer = (man)customerV.elementAt(i);
							customer.manMove(0, -40);
							customer.manFrame(2, 100);
						}

						if(!isWorkerSleep){
							for (int i = 0; i < rubbishCanV.size(); i++){
								man rubbish = (man)rubbishCanV.elementAt(i);
								rubbish.manFrame2(false, 1, 100);
								rubbish.manSetVisible(true);
							}
							man worker = (man)workerV.elementAt(0);

							if(worker.manGetType()!=0){
								workerV.removeAllElements();
								workerV.addElement(new man(0));
								man worker2 = (man)workerV.elementAt(0);
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 2,  100);
								}
							}else{
								if(!worker.startFrame3){
									worker.manFrame3(false, 2,  100);
								}
							}
						}

					}else if(!isItWrong && isStart){//** 回答正確執行的動作 */

						// After a correct order the customer waits 5 steps, then rises 60 px per
						// step, and the money actor is started once. Under 3 combos the worker is
						// type 0 with animation 1; from 3 on it is type 1 with animation 0. A
						// worker of the other type is replaced and tied to the light sprite again.
						customerOutTime++;
						if(customerOutTime>=5){
							for (int i = 0; i < customerV.size(); i++){
								man customer = (man)customerV.elementAt(i);
								customer.manMove(0, -60);
								customer.manFrame(1, 100);
							}
						}

						System.out.println("IN 回答正確執行的動作");
						for (int i = 0; i < moneyV.size(); i++){//** 進入金錢畫面 */
							man money = (man)moneyV.elementAt(i);
							if(!money.startFrame3){
								money.manFrame3(false,0, 100);
								money.manSetVisible(true);
							}
						}

						if(comboNum<3){
							man worker = (man)workerV.elementAt(0);
							man light = (man)lightV.elementAt(0);
							if(worker.manGetType()!=0){
								workerV.removeAllElements();
								workerV.addElement(new man(0));
								man worker2 = (man)workerV.elementAt(0);
								worker2.manSetRefSprite(light.manSpr, 0);						
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 1, 100);
								}
							}else{
								worker.manSetRefSprite(light.manSpr, 0);
								if(!worker.startFrame3){
									worker.manFrame3(false, 1, 100);
								}
							}
						}else{
							man worker = (man)workerV.elementAt(0);
							man light = (man)lightV.elementAt(0);
							if(worker.manGetType()!=1){
								workerV.removeAllElements();
								workerV.addElement(new man(1));
								man worker2 = (man)workerV.elementAt(0);
								worker2.manSetRefSprite(light.manSpr, 0); 
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 0, 100);
								}
							}else{
								worker.manSetRefSprite(light.manSpr, 0); 
								if(!worker.startFrame3){
									worker.manFrame3(false, 0, 100);
								}
							}
						}

					}

					for (int i = 0; i < questItemV.size(); i++) {
						Item item = (Item)questItemV.elementAt(i);
					}

					// After 10 steps the next customer arrives. Money, worker and bubble states
					// are reset, and a man numbered 11 to 20 is placed at bgX+133, bgY+143. Items
					// and flags are cleared, custWaitTime becomes 200 steps and a new order is
					// built.
					if(custInDelayTime>=10){
						customerOutTime=0;
						isStart = true;
						for (int i = 0; i < moneyV.size(); i++) {
							man money = (man)moneyV.elementAt(i);
							money.startFrame3 = false;
						}

						for (int i = 0; i < workerV.size(); i++) {
							man worker = (man)workerV.elementAt(i);
							worker.startFrame3 = false;
						}

						for (int i = 0;i<airReach.length;i++){
							airReach[i] = false;
						}

						for (int i = 0; i < airV.size(); i++) {
							man air = (man)airV.elementAt(i);
							air.startFrame3 = false;
							air.manSetFrameData(0);
							air.manSpr.setVisible(false);
						}
						customerV.removeAllElements();
						customerV.addElement(new man((RM.nextInt(10)+11)));
						for (int i = 0; i < customerV.size(); i++){
							man customer = (man)customerV.elementAt(i);
							customer.manSetXY(bgX+133, bgY+143);
						}
						isItWrong=false;
						questItemV.removeAllElements();
						answerItemV.removeAllElements();
						for (int i = 0; i < answerItemSpr.length; i++) {
							answerItemSpr[i].setVisible(false);
						}
						custInDelayTime=0;
						isCustON = true;
						OXSpr.setVisible(false);
						custWaitTime=200;
						questNumCount(true);
					}

				}else if(isCustON){//** QuestingManual-Play */

					// While a customer waits, each answer item is passed to itemAct2 with its slot
					// target, and the result sets that slot's bubble flag.
					cakemakerVAct();
					questItemSpr.setVisible(true);
					
					for (int i = 0; i < answerItemV.size(); i++) {
						Item it = (Item)answerItemV.elementAt(i);
						// isItReach ends up holding the last item's result, so the scoring below
						// waits on the newest answer's itemAct2 result.
						isItReach = it.itemAct2(answerItemSpr[i], answerItemSpr[i].getX(), answerItemSpr[i].getY(), bgX+111+(i*18), bgY+244);
						airReach[i] = isItReach;
					}
					
					airVAct();

					// Sets the scene by state: building (0) with time left and the worker awake;
					// right (1); wrong (2) or out of time; or building with the worker asleep.
					// checkAnswer recomputes from the arrays on each call.
					if(checkAnswer()==0 && custWaitTime>0 && !isWorkerSleep){//** 等待工人正在工作 */

						for (int i = 0; i < rubbishCanV.size(); i++){
							man rubbish = (man)rubbishCanV.elementAt(i);
							rubbish.manFrame2(false, 0, 100);
							rubbish.manSetVisible(false);
						}

						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(0);
						}
						man worker = (man)workerV.elementAt(0);
						if(worker.manGetType()!=0){//** 換人 */
							workerV.removeAllElements();
							workerV.addElement(new man(0));
							man worker2 = (man)workerV.elementAt(0);
							worker2.manFrame2(true, 0, 30);
						}else{//** 原來的人 */
							worker.manFrame2(true, 0, 30);
						}
					}else if(checkAnswer()==1 && isItReach){//** 回答正確 */

						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(1);
						}					

					}else if((checkAnswer()==2 && isItReach)||custWaitTime<=0){//** ||等待時間結束扣錢 */

						for (int i = 0; i < rubbishCanV.size(); i++){//** ||扔垃圾 */
							man rubbish = (man)rubbishCanV.elementAt(i);
							rubbish.manFrame2(false, 0, 100);
							rubbish.manSetVisible(true);
						}
						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(2);
						}
					}else if(checkAnswer()==0 && isWorkerSleep){
						man worker = (man)workerV.elementAt(0);
						if(worker.manGetType()!=2){
							workerV.removeAllElements();
							workerV.addElement(new man(2));							
							man worker2= (man)workerV.elementAt(0);
							worker2.manFrame2(true, 0, 30);
						}else{
							worker.manFrame2(true, 0, 30);
						}
					}

					// One step less of patience per logic step, so a customer set to 200 waits 200
					// steps.
					custWaitTime--; //** 客戶等待自動扣錢時間 */

					//** 客人判斷動作背包或答案交互辨認 */

					if(checkAnswer()==0&&custWaitTime>=0){
						//** 答案尚未判斷中==等待答案執行動態 */
					}else if(checkAnswer()==1&&isItReach){
						//** 答案正確執行動態 */

						isComboON =true;
						// Combo bonuses on top of the order reward: 100 at 3, 150 at 5, 300 at 8,
						// 500 at 10, 1500 at 15, 2500 at 18, 800 at 25 and 3000 at 30, after which
						// the count restarts at 1.
						comboNum++;
						if(comboNum==3){
							playerMoney+=100;
						}else if(comboNum==5){
							playerMoney+=150;
						}else if(comboNum==8){
							playerMoney+=300;
						}else if(comboNum==10){
							playerMoney+=500;
						}else if(comboNum==15){
							playerMoney+=1500;
						}else if(comboNum==18){
							playerMoney+=2500;
						}else if(comboNum==25){
							playerMoney+=800;
						}else if(comboNum>=30){
							playerMoney+=3000;
							comboNum=1;
						}

						OXSpr.setVisible(true);
						OXIndex=true;
						OXSprAct();
						
						System.out.println("singleLimitLayer!!!!!: "+singleLimitLayer);
						// Order reward from singleLimitLayer: 50 per layer up to 5, then 350 at 6,
						// 450 at 7 and 550 at 8. A three-layer order gives 150, and higher values
						// add nothing.
						if(singleLimitLayer==6){
							playerMoney =(playerMoney+(50*(singleLimitLayer+1)) );	
						}else if(singleLimitLayer==7){
							playerMoney =(playerMoney+(50*(singleLimitLayer+2)) );	
						}else if(singleLimitLayer==8){
							playerMoney =(playerMoney+(50*(singleLimitLayer+3)) );	
						}else if(singleLimitLayer<=5){
							playerMoney =(playerMoney+(50*(singleLimitLayer)));
						}
						
						// Ends the customer. The answers are zeroed so checkAnswer returns 0 from
						// here on, and the between-customers branch takes over on the next step.
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						isItWrong=false;
						
						closeEffectMusic();
						effectMusic(2);

					}else if(checkAnswer()==2 && isItReach){
						//** 答案錯誤扣款
						isComboON =false;
						// Wrong order: 30 is taken, never below 0, and isItWrong routes the next
						// steps to the failure branch.
						OXSpr.setVisible(true);
						OXIndex=false;
						OXSprAct();
						playerMoney -= 30;
						if(playerMoney < 0){
							playerMoney =0;
						}
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						isItWrong=true;
						
						closeEffectMusic();
						effectMusic(3);

					}else if(checkAnswer()==0&&custWaitTime<=0){
						//** 答案尚未判斷中==等待時間終止 */
						//** 無動作扣款
						isComboON =false;
						// Out of time with the order unfinished: same penalty and same next steps
						// as a wrong order.
						OXSpr.setVisible(true);
						OXIndex=false;
						OXSprAct();
						playerMoney -= 30;
						if(playerMoney < 0){
							playerMoney =0;
						}
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						isItWrong=true;
						
						closeEffectMusic();
						effectMusic(3);
					}

					comboAct();
				}

				// Refreshed once per logic step in play, after any money change above.
				moneyBarNumIndexCount();
				talkFrameSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW3){//** 進入 GameFlow03 ***

			if(st-et > 60){

				// The banner counter cycles 0 to 17 whether or not play has started.
				gameStartSprActTime++;
				if(gameStartSprActTime>=18){
					gameStartSprActTime = 0;
				}
				pressAnyKeySprAct();
				// After the first press the worker walks 20 px per step toward bgX+3; from bgX-200
				// that is 11 steps. Once in place, GF3Time counts 40 steps, or 60 if the worker
				// had to be replaced, before play starts with no customer.
				if(isGameStart){
					man worker = (man)workerV.elementAt(0); 

					if(worker.manGetType()!=0){

						workerV.removeAllElements();
						workerV.addElement(new man(0));
						man worker2 = (man)workerV.elementAt(0);

						worker2.manFrame2(true, 0, 30);						

						if(worker2.manGetX()<bgX+3 ){
							/** 小少女踏出的距離 */
							worker2.manMove(20, 0);
						}else{
							worker2.manSetXY(bgX+3, bgY+2+0);
							gameStartSprAct();
							GF3Time++;
							if(GF3Time>=60){
								GF3Time=0;
								gameStartSprActTime = 0;
								gameFlow = GF_GAMEFLOW2;
								customerV.removeAllElements();
							}
						}

					}else{
						if(worker.manGetX()<bgX+3 ){
							/** 小少女踏出的距離 */
							worker.manMove(20, 0);
						}else{
							worker.manSetXY(bgX+3, bgY+2+0);
							gameStartSprAct();
							GF3Time++;
							if(GF3Time>=40){
								GF3Time=0;
								gameStartSprActTime = 0;
								gameFlow = GF_GAMEFLOW2;
								customerV.removeAllElements();
							}
						}
						worker.manFrame2(true, 0, 30);
					}

				}else{
					// Before the press the worker waits off-screen at bgX-200 and the banner stays
					// hidden.
					gameStartSpr.setVisible(false);
					man worker = (man)workerV.elementAt(0);

					if(worker.manGetType()!=0){
						workerV.removeAllElements();
						workerV.addElement(new man(0));
						man worker2 = (man)workerV.elementAt(0);
						worker2.manSetXY(bgX-200, bgY+2+0);
					}
					worker.manSetXY(bgX-200, bgY+2+0);
				}

				// Money and plates are reset on every intro step, so nothing left over from a
				// previous stage shows.
				for (int i = 0; i < moneyV.size(); i++) {
					man money = (man)moneyV.elementAt(i);
					money.startFrame3 = false;
					money.manSetVisible(false);
				}

				for (int i = 0; i < rubbishCanV.size();i++) {
					man rubbish = (man)rubbishCanV.elementAt(i);
					rubbish.manFrame2(false, 0, 100);
					rubbish.manSetVisible(false);
				}
				System.gc();
				et = System.currentTimeMillis();

			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW4){//** 進入 GF4游戲結算畫面

			if(st-et > 60){

				// Win pause: after 60 logic steps GF4NextStage starts the closing cs call, and
				// special_close then fills in the results. The worker is switched to type 1 and
				// given manFrame3 with its first argument true.
				GF4Time++;
				if(GF4Time>=1000){
					GF4Time=0;
				}

				passSprActTime++;
				if(passSprActTime>=18){
					passSprActTime = 0;
				}

				if(GF4Time>=60){
					GF4NextStage = true;
				}
				passSprAct();

				man worker = (man)workerV.elementAt(0);
				man light = (man)lightV.elementAt(0);
				if(worker.manGetType()!=1){
					workerV.removeAllElements();
					workerV.addElement(new man(1));
					man worker2 = (man)workerV.elementAt(0);
					worker2.manSetRefSprite(light.manSpr, 0); 
					if(!worker2.startFrame3){
						worker2.manFrame3(true, 0, 100);
					}
				}else{
					worker.manSetRefSprite(light.manSpr, 0); 
					if(!worker.startFrame3){
						worker.manFrame3(true, 0, 100);
					}
				}
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis(); 
			}

		}else if(gameFlow==GF_GAMEFLOW5){//** 進入 menu ***


			if(st-et > 60){
				menuSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW6){//*** 進入 loseFlow ****/

			if(st-et > 60){

				// Lose screen: customers rise 5 px and the worker moves 5 px left each step. The
				// hint blinks for 40 steps; then loseFlowIndex brings up the play-again buttons
				// and both counters are held at 0.
				for (int i = 0; i < customerV.size(); i++){
					man customer = (man)customerV.elementAt(i);
					/** 客人走出店外的距離  **/
					customer.manMove(0, -5);
					customer.manFrame(2, 100);
				}
				man worker = (man)workerV.elementAt(0);

				if(worker.manGetType()!=0){
					workerV.removeAllElements();
					workerV.addElement(new man(0));
					man worker2 = (man)workerV.elementAt(0);
					if(!worker2.startFrame3){
						worker2.manFrame3(false, 2, 100);
					}
					worker2.manMove(-5, 0);
				}else{
					if(!worker.startFrame3){
						worker.manFrame3(false, 2, 100);
					}
					worker.manMove(-5, 0);
				}


				if(loseFlowIndex==false){
					loseHintSprActTime++;
					if(loseHintSprActTime>=18){
						loseHintSprActTime = 0;
					}
					loseHintSprAct();
					GF6Time++;
					if(GF6Time>=40){
						loseFlowIndex = true;
					}
				}else{
					loseHintSprActTime = 0;
					GF6Time = 0;
				}

				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW7){//*** 跳舞動畫 ***
			if(st-et > 60){
				// Results: the dancer is driven each step, and a random pick from three sets of
				// timing values drives the three stars.
				man dance = (man)danceV.elementAt(0);
				dance.manFrame2(true, 0, 60);
				int tempA = RM.nextInt(3);
				if(tempA == 0){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 30);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 60);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 100);		
				}else if(tempA == 1){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 60);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 30);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 10);
				}else if(tempA == 2){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 100);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 100);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 100);
				}
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW8){
			if(st-et > 60){
				// Map: GF8Time cycles 0 to 5 for the arrow reset, and mapHintSprActTime cycles 0
				// to 17 for the hint blink.
				GF8Time++;
				if(GF8Time>=6){
					GF8Time = 0;
				}
				mapHintSprActTime++;
				if(mapHintSprActTime >= 18){
					mapHintSprActTime = 0 ;
				}
				mapHintSprAct();
				mapPageSelectSprAct();
				
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW9){
			if(st-et > 60){
				wordSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==GF_GAMEFLOW11){
			if(st-et > 60){
				gameTipMarkSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}


		}
	}

	/**
	 * Milliseconds spent on input, logic and drawing in the last pass, measured in run and drawn
	 * near the bottom of every screen.
	 */
	long dtime = 0;
	
	//流程变量 -----------------------------------
	private boolean GF4NextStage,GF5NextStage,GF6NextStage,GF7NextStage;
	/** combo 啟動 */
	private boolean isComboON; //是否连击
	/**
	 * Top-left corners of the 13 answer buttons, from Screen240. gamePaint uses entry i for
	 * choanswerItemV's item i, so a stage can list at most 13 buttons; pointerWork uses entries 1
	 * to 12.
	 */
	private int choAnswerSprXY[][];
	private boolean goNextStage;
	/**
	 * One entry per answer button, 1 meaning the stage offers it. It is copied from SD for each
	 * stage and also sets how many button Items choAnswerSprLoad makes.
	 */
	private int possQuestNum[];
	
	//背景和菜单 ----------------------------------
	
	
	//地图部分 ------------------------------------
	Map map1;
	private NewSprite mapPageSelectSpr;
	
	
	//数组属性 -----------------------------------
	public Vector danceV= new Vector(); //跳舞的人
	public Vector questItemV=new Vector(); //问题道具表
	public Vector answerItemV=new Vector(); //选中的回显表
	/**
	 * One sprite per answer slot, capping an order at eight slots, the same length as airReach.
	 */
	private Sprite answerItemSpr[] = new Sprite[8]; //选中的回显表
	public Vector choanswerItemV=new Vector(); //可选道具部分
	public Vector customerV=new Vector(); //顾客表
	public Vector workerV=new Vector(); //服务员表
	public Vector moneyV=new Vector(); //钱的表
	public Vector airV=new Vector(); //气泡的表
	public Vector cakemakerV=new Vector(); //制造出来作用的东东的表
	public Vector rubbishCanV = new Vector(); //等待封口的盘子
	public Vector passlightV=new Vector(); //过关星星表
	/** GF3遊戲少女從左跑到定位然後有點頭 然後才會開始遊戲 */
	private boolean isGameStart; //判定是否开始行动
	
	/**
	 * Canvas the game reads pointer state from and flushes each frame through.
	 */
	KeyCodePerformer kcp;//画布界面
	
	/**
	 * 场景绘制函数
	 * @param g
	 */
	public void gamePaint(Graphics g){
		
		// Clears 480x800 to black, then draws the current flow's layers back to front, so a layer
		// drawn later covers the earlier ones.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);

				
		
		//打开函数
		if(gameFlow == GF_GAMEFLOW1){
			// Opening: once cs.drawAllBlack returns true, special_open moves to the map.
			if(cs.drawAllBlack(6))
				openON = true;
			if(openON == true)
				special_open();
		
		//主界面函数---------------------------------------
		}else if(gameFlow == GF_GAMEFLOW2){
			
			// The customer is drawn between the background and the storefront, so it appears
			// behind the counter.
			stageBackSpr.paint(g);
			
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//主界面
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//对话框
			talkFrameSpr.paint(g);
			
			//盘子
			man rubbish = (man) rubbishCanV.elementAt(0); 
			rubbish.manPaint(g);
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			
			man rubbish2 = (man) rubbishCanV.elementAt(1); 
			rubbish2.manPaint(g);
			
			//连击
			if(isComboON){
				comboNumSprPaint();
				comboSprAct();
			}
			
			
			//兔兔
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			//可选题目（在talkframe上）
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
				//顾客问题
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			
			gfSpr.paint(g);
			

			for(int i =0; i < moneyV.size(); i++){
				man moneymerger = (man) moneyV.elementAt(i); 
				moneymerger.manPaint(g);
			}
			
			
			
			for(int i =0; i < airV.size(); i++){
				man airmerger = (man) airV.elementAt(i); 
				airmerger.manPaint(g);
			}
			
			
			
			for(int i =0; i < cakemakerV.size(); i++){
				man cakemanster = (man) cakemakerV.elementAt(i); 
				cakemanster.manPaint(g);
			}
			
			
			
			if(goNextStage == true){
				if(cs.drawDisBlack(12,false))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
			
			
		}else if (gameFlow == GF_GAMEFLOW3){
			
			//主背景和背景商店图
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			
			//可选道具
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man wocker = (man) workerV.elementAt(i); 
				wocker.manPaint(g);
			}
			
			
			// The intro card with stage, target, time and optional note stays until play starts;
			// then the start banner replaces it.
			if(isGameStart == false){
				gameHintSpr.paint(g);
				gameHintLvSprPaint();
				gameHintPassMoneySprPaint();
				gameHintTimeSprPaint();
				gameAddHintSprPaint();
			}else{
				gameStartSpr.paint(g);
			}
			moneyIconSpr.paint(g);
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			markSprAct();
			
			if(closeON == true)
				special_close();
			

			
		}else if(gameFlow ==GF_GAMEFLOW4){
			
			//主界面
			stageBackSpr.paint(g);
			
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			stagePassMoneySprPaint();
			
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			passSpr.paint(g);
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			if(GF4NextStage == true){
				
				// Once GF4NextStage is set, cs.drawDisBlack runs each pass; when it returns true,
				// special_close fills in the results and switches to flow 7 in that same pass.
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if(gameFlow ==GF_GAMEFLOW5){
			
			//主界面
			stageBackSpr.paint(g);
			

			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			//连击
			if(isComboON){
				comboNumSprPaint();
				comboSprAct();
			}
			
			
			// The number's top-left corner sits at (bgX, bgY+20).
			g.setColor(255, 0, 0);
			g.drawString(String.valueOf(custWaitTime), bgX, bgY + 20, Graphics.TOP | Graphics.LEFT);
			
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			
			
			
			gfSpr.paint(g);
			
			
			menuSpr.paint(g);
			
			// The exit confirm is drawn last so it covers the menu and the shop.
			isOutBackSprAct();
			isOutSprAct();
			isOutYesNoSprAct();
			if(GF5NextStage == true){
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
		}else if(gameFlow ==GF_GAMEFLOW6){
			
			//主界面
			stageBackSpr.paint(g);
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			stagePassMoneySprPaint();
			playerMoneySprPaint();
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			// Lose banner first; after 40 steps the fail card with the two buttons.
			if(loseFlowIndex == true){
				losePicSpr.paint(g);
				yesNoSprAct();
			}else{
				loseHintSpr.paint(g);
			}
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			if(GF6NextStage == true){
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if(gameFlow == GF_GAMEFLOW7){
			
			//主界面
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			if(passIndex == 0){
				backPicSpr.setFrameSequenceData(0);
				backPicSpr.paint(g);
			}else if(passIndex == 1){
				backPicSpr.setFrameSequenceData(1);
				backPicSpr.paint(g);
			}
			// The results numbers come from the pass* fields that special_close set when the win
			// pause ended.
			passEvaSpr.paint(g);
			passTotalMoneySprPaint();
			passMoneySprPaint();
			passStagePassSprPaint();
			passLvSprPaint();
			passStageTimeSprPaint();
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//跳舞的人
			man dancer = (man)danceV.elementAt(0); 
			dancer.manPaint(g);
			
			// evaNum 3 uses four spots, 2 uses three, 1 uses one and 0 none. Each of the three
			// star objects is painted at every spot, so the stars overlap with their different
			// timings.
			if(evaNum == 3){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 40, bgY + 345);
					star.manPaint(g);
					
					star.manSetXY(bgX + 107, bgY + 345);
					star.manPaint(g);
					
					star.manSetXY(bgX + 107, bgY + 406);
					star.manPaint(g);
					
					star.manSetXY(bgX + 40, bgY + 406);
					star.manPaint(g);

				}
				
			}else if(evaNum == 2){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 59, bgY + 334);
					star.manPaint(g);
					
					
					star.manSetXY(bgX + 59, bgY + 395);
					star.manPaint(g);
					
					
					star.manSetXY(bgX + 112, bgY + 362);
					star.manPaint(g);
				}
				
			}else if(evaNum == 1){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 60, bgY + 382);
					star.manPaint(g);
				}
				
			}
			if(GF7NextStage == true){
				if(cs.drawDisBlack(12,false))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
		}else if (gameFlow == GF_GAMEFLOW8){
			
			// Map background first, then the stage cells, the back button, the arrows and the
			// hint.
			map1.paint(g, 0,0, 30L);
			mapSprAct();
			
			backSpr.paint(g);
			mapPageSelectSpr.paint(g);
			mapHintSpr.paint(g);
			if(GF8NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
			
		}else if(gameFlow == GF_GAMEFLOW9){
			wordSpr.paint(g);
			if(GF9NextStage == true){
				
				if(cs.drawDisBlack(6,false))
					closeON = true;
			}
			if(closeON == true)
				special_close();

			
		}else if (gameFlow == GF_GAMEFLOW10){
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			// Shows the selected choice on the after-results screen; 0 before any hit.
			if(GF10SelectIndex == 0){
				GF10backSpr.setFrameSequenceData(0);
				
			}else if(GF10SelectIndex == 1){
				GF10backSpr.setFrameSequenceData(1);
				
			}else if(GF10SelectIndex == 2){
				GF10backSpr.setFrameSequenceData(2);
				
			}else if(GF10SelectIndex == 3){
				GF10backSpr.setFrameSequenceData(3);
				
			}
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			GF10backSpr.paint(g);
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			if(GF10NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if (gameFlow == GF_GAMEFLOW11){
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			//钱钱
			moneyIconSpr.paint(g);
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//黑圈圈
			markSprAct();
			
			// Help screen layers over the shop: card, picture, then the button, whose frame
			// changes after the press.
			gameTipSpr.paint(g);
			gameTipBackSpr.paint(g);
			gameTipMarkSpr.paint(g);
			
			if(GF11NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}
		// dtime is drawn in red at bgX+6, bgY+620 on every flow.
		g.setColor(255, 0, 0);
		g.drawString(String.valueOf(dtime), bgX+6, bgY+620, Graphics.TOP | Graphics.LEFT);
		
		// One flush per pass, after the flow and any closing call have drawn.
		kcp.flushGraphics();	
	}
	
	
	//画面打开函数
	private boolean openON;
	private void special_open(){
		// Called from flow 1 once its cs call returns true; in any other flow it only clears
		// openON.
		if(gameFlow == GF_GAMEFLOW1) gameFlow = GF_GAMEFLOW8;
		
		openON = false;
	}
	
	
	
	
	//画面关闭函数
	private boolean closeON;

	/**
	 * Once true, the loop in run stops after the current pass.
	 */
	private boolean sleeping = false;
	
	/**
	 * Stage chosen on the map, read by special_close and then reset to 0.
	 */
	private int mapSelectIndex;
	private int mapHintSprX;
	private int mapHintSprY;
	/**
	 * The current order, one slot per layer; 0 marks an empty slot.
	 */
	private int questNum[];
    
    private int loseHintSprX;
    private int loseHintSprY;
	
	private void special_close(){
		// Runs once per finished cs call. It clears the screen, applies the flow's exit and picks
		// the next flow, then clears closeON so it does not run again on the next pass.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		// Play has no exit of its own here; it leaves through data's timeout instead.
		if(gameFlow != GF_GAMEFLOW2){
			if(gameFlow == GF_GAMEFLOW4){
				passSprActTime = 0;
				GF4Time = 0;
				passSpr.setVisible(true);
				stageMoney += playerMoney;
				// evaluation thresholds: C, B, A, S
				int tempPassMoneyC = stagePassMoney;
				// Grade thresholds above the target: B at +5%, A at +15%, S at +25%. With a target
				// of 2000 they are 2000, 2100, 2300 and 2500, so 2350 earns A (evaNum 2, badge
				// frame 1). Flow 4 is entered only at or above the target, so one branch always
				// matches.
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
				// Results values: the stage time is restored from SD because play counted it down,
				// and the running total is capped to fit eight digits.
				passStageTime = SD[stageLv].stageTime;
				passLv = stageLv;
				passMoney = playerMoney;
				passTotalMoney = stageMoney;
				if(passTotalMoney > 100000000){
					passTotalMoney = 99999999;
				}
				passStagePassMoney = stagePassMoney;
				gameFlow = GF_GAMEFLOW7;
				closeMusic();
				selectMusic(0);
			}else if(gameFlow == GF_GAMEFLOW6){
				// Play again: reload this stage's settings and sprites from SD, reset money, combo
				// and flags, and return to the intro.
				if(isPlayAgain){
					System.out.println("\u91cd\u65b0\u518d\u73a9isPlayAgain: " + isPlayAgain);
					// stageLv is mapped through SD's own stageLv field before the other fields are
					// read from that entry.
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
					for(int i = 0; i < possQuestNum.length; i++){
						possQuestNum[i] = SD[stageLv].possQuestNum[i];
					}
					questNum = new int[SD[stageLv].QANum];
					System.out.println("restart questNum.length: " + questNum.length);
					answerNum = new int[SD[stageLv].QANum];
					System.out.println("restart answerNum.length: " + answerNum.length);
					stageBackSprLoad();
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
					gameFlow = GF_GAMEFLOW3;
				}else{
					System.out.println("\u91cd\u65b0\u518d\u73a9isPlayAgain: " + isPlayAgain);
					// Quit: save progress, then hand back through goMainTitle.
					loseFlowIndex = false;
					saveData();
					goMainTitle();
				}
			}else if(gameFlow == GF_GAMEFLOW7){
				// Results lead to the after-results choice.
				closeMusic();
				selectMusic(0);
				gameFlow = GF_GAMEFLOW10;
				GF7NextStage = false;
				passIndex = 0;
			}else if(gameFlow == GF_GAMEFLOW10){
				choanswerItemV.removeAllElements();
				// The grade is stored as 3 minus evaNum, the map_lv row shown for it, and passed
				// to RU.writeScore. stageLv is advanced before saveData, so the saved stage is the
				// next one.
				if(evaNum == 0){
					mapArr[stageLv] = 3;
				}else if(evaNum == 1){
					mapArr[stageLv] = 2;
				}else if(evaNum == 2){
					mapArr[stageLv] = 1;
				}else if(evaNum == 3){
					mapArr[stageLv] = 0;
				}
				RU.writeScore(mapArr);
				stageLv++;
				saveData();
				// Back to the map with the next stage opened as 4; past stage 30 there is no stage
				// to open.
				if(GF10SelectIndex == 1){
					System.out.println("\u56de\u5927\u5730\u5716\u6d41\u7a0b");
					if(stageLv < 31) mapArr[stageLv] = 4;
					gameFlow = GF_GAMEFLOW8;
					closeMusic();
					selectMusic(3);
				}else if(GF10SelectIndex == 3){
					System.out.println("\u91cd\u65b0\u958b\u59cb");
					System.out.println(" \u6e1b\u4e4b\u524d stageLv: " + stageLv);
					// Marks the next stage with 4 (past stage 30 there is none), then steps stageLv
					// back so the stage just cleared is reloaded.
					if(stageLv < 31) mapArr[stageLv] = 4;
					stageLv--;
					System.out.println(" \u6e1b\u4e4b\u5f8c stageLv: " + stageLv);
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
					// Loaded after stageLv is final, so the background and note match the replayed
					// stage. choanswerItemV was emptied at the top of this branch, so it is
					// refilled for this stage only.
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
					gameFlow = GF_GAMEFLOW3;
				}else if(GF10SelectIndex == 2){
					// Next stage while one remains; stageLv 31 means stage 30 was the last.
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
						gameFlow = GF_GAMEFLOW3;
					}else{
						// every stage cleared
						isBroken = true;
						saveIsBrokenData();
						System.out.println("\u5168\u7834!!!!");
						wordSprLoad();
						map2Load();
						closeMusic();
						selectMusic(4);
						gameFlow = GF_GAMEFLOW9;
					}
				}
				// Cleared after every choice, so the screen starts unselected next time.
				GF10NextStage = false;
				GF10SelectIndex = 0;
			}else if(gameFlow == GF_GAMEFLOW8){
				// Stage chosen on the map. Settings come from SD by mapSelectIndex and flags and
				// money are reset; only then does dataLoad build the sprites that read those
				// fields. Stage 1 goes to the help screen first.
				System.out.println("\u8b80\u53d6\u95dc\u5361\u6578\u5b57: " + mapSelectIndex);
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
				if(stageLv == 1){
					gameFlow = GF_GAMEFLOW11;
				}else{
					gameFlow = GF_GAMEFLOW3;
				}
			}else if(gameFlow == GF_GAMEFLOW5){
				goMainTitle();
			}else if(gameFlow == GF_GAMEFLOW9){
				goMainTitle();
			}else if(gameFlow == GF_GAMEFLOW11){
				// Leaving help: the worker is parked at bgX-200, so the intro's walk-in starts
				// off-screen.
				GF11NextStage = false;
				man worker = (man) workerV.elementAt(0);
				if(worker.manGetType() != 0){
					workerV.removeAllElements();
					workerV.addElement(new man(0));
					man worker2 = (man) workerV.elementAt(0);
					worker2.manSetXY(bgX - 200, bgY + 2 + 0);
				}
				worker.manSetXY(bgX - 200, bgY + 2 + 0);
				gameFlow = GF_GAMEFLOW3;
			}
		}
		// Cleared after every exit, so another exit needs another completed cs call.
		closeON = false;
	}
	
	private void saveData(){
		// A new RecordUsed is built for each save; writeData gets 1, the same number readData gets
		// in the constructor, with stageLv and the money total.
		RU = new RecordUsed(stageLv, stageMoney);
		System.out.println("save stageLv: " + stageLv);
		RU.writeData(1, stageLv, stageMoney);
	}
	
	private void saveIsBrokenData(){
		// writeIsBrokenData gets 2, the same number LoadIsBrokenData passes to readIsBrokenData.
		RU = new RecordUsed(isBroken);
		System.out.println("save isBroken: " + isBroken);
		RU.writeIsBrokenData(2, isBroken);
	}
	
	private void LoadIsBrokenData(){
		RU = new RecordUsed();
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
		// Clears the screen, sets sleeping so the loop in run stops after this pass, and sets
		// MainControl.flow to 5.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		sleeping = true;
		MainControl.flow = 5;
		System.gc();
	}
	
	private void goMainSelect(){
		// Same steps as goMainTitle.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		sleeping = true;
		MainControl.flow = 5;
		System.gc();
	}
	
	public void Screen240(){
		
		// Origin from KeyCodePerformer. Every table below is built from it, so this must run
		// before any load method that reads those positions.
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		
		// 31 map cells indexed by stage number; entry 0 repeats entry 1. Each page of ten reuses
		// the same spots: x at bgX+253 then bgX+147, y from bgY+59 in 106 px steps.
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
		
		// Positions of the single-image sprites, each an offset from the origin set above.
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
		
		// Bubble spot for each of the 8 answer slots, 18 px apart from bgX+111 along bgY+244.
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

	public void Screen176(){
		// Only the origin is set at this size; the position tables stay unset.
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		
	}
}
