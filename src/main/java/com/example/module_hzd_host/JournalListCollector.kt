/*
 * Collects emitted journal lists and binds each non-empty one to the owning fragment's rvList,
 * where any item tap opens the fragment's insert-or-update dialog.
 */
package com.example.module_hzd_host

import androidx.recyclerview.widget.LinearLayoutManager

import com.dev.module_zqc_novel_reader.room.entity.JournalEntity
import com.example.module_hzd_host.databinding.ItemLibraryStyle9Binding
import com.example.module_ui_compose.adapter.bindAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class JournalListCollector(
    private val owner: LibraryDayWordFragment
) : FlowCollector<List<JournalEntity>> {
    override suspend fun emit(value: List<JournalEntity>) {
        // An empty emission returns without touching the adapter, leaving the earlier binding in
        // place.
        if (value.isNotEmpty()) {
            val binding = owner.binding
            // Horizontal list of journal entries, bound with the default diff callback
            binding.rvList.bindAdapter<JournalEntity, ItemLibraryStyle9Binding>(value.toMutableList()) {
                layoutManger = LinearLayoutManager(owner.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                onBindView { entity, item, _ ->
                    item.data = entity
                }
                // The tapped item and position are ignored, so every tap opens the same dialog.
                onItemClick { view, item, position ->
                    owner.showInsertOrUpdateDialog(owner.layoutId, owner.viewModel)
                }
            }
        }
    }
}
