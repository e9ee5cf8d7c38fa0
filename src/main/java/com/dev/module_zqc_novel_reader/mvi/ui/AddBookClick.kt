/*
 * Click callback that gives onAddBook the selected tab index minus one (tab 3 gives 2, tab 0 gives
 * -1) plus tabValue.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableIntState

internal class AddBookClick(
    private val onAddBook: (index: Int, tabValue: String) -> Unit, private val selectedTabIndex: MutableIntState, private val tabValue: String
) : () -> Unit {
    override fun invoke() {
        onAddBook(selectedTabIndex.intValue - 1, tabValue)
    }
}
