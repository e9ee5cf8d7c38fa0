/*
 * Backs a bookshelf screen by reading and writing books and classification tabs through two Room
 * DAOs, scanning local txt files, and holding UI state for the chosen file, the cover path and the
 * open dialog. Each save sets the dialog to SAVE, waits 500 ms on the IO dispatcher, inserts,
 * resets the dialog to NONE, then runs the caller's callback and a toast on the main thread. Query
 * methods return DAO flows passed through distinctUntilChanged, so collectors skip repeated equal
 * lists. Deletes run on IO, and a classification is removed only while more than one exists.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.BookshelfDialogType
import com.dev.module_zqc_novel_reader.mvi.model.FileInfo
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao
import com.dev.module_zqc_novel_reader.room.dao.BookDao
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.utils.ScanFileUtils
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class NovelViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each DAO is fetched on first access rather than when the view model is built.
     */
    private val bookDao: BookDao by lazy { ReaderDatabase.getDatabase(getApplication()).bookDao() }
    private val bookClassifyDao: BookClassifyDao by lazy { ReaderDatabase.getDatabase(getApplication()).bookClassifyDao() }

    // 选中的书籍文件名称及路径
    val selectedFile: MutableState<Pair<String, String>> = mutableStateOf(Pair("添加书籍文件", ""))

    /**
     * With replay = 1, a collector that subscribes after the scan has finished still receives the
     * latest list instead of missing the emission.
     */
    private val _localFileData = MutableSharedFlow<List<FileInfo>>(replay = 1)
    val localFileData: SharedFlow<List<FileInfo>> = _localFileData.asSharedFlow()

    // 存储封面图片URI
    private val _coverPath = MutableStateFlow("")
    val coverPath: StateFlow<String> = _coverPath.asStateFlow()

    // 对话框的状态
    private val _openDialog = MutableStateFlow(BookshelfDialogType.NONE)
    val openDialog: StateFlow<BookshelfDialogType> = _openDialog.asStateFlow()


    //设置封面图片URI
    fun setPicturePath(imagePath: String) {
        // StateFlow ignores an assignment equal to its current value, so setting the same path
        // twice does not notify collectors again.
        viewModelScope.launch { _coverPath.value = imagePath }
    }


    // 保存书籍信息到数据库
    fun saveBookInfo(cover: String, name: String, type: String, path: String, callback: () -> Unit) {
        showDialog(BookshelfDialogType.SAVE)
        // 封装为 Book 类
        val book = Book(
            bookCover = cover,
            bookName = name,
            bookType = type,
            filePath = path,
            createDateTime = LocalDateTime.now() // 当前时间
        )

        // 在启动协程时切换到 IO 线程
        viewModelScope.launch(Dispatchers.IO) {
            // 延迟 500 毫秒
            delay(500)
            // 执行数据库插入操作
            bookDao.insertBook(book)

            // The dialog is reset to NONE while still on IO, before the callback and toast run on
            // Main; setting a StateFlow value is allowed from any thread.
            dismissDialog()
            // 切换到主线程处理 UI 更新
            withContext(Dispatchers.Main) {
                callback() // 执行传入的回调函数
                ToastUtils.showShortToast(getApplication(), "添加成功")
            }
        }
    }

    fun loadLocalFiles(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            with(ScanFileUtils) {
                // 扫描本地 txt 文件并收集为列表
                val fileFlow = queryLocalFilesFlow(context, "txt")
                // toList suspends until the scan flow completes, so nothing is emitted until every
                // file is found. A scan with no matches emits an empty list.
                val allFiles = fileFlow.toList()
                // 将加载的数据发送到 _localFileData 中
                _localFileData.emit(allFiles)
            }
        }
    }

    /**
     * Assigning a new Pair to the Compose MutableState triggers recomposition of any composable
     * reading selectedFile.
     */
    fun setResultContractsData(bookInfo: Pair<String, String>) {
        //更新选中的书籍文件名,保存了文件名称和路径
        selectedFile.value = Pair(bookInfo.first, bookInfo.second)
    }


    // 定义一个函数来获取特定Tab的书籍列表
    fun queryBooksByTabFlow(selectedTab: String): Flow<List<Book>> =
        bookDao.queryBookByTypeFlow(selectedTab).distinctUntilChanged()


    // 从分类表中加载所有的 tab 项
    fun loadTabsFlow(): Flow<List<BookTab>> =
        bookClassifyDao.loadAllClassifyFlow().distinctUntilChanged()


    /**
     * tabName is stored as the tab label and filePath as the classification cover, stamped with
     * the current time.
     */
    fun saveClassifyInfo(tabName: String, filePath: String, callback: () -> Unit) {
        showDialog(BookshelfDialogType.SAVE)
        // 在协程中处理数据插入操作，并切换到 IO 线程
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            bookClassifyDao.insertBookClassify(
                BookTab(
                    tabLabel = tabName,
                    classifyCover = filePath,
                    createDateTime = LocalDateTime.now()
                )
            )
            dismissDialog()
            // 切换到主线程处理 UI 更新
            withContext(Dispatchers.Main) {
                // 执行传入的回调函数
                callback()
                ToastUtils.showShortToast(getApplication(), "添加成功")
            }
        }
    }


    fun deleteBookClassify(uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val count = bookClassifyDao.getCount()
            // This keeps at least one classification. With a count of 2 the row is deleted; with a
            // count of 1 nothing is deleted and a failure toast is shown. The count is checked
            // against the whole table, not against whether uid exists.
            if (count > 1) {
                bookClassifyDao.deleteBookClassifyById(uid)
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "删除失败，分类至少需要一项")
                }
            }
        }
    }


    fun deleteBookById(uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // count is the number of rows removed; 0 means no book had that uid, and in that case
            // the dialog is left open.
            val count = bookDao.deleteBookById(uid)
            if (count <= 0) {
                Log.d("TAG", "deleteBookById: $")
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "删除成功")
                }
                dismissDialog()
            }
        }
    }


    /**
     * Collectors of openDialog show whichever dialog type is set here until dismissDialog resets
     * it to NONE.
     */
    fun showDialog(dialogType: BookshelfDialogType) {
        _openDialog.value = dialogType
    }

    fun dismissDialog() {
        _openDialog.value = BookshelfDialogType.NONE
    }


}
