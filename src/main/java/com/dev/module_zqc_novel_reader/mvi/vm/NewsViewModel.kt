/*
 * Exposes journal data from the Room database to a UI as three read-only StateFlows: tab names,
 * the entries under one tab, and one article body. Each load method starts a coroutine in
 * viewModelScope on the IO dispatcher, runs one JournalDao query and emits the result into the
 * matching flow. Callers trigger a load and then observe the flow, since no value is returned. The
 * usual order is the tab list, then the titles for a chosen tab, then the content for a chosen tab
 * and title.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.room.dao.JournalDao
import com.dev.module_zqc_novel_reader.room.db.JournalDatabase
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the database lookup happens only when a load method first touches the DAO.
     */
    private val journalDao: JournalDao by lazy {
        JournalDatabase.getDatabase(getApplication()).journalDao()
    }

    private val _newsTab: MutableStateFlow<List<String>> = MutableStateFlow(emptyList<String>())
    val newsTab: StateFlow<List<String>> = _newsTab.asStateFlow()

    private val _newsTitles: MutableStateFlow<List<JournalEntity>> =
        MutableStateFlow(emptyList<JournalEntity>())
    val newsTitles: StateFlow<List<JournalEntity>> = _newsTitles.asStateFlow()

    private val _newsContent: MutableStateFlow<String> =
        MutableStateFlow<String>("")
    val newsContent: StateFlow<String> = _newsContent.asStateFlow()

    fun loadNewsTab() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = journalDao.loadNewsTab()
            // The query returns one tab name per journal row, so repeats are dropped here while
            // first-seen order is kept; for example [A, B, A] becomes [A, B].
            _newsTab.emit(list.distinct())
        }
    }

    fun loadNewsTitles(tabName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = journalDao.loadJournalList(tabName)
            _newsTitles.emit(list)
        }
    }

    fun loadNewsContent(tabString: String, titleString: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = journalDao.loadArticleContent(tabString, titleString)
            // StateFlow skips values equal to the current one, so reloading the same article does
            // not notify collectors again.
            _newsContent.emit(entity.content)
        }
    }
}
