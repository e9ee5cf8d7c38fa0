/*
 * Hosts the writing home screen, made of a banner ad in a container view and a Compose page
 * embedded in the data-binding layout. initView loads the banner and then sets the Compose
 * content, whose callbacks each launch an activity, and onDestroy releases the banner through the
 * same AdUtils singleton.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.BR
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.NewsActivity
import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.activity.WritingActivity
import com.dev.module_zqc_novel_reader.mvi.ui.WritingHomePage
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeWritingBinding
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class WritingHomeFragment : BaseMvvmFragment<FragmentHomeWritingBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_home_writing

    override fun initBR(): Int = BR.data

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The banner loads each time the view is created, and is released later by
        // destroyBannerAd.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        inflateCompose()
    }

    private fun inflateCompose() {
        binding.writingHomeComposeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // Compose content follows the fragment's view lifecycle rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AdaptationPixelHeight {
                    // Both writing callbacks open WritingActivity, each with its own label string,
                    // and onReadClick passes the clicked item's writingFilePath to ReaderActivity.
                    WritingHomePage(
                        onWritingNovel = {
                            WritingActivity.go(requireContext(),"写小说")
                        },
                        onClockIn = {
                            navigateActivity<CheckInActivity>()
                        },
                        onInspiration = {
                            WritingActivity.go(requireContext(),"阅读感悟")
                        },
                        onNews = {
                            navigateActivity<NewsActivity>()
                        },
                        onReadClick = {
                            ReaderActivity.go(requireContext(),it.writingFilePath)
                        }
                    )
                }
            }
        }
    }

    /**
     * Reified T makes T::class.java available at the call site, so this one helper starts any
     * activity without extras.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy, not onDestroyView, so the banner is released only when the
        // fragment itself is destroyed.
        AdUtils.getInstance().destroyBannerAd()

    }
}
