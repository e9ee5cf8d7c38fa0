/*
 * Puts a TXT file under Download and a PDF at the top of external storage. It then checks that
 * SelectBookActivity lists the TXT with its size and modification time but not the PDF, and that
 * confirming returns the name and absolute path as a RESULT_OK result.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.text.format.Formatter
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SelectBookActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTxtFilesAndReturnsTheConfirmedOne() {
        val storage = Environment.getExternalStorageDirectory()
        // mkdirs runs first because writeText fails when Download does not exist.
        val txt = File(storage, "Download/三体.txt").apply { parentFile!!.mkdirs(); writeText("给岁月以文明") }
        File(storage, "notes.pdf").writeText("x")
        // Launching for a result lets scenario.result read what the activity sets before it
        // finishes.
        val scenario = ActivityScenario.launchActivityForResult(SelectBookActivity::class.java)

        compose.waitUntil(5000) { compose.onAllNodesWithText("三体.txt").fetchSemanticsNodes().isNotEmpty() }
        // The expected size text is built with the platform formatter and the same context.
        compose.onNodeWithText(Formatter.formatFileSize(app, txt.length())).assertExists()
        // The pattern has no zero padding for month and day, so the check expects text such as
        // 2024-3-5.
        compose.onNodeWithText(SimpleDateFormat("yyyy-M-d HH:mm:ss").format(Date(txt.lastModified()))).assertExists()
        compose.onAllNodesWithText("notes.pdf").assertCountEquals(0)

        // Tapping a file only opens the confirmation; 确认 returns the result.
        compose.onNodeWithText("三体.txt").performClick()
        compose.onNodeWithText("确认选择此文本").assertExists()
        compose.onNodeWithText("确认").performClick()
        val result = scenario.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("三体.txt", result.resultData.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_NAME))
        // The returned path is absolute, not relative to storage.
        assertEquals(txt.absolutePath, result.resultData.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_PATH))
    }
}
