/*
 * Wraps MIDP RecordStore storage by name. isExist scans the list of stores, and getRMS opens a
 * store only when that scan finds it. openRMS opens a store, creating it if needed, saveRecord
 * writes one byte array and closes the store, and delRecord removes a whole store. openRMS,
 * saveRecord and delRecord catch errors inside and never throw them to the caller, while getRMS
 * lets RecordStoreException through.
 */
package com.fenvinix.game;

import java.util.Random;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * 存储操作函数
 */
public class CommonFunction {
	static Random random = new Random();

	/**
	 * Returns null when no store has that name. Otherwise it returns an open store that the caller
	 * must close.
	 */
	public static RecordStore getRMS(final String rec) throws RecordStoreException {
		RecordStore ev = null;

		if (CommonFunction.isExist(rec)) {
			ev = RecordStore.openRecordStore(rec, false);
		}

		return ev;
	}

    /**
     * Tests whether a record store exists.
     *
     * @param rec 纪录名
     * @return boolean true,如果纪录存在;否则false
     */
    public static boolean isExist(final String rec) {
        // 接受纪录名，判断记录是否存在,存在就返回true,否则返回false
        String[] s = null;
        // listRecordStores returns null when this suite owns no stores. In that case the loop is
        // skipped and the method answers false.
        if ((s = RecordStore.listRecordStores()) != null) {
            for (int i = 0; i < s.length; i++) {
                if (s[i].equals(rec)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens a record store.
     *
     * @param rec 纪录名
     * @return RecordStore instance
     */
    public static RecordStore openRMS(final String rec) {
        RecordStore rs;
        try {
            // Creates the store if it is missing and keeps it private to this suite, with writing
            // by other suites turned off.
            rs = RecordStore.openRecordStore(rec, true,
                                             RecordStore.AUTHMODE_PRIVATE,
                                             false);
        } catch (Exception e) {
        	e.printStackTrace();
            rs = null;
        }
        return rs;
    }

    /**
	 * 保存纪录
	 * @param rec 纪录名
	 * @param temp 要保存的字节数组
	 * @param index 纪录id
	 */
	public static void saveRecord(String rec, byte[] temp, int index) {
		try {
			RecordStore rs = openRMS(rec);
			// Record ids start at 1. An index above the current count appends a new record and
			// does not use that id. With 2 records, index 3 adds a record while index 2 overwrites
			// the second one.
			if (index > rs.getNumRecords()) {
				rs.addRecord(temp, 0, temp.length);
			} else {
				rs.setRecord(index, temp, 0, temp.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static void delRecord(String rec){
    	try {
    		 // Removes the whole store and all its records. Any exception, such as a store that
    		 // does not exist, is ignored.
    		 RecordStore.deleteRecordStore(rec);
     	} catch (Exception e) {
     	}
    }
}
