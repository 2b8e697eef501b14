/*
 * Game canvas holding the shared screen, input and settings state. Its constructor reads the
 * bundled /set resource, computes centring offsets for the 360x640 play area, then creates and
 * starts MainControl. Touch callbacks write press, drag and release coordinates into static
 * fields, which game loops poll and clear with resetPointKey or resetPointKey2. It also holds
 * static volume flags, record-store helpers, a sprite-sheet loader, and markers set by the show,
 * hide and resize callbacks.
 */
package com.fenvinix.title;

import android.app.Activity;
import android.view.KeyEvent;

import com.fenvinix.sound.MusicPlayer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/* 键盘事件控制类
 */
public class KeyCodePerformer extends GameCanvas {

	// ========================================================定义项========================================

	// 音乐播放器
	public static MusicPlayer mp;

	// 游戏宽高定义
	public static final int Game_Width = 360;
	public static final int Game_Height = 640;
	
	// 默认设备宽高
	public static int DEFAULT_WIDTH = 240;
	public static int DEFAULT_HEIGHT = 320;

	// 默认宽高中的需要铺满部分的宽高
	public static int REAL_WIDTH = 0;
	public static int REAL_HEIGHT = 0;

	// 画面偏移定义
	public static int screenX;
	public static int screenY;

	public boolean skipLogo = false;// 直接开始游戏标识
	/**
	 * volatile, so a write from one thread is visible to others without locking.
	 */
	public static volatile boolean isPause = true;// 是否运行游戏标识(停止键盘获取标志)

	// 声音定义
	static float volumeLE = 1.0f;
	static boolean musicEnable = true;
	public MusicPlayer BgPlayer;// BGM播放器
	public MusicPlayer soundPlayer;// 音效播放器
	public static float Vol = 1.0f;
	public static float MusicVol = 1.0f;
	public static float effectVol = 5.0f;
	public static boolean isMusic = true;

	// 定义电话是否存在的状态
	public int isPhoneCall2;

	public int isScreenChg;
	public int newScreenWidth;
	public int newScreenHeight;

	// ====================================================================

	static int volume = 100;

	// 声明一个画笔
	Graphics g;

	// 键值定义
	private int device=0;
	public final static byte NUM_0 = 48;
	public final static byte NUM_1 = 49;
	public final static byte NUM_2 = 50;
	public final static byte NUM_3 = 51;
	public final static byte NUM_4 = 52;
	public final static byte NUM_5 = 53;
	public final static byte NUM_6 = 54;
	public final static byte NUM_7 = 55;
	public final static byte NUM_8 = 56;
	public final static byte NUM_9 = 57;
	public final static byte NUM_STAR = 42;// *
	public final static byte NUM_OTHER = 35;// #
	public final static byte LEFT_SOFT = -6;
	public final static byte RIGHT_SOFT = -7;
	public final static byte UP_PRESSED = -1;
	public final static byte DOWN_PRESSED = -2;
	public final static byte LEFT_PRESSED = -3;
	public final static byte RIGHT_PRESSED = -4;
	public final static byte FIRE_PRESSED = -5;
	// 触屏点按状态
	public static boolean isPress;
	// 触屏拖动状态
	public static boolean isDrag;
	// 触屏拖动坐标
	public static int dragDX;
	public static int dragDY;
	// 触屏释放坐标
	public static int releaseRX;
	public static int releaseRY;
	// 触屏坐标设置
	public static int pointPX;
	public static int pointPY;

	// 声明按键获取变量
	private int keycode;

	// RMS声音记录等名字
	static String rmsName = "sh_RMS";

	// 游戏信息数组
	public String[] gameInfo;
	public String[] gameName;

	// 存储致谢名单的字符串数组
	public String[] linkArr = { "DEFAULT" };

	public String[] staffArr = { "DEFAULT" };
	public int mupr = 0xa2, mupg = 0x47, mupb = 0x10;// 其中上部颜色
	public int mdownr = 0x1d, mdowng = 0x0e, mdownb = 0x06;// 其中底部颜色

