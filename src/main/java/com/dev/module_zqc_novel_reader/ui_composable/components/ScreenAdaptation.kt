/*
 * Rescales Compose units for the wrapped content by replacing LocalDensity, so a fixed number of
 * dp spans the full screen height or width on any device. Text in sp scales with it, since sp
 * becomes pixels through the same density.
 */
package com.dev.module_zqc_novel_reader.ui_composable.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * 高度适配
 */
@Composable
fun AdaptationPixelHeight(content: @Composable () -> Unit) {
    // The user's font scale is kept, so text follows the font-size setting.
    val fontScale = LocalDensity.current.fontScale
    val context = LocalContext.current
    val screenHeightPixels = context.resources.displayMetrics.heightPixels
    // With 1718 px of height, density becomes 2.0, so 1.dp is 2 px and an 859.dp column fills the
    // screen height exactly.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = screenHeightPixels / 859f,
            fontScale = fontScale
        )
    ) {
        content.invoke()
    }
}

/**
 * 宽度适配
 */
@Composable
private fun AdaptationPixelWidth(content: @Composable () -> Unit) {
    val fontScale = LocalDensity.current.fontScale
    val context = LocalContext.current
    val screenWidthPixels = context.resources.displayMetrics.widthPixels
    // Same scheme on width: 823 px gives density 2.0, so 411.5.dp spans the full width.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = screenWidthPixels / 411.5f,
            fontScale = fontScale
        )
    ) {
        content.invoke()
    }
}
