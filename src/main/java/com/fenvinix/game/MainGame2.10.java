package com.fenvinix.game;

import com.fenvinix.duckcrossing.tw.MainActivity;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;
import com.fenvinix.title.MainControl;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * Stage flow of the crossing game. gameFlow selects the current screen, special_close() moves
 * between screens, and stage ratings and scores are kept in two record stores.
 */
public class MainGame2 {
	/*儲存遊戲紀錄所需變數*/
	RecordStore rms = null;
	private short gameFlow = 0;//遊戲流程
	KeyCodePerformer kcp;
	Graphics g;
	
	Random RM = new Random();
//==================================================================================================================================
	/*判斷遊戲流程*/
	private int mapSelectIndex;//關卡選單選號記憶
	
	private boolean closeON;//關閉遊戲判斷
	private boolean sleeping;//休眠判斷
	private int stageLv;//遊戲關卡等級
	
	/*遊戲模式3*/
	private int bgX, bgY;//遊戲主場景 x , y
	private int safeHighAreaX, safeLowAreaX;//安全區域 x
	private int stageTime;//遊戲時間
	private int gameTime;//遊戲總時間
	private int stagePassAcross;//過關數量
	private boolean GF3NextStage;//進入下一關判斷
	private boolean GF3AutoMove;//自動執行遊戲
	private int GF3Time;//自動執行遊戲時間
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
	private boolean GF7AutoMove;
	private boolean man2IsHitten,man2IsHittenTemp;//人遭撞判斷
	private int man2MoveDir;//人移動方向
	private int man2Distance;//人移動距離
	private int GF7Time;
	private int GF7SelIndex;
	/*遊戲模式8*/
	private boolean GF8NextStage;//關卡選單顯示完成判斷
	
	/*遊戲模式10*/
	private boolean GF10NextStage;
	
	/*遊戲模式11*/
	private boolean GF11NextStage;
	
	/*遊戲模式12*/
	private boolean GF12NextStage;
	private boolean GF12AutoMove;
	
	public Vector roadV = new Vector();//路
	public Vector manV = new Vector();//人
	/**
	 * Indexed by stage level, and each entry's stageLv is expected to equal its index.
	 */
	StageData[] SD;//石放各關卡資料的變數
	/**
	 * One entry per stage level, up to index 30. 0..3 is the rating from passEva, and -1 and 4 are
	 * also used.
	 */
	private int[] mapArr = new int[31];//石放地圖資料變數
	private int[] mapScore = new int[31];//石放地圖分數變數
	private Sprite goldDuckAppearSpr;//金鴨出現顯示 用於關卡三
	private int goldDuckAppearTime;//金鴨出現時間 用於關卡三
	private Sprite talkSpr;//引導對話框
	private int talkSprIndex;//引導對話種類選號
	private boolean isTalkOn;//引導對話開關
	private int hintStageTime;//關卡時間提示
	private int hintPassAcrossNum;//過關數量提示
	private int hintLightSprTime;//提示時間計時 以便燈效顯示
	
	private int passTime,passTimetemp;
	private int countTime;//遊戲遊玩計時
	private int playerMoney;////單一遊戲關卡獲得金錢
	private int stageMoney,stageMoneytemp;////遊戲總金錢金錢
	private int passAcross,passAcrosstemp,stagePassAcrosstemp;//遊戲獲得總過關數量
	private int comboTotal,comboTotaltemp;//遊戲獲得combo總分
	private int bonusSecond;//遊戲時間獎勵
	private int passMoney,passMoneytemp;
	
	/*判斷遊戲結束********************************/
	private int passEva;//過關評語
	private Sprite passEvaSpr;//過關評語顯示
	private int passEvaTime;//過關評語顯示計時
	private boolean isPassON;//過關判斷
	
	/*過關演出************************************/
	private Sprite finialWordSpr;//全破畫面顯示
	private Sprite completeWordSpr;//破關第一部曲通過畫面顯示
	
	public static MusicPlayer soundPlayer;//音效播放器
	
