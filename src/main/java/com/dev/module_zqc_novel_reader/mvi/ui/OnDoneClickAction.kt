/*
 * Invoking it simply calls the wrapped onBackPress lambda.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class OnDoneClickAction(private val onBackPress: () -> Unit) : () -> Unit {
    override fun invoke() = onBackPress()
}
