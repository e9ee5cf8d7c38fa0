/*
 * Defines a check-in item row with an icon resource id and a name. A uid of 0 lets Room assign the
 * key.
 */
package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "check_in_info")
data class CheckInInfo(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    @ColumnInfo(name = "icon_res_id") val iconResId: Int,
    @ColumnInfo(name = "check_in_name") val name: String,
)
