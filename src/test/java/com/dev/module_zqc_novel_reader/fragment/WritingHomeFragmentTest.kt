/*
 * Drives the writing home, launcher page 3, and the WritingActivity and CheckInActivity screens
 * its banner entries start, against the shared Room database. Each test gets a fresh MainActivity
 * scenario from openWritingHome, closed in closeHome; screens from the banner are launched by hand
 * from the intent the home recorded and closed afterwards, after which the empty compose rule sees
 * the home again. Nodes without stable text are found by semantics: iconButton for icon-only
 * buttons, hasSetTextAction for fields in on-screen order, and clickable children of a lazy list
 * for icon choices and check-in buttons. Results are checked both on screen and by reading the
 * DAOs directly.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.activity.WritingActivity
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInRecord
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.example.module_hzd_host.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.File

/** Jobs 8–10: the writing home in the launcher, and the writing and check-in screens its banner opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class WritingHomeFragmentTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val db = ReaderDatabase.getDatabase(ApplicationProvider.getApplicationContext())
    private lateinit var home: ActivityScenario<MainActivity>

    @Before
    fun openWritingHome() {
        home = ActivityScenario.launch(MainActivity::class.java)
        home.onActivity { it.show(3) }
        // Blocks until the banner has composed, so each test starts from a drawn page.
        waitFor("小说编辑")
    }

    @After
    fun closeHome() = home.close()

    /**
     * With present = false it waits for the text to vanish; substring matching lets a prefix such
     * as "我的_小说_" stand for the full title.
     */
    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    private fun waitForToast(text: String) = rule.waitUntil(5000) {
        // Letting queued main-thread work run between checks gives a toast posted after an
        // asynchronous save time to appear.
        rule.waitForIdle()
        ShadowToast.getTextOfLatestToast() == text
    }

    /** Taps a banner entry, then starts what it asked for, as the system would. */
    private fun openFromBanner(label: String, expected: Class<*>): ActivityScenario<Activity> {
        rule.onNodeWithText(label).performClick()
        lateinit var intent: Intent
        // The click happened on the home, so the intent is on its shadow; onActivity runs the
        // block on the main thread, hence the lateinit local.
        home.onActivity { intent = shadowOf(it).nextStartedActivity }
        assertEquals(expected.name, intent.component?.className)
        // Launching by hand gives the test a scenario it can hold, inspect and close.
        return ActivityScenario.launch(intent)
    }

    /** The save button of the writing screen and the delete buttons of the list: icon only. */
    private val iconButton = hasClickAction() and
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        /**
         * Excluding text and content description keeps labelled buttons such as "保存" or "取消" out,
         * so onNode finds a single match.
         */
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    private fun deleteAfterConfirm(text: String) {
        // Swipes 300 px left from the row's centre to reveal its delete button.
        rule.onNodeWithText(text, substring = true).performTouchInput { swipeLeft(centerX, centerX - 300f) }
        rule.onNode(iconButton).performClick()
        // Cancel must close the dialog and leave the row in place before the confirmed attempt.
        rule.onNodeWithText("取消").performClick()
        waitFor("确认删除吗？", present = false)
        rule.onNodeWithText(text, substring = true).assertExists()
        rule.onNode(iconButton).performClick()
        rule.onNodeWithText("确认").performClick()
        // Waiting for the row to disappear means the deletion finished, so the toast can be read
        // directly.
        waitFor(text, present = false)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    private fun write(title: String, body: String) {
        // The first text field takes the title and the second the body, by their order in the
        // semantics tree.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(title)
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(body)
    }

    @Test
    fun novelIsSavedListedAndDeleted() {
        val writing = openFromBanner("小说编辑", WritingActivity::class.java)
        // With nothing filled in the save is refused; it is refused again below with title and
        // body but no cover.
        rule.onNode(iconButton).performClick()
        assertEquals("请编辑完每项内容后再保存", ShadowToast.getTextOfLatestToast())
        write("我的 小说", "第一章")
        rule.onNode(iconButton).performClick()
        assertEquals("请编辑完每项内容后再保存", ShadowToast.getTextOfLatestToast())
        val cover = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "c.png")
            .apply { writeBytes(byteArrayOf(1)) }
        writing.onActivity {
            // The provider keyed on the activity's store returns the view model the screen uses,
            // so the picked cover is set without the picker.
            ViewModelProvider(it as ViewModelStoreOwner)[WritingViewModel::class.java].setPicturePath(cover.path)
        }
        rule.onNode(iconButton).performClick()
        waitForToast("保存成功")
        // A successful save finishes the screen.
        writing.onActivity { assertTrue(it.isFinishing) }
        writing.close()

        val row = runBlocking {
            // single() fails if the save wrote anything but one row under "写小说".
            db.writingBookDao().loadAllWriting("写小说").first().single()
        }
        assertEquals(cover.path, row.cover)
        assertEquals("第一章", File(row.writingFilePath).readText())
        // The space in "我的 小说" becomes an underscore in the file name, which is the text the list
        // shows and the test matches.
        assertTrue(File(row.writingFilePath).name.startsWith("我的_小说_"))
        waitFor("我的_小说_")
        // Tapping a listed novel starts ReaderActivity with the body file's path in "file_path".
        rule.onNodeWithText("我的_小说_", substring = true).performClick()
        home.onActivity {
            val read = shadowOf(it).nextStartedActivity
            assertEquals(ReaderActivity::class.java.name, read.component?.className)
            assertEquals(row.writingFilePath, read.getStringExtra("file_path"))
        }
        deleteAfterConfirm("我的_小说_")
    }

    @Test
    fun readingNoteNeedsNoCoverAndShowsUnderItsTab() {
        val writing = openFromBanner("草稿箱", WritingActivity::class.java)
        write("读后", "很好看")
        // No cover is set here, yet the save succeeds for this entry.
        rule.onNode(iconButton).performClick()
        waitForToast("保存成功")
        writing.close()
        // onFirst because the tab label can appear more than once; the note must show under this
        // tab and disappear under "写小说".
        rule.onAllNodesWithText("阅读感悟").onFirst().performClick()
        waitFor("很好看")
        rule.onAllNodesWithText("写小说").onFirst().performClick()
        waitFor("很好看", present = false)
    }

    @Test
    fun checkInItemIsCreatedCheckedInAndDeleted() {
        val checkIn = openFromBanner("计划任务", CheckInActivity::class.java)
        // Saving with neither name nor tag, then with only the name, gives the same refusal.
        rule.onNodeWithText("保存").performClick()
        assertEquals("请添加名称和选择标签", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasSetTextAction()).performTextInput("跑步")
        rule.onNodeWithText("保存").performClick()
        assertEquals("请添加名称和选择标签", ShadowToast.getTextOfLatestToast())
        // Picks the third icon choice in the lazy list, matching checkInImages[2] asserted below.
        rule.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))[2].performClick()
        rule.onNodeWithText("保存").performClick()
        waitForToast("保存成功")
        checkIn.onActivity { assertTrue(it.isFinishing) }
        checkIn.close()

        val item = runBlocking { db.checkInInfoDao().loadAllCheckInInfo().single() }
        assertEquals("跑步", item.name)
        assertEquals(NovelReader.checkInImages[2], item.iconResId)

        // Checked in yesterday for the third day: entering the page again seeds today's row from it.
        runBlocking {
            db.checkInRecordDao().insertCheckInRecord(
                CheckInRecord(checkInInfoId = item.uid, date = LocalDate.now().minusDays(1), status = 1, accumulated = 3)
            )
        }
        // Showing page 3 again re-enters it, which derives today's row from yesterday's count of
        // 3.
        home.onActivity { it.show(3) }
        // hasTextExactly tells the "打卡" entry apart from texts that merely contain it, such as
        // "已打卡" and "累计打卡3天".
        rule.onNode(hasTextExactly("打卡")).performClick()
        waitFor("累计打卡3天")
        val checkInButton = hasTextExactly("打卡") and hasParent(hasScrollToIndexAction())
        // Waits until exactly one check-in button in the list is enabled before clicking it.
        rule.waitUntil(5000) { rule.onAllNodes(checkInButton and isEnabled()).fetchSemanticsNodes().size == 1 }
        rule.onNode(checkInButton).performClick()
        waitFor("已打卡")
        // Checking in adds one day: 3 becomes 4.
        waitFor("累计打卡4天")
        deleteAfterConfirm("跑步")
    }
}
