/*
 * Hosts a Compose writing screen beneath a banner ad, and is started through go with a title that
 * is shown in the screen's top bar. onCreate inflates the layout, loads the banner, then sets the
 * Compose content, whose callbacks either finish the activity or open a cover picker. After the
 * gallery permission step, the picker lets the user choose one image and passes its real path to
 * the shared WritingViewModel. The banner is released again in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.WritingScreen
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WritingActivity : AppCompatActivity() {
    private lateinit var composeView: ComposeView

    private val writingViewModel: WritingViewModel by viewModels()

    /**
     * Read lazily on first composition; the extra must have been set, as go does, or the non-null
     * assertion throws.
     */
    private val pageTitle by lazy { intent.getStringExtra(TOP_BAR_TITLE)!! }

    companion object {
        private const val TOP_BAR_TITLE = "title"

        /**
         * The only shown way to put the title extra into the intent that this activity reads back.
         */
        fun go(context: Context, title: String) {
            val intent = Intent(context, WritingActivity::class.java)
            intent.putExtra(TOP_BAR_TITLE, title)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must come before initViewId, because findViewById only finds views once this layout is
        // set.
        setContentView(R.layout.activity_writing)
        //初始化控件id
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        // The banner loaded here is paired with destroyBannerAd in onDestroy.
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.writing_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // Dispose the composition together with the activity lifecycle
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                ZqcNovelReaderTheme {
                    WritingScreen(
                        title = pageTitle,
                        onBackPress = { finish() },
                        onSelectCover = { selectCoverImage() }
                    )
                }
            }
        }
    }

    private fun selectCoverImage() {
        // The picker is opened only from the callback passed to useGallery, not directly.
        AllowPermissionUseCase.useGallery(this, "媒体权限", "请开启权限") {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        writingViewModel.setPicturePath(result[0].realPath)
                    }

                    // Cancelling makes no view model call, so any cover chosen earlier stays as it
                    // is.
                    override fun onCancel() {}
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