	public KeyCodePerformer(Activity ac) {
		super(ac);

		readSet();
		getXY();// 获取偏移值

		MainControl MCCanvas = new MainControl(this);

		// 调用MainControl的start()启动线程
		MCCanvas.start();

	}
	
	
	/**
	 * MusicVol and effectVol follow isMusic only when this is called: 1.0 and 5.0 when on, both 0
	 * when off.
	 */
	public static void setVolume() {
		if (isMusic) {
			MusicVol = 1.0f;
			effectVol = 5.0f;
		} else {
			MusicVol = 0.0f;
			effectVol = 0.0f;
		}
	}

	/**
	 * Runs after readSet, so the canvas size stored here replaces readSet's values. On a 480x800
	 * canvas screenX = (480-360)/2 = 60 and screenY = (800-640)/2 = 80. A canvas smaller than the
	 * play area shrinks REAL_* to the canvas size, with offset 0.
	 */
	public void getXY() {
		REAL_WIDTH=Game_Width;
		DEFAULT_WIDTH = this.getWidth();
		if (REAL_WIDTH <= DEFAULT_WIDTH) {
			screenX = (DEFAULT_WIDTH - REAL_WIDTH) / 2;
		} else {
			REAL_WIDTH = DEFAULT_WIDTH;
			screenX = 0;
		}
		
		REAL_HEIGHT=Game_Height;
		DEFAULT_HEIGHT = getHeight();
		
		if (REAL_HEIGHT <= DEFAULT_HEIGHT) {
			screenY = (DEFAULT_HEIGHT - REAL_HEIGHT) / 2;
		} else {
			REAL_HEIGHT = DEFAULT_HEIGHT;
			screenY = 0;
		}
	}

	// 读取游戏设置
	public void readSet() {
		
        // /set is read in this order: boolean, int device, two size ints, a link count and that
        // many UTF strings, a staff count and its strings, then six ints for the top and bottom
        // RGB. With no resource, every default stays; a read error keeps whatever was read before
        // it.
        InputStream is = this.getClass().getResourceAsStream("/set");
        if (is != null) {
			DataInputStream dis = new DataInputStream(is);
			try {
				// 直接开始游戏，不显示logo等画面。
				skipLogo = dis.readBoolean();
				// 设置类型
				device=dis.readInt();
				// 设备屏幕宽高
				DEFAULT_WIDTH=dis.readInt();
				DEFAULT_HEIGHT=dis.readInt();
				// The two sizes above must still be read to keep the stream aligned; their values
				// are dropped.
				DEFAULT_WIDTH = 240;
				DEFAULT_HEIGHT = 320;
				
				// 获取游戏信息定义
				int tempInt;

				// 获取游戏徽标文字定义
				tempInt = dis.readInt();
				linkArr = new String[tempInt];
				for (int i = 0; i < tempInt; i++) {
					linkArr[i] = dis.readUTF();
				}
				// 获取游戏人员定义
				tempInt = dis.readInt();
				staffArr = new String[tempInt];
				for (int i = 0; i < tempInt; i++) {
					staffArr[i] = dis.readUTF();
				}

				// 获取游戏返回背景颜色定义
				mupr = dis.readInt();
				mupg = dis.readInt();
				mupb = dis.readInt();
				mdownr = dis.readInt();
				mdowng = dis.readInt();
				mdownb = dis.readInt();
			
				// 关闭串流
				is.close();
				dis.close();
			} catch (IOException e) {
				// 如果发生异常，打印提示信息。
				System.err.println("read screen size error!!");
				e.printStackTrace();
			} // end try
        } // end if

	}

	// 按键获取
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		
		boolean consumed=false;
		
		keycode = keyCode;
		
		// Returning false leaves the back key to the system unless flow is 6; every other key is
		// consumed.
		if(MainControl.flow !=6  && keycode==KeyEvent.KEYCODE_BACK){
			System.out.println("leave");
			consumed=false;
		}else{
			System.out.println("back");
			consumed=true;
		}
		
