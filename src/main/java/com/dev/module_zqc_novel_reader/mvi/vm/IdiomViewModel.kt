/*
 * Loads an idiom list from a bundled JSON asset with Moshi. It cuts the list into three shuffled
 * parts, each exposed as its own StateFlow, and tracks which list sections are expanded for
 * Compose. loadIdioms must be called first; until then all three parts stay empty. Parsing runs on
 * the IO dispatcher, and the result is published from viewModelScope.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class IdiomViewModel : ViewModel() {

    /**
     * Holds the full parsed list; this class gives it no public getter.
     */
    private val _idiomsData = MutableStateFlow<List<IdiomEntry>>(emptyList())
    private val _idiomsDataPart1 = MutableStateFlow<List<IdiomEntry>>(emptyList())
    private val _idiomsDataPart2 = MutableStateFlow<List<IdiomEntry>>(emptyList())
    private val _idiomsDataPart3 = MutableStateFlow<List<IdiomEntry>>(emptyList())

    val idiomsDataPart1: StateFlow<List<IdiomEntry>> = _idiomsDataPart1.asStateFlow()
    val idiomsDataPart2: StateFlow<List<IdiomEntry>> = _idiomsDataPart2.asStateFlow()
    val idiomsDataPart3: StateFlow<List<IdiomEntry>> = _idiomsDataPart3.asStateFlow()

    // 各分区的展开状态
    private val _expandStates = mutableStateOf(mapOf<Int, Boolean>())
    val expandStates: State<Map<Int, Boolean>> get() = _expandStates //通过 expandStates.value 获取

    fun toggleSectionExpand(section: Int) {
        val currentState = _expandStates.value[section] ?: false
        // A new map is assigned rather than the old one mutated, so Compose sees a changed value.
        // For example, {} toggled for 1 gives {1=true}, and toggling 1 again gives {1=false}.
        _expandStates.value = _expandStates.value.toMutableMap().apply {
            this[section] = !currentState
        }
    }

    fun loadIdioms(context: Context) {
        viewModelScope.launch {
            val parsedIdioms = withContext(Dispatchers.IO) {
                parseIdioms(context)
            }
            // A null result (read failure) leaves all flows as they were.
            parsedIdioms?.let {
                _idiomsData.value = it // 更新数据
                splitAndEmitIdioms(it) // 分割数据
            }
        }
    }

    private fun splitAndEmitIdioms(fullList: List<IdiomEntry>) {
        // Integer division puts any remainder in the third part. For example, size 10 gives bounds
        // 3 and 6 (parts 3, 3, 4), and size 11 gives 3 and 6 (parts 3, 3, 5). An empty list yields
        // three empty parts.
        val oneThird = fullList.size / 3
        val twoThirds = fullList.size / 3 * 2

        _idiomsDataPart1.value = fullList.subList(0, oneThird).shuffled() // 第一部分
        _idiomsDataPart2.value = fullList.subList(oneThird, twoThirds).shuffled() // 第二部分
        _idiomsDataPart3.value = fullList.subList(twoThirds, fullList.size).shuffled() // 第三部分
    }

    private fun parseIdioms(context: Context): List<IdiomEntry>? {
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            // MutableList::class.java is java.util.List at runtime, so this describes
            // List<IdiomEntry>.
            val type: ParameterizedType = Types.newParameterizedType(
                MutableList::class.java, IdiomEntry::class.java
            )
            val jsonAdapter = moshi.adapter<List<IdiomEntry>>(type)
            // use closes the asset stream even if parsing throws.
            context.assets.open("chengyu.json").use { inputStream ->
                val json = inputStream.bufferedReader().use { it.readText() }
                jsonAdapter.fromJson(json)
            }
        } catch (e: IOException) {
            null.also { e.printStackTrace() }
        }
    }
}
