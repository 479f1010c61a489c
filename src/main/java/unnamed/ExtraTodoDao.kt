/*
 * Room DAO for the extra_todo table. Single-row writes are suspend calls, list queries return
 * LiveData that Room refreshes on table changes, and the week and day lookups return the newest
 * createdAt match or null. Those lookups turn epoch milliseconds into local dates in SQLite. For
 * weeks, stepping back six days and then forward to a Sunday maps each date to the Sunday that
 * starts its week, so a Wednesday maps to the Sunday three days before.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torrerix.education.data.ExtraTodoEntity

@Dao
interface ExtraTodoDao {
    /**
     * Room's default conflict strategy aborts, so inserting an existing primary key throws.
     */
    @Insert
    suspend fun insertTodo(todo: ExtraTodoEntity)

    /**
     * Rows are matched by primary key, and a missing match changes nothing; delete works the same
     * way.
     */
    @Update
    suspend fun updateTodo(todo: ExtraTodoEntity)

    @Delete
    suspend fun deleteTodo(todo: ExtraTodoEntity)

    /** 与 [from, to] 有交集的待办 */
    @Query("SELECT * FROM extra_todo WHERE startMillis <= :to AND endMillis >= :from ORDER BY startMillis")
    fun getTodosInRangeLive(from: Long, to: Long): LiveData<List<ExtraTodoEntity>>

    @Query("SELECT * FROM extra_todo ORDER BY startMillis")
    fun getAllTodos(): LiveData<List<ExtraTodoEntity>>

    /** 与 time 同一周（周日起）开始的待办中最后创建的一条 */
    @Query("SELECT * FROM extra_todo WHERE date(startMillis / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') = date(:time / 1000, 'unixepoch', 'localtime', '-6 days', 'weekday 0') ORDER BY createdAt DESC LIMIT 1")
    suspend fun getExtraTodoForWeekRangeSortedByTime(time: Long): ExtraTodoEntity?

    /** 与 time 同一天开始的待办中最后创建的一条 */
    @Query("SELECT * FROM extra_todo WHERE date(startMillis / 1000, 'unixepoch', 'localtime') = date(:time / 1000, 'unixepoch', 'localtime') ORDER BY createdAt DESC LIMIT 1")
    suspend fun getExtraTodoForDayRangeSortedByTime(time: Long): ExtraTodoEntity?
}
