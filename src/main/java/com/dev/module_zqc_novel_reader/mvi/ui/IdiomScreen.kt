/*
 * Builds an idiom browsing screen: on first composition it asks IdiomViewModel to load idioms,
 * then collects three idiom lists from the view model's flows and shows them under a banner as
 * three collapsible cards in one lazy column. Each card reads its own expanded flag from
 * viewModel.expandStates, keyed by section numbers 1, 2 and 3, and flips it through
 * toggleSectionExpand. A collapsed card shows the first four entries of its list in a two-column
 * grid, and an expanded card shows the whole list. A tapped tile is reported upward as its
 * position plus the card's full list.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.module_zqc_novel_reader.mvi.vm.IdiomViewModel

@Composable
fun IdiomScreen(
    idiomViewModel: IdiomViewModel = viewModel(),
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // Keyed on Unit, so loadIdioms runs once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        idiomViewModel.loadIdioms(context)
    }

    // 收集データ
    val idiomsDataPart1 by idiomViewModel.idiomsDataPart1.collectAsStateWithLifecycle()
    val idiomsDataPart2 by idiomViewModel.idiomsDataPart2.collectAsStateWithLifecycle()
    val idiomsDataPart3 by idiomViewModel.idiomsDataPart3.collectAsStateWithLifecycle()
    // The transparent container colour lets whatever lies behind the Scaffold show through, and
    // the top bar is supplied by IdiomScreenSlots.topBar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = IdiomScreenSlots.topBar,
        containerColor = Color.Transparent,
    ) { innerPadding ->
        val drawCache: CacheDrawScope.() -> DrawResult = remember(density) {
            {
                onDrawBehind { }
            }
        }
        // drawWithCache comes before padding(innerPadding), so its draw area spans the full size,
        // while the banner and cards are pushed below the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache(drawCache)
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // FillWidth scales the banner to the padded width and lets its height follow the
            // image's aspect ratio.
            Image(
                painter = painterResource(R.mipmap.module_idiom_banner_img1),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                contentScale = ContentScale.FillWidth
            )
            // The view model is passed down so each card can read and toggle its own expand flag
            // without lifting that state here.
            ClassifyContent(
                idiomsDataPart1,
                idiomsDataPart2,
                idiomsDataPart3,
                idiomViewModel,
                onItemClick = onItemClick
            )

        }
    }
}

@Composable
private fun ClassifyContent(
    idiomsDataPart1: List<IdiomEntry>,
    idiomsDataPart2: List<IdiomEntry>,
    idiomsDataPart3: List<IdiomEntry>,
    idiomViewModel: IdiomViewModel,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    // The lists live inside one vertical LazyColumn, so each nested grid needs a bounded height,
    // which IdiomsGrid gives it. Without that height, a same-direction lazy layout would be
    // measured with unbounded height and fail.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // 第一部分
        item {
            // section defaults to 1, the key this card uses in expandStates. A missing key counts
            // as collapsed.
            FirstContent(idiomsDataPart1, idiomViewModel, onItemClick = onItemClick)
        }

        // 第二部分
        item {
            SecondContent(idiomsDataPart2, idiomViewModel, onItemClick = onItemClick)
        }

        // 第三部分
        item {
            ThirdContent(idiomsDataPart3, idiomViewModel, onItemClick = onItemClick)
        }
    }
}

/**
 * 第一列，默认展示四个成语，展开后展示全部
 */
@Composable
private fun FirstContent(
    data: List<IdiomEntry>,
    viewModel: IdiomViewModel,
    section: Int = 1,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    // 展开状态
    val isExpanded = viewModel.expandStates.value[section] ?: false

    // 根据展开状态决定显示数据
    val displayedData = if (isExpanded) data else data.take(4)

    // 定义圆角形状
    val defaultShape = RoundedCornerShape(10.dp)
    // animateContentSize sits before height, so switching between 180dp and 360dp animates. Both
    // heights leave 60dp above the grid, whose height is 120dp collapsed and 300dp expanded.
    Surface(
        modifier = Modifier
            .animateContentSize()
            // 根据展开状态设置不同高度
            .height(if (isExpanded) 360.dp else 180.dp)
            .fillMaxWidth(),
        shape = defaultShape,
        color = Color(0xFFEAF6FF)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Inside the Row, weight(1f) on the title takes all the free width, which pushes the
            // expand button to the end.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img1),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text("初级入门·篇", modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f))
                //展开与收起
                TextButton(
                    onClick = { viewModel.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    // The label comes from the same isExpanded value that picks the data slice and
                    // the heights, so button text, item count and size always agree.
                    Text(if (isExpanded) "收起" else "展开")
                }
            }
            // Positions come from displayedData but are paired with the full list. This is
            // consistent because take(4) keeps the first four entries: tapping the third tile of a
            // collapsed card gives position 2, which is data[2]. A list with fewer than four
            // entries is shown whole, and an empty list shows an empty grid.
            IdiomsGrid(
                displayedData = displayedData,
                isExpanded = isExpanded,
                onItemClick = { position -> onItemClick(position, data) },
            )
        }
    }
}

