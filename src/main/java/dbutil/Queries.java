/*
 * Runs a SqlQuery's text, with no bound arguments, on the readable database; the caller must close
 * the returned cursor.
 */
package dbutil;

import android.database.Cursor;

import storage.Database;
import storage.SqlQuery;

/**
 * Runs a query on a Database (DBUtil.query).
 */
public final class Queries {
	public static Cursor query(Database database, SqlQuery query) {
		return database.getReadableDatabase().rawQuery(query.sql, null);
	}
}
