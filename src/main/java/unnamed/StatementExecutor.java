/*
 * Adapts a statement callback to Function. The shared INSTANCE casts its input to
 * SupportSQLiteStatement and executes it, as the execute lambda of Room's AutoClosingRoomOpenHelper
 * does, and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {

  public static final StatementExecutor INSTANCE = new StatementExecutor();

  @Override
  public final Object apply(Object input) {
    ((SupportSQLiteStatement) input).execute();
    return null;
  }
}
