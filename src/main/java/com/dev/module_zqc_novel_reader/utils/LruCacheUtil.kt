/*
 * Wraps Android's LruCache with save, get, remove and clear calls, sizing its limit from an eighth
 * of the JVM's maximum heap.
 */
package com.dev.module_zqc_novel_reader.utils

import android.util.LruCache

class LruCacheUtil <K,V> {
    
    private val maxMemory :Int
    private val cacheSize :Int
    private val lruCache :LruCache<K,V>

    init {
        // 获取最大可用内存 KB
        maxMemory = (Runtime.getRuntime().maxMemory()/1024).toInt()
        // 设置缓存大小
        cacheSize = (maxMemory / 8)
        // 创建LruCache实例
        lruCache = object :LruCache<K,V>(cacheSize){
            // Each entry counts as 1, so the limit is a number of entries, not kilobytes: a 256 MB
            // heap gives 262144 KB and a limit of 32768 entries.
            override fun sizeOf(key: K, value: V):Int {
                // 默认储存数量为 1
                return 1
            }
        }
    }

    /**
    * 存
    * */
    fun saveToCache(key: K,value: V){
        lruCache.put(key, value)
    }

    /**
    * 取
    * */
    fun getFromCache(key: K):V{
        return lruCache.get(key)
    }

    /**
     * 移除
     */
    fun removeFromCache(key: K):V{
        return lruCache.remove(key)
    }

    /**
     * 清除所有缓存
     */
    fun clearCache(){
        lruCache.evictAll()
    }
}
