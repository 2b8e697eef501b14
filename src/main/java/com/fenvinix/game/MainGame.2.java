package com.fenvinix.game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import kiwi.database.map.Map;
import kiwi.database.newsprite.NewSprite;

/**
 * Loads and draws the in-game, map and result screen sprites. Most positions are offsets from the
 * background origin (bgX, bgY).
 */
public class MainGame {
    private NewSprite GF10backSpr;
    private int GF10backSprX;
    private int GF10backSprY;
    private int[][] airReachXY;
    private Sprite backSpr;
    private int backSprX;
    private int backSprY;
    private int bgX;
    private int bgY;
    private Sprite choanswerSpr;
    private Sprite comboSpr;
    private int comboSprX;
    private int comboSprY;
    private Sprite gameHintPassMoneySpr;
    private Sprite gameHintTimeSpr;
    private Sprite gfSpr;
    private int gfSprX;
    private int gfSprY;
    private boolean isBroken;
    private boolean isCustON;
    private boolean isGameStart;
    private boolean isNoTouch;
    private int isNoTouchTime;
    private boolean isPlayAgain;
    private boolean isWorkerSleep;
    Map map1;
    Map map2;
    private NewSprite mapBackPicSpr;
    private int mapBackPicSprX;
    private int mapBackPicSprY;
    private Sprite mapMark2Spr;
    private Sprite mapMarkSpr;
    private NewSprite mapPageSelectSpr;
    private int mapPageSelectSprX;
    private int mapPageSelectSprY;
    private int[][] mapSprXY;
    private Sprite markSpr;
    private int markSprX;
    private int markSprY;
    private Sprite moneyBarSpr;
    private Sprite moneyIconSpr;
    private int moneyIconSprX;
    private int moneyIconSprY;
    private Image normalMoneyBar;
    private Image normalMoneyNum;
    private int passLv;
    private Sprite passLvSpr;
    private int passStageTime;
    private Sprite passStageTimeSpr;
    private int pointX;
    private int pointY;
    private Sprite questItemSpr;
    private Image redMoneyBar;
    private Image redMoneyNum;
    private int stagePassMoney;
    private Sprite stageStoreBackSpr;
    private Sprite talkFrameSpr;
    private int talkFrameSprX;
    private int talkFrameSprY;
    private Sprite yesNoSpr;
    private int[] gameHintTimeNum = new int[3];
    private boolean[] airReach = new boolean[8];
    private int[] passStageTimeNum = new int[3];
    private int[] passLvNum = new int[2];
    public Vector danceV = new Vector<>();
    private int[] mapMarkNum = new int[2];
    private Sprite[] answerItemSpr = new Sprite[8];
    Image[] choanswerItemImg = new Image[14];
    public Vector workerV = new Vector<>();
    public Vector moneyV = new Vector<>();
    public Vector lightV = new Vector<>();
    public Vector airV = new Vector<>();
    public Vector rubbishCanV = new Vector<>();
    Graphics g;
    private int stageTime;
    private int moneyBarNumIndex;
    private int playerMoney;

    private void map2Load() {
        map2 = Map.getMap("ending.map", "/newsprite/", 360, 640);
    }

    private void danceVLoad() {
        if (danceV.size() == 0) {
            danceV.addElement(new man(45));
        }
    }

