package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas (单例) 用于 成语 页面
 */
object IdiomScreenSlots {

    /** top bar title（空） */
    internal val topBarTitle: @Composable () -> Unit = { }

    /** top bar 左侧（navigationIcon 位置）的标题文字 */
    internal val topBarHeading: @Composable () -> Unit = {
        Text(
            "成语阅读", modifier = Modifier.padding(start = 25.dp, top = 10.dp), style = MaterialTheme.typography.headlineMedium
        )
    }

    /**
     * The title slot gets the empty topBarTitle, so the "成语阅读" heading shows at the start through
     * the navigationIcon slot instead of centered. The first positional color argument is the
     * container color, so the bar background stays transparent.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val topBar: @Composable () -> Unit = {
        CenterAlignedTopAppBar(
            title = topBarTitle,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = topBarHeading,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(Color.Transparent)
        )
    }
}
