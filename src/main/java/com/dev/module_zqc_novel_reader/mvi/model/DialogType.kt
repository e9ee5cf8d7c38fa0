package com.dev.module_zqc_novel_reader.mvi.model

/** Which dialog the writing screens show. */
enum class DialogType { NONE, SAVE, WRITING, CHECK_IN }
