/*
 * Builds a cached draw that paints a vertical gradient from pageBackgroundBrush behind content,
 * spanning full width but only the top 165dp.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.dev.ui_composable.theme.pageBackgroundBrush

internal class PageBackgroundDraw(private val density: Density) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // The brush is made once per cache pass and reused for each draw.
        val brush = Brush.verticalGradient(colors = pageBackgroundBrush)
        return cacheDrawScope.onDrawBehind {
            // 165dp becomes pixels through the given density, giving 495px at density 3; height
            // below that is left unpainted.
            drawRect(brush = brush, size = Size(size.width, with(density) { 165.dp.toPx() }))
        }
    }
}
