/*
 * Forwards each cover click straight to onSelectCover with no extra work.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class CoverClickAction(private val onSelectCover: () -> Unit) : () -> Unit {
    override fun invoke() = onSelectCover()
}
