/*
 * Scrolls a credits list upward over a gradient backdrop until it has fully passed or the screen
 * is tapped. run() loops on the caller's thread every 33 ms until sleeping is set: data() tests
 * for the end, pointerWork() reads the touch point KeyCodePerformer keeps in static fields, and
 * gamePaint() redraws and advances the scroll by 4 px. Rows come from the kcp's linkArr and
 * staffArr, with the version name, version code and MainActivity.pn after the first two link rows;
 * the gradient colours also come from kcp.
 */
package com.fenvinix.title;

import com.fenvinix.duckcrossing.tw.MainActivity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 该类用于游戏致谢信息的显示，完全显示以后返回菜单
 */
public class Info {

	private long frameDelay;
	private int inputDelay;
	private int Width;
	
	private int pointX, pointY;// 点按的坐标

	private boolean sleeping;// 线程停止睡眠标志
	KeyCodePerformer kcp;// 声明按键响应类

	private Image membersBackground;// 致谢背景

	private short members_hight;// 致谢信息滚动偏移
	
	Graphics g;// 存储画笔
	private int pressTimeCount;

	public Info(KeyCodePerformer kcp, Graphics g) {
		this.kcp = kcp;
		this.g = g;
		frameDelay = 33;
		inputDelay = 0;
		if (kcp.getWidth() < 380) {
			Width = MainActivity.ScrennWidth;
		} else {
			Width = 480;
		}
		dataload();// 载入致谢图片
		// Starting at 400 puts row 0 at y = 800 - 400 = 400, halfway down the 800-pixel canvas.
		members_hight = 400;
        // Row pitch in data() and gamePaint() is read from g.getFont().getHeight(), so the font on
        // g sets both row spacing and how long the scroll lasts.
        g.getFont().setSize(25);
	}

	private void dataload() {
		// Pre-renders 81 bands, 10 px each, fading from the top colour to the bottom colour so
		// each frame only blits one image. Band i lies i/80 of the way: red 0xa2 to 0x1d at i = 40
		// gives 162 - (133*40)/80 = 96.
		membersBackground = Image.createImage(480, 800);
		Graphics gg = membersBackground.getGraphics();
		for (int i = 0; i <= 80; i++) {
			gg.setColor(kcp.mupr - ((kcp.mupr - kcp.mdownr) * i) / 80,
					kcp.mupg - ((kcp.mupg - kcp.mdowng) * i) / 80, kcp.mupb
							- (((kcp.mupb - kcp.mdownb) * i) / 80));
			gg.fillRect(0, i * 10, 480, 10);
		}
	}

	// 获取点按
	private void pointerWork() {
		// A tap counts only when both coordinates are nonzero and pressTimeCount has passed 4, so
		// taps in the first four ticks, and again after each wrap at 1000, are ignored.
		pointX = KeyCodePerformer.pointPX;
		pointY = KeyCodePerformer.pointPY;
		pressTimeCount++;
		if (pressTimeCount >= 1000) {
			pressTimeCount = 0;
		}
		if (pointX != 0 && pointY != 0) {
			if (pressTimeCount > 4) {
				// 点击之后停止线程
				sleeping = true;
				kcp.resetPointKey();
			}
		}
		kcp.resetPointKey();// 当次点击事件翻译完成之后，重置点按状态
	}

	// 线程
	public void run() {
		while (!sleeping) {
			data();// 当致谢信息已完成显示，进行返回菜单的操作
			pointerWork();// 获取点按
			gamePaint(g);// 根据当前动作，动态绘制图片
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {

			}
		}
	}

	private void data() {
		// Ends once members_hight reaches 800 plus all rows (links, the 3 version rows, staff)
		// times font height; 10 rows of 30 px end at 1100.
		if (((kcp.linkArr.length + kcp.staffArr.length + 3) * g.getFont().getHeight()
				+ 800 - members_hight) <= 0) {
			// 制作人员显示完成
			sleeping = true;
		}
	}

