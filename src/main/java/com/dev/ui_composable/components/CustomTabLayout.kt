/*
 * Three composables draw a row or column of text tabs whose selection lives in a state object
 * owned by the caller. The two horizontal variants wrap a Material3 ScrollableTabRow and paint a
 * short rounded bar under the chosen tab. On a click they write the new index into the shared
 * MutableIntState, then scroll the given PagerState to the matching page from a remembered
 * coroutine scope. Only clicks write the index here, so a page change made by swiping must reach
 * selectedTabIndex from the caller. The vertical variant has no pager and only sets a
 * MutableState<Int> when a title is tapped.
 */
package com.dev.ui_composable.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.ui_composable.theme.categoryIndicatorBrush
import com.dev.ui_composable.theme.tabIndicatorColor
import kotlinx.coroutines.launch

/**
 * Tab i maps straight to page i, so selectedTabIndex must stay within 0 until tabs.size while the
 * row is drawn, or the indicator lookup fails.
 */
@Composable
fun CustomTabLayout(
    tabs: List<String>,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,  // 文字颜色
    containerColor: Color = Color.White  // 背景颜色
) {
    // The scope belongs to this composition, so a page scroll launched from a click is cancelled
    // if the row leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // tabHeight fixes the row height and also sets how far down the indicator canvas is pushed, so
    // changing it moves the bar too.
    val tabHeight = 48.dp
    val tabIndicatorHeight = 5.dp
    val edgePadding = 15.dp
    // Each Tab gets transparent content colors, and each Text sets its own color: textColor when
    // its index equals the selected one, gray otherwise.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier.height(tabHeight),  // 固定高度
        containerColor = containerColor,  // 背景颜色
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // The indicator reads the same state as the tabs, so it moves in the same
                // recomposition as the click. An index past the last tab throws here.
                val position = tabPositions[selectedTabIndex.intValue]
                // 添加自定义指示器宽度
                val indicatorWidth = 30.dp
                // The canvas is only 5dp tall and full width. The bar's horizontal place comes
                // from the tab position, not from the canvas.
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(tabIndicatorHeight)
                        .padding(top = tabHeight - tabIndicatorHeight)
                ) {
                    // Centers a 30dp pill in the tab. For a tab with left 100dp and width 90dp, x
                    // = 100 + (90 - 30) / 2 = 130dp, so the bar spans 130 to 160dp. A corner
                    // radius of half the 5dp height, 2.5dp, rounds the ends fully.
                    drawRoundRect(
                        color = tabIndicatorColor,
                        topLeft = Offset(
                            position.left.toPx() + (position.width.toPx() - indicatorWidth.toPx()) / 2,
                            0f
                        ),
                        size = Size(indicatorWidth.toPx(), tabIndicatorHeight.toPx()),
                        cornerRadius = CornerRadius(
                            tabIndicatorHeight.toPx() / 2,
                            tabIndicatorHeight.toPx() / 2
                        )
                    )
                }
            }
        },
        tabs = {
            // 渲染每个自定义Tab
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedTabIndex.intValue,
                    onClick = {
                        selectedTabIndex.intValue = index
                        coroutineScope.launch { pagerState.scrollToPage(index) }
                    },
                    text = {
                        // 在选中/未选中时设置文本颜色
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                            color = if (index == selectedTabIndex.intValue) textColor else Color.Gray,
                            fontSize = 16.sp
                        )
                    },
                    // 内容颜色设为透明
                    selectedContentColor = Color.Transparent,
                    unselectedContentColor = Color.Transparent
                )
            }
        }
    )
}

/**
 * Same layout as CustomTabLayout, with a fixed leading tab labelled "全部书架" on index and page 0.
 * Each entry of tabs shifts one place right: with tabs ["A", "B"], A is index 1 and B is index 2.
 * The pager therefore needs tabs.size + 1 pages, and selectedTabIndex ranges from 0 to tabs.size.
 */
