/*
 * Checks NovelViewModel's bookshelf operations on the real database: seeding default
 * classifications on first launch, saving and deleting books and classifications, refusing to
 * delete the last classification, and replacing rows on a repeated save. Reads take the first
 * emission of the view model's flows with runBlocking; writes are asynchronous and report through
 * callbacks or toasts, so each is followed by polling. The first test builds MainActivity twice to
 * show that seeding follows the FirstLaunch flag, not whether classifications exist.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.module_zqc_novel_reader.settle
import com.dev.module_zqc_novel_reader.waitUntil
import com.example.module_hzd_host.MainActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NovelViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val model = NovelViewModel(app)
    /**
     * first() takes the flow's current value, so each call reads the table again.
     */
    private fun tabs() = runBlocking { model.loadTabsFlow().first() }
    private fun books(type: String) = runBlocking { model.queryBooksByTabFlow(type).first() }

    @Test
    fun firstLaunchSeedsClassificationsOnce() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The default true applies while the flag is unset; false means seeding has run.
        waitUntil { !DataStoreUtils.readBooleanData("FirstLaunch", true) }
        home.close()
        val seeded = tabs()
        // Seeded labels follow NovelReader.cover's order with duplicates removed, and each cover
        // file must exist and be non-empty.
        assertEquals(NovelReader.cover.map { it.first }.distinct(), seeded.map { it.tabLabel })
        assertTrue(seeded.all { File(it.classifyCover).length() > 0 })
        // Adding "A" first means deleting every seeded classification never reaches the last-one
        // rule.
        model.saveClassifyInfo("A", "a.png") {}
        waitUntil { tabs().size == seeded.size + 1 }
        seeded.forEach { tab -> model.deleteBookClassify(tab.uid); waitUntil { tabs().none { it.uid == tab.uid } } }
        // With the flag already false a second launch must not seed again; settle lets its startup
        // work run before the activity closes.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { settle() }
        assertEquals(listOf("A"), tabs().map { it.tabLabel })
    }

    @Test
    fun addListDeleteBooks() {
        var saved = false
        model.saveBookInfo("c.png", "书名", "A", "/sdcard/a.txt") { saved = true }
        waitUntil { saved }
        val book = books("A").single()
        // Each argument of saveBookInfo must reach its own column.
        assertEquals(listOf("书名", "c.png", "/sdcard/a.txt"), listOf(book.bookName, book.bookCover, book.filePath))
        // Books are queried by type, so another type gives an empty list.
        assertTrue(books("B").isEmpty())
        model.deleteBookById(book.uid)
        waitUntil { books("A").isEmpty() }
    }

    @Test
    fun addListDeleteClassificationsButNeverTheLast() {
        model.saveClassifyInfo("A", "a.png") {}
        model.saveClassifyInfo("B", "b.png") {}
        waitUntil { tabs().size == 2 }
        model.deleteBookClassify(tabs().single { it.tabLabel == "A" }.uid)
        waitUntil { tabs().size == 1 }
        // "B" is the only classification left, so this deletion must fail and report through the
        // toast.
        model.deleteBookClassify(tabs()[0].uid)
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除失败，分类至少需要一项" }
        assertEquals(listOf("B"), tabs().map { it.tabLabel })
    }

    // Unique (name, type, file path) on books and unique label on classifications: saving again replaces.
    @Test
    fun savingTheSameBookOrLabelTwiceKeepsOneRow() {
        var saved = 0
        repeat(2) {
            model.saveBookInfo("c.png", "书名", "A", "/sdcard/a.txt") { saved++ }
            model.saveClassifyInfo("A", "a.png") { saved++ }
        }
        // Four callbacks: two book saves and two classification saves, each firing once even when
        // it replaces a row.
        waitUntil { saved == 4 }
        assertEquals(1, books("A").size)
        assertEquals(1, tabs().size)
    }
}
