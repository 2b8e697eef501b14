/*
 * Runs the in-stage game from one object. run() repeats pointerWork(), data() and gamePaint() on
 * the calling thread and pads each pass to about 60 ms, until sleeping is set. The three steps
 * share every field without locking, and gameFlow picks which branch of each one runs. A branch
 * ends by raising a flag; gamePaint() then sets closeON and calls special_close(), which picks the
 * next flow. A stage starts when special_close() copies one StageData entry into the stage fields,
 * clears roadV and manV, and calls dataLoad(). mapArr and mapScore hold 31 ints each and are read
 * once, in the constructor.
 */
package com.fenvinix.game;
import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.Info;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import kiwi.database.map.Map;

/**
 * 此類用於實現遊戲主畫面以及一些與遊戲主介面相關聯的效果. <br>
 * 同時也包含實現遊戲主角,車輛,虛擬世界這三者彼此間的碰撞偵測, 玩家分數計算等功能.
 * <p>
 * Stage flow of the crossing game. gameFlow selects the current screen, special_close() moves
 * between screens, and stage ratings and scores are kept in two record stores.
 * Holds the state of the road-crossing stage; each data() call advances it by one frame.
 * Game-screen controller driven by gameFlow; pointerWork maps pointer taps to the action of the
 * current flow.
 * Loads, positions and animates the sprites of the talk, fail, menu and stage-clear screens. The
 * Act and paint methods run once per frame.
 * Plays sound effects, resets the sound player,
 * and sets the screen positions of the game's sprites and map cells.
 */
public class MainGame2{
	/**
	 * The gameFlow values, which only their numbers tell apart. 1 enters the map and 8 is the map.
	 * 12 shows talkWelcomeSpr, then talkPlaySpr. 3 is the stage intro and 2 is play. 4 follows a
	 * cleared stage and 7 follows a timeout. 5 is the score tally and 6 holds the three
	 * after-stage buttons. 9 is the pause menu, 10 and 11 are the completion pictures, and 13 is
	 * the screen shown after a call signal.
	 */
	private static final short	GF_GAMEFLOW1	= 1;
	private static final short	GF_GAMEFLOW10	= 10;
	private static final short	GF_GAMEFLOW11	= 11;
	private static final short	GF_GAMEFLOW12	= 12;
	private static final short	GF_GAMEFLOW13	= 13;
	private static final short	GF_GAMEFLOW2	= 2;
	private static final short	GF_GAMEFLOW3	= 3;
	private static final short	GF_GAMEFLOW4	= 4;
	private static final short	GF_GAMEFLOW5	= 5;
	private static final short	GF_GAMEFLOW6	= 6;
	private static final short	GF_GAMEFLOW7	= 7;
	private static final short	GF_GAMEFLOW8	= 8;
	private static final short	GF_GAMEFLOW9	= 9;
	/**
	 * The first tap in flow 12 sets this and swaps talkWelcomeSpr for talkPlaySpr. A tap while it
	 * is already true sets GF12NextStage instead. special_close() clears it when flow 12 ends.
	 */
	private boolean				GF12AutoMove;
	/**
	 * Tick counter for flow 13. data() wraps it to 0 at 18, and restartGameSprAct() shows frame 1
	 * while it is below 5. The continue picture therefore alternates on an 18-tick cycle: 5 ticks
	 * of frame 1, then 13 of frame 0.
	 */
	private int					GF13Time;
	/**
	 * Becomes true once GF7Time reaches 35. Until then taps on yes and no do nothing but reset
	 * pressTimeCount, and the again, yes and no pictures stay hidden.
	 */
	private boolean				GF7AutoMove;
	/**
	 * Answer on the timeout screen. special_close() reads it: 0 reloads the same stage, 1 calls
	 * goMainTitle().
	 */
	private int					GF7SelIndex;
	/**
	 * Ticks spent in flow 7. It rises once per throttled data() pass and special_close() clears
	 * it.
	 */
	private int					GF7Time;
	private Sprite				backMapSpr;
	/**
	 * Direction flag for backMapSprAct(); true moves right. restartSprMove works the same way, but
	 * for nextStageSprMove true means moving left.
	 */
	private boolean				backMapSprMove;
	private int					backMapSprX;
	private int					backMapSprY;
	private Sprite				backSpr;
	private int					bonusMoney;
	private Sprite				bonusSecondSpr;
	private int					bonusSecondtemp;
	private Sprite				combeSpr;
	/**
	 * Combo awards in the current run of movement. data() raises it each time comboTime becomes 1
	 * and sets it to 0 on any frame where man2MoveDir is 0. comboTotal keeps the highest value
	 * reached.
	 */
	private int					combo;
	/**
	 * The number comboScorePaint() shows: 250 after a man2Distance of 1, 100 after 2 or 3.
	 * comboScorePaint() only has drawing branches for these two values.
	 */
	private int					comboScore;
	private Sprite				comboScorePlusSpr;
	private Sprite				comboTotalSpr;
	private Sprite				completePicSpr;
	private int					dragX;
	private int					dragY;
	private Sprite				failSpr;
	private Sprite				finialCompletePicSpr;
	private int					gameBackSprX;
	private int					gameBackSprY;
	private boolean				goNextStage;
	private Sprite				goldSecondPlusSpr;
	/**
	 * Ticks the +10 seconds display has been shown. goldSecondSprAct() shifts the display 2 px
	 * right per tick, and gamePaint() clears this counter and isGetGoldSecond when it reaches 20.
	 */
	private int					goldSecondRisingTime;
	private int					hintBackSprX;
	private int					hintBackSprY;
	private int					hintGameStartSprX;
	private int					hintGameStartSprY;
	private Sprite				hintStageNumASpr;
	private Sprite				hintStageNumFSpr;
	private Sprite				hittenDisSpr;
	/**
	 * Ticks the hit penalty has been drawn; in the three-digit case each tick moves it 3 px right.
	 * data() sets it back to 0 when man2.manAction() returns true.
	 */
	private int					hittenRiseNum;
	/**
	 * Hit penalty. data() only ever sets it to 500, subtracts it from playerMoney, and
	 * hittenScoreSprPaint() draws it beside the leader.
	 */
	private int					hittenScore;
	/**
	 * True while the combo popup should be drawn. gamePaint() also requires the leader not to be
	 * in state 8.
	 */
	private boolean				isComboOn;
	/**
	 * True from the first call-signal frame until a tap ends flow 13. It stops phoneCallDet2()
	 * from overwriting the saved flow on later frames.
	 */
	private boolean				isGamePause;
	/**
	 * Copy of kcp.isPhoneCall2, taken every frame. 1 forces flow 13; 2 only advances
	 * phoneCallTime.
	 */
	private int					isPhoneCall2;
	private int					isScreenChg;
	/**
	 * Only chooses whether a flow-2 frame calls kcp.flushGraphics() twice or once.
	 */
	private boolean				isclipON;
	Map							map1;
	private Sprite				mapBackSpr;
	private Sprite				mapLvBackSpr;
	private Sprite				mapLvSpr;
	private Sprite				mapMarkDASpr;
	private Sprite				mapMarkDFSpr;
	private Sprite				mapMarkLASpr;
	private Sprite				mapMarkLFSpr;
	private Sprite				mapQSpr;
	private Sprite				mapQTempSpr;
	private Sprite				mapScoreSpr;
	/**
	 * Top-left corner of each stage cell on the map, indexed by stage number 1 to 30. Entry 0 is
	 * filled, but the cell loops start at 1. The pages reuse the same ten places, so stages 1, 11
	 * and 21 share a spot. Screen240() fills this array.
	 */
	private int[][]					mapSprXY;
	/**
	 * The four pause-menu buttons, created by menuKeySprLoad(). Index 2 is the sound key; its
	 * frame shows whether the music volume is 0.
	 */
	private Sprite[]					menuKeySpr;
	private int					menuSelIndex;
	private Sprite				menuSpr;
	private int					newScreenHeight;
	private int					newScreenWidth;
	private Sprite				nextStageSpr;
	private boolean				nextStageSprMove;
	private int					nextStageSprX;
	private int					nextStageSprY;
	private Sprite				noSpr;
	/**
	 * Map page, 0 to 2; pointerWork() wraps it at both ends. mapSprAct() shows stages 10*pageNum+1
	 * to 10*pageNum+10.
	 */
	private int					pageNum;
	/**
	 * Required crossings shown on the tally; passAcrossSprPaint() counts passAcrosstemp up to it,
	 * one per frame.
	 */
	private int					passAcross;
	private Sprite				passAcrossSpr;
	private int					passAcrossSprX;
	private int					passAcrossSprY;
	private int					passAcrosstemp;
	/**
	 * Start and end of one timed run() pass and their difference. sleep() pads the pass to 60 ms
	 * from dtime.
	 */
	long	delayst = 0;
	long	delayet = 0;
	long dtime = 0;
	private int					passBackSprX;
	private int					passBackSprY;
	private int					passEvaSprX;
	private int					passEvaSprY;
	/**
	 * Frame shown by passEvaSpr: a random 0 to 3 while the rating rolls, then passEva.
	 */
	private int					passEvatemp;
	private Sprite				passLvASpr;
	/**
	 * Score shown on the tally. It starts at playerMoney, and passMoneySprPaint() raises it toward
	 * passMoneytemp. After the tally it is the value flow 6 stores in mapScore.
	 */
	private int					passMoney;
	private Sprite				passMoneySpr;
	private int					passMoneytemp;
	private int					passTime;
	private Sprite				passTimeSpr;
	private int					passTimetemp;
	/**
	 * Counts frames while the call flag is 2 and wraps at 10.
	 */
	private int					phoneCallTime;
	private Sprite				playAgainSpr;
	private int					pointX;
	private int					pointY;
	private Sprite				pressBeforeSpr;
	private Sprite				pressNextSpr;
	/**
	 * Frames since the last accepted tap. Nearly every pointerWork() branch needs it to be at
	 * least 1000/3/60, which is 5 in integer arithmetic, and resets it on use. It wraps at 1000 so
	 * it stays small.
	 */
	private int					pressTimeCount;
	/**
	 * Ticks since a map arrow was shown pressed; detPressKey() restores both arrows when it
	 * reaches 5.
	 */
	private int					presschangeTime;
	private int					releaseX;
	private int					releaseY;
	private int					restartGameSprX;
	private int					restartGameSprY;
	private Sprite				restartSpr;
	private boolean				restartSprMove;
	private int					restartSprX;
	private int					restartSprY;
	private Sprite				secondWordSpr;
	/**
	 * Crossings required at stage start. Together with stagePassAcross it tells
	 * targetCircleSprAct() how many circles to draw.
	 */
	private int					stagePassAcrosstemp;
	private Sprite				successSpr;
	private int					successSprX;
	private int					successSprY;

	private Sprite				talkArrowSpr;
	private Sprite				talkInfiniteTimeSpr;
	private Sprite				talkInfiniteTimeSpr2;
	private Sprite				talkLightSpr;
	private Sprite				talkPlaySpr;
	private int					talkSprY;
	private Sprite				talkWelcomeSpr;
	private Sprite				targetCircleSpr;
	private Sprite				targetDuckSpr;
	private int					testAreaSprY;
	private int					testRoadPlus;
	private int					testSpeedDownSprX;
	private int					testSpeedDownSprY;
	private int					testSpeedUpSprY;
	private int					testwalkSpr2Y;
	private Sprite				yesSpr;
	
	/**
	 * Millisecond timestamps for data(): st is now, et the last full update, et2 the last idle
	 * tick.
	 */
	long st=0, st2=0, et=0, et2=0, et3=0;
	private int testSDNum = 1;
	KeyCodePerformer kcp;
	/**
	 * Digit buffers, filled most significant digit first before drawing; 305 in a three-slot
	 * buffer becomes {3,0,5}.
	 */
	private int comboScoreNum[] = {0,0,0,0};
	private int hittenScoreNum[] = {0,0,0,0};
	/**
	 * Value shown by goldSecondSprAct(). Only this initialiser assigns it; data() adds a literal
	 * 10 to stageTime separately.
	 */
	private int goldSecond = 10;
	private int goldSecondNum[]={0,0,0};
	private int mapScoreNum[] = {0,0,0,0,0};
	private int passMoneyNum[] = {0,0,0,0,0,0,0,0};
	private int passTimeNum[] = {0,0,0};
	private int comboTotalNum[] = {0,0,0};
	private int bonusSecondNum[] = {0,0,0};
	/**
	 * special_close() sets this only when stage 1 starts. gamePaint() draws the talk bubble, light
	 * and arrow in flow 2 only while it is true.
	 */
	private boolean isTalkOn = false;
	private int playCount;
	/**
	 * Prepares the map screen in a fixed order. Screen240() first fills the coordinates every
	 * loader copies; then the stage table, saved records, shared effect player and map sprites are
	 * created, leaving gameFlow at 1. Stage sprites are not loaded here; special_close() calls
	 * dataLoad() once a stage is chosen.
	 */
	public MainGame2(KeyCodePerformer kcp, Graphics g)
	{
		this.kcp = kcp;
		this.g = g;
		// Limits drawing to the 480 by 800 area that the centring formulas throughout assume.
		g.setClip(0, 0, 480, 800);
		// Must run before every loader, because loaders read bgX, bgY and the stored sprite
		// coordinates at load time; for example, backSprLoad() places backSpr at bgY+680.
		Screen240();
		
		// Loaded here rather than in dataLoad() because phoneCallDet2() can switch to flow 13 on
		// any frame, including on the map before any stage exists. Flow 13 paints restartGameSpr.
		restartGameSprLoad();
		// One entry per index 0 to 30. Stage numbers 1 to 30 index it directly through SD[stageLv]
		// and SD[mapSelectIndex].
		SD = new StageData[31];
		for(int i=0;i<SD.length;i++)
			SD[i] = new StageData(i);
		

		// 讀取記錄下來的分數 mapScore 與關卡狀態 mapArr
		checkRecords();
		
		playCount++;
		// soundPlayer is static, so all instances share one effect player; closeEffectMusic()
		// later swaps in a fresh one.
		soundPlayer = new MusicPlayer(kcp.context); 
		// Runs last so the map sprites read the final bgX and bgY, and so the first gamePaint()
		// finds gameFlow at 1.
		GF8DataLoad();
	}

	/**
	 * Reads one big-endian int per mapScore slot, in slot order. A slot whose four bytes are
	 * missing throws EOFException, which is caught per slot. A 40-byte record therefore fills
	 * slots 0 to 9 and leaves the rest at their previous values.
	 */
	private void readScoreData(byte[] data) {
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bis);
	 
		for(int i=0; i<mapScore.length; i++)
			try {
				mapScore[i] = dis.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Same layout as readScoreData(), but into mapArr. The values are status codes: -1 locked, 4
	 * open and unrated, 0 to 3 a rating.
	 */
	private void readMapData(byte[] data) {
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bis);
	 
		for(int i=0; i<mapArr.length; i++)
			try {
				mapArr[i] = dis.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Restores mapScore and mapArr from record 1 of the score and duckMap stores.
	 * saveMapAndScore() adds exactly one record when it creates a store and later overwrites
	 * record 1; the first record of a new store gets id 1, so both sides agree. A store that
	 * exists but has no records leaves its array at Java's default zeros.
	 */
	private void checkRecords()
	{
		if(CommonFunction.isExist("score")){
			RecordStore rs = CommonFunction.getRMS("score");
			if(rs.getNumRecords() > 0){
				// The store is closed before parsing because the bytes are already copied into b.
				byte[] b = rs.getRecord(1);
				rs.closeRecordStore();
				readScoreData(b);
				for(int k=0; k<mapScore.length; k++)
					System.out.println("read mapScore["+k+"] :"+mapScore[k]);
			}
		}else{
			// No score store means no stage has a score yet.
			for(int i=0; i<mapScore.length; i++)
				mapScore[i] = 0;
		}
		// A missing duckMap store means a first run; the default loop below handles it.
		if(CommonFunction.isExist("duckMap")){
			RecordStore rs = CommonFunction.getRMS("duckMap");
			if(rs.getNumRecords() > 0){
				byte[] b = rs.getRecord(1);
				rs.closeRecordStore();
				readMapData(b);
				for(int k=0; k<mapArr.length; k++){
					System.out.println("read mapArr["+k+"] :"+mapArr[k]);
				}
			}
		}else{
			// 沒有記錄時的預設關卡狀態
			for(int i=0; i<mapArr.length; i++){
				
				// Every branch except i == 1 yields -1. A new player therefore starts with only
				// stage 1 open, marked 4 (open, no rating yet), which mapSprAct() shows with the
				// question mark.
				if(i==1) mapArr[i] = 4;
				else if(i==2) mapArr[i] = -1;
				else if(i==3) mapArr[i] = -1;
				else if(i==4) mapArr[i] = -1;
				else if(i==5) mapArr[i] = -1;
				else if(i==24) mapArr[i] = -1;
				else if(i==25) mapArr[i] = -1;
				else if(i==30) mapArr[i] = -1;
				else mapArr[i] = -1;
			}
		}
		
		
	}
	
	private void readData(byte[] data) {
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bis);
	 
		for(int i=0; i<mapArr.length; i++)
			try {
				mapArr[i] = dis.readByte();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Builds the map-screen resources once per instance: the changeStage helper used by every
	 * screen transition, then the map background, cells, marks, arrows, score digits and back
	 * button. It ends with gameFlow 1, which the first gamePaint() turns into flow 8.
	 */
	private void GF8DataLoad()
	{
		// cs must exist before the first transition; gamePaint() calls cs.drawDisBlack() and
		// cs.drawAllScreenB() in several flows.
		csLoad();
		mapBackSprLoad();
		mapLvBackSprLoad();// mapLv背景
		mapMarkLFSprLoad();
		mapMarkLASprLoad();
		mapMarkDFSprLoad();
		mapMarkDASprLoad();
		pressBeforeSprLoad();
		pressNextSprLoad();
		mapLvSprLoad();
		mapQSprLoad();
		mapQTempSprLoad();
		mapScoreSprLoad();
		backSprLoad();
		
		gameFlow = GF_GAMEFLOW1;
	}

	
	private void backSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/bigmapback.png");
			// Two frames stacked vertically; pointerWork() shows frame 1 when the button is
			// tapped.
			backSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/2);
		} catch (IOException e) {
		}
		backSpr.setFrame(0);
		backSpr.setPosition(bgX, bgY+680);
	}

