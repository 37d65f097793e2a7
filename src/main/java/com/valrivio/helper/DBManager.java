/*
 * Keeps one process-wide handle on a separate "notes_db" database and answers whether a record
 * with a given title exists. On the first call, getInstance builds the manager, whose constructor
 * sets the static helper, and only then opens the writable database. Later calls return the same
 * instance and ignore their context. The helper creates tbl_records on first open.
 */
package com.valrivio.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager {
	private static DatabaseHelper databaseHelper;
	private static DBManager instance;
	private final Context context;
	private SQLiteDatabase database;

	public static DBManager getInstance(final Context context) {
		if (instance == null) {

			instance = new DBManager(context);

			// This must follow the constructor, which assigns databaseHelper.
			instance.database = databaseHelper.getWritableDatabase();

		}
		return instance;
	}

	/**
	 * Returns true if entry exists
	 *
	 * @param title : entry title
	 */
	public boolean recordExists(String title) {
		Cursor cursor;

		boolean exists = false;

		String selection = "title=?";

		String[] selectionArgs = {title};

		// The title column is declared collate nocase, so "Hello" matches a stored "hello".
		cursor = database.query("tbl_records", new String[]{"title"}, selection, selectionArgs, null, null, null);

		if (cursor != null) {
			// moveToFirst returns true when at least one row matched.
			exists = cursor.moveToFirst();

			cursor.close();
		}

		return exists;
	}

	private DBManager(final Context context) {
		this.context = context;
		databaseHelper = new DatabaseHelper(this.context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		private static final String DB_NAME = "notes_db";

		private static final int DB_VERSION = 1;

		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table tbl_records(_id integer primary key autoincrement, title text not null collate nocase, note text not null, lang_code text not null, country_code text not null, date_time text not null);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
