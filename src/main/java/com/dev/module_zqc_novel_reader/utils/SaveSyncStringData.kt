/*
 * Suspending CoroutineScope extension forwarding a String save to DataStoreUtils.saveStringData.
 */
package com.dev.module_zqc_novel_reader.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncStringData(key:String,value:String){
    //存储String数据
    DataStoreUtils.saveStringData(key,value)
}
