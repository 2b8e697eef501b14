/*
 * Stand-in for the MIDP storage layer this game was written on (no registry serves it):
 * record stores kept as files in the app's private folder, so they survive a restart.
 * Records are numbered from 1; an open store is shared and counts its opens.
 */
package javax.microedition.rms;

import android.app.ActivityThread;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Unlike MIDP, every failure is a plain RecordStoreException, never RecordStoreNotFoundException
 * or RecordStoreNotOpenException.
 */
public class RecordStore {

	public static final int AUTHMODE_PRIVATE = 0;

	private static final Hashtable<String, RecordStore> open = new Hashtable<String, RecordStore>();

	private final String name;
	private final Vector<byte[]> records = new Vector<byte[]>();
	private int opens;

	private RecordStore(String name) {
		this.name = name;
	}

	private static File folder() {
		File folder = new File(ActivityThread.currentApplication().getFilesDir(), "rms");
		folder.mkdirs();
		return folder;
	}

	private static File file(String name) {
		return new File(folder(), name);
	}

	public static synchronized RecordStore openRecordStore(String name, boolean createIfNecessary) {
		RecordStore store = open.get(name);
		if (store == null) {
			store = new RecordStore(name);
			File file = file(name);
			if (file.exists()) {
				try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
					for (int n = in.readInt(); n > 0; n--) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						store.records.add(data);
					}
				} catch (IOException e) {
					throw new RecordStoreException("cannot read " + name + ": " + e);
				}
			} else if (createIfNecessary) {
				store.save();
			} else {
				throw new RecordStoreException("no record store " + name);
			}
			open.put(name, store);
		}
		store.opens++;
		return store;
	}

	/** The access mode is not kept: every store here is the app's own. */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary, int authmode,
			boolean writable) {
		return openRecordStore(name, createIfNecessary);
	}

	/** The names of the app's stores, or null when it has none. */
	public static String[] listRecordStores() {
		String[] names = folder().list();
		return names == null || names.length == 0 ? null : names;
	}

	public static synchronized void deleteRecordStore(String name) {
		if (open.containsKey(name)) {
			throw new RecordStoreException(name + " is open");
		}
		if (!file(name).delete()) {
			throw new RecordStoreException("no record store " + name);
		}
	}

	private void save() {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(name)))) {
			out.writeInt(records.size());
			for (byte[] data : records) {
				out.writeInt(data.length);
				out.write(data);
			}
		} catch (IOException e) {
			throw new RecordStoreException("cannot write " + name + ": " + e);
		}
	}

	private void checkOpen() {
		if (opens == 0) {
			throw new RecordStoreException(name + " is not open");
		}
	}

	private void checkId(int recordId) {
		checkOpen();
		if (recordId < 1 || recordId > records.size()) {
			throw new RecordStoreException("no record " + recordId + " in " + name);
		}
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes) {
		checkOpen();
		// A null data array throws here even with numBytes 0, where MIDP accepts it as an empty
		// record.
		byte[] copy = new byte[numBytes];
		System.arraycopy(data, offset, copy, 0, numBytes);
		records.add(copy);
		save();
		return records.size();
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes) {
		checkId(recordId);
		byte[] copy = new byte[numBytes];
		System.arraycopy(newData, offset, copy, 0, numBytes);
		records.set(recordId - 1, copy);
		save();
	}

	public synchronized byte[] getRecord(int recordId) {
		checkId(recordId);
		// An empty record gives an empty array here, where MIDP returns null.
		return records.get(recordId - 1).clone();
	}

	public synchronized int getNumRecords() {
		checkOpen();
		return records.size();
	}

	public synchronized int getNextRecordID() {
		checkOpen();
		return records.size() + 1;
	}

	public void closeRecordStore() {
		synchronized (RecordStore.class) {
			checkOpen();
			if (--opens == 0) {
				open.remove(name);
			}
		}
	}
}
