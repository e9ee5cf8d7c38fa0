package com.dev.module_zqc_novel_reader.mvi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One idiom of chengyu.json. */
@Parcelize
data class IdiomEntry(
    val word: String,
    val pinyin: String,
    val explanation: String
) : Parcelable
