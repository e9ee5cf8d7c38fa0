/*
 * Renders one grid cell for a bookshelf classification. AllBookshelfItemContent looks up the
 * BookTab by index and wraps it in a transparent Surface. AllBookshelfTapHandler handles that
 * Surface's pointer input, and AllBookshelfTabContent draws the cover and label. All three share
 * the showDeleteButton state: a long press flips it, and while it is true the cover shows a delete
 * button that sends the tab's uid to onDeleteClassify. A plain tap navigates with the tab label
 * and grid index instead.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.LoadAsyncImage
import java.io.File

/**
 * Holds the list and callbacks once so the grid can call invoke per index; index must lie within
 * items, or items[index] throws.
 */
internal class AllBookshelfItemContent(
    private val items: List<BookTab>,
    private val haptic: HapticFeedback,
    private val showDeleteButton: MutableState<Boolean>,
    private val onNavigateBook: (tabLabel: String, index: Int) -> Unit,
    private val onDeleteClassify: (uid: Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val tabItem = items[index]
        Surface(
            modifier = Modifier.pointerInput(Unit) {
                // A handler is built inside the gesture block, capturing this cell's tabItem and
                // index, and listens on this PointerInputScope.
                AllBookshelfTapHandler(haptic, showDeleteButton, onNavigateBook, tabItem, index).invoke(this)
            },
            color = Color.Transparent
        ) {
            // 标签内容
            AllBookshelfTabContent(tabItem, showDeleteButton, onDeleteClassify)
        }
    }
}

/**
 * 单击进入分类，长按（带震动反馈）切换删除按钮的显示
 */
internal class AllBookshelfTapHandler(
    private val haptic: HapticFeedback,
    private val showDeleteButton: MutableState<Boolean>,
    private val onNavigateBook: (tabLabel: String, index: Int) -> Unit,
    private val tabItem: BookTab,
    private val index: Int
) {
    /**
     * Suspends for as long as the pointer input coroutine lives, since detectTapGestures keeps
     * waiting for gesture after gesture until cancelled.
     */
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onLongPress = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                showDeleteButton.value = !showDeleteButton.value
            },
            onTap = { onNavigateBook(tabItem.tabLabel, index) }
        )
    }
}

/**
 * 分类封面 + 名称，删除模式下封面右上角显示删除按钮
 */
@Composable
internal fun AllBookshelfTabContent(
    tabItem: BookTab,
    showDeleteButton: MutableState<Boolean>,
    onDeleteClassify: (uid: Int) -> Unit
) {
    // Stacks the cover above the label, centered horizontally with an 8dp gap.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Height follows width at a 0.75 ratio, so a 120dp wide cell gets a 160dp tall cover.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.75f)) {
            // The cover is read from the file path stored in classifyCover and clipped to rounded
            // corners.
            LoadAsyncImage(
                ImageSource.FileImage(File(tabItem.classifyCover)),
                modifier = Modifier.matchParentSize().clip(RoundedCornerShape(8.dp))
            )
            // Reading the value here subscribes this composable, so a long press anywhere that
            // flips the same state recomposes it.
            if (showDeleteButton.value) {
                // Sends the tab's uid, not its grid index, and pins the button to the cover's
                // top-right corner.
                IconButton(onClick = { onDeleteClassify(tabItem.uid) }, modifier = Modifier.align(Alignment.TopEnd), content = classifyDeleteIcon)
            }
        }
        // Long labels are cut to one line with an ellipsis.
        Text(text = tabItem.tabLabel, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
