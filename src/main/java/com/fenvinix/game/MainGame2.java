package com.fenvinix.game;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import kiwi.database.map.Map;

public class MainGame2{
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
	public static MusicPlayer	soundPlayer;
	private boolean				GF10NextStage;
	private boolean				GF11NextStage;
	private boolean				GF12AutoMove;
	private boolean				GF12NextStage;
	private int					GF13Time;
	private boolean				GF3AutoMove;
	private boolean				GF3NextStage;
	private int					GF3Time;
	private boolean				GF4NextStage;
	private int					GF4Time;
	private boolean				GF5NextStage;
	private boolean				GF6NextStage;
	private int					GF6SelectIndex;
	private boolean				GF7AutoMove;
	private boolean				GF7NextStage;
	private int					GF7SelIndex;
	private int					GF7Time;
	private boolean				GF8NextStage;
	private Sprite				backMapSpr;
	private boolean				backMapSprMove;
	private int					backMapSprX;
	private int					backMapSprY;
	private Sprite				backSpr;
	private int					bgX;
	private int					bgY;
	private int					bonusMoney;
	private int					bonusSecond;
	private Sprite				bonusSecondSpr;
	private int					bonusSecondtemp;
	private boolean				closeON;
	private Sprite				combeSpr;
	private int					combo;
	private Sprite				comboNumSpr;
	private int					comboScore;
	private Sprite				comboScorePlusSpr;
	private Sprite				comboScoreSpr;
	private int					comboTime;
	private int					comboTotal;
	private Sprite				comboTotalSpr;
	private int					comboTotaltemp;
	private Sprite				completePicSpr;
	private Sprite				completeWordSpr;
	private int					countTime;
	changeStage cs;
	private int					dragX;
	private int					dragY;
	private Sprite				failSpr;
	private Sprite				finialCompletePicSpr;
	private Sprite				finialWordSpr;
	private String				gameBackPicName;
	private Sprite				gameBackSpr;
	private int					gameBackSprX;
	private int					gameBackSprY;
	private int					gameTime;
	private boolean				goNextStage;
	private Sprite 				goldDuckAppearSpr;
	private int					goldDuckAppearTime;
	private boolean goldFinger = false;
	private Sprite				goldSecondPlusSpr;
	private int					goldSecondRisingTime;
	private Sprite				goldSecondSpr;
	private Sprite				hintBackSpr;
	private int					hintBackSprX;
	private int					hintBackSprY;
	private Sprite				hintGameStartSpr;
	private int					hintGameStartSprX;
	private int					hintGameStartSprY;
	private int					hintLightSprTime;
	private int					hintPassAcrossNum;
	private Sprite				hintPassAcrossSpr;
	private Sprite				hintStageNumASpr;
	private Sprite				hintStageNumFSpr;
	private int					hintStageTime;
	private Sprite				hintStageTimeSpr;
	private Sprite				hittenDisSpr;
	private int					hittenRiseNum;
	private int					hittenScore;
	private Sprite				hittenScoreSpr;
	private int					hornTime;
	private boolean				isBlankCar;
	private boolean				isComboOn;
	private boolean				isGamePause;
	private boolean				isGetGoldSecond;
	private boolean				isPassON;
	private int					isPhoneCall2;
	private int					isScreenChg;
	private boolean				isclipON;
	Man2							man2;
	private int					man2Distance;
	private boolean				man2IsHitten;
	private boolean				man2IsHittenTemp;
	private int					man2MoveDir;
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
	private int					mapSelectIndex;
	private int[][]					mapSprXY;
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
	private Image				normalSecondImg;
	private boolean				openON;
	private int					pageNum;
	private int					passAcross;
	private Sprite				passAcrossSpr;
	private int					passAcrossSprX;
	private int					passAcrossSprY;
	private int					passAcrosstemp;
	long	delayst = 0;
	long	delayet = 0;
	long dtime = 0;
	private Sprite				passBackSpr;
	private int					passBackSprX;
	private int					passBackSprY;
	private int					passEva;
	private Sprite				passEvaSpr;
	private int					passEvaSprX;
	private int					passEvaSprY;
	private int					passEvaTime;
	private int					passEvatemp;
	private Sprite				passLvASpr;
	private Sprite				passLvFSpr;
	private int					passMoney;
	private Sprite				passMoneySpr;
	private int					passMoneytemp;
	private int					passTime;
	private Sprite				passTimeSpr;
	private int					passTimetemp;
	private int					phoneCallTime;
	private Sprite				playAgainSpr;
	private int					playerMoney;
	private Sprite				playerMoneySpr;
	private int					pointX;
	private int					pointY;
	private Sprite				pressBeforeSpr;
	private Sprite				pressNextSpr;
	private int					pressTimeCount;
	private int					presschangeTime;
	private Image				redSecondImg;
	private int					releaseX;
	private int					releaseY;
	private Sprite				restartGameSpr;
	private int					restartGameSprX;
	private int					restartGameSprY;
	private Sprite				restartSpr;
	private boolean				restartSprMove;
	private int					restartSprX;
	private int					restartSprY;
	private int					safeHighAreaX;
	private int					safeLowAreaX;
	private Sprite[]					secondSpr;
	private int					secondSprFlashTime;
	private Sprite				secondWordSpr;
	private boolean				sleeping;
	private int					stageLv;
	private Sprite				stageLvASpr;
	private Sprite				stageLvFSpr;
	private Sprite				stageLvSpr;
	private int					stageMoney;
	private Sprite				stageMoneySpr;
	private int					stageMoneytemp;
	private Sprite				stagePassAcrSpr;
	private int					stagePassAcrSprX;
	private int					stagePassAcrSprY;
	private int					stagePassAcross;
	private int					stagePassAcrosstemp;
	private int					stageTime;
	private Sprite				successSpr;
	private int					successSprX;
	private int					successSprY;

