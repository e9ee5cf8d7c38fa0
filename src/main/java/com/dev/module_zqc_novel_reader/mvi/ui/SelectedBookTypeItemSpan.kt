/*
 * Adapts a span lambda that takes the grid scope, an index and an item into one that takes only
 * the scope and an index. It fetches the item from items at that index before calling span.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SelectedBookTypeItemSpan(
    private val span: LazyGridItemSpanScope.(Int, String) -> GridItemSpan, private val items: List<String>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