		return consumed;
	}

	/**
	 * Only 0..100 is accepted; anything else returns false and changes nothing. 0 turns
	 * musicEnable off, and any other valid value turns it on.
	 */
	public static boolean setVolume(int vol) {
		boolean temp = true;
		if (vol > 100 || vol < 0) {
			temp = false;
		} else {
			volume = vol;
			if (vol == 0) {
				musicEnable = false;
			} else {
				musicEnable = true;
			}
		}

		return temp;
	}

	public static int getVolume() {
		return volume;
	}

	// 删除RMS。
	public static boolean deleteRS(String rsname) {

		// Names over 32 characters return false without trying. Otherwise the result is true even
		// when deletion throws, for example when no such store exists.
		if (rsname.length() > 32) {// 删除失败
			return false;
		} else {
			try {
				RecordStore.deleteRecordStore(rsname);// 删除指定RMS
			} catch (Exception e) {
				
			}
		}
		return true;// 删除成功
	}

	// 生成RMS
	public static RecordStore openRSAnyway(String rsname) {
		RecordStore rs = null;
		if (rsname.length() > 32) {// 生成失败
			rs = null;
		} else {
			try {
				// Passing true creates the store when it is absent; the result is null for long
				// names or when opening throws.
				rs = RecordStore.openRecordStore(rsname, true);													
			} catch (Exception e) {
				System.err.println("Open RMS error !");
			} // end try
		} // end if
		return rs;
	}

	// 查找Record
	public static boolean findRS() {
		String[] RMS_Names;
		
		// Only rmsName is searched for; listRecordStores returns null when no stores exist, which
		// gives false.
		RMS_Names = RecordStore.listRecordStores();
		
		if (RMS_Names != null) {
			for (int i = 0; i < RMS_Names.length; i++) {//RMS找到？
				if (RMS_Names[i].equals(rmsName)) {
				return true;
				}// end if
			}// end for
		}// end if

		return false;
	}// end find

	// 生成Sprite图片render
	public Sprite creSpr(String imgname, int w, int h) {
		Sprite tempSpr = null;
		try {
			// The image is cut into a grid of w columns by h rows: a 300x100 image with w 3 and h
			// 1 gives 100x100 frames. A load failure returns null.
			Image temp_img = Image.createImage(imgname);
			tempSpr = new Sprite(temp_img, temp_img.getWidth() / w,
					temp_img.getHeight() / h);
			System.gc();
		} catch (IOException e) {
		}
		return tempSpr;
	}

	protected void hideNotify() {
		// 1 after hiding and 2 after showing; 0 until either has happened.
		isPhoneCall2=1;
	}

	protected void showNotify() {
		isPhoneCall2=2;
	}

	// 盖头容错机制
	protected void sizeChanged(int x, int y) {
		
		newScreenWidth=x;
		newScreenHeight=y;
		
		// Only the new width is tested against Game_Width; the height is stored but not checked.
		if(newScreenWidth==Game_Width){
			//盖亮起来
			isScreenChg=1;
		}else if(newScreenWidth!=Game_Width){
			//盖子盖起来了
			isScreenChg=2;
		}
		
	}
	
	//================================================触屏按键处理================================================
	private void SetUsePointCode(boolean state, int x, int y) {
		if (state) {
			pointPX = x;
			pointPY = y;
		} else {
			pointPX = 0;
			pointPY = 0;
		}
	}

	private void SetPointPressState(int x, int y, boolean State) {
		if (State) {
			SetUsePointCode(State, x, y);
		} else {
			SetUsePointCode(State, x, y);
		}
	}

	// =========================================触屏点按处理=========================================
	@Override
	protected void pointerPressed(int x, int y) {
		// Setting isDrag here is what lets pointerDragged record coordinates, and only between a
		// press and its release.
		isPress = true;
		isDrag = true;
		pointPX = x;
		pointPY = y;
	}

	@Override
	protected void pointerReleased(int x, int y) {
		isPress = false;
		isDrag = false;
		releaseRX = x;
		releaseRY = y;
	}

	@Override
	protected void pointerDragged(int x, int y) {
		if (isDrag) {
			dragDX = x;
			dragDY = y;
		}
	}

	/** 重置触摸状态 */
	public void resetPointKey() {
		pointPX = 0;
		pointPY = 0;
		releaseRX = 0;
		releaseRY = 0;
		dragDX = 0;
		dragDY = 0;
	}

	/** 重置部分触摸状态 */
	public void resetPointKey2() {
		// Clears only the press point and keeps the drag and release values; 0 means no tap, as
		// Info tests for.
		pointPX = 0;
		pointPY = 0;
	}

}