	private void mapScoreSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/mapscore.png");
			// Ten digit frames stacked vertically; frame n draws the digit n.
			mapScoreSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);
		} catch (IOException e) {
		}
	}

	private void mapQTempSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/what.png");
			mapQTempSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/2);
		} catch (IOException e) {
		}
		// The selected-stage marker uses frame 1 of the image, while mapQSpr uses frame 0.
		mapQTempSpr.setFrame(1);
	}
	/**
	 * Draws the marker only after a cell was tapped (GF8NextStage), and only when that stage is
	 * open but unrated (4). It uses the same offset mapSprAct() uses for the question mark, so it
	 * covers that spot during the transition.
	 */
	private void mapQTempSprAct(int i)
	{
		if(GF8NextStage)
		{
		if(mapArr[i]==4)
		{
			mapQTempSpr.setPosition(mapSprXY[i][0]+15, mapSprXY[i][1]+25);
			mapQTempSpr.paint(g);
		}
		}
	}
	private void mapQSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/what.png");
			mapQSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/2);
		} catch (IOException e) {
		}
	}
	private void mapLvSprLoad() {
		Image temp_img;
		try {
			// Four frames stacked vertically, one per rating 0 to 3; mapSprAct() uses the mapArr
			// value directly as the frame.
			temp_img = Image.createImage("/images/level.png");
			mapLvSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/4);
		} catch (IOException e) {
		}
	}
	private void pressNextSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/presskey.png");
			// A 2 by 2 sheet. Sprite numbers frames left to right, top to bottom, so 0 and 1 form
			// the top row and 2 and 3 the bottom. The next arrow rests on frame 3 and shows 2 when
			// tapped.
			pressNextSpr= new Sprite(map_img, map_img.getWidth()/2, map_img.getHeight()/2);
		} catch (IOException e) {
		}
		pressNextSpr.setFrame(3);
		pressNextSpr.setPosition(bgX+300, bgY+725);
	}
	private void pressBeforeSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/presskey.png");
			pressBeforeSpr= new Sprite(map_img, map_img.getWidth()/2, map_img.getHeight()/2);
		} catch (IOException e) {
		}
		// The previous arrow rests on frame 1 and shows 0 when tapped.
		pressBeforeSpr.setFrame(1);
		pressBeforeSpr.setPosition(bgX+300, bgY+1);
	}
	// 按鍵圖示被按下後，過幾個 frame 恢復原狀
	private void detPressKey()
	{
		// Counts only while at least one arrow is off its resting frame. detPressKey() runs once
		// per throttled flow-8 tick, so a pressed arrow shows for 5 ticks.
		if(!(pressNextSpr.getFrame()==3&&pressBeforeSpr.getFrame()==1))
		{
			presschangeTime++;
			if(presschangeTime>=5)
			{
				presschangeTime = 0;
				pressNextSpr.setFrame(3);
				pressBeforeSpr.setFrame(1);
			}
		}
	}
	private void mapMarkLFSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/lvnumLF.png");
			// Six frames stacked vertically, one per group of five stages; lvnumDF is the
			// locked-stage counterpart.
			mapMarkLFSpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/6);
		} catch (IOException e) {
		}
	}
	/**
	 * Digit frames for locked cells. mapMarkSprPaint2() uses frames 1 to 5: the stage's place
	 * inside its group of five.
	 */
	private void mapMarkDASprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/lvnumDA.png");
			mapMarkDASpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/10);
		} catch (IOException e) {
		}
	}
	private void mapMarkDFSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/lvnumDF.png");
			mapMarkDFSpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/6);
		} catch (IOException e) {
		}
	}
	/**
	 * Same digit layout as the locked version; mapMarkSprPaint() uses it for open cells.
	 */
	private void mapMarkLASprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/lvnumLA.png");
			mapMarkLASpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/10);
		} catch (IOException e) {
		}
	}
	
	
	private void mapBackSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/mapback.png");
			mapBackSpr= new Sprite(temp_img);
		} catch (IOException e) {
		}
	}
	private void mapLvBackSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/maplvback.png");
			// Two frames stacked vertically: 0 for an open cell, 1 for a locked one. mapSprAct()
			// chooses per cell.
			mapLvBackSpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/2);
		} catch (IOException e) {
		}
	}

	/** -------------------------------------- mapScoreSpr --------------------------------------- **/
	/**處理 記分板, 由上往下逐位畫出分數*/
	private void mapScoreSprAct(int x, int z) {  
		// Splits x into five decimal digits and draws only the significant ones in a vertical
		// column, 16 px apart, starting 32 px below cell z's corner. For 3205 the digits are
		// {0,3,2,0,5}; the x < 10000 branch draws indices 1 to 4 at y offsets 32, 48, 64 and 80. A
		// value of 100000 or more matches no branch and draws nothing.
		mapScoreNum[0] = x/10000;
		mapScoreNum[1] = x%10000/1000;
		mapScoreNum[2] = x%10000%1000/100;
		mapScoreNum[3] = x%10000%1000%100/10;
		mapScoreNum[4] = x%10000%1000%100%10;
		if (x<10){
			mapScoreSpr.setFrame(mapScoreNum[4]);
			mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32);
			mapScoreSpr.paint(g);
		}
		else if (x<100){
			for(int i=3,j=0;i<=4;j++,i++ ) {
				mapScoreSpr.setFrame(mapScoreNum[i]);
				mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32+j*16);
				mapScoreSpr.paint(g);
			}
		}
		else if (x<1000){
			for(int i=2,j=0;i<=4;j++,i++ ) {
				mapScoreSpr.setFrame(mapScoreNum[i]);
				mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32+j*16);
				mapScoreSpr.paint(g);
			}
		}
		else if (x<10000){
			for(int i=1,j=0;i<=4;j++,i++ ) {
				mapScoreSpr.setFrame(mapScoreNum[i]);
				mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32+j*16);
				mapScoreSpr.paint(g);
			}
		}
		else if (x<100000){
			for(int i=0,j=0;i<=4;j++,i++ ) {
				mapScoreSpr.setFrame(mapScoreNum[i]);
				mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32+j*16);
				mapScoreSpr.paint(g);
			}
		}
	}

	private Sprite warnCardSpr;// 警告標籤
	private Sprite goldSecondSpr;// 金鴨增長時間

	private Sprite restartGameSpr;// 重新開始

/**
 * Draws the ten cells of the current page. mapLvSpr and mapQSpr are shared, so each cell first
 * sets which one is visible and then paints both. Sprite.paint() draws nothing for a hidden
 * sprite, so only the chosen one appears.
 */
private void mapSprAct(){
	// each map page shows ten stages: page 0 -> 1..10, page 1 -> 11..20, page 2 -> 21..30
	int first;
	if(pageNum==0){
		first=1;
	}else if(pageNum==1){
		first=11;
	}else if(pageNum==2){
		first=21;
	}else{
		// A pageNum outside 0 to 2 draws no cells; pointerWork() keeps it inside that range.
		return;
	}
	// Cell indices are stage numbers and also index mapSprXY, mapArr and mapScore.
	for(int i=first;i<first+10;i++){
		// Locked: dark background, with neither the rating nor the question mark shown.
		if(mapArr[i]==-1){
			mapLvSpr.setVisible(false);
			mapQSpr.setVisible(false);
			mapLvBackSpr.setFrame(1);
		}else{
			// A rating of 0 to 3 shows the rating frame; status 4 shows the question mark instead.
			if(mapArr[i]!=4){
				mapQSpr.setVisible(false);
				mapLvSpr.setVisible(true);
				mapLvSpr.setFrame(mapArr[i]);
			}else{
				mapLvSpr.setVisible(false);
				mapQSpr.setVisible(true);
				mapQSpr.setFrame(0);
			}
			mapLvBackSpr.setFrame(0);
		}
		mapLvBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
		mapLvBackSpr.paint(g);
		// Locked stages show no score. Open ones show mapScore even when it is 0, drawn as the
		// single digit 0.
		if(mapArr[i]!=-1){
			mapScoreSprAct(mapScore[i], i);
		}
		mapLvSpr.setPosition(mapSprXY[i][0]+32, mapSprXY[i][1]+22);
		mapLvSpr.paint(g);
		mapQSpr.setPosition(mapSprXY[i][0]+15, mapSprXY[i][1]+25);
		mapQSpr.paint(g);
		// Locked cells use the dark number sheets and open ones the light sheets.
		if(mapArr[i]==-1){
			mapMarkSprPaint2(i);
		}else{
			mapMarkSprPaint(i);
		}
	}
}

/**
 * The range checks give the group frame (x-1)/5, and the digit frame is x minus five times that;
 * stage 13 gives group frame 2 and digit 3. Each group has its own vertical offset for the group
 * mark. An x outside 1 to 30 draws nothing.
 */
private void mapMarkSprPaint(int x){
	int markF, markY;
	if(x>=1&&x<=5){
		markF=0;
		markY=31;
	}else if(x>=6&&x<=10){
		markF=1;
		markY=32;
	}else if(x>=11&&x<=15){
		markF=2;
		markY=30;
	}else if(x>=16&&x<=20){
		markF=3;
		markY=30;
	}else if(x>=21&&x<=25){
		markF=4;
		markY=30;
	}else if(x>=26&&x<=30){
		markF=5;
		markY=30;
	}else{
		return;
	}
	mapMarkLFSpr.setFrame(markF);
	mapMarkLFSpr.setPosition(mapSprXY[x][0]+95, mapSprXY[x][1]+markY);
	mapMarkLFSpr.paint(g);
	// stage number inside its group of five (1..5)
	mapMarkLASpr.setFrame(x-markF*5);
	mapMarkLASpr.setPosition(mapSprXY[x][0]+93, mapSprXY[x][1]+65);
	mapMarkLASpr.paint(g);
}

/**
 * Locked-cell counterpart of mapMarkSprPaint(): the same frame arithmetic on the dark sheets. Only
 * the group-mark offset for stages 21 to 30 differs, 33 instead of 30.
 */
private void mapMarkSprPaint2(int x){
	int markF, markY;
	if(x>=1&&x<=5){
		markF=0;
		markY=31;
	}else if(x>=6&&x<=10){
		markF=1;
		markY=32;
	}else if(x>=11&&x<=15){
		markF=2;
		markY=30;
	}else if(x>=16&&x<=20){
		markF=3;
		markY=30;
	}else if(x>=21&&x<=25){
		markF=4;
		markY=33;
	}else if(x>=26&&x<=30){
		markF=5;
		markY=33;
	}else{
		return;
	}
	mapMarkDFSpr.setFrame(markF);
	mapMarkDFSpr.setPosition(mapSprXY[x][0]+95, mapSprXY[x][1]+markY);
	mapMarkDFSpr.paint(g);
	// stage number inside its group of five (1..5)
	mapMarkDASpr.setFrame(x-markF*5);
	mapMarkDASpr.setPosition(mapSprXY[x][0]+93, mapSprXY[x][1]+65);
	mapMarkDASpr.paint(g);
}

/**
 * Draws goldSecond as digits running down the screen near x = bgX+272. With its value of 10 the
 * middle branch runs: the plus sign at bgY+362, then 1 and 0 at bgY+395 and bgY+428. All three
 * shift right 2 px per tick of goldSecondRisingTime, up to 38 px at tick 19.
 */
private void goldSecondSprAct(){
	goldSecondNum[0] = goldSecond/100;
	goldSecondNum[1] = goldSecond%100/10;
	goldSecondNum[2] = goldSecond%100%10;
	if(goldSecond<10){
		goldSecondSpr.setFrame(goldSecondNum[2]);
		goldSecondSpr.setPosition(bgX+150+122, bgY+572-210);
		goldSecondSpr.paint(g);
		
	}else if(goldSecond<100){
		goldSecondPlusSpr.setPosition(bgX+150+122+goldSecondRisingTime*2, bgY+572-210);
		goldSecondPlusSpr.paint(g);
		goldSecondSpr.setFrame(goldSecondNum[1]);
		goldSecondSpr.setPosition(bgX+150+122+goldSecondRisingTime*2, bgY+605-210);
		goldSecondSpr.paint(g);
		goldSecondSpr.setFrame(goldSecondNum[2]);
		goldSecondSpr.setPosition(bgX+150+122+goldSecondRisingTime*2, bgY+638-210);
		goldSecondSpr.paint(g);
		
	}else if(goldSecond<1000){
		goldSecondSpr.setFrame(goldSecondNum[0]);
		goldSecondSpr.setPosition(bgX+150-15, bgY+402-212);
		goldSecondSpr.paint(g);
		goldSecondSpr.setFrame(goldSecondNum[1]);
		goldSecondSpr.setPosition(bgX+150-15, bgY+433-212);
		goldSecondSpr.paint(g);
		goldSecondSpr.setFrame(goldSecondNum[2]);
		goldSecondSpr.setPosition(bgX+150-15, bgY+464-212);
		goldSecondSpr.paint(g);
	}
}

/**
 * Hides goldDuckAppearSpr after 25 flow-2 updates. special_close() zeroes the counter and shows
 * the sprite when play begins; after that the counter keeps wrapping with the sprite already
 * hidden.
 */
private void goldDuckAppearSprAct(){
	goldDuckAppearTime++;
	if(goldDuckAppearTime>=25){
		goldDuckAppearTime=0;
		goldDuckAppearSpr.setVisible(false);
	}
}

private void goldSecondSprLoad(){
	try {
		Image loadi=Image.createImage("/images/second.png");
		goldSecondSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight()/10);
		
	}catch(IOException e){

	}
}
private void goldSecondPlusSprLoad(){
	try {
		Image loadi=Image.createImage("/images/plus.png");
		goldSecondPlusSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
		
	}catch(IOException e){

	}
}
private void goldDuckAppearSprLoad(){
	try{
		Image loadi=Image.createImage("/images/goldduck.png");
		goldDuckAppearSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
	}catch(IOException e){
		
	}
	
	// Centred in the 480 by 800 area.
	goldDuckAppearSpr.setPosition((480-goldDuckAppearSpr.getWidth())/2,(800-goldDuckAppearSpr.getHeight())/2);
	goldDuckAppearSpr.setVisible(false);
}

private void bonusSecondSprLoad(){
	try {
		Image loadi=Image.createImage("/images/passnumber.png");
		bonusSecondSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight()/10);
		
	}catch(IOException e){

	}
}
/**
 * Counts bonusSecond down by one per call, then draws it as up to three digits down the centre, 31
 * px apart from bgY+290. It returns true only when the count is 0 or the tally was skipped
 * (isPassON), which also zeroes it. The countdown is only visual: special_close() already added
 * bonusSecond*150 to passMoneytemp.
 */
private boolean bonusSecondSprPaint(){
	boolean tempa = false;
	if(bonusSecond>0){
		bonusSecond--;
		tempa = false;
	}
	else if(bonusSecond==0){
		tempa = true;	
	}
	if(isPassON){
		bonusSecond=0;
		tempa=true;
	}
	
	bonusSecondNum[0] = bonusSecond/100;
	bonusSecondNum[1] = bonusSecond%100/10;
	bonusSecondNum[2] = bonusSecond%100%10;
	
	if(bonusSecond<10){
		bonusSecondSpr.setFrame(bonusSecondNum[2]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-623);
		bonusSecondSpr.paint(g);
		
	}else if(bonusSecond<100){
		bonusSecondSpr.setFrame(bonusSecondNum[1]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-623);
		bonusSecondSpr.paint(g);
		bonusSecondSpr.setFrame(bonusSecondNum[2]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-592);
		bonusSecondSpr.paint(g);
		
	}else if(bonusSecond<1000){
		bonusSecondSpr.setFrame(bonusSecondNum[0]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-623);
		bonusSecondSpr.paint(g);
		bonusSecondSpr.setFrame(bonusSecondNum[1]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-592);
		bonusSecondSpr.paint(g);
		bonusSecondSpr.setFrame(bonusSecondNum[2]);
		bonusSecondSpr.setPosition((480-bonusSecondSpr.getWidth())/2,bgY+913-561);
		bonusSecondSpr.paint(g);
	}
	return tempa;
}

private void targetDuckSprLoad(){
	try {
		Image loadi=Image.createImage("/images/passnum.png");
		targetDuckSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
		
	}catch(IOException e){

	}
}
/**
 * One icon per crossing required at stage start, in a column at x 430 from bgY+670, 42 px apart.
 */
private void targetDuckSprAct(){
	for(int m=0;m<stagePassAcrosstemp;m++){
		targetDuckSpr.setPosition(430, bgY+577+93+m*42);
		targetDuckSpr.paint(g);
	}
}

private void targetCircleSprLoad(){
	try {
		Image loadi=Image.createImage("/images/circle.png");
		targetCircleSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
		
	}catch(IOException e){

	}
}
/**
 * One circle per crossing already made, stagePassAcrosstemp minus stagePassAcross. With 5 required
 * and 2 left it draws three circles at y 674, 716 and 758. These y values do not add bgY, unlike
 * the icons.
 */
private void targetCircleSprAct(){
	for(int m=stagePassAcrosstemp,n=0;m>stagePassAcross;m--,n++){
		targetCircleSpr.setPosition(430, n*42+674);
		targetCircleSpr.paint(g);
	}
}

private void restartGameSprLoad(){
	try{
		Image loadi=Image.createImage("/images/note_continue.png");
		// Two frames side by side; restartGameSprAct() alternates between them.
		restartGameSpr=new Sprite(loadi,loadi.getWidth()/2,loadi.getHeight());
	}catch(IOException e){
		
	}
	restartGameSpr.setPosition((480-restartGameSpr.getWidth())/2,(800-restartGameSpr.getHeight())/2);
}
/**
 * Frame 1 while GF13Time is 0 to 4, frame 0 while it is 5 to 17.
 */
private void restartGameSprAct(){
	if(GF13Time>=5){
		restartGameSpr.setFrame(0);
	}else{
		restartGameSpr.setFrame(1);
	}
}

private void warnCardSprLoad(){
	try{
		Image loadi=Image.createImage("/images/warncard.png");
		warnCardSpr=new Sprite(loadi);
	}catch(IOException e){
		
	}
	warnCardSpr.setPosition(bgX+6, bgY+700);
}


private void finialWordSprLoad(){
	try{
		Image loadi=Image.createImage("/images/completepicword.png");
		finialWordSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
	}catch(IOException e){
		
	}
	// Starts 1827 px left of the origin; finialWordSprAct() moves it 2 px per flow-10 frame.
	// special_close() restores this start before each switch to flow 10.
	finialWordSpr.setPosition(bgX-1827, bgY+334);
}
private void finialWordSprAct(){
	finialWordSpr.move(2, 0);
}

