/*
 * Shows the books of one category under a title and offers actions to add a book or open one for
 * reading. It is started through the companion go(), which stores the title and type as extras.
 * Those extras are read lazily the first time the Compose content uses them. Reading opens
 * HwTxtPlayActivity with the book's file path, and adding forwards the same title and type to
 * AddBookActivity. A banner ad is loaded when the activity is created and destroyed with it.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.SingleBookScreen
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_ad.AdUtils

class SingleBookActivity : AppCompatActivity() {

    //顶部标题
    private val bookTitle: String by lazy { intent.getStringExtra(TITLE)!! }
    //导航进的小说类型
    private val bookType: Int by lazy { intent.getIntExtra(TYPE, -1) }
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_single_book)
        // The view lookup must come first, since inflateCompose uses the lateinit composeView.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        //加载横幅广告
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.singleBook_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // 在 Activity 生命周期销毁时释放 Compose 的资源
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                ZqcNovelReaderTheme {
                    val context = LocalContext.current
                    // The first use of bookTitle here triggers the lazy read, and its !! throws if
                    // the activity was started without the title extra. bookType falls back to -1
                    // when its extra is missing. The read action passes book.filePath under the
                    // key "FilePath".
                    SingleBookScreen(
                        title = bookTitle,
                        onBackPress = { finish() },
                        onAddBook = { AddBookActivity.go(context, bookTitle, bookType) },
                        onReadClick = { book: Book ->
                            context.startActivity(
                                Intent(
                                    context,
                                    HwTxtPlayActivity::class.java
                                ).putExtra("FilePath", book.filePath)
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * This reified helper starts activity T with a bare Intent that carries no extras.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(this, T::class.java))
    }


    /**
     * Releases the banner loaded in initViewId.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁横幅广告
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val TITLE = "title"
        private const val TYPE = "book_type"

        /**
         * Builds the launch Intent with both extras, so bookTitle always finds its non-null value
         * when the activity is started this way.
         */
        fun go(context: Context, title: String, bookType: Int) {
            context.run {
                startActivity(
                    Intent(this, SingleBookActivity::class.java).apply {
                        putExtra(TITLE, title)
                        putExtra(TYPE, bookType)
                    }
                )
            }
        }
    }
}
