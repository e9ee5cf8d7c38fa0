/*
 * Shows the novel home screen: it loads a banner ad, seeds the default book categories on first
 * launch, and hosts a Compose page whose callbacks open other activities. Seeding runs on an IO
 * coroutine tied to the fragment lifecycle. It copies each built-in cover into internal storage in
 * parallel, turns each saved copy into a BookTab and inserts the tabs through the DAO. A stored
 * boolean flag stops the seeding from repeating.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.dev.module_zqc_novel_reader.BR
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.AddBookActivity
import com.dev.module_zqc_novel_reader.activity.SingleBookActivity
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeNovelBinding
import com.dev.module_zqc_novel_reader.mvi.ui.NovelHomePage
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class NovelHomeFragment : BaseMvvmFragment<FragmentHomeNovelBinding, BaseViewModel>() {

    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access
     * happens inside the IO coroutine.
     */
    private val bookClassifyDao: BookClassifyDao by lazy {
        ReaderDatabase.getDatabase(requireContext()).bookClassifyDao()
    }

    override fun initLayout(): Int = R.layout.fragment_home_novel

    override fun initBR(): Int = BR.data

    override fun initView(root: View, savedInstanceState: Bundle?) {
        // This banner is released in onDestroy.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)

        initData()

        inflateCompose()
    }

    private fun initData() {
        // The default of true means a missing key counts as a first launch.
        if (!DataStoreUtils.readBooleanData("FirstLaunch", true)){
            return
        }

        // On first launch, save the built-in category covers and store them as book tabs
        lifecycleScope.launch(Dispatchers.IO) {
            // Each cover entry gets its own async child, so the copies run concurrently and
            // awaitAll keeps their original order.
            val deferredList = NovelReader.cover.map { (label, resourceId) ->
                async {
                    processCoverImage(label, resourceId)
                }
            }

            // Covers that failed to save come back as null and are dropped here.
            val bookTabs = deferredList.awaitAll().filterNotNull()

            // The flag is cleared only when at least one tab was inserted, so a run where every
            // cover fails is retried on the next launch. Covers that failed in a partly successful
            // run are not retried.
            if (bookTabs.isNotEmpty()) {
                bookClassifyDao.insertBookClassify(*bookTabs.toTypedArray())
                DataStoreUtils.saveBooleanData("FirstLaunch", false)
            }
        }
    }

    private fun processCoverImage(label: String, resourceId: Int): BookTab? {
        return try {
            val fileName = "$label.png"
            val coverPath = NovelReader.saveImageToInternalStorage(
                requireContext(),
                resourceId,
                fileName
            )
            BookTab(
                tabLabel = label,
                classifyCover = coverPath,
                createDateTime = LocalDateTime.now()
            )
        } catch (e: Exception) {
            // Returning null instead of rethrowing keeps one failed async child from cancelling
            // its siblings and the launching coroutine.
            e.printStackTrace()
            null
        }
    }

    private fun inflateCompose() {
        binding.novelHomeComposeView.apply {
            // This ties disposal of the composition to the fragment's view lifecycle rather than
            // the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AdaptationPixelHeight {
                    NovelHomePage(
                        onAddBook = { tabIndex, tabLabel ->
                            AddBookActivity.go(requireContext(), tabLabel, tabIndex)
                        },
                        onNavigateBook = { tabLabel, index ->
                            SingleBookActivity.go(requireContext(), tabLabel, index)
                        },
                        onReadClick = {
                            val intent = Intent(requireContext(), HwTxtPlayActivity::class.java).apply {
                                putExtra("FilePath", it.filePath)
                            }
                            requireContext().startActivity(intent)
                        },
                    )
                }
            }
        }
    }

    private inline fun <reified T : Activity> navigateActivity() {
        val intent = Intent(requireContext(), T::class.java)
        startActivity(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        // This releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd()
    }
}
