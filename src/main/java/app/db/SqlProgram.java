/*
 * Declares index-based binding of blob, double, long, null and string values into a closeable
 * compiled SQL program.
 */
package app.db;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
