/*
 * Forwards every check-in index it is given to the stored callback.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

internal class CheckInClickWrapper(
    private val onCheckInClicked: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onCheckInClicked(index)
    }
}
