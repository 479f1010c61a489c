/*
 * Adapts a statement callback to Function. The shared INSTANCE casts its input to
 * SupportSQLiteStatement, passes it to a static AutoClosingRoomOpenHelper helper, and returns
 * null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {

  public static final StatementExecutor INSTANCE = new StatementExecutor();

  @Override
  public final Object apply(Object input) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement._lambda$execute$1((SupportSQLiteStatement) input);
    return null;
  }
}
