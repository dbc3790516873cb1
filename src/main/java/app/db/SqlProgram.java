package app.db;

import java.io.Closeable;

/**
 * Bind indexes refer to placeholders in the compiled SQL.
 */
public interface SqlProgram extends Closeable {
    void bindBlob(int i, byte[] bArr);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);
}
