package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * uid 0 lets Room autogenerate the key. tabLabel is unique.
 */
@Entity(tableName = "book_classify", indices = [Index(value = ["tabLabel"], unique = true)])
data class BookTab(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val tabLabel: String,
    @ColumnInfo(name = "classify_cover") val classifyCover: String,
    @ColumnInfo(name = "create_time") val createDateTime: LocalDateTime
)
