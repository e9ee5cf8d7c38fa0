/*
 * Room DAO for the book_classify table. Inserts use REPLACE, so a row whose key clashes with an
 * existing row replaces that row instead of failing. Reads cover all rows once or as a Flow, the
 * label column, and counts, and rows are deleted by uid. Suspend members query once per call,
 * while the Flow member emits the whole table again whenever Room sees the table change.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import kotlinx.coroutines.flow.Flow

@Dao
interface BookClassifyDao {
    /**
     * 插入书籍类型全集
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookClassify(vararg bookTab: BookTab)

    /**
     * 查询所有的书籍类型
     */
    @Query("SELECT * FROM book_classify")
    suspend fun loadAllClassify(): List<BookTab>

    /**
     * 统计指定标签的书籍类型数量
     */
    @Query("SELECT COUNT(*) FROM book_classify WHERE tabLabel = :tabLabel")
    suspend fun countBookClassifyByTabLabel(tabLabel:String): Int

    /**
     * 流式查询
     */
    @Query("SELECT * FROM book_classify")
    fun loadAllClassifyFlow(): Flow<List<BookTab>>

    /**
     * 查询所有的书籍类型标签
     */
    @Query("SELECT tabLabel FROM book_classify")
    suspend fun loadAllTabLabels(): List<String>

    /**
     * COUNT(uid) skips rows whose uid is null, so on a table keyed by uid it equals the row count;
     * an empty table gives 0.
     */
    @Query("SELECT COUNT(uid) FROM book_classify")
    suspend fun getCount(): Int

    /**
     * 根据主键uid删除指定的书籍类型
     */
    @Query("DELETE FROM book_classify where uid = :id")
    suspend fun deleteBookClassifyById(id: Int)
}
