/*
 * Room DAO for daily learning rows keyed by date: insert a row, set its counts or learning time,
 * read one day, or watch up to seven rows dated on or before a given day.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrerix.education.data.DayLearnIdiomPoemEntity

@Dao
interface DayLearnDao {
    /**
     * IGNORE makes an insert that conflicts with an existing row do nothing, so the stored row
     * stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert2(data:DayLearnIdiomPoemEntity)

    /**
     * idiomCount is written to dayLearnIdiom and poemCount to dayLearnPoem, though the parameter
     * order differs from the SET order.
     */
    @Query("UPDATE day_learn_idiom_poem SET dayLearnPoem = :poemCount, dayLearnIdiom = :idiomCount WHERE date = :date")
    suspend fun updateCounts(idiomCount:Long, poemCount:Long, date:Long)

    @Query("UPDATE day_learn_idiom_poem SET dayLearnLong = :learnTime WHERE date = :date")
    suspend fun updateLearnTime(learnTime:Long, date:Long)

    /**
     * Returns null when no row has exactly this date.
     */
    @Query("SELECT * FROM day_learn_idiom_poem WHERE date = :date")
    suspend fun getByDate(date:Long):DayLearnIdiomPoemEntity?

    @Query("SELECT * FROM day_learn_idiom_poem WHERE date <= :date ORDER BY date DESC LIMIT 7")
    fun getRecentSevenDays(date:Long):LiveData<List<DayLearnIdiomPoemEntity>>
}
