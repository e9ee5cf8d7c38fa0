/*
 * Draws a Material3 centered top bar with a back arrow button at the start that calls onBackPress.
 * The container color defaults to white and can be changed with backgroundColor.
 */
package com.dev.ui_composable.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 标题栏：居中标题，左侧返回按钮
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTopBar(title: String, backgroundColor: Color = Color.White, onBackPress: () -> Unit) {
    // The title is always black, whatever backgroundColor is passed.
    CenterAlignedTopAppBar(
        title = { Text(text = title, color = Color.Black) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // AutoMirrored flips the arrow in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "")
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor)
    )
}