	private Sprite				talkArrowSpr;
	private Sprite				talkInfiniteTimeSpr;
	private Sprite				talkInfiniteTimeSpr2;
	private Sprite				talkLightSpr;
	private Sprite				talkPlaySpr;
	private Sprite				talkSpr;
	private int					talkSprIndex;
	private int					talkSprX;
	private int					talkSprY;
	private Sprite				talkWelcomeSpr;
	private Sprite				targetCircleSpr;
	private Sprite				targetDuckSpr;
	private Sprite				testAreaSpr;
	private int					testAreaSprX;
	private int					testAreaSprY;
	private int					testRoadPlus;
	private Sprite				testSpeedDownSpr;
	private int					testSpeedDownSprX;
	private int					testSpeedDownSprY;
	private Sprite				testSpeedUpSpr;
	private int					testSpeedUpSprX;
	private int					testSpeedUpSprY;
	private Sprite				testwalkSpr2;
	private int					testwalkSpr2X;
	private int					testwalkSpr2Y;
	private Sprite				warnCardSpr;
	private Sprite				yesSpr;
	
	long st=0, st2=0, et=0, et2=0, et3=0;
	Random RM = new Random();
	private int testSDNum = 1;
	public Vector roadV = new Vector();
	public Vector manV = new Vector();
	KeyCodePerformer kcp;
	Graphics g;
	private int[] stageLvNum = {0,0};
	private int[] playerMoneyNum = {0,0,0,0,0,0,0,0};
	private int comboNum[] = {0,0};
	private int comboScoreNum[] = {0,0,0,0};
	private int hittenScoreNum[] = {0,0,0,0};
	private int goldSecond = 10;
	private int goldSecondNum[]={0,0,0};
	private int hintStageTimeArr[] = {0,0,0};
	private int mapArr[] = new int[31];
	private int mapScore[] = new int[31];
	private int mapScoreNum[] = {0,0,0,0,0};
	private int stageMoneyNum[] = {0,0,0,0,0,0,0,0};
	private int passMoneyNum[] = {0,0,0,0,0,0,0,0};
	private int passTimeNum[] = {0,0,0};
	private int comboTotalNum[] = {0,0,0};
	private int bonusSecondNum[] = {0,0,0};
	private boolean isTalkOn = false;
	private short gameFlow = 0, gameFlowTemp = 0;
	
	RecordStore rms = null;
	StageData[] SD;
	private int playCount;
	public MainGame2(KeyCodePerformer kcp, Graphics g)
	{
		this.kcp = kcp;
		this.g = g;
		// All drawing assumes a 480x800 canvas, so the clip covers exactly that area.
		g.setClip(0, 0, 480, 800);
		Screen240();
		
		restartGameSprLoad();
		// One StageData per map slot; 31 matches the length of mapArr and mapScore, so a stage
		// index is valid in all three.
		SD = new StageData[31];
		for(int i=0;i<SD.length;i++)
			SD[i] = new StageData(i);
		

		// 讀取記錄下來的分數 mapScore 與關卡狀態 mapArr
		checkRecords();
		
		playCount++;
		// soundPlayer is static, so every new MainGame2 replaces the player shared by all
		// instances.
		soundPlayer = new MusicPlayer(kcp.context); 
		// Loads the map screen sprites and ends by setting gameFlow to GF_GAMEFLOW1.
		GF8DataLoad();
	}

