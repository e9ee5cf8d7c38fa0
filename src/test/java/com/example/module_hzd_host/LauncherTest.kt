/*
 * Checks that each of the launcher's home pages shows its own content when MainActivity.show
 * switches to it. View-based pages are read through texts, which gathers the TextView texts under
 * the fragment in android.R.id.tabcontent; Compose pages are checked through the rule's semantics
 * tree. hosted places a single fragment in a bare AppCompatActivity.
 */
package com.example.module_hzd_host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.Fragment
import com.example.module_hzd_host.data.getDaywordlist
import com.example.module_hzd_host.data.getLinganlist
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The texts of the TextViews under [view]. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Hosts [fragment] alone in a plain activity, so that no other home fragment runs beside it. */
internal fun <F : Fragment> hosted(fragment: F): F {
    // setup() drives the activity to resumed, so the fragment can be committed into it.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow attaches the fragment at once, so its view exists when this returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The "!!" and requireView fail the test if no fragment with a view sits in tabcontent.
     */
    private fun page(): View =
        rule.activity.supportFragmentManager.findFragmentById(android.R.id.tabcontent)!!.requireView()

    private fun composed(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun eachHomeFragmentShows() {
        // In the order of MainActivity's buttons: something each fragment itself shows.
        val shown = listOf(
            { composed("阅读器") },
            { "全部" in texts(page()) },
            { texts(page()).any { text -> getLinganlist().any { it.second == text } } },
            { composed("小说编辑") },
            { composed("初级入门·篇") },
            { texts(page()).any { it in getDaywordlist() } },
        )
        // show swaps pages on the UI thread; each check is retried up to 5000 ms, so content that
        // fills in later still passes.
        shown.forEachIndexed { index, shows ->
            rule.runOnUiThread { rule.activity.show(index) }
            rule.waitUntil(5000) { shows() }
        }
    }
}
