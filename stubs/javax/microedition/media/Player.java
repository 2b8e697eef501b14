/*
 * Stand-in for the MIDP media layer this game was written on (no registry serves it):
 * the members of a player that kiwi.database.newsprite.MusicPlayer calls. Nothing here
 * creates a Player; the game plays its sounds through com.fenvinix.sound.MusicPlayer.
 */
package javax.microedition.media;

/**
 * Unlike MIDP: no start, no state constants, no MediaException declared.
 */
public interface Player {

	void realize();

	void prefetch();

	void stop();

	void setLoopCount(int count);

	void addPlayerListener(PlayerListener playerListener);

	int getState();

	void close();

	long getMediaTime();

	long getDuration();
}
