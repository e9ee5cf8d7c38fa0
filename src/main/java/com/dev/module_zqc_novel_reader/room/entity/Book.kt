/*
 * Describes one stored book as a Room row that can also be passed in a Parcel. The unique index on
 * name, type and file path rejects a second row with all three values the same. A uid of 0 lets
 * Room assign the key.
 */
package com.dev.module_zqc_novel_reader.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
@Entity(tableName = "book", indices = [Index(value = ["book_name", "type", "file_path"], unique = true)])
data class Book(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,

    @ColumnInfo(name = "book_cover") val bookCover: String,
    @ColumnInfo(name = "book_name") val bookName: String,
    @ColumnInfo(name = "type") val bookType: String,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "create_time") val createDateTime: LocalDateTime
) : Parcelable
