/*
 * Hosts the book-reading screen for one file path and shows a banner ad above it. go passes the
 * path as an intent extra. onCreate loads the banner, binds the ComposeView and hands the path to
 * ReaderScreen. onDestroy frees the banner.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.ReaderScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

/**
 * 阅读界面
 */
class ReaderActivity : ComponentActivity() {

    /**
     * Read lazily, when the composition first needs it. The !! throws if the activity was launched
     * without the extra, that is, not through go.
     */
    private val filePath by lazy {
        intent.getStringExtra(FILE)!!
    }
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_read_book)
        initViewId()
        // This needs initViewId to have run first, since composeView is lateinit and set there.
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.readBook_composeView)
    }

    private fun inflateCompose() {
        //设置视图组合策略，视图将在生命周期销毁时被释放。
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            ZqcNovelReaderTheme {
                ReaderScreen(filePath = filePath)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val FILE = "file_path"

        /**
         * filePath is passed through unchanged, and ReaderScreen receives it as it is.
         */
        fun go(context: Context, filePath: String) {
            val intent = Intent(context, ReaderActivity::class.java)
            intent.putExtra(FILE, filePath)
            context.startActivity(intent)
        }
    }
}
