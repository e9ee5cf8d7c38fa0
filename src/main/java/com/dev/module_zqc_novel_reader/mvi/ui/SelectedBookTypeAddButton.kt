/*
 * Draws a full-width outlined button as a lazy grid item. A click runs addClassify through a
 * forwarding wrapper, and the button's content comes from AddBooksScreenSlots.addClassifyLabel.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyGridItemScope.SelectedBookTypeAddButton(addClassify: () -> Unit) {
    // Keyed on addClassify, so the same wrapper survives recomposition and a new one is built only
    // when a different lambda is passed.
    val onClick = remember(addClassify) { SelectedBookTypeAddClassifyAction(addClassify) }
    // The colour passed to outlinedButtonColors is the container fill, and the 1dp border colour
    // is set on its own.
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.outlinedButtonColors(Color(0xFFFCECEC)),
        border = BorderStroke(1.dp, Color(0xFFE54145)), content = AddBooksScreenSlots.addClassifyLabel)
}
