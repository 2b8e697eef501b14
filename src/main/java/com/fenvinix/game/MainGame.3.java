package com.fenvinix.game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MainGame {
	private short gameFlow=0;		//游戏流程

	private int[] gameHintLvNum=new int[2];		//操作等等的级别数所用到的数组
	private int[] gameHintPassMoneyNum=new int[8];	//操作本阶段累计获得的金币数字所用到的数组
	private int[] passTotalMoneyNum=new int[8];		//通关时升级累计获得的金币数字所用到的数组
	private int[] passStagePassNum=new int[8];		//通关界面本阶段金币数字所用到的数组
	/**
	 * Index 0 is never drawn. Pages use 1-10, 11-20 and 21-30, which is why the length is 31.
	 */
	private int[] mapArr=new int[31];		//选关界面各关卡状态所用到的数组（-1为未开放）
	private int[] stagePassMoneyNum=new int[8];		//阶段升级界面需要花费的金币数量所用到的数组
	/**
	 * Needs at least 31 rows of {x, y}, indexed like mapArr.
	 */
	private int[][] mapSprXY;	//选关时每个关卡的位置所用到的数组
	private int stageLv;		//本阶段等级
	private int playerMoney;	//当前玩家持有金币
	private int stagePassMoney;	//本阶段累计获得的金币数量
	private int passStagePassMoney;		//通关界面显示的本阶段金币数量
	private int passTotalMoney;		//本通累计获得的金币数量
	private int pageNum;	//记录玩家所在哪一个选关页面
	/**
	 * mapSprAct reads elements 0, 1 and 2 as man objects, one per page. Fewer than three elements
	 * makes elementAt throw on the page that needs the missing one.
	 */
	public Vector maplightV = new Vector();
	private int bgX, bgY;							//图鉴，阶段界面背景的X、Y坐标
	private boolean GF8NextStage;		//选关后置为true
	
	/**
	 * Must be set before any paint method runs; every digit and map draw uses it.
	 */
	Graphics g;
	
	private Sprite gameHintLvSpr;		//操作等等的级别数
	private Sprite gameHintPassMoneySpr;	//操作本阶段累计获得的金币数字
	private Sprite passTotalMoneySpr;		//通关时升级累计获得的金币数字
	private Sprite passStagePassSpr;		//通关界面本阶段金币数字
	private Sprite mapLvSpr;   //选关界面关卡等级
	private Sprite mapBackSpr; //选关界面关卡按钮（开放与否）
	private Image normalMoneyNum;
	private Image redMoneyNum;
	private Sprite stagePassMoneySpr;	//阶段升级界面需要花费的金币数量
	
	//显示本阶段累计获得的金币
	private void gameHintPassMoneySprPaint(){
		// Splits the amount into 8 decimal digits, most significant first. 4096 gives
		// {0,0,0,0,4,0,9,6}. This holds only for 0..99,999,999. A larger value makes digit 0 reach
		// 10 or more, and a negative one gives negative digits, so setFrame throws on a 10-frame
		// sprite.
		gameHintPassMoneyNum[0]=stagePassMoney/10000000;
		gameHintPassMoneyNum[1]=(stagePassMoney%10000000)/1000000;
		gameHintPassMoneyNum[2]=(stagePassMoney%10000000%1000000)/100000;
		gameHintPassMoneyNum[3]=(stagePassMoney%10000000%1000000%100000)/10000;
		gameHintPassMoneyNum[4]=(stagePassMoney%10000000%1000000%100000%10000)/1000;
		gameHintPassMoneyNum[5]=(stagePassMoney%10000000%1000000%100000%10000%1000)/100;
		gameHintPassMoneyNum[6]=(stagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		gameHintPassMoneyNum[7]=(stagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		if(stagePassMoney<10){
			gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[7]);
			gameHintPassMoneySpr.setPosition(bgX+139, bgY+224);
			gameHintPassMoneySpr.paint(g);
		}else if(stagePassMoney<100){
			// Leading zeros are skipped by starting at the first significant index. 4096 takes the
			// <10000 branch and draws 4,0,9,6 downward at bgY+224, +243, +262 and +281.
			for(int i=6,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000){
			for(int i=5,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000){
			for(int i=4,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<100000){
			for(int i=3,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000000){
			for(int i=2,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000000){
			for(int i=1,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<8;i++,j++){
				gameHintPassMoneySpr.setFrame(gameHintPassMoneyNum[i]);
				gameHintPassMoneySpr.setPosition(bgX+139, bgY+224+j*19);
				gameHintPassMoneySpr.paint(g);
			}
		}
	}
	//加载操作等等的级别数
	private void gameHintLvLoad(){
		try {
			Image gameHintLvImg=Image.createImage("/images/sys_end_number01.png");
			// The image is split into 10 stacked frames, so frame n shows digit n. If loading
			// fails, the sprite stays null and the first paint throws NullPointerException.
			gameHintLvSpr=new Sprite(gameHintLvImg, gameHintLvImg.getWidth(), gameHintLvImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示操作等等的级别数
	private void gameHintLvSprPaint(){
		// Only 0..99 is drawn. At 100 or above neither branch runs and nothing appears. A negative
		// level yields a negative frame index and setFrame throws.
		gameHintLvNum[0]=stageLv/10;
		gameHintLvNum[1]=stageLv%10;
		//操作级别（两位时竖向排列）
		if(stageLv<10){
			gameHintLvSpr.setFrame(gameHintLvNum[1]);
			gameHintLvSpr.setPosition(bgX+174, bgY+172);
			gameHintLvSpr.paint(g);
		}else if(stageLv<100){
			// For two digits the tens digit goes on top. Level 23 draws 2 at bgY+172 and 3 at
			// bgY+190.
			gameHintLvSpr.setFrame(gameHintLvNum[0]);
			gameHintLvSpr.setPosition(bgX+174, bgY+172);
			gameHintLvSpr.paint(g);
			gameHintLvSpr.setFrame(gameHintLvNum[1]);
			gameHintLvSpr.setPosition(bgX+174, bgY+190);
			gameHintLvSpr.paint(g);
		}
	}
	//加载阶段升级界面需要花费的金币数量
	private void stagePassMoneySprLoad(){
		try {
			Image stagePassMoneyImg=Image.createImage("/images/money_number01.png");
			stagePassMoneySpr=new Sprite(stagePassMoneyImg, stagePassMoneyImg.getWidth(), stagePassMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示阶段升级界面需要花费的金币数量
	private void stagePassMoneySprPaint(){
		stagePassMoneyNum[0]=stagePassMoney/10000000;
		stagePassMoneyNum[1]=(stagePassMoney%10000000)/1000000;
		stagePassMoneyNum[2]=(stagePassMoney%10000000%1000000)/100000;
		stagePassMoneyNum[3]=(stagePassMoney%10000000%1000000%100000)/10000;
		stagePassMoneyNum[4]=(stagePassMoney%10000000%1000000%100000%10000)/1000;
		stagePassMoneyNum[5]=(stagePassMoney%10000000%1000000%100000%10000%1000)/100;
		stagePassMoneyNum[6]=(stagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		stagePassMoneyNum[7]=(stagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		// The red digit image is used when playerMoney is at least stagePassMoney, including when
		// they are equal. The normal image is used only when playerMoney is strictly smaller. Both
		// images must already be assigned and split into 10 equal-height frames, because the frame
		// size is recomputed from whichever image is chosen.
		if(playerMoney<stagePassMoney){
			stagePassMoneySpr.setImage(normalMoneyNum, normalMoneyNum.getWidth(), normalMoneyNum.getHeight()/10);
		}else{
			stagePassMoneySpr.setImage(redMoneyNum, redMoneyNum.getWidth(), redMoneyNum.getHeight()/10);
		}
		if(stagePassMoney<10){
			stagePassMoneySpr.setFrame(stagePassMoneyNum[7]);
			stagePassMoneySpr.setPosition(bgX+326, bgY+105);
			stagePassMoneySpr.paint(g);
		}else if(stagePassMoney<100){
			// Digits are drawn from the ones digit upward, each more significant digit 8 px
			// higher. For example, 123 puts 3 at bgY+105, 2 at bgY+97 and 1 at bgY+89.
			for(int i=7,j=0;i>5;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000){
			for(int i=7,j=0;i>4;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000){
			for(int i=7,j=0;i>3;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<100000){
			for(int i=7,j=0;i>2;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<1000000){
			for(int i=7,j=0;i>1;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else if(stagePassMoney<10000000){
			for(int i=7,j=0;i>0;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}else{
			for(int i=7,j=0;i>=0;i--,j++){
				stagePassMoneySpr.setFrame(stagePassMoneyNum[i]);
				stagePassMoneySpr.setPosition(bgX+326, bgY+105-j*8);
				stagePassMoneySpr.paint(g);
			}
		}
	}
	//加载阶段8
	private void GF8DataLoad(){
		// The current track is closed before track 3 is selected, so the two do not overlap.
		closeMusic();
		selectMusic(3);
		csLoad();
		mapSprLoad();
		mapMarkSprLoad();
		mapBackSprLoad();
		mapPageSelectSprLoad();
		backSprLoad();//返回键
		gfSprLoad();
		mapBackPicSprLoad();
		map1Load();
		// This must run before mapSprAct, which reads maplightV by index.
		maplightVLoad();	//图鉴界面小人加载
		mapHintSprLoad();
		
		
		// Set only after every loader has returned. A loader that swallowed an IOException does
		// not stop the flow from advancing.
		gameFlow=1;
	}
	//加载选关界面关卡等级
	private void mapSprLoad(){
		try {
			Image mapImg=Image.createImage("/images/map_lv.png");
			mapLvSpr=new Sprite(mapImg, mapImg.getWidth(), mapImg.getHeight()/5);
		} catch (IOException e) {}
	}
	//加载选关界面关卡按钮
	private void mapBackSprLoad(){
		try {
			Image mapImg=Image.createImage("/images/map_button.png");
			// Two stacked frames: 0 for an open level, 1 for a locked one.
			mapBackSpr=new Sprite(mapImg, mapImg.getWidth(), mapImg.getHeight()/2);
		} catch (IOException e) {}
	}
	//显示图鉴界面
	private void mapSprAct() {
		// pageNum outside 0..2 draws no levels.
		if(pageNum==0){//图鉴的第一个页面
			for (int i = 1; i <= 10; i++) {
				// A locked level shows button frame 1 and hides the level sprite. The level sprite
				// is still positioned and painted, but an invisible Sprite draws nothing.
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					// Open levels need mapArr values 0..4, since map_lv.png is cut into 5 frames.
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				// If several levels on one page are 0, the same man object is moved and drawn at
				// each of them in turn.
				if(mapArr[i] == 0){//绘制小人
					man mapstar = (man)maplightV.elementAt(0);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}else if(pageNum==1){//图鉴的第2个页面
			for (int i = 11; i <= 20; i++) {
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				if(mapArr[i] == 0){
					man mapstar = (man)maplightV.elementAt(1);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}else if(pageNum==2){//图鉴的第3个页面
			for (int i = 21; i <= 30; i++) {
				if (mapArr[i] == -1) {
					mapLvSpr.setVisible(false);
					mapBackSpr.setFrame(1);
				} else {
					mapLvSpr.setVisible(true);
					mapLvSpr.setFrame(mapArr[i]);
					mapBackSpr.setFrame(0);
				}
				mapBackSpr.setPosition(mapSprXY[i][0], mapSprXY[i][1]);
				mapBackSpr.paint(g);
				mapLvSpr.setPosition(mapSprXY[i][0] + 32, mapSprXY[i][1] + 20);							
				mapLvSpr.paint(g);
				if(mapArr[i] == -1){
					mapMarkSprPaint2(i);
				}else{
					mapMarkSprPaint(i);
				}
				if(mapArr[i] == 0){
					man mapstar = (man)maplightV.elementAt(2);
					mapstar.manSetVisible(true);
					mapstar.manFrame3(true, 0, 60);
					mapstar.manSetXY(mapSprXY[i][0], mapSprXY[i][1]);
					mapstar.manPaint(g);
				}
			}
		}
	}
	//选关
	private void chomap(int selectmap) {
		// Passing 0 leaves GF8NextStage as it was; it is never reset to false here.
		if (selectmap != 0) {
			GF8NextStage = true;
		}
	}
	//加载通关界面本阶段金币数字
	private void passStagePassSprLoad(){
		try {
			Image passMoneyImg=Image.createImage("/images/sys_end_number02.png");
			passStagePassSpr=new Sprite(passMoneyImg, passMoneyImg.getWidth(), passMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示通关界面本阶段金币数字
	private void passStagePassSprPaint(){
		passStagePassNum[0]=passStagePassMoney/10000000;
		passStagePassNum[1]=(passStagePassMoney%10000000)/1000000;
		passStagePassNum[2]=(passStagePassMoney%10000000%1000000)/100000;
		passStagePassNum[3]=(passStagePassMoney%10000000%1000000%100000)/10000;
		passStagePassNum[4]=(passStagePassMoney%10000000%1000000%100000%10000)/1000;
		passStagePassNum[5]=(passStagePassMoney%10000000%1000000%100000%10000%1000)/100;
		passStagePassNum[6]=(passStagePassMoney%10000000%1000000%100000%10000%1000%100)/10;
		passStagePassNum[7]=(passStagePassMoney%10000000%1000000%100000%10000%1000%100%10);
		if(passStagePassMoney<10){
			passStagePassSpr.setFrame(passStagePassNum[7]);
			passStagePassSpr.setPosition(bgX+255, bgY+228);
			passStagePassSpr.paint(g);
		}else if(passStagePassMoney<100){
			// Same digit split as above, drawn downward 15 px apart from bgY+228.
			for(int i=6,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<1000){
			for(int i=5,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<10000){
			for(int i=4,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<100000){
			for(int i=3,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<1000000){
			for(int i=2,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else if(passStagePassMoney<10000000){
			for(int i=1,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<=7;i++,j++){
				passStagePassSpr.setFrame(passStagePassNum[i]);
				passStagePassSpr.setPosition(bgX+255, bgY+228+j*15);
				passStagePassSpr.paint(g);
			}
		}
	}
	//加载通关时升级累计获得的金币数字
	private void passTotalMoneySprLoad(){
		try {
			Image passMoneyImg=Image.createImage("/images/sys_end_number03.png");
			passTotalMoneySpr=new Sprite(passMoneyImg, passMoneyImg.getWidth(), passMoneyImg.getHeight()/10);
		} catch (IOException e) {}
	}
	//显示通关时升级累计获得的金币数字
	private void passTotalMoneySprPaint(){
		passTotalMoneyNum[0]=passTotalMoney/10000000;
		passTotalMoneyNum[1]=(passTotalMoney%10000000)/1000000;
		passTotalMoneyNum[2]=(passTotalMoney%10000000%1000000)/100000;
		passTotalMoneyNum[3]=(passTotalMoney%10000000%1000000%100000)/10000;
		passTotalMoneyNum[4]=(passTotalMoney%10000000%1000000%100000%10000)/1000;
		passTotalMoneyNum[5]=(passTotalMoney%10000000%1000000%100000%10000%1000)/100;
		passTotalMoneyNum[6]=(passTotalMoney%10000000%1000000%100000%10000%1000%100)/10;
		passTotalMoneyNum[7]=(passTotalMoney%10000000%1000000%100000%10000%1000%100%10);
		if(passTotalMoney<10){
			passTotalMoneySpr.setFrame(passTotalMoneyNum[7]);
			passTotalMoneySpr.setPosition(bgX+145, bgY+229);
			passTotalMoneySpr.paint(g);
		}else if(passTotalMoney<100){
			// Digits go downward 20 px apart. 50 draws 5 at bgY+229 and 0 at bgY+249.
			for(int i=6,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<1000){
			for(int i=5,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<10000){
			for(int i=4,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<100000){
			for(int i=3,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<1000000){
			for(int i=2,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else if(passTotalMoney<10000000){
			for(int i=1,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}else{
			for(int i=0,j=0;i<=7;i++,j++){
				passTotalMoneySpr.setFrame(passTotalMoneyNum[i]);
				passTotalMoneySpr.setPosition(bgX+145, bgY+229+j*20);
				passTotalMoneySpr.paint(g);
			}
		}
	}
}
