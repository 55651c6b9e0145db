/*
 * Holds one database helper and its readable and writable handles as process-wide static state,
 * which ChatDBHelper reads on every call. getReadable and getWritable return null until init runs
 * and again after close.
 */
package com.alvenia.tea42.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseManager {
	private static DataBase dataBase;
	private static SQLiteDatabase readableDatabase;
	private static SQLiteDatabase writableDatabase;
	
	public static void init(Context context) {
		// Closing first releases handles from an earlier init, so calling init again can switch to
		// another user's file.
		close();
		dataBase = new DataBase(context);
		readableDatabase = dataBase.getReadableDatabase();
		writableDatabase = dataBase.getWritableDatabase();
	}
	
	public static void close(){
		if (dataBase != null) {
			if (readableDatabase != null) {
				readableDatabase.close();
				readableDatabase = null;
			}
			if (writableDatabase != null) {
				writableDatabase.close();
				writableDatabase = null;
			}
			dataBase.close();
			dataBase = null;
		}
	}
	
	public static SQLiteDatabase getReadable(){
		return readableDatabase;
	}
	
	public static SQLiteDatabase getWritable(){
		return writableDatabase;
	}
	
}
