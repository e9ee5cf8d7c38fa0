// Stand-in for the maker's UI library (com.example.module_ui_compose), not in any registry: a
// RecyclerView DSL that binds each item with the data-binding class given as type argument.
package com.example.module_ui_compose.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindAdapter<T, B : ViewDataBinding>(
    private val data: MutableList<T>,
    private val createBinding: (LayoutInflater, ViewGroup) -> B
) : RecyclerView.Adapter<BindAdapter.Holder<B>>() {
    var layoutManger: RecyclerView.LayoutManager? = null
    private var bindView: (T, B, Int) -> Unit = { _, _, _ -> }
    private var itemClick: ((View, T, Int) -> Unit)? = null

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    fun onBindView(block: (item: T, binding: B, position: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (view: View, item: T, position: Int) -> Unit) {
        itemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(createBinding(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        val item = data[position]
        bindView(item, holder.binding, position)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { itemClick?.invoke(it, item, holder.bindingAdapterPosition) }
    }
}

/** Inflates B through its generated static `inflate(LayoutInflater, ViewGroup, boolean)`. */
inline fun <T, reified B : ViewDataBinding> RecyclerView.bindAdapter(
    data: MutableList<T>,
    block: BindAdapter<T, B>.() -> Unit
): BindAdapter<T, B> {
    val inflate = B::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    val bindAdapter = BindAdapter<T, B>(data) { inflater, parent -> inflate.invoke(null, inflater, parent, false) as B }
    bindAdapter.block()
    bindAdapter.layoutManger?.let { layoutManager = it }
    adapter = bindAdapter
    return bindAdapter
}
