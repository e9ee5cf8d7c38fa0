package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.Composable

/**
 * Empty so WritingHomeTopBar shows no centered title.
 */
val writingHomeTopBarTitle: @Composable () -> Unit = {
}
