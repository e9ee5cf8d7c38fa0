/*
 * Room DAO for check-in items in check_in_info, plus a joined read that pairs each item with its
 * latest row in check_in_record. Items are inserted, listed, fetched by uid and deleted by uid.
 * The joined Flow reads both tables, so Room emits it again when either table changes.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfo
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import kotlinx.coroutines.flow.Flow

@Dao
interface CheckInInfoDao {
    /**
     * No conflict strategy, so inserting a duplicate key aborts; the Long returned is the new row
     * id.
     */
    @Insert
    suspend fun insertCheckInInfo(checkInInfo: CheckInInfo): Long

    @Query("SELECT * FROM check_in_info")
    suspend fun loadAllCheckInInfo(): List<CheckInInfo>

    @Query("SELECT * FROM check_in_info")
    fun loadAllCheckInInfoFlow(): Flow<List<CheckInInfo>>

    @Query("SELECT * FROM check_in_info WHERE uid = :id")
    suspend fun getCheckInInfoById(id: Int): CheckInInfo

    @Transaction
    // Each item's latest record (today's, once the daily reset has run); 0 and 0 when it has none.
    @Query("SELECT check_in_info.uid AS uid, icon_res_id AS iconResId, check_in_name AS name, IFNULL(accumulated_days, 0) AS accumulated, IFNULL(status, 0) AS status FROM check_in_info LEFT JOIN check_in_record ON check_in_record.uid = (SELECT uid FROM check_in_record WHERE check_in_info_id = check_in_info.uid ORDER BY date DESC LIMIT 1) ORDER BY check_in_info.uid ASC")
    fun getCheckInInfoWithLatestAccumulatedAndStatus(): Flow<List<CheckInInfoWithAccumulated>>

    // 获取所有 CheckInInfo 的主键 ID
    @Query("SELECT uid FROM check_in_info")
    suspend fun getAllCheckInInfoIds(): List<Int>

    // 通过主键 删除指定的任务
    @Query("DELETE FROM check_in_info WHERE uid = :uid")
    suspend fun deleteCheckInInfoById(uid: Int): Int
}
