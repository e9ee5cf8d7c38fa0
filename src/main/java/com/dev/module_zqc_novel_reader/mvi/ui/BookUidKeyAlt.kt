/*
 * Maps a WritingBook to its uid as a single shared function object.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal object BookUidKeyAlt : (WritingBook) -> Any? {
    override fun invoke(book: WritingBook): Any? {
        return book.uid
    }
}
