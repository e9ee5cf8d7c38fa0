/*
 * Outlined delete icon stored as a composable lambda, with a null content description that marks
 * it decorative.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete as OutlinedDelete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val writingHomeDeleteIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.OutlinedDelete, contentDescription = null)
}
