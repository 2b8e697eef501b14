package com.fenvinix.game;

import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds the state of the road-crossing stage; each data() call advances it by one frame.
 */
public class MainGame2 {

	/**
	 * When true, collisions are cleared on every play tick.
	 */
	private boolean goldFinger = false;
	Man2 man2;// 角色
	// -----
	private int stageLv; // 目前在第幾道關卡
	private boolean isGetGoldSecond;//是否得到10分秒
	private int stageTime;// 過關時間
	private int gameTime;// 時間計算用的計數
	private int stagePassAcross;// 這過關需過幾道路(需過到幾隻狗)
	private int man2Distance; // 角色與車輛距離
	private boolean isBlankCar; // 有無空車
	private boolean man2IsHitten; // 角色是否被車撞到
	private int man2MoveDir; // 角色移動方向 0 static 3 up 4 dowm
	private int comboTime;
	private boolean isComboOn;
	private int playerMoney;
	private int comboScore;
	private int combo;
	private int comboTotal;
	private boolean man2IsHittenTemp;//被撞處理是否已執行

	Random RM = new Random();
	private int safeLowAreaX;// 過關成功安全區
	private int safeHighAreaX;// 過關成功安全區
	private int bgY;
	//------------
	public Vector roadV = new Vector(); // 路

	public Vector manV = new Vector();

	private short gameFlow = 0;

	private Sprite comboScorePlusSpr;
	private Sprite comboScoreSpr;
	private Sprite hittenScoreSpr;
	private Sprite hittenDisSpr;
	private int hittenScore;
	private int hittenRiseNum;

	private Sprite talkSpr;
	private Sprite talkLightSpr;
	private Sprite talkArrowSpr;
	private int talkSprIndex;

	private boolean GF3AutoMove;
	private boolean GF3NextStage;
	private int GF3Time;
	private boolean GF4NextStage;
	private int GF4Time;
	private boolean GF7AutoMove;
	private int GF7Time;
	private int GF13Time;

	long st = 0L;
	long et = 0L;
	long et2 = 0L;

