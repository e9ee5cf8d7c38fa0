/*
 * Robolectric tests of LibraryFindFragment. The first checks that the English and Chinese quote
 * texts form one pair from getLinganlist(). It also checks that each of the eight entries under
 * ivCreateNovel's parent starts its activity, two entries per activity. The second runs
 * MainActivity, opens the find page and taps its first entry. It then recreates the activity and
 * checks that nothing is started again.
 */
package com.example.module_hzd_host

import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.NewsActivity
import com.dev.module_zqc_novel_reader.settle
import com.example.module_hzd_host.activity.BookShelfActivity
import com.example.module_hzd_host.activity.ReadGanWuActivity
import com.example.module_hzd_host.data.getLinganlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryFindTest {

    @Test
    fun showsAQuotePairAndEachEntryOpensItsActivity() {
        val fragment = hosted(LibraryFindFragment())
        val binding = fragment.binding
        // Runs the pending main-looper work, so the texts read next are the ones the fragment has
        // already set.
        shadowOf(Looper.getMainLooper()).idle()
        val pair = binding.tvEnglishTxt.text.toString() to binding.tvChineseTxt.text.toString()
        // The pair is passed as the message, so a failure shows which texts were on screen.
        assertTrue("$pair", pair in getLinganlist())

        val entries = binding.ivCreateNovel.parent as ViewGroup
        val opens = listOf(BookShelfActivity::class, BookShelfActivity::class, ReadGanWuActivity::class,
            ReadGanWuActivity::class, CheckInActivity::class, CheckInActivity::class, NewsActivity::class, NewsActivity::class)
        // The test fails if an entry is added or removed, so this list must be kept in step with
        // the layout's entries.
        assertEquals(opens.size, entries.childCount)
        opens.forEachIndexed { index, activity ->
            entries.getChildAt(index).performClick()
            // Each click's start request is handled before it is checked, and nextStartedActivity
            // removes the intent it returns, so each check sees only the activity its own click
            // started.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("entry ${index + 1}", activity.java.name,
                shadowOf(fragment.requireActivity()).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aRecreatedPageDoesNotOpenTheLastEntryAgain() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.show(2) } // 发现
            settle(4)
            scenario.onActivity {
                (it.supportFragmentManager.findFragmentById(android.R.id.tabcontent) as LibraryFindFragment)
                    .binding.ivCreateNovel.performClick() // its first entry
            }
            settle(4)
            scenario.onActivity {
                // Reading nextStartedActivity here also removes that intent, so the check after
                // recreate sees only activities started since.
                assertEquals(BookShelfActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className)
            }
            scenario.recreate() // as on a screen rotation
            settle(4)
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }
}
