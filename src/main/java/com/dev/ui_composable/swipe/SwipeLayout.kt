/*
 * Draws a row of actions aligned to the end and lays a content box over it. The content box slides
 * horizontally through an Animatable offset. While dragging, the offset snaps within
 * [-actionsWidth, 0], and on release it animates fully open or fully closed depending on the
 * halfway point. actionsWidth comes from the row's measured size, so before the first measure it
 * is 0 and a drag cannot move the content.
 */
package com.dev.ui_composable.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 左滑显示右侧操作按钮的布局：content 盖在 actions 之上，向左滑动最多露出 actions 的宽度，
 * 松手后滑过一半则展开，否则收回。
 */
@Composable
fun SwipeLayout(
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit
) {
    // Kept as float state so the drag callback reads the latest measured width.
    var actionsWidth by remember { mutableFloatStateOf(0f) }
    // Remembered so the offset survives recomposition: 0 is closed and -actionsWidth is fully
    // open.
    val offsetX = remember { Animatable(0f) }
    // Needed because snapTo suspends while the drag callback does not; onDragStopped already runs
    // in a coroutine, so it calls animateTo directly.
    val scope = rememberCoroutineScope()
    Box(modifier) {
        // Declared first, so it draws beneath the content box.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged { actionsWidth = it.width.toFloat() },
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
        // With actions 120 px wide, a drag delta of -200 starting from 0 clamps to -120. Releasing
        // at -70, which is past -60, opens to -120, while releasing at -50 closes back to 0.
        Box(
            Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        scope.launch { offsetX.snapTo((offsetX.value + delta).coerceIn(-actionsWidth, 0f)) }
                    },
                    onDragStopped = {
                        offsetX.animateTo(if (offsetX.value < -actionsWidth / 2) -actionsWidth else 0f)
                    }
                )
        ) {
            content()
        }
    }
}
