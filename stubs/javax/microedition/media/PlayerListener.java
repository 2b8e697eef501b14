/*
 * Stand-in for the MIDP media layer this game was written on (no registry serves it):
 * the listener that kiwi.database.newsprite.MusicPlayer implements.
 */
package javax.microedition.media;

/**
 * Without MIDP's event constants such as END_OF_MEDIA.
 */
public interface PlayerListener {

	void playerUpdate(Player player, String event, Object eventData);
}
