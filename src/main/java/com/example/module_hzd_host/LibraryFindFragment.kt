package com.example.module_hzd_host

import android.os.Bundle
import android.view.View

import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.NewsActivity
import com.example.module_hzd_host.activity.BookShelfActivity
import com.example.module_hzd_host.activity.ReadGanWuActivity
import com.example.module_hzd_host.data.getLinganlist
import com.example.module_hzd_host.databinding.FragmentLibraryFindBinding
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class LibraryFindFragment : BaseMvvmFragment<FragmentLibraryFindBinding, BaseViewModel>() {

    override fun initBR(): Int {
        return BR.data
    }

    override fun initLayout(): Int {
        return R.layout.fragment_library_find
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //加载横幅广告并设置位置
        AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer)
        // 随机获取灵感内容
        val index = (0..19).shuffled().first()
        // The range 0..19 assumes linganlist holds at least 20 entries; a shorter list throws
        // here, and any entry past index 19 is never shown.
        val randomItem = getLinganlist()[index]
        binding.tvEnglishTxt.text = randomItem.first
        binding.tvChineseTxt.text = randomItem.second
        openEntries()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initView once the fragment itself is destroyed.
        AdUtils.getInstance().destroyBannerAd()
    }
}

/** Opens the screen of the find page's entry that the view model's currentType names. */
internal fun BaseMvvmFragment<*, *>.openEntries() {
    // Each pair of type values opens the same screen; any value outside 1..8 is ignored. The
    // observer lives as long as the view, and a type is cleared once handled, so that a
    // re-created view does not open its screen again.
    viewModel.currentType.observe(viewLifecycleOwner) { type ->
        when (type) {
            1 -> navigateTo(BookShelfActivity::class.java)
            2 -> navigateTo(BookShelfActivity::class.java)
            3 -> navigateTo(ReadGanWuActivity::class.java)
            4 -> navigateTo(ReadGanWuActivity::class.java)
            5 -> navigateTo(CheckInActivity::class.java)
            6 -> navigateTo(CheckInActivity::class.java)
            7 -> navigateTo(NewsActivity::class.java)
            8 -> navigateTo(NewsActivity::class.java)
        }
        if (type != null) viewModel.currentType.value = null
    }
}
