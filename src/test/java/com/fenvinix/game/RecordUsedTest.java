/*
 * Writes through RecordUsed and scoreRecord, then reads back through a fresh RecordUsed and also
 * opens the record stores directly to count their records and read them as text. The first test
 * repeats the whole round of writes, so the record counts show whether writing again replaced
 * records or added new ones. The second test shows that savetodayluckytest replaces a store's
 * whole contents and addNewRecord appends after them.
 */
package com.fenvinix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinix.duckcrossing.tw.GameRunner;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The record helpers (RecordUsed, scoreRecord): what they save reads back, and a slot is kept once. */
@RunWith(GameRunner.class)
public class RecordUsedTest {

	/** The records of a store, each as text. */
	private static String[] records(String name) {
		// The store is opened with createIfNecessary false, so it must already exist.
		RecordStore rs = RecordStore.openRecordStore(name, false);
		try {
			String[] r = new String[rs.getNumRecords()];
			for (int i = 0; i < r.length; i++) {
				// Record ids start at 1, so record i + 1 fills slot i.
				r[i] = new String(rs.getRecord(i + 1));
			}
			return r;
		} finally {
			rs.closeRecordStore();
		}
	}

	@Test
	public void aSaveReadsBackAndSavingAgainReplacesIt() {
		int[] score = new int[31];
		// Only the last slot, 30, is set, so reading back 3 there shows that the whole 31-int
		// array is saved.
		score[30] = 3;
		for (int n = 0; n < 2; n++) {
			RecordUsed ru = new RecordUsed();
			ru.writeData(1, 7, 700);
			ru.writeIsBrokenData(2, true);
			ru.writeScore(score);
			ru.writeScore2(score);
			RecordUsed read = new RecordUsed();
			read.readData(1);
			read.readIsBrokenData(2);
			read.readScore();
			read.readScore2();
			assertEquals(7, read.stageLv);
			assertEquals(700, read.stageMoney);
			assertTrue(read.isBroken);
			assertEquals(3, read.maparr[30]);
			assertEquals(3, read.mapScore[30]);
		}
		assertEquals(1, records("savedata2").length);
		// After two rounds savedata holds two records and the other stores one each. A second
		// write therefore reused the existing records instead of adding to them.
		assertEquals(2, records("savedata").length);
		assertEquals(1, records("score").length);
		assertEquals(1, records("score2").length);
	}

	@Test
	public void valuesAreSavedIntoANewStore() {
		RecordUsed ru = new RecordUsed();
		ru.savetodayluckytest(new int[] { 5, 6, 7 }, "lucky");
		assertArrayEquals(new String[] { "5", "6", "7" }, records("lucky"));
		ru.savetodayluckytest(new int[] { 8, 9, 10 }, "lucky");
		ru.addNewRecord(11, "lucky");
		assertArrayEquals(new String[] { "8", "9", "10", "11" }, records("lucky"));

		scoreRecord sr = new scoreRecord();
		sr.savetodayluckytest(new int[] { 1, 2 }, "scores");
		sr.savetodayluckytest(new int[] { 3, 4 }, "scores");
		sr.addNewRecord(5, "scores");
		assertArrayEquals(new String[] { "3", "4", "5" }, records("scores"));
	}
}
