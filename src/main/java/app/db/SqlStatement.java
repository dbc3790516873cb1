/*
 * Extends SqlProgram with execution that returns an insert's long result or an update/delete's int
 * count.
 */
package app.db;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
