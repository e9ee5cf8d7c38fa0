package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Same layout as NovelHomeTopBar: empty title, heading at the start, and a transparent
 * container over the page background.
 */
@OptIn(ExperimentalMaterial3Api::class)
val WritingHomeTopBar: @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = writingHomeTopBarTitle,
        navigationIcon = writingHomeTopBarHeading,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}
