/*
 * Draws one grid chip as a full-width tonal button labelled with the item at the given index. The
 * selected index lives in a MutableIntState shared across chips: a click writes this chip's index
 * there, then passes its text to onChipSelected. Each chip compares that state with its own index
 * to pick its color.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

// Chip点击 & 样式
internal class ChipItemContent(
    private val items: List<String>,
    private val onChipSelected: (String) -> Unit,
    private val selectedChipIndex: MutableIntState,
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must be within items, or this throws IndexOutOfBoundsException.
        val text = items[index]
        // Click handler is cached per index, callback and chip text
        val onClick: () -> Unit = remember(index, onChipSelected, text) {
            {
                selectedChipIndex.intValue = index
                onChipSelected(text)
            }
        }
        // The state is read during composition, so a click recolors every chip.
        FilledTonalButton(
            onClick, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = Color(if (selectedChipIndex.intValue == index) 0xFFFCECEC else 0xFFF3F2F2)
            )
        ) {
            // Newlines are stripped so only wrapping counts toward the two-line limit; for
            // example, "A\nB" shows as "AB".
            Text(
                text.replace("\n", ""),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
