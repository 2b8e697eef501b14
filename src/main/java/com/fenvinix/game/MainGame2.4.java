package com.fenvinix.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MainGame2 {
	//分數板 圖形
	private Sprite stageMoneySpr;
	private Sprite passMoneySpr;
	//過關股數 分數值
	private int stageMoney;
	private int passMoney;
	//過關股數 分數緩衝值
	private int stageMoneytemp;
	private int passMoneytemp;
	//分數陣列
	private int [] stageMoneyNum = new int[8];
	private int [] passMoneyNum = new int[8];
	//層數板 圖形
	private Sprite passLvFSpr;
	private Sprite passLvASpr;
	//過關面板
	private Sprite passBackSpr;
	private Sprite successSpr;

	private boolean isPassON;

	private int bgX;
	private int bgY;

	private int GF3Time;
	private int GF4Time;

	//過關秀幕
	private Sprite hintPassAcrossSpr;
	//過關次數
	private int hintPassAcrossNum;
	//遊戲開始秀幕
	private Sprite hintGameStartSpr;

	private Sprite hittenDisSpr;
	//擊中值
	private Sprite hittenScoreSpr;
	//圖形陣列
	private int [] hintStageTimeArr = new int[3];
	//圖形
	private Sprite hintStageTimeSpr;
	//秒數
	private int hintStageTime;

	//提示背影
	private Sprite hintBackSpr;

	//對話索引值
	private int talkSprIndex;
	//對話X座標
	private int talkSprX;
	//對話圖形
	private Sprite talkSpr;

	//combo 符號圖形
	private Sprite comboNumSpr;
	//combo 分數圖形
	private Sprite comboScoreSpr;

	/**
	 * Must be set before any paint method runs, since all drawing goes through it.
	 */
	Graphics g;

	//分數板
	private void passMoneySprLoad(){
		try {
			//初始化 分數板
			Image temp_img = Image.createImage("/images/passnumber.png");
			// The image holds ten digit frames stacked vertically, so frame index equals digit.
			// passMoneySpr and stageMoneySpr load the same file as separate sprites, so each keeps
			// its own frame and position.
			passMoneySpr = new Sprite(temp_img, temp_img.getWidth(), temp_img.getHeight()/10);

		} catch (IOException ex) {
		}
	}

	/**
	 * Counts the displayed passMoney up by 150 per call toward passMoneytemp and returns true once
	 * it has reached it. A step can pass the target; the next call clamps it back and returns
	 * true. isPassON skips the count and shows the final value at once.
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

		// Splits the value into eight decimal digits, most significant first. For example, 12345
		// gives 0,0,0,1,2,3,4,5. The value must be 0 to 99,999,999. Otherwise a digit falls
		// outside the frame range 0 to 9, and setFrame throws.
		passMoneyNum[0] = (passMoney / 10000000);
		passMoneyNum[1] = (passMoney%10000000) / 1000000;
		passMoneyNum[2] = (passMoney%10000000%1000000) / 100000;
		passMoneyNum[3] = (passMoney%10000000%1000000%100000) / 10000;
		passMoneyNum[4] = (passMoney%10000000%1000000%100000%10000) / 1000;
		passMoneyNum[5] = (passMoney%10000000%1000000%100000%10000%1000) / 100;
		passMoneyNum[6] = (passMoney%10000000%1000000%100000%10000%1000%100) / 10;
		passMoneyNum[7] = (passMoney%10000000%1000000%100000%10000%1000%100)%10;

		// The branch picks the first digit to draw so that leading zeros are skipped. Digits are
		// stacked downward 38 px apart, highest digit on top.
		if(passMoney < 10){ 

			passMoneySpr.setFrame(passMoneyNum[7]);
			// Centres one digit frame on a 480×800 screen, 50 px below the middle.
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

	/**
	 * Same count-up as passMoneySprPaint, but here stageMoneytemp is the displayed value and
	 * stageMoney is the target, with a step of 200.
	 */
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
			// The board is drawn relative to bgX and bgY, so it moves with the background.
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
	private void passLvFandASprAct(int x){

		// x must be 1 to 30; other values draw nothing. passLvFSpr shows the group (x-1)/5, and
		// passLvASpr shows the place within the group, 1 to 5. For example, x=13 gives group frame
		// 2 and second frame 3.
		if(x>=1 && x<=5){

			passLvFSpr.setFrame(0);
			passLvFSpr.setPosition((480-passLvFSpr.getWidth())/2 + 110,bgY + 180);	
			passLvFSpr.paint(g);

			passLvASpr.setFrame(x);
			// The x position uses passLvFSpr's width so that both sprites share one column.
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
			// The IOException is swallowed. If the image is missing, passBackSpr stays null when
			// setPosition is called below.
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

	private void successSprAct(){
		// The success panel shows only while GF4Time is below 15.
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

	private void hintPassAcrossSprAct(){
		// Draws one copy per pass, 44 px apart downward. A count of zero or less draws nothing.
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

	private void hintGameStartSprAct(){

		// The start hint shows only while GF3Time is below 15.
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
	 * hintStageTime must be 0 to 999. Values of 1000 or more draw nothing, and a negative value
	 * gives a negative frame. Digits go down at y offsets 400, 440 and 470. For example, 75 draws
	 * 7 at 400 and 5 at 440.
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
			// The image holds six frames side by side, so talkSprIndex must be 0 to 5.
			talkSpr = new Sprite(temp_img, temp_img.getWidth()/6 ,temp_img.getHeight());

		} catch (IOException ex) {
		}
		// The x position is read from talkSprX only here, at load time.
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
			// This loads the same file as comboNumSpr but into its own sprite, so the two frames
			// and positions stay independent. It starts hidden.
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
}
