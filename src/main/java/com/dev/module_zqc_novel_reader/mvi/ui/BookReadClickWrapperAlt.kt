/*
 * Delegates every WritingBook it receives to the stored read callback and adds no logic.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal class BookReadClickWrapperAlt(
    private val onReadClick: (WritingBook) -> Unit
) : (WritingBook) -> Unit {
    override fun invoke(book: WritingBook) {
        onReadClick(book)
    }
}
