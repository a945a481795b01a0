/*
 * Thin wrapper that forwards each bind and execute call to the wrapped SQLiteStatement. Indexes
 * start at 1, as in SQLite, and a bound value stays until it is replaced or cleared.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose arguments are bound by index (SupportSQLiteStatement style).
 */
public final class Statement {
	public final SQLiteStatement statement;

	public Statement(SQLiteStatement statement) {
		this.statement = statement;
	}

	public final void bindLong(int index, long value) {
		statement.bindLong(index, value);
	}

	public final void bindDouble(int index, double value) {
		statement.bindDouble(index, value);
	}

	/**
	 * A null value throws IllegalArgumentException; use bindNull for SQL NULL.
	 */
	public final void bindString(int index, String value) {
		statement.bindString(index, value);
	}

	public final void bindNull(int index) {
		statement.bindNull(index);
	}

	public final void execute() {
		statement.execute();
	}
}