			/**
			 * Runs the exit step for the current gameFlow and moves to the next flow, then clears
			 * closeON. Flows 3 and 12 keep the current frame, and every other flow first blanks
			 * the 480x800 screen.
			 */
			private void special_close() {
				if(gameFlow != 3 && gameFlow != 12){
					g.setColor(0x000000);
					g.fillRect(0, 0, 480, 800);
				}
				
				if(gameFlow == 1){
				}
				else if(gameFlow == 2){
					man2IsHitten = false;
				}
				else if(gameFlow == 3){
					GF3NextStage = false;//進入下一關模式判斷
					GF3AutoMove = false;//進入自動移動模式判斷
					GF3Time = 0;//遊戲心跳計數  
					goldDuckAppearTime = 0;//出現金鴨至時間
					man2IsHitten = false;//人物遭撞判別
					man2IsHittenTemp = false;
					man2Distance=0;
					closeMusic();
					selectMusic(0);
					// A man of type 2 still on the road means a gold duck is present, so its
					// notice is shown again when play resumes.
					for(int i=0;i<manV.size();i++){
						Man2 man = (Man2)manV.elementAt(i);
						if(man.manType == 2){//作為判斷是否有金鴨出現
							goldDuckAppearSpr.setVisible(true);
						}
					}
					// Flow 3 hands over to flow 2 with hit state, timers and music reset, so play
					// restarts with the in-game music.
					gameFlow = 2;
				}
				else if(gameFlow == 4){
					passMoney = playerMoney;
					stageMoney += passMoney;
					
					// The total is capped at 9999999.
					if(stageMoney > 9999999){
						stageMoney = 9999999;
					}
					
					passAcross = SD[stageLv].stagePassAcrossNum;
					passTime = SD[stageLv].stageTime;
					// Stage 1 gives no time bonus.
					if(stageLv != 1){//第一關不給時間獎勵
						bonusSecond = stageTime;
					}
					else if(stageLv == 1){
						bonusSecond = 0;
					}
					// The time bonus is 150 per remaining second, and passMoneytemp (not
					// passMoney) picks the rating below. Example: stage 3 with playerMoney 2500
					// and stageTime 10 gives 2500 + 10 * 150 = 4000, so passEva becomes 1.
					passMoneytemp = passMoney + bonusSecond * 150;//時間獎勵每單位150分
					// The rating runs from 0 (best) to 3 (worst), and each band of five stages
					// needs higher totals for the same rating. If stageLv is outside 1..30 or the
					// total is negative, no branch matches and passEva keeps its previous value.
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
					
					// The frame index of passEvaSpr equals the rating, so the sprite needs at
					// least frames 0..3.
					passEvaSpr.setFrame(passEva);
					GF4NextStage = false;
					GF4Time = 0;
					gameFlow = 5;
				}
				else if(gameFlow == 5){
					GF5NextStage = false;
					// Clears the tally counters so the next result screen counts up from zero.
					comboTotal = passAcrosstemp = passMoneytemp = stageMoneytemp = passTimetemp = comboTotaltemp = 0;
					passEvaTime = 0;
					isPassON = false;
					gameFlow = 6;
				}
				else if(gameFlow == 6){
					GF6NextStage = false;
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
					// mapScore stores passMoney, the stage money without the time bonus, even
					// though the rating used the bonus.
					mapScore[stageLv] = passMoney;
					
					// This save runs before stageLv++, so the stored arrays hold the rating of the
					// stage just finished.
					saveMapAndScore();//儲存最後結算分數
					stageLv++;
					
					if(GF6SelectIndex == 0){//回選單選關
						// mapArr and mapScore have 31 entries, so stageLv 31 is the first level
						// past the end. Every write to mapArr[stageLv] after the increment must
						// stay behind a stageLv < 31 check.
						if(stageLv < 31){
							// Reaching level 26 plays the completion scene (flow 11) before
							// returning to the stage menu, instead of going straight to flow 8.
							if(stageLv == 26){//執行第一部曲破關動畫
								// An entry of -1 becomes 4, a value outside the 0..3 ratings, and
								// is saved before leaving the result screen.
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								closeMusic();
								selectMusic(4);
								gameFlow = 11;
							}
							else{
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								closeMusic();
								selectMusic(3);
								gameFlow = 8;
							}
						}
						else if(stageLv == 31){//執行第二部曲破關動畫
							closeMusic();
							selectMusic(4);
							finialWordSpr.setPosition(bgX-1827, bgY+334);
							gameFlow = 10;
							closeMusic();
							selectMusic(3);
						}
					}
					else if(GF6SelectIndex == 1){//進入下一關
						if(stageLv >= 31){//下一關超出限制
							closeMusic();
							selectMusic(4);
							saveMapAndScore();
							finialWordSpr.setPosition(bgX-1827, bgY+334);
							gameFlow = 10;

						}
						else{//關卡重新讀取
							
							if(stageLv == 26){
								if(mapArr[stageLv]==-1){
									mapArr[stageLv]=4;
								}
								closeMusic();
								selectMusic(4);
								completeWordSpr.setPosition(bgX-244, bgY+334);
								gameFlow = 11;
							}
							else{
								System.out.println("IN TEST!!!!!!!!!!");
								roadV.removeAllElements();//清掉路及人陣列
								manV.removeAllElements();
								
								System.out.println("下一關");
								if(mapArr[stageLv]==-1){
									System.out.println("下一關2");
									mapArr[stageLv]=4;
								}
								saveMapAndScore();
								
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
								
								gameFlow = 3;
							}
						}
						
					}
					else if(GF6SelectIndex == 2){//重關
						roadV.removeAllElements();//清掉路及人陣列
						manV.removeAllElements();
						if(stageLv<31){
							if(mapArr[stageLv]==-1){
								mapArr[stageLv]=4;
							}
						}
						// For a retry, this decrement undoes the stageLv++ above. The entry for
						// the following stage has already been set from -1 to 4, so that stage
						// stays recorded even when the player replays this one.
						stageLv--;
						
						// The level is reloaded from SD, so SD[n].stageLv must equal n. Otherwise
						// the fields below come from a different entry than the one selected.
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
						
						gameFlow = 3;
					}
				}
				else if(gameFlow == 7){
					GF7AutoMove = false;
					GF7Time = 0;
					GF7NextStage = false;
					man2IsHitten = false;
					man2IsHittenTemp = false;
					
					saveMapAndScore();
					// 0 reloads the same stage from SD and resumes play. 1 leaves for the main
					// title. The save above runs in both cases.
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
						
						gameFlow = 3;
					}
					else if(GF7SelIndex == 1){
						goMainTitle();
					}
					
				}
				else if(gameFlow == 8){
						GF8NextStage = false;
						roadV.removeAllElements();//清掉路及人陣列
						manV.removeAllElements();
						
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
						
						// Only stage 1 goes through flow 12 first, with the guide dialogue on.
						// Every other stage starts play directly in flow 3.
						if(mapSelectIndex == 1){//設定對話開關
							isTalkOn = true;
							gameFlow = 12;
						}
						else{
							isTalkOn = false;
							gameFlow = 3;
						}
						talkSpr.setVisible(true);
						talkSprIndex = 5;//提示種類
						hintLightSprTime = 0;
				}
				else if(gameFlow == 10){
					GF10NextStage = false;
					goMainTitle();
					
				}
				else if(gameFlow == 11){
					GF11NextStage = false;
					System.out.println("第一次全破後的stageLv: "+stageLv);
					// stageLv can be 31 here, so the bounds check keeps mapArr from being indexed
					// past its 31 entries.
					if(stageLv<31){
						if(mapArr[stageLv] == -1){
							mapArr[stageLv]=4;
						}
					}
					gameFlow = 8;
				}
				else if(gameFlow == 12){
					GF12NextStage = false;
					GF12AutoMove = false;
					gameFlow = 3;
				}
				closeON = false;
			}
	
	/**
	 * Each store holds one record with ID 1. An existing store is overwritten in place, and a
	 * missing one is created and gets its first record added. saveData returns null for an unknown
	 * type or on a write error, and data.length then throws NullPointerException.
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
	 * Type 0 serialises mapArr and type 1 serialises mapScore. Each is written as 31 big-endian
	 * ints, 31 * 4 = 124 bytes. Any other type gives null.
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
		g.setColor(0x000000);
		g.fillRect(0, 0, 480, 800);
		// Sets sleeping and hands control to MainControl flow 5. The screen is blanked first so no
		// game frame is left showing.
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
		// Only cars whose type is not 0 count toward traffic density.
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
				// The running effect is closed first, so the horn restarts instead of overlapping.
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
    	// Each call replaces KeyCodePerformer.mp without releasing the old player, so callers run
    	// closeMusic() first. Values outside 0..4 leave mp unchanged, and tracks 1 and 2 play once
    	// while the others loop.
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
    	// Setting mp to null makes a second call do nothing.
    	if(KeyCodePerformer.mp != null){
    		KeyCodePerformer.mp.closePlayer();
    		KeyCodePerformer.mp = null;
    	}
    }
    
    /*播放特效*/
    public static void effectMusic(){
    	soundPlayer.getPlayer().start();
    }
	
}
