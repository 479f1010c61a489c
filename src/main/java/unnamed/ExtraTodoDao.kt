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
    @Insert
    suspend fun insertTodo(todo: ExtraTodoEntity)

    @Update
    suspend fun updateTodo(todo: ExtraTodoEntity)

    @Delete
    suspend fun deleteTodo(todo: ExtraTodoEntity)

    /** 与 [from, to] 有交集的待办 */
    @Query("SELECT * FROM extra_todo WHERE startMillis <= :to AND endMillis >= :from ORDER BY startMillis")
    fun getTodosInRangeLive(from: Long, to: Long): LiveData<List<ExtraTodoEntity>>
}
