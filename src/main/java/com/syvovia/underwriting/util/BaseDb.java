/*
 * Stores string key/value pairs in one SQLite table through a single shared helper; getIntance
 * creates it with the first context passed and returns that instance afterwards.
 */
package com.syvovia.underwriting.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
* 类的作用：用于手机SQLite BD的数据管理 
 */
public class BaseDb extends SQLiteOpenHelper {

	private static BaseDb baseDb = null;

	/**
	 * key is not unique, so setValue on an existing key adds another row instead of replacing it.
	 */
	String createSql = "create table db(_id integer primary key autoincrement,key text,value text)";

	private BaseDb(Context context) {
		// Schema version 1 with an empty onUpgrade, so changing createSql does not alter an
		// already created table.
		super(context, "underwriting1.db", null, 1);
	}

	public static BaseDb getIntance(Context context) {
		if (baseDb == null) {
			baseDb = new BaseDb(context);
		}
		return baseDb;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	

	public void clear(String key) {
		baseDb.getReadableDatabase()
				.delete("db", " key=? ", new String[] { key });
	}

	public void setValue(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		baseDb.getReadableDatabase().insert("db", "_id", values);
	}

	public String getValue(String key) {
		Cursor cursor = baseDb.getReadableDatabase()
				.query("db", null, " key=? ", new String[] { key }, null, null,
						null);
		String s = "";
		// With duplicate keys, the value of the last row the cursor returns wins; the query has no
		// ordering, and no match gives "".
		while (cursor.moveToNext()) {
			s = cursor.getString(cursor.getColumnIndex("value"));
		}
		cursor.close();
		return s;
	}

}
