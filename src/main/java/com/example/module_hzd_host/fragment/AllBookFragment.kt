/*
 * Shows every book in the database and opens the add-book screen from its add button. initView
 * collects the DAO's flow of all books in the view's lifecycle scope, so each emission rebinds the
 * list and collection stops when the view is destroyed. bindBooks is shared with TypeBookFragment:
 * it fills a RecyclerView with name-and-cover rows and, on a tap, starts HwTxtPlayActivity with
 * the book's file path.
 */
package com.example.module_hzd_host.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.dev.module_zqc_novel_reader.activity.AddBookActivity
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bindItemRows
import com.example.module_hzd_host.databinding.FragmentAllBookBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.launch

/**
 * The "全部" page of the library home: every book.
 */
class AllBookFragment : BaseMvvmFragment<FragmentAllBookBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_all_book

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Passes index -1, whereas TypeBookFragment passes its own page index with its label.
        binding.ivAdd.setOnClickListener { AddBookActivity.go(requireContext(), "全部", -1) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle rather than the fragment's, so a re-created view
            // gets a new collector and the old one stops.
            ReaderDatabase.getDatabase(requireContext()).bookDao().loadAllBooksFlow().collect {
                binding.rvList.bindBooks(it)
            }
        }
    }
}

/**
 * Lists the books; a book opens for reading as on the novel module's bookshelf.
 */
internal fun RecyclerView.bindBooks(books: List<Book>) {
    // The two lambdas give each row's title and cover. The click handler uses the book and ignores
    // its second argument.
    bindItemRows(books, { it.bookName }, { it.bookCover }) { book, _ ->
        context.startActivity(Intent(context, HwTxtPlayActivity::class.java).putExtra("FilePath", book.filePath))
    }
}
