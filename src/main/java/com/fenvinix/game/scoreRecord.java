/*
 * Stores game numbers in MIDP record stores as the bytes of their decimal strings. The
 * single-value saves overwrite record 1 once the store has issued it and add it otherwise.
 * addNewRecord appends instead, and savetodayluckytest writes an array to records 1 to n. The get
 * methods open and close a store without reading a record, so they return their starting values.
 * Every exception is caught inside the method, printed or ignored. The shared rms field keeps
 * whichever store was opened last.
 */
package com.fenvinix.game;

import javax.microedition.rms.RecordStore;

/**
 * Each named RecordStore keeps one number as decimal text in record 1. Each method opens and
 * closes the store it uses.
 */
public class scoreRecord {

	private RecordStore rms = null;
	private byte[] tempData = null;
	
	//gettodaylucky 取的record 的數值
		public int gettodaylucky() {
			// returnscore is not changed after this, so the result is 0; opening with create set
			// to true makes an empty store if none exists.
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
		
		//getbonusmoney 取的record 的數值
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
		
		public boolean getauguris(String stagename) {
			boolean is = false;
			try {
				// With create set to false, a missing store throws, which is caught. rms then
				// still refers to the previous call's store, or is null on first use, and the
				// close below fails into its empty catch.
				rms = RecordStore.openRecordStore(stagename, false);
				
				
			} catch (Exception e) {
				
			}
			
			try { 
				rms.closeRecordStore();
			} catch (Exception e) {
				
			}
			
			tempData = null;
			
			return is;
		}
		
		public int[] gettodayluckytest(String stagename,int size) {
			// The array comes back as size zeros; a negative size throws
			// NegativeArraySizeException before any store is opened.
			int[] temp = new int[size];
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
		// Add the newly received record
		public void addNewRecord(int score,String storename){
			// Each call adds a record with the next ID, so repeated calls keep every earlier
			// value.
			byte[] recordData = Integer.toString(score).getBytes();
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
		
		public void savetodayluckytest(int[] score ,String stagename){
			  // temp is score shifted one place, so temp[i] matches record ID i. Example: score
			  // {5, 7} writes "5" to record 1 and "7" to record 2.
			  int temp[] = new int[score.length + 1];

			  for(int i = 0 ; i < score.length ; ++i)
			  {
			   
			   temp[i+1] = score[i];
			  }

			  
			  for(int i = 1; i <= score.length; ++i)
			  {
				  byte[] recordData = Integer.toString(temp[i]).getBytes();
				  try {
				   // The store is reopened and closed for every record. An ID that does not exist
				   // yet is added.
				   rms = RecordStore.openRecordStore(stagename, true);
				   
				   //Save the new score
				   if(rms.getNextRecordID() > i){
					   // getNextRecordID() > i means ID i was already issued, so it is
					   // overwritten; in a new store the adds issue IDs 1, 2, ... in loop order.
					   rms.setRecord(i, recordData, 0, recordData.length);
				   }else{
					   rms.addRecord(recordData, 0, recordData.length);
				   }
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
		
		//save into record
		public void savetodaylucky(int score){
			
			byte[] recordData = Integer.toString(score).getBytes();
			
			try {
				rms = RecordStore.openRecordStore("todaylucky", true);
				
				
				// A fresh store's next ID is 1, so the first save adds record 1 and every later
				// save overwrites it.
				if(rms.getNextRecordID() > 1){
					rms.setRecord(1, recordData, 0, recordData.length);
				}else{
					rms.addRecord(recordData, 0, recordData.length);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try { 
				rms.closeRecordStore();
			} catch (Exception e) {
			}
			
			tempData = null;
		}
		
		//save into record
		public void savebonusmoney(int score){
			
			byte[] recordData = Integer.toString(score).getBytes();
			
			try {
				rms = RecordStore.openRecordStore("bonusmoney", true);
				
				
				if(rms.getNextRecordID() > 1){
					rms.setRecord(1, recordData, 0, recordData.length);
				}else{
					rms.addRecord(recordData, 0, recordData.length);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try { 
				rms.closeRecordStore();
			} catch (Exception e) {
			}
			
			tempData = null;
		}
		
	//save into record
    public void saveplaycount(int score,String storename){
			
			byte[] recordData = Integer.toString(score).getBytes();
			
			try {
				rms = RecordStore.openRecordStore(storename, true);
				
				
				if(rms.getNextRecordID() > 1){
					rms.setRecord(1, recordData, 0, recordData.length);
				}else{
					rms.addRecord(recordData, 0, recordData.length);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try { 
				rms.closeRecordStore();
			} catch (Exception e) {
			}
			
			tempData = null;
		}
    
    public void delAllRecord(String name){
    	try {
			// Removes the whole store with all its records; a missing or still-open store makes
			// this throw, and the error is only printed.
			RecordStore.deleteRecordStore(name);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
		
}
