/*
 * Shows the check-in Compose screen inside an XML layout with a banner ad container. onCreate
 * inflates the layout, starts the banner and binds the ComposeView, then mounts CheckInScreen,
 * whose back action finishes the activity. onDestroy releases the banner through the same AdUtils
 * singleton.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.CheckInScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

class CheckInActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_check_in)
        // Must come before inflateCompose, which reads the lateinit composeView assigned here.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.checkIn_composeView)
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            ZqcNovelReaderTheme {
                CheckInScreen(
                    onBackPress = { finish() }
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

}
