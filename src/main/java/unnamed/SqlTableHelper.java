/*
 * Base for per-table SQLite helpers: a subclass supplies a column-name-to-type map and a
 * model-to-ContentValues mapping, and this class builds the CREATE TABLE statement and inserts
 * rows into the named table. Errors from either step are caught and reported rather than thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class SqlTableHelper<T> {

    public final String idColumn;

    public final String tableName;

    public SqlTableHelper(String tableName){
        // Every table gets this fixed key column, placed ahead of the subclass columns in
        // createTable.
        this.idColumn = "_id";
        this.tableName = tableName;
    }

    public abstract HashMap<String, String> getColumns();

    public abstract ContentValues toContentValues(T model);

    public void insert(SQLiteDatabase db, T model) {
        // A null database or model skips the insert silently.
        if (db == null || model == null) {
            return;
        }
        try {
            db.insert(tableName, null, toContentValues(model));
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }

    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder createTableSQL = new StringBuilder("CREATE TABLE ");
            createTableSQL
                    .append(tableName)
                    .append(" (")
                    .append(idColumn)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");

            // Column order follows HashMap iteration order; for table notes with {title: TEXT} the
            // statement is CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT).
            // A null map means no SQL runs.
            HashMap<String, String> columns = getColumns();
            if (columns != null) {
                for (String column : columns.keySet()) {
                    createTableSQL.append(column).append(" ").append(columns.get(column)).append(",");
                }
                // Drop the trailing separator before closing the column list
                createTableSQL.delete(createTableSQL.length() - 1, createTableSQL.length());
                createTableSQL.append(")");
                db.execSQL(createTableSQL.toString());
            }

        } catch (Exception e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
    }
}
