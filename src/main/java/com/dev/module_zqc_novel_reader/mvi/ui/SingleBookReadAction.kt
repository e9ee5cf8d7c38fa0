/*
 * Binds one book to a read callback as a no-argument action that passes that book.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

internal class SingleBookReadAction(
    private val onReadClick: (Book) -> Unit,
    private val book: Book,
) : () -> Unit {

    override fun invoke() {
        onReadClick(book)
    }

}
