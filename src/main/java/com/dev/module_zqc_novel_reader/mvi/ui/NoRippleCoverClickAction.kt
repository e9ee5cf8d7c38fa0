/*
 * Calls onSelectCover on every invocation and does nothing else.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class NoRippleCoverClickAction(private val onSelectCover: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSelectCover()
    }
}
