package com.fenvinix.game;
import com.fenvinix.title.KeyCodePerformer;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 此類用於實現遊戲主畫面以及一些與遊戲主介面相關聯的效果. <br>
 * 同時也包含實現遊戲主角,車輛,虛擬世界這三者彼此間的碰撞偵測, 玩家分數計算等功能.
 */

public class MainGame2 {

	Random RM = new Random(); // 亂數用“工廠”類別

	private short gameFlow = 0; // 遊戲流程旗標, 目前為起始化(0).

	/** 與車輛及Man2類相關 begin */
	private int stageLv; // 關卡等級暨關卡編號.

	private int stageTime; // 一關的時間(單位為秒)

	public Vector roadV = new Vector(); // 此遊戲每關的各個Road物件的集合

	public Vector manV = new Vector(); // 透過亂數產生的暫時行人, 每個Man2物件會被新增到此Vector.

	Man2 man2; // 遊戲主角Man2物件

	private int man2MoveDir; // 遊戲主角移動方向

	StageData[] SD; // 儲存所有關卡的各種相關資料

	/** 與車輛及Man2類相關 end */

	/** 與遊戲主畫面圖像, 影像相關 begin */

	// 下面是遊戲主畫面背景相關的變數.
	private int bgX; // 遊戲主畫面的虛擬世界最左上角的X坐標.

	private int bgY; // 遊戲主畫面的虛擬世界最左上角的Y坐標.

	private int gameBackSprX;

	private int gameBackSprY;

	private String gameBackPicName; // 遊戲主畫面背景圖的檔名

	private Sprite gameBackSpr; // 遊戲主介面背景底圖Sprite

	// 下面是二(一)區紅綠燈號誌Sprite物件暨相關變數.
	private int testAreaSprX;

	private int testAreaSprY;

	private Sprite testAreaSpr; // 二(一)區紅綠燈Sprite物件

	// 下面是二(二)區行人紅綠燈號誌Sprite物件暨相關變數.
	private int testwalkSpr2X;

	private int testwalkSpr2Y;

	private Sprite testwalkSpr2; // 二(二)區行人紅綠燈Sprite物件

	// 下面是加速區暨減速區的變數.
	private int testSpeedUpSprX;

	private int testSpeedUpSprY;

	private Sprite testSpeedUpSpr; // 加速區Sprite物件

	private int testSpeedDownSprX;

	private int testSpeedDownSprY;

	private Sprite testSpeedDownSpr; // 減速區Sprite物件

	// 下面是秒, 關卡等級, 分數等數字Sprite物件暨相關變數.
	private Sprite[] secondSpr; // 遊戲規範時間

	private Image normalSecondImg; // 一般秒數圖片

	private Image redSecondImg; // 危急秒數圖片

	private int secondSprFlashTime; // 秒數閃爍計數

	private Sprite stageLvASpr; // 關卡等級所對應到的關主圖片

	private Sprite stageLvFSpr; // 關卡等級關主的'F'

	private Sprite stageLvSpr; // 遊戲目前關卡數字

	private int[] stageLvNum = new int[2]; // 遊戲目前關卡數字

	private Sprite playerMoneySpr; // 玩家目前得分

	private int[] playerMoneyNum = new int[8]; // 玩家目前得分

	private Sprite comboNumSpr; // 玩家目前連續成功穿越數字

	private int[] comboNum = new int[2]; // 玩家目前連續成功穿越數字

	private Sprite combeSpr;

	private Sprite stagePassAcrSpr; // 此關目前成功穿越數字

	private int stagePassAcrSprX; // 此關目前成功穿越數字

	private int stagePassAcrSprY; // 此關目前成功穿越數字

	private int stagePassAcross; // 此關目前成功穿越數字

	private int combo;

	private int countTime; // 內部變數, 以遊戲迴圈幾次更新數字.

	private int gameTime; // 內部變數, 遊戲迴圈計數.

	/** 與遊戲主畫面圖像, 影像相關 end */

	/** 與遊戲執行時Player資料, 關卡設定等相關成員屬性 begin */

	// 下面是遊戲中關於玩家得分暨連續成功數等變數.
	private int playerMoney; // 玩家分數

