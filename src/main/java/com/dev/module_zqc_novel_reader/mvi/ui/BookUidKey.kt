/*
 * Key functions that map a book or a writing book to its uid. The writing-book variant's return
 * type allows null.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal object BookUidKey : (Book) -> Any {
    override fun invoke(book: Book): Any {
        return book.uid
    }
}

internal object WritingBookUidKey : (WritingBook) -> Any? {
    override fun invoke(item: WritingBook): Any? {
        return item.uid
    }
}
