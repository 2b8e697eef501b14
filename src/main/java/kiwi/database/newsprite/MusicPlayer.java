/*
 * Wraps an MMAPI Player for one named resource file, tied to a volume and a WAV on/off switch that
 * are static and so shared by every instance. createPlayer reads the file type from the name,
 * closes any earlier player and sets the loop count. It listens for end of media only when playing
 * once. The getters turn the player's microsecond media time and duration into minutes and
 * seconds.
 */
package kiwi.database.newsprite;

import java.io.InputStream;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MusicPlayer implements PlayerListener {
	public InputStream is;
	public Player player;
	public byte playtime;
	public static int volume = 60;
	public static boolean iswav = true;
	public String name;

	public MusicPlayer(String name) {
		this.playtime = 1;
		this.name = name;
	}

	public void createPlayer(int loop) {
		int voice = volume;
		// Takes the text after the first dot, so "bgm.mid" gives "mid". With no dot, indexOf gives
		// -1 and the whole name is used.
		String geshi = this.name.substring(this.name.indexOf(".") + 1,
				this.name.length());
		if (geshi.endsWith("mid")) {
		} else if (geshi.endsWith("wav")) {
			// WAV volume is raised by 20 unless it is 0, so 60 becomes 80.
			if (voice != 0)
				voice += 20;
			if (iswav == false)
				return;
		} else if (geshi.endsWith("mp3")) {
		} else if (geshi.endsWith("amr")) {
		}
		InputStream is = getClass().getResourceAsStream(this.name);
		try {
			if (is != null) {
				closeMusic();
				player.realize();
				player.prefetch();

				player.setLoopCount(loop);
				// Only a play-once player gets the listener, so only it is closed by playerUpdate
				// at end of media.
				if (loop == 1) {
					player.addPlayerListener(this);
				}

				is.close();
			} else {
				System.out.println("no find/music/" + this.name);
			}
		} catch (Exception e) {
			System.out.println(this.name + "error");
			try {
				is.close();
			} catch (Exception e2) {
			}
		}
	}

	public void setVolume(int tm) {
		try {
			volume = tm;
			if ((this.player != null)
					&& (0 == this.player.getState()))
				this.player.getState();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startMusic() {
	}

	public void stopMusic() {
	}

	public void closeMusic() {
		try {
			if (this.player != null) {
				// 400 is Player.STARTED
				if (player.getState() == 400) {
					this.player.stop();
				}
				this.player.close();
				// Clearing the field makes the time getters return 0 and makes a second close skip
				// this block.
				this.player = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getPlayMin() {
		int mintm = 0;
		// State 0 is Player.CLOSED. For example, 125,000,000 µs of media time gives 2 minutes here
		// and 5 seconds in getPlaySec.
		if ((this.player != null)
				&& (0 != this.player.getState()))
			mintm = (int) (this.player.getMediaTime() / 1000000L / 60L);
		return mintm;
	}

	public int getPlaySec() {
		int sectm = 0;
		if ((this.player != null)
				&& (0 != this.player.getState()))
			sectm = (int) (this.player.getMediaTime() / 1000000L % 60L);
		return sectm;
	}

	public int getAllMin() {
		int allmintm = 0;
		if ((this.player != null)
				&& (0 != this.player.getState()))
			allmintm = (int) (this.player.getDuration() / 1000000L / 60L);
		return allmintm;
	}

	public int getAllSec() {
		int allsectm = 0;
		if ((this.player != null)
				&& (0 != this.player.getState()))
			allsectm = (int) (this.player.getDuration() / 1000000L % 60L);
		return allsectm;
	}

	@Override
	public void playerUpdate(Player player, String event, Object eventData) {
		if ("endOfMedia".equals(event)) {
			// Closes the player without clearing this.player, so the time getters then see state 0
			// and return 0.
			player.close();
		}
	}
}
