/*
 * Writes the same text in GBK and in UTF-8 to files in filesDir, then opens each one in
 * ReaderActivity. Each run expects a single node holding the whole text, so a file decoded with
 * the wrong charset fails the check.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.charset.Charset

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val text = "滚滚长江东逝水，浪花淘尽英雄。是非成败转头空，青山依旧在，几度夕阳红。" +
        "白发渔樵江渚上，惯看秋月春风。一壶浊酒喜相逢，古今多少事，都付笑谈中。"

    @Test
    fun readsGbkAndUtf8Files() {
        for (charset in listOf("GBK", "UTF-8")) {
            // Each file is named after its charset and holds the text three times.
            val file = File(app.filesDir, "$charset.txt").apply { writeText(text.repeat(3), Charset.forName(charset)) }
            // the extra ReaderActivity.go puts
            ActivityScenario.launch<ReaderActivity>(Intent(app, ReaderActivity::class.java).putExtra("file_path", file.path)).use {
                // Exactly one node must hold the full tripled text; a split, a truncation or a
                // wrong decoding makes the count differ.
                compose.waitUntil(5000) { compose.onAllNodesWithText(text.repeat(3)).fetchSemanticsNodes().size == 1 }
            }
        }
    }
}