	/** 與遊戲執行時Player資料, 關卡設定等相關成員屬性 end */

	/** 與遊戲其他事件物件 begin */
	changeStage cs;
	KeyCodePerformer kcp;
	Graphics g;

	/**
	 * Digits are drawn one below another beside the player, 42 px apart. A combo of 100 or more
	 * draws nothing.
	 */
	private void comboNumSprPaint() {
		comboNum[0] = combo / 10;
		comboNum[1] = combo % 10;

		if (combo < 10) {
			comboNumSpr.setFrame(comboNum[1]);
			comboNumSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60);
			comboNumSpr.paint(g);
		} else if (combo < 100) {
			comboNumSpr.setFrame(comboNum[0]);
			comboNumSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60);
			comboNumSpr.paint(g);

			comboNumSpr.setFrame(comboNum[1]);
			comboNumSpr
					.setPosition(man2.manGetX() + 50, man2.manGetY() + 60 + 42);
			comboNumSpr.paint(g);
		} else {
			//暫時連續通過穿越不會成為百位數
		}
	}

	private void combeSprLoad() {

		try {

			Image temp_img = Image.createImage("/images/combo.png");
			combeSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());

		} catch (IOException e) {
		}
	}

	private void playerMoneySprLoad() {

		try {

			Image temp_img = Image.createImage("/images/score.png");
			playerMoneySpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight()
					/ 10);

		} catch (IOException e) {
		}
	}

	private void playerMoneySprPaint() {

		// Splits the score into 8 decimal digits, most significant first; for example 12345 gives
		// 0,0,0,1,2,3,4,5. Each repeated % chain equals playerMoney % 10^k / 10^(k-1).
		playerMoneyNum[0] = playerMoney / 10000000;
		playerMoneyNum[1] = playerMoney % 10000000 / 1000000;
		playerMoneyNum[2] = playerMoney % 10000000 % 1000000 / 100000;
		playerMoneyNum[3] = playerMoney % 10000000 % 1000000 % 100000 / 10000;
		playerMoneyNum[4] = playerMoney % 10000000 % 1000000 % 100000 % 10000
				/ 1000;
		playerMoneyNum[5] = playerMoney % 10000000 % 1000000 % 100000 % 10000
				% 1000 / 100;
		playerMoneyNum[6] = playerMoney % 10000000 % 1000000 % 100000 % 10000
				% 1000 % 100 / 10;
		playerMoneyNum[7] = playerMoney % 10000000 % 1000000 % 100000 % 10000
				% 1000 % 100 % 10;

		// Each branch starts at the first non-zero digit, so leading zeros are never drawn. Digits
		// are stacked downward at x=430, 40 px apart.
		if (playerMoney < 10) {
			playerMoneySpr.setFrame(playerMoneyNum[7]);
			playerMoneySpr.setPosition(430, bgY + 191);
			playerMoneySpr.paint(g);
		} else if (playerMoney < 100) {
			for (int i = 6, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else if (playerMoney < 1000) {
			for (int i = 5, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else if (playerMoney < 10000) {
			for (int i = 4, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else if (playerMoney < 100000) {
			for (int i = 3, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else if (playerMoney < 1000000) {
			for (int i = 2, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else if (playerMoney < 10000000) {
			for (int i = 1, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		} else {
			for (int i = 0, j = 0; i <= 7; i++, j++) {
				playerMoneySpr.setFrame(playerMoneyNum[i]);
				playerMoneySpr.setPosition(430, bgY + 191 + 0 + j * 40);
				playerMoneySpr.paint(g);
			}
		}
	}

	private void stagePassAcrSprLoad() {

		try {

			Image temp_img = Image.createImage("/images/timenumber.png");
			stagePassAcrSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight() / 10);

		} catch (IOException e) {
		}

		// Same precondition as the other loaders: the sprite exists only if the image loaded.
		stagePassAcrSpr.setPosition(stagePassAcrSprX, stagePassAcrSprY);
	}

	private void stagePassAcrSprPaint() {
		// The frame index is the count itself, so it must stay within 0..9 or setFrame throws
		// IndexOutOfBoundsException.
		stagePassAcrSpr.setFrame(stagePassAcross);
		stagePassAcrSpr.paint(g);
	}

	private void stageLvFSprLoad() {

		try {

			Image temp_img = Image.createImage("/images/stagenumff.png");
			stageLvFSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight()
					/ 6);

		} catch (IOException e) {
		}
	}

	private void stageLvASprLoad() {

		try {

			Image temp_img = Image.createImage("/images/stagenuma.png");
			stageLvASpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight()
					/ 10);

		} catch (IOException e) {
		}
	}

	/**
	 * Stages come in six groups of five, 1..30. The 'F' frame is the group index 0..5 and the A
	 * frame is the position 1..5 inside the group. Any x outside 1..30 draws nothing.
	 */
	private void stageLvFandASprAct(int x) {

		if (x >= 1 && x <= 5) {
			stageLvFSpr.setFrame(0);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			stageLvASpr.setFrame(x);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		} else if (x >= 6 && x <= 10) {
			stageLvFSpr.setFrame(1);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			// For 6..10 this gives frames 1..5 (6 gives 1, 10 gives 5), the same as x itself in
			// the first group.
			stageLvASpr.setFrame(x % 6 + 1);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		} else if (x >= 11 && x <= 15) {
			stageLvFSpr.setFrame(2);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			stageLvASpr.setFrame(x % 11 + 1);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		} else if (x >= 16 && x <= 20) {
			stageLvFSpr.setFrame(3);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			stageLvASpr.setFrame(x % 16 + 1);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		} else if (x >= 21 && x <= 25) {
			stageLvFSpr.setFrame(4);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			stageLvASpr.setFrame(x % 21 + 1);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		} else if (x >= 26 && x <= 30) {
			stageLvFSpr.setFrame(5);
			stageLvFSpr.setPosition(420, bgY + 27);
			stageLvFSpr.paint(g);

			stageLvASpr.setFrame(x % 26 + 1);
			stageLvASpr.setPosition(420, bgY + 100);
			stageLvASpr.paint(g);
		}

	}

	private void stageLvSprLoad() {

		try {

			Image temp_img = Image.createImage("/images/timenumber.png");
			stageLvSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight()
					/ 10);

		} catch (IOException e) {
		}
	}

	/**
	 * Same vertical digit layout as the combo, 32 px apart. Stages from 100 up draw nothing.
	 */
	private void stageLvSprPaint() {
		stageLvNum[0] = stageLv / 10;
		stageLvNum[1] = stageLv % 10;

		if (stageLv < 10) {
			stageLvSpr.setFrame(stageLvNum[1]);
			stageLvSpr.setPosition(bgX + 309, bgY + 78);
			stageLvSpr.paint(g);
		} else if (stageLv < 100) {
			stageLvSpr.setFrame(stageLvNum[0]);
			stageLvSpr.setPosition(bgX + 309, bgY + 78);
			stageLvSpr.paint(g);

			stageLvSpr.setFrame(stageLvNum[1]);
			stageLvSpr.setPosition(bgX + 309, bgY + 78 + 32);
			stageLvSpr.paint(g);
		} else {
			//暫時關卡數不會成為百位數
		}
	}

	private void redSecondImgLoad() {

		try {
			redSecondImg = Image.createImage("/images/second2.png");
		} catch (IOException e) {
		}

	}

	private void normalSecondImgLoad() {

		try {
			normalSecondImg = Image.createImage("/images/second.png");
		} catch (IOException e) {
		}

	}

	private void timeSprLoad() {

		// All three digit sprites share one image of 10 stacked frames, so the frame index is the
		// digit. For example, 125 gives frames 1, 2 and 5.
		secondSpr = new Sprite[3];

		Image mainback_img;

		try {

			mainback_img = Image.createImage("/images/second.png");
			secondSpr[0] = new Sprite(mainback_img, mainback_img.getWidth(),
					mainback_img.getHeight() / 10);
			secondSpr[1] = new Sprite(mainback_img, mainback_img.getWidth(),
					mainback_img.getHeight() / 10);
			secondSpr[2] = new Sprite(mainback_img, mainback_img.getWidth(),
					mainback_img.getHeight() / 10);

			System.gc(); // instruct Garbage Collector to free up memory
		} catch (IOException e) {
			System.err.println("Failed loading images timeSprLoad()!");
		}

		// If the image failed to load, these elements are still null and this line throws.
		secondSpr[0].setFrame(stageTime / 100);
		secondSpr[1].setFrame(stageTime % 100 / 10);
		secondSpr[2].setFrame(stageTime % 100 % 10);

		// The digits are stacked vertically at x=420, hundreds on top.
		secondSpr[0].setPosition(420, bgY + 472);
		secondSpr[1].setPosition(420, bgY + 513);
		secondSpr[2].setPosition(420, bgY + 551);
	}

	private void timeSprPaint() {

		secondSprFlashTime++;

		// Below 10 seconds only the ones digit is drawn. From 10 to 60 the tens and ones are
		// drawn. The hundreds sprite is never painted.
		if (stageTime >= 1 && stageTime < 10) {

			// The red digits are switched in on every frame while stageTime stays at 9.
			if (stageTime == 9) {
				for (int i = 0; i < secondSpr.length; i++) {
					secondSpr[i].setImage(redSecondImg, redSecondImg.getWidth(),
							redSecondImg.getHeight() / 10);
				}
			}

			// The counter cycles 0..10, and the digit shows only for counts 5..10, so it blinks.
			if (secondSprFlashTime > 10) {
				secondSprFlashTime = 0;
			}

			if (secondSprFlashTime >= 5 && secondSprFlashTime <= 10) {
				secondSpr[2].paint(g);
			}

		} else if (stageTime >= 10 && stageTime < 61) {

			// Switches back to the normal digit image when the count reaches 29.
			if (stageTime == 29) {
				for (int i = 0; i < secondSpr.length; i++) {
					secondSpr[i].setImage(normalSecondImg, normalSecondImg
							.getWidth(), normalSecondImg.getHeight() / 10);
				}
			}

			secondSpr[1].paint(g);
			secondSpr[2].paint(g);
		} else if (stageTime == 0 || gameFlow == 3) {

			secondSpr[2].paint(g);

		}

	}

	private void gameBackSprLoad() {

		try {
			Image temp_img = Image.createImage("/images/" + gameBackPicName);
			gameBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());
		} catch (IOException e) {
		}

		// Relies on the image having loaded; on IOException gameBackSpr keeps its earlier value,
		// which may be null.
		gameBackSpr.setPosition(gameBackSprX, gameBackSprY);
	}

	/**
	 * Counts down one second every countTime loops. A countTime of 0 throws ArithmeticException.
	 * gameTime is not advanced here.
	 */
	private void timeCount() {

		if (gameTime % countTime == 0) {
			stageTime--;
		}

		// Once stageTime goes below zero, the digit frames stay at their last values.
		if (stageTime >= 0) {
			secondSpr[0].setFrame(stageTime / 100);
			secondSpr[1].setFrame(stageTime % 100 / 10);
			secondSpr[2].setFrame(stageTime % 100 % 10);
		}
	}

	private void testSpeedUpSprLoad() {

		try {
			Image temp_img = Image.createImage("/images/testspeedup.png");
			testSpeedUpSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());
		} catch (IOException e) {
		}

		testSpeedUpSpr.setPosition(testSpeedUpSprX, testSpeedUpSprY);
	}

	private void testSpeedDownSprLoad() {

		try {
			Image temp_img = Image.createImage("/images/testspeeddown.png");
			testSpeedDownSpr = new Sprite(temp_img, temp_img.getWidth(),
					temp_img.getHeight());
		} catch (IOException e) {
		}

		testSpeedDownSpr.setPosition(testSpeedDownSprX, testSpeedDownSprY);
	}

	private void testAreaSprLoad() {

		try {
			Image temp_img = Image.createImage("/images/testarea1.png");
			testAreaSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());
		} catch (IOException e) {
		}

		testAreaSpr.setPosition(testAreaSprX, testAreaSprY);
	}

	private void testAreaSpr2Load() {

		try {
			Image temp_img = Image.createImage("/images/testwalk.png");
			testwalkSpr2 = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());
		} catch (IOException e) {
		}

		testwalkSpr2.setPosition(testwalkSpr2X, testwalkSpr2Y);
	}

	private void csLoad() {
		// Passes the current g and kcp references, so they must already be set.
		cs = new changeStage(kcp, g);
	}

	/**
	 * Creates the player plus stagePassAcrossNum followers queued below it.
	 */
	private void man2Load(int stage) {
		man2 = new Man2(0);
		System.out.println("man2.getframecount: " + man2.manGetRawFrameCount());
		man2.manSetPosition(SD[stage].safeLowAreaX, bgY + 475);

		int i;

		for (i = 0; i < SD[stage].stagePassAcrossNum; i++) {

			// On stage 1 every follower is type 1.
			if (stage == 1) {
				if (stage == 1) {
					manV.addElement(new Man2(1));
				}
			} else {
				// Elsewhere each follower becomes type 2 with a 1 in 5 chance, except the last
				// follower, which is always type 1.
				int tempa = RM.nextInt(5);

				if (tempa == 0) {
					if (i < SD[stage].stagePassAcrossNum - 1) {
						manV.addElement(new Man2(2));
					} else {
						manV.addElement(new Man2(1));
					}
				} else if (tempa >= 1) {
					manV.addElement(new Man2(1));
				}
			}

		}

		// Reads indexes from 0, so it assumes manV was empty before this call. Followers sit 1 px
		// right of the safe area, 24 px apart, starting at bgY+499.
		for (i = 0; i < SD[stage].stagePassAcrossNum; i++) {
			Man2 man = (Man2) manV.elementAt(i);
			System.out.println("man.getframecount: " + man.manGetRawFrameCount());

			man.manSetPosition(SD[stage].safeLowAreaX + 1, bgY + 499 + i * 24);
		}
	}

	/**
	 * Rewrites every road's roadDuckIn on each call. Direction 0 tests the player's half width,
	 * direction 1 a fixed 43 px.
	 */
	private void man2PositionDet() {

		for (int i = 0; i < roadV.size(); i++) {
			Road rd = (Road) roadV.elementAt(i);

			if (man2.manWalkDir == 0) {
				if (man2.manGetX() >= rd.roadX
						&& man2.manGetX() + man2.manGetWidth() / 2 <= rd.roadX
								+ rd.roadWidth) {
					rd.roadDuckIn = true;
				} else {
					rd.roadDuckIn = false;
				}
			} else if (man2.manWalkDir == 1) {

				if (man2.manGetX() >= rd.roadX
						&& man2.manGetX() + 43 <= rd.roadX + rd.roadWidth) {
					rd.roadDuckIn = true;
				} else {
					rd.roadDuckIn = false;
				}
			}

			System.out.println(i + " rd.roadDuckIn: " + rd.roadDuckIn);
		}
	}

	private void man2Move() {
		// Moving right takes only the first follower along. firstElement throws
		// NoSuchElementException when manV is empty.
		if (man2MoveDir == 1) {
			man2.manMove(12, 0);

			Man2 man = (Man2) manV.firstElement();
			man.manMove(12, 0);

		} else if (man2MoveDir == 2) {
			man2.manMove(-12, 0);
		} else if (man2MoveDir == 3) {
			// Directions 3 and 4 apply the same offset; its sign comes from manWalkSpeed.
			man2.manMove(0, man2.manWalkSpeed);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manMove(0, man2.manWalkSpeed);
			}
		} else if (man2MoveDir == 4) {
			man2.manMove(0, man2.manWalkSpeed);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manMove(0, man2.manWalkSpeed);
			}
		}
	}

	/**
	 * Appends to roadV. Each per-road array needs at least stageRoadNum entries, while width,
	 * height and car type are shared by every road.
	 */
	private void roadVLoad(int stage) {
		for (int i = 0; i < SD[stage].stageRoadNum; i++) {
			roadV.addElement(new Road(SD[stage].stageRoadXY[i][0],
					SD[stage].stageRoadXY[i][1], SD[stage].stageRoadWidth,
					SD[stage].stageRoadheight, SD[stage].stageRoadSpeed[i],
					SD[stage].stageRoadDirection[i],
					SD[stage].stageCarType, SD[stage].stageRoadTempCarChance[i]));
		}
	}

	private void intSet() {
		// 1 follows the initial flow value 0; timeSprPaint also checks for 3.
		gameFlow = 1;
	}
}
