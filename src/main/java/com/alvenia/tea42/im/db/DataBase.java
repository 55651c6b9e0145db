/*
 * Opens a SQLite database per user, with a file name built from "db_chat_" and
 * LocalDataHelper.getUid(), and creates the message and user tables when the file is new. Table
 * names come from ChatDBHelper, so both classes agree on them.
 */
package com.alvenia.tea42.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;

public class DataBase extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on databases created with a lower
	 * version.
	 */
	private static final int version = 2;

	public DataBase(Context context) {
		super(context, "db_chat_"+LocalDataHelper.getUid() , null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// The switch is on the target version: moving to 2 drops both tables and recreates them
		// empty, so all stored chats and users are lost; other targets only record the version.
		switch (newVer) {
		case 2:
			
			db.execSQL("drop table " + ChatDBHelper.instance().getChatTableName());
			L.a(null, "删除表："+ChatDBHelper.instance().getChatTableName());
			db.execSQL("drop table " + ChatDBHelper.instance().getUserTableName());
			L.a(null, "删除表："+ChatDBHelper.instance().getUserTableName());
			
			createTables(db);
			break;
		}
		db.setVersion(newVer);
	}
	
	private void createTables(SQLiteDatabase db){
		String createTable;
		
		// Numeric fields are declared TEXT; SQLite stores the numbers from buildMsgCv as text, and
		// getInt/getLong convert them back. The UNIQUE on chatid backs the update-then-insert in
		// saveOrUpdateMsg.
		createTable = "CREATE TABLE " + ChatDBHelper.instance().getChatTableName() + " (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"sysmsgid TEXT," +
				"chatid TEXT UNIQUE," +
				"msg TEXT," +
				"createtime TEXT," +
				"readtype TEXT," +
				"status TEXT," +
				"type TEXT," +
				"accessory TEXT," +
				"cid TEXT," +
				"sendstatus TEXT," +
				"datastring TEXT" +
				");";
		db.execSQL(createTable);
		L.e(null, "创建表："+ChatDBHelper.instance().getChatTableName());
		
		createTable = "CREATE TABLE " + ChatDBHelper.instance().getUserTableName() + " (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"name TEXT," +
				"chatuserid TEXT UNIQUE," +
				"uid TEXT," +
				"imagebig TEXT,"+
				"imagemiddle TEXT,"+
				"imagesmall TEXT,"+
				"role TEXT," +
				"sex TEXT," +
				"msg TEXT," +
				"unreadcount TEXT,"+
				"lastmsgtime DOUBLE"+
				");";
		db.execSQL(createTable);
		L.e(null, "创建表："+ChatDBHelper.instance().getUserTableName());
	}
	
}
