/*
 * Runs the title and main-menu screen: a blinking start prompt, then a rolling menu driven by
 * touch, with a pause screen during phone calls. The constructor computes positions first, then
 * loads sprites, the map and the music players, and finally reads the save record. run() loops
 * once per frame: it checks for a phone call, reads touch input, advances the animations for the
 * current gameFlow, paints, and sleeps so each frame takes about 30 ms. Choosing start or exit
 * sets goNextStage, which makes gamePaint play a fade; when the fade finishes, special_close
 * either hands control to stage 7 through MainControl.flow or terminates the app.
 */
package com.fenvinix.game;

import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.Info;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;
import com.fenvinix.title.RollMenu;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import kiwi.database.map.Map;
import kiwi.database.newsprite.NewSprite;

public class MainSelect {
	KeyCodePerformer kcp;
	Graphics g;
	public RollMenu menu;
	RecordUsed RU;
	changeStage cs;

	public MusicPlayer soundPlayer;

	// mainBackSpr
	private Sprite mainBackSpr;
	private int mainBackSprX, mainBackSprY;

	private Sprite[] arrowSpr;
	/**
	 * arrowState records the last arrow touched (2 up, 1 down, 0 none); arrowdet turns it into
	 * pressArrowActIndex, which picks the arrow sprite's frame sequence.
	 */
	private int arrowturnstate, arrowState;

	// 啟動未啟動 pressArrowSpr
	private NewSprite pressArrowSpr;
	private int pressArrowActIndex;

	// 覆蓋圖
	private NewSprite coveritemSpr;
	private int coveritem1X, coveritem1Y;

	// startGameSpr
	private Sprite startGameSpr;
	private int startGameSprX, startGameSprY;

	// restartGameSpr
	private Sprite restartGameSpr;
	private int restartGameSprX, restartGameSprY;

	// tempMenuSpr
	private Sprite tempMenuSpr;
	private int tempMenuSprX, tempMenuSprY;
	private int tempSelectIndex;
	private Sprite testSpr;

	// menu
	private int menuX, menuY;

	// game flow
	private static final short GF_GAMEFLOW1 = 1;
	private static final short GF_GAMEFLOW2 = 2;
	private static final short GF_GAMEFLOW3 = 3;
	private static final short GF_GAMEFLOW4 = 4;
	/**
	 * GF3Time and GF4Time count animation ticks from 0 to 17 and drive the blinking of the start
	 * and resume sprites.
	 */
	private int GF3Time;
	private int GF4Time;

	/**
	 * openON and closeON are set when a fade finishes and are cleared again by special_open and
	 * special_close, so each transition runs once.
	 */
	private boolean openON;
	private boolean closeON;
	private int bgX, bgY;
	/**
	 * While true, run() leaves its loop at the next check; nextStage sets it to end this screen.
	 */
	private boolean sleeping;

	// Map
	Map map1;

	// delay time
	long delayst = 0, delayet = 0, dtime = 0;
	/**
	 * testdtime times gamePaint alone, while dtime covers input, update and paint and sets the
	 * frame sleep.
	 */
	long testdelayst = 0, testdelayet = 0, testdtime = 0;
	// Point
	private int pointX, pointY;
	private int releaseX, releaseY;
	private int dragX, dragY;

	// key
	private int pressTimeCount;
	/**
	 * Index of the chosen entry: 0 start, 1 load, 2 or 4 the info screen, 5 exit; special_close
	 * and getNextStageIndex read it once a fade ends.
	 */
	private int selectIndex;

	// time
	long st = 0, st2 = 0, et = 0, et2 = 0, et3 = 0;

	private short gameFlow = 0;
	/**
	 * Holds the flow that was active when a phone call began, so GF_GAMEFLOW4 can return to it.
	 */
	private short gameFlowTemp = 0;

	// 鬧鈴
	private int phoneCallTime;
	private boolean isPhoneCall;
	private int isPhoneCall2;
	/**
	 * Guards gameFlowTemp so that repeated call frames do not overwrite it with GF_GAMEFLOW4.
	 */
	private boolean isGamePause;

	// 換頁
	private boolean goNextStage;

	// Sava Record
	private boolean isSaveData;

