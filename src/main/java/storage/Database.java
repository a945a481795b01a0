/*
 * Opens one SQLite file at version 1 and runs the subclass's create statement when the file is
 * first created. Transactions and compiled statements go through getWritableDatabase, and
 * ensureReady stops callers on the main thread.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import sqlite.Statement;

/**
 * Room-style database base on a plain SQLiteOpenHelper: the subclass gives the statement that
 * creates its tables.
 */
public class Database extends SQLiteOpenHelper {
	public final String createSql;

	public Database(Context context, String name, String createSql) {
		super(context, name, null, 1);
		this.createSql = createSql;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// execSQL runs a single statement, so createSql must hold exactly one; it runs only when
		// the file is new.
		db.execSQL(createSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Like Room, refuses to touch the database from the main thread. */
	public final void ensureBackgroundThread() {
		if (Looper.getMainLooper().isCurrentThread()) {
			throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
		}
	}

	public final void ensureReady() {
		ensureBackgroundThread();
	}

	/**
	 * Call beginTransaction, setTransactionSuccessful and endTransaction in that order, with
	 * endTransaction in a finally block; without the success mark, endTransaction rolls the writes
	 * back.
	 */
	public final void beginTransaction() {
		getWritableDatabase().beginTransaction();
	}

	public final void setTransactionSuccessful() {
		getWritableDatabase().setTransactionSuccessful();
	}

	public final void endTransaction() {
		getWritableDatabase().endTransaction();
	}

	public final Statement compile(String sql) {
		return new Statement(getWritableDatabase().compileStatement(sql));
	}
}