	/**
	 * Expects 31 big-endian ints, 4 bytes each, 124 bytes in all. If the record is shorter, every
	 * readInt past the end throws and is caught on its own, so those entries keep their earlier
	 * values.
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
	 * Same layout as readScoreData: 31 big-endian ints. Entries past the end of a short record
	 * keep their earlier values.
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
	
	private void checkRecords()
	{
		// Both stores keep their data in record 1. The store is closed before parsing because only
		// the copied byte array is needed.
		if(CommonFunction.isExist("score")){
			RecordStore rs = CommonFunction.getRMS("score");
			// If the store exists but holds no records, mapScore is left as it was, which is all
			// zeros for a fresh instance.
			if(rs.getNumRecords() > 0){
				byte[] b = rs.getRecord(1);
				rs.closeRecordStore();
				readScoreData(b);
				for(int k=0; k<mapScore.length; k++)
					System.out.println("read mapScore["+k+"] :"+mapScore[k]);
			}
		}else{
			for(int i=0; i<mapScore.length; i++)
				mapScore[i] = 0;
		}
		if(CommonFunction.isExist("duckMap")){
			RecordStore rs = CommonFunction.getRMS("duckMap");
			// If "duckMap" exists but is empty, mapArr stays all 0 rather than getting the default
			// layout below.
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
				
				// Default layout: only index 1 gets 4, the value that makes mapQTempSprAct draw
				// its marker, and every other slot is -1.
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
	
	/**
	 * Reads one signed byte per entry, 31 bytes in all, so a stored -1 reads back as -1.
	 */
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
	private void GF8DataLoad()
	{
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
		
		// The flow switch starts only after every sprite above exists, since the map screen paints
		// them.
		gameFlow = GF_GAMEFLOW1;
	}

	
	private void backSprLoad() {
		Image temp_img;
		try {
			temp_img = Image.createImage("/images/bigmapback.png");
			// Two frames stacked vertically; frame 0 is the upper half.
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
			// Ten stacked frames, so a digit 0-9 is used directly as the frame index.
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
		// Frame 1 of the two stacked frames in what.png.
		mapQTempSpr.setFrame(1);
	}
	private void mapQTempSprAct(int i)
	{
		// Paints only when GF8NextStage is set and the slot holds 4. mapSprXY must already have an
		// entry for index i.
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
			temp_img = Image.createImage("/images/level.png");
			mapLvSpr= new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/4);
		} catch (IOException e) {
		}
	}
	private void pressNextSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/presskey.png");
			// presskey.png is a 2x2 grid, so frames run 0-3 row by row. Frame 3 and frame 1 (the
			// right column) are the resting frames that detPressKey restores.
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
		pressBeforeSpr.setFrame(1);
		pressBeforeSpr.setPosition(bgX+300, bgY+1);
	}
	// 按鍵圖示被按下後，過幾個 frame 恢復原狀
	private void detPressKey()
	{
		// The counter advances only while either icon is off its resting frame, so a pressed icon
		// shows for 5 calls before both snap back.
		if(!(pressNextSpr.getFrame()==3&&pressBeforeSpr.getFrame()==1))
		{
			presschangeTime++;
			if(presschangeTime>=5)
			{
				// Reset so the next press again lasts a full 5 calls.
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
			// lvnumLF and lvnumDF have 6 stacked frames; lvnumLA and lvnumDA have 10.
			mapMarkLFSpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/6);
		} catch (IOException e) {
		}
	}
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
			// No frame size is given, so the whole image is a single frame.
			mapBackSpr= new Sprite(temp_img);
		} catch (IOException e) {
		}
	}
	private void mapLvBackSprLoad() {
		Image map_img;
		try {
			map_img = Image.createImage("/images/maplvback.png");
			// Two stacked frames.
			mapLvBackSpr= new Sprite(map_img, map_img.getWidth(), map_img.getHeight()/2);
		} catch (IOException e) {
		}
	}

	/** -------------------------------------- mapScoreSpr --------------------------------------- **/
	/**處理 記分板, 由上往下逐位畫出分數*/
	private void mapScoreSprAct(int x, int z) {  
		// Splits x into five decimal digits. Example: x=1234 gives {0,1,2,3,4}.
		mapScoreNum[0] = x/10000;
		mapScoreNum[1] = x%10000/1000;
		mapScoreNum[2] = x%10000%1000/100;
		mapScoreNum[3] = x%10000%1000%100/10;
		mapScoreNum[4] = x%10000%1000%100%10;
		// Leading zeros are skipped by starting at the first significant digit. Digits are drawn
		// top to bottom, 16 px apart, from 32 px below the map cell's y. For 1234 the loop below
		// starting at index 1 draws 1,2,3,4.
		if (x<10){
			mapScoreSpr.setFrame(mapScoreNum[4]);
			mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32);
			mapScoreSpr.paint(g);
		}
		else if (x<100){
			// Two digits: indexes 3-4, for example 57 draws 5 then 7.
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
			// Five digits is the maximum. For x of 100000 or more, no branch matches and nothing
			// is drawn. A negative x takes the first branch with a negative digit, which setFrame
			// rejects.
			for(int i=0,j=0;i<=4;j++,i++ ) {
				mapScoreSpr.setFrame(mapScoreNum[i]);
				mapScoreSpr.setPosition(mapSprXY[z][0]+16, mapSprXY[z][1]+32+j*16);
				mapScoreSpr.paint(g);
			}
		}
	}

	
	
}
