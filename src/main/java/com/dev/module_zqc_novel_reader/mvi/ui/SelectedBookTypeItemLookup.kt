/*
 * Returns items[index] for an index, and an index outside the list throws.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class SelectedBookTypeItemLookup(private val items: List<String>) : (Int) -> String {
    override fun invoke(index: Int): String = items[index]
}
