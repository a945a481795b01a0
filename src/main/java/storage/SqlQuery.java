/*
 * Holds raw SQL text; acquire wraps the text in a new object on each call, and release does
 * nothing.
 */
package storage;

/**
 * A query without arguments, as RoomSQLiteQuery.acquire gives it.
 */
public final class SqlQuery {
	public final String sql;

	public SqlQuery(String sql) {
		this.sql = sql;
	}

	public static SqlQuery acquire(int argCount, String sql) {
		return new SqlQuery(sql);
	}

	public final void release() {
	}
}
