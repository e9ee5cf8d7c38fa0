/*
 * Turns a WritingBook into its cover, as one reusable singleton function.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

internal object BookCoverKey : (WritingBook) -> Any? {
    override fun invoke(item: WritingBook): Any? {
        return item.cover
    }
}
