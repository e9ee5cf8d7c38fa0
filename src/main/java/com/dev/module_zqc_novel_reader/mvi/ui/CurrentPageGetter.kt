/*
 * Returns the pager's current page, read fresh on each call.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageGetter(private val pagerState: PagerState) : () -> Int {
    override fun invoke() = pagerState.currentPage
}