private void finialCompletePicSprLoad(){
	try{
		Image loadi=Image.createImage("/images/completepic2.png");
		finialCompletePicSpr=new Sprite(loadi);
	}catch(IOException e){
		
	}
	finialCompletePicSpr.setPosition(bgX, bgY);
}
private void completeWordSprLoad(){
	try{
		Image loadi=Image.createImage("/images/completepicword2.png");
		completeWordSpr=new Sprite(loadi);
	}catch(IOException e){
		
	}
	// Starts 244 px left of the origin; completeWordSprAct() moves it 4 px per flow-11 frame.
	// dataLoad() recreates it at this start for every stage.
	completeWordSpr.setPosition(bgX-244, bgY+334);
}
private void completeWordSprAct(){
	completeWordSpr.move(4, 0);
}

 /**
  * Rebuilds everything a stage shows. Loaders read fields the caller must set first: timeSprLoad()
  * reads stageTime, gameBackSprLoad() reads gameBackPicName, and roadVLoad() and man2Load() read
  * SD[stage]. Roads and followers are appended to roadV and manV, so every caller clears both
  * vectors beforehand. Every sprite is recreated, which also resets the positions, frames and
  * visibility left from the previous stage.
  */
 private void dataLoad(int stage){
	 hintBackSprLoad();
	 hintStageTimeSprLoad();
	 hintGameStartSprLoad();
	 hintPassAcrossSprLoad();
	 hintStageNumFSprLoad();
	 hintStageNumASprLoad();
	 roadVLoad(stage);
	 man2Load(stage);
	 gameBackSprLoad();
	 normalSecondImgLoad();
	 redSecondImgLoad();
	 timeSprLoad();
	 stageLvSprLoad();
	 stageLvFSprLoad();
	 stageLvASprLoad();
	 stagePassAcrSprLoad();
	 playerMoneySprLoad();
	 comboNumSprLoad();
	 combeSprLoad();
	 // talkSpr must exist before special_close() sets its visibility, right after dataLoad()
	 // returns.
	 talkImageArrLoad();
	 secondWordSprLoad();
	 warnCardSprLoad();
	 targetDuckSprLoad();
	 targetCircleSprLoad();
	 comboScoreSprLoad();
	 comboScorePlusSprLoad();
	 hittenScoreSprLoad();
	 hittenDisSprLoad();
	 goldSecondSprLoad();
	 goldSecondPlusSprLoad();
	 goldDuckAppearSprLoad();
	 successSprLoad();
	 passBackSprLoad();
	 passLvFSprLoad();
	 passLvASprLoad();
	 passMoneySprLoad();
	 stageMoneySprLoad();
	 passAcrossSprLoad();
	 passTimeSprLoad();
	 passEvaSprLoad();
	 comboTotalSprLoad();
	 bonusSecondSprLoad();
	 backMapSprLoad();
	 nextStageSprLoad();
	 restartSprLoad();
	 menuSprLoad();
	 menuKeySprLoad();
	 failSprLoad();
	 playAgainSprLoad();
	 yesSprLoad();
	 noSprLoad();
	 talkPlaySprLoad();
	 talkWelcomeSprLoad();
	 talkLightSprLoad();
	 talkArrowSprLoad();
	 talkInfiniteTimeSprLoad();
	 talkInfiniteTimeSpr2Load();
	 completePicSprLoad();
	 completeWordSprLoad();
	 finialCompletePicSprLoad();
	 finialWordSprLoad();
	 testAreaSprLoad();
	 testAreaSpr2Load();
	 testSpeedUpSprLoad();
	 testSpeedDownSprLoad();
}

    private void completePicSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/completepic1.png");
            completePicSpr = new Sprite(temp_img);
        } catch (IOException e) {
        }
        completePicSpr.setPosition(bgX, bgY);
    }

    /**
     * Same image as talkInfiniteTimeSpr, placed in the side panel at x 430, where the timer digits
     * go on other stages. gamePaint() repositions it before most draws.
     */
    private void talkInfiniteTimeSpr2Load() {
        try {
            Image temp_img = Image
                    .createImage("/images/testtalk/infinite.png");
            talkInfiniteTimeSpr2 = new Sprite(temp_img,
                    temp_img.getWidth(), temp_img.getHeight());
        } catch (IOException e) {
        }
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
     * Runs once per flow-2 update while one crossing remains; the counter is raised first. The
     * light is on for ticks 1 to 15, 21 to 36 and 42 to 57 and off in between. The arrow shows for
     * ticks 58 to 62 and is hidden from 63 on. special_close() zeroes the counter at every stage
     * start, so the sequence plays once per stage.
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
     * Fail picture for the first 35 ticks of flow 7; after that the again prompt and the yes and
     * no buttons show.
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
            // Two frames stacked vertically. yesandnoSprAct() gives the selected button frame 0
            // and the other frame 1.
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
     * Shows both buttons once GF7AutoMove is set. With GF7SelIndex 0, yes shows frame 0 and no
     * shows frame 1; with 1 it is the reverse.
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

    private void playAgainSprAct() {
        if (GF7AutoMove) {
            playAgainSpr.setVisible(true);
        } else {
            playAgainSpr.setVisible(false);
        }
    }

    /**
     * menukey.png holds eight frames, four per row. Button i starts on frame i, and frame i+4 is
     * its alternate: pointerWork() uses 4 and 5 when keys 0 and 1 are tapped, 6 for sound off and
     * 7 for the resume key. The buttons sit 74 px apart from bgX+60.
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

    /**
     * Side-panel picture drawn over play. In flow 2, pointerWork() treats a tap inside its bounds
     * as opening the pause menu.
     */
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

    private boolean comboTotalSprAct() {
        boolean tempa = false;
        if (comboTotaltemp < comboTotal) {
            comboTotaltemp++;
            tempa = false;
        } else if (comboTotaltemp >= comboTotal) {
            comboTotaltemp = comboTotal;
            tempa = true;
        }
        comboTotalNum[0] = comboTotal / 100;
        comboTotalNum[1] = (comboTotal % 100) / 10;
        comboTotalNum[2] = (comboTotal % 100) % 10;

        if (comboTotal < 10) {
            comboTotalSpr.setFrame(comboTotalNum[2]);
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
     * Same split as the map marks: the range picks the group frame, and the digit frame is the
     * place within the group. It is computed as x % first + 1, so 7 % 6 + 1 = 2 and 13 % 11 + 1 =
     * 3; stages 1 to 5 use x directly. The digit is positioned using hintStageNumFSpr's size. An x
     * outside 1 to 30 draws nothing.
     */
    private void hintStageNumFandASprAct(int x) {
        if (x >= 1 && x <= 5) {
            hintStageNumFSpr.setFrame(0);
            hintStageNumFSpr.setPosition(
                    (480 - hintStageNumFSpr.getWidth()) / 2 + 70,
                    (800 - hintStageNumFSpr.getHeight()) / 2 - 20);
            hintStageNumFSpr.paint(g);

            hintStageNumASpr.setFrame(x);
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

    private void restartSprLoad() {
        try {
            Image temp_img = Image.createImage("/images/afterpass.png");
            // afterpass.png is a 3 by 2 sheet. Restart, next and back rest on frames 0, 1 and 2;
            // when tapped, pointerWork() shows 3, 4 and 5, the frame directly below each.
            restartSpr = new Sprite(temp_img, temp_img.getWidth() / 3,
                    temp_img.getHeight() / 2);
        } catch (IOException e) {
        }
        restartSpr.setFrame(0);
        restartSpr.setPosition(restartSprX, restartSprY);
    }

    /**
     * Moves the button back and forth between x 150 and 170: 1 px per step going left, 2 px going
     * right. From bgX+160 with bgX 0 and the flag false, it steps left to 150, then right by twos
     * to 170, and repeats.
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
     * Same range as restartSpr, but 2 px per step in both directions.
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
     * Same range with 1 px steps; here a true flag means moving left.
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
     * For the first 15 calls it shows a random rating frame from RM.nextInt(4). After that, or at
     * once if a tap already set isPassON, it shows passEva. Setting isPassON here snaps the other
     * tally counters to their final values and lets the next flow-5 tap set GF5NextStage.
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
     * Raises passTimetemp by 5 per call toward passTime and draws up to three digits down the
     * centre from bgY+548. For passTime 60 the value goes 0, 5, ..., 60, and true is returned on
     * the call after it reaches 60.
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
        if (isPassON) {
            passTimetemp = passTime;
            tempa = true;
        }
        passTimeNum[0] = passTimetemp / 100;
        passTimeNum[1] = (passTimetemp % 100) / 10;
        passTimeNum[2] = (passTimetemp % 100) % 10;

        if (passTimetemp < 10) {
            passTimeSpr.setFrame(passTimeNum[2]);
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
     * Raises passAcrosstemp by 1 per call and draws it as a single digit frame, so it covers
     * values 0 to 9.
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

	//分數板 圖形
	private Sprite stageMoneySpr;
	//過關股數 分數值
	private int stageMoney;
	//過關股數 分數緩衝值
	private int stageMoneytemp;
	//分數陣列
	private int [] stageMoneyNum = new int[8];
	//層數板 圖形
	private Sprite passLvFSpr;
	//過關面板
	private Sprite passBackSpr;

	//過關秀幕
	private Sprite hintPassAcrossSpr;
	//遊戲開始秀幕
	private Sprite hintGameStartSpr;
	//擊中值
	private Sprite hittenScoreSpr;
	//圖形陣列
	private int [] hintStageTimeArr = new int[3];
	//圖形
	private Sprite hintStageTimeSpr;

	//提示背影
	private Sprite hintBackSpr;
	//對話X座標
	private int talkSprX;
	//combo 分數圖形
	private Sprite comboScoreSpr;

	Graphics g;

	//分數板
	private void passMoneySprLoad(){
		try {
			//初始化 分數板
			Image temp_img = Image.createImage("/images/passnumber.png");
			passMoneySpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}
	}

	/**
	 * Counts passMoney up by 150 per call toward passMoneytemp and draws it as up to eight digits
	 * down the centre, 38 px apart. For 2450 the buffer is {0,0,0,0,2,4,5,0}, and the < 10000
	 * branch draws indices 4 to 7. Returns true once the target is reached or isPassON forces it.
	 */
	private boolean passMoneySprPaint(){

		boolean tempa = false;

		if(passMoney < passMoneytemp){
			passMoney+=150;
			tempa = false;
		}else if(passMoney >= passMoneytemp){
			passMoney = passMoneytemp;
			tempa = true;
		}

		if(isPassON){
			passMoney = passMoneytemp;
			tempa = true;
		}

		passMoneyNum[0] = (passMoney / 10000000);
		passMoneyNum[1] = (passMoney%10000000) / 1000000;
		passMoneyNum[2] = (passMoney%10000000%1000000) / 100000;
		passMoneyNum[3] = (passMoney%10000000%1000000%100000) / 10000;
		passMoneyNum[4] = (passMoney%10000000%1000000%100000%10000) / 1000;
		passMoneyNum[5] = (passMoney%10000000%1000000%100000%10000%1000) / 100;
		passMoneyNum[6] = (passMoney%10000000%1000000%100000%10000%1000%100) / 10;
		passMoneyNum[7] = (passMoney%10000000%1000000%100000%10000%1000%100)%10;

		if(passMoney < 10){ 

			passMoneySpr.setFrame(passMoneyNum[7]);
			passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50);	  
			passMoneySpr.paint(g);
		}else if(passMoney < 100){

			for(int i = 6, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else if(passMoney < 1000){

			for(int i = 5, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else if(passMoney < 10000){
			for(int i = 4, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else if(passMoney < 100000){
			for(int i = 3, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else if(passMoney < 1000000){
			for(int i = 2, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else if(passMoney < 10000000){
			for(int i = 1, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}else{    
			for(int i = 0, j = 0; i<=7 ;i++, j++){

				passMoneySpr.setFrame(passMoneyNum[i]);
				passMoneySpr.setPosition((480-passMoneySpr.getWidth())/2,(800-passMoneySpr.getHeight())/2 + 50 + j*38);	  
				passMoneySpr.paint(g);
			}
		}
		return tempa;      
	}

	//股數板
	private void stageMoneySprLoad(){
		try {
			//初始化 分數板
			Image temp_img = Image.createImage("/images/passnumber.png");
			stageMoneySpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}    
	}

	private boolean stageMoneySprPaint(){

		boolean tempa = false;

		if(stageMoneytemp < stageMoney){
			stageMoneytemp+=200;
			tempa = false;
		}else if(stageMoneytemp >= stageMoney){
			stageMoneytemp = stageMoney;
			tempa = true;
		}
		if(isPassON){
			stageMoneytemp = stageMoney;
			tempa = true;
		}

		stageMoneyNum[0] = (stageMoneytemp / 10000000);
		stageMoneyNum[1] = (stageMoneytemp%10000000) / 1000000;
		stageMoneyNum[2] = (stageMoneytemp%10000000%1000000) / 100000;
		stageMoneyNum[3] = (stageMoneytemp%10000000%1000000%100000) / 10000;
		stageMoneyNum[4] = (stageMoneytemp%10000000%1000000%100000%10000) / 1000;
		stageMoneyNum[5] = (stageMoneytemp%10000000%1000000%100000%10000%1000) / 100;
		stageMoneyNum[6] = (stageMoneytemp%10000000%1000000%100000%10000%1000%100) / 10;
		stageMoneyNum[7] = (stageMoneytemp%10000000%1000000%100000%10000%1000%100)%10;

		if(stageMoneytemp < 10){ 

			stageMoneySpr.setFrame(stageMoneyNum[7]);
			stageMoneySpr.setPosition(bgX+135,bgY+352);	  
			stageMoneySpr.paint(g);
		}else if(stageMoneytemp < 100){

			for(int i = 6, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else if(stageMoneytemp < 1000){

			for(int i = 5, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else if(stageMoneytemp < 10000){
			for(int i = 4, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else if(stageMoneytemp < 100000){
			for(int i = 3, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else if(stageMoneytemp < 1000000){
			for(int i = 2, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else if(stageMoneytemp < 10000000){
			for(int i = 1, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}else{    
			for(int i = 0, j = 0; i<=7 ;i++, j++){

				stageMoneySpr.setFrame(stageMoneyNum[i]);
				stageMoneySpr.setPosition(bgX+135,bgY+352 + j*38);	  
				stageMoneySpr.paint(g);
			}
		}
		return tempa;      
	}

	//層數板上面
	private void passLvFSprLoad(){
		try {
			Image temp_img = Image.createImage("/images/stagenumf.png");
			passLvFSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/6);
		} catch (IOException err) {

		}   
	}
	//層數版下面
	private void passLvASprLoad(){
		try {
			Image temp_img = Image.createImage("/images/second.png");
			passLvASpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);
		} catch (IOException err) {

		}      
	}
	/**
	 * Same frame arithmetic as hintStageNumFandASprAct(), placed on the tally panel; the digit
	 * uses the second.png sheet.
	 */
	private void passLvFandASprAct(int x){

		if(x>=1 && x<=5){

			passLvFSpr.setFrame(0);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame(x);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g);     

		}else  if(x>=6 && x<=10){

			passLvFSpr.setFrame(1);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame((x)%6 + 1);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g); 

		}else  if(x>=11 && x<=15){

			passLvFSpr.setFrame(2);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame((x)%11 + 1);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g); 
		}else  if(x>=16 && x<=20){

			passLvFSpr.setFrame(3);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame((x)%16 + 1);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g); 
		}else  if(x>=21 && x<=25){

			passLvFSpr.setFrame(4);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame((x)%21 + 1);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g); 
		}else  if(x>=26 && x<=30){

			passLvFSpr.setFrame(5);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame((x)%26 + 1);
			passLvASpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 260);	
			passLvASpr.paint(g); 
		}
	}

	private void passBackSprLoad(){
		try {
			//遊戲過關
			Image temp_img = Image.createImage("/images/passback.png");
			passBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());

		} catch (IOException ex) {
		}

		passBackSpr.setPosition((480-passBackSpr.getWidth())/2,(800-passBackSpr.getHeight())/2);

	}
	private void successSprLoad(){

		try {
			Image temp_img = Image.createImage("/images/gamecomplete.png");
			successSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());
		} catch (IOException ex) {
		}  
		successSpr.setVisible(false);
		successSpr.setPosition((480-successSpr.getWidth())/2,(800-successSpr.getHeight())/2);
	}

	/**
	 * The success picture is visible while GF4Time is below 15, the same tick at which data()
	 * raises GF4NextStage.
	 */
	private void successSprAct(){
		if(GF4Time >= 15){
			successSpr.setVisible(false);
		}else{
			successSpr.setVisible(true);
		}
	}

	//過關秀幕次數
	private void hintPassAcrossSprLoad(){

		try {
			//過關顯示
			Image temp_img = Image.createImage("/images/passnum.png");
			hintPassAcrossSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());

		} catch (IOException ex) {
		}   
	}

	/**
	 * One icon per required crossing on the intro hint box, 44 px apart.
	 */
	private void hintPassAcrossSprAct(){
		for(int i = 0; i < hintPassAcrossNum;i++){
			hintPassAcrossSpr.setPosition((480-hintPassAcrossSpr.getWidth())/2-10,(800-hintPassAcrossSpr.getHeight())/2+ 10+(i*44));  
			hintPassAcrossSpr.paint(g);
		}
	}

	//hint 遊戲開始
	private void hintGameStartSprLoad(){

		try {
			//遊戲開始
			Image temp_img = Image.createImage("/images/hintgamestart.png");
			hintGameStartSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());

		} catch (IOException ex) {
		}
		hintGameStartSpr.setVisible(false);
		hintGameStartSpr.setPosition((480-hintGameStartSpr.getWidth())/2,(800-hintGameStartSpr.getHeight())/2);    
	}

	/**
	 * Visible while GF3Time is below 15; GF3Time reaches 15 on the same tick that raises
	 * GF3NextStage.
	 */
	private void hintGameStartSprAct(){

		if(GF3Time >= 15){
			hintGameStartSpr.setVisible(false);
		}else{
			hintGameStartSpr.setVisible(true);
		}
	}

	private void hintStageTimeSprLoad(){
		try {
			Image temp_img = Image.createImage("/images/second.png");
			hintStageTimeSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);
		} catch (IOException err) {
		}        
	}

	/**
	 * Draws up to three digits of hintStageTime down the hint box at bgY+400, +440 and +470; 120
	 * draws 1, 2 and 0.
	 */
	private void hintStageTimeSprAct(){
		hintStageTimeArr[0] = (hintStageTime / 100);
		hintStageTimeArr[1] = (hintStageTime%100) / 10;
		hintStageTimeArr[2] = (hintStageTime%100)%10;

		if(hintStageTime < 10){ 
			hintStageTimeSpr.setFrame(hintStageTimeArr[2]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+400);	  
			hintStageTimeSpr.paint(g);
		}else if(hintStageTime < 100){
			hintStageTimeSpr.setFrame(hintStageTimeArr[1]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+400);	  
			hintStageTimeSpr.paint(g);

			hintStageTimeSpr.setFrame(hintStageTimeArr[2]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+440);	  
			hintStageTimeSpr.paint(g);
		}else if(hintStageTime < 1000){
			hintStageTimeSpr.setFrame(hintStageTimeArr[0]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+400);	  
			hintStageTimeSpr.paint(g);

			hintStageTimeSpr.setFrame(hintStageTimeArr[1]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+440);	  
			hintStageTimeSpr.paint(g);

			hintStageTimeSpr.setFrame(hintStageTimeArr[2]);
			hintStageTimeSpr.setPosition(bgX+110,bgY+470);	  
			hintStageTimeSpr.paint(g);
		}

	}

	//hint 背影
	private void hintBackSprLoad(){

		try {
			Image temp_img = Image.createImage("/images/hintback.png");
			hintBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight());

		} catch (IOException ex) {
		}  
		hintBackSpr.setPosition((480-hintBackSpr.getWidth())/2,(800-hintBackSpr.getHeight())/2);
	}

	//hint 對話
	private void talkImageArrLoad(){
		try {
			//對話圖
			Image temp_img = Image.createImage("/images/testtalk/talk.png");
			// Six frames side by side; talkSprAct() picks one from talkSprIndex 0 to 5.
			talkSpr = new Sprite(temp_img, temp_img.getWidth()/6 ,temp_img.getHeight());

		} catch (IOException ex) {
		}
		// Placed from talkSprX, which Screen240() sets, so Screen240() must already have run.
		talkSpr.setPosition(talkSprX+50, (800-talkSpr.getHeight())/2);      
	}

	private void talkSprAct(){
		talkSpr.setFrame(talkSprIndex);
	}


	//combo 影格符號
	private void comboNumSprLoad(){

		try {
			Image temp_img = Image.createImage("/images/combo_number.png");
			comboNumSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}   
	}

	//combo score sprite
	private void comboScoreSprLoad(){
		try {
			Image temp_img = Image.createImage("/images/combo_number.png");
			comboScoreSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}
		comboScoreSpr.setVisible(false);    
	}


	/**Loading**/
	private void hittenDisSprLoad(){

		try{
			Image tempImg = Image.createImage("/images/dis.png");
			hittenDisSpr = new Sprite(tempImg,tempImg.getWidth(), tempImg.getHeight());

		}catch(IOException e){}      
	}

	private void hittenScoreSprLoad(){

		try {
			Image temp_img = Image.createImage("/images/disnumber.png");
			hittenScoreSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}       
	}

	/**
	 * Moving frames since the last combo award. data() gives the award when it becomes 1 and
	 * resets it at 9; comboScorePaint() also uses it to pick row offsets.
	 */
	private int comboTime;// 0,1,2,3,4,5,6,7

	/**
	 * Must be assigned before either paint method below runs, since every call dereferences it.
	 */
	Man2 man2;

	/**
	 * Draws the hit penalty beside the leader. hittenScore is always 500, so the three-digit
	 * branch runs: hittenDisSpr, then the digits 5, 0 and 0 stacked 42 px apart, all moving 3 px
	 * right per call through hittenRiseNum. man2 must be loaded.
	 */
	private void hittenScoreSprPaint() {
		hittenRiseNum++;
		hittenScoreNum[0] = hittenScore / 1000;
		hittenScoreNum[1] = (hittenScore % 1000) / 100;
		hittenScoreNum[2] = ((hittenScore % 1000) % 100) / 10;
		hittenScoreNum[3] = ((hittenScore % 1000) % 100) % 10;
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
			hittenDisSpr.setPosition(man2.manGetX() + 80 + hittenRiseNum * 3, man2.manGetY() - 25);
			hittenDisSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[1]);
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[2]);
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42 + 42);
			hittenScoreSpr.paint(g);
			hittenScoreSpr.setFrame(hittenScoreNum[3]);
			hittenScoreSpr.setPosition(man2.manGetX() + 65 + hittenRiseNum * 3, man2.manGetY() - 25 + 42 + 42 + 42);
			hittenScoreSpr.paint(g);
		} else if (hittenScore < 10000) {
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

	private void comboScorePlusSprLoad() {
		try {
			Image tempImg = Image.createImage("/images/plus.png");
			comboScorePlusSpr = new Sprite(tempImg, tempImg.getWidth(), tempImg.getHeight());
		} catch (IOException e) {
		}
		comboScorePlusSpr.setVisible(false);
	}

	/**
	 * Draws a plus sign and the hundreds, tens and ones digits of comboScore, stacked 42 px apart
	 * beside the leader. comboTime picks small x offsets per row, so the popup shifts from frame
	 * to frame. For 250 at comboTime 5 to 7 a second copy is drawn 20 px further left. Values
	 * other than 100 and 250 draw nothing.
	 */
	private void comboScorePaint() {
		comboScoreNum[0] = comboScore / 1000;
		comboScoreNum[1] = (comboScore % 1000) / 100;
		comboScoreNum[2] = ((comboScore % 1000) % 100) / 10;
		comboScoreNum[3] = ((comboScore % 1000) % 100) % 10;
		if (comboScore < 1000) {
			if (comboScore == 100) {
				if (comboTime == 0) {
					comboScorePlusSpr.setPosition(man2.manGetX() + 40 + 5, man2.manGetY() - 25);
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

	/**
	 * Shared random source for car types, blank-car slots, car wobble, follower types and the
	 * rating roll.
	 */
	Random RM = new Random(); // 亂數用“工廠”類別

	/** 與車輛及Man2類相關 begin */
	private int stageLv; // 關卡等級暨關卡編號.

	/**
	 * Seconds left. timeCount() lowers it once every countTime frames, and data() treats 0 or less
	 * as failure. A type 2 follower's crossing adds 10.
	 */
	private int stageTime; // 一關的時間(單位為秒)

	public Vector roadV = new Vector(); // 此遊戲每關的各個Road物件的集合

	/** 與車輛及Man2類相關 end */

	/** 與遊戲主畫面圖像, 影像相關 begin */

	// 下面是遊戲主畫面背景相關的變數.
	private int bgX; // 遊戲主畫面的虛擬世界最左上角的X坐標.

	private int bgY; // 遊戲主畫面的虛擬世界最左上角的Y坐標.

	private Sprite gameBackSpr; // 遊戲主介面背景底圖Sprite

	// 下面是二(一)區紅綠燈號誌Sprite物件暨相關變數.
	private int testAreaSprX;

	private Sprite testAreaSpr; // 二(一)區紅綠燈Sprite物件

	// 下面是二(二)區行人紅綠燈號誌Sprite物件暨相關變數.
	private int testwalkSpr2X;

	private Sprite testwalkSpr2; // 二(二)區行人紅綠燈Sprite物件

	// 下面是加速區暨減速區的變數.
	private int testSpeedUpSprX;

	private Sprite testSpeedUpSpr; // 加速區Sprite物件

	private Sprite testSpeedDownSpr; // 減速區Sprite物件

	// 下面是秒, 關卡等級, 分數等數字Sprite物件暨相關變數.
	private Sprite[] secondSpr; // 遊戲規範時間

	private Image normalSecondImg; // 一般秒數圖片

	/**
	 * timeSprPaint() switches all three digit sprites to this sheet while stageTime is 9, and back
	 * to the normal sheet at 29.
	 */
	private Image redSecondImg; // 危急秒數圖片

	/**
	 * Blink phase for the last nine seconds, cycling 0 to 10; the ones digit is drawn only while
	 * it is 5 to 10.
	 */
	private int secondSprFlashTime; // 秒數閃爍計數

	private Sprite stageLvASpr; // 關卡等級所對應到的關主圖片

	private Sprite stageLvFSpr; // 關卡等級關主的'F'

	private Sprite stageLvSpr; // 遊戲目前關卡數字

	private int[] stageLvNum = new int[2]; // 遊戲目前關卡數字

	private Sprite playerMoneySpr; // 玩家目前得分

	private int[] playerMoneyNum = new int[8]; // 玩家目前得分

	//combo 符號圖形
	private Sprite comboNumSpr; // 玩家目前連續成功穿越數字

	private int[] comboNum = new int[2]; // 玩家目前連續成功穿越數字

	private Sprite stagePassAcrSpr; // 此關目前成功穿越數字

	private int stagePassAcrSprX; // 此關目前成功穿越數字

	private int stagePassAcrSprY; // 此關目前成功穿越數字

	/**
	 * Frame counter copied from SD at stage start. timeCount() raises it every play frame and
	 * lowers stageTime whenever it is a multiple of countTime, so countTime must not be 0. With
	 * countTime 16 and 60 ms frames, one displayed second lasts about 0.96 s.
	 */
	private int gameTime; // 內部變數, 遊戲迴圈計數.

	/** 與遊戲主畫面圖像, 影像相關 end */

	/** 與遊戲執行時Player資料, 關卡設定等相關成員屬性 begin */

	// 下面是遊戲中關於玩家得分暨連續成功數等變數.
	private int playerMoney; // 玩家分數

	/** 與遊戲執行時Player資料, 關卡設定等相關成員屬性 end */

	/** 與遊戲其他事件物件 begin */
	changeStage cs;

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

	/**
	 * Draws playerMoney as up to eight digits down the side panel at x 430, 40 px apart from
	 * bgY+191. For 1250 the < 10000 branch draws 1, 2, 5 and 0 at bgY+191, 231, 271 and 311.
	 */
	private void playerMoneySprPaint() {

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

		stagePassAcrSpr.setPosition(stagePassAcrSprX, stagePassAcrSprY);
	}

	private void stagePassAcrSprPaint() {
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
	 * Side-panel stage mark at x 420. The frame arithmetic matches hintStageNumFandASprAct(); the
	 * group frame comes from the stagenumff sheet.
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

	/**
	 * Creates three digit sprites for hundreds, tens and ones and sets their frames from
	 * stageTime, so stageTime must already hold the new stage's value. All three share one Image.
	 */
	private void timeSprLoad() {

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

		secondSpr[0].setFrame(stageTime / 100);
		secondSpr[1].setFrame(stageTime % 100 / 10);
		secondSpr[2].setFrame(stageTime % 100 % 10);

		secondSpr[0].setPosition(420, bgY + 472);
		secondSpr[1].setPosition(420, bgY + 513);
		secondSpr[2].setPosition(420, bgY + 551);
	}

	/**
	 * Draws the timer. From 1 to 9 seconds only the ones digit shows, blinking: the flash counter
	 * runs 0 to 10 and the digit is drawn for 5 to 10, six frames out of every eleven. From 10 to
	 * 60 the tens and ones digits show, and at 0 the ones digit shows without blinking.
	 */
	private void timeSprPaint() {

		secondSprFlashTime++;

		if (stageTime >= 1 && stageTime < 10) {

			// The tens and hundreds sprites switch sheets too, but below 10 they are not drawn.
			if (stageTime == 9) {
				for (int i = 0; i < secondSpr.length; i++) {
					secondSpr[i].setImage(redSecondImg, redSecondImg.getWidth(),
							redSecondImg.getHeight() / 10);
				}
			}

			if (secondSprFlashTime > 10) {
				secondSprFlashTime = 0;
			}

			if (secondSprFlashTime >= 5 && secondSprFlashTime <= 10) {
				secondSpr[2].paint(g);
			}

		} else if (stageTime >= 10 && stageTime < 61) {

			// Restores the normal sheet at 29, which comes into play when a type 2 follower's +10
			// lifts the time back out of single digits.
			if (stageTime == 29) {
				for (int i = 0; i < secondSpr.length; i++) {
					secondSpr[i].setImage(normalSecondImg, normalSecondImg
							.getWidth(), normalSecondImg.getHeight() / 10);
				}
			}

			secondSpr[1].paint(g);
			secondSpr[2].paint(g);
		} else if (stageTime == 0 || gameFlow == GF_GAMEFLOW3) {

			secondSpr[2].paint(g);

		}

	}

	private void gameBackSprLoad() {

		try {
			// gameBackPicName comes from SD and must be set before dataLoad(); it is appended to
			// the images folder path.
			Image temp_img = Image.createImage("/images/" + gameBackPicName);
			gameBackSpr = new Sprite(temp_img, temp_img.getWidth(), temp_img
					.getHeight());
		} catch (IOException e) {
		}

		gameBackSpr.setPosition(gameBackSprX, gameBackSprY);
	}

	/**
	 * Lowers stageTime whenever gameTime is a multiple of countTime; with countTime 20 that is
	 * every 20th play frame. Digit frames are refreshed only for values of 0 or more, since data()
	 * switches to flow 7 at 0.
	 */
	private void timeCount() {

		if (gameTime % countTime == 0) {
			stageTime--;
		}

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
		cs = new changeStage(kcp, g);
	}

	/**
	 * Creates the leader (type 0) at the stage's low safe edge and one follower per required
	 * crossing, lined up below it 24 px apart. On stage 1 every follower is type 1. Elsewhere each
	 * has a one-in-five chance of type 2, except the last, which is always type 1. Followers are
	 * appended to manV, so the caller clears it first.
	 */
	private void man2Load(int stage) {
		man2 = new Man2(0);
		System.out.println("man2.getframecount: " + man2.manGetRawFrameCount());
		man2.manSetPosition(SD[stage].safeLowAreaX, bgY + 475);

		int i;

		for (i = 0; i < SD[stage].stagePassAcrossNum; i++) {

			if (stage == 1) {
				if (stage == 1) {
					manV.addElement(new Man2(1));
				}
			} else {
				// RM.nextInt(5) returns 0 to 4, so tempa is 0 one time in five on average.
				int tempa = RM.nextInt(5);

				if (tempa == 0) {
					// Keeps type 2 off the last follower.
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

		for (i = 0; i < SD[stage].stagePassAcrossNum; i++) {
			Man2 man = (Man2) manV.elementAt(i);
			System.out.println("man.getframecount: " + man.manGetRawFrameCount());

			// One pixel right of the leader's start, stacked downward from bgY+499.
			man.manSetPosition(SD[stage].safeLowAreaX + 1, bgY + 499 + i * 24);
		}
	}

	/**
	 * Marks each road whose x span holds the leader. For manWalkDir 0 the test uses half the
	 * leader's width; for 1 it uses a fixed 43 px. gamePaint() runs this first in flow 2, and for
	 * each marked road it redraws the ducks after every car so they appear over the traffic.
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

	/**
	 * Moves by man2MoveDir. 1 moves the leader and the first follower +12 px in x; 2 moves the
	 * leader alone -12 px. 3 and 4 move the leader and every follower by manWalkSpeed in y, whose
	 * sign data() sets from the road direction. 0 moves nothing.
	 */
	private void man2Move() {
		if (man2MoveDir == 1) {
			man2.manMove(12, 0);

			Man2 man = (Man2) manV.firstElement();
			man.manMove(12, 0);

		} else if (man2MoveDir == 2) {
			man2.manMove(-12, 0);
		} else if (man2MoveDir == 3) {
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
	 * One Road per lane listed in SD[stage], each with its own corner, speed, direction and spawn
	 * chance; width, height and car type are shared by the whole stage.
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
		gameFlow = GF_GAMEFLOW1;
	}

	/**
	 * The flow phoneCallDet2() saves when a call signal arrives; the next tap in flow 13 restores
	 * it.
	 */
	private short gameFlowTemp = 0;

	/**
	 * Handles at most one tap per frame. It copies the static touch fields from KeyCodePerformer,
	 * acts for the current flow, then calls kcp.resetPointKey() so the same tap is not seen again.
	 * Most branches count a tap only when pointX and pointY are both non-zero and pressTimeCount
	 * is at least 1000/3/60, which is 5 in integer arithmetic. Taps less than 5 frames apart are
	 * therefore dropped.
	 */
	private void pointerWork() {
		pointX = KeyCodePerformer.pointPX;
		pointY = KeyCodePerformer.pointPY;
		releaseX = KeyCodePerformer.releaseRX;
		releaseY = KeyCodePerformer.releaseRY;
		dragX = KeyCodePerformer.dragDX;
		dragY = KeyCodePerformer.dragDY;

		pressTimeCount++;
		if (pressTimeCount >= 1000)
			pressTimeCount = 0;
		if (gameFlow == GF_GAMEFLOW2) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				// A tap inside menuSpr opens the pause menu (flow 9). The sound key's frame is
				// first set from the current music volume.
				if (pointX > menuSpr.getX() && pointX < (menuSpr.getX() + menuSpr.getWidth())
						&& pointY > menuSpr.getY() && pointY < (menuSpr.getY() + menuSpr.getHeight())
						&& pressTimeCount >= (1000 / 3 / 60)) {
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
					gameFlow = GF_GAMEFLOW9;
					pressTimeCount = 0;
					effectMusic(0);
				} else {
					// Any other tap hides the gold and talk pictures. Unless the leader is down
					// after a hit, it also starts a sideways walk away from the current safe edge.
					if (goldDuckAppearSpr.isVisible())
						goldDuckAppearSpr.setVisible(false);
					if (talkSpr.isVisible())
						talkSpr.setVisible(false);
					if (man2IsHitten == false) {
						closeEffectMusic();
						effectMusic(1);

						if (man2.manWalkDir == 0) {
							// If the leader was being carried by traffic, it is first pulled back
							// inside bgY-5 to bgY+800, and the followers are restacked under it 20
							// px apart.
							if (man2MoveDir == 3) {
								man2.isInRoad = true;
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
							// manWalkDir 0 gives state 0 and moveDir 1; the manWalkDir 1 branch
							// below gives state 1 and moveDir 2.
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
				// Reset even when the tap changed nothing, so any tap starts a new 5-frame window.
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW3) {
			// The first tap on the intro starts its 15-tick countdown in data(); later taps only
			// replay the sound.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF3AutoMove = true;
				effectMusic(0);
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW5) {
			// The first tap during the tally snaps every counter to its final value (isPassON). A
			// tap after that starts the flow-5 exit.
			if (pointX != 0 && pointY != 0 && isPassON && pressTimeCount >= (1000 / 3 / 60)) {
				GF5NextStage = true;
				effectMusic(0);
				pressTimeCount = 0;
			} else if (pointX != 0 && pointY != 0 && isPassON == false && pressTimeCount >= (1000 / 3 / 60)) {
				isPassON = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW6) {
			// Each button sets GF6SelectIndex (0 back to map, 1 next stage, 2 retry), shows its
			// pressed frame and starts the exit; special_close() acts on the index.
			if (pointX > backMapSpr.getX() && pointX < (backMapSpr.getX() + backMapSpr.getWidth())
					&& pointY > backMapSpr.getY() && pointY < (backMapSpr.getY() + backMapSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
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
		} else if (gameFlow == GF_GAMEFLOW7) {
			// Taps on yes or no before GF7AutoMove change nothing but still reset pressTimeCount.
			if (pointX > yesSpr.getX() && pointX < (yesSpr.getX() + yesSpr.getWidth()) && pointY > yesSpr.getY()
					&& pointY < (yesSpr.getY() + yesSpr.getHeight()) && pressTimeCount >= (1000 / 3 / 60)) {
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
		} else if (gameFlow == GF_GAMEFLOW8) {
			// The arrows change pageNum with wrap-around: next from 2 goes to 0, previous from 0
			// goes to 2. The back button goes straight to the title.
			if (pointX >= pressNextSpr.getX() && pointX <= (pressNextSpr.getX() + pressNextSpr.getWidth())
					&& pointY >= pressNextSpr.getY() && pointY <= (pressNextSpr.getY() + pressNextSpr.getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				closeEffectMusic();
				effectMusic(0);
				pressNextSpr.setFrame(2);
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
			// Cell hit boxes are 100 px squares from mapSprXY, and locked stages (-1) ignore taps.
			// special_close() loads the chosen stage once the transition finishes.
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
		} else if (gameFlow == GF_GAMEFLOW9) {
			// Pause menu: key 0 returns to the title, key 1 runs the Info screen, key 2 toggles
			// music, key 3 resumes play.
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
				// The Info screen runs inside this call on the same thread. sleeping is true
				// meanwhile and false again before run() checks its loop condition, so the game
				// carries on afterwards.
				sleeping = true;
				Info IFCanvas = new Info(kcp, g);
				IFCanvas.run();
				sleeping = false;
				menuKeySpr[1].setFrame(1);
				pressTimeCount = 0;
			} else if (pointX > menuKeySpr[2].getX() && pointX < (menuKeySpr[2].getX() + menuKeySpr[2].getWidth())
					&& pointY > menuKeySpr[2].getY() && pointY < (menuKeySpr[2].getY() + menuKeySpr[2].getHeight())
					&& pressTimeCount >= (1000 / 3 / 60)) {
				// Toggles by the current music volume: 0 turns music on, anything else turns it
				// off. KeyCodePerformer.setVolume() recomputes MusicVol, which is then applied to
				// both the music player and the effect player.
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
				// Shows the resume key's alternate frame and returns to play.
				menuKeySpr[3].setFrame(3 + 4);
				gameFlow = GF_GAMEFLOW2;
				pressTimeCount = 0;
			}

		} else if (gameFlow == GF_GAMEFLOW10) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF10NextStage = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW11) {
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				GF11NextStage = true;
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW12) {
			// Two taps: the first swaps the welcome picture for the play picture, the second
			// starts the move to the intro.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				if (GF12AutoMove) {
					GF12NextStage = true;
				} else {
					GF12AutoMove = true;
				}
				pressTimeCount = 0;
			}
		} else if (gameFlow == GF_GAMEFLOW13) {
			// Ends the call screen: restores the saved flow and restarts its music. Flows 2, 3, 5,
			// 6 and 9 get music 0; 4 gets 1; 7 gets 2; 8 gets 3; 10 and 11 get 4. Any other flow
			// gets none.
			if (pointX != 0 && pointY != 0 && pressTimeCount >= (1000 / 3 / 60)) {
				System.out.println("In gameFlow==13");
				closeMusic();
				
				System.out.println("!!!gameFlow!!!: "+gameFlow);
				System.out.println("!!!gameFlowTemp!!!: "+gameFlowTemp);
				gameFlow = gameFlowTemp;

				if (gameFlow == GF_GAMEFLOW2 || gameFlow == GF_GAMEFLOW3 || gameFlow == GF_GAMEFLOW5
						|| gameFlow == GF_GAMEFLOW6 || gameFlow == GF_GAMEFLOW9)
					selectMusic(0);
				else if (gameFlow == GF_GAMEFLOW4) {
					selectMusic(1);
				}
				else if(gameFlow==GF_GAMEFLOW7) {
					System.out.println("遊戲暫停時播放");
					selectMusic(2);
				}
				else if(gameFlow==GF_GAMEFLOW8) {
					selectMusic(3);
				}
				else if(gameFlow == GF_GAMEFLOW10 || gameFlow == GF_GAMEFLOW11) {
					selectMusic(4);
				}

				isGamePause = false;
				pressTimeCount = 0;
			}
		}
		// Clears the touch fields so a tap is handled only once.
		kcp.resetPointKey();
	}

	/**
	 * When true, data() clears the hit flag every frame, so collisions never stop the leader.
	 */
	private boolean goldFinger = false;
	// -----
	private boolean isGetGoldSecond;//是否得到10分秒
	/**
	 * Set when a blank car on the last road straddles the middle of that road's height. It forces
	 * the next car spawned on the current road to be blank and is cleared on use.
	 */
	private boolean isBlankCar; // 有無空車
	private boolean man2IsHitten; // 角色是否被車撞到
	/**
	 * Ensures the hit penalty is applied once per hit; it is cleared together with man2IsHitten
	 * when the leader is reset.
	 */
	private boolean man2IsHittenTemp;//被撞處理是否已執行
	/**
	 * Leader x bounds for the stage, copied from SD at stage start. Passing safeHighAreaX
	 * completes a crossing; going below safeLowAreaX turns the leader around.
	 */
	private int safeLowAreaX;// 過關成功安全區
	private int safeHighAreaX;// 過關成功安全區
	//------------

	private void data() {
		// Advances the current flow by one step. Most flows do their work only when more than 60
		// ms have passed since et. Flows 2, 10 and 11 need only a positive gap, so their pace
		// comes from run()'s 60 ms frame. When no work runs, the et2 branch fires at most every
		// 100 ms, and only flows 2 and 13 use it, to call System.gc().
		st = System.currentTimeMillis();
		// Flow 1 only moves the timestamps; gamePaint() sends it on to the map.
		if (gameFlow == GF_GAMEFLOW1) { // 選單
			if (st - et > 60) {
				// 待機動作
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == GF_GAMEFLOW2) { // 遊戲過程
			
			//時間計算
			if (stageLv != 1) {// 第一關無時間變化
				// The clock runs on every stage except 1, which shows the infinite icon instead.
				gameTime++;
				timeCount();
			}
		
			// The outcome is checked before this frame's movement, so a crossing finished below is
			// judged on the next frame. Success also waits while isGetGoldSecond is true, which
			// lasts the 20 frames of the +10 display after a type 2 follower crosses.
			if (st - et > 0) {
				//---------
				//過關成功與過關失敗
				if (stageTime <= 0) {// 過關失敗			
					System.out.println("過關失敗");
					this.closeMusic();
					this.selectMusic(2);
					gameFlow = GF_GAMEFLOW7;
				} else if (stageTime > 0 && stagePassAcross == 0 &&isGetGoldSecond==false) {// 過關成功
					System.out.println("過關成功");
					this.closeMusic();
					this.selectMusic(1);
					gameFlow = GF_GAMEFLOW4;
				}
				//---------
				goldDuckAppearSprAct();//黃金狗出現動畫
				//路
				for (int i = 0; i < roadV.size(); i++) {// 路
					// Each road is checked for entry or exit; then its traffic is spawned and
					// moved.
					Road rd = (Road) roadV.elementAt(i);
					if (man2.manWalkDir == 0) {// 向左
						if (rd.isAcross == false) {
							System.out.println("man2.manGetX(): "+man2.manGetX()+"  rd.roadx: "+rd.roadX);
							System.out.println("(man2.manGetX()+(man2.manGetWidth()/2): "+(man2.manGetX()+(man2.manGetWidth()/2)));
							System.out.println("rd.roadX+rd.roadWidth: "+(rd.roadX+rd.roadWidth));
							// Entry needs the leader inside the road's x span (using half its
							// width), not already on a road, and not down. Every car on the road
							// is then tested: man2IsHitten stays true once set, and man2Distance
							// keeps the result for the last car in carV.
							if (man2.manGetX() >= rd.roadX && (man2.manGetX()+(man2.manGetWidth()/2)) <= (rd.roadX + rd.roadWidth) && man2.isInRoad == false && man2IsHitten == false) {// 角色走到路途
								// With manWalkDir 0 the last road in roadV shows talk frame 4;
								// with manWalkDir 1 the first road does.
								if(i == roadV.size()-1){
									talkSpr.setVisible(true);//顯示對話框
									talkSprIndex=4;
								}
								for (int z = 0; z < rd.carV.size(); z++) {
									Car car = (Car) rd.carV.elementAt(z);
									if (man2IsHitten == false) {
										man2IsHitten = man2.manGetHitten(car);// 角色是否撞到車

									}
									man2Distance = man2.manGetDistancetest(car,
											rd.roadDirection);

								}
								// While on the road the leader is carried with the traffic:
								// direction 0 gives moveDir 3 with +roadSpeed, direction 1 gives
								// moveDir 4 with -roadSpeed. Distance 1 sets state 5 or 4,
								// distances 2 and 3 set state 3 or 2, and the state is copied to
								// every follower.
								if (rd.roadDirection == 0) { // 車道左往右行駛
									if (man2Distance == 1) {// 吐血
										man2.manSetState(5);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(5);
										}

										
									} else if (man2Distance == 2 || man2Distance == 3) {// 驚嚇
										man2.manSetState(3); 
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(3);
										}
									}
									man2MoveDir = 3; // 方向上
									man2.manWalkSpeed = rd.roadSpeed; // 設定角色走速度
								} else if (rd.roadDirection == 1) { // 車道右往左行駛
									if (man2Distance == 1) {// 吐血
										man2.manSetState(4);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(4);
										}
									} else if (man2Distance == 2 || man2Distance == 3) {// 驚嚇
										man2.manSetState(2);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(2);
										}
									}
									man2MoveDir = 4;
									man2.manWalkSpeed = -rd.roadSpeed;
								}
							}
							else if(man2.manGetX() > rd.roadX + (rd.roadWidth/2)){//判定角色是否完全通過路
								
								// Once the leader is past the road's middle, the road counts as
								// crossed and isInRoad is cleared, so the next road can be
								// entered.
								man2.manDistance = 0;
								man2Distance = 0;
								man2.isInRoad = false;
								rd.isAcross = true;
							}
						}

					} else if (man2.manWalkDir == 1) {// 向右
						if (rd.isAcross == false) {
							if (man2.manGetX() >= rd.roadX && (man2.manGetX()+(man2.manGetWidth()/2)) <= (rd.roadX + rd.roadWidth) && man2.isInRoad == false && man2IsHitten == false) {// 角色走到路途
								if(i == 0){
									talkSpr.setVisible(true);//顯示對話框
									talkSprIndex=4;
								}
								for (int z = 0; z < rd.carV.size(); z++) {
									Car car = (Car) rd.carV.elementAt(z);
									
									if (man2IsHitten == false) {
										man2IsHitten = man2.manGetHitten(car);// 角色是否撞到車

									}
									man2Distance = man2.manGetDistancetest(car,rd.roadDirection);

								}
								if (rd.roadDirection == 0) { // 車道左往右行駛
									if (man2Distance == 1) {// 吐血
										man2.manSetState(5);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(5);
										}
									} else if (man2Distance == 2 || man2Distance == 3) {// 驚嚇
										man2.manSetState(3);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(3);
										}
									}
									man2MoveDir = 3; // 方向上
									man2.manWalkSpeed = rd.roadSpeed; // 設定角色走速度
								} else if (rd.roadDirection == 1) { // 車道右往左行駛
									if (man2Distance == 1) {// 吐血
										man2.manSetState(4);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(4);
										}
									} else if (man2Distance == 2 || man2Distance == 3) {// 驚嚇
										man2.manSetState(2);
										for (int z = 0; z < manV.size(); z++) {
											Man2 man = (Man2) manV.elementAt(z);
											man.manSetState2(2);
										}
									}
									man2MoveDir = 4;
									man2.manWalkSpeed = -rd.roadSpeed;
								}
							}
							else if(man2.manGetX() + 43 < rd.roadX + (rd.roadWidth/2)){// 判定角色是否完全通過路
								
								// Facing the other way, the exit test uses the leader's x plus 43
								// px, matching man2PositionDet().
								man2.manDistance = 0;
								man2Distance = 0;
								man2.isInRoad = false;
								rd.isAcross = true;
							}
							
						}
					}
					// Spawning. tempA is a car type from 1 to possibleCar; stages 26 to 30 replace
					// it with the fixed types 1 to 5.
					if (rd.isAddCar == true) {

						int tempA = RM.nextInt(rd.possibleCar) + 1;// 取得所有車輛
						if(stageLv == 26){
							tempA = 1;
						}else if(stageLv == 27){
							tempA = 2;
						}else if(stageLv == 28){
							tempA = 3;
						}else if(stageLv == 29){
							tempA = 4;
						}else if(stageLv == 30){
							tempA = 5;
						}
						// The roadBlankCar slots hold one real car and blanks (type 0), and one
						// slot is picked at random, so a real car appears with probability
						// 1/roadBlankCar. For 4 the slots are {tempA,0,0,0}: one real car in four.
						// 0 is treated as 1 because RM.nextInt(0) throws IllegalArgumentException.
						if (rd.roadBlankCar == 0) {
							rd.roadBlankCar = 1;
						}
						int temparr[] = new int[rd.roadBlankCar];// 放入一台車與空車部分
						for (int k = 0; k < temparr.length; k++) {
							if (k == 0) {
								temparr[k] = tempA;
							} else {
								temparr[k] = 0; // 空車
							}
						}
						int tempB = temparr[RM.nextInt(temparr.length)];// 取道路上車輛與空車隨機
						// The last road can force a blank: if a blank car there straddles half the
						// road height, the next car here is blank. This does not apply once that
						// road already holds 5 or more blank cars.
						Road lastRd = (Road) roadV.lastElement();// 找出最後一條路
						int blankCarTotal = 0;//空車數量
						for (int j = 0; j < lastRd.carV.size(); j++) {// 取得最後一條路上所有的車								
							Car car = (Car) lastRd.carV.elementAt(j);
							if (lastRd.roadDirection == 0 ) { // 車道左往右
								if (car.carGetType() == 0 && car.carGetY() < lastRd.roadHeight / 2
										&& (car.carGetY() + car.carGetHeight()/4) > lastRd.roadHeight / 2) { // 最後一路有空車且未達到新增車條件
									isBlankCar = true;
								}
							} else if (lastRd.roadDirection == 1) {
								if (car.carGetType() == 0 && car.carGetY() > lastRd.roadHeight / 2
										&& (car.carGetY() + car.carGetHeight()/4) < lastRd.roadHeight / 2) {
									isBlankCar = true;
								}
							}
							if(car.carGetType() == 0 )
							{
								blankCarTotal++;
							}
						}
						if(blankCarTotal >= 5){
							isBlankCar = false;
						}
						if (isBlankCar == true) { // 如果是空車輛
							tempB = 0; // 設定車種為空
							isBlankCar = false;
						}

						if (rd.roadDirection == 0) {
							rd.carV.addElement(new Car(tempB, 0));
						} else if (rd.roadDirection == 1) {
							rd.carV.addElement(new Car(tempB, 1));
						}

						Car car = (Car) rd.carV.lastElement();

						// Direction 0 cars start just above the road and move down in y; direction
						// 1 cars start just below it and move up.
						if (rd.roadDirection == 0) {
							car.carSetPosition(rd.roadX, rd.roadY - car.carGetHeight());
						} else if (rd.roadDirection == 1) {
							car.carSetPosition(rd.roadX, rd.roadY + rd.roadHeight);
						}
						rd.isAddCar = false;
					}
					// Each car moves roadSpeed in y and wobbles in x within roadX-1 to roadX+1. A
					// draw of 0 or 1 out of 10 nudges it one pixel, and any other draw brings it
					// back to roadX. A car at roadX that draws 0 moves to roadX+1 and returns on a
					// later draw of 2 to 9.
					for (int j = 0; j < rd.carV.size(); j++) {
						Car car = (Car) rd.carV.elementAt(j);						
						if (rd.roadDirection == 0) {// 左往右
							int tempb = RM.nextInt(10);							
							if(tempb == 0){
								if(car.carGetX() == rd.roadX){
									car.carMove(1, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX - 1){
									car.carMove(1, rd.roadSpeed);
								}								
							}
							else if(tempb == 1){
								if(car.carGetX() == rd.roadX){
									car.carMove(-1, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX -1){
									car.carMove(1, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, rd.roadSpeed);
								}								
							}
							else if(tempb >= 2){
								if(car.carGetX() == rd.roadX){
									car.carMove(0, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX -1){
									car.carMove(1, rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, rd.roadSpeed);
								}								
							}
							// Direction 0 cars are dropped once their y reaches 740.
							if (car.carGetY() >= 740) {
								rd.carV.removeElementAt(j);
							}
							// A new car is requested once the newest car is 5 px past the road's
							// top. It started a full car height above that line, so successive
							// cars are spaced about one car height plus 5 px apart.
							if (((Car) rd.carV.lastElement()).carGetY() >= (rd.roadY + 5)) {
								rd.isAddCar = true;
							}
						} else if (rd.roadDirection == 1) { // 右往左

							int tempb = RM.nextInt(10);							
							if(tempb == 0){
								if(car.carGetX() == rd.roadX){
									car.carMove(1, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX - 1){
									car.carMove(1, -rd.roadSpeed);
								}								
							}
							else if(tempb == 1){
								if(car.carGetX() == rd.roadX){
									car.carMove(-1, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX -1){
									car.carMove(1, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, -rd.roadSpeed);
								}								
							}
							else if(tempb >= 2){
								if(car.carGetX() == rd.roadX){
									car.carMove(0, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX -1){
									car.carMove(1, -rd.roadSpeed);
								}
								else if(car.carGetX() == rd.roadX + 1){
									car.carMove(-1, -rd.roadSpeed);
								}								
							}													
							// Direction 1 cars are dropped 100 px beyond the road's top edge. A
							// new one is requested once the newest car has risen its own height
							// plus 5 px from its start at the road's bottom.
							if (car.carGetY() <= (rd.roadY - car.carGetHeight() - 100)) {
								rd.carV.removeElementAt(j);
							}
							Car lastcar = (Car) rd.carV.lastElement();
							if (lastcar.carGetY() <= (rd.roadY + rd.roadHeight - lastcar.carGetHeight() - 5)) {
								rd.isAddCar = true;
							}

						}
					}
				}

				// The leader passing the high edge completes one crossing. The first follower
				// leaves manV, and a type 2 follower adds 10 seconds. stagePassAcross drops, never
				// below 0. The leader turns to manWalkDir 1 and stops, every road is marked
				// uncrossed, and the followers restack under it 24 px apart.
				if (man2.manGetX() > safeHighAreaX) { // 往右過關
					Man2 man1 = (Man2)manV.firstElement();
					if(man1.manType ==2){//這條路是否是狗
						isGetGoldSecond =true;//恭喜得到10分秒
						stageTime+=10;
					}
					manV.removeElementAt(0);										
					man2.manDistance = 0;
					man2Distance = 0;
					stagePassAcross--;
					if (stagePassAcross < 0) {
						stagePassAcross = 0;
					}
					if(stagePassAcross == 1){//判斷現在是否只剩下黃金狗
						
						talkSpr.setVisible(true);//顯示對話框
						talkSprIndex=3;
					}
					man2.manWalkDir = 1;
					man2.manSetState(7); // 向右站姿勢
					man2MoveDir = 0; // 角色不會移動
					for (int i = 0; i < roadV.size(); i++) {
						Road rd = (Road) roadV.elementAt(i);
						rd.isAcross = false;
					}
					man2.manSetPosition(safeHighAreaX, man2.manGetY());
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manSetState2(6); // 角色面向上
						man.manSetPosition(man.manGetX(), (man2.manGetY() + 24) + (i * 24));// 角色排序
					}
				}

				else if (man2.manGetX() < safeLowAreaX) { // 往左
					
					// Reaching the low edge only turns the leader around; no crossing is counted
					// and the followers are not restacked.
					if(stagePassAcross ==1){
						
						talkSpr.setVisible(true);//顯示對話框
						talkSprIndex=2;
					}
					man2.manDistance = 0;
					man2Distance = 0;
					man2.manWalkDir = 0;
					man2.manSetState(6); // 向左站姿勢
					man2MoveDir = 0; // 角色不會移動
					for (int i = 0; i < roadV.size(); i++) {
						Road rd = (Road) roadV.elementAt(i);
						rd.isAcross = false;
					}
					man2.manSetPosition(safeLowAreaX, man2.manGetY());
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manSetState2(6); // 角色面向上
					}
				}
				
				
				// With one crossing left, the light and arrow follow the last follower and
				// hintLightSprAct() advances their timeline.
				if(stagePassAcross == 1){// 過關最後一條狗
					Man2 man= (Man2)manV.lastElement();
					//與放大鏡的動畫
					talkLightSpr.setPosition(man.manGetX()+23, man.manGetY()-23);
					talkArrowSpr.setPosition(man.manGetX()+25, man.manGetY()+40);
					hintLightSprAct();
				}
				
				// Being carried by traffic stops at bgY-5 at the top and at bgY+800 at the bottom.
				if (man2.manGetY() < bgY-5) {
					man2.manWalkSpeed=0;
				}				
				else if(man2.manGetY()+man2.manGetHeight()>bgY+800){//向下流失
					man2.manWalkSpeed=0;
				}
				if(goldFinger==true){
					man2IsHitten = false;
				}
				// Applies a hit once: effect sound, talk frame 1, a 500-point penalty floored at
				// 0, and the leader stops in state 8. State 8 makes gamePaint() draw the penalty
				// and hide the combo popup.
				if (man2IsHitten == true && man2IsHittenTemp==false) {
					this.closeEffectMusic();
					this.effectMusic(1);
					talkSpr.setVisible(true);//顯示對話框
					talkSprIndex=1;
					if (man2.manWalkDir == 0) {// 角色左邊面對
						for (int i = 0; i < manV.size(); i++) {
							Man2 man = (Man2) manV.elementAt(i);
							if (i == 0) {
								man.manSetState2(8);// 後方狗左邊面對
							} else {
								man.manSetState2(6);// 後方狗左邊跑步
							}

						}

					}						
					hittenDisSpr.setVisible(true);//被車撞到顯示
					hittenScoreSpr.setVisible(true);
					hittenScore = 500;					
					playerMoney -=hittenScore;
					if(playerMoney<0){
						playerMoney=0;
					}						

					man2MoveDir = 0; // 角色不動
					man2.manSetState(8); // 側趴
					man2IsHittenTemp=true;
				}
				man2Move(); // 角色移動				
				
				// Any movement counts toward combos. comboTime rises every moving frame. When it
				// becomes 1, combo grows and the last man2Distance is rewarded: 1 adds 500 to
				// playerMoney with a popup of 250, and 2 or 3 adds 100 with a popup of 100. At 9
				// the popup ends and comboTime restarts, so 20 moving frames earn awards at frames
				// 1, 10 and 19.
				if (man2MoveDir == 3 || man2MoveDir == 4 || man2MoveDir == 1 || man2MoveDir == 2) {// 連續閃避計算
					isComboOn = true;		
					comboTime++;
					if(comboTime == 1){
						combo++;
						if(combo > comboTotal){
							comboTotal = combo;
						}
						if (man2Distance == 1) {// 吐血警訊
							comboScore = 250;
							playerMoney += 500;
							comboScoreSpr.setVisible(true);
							comboScorePlusSpr.setVisible(true);
						} else if (man2Distance == 2) {// 驚嚇
							comboScore = 100;
							playerMoney += 100;
							comboScoreSpr.setVisible(true);
							comboScorePlusSpr.setVisible(true);						
						} else if (man2Distance == 3) {// 快跑
							comboScore = 100;
							playerMoney += 100;
							comboScoreSpr.setVisible(true);
							comboScorePlusSpr.setVisible(true);
						}
					}else if( comboTime >= 9){								
						if( man2Distance == 2 || man2Distance == 3 ||man2Distance == 0 || man2Distance == 1)
						{
						isComboOn = false;
						comboScoreSpr.setVisible(false);
						comboScorePlusSpr.setVisible(false);						
						comboTime = 0;
						}
					}
					
				}else{
					// A frame without movement ends the run: the popup is hidden and combo goes
					// back to 0.
					comboScoreSpr.setVisible(false);
					comboScorePlusSpr.setVisible(false);
					isComboOn = false;
					comboTime = 0;
					combo = 0;
				}
				// When man2.manAction() returns true, the leader returns to its current side's
				// safe edge at bgY+285, every crossing and hit flag is cleared, and talk frame 0
				// is shown.
				if (man2.manAction()) {// 過關後歸回原位
					
					hittenDisSpr.setVisible(false);//被撞畫面歸零
					hittenScoreSpr.setVisible(false);
					hittenRiseNum = 0;
					if (man2.manWalkDir == 0) {
						talkSpr.setVisible(true);//顯示對話框
						talkSprIndex=0;
						man2.manDistance = 0;
						man2Distance = 0;
						man2.manWalkDir = 0;
						man2.manSetState(6); // 角色面向左
						man2MoveDir = 0; // 角色不會移動
						man2.isInRoad = false; // 角色是否在路上
						for (int i = 0; i < roadV.size(); i++) {
							Road rd = (Road) roadV.elementAt(i);
							rd.isAcross = false;
						}
						man2IsHitten = false;
						man2IsHittenTemp=false;
						man2.manSetPosition(safeLowAreaX, bgY+285); // 角色回起始點
						for (int i = 0; i < manV.size(); i++) {
							Man2 man = (Man2) manV.elementAt(i);
							man.manSetState2(6); // 角色面向上
							man.manSetPosition(man2.manGetX(), (man2.manGetY() + 24) + (i * 24));// 角色排序
						}
					} else if (man2.manWalkDir == 1) {
						talkSpr.setVisible(true);//顯示對話框
						talkSprIndex=0;
						man2.manDistance = 0;
						man2Distance = 0;
						man2.manWalkDir = 1;
						man2.manSetState(7); // 角色面向右
						man2MoveDir = 0; // 角色不會移動
						man2.isInRoad = false; // 角色是否在路上
						for (int i = 0; i < roadV.size(); i++) {
							Road rd = (Road) roadV.elementAt(i);
							rd.isAcross = false;

						}
						man2IsHitten = false;
						man2IsHittenTemp=false;
						man2.manSetPosition(safeHighAreaX, bgY+285);
						for (int i = 0; i < manV.size(); i++) {
							Man2 man = (Man2) manV.elementAt(i);
							man.manSetState2(6); // 角色面向上
							// For manWalkDir 1 the followers are placed at safeLowAreaX, not at
							// the leader's x.
							man.manSetPosition(safeLowAreaX, (man2.manGetY() + 24) + (i * 24));// 角色排序
						}
					}
				}
				// Followers advance their own animation every play frame.
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manAction2();
				}
//----------------------------------
				talkSprAct();
				// et marks the end of a full update.
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW3) { // 未按下Enter車輛移動
			// Intro: traffic runs straight, with no wobble and no blank-car rule, so the road is
			// already moving behind the hint box.
			if (st - et > 60) {
				
				for (int i = 0; i < roadV.size(); i++) {// 路
					Road rd = (Road) roadV.elementAt(i);
					
					// 車道處理
					if (rd.isAddCar == true) {

						int tempA = RM.nextInt(rd.possibleCar) + 1;// 取得所有車輛
						if(stageLv == 26){
							tempA = 1;
						}else if(stageLv == 27){
							tempA = 2;
						}else if(stageLv == 28){
							tempA = 3;
						}else if(stageLv == 29){
							tempA = 4;
						}else if(stageLv == 30){
							tempA = 5;
						}
						if (rd.roadBlankCar == 0) {
							rd.roadBlankCar = 1;
						}
						int temparr[] = new int[rd.roadBlankCar];// 放入一台車與空車部分
						for (int k = 0; k < temparr.length; k++) {
							if (k == 0) {
								temparr[k] = tempA;
							} else {
								temparr[k] = 0; // 空車
							}
						}
						int tempB = temparr[RM.nextInt(temparr.length)];// 取道路上車輛與空車隨機
						if (rd.roadDirection == 0) {
							rd.carV.addElement(new Car(tempB, 0));
						} else if (rd.roadDirection == 1) {
							rd.carV.addElement(new Car(tempB, 1));
						}

						Car car = (Car) rd.carV.lastElement();

						if (rd.roadDirection == 0) {
							car.carSetPosition(rd.roadX, rd.roadY - car.carGetHeight());
						} else if (rd.roadDirection == 1) {
							car.carSetPosition(rd.roadX, rd.roadY + rd.roadHeight);
						}

						rd.isAddCar = false;
					}
					for (int j = 0; j < rd.carV.size(); j++) {

						Car car = (Car) rd.carV.elementAt(j);
						if (rd.roadDirection == 0) {// 左往右
							car.carMove(0, rd.roadSpeed);
							if (car.carGetY() >= 740) {
								rd.carV.removeElementAt(j);
							}
							if (((Car) rd.carV.lastElement()).carGetY() >= (rd.roadY + 5)) {
								rd.isAddCar = true;
							}
						} else if (rd.roadDirection == 1) { // 右往左
							car.carMove(0, -rd.roadSpeed);
							if (car.carGetY() <= (rd.roadY - car.carGetHeight() - 100)) {
								rd.carV.removeElementAt(j);
							}
							Car lastcar = (Car) rd.carV.lastElement();
							if (lastcar.carGetY() <= (rd.roadY + rd.roadHeight - lastcar.carGetHeight() - 5)) {
								rd.isAddCar = true;
							}

						}
					}
				}
				// After the tap, the intro runs 15 more ticks before GF3NextStage is raised.
				if(GF3AutoMove==true){
					GF3Time++;
					if(GF3Time>=15){
						GF3NextStage = true;
					}
					this.hintGameStartSprAct();
				}
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			} 

		} else if (gameFlow == GF_GAMEFLOW4) { // 過關成功畫面		
			if (st - et > 60) {
				// 狗慶祝
				man2.manSetState(9);
				// Leader and followers hold state 9 for the 15 ticks of flow 4.
				for (int z = 0; z < manV.size(); z++) {
					Man2 man = (Man2) manV.elementAt(z);
					man.manSetState2(9);
				}
				man2.manAction();
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manAction2();
				}
				GF4Time++;
				if(GF4Time>=15){
					GF4NextStage = true;
				}				
				successSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW6) {// 回主畫面
			// Only the three after-stage buttons move.
			if (st - et > 60) {
				this.backMapSprAct();
				this.nextStageSprAct();
				this.restartSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW7) { // 過關失敗畫面
			if (st - et > 60) {				
				// Timeout screen: the fail picture shows for 35 ticks before the question appears.
				GF7Time++;
				if(GF7Time>=35){
					GF7AutoMove = true;
				}
				this.failSprAct();				
				this.playAgainSprAct();
				this.yesandnoSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW8) {// 說文解字
			if (st - et > 60) {
				// The map only needs its arrows restored.
				detPressKey();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW9) { // 說明
			if (st - et > 60) {
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == GF_GAMEFLOW10) { // 結尾1
			// The completion screens scroll their text on every run() frame.
			if (st - et > 0) {
				this.finialWordSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == GF_GAMEFLOW11) { // 結尾2
			if (st - et > 0) {
				this.completeWordSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == GF_GAMEFLOW13) {//分數存檔
			// Call screen: only the continue picture blinks.
			if (st - et > 60) {
				
				GF13Time++;
				if(GF13Time>=18){
					GF13Time = 0;
				}
				this.restartGameSprAct();
				System.gc();
				et = System.currentTimeMillis();
			
			} else if (st - et2 > 100) {
				System.gc();
				et2 = System.currentTimeMillis();
			}
		}
	}

	private boolean openON=false;
	/**
	 * A flow sets this once its exit flag, or the cs transition, is done. gamePaint() then calls
	 * special_close() in the same frame, and special_close() clears it.
	 */
	private boolean closeON=false;
	
	/**
	 * Draws the current flow, then flushes. A flow with an exit sets closeON and calls
	 * special_close() at the end of the same paint, so the switch takes effect after this frame's
	 * drawing.
	 */
	public void gamePaint(Graphics g){
		// Flow 1 switches to the map on its first paint.
		if(gameFlow==GF_GAMEFLOW1){
			openON=true;
			if(openON){
				special_open();
			}		
		}else if(gameFlow==GF_GAMEFLOW2){
			// Draw order is the layering: background, ducks, cars with the ducks redrawn over
			// occupied roads, then the side panel and the popups on top.
			gameBackSpr.paint(g);
			man2PositionDet();
			man2.manPaint(g);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manPaint(g);				
			}
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
					if(rd.roadDuckIn){
						man2.manPaint(g);
						for (int f = 0; f < manV.size(); f++) {
							Man2 man = (Man2) manV.elementAt(f);
							man.manPaint(g);				
						}
					}
				}				
			}
			// Ducks at the low edge, or knocked down, are drawn again above all traffic.
			if (man2.manGetX()==safeLowAreaX||man2IsHitten) {
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}
			warnCardSpr.paint(g);
			menuSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();
			if(stageLv!=1){
				timeSprPaint();
			}
			if(stageLv==1){
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}
			secondWordSpr.paint(g);
			// The +10 display runs for 20 frames after a type 2 follower crosses.
			if(isGetGoldSecond){
				goldSecondSprAct();
				goldSecondRisingTime++;
				if(goldSecondRisingTime>=20){
				goldSecondRisingTime=0;
				isGetGoldSecond=false;
				}
			}
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			// The talk pictures appear only on stage 1.
			if(isTalkOn){
			talkSpr.paint(g);
			talkLightSpr.paint(g);
			talkArrowSpr.paint(g);	
			}
			
			// state 8: the man has been hit
			if(isComboOn&&man2.manGetState()!=8){
				comboScorePaint();
			}
			goldDuckAppearSpr.paint(g);			
			if(man2.manGetState()==8){
				hittenScoreSprPaint();		
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==GF_GAMEFLOW3){
			gameBackSpr.paint(g);
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
				}				
			}
			man2.manPaint(g);
			for (int i = 0; i < manV.size(); i++) {
				Man2 man = (Man2) manV.elementAt(i);
				man.manPaint(g);				
			}	
			
			if(stageLv!=1){
				timeSprPaint();
			}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}	
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();
			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			// cs's overlay is drawn before the hint box, using the screen origin and cs.rgb_B.
			cs.drawAllScreenB(bgX, bgY, g, cs.rgb_B);
			// Before the tap the hint shows the stage, the time (or the infinite icon on stage 1)
			// and the required crossings; after it, the start picture shows.
			if(!GF3AutoMove){
				hintBackSpr.paint(g);
				hintStageNumFandASprAct(stageLv);
				if(stageLv!=1){
				hintStageTimeSprAct();
				}
				if(stageLv==1){
				talkInfiniteTimeSpr.paint(g);
				}
				hintPassAcrossSprAct();
			}else{
				hintGameStartSpr.paint(g);
			}			
			// Flow 3 has no drawDisBlack step; special_close() runs as soon as the countdown ends.
			if(GF3NextStage){
				closeON=true;
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==GF_GAMEFLOW4){
			gameBackSpr.paint(g);
			// The ducks are drawn beneath the cars only after they have left the low edge.
			if(man2.manGetX()>safeLowAreaX){
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}	
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
				  car.carPaint(g);
				}				
			}
				if (man2.manGetX() == safeLowAreaX || man2IsHitten) {
					man2.manPaint(g);
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manPaint(g);
					}
				}

				if(stageLv!=1){
	            timeSprPaint();
				}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();
			if(GF4NextStage){
				closeON=true;
			}
			successSpr.paint(g);
			if(closeON){
				special_close();
			}	
		}else if(gameFlow==GF_GAMEFLOW5){
			gameBackSpr.paint(g);
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
					Car car=(Car)rd.carV.elementAt(j);
					car.carPaint(g);
				}				
			}
			passBackSpr.paint(g);
			passLvFandASprAct(stageLv);
			// Each tally counter starts only after the previous one returns true: crossings, then
			// time, then the bonus countdown with the score, then the rating roll. Stage 1 skips
			// the time counter and shows the infinite icon in its place.
			if(passAcrossSprPaint()){
				if(stageLv!=1){
					if(passTimeSprpaint()){
						bonusSecondSprPaint();
						if(passMoneySprPaint()){
							passEvaTimeAct();
						}
					}	
				}
				if(stageLv==1){
					talkInfiniteTimeSpr2.setPosition(110+(480-talkInfiniteTimeSpr2.getWidth())/2, 185+(800-talkInfiniteTimeSpr2.getHeight())/2);
					talkInfiniteTimeSpr2.paint(g);
					bonusSecondSprPaint();
					if(passMoneySprPaint()){
						passEvaTimeAct();
					}
				}				
			}
			
			if(GF5NextStage){
				// Flow 5 ends only after two taps, isPassON then GF5NextStage, and after
				// cs.drawDisBlack() returns true.
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}	
		}else if(gameFlow==GF_GAMEFLOW6){
			gameBackSpr.paint(g);
			backMapSpr.paint(g);
			nextStageSpr.paint(g);
			restartSpr.paint(g);
			// Flows 6, 7 and 8 call drawDisBlack with true as the second argument; flows 5, 10 and
			// 11 pass false.
			if(GF6NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}	
		}
		else if(gameFlow==GF_GAMEFLOW7){
			gameBackSpr.paint(g);
			if(man2.manGetX()>safeLowAreaX){
				man2.manPaint(g);
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manPaint(g);				
				}
			}	
			for(int i=0;i<roadV.size();i++){
			  Road rd=(Road)roadV.elementAt(i);
				for(int j=0;j<rd.carV.size();j++){
				  Car car=(Car)rd.carV.elementAt(j);
				  car.carPaint(g);
				}				
			}
			
				if (man2.manGetX() == safeLowAreaX || man2IsHitten) {
					man2.manPaint(g);
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manPaint(g);
					}
				}
				if(stageLv!=1){
	            timeSprPaint();
				}
			if(stageLv==1){				
				talkInfiniteTimeSpr2.setPosition(430, (800-talkInfiniteTimeSpr2.getHeight())/2+150);
				talkInfiniteTimeSpr2.paint(g);
			}	
			warnCardSpr.paint(g);
			targetDuckSprAct();
			targetCircleSprAct();			
			menuSpr.paint(g);
			secondWordSpr.paint(g);
			stageLvFandASprAct(stageLv);
			playerMoneySprPaint();

			playAgainSpr.paint(g);
			failSpr.paint(g);
			yesSpr.paint(g);
			noSpr.paint(g);
			if(GF7NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}
		}
		else if(gameFlow==GF_GAMEFLOW8){
			mapBackSpr.paint(g);
			backSpr.paint(g);
			
			
			mapSprAct();
			// Covers the tapped stage's question mark while the transition runs.
			mapQTempSprAct(mapSelectIndex);

			pressNextSpr.paint(g);
			pressBeforeSpr.paint(g);
			if(GF8NextStage){
				if(cs.drawDisBlack(12, true)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}						
		}else if(gameFlow==GF_GAMEFLOW9){
		    // The pause menu is drawn over the stage background alone; roads and ducks are not
		    // drawn.
		    gameBackSpr.paint(g);
			for(int i=0;i<menuKeySpr.length;i++){
				menuKeySpr[i].paint(g);
			}				    
		}else if(gameFlow==GF_GAMEFLOW10){
			finialCompletePicSpr.paint(g);
			finialWordSpr.paint(g);
			if(GF10NextStage){
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}
		}else if(gameFlow==GF_GAMEFLOW11){
			completePicSpr.paint(g);
			completeWordSpr.paint(g);
			if(GF11NextStage){
				if(cs.drawDisBlack(12, false)){
				closeON=true;
				}
			}
			if(closeON){
				special_close();
			}

		}else if(gameFlow==GF_GAMEFLOW12){
			gameBackSpr.paint(g);
			if(!GF12AutoMove){
				talkWelcomeSpr.paint(g);
			}else{
				
				talkPlaySpr.paint(g);
			}			
			if(GF12NextStage){

				closeON=true;				
			}
			if(closeON){
				special_close();
			}		
		}else if(gameFlow==GF_GAMEFLOW13){
			// Black screen with the blinking continue picture; nothing from the stage is drawn.
			g.setColor(0,0,0);
			g.fillRect(0, 0, 480, 800);
			restartGameSpr.paint(g);
		}
		
		
		// isclipON only decides whether flow 2 flushes twice; every other frame flushes once.
		if(gameFlow==GF_GAMEFLOW2){
			if(isclipON){
			kcp.flushGraphics();
			kcp.flushGraphics();
			}else{			
			kcp.flushGraphics();
			    }
		}else{
			kcp.flushGraphics();			
		}   
	}

	/**
	 * Loops until goMainTitle() sets sleeping. While KeyCodePerformer.isPause is true, no step
	 * runs. Any exception ends the loop after its stack trace is printed.
	 */
	public void run(){
		try{
			while(!sleeping){
				if(!KeyCodePerformer.isPause){
								// The call and screen checks come first, so a call signal switches
								// to flow 13 before this frame's input and drawing.
								phoneCallDet2();					
								detScreenChg();
								// Only input, update and paint are timed; sleep() pads that span
								// to 60 ms.
								delayst = System.currentTimeMillis();
								pointerWork();
								data();
								gamePaint(g);
								delayet = System.currentTimeMillis();
								dtime = delayet - delayst;						
								sleep();	
			}
				
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
	}

public void sleep(){
	try{
		// A 25 ms frame sleeps 35 ms; a frame of 60 ms or more does not sleep.
		if(dtime<60){
			int sleeptime = (int)(60 - dtime);
			Thread.sleep(sleeptime);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
}

/**
 * While the call flag is 1, flow 13 is forced every frame. The interrupted flow is stored only on
 * the first such frame, guarded by isGamePause, so later frames do not overwrite it with 13.
 */
private void phoneCallDet2(){
	isPhoneCall2=kcp.isPhoneCall2;
	if(isPhoneCall2==1){
		phoneCallTime=0;
		if(isGamePause==false){
		gameFlowTemp = gameFlow;
		System.out.println("gameFlowTemp: "+gameFlowTemp);
		isGamePause = true;
		}
		// flow 13 shows the restart screen after the call
		gameFlow = GF_GAMEFLOW13;
		
	}else if(isPhoneCall2==2){
		phoneCallTime++;
		if(phoneCallTime>=10){
			phoneCallTime=0;
		}		
	}
}

private void detScreenChg(){
	isScreenChg=kcp.isScreenChg;
	newScreenWidth=kcp.newScreenWidth;
	newScreenHeight=kcp.newScreenHeight;
}

	/**
	 * Leaves flow 1 for the map and starts music 3.
	 */
	private void special_open(){
		if(gameFlow==GF_GAMEFLOW1){
			gameFlow=GF_GAMEFLOW8;
			closeMusic();
			selectMusic(3);
		}
		
		openON=false;	
	}

	/*儲存遊戲紀錄所需變數*/
	RecordStore rms = null;
	/**
	 * 0 until GF8DataLoad() sets 1 in the constructor.
	 */
	private short gameFlow = 0;//遊戲流程
//==================================================================================================================================
	/*判斷遊戲流程*/
	private int mapSelectIndex;//關卡選單選號記憶
	/**
	 * run() keeps looping while this is false.
	 */
	private boolean sleeping;//休眠判斷
	
	/*遊戲模式3*/
	private int stagePassAcross;//過關數量
	private boolean GF3NextStage;//進入下一關判斷
	private boolean GF3AutoMove;//自動執行遊戲
	private int GF3Time;//自動執行遊戲時間
	/**
	 * Background file name from SD; gameBackSprLoad() joins it to the images folder path.
	 */
	private String gameBackPicName;//遊戲背景圖編號
	
	/*遊戲模式4*/
	private boolean GF4NextStage;//進入下一關模式判斷
	private int GF4Time;//進入下一關模式計時
	/*遊戲模式5*/
	private boolean GF5NextStage;//圖片顯示完成判斷
	/*遊戲模式6*/
	private boolean GF6NextStage;//關卡資料讀取完成
	private int GF6SelectIndex;//下一關選單選號記憶
	/*遊戲模式7*/
	private boolean GF7NextStage;
	/**
	 * 0 is still, 1 and 2 move sideways, 3 and 4 are carried by traffic; see man2Move().
	 */
	private int man2MoveDir;//人移動方向
	/**
	 * Last distance code from man2.manGetDistancetest(). 1, 2 and 3 drive the states and combo
	 * reward; 0 is cleared on exits and resets.
	 */
	private int man2Distance;//人移動距離
	/*遊戲模式8*/
	private boolean GF8NextStage;//關卡選單顯示完成判斷
	
	/*遊戲模式10*/
	private boolean GF10NextStage;
	
	/*遊戲模式11*/
	private boolean GF11NextStage;
	
	/*遊戲模式12*/
	private boolean GF12NextStage;
	/**
	 * Followers in crossing order; the first element is removed on each completed crossing.
	 */
	public Vector manV = new Vector();//人
	StageData[] SD;//石放各關卡資料的變數
	/**
	 * Stage status by stage number: -1 locked, 4 open and unrated, 0 to 3 a rating where 0 is the
	 * best band. Index 0 is stored but has no cell.
	 */
	private int[] mapArr = new int[31];//石放地圖資料變數
	/**
	 * Final tally score per stage; it is replaced every time the stage is cleared.
	 */
	private int[] mapScore = new int[31];//石放地圖分數變數
	private Sprite goldDuckAppearSpr;//金鴨出現顯示 用於關卡三
	private int goldDuckAppearTime;//金鴨出現時間 用於關卡三
	//對話圖形
	private Sprite talkSpr;//引導對話框
	//對話索引值
	private int talkSprIndex;//引導對話種類選號
	//秒數
	private int hintStageTime;//關卡時間提示
	//過關次數
	private int hintPassAcrossNum;//過關數量提示
	private int hintLightSprTime;//提示時間計時 以便燈效顯示
	/**
	 * Frames per second of stageTime, taken from SD; it must not be 0.
	 */
	private int countTime;//遊戲遊玩計時
	/**
	 * comboTotal is the stage's highest combo; comboTotaltemp is reset along with the tally
	 * counters.
	 */
	private int comboTotal,comboTotaltemp;//遊戲獲得combo總分
	/**
	 * Seconds left at success, worth 150 points each; 0 on stage 1.
	 */
	private int bonusSecond;//遊戲時間獎勵
	
	/*判斷遊戲結束********************************/
	private int passEva;//過關評語
	/**
	 * Four frames stacked vertically, one per rating.
	 */
	private Sprite passEvaSpr;//過關評語顯示
	private int passEvaTime;//過關評語顯示計時
	/**
	 * Set when the rating appears or the player taps during the tally; it snaps every counter to
	 * its final value.
	 */
	private boolean isPassON;//過關判斷
	
	/*過關演出************************************/
	private Sprite finialWordSpr;//全破畫面顯示
	private Sprite completeWordSpr;//破關第一部曲通過畫面顯示
	
	/**
	 * Static, so closeEffectMusic() replaces the player for every instance at once.
	 */
	public static MusicPlayer soundPlayer;//音效播放器
	
			/**
			 * Leaves the current flow: clears that flow's flags, prepares data for the next one
			 * and sets gameFlow. It is called only from gamePaint() once closeON is set, and it
			 * always ends by clearing closeON. The screen is filled black first, except when
			 * leaving flows 3 and 12.
			 */
			private void special_close() {
				if(gameFlow != GF_GAMEFLOW3 && gameFlow != GF_GAMEFLOW12){
					g.setColor(0x000000);
					g.fillRect(0, 0, 480, 800);
				}
				
				if(gameFlow == GF_GAMEFLOW1){
				}
				else if(gameFlow == GF_GAMEFLOW2){
					// Only clears the hit flag; gameFlow stays at 2.
					man2IsHitten = false;
				}
				else if(gameFlow == GF_GAMEFLOW3){
					// Intro to play: counters and hit state are reset, play music starts, and the
					// gold picture shows if any follower is type 2.
					GF3NextStage = false;//進入下一關模式判斷
					GF3AutoMove = false;//進入自動移動模式判斷
					GF3Time = 0;//遊戲心跳計數  
					goldDuckAppearTime = 0;//出現金鴨至時間
					man2IsHitten = false;//人物遭撞判別
					man2IsHittenTemp = false;
					man2Distance=0;
					closeMusic();
					selectMusic(0);
					for(int i=0;i<manV.size();i++){
						Man2 man = (Man2)manV.elementAt(i);
						if(man.manType == 2){//作為判斷是否有金鴨出現
							goldDuckAppearSpr.setVisible(true);
						}
					}
					gameFlow = GF_GAMEFLOW2;
				}
				else if(gameFlow == GF_GAMEFLOW4){
					// Tally setup. A stage-7 win with playerMoney 3200 and 14 seconds left gives
					// bonusSecond 14 and passMoneytemp 3200 + 14*150 = 5300. That falls in the
					// 3000 to 5499 band for stages 6 to 10, so passEva is 2.
					passMoney = playerMoney;
					stageMoney += passMoney;
					
					// Caps the running total at 9999999, the largest seven-digit value.
					if(stageMoney > 9999999){
						stageMoney = 9999999;
					}
					
					passAcross = SD[stageLv].stagePassAcrossNum;
					passTime = SD[stageLv].stageTime;
					if(stageLv != 1){//第一關不給時間獎勵
						bonusSecond = stageTime;
					}
					else if(stageLv == 1){
						bonusSecond = 0;
					}
					passMoneytemp = passMoney + bonusSecond * 150;//時間獎勵每單位150分
					// Each group of five stages has its own score bands; 0 is the best rating and
					// 3 the lowest.
					if(stageLv >= 1 && stageLv <=5){
						if(passMoneytemp >= 0 && passMoneytemp <=1999){
							passEva = 3;
						}
						else if(passMoneytemp >=2000 && passMoneytemp <= 3999){
							passEva = 2;
						}
						else if(passMoneytemp >=4000 && passMoneytemp <= 5999){
							passEva = 1;
						}
						else if(passMoneytemp >=6000){
							passEva = 0;
						}
					}
					else if(stageLv >=6 && stageLv <=10){
						if(passMoneytemp >= 0 && passMoneytemp <=2999){
							passEva = 3;
						}
						else if(passMoneytemp >=3000 && passMoneytemp <= 5499){
							passEva = 2;
						}
						else if(passMoneytemp >=5500 && passMoneytemp <= 7999){
							passEva = 1;
						}
						else if(passMoneytemp >=8000){
							passEva = 0;
						}
					}
					else if(stageLv >=11 && stageLv <=15){
						if(passMoneytemp >= 0 && passMoneytemp <=3499){
							passEva = 3;
						}
						else if(passMoneytemp >=3500 && passMoneytemp <= 6999){
							passEva = 2;
						}
						else if(passMoneytemp >=7000 && passMoneytemp <= 9999){
							passEva = 1;
						}
						else if(passMoneytemp >=10000){
							passEva = 0;
						}
					}
					else if(stageLv >=16 && stageLv <=20){
						if(passMoneytemp >= 0 && passMoneytemp <=3999){
							passEva = 3;
						}
						else if(passMoneytemp >=4000 && passMoneytemp <= 7999){
							passEva = 2;
						}
						else if(passMoneytemp >=8000 && passMoneytemp <= 11999){
							passEva = 1;
						}
						else if(passMoneytemp >=12000){
							passEva = 0;
						}
					}
					else if(stageLv >=21 && stageLv <=25){
						if(passMoneytemp >= 0 && passMoneytemp <=4999){
							passEva = 3;
						}
						else if(passMoneytemp >=5000 && passMoneytemp <= 8999){
							passEva = 2;
						}
						else if(passMoneytemp >=9000 && passMoneytemp <= 13999){
							passEva = 1;
						}
						else if(passMoneytemp >=14000){
							passEva = 0;
						}
					}
					else if(stageLv >=26 && stageLv <=30){
						if(passMoneytemp >= 0 && passMoneytemp <=5499){
							passEva = 3;
						}
						else if(passMoneytemp >=5500 && passMoneytemp <= 9999){
							passEva = 2;
						}
						else if(passMoneytemp >=10000 && passMoneytemp <= 14999){
							passEva = 1;
						}
						else if(passMoneytemp >=15000){
							passEva = 0;
						}
					}
					
					passEvaSpr.setFrame(passEva);
					GF4NextStage = false;
					GF4Time = 0;
					gameFlow = GF_GAMEFLOW5;
				}
				else if(gameFlow == GF_GAMEFLOW5){
					// The tally counters are zeroed for the next stage; passMoney is kept because
					// flow 6 stores it.
					GF5NextStage = false;
					comboTotal = passAcrosstemp = passMoneytemp = stageMoneytemp = passTimetemp = comboTotaltemp = 0;
					passEvaTime = 0;
					isPassON = false;
					gameFlow = GF_GAMEFLOW6;
				}
				else if(gameFlow == GF_GAMEFLOW6){
					GF6NextStage = false;
					// Stores the finished stage's rating and score over whatever was there, and
					// saves them before stageLv moves on.
					if(passEva == 0){
						mapArr[stageLv] = 0;
					}
					else if(passEva == 1){
						mapArr[stageLv] = 1;
					}
					else if(passEva == 2){
						mapArr[stageLv] = 2;
					}
					else if(passEva == 3){
						mapArr[stageLv] = 3;
					}
					mapScore[stageLv] = passMoney;
					
					saveMapAndScore();//儲存最後結算分數
					// From here stageLv names the stage after the finished one: 26 means stage 25
					// was cleared, 31 that stage 30 was cleared.
					stageLv++;
					
					// Back to the map: the next stage is unlocked (-1 becomes 4) and saved. Flow
					// 11 comes first if stage 25 was just cleared, and the final flow 10 after
					// stage 30.
					if(GF6SelectIndex == 0){//回選單選關
						if(stageLv < 31){
							if(stageLv == 26){//執行第一部曲破關動畫
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								closeMusic();
								selectMusic(4);
								gameFlow = GF_GAMEFLOW11;
							}
							else{
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								closeMusic();
								selectMusic(3);
								gameFlow = GF_GAMEFLOW8;
							}
						}
						else if(stageLv == 31){//執行第二部曲破關動畫
							closeMusic();
							selectMusic(4);
							finialWordSpr.setPosition(bgX-1827, bgY+334);
							gameFlow = GF_GAMEFLOW10;
						}
					}
					else if(GF6SelectIndex == 1){//進入下一關
						// Next stage: 31 or more goes to flow 10, 26 goes to flow 11, and any
						// other stage is loaded straight into the intro.
						if(stageLv >= 31){//下一關超出限制
							closeMusic();
							selectMusic(4);
							saveMapAndScore();
							finialWordSpr.setPosition(bgX-1827, bgY+334);
							gameFlow = GF_GAMEFLOW10;

						}
						else{//關卡重新讀取
							
							if(stageLv == 26){
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								closeMusic();
								selectMusic(4);
								completeWordSpr.setPosition(bgX-244, bgY+334);
								gameFlow = GF_GAMEFLOW11;
							}
							else{
								System.out.println("IN TEST!!!!!!!!!!");
								// Cleared before dataLoad(), which appends.
								roadV.removeAllElements();//清掉路及人陣列
								manV.removeAllElements();
								
								System.out.println("下一關");
								if(mapArr[stageLv]==-1){
									System.out.println("下一關2");
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								
								// stageLv is re-read from the table first; the following lines
								// then index SD with that value.
								stageLv = SD[stageLv].stageLv;//招之於關卡等級
								gameBackPicName = SD[stageLv].stagebackName;//招之於背景圖片
								stageTime = SD[stageLv].stageTime;//招之於遊戲時間
								countTime = SD[stageLv].countTime;//招之於計時變數
								gameTime = SD[stageLv].gameTime;//招之於遊戲遊昕您計時
								stagePassAcross = SD[stageLv].stagePassAcrossNum;//招之於過關數量
								safeHighAreaX = SD[stageLv].safeHighAreaX;//招之於安全區起始X位置
								safeLowAreaX = SD[stageLv].safeLowAreaX;//招之於安全區結束X位置
								
								playerMoney = 0;
								man2MoveDir = 0;//讓人物移動至正確位置
								//資料讀取
								dataLoad(stageLv);
								
								hintStageTime = stageTime;
								hintPassAcrossNum = stagePassAcross;
								stagePassAcrosstemp = stagePassAcross;
								
								if(stageLv == 1){//設定對話開關
									isTalkOn = true;
								}
								else{
									isTalkOn = false;
								}
								// Every stage starts with talk frame 5 and the light timeline at
								// 0.
								talkSpr.setVisible(true);
								talkSprIndex = 5;//提示種類
								hintLightSprTime = 0;
								
								gameFlow = GF_GAMEFLOW3;
							}
						}
						
					}
					else if(GF6SelectIndex == 2){//重關
						// Retry: the following stage is still unlocked and saved, then stageLv
						// steps back to the finished stage and that stage is reloaded.
						roadV.removeAllElements();//清掉路及人陣列
						manV.removeAllElements();
						if(stageLv<31){
							if(mapArr[stageLv]==-1){
								mapArr[stageLv]=4;
							}
						}
						saveMapAndScore();
						stageLv--;
						
						stageLv = SD[stageLv].stageLv;//招之於關卡等級
						gameBackPicName = SD[stageLv].stagebackName;//招之於背景圖片
						stageTime = SD[stageLv].stageTime;//招之於遊戲時間
						countTime = SD[stageLv].countTime;//招之於計時變數
						gameTime = SD[stageLv].gameTime;//招之於遊戲遊昕您計時
						stagePassAcross = SD[stageLv].stagePassAcrossNum;//招之於過關數量
						safeHighAreaX = SD[stageLv].safeHighAreaX;//招之於安全區起始X位置
						safeLowAreaX = SD[stageLv].safeLowAreaX;//招之於安全區結束X位置
						
						playerMoney = 0;
						man2MoveDir = 0;//讓人物移動至正確位置
						//資料讀取
						dataLoad(stageLv);
						
						hintStageTime = stageTime;
						hintPassAcrossNum = stagePassAcross;
						stagePassAcrosstemp = stagePassAcross;
						
						if(stageLv == 1){//設定對話開關
							isTalkOn = true;
						}
						else{
							isTalkOn = false;
						}
						talkSpr.setVisible(true);
						talkSprIndex = 5;//提示種類
						hintLightSprTime = 0;
						
						gameFlow = GF_GAMEFLOW3;
					}
				}
				else if(gameFlow == GF_GAMEFLOW7){
					// After a timeout the records are saved; yes reloads the same stage and no
					// returns to the title.
					GF7AutoMove = false;
					GF7Time = 0;
					GF7NextStage = false;
					man2IsHitten = false;
					man2IsHittenTemp = false;
					
					saveMapAndScore();
					if(GF7SelIndex == 0){
						GF3AutoMove = false;
						GF3Time = 0;
						roadV.removeAllElements();//清掉路及人陣列
						manV.removeAllElements();
						stageLv = SD[stageLv].stageLv;//招之於關卡等級
						gameBackPicName = SD[stageLv].stagebackName;//招之於背景圖片
						stageTime = SD[stageLv].stageTime;//招之於遊戲時間
						countTime = SD[stageLv].countTime;//招之於計時變數
						gameTime = SD[stageLv].gameTime;//招之於遊戲遊昕您計時
						stagePassAcross = SD[stageLv].stagePassAcrossNum;//招之於過關數量
						safeHighAreaX = SD[stageLv].safeHighAreaX;//招之於安全區起始X位置
						safeLowAreaX = SD[stageLv].safeLowAreaX;//招之於安全區結束X位置
						
						playerMoney = 0;
						man2MoveDir = 0;//讓人物移動至正確位置
						//資料讀取
						dataLoad(stageLv);
						
						hintStageTime = stageTime;
						hintPassAcrossNum = stagePassAcross;
						stagePassAcrosstemp = stagePassAcross;
						
						if(stageLv == 1){//設定對話開關
							isTalkOn = true;
						}
						else{
							isTalkOn = false;
						}
						talkSpr.setVisible(true);
						talkSprIndex = 5;//提示種類
						hintLightSprTime = 0;
						
						gameFlow = GF_GAMEFLOW3;
					}
					else if(GF7SelIndex == 1){
						goMainTitle();
					}
					
				}
				else if(gameFlow == GF_GAMEFLOW8){
						// Map choice: the tapped stage is loaded. Stage 1 passes through the
						// welcome flow 12; the others go straight to the intro.
						GF8NextStage = false;
						roadV.removeAllElements();//清掉路及人陣列
						manV.removeAllElements();
						
						// Indexed by mapSelectIndex, not stageLv, since this is a fresh choice
						// from the map.
						stageLv = SD[mapSelectIndex].stageLv;//招之於關卡等級
						gameBackPicName = SD[mapSelectIndex].stagebackName;//招之於背景圖片
						stageTime = SD[mapSelectIndex].stageTime;//招之於遊戲時間
						countTime = SD[mapSelectIndex].countTime;//招之於計時變數
						gameTime = SD[mapSelectIndex].gameTime;//招之於遊戲遊昕您計時
						stagePassAcross = SD[mapSelectIndex].stagePassAcrossNum;//招之於過關數量
						safeHighAreaX = SD[mapSelectIndex].safeHighAreaX;//招之於安全區起始X位置
						safeLowAreaX = SD[mapSelectIndex].safeLowAreaX;//招之於安全區結束X位置
						
						playerMoney = 0;
						man2MoveDir = 0;//讓人物移動至正確位置
						//資料讀取
						dataLoad(mapSelectIndex);
						
						hintStageTime = stageTime;
						hintPassAcrossNum = stagePassAcross;
						stagePassAcrosstemp = stagePassAcross;
						
						if(mapSelectIndex == 1){//設定對話開關
							isTalkOn = true;
							gameFlow = GF_GAMEFLOW12;
						}
						else{
							isTalkOn = false;
							gameFlow = GF_GAMEFLOW3;
						}
						talkSpr.setVisible(true);
						talkSprIndex = 5;//提示種類
						hintLightSprTime = 0;
				}
				else if(gameFlow == GF_GAMEFLOW10){
					GF10NextStage = false;
					goMainTitle();
					
				}
				else if(gameFlow == GF_GAMEFLOW11){
					// Back to the map after the flow-11 picture. The unlock repeats what flow 6
					// already did and saved, so nothing is saved here.
					GF11NextStage = false;
					System.out.println("第一次全破後的stageLv: "+stageLv);
					if(stageLv<31){
						if(mapArr[stageLv] == -1){
							mapArr[stageLv]=4;
						}
					}
					gameFlow = GF_GAMEFLOW8;
				}
				else if(gameFlow == GF_GAMEFLOW12){
					// The welcome screen is done; go to the intro.
					GF12NextStage = false;
					GF12AutoMove = false;
					gameFlow = GF_GAMEFLOW3;
				}
				closeON = false;
			}
	
	/**
	 * Writes both arrays. If the store exists, record 1 is overwritten; otherwise the store is
	 * created and given its first record, which gets id 1, the id checkRecords() reads.
	 */
	private void saveMapAndScore(){
		if(CommonFunction.isExist("duckMap")){
			rms = RecordStore.openRecordStore("duckMap",false);
			byte[] data = saveData((byte)0);
			rms.setRecord(1, data, 0, data.length);
			rms.closeRecordStore();
		}
		else{//第一次進入遊戲, 儲存rms
			rms = RecordStore.openRecordStore("duckMap",true);
			byte[] data = saveData((byte)0);
			rms.addRecord(data, 0, data.length);
			rms.closeRecordStore();
		}
		
		if(CommonFunction.isExist("score")){
			rms = RecordStore.openRecordStore("score", false);
			byte[] data = saveData((byte)1);
			rms.setRecord(1, data, 0, data.length);
			rms.closeRecordStore();
		}
		else{//第一次進入遊戲, 儲存rms
			rms = RecordStore.openRecordStore("score", true);
			byte[] data = saveData((byte)1);
			rms.addRecord(data, 0, data.length);
			rms.closeRecordStore();
		}
	}
	
	/**
	 * Serialises mapArr (type 0) or mapScore (type 1) as 31 big-endian ints, 124 bytes. Any other
	 * type, or an exception while writing, returns null.
	 */
	public byte[] saveData(byte type) {
        // 新建一个字节数组, 用于保存信息
		if(type == 0){
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        // 新建一个字节的DataOutputStream
	        DataOutputStream dos = new DataOutputStream(bos);
	        try {
	            // 依序寫入mapArr的每个int值
	            for(int i=0;i<mapArr.length;i++){
	            	dos.writeInt(mapArr[i]);
	            	System.out.println("save mapArr["+i+"] :"+mapArr[i]);
	            }
	            return bos.toByteArray();
	        } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
		else if(type == 1){
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        // 新建一个字节的DataOutputStream
	        DataOutputStream dos = new DataOutputStream(bos);
	        try {
	            // 依序寫入mapScore的每个int值
	            for(int i=0;i<mapScore.length;i++){
	            	dos.writeInt(mapScore[i]);
	            	System.out.println("save score["+i+"] :"+mapScore[i]);
	            }
	            return bos.toByteArray();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}
        return null;
	}

	private void exitGame(){
		g.setColor(0x000000);
		g.fillRect(0, 0, 480, 800);
		MainActivity.activity.onDestroy();
		System.gc();
	}
	private void saveData(){
		System.out.println("save stageLv: "+stageLv);
	}
	
	/*回到主選單*/
	private void goMainTitle(){
		// Blacks the screen, ends run()'s loop and sets MainControl.flow to 5 for the caller.
		g.setColor(0x000000);
		g.fillRect(0, 0, 480, 800);
		sleeping = true;
		MainControl.flow = 5;
		System.gc();
	}
	
	/*判斷進否需要播放汽車喇叭*/
	private int hornTime;
	private void detCarHorn(){
		//******************以下用來判斷要不要出現喇叭聲*******************//
		hornTime++;
		if(hornTime>=9999999){
			hornTime = 0;
		}
				
		int tempb;//亂數值
		int tempa = 0;//非0類型車輛數
		for(int i=0;i<roadV.size();i++){
			Road rd = (Road)roadV.elementAt(i);
			for(int z=0;z<rd.carV.size();z++){
				Car car = (Car)rd.carV.elementAt(z);
				if(car.carGetType()!=0){
					tempa++;
				}
			}
		}
		if(tempa < 5){
			//車輛數在0~4之間 有1/80的機會發出喇叭
			tempb = RM.nextInt(400);
			if(tempb<5 && hornTime >= 100){
				closeEffectMusic();
				effectMusic(2);
				hornTime = 0;
			}
		}
		else if(tempa >=5 && tempa<10){
			//車輛數在5~9之間 有1/20的機會發出喇叭
			tempb = RM.nextInt(400);
			if(tempb<20 && hornTime >= 100){
				closeEffectMusic();
				effectMusic(2);
				hornTime = 0;
			}
		}
		else if(tempa >=10 && tempa<20){
			//車輛數在10~19之間 有0.075的機會發出喇叭
			tempb = RM.nextInt(400);
			if(tempb<30 && hornTime >= 100){
				closeEffectMusic();
				effectMusic(2);
				hornTime = 0;
			}
		}
		else if(tempa >= 20){
			//車輛數在20以上 有0.1的機會發出喇叭
			tempb = RM.nextInt(400);
			if(tempb<40 && hornTime >= 100){
				closeEffectMusic();
				effectMusic(2);
				hornTime = 0;
			}
		}
		System.out.println("tempa: "+tempa);
		//******************以上用來判斷要不要出現喇叭聲*******************//
	}
	
	/*選擇遊戲音樂*/
	private void selectMusic(int select){
    	// Each call builds a new music player into KeyCodePerformer.mp and starts it; callers call
    	// closeMusic() first to release the previous one. Selections 0, 3 and 4 loop; 1 and 2 play
    	// once.
    	if(select == 0){
    		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_in_game);//播放遊玩模式歌曲
    		KeyCodePerformer.mp.setRepeat(true);//循環播放設定
    		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
    		KeyCodePerformer.mp.getPlayer().start();
    	}
    	else if(select == 1){
    		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_win);//勝利歌曲
    		KeyCodePerformer.mp.setRepeat(false);//非循環播放設定
    		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
    		KeyCodePerformer.mp.getPlayer().start();
    	}
    	else if(select == 2){
    		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_lose);//失敗歌曲
    		KeyCodePerformer.mp.setRepeat(false);//非循環播放設定
    		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
    		KeyCodePerformer.mp.getPlayer().start();
    	}
    	else if(select == 3){
    		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_title);//標題歌曲
    		KeyCodePerformer.mp.setRepeat(true);//循環播放設定
    		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
    		KeyCodePerformer.mp.getPlayer().start();
    	}
    	else if(select == 4){
    		KeyCodePerformer.mp = new MusicPlayer(kcp.context, R.raw.new_break);//破關歌曲
    		KeyCodePerformer.mp.setRepeat(true);//循環播放設定
    		KeyCodePerformer.mp.setVolume(KeyCodePerformer.MusicVol);
    		KeyCodePerformer.mp.getPlayer().start();
    	}
	}
    
    /*關閉音訊*/
    private void closeMusic(){
    	// Does nothing when no player exists; afterwards mp stays null until selectMusic() runs.
    	if(KeyCodePerformer.mp != null){
    		KeyCodePerformer.mp.closePlayer();
    		KeyCodePerformer.mp = null;
    	}
    }
    
    /*播放特效*/
    public static void effectMusic(){
    	soundPlayer.getPlayer().start();
    }

	// Plays the one-shot sound effect selected by eindex (0-4)
	private void effectMusic(int eindex) {
		// Loads the sound for eindex into the shared player, then plays it once at MusicVol. 0 and
		// 2 load the same resource, and values outside 0 to 4 play nothing.
		if (eindex == 0) {
			soundPlayer.initPlayer(R.raw.duck); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 1) {
			soundPlayer.initPlayer(R.raw.new_key); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 2) {
			soundPlayer.initPlayer(R.raw.duck); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 3) {
			soundPlayer.initPlayer(R.raw.new_wrong); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 4) {
			soundPlayer.initPlayer(R.raw.new_okmark); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		}
	}

	private void closeEffectMusic() {
		// Releases the current effect player and creates an empty one, which effectMusic() fills
		// on its next call.
		soundPlayer.closePlayer();
		soundPlayer = null;
		soundPlayer = new MusicPlayer(kcp.context);

	}

	// Positions every sprite relative to the screen origin
	public void Screen240() {

		// Every coordinate below is relative to the screen origin from KeyCodePerformer. Loaders
		// copy these values at load time, so a new origin affects only sprites loaded afterwards.
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		gameBackSprX = bgX + 0;
		gameBackSprY = bgY + 0;

		stagePassAcrSprX = bgX + 309;
		stagePassAcrSprY = bgY + 165;

		talkSprX = bgX + 230;
		talkSprY = bgY + 112;

		hintBackSprX = bgX + (268 - 234);
		hintBackSprY = bgY + (207 - 20);

		hintGameStartSprX = bgX + (403 - 259);
		hintGameStartSprY = bgY + 119;

		successSprX = bgX + (638 - 499);
		successSprY = bgY + (179 - 46);

		passBackSprX = bgX + 0;
		passBackSprY = bgY + 112;

		passAcrossSprX = bgX + (473 - 254);
		passAcrossSprY = bgY + (638 - 324);

		passEvaSprX = bgX + 29;
		passEvaSprY = bgY + 309;

		backMapSprX = bgX + 160;
		backMapSprY = bgY + 100;
		nextStageSprX = bgX + 160;
		nextStageSprY = bgY + 300;

		restartSprX = bgX + 160;
		restartSprY = bgY + 500;

		// Indexed by stage number. Stages 1 to 5 use x offset 325 and stages 6 to 10 offset 188,
		// with rows at +60, +195, +330, +465 and +600; each later page repeats this. Stage 7 with
		// origin (0,0) sits at (188,195).
		mapSprXY = new int[][] { { bgX + (479 - 236), bgY + (264 - 203) },
				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 },

				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 },

				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 } };
		// Stored but not read here; restartGameSprLoad() centres its sprite directly.
		restartGameSprX = bgX + 157;
		restartGameSprY = bgY + 176;

		testAreaSprX = bgX;
		testAreaSprY = bgY + 605;

		testwalkSpr2X = bgX + 324;
		testwalkSpr2Y = bgY;

		testSpeedDownSprX = bgX;
		testSpeedDownSprY = bgY + 40;

		testSpeedUpSprX = bgX;
		testSpeedUpSprY = bgY + 80;

	}
}