	// 按键当前动作处理函数，按下按键为返回菜单
	private void keyWork() {
		switch (kcp.getKeyStates()) {
		case KeyCodePerformer.RIGHT_SOFT:
		case KeyCodePerformer.LEFT_SOFT:
		case KeyCodePerformer.FIRE_PRESSED:
		case KeyCodePerformer.RIGHT_PRESSED:
		case KeyCodePerformer.LEFT_PRESSED:
		case KeyCodePerformer.DOWN_PRESSED:
		case KeyCodePerformer.UP_PRESSED:
		case KeyCodePerformer.NUM_OTHER:
		case KeyCodePerformer.NUM_STAR:
		case KeyCodePerformer.NUM_0:
		case KeyCodePerformer.NUM_1:
		case KeyCodePerformer.NUM_2:
		case KeyCodePerformer.NUM_3:
		case KeyCodePerformer.NUM_4:
		case KeyCodePerformer.NUM_5:
		case KeyCodePerformer.NUM_6:
		case KeyCodePerformer.NUM_7:
		case KeyCodePerformer.NUM_8:
		case KeyCodePerformer.NUM_9:
			// 点击以后停止线程
			sleeping = true;
			break;
		default:
			break;
		}
	}
	
	// 动态绘制致谢图片
	private void gamePaint(Graphics g) {
		// Row k is drawn at y = k*fontHeight + 800 - members_hight, and only when that y lies
		// between -10 and 800; with font height 30 and members_hight 700, row 3 sits at 190.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 480, 800);
		g.drawImage(membersBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
		 g.setColor(0x4b0909);
		// Only the first two link rows go here; the remaining links follow the three version rows
		// at index i+3.
		for (int i = 0; i < 2 && i < kcp.linkArr.length; i++) {
			if (g.getFont().getHeight() * i + 800 - members_hight > -10
					&& g.getFont().getHeight() * i + 800 - members_hight < 800) {
				if (kcp.linkArr[i] != null)
					g.drawString(kcp.linkArr[i], 240, g.getFont().getHeight()
							* i + 800 - members_hight, Graphics.TOP
							| Graphics.HCENTER);
			}
		}
		if (g.getFont().getHeight() * 2 + 800 - members_hight > -10
				&& g.getFont().getHeight() * 2 + 800 - members_hight < 800) {
			g.drawString("Version\uff1a " + MainActivity.pi.versionName, 240, g
					.getFont().getHeight()
					* 2 + 800 - members_hight, Graphics.TOP
					| Graphics.HCENTER);
		}
		if (g.getFont().getHeight() * 3 + 800 - members_hight > -10
				&& g.getFont().getHeight() * 3 + 800 - members_hight < 800) {
			g.drawString("Version Code\uff1a " + MainActivity.pi.versionCode, 240, g
					.getFont().getHeight()
					* 3 + 800 - members_hight, Graphics.TOP
					| Graphics.HCENTER);
		}
		
		if (g.getFont().getHeight() * 4 + 800 - members_hight > -10
				&& g.getFont().getHeight() * 4 + 800 - members_hight < 800) {
			g.drawString(MainActivity.pn, 240, g
					.getFont().getHeight()
					* 4 + 800 - members_hight, Graphics.TOP
					| Graphics.HCENTER);
		}
		
		
		for (int i = 2; i < kcp.linkArr.length; i++) {
			if (g.getFont().getHeight() * (i+3) + 800 - members_hight > -10
					&& g.getFont().getHeight() * (i+3) + 800 - members_hight < 800) {
				g.drawString(kcp.linkArr[i], 240, g.getFont().getHeight() * (i+3) + 800
						- members_hight, Graphics.TOP | Graphics.HCENTER);
			}
		}
		for (int i = 0; i < kcp.staffArr.length; i++) {
			if (g.getFont().getHeight() * (kcp.linkArr.length + i + 3) + 800
					- members_hight > -10
					&& g.getFont().getHeight() * (kcp.linkArr.length + i + 3) + 800
							- members_hight < 800) {
				g.drawString(kcp.staffArr[i], 240, g.getFont().getHeight()
						* (kcp.linkArr.length + i + 3) + 800 - members_hight,
						Graphics.TOP | Graphics.HCENTER);
			}
		}
		members_hight += 4;// 使其达到滚动的效果
		kcp.flushGraphics();
	}
}
