/*
 * Turns a per-book content-type function into an index lookup over a fixed list of books.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

class BookItemContentTypes(
    private val contentType: (Book) -> Any?,
    private val items: List<Book>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
