package com.fenvinix.game;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MainGame2 {
	private int[][] mapSprXY;

	private int bgX, bgY;

	private int GF13Time;
	private int stagePassAcross;
	private int stagePassAcrosstemp;

	private int goldSecond = 10;
	private int[] goldSecondNum = new int[3];

	private int[] mapArr = new int[31];
	private int[] mapScore = new int[31];
	private int bonusSecond;
	private int[] bonusSecondNum = new int[3];
	private int pageNum;

	private int goldDuckAppearTime;

	private int goldSecondRisingTime;

	private boolean isPassON;

	private Sprite warnCardSpr;// 警告標籤
	private Sprite targetDuckSpr;
	private Sprite targetCircleSpr;
	private Sprite goldSecondSpr;// 金鴨增長時間
	private Sprite goldSecondPlusSpr;
	private Sprite goldDuckAppearSpr;// 金鴨出現時的標籤

	private Sprite bonusSecondSpr;

	private Sprite restartGameSpr;// 重新開始

	private Sprite mapLvBackSpr, mapLvSpr,mapQSpr,mapMarkLFSpr, mapMarkLASpr, mapMarkDFSpr,mapMarkDASpr;

	private Sprite completeWordSpr;
	
	private Sprite finialCompletePicSpr;
	private Sprite finialWordSpr;
	
	Graphics g;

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
		return;
	}
	for(int i=first;i<first+10;i++){
		// -1 draws back frame 1 with no level, question mark or score, and uses the D mark
		// sprites; 4 shows the question mark instead of a level frame.
		if(mapArr[i]==-1){
			mapLvSpr.setVisible(false);
			mapQSpr.setVisible(false);
			mapLvBackSpr.setFrame(1);
		}else{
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
		if(mapArr[i]!=-1){
			mapScoreSprAct(mapScore[i], i);
		}
		mapLvSpr.setPosition(mapSprXY[i][0]+32, mapSprXY[i][1]+22);
		mapLvSpr.paint(g);
		mapQSpr.setPosition(mapSprXY[i][0]+15, mapSprXY[i][1]+25);
		mapQSpr.paint(g);
		if(mapArr[i]==-1){
			mapMarkSprPaint2(i);
		}else{
			mapMarkSprPaint(i);
		}
	}
}

private void mapMarkSprPaint(int x){
	int markF, markY;
	// Groups stages in fives: 1..5 use frame 0, up to 26..30 using frame 5; any other index draws
	// nothing.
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

private void mapMarkSprPaint2(int x){
	int markF, markY;
	// Same grouping as mapMarkSprPaint, but stages 21..30 sit 3 px lower.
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

private void goldSecondSprAct(){
	// Splits into hundreds, tens and units, e.g. 127 gives 1, 2, 7; each digit is the frame index
	// into the ten-frame strip of second.png.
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

private void goldDuckAppearSprAct(){
	goldDuckAppearTime++;
	// The label stays up for 25 calls, then hides and rewinds the counter for the next appearance.
	if(goldDuckAppearTime>=25){
		goldDuckAppearTime=0;
		goldDuckAppearSpr.setVisible(false);
	}
}

private void goldSecondSprLoad(){
	try {
		Image loadi=Image.createImage("/images/second.png");
		// The image holds ten digit frames stacked vertically, so frame n shows digit n.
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
	
	// Centers on a 480 x 800 screen and starts hidden until goldDuckAppearSprAct's caller shows
	// it.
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
private boolean bonusSecondSprPaint(){
	boolean tempa = false;
	// Counts down one per call and reports true only once the count is already 0, so a call taking
	// it from 1 to 0 still returns false. A negative count enters neither branch and returns
	// false.
	if(bonusSecond>0){
		bonusSecond--;
		tempa = false;
	}
	else if(bonusSecond==0){
		tempa = true;	
	}
	// Turning the pass on skips the rest of the countdown and ends it at once.
	if(isPassON){
		bonusSecond=0;
		tempa=true;
	}
	
	bonusSecondNum[0] = bonusSecond/100;
	bonusSecondNum[1] = bonusSecond%100/10;
	bonusSecondNum[2] = bonusSecond%100%10;
	
	// Digits stack downward 31 px apart, always starting at bgY+290, so fewer digits leave the
	// lower rows empty. Values of 1000 and above draw nothing.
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
private void targetDuckSprAct(){
	// One icon per slot in stagePassAcrosstemp, stacked downward 42 px apart from bgY+670.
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
private void targetCircleSprAct(){
	// Draws one circle per slot from stagePassAcrosstemp down to stagePassAcross, e.g. 5 and 2
	// give 3 circles at y 674, 716 and 758. Unlike the duck icons, y here ignores bgY.
	for(int m=stagePassAcrosstemp,n=0;m>stagePassAcross;m--,n++){
		targetCircleSpr.setPosition(430, n*42+674);
		targetCircleSpr.paint(g);
	}
}

private void restartGameSprLoad(){
	try{
		Image loadi=Image.createImage("/images/note_continue.png");
		// Two frames side by side; restartGameSprAct picks frame 0 once GF13Time reaches 5,
		// otherwise frame 1.
		restartGameSpr=new Sprite(loadi,loadi.getWidth()/2,loadi.getHeight());
	}catch(IOException e){
		
	}
	restartGameSpr.setPosition((480-restartGameSpr.getWidth())/2,(800-restartGameSpr.getHeight())/2);
}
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
	// Position is taken from bgX and bgY at load time, so they must be set before loading; later
	// changes do not move it.
	warnCardSpr.setPosition(bgX+6, bgY+700);
}


private void finialWordSprLoad(){
	try{
		Image loadi=Image.createImage("/images/completepicword.png");
		finialWordSpr=new Sprite(loadi,loadi.getWidth(),loadi.getHeight());
	}catch(IOException e){
		
	}
	// Starts far left of the background and advances 2 px per finialWordSprAct call, e.g. 914
	// calls to reach bgX.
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
	// Starts 244 px left and advances 4 px per completeWordSprAct call, reaching bgX after 61
	// calls.
	completeWordSpr.setPosition(bgX-244, bgY+334);
}
private void completeWordSprAct(){
	completeWordSpr.move(4, 0);
}

 private void dataLoad(int stage){
	 // The loaders here create new sprites, so calling this again also resets positions and hides
	 // the gold duck label.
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
}
