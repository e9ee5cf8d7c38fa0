/*
 * Sets up a vertical LinearLayoutManager and an adapter over the given list. The adapter inflates
 * one item_library_style10 row per view holder. On each bind it looks up the row's views, sets the
 * title, loads the picture with Glide and attaches a click listener.
 */
package com.example.module_hzd_host

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.module_hzd_host.databinding.ItemLibraryStyle10Binding

/**
 * Lists [items] as item_library_style10 rows (picture and title); a tap hands the item and its
 * position to [onClick].
 */
internal fun <T> RecyclerView.bindItemRows(
    items: List<T>,
    title: (T) -> String,
    picture: (T) -> String,
    onClick: (T, Int) -> Unit
) {
    layoutManager = LinearLayoutManager(context)
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // The count is read from items on every call, and nothing here notifies the adapter of
        // changes.
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemLibraryStyle10Binding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder stores no binding, so bind looks up the row's views again from itemView
            // on every bind.
            val row = ItemLibraryStyle10Binding.bind(holder.itemView)
            row.tvTitle.text = title(items[position])
            // Glide.with(view) ties the load to that view, and into() replaces any earlier load on
            // a recycled row.
            Glide.with(row.ivPic).load(picture(items[position])).into(row.ivPic)
            // The listener captures this bind's position and replaces the listener left by the
            // row's previous item.
            holder.itemView.setOnClickListener { onClick(items[position], position) }
        }
    }
}
