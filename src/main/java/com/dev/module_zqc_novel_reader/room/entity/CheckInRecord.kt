/*
 * Stores one check-in record for each item on each date, linked to its CheckInInfo row. Deleting
 * that item removes its records through the cascading foreign key.
 */
package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate

/**
 * The separate index on check_in_info_id covers the foreign key's child column, which Room expects
 * to be indexed.
 */
@Entity(
    tableName = "check_in_record",
    foreignKeys = [
        ForeignKey(
            entity = CheckInInfo::class,
            parentColumns = ["uid"],
            childColumns = ["check_in_info_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["check_in_info_id"]), Index(value = ["date", "check_in_info_id"], unique = true)]
)
/**
 * Because the pair of date and item is unique, a second record for the same day fails unless the
 * insert sets a conflict strategy.
 */
data class CheckInRecord(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    @ColumnInfo(name = "check_in_info_id") val checkInInfoId: Int,
    @ColumnInfo(name = "date") val date: LocalDate,
    @ColumnInfo(name = "status") val status: Int,
    @ColumnInfo(name = "accumulated_days") val accumulated: Int = 0,
)
