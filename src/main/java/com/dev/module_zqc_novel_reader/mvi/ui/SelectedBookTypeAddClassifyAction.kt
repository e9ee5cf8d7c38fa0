/*
 * Forwards each invocation straight to the addClassify lambda it wraps.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class SelectedBookTypeAddClassifyAction(private val addClassify: () -> Unit) : () -> Unit {
    override fun invoke() = addClassify()
}
