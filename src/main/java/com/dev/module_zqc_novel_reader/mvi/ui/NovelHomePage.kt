package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete as OutlinedDelete
import androidx.compose.material.icons.rounded.Delete as RoundedDelete
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Empty so the bar's centered title slot shows nothing.
 */
val novelHomePageLambda1: @Composable () -> Unit = {
}

val novelHomePageLambda2: @Composable () -> Unit = {
    Text(modifier = Modifier.padding(start = 25.dp, top = 10.dp), text = "阅读器", style = MaterialTheme.typography.headlineMedium)
}

/**
 * The heading goes in navigationIcon so it sits at the start; the transparent container lets the
 * background show through.
 */
val novelHomePageLambda3: @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = novelHomePageLambda1,
        navigationIcon = novelHomePageLambda2,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * The "Delete" description is what screen readers announce.
 */
val novelHomePageLambda4: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.RoundedDelete, contentDescription = "Delete", modifier = Modifier.size(35.dp))
}

/**
 * A null description marks this icon as decorative, so any label must come from its container.
 */
val novelHomePageLambda5: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.OutlinedDelete, contentDescription = null)
}
