/*
 * Stores each chip string it receives into selectedBookType, so anything reading that state sees
 * the latest choice.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableState

internal class SelectedBookTypeChangeListener(private val selectedBookType: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(selectChip: String) {
        selectedBookType.value = selectChip
    }
}
