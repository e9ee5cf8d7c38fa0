/*
 * Checks four things: the default tab's titles load; switching to 写作技巧 replaces them; tapping a
 * title starts NewsDetailActivity; and that activity, launched from the captured intent, shows the
 * article body.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tabs and titles from the bundled ALLarticle.db; a title opens its article. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {
    @get:Rule val rule = createAndroidComposeRule<NewsActivity>()

    /**
     * Substring matching accepts text inside longer strings. Each wait gives up after 5 seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun tabShowsItsTitlesAndATitleOpensTheArticle() {
        waitFor("Be on time 准时")
        waitFor("写作技巧")
        rule.onNodeWithText("写作技巧").performClick()
        waitFor("写完再改")
        // The first tab's title must be gone once the other tab is shown.
        rule.onNodeWithText("Be on time 准时").assertDoesNotExist()
        rule.onNodeWithText("写完再改").performClick()
        // Robolectric records the start without running it.
        val intent: Intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component?.className)
        // The detail screen is launched by hand from the recorded intent, and the scenario is
        // closed after the body appears.
        ActivityScenario.launch<NewsDetailActivity>(intent).use { waitFor("第一稿只管写完") }
    }
}
