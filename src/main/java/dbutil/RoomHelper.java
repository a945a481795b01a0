/*
 * Returns a RoomBuilder for the given Database subclass and file name; no database is created
 * until the builder's build is called.
 */
package dbutil;

import android.content.Context;

import storage.Database;
import storage.RoomBuilder;

/**
 * Entry point for building a database (Room.databaseBuilder).
 */
public final class RoomHelper {
	public static RoomBuilder databaseBuilder(Context context, Class<? extends Database> type, String name) {
		return new RoomBuilder(context, type, name);
	}
}
