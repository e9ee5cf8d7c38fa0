/*
 * Room row for the journal table; id, sort and title are stored under the column names uId,
 * tabName and news_title.
 */
package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "journal")
data class JournalEntity(
    @PrimaryKey @ColumnInfo(name = "uId") val id: Int,
    val status: Int,
    @ColumnInfo(name = "tabName") val sort: String,
    @ColumnInfo(name = "news_title") val title: String,
    val content: String,
    val createTime: String
)
