/*
 * Walks NewsViewModel's three loads in the order the screen uses them against the bundled
 * database: tabs, then titles for one tab, then one article by tab and title. Each load fills its
 * state value asynchronously, so every step polls until that value is non-empty before using it.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @Test
    fun tabsTitlesAndArticleFromTheBundledDb() {
        val model = NewsViewModel(ApplicationProvider.getApplicationContext())
        model.loadNewsTab()
        waitUntil { model.newsTab.value.isNotEmpty() }
        val tabs = model.newsTab.value
        assertEquals("职场双语", tabs[0])
        // No tab label appears twice.
        assertEquals(tabs.distinct(), tabs)
        model.loadNewsTitles(tabs[0])
        waitUntil { model.newsTitles.value.isNotEmpty() }
        val titles = model.newsTitles.value
        assertTrue(titles.all { it.sort == tabs[0] })
        // titles[1] needs at least two titles under the first tab; the loaded article must equal
        // the content already in that title row.
        model.loadNewsContent(tabs[0], titles[1].title)
        waitUntil { model.newsContent.value.isNotEmpty() }
        assertEquals(titles[1].content, model.newsContent.value)
    }
}
