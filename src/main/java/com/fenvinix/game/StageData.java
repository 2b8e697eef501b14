/*
 * Builds the fixed settings for one stage number and exposes them as public fields. The
 * constructor first sets the screen offsets bgX and bgY from KeyCodePerformer, then dataLoad fills
 * in the stage's settings. Every lane and safe-area x and y is an offset plus a constant, so the
 * offsets must be set before dataLoad runs. dataLoad makes three passes keyed on the stage number:
 * lane layout and background, then time and car type, then per-lane speed, direction and spawn
 * values plus the question-pool flags. Stage 0 takes its own branch with question data only, and
 * numbers outside 0..30 leave nearly all fields at their Java defaults.
 */
package com.fenvinix.game;

import com.fenvinix.title.KeyCodePerformer;

import java.util.Random;

//关卡数据
public class StageData {

	/**
	 * Assigned only inside the per-stage branches for 0..30, so any other stage number leaves it
	 * at 0 rather than the requested value.
	 */
	public int stageLv;//该关卡等级

	private Random randFree = new Random();
	/** 屏幕x偏移,所有坐标以此为基准 */
	private int bgX;
	/** 屏幕y偏移,所有坐标以此为基准 */
	private int bgY;

	/** 关卡背景图片名 */
	public String stagebackName;

	// *******************车道数据*******************//
	/** 每条车道的坐标 {x, y} */
	public int[][] stageRoadXY;
	/** 安全区左边界x */
	public int safeLowAreaX;
	/** 安全区右边界x */
	public int safeHighAreaX;
	/** 该关卡车道数目 */
	public int stageRoadNum;
	/** 车道数据,车道宽 */
	public int stageRoadWidth = 70;
	/** 车道高度 */
	public int stageRoadheight = 800;

	// ********************时间、次数*******************//
	/** 该关卡的时间 */
	public int stageTime;
	/**
	 * Set to 20 at the top of dataLoad for every stage number, including 0 and out-of-range
	 * values.
	 */
	public int countTime;
	/**
	 * Stage 1 uses 2 and stages 2..30 use 3; stage 0 and unknown stages never assign it, so it
	 * stays 0.
	 */
	public int stagePassAcrossNum;

	/** 关卡车种 */
	public int stageCarType;
	
	//******************题库*****************//
	public int QANum;
	/**
	 * Holds two kinds of data. For stages 1..30 it is a 13-slot array of 0/1 flags indexed by
	 * question number. For stage 0 it is a 5-slot array holding the values 1..5 themselves.
	 */
	public int[] possQuestNum;

	// ******************车道** 数据********************//
	/** 每个车道的车速表 */
	public int[] stageRoadSpeed;
	/** 每个车道的行驶方向表 */
	public int[] stageRoadDirection;
	/** 每个车道的临时车启动机率表 */
	public int[] stageRoadTempCarChance;

	/**
	 * Reset to 0 by every known-stage branch; nothing here ever advances it.
	 */
	public int gameTime;//游戏时间

	/**
	 * 200 on stage 1, 180 on stage 2, and 150 on stage 3 onward and on stage 0.
	 */
	public int custWaitTime;//顾客等待时间

	/**
	 * Offsets must be fixed before dataLoad, because dataLoad adds bgX/bgY into every coordinate
	 * it stores.
	 */
	public StageData(int stagenum) {
		// Widths from 177 to 239 match neither branch, so bgX and bgY keep their default 0 and all
		// coordinates come out unshifted.
		if (KeyCodePerformer.DEFAULT_WIDTH >= 240) {
			Screen240();
		} else if (KeyCodePerformer.DEFAULT_WIDTH <= 176) {
			Screen176();
		}
		// Runs once. Changing the offsets later does not move coordinates already stored by this
		// call.
		dataLoad(stagenum);
	}

