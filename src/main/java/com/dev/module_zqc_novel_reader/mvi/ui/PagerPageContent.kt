/*
 * Chooses the body of a pager page: page 0 is the classification grid, and other pages list books
 * or show an empty placeholder. A delete request from either view stores the target uid in the
 * shared deleteUid state. It then asks NovelViewModel to open the dialog type matching that view,
 * so the dialog can find which item to remove.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab

internal class PagerPageContent(
    private val onNavigateBook: (String, Int) -> Unit,
    private val onReadClick: (Book) -> Unit,
    private val allClassify: State<List<BookTab>>,
    private val deleteUid: MutableIntState,
    private val novelViewModel: NovelViewModel,
    private val books: State<List<Book>>
) {
    @Composable
    internal operator fun invoke(page: Int) {
        when (page) {
            // Reading allClassify.value here recomposes the page when the classification list
            // changes.
            0 -> AllBookshelf(allClassify.value, onNavigateBook) {
                // The uid is stored before showDialog so it is already set when the dialog
                // appears.
                deleteUid.intValue = it
                novelViewModel.showDialog(BookshelfDialogType.CLASSIFY)
            }
            else -> {
                // Every page other than 0 shows the same books list; the page number is not passed
                // on.
                if (books.value.isNotEmpty()) {
                    SingleBook(books.value, onReadClick) {
                        deleteUid.intValue = it
                        novelViewModel.showDialog(BookshelfDialogType.BOOK)
                    }
                } else {
                    NoBookContent()
                }
            }
        }
    }
}
