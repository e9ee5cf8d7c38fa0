package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

/**
 * Keys each lazy row by the book's uid. Keys must be unique within one list.
 */
internal object BookUidKey : (Book) -> Any {
    override fun invoke(book: Book): Any {
        return book.uid
    }
}
