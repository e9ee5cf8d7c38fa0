/*
 * Renders a section with the same button-over-grid layout as SecondContent. Here onItemClick is
 * the last parameter, so callers can pass it as a trailing lambda. The expanded flag comes from
 * the caller, while the button sends the toggle to the view model.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.module_zqc_novel_reader.mvi.vm.IdiomViewModel

@Composable
internal fun ThirdContent(
    idiomsData: List<IdiomEntry>,
    idiomViewModel: IdiomViewModel,
    section: Int,
    isExpanded: Boolean,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Toggling is keyed only by section. Two sections sharing a number would flip together.
        androidx.compose.material3.TextButton(
            onClick = { idiomViewModel.toggleSectionExpand(section) },
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The text follows the isExpanded argument rather than view-model state read here.
            Text(
                text = if (isExpanded) "收起" else "展开",
                fontSize = 12.sp,
                color = Color.Gray
            )
        }
        // The index and the list are sent together, so the entry is resolved from the list that
        // was drawn.
        IdiomsGrid(idiomsData) { index -> onItemClick(index, idiomsData) }
    }
}
