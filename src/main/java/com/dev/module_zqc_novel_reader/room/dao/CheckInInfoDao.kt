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
     * Plain insert, so a duplicate key aborts the insert. Returns the new row's id.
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
    @Query("SELECT * FROM check_in_info ORDER BY uid ASC")
    fun getCheckInInfoWithLatestAccumulatedAndStatus(): Flow<List<CheckInInfoWithAccumulated>>

    // 获取所有 CheckInInfo 的主键 ID
    @Query("SELECT uid FROM check_in_info")
    suspend fun getAllCheckInInfoIds(): List<Int>

    // 通过主键 删除指定的任务
    @Query("DELETE FROM check_in_info WHERE uid = :uid")
    suspend fun deleteCheckInInfoById(uid: Int): Int
}