    private void rubbishCanVLoad() {
        // The two cans are created once, but both are hidden on every call. Later code therefore
        // can rely on elements 0 and 1 existing and starting invisible.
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
            // The sheet is cut into a 2 x 2 grid, giving frames 0 to 3.
            markSpr = new Sprite(temp_img, temp_img.getWidth() / 2, temp_img.getHeight() / 2);
        } catch (IOException e) {}
        markSpr.setPosition(markSprX, markSprY);
    }

    private void markSprAct() {
        // After the game starts the sprite is hidden, so the paint call below draws nothing.
        if (!isGameStart) {
            markSpr.setFrame(2);
            markSpr.setVisible(true);
        } else {
            markSpr.setVisible(false);
            markSpr.setFrame(3);
        }
        markSpr.paint(g);
    }

    private void airVLoad() {
        int i;
        // Creates 8 effects to match the 8 airReach slots. Every call hides all of them again, so
        // nothing from an earlier round stays on screen.
        if (airV.size() == 0) {
            for (i = 0; i < 8; i++) {
                airV.addElement(new man(43));
            }
        }
        for (i = 0; i < airV.size(); i++) {
            ((man) airV.elementAt(i)).manSetVisible(false);
        }
    }

    private void airVAct() {
        // Slot i of airReach selects airV element i and row i of airReachXY, so airV must already
        // hold 8 elements from airVLoad.
        for (int i = 0; i < airReach.length; i++) {
            if (airReach[i]) {
                man air = (man) airV.elementAt(i);
                // The animation starts only once per visibility cycle, but the position is
                // refreshed on every call.
                if (!air.startFrame3) {
                    air.manFrame3(false, 0, 100);
                    air.manSetVisible(true);
                }
                air.manSetXY(airReachXY[i][0], airReachXY[i][1]);
            }
        }
    }

    private void moneyVLoad() {
        if (moneyV.size() == 0) {
            moneyV.addElement(new man(42));
        }
        // Every call moves the money effect back to the background origin and hides it.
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

    private void answerItemSprLoad() {
        for (int i = 0; i < answerItemSpr.length; i++) {
            try {
                Image temp_img = Image.createImage("/images/sys04.png");
                // A single column of 13 equal-height frames. Each of the 8 slots gets its own
                // Sprite and starts hidden.
                answerItemSpr[i] = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 13);
            } catch (IOException e) {}
            answerItemSpr[i].setVisible(false);
        }
    }

    private void yesNoSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/note_button.png");
            // Uses the same 2 x 2 sheet as markSpr, so frames 0 to 3 exist.
            yesNoSpr = new Sprite(temp_img, temp_img.getWidth() / 2, temp_img.getHeight() / 2);
        } catch (IOException e) {}
    }

    private void yesNoSprAct() {
        // One sprite is painted twice per call, for a top button at y offset 220 and a bottom one
        // at 340. isPlayAgain chooses frames 3 and 0; otherwise frames 2 and 1 are used.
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
            // A single column of 10 frames, one per decimal digit 0 to 9.
            passStageTimeSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * Example: 427 splits into 4, 2, 7. The highest digit sits at y offset 414 and each following
     * digit is 16 px lower. Values of 1000 or more draw nothing.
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
            // A single column of 10 frames, one per decimal digit 0 to 9.
            passLvSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * Example: 37 gives 3 at y offset 433 and 7 at 451. Levels of 100 or more draw nothing.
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

    private void map1Load() {
        // The flag is read first because it decides which map loads, and it is written back
        // afterwards.
        LoadIsBrokenData();
        if (isBroken) {
            map1 = Map.getMap("ending.map", "/newsprite/", 360, 640);
        } else {
            map1 = Map.getMap("map_bg.map", "/newsprite/", 360, 640);
        }
        saveIsBrokenData();
    }

    private void questItemSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys04.png");
            questItemSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 13);
        } catch (IOException e) {}
    }

    private void choanswerSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys03.png");
            // 14 equal-height frames, one per cell cut in choanswerItemImgLoad.
            choanswerSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 14);
        } catch (IOException e) {}
    }

    private void choanswerItemImgLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys03.png");
            // Cut the sheet into 79x82 cells stacked vertically
            for (int i = 0; i < choanswerItemImg.length; i++) {
                // 14 cells need a sheet at least 14 * 82 = 1148 px tall. A shorter sheet makes
                // createImage throw IllegalArgumentException, which the IOException catch does not
                // handle.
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

    private void redMoneyBarLoad() {
        try {
            normalMoneyBar = Image.createImage("/images/moneybar01.png");
            redMoneyBar = Image.createImage("/images/moneybar02.png");
        } catch (IOException e) {}
    }

    private void redMoneyNumLoad() {
        try {
            redMoneyNum = Image.createImage("/images/money_number02.png");
            normalMoneyNum = Image.createImage("/images/money_number01.png");
        } catch (IOException e) {}
    }

    private void moneyBarSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/moneybar01.png");
            // The normal bar sheet is sliced into 100 equal-height frames, one per percent.
            moneyBarSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight() / 100);
        } catch (IOException e) {}
    }

    /**
     * Below the target, frames 0 through moneyBarNumIndex are stacked one pixel apart, so the bar
     * grows with the percentage. At or above the target, the red image is drawn whole as one
     * frame.
     */
    private void moneyBarSprAct() {
        if (playerMoney < stagePassMoney) {
            // setImage runs on every paint because the two branches give the same Sprite different
            // frame sizes.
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
        // Example: stagePassMoney 5000 and playerMoney 1250 give 1250 / (5000 / 100) = 1250 / 50 =
        // 25. The target must be at least 100, or the divisor becomes 0 and integer division
        // throws ArithmeticException.
        moneyBarNumIndex = playerMoney / (stagePassMoney / 100);
    }

    private void moneyIconSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/moneyicon.png");
            moneyIconSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        moneyIconSpr.setPosition(moneyIconSprX, moneyIconSprY);
    }

    private void talkFrameSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/talkframe.png");
            talkFrameSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        talkFrameSpr.setVisible(false);
        talkFrameSpr.setPosition(talkFrameSprX, talkFrameSprY);
    }

    private void talkFrameSprAct() {
        // This only sets visibility. Drawing happens elsewhere.
        if (isCustON) {
            talkFrameSpr.setVisible(true);
        } else {
            talkFrameSpr.setVisible(false);
        }
    }

    private void workerVLoad() {
        // Lights load first because each worker takes the light's sprite as its reference sprite.
        lightVLoad();
        man light = (man) lightV.elementAt(0);
        // Workers are created only while the vector is empty. Later calls keep the existing ones.
        // Each worker index is placed 50 px further down.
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

    private void stageStoreBackSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/sys01.png");
            stageStoreBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {}
        stageStoreBackSpr.setPosition(bgX, bgY);
    }

    // A pointer at (0, 0) means no touch; after 1000 idle ticks the worker falls asleep
    private void isTouchDet() {
        if (pointX == 0 && pointY == 0) {
            isNoTouch = false;
            isNoTouchTime++;
            if (isNoTouchTime >= 1000) {
                isWorkerSleep = true;
            }
        } else {
            isNoTouch = true;
            isNoTouchTime = 0;
            isWorkerSleep = false;
        }
    }

    private void mapBackPicSprLoad() {
        mapBackPicSpr = NewSprite.getNewSprite("asys_mapbg", "/newsprite/");
        mapBackPicSpr.setPosition(mapBackPicSprX, mapBackPicSprY);
    }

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

    private void gfSprLoad() {
        try {
            Image gfSpr_img = Image.createImage("/images/goldfinger.png");
            gfSpr = new Sprite(gfSpr_img, gfSpr_img.getWidth(), gfSpr_img.getHeight());
        } catch (IOException e) {}
        gfSpr.setPosition(gfSprX, gfSprY);
    }

    private void mapMarkSprLoad() {
        try {
            Image mapMark_img = Image.createImage("/images/map_number.png");
            Image mapMark_img2 = Image.createImage("/images/map_number2.png");
            mapMarkSpr = new Sprite(mapMark_img, mapMark_img.getWidth(), mapMark_img.getHeight() / 10);
            mapMark2Spr = new Sprite(mapMark_img2, mapMark_img2.getWidth(), mapMark_img2.getHeight() / 10);
        } catch (IOException e) {}
    }

    /**
     * x is both the shown number and the row of mapSprXY, so it must be a valid index. The ones
     * digit goes at the base spot and the tens digit 18 px above it. For example, 12 draws 2 at
     * the base and 1 above it.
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
     * Same layout as mapMarkSprPaint, but with the second digit sheet. The offset still uses
     * mapMarkSpr's height, so mapMarkSprLoad must have filled mapMarkSpr.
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

    private void gameHintTimeSprLoad() {
        try {
            Image stagePassMoney_img = Image.createImage("/images/time_num.png");
            // The sheet is a grid of 10 columns by 3 rows.
            gameHintTimeSpr = new Sprite(stagePassMoney_img, stagePassMoney_img.getWidth() / 10,
                    stagePassMoney_img.getHeight() / 3);
        } catch (IOException e) {}
    }

    /**
     * Draws through gameHintPassMoneySpr, so gameHintPassMoneyLoad must have run first. Example:
     * 427 gives digits 4, 2, 7 at y offsets 410, 429 and 448. Times of 1000 or more draw nothing.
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
}
