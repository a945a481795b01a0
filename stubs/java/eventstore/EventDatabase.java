package eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the transport event store's database. */
public class EventDatabase {
    public static String placeholders(Iterable ids) {
        return null;
    }

    public SQLiteDatabase writableDatabase() {
        return null;
    }

    public void insert(Object event) {
    }
}