	/**
	 * Advances one frame according to gameFlow. Each state runs only when enough time has passed
	 * since et, and otherwise refreshes et2 after 100 ms.
	 */
	private void data() {
		st = System.currentTimeMillis();
		if (gameFlow == 1) { // 選單
			if (st - et > 60) {
				// 待機動作
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == 2) { // 遊戲過程
			
			//時間計算
			if (stageLv != 1) {// 第一關無時間變化
				// Counted on every call, outside the throttle below; stage 1 skips it.
				gameTime++;
				timeCount();
			}
		
			// This state ticks once at least 1 ms has passed since the last tick ended, while most
			// other states wait more than 60 ms.
			if (st - et > 0) {
				//---------
				//過關成功與過關失敗
				if (stageTime <= 0) {// 過關失敗			
					System.out.println("過關失敗");
					this.closeMusic();
					this.selectMusic(2);
					gameFlow = 7;
				} else if (stageTime > 0 && stagePassAcross == 0 &&isGetGoldSecond==false) {// 過關成功
					System.out.println("過關成功");
					this.closeMusic();
					this.selectMusic(1);
					gameFlow = 4;
				}
				//---------
				goldDuckAppearSprAct();//黃金狗出現動畫
				//路
				for (int i = 0; i < roadV.size(); i++) {// 路
					Road rd = (Road) roadV.elementAt(i);
					if (man2.manWalkDir == 0) {// 向左
						if (rd.isAcross == false) {
							System.out.println("man2.manGetX(): "+man2.manGetX()+"  rd.roadx: "+rd.roadX);
							System.out.println("(man2.manGetX()+(man2.manGetWidth()/2): "+(man2.manGetX()+(man2.manGetWidth()/2)));
							System.out.println("rd.roadX+rd.roadWidth: "+(rd.roadX+rd.roadWidth));
							// A road is entered when X is at or past roadX and X plus half the
							// width is still inside the road, and only while not already in a road
							// and not hit.
							if (man2.manGetX() >= rd.roadX && (man2.manGetX()+(man2.manGetWidth()/2)) <= (rd.roadX + rd.roadWidth) && man2.isInRoad == false && man2IsHitten == false) {// 角色走到路途
								// Talk 4 shows on entering the last road in roadV when manWalkDir
								// is 0, and the first road when it is 1.
								if(i == roadV.size()-1){
									talkSpr.setVisible(true);//顯示對話框
									talkSprIndex=4;
								}
								// man2IsHitten stays true once any car hits, but man2Distance is
								// overwritten for each car, so only the last car in carV decides
								// the warning state below.
								for (int z = 0; z < rd.carV.size(); z++) {
									Car car = (Car) rd.carV.elementAt(z);
									if (man2IsHitten == false) {
										man2IsHitten = man2.manGetHitten(car);// 角色是否撞到車

									}
									man2Distance = man2.manGetDistancetest(car,
											rd.roadDirection);

								}
								// The character is carried with the traffic: direction 0 gives
								// man2MoveDir 3 and +roadSpeed, direction 1 gives 4 and
								// -roadSpeed. The warning states mirror between the two directions
								// (distance 1 sets 5 or 4, distance 2 or 3 sets 3 or 2), and each
								// state is copied to every follower.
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
								
								man2.manDistance = 0;
								man2Distance = 0;
								man2.isInRoad = false;
								rd.isAcross = true;
							}
							
						}
					}
					if (rd.isAddCar == true) {

						// possibleCar must be at least 1 or nextInt throws. tempA lies in 1 to
						// possibleCar, and stages 26 to 30 force types 1 to 5.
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
						// A roadBlankCar of 0 is raised to 1 so temparr is never empty. With n
						// slots only slot 0 holds a real car, e.g. roadBlankCar 4 gives
						// {tempA,0,0,0}, a 1 in 4 chance of a real car.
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
						// Blank-car forcing always looks at the last road in roadV, whichever road
						// is spawning.
						Road lastRd = (Road) roadV.lastElement();// 找出最後一條路
						int blankCarTotal = 0;//空車數量
						for (int j = 0; j < lastRd.carV.size(); j++) {// 取得最後一條路上所有的車								
							Car car = (Car) lastRd.carV.elementAt(j);
							if (lastRd.roadDirection == 0 ) { // 車道左往右
								if (car.carGetType() == 0 && car.carGetY() < lastRd.roadHeight / 2
										&& (car.carGetY() + car.carGetHeight()/4) > lastRd.roadHeight / 2) { // 最後一路有空車且未達到新增車條件
									// isBlankCar is a field, so once set it carries into the next
									// spawn on any road, until it is cleared or consumed below.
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
						// Five or more blank cars already on the last road cancel the forced
						// blank.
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

						if (rd.roadDirection == 0) {
							// Direction 0 cars spawn just above the road top, direction 1 cars at
							// its bottom edge.
							car.carSetPosition(rd.roadX, rd.roadY - car.carGetHeight());
						} else if (rd.roadDirection == 1) {
							car.carSetPosition(rd.roadX, rd.roadY + rd.roadHeight);
						}
						rd.isAddCar = false;
					}
					for (int j = 0; j < rd.carV.size(); j++) {
						Car car = (Car) rd.carV.elementAt(j);						
						if (rd.roadDirection == 0) {// 左往右
							// Jitter keeps X within roadX-1 to roadX+1. Values 0 and 1 (10% each)
							// push X one step, and 2 to 9 (80%) pull it back to roadX or hold it
							// there. A car outside that band gets no carMove call and stays put.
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
							if (car.carGetY() >= 740) {
								rd.carV.removeElementAt(j);
							}
							// A new car is queued once the newest one has moved 5 px past roadY,
							// which sets the gap between cars.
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
							// Upward cars are dropped once they are 100 px above the road top
							// beyond their own height; downward cars are dropped at Y 740.
							if (car.carGetY() <= (rd.roadY - car.carGetHeight() - 100)) {
								rd.carV.removeElementAt(j);
							}
							Car lastcar = (Car) rd.carV.lastElement();
							// Upward lanes queue the next car once the newest has moved up its own
							// height plus 5 px from where it spawned.
							if (lastcar.carGetY() <= (rd.roadY + rd.roadHeight - lastcar.carGetHeight() - 5)) {
								rd.isAddCar = true;
							}

						}
					}
				}

				// Only passing the right edge counts a crossing. It removes the front follower,
				// adds 10 to stageTime when that follower's manType is 2, and keeps
				// stagePassAcross from going below 0.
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
					// Clearing isAcross lets every road be entered again on the way back.
					for (int i = 0; i < roadV.size(); i++) {
						Road rd = (Road) roadV.elementAt(i);
						rd.isAcross = false;
					}
					man2.manSetPosition(safeHighAreaX, man2.manGetY());
					for (int i = 0; i < manV.size(); i++) {
						Man2 man = (Man2) manV.elementAt(i);
						man.manSetState2(6); // 角色面向上
						// Followers queue below the character 24 px apart, e.g. i = 2 sits at Y +
						// 72.
						man.manSetPosition(man.manGetX(), (man2.manGetY() + 24) + (i * 24));// 角色排序
					}
				}

				else if (man2.manGetX() < safeLowAreaX) { // 往左
					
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
				
				
				if(stagePassAcross == 1){// 過關最後一條狗
					Man2 man= (Man2)manV.lastElement();
					//與放大鏡的動畫
					talkLightSpr.setPosition(man.manGetX()+23, man.manGetY()-23);
					talkArrowSpr.setPosition(man.manGetX()+25, man.manGetY()+40);
					hintLightSprAct();
				}
				
				// This only zeroes the walk speed before man2Move, holding Y between bgY-5 and
				// bgY+800.
				if (man2.manGetY() < bgY-5) {
					man2.manWalkSpeed=0;
				}				
				else if(man2.manGetY()+man2.manGetHeight()>bgY+800){//向下流失
					man2.manWalkSpeed=0;
				}
				// With goldFinger on, the hit flag is cleared just before the hit check, so the
				// penalty block does not run.
				if(goldFinger==true){
					man2IsHitten = false;
				}
				// man2IsHittenTemp limits the penalty to once per hit, until the return to the
				// start clears it. Money is floored at 0, e.g. 300 minus 500 leaves 0.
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
				
				// comboTime counts the ticks spent moving. Money is paid only on tick 1 of a run,
				// and at tick 9 the counter goes back to 0, so steady movement pays again every 9
				// ticks. Standing still drops combo to 0, while comboTotal keeps the best run.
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
					comboScoreSpr.setVisible(false);
					comboScorePlusSpr.setVisible(false);
					isComboOn = false;
					comboTime = 0;
					combo = 0;
				}
				// When manAction returns true, the character goes back to the start on the side it
				// faces, at Y bgY + 285, and both hit flags are cleared.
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
							man.manSetPosition(safeLowAreaX, (man2.manGetY() + 24) + (i * 24));// 角色排序
						}
					}
				}
				for (int i = 0; i < manV.size(); i++) {
					Man2 man = (Man2) manV.elementAt(i);
					man.manAction2();
				}
//----------------------------------
				talkSprAct();
				// et is taken after the work, so the interval runs from the end of one tick to the
				// next call.
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				// Garbage collection runs only on idle calls, at most about every 100 ms.
				System.gc();
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == 3) { // 未按下Enter車輛移動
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
				if(GF3AutoMove==true){
					GF3Time++;
					// 15 ticks of at least 61 ms each, so over 0.9 s pass before GF3NextStage is
					// set.
					if(GF3Time>=15){
						GF3NextStage = true;
					}
					this.hintGameStartSprAct();
				}
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			} 

		} else if (gameFlow == 4) { // 過關成功畫面		
			if (st - et > 60) {
				// 狗慶祝
				man2.manSetState(9);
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
				// Set after 15 celebration ticks, over 0.9 s.
				if(GF4Time>=15){
					GF4NextStage = true;
				}				
				successSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == 6) {// 回主畫面
			if (st - et > 60) {
				this.backMapSprAct();
				this.nextStageSprAct();
				this.restartSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == 7) { // 過關失敗畫面
			if (st - et > 60) {				
				GF7Time++;
				// Set after 35 ticks, over 2.1 s.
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
		} else if (gameFlow == 8) {// 說文解字
			if (st - et > 60) {
				detPressKey();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == 9) { // 說明
			if (st - et > 60) {
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == 10) { // 結尾1
			if (st - et > 0) {
				this.finialWordSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}

		} else if (gameFlow == 11) { // 結尾2
			if (st - et > 0) {
				this.completeWordSprAct();
				et = System.currentTimeMillis();
			} else if (st - et2 > 100) {
				et2 = System.currentTimeMillis();
			}
		} else if (gameFlow == 13) {//分數存檔
			if (st - et > 60) {
				
				GF13Time++;
				// GF13Time cycles through 0 to 17.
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

}
