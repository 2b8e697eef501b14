package com.fenvinix.game;
import com.fenvinix.duckcrossing.tw.R;
import com.fenvinix.sound.MusicPlayer;
import com.fenvinix.title.KeyCodePerformer;

/**
 * Plays sound effects, resets the sound player,
 * and sets the screen positions of the game's sprites and map cells.
 */
public class MainGame2 {
	KeyCodePerformer kcp;

	public static MusicPlayer soundPlayer;
	private int passEvaSprX;
	private int passEvaSprY;
	private int gameBackSprX;
	private int gameBackSprY;
	private int stagePassAcrSprX;
	private int stagePassAcrSprY;
	private int hintBackSprX;
	private int hintBackSprY;
	private int talkSprX;
	private int talkSprY;
	private int hintGameStartSprX;
	private int hintGameStartSprY;
	private int successSprX;
	private int successSprY;
	private int passBackSprX;
	private int passBackSprY;
	private int passAcrossSprX;
	private int passAcrossSprY;

	private int backMapSprX;
	private int backMapSprY;

	private int nextStageSprX;
	private int nextStageSprY;
	private int restartSprX;
	private int restartSprY;

	private int bgX;
	private int bgY;
	private int[][] mapSprXY;

	private int testAreaSprX;
	private int testAreaSprY;
	private int testwalkSpr2X;
	private int testwalkSpr2Y;
	private int restartGameSprX;
	private int restartGameSprY;
	private int testSpeedUpSprX;
	private int testSpeedUpSprY;
	private int testSpeedDownSprX;
	private int testSpeedDownSprY;

	// Plays the one-shot sound effect selected by eindex (0-4)
	private void effectMusic(int eindex) {
		// Indices 0 and 2 play the same sound, and any other index plays nothing. Each call
		// re-initializes the shared player, so a new effect replaces the one it held.
		if (eindex == 0) {
			soundPlayer.initPlayer(R.raw.duck); // 得到声音
			soundPlayer.setRepeat(false);
			// Volume is read on every play, so a change to MusicVol applies to the next effect.
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 1) {
			soundPlayer.initPlayer(R.raw.new_key); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 2) {
			soundPlayer.initPlayer(R.raw.duck); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 3) {
			soundPlayer.initPlayer(R.raw.new_wrong); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		} else if (eindex == 4) {
			soundPlayer.initPlayer(R.raw.new_okmark); // 得到声音
			soundPlayer.setRepeat(false);
			soundPlayer.setVolume(KeyCodePerformer.MusicVol);
			soundPlayer.getPlayer().start(); // 播放
		}
	}

	/**
	 * Replaces the shared static player with a fresh one so later effectMusic calls still have a
	 * player to use. kcp must be set before this is called.
	 */
	private void closeEffectMusic() {
		soundPlayer.closePlayer();
		soundPlayer = null;
		soundPlayer = new MusicPlayer(kcp.context);

	}

	// Positions every sprite relative to the screen origin
	public void Screen240() {

		// The origin is added once, so call this again after screenX or screenY changes.
		bgX = KeyCodePerformer.screenX;
		bgY = KeyCodePerformer.screenY;
		gameBackSprX = bgX + 0;
		gameBackSprY = bgY + 0;

		stagePassAcrSprX = bgX + 309;
		stagePassAcrSprY = bgY + 165;

		talkSprX = bgX + 230;
		talkSprY = bgY + 112;

		// Offsets are written as differences, for example 268 - 234 = 34.
		hintBackSprX = bgX + (268 - 234);
		hintBackSprY = bgY + (207 - 20);

		hintGameStartSprX = bgX + (403 - 259);
		hintGameStartSprY = bgY + 119;

		successSprX = bgX + (638 - 499);
		successSprY = bgY + (179 - 46);

		passBackSprX = bgX + 0;
		passBackSprY = bgY + 112;

		passAcrossSprX = bgX + (473 - 254);
		passAcrossSprY = bgY + (638 - 324);

		passEvaSprX = bgX + 29;
		passEvaSprY = bgY + 309;

		backMapSprX = bgX + 160;
		backMapSprY = bgY + 100;
		nextStageSprX = bgX + 160;
		nextStageSprY = bgY + 300;

		restartSprX = bgX + 160;
		restartSprY = bgY + 500;

		// Entry 0 sits alone at offset (243, 61). The other 30 form six groups of five that
		// alternate between column offsets 325 and 188, with rows at 60, 195, 330, 465 and 600,
		// spaced 135 apart. Groups in the same column have identical coordinates.
		mapSprXY = new int[][] { { bgX + (479 - 236), bgY + (264 - 203) },
				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 },

				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 },

				{ bgX + (564 - 239), bgY + 60 }, { bgX + (564 - 239), bgY + 195 },
				{ bgX + (564 - 239), bgY + 330 }, { bgX + (564 - 239), bgY + 465 },
				{ bgX + (564 - 239), bgY + 600 },

				{ bgX + (427 - 239), bgY + 60 }, { bgX + (427 - 239), bgY + 195 },
				{ bgX + (427 - 239), bgY + 330 }, { bgX + (427 - 239), bgY + 465 },
				{ bgX + (427 - 239), bgY + 600 } };
		restartGameSprX = bgX + 157;
		restartGameSprY = bgY + 176;

		testAreaSprX = bgX;
		testAreaSprY = bgY + 605;

		testwalkSpr2X = bgX + 324;
		testwalkSpr2Y = bgY;

		testSpeedDownSprX = bgX;
		testSpeedDownSprY = bgY + 40;

		testSpeedUpSprX = bgX;
		testSpeedUpSprY = bgY + 80;

	}
}
