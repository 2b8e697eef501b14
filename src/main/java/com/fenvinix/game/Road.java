/*
 * Holds one lane's rectangle, speed, direction and car-spawn settings plus the Vector of its cars;
 * the constructor copies its eight arguments and sets isAddCar to true.
 */
package com.fenvinix.game;

import java.util.Vector;

public class Road {

	/** 道路的位置 */
	public int roadX, roadY;
	/** 道路的寬長 */
	public int roadWidth, roadHeight;
	/** 道路的速度 */
	public int roadSpeed;
	public boolean isAddCar = true;
	/**
	 * This is an untyped Vector, so elements need a cast when read.
	 */
	public Vector carV = new Vector();
	public boolean isAcross; // 鴨子是否走過
	public int roadDirection; // 道路方向
	public boolean roadDuckIn; // 鴨子是否還在此道路上
	public int possibleCar; // 該路有車的機會
	public int roadBlankCar; // 該路至少空幾車
	public int addCarTime; // 綁定當前道路的計時器

	public Road(int rx, int ry, int rw, int rh, int rs, int rdir, int rcar,
			int rbcar) {
		roadX = rx;
		roadY = ry;
		roadWidth = rw;
		roadHeight = rh;
		roadSpeed = rs;
		roadDirection = rdir;
		possibleCar = rcar;
		roadBlankCar = rbcar;
		isAddCar = true;
	}

	public void roadStart() {
	}

}
