package com.fenvinix.game;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.Info;
import com.fenvinix.title.KeyCodePerformer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game-screen controller driven by gameFlow; this part maps pointer taps to the action of the
 * current flow.
 */
public class MainGame2 {
	private short gameFlow = 0;
	private int mapSelectIndex;
	public Vector manV = new Vector();
	Man2 man2;
	KeyCodePerformer kcp;
	Graphics g;
	private int dragX, dragY, pointX, pointY, releaseX, releaseY;
	private boolean isGamePause;
	private boolean man2IsHitten;
	private boolean isPassON;
	private int pressTimeCount;
	private int bgY;
	private Sprite menuSpr;
	private Sprite talkSpr;
	private Sprite[] menuKeySpr;
	private int[][] mapSprXY;
	private Sprite goldDuckAppearSpr, backMapSpr, nextStageSpr, restartSpr, yesSpr, noSpr, backSpr, pressBeforeSpr,
			pressNextSpr;
	private int man2MoveDir;
	private int menuSelIndex;
	private int pageNum;
	private boolean sleeping;
	private boolean GF3AutoMove, GF5NextStage, GF6NextStage, GF7AutoMove, GF7NextStage, GF8NextStage, GF10NextStage,
			GF11NextStage, GF12NextStage, GF12AutoMove;
	private int GF6SelectIndex, GF7SelIndex;

	private int[] mapArr = new int[31];
	public static MusicPlayer soundPlayer;

	private short gameFlowTemp = 0;

