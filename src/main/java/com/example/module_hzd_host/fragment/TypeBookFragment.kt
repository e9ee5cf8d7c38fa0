package com.example.module_hzd_host.fragment

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.activity.AddBookActivity
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.FragmentTypeBookBinding
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.launch

/**
 * A page of the library home: the books of the classification [label], the [index]th one. Both
 * are kept in the arguments, so that Android can re-create the page through the constructor
 * without arguments.
 */
class TypeBookFragment() : BaseMvvmFragment<FragmentTypeBookBinding, BaseViewModel>() {

    constructor(label: String, index: Int) : this() {
        arguments = bundleOf(LABEL to label, INDEX to index)
    }

    private val label get() = requireArguments().getString(LABEL)!!
    private val index get() = requireArguments().getInt(INDEX)

    private val novelViewModel by lazy {
        NovelViewModel(requireContext().applicationContext as Application)
    }

    override fun initLayout(): Int = R.layout.fragment_type_book

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.ivAdd.setOnClickListener { AddBookActivity.go(requireContext(), label, index) }
        viewLifecycleOwner.lifecycleScope.launch {
            novelViewModel.queryBooksByTabFlow(label).collect { binding.rvList.bindBooks(it) }
        }
    }

    private companion object {
        const val LABEL = "label"
        const val INDEX = "index"
    }
}
