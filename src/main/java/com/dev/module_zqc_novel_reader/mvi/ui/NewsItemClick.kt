/*
 * Adapts a journal entry into a no-argument click handler that passes the entry's sort and title
 * to a callback.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.JournalEntity

internal class NewsItemClick(
    private val onDetailContent: (String, String) -> Unit,
    private val item: JournalEntity
) : () -> Unit {

    override fun invoke() {
        onDetailContent(item.sort, item.title)
    }
}
