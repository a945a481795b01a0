/**
 * Stand-in for Room's SharedSQLiteStatement / EntityInsertionAdapter: compiles the subclass's SQL
 * n() on the database, the subclass binds an entity with F().
 */
package com.google.android.gms.internal.ads;

import sqlite.Statement;
import storage.Database;

public abstract class u41 {
    public final Database database;

    public u41(Database database, int kind) {
        this.database = database;
    }

    public abstract String n();

    public abstract void F(Statement statement, Object entity);

    /** Acquires a statement for n(); give it back with s(). */
    public Statement c() {
        // Compiles a fresh statement on every call, and s() closes it, whereas Room reuses one
        // shared compiled statement.
        return database.compile(n());
    }

    public void s(Statement statement) {
        statement.statement.close();
    }

    /** Binds and runs the statement for one entity. */
    public final void G(Object entity) {
        Statement statement = c();
        try {
            F(statement, entity);
            statement.execute();
        } finally {
            s(statement);
        }
    }
}
