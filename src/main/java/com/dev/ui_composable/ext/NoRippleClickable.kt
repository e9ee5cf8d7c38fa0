/*
 * Adds click handling with no press feedback: composed gives each call site its own remembered
 * interaction source, and clickable receives a null indication.
 */
package com.dev.ui_composable.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes a composable clickable without showing any press/hover indication (no ripple).
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembered so the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    then(
        Modifier.clickable(interactionSource = interactionSource, indication = null) {
            onClick()
        },
    )
}
