/*
 * Hosts the news list screen in Compose under a banner ad. NewsScreen reports two events: back,
 * which finishes this activity, and a chosen item, whose tab and title are passed to
 * NewsDetailActivity.go to open the detail view.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.NewsScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

/**
 * Package:        com.dev.module_zqc_novel_reader.activity
 * ClassName:      NewsActivity
 * Description:    新闻界面
 */
class NewsActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_news)

        // initViewId must run first so the lateinit composeView is assigned before inflateCompose
        // uses it.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))

        composeView = findViewById(R.id.news_composeView)
    }

    private fun inflateCompose() {
        composeView.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                // Read inside the composition so the detail-opening lambda below can start an
                // activity from this context.
                val context = LocalContext.current
                ZqcNovelReaderTheme {
                    NewsScreen(
                        onBackPress = { finish() },
                        onDetailContent = { tab, title ->
                            NewsDetailActivity.go(context, tab, title)
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the banner that initViewId loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd()
    }
}
