/*
 * Builds the library home page: a banner ad, a tab strip over a pager whose first page lists all
 * books and each further page one stored category, plus a button that opens the category screen.
 * On first launch it also copies each bundled cover image into internal storage, inserts one
 * category row per saved image into the reader database, and then clears the first-launch flag.
 * The pager is rebuilt from scratch each time the tabs flow emits, so the titles and the adapter
 * pages stay in step.
 */
package com.example.module_hzd_host

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.example.module_hzd_host.activity.FenLeiBookActivity
import com.example.module_hzd_host.databinding.FragmentLibraryHomeBinding
import com.example.module_hzd_host.fragment.AllBookFragment
import com.example.module_hzd_host.fragment.TypeBookFragment
import com.example.module_ui_compose.widget.ImgTabFragmentPagerAdapter
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

class LibraryHomeFragment : BaseMvvmFragment<FragmentLibraryHomeBinding,BaseViewModel>() {

    private val bookClassifyDao by lazy {
        ReaderDatabase.getDatabase(requireContext()).bookClassifyDao()
    }

    private val novelViewModel by lazy {
        NovelViewModel(requireContext().applicationContext as Application)
    }

    private val titles = mutableListOf("全部")

    val adapter by lazy {
        ImgTabFragmentPagerAdapter(childFragmentManager)
    }

    override fun initLayout(): Int {
        return R.layout.fragment_library_home
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //加载横幅广告并设置位置
        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer)
        initData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission clears the titles and the adapter before refilling them. Title 0 is
            // always the all-books page, so tab i sits at title i+1: tabs [A, B] give titles [全部,
            // A, B], with TypeBookFragment(B, 1) at position 2. When tabs is empty, the tab strip
            // and pager are not set up again.
            novelViewModel.loadTabsFlow().collect { tabs ->
                titles.clear()
                titles.add("全部")
                adapter.cleanFrag()
                if (tabs.isNotEmpty()) {
                    tabs.forEach {
                        titles.add(it.tabLabel)
                    }
                    titles.forEachIndexed { index, tabTitle ->
                        if (index == 0) {
                            adapter.addFrag(AllBookFragment(), tabTitle)
                        } else {
                            adapter.addFrag(
                                TypeBookFragment(tabs[index - 1].tabLabel,index-1),
                                tabTitle
                            )
                        }
                    }
                    binding.tablayout.setTextGravity(Gravity.CENTER)
                    binding.viewpager.adapter = adapter
                    binding.tablayout.setViewPager(binding.viewpager)
                }
            }
        }
        binding.ivFenLei.setOnClickListener {
            navigateTo(FenLeiBookActivity::class.java)
        }
    }

    private fun initData() {
        // The flag defaults to true while it is unset, so the copy runs on every launch until a
        // run saves false.
        if (!DataStoreUtils.readBooleanData("FirstLaunch", true)) return
        // This uses the fragment's lifecycleScope rather than the view's, so the copy survives a
        // view re-creation but is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            // 使用异步并发处理所有图片保存操作
            val bookTabs = NovelReader.cover.map { (label, resourceId) ->
                async { processCoverImage(label, resourceId) }
            }.awaitAll().filterNotNull() // 过滤掉为 null 的结果
            // If every cover failed, nothing is inserted and the flag stays true, so the next
            // launch tries again.
            if (bookTabs.isEmpty()) return@launch
            bookClassifyDao.insertBookClassify(*bookTabs.toTypedArray())
            DataStoreUtils.saveBooleanData("FirstLaunch", false)
        }
    }

    /**
     * This returns null instead of throwing, so one failed image does not cancel its siblings in
     * awaitAll. The file name is the label plus ".png".
     */
    private fun processCoverImage(label: String, resourceId: Int): BookTab? {
        return try {
            val fileName = "$label.png"
            val imageUrl = NovelReader.saveImageToInternalStorage(
                requireContext(),
                resourceId,
                fileName
            )
            BookTab(
                tabLabel = label,
                classifyCover = imageUrl,
                createDateTime = LocalDateTime.now()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This releases the banner that initView loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
