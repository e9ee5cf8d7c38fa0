package com.dev.module_zqc_novel_reader.room.entity

/**
 * Plain data holder; createTime is kept as a String, not parsed.
 */
data class JournalEntity(
    val id: Int,
    val status: Int,
    val sort: String,
    val title: String,
    val content: String,
    val createTime: String
)
