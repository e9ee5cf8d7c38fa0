/*
 * Exercises the bookshelf against the real Room database: rows are inserted directly with
 * runBlocking, then MainActivity is driven through an empty Compose rule that attaches to whatever
 * activity ActivityScenario launches. Activities the screens start are only recorded by
 * Robolectric, so each test pops the intent from the application shadow and launches it itself,
 * nesting scenarios so the earlier screens stay open. Every deletion goes through the confirmation
 * dialog handled by confirmAndWaitClosed, and the outcome is read from the latest toast or by
 * polling the DAOs.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.activity.SingleBookActivity
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity
import com.example.module_hzd_host.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.dev.module_zqc_novel_reader.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import java.io.File

/** The bookshelf, the launcher's first page: its classifications, one opened with its books, reading and deleting. */
@RunWith(RobolectricTestRunner::class)
class NovelHomeFragmentTest {
    /**
     * Empty rule because each test launches its activities through ActivityScenario rather than
     * through the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = ReaderDatabase.getDatabase(app)
    /**
     * A getter, so each read queries the count again and it can be polled.
     */
    private val classifyCount get() = runBlocking { db.bookClassifyDao().getCount() }
    /**
     * In edit mode the tests take nodes with the Button role to be the delete buttons, one per
     * classification.
     */
    private val deleteButtons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waiting for the dialog to close ensures the click was handled before later steps poll the
     * database or the toast.
     */
    private fun confirmAndWaitClosed() {
        waitFor("确认")
        compose.onNodeWithText("确认").performClick()
        waitUntil { compose.onAllNodesWithText("确认删除吗？").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun opensABookAndDeletesItAfterConfirming() {
        // The file's only text is the page content asserted once the player opens it.
        val txt = File(app.filesDir, "book.txt").apply { writeText("第一章 风起云涌") }
        runBlocking {
            db.bookClassifyDao().insertBookClassify(BookTab(tabLabel = "科幻", classifyCover = "", createDateTime = LocalDateTime.now()))
            db.bookDao().insertBook(Book(bookCover = "", bookName = "斗破苍穹", bookType = "科幻", filePath = txt.path, createDateTime = LocalDateTime.now()))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("科幻")
            compose.onAllNodesWithText("科幻")[1].performClick() // page 0 "全部书架": the classification
            ActivityScenario.launch<SingleBookActivity>(shadowOf(app).nextStartedActivity).use {
                waitFor("斗破苍穹")
                compose.onNodeWithText("斗破苍穹").performClick()
                val read = shadowOf(app).nextStartedActivity
                ActivityScenario.launch<HwTxtPlayActivity>(read).use { it.onActivity { player ->
                    val page = (player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
                    assertEquals("第一章 风起云涌", (page as TextView).text.toString())
                } }

                // Swiping left reveals the row's delete button, which the next line clicks.
                compose.onNodeWithText("斗破苍穹").performTouchInput { swipeLeft() }
                compose.onNode(hasContentDescription("") and hasClickAction() and hasAnyAncestor(hasScrollAction())).performClick()
                confirmAndWaitClosed()
                // Deletion is asynchronous, so the DAO is polled until the classification has no
                // books.
                waitUntil { runBlocking { db.bookDao().queryBookByType("科幻") }.isEmpty() }
                assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun deletesClassificationsButKeepsTheLastOne() {
        runBlocking { db.bookClassifyDao().insertBookClassify(BookTab(tabLabel = "科幻", classifyCover = "", createDateTime = LocalDateTime.now())) }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waiting for seeding to finish first keeps it from adding a row after the deletion
            // below.
            waitUntil { classifyCount == 2 } // first launch seeded the default classifications
            waitFor("科幻")
            // The long press enters edit mode, which shows the delete buttons.
            compose.onAllNodesWithText("科幻")[1].performTouchInput { longClick() } // page 0 "全部书架" lists it
            compose.onAllNodes(deleteButtons)[0].performClick()
            confirmAndWaitClosed()
            waitUntil { classifyCount == 1 }
            // One button left means the next click targets the last remaining classification.
            compose.waitUntil(5000) { compose.onAllNodes(deleteButtons).fetchSemanticsNodes().size == 1 } // the grid has dropped it

            compose.onAllNodes(deleteButtons)[0].performClick()
            confirmAndWaitClosed()
            // The refusal shows only as a toast, so it is polled, and the count is rechecked to
            // show nothing was removed.
            waitUntil { ShadowToast.getTextOfLatestToast() == "删除失败，分类至少需要一项" }
            assertEquals(1, classifyCount)
        }
    }
}
