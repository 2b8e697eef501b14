package com.fenvinix.game;
import com.fenvinix.title.KeyCodePerformer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import kiwi.database.map.Map;
import kiwi.database.newsprite.NewSprite;

/**
 * Holds the state of the play screens and draws whichever one gameFlow selects. Every flow from 2
 * to 11 ends the same way: when its next-stage flag is true, it runs a cs fade, and once the fade
 * returns true, closeON is set.
 */
public class MainGame {
	long dtime = 0;
	
	//流程变量 -----------------------------------
	private short gameFlow = 0; //游戏流程
	/**
	 * Each flag is read only by its own gameFlow branch in gamePaint. Setting one starts that
	 * branch's fade-out on the next paint.
	 */
	private boolean GF4NextStage,GF5NextStage,GF6NextStage,GF7NextStage;
	private boolean isComboON; //是否连击
	/**
	 * Row i holds the x in [i][0] and the y in [i][1] for choosable item i. It needs at least as
	 * many rows as choanswerItemV has items.
	 */
	private int choAnswerSprXY[][];
	private int custWaitTime;
	private int passIndex;
	private boolean loseFlowIndex;
	private boolean GF8NextStage;
	private boolean GF9NextStage;
	private boolean GF11NextStage;
	private int GF10SelectIndex;
	private boolean GF10NextStage;
	private boolean goNextStage;
	/**
	 * One entry per choosable item. A value of 1 draws the item's own frame; any other value draws
	 * frame 13 in its place. It must be at least as long as choanswerItemV.
	 */
	private int possQuestNum[];
	
	//背景和菜单 ----------------------------------
	private int bgX;
	private int bgY;
	private Sprite gfSpr,stageBackSpr;
	private NewSprite menuSpr,backPicSpr;
	private NewSprite GF10backSpr;
	private Sprite moneyIconSpr, stageStoreBackSpr;
	private Sprite talkFrameSpr,loseHintSpr,losePicSpr;
	private Sprite questItemSpr,passEvaSpr,gameHintSpr;
	private Sprite secondSpr[], passSpr,gameStartSpr,gameTipSpr;
	private Sprite gameTipBackSpr, gameTipMarkSpr;
	private Sprite choanswerSpr;
	private Sprite wordSpr;
	
	
	//地图部分 ------------------------------------
	Map map1;
	private NewSprite mapPageSelectSpr;
	private Sprite backSpr;
	private Sprite mapHintSpr;
	
	
	//数组属性 -----------------------------------
	public Vector danceV= new Vector(); //跳舞的人
	public Vector questItemV=new Vector(); //问题道具表
	public Vector answerItemV=new Vector(); //选中的回显表
	/**
	 * The eight fixed slots cap answerItemV. A ninth entry would throw
	 * ArrayIndexOutOfBoundsException when painted.
	 */
	private Sprite answerItemSpr[] = new Sprite[8]; //选中的回显表
	public Vector choanswerItemV=new Vector(); //可选道具部分
	public Vector customerV=new Vector(); //顾客表
	public Vector workerV=new Vector(); //服务员表
	public Vector moneyV=new Vector(); //钱的表
	public Vector airV=new Vector(); //气泡的表
	public Vector cakemakerV=new Vector(); //制造出来作用的东东的表
	public Vector rubbishCanV = new Vector(); //等待封口的盘子
	public Vector passlightV=new Vector(); //过关星星表
	
	int evaNum;
	private boolean isGameStart; //判定是否开始行动
	
	KeyCodePerformer kcp;//画布界面
	
	changeStage cs;
	
