package com.dev.module_zqc_novel_reader.mvi.model

/** Which dialog the bookshelf screens show. */
enum class BookshelfDialogType { NONE, SAVE, CLASSIFY, BOOK }