@Composable
fun CustomTabLayoutNoFirst(
    tabs: List<String>,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,  // 文字颜色
    containerColor: Color = Color.White  // 背景颜色
) {
    val coroutineScope = rememberCoroutineScope()
    val tabHeight = 48.dp
    val tabIndicatorHeight = 5.dp
    val edgePadding = 15.dp
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier.height(tabHeight),  // 固定高度
        containerColor = containerColor,  // 背景颜色
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // tabPositions includes the fixed first tab, so index 0 resolves to it and
                // tabs.size is the last valid index.
                val position = tabPositions[selectedTabIndex.intValue]
                // 添加自定义指示器宽度
                val indicatorWidth = 30.dp
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(tabIndicatorHeight)
                        .padding(top = tabHeight - tabIndicatorHeight)
                ) {
                    // Same centering and rounding as in CustomTabLayout. A 30dp bar sits in the
                    // middle of whichever tab is selected.
                    drawRoundRect(
                        color = tabIndicatorColor,
                        topLeft = Offset(
                            position.left.toPx() + (position.width.toPx() - indicatorWidth.toPx()) / 2,
                            0f
                        ),
                        size = Size(indicatorWidth.toPx(), tabIndicatorHeight.toPx()),
                        cornerRadius = CornerRadius(
                            tabIndicatorHeight.toPx() / 2,
                            tabIndicatorHeight.toPx() / 2
                        )
                    )
                }
            }
        },
        tabs = {
            // 手动添加第一个Tab（全部书架）
            Tab(
                selected = selectedTabIndex.intValue == 0,
                onClick = {
                    selectedTabIndex.intValue = 0
                    coroutineScope.launch { pagerState.scrollToPage(0) }
                },
                text = {
                    Text(
                        text = "全部书架",
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                        color = if (selectedTabIndex.intValue == 0) textColor else Color.Gray,
                        fontSize = 16.sp
                    )
                },
                selectedContentColor = Color.Transparent,
                unselectedContentColor = Color.Transparent
            )

            // 渲染其他传入的Tab项
            tabs.forEachIndexed { index, title ->
                val tabIndex = index + 1  // 因为"全部书架"占用了0位置，需要偏移
                // The selected check, the stored index and the page scrolled to all use the
                // shifted tabIndex. This keeps page numbers aligned with the row that includes the
                // fixed tab.
                Tab(
                    selected = tabIndex == selectedTabIndex.intValue,
                    onClick = {
                        selectedTabIndex.intValue = tabIndex
                        coroutineScope.launch { pagerState.scrollToPage(tabIndex) }
                    },
                    text = {
                        // 在选中/未选中时设置文本颜色
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                            color = if (tabIndex == selectedTabIndex.intValue) textColor else Color.Gray,
                            fontSize = 16.sp
                        )
                    },
                    // 内容颜色设为透明
                    selectedContentColor = Color.Transparent,
                    unselectedContentColor = Color.Transparent
                )
            }
        }
    )
}

/**
 * Lays out titles top to bottom, one 70dp row each, and the column scrolls when it is taller than
 * its space. Tapping a title only stores its index, and no pager is driven.
 */
@Composable
fun VerticalCustomTabLayout(
    tabs: List<String>,
    selectedTabIndex: MutableState<Int>,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,  // 文字颜色
    containerColor: Color = Color.White  // 背景颜色
) {
    // The scroll position is remembered, so it survives recomposition.
    val scrollState = rememberScrollState()
    val tabHeight = 48.dp
    val tabIndicatorWidth = 5.dp  // 竖线的宽度
    val tabIndicatorHeight = 30.dp  // 竖线的高度
    // The gradient runs left to right across the narrow bar, using the colors from
    // categoryIndicatorBrush.
    val indicatorBrush = Brush.horizontalGradient(categoryIndicatorBrush)

    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .background(containerColor),  // 背景颜色
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unselected rows get a Spacer of the same 5dp width in place of the bar, so titles don't
        // shift when the selection changes. Only the Text is clickable, and since clickable comes
        // after padding, the 8dp padding around the title does not react to taps.
        tabs.forEachIndexed { index, title ->
            Row(
                modifier = Modifier
                    .height(70.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),  // 竖线与文字之间的间距
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 渲染选中项的竖线
                if (index == selectedTabIndex.value) {
                    // The 48dp-tall canvas is padded at the top by (48 - 30) / 2 = 9dp. The 30dp
                    // bar, drawn from the canvas origin, therefore spans 9dp to 39dp, centered in
                    // the 48dp box, which the row then centers in its 70dp height.
                    Canvas(
                        Modifier
                            .width(tabIndicatorWidth)
                            .height(tabHeight)
                            .padding(top = (tabHeight - tabIndicatorHeight) / 2)  // 使竖线居中
                    ) {
                        // A radius of half the 5dp width, 2.5dp, turns both ends of the bar into
                        // semicircles.
                        drawRoundRect(
                            brush = indicatorBrush,
                            size = Size(tabIndicatorWidth.toPx(), tabIndicatorHeight.toPx()),
                            cornerRadius = CornerRadius(tabIndicatorWidth.toPx() / 2)
                        )
                    }
                } else {
                    // 预留竖线的空间，以免未选中项时文字位移
                    Spacer(modifier = Modifier.width(tabIndicatorWidth))
                }

                // Tab Text
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable { selectedTabIndex.value = index },
                    color = if (index == selectedTabIndex.value) textColor else Color.Gray,
                    fontSize = 18.sp,
                )
            }
        }
    }
}