	/**
	 * 场景绘制函数
	 * @param g
	 */
	public void gamePaint(Graphics g){
		
		// Clears the whole 480x800 area every frame, so a flow that covers less of the screen
		// never shows what the last frame left behind. Flow 0 shows only this black and the dtime
		// text.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);

				
		
		//打开函数
		if(gameFlow == 1){
			// Flow 1 waits until drawAllBlack(6) reports done. After that, special_open moves
			// straight to flow 8 on the same paint.
			if(cs.drawAllBlack(6))
				openON = true;
			if(openON == true)
				special_open();
		
		//主界面函数---------------------------------------
		}else if(gameFlow == 2){
			
			stageBackSpr.paint(g);
			
			// Drawing order decides layering, because later paints cover earlier ones. Customers
			// go before the store backdrop so it covers them. Flow 5 draws them after it, so there
			// they appear in front.
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//主界面
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//对话框
			talkFrameSpr.paint(g);
			
			//盘子
			man rubbish = (man) rubbishCanV.elementAt(0); 
			rubbish.manPaint(g);
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			
			man rubbish2 = (man) rubbishCanV.elementAt(1); 
			rubbish2.manPaint(g);
			
			//连击
			if(isComboON){
				comboNumSprPaint();
				comboSprAct();
			}
			
			
			//兔兔
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			//可选题目（在talkframe上）
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
				//顾客问题
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				// Order items sit in one row 15 px apart, starting at bgX+117. The third item
				// (i=2) is at bgX+147, bgY+16.
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			
			gfSpr.paint(g);
			

			for(int i =0; i < moneyV.size(); i++){
				man moneymerger = (man) moneyV.elementAt(i); 
				moneymerger.manPaint(g);
			}
			
			
			
			for(int i =0; i < airV.size(); i++){
				man airmerger = (man) airV.elementAt(i); 
				airmerger.manPaint(g);
			}
			
			
			
			for(int i =0; i < cakemakerV.size(); i++){
				man cakemanster = (man) cakemakerV.elementAt(i); 
				cakemanster.manPaint(g);
			}
			
			
			
			// The fade is asked for again on every paint while goNextStage is true. closeON is
			// only set once drawDisBlack returns true.
			if(goNextStage == true){
				if(cs.drawDisBlack(12,false))
					closeON = true;
			}
			// special_close runs on every paint for as long as closeON stays true.
			if(closeON == true)
				special_close();
			
			
			
		}else if (gameFlow == 3){
			
			//主背景和背景商店图
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			
			//可选道具
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man wocker = (man) workerV.elementAt(i); 
				wocker.manPaint(g);
			}
			
			
			// Before play starts, the hint panel with level, target money and time is shown. After
			// that, only the start sprite is shown.
			if(isGameStart == false){
				gameHintSpr.paint(g);
				gameHintLvSprPaint();
				gameHintPassMoneySprPaint();
				gameHintTimeSprPaint();
				gameAddHintSprPaint();
			}else{
				gameStartSpr.paint(g);
			}
			moneyIconSpr.paint(g);
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			markSprAct();
			
			if(closeON == true)
				special_close();
			

			
		}else if(gameFlow ==4){
			
			//主界面
			stageBackSpr.paint(g);
			
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			stagePassMoneySprPaint();
			
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			passSpr.paint(g);
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			if(GF4NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if(gameFlow ==5){
			
			//主界面
			stageBackSpr.paint(g);
			

			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			//连击
			if(isComboON){
				comboNumSprPaint();
				comboSprAct();
			}
			
			
			// Anchor 20 is Graphics.TOP|Graphics.LEFT, so the number's top-left corner sits at
			// (bgX, bgY+20).
			g.setColor(255, 0, 0);
			g.drawString(String.valueOf(custWaitTime), bgX, bgY + 20, 20);
			
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			
			
			
			gfSpr.paint(g);
			
			
			menuSpr.paint(g);
			
			isOutBackSprAct();
			isOutSprAct();
			isOutYesNoSprAct();
			if(GF5NextStage == true){
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
		}else if(gameFlow ==6){
			
			//主界面
			stageBackSpr.paint(g);
			for(int i =0; i < customerV.size(); i++){
				man customer = (man) customerV.elementAt(i); 
				customer.manPaint(g);
			}
			
			//背景商店图
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			stagePassMoneySprPaint();
			playerMoneySprPaint();
			
			talkFrameSpr.paint(g);
			
			for(int i =0; i < workerV.size(); i++){
				man rabbit = (man) workerV.elementAt(i); 
				rabbit.manPaint(g);
			}
			
			for(int i =0; i < questItemV.size(); i++){
				Item itematorage = (Item) questItemV.elementAt(i);
				questItemSpr.setFrame(itematorage.itemGetItenNum());
				questItemSpr.setPosition(bgX + 117 + i*15, bgY + 16);
				questItemSpr.paint(g);
			}
			
			for(int i =0; i < answerItemV.size(); i++){
				Item answertiem = (Item) answerItemV.elementAt(i);
				answerItemSpr[i].setFrame(answertiem.itemGetItenNum());
				answerItemSpr[i].paint(g);
			}
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			// When true, the lose picture with its yes/no choice is shown. Otherwise only the lose
			// hint is shown.
			if(loseFlowIndex == true){
				losePicSpr.paint(g);
				yesNoSprAct();
			}else{
				loseHintSpr.paint(g);
			}
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			if(GF6NextStage == true){
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if(gameFlow == 7){
			
			//主界面
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			
			// Only passIndex 0 or 1 draws a background picture. Any other value skips it.
			if(passIndex == 0){
				backPicSpr.setFrameSequenceData(0);
				backPicSpr.paint(g);
			}else if(passIndex == 1){
				backPicSpr.setFrameSequenceData(1);
				backPicSpr.paint(g);
			}
			passEvaSpr.paint(g);
			passTotalMoneySprPaint();
			passMoneySprPaint();
			passStagePassSprPaint();
			passLvSprPaint();
			passStageTimeSprPaint();
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//跳舞的人
			man dancer = (man)danceV.elementAt(0); 
			dancer.manPaint(g);
			
			// The same star object is moved and painted several times, giving 4, 3 or 1 copies for
			// evaNum 3, 2 or 1. It keeps the last position set. Any other evaNum draws no stars.
			if(evaNum == 3){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 40, bgY + 345);
					star.manPaint(g);
					
					star.manSetXY(bgX + 107, bgY + 345);
					star.manPaint(g);
					
					star.manSetXY(bgX + 107, bgY + 406);
					star.manPaint(g);
					
					star.manSetXY(bgX + 40, bgY + 406);
					star.manPaint(g);

				}
				
			}else if(evaNum == 2){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 59, bgY + 334);
					star.manPaint(g);
					
					
					star.manSetXY(bgX + 59, bgY + 395);
					star.manPaint(g);
					
					
					star.manSetXY(bgX + 112, bgY + 362);
					star.manPaint(g);
				}
				
			}else if(evaNum == 1){
				for(int i  =0; i < passlightV.size(); i++){
					man star = (man) passlightV.elementAt(i);
					
					star.manSetXY(bgX + 60, bgY + 382);
					star.manPaint(g);
				}
				
			}
			if(GF7NextStage == true){
				if(cs.drawDisBlack(12,false))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
		}else if (gameFlow == 8){
			
			map1.paint(g, 0,0, 30L);
			mapSprAct();
			
			backSpr.paint(g);
			mapPageSelectSpr.paint(g);
			mapHintSpr.paint(g);
			if(GF8NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
			
			
		}else if(gameFlow == 9){
			// Flow 9 shows only the word picture and fades with 6 rather than 12.
			wordSpr.paint(g);
			if(GF9NextStage == true){
				
				if(cs.drawDisBlack(6,false))
					closeON = true;
			}
			if(closeON == true)
				special_close();

			
		}else if (gameFlow == 10){
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			// The index maps directly to a sequence from 0 to 3. Any other value keeps whatever
			// sequence GF10backSpr already had.
			if(GF10SelectIndex == 0){
				GF10backSpr.setFrameSequenceData(0);
				
			}else if(GF10SelectIndex == 1){
				GF10backSpr.setFrameSequenceData(1);
				
			}else if(GF10SelectIndex == 2){
				GF10backSpr.setFrameSequenceData(2);
				
			}else if(GF10SelectIndex == 3){
				GF10backSpr.setFrameSequenceData(3);
				
			}
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			GF10backSpr.paint(g);
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			if(GF10NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}else if (gameFlow == 11){
			stageBackSpr.paint(g);
			stageStoreBackSpr.paint(g);
			
			//第二层
			secondSpr[0].paint(g); //右
			secondSpr[1].paint(g); //中
			secondSpr[2].paint(g); //左
			
			//钱钱
			moneyBarSprAct();
			stagePassMoneySprPaint();
			moneyIconSpr.paint(g);
			playerMoneySprPaint();
			
			for(int i =0; i < choanswerItemV.size(); i++){
				Item choansweritem = (Item) choanswerItemV.elementAt(i);
				choanswerSpr.setFrame(choansweritem.itemGetItenNum()-100);
				choanswerSpr.setPosition(choAnswerSprXY[i][0], choAnswerSprXY[i][1]);
				if(possQuestNum[i] == 1){
					choanswerSpr.paint(g);
				}else{
					choanswerSpr.setFrame(13);
					choanswerSpr.paint(g);
				}
				
			}
			
			
			//钱钱
			moneyIconSpr.paint(g);
			
			
			menuSpr.setFrameSequenceData(0);
			menuSpr.paint(g);
			
			//黑圈圈
			markSprAct();
			
			gameTipSpr.paint(g);
			gameTipBackSpr.paint(g);
			gameTipMarkSpr.paint(g);
			
			if(GF11NextStage == true){
				
				if(cs.drawDisBlack(12,true))
					closeON = true;
			}
			if(closeON == true)
				special_close();
		}
		// dtime is drawn on top of every flow, at bgX+6, bgY+620, with its top-left corner as
		// anchor.
		g.setColor(255, 0, 0);
		g.drawString(String.valueOf(dtime), bgX+6, bgY+620, 20);
		
		// This call has to stay after every drawing call so that everything drawn in this frame is
		// flushed.
		kcp.flushGraphics();	
	}
	
	
	//画面打开函数
	private boolean openON;
	private void special_open(){
		// Only flow 1 moves on. openON is cleared so the next opening has to wait for its own fade
		// again.
		if(gameFlow == 1) gameFlow = 8;
		
		openON = false;
	}
	
	
	
	
	//画面关闭函数
	private boolean closeON;
	
	
	
	
}
