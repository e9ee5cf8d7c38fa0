package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.Autorenew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Introduction  Composable lambdas (单例) 用于 新增书籍页面
 */
object AddBooksScreenSlots {

    /** 刷新icon */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Autorenew, null, tint = Color.White)
    }

    /** 返回 icon */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBackIosNew, null)
    }

    /** 保存 按钮 */
    internal val saveLabel: @Composable RowScope.() -> Unit = {
        Text(
            "保存", color = Color.White
        )
    }

    /** 添加分类 按钮 */
    internal val addClassifyLabel: @Composable RowScope.() -> Unit = {
        Text(text = "添加分类", color = Color(0xFFE54145))
    }
}
