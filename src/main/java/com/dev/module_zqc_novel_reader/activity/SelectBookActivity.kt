/*
 * Lets the user pick a local book file and hands its name and path back to the calling screen as
 * an activity result. The layout is set first, then a banner ad is loaded into its container, and
 * the Compose view hosts SelectBookScreen with the activity-scoped NovelViewModel. The file list
 * is reloaded on every onResume. A selection sets RESULT_OK with two extras and finishes. Pressing
 * back finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.SelectBookScreen
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

class SelectBookActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView
    /**
     * viewModels() keeps one instance per activity across configuration changes, and that same
     * instance is handed to the screen.
     */
    private val novelViewModel: NovelViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_select_book)
        initViewId()
        // initViewId has to run before this, because inflateCompose reads the lateinit composeView
        // and would throw if it were still unassigned.
        inflateCompose()
    }

    override fun onResume() {
        super.onResume()
        // The list loads here rather than in onCreate, so files added while the user was away show
        // up on returning.
        loadLocalFiles()
    }

    private fun initViewId() {
        //加载横幅广告
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.selectBook_composeView)
    }

    private fun loadLocalFiles() {
        novelViewModel.loadLocalFiles(this)
    }
    
    /**
     * The caller reads both values under the companion keys; the activity closes immediately after
     * the result is set.
     */
    private fun finishWithResult(fileName: String, filePath: String) {
        val intent = Intent().apply {
            putExtra(EXTRA_SELECTED_FILE_NAME, fileName)
            putExtra(EXTRA_SELECTED_FILE_PATH, filePath)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun inflateCompose() {
        composeView.apply {
            // 在 Activity 生命周期销毁时释放 Compose 的资源
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                ZqcNovelReaderTheme {
                    SelectBookScreen(
                        novelViewModel = novelViewModel,
                        onBackPress = { finish() },
                        onSelectedBook = { fileName, filePath -> 
                           finishWithResult(fileName, filePath) 
                        }
                    )
                }
            }
        }
    }

    /**
     * The banner loaded in initViewId is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁横幅广告
        AdUtils.getInstance().destroyBannerAd()
    }
    
    /**
     * These are the public extra keys that callers use to read the result Intent.
     */
    companion object {
       const val EXTRA_SELECTED_FILE_NAME = "extra_selected_file_name"
       const val EXTRA_SELECTED_FILE_PATH = "extra_selected_file_path"
    }
}
