/*
 * Writes each title it receives into the shared MutableState, replacing the title it held before.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableState

internal class BookTitleChangeListener(private val bookTitle: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(title: String) {
        bookTitle.value = title
    }
}
