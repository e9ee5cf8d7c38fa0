/*
 * Room DAO for writing_book. Inserts replace rows whose key clashes. A Flow returns the entries of
 * one writing_type and is emitted again when the table changes. Rows are deleted by uid.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import kotlinx.coroutines.flow.Flow

@Dao
interface WritingBookDao {


    /**
     * 插入书籍
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWriting(vararg writingBook: WritingBook)

    /**
     * 根据类型查询
     */
    @Query("SELECT * FROM writing_book Where writing_type = :writingType")
    fun loadAllWriting(writingType: String): Flow<List<WritingBook>>

    /**
     * Returns the number of rows deleted, which is 0 when no row has that uid.
     */
    @Query("DELETE FROM writing_book where uid = :uid")
    suspend fun deleteWritingById(uid: Int): Int


}
