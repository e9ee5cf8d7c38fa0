package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Composable lambdas (单例) 用于 签到 页面
 */
object CheckInScreenSlots {

    /**  保存文字 */
    internal val saveLabel: @Composable RowScope.() -> Unit = {
        Text(
            "保存", color = Color.White, fontSize = 16.sp
        )
    }
}
