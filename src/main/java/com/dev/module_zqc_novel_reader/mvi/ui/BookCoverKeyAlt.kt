/*
 * A singleton function that maps each WritingBook to its cover value.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal object BookCoverKeyAlt : (WritingBook) -> Any? {
    override fun invoke(book: WritingBook): Any? {
        return book.cover
    }
}
