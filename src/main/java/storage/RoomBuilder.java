/*
 * Stores the application context, the class and the file name; build then creates the Database by
 * reflection through a public (Context, String) constructor.
 */
package storage;

import android.content.Context;

/**
 * Builds a Database subclass the way Room.databaseBuilder does: the class needs a
 * (Context, String name) constructor.
 */
public final class RoomBuilder {
	public final Context context;
	public final Class<? extends Database> type;
	public final String name;

	public RoomBuilder(Context context, Class<? extends Database> type, String name) {
		this.context = context.getApplicationContext();
		this.type = type;
		this.name = name;
	}

	/** Keeps Room's defaults: the schema has a single version, so there is nothing to migrate. */
	public final RoomBuilder applyDefaults() {
		return this;
	}

	public final Database build() {
		try {
			// getConstructor finds public constructors only; a missing or non-public constructor,
			// or one that throws, surfaces as a RuntimeException naming the class.
			return type.getConstructor(Context.class, String.class).newInstance(context, name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot create " + type.getName(), e);
		}
	}
}
