package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.Composable

/**
 * Empty so writingHomePageLambda3 shows no centered title.
 */
val writingHomePageLambda1: @Composable () -> Unit = {
}
