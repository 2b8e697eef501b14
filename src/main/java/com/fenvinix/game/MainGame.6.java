package com.fenvinix.game;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.game.Sprite;

public class MainGame {

	/*** Main Structure ***/
	/** 定義底層畫面 */
	private Sprite OXSpr,questItemSpr,gameStartSpr;
	/** 小工廠的階段時間 */
	private int stageTime;
	/** 遊戲時間 */
	private int gameTime;
	/** 遊戲中的資金 */
	private int playerMoney;
	/** 客戶的等待時間 */
	private int custWaitTime;
	/** 客戶是否上門 */
	private boolean isCustON;
	/** 客戶的順序是否正確 */
	private boolean isItWrong;
	/** 客戶是否到位 */
	private boolean isItReach;
	/** O X 開關 */
	private boolean OXIndex;
	/** 背景的X 與Y座標 */
	private int bgX,bgY;
	/** 訂單題數限制 */
	private int singleLimitLayer;

	/*** OBJECT Vector***/
	public Vector danceV = new Vector();
	public  Vector questItemV =  new Vector();
	public Vector answerItemV =  new Vector();
	public Vector customerV = new Vector();
	public Vector workerV = new Vector();
	public Vector moneyV = new Vector();
	public Vector lightV = new Vector();
	public Vector airV = new Vector();
	public Vector rubbishCanV = new Vector();
	public Vector passlightV = new Vector();

	/*** 物件array ***/
	private int[] answerNum;
	private Sprite[] answerItemSpr = new Sprite [8];

	/** GL GF flow 狀態*/
	private short gameFlow =0;

	/*** timer 應用變數 ***/
	long st=0;
	long et=0;
	long et2=0;

	Random RM = new Random();

	/***Classes Share Variable ***/
	/** stage 通關狀態*/
	private boolean isStart;
	/** combo 數量*/
	private int comboNum;
	/** combo 啟動 */
	private boolean isComboON;
	/** GF3遊戲少女從左跑到定位然後有點頭 然後才會開始遊戲 */
	private  boolean isGameStart;
	/** GF4跳關結束遊戲停止的遊戲倒數 */
	private boolean GF4NextStage;
	/** GF6勞工累了要休息等待客人再到位 */
	private boolean isWorkerSleep;

	/** gameStartSpr動畫*/
	private	 int gameStartSprActTime;
	/** passSpr */
	private	 int passSprActTime;

	/** 客人換人時間 */ 
	private int custInDelayTime;
	/** record current&pass stage money */
	private int stagePassMoney;
	/**  無答案 flow loseFlow 的開啟*/
	private boolean loseFlowIndex;

	/** 工人退單換人時間 */ 
	private int customerOutTime;
	private int GF6Time;
	private int GF3Time;
	private int GF4Time;
	private int GF8Time;
	private int mapHintSprActTime;
	private int loseHintSprActTime;

	private boolean []airReach = new boolean [8];

