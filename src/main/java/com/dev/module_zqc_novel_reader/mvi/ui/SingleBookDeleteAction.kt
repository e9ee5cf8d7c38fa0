/*
 * Binds one book to a delete callback as a no-argument action that passes that book's uid.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

internal class SingleBookDeleteAction(
    private val onDeleteBook: (Int) -> Unit,
    private val book: Book,
) : () -> Unit {

    override fun invoke() {
        onDeleteBook(book.uid)
    }

}
