/*
 * Renders one row of a lazy book list, given its index, from a fixed list and its read and delete
 * callbacks. Each invoke looks the entry up by position and passes it, with the callbacks, to the
 * row composable. The callbacks are only forwarded and are never run here.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dev.module_zqc_novel_reader.room.entity.Book
import androidx.compose.runtime.remember
import com.dev.module_zqc_novel_reader.room.entity.WritingBook

class BookItemContent(
    private val items: List<Book>,
    private val onReadClick: (Book) -> Unit,
    private val onDeleteBook: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing throws if index is outside items, so the lazy list's item count must match this
        // list's size.
        val book = items[index]
        // The read lambda passes the tapped book through unchanged, and the delete lambda forwards
        // the uid it is given.
        SingleBookItem(book, {
            //进入阅读界面
            onReadClick.invoke(it)
        }, { uid ->
            onDeleteBook(uid)
        })
    }
}

internal class WritingBookItemContent(
    private val items: List<WritingBook>,
    private val onReadClick: (WritingBook) -> Unit,
    private val onDeleteClick: (Int) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val book = items[index]
        // Wrappers are remembered and only rebuilt when the callbacks change.
        val readClick = remember(onReadClick) { BookReadClickWrapper(onReadClick) }
        val deleteClick = remember(onDeleteClick) { BookDeleteClickWrapper(onDeleteClick) }
        WritingBookItem(
            writingBook = book,
            onReadClick = readClick,
            onDeleteClick = deleteClick
        )
    }
}