	private void data() {
		st = System.currentTimeMillis();
		//** Main Game Flow*/
		if(gameFlow==1){//** 進入主選單 **/

			// Logic runs only when more than 60 ms have passed since et; otherwise, after 100 ms
			// since et2, only a collection runs. Every gameFlow branch below repeats this
			// two-timer pattern, so one "tick" here means one pass that updates et.
			if(st-et > 60) {
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==2){///** 進入遊戲運作 **/
			
			// gameTime, timeCount and isTouchDet run on every call, not once per 60 ms tick.
			gameTime++;
			timeCount();
			isTouchDet();
			if(st-et > 60){

				// The stage ends once stageTime is no longer positive. Answer items and sprites
				// are cleared first so no order is left on screen in the pass or lose flow.
				if(stageTime <=0 ){//** 如果遊戲時間內沒有達到最低限額則GAMEOVER 反之進入下一關卡 */

					answerItemV.removeAllElements();
					for (int i=0; i<answerItemSpr.length; i++) {
						answerItemSpr[i].setVisible(false);
					}
					questItemV.removeAllElements();
					System.gc();

					if(playerMoney >= stagePassMoney){
						isCustON=false;
						custInDelayTime = 0;
						isStart=false;
						gameFlow = 4;
						closeMusic();
						selectMusic(1);
					}else if(playerMoney < stagePassMoney){						
						isCustON=false;	
						custInDelayTime = 0;			
						isStart=false;
						// startFrame3 is cleared so the lose flow in gameFlow 6 starts animation 2
						// on the worker afresh.
						man worker = (man)workerV.elementAt(0); 
						worker.startFrame3 = false;						
						gameFlow = 6;
						closeMusic();
						selectMusic(2);
					}

				}

				if(!isCustON){//** 客人刷新 */

					airVAct();
					questItemSpr.setVisible(false);
					custInDelayTime++;

					if(isItWrong){//** 回答錯誤執行的動作 */

						// answerItemSpr and airReach have 8 slots, so answerItemV must never hold
						// more than 8 items.
						for (int i = 0; i < answerItemV.size(); i++){
							Item it = (Item)answerItemV.elementAt(i);
							answerItemSpr[i].setFrame(it.itemGetItenNum());
							answerItemSpr[i].move(-30, 0);
						}

						for (int i = 0; i < customerV.size(); i++){
							man customer = (man)customerV.elementAt(i);
							customer.manMove(0, -40);
							customer.manFrame(2, 100);
						}

						if(!isWorkerSleep){
							for (int i = 0; i < rubbishCanV.size(); i++){
								man rubbish = (man)rubbishCanV.elementAt(i);
								rubbish.manFrame2(false, 1, 100);
								rubbish.manSetVisible(true);
							}
							man worker = (man)workerV.elementAt(0);

							// workerV always holds exactly one worker at index 0. Changing its
							// type means replacing it with a new man of that type, never adding a
							// second one.
							if(worker.manGetType()!=0){
								workerV.removeAllElements();
								workerV.addElement(new man(0));
								man worker2 = (man)workerV.elementAt(0);
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 2,  100);
								}
							}else{
								if(!worker.startFrame3){
									worker.manFrame3(false, 2,  100);
								}
							}
						}

					}else if(!isItWrong && isStart){//** 回答正確執行的動作 */

						customerOutTime++;
						// The customer stays for 5 ticks after a correct answer, then moves 60 px
						// up each tick.
						if(customerOutTime>=5){
							for (int i = 0; i < customerV.size(); i++){
								man customer = (man)customerV.elementAt(i);
								customer.manMove(0, -60);
								customer.manFrame(1, 100);
							}
						}

						System.out.println("IN 回答正確執行的動作");
						for (int i = 0; i < moneyV.size(); i++){//** 進入金錢畫面 */
							man money = (man)moneyV.elementAt(i);
							if(!money.startFrame3){
								money.manFrame3(false,0, 100);
								money.manSetVisible(true);
							}
						}

						// Fewer than 3 combos keeps worker type 0; 3 or more switches to type 1.
						// Both are tied to the light sprite.
						if(comboNum<3){
							man worker = (man)workerV.elementAt(0);
							man light = (man)lightV.elementAt(0);
							if(worker.manGetType()!=0){
								workerV.removeAllElements();
								workerV.addElement(new man(0));
								man worker2 = (man)workerV.elementAt(0);
								worker2.manSetRefSprite(light.manSpr, 0);						
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 1, 100);
								}
							}else{
								worker.manSetRefSprite(light.manSpr, 0);
								if(!worker.startFrame3){
									worker.manFrame3(false, 1, 100);
								}
							}
						}else{
							man worker = (man)workerV.elementAt(0);
							man light = (man)lightV.elementAt(0);
							if(worker.manGetType()!=1){
								workerV.removeAllElements();
								workerV.addElement(new man(1));
								man worker2 = (man)workerV.elementAt(0);
								worker2.manSetRefSprite(light.manSpr, 0); 
								if(!worker2.startFrame3){
									worker2.manFrame3(false, 0, 100);
								}
							}else{
								worker.manSetRefSprite(light.manSpr, 0); 
								if(!worker.startFrame3){
									worker.manFrame3(false, 0, 100);
								}
							}
						}

					}

					for (int i = 0; i < questItemV.size(); i++) {
						Item item = (Item)questItemV.elementAt(i);
					}

					// A new customer arrives 10 ticks after the previous one left. The startFrame3
					// flags and airReach are reset so the one-shot animations can play again.
					if(custInDelayTime>=10){
						customerOutTime=0;
						isStart = true;
						for (int i = 0; i < moneyV.size(); i++) {
							man money = (man)moneyV.elementAt(i);
							money.startFrame3 = false;
						}

						for (int i = 0; i < workerV.size(); i++) {
							man worker = (man)workerV.elementAt(i);
							worker.startFrame3 = false;
						}

						for (int i = 0;i<airReach.length;i++){
							airReach[i] = false;
						}

						for (int i = 0; i < airV.size(); i++) {
							man air = (man)airV.elementAt(i);
							air.startFrame3 = false;
							air.manSetFrameData(0);
							air.manSpr.setVisible(false);
						}
						customerV.removeAllElements();
						// nextInt(10)+11 gives a customer type from 11 to 20 inclusive.
						customerV.addElement(new man((RM.nextInt(10)+11)));
						for (int i = 0; i < customerV.size(); i++){
							man customer = (man)customerV.elementAt(i);
							customer.manSetXY(bgX+133, bgY+143);
						}
						isItWrong=false;
						questItemV.removeAllElements();
						answerItemV.removeAllElements();
						for (int i = 0; i < answerItemSpr.length; i++) {
							answerItemSpr[i].setVisible(false);
						}
						custInDelayTime=0;
						isCustON = true;
						OXSpr.setVisible(false);
						// 200 ticks of patience, each over 60 ms, so the customer waits more than
						// 12 s.
						custWaitTime=200;
						questNumCount(true);
					}

				}else if(isCustON){//** QuestingManual-Play */

					cakemakerVAct();
					questItemSpr.setVisible(true);
					
					for (int i = 0; i < answerItemV.size(); i++) {
						Item it = (Item)answerItemV.elementAt(i);
						// Item i is moved toward bgX+111+i*18, so i=0 lands at 111 and i=3 at 165.
						// isItReach is overwritten each pass, so it ends up holding the result of
						// the last item only. With no items it keeps its earlier value.
						isItReach = it.itemAct2(answerItemSpr[i], answerItemSpr[i].getX(), answerItemSpr[i].getY(), bgX+111+(i*18), bgY+244);
						airReach[i] = isItReach;
					}
					
					airVAct();

					// checkAnswer() returns 0 while the order is undecided, 1 when it is correct
					// and 2 when it is wrong. This block sets the animations; the block after the
					// decrement applies the money changes.
					if(checkAnswer()==0 && custWaitTime>0 && !isWorkerSleep){//** 等待工人正在工作 */

						for (int i = 0; i < rubbishCanV.size(); i++){
							man rubbish = (man)rubbishCanV.elementAt(i);
							rubbish.manFrame2(false, 0, 100);
							rubbish.manSetVisible(false);
						}

						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(0);
						}
						man worker = (man)workerV.elementAt(0);
						if(worker.manGetType()!=0){//** 換人 */
							workerV.removeAllElements();
							workerV.addElement(new man(0));
							man worker2 = (man)workerV.elementAt(0);
							worker2.manFrame2(true, 0, 30);
						}else{//** 原來的人 */
							worker.manFrame2(true, 0, 30);
						}
					}else if(checkAnswer()==1 && isItReach){//** 回答正確 */

						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(1);
						}					

					}else if((checkAnswer()==2 && isItReach)||custWaitTime<=0){//** ||等待時間結束扣錢 */

						for (int i = 0; i < rubbishCanV.size(); i++){//** ||扔垃圾 */
							man rubbish = (man)rubbishCanV.elementAt(i);
							rubbish.manFrame2(false, 0, 100);
							rubbish.manSetVisible(true);
						}
						for (int i = 0; i < customerV.size(); i++) {
							man customer = (man)customerV.elementAt(i);
							customer.manSetFrameData(2);
						}
					}else if(checkAnswer()==0 && isWorkerSleep){
						man worker = (man)workerV.elementAt(0);
						if(worker.manGetType()!=2){
							workerV.removeAllElements();
							workerV.addElement(new man(2));							
							man worker2= (man)workerV.elementAt(0);
							worker2.manFrame2(true, 0, 30);
						}else{
							worker.manFrame2(true, 0, 30);
						}
					}

					// The decrement sits between the two blocks, so a timeout shows in two steps.
					// At 1 the customer still waits and the count drops to 0. On the next tick the
					// rubbish animation plays at 0, then the count drops to -1 and the penalty
					// below applies.
					custWaitTime--; //** 客戶等待自動扣錢時間 */

					//** 客人判斷動作背包或答案交互辨認 */

					if(checkAnswer()==0&&custWaitTime>=0){
						//** 答案尚未判斷中==等待答案執行動態 */
					}else if(checkAnswer()==1&&isItReach){
						//** 答案正確執行動態 */

						isComboON =true;
						// Combo bonuses are paid only on exact counts: 3, 5, 8, 10, 15, 18 and 25.
						// At 30 or more, 3000 is paid and the count restarts at 1.
						comboNum++;
						if(comboNum==3){
							playerMoney+=100;
						}else if(comboNum==5){
							playerMoney+=150;
						}else if(comboNum==8){
							playerMoney+=300;
						}else if(comboNum==10){
							playerMoney+=500;
						}else if(comboNum==15){
							playerMoney+=1500;
						}else if(comboNum==18){
							playerMoney+=2500;
						}else if(comboNum==25){
							playerMoney+=800;
						}else if(comboNum>=30){
							playerMoney+=3000;
							comboNum=1;
						}

						OXSpr.setVisible(true);
						OXIndex=true;
						OXSprAct();
						
						System.out.println("singleLimitLayer!!!!!: "+singleLimitLayer);
						// The order reward grows with singleLimitLayer. 5 gives 250, 6 gives 350,
						// 7 gives 450 and 8 gives 550. Values above 8 pay nothing.
						if(singleLimitLayer==6){
							playerMoney =(playerMoney+(50*(singleLimitLayer+1)) );	
						}else if(singleLimitLayer==7){
							playerMoney =(playerMoney+(50*(singleLimitLayer+2)) );	
						}else if(singleLimitLayer==8){
							playerMoney =(playerMoney+(50*(singleLimitLayer+3)) );	
						}else if(singleLimitLayer<=5){
							playerMoney =(playerMoney+(50*(singleLimitLayer)));
						}
						
						// Clearing isCustON hands control back to the refresh branch on the next
						// tick. There the correct-answer animations run and a new customer follows
						// after 10 ticks.
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						isItWrong=false;
						
						closeEffectMusic();
						effectMusic(2);

					}else if(checkAnswer()==2 && isItReach){
						//** 答案錯誤扣款
						isComboON =false;
						OXSpr.setVisible(true);
						// OXIndex true shows the O mark, false shows the X mark.
						OXIndex=false;
						OXSprAct();
						// Wrong orders and timeouts both cost 30, and money never drops below 0.
						playerMoney -= 30;
						if(playerMoney < 0){
							playerMoney =0;
						}
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						// isItWrong makes the refresh branch play the customer-leaving and rubbish
						// animations instead of the money animation.
						isItWrong=true;
						
						closeEffectMusic();
						effectMusic(3);

					}else if(checkAnswer()==0&&custWaitTime<=0){
						//** 答案尚未判斷中==等待時間終止 */
						//** 無動作扣款
						isComboON =false;
						OXSpr.setVisible(true);
						OXIndex=false;
						OXSprAct();
						playerMoney -= 30;
						if(playerMoney < 0){
							playerMoney =0;
						}
						isCustON = false;
						for (int i = 0; i < answerNum.length; i++) {
							answerNum[i]=0;
						}
						custWaitTime=0;
						isItWrong=true;
						
						closeEffectMusic();
						effectMusic(3);
					}

					comboAct();
				}

				moneyBarNumIndexCount();
				talkFrameSprAct();
				// et is updated only after the whole tick, so logic time does not count toward the
				// next 60 ms gap.
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==3){//** 進入 GameFlow03 ***

			if(st-et > 60){

				gameStartSprActTime++;
				// gameStartSprActTime loops from 0 to 17. The same 18-step loop is used for
				// passSprActTime, loseHintSprActTime and mapHintSprActTime.
				if(gameStartSprActTime>=18){
					gameStartSprActTime = 0;
				}
				pressAnyKeySprAct();
				if(isGameStart){
					man worker = (man)workerV.elementAt(0); 

					if(worker.manGetType()!=0){

						workerV.removeAllElements();
						workerV.addElement(new man(0));
						man worker2 = (man)workerV.elementAt(0);

						worker2.manFrame2(true, 0, 30);						

						// The worker walks in 20 px per tick until reaching bgX+3, then is snapped
						// exactly to that spot before the start animation counts down.
						if(worker2.manGetX()<bgX+3 ){
							/** 小少女踏出的距離 */
							worker2.manMove(20, 0);
						}else{
							worker2.manSetXY(bgX+3, bgY+2+0);
							gameStartSprAct();
							GF3Time++;
							if(GF3Time>=60){
								GF3Time=0;
								gameStartSprActTime = 0;
								// customerV is emptied on entering play. The first customer is
								// then created by the refresh branch once custInDelayTime reaches
								// 10.
								gameFlow = 2;
								customerV.removeAllElements();
							}
						}

					}else{
						if(worker.manGetX()<bgX+3 ){
							/** 小少女踏出的距離 */
							worker.manMove(20, 0);
						}else{
							worker.manSetXY(bgX+3, bgY+2+0);
							gameStartSprAct();
							GF3Time++;
							if(GF3Time>=40){
								GF3Time=0;
								gameStartSprActTime = 0;
								gameFlow = 2;
								customerV.removeAllElements();
							}
						}
						worker.manFrame2(true, 0, 30);
					}

				}else{
					// Before the start is confirmed, the worker is kept 200 px left of the
					// background, off screen, so the walk-in starts from there.
					gameStartSpr.setVisible(false);
					man worker = (man)workerV.elementAt(0);

					if(worker.manGetType()!=0){
						workerV.removeAllElements();
						workerV.addElement(new man(0));
						man worker2 = (man)workerV.elementAt(0);
						worker2.manSetXY(bgX-200, bgY+2+0);
					}
					worker.manSetXY(bgX-200, bgY+2+0);
				}

				// Money and rubbish animations are hidden and reset on every tick of the start
				// flow so nothing from a previous stage shows.
				for (int i = 0; i < moneyV.size(); i++) {
					man money = (man)moneyV.elementAt(i);
					money.startFrame3 = false;
					money.manSetVisible(false);
				}

				for (int i = 0; i < rubbishCanV.size();i++) {
					man rubbish = (man)rubbishCanV.elementAt(i);
					rubbish.manFrame2(false, 0, 100);
					rubbish.manSetVisible(false);
				}
				System.gc();
				et = System.currentTimeMillis();

			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==4){//** 進入 GF4游戲結算畫面

			if(st-et > 60){

				GF4Time++;
				// GF4Time wraps at 1000 so it cannot overflow while the result screen stays open.
				if(GF4Time>=1000){
					GF4Time=0;
				}

				passSprActTime++;
				if(passSprActTime>=18){
					passSprActTime = 0;
				}

				// GF4NextStage is only ever set here, after 60 ticks on the result screen.
				if(GF4Time>=60){
					GF4NextStage = true;
				}
				passSprAct();

				man worker = (man)workerV.elementAt(0);
				man light = (man)lightV.elementAt(0);
				if(worker.manGetType()!=1){
					workerV.removeAllElements();
					workerV.addElement(new man(1));
					man worker2 = (man)workerV.elementAt(0);
					worker2.manSetRefSprite(light.manSpr, 0); 
					if(!worker2.startFrame3){
						worker2.manFrame3(true, 0, 100);
					}
				}else{
					worker.manSetRefSprite(light.manSpr, 0); 
					if(!worker.startFrame3){
						worker.manFrame3(true, 0, 100);
					}
				}
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis(); 
			}

		}else if(gameFlow==5){//** 進入 menu ***


			if(st-et > 60){
				menuSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==6){//*** 進入 loseFlow ****/

			if(st-et > 60){

				// In the lose flow the customer moves 5 px up and the worker 5 px left on every
				// tick.
				for (int i = 0; i < customerV.size(); i++){
					man customer = (man)customerV.elementAt(i);
					/** 客人走出店外的距離  **/
					customer.manMove(0, -5);
					customer.manFrame(2, 100);
				}
				man worker = (man)workerV.elementAt(0);

				if(worker.manGetType()!=0){
					workerV.removeAllElements();
					workerV.addElement(new man(0));
					man worker2 = (man)workerV.elementAt(0);
					if(!worker2.startFrame3){
						worker2.manFrame3(false, 2, 100);
					}
					worker2.manMove(-5, 0);
				}else{
					if(!worker.startFrame3){
						worker.manFrame3(false, 2, 100);
					}
					worker.manMove(-5, 0);
				}


				if(loseFlowIndex==false){
					loseHintSprActTime++;
					if(loseHintSprActTime>=18){
						loseHintSprActTime = 0;
					}
					loseHintSprAct();
					GF6Time++;
					// After 40 ticks loseFlowIndex turns on and the hint animation stops. Its
					// counters are then held at 0.
					if(GF6Time>=40){
						loseFlowIndex = true;
					}
				}else{
					loseHintSprActTime = 0;
					GF6Time = 0;
				}

				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==7){//*** 跳舞動畫 ***
			if(st-et > 60){
				// The dance flow needs danceV to hold at least 1 element and passlightV at least
				// 3.
				man dance = (man)danceV.elementAt(0);
				dance.manFrame2(true, 0, 60);
				// One of three speed sets is picked at random on each tick, so the star lights
				// flicker at uneven rates.
				int tempA = RM.nextInt(3);
				if(tempA == 0){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 30);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 60);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 100);		
				}else if(tempA == 1){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 60);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 30);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 10);
				}else if(tempA == 2){
					man star3 = (man)passlightV.elementAt(0);
					star3.manFrame2(true, 0, 100);
					man star2 = (man)passlightV.elementAt(1);
					star2.manFrame2(true, 1, 100);
					man star = (man)passlightV.elementAt(2);
					star.manFrame2(true, 2, 100);
				}
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==8){
			if(st-et > 60){
				GF8Time++;
				// GF8Time loops from 0 to 5.
				if(GF8Time>=6){
					GF8Time = 0;
				}
				mapHintSprActTime++;
				if(mapHintSprActTime >= 18){
					mapHintSprActTime = 0 ;
				}
				mapHintSprAct();
				mapPageSelectSprAct();
				
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==9){
			if(st-et > 60){
				wordSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}

		}else if(gameFlow==11){
			if(st-et > 60){
				gameTipMarkSprAct();
				System.gc();
				et = System.currentTimeMillis();
			}else if(st-et2 > 100){
				System.gc();
				et2 = System.currentTimeMillis();
			}


		}
	}
}
