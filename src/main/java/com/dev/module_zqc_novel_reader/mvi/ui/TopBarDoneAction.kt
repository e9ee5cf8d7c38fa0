/*
 * Forwards each invocation to onDoneClick, adding nothing.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class TopBarDoneAction(private val onDoneClick: () -> Unit) : () -> Unit {
    override fun invoke() = onDoneClick()
}
