/*
 * Shows the idiom home tab, made of a banner ad in the data-bound layout's container and a Compose
 * idiom screen hosted in that layout's ComposeView. Tapping an item opens the detail activity. The
 * banner is loaded when the view is set up and released in onDestroy.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.BR
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.IdiomDetailActivity
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeIdiomBinding
import com.dev.module_zqc_novel_reader.mvi.ui.IdiomScreen
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class IdiomHomeFragment : BaseMvvmFragment<FragmentHomeIdiomBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_home_idiom

    override fun initBR(): Int = BR.data

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        inflateCompose()
    }

    private fun inflateCompose() {
        binding.idiomHomeComposeView.apply {
            // Ties disposal to the view tree's lifecycle, so the composition is released with the
            // fragment's view even if the fragment itself survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AdaptationPixelHeight {
                    // Forwards the tapped index together with the currently displayed list, so the
                    // detail screen can resolve the index against what the user saw.
                    IdiomScreen(
                        onItemClick = { index, displayedData -> IdiomDetailActivity.go(requireContext(), index, displayedData) }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd()
    }
}
