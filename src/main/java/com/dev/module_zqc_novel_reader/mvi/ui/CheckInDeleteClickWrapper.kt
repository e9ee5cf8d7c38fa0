/*
 * Passes each index unchanged to the stored delete-check-in callback and adds nothing else.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class CheckInDeleteClickWrapper(
    private val onDeleteCheckInClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onDeleteCheckInClick(index)
    }
}
