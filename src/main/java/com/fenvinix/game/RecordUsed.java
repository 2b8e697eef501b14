/*
 * Saves and loads game progress in MIDP record stores. Each method opens the named store, creating
 * it when absent, does one read or write, and closes it before returning; the shared rms field is
 * reassigned on every call. Binary records are built with DataOutputStream and read back with
 * DataInputStream in the same field order. savedata holds a boolean flag then the save ID,
 * savedata2 holds stage level, money and save ID, and score and score2 keep 30 ints in record 1.
 * Exceptions are caught and ignored or printed, so a failed read leaves any field not yet read
 * unchanged.
 */
package com.fenvinix.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class RecordUsed {

	/**
	 * Assigned by the open call in each method and closed in that method's last try block; no
	 * store stays open between calls.
	 */
	private RecordStore rms = null;

	private byte[] tempData = null;

	/**
	 * Filled at indices 1..30 by readScore; index 0 is never written by this class.
	 */
	public int maparr[] = new int[31];

	/**
	 * Filled at indices 1..30 by readScore2; index 0 is never written by this class.
	 */
	public int mapScore[] = new int[31];

	/**
	 * Set by readData or the two-int constructor; writeData writes its arguments, not these
	 * fields.
	 */
	public int stageLv;
	public int stageMoney;
	public boolean isBroken;

	public RecordUsed() {
	}

	public RecordUsed(int stagelv, int playermoney) {
		stageLv = stagelv;
		stageMoney = playermoney;
	}

	public RecordUsed(boolean isbroken) {
		isBroken = isbroken;
	}

	/**
	 * Reads record saveid of savedata: the first byte becomes isBroken, and the int after it, the
	 * save ID that writeIsBrokenData stored, is only printed. A missing record throws
	 * InvalidRecordIDException, which is swallowed and leaves isBroken as it was.
	 */
	public void readIsBrokenData(int saveid) {

		try {
			rms = RecordStore.openRecordStore("savedata", true);
			byte[] data = rms.getRecord(saveid);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			isBroken = dis.readBoolean();

			System.out.println("IN RU READ Saveid: " + dis.readInt());
		} catch (Exception e) {
		}

		// The close sits in its own try so that it still runs when the read above failed.
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}

	}

	public void writeIsBrokenData(int saveid, boolean isbroken) {
		try {
			rms = RecordStore.openRecordStore("savedata", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// The layout is a 1-byte boolean then a 4-byte int, 5 bytes in all, in the order
			// readIsBrokenData reads them.
			dos.writeBoolean(isbroken);

			dos.writeInt(saveid);

			// Example: on an empty store the next ID is 1, so saveid 3 adds records 1, 2 and 3
			// with these bytes before setRecord rewrites 3; records 1 and 2 are left holding the
			// same bytes.
			byte[] data = baos.toByteArray();

			// addRecord appends under the next free ID until record saveid exists. setRecord then
			// replaces record saveid.
			while (rms.getNextRecordID() <= saveid)
				rms.addRecord(data, 0, data.length);
			rms.setRecord(saveid, data, 0, data.length);
			baos.close();
			dos.close();
		} catch (Exception er) {
		}

		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes a 12-byte record of stage level, money and save ID, in that order, to ID saveid of
	 * savedata2. Lower IDs are padded with copies of the same bytes, as in writeIsBrokenData.
	 */
	public void writeData(int saveid, int stagelv, int playermoney) {

		try {
			rms = RecordStore.openRecordStore("savedata2", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeInt(stagelv);

			dos.writeInt(playermoney);

			dos.writeInt(saveid);

			byte[] data = baos.toByteArray();

			while (rms.getNextRecordID() <= saveid)
				rms.addRecord(data, 0, data.length);
			rms.setRecord(saveid, data, 0, data.length);
			baos.close();
			dos.close();
		} catch (Exception er) {
		}

		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads back the three ints that writeData stored at saveid; the third, the save ID, is only
	 * printed. If the record runs short, the EOFException stops the reads and leaves the remaining
	 * fields unchanged.
	 */
	public void readData(int saveid) {

		try {
			rms = RecordStore.openRecordStore("savedata2", true);
			byte[] data = rms.getRecord(saveid);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			stageLv = dis.readInt();
			System.out.println("IN RU READ stageLv: " + stageLv);
			stageMoney = dis.readInt();
			System.out.println("IN RU READ stageMoney: " + stageMoney);

			System.out.println("IN RU READ Saveid: " + dis.readInt());
		} catch (Exception e) {
		}

		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}

	}

	/******************************** 儲存紀錄的方法 **********************************************/
	public void writeScore(int score[]) {

		try {
			rms = RecordStore.openRecordStore("score", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// Index 0 is skipped, so a 31-element array writes 30 ints (120 bytes) holding
			// score[1]..score[30].
			for (int i = 1; i < score.length; i++) {
				dos.writeInt(score[i]);
				System.out.println("write map[i]: " + score[i]);
			}

			byte[] data = baos.toByteArray();

			// Only an empty store, whose next ID is 1, gets a new record 1. setRecord then writes
			// the same bytes to record 1 in every case.
			if (rms.getNextRecordID() == 1)
				rms.addRecord(data, 0, data.length);
			rms.setRecord(1, data, 0, data.length);
			baos.close();
			dos.close();
		} catch (Exception er) {
		}

		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/******************************** 儲存紀錄的方法 **********************************************/
	public void writeScore2(int score[]) {

		try {
			rms = RecordStore.openRecordStore("score2", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			for (int i = 1; i < score.length; i++) {
				dos.writeInt(score[i]);
				System.out.println("write score[i]: " + score[i]);
			}

			byte[] data = baos.toByteArray();

			if (rms.getNextRecordID() == 1)
				rms.addRecord(data, 0, data.length);
			rms.setRecord(1, data, 0, data.length);
			baos.close();
			dos.close();
		} catch (Exception er) {
		}

		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/********************************** 讀取紀錄的方法 ********************************************/
	public void readScore() {
		try {
			rms = RecordStore.openRecordStore("score", true);
			byte[] data = rms.getRecord(1);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			// Reads exactly 30 ints into maparr[1..30]; if the record came from a shorter array,
			// the EOFException leaves the rest of maparr as it was.
			for (int i = 1; i < 31; i++) {
				maparr[i] = dis.readInt();
				System.out.println("read map[i]: " + maparr[i]);
			}

		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/********************************** 讀取紀錄的方法 ********************************************/
	public void readScore2() {
		try {
			rms = RecordStore.openRecordStore("score2", true);
			byte[] data = rms.getRecord(1);
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			// Same 30-int read as readScore, into mapScore from score2.
			for (int i = 1; i < 31; i++) {
				mapScore[i] = dis.readInt();
				System.out.println("read score[i]: " + mapScore[i]);
			}

		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/********************************** 取得當日幸運值紀錄 **************************************/
	public int gettodaylucky() {
		int returnscore = 0;
		try {
			rms = RecordStore.openRecordStore("todaylucky", true);
		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
		return returnscore;
	}

	/********************************** 取得bonus money的值 **************************************/
	public int getbonusmoney() {
		int returnscore = 0;
		try {
			rms = RecordStore.openRecordStore("bonusmoney", true);
		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
		return returnscore;
	}

	/** *******************************計算遊玩的次數 **************************************** */
	public int getplayCount(String storename) {
		int returnscore = 0;
		try {
			rms = RecordStore.openRecordStore(storename, true);
		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
		return returnscore;
	}

	/** *******************************計算遊玩的次數 **************************************** */
	public void saveplayCount(int i, String storename) {
		// The value is stored as decimal text, so 42 becomes the two characters 4 and 2, not a
		// 4-byte int.
		byte[] recordData = Integer.toString(i).getBytes();
		try {
			rms = RecordStore.openRecordStore(storename, true);
			// A next ID above 1 is taken to mean record 1 already exists, so it is overwritten;
			// otherwise the first add creates record 1.
			if (rms.getNextRecordID() > 1)
				rms.setRecord(1, recordData, 0, recordData.length);
			else
				rms.addRecord(recordData, 0, recordData.length);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
	}

	
	/** Appends i as decimal text in a new record of the named store, creating it if needed. */
	public void addNewRecord(int i, String storename)
	{
		byte[] recordData = Integer.toString(i).getBytes();
		try {
			rms = RecordStore.openRecordStore(storename, true);
			rms.addRecord(recordData, 0, recordData.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
	}
	
	/** *********************當日幸運值紀錄 **************************************** */
	public void savetodayluckytest(int i[], String stagename) {
		// temp is a 1-based copy of i: i = {5, 7} gives temp {0, 5, 7}, so record j receives
		// temp[j].
		int temp[] = new int[i.length + 1];
		for (int j = 0; j < i.length; j++) {
			temp[j + 1] = i[j];
		}

		// j runs from 1 to i.length, so records 1..i.length receive i[0]..i[i.length-1]. A record
		// that does not exist yet is added. The store is reopened for every value.
		for (int j = 1; j <= i.length; j++) {
			byte[] recordData = Integer.toString(temp[j]).getBytes();
			try {
				rms = RecordStore.openRecordStore(stagename, true);
				if (rms.getNextRecordID() > j)
					rms.setRecord(j, recordData, 0, recordData.length);
				else
					rms.addRecord(recordData, 0, recordData.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				rms.closeRecordStore();
			} catch (Exception e) {
			}
			tempData = null;
		}
	}

	public boolean getSaveData(String stagename) {
		boolean saved = false;
		try {
			rms = RecordStore.openRecordStore(stagename, false);
		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}

		tempData = null;
		return saved;

	}

	/** *********************當日幸運值紀錄 **************************************** */
	public int[] gettodayluckytest(String stagename, int size) {
		int temp[] = new int[size];
		try {
			rms = RecordStore.openRecordStore(stagename, true);
		} catch (Exception e) {
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}

		tempData = null;
		return temp;

	}

	/** *********************當日幸運值紀錄 **************************************** */
	public void savetodaylucky(int i) {
		// Keeps a single decimal-text value in record 1 of todaylucky, with the same add-or-set
		// rule as saveplayCount.
		byte[] recordData = Integer.toString(i).getBytes();
		try {
			rms = RecordStore.openRecordStore("todaylucky", true);
			if (rms.getNextRecordID() > 1)
				rms.setRecord(1, recordData, 0, recordData.length);
			else
				rms.addRecord(recordData, 0, recordData.length);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
	}

	/** ****************************bonus money儲存********************************** */
	public void savebonusmoney(int i) {
		// Keeps a single decimal-text value in record 1 of bonusmoney, with the same add-or-set
		// rule as saveplayCount.
		byte[] recordData = Integer.toString(i).getBytes();
		try {
			rms = RecordStore.openRecordStore("bonusmoney", true);
			if (rms.getNextRecordID() > 1)
				rms.setRecord(1, recordData, 0, recordData.length);
			else
				rms.addRecord(recordData, 0, recordData.length);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			rms.closeRecordStore();
		} catch (Exception e) {
		}
		tempData = null;
	}

	/**
	 * Deletes the whole named store with all its records; MIDP throws if the store is still open
	 * or does not exist, and either error is only printed.
	 */
	public void delAllRecord(String name) {
		try {
			RecordStore.deleteRecordStore(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
