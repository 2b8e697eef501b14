/*
 * Wraps one duck sprite and drives its animation by state: the constructor loads a 9-by-9 frame
 * sheet for type 0 or an 8-by-8 sheet for types 1 and 2 and shows the stand-up pose. Type 0 uses
 * the plain frame arrays through manSetState and manAction; types 1 and 2 use the s-prefixed
 * arrays through manSetState2 and manAction2, so callers must use the pair matching the type. A
 * caller sets a state, then calls the action method once per tick to advance the frame; the hit
 * animation reports its end by returning true. manGetHitten and manGetDistancetest test the sprite
 * against a car sprite by redefining the collision rectangle on each call.
 */
package com.fenvinix.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Man2 {
	private Sprite manSpr;

	/**
	 * The state constants are instance fields, one value per frame array below; manWalkDir holds
	 * the same values.
	 */
	public final int walkUp = 0;
	/**
	 * Indices into the 81-frame big-duck sheet; the highest one used is 70.
	 */
	private int[] walkUpFrame = { 6, 15, 24, 33, 42, 51, 60, 69 };
	public final int walkDown = 1;
	private int[] walkDownFrame = { 7, 16, 25, 34, 43, 52, 61, 70 };
	public final int walkLeft = 2;
	private int[] walkLeftFrame = { 4, 13, 22, 31, 40, 49, 58, 67 };
	public final int walkRight = 3;
	private int[] walkRightFrame = { 5, 14, 23, 32, 41, 50, 59, 68 };
	public final int runLeft = 4;
	private int[] runLeftFrame = { 2, 11, 20, 29, 38, 47, 56, 65 };
	public final int runRight = 5;
	private int[] runRightFrame = { 3, 12, 21, 30, 39, 48, 57, 66 };
	public final int standUp = 6;
	private int[] standUpFrame = { 17, 17, 17 };
	public final int standDown = 7;
	private int[] standDownFrame = { 8, 8, 8 };
	public final int hitten = 8;
	/**
	 * Each frame appears twice, so the hit animation holds every pose for two ticks over 16 ticks.
	 */
	private int[] hittenFrame = { 0, 0, 9, 9, 18, 18, 27, 27, 36, 36,
			45, 45, 54, 54, 63, 63 };
	public final int happy = 9;
	private int[] happyFrame = { 1, 10, 19, 28 };
	
	
	/**
	 * Indices into the 64-frame small-duck sheets; the highest one used is 63.
	 */
	private int[] swalkUpFrame = { 5, 13, 21, 29, 37, 45, 53, 61 };

	private int[] swalkDownFrame = { 6, 14, 22, 30, 38, 46, 54, 62 };

	private int[] swalkLeftFrame = { 3, 11, 19, 27, 35, 43 };

	private int[] swalkRightFrame = { 4, 12, 20, 28, 36, 44 };

	private int[] srunLeftFrame = { 1, 9, 17, 25 };

	private int[] srunRightFrame = { 2, 10, 18, 26 };

	private int[] sstandUpFrame = { 15, 15, 15 };

	private int[] sstandDownFrame = { 7, 7, 7 };

	/**
	 * Only three entries, so manAction2 reports the hit animation done after far fewer ticks than
	 * manAction does.
	 */
	private int[] shittenFrame = { 63, 63, 63 };

	private int[] shappyFrame = { 0, 8, 16, 24};
	
	/**
	 * Last state applied by manSetState or manSetState2; the action methods pick the sequence to
	 * restart from it.
	 */
	private int manState;
	
	public int manWalkDir;// man's walk direction up,down,left,right
	public int manWalkSpeed;// man's walk default speed
	public int manDistance;// man's distance to the car
	public int manType;// man's type 0=big duck 1=small white duck 2=small gold duck
	public boolean isInRoad;
	public boolean isHitten;

	/**
	 * A mantype other than 0, 1 or 2 loads no sprite and sets no starting state, though manType
	 * still records it.
	 */
	public Man2(int mantype) {
		dataLoad(mantype);
		if(mantype == 0){
			intSet();
		}
		else if(mantype == 1){
			intSet2();
		}
		else if(mantype == 2){
			intSet2();
		}
		manType = mantype;
	}

	private void dataLoad(int mantype) {
	
		if(mantype == 0){
			try {
				Image temp_img = Image.createImage("/images/bigduck.png");
				manSpr = new Sprite(temp_img, temp_img.getWidth() / 9,
						temp_img.getHeight() / 9);
			} catch (IOException e) {
			}
		}
		else if(mantype == 1){
			try {
				Image temp_img = Image.createImage("/images/smallduck.png");
				manSpr = new Sprite(temp_img, temp_img.getWidth() / 8,
						temp_img.getHeight() / 8);
			} catch (IOException e) {
			}
		}
		else if(mantype == 2){
			try {
				Image temp_img = Image.createImage("/images/smallgoldduck.png");
				manSpr = new Sprite(temp_img, temp_img.getWidth() / 8,
						temp_img.getHeight() / 8);
			} catch (IOException e) {
			}
		}
	}

	private void intSet() {
		manWalkDir = walkUp;
		manState = standUp;
		manSpr.setFrameSequence(standUpFrame);
	}
	
	private void intSet2() {
		manWalkDir = walkUp;
		manState = standUp;
		manSpr.setFrameSequence(sstandUpFrame);
	}

	public int manGetX() {
		return manSpr.getX();
	}

	public int manGetY() {
		return manSpr.getY();
	}

	public int manGetWidth() {
		return manSpr.getWidth();
	}

	public int manGetHeight() {
		return manSpr.getHeight();
	}

	public void manSetVisible(boolean visible) {
		manSpr.setVisible(visible);
	}

	public boolean mangGetVisible() {
		return manSpr.isVisible();
	}

	public void manPaint(Graphics g) {
		manSpr.paint(g);
		// Leaves g's color set to this red for whatever is drawn next.
		g.setColor(0xf9, 0x39, 0x39);
	}

	public void manSetPosition(int x, int y) {
		manSpr.setPosition(x, y);
	}

	public void manMove(int x, int y) {
		manSpr.move(x, y);
	}

	public void manNextFrame() {
		manSpr.nextFrame();
	}

	public void manSetFrame(int manframe) {
		manSpr.setFrame(manframe);
	}

	public int manGetFrame() {
		return manSpr.getFrame();
	}

	public void manSetTransform(int dir) {
		manSpr.setTransform(dir);
	}

	public int manGetRawFrameCount() {
		return manSpr.getRawFrameCount();
	}

	public int manGetFrameSequenceLength() {
		return manSpr.getFrameSequenceLength();
	}

	public int manGetState() {
		return manState;
	}

	public void manSetState(int manstate) {

		if (manstate == manState) {// 以免Frame一直被重新設置,所以必需判斷是否要進行動作
		} else {
			// setFrameSequence restarts the sprite at index 0 of the new sequence; a value outside
			// 0 to 9 is stored but leaves the old sequence running.
			manState = manstate;
			switch (manState) {
			case walkUp:
				manSpr.setFrameSequence(walkUpFrame);
				break;
			case walkDown:
				manSpr.setFrameSequence(walkDownFrame);
				break;
			case walkLeft:
				manSpr.setFrameSequence(walkLeftFrame);
				break;
			case walkRight:
				manSpr.setFrameSequence(walkRightFrame);
				break;
			case runLeft:
				manSpr.setFrameSequence(runLeftFrame);
				break;
			case runRight:
				manSpr.setFrameSequence(runRightFrame);
				break;
			case standUp:
				manSpr.setFrameSequence(standUpFrame);
				break;
			case standDown:
				manSpr.setFrameSequence(standDownFrame);
				break;
			case hitten:
				manSpr.setFrameSequence(hittenFrame);
				break;
			case happy:
				manSpr.setFrameSequence(happyFrame);
				break;
			default:
				break;
			}// end switch
		}// end if

	}
	
	public void manSetState2(int manstate) {

		if (manstate == manState) {// 以免Frame一直被重新設置,所以必需判斷是否要進行動作
		} else {
			manState = manstate;
			switch (manState) {
			case walkUp:
				manSpr.setFrameSequence(swalkUpFrame);
				break;
			case walkDown:
				manSpr.setFrameSequence(swalkDownFrame);
				break;
			case walkLeft:
				manSpr.setFrameSequence(swalkLeftFrame);
				break;
			case walkRight:
				manSpr.setFrameSequence(swalkRightFrame);
				break;
			case runLeft:
				manSpr.setFrameSequence(srunLeftFrame);
				break;
			case runRight:
				manSpr.setFrameSequence(srunRightFrame);
				break;
			case standUp:
				manSpr.setFrameSequence(sstandUpFrame);
				break;
			case standDown:
				manSpr.setFrameSequence(sstandDownFrame);
				break;
			case hitten:
				manSpr.setFrameSequence(shittenFrame);
				break;
			case happy:
				manSpr.setFrameSequence(shappyFrame);
				break;
			default:
				break;
			}// end switch
		}// end if

	}

	public boolean manAction() {
		if (manState == walkUp) {
			// Restarting the sequence puts the frame index at 0 before the nextFrame below runs:
			// for walkUp at index 7, the reset and advance land on index 1.
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(walkUpFrame);
		} else if (manState == walkDown) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(walkDownFrame);
		} else if (manState == walkLeft) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(walkLeftFrame);
		} else if (manState == walkRight) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(walkRightFrame);
		} else if (manState == runRight) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(runRightFrame);
		} else if (manState == runLeft) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(runLeftFrame);
		} else if (manState == standUp) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(standUpFrame);
		} else if (manState == standDown) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(standDownFrame);
		} else if (manState == hitten) {
			// At the last of the 16 hit frames the sequence is reset to index 0 and true is
			// returned without advancing, so the caller can change state.
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1)) {
				manSpr.setFrameSequence(hittenFrame);// 整個動畫結束
				return true;
			}
		} else if (manState == happy) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(happyFrame);
		}
		// Every state except a finished hit reaches this advance, so each call moves one frame.
		manSpr.nextFrame();
		return false;
	}
	
	/**
	 * Mirrors manAction with the small-duck arrays; shittenFrame has three entries, so true comes
	 * when the index reaches 2.
	 */
	public boolean manAction2() {
		if (manState == walkUp) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(swalkUpFrame);
		} else if (manState == walkDown) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(swalkDownFrame);
		} else if (manState == walkLeft) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(swalkLeftFrame);
		} else if (manState == walkRight) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(swalkRightFrame);
		} else if (manState == runRight) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(srunRightFrame);
		} else if (manState == runLeft) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(srunLeftFrame);
		} else if (manState == standUp) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(sstandUpFrame);
		} else if (manState == standDown) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(sstandDownFrame);
		} else if (manState == hitten) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1)) {
				manSpr.setFrameSequence(shittenFrame);// 整個動畫結束
				return true;
			}
		} else if (manState == happy) {
			if (manSpr.getFrame() == (manSpr.getFrameSequenceLength() - 1))
				manSpr.setFrameSequence(shappyFrame);
		}
		manSpr.nextFrame();
		return false;
	}

	public boolean manGetHitten(Car car) {
		// The rectangle covers only the top 45 px of the frame; collidesWith with pixel-level
		// false compares it with the car sprite's collision rectangle. Redefining it here undoes
		// any rectangle left by manGetDistancetest.
		manSpr.defineCollisionRectangle(0, 0, manSpr.getWidth(), 45);
		isHitten = manSpr.collidesWith(car.carGetSpr(), false);//是否踩到車子
		return isHitten;
	}

	// 1=inside the car range, 2=inside the widened range, 3=outside both
	public int manGetDistancetest(Car car, int roaddir) {
		boolean range1 = false;
		boolean range2 = false;

		// For roaddir 0 the inner rectangle spans y from -36 to 45 and the wider one from -92 to
		// 43, both reaching above the sprite.
		if (roaddir == 0) {// 修改Collision大小 以判斷上下方向車子的位置
			manSpr.defineCollisionRectangle(0, -36, manSpr.getWidth(), 81);
			range1 = manSpr.collidesWith(car.carGetSpr(), false);//車子區域用來判斷範圍

			manSpr.defineCollisionRectangle(0, -37 - 55, manSpr.getWidth(), 135);
			range2 = manSpr.collidesWith(car.carGetSpr(), false);//加大範圍判斷車子是否要加速
		} else if (roaddir == 1) {
			// For roaddir 1 both rectangles start at the top of the frame and reach 90 and 135 px
			// down. Any other roaddir redefines nothing, and both ranges stay false.
			manSpr.defineCollisionRectangle(0, 0, manSpr.getWidth(), 90);
			range1 = manSpr.collidesWith(car.carGetSpr(), false);//車子區域用來判斷範圍

			manSpr.defineCollisionRectangle(0, 0, manSpr.getWidth(), 135);
			range2 = manSpr.collidesWith(car.carGetSpr(), false);//加大範圍判斷車子是否要加速
		}
		// manDistance only moves toward the car: range1 always gives 1, range2 gives 2 unless it
		// is already 1, and outside both keeps 1 or 2 and turns 0 or 3 into 3. Example: starting
		// at 0, a far car gives 3, a car in the widened band 2, the car leaving keeps 2, and once
		// inside it stays 1. Values outside 0 to 3 are left unchanged.
		if (range1) {//在車子的區域內
			if (manDistance == 3)
				manDistance = 1;
			else if (manDistance == 2)
				manDistance = 1;
			else if (manDistance == 1)
				manDistance = 1;
			else if (manDistance == 0)
				manDistance = 1;
		} else if (range2) {//在車子+加大區間內
			if (manDistance == 1)
				manDistance = 1;
			else if (manDistance == 2)
				manDistance = 2;
			else if (manDistance == 3)
				manDistance = 2;
			else if (manDistance == 0)
				manDistance = 2;
		} else {//不在車子的區域內
			if (manDistance == 1)
				manDistance = 1;
			else if (manDistance == 2)
				manDistance = 2;
			else if (manDistance == 3)
				manDistance = 3;
			else if (manDistance == 0)
				manDistance = 3;
		}

		// The result persists in manDistance, so each call depends on the earlier ones.
		return manDistance;
	}
}
