/*
 * Room data-access interface over table_material_info. It counts and lists rows by request or
 * session id, reads the rows stored on one day of the year, and deletes the rows of every other
 * day. Inserts replace existing rows on key conflict. The list queries stop at 200 rows, except
 * the per-day query.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

@Dao
public interface MaterialInfoDao {


    @Query("SELECT count(*) From  table_material_info WHERE request_id = :requestId")
    int countByRequestId(String requestId);

    @Query("SELECT count(*) From  table_material_info WHERE session_id = :sessionId")
    int countBySessionId(String sessionId);

    @Query("SELECT * FROM table_material_info WHERE session_id = :sessionId LIMIT 200")
    List<MaterialInfo> getBySessionId(String sessionId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MaterialInfo> materialInfoList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MaterialInfo materialInfo);


    @Query("SELECT * FROM table_material_info LIMIT 200")
    List<MaterialInfo> getAll();

    @Query("SELECT * FROM table_material_info WHERE insert_day_in_year= :dayInYear")
    List<MaterialInfo> getByDay(int dayInYear);

    /**
     * Returns how many rows were removed; passing the current day keeps only that day's rows.
     */
    @Query("DELETE FROM table_material_info WHERE insert_day_in_year != :dayInYear")
    int deleteExceptDay(int dayInYear);
}
