/*
 * Draws the novel home page as a tab row above a horizontal pager. The tab layout gets the same
 * PagerState as the pager, along with the selected-index holder. Each page builds a
 * PagerPageContent from the navigation and read callbacks, the category state, the delete-uid
 * holder, the view model and the book state. It then calls that content with the page index, so
 * every page draws from the same shared state.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.ui_composable.components.CustomTabLayoutNoFirst
import com.dev.ui_composable.lce.LoadingContent

internal class NovelHomePageTabs(
    private val allClassify: State<List<BookTab>>,
    private val tabs: List<String>,
    private val pagerState: PagerState,
    private val selectedTabIndex: MutableIntState,
    private val onNavigateBook:(String, Int) -> Unit,
    private val onReadClick: (Book) -> Unit,
    private val deleteUid: MutableIntState,
    private val novelViewModel: NovelViewModel,
    private val books: State<List<Book>>,
) {
    @Composable
    operator fun invoke() {
        // Only a loading indicator shows until the category list has at least one entry. Reading
        // value here makes this recompose when the list changes.
        if (allClassify.value.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CustomTabLayoutNoFirst(
                    tabs, pagerState, selectedTabIndex, modifier = Modifier.padding(top = 10.dp)
                )
                HorizontalPager(
                    state = pagerState, modifier = Modifier.fillMaxSize()
                ) {
                    // Each pager page is wrapped in a Crossfade keyed on its page index, with an
                    // empty label.
                    Crossfade(
                        targetState = it,
                        modifier = Modifier.fillMaxSize(),
                        label = ""
                    ) { page ->
                        PagerPageContent(
                            onNavigateBook,
                            onReadClick,
                            allClassify,
                            deleteUid,
                            novelViewModel,
                            books
                        )(page)
                    }
                }
            }
        } else {
            LoadingContent()
        }

    }
}
