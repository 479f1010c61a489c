package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Room DAO for the `table_stat_event` table.
 */
@Dao
public interface StatEventDao {

    // 将多条 Stat 插入，冲突时替换
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Stat> stats);

    // 将上传标记重置为未上传：根据 sessionId 列表、is_upload=1 且 uploaded=0 进行更新
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE session_id IN (:stats) AND is_upload = 1 AND uploaded = 0")
    void resetUploadFlag(List<String> stats);

    // 将指定 sessionId 列表的 uploaded 标记为 1
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    // 删除所有已上传的数据（uploaded = 1）
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    // 获取待上传的数据（is_upload = 0），限制 200 条
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    // 将有上传标记但尚未上传的置回未上传：is_upload=1 且 uploaded=0 -> is_upload=0
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUnuploadedFlags();

    // 返回表中 is_upload = 0 的数据条数
    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countNotUploaded();

    // 将某些 sessionId 的数据标记为上传中（is_upload = 1）
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    // 单条插入，冲突时替换
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);
}
