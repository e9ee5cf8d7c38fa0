package com.dev.module_zqc_novel_reader.mvi.ui

/**
 * A 16-character paste is dropped whole, not cut down to 15.
 */
internal class BookTitleInputListener(private val onValueChange: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(title: String) {
        // Input that would make the title longer than 15 characters is ignored.
        if (title.length <= 15) onValueChange(title)
    }
}
