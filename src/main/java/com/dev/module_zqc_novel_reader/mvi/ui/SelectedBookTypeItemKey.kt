/*
 * Turns a key request that has only an index into key(index, items[index]). An index outside the
 * list throws.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class SelectedBookTypeItemKey(private val key: (Int, String) -> Any,
    private val items: List<String>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
