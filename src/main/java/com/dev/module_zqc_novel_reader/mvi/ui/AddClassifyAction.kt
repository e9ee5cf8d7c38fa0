/*
 * Forwards each invocation unchanged to the wrapped addClassify lambda.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

// ============= 内部回调类 =============

internal class AddClassifyAction(private val addClassify: () -> Unit) : () -> Unit {
    override fun invoke() = addClassify()
}