	/**
	 * Three independent if-chains keyed on the same number, with different range splits. Lanes
	 * split at 5/10/20, time and car type at 5/10/15/20/25, and the rest per single stage. A
	 * number outside 0..30 matches none of the chains, leaving stageRoadXY and the per-lane arrays
	 * null.
	 */
	private void dataLoad(int stagelv) {
		
		// ===================加载关卡地图背景及车道================//
		countTime = 20;
		// ---------------------2--二车道--------------------//
		if (stagelv >= 1 && stagelv <= 5) {
			// With bgX = 0, the safe zone runs from x 70 to 240 and the two lanes sit at 170 and
			// 100, both inside it.
			safeHighAreaX = bgX + 240;
			safeLowAreaX = bgX + 70;
			stagebackName = "twoRoad.png";
			stageRoadNum = 2;
			// Lane 0 is the rightmost, and x falls by about 65–70 per lane. The array length
			// always equals stageRoadNum, and the per-lane speed, direction and spawn arrays set
			// later have the same length for every stage in each range.
			stageRoadXY = new int[][] { { bgX + 170, bgY + 0 },
					{ bgX + 100, bgY + 0 } };
			// ---------------------3--三车道--------------------//
		} else if (stagelv >= 6 && stagelv <= 10) {
			// Three lanes at 236/170/106 inside a safe zone of 75..320 (bgX = 0).
			safeHighAreaX = bgX + 320;
			safeLowAreaX = bgX + 75;
			stagebackName = "threeRoad.png";
			stageRoadNum = 3;
			stageRoadXY = new int[][] { { bgX + 236, bgY + 0 },
					{ bgX + 170, bgY + 0 }, { bgX + 106, bgY + 0 }, };
			// ---------------------4--四车道--------------------//
		} else if (stagelv >= 11 && stagelv <= 20) {
			// Covers stages 11..20, although the time pass below splits this range at 15/16.
			safeHighAreaX = bgX + 315;
			safeLowAreaX = bgX + 24;
			stagebackName = "fourRoad.png";
			stageRoadNum = 4;
			stageRoadXY = new int[][] { { bgX + 235, bgY + 0 },
					{ bgX + 170, bgY + 0 }, { bgX + 105, bgY + 0 },
					{ bgX + 45, bgY + 0 } };
			// ---------------------5--五车道--------------------//
		} else if (stagelv >= 21 && stagelv <= 30) {
			// The fifth lane is added on the right at x 300, and the other four keep the same x
			// values as the four-lane layout.
			safeHighAreaX = bgX + 375;
			safeLowAreaX = bgX + 24;
			stagebackName = "fiveRoad.png";
			stageRoadNum = 5;
			stageRoadXY = new int[][] { { bgX + 300, bgY },
					{ bgX + 235, bgY + 0 }, { bgX + 170, bgY + 0 },
					{ bgX + 105, bgY + 0 }, { bgX + 45, bgY + 0 } };
		}

		// ===================加载关卡时间及车种================//
		if (stagelv >= 1 && stagelv <= 5) {
			// In every range stageCarType equals that range's lane count, for example 2 for stages
			// 1..5 and 5 for stages 21..30. Only stageTime varies within a layout: 30 up to stage
			// 15, 35 for 16..25, and 50 for 26..30.
			stageTime = 30;
			stageCarType = 2;
		} else if (stagelv >= 6 && stagelv <= 10) {
			stageTime = 30;
			stageCarType = 3;
		} else if (stagelv >= 11 && stagelv <= 15) {
			stageTime = 30;
			stageCarType = 4;
		} else if (stagelv >= 16 && stagelv <= 20) {
			stageTime = 35;
			stageCarType = 4;
		} else if (stagelv >= 21 && stagelv <= 25) {
			stageTime = 35;
			stageCarType = 5;
		} else if (stagelv >= 26 && stagelv <= 30) {
			stageTime = 50;
			stageCarType = 5;
		}

		// ===================加载各关卡车道及题库参数================//
		if (stagelv == 1) {
			// Each branch repeats the same field list: level, reset game time, pass count,
			// per-lane speed, direction and spawn values, wait time, and question flags. Edit the
			// matching branch alone to retune one stage.
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 2;
			stageRoadSpeed = new int[] { 6, 7 };
			// Direction values are 0 or 1, one per lane, and here alternate from lane to lane;
			// stages 26..28 break the alternation.
			stageRoadDirection = new int[] { 0, 1 };
			// Set to 3 per lane for stages 1..15 and to 2 from stage 16 on.
			stageRoadTempCarChance = new int[] { 3, 3 };
			// The only stage with the longer 200 wait; stage 2 uses 180 and later stages 150.
			custWaitTime = 200;
			QANum = 8;
			// The array is fresh on every load, so flags never carry over between stages.
			possQuestNum = new int[13];
			// Stage 1 yields {0,1,0,0,1,1,0,0,0,0,1,0,0}, four questions enabled. Index 0 is never
			// set to 1 in any stage.
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==4||i==5||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
			
		} else if (stagelv == 2) {
			stageLv = stagelv;
			gameTime = 0;
			// From stage 2 on the pass count is 3 instead of 2.
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 8, 8 };
			stageRoadDirection = new int[] { 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3 };
			// A step between stage 1's 200 and the 150 used from stage 3 on.
			custWaitTime = 180;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==4||i==5||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 3) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 8, 9 };
			stageRoadDirection = new int[] { 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==4||i==5||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 4) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 10, 9 };
			stageRoadDirection = new int[] { 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 6 joins the pool from stage 4 on; later stages keep adding indices,
				// reaching 1..12 at stage 25.
				if (i==1||i==4||i==5||i==6||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 5) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 10, 11 };
			stageRoadDirection = new int[] { 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==4||i==5||i==6||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 6) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 6, 7, 8 };
			stageRoadDirection = new int[] { 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==4||i==5||i==6||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 7) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 9, 7, 8 };
			stageRoadDirection = new int[] { 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 2 is added from stage 7.
				if (i==1||i==2||i==4||i==5||i==6||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 8) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 9, 10, 11 };
			stageRoadDirection = new int[] { 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==4||i==5||i==6||i==10) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 9) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 13, 12, 11 };
			stageRoadDirection = new int[] { 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 11 is added from stage 9.
				if (i==1||i==2||i==4||i==5||i==6||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 10) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 13, 14, 13 };
			stageRoadDirection = new int[] { 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==4||i==5||i==6||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 11) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 6, 7, 8, 7 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==4||i==5||i==6||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 12) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 9, 8, 7, 6 };
			stageRoadDirection = new int[] { 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==4||i==5||i==6||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 13) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 8, 10, 9, 11 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 7 is added from stage 13.
				if (i==1||i==2||i==4||i==5||i==6||i==7||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 14) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 13, 14, 12, 11 };
			stageRoadDirection = new int[] { 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 3, 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==4||i==5||i==6||i==7||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 15) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 12, 14, 13, 14 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 3, 3, 3, 3 };
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 3 is added from stage 15.
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 16) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 6, 8, 7, 9 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			// From here on every lane uses 2 instead of 3.
			stageRoadTempCarChance = new int[] { 2,2,2,2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 17) {
			stageLv = stagelv;	
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 7, 9, 8, 10 };
			stageRoadDirection = new int[] { 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 18) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 11, 12, 11, 10 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 8 is added from stage 18.
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 19) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 10, 12, 13, 11 };
			stageRoadDirection = new int[] { 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 20) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 12, 13, 14, 11 };
			stageRoadDirection = new int[] { 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 21) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 7, 10, 9, 11, 8 };
			stageRoadDirection = new int[] { 0, 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 22) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 8, 11, 12, 9, 10 };
			stageRoadDirection = new int[] { 0, 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 23) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 11, 10, 12, 9, 13 };
			stageRoadDirection = new int[] { 1, 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Question 9 is added from stage 23.
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 24) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 11, 10, 12, 14, 13 };
			stageRoadDirection = new int[] { 1, 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 25) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 11, 14, 13, 14, 12 };
			stageRoadDirection = new int[] { 0, 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				// Stage 25 is the first with every index 1..12 enabled; stages 26..30 keep the
				// same full set.
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 26) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 13, 9, 13, 9, 13 };
			// Lanes 1..3 share value 1 here, unlike the alternating pattern of earlier stages.
			stageRoadDirection = new int[] { 0, 1, 1, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 27) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 10, 14, 10, 14, 10 };
			// Four of the five lanes use 1, and only the middle lane uses 0.
			stageRoadDirection = new int[] { 1, 1, 0, 1, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		} else if (stagelv == 28) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 14, 9, 13, 9, 14 };
			// The reverse of stage 27: only the middle lane uses 1.
			stageRoadDirection = new int[] { 0, 0, 1, 0, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		}else if (stagelv == 29) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 14, 8, 14, 8, 14 };
			stageRoadDirection = new int[] { 1, 0, 1, 0, 1 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		}else if (stagelv == 30) {
			stageLv = stagelv;
			gameTime = 0;
			stagePassAcrossNum = 3;
			stageRoadSpeed = new int[] { 8, 14, 8, 14, 8 };
			stageRoadDirection = new int[] { 0, 1, 0, 1, 0 };
			stageRoadTempCarChance = new int[] { 2, 2, 2, 2, 2};
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[13];
			for (int i = 0; i < possQuestNum.length; i++) {
				if (i==1||i==2||i==3||i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11||i==12) {
					possQuestNum[i]=1;
				}else {
					possQuestNum[i]=0;
				}
			}
		}
		// 关卡0: 无车道数据,题号为1..5
		if (stagelv == 0) {
			// Stage 0 skips all earlier chains, so stageRoadXY, stageRoadNum, stageTime,
			// stageCarType, stagePassAcrossNum and the per-lane arrays stay at their defaults.
			// countTime is still 20 from the top of dataLoad.
			stageLv = stagelv;
			gameTime = 0;
			custWaitTime = 150;
			QANum = 8;
			possQuestNum = new int[5];
			// Stores question numbers rather than flags: the result is {1,2,3,4,5}.
			for (int i = 0; i < possQuestNum.length; i++) {
				possQuestNum[i]=i+1;
			}
		}

	}

	/**
	 * Copies the shared screen offsets into this stage. Calling it after construction changes
	 * bgX/bgY only, not the coordinates already computed.
	 */
	public void Screen240() {
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;

	}
	/**
	 * Same assignments as Screen240; the two differ only in which width the constructor calls them
	 * for.
	 */
	public void Screen176() {
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
	}

}
