/*
 * Shows a text file as a scrolling column of fixed-size pages, each loaded only when its row is
 * composed. The file's length sets the page count, and every slot in a remembered state list
 * starts as a placeholder. When a placeholder row appears, a LaunchedEffect asks the TextLoader
 * for that page and writes the text into the list, which recomposes the row.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_novel_reader.utils.TextLoader
import java.io.File
import kotlinx.coroutines.async

@Composable
fun ReaderScreen(filePath: String) {
    val state = rememberLazyListState()
    // 1. 使用 remember 确保 loader 在屏幕生命周期内只创建一次
    val loader = remember { TextLoader(filePath) }
    val scope = rememberCoroutineScope()

    // The length is read on every recomposition, but only the first value counts, because
    // totalPages is remembered.
    val fileLength = File(filePath).length()
    // Page count uses ceiling division, so a file of length 2500 gives (2500 + 999) / 1000 = 3
    // pages.
    val pageSize = 1000
    // 2. 计算需要多少页
    val totalPages = remember { ((fileLength + pageSize - 1) / pageSize).toInt() }

    // 用于存放每一页的文字
    val pageContents = remember { mutableStateListOf<String>().apply { addAll(List(totalPages) { "Loading..." }) } }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {  innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            state = state,
            contentPadding = PaddingValues(15.dp)
        ) {
            items(totalPages) { pageIndex ->
                // 获取缓存内容，如果没加载过则显示占位符
                val displayContent = pageContents[pageIndex]

                // Only rows still showing the placeholder start a load, so a filled page is not
                // fetched again.
                if (displayContent == "Loading...") {
                    // If the row leaves composition first, the await is cancelled and nothing is
                    // written. The load then restarts when the row returns.
                    LaunchedEffect(pageIndex) {
                        val result = scope.async {
                            loader.loadPage(
                                pageIndex = pageIndex,
                                pageSize = pageSize
                            )
                        }
                        // Writing into the snapshot state list recomposes this row with the loaded
                        // text.
                        pageContents[pageIndex] = result.await()
                    }
                }

                // 3. 渲染每一页的内容
                Text(
                    text = displayContent,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
