package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput

import com.dev.module_zqc_novel_reader.room.entity.BookTab

internal class AllBookshelfItemContent(
    private val items: List<BookTab>,
    private val haptic: HapticFeedback,
    private val showDeleteButton: MutableState<Boolean>,
    private val onNavigateBook: (uid: String, index: Int) -> Unit,
    private val onDeleteClassify: (uid: Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items, or this throws.
        val tabItem = items[index]
        Surface(
            modifier = Modifier.pointerInput(Unit) {
                AllBookshelfTapHandler(haptic, showDeleteButton, onNavigateBook, tabItem, index).invoke(this)
            },
            color = Color.Transparent
        ) {
            // 标签内容
            AllBookshelfTabContent(tabItem, showDeleteButton, onDeleteClassify)
        }
    }
}
