/*
 * Suspending CoroutineScope extension forwarding a Boolean save to DataStoreUtils.saveBooleanData.
 */
package com.dev.module_zqc_novel_reader.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncBooleanData(key:String,value:Boolean){
    //存储Boolean数据
    DataStoreUtils.saveBooleanData(key,value)
}
