/*
 * Drives the launcher's idiom page through a Compose rule on MainActivity, reading chengyu.json
 * from the app's assets to know which words the first section should hold. Visibility is measured
 * by counting how many of those words have at least one node, so the test can check the collapsed
 * count, the expanded count and the collapsed count again. It then taps a visible word, takes the
 * recorded intent from Robolectric's shadow, and launches IdiomDetailActivity from it to check the
 * passed list, the start index and the "下一个" step to the following entry.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dev.module_zqc_novel_reader.activity.IdiomDetailActivity
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.example.module_hzd_host.MainActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** chengyu.json in three sections of four, expand and collapse, an idiom's page and "下一个". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class IdiomHomeFragmentTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A word counts once however many nodes show it, so the result runs from 0 to words.size.
     */
    private fun shown(words: List<String>) = words.count { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun sectionsExpandAndAnIdiomLeadsToTheNext() {
        val json = JSONArray(rule.activity.assets.open("chengyu.json").bufferedReader().readText())
        // Integer division gives the first third, e.g. 30 entries give indices 0 to 9; the
        // assertions expect the page to split the array in this same order.
        val firstSection = (0 until json.length() / 3).map { json.getJSONObject(it).getString("word") }
        rule.activity.show(4)
        // Polls up to 5000 ms because the section is empty until loading has filled it.
        rule.waitUntil(5000) { shown(firstSection) > 0 }
        assertEquals(4, shown(firstSection))
        // One "展开" per section while all three sections are collapsed.
        assertEquals(3, rule.onAllNodesWithText("展开").fetchSemanticsNodes().size)
        rule.onAllNodesWithText("展开").onFirst().performClick()
        rule.waitForIdle()
        assertEquals(firstSection.size, shown(firstSection))
        // onNodeWithText fails on more than one match, so this relies on only the first section
        // being expanded.
        rule.onNodeWithText("收起").performClick()
        rule.waitForIdle()
        assertEquals(4, shown(firstSection))

        // Picks a word shown exactly once, so the single-node click below cannot be ambiguous.
        val tapped = firstSection.first { shown(listOf(it)) == 1 }
        rule.onNodeWithText(tapped).performClick()
        // Robolectric records started activities instead of running them; nextStartedActivity pops
        // the latest.
        val intent: Intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(IdiomDetailActivity::class.java.name, intent.component?.className)
        val index = intent.getIntExtra("index", -1)
        // The "!!" makes a missing extra fail here rather than later.
        val entries = intent.getParcelableArrayListExtra("displayedData", IdiomEntry::class.java)!!
        assertEquals(tapped, entries[index].word)
        // The passed list is the whole first section, not only the four words shown collapsed.
        assertEquals(firstSection.toSet(), entries.map { it.word }.toSet())
        ActivityScenario.launch<IdiomDetailActivity>(intent).use {
            rule.onNodeWithText(entries[index].explanation).assertExists()
            rule.onNodeWithText("下一个").performClick()
            // Needs index + 1 to exist; the tapped word is one of the collapsed section's visible
            // words, not its last.
            rule.onNodeWithText(entries[index + 1].explanation).assertExists()
            rule.onNodeWithText(entries[index].explanation).assertDoesNotExist()
        }
    }
}
