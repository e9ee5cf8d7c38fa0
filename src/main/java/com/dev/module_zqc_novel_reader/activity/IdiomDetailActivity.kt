/*
 * Shows one idiom from a list in a Compose screen under a banner ad. Callers start it through go,
 * which packs the starting index and the whole list into the intent. The activity reads both
 * lazily, hands them to IdiomDetailScreen and finishes when that screen's callback fires.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.module_zqc_novel_reader.mvi.ui.IdiomDetailScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

/**
 * Package:        com.dev.module_zqc_novel_reader.activity
 * ClassName:      IdiomDetailActivity
 * Description:    成语详细信息界面
 */
class IdiomDetailActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    /**
     * Read on first use inside setContent; falls back to 0 when the extra is absent.
     */
    private val index by lazy { intent.getIntExtra(INDEX, 0) }
    private val displayedData by lazy {
        // API 33 added the class-typed getter, and older releases only have the untyped one. The
        // !! requires the list extra, so the activity must be opened through go.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra(DISPLAYED_DATA, IdiomEntry::class.java)!!
        else intent.getParcelableArrayListExtra<IdiomEntry>(DISPLAYED_DATA)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_idiom_detail)

        // initViewId assigns the lateinit composeView that inflateCompose reads, so it must run
        // first, and both need the layout set just above.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))

        composeView = findViewById(R.id.idiomDetail_composeView)
    }

    private fun inflateCompose() {
        composeView.run {
            // Disposes the composition when this activity's lifecycle reaches destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                ZqcNovelReaderTheme {
                    IdiomDetailScreen(index, displayedData) { finish() }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val INDEX = "index"
        private const val DISPLAYED_DATA = "displayedData"

        fun go(context: Context, index: Int, displayedData: List<IdiomEntry>) {
            val intent = Intent(context, IdiomDetailActivity::class.java)
            intent.putExtra(INDEX, index)
            // Copies into an ArrayList because the extra API takes that type, and IdiomEntry must
            // be Parcelable for this call.
            intent.putParcelableArrayListExtra(DISPLAYED_DATA, ArrayList(displayedData))
            context.startActivity(intent)
        }
    }
}
