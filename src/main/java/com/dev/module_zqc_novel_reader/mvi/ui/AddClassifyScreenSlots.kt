package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Introduction  Composable lambdas (单例) 用于 新增分类 页面
 */
object AddClassifyScreenSlots {

    /** 保存Str */
    internal val saveLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存", color = Color.White
        )
    }
}