	/**
	 * Reads the last pointer positions and acts on them for the current gameFlow. It clears them
	 * at the end, so each tap is handled at most once.
	 */
	private void pointerWork() {
		pointX = KeyCodePerformer.pointPX;
		pointY = KeyCodePerformer.pointPY;
		releaseX = KeyCodePerformer.releaseRX;
		releaseY = KeyCodePerformer.releaseRY;
		dragX = KeyCodePerformer.dragDX;
		dragY = KeyCodePerformer.dragDY;

		// Debounce counter, wrapped at 1000. Taps count only once it reaches 1000 / 3 / 60, which
		// in integer math is 333 / 60 = 5 calls since the last accepted tap.
		pressTimeCount++;
		if (pressTimeCount >= 1000)
			pressTimeCount = 0;
		if (gameFlow == 2) {
			// A point coordinate of 0 means no tap, so a tap exactly on x = 0 or y = 0 is ignored.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				if (pointX > menuSpr.getX() && pointX < (menuSpr.getX() + menuSpr.getWidth())
						&& pointY > menuSpr.getY() && pointY < (menuSpr.getY() + menuSpr.getHeight())
						&& pressTimeCount >= (1000 / 3 / 60)) {
					// On opening the menu, the sound key (index 2) shows frame 2 when volume is on
					// and frame 6 when muted. Every other key shows the frame equal to its index.
					for (int i = 0; i < menuKeySpr.length; i++) {
						if (i == 2) {
							if (KeyCodePerformer.mp.getVolume() != 0)
							{
								menuKeySpr[i].setFrame(2);
							} else if (KeyCodePerformer.mp.getVolume() == 0)
							{
								menuKeySpr[i].setFrame(2 + 4);
							}
						} else
							menuKeySpr[i].setFrame(i);
					}
					gameFlow = 9;
					pressTimeCount = 0;
					effectMusic(0);
				} else {
					if (goldDuckAppearSpr.isVisible())
						goldDuckAppearSpr.setVisible(false);
					if (talkSpr.isVisible())
						talkSpr.setVisible(false);
					// A tap anywhere off the menu button turns the player around, but only while
					// not hit.
					if (man2IsHitten == false) {
						closeEffectMusic();
						effectMusic(1);

						if (man2.manWalkDir == 0) {
							if (man2MoveDir == 3) {
								man2.isInRoad = true;
								// Keeps the leader's bottom edge at or above bgY + 800, then
								// restacks the followers 20 px apart below it.
								if (man2.manGetY() + man2.manGetHeight() > (bgY + 800)) {
									man2.manSetPosition(man2.manGetX(), (bgY + 800) - man2.manGetHeight());

									for (int i = 0; i < manV.size(); i++) {
										Man2 man = (Man2) manV.elementAt(i);

										if (i == 0)
											man.manSetPosition(man2.manGetX(), (bgY + 800) - man2.manGetHeight());
										else
											man.manSetPosition(man.manGetX(), man2.manGetY() + i * 20);
									}
								}
							}

							if (man2MoveDir == 4) {
								man2.isInRoad = true;
								// Keeps the leader at or below bgY - 5 and restacks the followers
								// under it.
								if (man2.manGetY() < bgY - 5) {
									man2.manSetPosition(man2.manGetX(), bgY - 5);

									for (int i = 0; i < manV.size(); i++) {
										Man2 man = (Man2) manV.elementAt(i);

										if (i == 0)
											man.manSetPosition(man2.manGetX(), bgY - 5);
										else
											man.manSetPosition(man.manGetX(), man2.manGetY() + i * 20);
									}
								}
							}
							// Walk direction 0 leads to state 0 and man2MoveDir 1; direction 1
							// below leads to state 1 and man2MoveDir 2.
							man2.manSetState(0);
							for (int i = 0; i < manV.size(); i++) {
								Man2 man = (Man2) manV.elementAt(i);
								man.manSetState2(0);
							}
							man2MoveDir = 1;
						} else if (man2.manWalkDir == 1) {
							if (man2MoveDir == 3) {
								man2.isInRoad = true;
								if (man2.manGetY() + man2.manGetHeight() > (bgY + 800)) {
									man2.manSetPosition(man2.manGetX(), (bgY + 800) - man2.manGetHeight());

									for (int i = 0; i < manV.size(); i++) {
										Man2 man = (Man2) manV.elementAt(i);
										man.manSetPosition(man.manGetX(), man2.manGetY() + i * 20);
									}
								}
							}

							if (man2MoveDir == 4) {
								man2.isInRoad = true;
								if (man2.manGetY() < bgY - 5) {
									man2.manSetPosition(man2.manGetX(), bgY - 5);

									for (int i = 0; i < manV.size(); i++) {
										Man2 man = (Man2) manV.elementAt(i);
										man.manSetPosition(man.manGetX(), man2.manGetY() + i * 23);
									}
								}
							}
							man2.manSetState(1);
							for (int i = 0; i < manV.size(); i++) {
								Man2 man = (Man2) manV.elementAt(i);
								man.manSetState2(0);
							}
							man2MoveDir = 2;
						}
					}
				}
				// Any accepted tap in this flow restarts the debounce, even one that only hid a
				// sprite.
				pressTimeCount = 0;
			}
		} else if (gameFlow == 3) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF3AutoMove = true;
				effectMusic(0);
				pressTimeCount = 0;
			}
		} else if (gameFlow == 5) {
			// The first tap only sets isPassON; a second tap at least 5 calls later moves on.
			if (pointX != 0 && pointY != 0 && isPassON && pressTimeCount >= (1000 / 3 / 60)) {
				GF5NextStage = true;
				effectMusic(0);
				pressTimeCount = 0;
			} else if (pointX != 0 && pointY != 0 && isPassON == false && pressTimeCount >= (1000 / 3 / 60)) {
				isPassON = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == 6) {
			if (pointX > backMapSpr.getX() && pointX < (backMapSpr.getX() + backMapSpr.getWidth())
					&& pointY > backMapSpr.getY() && pointY < (backMapSpr.getY() + backMapSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				// GF6SelectIndex records the pressed button: 0 back to map, 1 next stage, 2
				// restart.
				GF6SelectIndex = 0;
				effectMusic(0);
				backMapSpr.setFrame(5);
				System.out.println("回大地圖");
				GF6NextStage = true;
				pressTimeCount = 0;
			} else if (pointX > nextStageSpr.getX() && pointX < (nextStageSpr.getX() + nextStageSpr.getWidth())
					&& pointY > nextStageSpr.getY() && pointY < (nextStageSpr.getY() + nextStageSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				GF6SelectIndex = 1;
				effectMusic(0);
				nextStageSpr.setFrame(4);
				System.out.println("玩下一關");
				GF6NextStage = true;
				pressTimeCount = 0;
			} else if (pointX > restartSpr.getX() && pointX < (restartSpr.getX() + restartSpr.getWidth())
					&& pointY > restartSpr.getY() && pointY < (restartSpr.getY() + restartSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				closeEffectMusic();
				effectMusic(0);
				GF6SelectIndex = 2;
				restartSpr.setFrame(3);
				System.out.println("再玩一次");
				GF6NextStage = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == 7) {
			if (pointX > yesSpr.getX() && pointX < (yesSpr.getX() + yesSpr.getWidth()) && pointY > yesSpr.getY()
					&& pointY < (yesSpr.getY() + yesSpr.getHeight()) && pressTimeCount >= (1000 / 3 / 60)) {
				// Yes/No only act once GF7AutoMove is set. An earlier tap still restarts the
				// debounce, so it is simply lost.
				if (GF7AutoMove == true) {
					GF7SelIndex = 0;
					GF7NextStage = true;
					closeEffectMusic();
					effectMusic(0);
				}
				pressTimeCount = 0;
			} else if (pointX > noSpr.getX() && pointX < (noSpr.getX() + noSpr.getWidth()) && pointY > noSpr.getY()
					&& pointY < (noSpr.getY() + noSpr.getHeight()) && pressTimeCount >= (1000 / 3 / 60)) {
				if (GF7AutoMove == true) {
					GF7SelIndex = 1;
					GF7NextStage = true;
					closeEffectMusic();
					effectMusic(0);
				}
				pressTimeCount = 0;
			}
		} else if (gameFlow == 8) {
			// This flow uses inclusive bounds (>=, <=), unlike the strict bounds of the other
			// flows.
			if (pointX >= pressNextSpr.getX() && pointX <= (pressNextSpr.getX() + pressNextSpr.getWidth())
					&& pointY >= pressNextSpr.getY() && pointY <= (pressNextSpr.getY() + pressNextSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				closeEffectMusic();
				effectMusic(0);
				pressNextSpr.setFrame(2);
				// pageNum cycles 0 to 2 in both directions. It changes before the icon check
				// below, so icons are tested on the page just selected.
				pageNum++;
				if (pageNum > 2)
					pageNum = 0;
			} else if (pointX >= pressBeforeSpr.getX() && pointX <= (pressBeforeSpr.getX() + pressBeforeSpr.getWidth())
					&& pointY >= pressBeforeSpr.getY() && pointY <= (pressBeforeSpr.getY() + pressBeforeSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				closeEffectMusic();
				effectMusic(0);
				pressBeforeSpr.setFrame(0);
				pageNum--;
				if (pageNum < 0)
					pageNum = 2;
			} else if (pointX >= backSpr.getX() && pointX <= (backSpr.getX() + backSpr.getWidth())
					&& pointY >= backSpr.getY() && pointY <= (backSpr.getY() + backSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				backSpr.setFrame(1);
				goMainTitle();
			}
			// Each page tests 10 map icons, 1-10, 11-20 or 21-30, with a 100 x 100 hit box at
			// mapSprXY[i]. mapArr[i] == -1 marks a locked map. Index 0 is never tested, so mapArr
			// needs 31 entries and mapSprXY at least 31 rows.
			if (pageNum == 0) {
				for (int i = 1; i <= 10; i++) {
					if (pointX >= mapSprXY[i][0] && pointX <= (mapSprXY[i][0] + 100) && pointY >= mapSprXY[i][1]
							&& pointY <= (mapSprXY[i][1] + 100) && pressTimeCount >= (1000 / 3 / 60)
							&& mapArr[i] != -1) {
						closeEffectMusic();
						effectMusic(0);
						mapSelectIndex = i;
						if (mapSelectIndex != 0) {
							GF8NextStage = true;
							System.out.println(" 大地圖mapSelectIndex: " + mapSelectIndex);
						}
						pressTimeCount = 0;
					}
				}
			} else if (pageNum == 1) {
				for (int i = 11; i <= 20; i++) {
					if (pointX >= mapSprXY[i][0] && pointX <= (mapSprXY[i][0] + 100) && pointY >= mapSprXY[i][1]
							&& pointY <= (mapSprXY[i][1] + 100) && pressTimeCount >= (1000 / 3 / 60)
							&& mapArr[i] != -1) {
						closeEffectMusic();
						effectMusic(0);
						mapSelectIndex = i;
						if (mapSelectIndex != 0) {
							GF8NextStage = true;
							System.out.println("  大地圖mapSelectIndex: " + mapSelectIndex);
						}
						pressTimeCount = 0;
					}
				}
			} else if (pageNum == 2) {
				for (int i = 21; i <= 30; i++) {
					if (pointX >= mapSprXY[i][0] && pointX <= (mapSprXY[i][0] + 100) && pointY >= mapSprXY[i][1]
							&& pointY <= (mapSprXY[i][1] + 100) && pressTimeCount >= (1000 / 3 / 60)
							&& mapArr[i] != -1) {
						closeEffectMusic();
						effectMusic(0);
						mapSelectIndex = i;
						if (mapSelectIndex != 0) {
							GF8NextStage = true;
							System.out.println("  大地圖mapSelectIndex: " + mapSelectIndex);
						}
						pressTimeCount = 0;
					}
				}
			}
		} else if (gameFlow == 9) {
			if (pointX > menuKeySpr[0].getX() && pointX < (menuKeySpr[0].getX() + menuKeySpr[0].getWidth())
					&& pointY > menuKeySpr[0].getY() && pointY < (menuKeySpr[0].getY() + menuKeySpr[0].getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				menuSelIndex = 0;
				menuKeySpr[0].setFrame(4);
				goMainTitle();
				pressTimeCount = 0;

			} else if (pointX > menuKeySpr[1].getX() && pointX < (menuKeySpr[1].getX() + menuKeySpr[1].getWidth())
					&& pointY > menuKeySpr[1].getY() && pointY < (menuKeySpr[1].getY() + menuKeySpr[1].getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				menuSelIndex = 1;
				menuKeySpr[1].setFrame(5);
				// Info.run() is called inline and does not return until that screen ends. sleeping
				// stays true for that whole time.
				sleeping = true;
				Info IFCanvas = new Info(kcp, g);
				IFCanvas.run();
				sleeping = false;
				menuKeySpr[1].setFrame(1);
				pressTimeCount = 0;
			} else if (pointX > menuKeySpr[2].getX() && pointX < (menuKeySpr[2].getX() + menuKeySpr[2].getWidth())
					&& pointY > menuKeySpr[2].getY() && pointY < (menuKeySpr[2].getY() + menuKeySpr[2].getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				// Toggles music. isMusic must be set before setVolume() so that MusicVol reflects
				// it. Both players then take the same volume.
				if (KeyCodePerformer.mp.getVolume() == 0)
				{
					menuKeySpr[2].setFrame(2);
					KeyCodePerformer.isMusic = true;
					KeyCodePerformer.setVolume();
					KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
					soundPlayer.setVolume(KeyCodePerformer.MusicVol);
				} else if (KeyCodePerformer.mp.getVolume() != 0)
				{
					menuKeySpr[2].setFrame(2 + 4);
					KeyCodePerformer.isMusic = false;
					KeyCodePerformer.setVolume();
					KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
					soundPlayer.setVolume(KeyCodePerformer.MusicVol);
				}
				pressTimeCount = 0;
			}

			else if (pointX > menuKeySpr[3].getX() && pointX < (menuKeySpr[3].getX() + menuKeySpr[3].getWidth())
					&& pointY > menuKeySpr[3].getY() && pointY < (menuKeySpr[3].getY() + menuKeySpr[3].getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				// Leaves the menu and returns to play without resetting any stage state.
				menuKeySpr[3].setFrame(3 + 4);
				gameFlow = 2;
				pressTimeCount = 0;
			}

		} else if (gameFlow == 10) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF10NextStage = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == 11) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF11NextStage = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == 12) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				// As in flow 5, the first tap starts the auto move and the next tap advances.
				if (GF12AutoMove) {
					GF12NextStage = true;
				} else {
					GF12AutoMove = true;
				}
				pressTimeCount = 0;
			}
		} else if (gameFlow == 13) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				System.out.println("In gameFlow==13");
				closeMusic();
				
				System.out.println("!!!gameFlow!!!: "+gameFlow);
				System.out.println("!!!gameFlowTemp!!!: "+gameFlowTemp);
				// Leaves the pause screen by restoring the flow saved in gameFlowTemp. The old
				// track is closed first, then the track for that flow starts. Flows not listed,
				// such as 12, resume with no music.
				gameFlow = gameFlowTemp;

				if (gameFlow == 2 || gameFlow == 3 || gameFlow == 5
						|| gameFlow == 6 || gameFlow == 9)
					selectMusic(0);
				else if (gameFlow == 4) {
					selectMusic(1);
				}
				else if(gameFlow==7) {
					System.out.println("遊戲暫停時播放");
					selectMusic(2);
				}
				else if(gameFlow==8) {
					selectMusic(3);
				}
				else if(gameFlow == 10 || gameFlow == 11) {
					selectMusic(4);
				}

				isGamePause = false;
				pressTimeCount = 0;
			}
		}
		// Clears the stored pointer so the same tap is not replayed on the next call.
		kcp.resetPointKey();
	}

}
