/*
 * Saves a check-in record to the Room database and exposes a boolean flag that the UI can use to
 * show a saving dialog. insertCheckInInfo raises the flag, then works on the IO dispatcher: it
 * waits, inserts the record and clears the flag. Last, it switches to the main thread to run the
 * caller's callback and show a toast.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.room.dao.CheckInInfoDao
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfo
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the database is only reached on the first insert rather than when the view model is
     * built.
     */
    private val checkInInfoDao: CheckInInfoDao by lazy {
        ReaderDatabase.getDatabase(getApplication()).checkInInfoDao()
    }

    //弹窗状态Flow
    private val _openDialog = MutableStateFlow(false)
    val openDialog: StateFlow<Boolean> = _openDialog.asStateFlow()

    //打开保存弹窗
    private fun showDialog() {
        _openDialog.value = true
    }

    //关闭保存弹窗
    private fun dismissDialog() {
        _openDialog.value = false
    }

    //保存打卡信息
    fun insertCheckInInfo(
        context: Context,
        iconResId: Int,
        name: String,
        callback: () -> Unit
    ) {
        showDialog()//触发保存动画
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps the saving dialog up for at least 500 ms, even when the insert finishes at
            // once.
            delay(500)
            val checkInInfo = CheckInInfo(iconResId = iconResId, name = name)
            checkInInfoDao.insertCheckInInfo(checkInInfo)
            // MutableStateFlow.value may be set from any thread, so the flag is cleared here while
            // still on IO, before the callback runs.
            dismissDialog()//关闭保存动画
            // The callback and the toast touch the UI, so they run on the main thread.
            withContext(Dispatchers.Main) {
                callback()
                ToastUtils.showShortToast(context, "保存成功")
            }
        }
    }


}
