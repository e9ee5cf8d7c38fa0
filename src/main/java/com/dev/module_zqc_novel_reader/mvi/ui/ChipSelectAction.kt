/*
 * Click handler for one chip: it records the chip's index as the selected one in shared state,
 * then passes the chip's text to onChipSelected.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableIntState

// ============= 内部回调类 =============

internal class ChipSelectAction(
    private val index: Int,
    private val onChipSelected: (String) -> Unit,
    private val chip: String,
    private val selectedChipIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The index is set first, so onChipSelected already sees the new selection when it reads
        // this state.
        selectedChipIndex.intValue = index
        onChipSelected(chip)
    }
}
