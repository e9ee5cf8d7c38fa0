/*
 * Backs the writing and check-in screens with Room data: it exposes writing lists and check-in
 * summaries as flows, and saves a new piece by writing its body to a text file in app storage
 * before inserting a row that points to it. One dialog-state flow is shared by save and delete:
 * saveNovelData raises SAVE first, and the save and any successful delete reset it to NONE.
 * Check-in records are keyed on an info id plus a date. If the daily reset runs first, today's row
 * already exists with status 0 and yesterday's accumulated count, so a later handleCheckIn takes
 * the update branch instead of inserting accumulated 1.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.CheckInRecord
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class WritingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the chosen cover image path, which stays empty until setPicturePath is called.
     */
    private val _coverImage = MutableStateFlow("")
    val coverImage = _coverImage.asStateFlow()

    //打开弹窗类型管理
    private val _openDialog = MutableStateFlow(DialogType.NONE)
    val openDialog = _openDialog.asStateFlow()

    /**
     * Each DAO is fetched on first access, so constructing the view model opens no database.
     */
    private val writingBookDao by lazy { ReaderDatabase.getDatabase(getApplication()).writingBookDao() }
    private val checkInInfoDao by lazy { ReaderDatabase.getDatabase(getApplication()).checkInInfoDao() }
    private val checkInRecordDao by lazy { ReaderDatabase.getDatabase(getApplication()).checkInRecordDao() }

    fun loadAllWritingFlow(writingType: String): Flow<List<WritingBook>> {
        // distinctUntilChanged drops an emission equal to the previous list, so collectors see
        // only real changes.
        return writingBookDao.loadAllWriting(writingType).distinctUntilChanged()
    }

    fun setPicturePath(coverImagePath: String) {
        _coverImage.value = coverImagePath
    }

    fun saveNovelData(
        context: Context,
        coverPath: String,
        bookTitle: String,
        bookBody: String,
        writingType: String,
        callback: () -> Unit
    ) {
        // The SAVE dialog is set before the coroutine starts, so it stays visible for at least the
        // 500 ms delay below.
        showDialog(DialogType.SAVE)
        viewModelScope.launch(Dispatchers.IO) {
            //在这里添加了0.5秒的delay
            delay(500)
            // 标题中的空格和"/"替换为"_"，再用"_"连接时间戳
            val fileName = bookTitle.replace(" ", "_").replace("/", "_") + "_" + System.currentTimeMillis() + ".txt"
            // The file name is the title with spaces and "/" turned into "_", then "_", the current
            // millis and ".txt", e.g. "My Book" becomes "My_Book_<millis>.txt", so the file stays in
            // filesDir. The body is written before the row is inserted, and the row stores the
            // absolute path.
            val bookBodyPath = saveBookBodyToInternalStorage(context, bookBody, fileName)
            val newTime = LocalDateTime.now()
            val newWritingBook = WritingBook(
                cover = coverPath,
                writingTitle = bookTitle,
                writingFilePath = bookBodyPath,
                writingType = writingType,
                createDateTime = newTime
            )
            // The row is inserted only after the file has been written, so writingFilePath names a
            // file that already exists.
            writingBookDao.insertWriting(newWritingBook)
            dismissDialog()
            // The callback and toast are switched to the main thread because they may touch UI;
            // the dialog reset above goes through the StateFlow from IO.
            withContext(Dispatchers.Main) {
                callback.invoke()
                ToastUtils.showShortToast(context, "保存成功")
            }
        }
    }

    /**
     * 将书籍内容保存到内置存储中的指定文件路径
     *
     * @param context 上下文对象，用于获取内置存储路径
     * @param bookBody 要保存的书籍内容
     * @param fileName 保存文件的文件名
     * @return 保存文件的绝对路径
     */
    private fun saveBookBodyToInternalStorage(
        context: Context,
        bookBody: String,
        fileName: String
    ): String {
        // 创建文件对象，指定文件路径和文件名
        val file = File(context.filesDir, fileName)
        // 将书籍内容写入到文件中
        file.writeText(bookBody)
        // 返回文件的绝对路径
        return file.absolutePath
    }

    // 加载所有签到信息
    fun loadAllCheckInInfo(): Flow<List<CheckInInfoWithAccumulated>> {
        return checkInInfoDao.getCheckInInfoWithLatestAccumulatedAndStatus().distinctUntilChanged()
    }

    // 更新今天的签到记录
    fun handleCheckIn(checkInInfoId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val today = LocalDate.now()
            // Whether a row exists for today's date and this id decides between the insert and
            // update branches.
            val record = checkInRecordDao.findRecordByDateAndCheckInInfoId(today, checkInInfoId)

            if (record == null) {
                // With no row for today yet, the first check-in starts at status 1 and accumulated
                // 1.
                val newRecord = CheckInRecord(checkInInfoId = checkInInfoId, date = today, status = 1, accumulated = 1)
                checkInRecordDao.insertCheckInRecord(newRecord)
            } else {
                // An existing row, such as one the reset inserted with status 0, is changed by the
                // DAO query, which decides the new status and accumulated values.
                checkInRecordDao.updateStatusAndAccumulatedForToday(checkInInfoId, today)
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can join or cancel it.
     */
    fun resetDailyCheckInStatusAndMaintainAccumulated() = viewModelScope.launch(Dispatchers.IO) {
        val today = LocalDate.now()

        // 获取所有的 CheckInInfo 的 id
        val allCheckInInfoIds = checkInInfoDao.getAllCheckInInfoIds()

        allCheckInInfoIds.forEach { checkInInfoId ->
            // 获取昨天的 CheckInRecord 记录
            val yesterdayRecord =
                checkInRecordDao.findRecordByDateAndCheckInInfoId(today.minusDays(1), checkInInfoId)
            // Yesterday's accumulated count is carried over whatever its status, and it is 0 when
            // there is no row for yesterday. For example, if yesterday's count was 5, today's new
            // row starts at 5 with status 0.
            val previousAccumulated =
                yesterdayRecord?.let { if (it.status == 1) it.accumulated else it.accumulated }
                    ?: 0

            // 检查今天是否已经有记录
            val todayRecord =
                checkInRecordDao.findRecordByDateAndCheckInInfoId(today, checkInInfoId)
            // Rows that already exist for today are left alone, so running the reset again, or
            // after handleCheckIn, does not undo a check-in.
            if (todayRecord == null) {
                // 插入时设置 status 为 0，并传递 previousAccumulated
                val newRecord = CheckInRecord(
                    checkInInfoId = checkInInfoId,
                    date = today,
                    status = 0,
                    accumulated = previousAccumulated
                )
                checkInRecordDao.insertCheckInRecord(newRecord)
            }
        }
    }

    fun deleteWritingById(uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val deleteRow = writingBookDao.deleteWritingById(uid)
            // The toast and dialog reset happen only when at least one row was removed; with 0
            // rows the dialog stays open.
            if (deleteRow > 0) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "删除成功")
                }
                dismissDialog()
            }
        }
    }

    fun deleteCheckInById(uid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val deleteRow = checkInInfoDao.deleteCheckInInfoById(uid)
            // As with writings, the toast and dialog reset need a deleted count above 0.
            if (deleteRow > 0) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "删除成功")
                }
                dismissDialog()
            }
        }
    }

    /**
     * Observers of openDialog show the dialog matching this value, and NONE means no dialog is
     * shown.
     */
    fun showDialog(dialogType: DialogType) {
        _openDialog.value = dialogType
    }

    fun dismissDialog() {
        _openDialog.value = DialogType.NONE
    }
}
