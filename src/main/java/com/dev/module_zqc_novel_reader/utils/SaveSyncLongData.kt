/*
 * Suspending CoroutineScope extension forwarding a Long save to DataStoreUtils.saveLongData.
 */
package com.dev.module_zqc_novel_reader.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncLongData(key:String,value:Long){
    //存储Long类型的数据
    DataStoreUtils.saveLongData(key,value)
}
