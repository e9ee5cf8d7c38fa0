/*
 * Loads the bundled chengyu.json through IdiomViewModel.loadIdioms and checks that its three state
 * values partition the file: each word lands in exactly one part, each part has more than four
 * entries, and every entry has pinyin and an explanation. Loading is asynchronous, so the test
 * polls until the third part is filled.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.waitUntil
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomViewModelTest {
    @Test
    fun idiomsParsedAndSplitInThree() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val model = IdiomViewModel()
        model.loadIdioms(app)
        waitUntil { model.idiomsDataPart3.value.isNotEmpty() }
        val parts = listOf(model.idiomsDataPart1, model.idiomsDataPart2, model.idiomsDataPart3).map { it.value }
        // More than four per part, so each collapsed section of four has more to expand.
        assertTrue(parts.all { it.size > 4 })
        val json = JSONArray(app.assets.open("chengyu.json").reader().readText())
        val words = (0 until json.length()).map { json.getJSONObject(it).getString("word") }
        // Comparing sorted lists rather than sets also catches a word that is duplicated or
        // missing.
        assertEquals(words.sorted(), parts.flatten().map { it.word }.sorted())
        assertTrue(parts.flatten().all { it.pinyin.isNotBlank() && it.explanation.isNotBlank() })
    }
}
