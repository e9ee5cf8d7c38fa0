/*
 * Wraps an index callback in a class and forwards every call unchanged.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class BookDeleteClickWrapper(
    private val onDeleteClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onDeleteClick(index)
    }
}
