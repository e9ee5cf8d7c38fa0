/*
 * Suspending CoroutineScope extension forwarding an Int save to DataStoreUtils.saveIntData.
 */
package com.dev.module_zqc_novel_reader.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncIntData(key: String,value: Int){
    //存储Int的数据
    DataStoreUtils.saveIntData(key,value)
}
