package com.dev.module_zqc_novel_reader.room.entity

import org.threeten.bp.LocalDateTime

/**
 * uid defaults to 0 so callers may omit it; createDateTime has no time zone.
 */
data class WritingBook(
    val uid: Int = 0,
    val cover: String,          //封面
    val writingTitle: String,   //书籍名称
    val writingFilePath: String,    //书籍路径
    val writingType: String,    //书籍类型
    val createDateTime: LocalDateTime    //创建时间
)
