/*
 * Hosts the add-classify Compose screen inside an XML layout that also holds a banner ad
 * container. onCreate inflates the layout, starts the banner and binds the ComposeView, then
 * mounts AddClassifyScreen with the activity's NovelViewModel and two callbacks. Choosing a cover
 * asks for gallery permission, opens a one-image picker, copies the picked file into internal
 * storage on the IO dispatcher and hands the copied path to the view model. onDestroy releases the
 * banner.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.AddClassifyScreen
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddClassifyActivity : AppCompatActivity() {

    private lateinit var composeView: ComposeView
    /**
     * Activity-scoped through viewModels(), so the screen and the cover-copy coroutine share this
     * one instance and it outlives configuration changes.
     */
    private val novelViewModel: NovelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_add_classify)
        // Must run before inflateCompose, because composeView is lateinit and reading it before
        // assignment throws.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.addClassify_composeView)
    }

    private fun inflateCompose() {
        // Ties disposal of the composition to the activity's lifecycle rather than to the view
        // being detached.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            ZqcNovelReaderTheme {
                AddClassifyScreen(
                    novelViewModel = novelViewModel,
                    onBackPress = { finish() },
                    onSelectCover = { selectCoverImage() }
                )
            }
        }
    }

    /**
     * The picker is built only inside the block passed to useGallery, after the permission step.
     */
    private fun selectCoverImage() = AllowPermissionUseCase.useGallery(
        this, "媒体权限", "请开启权限"
    ) {
        PictureSelector.create(this@AddClassifyActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Copy the picked cover into app storage off the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        val path = result[0].realPath
                        val newPath = NovelReader.copyFileToInternalStorage(this@AddClassifyActivity, path)
                        // Runs on the IO dispatcher, after the copy, so the view model receives
                        // the internal-storage path, not the picked file's path.
                        novelViewModel.setPicturePath(newPath)
                    }
                }

                // Cancelling does nothing, so any cover already set is kept.
                override fun onCancel() {}
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

}