/**
 * 第二列，默认展示四个成语，展开后展示全部
 */
@Composable
private fun SecondContent(
    data: List<IdiomEntry>,
    viewModel: IdiomViewModel,
    section: Int = 2,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    // 展开状态
    val isExpanded = viewModel.expandStates.value[section] ?: false

    // 根据展开状态决定显示数据
    val displayedData = if (isExpanded) data else data.take(4)

    // 定义圆角形状
    val defaultShape = RoundedCornerShape(10.dp)
    // Same layout and rules as FirstContent, with section 2 and its own colour, icon and title.
    Surface(
        modifier = Modifier
            .animateContentSize()
            // 根据展开状态设置不同高度
            .height(if (isExpanded) 360.dp else 180.dp)
            .fillMaxWidth(),
        shape = defaultShape,
        color = Color(0xFFFFF6EE)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img2),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text("推荐典故·篇", modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f))
                //展开与收起
                TextButton(
                    onClick = { viewModel.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    Text(if (isExpanded) "收起" else "展开")
                }

            }
            // As in FirstContent, a tapped position indexes into this card's full list.
            IdiomsGrid(
                displayedData = displayedData,
                isExpanded = isExpanded,
                onItemClick = { position -> onItemClick(position, data) },
            )
        }
    }
}

/**
 * 第三列，默认展示四个成语，展开后展示全部
 */
@Composable
private fun ThirdContent(
    data: List<IdiomEntry>,
    viewModel: IdiomViewModel,
    section: Int = 3,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
// 展开状态
    val isExpanded = viewModel.expandStates.value[section] ?: false

// 根据展开状态决定显示数据
    val displayedData = if (isExpanded) data else data.take(4)

// 定义圆角形状
    val defaultShape = RoundedCornerShape(10.dp)
    // Same layout and rules as FirstContent, with section 3 and its own colour, icon and title.
    Surface(
        modifier = Modifier
            .animateContentSize()
            // 根据展开状态设置不同高度
            .height(if (isExpanded) 360.dp else 180.dp)
            .fillMaxWidth(),
        shape = defaultShape,
        color = Color(0xFFE6FAF3)
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img3),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text("趣味典故·篇", modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f))
                //展开与收起
                TextButton(
                    onClick = { viewModel.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    Text(if (isExpanded) "收起" else "展开")
                }

            }
            // As in the other cards, a tapped position indexes into this card's full list.
            IdiomsGrid(
                displayedData = displayedData,
                isExpanded = isExpanded,
                onItemClick = { position -> onItemClick(position, data) },
            )
        }
    }
}

/**
 * 成语两列格子
 */
@Composable
fun IdiomsGrid(
    displayedData: List<IdiomEntry>,
    isExpanded: Boolean,
    onItemClick: (Int) -> Unit
) {
    // The fixed height bounds this grid inside the outer LazyColumn. When collapsed, 120dp minus
    // 10dp top padding, 10dp bottom padding and 10dp row spacing leaves 90dp for the two rows of
    // four items, 45dp each. Taller tiles are clipped, because scrolling is off in that state.
    // When expanded, the 300dp viewport scrolls through the full list.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .animateContentSize(
                animationSpec = tween(easing = FastOutSlowInEasing),
            )
            // 根据展开状态设置不同高度
            .height(if (isExpanded) 300.dp else 120.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = isExpanded // 仅在展开状态下允许滚动
    ) {
        // position is the index within displayedData. Callers map it back to their full list.
        itemsIndexed(displayedData) { position, item ->
            IdiomsGridItemLabel(
                item,
                modifier = Modifier.clickable { onItemClick(position) }
            )
        }
    }
}
