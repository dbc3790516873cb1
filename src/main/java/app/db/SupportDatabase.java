/*
 * Declares a closeable database handle covering raw and argument-bound SQL execution, cursor
 * queries from plain text or a SqlQuery with an optional CancellationSignal, table updates with a
 * conflict algorithm, transaction calls and state checks. compileStatement returns a SqlStatement,
 * which is filled through the SqlProgram bind methods and then executed.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSimple(String sql);

    List getAttachedDbs();

    String getPath();

    void invalidate();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(String query);

    Cursor query(SqlQuery sqlQuery);

    Cursor query(SqlQuery sqlQuery, CancellationSignal signal);

    void setTransactionSuccessful();

    /**
     * conflictAlgorithm selects how a constraint clash is handled; whereArgs fill the placeholders
     * in whereClause.
     */
    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    void execSql(String sql, Object[] bindArgs);
}
