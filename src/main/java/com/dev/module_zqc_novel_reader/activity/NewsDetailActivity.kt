/*
 * Shows one news item in a Compose screen under a banner ad. Callers start it through go, which
 * stores the tab and title strings as intent extras. onCreate inflates the XML layout, loads the
 * banner, looks up the ComposeView and then hosts NewsDetailScreen in it. onDestroy releases the
 * banner.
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
import com.dev.module_zqc_novel_reader.mvi.ui.NewsDetailScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

class NewsDetailActivity : ComponentActivity() {

    /**
     * Read lazily, on first use inside the composition. The !! throws if the activity was started
     * without this extra, that is, not through go.
     */
    private val tabString by lazy {
        intent.getStringExtra(TAB)!!
    }

    private val titleString by lazy {
        intent.getStringExtra(TITLE)!!
    }

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_news_detail)
        // This must run before inflateCompose. Otherwise the lateinit composeView is read before
        // it is set and throws UninitializedPropertyAccessException.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.newsDetail_composeView)
    }

    private fun inflateCompose() {
        //设置视图组合策略，视图将在生命周期销毁时被释放。
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            ZqcNovelReaderTheme {
                // The trailing lambda is the screen's callback; it closes this activity.
                NewsDetailScreen(tabString = tabString, titleString = titleString) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the loadBannerAd call in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val TAB = "tab_string"
        private const val TITLE = "title_string"
        /**
         * These are the only extras this activity reads. Both keys must be set here, or the lazy
         * reads above fail.
         */
        fun go(context: Context, tabString: String, titleString: String) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(TAB, tabString)
            intent.putExtra(TITLE, titleString)
            context.startActivity(intent)
        }
    }
}
