/*
 * Robolectric test of LibraryDayWordFragment: it waits for the fragment's list to fill and checks
 * it against the journal rows the DAO returns for "职场双语": their count, a horizontal layout and the
 * first title. It then taps the first row and follows the dialog that opens to its fifth entry,
 * which must start CheckInActivity.
 */
package com.example.module_hzd_host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.room.db.JournalDatabase
import com.dev.module_zqc_novel_reader.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryDayWordTest {

    @Test
    fun bindsTheJournalRowsIntoTheHorizontalList() {
        val fragment = hosted(LibraryDayWordFragment())
        val list = fragment.binding.rvList
        // The assertions below read getChildAt(0), which is null until the RecyclerView has laid
        // out at least one row, so this polls for that first.
        waitUntil { list.childCount > 0 }
        val rows = runBlocking {
            JournalDatabase.getDatabase(fragment.requireContext()).journalDao().loadJournalList("职场双语")
        }
        assertTrue(rows.isNotEmpty())
        // The expected values come from the same DAO query, so the test follows whatever rows the
        // database holds rather than a fixed count.
        assertEquals(rows.size, list.adapter!!.itemCount)
        assertEquals(LinearLayoutManager.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)
        assertEquals(rows[0].title, list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())

        list.getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // the dialog's entries are the find page's: the fifth opens the check-in screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: its bindings set the listeners
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCreateNovel).parent as ViewGroup).getChildAt(4).performClick()
        waitUntil { shadowOf(fragment.requireActivity()).nextStartedActivity?.component?.className == CheckInActivity::class.java.name }
    }
}
