package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

/**
 * Database handle; beginTransaction and endTransaction must be paired, with
 * setTransactionSuccessful called between them to keep the changes.
 */
public interface SupportDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String str);

    void endTransaction();

    void execSimple(String str);

    List getAttachedDbs();

    String getPath();

    void invalidate();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(String str);

    Cursor query(SqlQuery sqlQuery);

    Cursor query(SqlQuery sqlQuery, CancellationSignal signal);

    void setTransactionSuccessful();

    /**
     * conflictAlgorithm selects how a constraint clash is handled; objArr fills the placeholders
     * in whereClause.
     */
    int update(String str, int conflictAlgorithm, ContentValues values, String whereClause, Object[] objArr);

    void execSql(String sql, Object[] bindArgs);
}
