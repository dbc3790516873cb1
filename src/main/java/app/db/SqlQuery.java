/*
 * Pairs SQL text with a callback that binds that SQL's arguments into a SqlProgram.
 */
package app.db;

public interface SqlQuery {
    void bindTo(SqlProgram sqlProgram);

    String getSql();
}
