/*
 * Robolectric test for adding a book through the Compose screen, plus two helpers that
 * AddClassifyActivityTest reuses: the cover matcher and pickCover, which drives PictureSelector
 * end to end. The test seeds two classifications, grants image and all-files access, and reaches
 * the add screen from MainActivity's 科幻 page, so the intent carries that label. It then checks
 * three things: a 16-character title is refused, a save without a TXT file shows a toast and
 * writes nothing, and a full save stores one 言情 book whose cover is a byte-identical copy in
 * filesDir.
 */
package com.dev.module_zqc_novel_reader.activity

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dev.module_zqc_novel_reader.waitUntil
import com.example.module_hzd_host.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import java.io.File

/** The cover placeholder: clickable, no role, no text, not a field. */
val coverPlaceholder = SemanticsMatcher("cover") {
    // onNode fails unless exactly one node matches, so the screen must have a single bare
    // clickable when this is used.
    SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && SemanticsProperties.Text !in it.config && SemanticsActions.SetText !in it.config
}

/** Taps the cover and picks [picture] through PictureSelector: its gallery starts, its result reaches forResult's listener. */
fun pickCover(app: Application, compose: ComposeTestRule, picture: File) {
    // forResult ignores a tap within 600 ms of the last one, kept across tests
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
    // The tap must go through forResult, which is why the click timer was reset first.
    compose.onNode(coverPlaceholder).performClick()
    // The tap must start PictureSelector's supporter activity. Robolectric does not run that
    // activity, so the next statement delivers its result by hand.
    assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    // Calls the listener that forResult registered, passing one LocalMedia whose realPath is the
    // picked file, as the gallery does when a picture is confirmed.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
}

@RunWith(RobolectricTestRunner::class)
class AddBookActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read runs the 言情 query again; runBlocking waits for the suspend DAO call.
     */
    private val books get() = runBlocking { ReaderDatabase.getDatabase(app).bookDao().queryBookByType("言情") }

    @Test
    fun savesABookOnlyWithEveryField() {
        // Both labels are needed: 科幻 for the page the add button is tapped on, and 言情 as the chip
        // the book is finally saved under.
        runBlocking { listOf("科幻", "言情").forEach { ReaderDatabase.getDatabase(app).bookClassifyDao().insertBookClassify(BookTab(tabLabel = it, classifyCover = "", createDateTime = LocalDateTime.now())) } }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app.getSystemService(AppOpsManager::class.java)) // all-files access
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // The intent is captured from MainActivity and relaunched on its own, so AddBookActivity
        // receives exactly the extras the bookshelf sent.
        val intent = ActivityScenario.launch(MainActivity::class.java).use { // the bookshelf's add button on the 科幻 page
            compose.waitUntil(5000) { compose.onAllNodesWithText("言情").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("科幻")[0].performClick() // its tab
            compose.waitUntil(5000) { compose.onAllNodesWithText("科幻").fetchSemanticsNodes().size == 1 } // page 0 gone
            compose.onNode(coverPlaceholder).performClick() // the add button: also a bare image
            shadowOf(app).nextStartedActivity
        }
        lateinit var activity: AddBookActivity
        // The reference is kept so the ViewModel and the activity's started-for-result intents can
        // be reached later.
        val scenario = ActivityScenario.launch<AddBookActivity>(intent).onActivity { activity = it }
        compose.waitUntil(5000) { compose.onAllNodesWithText("言情").fetchSemanticsNodes().isNotEmpty() }
        // The selected chip shows the label that came in through the intent.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Selected, true)).assertTextEquals("科幻")

        compose.onNode(hasSetTextAction()).performTextInput("一二三四五六七八九十一二三四五六") // 16: refused
        compose.onNodeWithText("请输入1-15字的书籍标题").assertExists()
        // Four characters fall within the 1-15 range, so this title is kept.
        compose.onNode(hasSetTextAction()).performTextInput("斗破苍穹")
        // the chip, in a horizontal grid in the scrolled page, takes no injected tap under Robolectric: its click action
        compose.onNodeWithText("言情").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        // Three arbitrary bytes are enough, since the final check only compares the stored cover's
        // bytes with these.
        val picture = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        pickCover(app, compose, picture)
        val viewModel = ViewModelProvider(activity)[NovelViewModel::class.java]
        // Waits until the cover is set, so the save that follows fails only for the missing TXT
        // file.
        waitUntil { viewModel.coverPath.value.isNotEmpty() }
        // Three conditions single out the save button: a Button role, no content description, and
        // a place outside every scrollable container.
        val save = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and !hasAnyAncestor(hasScrollAction())) // in the top bar

        save.performClick() // no TXT yet
        assertEquals("请添加所有内容后再保存", ShadowToast.getTextOfLatestToast())
        // The refused save must leave the table empty.
        assertTrue(books.isEmpty())

        compose.onNodeWithText("添加书籍文件").performScrollTo().performClick()
        val txt = File(app.filesDir, "doupo.txt").apply { writeText("第一章") }
        // Skips the gallery request recorded earlier and takes the first SelectBookActivity
        // request. The sequence ends at null, so first throws if no such request was made.
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent } // after the gallery's
            .first { it.component?.className == SelectBookActivity::class.java.name }
        // Hands back the result SelectBookActivity would return: the file name and path under its
        // extras.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent()
            .putExtra(SelectBookActivity.EXTRA_SELECTED_FILE_NAME, "doupo.txt")
            .putExtra(SelectBookActivity.EXTRA_SELECTED_FILE_PATH, txt.path))
        // The picked file's name is now shown on the screen.
        compose.onNodeWithText("doupo.txt").assertExists()

        save.performClick()
        // Saving is asynchronous, so the test waits for both the row and the finishing activity.
        waitUntil { books.isNotEmpty() && activity.isFinishing }
        val book = books.single()
        assertEquals(listOf("斗破苍穹", "言情", txt.path), listOf(book.bookName, book.bookType, book.filePath))
        assertEquals(app.filesDir, File(book.bookCover).parentFile) // the copy in app storage
        scenario.close()
        // Identical bytes show the cover was copied byte for byte, not re-encoded.
        assertArrayEquals(picture.readBytes(), File(book.bookCover).readBytes())
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }
}
