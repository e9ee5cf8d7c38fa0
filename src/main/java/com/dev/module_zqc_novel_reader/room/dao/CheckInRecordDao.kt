/*
 * Room DAO for daily check-in records, each tied to an item by check_in_info_id and to a LocalDate
 * stored as text. It inserts records and finds them by date. Its update sets status to 1 and adds
 * one to accumulated_days for the row that matches the item and date, and changes nothing when no
 * row matches.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.CheckInRecord
import org.threeten.bp.LocalDate

@Dao
interface CheckInRecordDao {
    @Insert
    suspend fun insertCheckInRecord(checkInRecord: CheckInRecord):Long

    @Query("SELECT * FROM check_in_record WHERE date = :date")
    suspend fun findRecordsByDate(date: LocalDate): List<CheckInRecord>

    /**
     * Nullable, so an item with no record for that date yields null rather than an error.
     */
    @Query("SELECT * FROM check_in_record WHERE date = :date AND check_in_info_id = :checkInInfoId")
    suspend fun findRecordByDateAndCheckInInfoId(date: LocalDate, checkInInfoId: Int): CheckInRecord?

    @Query("UPDATE check_in_record SET status =1,accumulated_days = accumulated_days+1 WHERE check_in_info_id = :checkInInfoId AND date = :date")
    suspend fun updateStatusAndAccumulatedForToday(checkInInfoId: Int, date: LocalDate)
}
