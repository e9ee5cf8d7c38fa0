/*
 * Shows a tab row above a scrolling list of news titles, both fed by flows from NewsViewModel. On
 * first composition it asks the view model to load the tabs, and each time the selected index
 * changes it asks for the titles of the tab at that index. The tab layout, the pager and the
 * reload effect share one mutable index state. Clicking a title row sends that entry's sort and
 * title to the caller through NewsItemClick.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.mvi.vm.NewsViewModel
import com.dev.ui_composable.components.CustomTabLayout
import com.dev.ui_composable.components.MyTopBar

@Composable
fun NewsScreen(
    newsViewModel: NewsViewModel = viewModel(),
    onBackPress: () -> Unit,
    onDetailContent: (String, String) -> Unit
) {
    // Until the view model emits, the tab list holds one default label, so index 0 is valid on
    // first composition.
    val newsTab by newsViewModel.newsTab.collectAsStateWithLifecycle(listOf("职场双语"))
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // The page count lambda reads the current tab list, so the pager follows its size once the
    // tabs have loaded.
    val pagerState = rememberPagerState(0) { newsTab.size }
    val newsTitles by newsViewModel.newsTitles.collectAsStateWithLifecycle()
    // Keyed on Unit, this effect runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        newsViewModel.loadNewsTab()
    }
    // Reload the titles whenever another tab is selected
    LaunchedEffect(selectedTabIndex.intValue) {
        // The label is taken from whatever tab list is current when the effect starts.
        newsViewModel.loadNewsTitles(newsTab.get(selectedTabIndex.intValue))
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title = "阅读专享", onBackPress = onBackPress)
        }, containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // Gets the shared index state, and the reload effect above reruns only when the value
            // in that state changes.
            CustomTabLayout(newsTab, pagerState, selectedTabIndex)
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(newsTitles) { item ->
                    Text(
                        text = item.title,
                        modifier = Modifier.clickable(onClick = NewsItemClick(onDetailContent, item))
                    )
                }
            }
        }
    }
}
