/*
 * Draws one section as a small gray expand/collapse button above the idiom grid. The button asks
 * the view model to flip this section's state, but the label reads the isExpanded argument. The
 * label therefore changes only when the caller recomposes with the new value. Grid taps are
 * forwarded together with the list they index.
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
internal fun SecondContent(
    idiomsData: List<IdiomEntry>,
    onItemClick: (Int, List<IdiomEntry>) -> Unit,
    idiomViewModel: IdiomViewModel,
    section: Int,
    isExpanded: Boolean
) {
    Column(
        modifier = Modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Only the section number is sent. This composable neither hides nor trims idiomsData, so
        // the grid renders whatever list the caller supplies.
        androidx.compose.material3.TextButton(
            onClick = { idiomViewModel.toggleSectionExpand(section) },
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The first label is shown while isExpanded is true, and the second while it is false.
            Text(
                text = if (isExpanded) "收起" else "展开",
                fontSize = 12.sp,
                color = Color.Gray
            )
        }
        // The list is passed along with the index so the receiver reads the entry from the exact
        // list that was rendered. Index 2 means idiomsData[2].
        IdiomsGrid(idiomsData) { index -> onItemClick(index, idiomsData) }
    }
}