	public MainSelect(KeyCodePerformer kcp, Graphics g) {
		this.kcp = kcp;
		this.g = g;
		g.setClip(0, 0, 480, 800);
		// Screen240 must run before dataLoad, because the loaders read menuX, menuY,
		// restartGameSprX and the other offsets it sets.
		Screen240();
		dataLoad();
		// The menu's click sound is kept in MainGame2's static soundPlayer; with repeat off, each
		// start() plays it once.
		MainGame2.soundPlayer = new MusicPlayer(this.kcp.context);
		MainGame2.soundPlayer.initPlayer(R.raw.duck);
		MainGame2.soundPlayer.setVolume(KeyCodePerformer.MusicVol);
		MainGame2.soundPlayer.setRepeat(false);
		intSet();
		recordCheck();
	}

	private void dataLoad() {
		csLoad();
		// closeMusic ends the player left by the screen before; titleMusic then creates the
		// replacement.
		closeMusic();
		titleMusic();
		menuLoad();
		arrowSprLoad();
		map1Load();
		pressArrowSprLoad();
		coveritem1Load();
		startGameSprLoad();
		tempMenuSprLoad();
		mainBackSprLoad();
		restartGameSprLoad();
	}

	private void intSet() {
		arrowState = 0;
		// The screen opens on the blinking start prompt, not on the menu.
		gameFlow = GF_GAMEFLOW3;
	}

