/*
 * Room access to the answer table, newest first by createdAt: an observable query, a one-time
 * query, an insert and a delete by label.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torrerix.education.data.ZhuangYuanAnswerTable

@Dao
interface AnswerDao {
    /**
     * Room re-runs this query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM tb_zhuang_yuan_answer ORDER BY createdAt DESC")
    fun getAll(): LiveData<List<ZhuangYuanAnswerTable>>

    @Query("SELECT * FROM tb_zhuang_yuan_answer ORDER BY createdAt DESC")
    suspend fun loadAllAnswers(): List<ZhuangYuanAnswerTable>

    /**
     * The default conflict strategy is abort, so a clashing primary key throws.
     */
    @Insert
    suspend fun insertAnswer(answer: ZhuangYuanAnswerTable)

    @Query("DELETE FROM tb_zhuang_yuan_answer WHERE label = :label")
    suspend fun deleteByLabel(label: String)
}
