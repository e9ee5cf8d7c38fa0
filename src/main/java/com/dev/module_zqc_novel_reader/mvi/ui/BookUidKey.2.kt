package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.WritingBook

/**
 * Returns the book's uid as this item's key value.
 */
internal object BookUidKey : (WritingBook) -> Any? {
    override fun invoke(item: WritingBook): Any? {
        return item.uid
    }
}
