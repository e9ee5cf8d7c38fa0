/*
 * Shows the chip string as plain Text in one fixed colour, inside a row-scoped label slot.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.SelectedBookTypeChipLabel(chip: String) {
    Text(text = chip, color = Color(0xFF666666))
}
