/*
 * Read-only queries over the journal table that feed NewsViewModel. They return every row's tab
 * name (repeats included), a tab's entries with the highest uId first, and the entry that matches
 * a tab and a title.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity

@Dao
interface JournalDao {

    @Query("SELECT tabName FROM journal")
    suspend fun loadNewsTab(): List<String>

    @Query("SELECT * FROM journal Where tabName = :tabName ORDER BY uId DESC")
    suspend fun loadJournalList(tabName: String): List<JournalEntity>

    /**
     * When several rows share the tab and title, Room maps only the first row returned.
     */
    @Query("SELECT * FROM journal Where tabName = :tabString AND news_title = :titleString")
    suspend fun loadArticleContent(tabString: String, titleString: String): JournalEntity
}
