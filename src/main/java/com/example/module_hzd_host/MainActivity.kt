/*
 * Shows one of six pages at a time in a frame above a row of buttons, one button per entry of
 * pages. A tap swaps in a new fragment built by that entry. The list order sets both the button
 * order and the index show takes, and a fresh start opens the first entry.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_novel_reader.fragment.IdiomHomeFragment
import com.dev.module_zqc_novel_reader.fragment.NovelHomeFragment
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment

/** The app's start: one home fragment at a time, switched by the buttons below it. */
class MainActivity : AppCompatActivity() {

    private val pages = listOf<Pair<String, () -> Fragment>>(
        "书架" to { NovelHomeFragment() },
        "书库" to { LibraryHomeFragment() },
        "发现" to { LibraryFindFragment() },
        "写作" to { WritingHomeFragment() },
        "成语" to { IdiomHomeFragment() },
        "每日" to { LibraryDayWordFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace looks this id up, and after recreation the fragment manager puts the restored
        // page back into the view that has it.
        val container = FrameLayout(this).apply { id = android.R.id.tabcontent }
        val buttons = LinearLayout(this)
        // Width 0 with weight 1 splits the row evenly, so each of the six buttons gets a sixth.
        pages.forEachIndexed { index, (title, _) ->
            buttons.addView(Button(this).apply {
                text = title
                setOnClickListener { show(index) }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
        // After recreation the page that was showing is restored, so calling show(0) here would
        // jump back to the first page.
        if (savedInstanceState == null) show(0)
    }

    /**
     * An index outside 0..5 throws from pages[index]. Each call builds a new fragment, so a page
     * shown again does not keep its earlier state.
     */
    fun show(index: Int) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.tabcontent, pages[index].second())
            .commit()
    }
}
