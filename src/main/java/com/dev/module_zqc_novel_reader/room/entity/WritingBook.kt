/*
 * Room row for the writing_book table, holding one written book's cover, title, file path, type
 * and creation time.
 */
package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * Leaving uid at 0 lets Room assign the key on insert; storing createDateTime needs a Room type
 * converter for LocalDateTime.
 */
@Entity(tableName = "writing_book")
data class WritingBook(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val cover: String,          //封面
    val writingTitle: String,   //书籍名称
    val writingFilePath: String,    //书籍路径
    @ColumnInfo(name = "writing_type") val writingType: String,    //书籍类型
    val createDateTime: LocalDateTime    //创建时间
)
