package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete as OutlinedDelete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Same as writingHomeDeleteIcon, but changing one does not change the other.
 */
val writingHomeDeleteIconAlt: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.OutlinedDelete, contentDescription = null)
}
