/*
 * Robolectric test for adding a classification. A seven-character name is refused, and saving a
 * six-character name without a cover only shows a toast and writes no row. Once a cover is picked
 * through pickCover, the save stores one classification whose cover is a copy in filesDir and
 * finishes the activity.
 */
package com.dev.module_zqc_novel_reader.activity

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.dev.module_zqc_novel_reader.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddClassifyActivityTest {
    @get:Rule val compose = createAndroidComposeRule<AddClassifyActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read queries the table again through runBlocking.
     */
    private val classifies get() = runBlocking { ReaderDatabase.getDatabase(app).bookClassifyDao().loadAllClassify() }

    @Test
    fun savesANameOfAtMostSixWithACover() {
        compose.onNode(hasSetTextAction()).performTextInput("一二三四五六七") // 7: refused
        compose.onNodeWithText("请输入1-6字的分类名").assertExists()
        // Six characters is the upper bound of the allowed 1-6 range.
        compose.onNode(hasSetTextAction()).performTextInput("一二三四五六")
        compose.onNodeWithText("保存").performClick() // no cover
        assertEquals("请添加分类封面图和分类名", ShadowToast.getTextOfLatestToast())
        assertEquals(0, classifies.size)

        // The permission is granted only after the missing-cover save has been checked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        pickCover(app, compose, File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        val viewModel = ViewModelProvider(compose.activity)[NovelViewModel::class.java]
        // Waiting for coverPath keeps the second save from running before the cover is set.
        waitUntil { viewModel.coverPath.value.isNotEmpty() }
        compose.onNodeWithText("保存").performClick()
        // Saving runs in the background, so the row is read only after the activity finishes.
        waitUntil { compose.activity.isFinishing }
        val tab = classifies.single()
        assertEquals("一二三四五六", tab.tabLabel)
        // The stored cover path lies directly in filesDir, not at the picked file's location.
        assertEquals(app.filesDir, File(tab.classifyCover).parentFile)
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
    }
}
