/*
 * Robolectric tests of LibraryHomeFragment, where the "FirstLaunch" flag in DataStoreUtils decides
 * whether classifications are seeded. On a first launch, the first test expects one stored tab per
 * NovelReader.cover label, with "全部" shown ahead of them and one pager page per tab. A
 * classification inserted later must get its own tab, and ivFenLei must open FenLeiBookActivity.
 * The second test clears the flag beforehand and expects no classification rows. The third inserts
 * two classifications and a book, then checks that the tabs survive recreation and that the book
 * shows on its classification's page.
 */
package com.example.module_hzd_host

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.module_zqc_novel_reader.waitUntil
import com.example.module_hzd_host.activity.FenLeiBookActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class LibraryHomeTest {

    @Test
    fun firstLaunchSeedsTabsOverThePagerAndClassifyOpensFenLei() {
        val fragment = hosted(LibraryHomeFragment())
        val binding = fragment.binding
        // The test waits for both conditions, the pager adapter being set and the flag being
        // cleared, before it reads the seeded rows.
        waitUntil { binding.viewpager.adapter != null && !DataStoreUtils.readBooleanData("FirstLaunch", true) }
        val dao = ReaderDatabase.getDatabase(fragment.requireContext()).bookClassifyDao()
        val tabs = runBlocking { dao.loadAllClassify() }
        // The labels are compared as sets, so their order and any duplicate labels in
        // NovelReader.cover do not matter here.
        assertEquals(NovelReader.cover.map { it.first }.toSet(), tabs.map { it.tabLabel }.toSet())
        // The tab order is checked as a list: "全部" comes first, then the labels in the order the
        // DAO returns them.
        val titles = listOf("全部") + tabs.map { it.tabLabel }
        assertEquals(titles, texts(binding.tablayout))
        assertEquals(titles.size, binding.viewpager.adapter!!.count)
        // A classification added later gets its tab too.
        runBlocking { dao.insertBookClassify(BookTab(tabLabel = "新分类", classifyCover = "", createDateTime = LocalDateTime.now())) }
        // For example, with three seeded labels, titles has 4 entries, so this waits for 5 tabs
        // and an adapter count of 5. That only happens if the fragment picks up rows inserted
        // after it loaded.
        waitUntil { texts(binding.tablayout) == titles + "新分类" && binding.viewpager.adapter!!.count == titles.size + 1 }

        binding.ivFenLei.performClick()
        assertEquals(
            FenLeiBookActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun laterLaunchDoesNotSeedAgain() {
        runBlocking { DataStoreUtils.saveBooleanData("FirstLaunch", false) }
        val fragment = hosted(LibraryHomeFragment())
        // Nothing is expected to happen, so there is no condition to poll for. Instead this gives
        // background work about 500 ms of real time (10 × 50 ms), draining the main looper each
        // round before the rows are counted.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(0, runBlocking {
            ReaderDatabase.getDatabase(fragment.requireContext()).bookClassifyDao().getCount()
        })
    }

    @Test
    fun recreatedShowsAClassificationPagesBooks() {
        val db = ReaderDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        runBlocking {
            DataStoreUtils.saveBooleanData("FirstLaunch", false)
            listOf("科幻", "言情").forEach { db.bookClassifyDao().insertBookClassify(BookTab(tabLabel = it, classifyCover = "", createDateTime = LocalDateTime.now())) }
            // The bookType matches the second classification, so the book belongs on that
            // classification's page, page 2, and not only in the list of all books.
            db.bookDao().insertBook(Book(bookCover = "", bookName = "斗破苍穹", bookType = "言情", filePath = "", createDateTime = LocalDateTime.now()))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var fragment: LibraryHomeFragment
            // The fragment is looked up again on each call, because recreate() replaces the
            // activity and its fragments, and a reference kept from before would point at the old
            // views.
            val home = { // the 书库 page of the activity now running
                scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(android.R.id.tabcontent) as LibraryHomeFragment }
                fragment
            }
            val tabs = listOf("全部", "科幻", "言情")
            scenario.onActivity { it.show(1) } // 书库
            waitUntil { texts(home().binding.tablayout) == tabs }
            scenario.recreate() // as on a screen rotation
            waitUntil { texts(home().binding.tablayout) == tabs }
            scenario.onActivity { home().binding.viewpager.currentItem = 2 } // 言情: page 0's list of all books goes
            waitUntil { "斗破苍穹" in texts(home().binding.viewpager) }
        }
    }
}
