/*
 * Suspending CoroutineScope extension forwarding a Float save to DataStoreUtils.saveFloatData.
 */
package com.dev.module_zqc_novel_reader.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncFloatData(key:String,value:Float){
    //存储Float数据
    DataStoreUtils.saveFloatData(key,value)
}
