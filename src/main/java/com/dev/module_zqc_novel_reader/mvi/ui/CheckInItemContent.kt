/*
 * Draws one check-in row of a lazy list: it takes the entry at the given index and passes it to
 * CheckInItem together with click and delete handlers that take an index.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated

internal class CheckInItemContent(
    private val items: List<CheckInInfoWithAccumulated>,
    private val onCheckInClicked: (Int) -> Unit,
    private val onDeleteCheckInClick: (Int) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so it must come from the list's
        // own range.
        val checkInItem = items[index]
        // Wrappers are remembered and only rebuilt when the callbacks change.
        val checkInClick = remember(onCheckInClicked) { CheckInClickWrapper(onCheckInClicked) }
        val deleteCheckInClick = remember(onDeleteCheckInClick) { CheckInDeleteClickWrapper(onDeleteCheckInClick) }
        CheckInItem(
            checkInInfo = checkInItem,
            onCheckInClicked = checkInClick,
            onDeleteClick = deleteCheckInClick
        )
    }
}
