package com.dev.module_zqc_novel_reader.mvi.model

/** A local file as the file picker lists it. */
data class FileInfo(
    val id: Int,
    val fileName: String,
    val fileSize: String,
    val time: String,
    val filePath: String
)
