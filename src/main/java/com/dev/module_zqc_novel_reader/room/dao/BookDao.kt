/*
 * Room DAO for the book table. Inserts replace rows on a key conflict. Books can be read as a Flow
 * of all rows, or by type either once or as a Flow. Deletion works by entity or by uid through two
 * queries.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.Book
import kotlinx.coroutines.flow.Flow

/**
 * The two uid deletes run the same SQL; deleteBookById also returns the number of rows removed,
 * which is 0 when no uid matched.
 */
@Dao
interface BookDao {
    /**
     * 插入书籍
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(vararg book: Book)

    /**
     * 流式查询
     */
    @Query("SELECT * FROM book")
    fun loadAllBooksFlow(): Flow<List<Book>>

    /**
     * 根据类型查询
     */
    @Query("SELECT * FROM book Where type = :type")
    suspend fun queryBookByType(type: String): List<Book>

    /**
     * 流式根据类型查询
     */
    @Query("SELECT * FROM book WHERE type = :type")
    fun queryBookByTypeFlow(type: String): Flow<List<Book>>


    /**
     * 删除指定的书籍
     */
    @Delete
    suspend fun deleteBook(book: Book)

    /**
     * 根据主键uid删除指定的书籍
     */
    @Query("DELETE FROM book where uid = :uid")
    suspend fun deleteBookByIds(uid: Int)

    /**
     * 通过主键 删除指定的书籍
     */
    @Query("DELETE FROM book WHERE uid = :uid")
    suspend fun deleteBookById(uid: Int): Int
}