	private void restartGameSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/note_continue.png");
			// note_continue.png is cut into two frames side by side, which restartGameSprAct
			// switches between.
			restartGameSpr = new Sprite(temp_img, temp_img.getWidth() / 2, temp_img.getHeight());
			restartGameSpr.setPosition(restartGameSprX, restartGameSprY);
		} catch (IOException e) {
		}
	}

	private void mainBackSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/selecttitle.png");
			mainBackSpr = new Sprite(temp_img);
		} catch (IOException e) {
		}
		mainBackSpr.setPosition(mainBackSprX, mainBackSprY);
	}

	private void tempMenuSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/menu2.png");
			// menu2.png holds five frames; tempMenuSprAct shows the frame whose index equals the
			// selected menu value.
			tempMenuSpr = new Sprite(temp_img, temp_img.getWidth() / 5, temp_img.getHeight());
		} catch (IOException e) {
		}
		tempMenuSpr.setPosition(bgX + 55, bgY + 430);
		tempMenuSpr.setVisible(false);
	}

	private void tempMenuSprAct() {
		// While the menu is rolling (rollOver() false), the highlight overlay is hidden and
		// returns only once another selection shows it.
		if (!menu.rollOver())
			tempMenuSpr.setVisible(false);
		tempMenuSpr.setFrame(menu.getSelect());
	}

	private void startGameSprLoad() {
		try {
			Image temp_img = Image.createImage("/images/selectgamestart.png");
			startGameSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException e) {
		}
		// The prompt is centred, then moved 150 px left and 150 px down; for example, a 100 px
		// wide image gets x = 190 - 150 = 40.
		startGameSpr.setPosition((480 - startGameSpr.getWidth()) / 2 - 150,
				((800 - startGameSpr.getHeight()) / 2) + 150);
	}

	private void startGameSprAct() {
		// Out of every 18 ticks, the prompt is hidden for ticks 0 to 4 and shown for 5 to 17,
		// which makes it blink.
		if (GF3Time >= 5)
			startGameSpr.setVisible(true);
		else
			startGameSpr.setVisible(false);
	}

	private void pressArrowSprLoad() {
		// Both NewSprites come from sprite set "1"; sequence 0 is the cover, and sequences 1 to 3
		// are the arrow states chosen in gamePaint.
		pressArrowSpr = NewSprite.getNewSprite("1", "/newsprite/");
		pressArrowSpr.setFrameSequenceData(1);
		pressArrowSpr.setPosition(bgX, bgY);
	}

	private void coveritem1Load() {
		coveritemSpr = NewSprite.getNewSprite("1", "/newsprite/");
		coveritemSpr.setFrameSequenceData(0);
		coveritemSpr.setPosition(bgX, bgY);
	}

	private void map1Load() {
		map1 = Map.getMap("cover.map", "/newsprite/", 480, 800);
	}

	private void arrowSprLoad() {
		arrowSpr = new Sprite[2];
		try {
			Image arrow_img = Image.createImage("/images/arrow.png");
			for (int i = 0; i < arrowSpr.length; i++)
				arrowSpr[i] = new Sprite(arrow_img, arrow_img.getWidth(), arrow_img.getHeight() / 2);
			arrowSpr[0].setFrame(0);
			arrowSpr[1].setFrame(1);
			arrowSpr[0].setPosition(menuX, menuY - 10);
			arrowSpr[1].setPosition(menuX, (menuY + 50) + 10);
		} catch (IOException e) {
		}
	}

	private void arrowdet() {
		// Once a touch starts the menu rolling, the arrow for that direction is highlighted; when
		// rolling ends, both the index and the highlight return to 0.
		if (!menu.rollOver() && arrowState == 2) {
			arrowturnstate = 2;
			pressArrowActIndex = 1;
		} else if (!menu.rollOver() && arrowState == 1) {
			arrowturnstate = 1;
			pressArrowActIndex = 2;
		} else {
			pressArrowActIndex = 0;
			arrowturnstate = 0;
		}
	}

	private void menuLoad() {
		menu = new RollMenu();
		menu.initial(bgX + 55, bgY + 430, "/images/menu1.png", 5, 1);
		// These values are the ones getSelect() returns and pointerWork matches: 4 start, 3 music
		// toggle, 2 info, 0 exit.
		menu.setMenu(new byte[] { 4, 3, 2, 0 });
		menu.setMenuHori(false);
		menu.setMenuClip(bgX + 55, bgY + 430, 65, 245);
	}

	private void csLoad() {
		cs = new changeStage(kcp, g);
	}

	private void recordCheck() {
		RU = new RecordUsed();
		// isSaveData decides whether key navigation may stop on index 1, the load entry.
		if (RU.getSaveData("savedata"))
			isSaveData = true;
		else
			isSaveData = false;
		System.out.println("有無存檔: " + isSaveData);
	}

	public void run() {
		// Once sleeping is set, the loop ends after the current frame and control returns to the
		// caller of run().
		while (!sleeping) {
			if (!KeyCodePerformer.isPause) {
				phoneCallDet2();
				delayst = System.currentTimeMillis();
				pointerWork();
				data();
				testdelayst = System.currentTimeMillis();
				gamePaint(g);
				testdelayet = System.currentTimeMillis();
				testdtime = testdelayet - testdelayst;
				delayet = System.currentTimeMillis();
				dtime = delayet - delayst;
				// This caps the frame rate: if a frame took 12 ms, it sleeps 18 ms, so each frame
				// lasts about 30 ms.
				sleep();
				kcp.flushGraphics();
			}
		}
	}

	private void phoneCallDet() {
	}

	private void phoneCallTimeAct() {
	}

	// Pauses into GF_GAMEFLOW4 while a call is active, restarts the title music afterwards
	private void phoneCallDet2() {
		isPhoneCall2 = kcp.isPhoneCall2;
		if (isPhoneCall2 == 1) {
			closeMusic();
			phoneCallTime = 0;
			// The resume itself happens in pointerWork, on the first touch while in GF_GAMEFLOW4.
			if (!isGamePause) {
				gameFlowTemp = gameFlow;
				System.out.println("gameFlowTemp: " + gameFlowTemp);
				isGamePause = true;
			}
			gameFlow = GF_GAMEFLOW4;
		} else if (isPhoneCall2 == 2) {
			// In state 2, phoneCallTime only cycles from 0 to 9 and does not change the flow.
			phoneCallTime++;
			if (phoneCallTime >= 10) {
				phoneCallTime = 0;
			}
		}
	}

	public void sleep() {
		try {
			if (dtime < 30) {
				int sleeptime = (int) (30 - dtime);
				Thread.sleep(sleeptime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pointerWork() {
		pointX = KeyCodePerformer.pointPX;
		pointY = KeyCodePerformer.pointPY;
		releaseX = KeyCodePerformer.releaseRX;
		releaseY = KeyCodePerformer.releaseRY;
		dragX = KeyCodePerformer.dragDX;
		dragY = KeyCodePerformer.dragDY;
		// The frame counter acts as a debounce: every touch action needs at least 5 frames (about
		// 150 ms) since the last one, and resets it to 0. Wrapping at 1000 keeps the counter
		// small.
		pressTimeCount++;
		if (pressTimeCount >= 1000)
			pressTimeCount = 0;
		if (gameFlow == GF_GAMEFLOW2) {
			// With bgX and bgY at 0, the up arrow is x 55 to 130 and y 347 to 410, and the down
			// arrow is y 685 to 748. The menu clip, 65 by 245 from y 430, lies between them.
			if (pointX >= bgX + 55 && pointX <= (bgX + 55) + 75 && pointY >= bgY + 347
					&& pointY <= (bgY + 347) + 63 && pressTimeCount >= 5) {
				// A new move is accepted only while rollOver() is true, so touches made while the
				// menu is rolling do not queue up.
				if (menu.rollOver()) {
					MainGame2.soundPlayer.getPlayer().start();
					arrowState = 2;
					menu.previousOption();
				} else
					arrowState = 0;
				pressTimeCount = 0;
			} else if (pointX >= bgX + 55 && pointX <= (bgX + 55) + 75 && pointY >= bgY + 685
					&& pointY <= (bgY + 685) + 63 && pressTimeCount >= 5) {
				if (menu.rollOver()) {
					MainGame2.soundPlayer.getPlayer().start();
					arrowState = 1;
					menu.nextOption();
				} else
					arrowState = 0;
				pressTimeCount = 0;
			} else if (pointX >= (menu.getMenuX()) && pointX <= ((menu.getMenuX()) + menu.getMenuClipW())
					&& pointY >= (menu.getMenuY()) && pointY <= ((menu.getMenuY()) + menu.getMenuClipH())
					&& pressTimeCount >= 5) {
				// The click sound plays for any touch inside the menu area, even when no branch
				// below acts.
				MainGame2.soundPlayer.getPlayer().start();
				if (menu.getSelect() == 4 && menu.rollOver()) {
					tempMenuSpr.setVisible(true);
					selectIndex = 0;
					startGame();
				}

				else if (menu.getSelect() == 3 && menu.rollOver()) {
					// The music toggle looks at the title player's current volume: at 0 it turns
					// music on and shows the overlay; otherwise it turns music off and hides it.
					// Both the title player and the effect player then take
					// KeyCodePerformer.MusicVol.
					if (KeyCodePerformer.mp.getVolume() == 0.0f) {
						KeyCodePerformer.isMusic = true;
						KeyCodePerformer.setVolume();
						tempMenuSpr.setVisible(true);
						KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
						MainGame2.soundPlayer.setVolume(KeyCodePerformer.MusicVol);
					} else if (KeyCodePerformer.mp.getVolume() != 0.0f) {
						KeyCodePerformer.isMusic = false;
						KeyCodePerformer.setVolume();
						tempMenuSpr.setVisible(false);
						KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
						MainGame2.soundPlayer.setVolume(KeyCodePerformer.MusicVol);
					}
				} else if (menu.getSelect() == 2 && menu.rollOver()) {
					tempMenuSpr.setVisible(true);
					selectIndex = 2;
					sleeping = true;
					// Info's run() executes on this thread, so this screen stops until it returns;
					// sleeping is then cleared, so the outer loop goes on.
					Info IFCanvas = new Info(kcp, g);
					IFCanvas.run();
					sleeping = false;
					tempMenuSpr.setVisible(false);
				} else if (menu.getSelect() == 0 && menu.rollOver()) {
					tempMenuSpr.setVisible(true);
					selectIndex = 5;
					exitGame();
				}
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW3) {
			// Any non-zero touch position leaves the start prompt for the menu.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= 5) {
				gameFlow = GF_GAMEFLOW2;
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW4) {
			// A touch while paused restarts the title music and returns to the flow saved in
			// phoneCallDet2.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= 5) {
				closeMusic();
				titleMusic();
				gameFlow = gameFlowTemp;
				isGamePause = false;
				pressTimeCount = 0;
			}
		}

		// Called every frame after all the checks, whichever branch handled the touch.
		kcp.resetPointKey();
	}

	private void keyWork() {
		// Keys go through the same selectIndex scheme as touch, with number keys 2, 8 and 5 as
		// aliases for up, down and fire.
		switch (kcp.getKeyStates()) {
		case KeyCodePerformer.UP_PRESSED:
		case KeyCodePerformer.NUM_2:
			upKey();
			break;
		case KeyCodePerformer.NUM_8:
		case KeyCodePerformer.DOWN_PRESSED:
			downKey();
			break;
		case KeyCodePerformer.NUM_5:
		case KeyCodePerformer.FIRE_PRESSED:
			fireKey();
			break;
		}
	}

	private void upKey() {
		if (gameFlow == GF_GAMEFLOW2) {
			// Moving up wraps from 0 to 5 and skips 1 when there is no save; for example, from 2
			// with no save it goes to 1 and then 0.
			selectIndex--;
			if (selectIndex < 0)
				selectIndex = 5;
			else if (selectIndex == 1 && isSaveData == false)
				selectIndex = 0;
		}

	}

	private void downKey() {
		if (gameFlow == GF_GAMEFLOW2) {
			selectIndex++;
			// Moving down wraps from 5 to 0; with no save, 0 goes to 1 and then to 2.
			if (selectIndex > 5)
				selectIndex = 0;
			else if (selectIndex == 1 && isSaveData == false)
				selectIndex = 2;

		}
	}

	private void startGame() {
		// startGame, loadGame and exitGame only raise goNextStage; gamePaint's fade and
		// special_close, driven by selectIndex, do the rest.
		goNextStage = true;
	}

	private void loadGame() {
		goNextStage = true;
	}

	private void exitGame() {
		goNextStage = true;
	}

	private void fireKey() {
		if (gameFlow == GF_GAMEFLOW2) {
			if (selectIndex == 0) {
				startGame();
			} else if (selectIndex == 1) {
				loadGame();
			} else if (selectIndex == 2) {
			} else if (selectIndex == 4) {
				sleeping = true;
				Info IFCanvas = new Info(kcp, g);
				IFCanvas.run();
				sleeping = false;
			} else if (selectIndex == 5) {
				exitGame();
			}
		}
	}

	private void data() {
		st = System.currentTimeMillis();
		if (gameFlow == GF_GAMEFLOW1) {
			// Each flow advances its animation when at least 60 ms have passed since et; between
			// those ticks, it runs System.gc() when more than 100 ms have passed since et2.
			if (st - et > 60) {
				coveritemSpr.nextFrame(60);
				tempMenuSprAct();
				System.gc();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW2) {
			if (st - et > 60) {
				coveritemSpr.nextFrame(60);
				tempMenuSprAct();
				arrowdet();
				System.gc();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW3) {
			if (st - et > 60) {
				coveritemSpr.nextFrame(60);
				GF3Time++;
				if (GF3Time >= 18)
					GF3Time = 0;
				// startGameSprAct runs after the counter wraps, so it always sees a value from 0
				// to 17.
				startGameSprAct();
				System.gc();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW4) {
			if (st - et > 60) {
				GF4Time++;
				if (GF4Time >= 18)
					GF4Time = 0;
				restartGameSprAct();
				System.gc();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		}
	}

	private void restartGameSprAct() {
		// The resume sprite shows frame 1 for ticks 0 to 4 and frame 0 for ticks 5 to 17.
		if (GF4Time >= 5)
			restartGameSpr.setFrame(0);
		else
			restartGameSpr.setFrame(1);
	}

	private void stop() {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, kcp.getWidth(), kcp.getHeight());
		// Clears the screen to black and then ends the process with System.exit(0).
		System.exit(0);
		if (KeyCodePerformer.mp != null) {
			KeyCodePerformer.mp.closePlayer();
			KeyCodePerformer.mp = null;
		}
		MainActivity.activity.onDestroy();
		System.gc();
	}

	public void gamePaint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, kcp.getWidth(), kcp.getHeight());
		if (gameFlow == GF_GAMEFLOW1) {
			mainBackSpr.paint(g);
			// Frame sequence data is pressArrowActIndex + 1, so index 0 to 2 maps to sequences 1
			// to 3.
			if (pressArrowActIndex == 0)
				pressArrowSpr.setFrameSequenceData(0 + 1);
			else if (pressArrowActIndex == 1)
				pressArrowSpr.setFrameSequenceData(1 + 1);
			else if (pressArrowActIndex == 2)
				pressArrowSpr.setFrameSequenceData(2 + 1);
			pressArrowSpr.paint(g);
			coveritemSpr.paint(g);
			menu.paintMenu(g);
			tempMenuSpr.paint(g);
			// When the black fade-in reports it is done, special_open moves GF_GAMEFLOW1 on to the
			// menu.
			if (cs.drawAllBlack(6))
				openON = true;
			if (openON)
				special_open();

		} else if (gameFlow == GF_GAMEFLOW2) {
			mainBackSpr.paint(g);
			if (pressArrowActIndex == 0)
				pressArrowSpr.setFrameSequenceData(0 + 1);
			else if (pressArrowActIndex == 1)
				pressArrowSpr.setFrameSequenceData(1 + 1);
			else if (pressArrowActIndex == 2)
				pressArrowSpr.setFrameSequenceData(2 + 1);
			pressArrowSpr.paint(g);
			coveritemSpr.paint(g);
			menu.paintMenu(g);
			tempMenuSpr.paint(g);

			// Exit (selectIndex 5) uses a 6-step fade with false; start or load uses 12 steps with
			// true. When either returns true, special_close runs on the same frame.
			if (goNextStage) {
				if (selectIndex == 5) {
					if (cs.drawDisBlack(6, false))
						closeON = true;
				} else if (cs.drawDisBlack(6 * 2, true))
					closeON = true;
			}
			if (closeON)
				special_close();

		} else if (gameFlow == GF_GAMEFLOW3) {
			mainBackSpr.paint(g);
			startGameSpr.paint(g);
			coveritemSpr.paint(g);
			if (closeON)
				special_close();
		} else if (gameFlow == GF_GAMEFLOW4) {
			restartGameSpr.paint(g);
		}
	}

	private void special_open() {
		if (gameFlow == GF_GAMEFLOW1)
			gameFlow = GF_GAMEFLOW2;

		openON = false;
	}

	private void special_close() {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		// Only selectIndex 0 or 1 hands off to the next stage, and only 5 exits; any other index
		// just clears closeON.
		if (gameFlow == GF_GAMEFLOW2 && (selectIndex == 0 || selectIndex == 1)) {
			nextStage();
		} else if (gameFlow == GF_GAMEFLOW2 && selectIndex == 5)
			stop();
		closeON = false;
	}

	public int getNextStageIndex() {
		// The caller reads this after run() returns, to tell start (0) from load (1).
		return selectIndex;
	}

	private void nextStage() {
		closeMusic();
		// Setting sleeping ends run()'s loop, and flow 7 tells MainControl which screen to run
		// next.
		sleeping = true;
		MainControl.flow = 7;
	}

	public static void setVolume() {
		// Maps isMusic to KeyCodePerformer.Vol: 1.0 when on, 0.0 when off.
		if (KeyCodePerformer.isMusic == true) {
			KeyCodePerformer.Vol = 1.0f;
		} else if (KeyCodePerformer.isMusic == false) {
			KeyCodePerformer.Vol = 0.0f;
		}
	}

	private void titleMusic() {
		// Each call creates a new looping title player in the static slot, so any earlier one must
		// be released first with closeMusic.
		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_title);
		KeyCodePerformer.mp.setRepeat(true);
		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
		KeyCodePerformer.mp.getPlayer().start();
	}

	private void closeMusic() {
		if (KeyCodePerformer.mp != null) {
			KeyCodePerformer.mp.closePlayer();
			KeyCodePerformer.mp = null;
		}
	}

	private void effectMusic(int effect) {
		// Effects 0 and 2 both play the duck sound once; effect 1 plays nothing.
		if (effect == 0) {
			soundPlayer.initPlayer(R.raw.duck);
			soundPlayer.setRepeat(false);
			MainGame2.soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start();
		} else if (effect == 1) {

		} else if (effect == 2) {
			soundPlayer.initPlayer(R.raw.duck);
			soundPlayer.setRepeat(false);
			MainGame2.soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start();
		}
	}

	private void closeEffectMusic() {
		// Leaves a fresh player that is not yet set up, which effectMusic sets up again with
		// initPlayer before playing.
		soundPlayer.closePlayer();
		soundPlayer = null;
		soundPlayer = new MusicPlayer(kcp.context);
	}

	public void Screen240() {

		// Every position is an offset from KeyCodePerformer.screenX and screenY; for example, with
		// screenX 0 and screenY 0, the menu anchor is 21, 71.
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		menuX = bgX + 21;
		menuY = bgY + 71;
		// startGameSprX and startGameSprY are set here, but startGameSprLoad centres the prompt
		// and does not read them.
		startGameSprX = bgX + 39;
		startGameSprY = bgY + 302;
		mainBackSprX = bgX;
		mainBackSprY = bgY;
		restartGameSprX = bgX + 157;
		restartGameSprY = bgY + 176;
	}
}
