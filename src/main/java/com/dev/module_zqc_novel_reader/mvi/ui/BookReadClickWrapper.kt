/*
 * Holds a read callback and passes each WritingBook to it unchanged, with no filtering.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal class BookReadClickWrapper(
    private val onReadClick: (WritingBook) -> Unit
) : (WritingBook) -> Unit {
    override fun invoke(book: WritingBook) {
        onReadClick(book)
    }
}
