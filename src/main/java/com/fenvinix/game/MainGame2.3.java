package com.fenvinix.game;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Loads, positions and animates the sprites of the talk, fail, menu and stage-clear screens. The
 * Act and paint methods run once per frame.
 */
public class MainGame2 {

    Random RM = new Random();
    /**
     * Every paint call below draws through g, so it must be set before any drawing method runs.
     */
    Graphics g;

    private Sprite talkWelcomeSpr;

    private Sprite talkPlaySpr;

    private int hintLightSprTime;

    private Sprite talkLightSpr;

    private Sprite talkArrowSpr;

    private Sprite talkInfiniteTimeSpr;

    private Sprite talkInfiniteTimeSpr2;

    private Sprite failSpr;

    private Sprite yesSpr;

    private Sprite noSpr;

    private Sprite playAgainSpr;

    private Sprite menuKeySpr[];

    private Sprite menuSpr;

    private Sprite comboTotalSpr;

    private Sprite secondWordSpr;

    private Sprite hintStageNumFSpr;

    private Sprite hintStageNumASpr;

    private Sprite restartSpr;

    private Sprite backMapSpr;

    private Sprite nextStageSpr;

    private Sprite completePicSpr;

    private Sprite passTimeSpr;

    private Sprite passEvaSpr;

    private Sprite passAcrossSpr;

    private int bgX;

    private int bgY;

    private int GF7Time;

    private boolean GF7AutoMove;

    private int GF7SelIndex;

    private int comboTotal;

    private int comboTotaltemp;

    private int passEvaTime;

    private boolean isPassON;

    private int passTime;

    private int passTimetemp;

    private int passEva;

    private int passEvatemp;

    private int passAcross;

    private int passAcrosstemp;

    private int passTimeNum[] = new int[3];

    private int comboTotalNum[] = new int[3];

    private int nextStageSprX;

    private int nextStageSprY;

    private boolean nextStageSprMove;

    private int restartSprX;

    private int restartSprY;

    private boolean restartSprMove;

    private int backMapSprX;

    private int backMapSprY;

    private boolean backMapSprMove;

