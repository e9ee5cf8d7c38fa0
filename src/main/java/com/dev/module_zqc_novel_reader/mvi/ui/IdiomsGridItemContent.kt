/*
 * Lays out idiom entries as a three-column lazy grid of white, rounded, 50.dp-high tiles, each
 * showing its entry's word centered. A tap reports only the tile's position in the given list, so
 * callers must resolve that index against the same list they passed in.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry

@Composable
internal fun IdiomsGrid(
    items: List<IdiomEntry>,
    onItemClick: (Int) -> Unit
) {
    // Each tile's width is the grid width inside the 8.dp padding, minus two 10.dp gaps, divided
    // by three. On a 336.dp-wide grid that is (320 − 20) / 3 = 100.dp per tile.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // No key is given, so items are identified by position. An empty list renders an empty
        // grid, and onItemClick is never called.
        itemsIndexed(items) { index, item ->
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(10.dp),
                color = Color.White,
                onClick = { onItemClick(index) }
            ) {
                // The label fills this fixed-height Surface, which is what lets it center the word
                // vertically as well as horizontally.
                IdiomsGridItemLabel(item)
            }
        }
    }
}

/**
 * 格子里的成语文字，居中显示
 */
@Composable
internal fun IdiomsGridItemLabel(item: IdiomEntry, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxSize is chained after it, so the Box always
    // takes the tile's full size.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = item.word)
    }
}
