/*
 * Shows one idiom from a list at a time, starting at a caller-chosen index, over a stretched
 * background image. IdiomDetailScreen owns the only state, the current index, and passes it to
 * IdiomDetailContent, which looks up the entry. That entry's characters go to ShowIdiomAnswer as
 * tiles, and its pinyin and explanation go to ShowIdiomContent. A borderless "next" button raises
 * the index by one and stops at the last entry, with no wrap-around.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.ui_composable.components.MyTopBar

/**
 * initialIndex must lie in 0 until displayedData.size. The remember call has no key, so after the
 * first composition a new initialIndex is ignored and the screen keeps its own index.
 */
@Composable
fun IdiomDetailScreen(
    initialIndex: Int,
    displayedData: List<IdiomEntry>,
    onBackPress: () -> Unit
) {
    // 注意：remember 包裹状态初始值，保持一致性
    var currentIdiomIndex by remember { mutableIntStateOf(initialIndex) }
    // innerPadding is consumed as insets rather than applied as padding, so the content Box fills
    // the whole screen and the background shows under the transparent top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = "成语",
                backgroundColor = Color.Transparent,
                onBackPress = { onBackPress() }
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the image to the Box's exact size, so its aspect ratio
                // follows the screen rather than the bitmap.
                Image(
                    painter = painterResource(id = R.mipmap.module_idiom_img4),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The card width is the screen width minus 30dp of horizontal padding, and its
                    // height is width / 0.7. For example, a 360dp screen gives a card 330dp wide
                    // and about 471dp tall.
                    Surface(
                        shape = RoundedCornerShape(5.dp),
                        color = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.7f),
                    ) {
                        IdiomDetailContent(displayedData = displayedData, currentIdiomIndex = currentIdiomIndex)
                    }
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp, top = 35.dp, end = 30.dp)
                            // 无水波纹点击
                            .composed {
                                // The clickable is built inside composed so that the remembered
                                // interaction source belongs to this modifier's own composition.
                                // indication = null removes the ripple.
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    // 切换到下一个成语
                                    if (currentIdiomIndex < displayedData.size - 1) {
                                        // This only runs while the index is below the last
                                        // position. With 5 entries, taps raise it to 4 and then do
                                        // nothing.
                                        currentIdiomIndex++
                                    }
                                }
                            }
                    ) {
                        // The button artwork and the label share the centered Box, so "下一个" is
                        // drawn on top of the image.
                        Image(
                            painter = painterResource(id = R.mipmap.module_idiom_img5),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth
                        )
                        Text(
                            text = "下一个",
                            color = Color.White
                        )
                    }
                }
            }
        }
    )
}
/**
 * 当前成语：成语字格 + 拼音与释义
 */
@Composable
private fun IdiomDetailContent(displayedData: List<IdiomEntry>, currentIdiomIndex: Int) {
    // List indexing throws IndexOutOfBoundsException when the index is out of range, which
    // includes any index into an empty list.
    val idiom = displayedData[currentIdiomIndex]
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShowIdiomAnswer(idiom.word)
        // weight(1f) gives the text list whatever card height is left below the tile row and the
        // 20dp gap.
        ShowIdiomContent(listOf(idiom.pinyin, idiom.explanation), modifier = Modifier.weight(1f))
    }
}
@Composable
private fun ShowIdiomAnswer(answer: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Each UTF-16 char becomes one 50dp tile with 10dp gaps, so a four-character idiom makes a
        // row 4×50 + 3×10 = 230dp wide. A character outside the BMP would split into two tiles.
        answer.toCharArray().forEach { char ->
            Box(
                modifier = Modifier
                    .wrapContentSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.module_idiom_ic1),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = char.toString(),
                    color = Color(0xFFEA4241),
                    fontSize = 22.sp,
                )
            }
        }
    }
}
@Composable
private fun ShowIdiomContent(
    content: List<String>,
    modifier: Modifier = Modifier
) {
    // The list always holds two items here, pinyin then explanation. They are centered vertically
    // when they fit, and the list scrolls when the explanation is taller than the space left.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp, Alignment.CenterVertically)
    ) {
        items(content) { line ->
            Text(text = line)
        }
    }
}
