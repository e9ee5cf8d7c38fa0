/*
 * Collects a flow of tab indices, copying each emitted value into selectedTabIndex so Compose
 * readers recompose.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedTabIndexCollector(private val selectedTabIndex: MutableIntState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        selectedTabIndex.intValue = value
    }
}
