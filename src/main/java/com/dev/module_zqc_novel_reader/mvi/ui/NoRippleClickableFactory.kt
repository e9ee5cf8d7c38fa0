/*
 * Adds a ripple-free click to a modifier; the click runs AddBookClick, reporting the selected tab
 * minus one and tabValue to onAddBook.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoRippleClickableFactory(
    private val onAddBook: (index: Int, tabValue: String) -> Unit, private val selectedTabIndex: MutableIntState, private val tabValue: String
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so it survives recomposition; indication = null is
        // what removes the ripple.
        return remember {
            MutableInteractionSource()
        }.let {
            modifier.then(
                Modifier.clickable(
                    interactionSource = it,
                    indication = null,
                    onClick = AddBookClick(onAddBook, selectedTabIndex, tabValue)
                )
            )
        }
    }
}
