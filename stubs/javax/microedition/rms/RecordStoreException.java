/*
 * Stand-in for the MIDP storage layer this game was written on (no registry serves it).
 * Unchecked here: the game calls RecordStore without catching or declaring it.
 */
package javax.microedition.rms;

/**
 * In MIDP it extends Exception.
 */
public class RecordStoreException extends RuntimeException {

	public RecordStoreException(String message) {
		super(message);
	}
}
