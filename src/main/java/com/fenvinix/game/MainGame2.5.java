package com.fenvinix.game;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MainGame2 {
	private Sprite comboScoreSpr;
	private Sprite comboScorePlusSpr;
	private Sprite hittenScoreSpr;
	private Sprite hittenDisSpr;
	private int comboScore;
	private int comboTime;// 0,1,2,3,4,5,6,7
	private int comboScoreNum[] = new int[4];
	private int hittenRiseNum;
	private int hittenScore;
	private int hittenScoreNum[] = new int[4];

	/**
	 * Both must be assigned before either paint method runs, since every call dereferences them.
	 */
	Man2 man2;
	Graphics g;

	/**
	 * Draws hittenScore as a vertical column of digit frames, 42 px per row, next to man2. The
	 * number of digits follows the magnitude: 7 draws one, 47 two, 347 three, 2347 four, and 10000
	 * or more draws nothing. Every call advances hittenRiseNum by one, whichever branch runs.
	 */
	private void hittenScoreSprPaint() {
		hittenRiseNum++;
		// Splits the score into thousands, hundreds, tens and units, so 347 gives 0, 3, 4, 7. Each
		// value 0-9 is used directly as a frame index, so hittenScoreSpr needs at least ten
		// frames.
		hittenScoreNum[0] = hittenScore / 1000;
		hittenScoreNum[1] = (hittenScore % 1000) / 100;
		hittenScoreNum[2] = ((hittenScore % 1000) % 100) / 10;
		hittenScoreNum[3] = ((hittenScore % 1000) % 100) % 10;
		// Shorter scores draw only their trailing digits, so no leading zero frames appear.
		if (hittenScore < 10) {
			hittenScoreSpr.setFrame(hittenScoreNum[3]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60);
			hittenScoreSpr.paint(g);
		} else if (hittenScore < 100) {
			hittenScoreSpr.setFrame(hittenScoreNum[2]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60);
			hittenScoreSpr.paint(g);

			hittenScoreSpr.setFrame(hittenScoreNum[3]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60 + 42);
			hittenScoreSpr.paint(g);
		} else if (hittenScore < 1000) {
			// Only the three-digit case moves: x grows by 3 px per call through hittenRiseNum,
			// which this class never resets, so after 10 calls the column sits 30 px further
			// right. hittenDisSpr is drawn 15 px right of the digits, at the top row.
			hittenDisSpr.setPosition(man2.manGetX() + 80 + hittenRiseNum * 3, man2.manGetY() - 25);
			hittenDisSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[1]);
			// The digits start one row (42 px) below hittenDisSpr, at y - 25 + 42 = y + 17.
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[2]);
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[3]);
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42 + 42 + 42);
			hittenScoreSpr.paint(g);
		} else if (hittenScore < 10000) {
			// The four-digit case stays anchored at x + 50, y + 60, like the one- and two-digit
			// cases.
			hittenScoreSpr.setFrame(hittenScoreNum[0]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[1]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[2]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60 + 42 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[3]);
			hittenScoreSpr.setPosition(man2.manGetX() + 50, man2.manGetY() + 60 + 42 + 42 + 42);
			hittenScoreSpr.paint(g);
		}
	}

	/**
	 * The frame size equals the whole image, so the plus sprite has a single frame.
	 */
	private void comboScorePlusSprLoad() {
		try {
			Image tempImg = Image.createImage("/images/plus.png");
			comboScorePlusSpr = new Sprite(tempImg, tempImg.getWidth(), tempImg.getHeight());
		} catch (IOException e) {
		}
		// Sprite.paint skips hidden sprites, so every plus-sign paint call in comboScorePaint
		// draws nothing until something calls setVisible(true) on it.
		comboScorePlusSpr.setVisible(false);
	}

	/**
	 * Only comboScore values 100 and 250 are drawn; any other value leaves the screen untouched.
	 * comboTime picks the animation step. The plus sign sits at y - 25, with hundreds, tens and
	 * units below it at 42 px steps.
	 */
	private void comboScorePaint() {
		// For 100 this gives 0, 1, 0, 0. The thousands digit is never drawn, because the outer
		// branch requires comboScore < 1000.
		comboScoreNum[0] = comboScore / 1000;
		comboScoreNum[1] = (comboScore % 1000) / 100;
		comboScoreNum[2] = ((comboScore % 1000) % 100) / 10;
		comboScoreNum[3] = ((comboScore % 1000) % 100) % 10;
		if (comboScore < 1000) {
			if (comboScore == 100) {
				// For 100 each row is shifted by its own multiple of 5 px, so the offsets travel
				// down the column: at step 2 they run 15, 10, 5, 0 from the plus sign to the
				// units.
				if (comboTime == 0) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 0);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					// At step 0 the hundreds digit shares the plus sign's row.
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 1) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 2) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 3) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 4) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 5) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 6) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 6) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 7) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				}
			} else if (comboScore == 250) {
				// For 250 the whole column slides right together, 5 px per step, so step 3 puts
				// every sprite at x + 50. Step 0 has no case and draws nothing.
				if (comboTime == 1) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 2) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 3) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 4) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 15, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 5) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 20, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 20, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 20, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 20, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
					// From step 5 on, a second copy is also painted 20 px to the left of the
					// first: offsets 20 and 0 at step 5, 25 and 5 at step 6, 30 and 10 at step 7.
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 0, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 6) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 25, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 25, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 25, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 25, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				} else if (comboTime == 7) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 30, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 30, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 30, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 30, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25);
					comboScorePlusSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[1]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[2]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42);
					comboScoreSpr.paint(g);
					comboScoreSpr.setFrame(comboScoreNum[3]);
					comboScoreSpr.setPosition(man2.manGetX() + 40 + 10, man2.manGetY() - 25 + 42 + 42 + 42);
					comboScoreSpr.paint(g);
				}
			}
		}
	}

}
