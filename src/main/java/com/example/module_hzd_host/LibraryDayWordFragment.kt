package com.example.module_hzd_host

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.mvi.vm.NewsViewModel
import com.example.module_hzd_host.data.getDaywordlist
import com.example.module_hzd_host.databinding.FragmentLibraryDayWordBinding
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.launch

/**
 * A word of the day over a horizontal list of the first news tab's articles, which
 * JournalListCollector binds.
 */
class LibraryDayWordFragment : BaseMvvmFragment<FragmentLibraryDayWordBinding, BaseViewModel>() {

    private val newsViewModel by lazy {
        NewsViewModel(requireContext().applicationContext as Application)
    }

    /**
     * The dialog a tapped row opens: the one host layout whose data variable is a BaseViewModel,
     * the find page's. Its entries open the same screens as there.
     */
    val layoutId = R.layout.fragment_library_find

    override fun initLayout(): Int = R.layout.fragment_library_day_word

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        binding.tvDayWrod.text = getDaywordlist().random()
        viewLifecycleOwner.lifecycleScope.launch {
            newsViewModel.newsTitles.collect(JournalListCollector(this@LibraryDayWordFragment))
        }
        newsViewModel.loadNewsTitles("职场双语")
        openEntries() // for the entries of a row's dialog
    }

    fun showInsertOrUpdateDialog(layoutId: Int, viewModel: BaseViewModel) {
        val dialogBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, null, false)
        dialogBinding.setVariable(BR.data, viewModel)
        AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