    /**
     * The position is read from bgX/bgY once, at load time. Later changes to bgX/bgY do not move
     * the sprite.
     */
    private void completePicSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/completepic1.png");
            completePicSpr = new Sprite(temp_img);
        } catch (IOException e) {
        }
        // This runs outside the try, so completePicSpr must have been created for this call to
        // succeed.
        completePicSpr.setPosition(bgX, bgY);
    }

    private void talkInfiniteTimeSpr2Load() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/infinite.png");
            talkInfiniteTimeSpr2 = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {
        }
        // Reuses the same image as talkInfiniteTimeSpr at a second fixed spot, x 430.
        talkInfiniteTimeSpr2.setPosition(430,
                (800 - talkInfiniteTimeSpr2.getHeight()) / 2 + 150);
    }

    private void talkInfiniteTimeSprLoad() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/infinite.png");
            talkInfiniteTimeSpr = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {
        }
        talkInfiniteTimeSpr.setPosition(
                (480 - talkInfiniteTimeSpr.getWidth()) / 2 - 110,
                (800 - talkInfiniteTimeSpr.getHeight()) / 2 + 40);
    }

    private void talkArrowSprLoad() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/hintarrow.png");
            talkArrowSpr = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {
        }
        talkArrowSpr.setVisible(false);

    }

    private void talkLightSprLoad() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/hintlight.png");
            talkLightSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        talkLightSpr.setVisible(false);
    }

    /**
     * Each call advances one tick; the first call already sees 1. The light shows for 16 ticks and
     * hides for 5, three times over. Ticks 58 to 62 then show the arrow, and it is hidden from 63
     * on. The counter is never reset here, so the sequence plays once.
     */
    private void hintLightSprAct() {
        hintLightSprTime++;
        if (hintLightSprTime >= 0 && hintLightSprTime <= 15) {
            talkLightSpr.setVisible(true);
        } else if (hintLightSprTime >= 16 && hintLightSprTime <= 20) {
            talkLightSpr.setVisible(false);
        } else if (hintLightSprTime >= 21 && hintLightSprTime <= 36) {
            talkLightSpr.setVisible(true);
        } else if (hintLightSprTime >= 37 && hintLightSprTime <= 41) {
            talkLightSpr.setVisible(false);
        } else if (hintLightSprTime >= 42 && hintLightSprTime <= 57) {
            talkLightSpr.setVisible(true);
        } else if (hintLightSprTime >= 58 && hintLightSprTime <= 62) {
            talkLightSpr.setVisible(false);
            talkArrowSpr.setVisible(true);
        } else if (hintLightSprTime >= 63) {
            talkArrowSpr.setVisible(false);
        }
    }

    private void talkWelcomeSprLoad() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/welcome.png");
            talkWelcomeSpr = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {
        }
        // Centres on a 480 by 800 screen; e.g. a 200 px wide image gets x = (480 - 200) / 2 = 140.
        talkWelcomeSpr.setPosition((480 - talkWelcomeSpr.getWidth()) / 2,
                (800 - talkWelcomeSpr.getHeight()) / 2);

    }

    private void talkPlaySprLoad() {
        try {
            Image temp_img = Image.createImage("/images/testtalk/play.png");
            talkPlaySpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        talkPlaySpr.setPosition((480 - talkPlaySpr.getWidth()) / 2,
                (800 - talkPlaySpr.getHeight()) / 2);
    }

    private void failSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/fail.png");
            failSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        failSpr.setPosition((480 - failSpr.getWidth()) / 2,
                (800 - failSpr.getHeight()) / 2);
    }

    /**
     * The fail picture stays visible while GF7Time is under 35.
     */
    private void failSprAct() {
        if (GF7Time < 35) {
            failSpr.setVisible(true);
        } else {
            failSpr.setVisible(false);
        }
    }

    private void yesSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/yes.png");
            yesSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        yesSpr.setVisible(false);
        yesSpr.setFrame(0);
        yesSpr.setPosition(bgX + 130, bgY + 270);
    }

    private void noSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/no.png");
            noSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        noSpr.setVisible(false);
        noSpr.setFrame(0);
        noSpr.setPosition(bgX + 130, bgY + 395);
    }

    /**
     * Yes and no always take opposite frames of their two-row sheets, so one of them stands out as
     * the choice. A GF7SelIndex other than 0 or 1 leaves the frames as they were. The sprites are
     * only ever shown here, never hidden.
     */
    private void yesandnoSprAct() {
        if (GF7AutoMove) {
            yesSpr.setVisible(true);
            noSpr.setVisible(true);
            if (GF7SelIndex == 0) {
                yesSpr.setFrame(0);
                noSpr.setFrame(1);
            } else if (GF7SelIndex == 1) {
                yesSpr.setFrame(1);
                noSpr.setFrame(0);
            }
        }
    }

    private void playAgainSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/again.png");
            playAgainSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        playAgainSpr.setVisible(false);
        playAgainSpr.setPosition((480 - playAgainSpr.getWidth()) / 2 + 20,
                (800 - playAgainSpr.getHeight()) / 2);
    }

    /**
     * The play-again prompt is shown only while GF7AutoMove is set.
     */
    private void playAgainSprAct() {
        if (GF7AutoMove) {
            playAgainSpr.setVisible(true);
        } else {
            playAgainSpr.setVisible(false);
        }
    }

    /**
     * All four sprites share one 4 by 2 frame grid, and sprite i takes frame i from the top row.
     * They are spaced 74 px apart. They are created inside the try, so a failed load leaves every
     * slot null.
     */
    private void menuKeySprLoad() {
        menuKeySpr = new Sprite[4];
        try {
            Image temp_img = Image.createImage("/images/menukey.png");

            for (int i = 0; i < menuKeySpr.length; i++) {
                menuKeySpr[i] = new Sprite(temp_img,
                        temp_img.getWidth() / 4, temp_img.getHeight() / 2);
                menuKeySpr[i].setFrame(i);
                menuKeySpr[i].setPosition(bgX + 60 + i * 74, bgY + 260);
            }

        } catch (IOException e) {
        }
    }

    private void menuSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/menu.png");
            menuSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        menuSpr.setPosition(bgX + 1, bgY + 0);
    }

    private void comboTotalSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/passnumber.png");
            comboTotalSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 10);
        } catch (IOException e) {
        }
    }

    /**
     * Counts comboTotaltemp up by one per call and returns true once it has reached comboTotal.
     * The digits drawn are always taken from comboTotal itself, not from the running count.
     * comboTotal must be 0 to 999: 1000 or more draws nothing, and a negative value gives a
     * negative frame index.
     */
    private boolean comboTotalSprAct() {
        boolean tempa = false;
        if (comboTotaltemp < comboTotal) {
            comboTotaltemp++;
            tempa = false;
        } else if (comboTotaltemp >= comboTotal) {
            comboTotaltemp = comboTotal;
            tempa = true;
        }
        // Splits into hundreds, tens and units, e.g. 123 gives {1, 2, 3}. Each digit is a frame
        // index into passnumber.png, which is cut into 10 stacked frames.
        comboTotalNum[0] = comboTotal / 100;
        comboTotalNum[1] = (comboTotal % 100) / 10;
        comboTotalNum[2] = (comboTotal % 100) % 10;

        if (comboTotal < 10) {
            comboTotalSpr.setFrame(comboTotalNum[2]);
            // Digits are stacked downward in 34 px steps (y 378, 412, 446), with the leading digit
            // on top.
            comboTotalSpr.setPosition(bgX + 135, bgY + 378);

            comboTotalSpr.paint(g);
        } else if (comboTotal < 100) {
            comboTotalSpr.setFrame(comboTotalNum[1]);
            comboTotalSpr.setPosition(bgX + 135, bgY + 378);
            comboTotalSpr.paint(g);

            comboTotalSpr.setFrame(comboTotalNum[2]);
            comboTotalSpr.setPosition(bgX + 135, bgY + 412);
            comboTotalSpr.paint(g);

        } else if (comboTotal < 1000) {
            comboTotalSpr.setFrame(comboTotalNum[0]);
            comboTotalSpr.setPosition(bgX + 135, bgY + 378);
            comboTotalSpr.paint(g);

            comboTotalSpr.setFrame(comboTotalNum[1]);
            comboTotalSpr.setPosition(bgX + 135, bgY + 412);
            comboTotalSpr.paint(g);

            comboTotalSpr.setFrame(comboTotalNum[2]);
            comboTotalSpr.setPosition(bgX + 135, bgY + 446);
            comboTotalSpr.paint(g);

        }
        return tempa;
    }

    private void secondWordSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/secondword.png");
            secondWordSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight());
        } catch (IOException e) {
        }
        secondWordSpr.setPosition(430, 600);
    }

    private void hintStageNumFSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/stagenumf.png");
            hintStageNumFSpr = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight() / 6);
        } catch (IOException e) {
        }
    }

    private void hintStageNumASprLoad() {
        try {
            Image temp_img = Image.createImage("/images/stagenuma.png");
            hintStageNumASpr = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight() / 10);
        } catch (IOException e) {
        }

    }

    /**
     * x is a stage number from 1 to 30; any other value draws nothing. Each block of five stages
     * gets one frame of stagenumf.png (0 to 5). The position inside the block is frame 1 to 5 of
     * stagenuma.png, so stage 13 draws F frame 2 and A frame 13 % 11 + 1 = 3.
     */
    private void hintStageNumFandASprAct(int x) {
        if (x >= 1 && x <= 5) {
            hintStageNumFSpr.setFrame(0);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x);
            // Placed using F's size, so A sits centred under F, 75 px lower.
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        } else if (x >= 6 && x <= 10) {
            hintStageNumFSpr.setFrame(1);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x % 6 + 1);
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        } else if (x >= 11 && x <= 15) {
            hintStageNumFSpr.setFrame(2);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x % 11 + 1);
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        } else if (x >= 16 && x <= 20) {
            hintStageNumFSpr.setFrame(3);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x % 16 + 1);
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        } else if (x >= 21 && x <= 25) {
            hintStageNumFSpr.setFrame(4);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x % 21 + 1);
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        } else if (x >= 26 && x <= 30) {
            hintStageNumFSpr.setFrame(5);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x % 26 + 1);
            hintStageNumASpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 + 55);
            hintStageNumASpr.paint(g);

        }

    }

    /**
     * afterpass.png is a 3 by 2 grid. Restart, next stage and back to map use frames 0, 1 and 2,
     * and each sprite moves on its own. restartSprX/Y must already hold the start point when this
     * runs.
     */
    private void restartSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/afterpass.png");
            restartSpr = new Sprite(temp_img, temp_img.getWidth() / 3,
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        restartSpr.setFrame(0);
        restartSpr.setPosition(restartSprX, restartSprY);
    }

    /**
     * Bounces between x 150 and 170, moving +2 right and -1 left. A start between the bounds moves
     * left first, because restartSprMove starts false.
     */
    private void restartSprAct() {
        if (restartSpr.getX() >= 150 + 20) {
            restartSprMove = false;
        } else if (restartSpr.getX() <= 150) {
            restartSprMove = true;
        }
        if (!restartSprMove) {
            restartSpr.move(-1, 0);
        } else if (restartSprMove) {
            restartSpr.move(2, 0);
        }
    }

    private void backMapSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/afterpass.png");
            backMapSpr = new Sprite(temp_img, temp_img.getWidth() / 3,
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        backMapSpr.setFrame(2);
        backMapSpr.setPosition(backMapSprX, backMapSprY);
    }

    /**
     * Same 150 to 170 bounce as restart, but at 2 px in both directions.
     */
    private void backMapSprAct() {
        if (backMapSpr.getX() >= 150 + 20) {
            backMapSprMove = false;
        } else if (backMapSpr.getX() <= 150) {
            backMapSprMove = true;
        }
        if (!backMapSprMove) {
            backMapSpr.move(-2, 0);
        } else if (backMapSprMove) {
            backMapSpr.move(2, 0);

        }
    }

    private void nextStageSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/afterpass.png");
            nextStageSpr = new Sprite(temp_img, temp_img.getWidth() / 3,
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        nextStageSpr.setFrame(1);
        nextStageSpr.setPosition(nextStageSprX, nextStageSprY);
    }

    /**
     * The flag's meaning is reversed from the other two buttons: true here means moving left.
     * Steps are 1 px each way.
     */
    private void nextStageSprAct() {
        if (nextStageSpr.getX() >= 150 + 20) {
            nextStageSprMove = true;
        } else if (nextStageSpr.getX() <= 150) {
            nextStageSprMove = false;
        }
        if (nextStageSprMove) {
            nextStageSpr.move(-1, 0);
        } else if (!nextStageSprMove) {
            nextStageSpr.move(1, 0);

        }
    }

    private void passEvaSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/eva.png");
            passEvaSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 4);
        } catch (IOException e) {
        }
        passEvaSpr.setPosition((480 - passEvaSpr.getWidth()) / 2 - 130,
                (800 - passEvaSpr.getHeight()) / 2 + 30);
    }

    /**
     * For the first 15 calls this shows a random frame 0 to 3 as a roulette, then fixes on
     * passEva. passEva must be 0 to 3 because eva.png has 4 frames. Setting isPassON also snaps
     * the time and across counters to their final values. Nothing in this class clears it.
     */
    private void passEvaTimeAct() {
        if (passEvaTime < 15) {
            passEvaTime++;
            passEvatemp = RM.nextInt(4);
        } else if (passEvaTime >= 15) {
            passEvatemp = passEva;
            isPassON = true;
        }
        if (isPassON) {
            passEvatemp = passEva;
            isPassON = true;
        }
        passEvaSpr.setFrame(passEvatemp);
        passEvaSpr.paint(g);
    }

    private void passTimeSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/passnumber.png");
            passTimeSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 10);
        } catch (IOException e) {
        }
    }

    /**
     * Unlike the combo counter, this draws the running value, stepping 5 per call. For passTime 23
     * it shows 0, 5, ... 20, 25 and then clamps to 23 on the next call, which is the first to
     * return true.
     */
    private boolean passTimeSprpaint() {
        boolean tempa = false;
        if (passTimetemp < passTime) {
            passTimetemp += 5;
            tempa = false;
        } else if (passTimetemp >= passTime) {
            passTimetemp = passTime;
            tempa = true;
        }
        // Once the evaluation roulette has settled, the count jumps straight to its final value.
        if (isPassON) {
            passTimetemp = passTime;
            tempa = true;
        }
        passTimeNum[0] = passTimetemp / 100;
        passTimeNum[1] = (passTimetemp % 100) / 10;
        passTimeNum[2] = (passTimetemp % 100) % 10;

        if (passTimetemp < 10) {
            passTimeSpr.setFrame(passTimeNum[2]);
            // Digits are stacked 31 px apart (y 548, 579, 610). Any value of 1000 or more draws
            // nothing.
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 548);

            passTimeSpr.paint(g);
        } else if (passTimetemp < 100) {
            passTimeSpr.setFrame(passTimeNum[1]);
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 548);
            passTimeSpr.paint(g);

            passTimeSpr.setFrame(passTimeNum[2]);
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 579);
            passTimeSpr.paint(g);

        } else if (passTimetemp < 1000) {
            passTimeSpr.setFrame(passTimeNum[0]);
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 548);
            passTimeSpr.paint(g);

            passTimeSpr.setFrame(passTimeNum[1]);
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 579);
            passTimeSpr.paint(g);

            passTimeSpr.setFrame(passTimeNum[2]);
            passTimeSpr.setPosition(
                    (480 - passTimeSpr.getWidth()) / 2 + 110, bgY + 610);
            passTimeSpr.paint(g);

        }
        return tempa;
    }

    private void passAcrossSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/passnumber.png");
            passAcrossSpr = new Sprite(temp_img, temp_img.getWidth(),
                    temp_img.getHeight() / 10);
        } catch (IOException e) {
        }

        passAcrossSpr.setPosition(
                (480 - passAcrossSpr.getWidth()) / 2 + 110,
                (800 - passAcrossSpr.getHeight()) / 2 + 10);
    }

    /**
     * The value itself is the frame index, so passAcross must be a single digit, 0 to 9.
     */
    private boolean passAcrossSprPaint() {
        boolean tempa = false;
        if (passAcrosstemp < passAcross) {
            passAcrosstemp++;
            tempa = false;
        } else if (passAcrosstemp >= passAcross) {
            passAcrosstemp = passAcross;
            tempa = true;
        }
        if (isPassON) {
            passAcrosstemp = passAcross;
            tempa = true;
        }
        passAcrossSpr.setFrame(passAcrosstemp);
        passAcrossSpr.paint(g);

        return tempa;
    }

}
