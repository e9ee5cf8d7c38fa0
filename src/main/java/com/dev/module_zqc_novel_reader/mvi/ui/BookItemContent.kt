package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dev.module_zqc_novel_reader.room.entity.Book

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
        // The index comes from the lazy list and must stay within items. A stale or shorter list
        // throws.
        val book = items[index]
        SingleBookItem(book, {
            //进入阅读界面
            onReadClick.invoke(it)
        }, { uid ->
            onDeleteBook(uid)
        })
    }
}
