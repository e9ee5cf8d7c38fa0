/*
 * Heading text "阅读记录" in the headline-medium style, padded 25dp from the start and 10dp from the
 * top, stored as a composable lambda.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val writingHomeTopBarHeading: @Composable () -> Unit = {
    Text(modifier = Modifier.padding(start = 25.dp, top = 10.dp), text = "阅读记录", style = MaterialTheme.typography.headlineMedium)
}
