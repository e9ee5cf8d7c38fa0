/*
 * Hosts a Compose screen for adding a book and wires its callbacks to Android work: picking a
 * cover image, picking a local txt file through SelectBookActivity, opening AddClassifyActivity
 * and closing. Results flow back into the shared NovelViewModel: the copied cover path goes
 * through setPicturePath, and the chosen file name and path go through setResultContractsData.
 * onCreate must set the layout before initViewId looks up views, and it also registers the result
 * launcher. A banner ad is loaded into the layout and destroyed in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.AddBookScreen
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

/**
 * @description :添加收藏小说/txt阅读
 */

class AddBookActivity : AppCompatActivity() {

    private val novelViewModel by viewModels<NovelViewModel>()

    companion object {
        // Extra keys shared by go and the lazy properties below; go always fills both.
        private const val TITLE = "title"
        private const val TYPE = "book_type"
        fun go(context: Context, title: String, bookType: Int) {
            val intent = Intent(context, AddBookActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(TYPE, bookType)
            context.startActivity(intent)
        }
    }


    /**
     * Read lazily from the launching intent; the !! throws if the activity was started without the
     * title extra.
     */
    private val bookTitle by lazy {
        intent.getStringExtra(TITLE)!!
    }

    /**
     * Falls back to -1 when the type extra is absent.
     */
    private val bookType by lazy {
        intent.getIntExtra(TYPE, -1)
    }

    /**
     * Assigned in resultContracts; selectLocalTxt uses it, so registration must happen first.
     */
    private lateinit var selectBookLauncher: ActivityResultLauncher<Intent>

    private lateinit var composeView: ComposeView

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById<ComposeView>(R.id.addBooks_composeView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_add_books)
        initViewId()
        inflateCompose()
        resultContracts()
    }

    /**
     * Kept in onCreate because the Activity Result API rejects registration once the activity has
     * started.
     */
    private fun resultContracts() {
        selectBookLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val selectedFileName = result.data?.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_NAME)
                    val selectedFilePath = result.data?.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_PATH)
                    // Both extras must be present; otherwise the result is dropped and the view
                    // model keeps its earlier data.
                    if (selectedFileName != null && selectedFilePath != null) {
                        novelViewModel.setResultContractsData(
                            Pair(
                                selectedFileName,
                                selectedFilePath
                            )
                        )
                    }
                }
            }
    }


    /**
     * Runs only after the gallery permission is granted, letting the user pick exactly one image
     * with no camera tile.
     */
    fun selectCoverImage() {
        AllowPermissionUseCase.useGallery(this, "媒体权限", "请开启权限") {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // Copying is file I/O, so it runs on the IO dispatcher within the
                        // activity's lifecycle scope; index 0 is the single pick.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val path = NovelReader.copyFileToInternalStorage(
                                this@AddBookActivity,
                                result[0].realPath
                            )
                            novelViewModel.setPicturePath(path)
                        }
                    }

                    // Cancelling leaves any earlier cover path unchanged.
                    override fun onCancel() {
                    }
                })
        }
    }

    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(this, T::class.java))
    }


    /**
     * SelectBookActivity opens only after the file-access permission passes; its result arrives in
     * the callback registered in resultContracts.
     */
    fun selectLocalTxt() {
        AllowPermissionUseCase.invoke(this, "所有文件管理", "请开启必要权限") {
            //启动文件选择页面
            val intent = Intent(this, SelectBookActivity::class.java);
            selectBookLauncher.launch(intent);
        }
    }

    private fun inflateCompose() {
        // Disposes the composition when the activity lifecycle is destroyed, not when the view
        // detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            ZqcNovelReaderTheme {
                // Callback order: close, cover picker, txt picker, then the category screen.
                AddBookScreen(novelViewModel,
                    bookTitle,
                    bookType,
                    { finish() },
                    { selectCoverImage() },
                    { selectLocalTxt() },
                    { navigateActivity<AddClassifyActivity>() }
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

}
