/*
 * Keys a book by its name, so equal names give equal keys.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

internal object BookNameKey : (Book) -> Any {
    override fun invoke(book: Book): Any {
        return book.bookName
    }
}
