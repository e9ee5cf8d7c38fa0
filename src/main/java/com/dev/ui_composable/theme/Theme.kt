/*
 * Shared colors for the reader screens, plus a MaterialTheme wrapper. The wrapper's light scheme
 * sets only primary, to the same red used by the tab indicator and the save button.
 */
package com.dev.ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 选中标签下划线颜色 */
val tabIndicatorColor = Color(0xFFEA4241)

/** 分类竖线渐变色 */
val categoryIndicatorBrush = listOf(Color(0xFFEA4241), Color(0xFFF18786))

/** 页面顶部背景渐变色 */
val pageBackgroundBrush = listOf(Color(0xFFFCECEC), Color.White)

/** 保存按钮背景色 */
val tonalButtonColor = Color(0xFFEA4241)

/**
 * Every scheme color other than primary keeps its lightColorScheme default.
 */
@Composable
fun ZqcNovelReaderTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Color(0xFFEA4241)),
        content = content
    )
}
