package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** An ad material that was shown: which material, in which position slot, on which day. */
@Entity(tableName = "table_material_info")
public class MaterialInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "source_id")
    public String sourceId;
    @ColumnInfo(name = "request_id")
    public String requestId;
    @ColumnInfo(name = "placement_id")
    public String placementId;
    @ColumnInfo(name = "insert_time")
    public long insertTime;
    @ColumnInfo(name = "insert_day_in_year")
    public int insertDayInYear;

    public static MaterialInfo createInstance(String sourceId, String placementId, String requestId) {
        return createInstance(sourceId, placementId, requestId, System.currentTimeMillis());
    }

    public static MaterialInfo createInstance(String sourceId, String placementId, String requestId, long insertTime) {
        MaterialInfo info = new MaterialInfo();
        info.sourceId = sourceId;
        info.placementId = placementId;
        info.requestId = requestId;
        info.sessionId = getSessionId(placementId, sourceId);
        info.insertTime = insertTime;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(insertTime);
        info.insertDayInYear = calendar.get(java.util.Calendar.DAY_OF_YEAR);
        return info;
    }

    public static String getSessionId(String placementId, String sourceId) {
        return placementId + "_" + sourceId;
    }

    @Ignore
    public String getUniqueId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }
}
