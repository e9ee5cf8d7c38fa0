/*
 * Shows one news article: a top bar titled with the tab name and a back action, then a scrolling
 * column with the article title and its body text. The body comes from NewsViewModel, which is
 * asked to load content for the tab and title pair, while its content stream is collected here so
 * the text redraws when new content arrives.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.mvi.vm.NewsViewModel
import com.dev.ui_composable.components.MyTopBar

@Composable
fun NewsDetailScreen(
    newsViewModel: NewsViewModel = viewModel(),
    tabString: String,
    titleString: String,
    onBackPress: () -> Unit,
) {
    // Collected only while the lifecycle is at least STARTED; the empty initial value leaves the
    // body blank until the first emission.
    val newsContent by newsViewModel.newsContent.collectAsStateWithLifecycle(initialValue = "")

    // Keyed on Unit, so the load runs once when the screen enters composition and is not repeated
    // on recomposition, even if the arguments change.
    LaunchedEffect(Unit) {
        newsViewModel.loadNewsContent(tabString, titleString)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = tabString,
                onBackPress = { onBackPress() },
            )
        },
        containerColor = Color.White,
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Two fixed items, with 20dp between title and body on top of the 20dp content
                // padding.
                item {
                    Text(text = titleString, style = MaterialTheme.typography.titleLarge)
                }
                item {
                    Text(text = newsContent, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    )
}
